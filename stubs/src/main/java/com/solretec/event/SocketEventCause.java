// Replacement of the maker's library enum com.solretec.event.SocketEventCause,
// written from its callers (003 Collector, 004 ReconnMonitor).
package com.solretec.event;

import com.solretec.event.core.IfEvent;

public enum SocketEventCause implements IfEvent {
	SOCKET_LOGIN_FAILED, SOCKET_NET_INVAILD, SOCKET_PORT_INVAILD, SOCKET_CMD_TIMEOUT, OTHER
}
