package com.solretec.util.lang;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Replacement of the maker's library class com.solretec.util.lang.DateUtils, written from its caller
 * (003 PMIndexMgrDeal).
 */
public class DateUtils {

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
