// Replacement of the maker's library class com.solretec.event.core.EventUtils,
// written from its callers (001/005 SysselfMonitor.reportEvent, and WaitMonitor here).
package com.solretec.event.core;

import com.solretec.event.AlarmAdapterEventCause;
import com.solretec.event.AnalyseEventCause;
import com.solretec.event.ConfEventCause;
import com.solretec.event.CorbaEventCause;
import com.solretec.event.DBEventCause;
import com.solretec.event.SocketEventCause;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.text.ParseException;
import java.time.format.DateTimeParseException;

import org.dom4j.DocumentException;

public class EventUtils {

	/**
	 * The cause of an exception for an event type: an exception whose message starts with an
	 * AlarmAdapterEventCause message is that cause; else by the exception's class for the types
	 * db, socket, corba, conf, analyse (their OTHER when none fits); null for any other type.
	 */
	public static IfEvent judgeEvent(Throwable e, String type) {
		String msg = e == null ? null : e.getMessage();
		if (msg != null) {
			for (AlarmAdapterEventCause c : AlarmAdapterEventCause.values()) {
				if (msg.startsWith(c.getMsg())) {
					return c;
				}
			}
		}
		if ("db".equals(type)) {
			boolean conn = e instanceof ConnectException || e instanceof SQLException
					&& ((SQLException) e).getSQLState() != null && ((SQLException) e).getSQLState().startsWith("08");
			return conn ? DBEventCause.DB_CONNECTION_FAILED : DBEventCause.OTHER;
		}
		if ("socket".equals(type)) {
			if (e instanceof SocketTimeoutException) return SocketEventCause.SOCKET_CMD_TIMEOUT;
			if (e instanceof ConnectException) return SocketEventCause.SOCKET_PORT_INVAILD;
			if (e instanceof UnknownHostException || e instanceof NoRouteToHostException) return SocketEventCause.SOCKET_NET_INVAILD;
			return SocketEventCause.OTHER;
		}
		if ("corba".equals(type)) {
			if (e instanceof SocketTimeoutException) return CorbaEventCause.CORBA_CMD_TIMEOUT;
			if (e instanceof ConnectException) return CorbaEventCause.CORBA_PORT_INVAILD;
			if (e instanceof UnknownHostException || e instanceof NoRouteToHostException) return CorbaEventCause.CORBA_NET_INVAILD;
			return CorbaEventCause.OTHER;
		}
		if ("conf".equals(type)) {
			return e instanceof DocumentException ? ConfEventCause.XML_LOAD_FAILED : ConfEventCause.OTHER;
		}
		if ("analyse".equals(type)) {
			if (e instanceof NumberFormatException) return AnalyseEventCause.NUMBER_FORAMT_EXCEPTION;
			if (e instanceof ParseException || e instanceof DateTimeParseException) return AnalyseEventCause.DATE_FORMAT_EXCEPTION;
			if (e instanceof NullPointerException) return AnalyseEventCause.NULL_POINTER_EXCEPTION;
			return AnalyseEventCause.OTHER;
		}
		return null;
	}
}
