/*
 * Holds the shared slf4j loggers that the socket monitor classes write to, so logging
 * configuration can route each category to its own output. Some loggers are named after a class,
 * others by a plain string.
 */
package com.solretec.zhwg.socket.mointor;

import com.solretec.zhwg.socket.App;
import com.solretec.zhwg.socket.services.CollectorProxy;
import com.solretec.zhwg.socket.services.SocketClientHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogsMgr {

	public static final Logger APP_LOG = LoggerFactory.getLogger(App.class);
	public static final Logger RCM_LOG = LoggerFactory.getLogger(ReconnMonitor.class);
	public static final Logger SCK_LOG = LoggerFactory.getLogger(SocketClientHandler.class);
	public static final Logger STC_LOG = LoggerFactory.getLogger(SttcSend.class);
	/**
	 * Loggers with string names belong to no class, so configuration must refer to these exact
	 * strings.
	 */
	public static final Logger OTH_LOG = LoggerFactory.getLogger("OTHER");
	public static final Logger MSG_LOG = LoggerFactory.getLogger("MSG");
	public static final Logger HDL_LOG = LoggerFactory.getLogger(CollectorProxy.class);
	public static final Logger ERM_LOG = LoggerFactory.getLogger("ERR_MSG");
	public static final Logger FTM_LOG = LoggerFactory.getLogger("FILTER_MSG");
	public static final Logger MSC_LOG = LoggerFactory.getLogger("MSG_CLASSIFY");

}
