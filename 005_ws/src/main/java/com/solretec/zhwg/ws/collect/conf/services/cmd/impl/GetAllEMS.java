/*
 * Management-domain command: it has no default SQL, so a run without SQL in its parameters sends a
 * single request built from configuration values. It writes its times and success percentage to
 * the task's EMS statistics and then refreshes the EMS id list.
 */
package com.solretec.zhwg.ws.collect.conf.services.cmd.impl;

import com.solretec.zhwg.ws.collect._envm.CmdNames;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect.conf.bean.po.StatisticsWsif;
import com.solretec.zhwg.ws.collect.conf.mointor.EmsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.services.cmd.BaseCmdIf;

import java.sql.Timestamp;

public class GetAllEMS extends BaseCmdIf {
  protected GetAllEMS(SwitchTree sTree) {
    super(sTree);
  }

  public static GetAllEMS newInstn(SwitchTree sTree) {
    return new GetAllEMS(sTree);
  }

  @Override
  public String getMethod() {
    return "getAllManagementDomains";
  }

  @Override
  public String getDes() {
    return CmdNames.getChName(getMethod());
  }

  @Override
  public Switch getSwitch() {
    return Switch.EMS;
  }

  @Override
  protected String defaultSql(boolean isEntrance) {
    // Null means pretreatParam injects no SQL, for entrance and non-entrance runs alike.
    return null;
  }

  @Override
  protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
    StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
    if (sw == null) {
      return;
    }

    sw.setEmsSt(new Timestamp(bgnTime));
    sw.setEmsEt(new Timestamp(endTime));
    sw.setEmsOk(okPrecent);

    BusinessUtils.updateSttsWsif(sw);
  }

  @Override
  protected void afterExec(int ifStatus) {
    // 2: 调用失败
    if (ifStatus != 2) {
      // Refreshes after success or partial success, and also after status 3, when the switch was
      // off.
      EmsMgr.getInstn().reflashEmsIds();
    }
  }
}
