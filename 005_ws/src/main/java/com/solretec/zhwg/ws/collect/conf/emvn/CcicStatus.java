/*
 * Defines the seven integer codes for the state and outcome of an execution, from waiting through
 * running to full, partial, failed, none or error results, and maps each code to a label.
 */
package com.solretec.zhwg.ws.collect.conf.emvn;

public class CcicStatus {
	
	public static final int EXEC_WAIT = 0;
	
	public static final int EXEC_ING = 1;
	
	public static final int EXEC_ALL_S = 2;
	
	public static final int EXEC_ANY_S = 3;

	public static final int EXEC_ALL_E = 4;
	
	public static final int EXEC_NONE = 5;
	
	public static final int EXEC_ERROR = 6;

	public static String getRemark(int status) {
		// Any code outside 0 to 6 matches no case and returns this empty string.
		String remark = "";
		switch (status) {
		case EXEC_WAIT:
			remark = "0:等待执行";
			break;
		case EXEC_ING:
			remark = "1:执行中";
			break;
		case EXEC_ALL_S:
			remark = "2:执行完成,全部成功";
			break;
		case EXEC_ANY_S:
			remark = "3:执行完成,部分成功";
			break;
		case EXEC_ALL_E:
			remark = "4:执行完成,全部失败";
			break;
		case EXEC_NONE:
			remark = "5:没有执行";
			break;
		case EXEC_ERROR:
			remark = "6:执行异常";
			break;
		}
		return remark;
	}
}
