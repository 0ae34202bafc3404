// Replacement of the maker's library enum com.solretec.event.core.EventStep,
// written from its callers (001/005 SysselfMonitor).
package com.solretec.event.core;

/** The step of the program an event belongs to; NAME() is what WaitMonitor is given (003 passes "采集"). */
public enum EventStep {
	ADAPTED_EVENT("适配"), COLLECT_EVENT("采集");

	private final String name;

	private EventStep(String name) {
		this.name = name;
	}

	public String NAME() {
		return name;
	}
}
