package com.solretec.zhwg.alarm.adapter.utils;

import java.sql.Timestamp;
import java.util.Date;

/**
 * 时间工具类
 * <p>
 * The members it shares with the library class (toStr, toDate, tSleep, getLastMonthDate) are
 * inherited from com.solretec.util.lang.TimeUtils; only what the adapter alone calls is here.
 */
public final class TimeUtils extends com.solretec.util.lang.TimeUtils {
    private static final long HOUR_MILLIS = 60 * 60 * 1000L;

    private TimeUtils() {
    }

    /**
     * 格式化毫秒时间
     */
    public static String toStr(long millis, String pattern) {
        return toStr(new Date(millis), pattern);
    }

    /**
     * 当前系统时间, 按指定格式
     */
    public static String getSysDate(String pattern) {
        return toStr(new Date(), pattern);
    }

    /**
     * 指定时刻的n小时前(毫秒)
     */
    public static long getBeforeHour(long millis, int hours) {
        return millis - hours * HOUR_MILLIS;
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转毫秒, 无法解析时为0
     */
    public static long toMillis(String text) {
        Date date = toDate(text);
        return date == null ? 0L : date.getTime();
    }

    public static Timestamp toTimestamp(Date date) {
        return date == null ? null : new Timestamp(date.getTime());
    }

    /**
     * UTC毫秒 (自1970-01-01 00:00:00 UTC)
     */
    public static long toUTC(Date date) {
        return date.getTime();
    }

    /**
     * 闭区间判断: bgn <= time <= end
     */
    public static boolean isBetween(long time, long bgn, long end) {
        return bgn <= time && time <= end;
    }

    /**
     * time 是否晚于 ref
     */
    public static boolean isAfter(long time, long ref) {
        return time > ref;
    }

    /**
     * 退避休眠时长: 第cnt次为 lowLimit * 2^cnt, 不超过topLimit. 例如(0, 2000, 60000)为2000,
     * (5, 2000, 60000)为60000.
     */
    public static long getSleepTime(int cnt, long lowLimit, long topLimit) {
        long sleepTime = lowLimit;
        for (int i = 0; i < cnt && sleepTime < topLimit; i++) {
            sleepTime <<= 1;
        }
        return Math.min(sleepTime, topLimit);
    }
}
