/*
 * Equipment-protection-group command: sends one request per managed element of the current task
 * and passes the element's name as extra data and as retry data. It stores the run's times and
 * success percentage in the task's protection-group statistics.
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
import java.util.Map;

public class GetAllEPG extends BaseCmdIf {
  protected GetAllEPG(SwitchTree sTree) {
    super(sTree);
  }

  public static GetAllEPG newInstn(SwitchTree sTree) {
    return new GetAllEPG(sTree);
  }

  @Override
  public String getMethod() {
    return "getAllEquipmentProtectionGroups";
  }

  @Override
  public String getDes() {
    return CmdNames.getChName(getMethod());
  }

  @Override
  public Switch getSwitch() {
    return Switch.EPG;
  }

  @Override
  protected String defaultSql(boolean isEntrance) {
    String sql = null;

    if (!isEntrance) {
      // Selects id for paging and name aliased as meRef; entrance runs get no default SQL.
      sql = StringUtils.concat("select ", DEFAULT_PROMARY_KEY, " as ", DEFAULT_PROMARY_KEY,
          ", name as ", "meRef", " from ", "t_mt_managedelement", " where task_id = ", TASK_ID);
    }

    return sql;
  }

  @Override
  protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
    Map<String, String> exKvs = new HashMap<String, String>();
    // Passes the request's meRef on as managedElementName.
    exKvs.put("managedElementName", requestKvs.get("meRef"));
    return exKvs;
  }

  @Override
  protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
    Map<String, String> redoMap = new HashMap<String, String>();

    // Retry data names meRef as the reference key together with this request's value.
    redoMap.put("REF_NAME_KEY", "meRef");
    redoMap.put("meRef", requestKvs.get("meRef"));

    return redoMap;
  }

  @Override
  protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
    // Does nothing when the task has no statistics record.
    StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
    if (sw == null) {
      return;
    }

    sw.setEpgSt(new Timestamp(bgnTime));
    sw.setEpgEt(new Timestamp(endTime));
    sw.setEpgOk(okPrecent);

    BusinessUtils.updateSttsWsif(sw);
  }

}
