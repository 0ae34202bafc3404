/*
 * One-time bootstrap that loads two configuration files into the Config singleton and then starts
 * its loaders. createInst loads configuration only on the first call. initAll must be called after
 * createInst, because the loaders read from Config.
 */
package com.solretec.zhwg.ws.parser.mointor;

import com.solretec.zhwg.ws.parser.Config;

import org.slf4j.Logger;

public class InitConf {
	private static final Logger applog = LogsMgr.APP_LOG;

	/**
	 * Kept volatile so the double-checked locking in createInst never hands out an instance before
	 * its assignment is visible.
	 */
	private static volatile InitConf instance = null;
	private InitConf(){}

	/**
	 * Only the first call's paths are used; later calls return the same instance and ignore their
	 * arguments.
	 */
	public static InitConf createInst(String appConf, String userConf){
		if(instance == null){
			synchronized (InitConf.class){
				if(instance == null){
					instance = new InitConf();

					// A null or blank path falls back to the same default file that Main passes.
					if(appConf == null || "".equals(appConf.trim())){
						appConf = "conf/wxp_app_cfg.dat";
					}

					if(userConf == null || "".equals(userConf.trim())){
						userConf = "conf/wxp_conf.xml";
					}
					Config.getInstn().loadConfig(appConf);
					Config.getInstn().loadConfig(userConf);

					if(Config.getInstn().getDS() != null){
						applog.debug(Config.getInstn().getDS().toString());
					}
				}
			}
		}
		return instance;
	}
	
	/**
	 * Runs the loaders in a fixed order: test cases first, then WS templates with JSON rules, then
	 * response templates.
	 */
	public void initAll(){
		this.initTcChecker();
		this.initWsChecker();
		this.initWsParser();
	}
	
	public void initTcChecker(){
		Config.getInstn().loadTestCases();
	}

	public void initWsChecker(){
		Config.getInstn().loadWsTemplates();
		Config.getInstn().loadJsonRules();
	}
	
	public void initWsParser(){
		Config.getInstn().loadResponseTpls();
	}
	
}
