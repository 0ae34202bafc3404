/*
 * Represents an alarm severity as seven shared instances, each holding an int level: 1 to 6 for
 * CRITICAL through EVENT, and 110 for UNKNOW. getSeverity converts a raw, possibly null, level
 * into one of them. The two compareTo methods order instances by subtracting levels. equals
 * compares levels, and toString prints the level.
 */
package com.solretec.zhwg.alarm.adapter.envm;

/**
 * 报文告警级别
 */
public final class PerceivedSeverity {

    private static final int UNKNOW_LEVEL = 110;
    private static final int CRITICAL_LEVEL = 1;
    private static final int MAJOR_LEVEL = 2;
    private static final int MINOR_LEVEL = 3;
    private static final int WARNING_LEVEL = 4;
    private static final int CLEARD_LEVEL = 5;
    private static final int EVENT_LEVEL = 6;

    public static final PerceivedSeverity UNKNOW = new PerceivedSeverity(UNKNOW_LEVEL);
    public static final PerceivedSeverity CRITICAL = new PerceivedSeverity(CRITICAL_LEVEL);
    public static final PerceivedSeverity MAJOR = new PerceivedSeverity(MAJOR_LEVEL);
    public static final PerceivedSeverity MINOR = new PerceivedSeverity(MINOR_LEVEL);
    public static final PerceivedSeverity WARNING = new PerceivedSeverity(WARNING_LEVEL);
    public static final PerceivedSeverity CLEARD = new PerceivedSeverity(CLEARD_LEVEL);
    public static final PerceivedSeverity EVENT = new PerceivedSeverity(EVENT_LEVEL);

    private int level;

    private PerceivedSeverity(int level) {
        this.level = level;
    }

    /**
     * Null returns UNKNOW before the switch, which would otherwise throw when unboxing. Any level
     * outside 1 to 6, such as 0 or 7, also gives UNKNOW.
     */
    public static PerceivedSeverity getSeverity(Integer level) {
        PerceivedSeverity ps = UNKNOW;
        if (level == null) {
            return ps;
        }
        switch (level) {
            case CRITICAL_LEVEL:
                ps = CRITICAL;
                break;
            case MAJOR_LEVEL:
                ps = MAJOR;
                break;
            case MINOR_LEVEL:
                ps = MINOR;
                break;
            case WARNING_LEVEL:
                ps = WARNING;
                break;
            case CLEARD_LEVEL:
                ps = CLEARD;
                break;
            case EVENT_LEVEL:
                ps = EVENT;
                break;
            default:
                ps = UNKNOW;
                break;
        }
        return ps;
    }

    public static int getLevel(PerceivedSeverity perceivedSeverity) {
        return perceivedSeverity.LEVEL();
    }

    public int LEVEL() {
        return this.level;
    }

    /**
     * Null-tolerant form: a null first argument yields 0, and a null second argument is handled by
     * the instance method.
     */
    public static int compareTo(PerceivedSeverity psA, PerceivedSeverity psB) {
        int diff = 0;
        if (psA != null) {
            diff = psA.compareTo(psB);
        }
        return diff;
    }

    /**
     * Returns this level minus the other, so CRITICAL.compareTo(MINOR) is 1 - 3 = -2. Ascending
     * order therefore puts level 1 first and UNKNOW (110) last. A null argument counts as equal
     * and returns 0.
     */
    public int compareTo(PerceivedSeverity perceivedSeverity) {
        int diff = 0;
        if (perceivedSeverity != null) {
            diff = LEVEL() - perceivedSeverity.LEVEL();
        }
        return diff;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof PerceivedSeverity))
            return false;
        if (LEVEL() != ((PerceivedSeverity) obj).LEVEL())
            return false;
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(LEVEL());
    }
}
