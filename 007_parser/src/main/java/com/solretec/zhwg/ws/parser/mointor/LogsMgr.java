/*
 * Shared SLF4J loggers. Each is named after a class, except OTH_LOG, so log configuration can
 * route each area separately. Other classes copy a logger from here instead of creating their own.
 */
package com.solretec.zhwg.ws.parser.mointor;

import com.solretec.zhwg.ws.parser.Config;
import com.solretec.zhwg.ws.parser.Main;
import com.solretec.zhwg.ws.parser.server.KvParser;
import com.solretec.zhwg.ws.parser.server.WsDataParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogsMgr {
	public static final Logger APP_LOG = LoggerFactory.getLogger(Main.class);
	public static final Logger CFG_LOG = LoggerFactory.getLogger(Config.class);
	public static final Logger WSP_LOG = LoggerFactory.getLogger(WsDataParser.class);
	public static final Logger KVP_LOG = LoggerFactory.getLogger(KvParser.class);
	/**
	 * The only logger here named by a plain string rather than a class.
	 */
	public static final Logger OTH_LOG = LoggerFactory.getLogger("other");

}
