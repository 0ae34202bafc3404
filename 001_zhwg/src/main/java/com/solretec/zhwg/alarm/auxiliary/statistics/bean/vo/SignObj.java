package com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo;

/**
 * Holds one alarm's in and out sign times. A value of -1 means that sign was never made.
 */
public class SignObj {
	
	
	/** 告警标识 */
	protected long alarmId;
	/** 时间 - 入信号 */
	protected long inTime;
	/** 时间 - 出信号 */
	protected long outTime;
	
	
	public SignObj(long alarmId) {
		this.alarmId = alarmId;
		this.inTime = -1;
		this.outTime = -1;
	}

	
	/** 获取系统时间 */
	protected long signSysTime() {
		return System.currentTimeMillis();
	}
	
	
	/** 获取 - 告警标识 */
	public long getAlarmId() {
		return this.alarmId;
	}
	
	
	/** 获取 - 入信号 */
	public long getInTime() {
		return this.inTime;
	}
	
	
	/** 标记 - 入信号 */
	public void signInTime() {
		this.inTime = this.signSysTime();
	}
	
	
	/** 获取 - 出信号 */
	public long getOutTime() {
		return this.outTime;
	}
	
	
	/** 标记 - 出信号 */
	public void signOutTime() {
		this.outTime = this.signSysTime();
	}
	
	
}
