/*
 * Starts, stops and restarts the collection program through one shared App instance. Building a
 * full instance registers a JVM shutdown hook, runs init to set up the message tools,
 * configuration files and monitors, and then runs run to start the core worker threads. shutdown
 * stops those threads; it is called either by the hook or by destoryInstn, which also waits for
 * the threads to end before clearing the instance. When no instance exists, initConfigure builds
 * one without a hook that only loads configuration, and createInstn treats such an instance as
 * absent.
 */
package com.solretec.zhwg.ws.collect.conf;

import com.solretec.zhwg.ws.auxiliary.SysselfMonitor;
import com.solretec.zhwg.ws.collect.AutoConfig;
import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect.Version;
import com.solretec.zhwg.ws.collect._monitor.CentralMonitor;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.CmdsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.EmsMgr;
import com.solretec.zhwg.ws.collect.conf.services.Cleaner;
import com.solretec.zhwg.ws.collect.conf.services.CmdsCommitor;
import com.solretec.zhwg.ws.collect.conf.services.CmdsDispatcher;
import com.solretec.zhwg.ws.collect.conf.services.CmdsLoader;
import com.solretec.zhwg.ws.constructor.services.WsConstructor;
import com.solretec.zhwg.ws.parser.services.WsParser;

import org.slf4j.Logger;

/**
 * 程序
 *
 */
public class App {
	private static Logger appLog = LogsMgr.APP_LOG;
	
	public static final String AppName = "ws配置采集程序";

	/**
	 * Volatile so that the unsynchronized first check in the double-checked creation sees a fully
	 * built instance.
	 */
	private static volatile App instance;

	/**
	 * Null only for the instance built by the no-argument constructor in initConfigure;
	 * createInstn relies on this to tell that instance apart from a running one.
	 */
	private Thread shutdownHook;

	private App() {
		
	}

	private App(String[] args, boolean isStartByUI) {
		shutdownHook = new Thread() {
			@Override
			public void run() {
				App.this.shutdown();
			}
		};
		// The hook is registered before init runs, so even the System.exit(1) in init makes
		// shutdown run.
		Runtime.getRuntime().addShutdownHook(shutdownHook);

		init(args, isStartByUI);
		run();
	}

	/**
	 * 创建程序实例
	 *
	 * @param args
	 */
	public static App createInstn(String[] args, boolean isStartByUI) {
		// An instance from initConfigure has no hook, so it is replaced here by one that also
		// starts the threads. An instance that is already running is returned as it is, and args
		// are ignored.
		if (instance == null || instance.shutdownHook == null) {
			synchronized (App.class) {
				if (instance == null || instance.shutdownHook == null) {
					instance = new App(args, isStartByUI);
				}
			}
		}
		return instance;
	}
	
	/**
	 * 销毁程序实例
	 */
	public static void destoryInstn() {
		if(instance != null) {
			synchronized(App.class) {
				if(instance != null) {
					// The shutdown hook is removed, so shutdown does not run again when the JVM
					// exits.
					instance.shutdown();
					if (instance.shutdownHook != null) {
						Runtime.getRuntime().removeShutdownHook(instance.shutdownHook);
					}
					// 等待各核心线程停止, 其单例随之清空, 重新创建时才能启动新线程
					Cleaner.getInstn()._join();
					CmdsCommitor.getInstn()._join();
					CmdsLoader.getInstn()._join();
					CmdsDispatcher.getInstn()._join();
					CentralMonitor.getInstn()._join();
					instance = null;
				}
			}
		}
	}
	
	/**
	 * 重新创建程序实例
	 * @param args
	 * @param isStartByUI
	 */
	public static void reCreateInstn(String[] args, boolean isStartByUI) {
		// Destroying first means the old threads have ended before createInstn starts new ones.
		destoryInstn();
		createInstn(args, isStartByUI);
	}
	
	/**
	 * 初始化配置
	 */
	public static void initConfigure() {
		if(instance == null) {
			synchronized(App.class) {
				if(instance == null) {
					instance = new App();
				}
			}
		}
		// init runs on every call, even when the instance already exists, so the configuration is
		// reloaded each time.
		instance.init(null, false);
	}
	
	/**
	 * 程序初始化
	 *
	 * @param args
	 */
	private void init(String[] args, boolean isStartByUI) {
		AutoConfig.modifyFactoryConfig(false);
		Config.getInstn().loadLogBackConfig();
		
		appLog.info("[初始化-阶段(1/2)]: 开始初始化 [ws报文构造、解析工具]...");

		try {
			WsConstructor.init();
	    	WsParser.init("conf/wsc_app_cfg.dat", "conf/wsc_conf.xml");
			appLog.info("[初始化-阶段(1/2)] 完成.");
		} catch (Exception e) {
			appLog.info("[初始化-阶段(1/2)] 失败,程序退出.", e);
			// A failure in stage 1 ends the process with status 1, and stage 2 never runs.
			System.exit(1);
		}
		
		appLog.info("[初始化-阶段(2/2)]: 开始初始化 [ws配置采集程序]...");
		
		Config.getInstn().loadConfig("conf/wsc_app_cfg.dat", true);
		Config.getInstn().loadConfig("conf/wsc_conf.xml", false);
		// Set before run, which reads isStartByUI to decide whether CmdsCommitor starts.
		Config.getInstn().setStartByUI(isStartByUI);
		SysselfMonitor.getInstn().init("conf/wsc_conf.xml");
    	Config.getInstn().loadStateFilters();
    	Config.getInstn().loadIfFilters();
    	Config.getInstn().loadAsyncFileFeature();
		appLog.info("\r\n"+ new Version().getPrint());

		appLog.info(Config.getInstn().toString());

		CmdsMgr.getInstn();
		appLog.info("[初始化-阶段(2/2)] 完成.");
	}
	
	/**
	 * 程序运行
	 */
	private void run() {
		// 预操作
		appLog.info("[预操作] 刷新EmsId.");
		EmsMgr.getInstn().reflashEmsIds();
		appLog.info("[预操作] 结束.");
		
		// 主线程启动
		appLog.info("["+ AppName +"] 各核心线程启动开始...");
		CentralMonitor.getInstn()._start();
		Cleaner.getInstn()._start();
		if(!Config.getInstn().isStartByUI() && Config.getInstn().isAutoLssue()) { // UI模式不会立即补发
			CmdsCommitor.getInstn()._start();
		}
		CmdsLoader.getInstn()._start();
		CmdsDispatcher.getInstn()._start();
		appLog.info("["+ AppName +"] 已启动.");
		SysselfMonitor.getInstn().markWorkStatus(true);
	}
	
	/**
	 * 程序关闭: 停止各核心线程
	 */
	private void shutdown() {
		// 主线程关闭
		appLog.info("["+ AppName +"] 各核心线程销毁开始...");
		// The threads are stopped in the same order in which destoryInstn later joins them.
		Cleaner.getInstn()._stop();
		CmdsCommitor.getInstn()._stop();
		CmdsLoader.getInstn()._stop();
		CmdsDispatcher.getInstn()._stop();
		CentralMonitor.getInstn()._stop();
		appLog.info("["+ AppName +"] 已停止.");
	}
	
}
