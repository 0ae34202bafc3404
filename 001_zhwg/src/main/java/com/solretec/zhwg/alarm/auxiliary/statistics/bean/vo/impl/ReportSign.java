/*
 * Per-alarm marker for the report stage with separate success and failure timestamps, both -1
 * until signed, so a caller can tell which outcome, if any, was recorded.
 */
package com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl;

import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.SignObj;

/**
 * 8. 统一告警上报处理耗时标记, 解析清除标记
 * 
 */
public class ReportSign extends SignObj {

    /**
     * 告警处理成功时间
     */
    private long reportOkTime = -1;

    /**
     * 告警处理失败时间
     */
    private long reportFailTime = -1;

    public ReportSign(long alarmId) {
        super(alarmId);
    }

    public long getReportOkTime() {
        return reportOkTime;
    }

    /**
     * Either sign method may be called without the other, and nothing here stops both fields from
     * holding a value.
     */
    public void signReportOkTime() {
        this.reportOkTime = signSysTime();
    }

    public long getReportFailTime() {
        return reportFailTime;
    }

    public void signReportFailTime() {
        this.reportFailTime = signSysTime();
    }
}
