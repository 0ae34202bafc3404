/*
 * Represents a processing status as six shared int-coded instances: UNKNOW is -1, SUCCESS is 0,
 * the three specific errors use 1 to 3, and ERROR_OTHER is 99. The overloaded getCode methods
 * convert in both directions, from code to instance and from instance to code. compareTo orders
 * instances by code difference, and equals compares codes.
 */
package com.solretec.zhwg.alarm.adapter.envm;

/**
 * 告警处理状态
 */
public class ResultStatus {

    private static final int UNKNOW_CODE = -1;
    private static final int SUCCESS_CODE = 0;
    private static final int ERROR_DATA_CODE = 1;
    private static final int ERROR_ENVIRONMENT_CODE = 2;
    private static final int ERROR_NOT_FOUND_ALARM_CODE = 3;
    private static final int ERROR_OTHER_CODE = 99;

    public static final ResultStatus UNKNOW = new ResultStatus(UNKNOW_CODE);
    public static final ResultStatus SUCCESS = new ResultStatus(SUCCESS_CODE);
    public static final ResultStatus ERROR_DATA = new ResultStatus(ERROR_DATA_CODE);
    public static final ResultStatus ERROR_ENVIRONMENT = new ResultStatus(ERROR_ENVIRONMENT_CODE);
    public static final ResultStatus ERROR_NOT_FOUND_ALARM = new ResultStatus(ERROR_NOT_FOUND_ALARM_CODE);
    public static final ResultStatus ERROR_OTHER = new ResultStatus(ERROR_OTHER_CODE);

    private int code;

    private ResultStatus(int code) {
        this.code = code;
    }

    /**
     * Only 0, 1, 2, 3 and 99 have cases; -1 and every other code leave the initial UNKNOW in
     * place, so getCode(4) returns UNKNOW.
     */
    public static ResultStatus getCode(int code) {
        ResultStatus rs = UNKNOW;
        switch (code) {
            case SUCCESS_CODE:
                rs = SUCCESS;
                break;
            case ERROR_DATA_CODE:
                rs = ERROR_DATA;
                break;
            case ERROR_ENVIRONMENT_CODE:
                rs = ERROR_ENVIRONMENT;
                break;
            case ERROR_NOT_FOUND_ALARM_CODE:
                rs = ERROR_NOT_FOUND_ALARM;
                break;
            case ERROR_OTHER_CODE:
                rs = ERROR_OTHER;
                break;
            default:
                break;
        }
        return rs;
    }

    /**
     * Reverse of the int overload; the argument must be non-null because it is dereferenced
     * directly.
     */
    public static int getCode(ResultStatus reportStatus) {
        return reportStatus.getCode();
    }

    public int getCode() {
        return code;
    }

    /**
     * A null first argument gives 0; otherwise the instance method decides.
     */
    public static int compareTo(ResultStatus rsA, ResultStatus rsB) {
        int diff = 0;
        if (rsA != null) {
            diff = rsA.compareTo(rsB);
        }
        return diff;
    }

    /**
     * Subtracts codes, so ERROR_OTHER.compareTo(SUCCESS) is 99 - 0 = 99, and UNKNOW (-1) sorts
     * before SUCCESS. A null argument counts as equal and returns 0.
     */
    public int compareTo(ResultStatus reportStatus) {
        int diff = 0;
        if (reportStatus != null) {
            diff = code - reportStatus.getCode();
        }
        return diff;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof ResultStatus))
            return false;
        if (getCode() != ((ResultStatus) obj).getCode())
            return false;
        return true;
    }
}
