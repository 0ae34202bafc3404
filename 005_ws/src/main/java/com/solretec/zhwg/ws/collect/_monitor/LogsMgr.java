/*
 * Gives each component one shared SLF4J logger under a fixed name, so classes take their logger
 * from these constants instead of naming it themselves; renaming a logger here changes it for
 * every class that reads the constant.
 */
package com.solretec.zhwg.ws.collect._monitor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志管理类, 统一LOG示例输入, 以备修改.
 *
 */
public class LogsMgr {
	public static final Logger	APP_LOG = LoggerFactory.getLogger("App");
	public static final Logger	PMC_LOG = LoggerFactory.getLogger("PmCollector");
	public static final Logger	CFG_LOG	= LoggerFactory.getLogger("Config");
	public static final Logger	CCM_LOG	= LoggerFactory.getLogger("CmdsCommitor");
	public static final Logger	CLD_LOG	= LoggerFactory.getLogger("CmdsLoader");
	public static final Logger	CDP_LOG	= LoggerFactory.getLogger("CmdsDispatcher");
	public static final Logger	CMG_LOG = LoggerFactory.getLogger("CmdsMgr");
	public static final Logger	CPY_LOG = LoggerFactory.getLogger("CmdProxy");
	public static final Logger	CFL_LOG	= LoggerFactory.getLogger("ConfFileListener");
	public static final Logger	FLW_LOG	= LoggerFactory.getLogger("FLOW");		//流程日志
	public static final Logger	EMS_LOG	= LoggerFactory.getLogger("EmsMgr");
	public static final Logger  DBM_LOG = LoggerFactory.getLogger("DBMgr");
	public static final Logger  XML_LOG = LoggerFactory.getLogger("xml");
	/**
	 * OTH_LOG is the catch-all logger; JsonUtils reports its map and JSON conversion failures
	 * through it.
	 */
	public static final Logger  OTH_LOG = LoggerFactory.getLogger("other");

}
