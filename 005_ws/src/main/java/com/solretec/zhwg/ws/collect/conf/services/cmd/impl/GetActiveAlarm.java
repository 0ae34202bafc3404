/*
 * Active-alarm command: sends one request per managed-element row of the current task, passing the
 * row's name as scope. It stores the run's start time, end time and success percentage in the
 * task's alarm statistics.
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

public class GetActiveAlarm extends BaseCmdIf {
  protected GetActiveAlarm(SwitchTree sTree) {
    super(sTree);
  }

  public static GetActiveAlarm newInstn(SwitchTree sTree) {
    return new GetActiveAlarm(sTree);
  }

  @Override
  public String getMethod() {
    return "getActiveAlarms";
  }

  @Override
  public String getDes() {
    return CmdNames.getChName(getMethod());
  }

  @Override
  public Switch getSwitch() {
    return Switch.ALARM;
  }

  @Override
  protected String defaultSql(boolean isEntrance) {
    String sql = null;

    // Entrance runs get no default SQL, so their requests come only from the caller's parameters
    // or from configuration values.
    if (!isEntrance) {
      // Selects id for paging and name aliased as scope; $taskId$ is replaced at query time.
      sql = StringUtils.concat("select ", DEFAULT_PROMARY_KEY, " as ", DEFAULT_PROMARY_KEY,
          ", name as ", "scope", " from ", "t_mt_managedelement", " where task_id = ", TASK_ID);
    }

    return sql;
  }

  @Override
  protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
    // Retry data names scope as the reference key and adds this request's scope value.
    Map<String, String> redoMap = new HashMap<String, String>();

    redoMap.put("REF_NAME_KEY", "scope");
    redoMap.put("scope", requestKvs.get("scope"));

    return redoMap;
  }

  @Override
  protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
    // Does nothing when the task has no statistics record.
    StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
    if (sw == null) {
      return;
    }

    sw.setAlarmSt(new Timestamp(bgnTime));
    sw.setAlarmEt(new Timestamp(endTime));
    sw.setAlarmOk(okPrecent);

    BusinessUtils.updateSttsWsif(sw);
  }
}
