/*
 * Names how a message is cleared, as five shared instances that each hold a string code, and the
 * private constructor keeps that set fixed. VAL, getVal and toString expose the code. equals lets
 * an instance be compared either with another instance or with a raw code string.
 */
package com.solretec.zhwg.alarm.adapter.envm;

/**
 * 报文清除类型
 */
public final class ClearType {

    private static final String NOT_NEED_CLEAN = "";
    public static final ClearType UNCLEAN = new ClearType(NOT_NEED_CLEAN);
    private static final String COLLECT_CLEAN = "1";
    public static final ClearType COLLECT = new ClearType(COLLECT_CLEAN);
    private static final String MANUAL_CLEAN = "2";
    public static final ClearType MANUAL = new ClearType(MANUAL_CLEAN);
    private static final String AUTO_CLEAN = "3";
    public static final ClearType AUTO = new ClearType(AUTO_CLEAN);
    private static final String MICROTIME_CLEAN = "4";
    public static final ClearType MICROTIME = new ClearType(MICROTIME_CLEAN);;

    private String val;

    private ClearType(String val) {
        this.val = val;
    }

    public static String getVal(ClearType clearType) {
        return clearType.VAL();
    }

    public String VAL() {
        return this.val;
    }

    /**
     * Another ClearType matches only by identity, which holds because only the five constants
     * exist. A String matches by code, so COLLECT.equals("1") is true.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof ClearType)
            return (this == obj);
        else if (obj instanceof String)
            return VAL().equals(obj);
        else
            return false;
    }

    @Override
    public String toString() {
        return String.valueOf(VAL());
    }
}
