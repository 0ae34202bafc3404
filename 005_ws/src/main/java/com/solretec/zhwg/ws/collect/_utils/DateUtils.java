/*
 * Formats epoch milliseconds as local-time strings, or as a long whose digits read
 * yyyyMMddHHmmssSSS.
 */
package com.solretec.zhwg.ws.collect._utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	public static long getLongTime(long millisTime) {
		String sTime = getStrTime(millisTime, "yyyyMMddHHmmssSSS");
		return Long.parseLong(sTime);
	}

	public static String getStrTime(long millisTime) {
		return getStrTime(millisTime, "yyyy-MM-dd HH:mm:ss:SSS");
	}
	
	public static String getStrTime(long millisTime, String format) {
		// Builds a new formatter on each call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(millisTime));
	}
}
