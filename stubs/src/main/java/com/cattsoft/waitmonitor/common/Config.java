// Replacement of the maker's library class com.cattsoft.waitmonitor.common.Config, written from its
// callers (003 AbstractMain, BaseCommon): the application info of bases/base[@id=waitmonitor_appInfo]
// in the configuration box WaitMonitor.getInstance was given.
package com.cattsoft.waitmonitor.common;

import com.solretec.pub.conf2.MultipleUtilityConf;
import com.solretec.sysself.waitmonitor.WaitMonitor;

public class Config {
	private static final Config instance = new Config();

	private Config() {
	}

	public static Config getInstance() {
		return instance;
	}

	public String getAppManufacturer() {
		return getAppInfo("appManufacturer");
	}

	public String getAppVersion() {
		return getAppInfo("appVersion");
	}

	/** The value, or null when WaitMonitor is not initialised or the key is missing or empty. */
	private String getAppInfo(String key) {
		String box = WaitMonitor.getConfBoxId();
		String value = box == null ? null : new MultipleUtilityConf(box).getBaseValue("waitmonitor_appInfo", key);
		return value == null || value.isEmpty() ? null : value;
	}
}
