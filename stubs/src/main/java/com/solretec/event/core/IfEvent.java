// Replacement of the maker's library interface com.solretec.event.core.IfEvent,
// written from its callers (001/005 SysselfMonitor and EventFeature, WaitMonitor.clearEvent).
package com.solretec.event.core;

/** An event cause; the *EventCause enums implement it. */
public interface IfEvent {

	String name();
}
