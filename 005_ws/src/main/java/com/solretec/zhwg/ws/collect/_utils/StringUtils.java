/*
 * String helpers in a class that cannot be instantiated. Every method except str2Set passes its
 * arguments straight to the shared library's StringUtils and returns that result; str2Set is
 * implemented here.
 */
package com.solretec.zhwg.ws.collect._utils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 字符串工具: com.solretec.util.lang.StringUtils 的成员, 加上 str2Set
 */
public class StringUtils {

	private StringUtils() {
	}

	/**
	 * 拼接多个值, 为null的值跳过
	 */
	public static String concat(Object... parts) {
		return com.solretec.util.lang.StringUtils.concat(parts);
	}

	/**
	 * 以分隔符拼接列表
	 */
	public static String concat(Collection<?> items, String separator) {
		return com.solretec.util.lang.StringUtils.concat(items, separator);
	}

	public static boolean isEmpty(String str) {
		return com.solretec.util.lang.StringUtils.isEmpty(str);
	}

	/**
	 * 按分隔符拆分为集合, 空元素跳过; null得到空集合
	 */
	public static Set<String> str2Set(String str, String separator) {
		// A LinkedHashSet keeps the first-seen order of the pieces and drops later duplicates.
		Set<String> set = new LinkedHashSet<String>();
		if (str != null) {
			// Pattern.quote makes the separator match literally, so "." or "|" split on that
			// character. For example, " a, b,,a " with "," gives [a, b].
			for (String s : str.split(Pattern.quote(separator))) {
				if (!"".equals(s.trim())) {
					set.add(s.trim());
				}
			}
		}
		return set;
	}

	public static String gzipToHex(String text) {
		return com.solretec.util.lang.StringUtils.gzipToHex(text);
	}
}
