/*
 * Cross-connection command: sends one request per managed element of the task, carrying the
 * element's name and its supported layer rates. It rewrites two layerRate values for some EMS,
 * passes the element name as extra data, and stores the run's times and success percentage in the
 * task's cross-connection statistics.
 */
package com.solretec.zhwg.ws.collect.conf.services.cmd.impl;

import com.solretec.zhwg.ws.collect._envm.CmdNames;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect._utils.StringUtils;
import com.solretec.zhwg.ws.collect.conf.bean.po.StatisticsWsif;
import com.solretec.zhwg.ws.collect.conf.mointor.EmsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.services.cmd.BaseCmdIf;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public class GetAllCC extends BaseCmdIf {
  protected GetAllCC(SwitchTree sTree) {
    super(sTree);
  }

  public static GetAllCC newInstn(SwitchTree sTree) {
    return new GetAllCC(sTree);
  }

  @Override
  public String getMethod() {
    return "getAllCrossConnections";
  }

  @Override
  public String getDes() {
    return CmdNames.getChName(getMethod());
  }

  @Override
  public Switch getSwitch() {
    return Switch.CC;
  }

  @Override
  protected String defaultSql(boolean isEntrance) {
    String sql = null;

    if (!isEntrance) {
      // Columns are aliased to meRef and connectionRateList so that they become request keys; id
      // stays available for paging.
      sql = StringUtils.concat("select ", DEFAULT_PROMARY_KEY, " as ", DEFAULT_PROMARY_KEY,
          ", name as ", "meRef", ", supportedConnectionLayerRateList as ", "connectionRateList",
          " from ", "t_mt_managedelement", " where task_id = ", TASK_ID);
    }

    return sql;
  }

  @Override
  protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
    Map<String, String> exKvs = new HashMap<String, String>();
    exKvs.put("managedElementName", requestKvs.get("meRef"));
    return exKvs;
  }

  @Override
  protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
    // Retry data keeps meRef as the reference key and the failed request's rate list.
    Map<String, String> redoMap = new HashMap<String, String>();

    redoMap.put("REF_NAME_KEY", "meRef");
    redoMap.put("meRef", requestKvs.get("meRef"));
    redoMap.put("connectionRateList", requestKvs.get("connectionRateList"));

    return redoMap;
  }

  @Override
  protected String modifyRequest(int emsId, String requestXml) {
    // If the EMS name is non-empty and lacks a particular vendor name, the layerRate elements for
    // LR_OCH_Data_Unit_0 and LR_OCH_Data_Unit_4 become VENDOR_EXT, with the rate moved into an
    // extension attribute; all other text stays unchanged.
    String emsName = EmsMgr.getInstn().getEmsName(emsId);
    if (!"".equals(emsName)) {
      if (!emsName.contains("Huawei")) {
        requestXml = requestXml
            .replace("<v13:layerRate>LR_OCH_Data_Unit_0</v13:layerRate>",
                "<v13:layerRate extension=\"LR_OCH_Data_Unit_0\">VENDOR_EXT</v13:layerRate>")
            .replace("<v13:layerRate>LR_OCH_Data_Unit_4</v13:layerRate>",
                "<v13:layerRate extension=\"LR_OCH_Data_Unit_4\">VENDOR_EXT</v13:layerRate>");
      }
    }
    return requestXml;
  }

  @Override
  protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
    // Does nothing when the task has no statistics record.
    StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
    if (sw == null) {
      return;
    }

    sw.setCcSt(new Timestamp(bgnTime));
    sw.setCcEt(new Timestamp(endTime));
    sw.setCcOk(okPrecent);

    BusinessUtils.updateSttsWsif(sw);
  }

}
