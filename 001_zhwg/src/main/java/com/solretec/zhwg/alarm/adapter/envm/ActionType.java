/*
 * Represents the action a message carries as seven shared instances, each pairing an int code with
 * a description, and the private constructor means no other instances can be made. getActionType
 * turns a raw code back into one of these instances. VAL and the static getVal give the code, and
 * DES or toString give the description. Two instances are equal when their codes match.
 */
package com.solretec.zhwg.alarm.adapter.envm;

/**
 * 报文传递的动作类型
 */
public final class ActionType {

    private static final int HEARTBEAT_ALARM_CODE = -1;
    public static final ActionType HEARTBEAT = new ActionType(HEARTBEAT_ALARM_CODE, "心跳告警");
    private static final int UNKNOW_ALARM_CODE = 0;
    public static final ActionType UNKNOW = new ActionType(UNKNOW_ALARM_CODE, "未知告警");
    private static final int NEWLY_ALARM_CODE = 1;
    public static final ActionType NEWLY = new ActionType(NEWLY_ALARM_CODE, "新增告警");
    private static final int MODIFY_ALARM_CODE = 2;
    public static final ActionType MODIFY = new ActionType(MODIFY_ALARM_CODE, "修改告警");
    private static final int CONFIRM_ALARM_CODE = 3;
    public static final ActionType CONFIRM = new ActionType(CONFIRM_ALARM_CODE, "确认告警");
    private static final int DERIVATIVE_ALARM_CODE = 4;
    public static final ActionType DERIVATIVE = new ActionType(DERIVATIVE_ALARM_CODE, "衍生告警");
    private static final int CLEAN_ALARM_CODE = 5;
    public static final ActionType CLEAN = new ActionType(CLEAN_ALARM_CODE, "清除告警");

    private int val;
    private String des;

    private ActionType(int val, String des) {
        this.val = val;
        this.des = des;
    }

    /**
     * Any code without a case, including 0, reaches the default and yields UNKNOW; for example, 5
     * returns CLEAN and 7 returns UNKNOW.
     */
    public static ActionType getActionType(int val) {
        ActionType at = UNKNOW;
        switch (val) {
            case HEARTBEAT_ALARM_CODE:
                at = HEARTBEAT;
                break;
            case NEWLY_ALARM_CODE:
                at = NEWLY;
                break;
            case MODIFY_ALARM_CODE:
                at = MODIFY;
                break;
            case CONFIRM_ALARM_CODE:
                at = CONFIRM;
                break;
            case DERIVATIVE_ALARM_CODE:
                at = DERIVATIVE;
                break;
            case CLEAN_ALARM_CODE:
                at = CLEAN;
                break;
            default:
                at = UNKNOW;
                break;
        }
        return at;
    }

    /**
     * Static form of VAL; the argument must be non-null because it is dereferenced without a
     * check.
     */
    public static int getVal(ActionType actionType) {
        return actionType.VAL();
    }

    public int VAL() {
        return this.val;
    }

    public String DES() {
        return this.des;
    }

    /**
     * Equality rests only on the code, not on the description or on identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof ActionType))
            return false;
        if (VAL() != ((ActionType) obj).VAL())
            return false;
        return true;
    }

    @Override
    public String toString() {
        return DES();
    }
}
