/*
 * Builds the application as a singleton whose constructor does all the startup work. It registers
 * a shutdown hook, loads both configuration files, prepares the monitor and manager singletons,
 * and then creates and starts one alarm adapter per EMS name. The central monitor starts before
 * any adapter. The self-monitor is marked as working only after the loop has gone through every
 * name. On JVM exit, the hook's shutdown releases these pieces.
 */
package com.solretec.zhwg.alarm.adapter;

import com.solretec.zhwg.alarm.adapter.cache.session.SocketSessionMgr;
import com.solretec.zhwg.alarm.adapter.mgr.AdapterFactory;
import com.solretec.zhwg.alarm.adapter.mgr.EmsMgr;
import com.solretec.zhwg.alarm.adapter.services.ext.PcIdMgr;
import com.solretec.zhwg.alarm.auxiliary.monitor.CentralMonitor;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.SysselfMonitor;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class App {
	private static Logger log = LoggerFactory.getLogger(App.class);
	public static final String AppName = "告警适配程序-2015";
	
	private static volatile App instance;
	
	/**
	 * The hook is registered before init, so shutdown also runs if loading a required config file
	 * ends the JVM.
	 */
	private App(String[] args) {
		Runtime.getRuntime().addShutdownHook(new Thread(){
			@Override
			public void run() {
				shutdown();
			}
		});
		
		init(args);
		run();
	}
	
	/**
	 * Only the first call uses args and runs the whole startup; later calls return the existing
	 * instance unchanged.
	 */
	public static App createInstn(String[] args) {
		if (instance == null) {
			synchronized (App.class) {
				if (instance == null) {
					instance = new App(args);
				}
			}
		}
		return instance;
	}
	
	private void init(String[] args) {
		// With no arguments, both default paths are used. One argument replaces only the app
		// config. Arguments beyond the second are ignored, and args[1] is also handed to
		// SysselfMonitor.
		if (args == null || args.length == 0) {
			args = new String[] { Config.APP_CONF, Config.USE_CONF };
		} else if (args.length == 1) {
			String appConfPath = args[0];
			args = new String[] { appConfPath, Config.USE_CONF };
		}
		
		Config.getInstn().loadConfig(args[0], true);
		Config.getInstn().loadConfig(args[1], true);
		log.info("\r\n{}", new Version().getPrint());
		log.info(Config.getInstn().toPrint(log.isDebugEnabled()));
		
		SysselfMonitor.getInstn().init(args[1]);
		PcIdMgr.getInstn();
		AdapterFactory.getInstn();
		
		log.info("[{}] 已准备就绪.", AppName);
	}
	
	private void run() {
		log.info("[{}] 开始运行.", AppName);
		
		CentralMonitor.getInstn()._start();
		Iterator<String> emsnames = EmsMgr.getInstn().nameIterator();
		while (emsnames.hasNext()) {
			String emsname = emsnames.next();
			log.info("告警适配器 [{}] 正在创建...", emsname);
			AdapterFactory.getInstn().createAndStart(emsname);
			log.info("告警适配器 [{}] 创建完成, 开始启动.", emsname);
		}
		
		SysselfMonitor.getInstn().markWorkStatus(true);
	}
	
	private void shutdown() {
		log.info("[{}] 正在停止...", AppName);
		
		SysselfMonitor.getInstn().clean();
		AdapterFactory.getInstn().clean();
		PcIdMgr.getInstn().destory();
		CentralMonitor.getInstn()._stop();
		SocketSessionMgr.getInstn().clean();
		
		log.info("[{}] 已停止.", AppName);
	}
}
