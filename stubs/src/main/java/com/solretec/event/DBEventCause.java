// Replacement of the maker's library enum com.solretec.event.DBEventCause,
// written from its callers (003 Collector, DBManager).
package com.solretec.event;

import com.solretec.event.core.IfEvent;

public enum DBEventCause implements IfEvent {
	DB_CONNECTION_FAILED, OTHER
}
