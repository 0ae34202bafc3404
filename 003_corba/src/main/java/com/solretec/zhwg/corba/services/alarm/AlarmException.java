/*
 * Checked exception for alarm handling, built with or without a message.
 */
package com.solretec.zhwg.corba.services.alarm;

/**
 * 告警异常
 *
 */
public class AlarmException extends Exception {

	/**
	 * 默认版本号
	 */
	private static final long serialVersionUID = 1585411414897596208L;
	public AlarmException() {
		
	}
	
	public AlarmException(String mes) {
		super(mes);
	}

}
