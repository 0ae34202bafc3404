/*
 * Loads the logback configuration and forces LogsMgr to initialize so its loggers exist before App
 * reads them. It then fills in default config paths for missing arguments and starts App.
 */
package com.solretec.zhwg.socket;

import com.solretec.pub.connector.log.LogUtils;

public class Main {

	public static void main(String[] args) {
		try {
			LogUtils.loadLogBackConfig("./conf/logback.xml");
			Class.forName("com.solretec.zhwg.socket.mointor.LogsMgr");
		} catch (ClassNotFoundException e) {
			System.err.println("实例化日志类失败,程序退出." + e);
			System.exit(1);
		}
		if (args == null || args.length == 0) {
			args = new String[] { Config.DEFAULT_APP_CONF , Config.DEFAULT_USE_CONF };
		} else if (args.length == 1) {
			String appConfPath = args[0];
			args = new String[] { appConfPath , Config.DEFAULT_USE_CONF };
		}
		App.createInstn(args);
	}

}
