package com.solretec.zhwg.ws.collect.utils;

public class StringUtils {

	/**
	 * 拼接多个字符串，其中为null的字符串视为""
	 * 
	 * @param strlist
	 * @return
	 */
	public static String concat(String... strlist) {
		StringBuilder sb = new StringBuilder();
		// Null elements are skipped; no arguments returns an empty string.
		for (String str : strlist) {
			if (str != null) {
				sb.append(str);
			}
		}
		return sb.toString();
	}

}
