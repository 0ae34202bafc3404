package com.solretec.zhwg.alarm.adapter.utils;

/**
 * 数值工具类
 * <p>
 * toInt is inherited from the library class com.solretec.util.lang.NumUtils; only what the
 * adapter alone calls is here.
 */
public final class NumUtils extends com.solretec.util.lang.NumUtils {

    private NumUtils() {
    }

    /**
     * 文本转long, null或非数字时为0
     */
    public static long toLong(String s) {
        try {
            return s == null ? 0L : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * 取负值: 5 -> -5, -5 -> -5
     */
    public static long toNegative(long n) {
        return n > 0 ? -n : n;
    }

    /**
     * 取正值: -5 -> 5, 5 -> 5
     */
    public static long toPositive(long n) {
        return n < 0 ? -n : n;
    }
}
