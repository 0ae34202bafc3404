/*
 * Holds the format key string tz_time.
 */
package com.solretec.zhwg.ws.parser.envm;

public class Formats {
	public static final String TZ_TIME = "tz_time";
}
