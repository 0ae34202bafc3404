/*
 * Defines the getMultiLayerSubnetwork command for the SN switch as overrides of BaseCmdIf. It
 * supplies no SQL for either call kind. On failure, it builds a redo map keyed on mlsnRef. It
 * writes the run's start time, end time and success percentage to the sn fields of the task's
 * statistics record.
 */
package com.solretec.zhwg.ws.collect.conf.services.cmd.impl;

import com.solretec.zhwg.ws.collect._envm.CmdNames;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect.conf.bean.po.StatisticsWsif;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.services.cmd.BaseCmdIf;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * <b>功能描述：</b><br>
 * 子网
 * 
 */
public class GetTopSN extends BaseCmdIf {
  
  protected GetTopSN(SwitchTree sTree) {
    super(sTree);
  }

  public static GetTopSN newInstn(SwitchTree sTree) {
    return new GetTopSN(sTree);
  }
  
  @Override
  public String getMethod() {
    return "getMultiLayerSubnetwork";
  }
  
  @Override
  public String getDes() {
    return CmdNames.getChName(getMethod());
  }
  
  @Override
  public Switch getSwitch() {
    return Switch.SN;
  }

  /**
   * Declared final, so a subclass cannot add a query; both entrance and non-entrance calls get
   * null.
   */
  @Override
  protected final String defaultSql(boolean isEntrance) {
    // 分层子网不使用分页查询语句
    return null;
  }
  
  @Override
  protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
    Map<String, String> redoMap = new HashMap<String, String>();
    // Marks mlsnRef as the redo reference key and copies its value from the request, which may be
    // null.
    redoMap.put("REF_NAME_KEY", "mlsnRef");
    redoMap.put("mlsnRef", requestKvs.get("mlsnRef"));
    return redoMap;
  }

  @Override
  protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
    // 获取对象
    StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
    // Without a statistics record for the task, the subnet timings are not saved.
    if (sw == null) {
      return;
    }
    sw.setSnSt(new Timestamp(bgnTime));
    sw.setSnEt(new Timestamp(endTime));
    sw.setSnOk(okPrecent);
    // 更新对象
    BusinessUtils.updateSttsWsif(sw);
  }

}
