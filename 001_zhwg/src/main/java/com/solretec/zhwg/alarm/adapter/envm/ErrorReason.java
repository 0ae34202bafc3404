/*
 * Describes why processing failed, as eight shared instances that each carry a description and a
 * flag telling whether the work may be retried. The flag is true only for UNKNOW, LOST_FROM_CACHE
 * and ENVIRONMENT_ERROR. DES, getDes and toString return the description, and ALLOW_REDO returns
 * the flag.
 */
package com.solretec.zhwg.alarm.adapter.envm;

public class ErrorReason {

    public static final ErrorReason NORMAL = new ErrorReason("", false);
    public static final ErrorReason UNKNOW = new ErrorReason("unknow", true);
    public static final ErrorReason LOST_FROM_CACHE = new ErrorReason("lost from cache", true);
    public static final ErrorReason DATA_ERROR = new ErrorReason("data error", false);
    public static final ErrorReason ENVIRONMENT_ERROR = new ErrorReason("environment error", true);

    public static final ErrorReason CLEAR_NOT_RELATE_TO =
        new ErrorReason("clearAlarm can not relate to newlyAlarm", false);
    public static final ErrorReason REPEATED_CLEAR = new ErrorReason("repeated clearAlarm", false);
    public static final ErrorReason ACTION_TYPE_ERROR = new ErrorReason("action type error", false);

    private String errorDes;
    private boolean allowRedo;

    /**
     * A null description becomes empty and any other is trimmed, so DES never returns null, and
     * descriptions that differ only in surrounding whitespace end up equal.
     */
    private ErrorReason(String errorDes, boolean allowRedo) {
        this.errorDes = errorDes == null ? "" : errorDes.trim();
        this.allowRedo = allowRedo;
    }

    public static String getDes(ErrorReason errorReason) {
        return errorReason.DES();
    }

    public String DES() {
        return this.errorDes;
    }

    public boolean ALLOW_REDO() {
        return this.allowRedo;
    }

    /**
     * Only the description is compared; the retry flag plays no part in equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof ErrorReason))
            return false;
        if (!DES().equals(((ErrorReason) obj).DES()))
            return false;

        return true;
    }

    @Override
    public String toString() {
        return DES();
    }
}
