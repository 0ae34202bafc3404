// Replacement of the maker's library enum com.solretec.event.AlarmAdapterEventCause,
// written from its callers (001/005 EventFeature).
package com.solretec.event;

import com.solretec.event.core.IfEvent;

/** Causes of the alarm adapter; each carries the message of the exception its EventFeature raises. */
public enum AlarmAdapterEventCause implements IfEvent {
	SOCKET_FREQUENT_FAILED("Socket Frequent Failed"), DB_FREQUENT_FAILED("DB Frequent Failed"),
	SYNC_CUR_ALARM_FAILED("Sync CurAlarm Failed"), SYNC_EMS_ALARM_FAILED("Sync EmsAlarm Failed"),
	SYNC_MC_ALARM_FAILED("Sync ManualCleanAlarm Failed"), SYNC_RULE_FAILED("Sync Rule Failed"),
	ALARM_COLLECT_FAILED("Collect Alarm Failed"), ALARM_DEAL_FAILED("Deal Alarm Failed"),
	ALARM_SEND_FAILED("Report Alarm Failed");

	private final String msg;

	private AlarmAdapterEventCause(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
}
