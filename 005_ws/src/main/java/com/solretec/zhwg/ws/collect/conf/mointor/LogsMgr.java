/*
 * Creates one shared set of static loggers so that each part of the collector logs under its own
 * name. Loggers built from a class use that class's fully qualified name, which is what logging
 * configuration must refer to. FLOW, xml and other are plain names instead.
 */
package com.solretec.zhwg.ws.collect.conf.mointor;

import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect.conf.App;
import com.solretec.zhwg.ws.collect.conf.services.CmdProxy;
import com.solretec.zhwg.ws.collect.conf.services.CmdsCommitor;
import com.solretec.zhwg.ws.collect.conf.services.CmdsDispatcher;
import com.solretec.zhwg.ws.collect.conf.services.CmdsLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogsMgr {
	public static final Logger APP_LOG = LoggerFactory.getLogger(App.class);
	
	public static final Logger CFG_LOG = LoggerFactory.getLogger(Config.class);

	public static final Logger CCM_LOG = LoggerFactory.getLogger(CmdsCommitor.class);

	public static final Logger CLD_LOG = LoggerFactory.getLogger(CmdsLoader.class);

	public static final Logger CDP_LOG = LoggerFactory.getLogger(CmdsDispatcher.class);
	
	/**
	 * CmdsMgr, EmsMgr and DBMgr are not imported, so Java resolves them from this same package.
	 */
	public static final Logger CMG_LOG = LoggerFactory.getLogger(CmdsMgr.class);

	public static final Logger CPY_LOG = LoggerFactory.getLogger(CmdProxy.class);
	
	public static final Logger FLW_LOG = LoggerFactory.getLogger("FLOW");

	public static final Logger EMS_LOG = LoggerFactory.getLogger(EmsMgr.class);


	public static final Logger DBM_LOG = LoggerFactory.getLogger(DBMgr.class);

	public static final Logger XML_LOG = LoggerFactory.getLogger("xml");

	public static final Logger OTH_LOG = LoggerFactory.getLogger("other");
}
