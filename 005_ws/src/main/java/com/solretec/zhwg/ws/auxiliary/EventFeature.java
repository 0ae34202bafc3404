/*
 * Pairs an alarm event cause with a base exception for two fixed cases, socket and database
 * frequent failure, so callers can report either one as a Throwable with optional extra detail.
 */
package com.solretec.zhwg.ws.auxiliary;

import com.solretec.event.AlarmAdapterEventCause;
import com.solretec.event.core.IfEvent;

public class EventFeature {
	
	public static final EventFeature SOCK_CONN = new EventFeature(AlarmAdapterEventCause.SOCKET_FREQUENT_FAILED, new Exception("Socket Frequent Failed"));
	public static final EventFeature DB_CONN   = new EventFeature(AlarmAdapterEventCause.DB_FREQUENT_FAILED, new Exception("DB Frequent Failed"));
	
	private IfEvent eventCause;
	private Throwable e;
	
	private EventFeature(IfEvent eventCause, Throwable e) {
		this.eventCause = eventCause;
		this.e = e;
	}
	
	public IfEvent CAUSE() {
		return this.eventCause;
	}
	
	public Throwable EX() {
		return this.e;
	}
	
	/**
	 * Builds a new plain Throwable from the base message, " : " and every description joined with
	 * no separator; for example SOCK_CONN.EX("a", "b") gives "Socket Frequent Failed : ab", and
	 * the shared base exception stays unchanged.
	 */
	public Throwable EX(String ... dess) {
		Throwable ex = this.e;
		if (dess != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(e.getMessage()).append(" : ");
			for (String des : dess)
				sb.append(des);
			ex = new Throwable(sb.toString());
		}
		return ex;
	}
	
}
