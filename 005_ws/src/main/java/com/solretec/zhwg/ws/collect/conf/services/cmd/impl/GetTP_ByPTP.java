/*
 * Defines the termination-point query command as a set of BaseCmdIf overrides, tied to the
 * getTerminationPoint method and the TP_ByPTP switch. For a non-entrance call, it supplies SQL
 * that lists type-1 rows of t_mt_tp for a task. For each request, it adds the managed element name
 * and the fixed type. If a call fails, it builds a redo map keyed on tpRef. It writes the run's
 * start time, end time and success percentage to the task's statistics record.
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

/**
 * <b>功能描述：</b><br>
 * 端口（物理层）终端节点
 * 
 */
public class GetTP_ByPTP extends BaseCmdIf  {
  
  /**
   * Captures the leading "~MD=…~ME=…" segment when more text follows it, so replacing with $1
   * keeps only that prefix; for example "~MD=a~ME=b~PTP=c" becomes "~MD=a~ME=b".
   */
  private static final String ME_REGEX = StringUtils.concat("^(~", "MD", "=[^~]+", 
      "~", "ME", "=[^~]+).+$");
  
  protected GetTP_ByPTP(SwitchTree sTree) {
    super(sTree);
  }
  
  public static GetTP_ByPTP newInstn(SwitchTree sTree) {
    return new GetTP_ByPTP(sTree);
  }
  
  @Override
  public String getMethod() {
    return "getTerminationPoint";
  }
  
  @Override
  public String getDes() {
    return CmdNames.getChName("getTP_ByPTP");
  }
  
  @Override
  public Switch getSwitch() {
    return Switch.TP_ByPTP;
  }
  
  @Override
  protected String defaultSql(boolean isEntrance) {
    String sql = null;
    if (!isEntrance) {
      // Uses the $taskId$ placeholder for the task id, and aliases the columns to tpRef and
      // managedElementName, the keys that getExKvs reads.
      sql = StringUtils.concat(
          "select id as ", "id", ", name as ", "tpRef", 
          ", managedElementName as ", "managedElementName", " from ", 
          "t_mt_tp", " where task_id = ", "$taskId$", " and i_tp_type = ", "1");
    }
    return sql;
  }
  
  @Override
  protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
    Map<String, String> exKvs = new HashMap<String, String>();
    String meName = requestKvs.get("managedElementName");
    if (meName == null) {
      // 获取终端点所属的网元
      String tpRef = requestKvs.get("tpRef");
      // A missing tpRef gives an empty name, and a tpRef that does not match ME_REGEX comes back
      // unchanged from replaceAll.
      meName = tpRef == null ? "" : tpRef.replaceAll(ME_REGEX, "$1");
    }
    exKvs.put("managedElementName", meName);
    exKvs.put("i_tp_type", "1");
    return exKvs;
  }
  
  @Override
  protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
    Map<String, String> redoMap = new HashMap<String, String>();
    // REF_NAME_KEY records which entry, here tpRef, holds the reference to redo.
    redoMap.put("REF_NAME_KEY", "tpRef");
    redoMap.put("tpRef", requestKvs.get("tpRef"));
    return redoMap;
  }
  
  @Override
  protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
    StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
    // With no statistics record for the task, the timings are dropped and nothing is written.
    if (sw == null) {
      return;
    }
    sw.setPtpTpSt(new Timestamp(bgnTime));
    sw.setPtpTpEt(new Timestamp(endTime));
    sw.setPtpTpOk(okPrecent);
    // 更新对象
    BusinessUtils.updateSttsWsif(sw);
  }

}
