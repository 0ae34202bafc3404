/*
 * Static switches that are read again on every call: a system property for the run mode, and the
 * collector charset from the configuration.
 */
package com.solretec.zhwg.corba.utils.objtool;

import com.solretec.zhwg.corba.Config;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 运行方式与字符集开关
 */
public class Tool {

	/**
	 * 开发和测试方式(启动参数 -DdevelopTest=true), 默认为部署方式.
	 */
	public static boolean isDevelopTest() {
		return Boolean.getBoolean("developTest");
	}

	/**
	 * 厂家接口的字符集配置为ISO-8859-1时, 字符串中是按ISO-8859-1读入的GBK字节.
	 */
	public static boolean isoCharset() {
		// Charset.forName throws for a null, illegal or unsupported name instead of returning
		// false, and aliases of ISO-8859-1 also match.
		return StandardCharsets.ISO_8859_1.equals(Charset.forName(Config.getInstn().getCollectorInfo().getCharset()));
	}
}
