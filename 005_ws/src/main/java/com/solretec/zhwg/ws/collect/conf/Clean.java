/*
 * A standalone entry point that sets up the message constructor and parser, loads the two config
 * files the same way App.init does, and then runs DBMgr.cleanDatas once, printing start and
 * finish.
 */
package com.solretec.zhwg.ws.collect.conf;

import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;
import com.solretec.zhwg.ws.constructor.services.WsConstructor;
import com.solretec.zhwg.ws.parser.services.WsParser;

public class Clean {
	
	public static void main(String[] args) {
		// 初始化报文构造解析工具
        WsConstructor.init();
    	WsParser.init("conf/wsc_app_cfg.dat", "conf/wsc_conf.xml");
		Config.getInstn().loadConfig("conf/wsc_app_cfg.dat", true);
		Config.getInstn().loadConfig("conf/wsc_conf.xml", false);

		// 执行清理
		System.out.println("Clean Start...");
		DBMgr.cleanDatas();
		System.out.println("Clean Finish.");
	}
}
