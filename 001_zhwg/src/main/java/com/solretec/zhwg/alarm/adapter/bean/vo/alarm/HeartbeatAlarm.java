/*
 * Builds heartbeat markers: NormAlarm instances with fixed id 0, pcId "0" and action type
 * HEARTBEAT.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.alarm;

import com.solretec.zhwg.alarm.adapter.envm.ActionType;

/**
 * 
 * <PRE>
 * 模块: 心跳事件
 * </PRE>
 * 
 */
public class HeartbeatAlarm extends NormAlarm {

	public static final long ID = 0L;
	public static final String PC_ID = "0";

	private HeartbeatAlarm() {
		setId(ID);
		setPcId(PC_ID);
		actionType = ActionType.HEARTBEAT;
	}

	/**
	 * Returns a new object per call; all share an empty alarmKey, so any two are equal.
	 */
	public static HeartbeatAlarm getInstn() {
		return new HeartbeatAlarm();
	}

	@Override
	public String toString() {
		return "{Heartbeat}";
	}

}
