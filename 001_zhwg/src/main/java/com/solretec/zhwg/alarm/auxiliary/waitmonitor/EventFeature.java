/*
 * Pairs each alarm-adapter failure cause with a prebuilt exception that carries a fixed message,
 * and exposes these pairs as shared constants. Callers get the cause from CAUSE() and an exception
 * from EX, optionally with detail text added. The constructor is private, so the nine constants
 * are the only instances.
 */
package com.solretec.zhwg.alarm.auxiliary.waitmonitor;

import com.solretec.event.AlarmAdapterEventCause;
import com.solretec.event.core.IfEvent;

public class EventFeature {

	public static final EventFeature SOCK_CONN = new EventFeature(AlarmAdapterEventCause.SOCKET_FREQUENT_FAILED, new Exception("Socket Frequent Failed"));
	public static final EventFeature DB_CONN = new EventFeature(AlarmAdapterEventCause.DB_FREQUENT_FAILED, new Exception("DB Frequent Failed"));

	public static final EventFeature SYNC_CUR_ALARM = new EventFeature(AlarmAdapterEventCause.SYNC_CUR_ALARM_FAILED, new Exception("Sync CurAlarm Failed"));
	public static final EventFeature SYNC_EMS_ALARM = new EventFeature(AlarmAdapterEventCause.SYNC_EMS_ALARM_FAILED, new Exception("Sync EmsAlarm Failed"));
	public static final EventFeature SYNC_MC_ALARM = new EventFeature(AlarmAdapterEventCause.SYNC_MC_ALARM_FAILED, new Exception("Sync ManualCleanAlarm Failed"));
	public static final EventFeature SYNC_RULE = new EventFeature(AlarmAdapterEventCause.SYNC_RULE_FAILED, new Exception("Sync Rule Failed"));
	public static final EventFeature ALARM_COLLECT = new EventFeature(AlarmAdapterEventCause.ALARM_COLLECT_FAILED, new Exception("Collect Alarm Failed"));
	public static final EventFeature ALARM_DEAL = new EventFeature(AlarmAdapterEventCause.ALARM_DEAL_FAILED, new Exception("Deal Alarm Failed"));
	public static final EventFeature ALARM_REPORT = new EventFeature(AlarmAdapterEventCause.ALARM_SEND_FAILED, new Exception("Report Alarm Failed"));

	private IfEvent eventCause;
	private Throwable e;

	private EventFeature(IfEvent eventCause, Throwable e) {
		this.eventCause = eventCause;
		this.e = e;
	}

	public IfEvent CAUSE() {
		return eventCause;
	}

	public Throwable EX() {
		return this.e;
	}

	/**
	 * A call with no arguments resolves to the no-arg EX(), and an explicit null array returns the
	 * shared exception. Otherwise the parts are joined with no separator, so SOCK_CONN.EX("a","b")
	 * gives "Socket Frequent Failed : ab" and an empty array gives "Socket Frequent Failed : ".
	 */
	public Throwable EX(String... dess) {
		Throwable ex = e;
		if (dess != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(e.getMessage()).append(" : ");
			for (String des : dess) {
				sb.append(des);
			}
			// The new Throwable has no cause, and its stack trace is captured at this call.
			ex = new Throwable(sb.toString());
		}
		return ex;
	}
}
