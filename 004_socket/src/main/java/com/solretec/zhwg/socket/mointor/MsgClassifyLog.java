/*
 * Writes to the message-classification logger after putting the given message type into the slf4j
 * MDC, so a log pattern or appender can tag or split entries by type. Each level has one plain
 * form and one form with a throwable, and every method takes the same two steps.
 */
package com.solretec.zhwg.socket.mointor;

import org.slf4j.MDC;

public final class MsgClassifyLog {
	
	/**
	 * MDC key read by logging configuration. The MDC is per thread and the value is never removed,
	 * so it stays on the calling thread until the next call replaces it.
	 */
	private static final String MSG_CLASSIFY_KEY = "MSG_CLASSIFY";
	
	public static void trace(String msgType, String msg) {
		MDC.put(MSG_CLASSIFY_KEY, msgType);
		LogsMgr.MSC_LOG.trace(msg);
	}
	
	public static void debug(String msgType, String msg) {
		MDC.put(MSG_CLASSIFY_KEY, msgType);
		LogsMgr.MSC_LOG.debug(msg);
	}
	
	public static void info(String msgType, String msg) {
		MDC.put(MSG_CLASSIFY_KEY, msgType);
		LogsMgr.MSC_LOG.info(msg);
	}
	
	public static void warn(String msgType, String msg) {
		MDC.put(MSG_CLASSIFY_KEY, msgType);
		LogsMgr.MSC_LOG.warn(msg);
	}
	
	public static void error(String msgType, String msg) {
		MDC.put(MSG_CLASSIFY_KEY, msgType);
		LogsMgr.MSC_LOG.error(msg);
	}
	
	public static void trace(String msgType, String msg, Throwable t) {
		MDC.put(MSG_CLASSIFY_KEY, msgType);
		LogsMgr.MSC_LOG.trace(msg, t);
	}
	
	public static void debug(String msgType, String msg, Throwable t) {
		MDC.put(MSG_CLASSIFY_KEY, msgType);
		LogsMgr.MSC_LOG.debug(msg, t);
	}
	
	public static void info(String msgType, String msg, Throwable t) {
		MDC.put(MSG_CLASSIFY_KEY, msgType);
		LogsMgr.MSC_LOG.info(msg, t);
	}
	
	public static void warn(String msgType, String msg, Throwable t) {
		MDC.put(MSG_CLASSIFY_KEY, msgType);
		LogsMgr.MSC_LOG.warn(msg, t);
	}
	
	public static void error(String msgType, String msg, Throwable t) {
		MDC.put(MSG_CLASSIFY_KEY, msgType);
		LogsMgr.MSC_LOG.error(msg, t);
	}

}
