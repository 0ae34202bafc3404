// Replacement of the maker's library enum com.solretec.event.CorbaEventCause,
// written from its callers (003 Collector).
package com.solretec.event;

import com.solretec.event.core.IfEvent;

public enum CorbaEventCause implements IfEvent {
	CORBA_NET_INVAILD, CORBA_PORT_INVAILD, CORBA_LOGIN_FAILED, CORBA_CMD_FAILED, CORBA_CMD_TIMEOUT, CORBA_HB_LOST, CORBA_INTERFACE_FAILED, OTHER
}
