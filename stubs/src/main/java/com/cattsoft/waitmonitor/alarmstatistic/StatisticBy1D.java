// Replacement of the maker's library class com.cattsoft.waitmonitor.alarmstatistic.StatisticBy1D,
// written from its callers (004 SocketClientHandler, CollectorProxy, SttcSend): named counters.
package com.cattsoft.waitmonitor.alarmstatistic;

import java.util.HashMap;
import java.util.Map;

public class StatisticBy1D {
	private static final StatisticBy1D instance = new StatisticBy1D();

	private final Object lock = new Object();
	private final Map<String, Integer> counts = new HashMap<String, Integer>();

	private StatisticBy1D() {
	}

	public static StatisticBy1D getInstn() {
		return instance;
	}

	/** The monitor that add, get and reset hold. */
	public Object getLock() {
		return lock;
	}

	public void add(String key) {
		synchronized (lock) {
			counts.merge(key, 1, Integer::sum);
		}
	}

	public int get(String key) {
		synchronized (lock) {
			Integer n = counts.get(key);
			return n == null ? 0 : n;
		}
	}

	public void reset() {
		synchronized (lock) {
			counts.clear();
		}
	}
}
