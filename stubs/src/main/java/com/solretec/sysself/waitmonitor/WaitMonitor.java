// Stand-in for the maker's com.solretec.sysself.waitmonitor.WaitMonitor, the client of the
// self-monitoring server (待监控系统), which can't be had: it sends nothing anywhere and only logs
// (slf4j logger "WaitMonitor") what the program reports. Written from its callers in 001/003/004/005.
package com.solretec.sysself.waitmonitor;

import com.solretec.event.core.EventUtils;
import com.solretec.event.core.IfEvent;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WaitMonitor {
	private static final Logger log = LoggerFactory.getLogger("WaitMonitor");

	private static volatile String confBoxId;
	/** Active events as "step/cause". */
	private static final Set<String> events = ConcurrentHashMap.newKeySet();

	/** Initialises once per process; later calls do nothing. */
	public static synchronized void getInstance(String userConfPath, String appConfPath, String confBoxId, String defaultStep) {
		if (WaitMonitor.confBoxId == null) {
			WaitMonitor.confBoxId = confBoxId;
			log.info("init: box={}, step={}, userConf={}, appConf={}", confBoxId, defaultStep, userConfPath, appConfPath);
		}
	}

	/** The configuration box named at getInstance (read by com.cattsoft.waitmonitor.common.Config), or null. */
	public static String getConfBoxId() {
		return confBoxId;
	}

	public static void startStatus(int status) {
		log.info("startStatus: {}", status);
	}

	public static void printEvent(String step, String type, Throwable e) {
		printEvent(step, type, e, null);
	}

	public static void printEvent(String step, String type, Throwable e, String detail) {
		IfEvent cause = EventUtils.judgeEvent(e, type);
		if (cause != null) {
			events.add(step + "/" + cause.name());
		}
		log.warn("event: step={}, type={}, cause={}, exception={}{}", step, type, cause, e, detail == null ? "" : ", detail=" + detail);
	}

	public static void clearEvent(String step, IfEvent cause) {
		if (cause != null && events.remove(step + "/" + cause.name())) {
			log.info("event cleared: step={}, cause={}", step, cause.name());
		}
	}

	public static void modAmount(String key, int delta) {
		log.info("modAmount: {} {}", key, delta);
	}

	public static void putAlarmAdapter(int time, int interval, int cIn, int dFilter, int notInTime, int zero, int dNewly,
			int dClean, int dCompress, int dShield, int rNewlyOk, int rCleanOk, int rNewlyFail, int rCleanFail, int dDefer,
			int dMicro, int rModifyOk, boolean isUpdate) {
		log.info("alarmAdapter: time={}, interval={}h, counts={}, update={}", time, interval, Arrays.toString(new int[] { cIn,
				dFilter, notInTime, zero, dNewly, dClean, dCompress, dShield, rNewlyOk, rCleanOk, rNewlyFail, rCleanFail, dDefer,
				dMicro, rModifyOk }), isUpdate);
	}

	public static void putAlarmCollect(int time, int interval, int collect, int filter, int except, int insert, int delay,
			int delayTime) {
		log.info("alarmCollect: time={}, interval={}h, collect={}, filter={}, except={}, insert={}, delay={}, delayTime={}",
				time, interval, collect, filter, except, insert, delay, delayTime);
	}

	public static void putConfCollect(int time, int interval, int total, int ne, int neOk, int neFail, int board, int boardOk,
			int boardFail, int port, int portOk, int portFail) {
		log.info("confCollect: time={}, interval={}h, total={}, ne={}/{}/{}, board={}/{}/{}, port={}/{}/{}", time, interval,
				total, ne, neOk, neFail, board, boardOk, boardFail, port, portOk, portFail);
	}

	public static void putPMCollect(int time, int interval, int total, int ok, int fail) {
		log.info("pmCollect: time={}, interval={}h, total={}, ok={}, fail={}", time, interval, total, ok, fail);
	}
}
