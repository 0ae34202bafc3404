// Replacement of the maker's library enum com.solretec.event.core.EventType,
// written from its callers (001/005 SysselfMonitor).
package com.solretec.event.core;

/** The event type; TYPE() is what printEvent and EventUtils.judgeEvent are given. */
public enum EventType {
	ALARM_ADAPTER_EVENT("alarm_adapter"), INF_EVENT("inf");

	private final String type;

	private EventType(String type) {
		this.type = type;
	}

	public String TYPE() {
		return type;
	}
}
