// Replacement of the maker's library class com.solretec.pub.connector.log.LogUtils,
// written from its callers (002 App, 004 Main): loads a logback configuration file.
package com.solretec.pub.connector.log;

import org.slf4j.LoggerFactory;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.core.joran.spi.JoranException;

public class LogUtils {

	/** Drops the current logging setup and configures logback from the file; errors go to stderr. */
	public static void loadLogBackConfig(String logbackXmlPath) {
		LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
		JoranConfigurator configurator = new JoranConfigurator();
		configurator.setContext(lc);
		lc.reset();
		try {
			configurator.doConfigure(logbackXmlPath);
		} catch (JoranException e) {
			System.err.println("加载日志配置文件 [" + logbackXmlPath + "] 失败: " + e);
		}
	}
}
