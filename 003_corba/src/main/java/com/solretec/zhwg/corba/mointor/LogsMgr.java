/*
 * Loads the Logback configuration from ./conf/logback.xml the first time LogsMgr is used, then
 * exposes named SLF4J loggers as static fields. The path is relative, so it resolves against the
 * process working directory.
 */
package com.solretec.zhwg.corba.mointor;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogsMgr {

	/**
	 * Logger registered under the name ALL.
	 */
	public final static Logger ALL_LOG;
	
	/**
	 * Logger registered under the name MAIN.
	 */
	public final static Logger ABM_LOG;

	/** 警告日志记录器 */
	public final static Logger WRN_LOG;
	
	/** 错误日志记录器 */
	public final static Logger ERR_LOG;

	/** SQL日志记录器 */
	public final static Logger SQL_LOG;
	
	/** 版本日志记录器 */
	public final static Logger VRS_LOG;
	
	/** 网管告警日志记录器 */
	public final static Logger ALM_LOG;
	
	/** 告警压缩日志记录器 */
	public final static Logger CAM_LOG;
	
	/** 网管配置日志记录器 */
	public final static Logger CFG_LOG;
	
	/** 性能采集日志记录器 */
	public final static Logger PFM_LOG;
	
	/** 主备日志记录器 */
	public final static Logger SHB_LOG;
	
	/** 自监控日志记录器 */
	public final static Logger MNT_LOG;
	
	/** 套接字日志记录器 */
	public final static Logger SCK_LOG;
	
	static { 
		//1, 装载Logback日志配置文件
		loadLogBackConfig("./conf/logback.xml");

		//2, 获取各种日志的实例
		ALL_LOG = LoggerFactory.getLogger("ALL");
		ABM_LOG = LoggerFactory.getLogger("MAIN");
		WRN_LOG = LoggerFactory.getLogger("WARN");
		ERR_LOG = LoggerFactory.getLogger("ERROR");
		SQL_LOG = LoggerFactory.getLogger("SQL");
		VRS_LOG = LoggerFactory.getLogger("VERSION");
		ALM_LOG = LoggerFactory.getLogger("ALARM");
		CAM_LOG = LoggerFactory.getLogger("COMPRESS_ALARM");
		CFG_LOG = LoggerFactory.getLogger("CONFIG");
		PFM_LOG = LoggerFactory.getLogger("PM");
		SHB_LOG = LoggerFactory.getLogger("HB");
		MNT_LOG = LoggerFactory.getLogger("MONITOR");
		SCK_LOG = LoggerFactory.getLogger("SOCKET");
	};
	
	
	/**
	 * 将指定的Logback配置文件装入容器
	 * 
	 * @param logbackXmlPath		配置文件路径
	 */
	public static void loadLogBackConfig(String logbackXmlPath) {
		// The cast works only when Logback is the SLF4J binding; otherwise a ClassCastException
		// during the static block stops LogsMgr from initializing.
		LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
	    JoranConfigurator configurator = new JoranConfigurator();
	    configurator.setContext(lc);
	    // reset drops the current configuration before the file is read, so each call replaces
	    // rather than merges, and a failed load, which is only printed, leaves the context without
	    // its earlier setup.
	    lc.reset();
	    try {
	    	configurator.doConfigure(logbackXmlPath);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	
}
