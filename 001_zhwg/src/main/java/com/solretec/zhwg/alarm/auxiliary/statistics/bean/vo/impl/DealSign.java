/*
 * Per-alarm marker for the stage after normalisation, holding one timestamp per processing step,
 * such as modify, compress, derivation, shield, filter, level-up, defer and micro handling. Every
 * field starts at -1, so a getter returning -1 means that step's sign method was never called for
 * this alarm. Each sign method overwrites its field with the value of the inherited signSysTime(),
 * so calling it twice keeps only the later value.
 */
package com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl;

import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.SignObj;

/**
 * 7. 归一化后资源处理耗时标记
 * 
 */
public class DealSign extends SignObj {

    /**
     * 告警归一化时间
     */
    private long newlyTime = -1;

    /**
     * 告警修改时间
     */
    private long modifyTime = -1;

    /**
     * 告警延压时间
     */
    private long compressTime = -1;

    /**
     * 上报环节有效性过滤处理完成时间
     */
    private long confirmTime = -1;

    /**
     * 告警衍生时间
     */
    private long derivationTime = -1;

    /**
     * 未经采集的告警衍生出来的告警资源清除时间
     */
    private long cleanTime = -1;

    /**
     * 上报环节回参清除系统无引用的告警资源耗时
     */
    private long cleanUnRefTime = -1;

    /**
     * 上报环节告警未定义处理耗时
     */
    private long undefineTime = -1;

    /**
     * 上报环节屏蔽告警处理耗时
     */
    private long shieldTime = -1;

    /**
     * 上报环节过滤告警处理耗时
     */
    private long filterTime = -1;

    /**
     * 上报环节告警升级处理耗时
     */
    private long levelUpTime = -1;

    /**
     * 上报环节告警延时处理耗时
     */
    private long deferTime = -1;

    /**
     * 上报环节小告警抑制处理耗时
     */
    private long microTime = -1;

    /**
     * The alarm id is handed to SignObj; no step time is set here.
     */
    public DealSign(long alarmId) {
        super(alarmId);
    }

    /**
     * Returns -1 until signNewlyTime has run.
     */
    public long getNewlyTime() {
        return newlyTime;
    }

    /**
     * The sign methods are independent of one another: none checks whether an earlier step was
     * signed, so any field may stay -1 while later steps hold values.
     */
    public void signNewlyTime() {
        this.newlyTime = signSysTime();
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void signModifyTime() {
        this.modifyTime = signSysTime();
    }

    public long getCompressTime() {
        return compressTime;
    }

    public void signCompressTime() {
        this.compressTime = signSysTime();
    }

    public long getCleanTime() {
        return cleanTime;
    }

    /**
     * cleanTime and cleanUnRefTime have separate sign methods, so signing one leaves the other at
     * -1.
     */
    public void signCleanTime() {
        this.cleanTime = signSysTime();
    }

    public long getConfirmTime() {
        return confirmTime;
    }

    public void signConfirmTime() {
        this.confirmTime = signSysTime();
    }

    public long getDerivationTime() {
        return derivationTime;
    }

    public void signDerivationTime() {
        this.derivationTime = signSysTime();
    }

    public long getCleanUnRefTime() {
        return cleanUnRefTime;
    }

    public void signCleanUnRefTime() {
        this.cleanUnRefTime = signSysTime();
    }

    public long getUndefineTime() {
        return undefineTime;
    }

    public void signUndefineTime() {
        this.undefineTime = signSysTime();
    }

    public long getShieldTime() {
        return shieldTime;
    }

    public void signShieldTime() {
        this.shieldTime = signSysTime();
    }

    public long getFilterTime() {
        return filterTime;
    }

    public void signFilterTime() {
        this.filterTime = signSysTime();
    }

    public long getLevelUpTime() {
        return levelUpTime;
    }

    public void signLevelUpTime() {
        this.levelUpTime = signSysTime();
    }

    public long getDeferTime() {
        return deferTime;
    }

    public void signDeferTime() {
        this.deferTime = signSysTime();
    }

    public long getMicroTime() {
        return microTime;
    }

    public void signMicroTime() {
        this.microTime = signSysTime();
    }
}
