/*
 * Static logging wrappers tag each message with an interface name for per-interface routing. Every
 * method first puts the client name into the SLF4J MDC under WSIF_CLASSIFY on the calling thread,
 * then logs through LogsMgr.WSI_LOG. A log configuration can then route output by that key, for
 * example one file per name. The key is never removed, so later logging on the same thread still
 * carries the last name set.
 */
package com.solretec.zhwg.atm.circuit.client.mointor;

import org.slf4j.MDC;

/**
 * Ws接口分类日志.
 * <p>
 * 此类日志用于将Ws接口按进行进行分类.例: 按线程生成分类日志文件.
 * 
 */
public final class WsifClassifyLog {

    /**
     * The log configuration must refer to this exact MDC key to split output by name.
     */
    private static final String WSIF_CLASSIFY_KEY = "WSIF_CLASSIFY";

    /**
     * The put must come before the log call because the MDC is read when the event is logged.
     */
    public static void trace(String clientName, String msg) {
        MDC.put(WsifClassifyLog.WSIF_CLASSIFY_KEY, clientName);
        LogsMgr.WSI_LOG.trace(msg);
    }

    public static void debug(String clientName, String msg) {
        MDC.put(WsifClassifyLog.WSIF_CLASSIFY_KEY, clientName);
        LogsMgr.WSI_LOG.debug(msg);
    }

    public static void info(String clientName, String msg) {
        MDC.put(WsifClassifyLog.WSIF_CLASSIFY_KEY, clientName);
        LogsMgr.WSI_LOG.info(msg);
    }

    public static void warn(String clientName, String msg) {
        MDC.put(WsifClassifyLog.WSIF_CLASSIFY_KEY, clientName);
        LogsMgr.WSI_LOG.warn(msg);
    }

    public static void error(String clientName, String msg) {
        MDC.put(WsifClassifyLog.WSIF_CLASSIFY_KEY, clientName);
        LogsMgr.WSI_LOG.error(msg);
    }

    /**
     * These overloads pass the Throwable so its stack trace is logged along with the message.
     */
    public static void trace(String clientName, String msg, Throwable t) {
        MDC.put(WsifClassifyLog.WSIF_CLASSIFY_KEY, clientName);
        LogsMgr.WSI_LOG.trace(msg, t);
    }

    public static void debug(String clientName, String msg, Throwable t) {
        MDC.put(WsifClassifyLog.WSIF_CLASSIFY_KEY, clientName);
        LogsMgr.WSI_LOG.debug(msg, t);
    }

    public static void info(String clientName, String msg, Throwable t) {
        MDC.put(WsifClassifyLog.WSIF_CLASSIFY_KEY, clientName);
        LogsMgr.WSI_LOG.info(msg, t);
    }

    public static void warn(String clientName, String msg, Throwable t) {
        MDC.put(WsifClassifyLog.WSIF_CLASSIFY_KEY, clientName);
        LogsMgr.WSI_LOG.warn(msg, t);
    }

    public static void error(String clientName, String msg, Throwable t) {
        MDC.put(WsifClassifyLog.WSIF_CLASSIFY_KEY, clientName);
        LogsMgr.WSI_LOG.error(msg, t);
    }

}
