/*
 * Creates CollectSign markers for alarms entering the collect stage and keeps them in the
 * inherited list, which getStage tags as Stage.COLLECT.
 */
package com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.envm.ActionType;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.SignList;
import com.solretec.zhwg.alarm.auxiliary.statistics.envm.Stage;

/**
 * 12.2. 告警处理管道-归一化阶段-标记列表
 * 
 */
public class CollectSignList extends SignList {

    public CollectSignList(String emsId) {
        super(emsId);
    }

    /**
     * 12.3.1. 获取标记列表所属处理阶段
     */
    @Override
    protected Stage getStage() {
        return Stage.COLLECT;
    }

    /**
     * The marker is attached to the alarm before the heartbeat check, so heartbeat alarms still
     * carry one, but only non-heartbeat markers are added to this list.
     */
    @Override
    public CollectSign createSignObj(NormAlarm alarm) {
        CollectSign signObj = new CollectSign(alarm.getId());
        alarm.setSignObj(signObj);
        if (ActionType.HEARTBEAT != alarm.getActionType()) {
            this.addSignObj(signObj);
        }
        return signObj;
    }
}
