package com.solretec.zhwg.atm.circuit.client.utils;

/**
 * 常用的数字工具类
 */
public class NumberUtils {
	
	/**
	 * 将字符串转换为整形，带异常处理功能
	 * @param str
	 * @param defaultValue
	 * @return
	 */
	public static int getInt(String str, int defaultValue) {
		// Null, blank or out-of-range text falls back to defaultValue.
		int num = defaultValue;
		try {
			num = Integer.parseInt(str);
		} catch (NumberFormatException e) {}
		return num;
	}

}
