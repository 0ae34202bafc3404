package com.solretec.zhwg.ws.collect.utils;

public class RegexUtils {

	/**
	 * 根据正则表达式校验IP地址
	 * 
	 * @param ip
	 * @return
	 */
	public static boolean checkIp(String ip) {
		boolean isIp = false;
		// 若地址为null或不符合A.B.C.D的形式，则表达式为false
		if (ip == null || !ip.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")) {
			return isIp;
		}
		// 若为真，则检验每个“.”隔开的数字是否是合法IP地址（0-255）
		isIp = true;
		String[] nums = ip.split("\\.");
		for (String num : nums) {
			// At most three digits per the regex, so parseInt cannot throw; "999" parses, then
			// fails the range check.
			int n = Integer.parseInt(num);
			isIp &= (n >= 0 && n <= 255);
		}
		return isIp;
	}

	/**
	 * 校验端口号
	 * 
	 * @param port
	 * @return
	 */
	public static boolean checkPort(String port) {
		boolean isPort = false;
		if (port == null || !port.matches("\\d{1,5}")) {
			return isPort;
		}
		// Five digits at most, so parseInt never throws; "99999" is rejected by the range.
		int iPort = Integer.parseInt(port);
		isPort = (iPort >= 0 && iPort <= 65535);
		return isPort;
	}

	/**
	 * 校验Socket套接字【ip:port】
	 * 
	 * @param socket
	 * @return
	 */
	public static boolean checkSocket(String socket) {
		boolean isSocket = false;
		if (socket == null || !socket.contains(":")) {
			return isSocket;
		}
		String[] ipPort = socket.split(":");
		if (ipPort.length != 2) {
			return isSocket;
		}
		boolean isIp = checkIp(ipPort[0]);
		boolean isPort = checkPort(ipPort[1]);
		isSocket = isIp & isPort;
		return isSocket;
	}

}
