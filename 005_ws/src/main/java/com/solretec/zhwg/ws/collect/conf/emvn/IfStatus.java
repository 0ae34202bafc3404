/*
 * Defines overall request outcome codes and derives one from an array of result counters.
 */
package com.solretec.zhwg.ws.collect.conf.emvn;

public class IfStatus {
	public static final int ALL_OK    = 0;
	
	public static final int ANY_OK    = 1;
	
	public static final int ALL_FAULT = 2;

	public static final int UNDO      = 3;
	
	public static String getRemark(int status) {
		String remark = "";
		switch (status) {
		case ALL_OK:
			remark = "所有请求成功";
			break;
		case ANY_OK:
			remark = "部分请求成功";
			break;
		case ALL_FAULT:
			remark = "所有请求失败";
			break;
		}
		return remark;
	}

	/**
	 * Needs a non-null array of exactly four counters, and only the first three are read; any
	 * other input gives ALL_FAULT. Examples: {3,0,0,x} gives ALL_OK, {0,0,2,x} gives ALL_FAULT,
	 * {0,0,0,x} gives UNDO, and {1,0,1,x} gives ANY_OK. getRemark returns an empty string for
	 * UNDO.
	 */
	public static int getStatus(int[] ifStatusAry) {
		int status = ALL_FAULT;
		if(ifStatusAry != null && ifStatusAry.length == 4) {
			if(ifStatusAry[0] > 0 && ifStatusAry[1] == 0 && ifStatusAry[2] == 0) {
				status = 0;
			} else if(ifStatusAry[0] == 0 && ifStatusAry[1] == 0 && ifStatusAry[2] > 0) {
				status = 2;
			} else if(ifStatusAry[0] == 0 && ifStatusAry[1] == 0 && ifStatusAry[2] == 0) {
				status = 3;
			} else {
				status = 1;
			}
		}
		return status;
	}
}
