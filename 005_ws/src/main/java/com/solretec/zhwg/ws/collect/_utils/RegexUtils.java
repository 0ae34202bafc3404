/*
 * Validates dotted IPv4 text, port numbers and ip:port pairs by first matching a digit pattern and
 * then range-checking the parsed numbers, and tests whether a regex matches anywhere in a string.
 */
package com.solretec.zhwg.ws.collect._utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式工具类
 *
 */
public class RegexUtils {
	
	/**
	 * <BR>方法说明: 判断IP地址是否合法
	 * <BR>入口参数: IP地址
	 * <BR>返回类型: true-合法  false-不合法
	 */
	public static boolean checkIp(String ip){
		boolean isIp = false;
		if(ip!=null && ip.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")){
			isIp = true;
			String[] nums = ip.split("\\.");
			int n;
			for(String num : nums){
				n = Integer.parseInt(num);
				// The pattern caps each part at three digits, so parseInt cannot overflow; 256
				// passes the pattern but fails here.
				isIp &= n>=0 && n<=255;
			}
		}
		return isIp;
	}
	
	public static boolean checkPort(String port){
		boolean isPort = false;
		if(port!=null && port.matches("\\d{1,5}")){
			int iPort = Integer.parseInt(port);
			isPort = iPort>=0 && iPort<=65535;
		}
		return isPort;
	}

	public static boolean checkSocket(String socket){
		boolean isSocket = false;
		if(socket!=null && socket.contains(":")){
			String[] ipPort = socket.split(":");
			if(ipPort.length==2){
				boolean isIp = checkIp(ipPort[0]);
				boolean isPort = checkPort(ipPort[1]);
				isSocket = isIp & isPort;
			}
		}
		return isSocket;
	}
	
	/**
	 * 判断源字符串是否满足正则表达式
	 * @param input 输入的源字符串
	 * @param regex 正则表达式
	 */
	public static boolean contains(String input, String regex){
		boolean isContain = false;
		if(input!=null && regex!=null){
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(input);
			if(matcher.find()){
				isContain = true;
			}
		}
		return isContain;
	}
	
}
