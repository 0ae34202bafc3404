/*
 * Identifies processing rules as ten shared instances, each with an int id and a display name.
 * getRuleType maps a raw id back to an instance, ID/getID and NAME/getName read the fields, and
 * toString returns the name. equals and hashCode both use only the id, so instances behave
 * consistently as keys in hash-based collections.
 */
package com.solretec.zhwg.alarm.adapter.envm;

/**
 * 规则类型
 */
public final class RuleType {

    private static final int COMPRESS_RULE_CODE = -1;
    private static final int UNKNOW_RULE_CODE = 0;
    private static final int SHIELD_RULE_CODE = 32;
    private static final int CLEAN_AFTER_ASK_RULE_CODE = 33;
    private static final int COUNT_RESTRAIN_RULE_CODE = 34;
    private static final int NO_ALARM_RULE_CODE = 35;
    private static final int DEFER_RULE_CODE = 36;
    private static final int LEVEL_CHANGE_RULE_CODE = 42;
    private static final int FILTER_RULE_CODE = 43;
    private static final int MICROTIME_RULR = 10036;

    public static final RuleType COMPRESS = new RuleType(COMPRESS_RULE_CODE, "压缩规则");
    public static final RuleType UNKNOW = new RuleType(UNKNOW_RULE_CODE, "未知规则");
    public static final RuleType SHIELD = new RuleType(SHIELD_RULE_CODE, "屏蔽规则");
    public static final RuleType CLEAN_AFTER_ASK = new RuleType(CLEAN_AFTER_ASK_RULE_CODE, "确认后清除规则");
    public static final RuleType COUNT_RESTRAIN = new RuleType(COUNT_RESTRAIN_RULE_CODE, "次数抑制规则");
    public static final RuleType NO_ALARM = new RuleType(NO_ALARM_RULE_CODE, "无告警规则");
    public static final RuleType DEFER = new RuleType(DEFER_RULE_CODE, "延时规则");
    public static final RuleType LEVEL_CHANGE = new RuleType(LEVEL_CHANGE_RULE_CODE, "等级变更规则");
    public static final RuleType FILTER = new RuleType(FILTER_RULE_CODE, "过滤规则");
    public static final RuleType MICROTIME = new RuleType(MICROTIME_RULR, "瞬吿规则");

    private int id;
    private String name;

    private RuleType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Any id without a case, including 0, which belongs to UNKNOW, keeps the initial UNKNOW; for
     * example, 36 gives DEFER while 37 gives UNKNOW.
     */
    public static RuleType getRuleType(int id) {
        RuleType ruleType = UNKNOW;
        switch (id) {
            case COMPRESS_RULE_CODE:
                ruleType = COMPRESS;
                break;
            case SHIELD_RULE_CODE:
                ruleType = SHIELD;
                break;
            case CLEAN_AFTER_ASK_RULE_CODE:
                ruleType = CLEAN_AFTER_ASK;
                break;
            case COUNT_RESTRAIN_RULE_CODE:
                ruleType = COUNT_RESTRAIN;
                break;
            case NO_ALARM_RULE_CODE:
                ruleType = NO_ALARM;
                break;
            case DEFER_RULE_CODE:
                ruleType = DEFER;
                break;
            case LEVEL_CHANGE_RULE_CODE:
                ruleType = LEVEL_CHANGE;
                break;
            case FILTER_RULE_CODE:
                ruleType = FILTER;
                break;
            case MICROTIME_RULR:
                ruleType = MICROTIME;
                break;
            default:
                break;
        }
        return ruleType;
    }

    /**
     * Static form of ID; the argument must be non-null because it is dereferenced directly.
     */
    public static int getID(RuleType rule) {
        return rule.ID();
    }

    public int ID() {
        return this.id;
    }

    /**
     * Static form of NAME, with the same non-null requirement as getID.
     */
    public static String getName(RuleType rule) {
        return rule.NAME();
    }

    public String NAME() {
        return this.name;
    }

    /**
     * The id alone is the hash, matching equals, so MICROTIME hashes to 10036 and two instances
     * with the same id share a bucket.
     */
    @Override
    public int hashCode() {
        return this.id;
    }

    /**
     * Compares ids only; names are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof RuleType))
            return false;
        if (ID() != ((RuleType) obj).ID())
            return false;
        return true;
    }

    /**
     * Returns the display name rather than the id, so printed rules show their names.
     */
    @Override
    public String toString() {
        return NAME();
    }
}
