/*
 * Holds four vendor identifier strings under two-letter constant names.
 */
package com.solretec.zhwg.ws.collect.conf.emvn;

public class EmsFeature {
	public static final String HW = "Huawei";
	
	public static final String ZX = "ZTE";
	
	public static final String FH = "WRI";
	
	public static final String AL = "ALU";
}
