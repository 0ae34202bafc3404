// Replacement of the maker's library enum com.solretec.event.ConfEventCause,
// written from its callers (003 Collector).
package com.solretec.event;

import com.solretec.event.core.IfEvent;

public enum ConfEventCause implements IfEvent {
	XML_LOAD_FAILED, OTHER
}
