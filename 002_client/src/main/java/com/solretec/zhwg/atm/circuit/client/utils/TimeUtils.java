package com.solretec.zhwg.atm.circuit.client.utils;

import java.util.Calendar;

/**
 * 常用的时间工具类
 */
public class TimeUtils {

	/**
	 * 获取当前时间
	 * @return 当前时间(ms)
	 */
	public static long getNow() {
		return System.currentTimeMillis();
	}

	/**
	 * 获取今天指定时刻的时间
	 * @param hour 时(24时制)
	 * @param minute 分
	 * @param second 秒
	 * @return 今天该时刻的时间(ms)
	 */
	public static long getTime(int hour, int minute, int second) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, second);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

}
