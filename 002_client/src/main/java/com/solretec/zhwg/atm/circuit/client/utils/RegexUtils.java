package com.solretec.zhwg.atm.circuit.client.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用的正则工具类
 */
public class RegexUtils {

	/**
	 * 截取首个匹配的第1组内容
	 * @param input 输入字符串
	 * @param regex 正则表达式(需含第1组)
	 * @return 第1组内容;没有匹配时返回“”
	 */
	public static String cutStrByGroup1(String input, String regex) {
		Matcher mth = Pattern.compile(regex).matcher(input);
		return mth.find() ? mth.group(1) : "";
	}

}
