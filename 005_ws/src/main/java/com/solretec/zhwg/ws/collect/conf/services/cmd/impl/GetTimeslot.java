/*
 * Defines the getAvailableTimeSlot command for the TIMESLOT switch as overrides of BaseCmdIf. For
 * a non-entrance call, it lists the task's type-1 t_mt_tp rows as id and tpName. It then removes
 * from that list each row whose tpName BusinessUtils.isFilter accepts. For each request it passes
 * tpName on, and on failure it builds a redo map keyed on tpName. It stores the start time, end
 * time and success percentage in the task's statistics record.
 */
package com.solretec.zhwg.ws.collect.conf.services.cmd.impl;

import com.solretec.zhwg.ws.collect._envm.CmdNames;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect._utils.StringUtils;
import com.solretec.zhwg.ws.collect.conf.bean.po.StatisticsWsif;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.services.cmd.BaseCmdIf;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <b>功能描述：</b><br>
 * 查询带宽时隙(时隙占用情况)
 * 
 */
public class GetTimeslot extends BaseCmdIf  {
  
  protected GetTimeslot(SwitchTree sTree) {
    super(sTree);
  }
  
  public static GetTimeslot newInstn(SwitchTree sTree) {
    return new GetTimeslot(sTree);
  }

  @Override
  public String getMethod() {
    return "getAvailableTimeSlot";
  }
  
  @Override
  public String getDes() {
    // Looks up the display name by the method name itself, "getAvailableTimeSlot".
    return CmdNames.getChName(getMethod());
  }
  
  @Override
  public Switch getSwitch() {
    return Switch.TIMESLOT;
  }
  
  @Override
  protected String defaultSql(boolean isEntrance) {
    String sql = null;
    if (!isEntrance) {
      // Gives no SQL for entrance calls; otherwise the query has the same shape as the
      // termination-point one, but returns the name under the alias tpName.
      sql = StringUtils.concat(
          "select id as ", "id", ", name as ", "tpName", " from ", 
          "t_mt_tp", " where task_id = ", "$taskId$", " and i_tp_type = ", "1");
    }
    return sql;
  }
  
  @Override
  protected void filter(List<Map<String, String>> kvsList) {
    // Removes through the iterator so the list can shrink in place while it is walked without
    // throwing ConcurrentModificationException.
    Iterator<Map<String, String>> kvsIts = kvsList.iterator();
    while (kvsIts.hasNext()) {
      Map<String, String> kvs = kvsIts.next();
      String tpName = kvs.get("tpName");
      if (BusinessUtils.isFilter(tpName)) {
        kvsIts.remove();
      }
    }
  }
  
  @Override
  protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
    Map<String, String> exKvs = new HashMap<String, String>();
    // If the request has no tpName, a null value is stored under the key.
    exKvs.put("tpName", requestKvs.get("tpName"));
    return exKvs;
  }
  
  @Override
  protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
    Map<String, String> redoMap = new HashMap<String, String>();
    redoMap.put("REF_NAME_KEY", "tpName");
    redoMap.put("tpName", requestKvs.get("tpName"));
    return redoMap;
  }
  
  @Override
  protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
    StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
    // A task without a statistics record leaves the timeslot timings unrecorded.
    if (sw == null) {
      return;
    }
    sw.setTimeslotSt(new Timestamp(bgnTime));
    sw.setTimeslotEt(new Timestamp(endTime));
    sw.setTimeslotOk(okPrecent);
    // 更新对象
    BusinessUtils.updateSttsWsif(sw);
  }

}
