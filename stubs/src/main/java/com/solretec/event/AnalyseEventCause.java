// Replacement of the maker's library enum com.solretec.event.AnalyseEventCause,
// written from its callers (003 Collector).
package com.solretec.event;

import com.solretec.event.core.IfEvent;

public enum AnalyseEventCause implements IfEvent {
	DATE_FORMAT_EXCEPTION, NULL_POINTER_EXCEPTION, NUMBER_FORAMT_EXCEPTION, OTHER
}
