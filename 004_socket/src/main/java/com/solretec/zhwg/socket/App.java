/*
 * Builds the socket collector as a singleton whose construction runs the whole lifecycle.
 * Configuration is loaded from two paths, the wait monitor and statistics sender are created,
 * dynamic text parsers are set up when handle mode is 1, and the reconnect monitor is started. A
 * shutdown hook later stops the monitor, clears the proxies and stops the sender.
 */
package com.solretec.zhwg.socket;

import com.solretec.sysself.waitmonitor.WaitMonitor;
import com.solretec.zhwg.socket.mointor.LogsMgr;
import com.solretec.zhwg.socket.mointor.ReconnMonitor;
import com.solretec.zhwg.socket.mointor.SttcSend;
import com.solretec.zhwg.socket.services.ProxyManager;

import org.slf4j.Logger;

public final class App extends BaseApp {

	private static Logger appLog = LogsMgr.APP_LOG;
	private static volatile App instance;

	private App(String[] args) {
		super(args);
	}

	/**
	 * Double-checked locking on the volatile field means only the first call constructs, and
	 * therefore starts, the application; later calls do nothing.
	 */
	public static void createInstn(String[] args) {
		if (instance == null) {
			synchronized (App.class) {
				if (instance == null)
					instance = new App(args);
			}
		}
	}

	protected void beforeStart(String[] args) {
		super.beforeStart(args);
		// Needs at least two entries, which Main guarantees. The first file is loaded with exit on
		// failure, the second is not.
		String appConfPath = args[0];
		String useConfPath = args[1];
		Config.getInstn().loadConfig(appConfPath, true);
		Config.getInstn().loadConfig(useConfPath, false);

		WaitMonitor.getInstance(useConfPath, appConfPath,
				Config.CONF_BOX_NAME, "接口");
		SttcSend.getInstn();

		// 处理方式 1: 动态文本解析
		if (Config.getInstn().getHandleMode() == 1) {
			try {
				ProxyManager.getInstn().initAnalyseProxys();
			} catch (Exception e) {
				appLog.info("初始化动态文本解析器失败.程序退出.", e);
				System.err.println("初始化动态文本解析器失败.程序退出." + e);
				// Status 0 is reported before exiting, while 1 is reported only once every step
				// has succeeded.
				WaitMonitor.startStatus(0);
				System.exit(1);
			}
		}
		appLog.info("\r\n" + new Version().getPrint());
		appLog.info(Config.getInstn().toString());
		appLog.info(Config.getInstn().getSockCS().toString());
		appLog.info(Config.getInstn().getTdtaDS().toString());
		WaitMonitor.startStatus(1);
		appLog.info("Socket采集程序初始化完成.");
	}

	protected void onStart(String[] args) {
		ReconnMonitor.getInstn();
		appLog.info("Socket采集程序启动完成.");
	}

	protected void beforeStop() {
		super.beforeStop();
		ReconnMonitor.getInstn().setStop();
		ProxyManager.getInstn().clear();
		SttcSend.getInstn()._stop();
		appLog.info("Socket采集程序已停止.");
		System.err.println("Socket采集程序已停止.");
	}
}
