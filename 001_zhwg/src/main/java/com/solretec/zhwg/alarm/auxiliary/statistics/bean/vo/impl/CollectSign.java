/*
 * Per-alarm marker for the collect stage: it holds the alarm id through SignObj and one
 * pretreatment timestamp, which stays -1 until signPretreatTime is called.
 */
package com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl;

import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.SignObj;

/**
 * 6. 归一化资源标记，用于标识归一化各个环节的资源处理耗时
 * 
 */
public class CollectSign extends SignObj {

    /**
     * 告警预处理完成时间
     */
    private long pretreatTime = -1;

    public CollectSign(long alarmId) {
        super(alarmId);
    }

    public long getPretreatTime() {
        return pretreatTime;
    }

    public void signPretreatTime() {
        this.pretreatTime = signSysTime();
    }
}
