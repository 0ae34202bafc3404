package com.solretec.util.lang;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Replacement of the maker's library class com.solretec.util.lang.TimeUtils, written from its callers
 * (001 ForeCmd/ForeCmdMgr/DBIO, 005 sleeps and monitors).
 */
public class TimeUtils {

	private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** yyyy-MM-dd HH:mm:ss text of the date, null for null. */
	public static String toStr(Date date) {
		return toStr(date, DEFAULT_FORMAT);
	}

	public static String toStr(Date date, String pattern) {
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}

	public static String toStr(long millis) {
		return toStr(new Date(millis));
	}

	/** yyyy-MM-dd HH:mm:ss text (anything after the seconds, such as ".0", is ignored) to a date; null when it does not parse. */
	public static Date toDate(String text) {
		if (text == null) {
			return null;
		}
		return new SimpleDateFormat(DEFAULT_FORMAT).parse(text.trim(), new ParsePosition(0));
	}

	/** A plain Date of the same instant (e.g. of a java.sql.Timestamp), null for null. */
	public static Date toDate(Date date) {
		return date == null ? null : new Date(date.getTime());
	}

	/** Sleeps, ignoring an interrupt (the interrupt flag is kept). */
	public static void tSleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Now, cut down to the whole hour, in millis. */
	public static long getCurOnTime() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/** Now minus one month, as yyyy-MM-dd HH:mm:ss. */
	public static String getLastMonthDate() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, -1);
		return toStr(c.getTime());
	}
}
