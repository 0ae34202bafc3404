/*
 * Creates DealSign markers for alarms entering the post-normalisation stage and collects them in
 * the inherited list under Stage.DEAL.
 */
package com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.envm.ActionType;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.SignList;
import com.solretec.zhwg.alarm.auxiliary.statistics.envm.Stage;

/**
 * 12.3. 归一后处理管道-总标记列表<br>
 * 
 */
public class DealSignList extends SignList {

    public DealSignList(String emsId) {
        super(emsId);
    }

    /**
     * 12.3.1. 获取标记列表所属处理阶段
     */
    @Override
    protected Stage getStage() {
        return Stage.DEAL;
    }

    /**
     * setSignObj runs for every alarm, heartbeats included, while addSignObj is skipped for
     * heartbeats, so those alarms are marked but not listed.
     */
    @Override
    public DealSign createSignObj(NormAlarm alarm) {
        DealSign signObj = new DealSign(alarm.getId());
        alarm.setSignObj(signObj);
        if (ActionType.HEARTBEAT != alarm.getActionType()) {
            this.addSignObj(signObj);
        }
        return signObj;
    }
}
