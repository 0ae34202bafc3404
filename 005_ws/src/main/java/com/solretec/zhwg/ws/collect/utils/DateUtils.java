/*
 * Formats epoch milliseconds with a new SimpleDateFormat per call in the JVM default time zone,
 * either as text or as a number.
 */
package com.solretec.zhwg.ws.collect.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static long getLongTime(long millisTime) {
        // The 17 digits of this pattern fit in a long.
        String sTime = getStrTime(millisTime, "yyyyMMddHHmmssSSS");
        return Long.parseLong(sTime);
    }

    public static String getStrTime(long millisTime) {
        return getStrTime(millisTime, "yyyy-MM-dd HH:mm:ss:SSS");
    }

    public static String getStrTime(long millisTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(millisTime));
    }
}
