/*
 * Creates ReportSign markers for alarms reaching the report stage and tracks them in the inherited
 * list under Stage.REPORT.
 */
package com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.envm.ActionType;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.SignList;
import com.solretec.zhwg.alarm.auxiliary.statistics.envm.Stage;

/**
 * 12.4. 上报列表<br>
 * 
 */
public class ReportSignList extends SignList {

    public ReportSignList(String emsId) {
        super(emsId);
    }

    /**
     * 12.4.1. 获取标记列表所属处理阶段
     */
    @Override
    protected Stage getStage() {
        return Stage.REPORT;
    }

    /**
     * Heartbeat alarms still receive a ReportSign through setSignObj but are left out of the list,
     * so the list holds only non-heartbeat markers.
     */
    @Override
    public ReportSign createSignObj(NormAlarm alarm) {
        ReportSign signObj = new ReportSign(alarm.getId());
        alarm.setSignObj(signObj);
        if (ActionType.HEARTBEAT != alarm.getActionType()) {
            this.addSignObj(signObj);
        }
        return signObj;
    }
}
