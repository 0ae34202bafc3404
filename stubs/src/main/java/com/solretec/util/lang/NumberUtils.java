package com.solretec.util.lang;

import java.text.DecimalFormat;

/**
 * Replacement of the maker's library class com.solretec.util.lang.NumberUtils, written from its callers
 * (001/005 CacheData, 005 BaseCmdIf/Config/AutoConfig/SysselfMonitor). Its body is that of the program's
 * own com.solretec.zhwg.ws.collect._utils.NumUtils (005), which extends it.
 */
public class NumberUtils {
	/**
	 * 比较精度
	 */
	private static final double PRECISION = 1E-7; 
	
	protected NumberUtils() {
	}

	public static int max(int a, int b) {
		return (a > b) ? a : b;
	}
	/**
	 * 比较两个double数的大小
	 * @param a: 待比较double
	 * @param b: 待比较double
	 * @return 0:相等；1：大于；-1:小于
	 */
	public static int compare(double a, double b) {
		// Differences below 1E-7 either way count as equal, and a NaN on either side also returns
		// 0.
		int rst = 0;
		double diff = a - b;
		if (diff > 0D) {
			rst = 1;
			if (diff < PRECISION) {
				rst = 0;
			}
		} else if (diff < 0D) {
			rst = -1;
			if ((-diff) < PRECISION) {
				rst = 0;
			}
		} else {
			rst = 0;
		}
		return rst; 
	}
	
	public static String getPrecent(double n) {
		DecimalFormat df = new DecimalFormat("0.00%");
		return df.format(n);
	}

	/** The trimmed text as an int, 0 for null or text that is no int. */
	public static int toInt(String s) {
		try {
			return s == null ? 0 : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
