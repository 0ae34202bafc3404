/*
 * Starts the client once per JVM. The private constructor fills in default config paths when fewer
 * than two arguments are given, registers a shutdown hook, loads logging and both config files,
 * and then starts the WsIfsMgr scheduling. On exit the hook stops that scheduling. createInstn
 * guards construction with double-checked locking on a volatile field, so once the first
 * construction has finished, later calls construct nothing.
 */
package com.solretec.zhwg.atm.circuit.client;

import com.solretec.pub.connector.log.LogUtils;
import com.solretec.zhwg.atm.circuit.client.mointor.LogsMgr;
import com.solretec.zhwg.atm.circuit.client.mointor.WsIfsMgr;

import org.slf4j.Logger;

public class App {
	// app主日志记录器
	private static Logger appLog = LogsMgr.APP_LOG;
	// App实例(单例模式)
	private static volatile App instance;
	private App(String[] args) {
		// Zero arguments use both defaults and one argument defaults only the use config; with two
		// or more, init reads only the first two.
		if(args == null || args.length == 0) {
			// 默认配置文件
			args = new  String[] {Config.DEFAULT_APP_CONF, Config.DEFAULT_USE_CONF};
		} else if(args.length == 1) {
			// 只指定了应用程序配置文件时,使用默认的使用配置文件
			args = new String[] {args[0], Config.DEFAULT_USE_CONF};
		}
		// 程序退出前,进行的相关操作
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				// The hook is registered before init, so it also runs when init calls System.exit,
				// before _start has ever been called.
				shutdown();
			}
		});
		init(args);	// 程序初始化
		run();		// 程序运行
	}
	/**
	 * 创建App实例(单例)
	 * @param args
	 */
	public static void createInstn(final String[] args) {
		if(instance == null) {
			synchronized (App.class) {
				if(instance == null) {
					instance = new App(args);
				}
			}
		}
	}
	/**
	 * 程序初始化
	 * @param args
	 */
	private void init(String[] args) {
		// 加载日志配置
		try {
			// Logback is configured before LogsMgr is explicitly class-loaded; only
			// ClassNotFoundException is handled, and it ends the process with status 1.
			LogUtils.loadLogBackConfig("./conf/logback.xml");
			Class.forName("com.solretec.zhwg.atm.circuit.client.mointor.LogsMgr");
		} catch (ClassNotFoundException e) {
			System.err.println("实例化日志类失败,程序退出." + e);
			
			System.exit(1);
		}
		// 加载程序配置
		Config.getInstn().loadConfig(args[0], true);
		// A failed application config exits the process, while a failed use config is only
		// reported and startup continues.
		Config.getInstn().loadConfig(args[1], false);
		appLog.info("\r\n" + new Version().getPrint());
		appLog.info(Config.getInstn().toString());
		appLog.info(Config.getInstn().getDS().toString());
	}
	/**
	 * 运行程序
	 */
	private void run() {
		appLog.info("[ATM电路通断查询客户端]已启动.");
		// 调度ws接口定时任务
		appLog.info("开始调度 [ws接口调用] 任务...");
		// Scheduling starts only after both config files are loaded and logged.
		WsIfsMgr.getInstn()._start();
	}
	/**
	 * 程序退出前执行的相关操作
	 */
	private void shutdown() {
		WsIfsMgr.getInstn()._stop();
		appLog.info("[ATM电路通断查询客户端]"
				+ "已停止.");
	}
}
