/*
 * Wraps the WaitMonitor library behind a lazily created singleton. init starts it when
 * configuration enables it and sets flag, and every other public method does nothing until init
 * has succeeded. Reported events whose cause EventUtils can identify are kept in curEvents.
 * clearEvent clears only causes that were raised earlier, and clean clears all open events before
 * it turns reporting off. reportAlarmQuote forwards hourly counts from an AlarmQuota.
 */
package com.solretec.zhwg.alarm.auxiliary.waitmonitor;

import com.solretec.event.core.EventStep;
import com.solretec.event.core.EventType;
import com.solretec.event.core.EventUtils;
import com.solretec.event.core.IfEvent;
import com.solretec.sysself.waitmonitor.WaitMonitor;
import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.utils.NumUtils;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.AlarmQuota;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SysselfMonitor {
	private static final Logger log = LoggerFactory.getLogger(SysselfMonitor.class);

	private static final String DEFAULT_WORK_DIR = Config.DEFAULT_WORK_DIR;
	private static final String APP_CONF_PATH = "conf/alm_adpt_monitor_cfg.dat";
	private static final String CONF_SPACE_BOX_ID = "alarm_adapter";
	private static final EventStep DEFAULT_EVENT = EventStep.ADAPTED_EVENT;

	private static final String JMS_TIME_FORMAT = "yyyyMMddHH";
	private static final int ALARM_STATISTICS_INTERVAL = 1; // 1小时

	public static final int EX_FREQUENCY = Config.getInstn().getEventFrequency();

	private boolean isUseSysselfMonitor = Config.getInstn().isUseWaitMonitor();
	/**
	 * True only between a successful init and clean, and it guards every call into WaitMonitor.
	 */
	private boolean flag = false;
	/**
	 * Maps each open event's cause to the step it was reported under. An entry leaves the map only
	 * after a successful clear.
	 */
	private Map<IfEvent, EventStep> curEvents = new HashMap<IfEvent, EventStep>();

	private static volatile SysselfMonitor instance;

	private SysselfMonitor() {
	}

	public static SysselfMonitor getInstn() {
		if (instance == null) {
			synchronized (SysselfMonitor.class) {
				if (instance == null) {
					instance = new SysselfMonitor();
				}
			}
		}
		return instance;
	}

	/**
	 * After a success, later calls return true without initialising again. A failure leaves flag
	 * false, so the next call retries. When configuration disables the monitor, it returns false
	 * without trying.
	 */
	public boolean init(String userConfPath) {
		if (!flag) {
			if (isUseSysselfMonitor) {
				try {
					WaitMonitor.getInstance(DEFAULT_WORK_DIR + userConfPath, DEFAULT_WORK_DIR + APP_CONF_PATH, CONF_SPACE_BOX_ID, DEFAULT_EVENT.NAME());
					flag = true;
				} catch (Throwable t) {
					flag = false;
					log.error("待监控系统初始化失败", t);
				}
			}
		}
		return flag;
	}

	public void markWorkStatus(boolean isStartup) {
		if (!flag)
			return;
		try {
			WaitMonitor.startStatus(isStartup ? 1 : 0);
		} catch (Throwable t) {
			log.error("待监控系统上报程序运行状态失败", t);
		}
	}

	public void reportEvent(Throwable e) {
		reportEvent(e, EventStep.ADAPTED_EVENT, EventType.ALARM_ADAPTER_EVENT);
	}

	private void reportEvent(Throwable e, EventStep event, EventType eventType) {
		if (!flag)
			return;
		try {
			WaitMonitor.printEvent(event.NAME(), eventType.TYPE(), e);
			// A throwable that maps to no cause is still printed but is not tracked, so clearEvent
			// can never clear it.
			IfEvent eventCause = EventUtils.judgeEvent(e, eventType.TYPE());
			if (eventCause != null) {
				curEvents.put(eventCause, event);
			}
		} catch (Throwable t) {
			log.error("待监控系统事件上报失败", t);
		}
	}

	public void clearEvent(IfEvent eventCause) {
		clearEvent(EventStep.ADAPTED_EVENT, eventCause);
	}

	private void clearEvent(EventStep event, IfEvent eventCause) {
		if (!flag)
			return;
		if (eventCause != null && curEvents.containsKey(eventCause)) {
			try {
				WaitMonitor.clearEvent(event.NAME(), eventCause);
				// The entry is removed only after WaitMonitor accepts the clear, so a failed clear
				// stays in the map for clearAllEvents.
				curEvents.remove(eventCause);
			} catch (Throwable t) {
				log.error("待监控系统事件清除失败", t);
			}
		}
	}

	public void reportAlarmQuote(long onTimeMills, AlarmQuota quota, boolean isUpdate) {
		if (!flag)
			return;
		// Takes the getBeforeHour time for the one-hour interval, formats it to hour precision as
		// yyyyMMddHH and parses it to an int.
		int collectTime = NumUtils.toInt(TimeUtils.toStr(TimeUtils.getBeforeHour(onTimeMills, ALARM_STATISTICS_INTERVAL), SysselfMonitor.JMS_TIME_FORMAT));
		try {
			WaitMonitor.putAlarmAdapter(collectTime, ALARM_STATISTICS_INTERVAL, // 间隔 1小时
					quota.getCInCnt(), quota.getDFilterCnt(), quota.getNotInTimeCnt(), 0, quota.getDNewlyCnt(), quota.getDCleanCnt(), quota.getDCompressCnt(), quota.getDShieldCnt(), quota.getRNewLyOkCnt(), quota.getRCleanOkCnt(), quota.getRNewLyFailCnt(), quota.getRCleanFailCnt(),
					quota.getDDeferCnt(), quota.getDMicroCnt(), quota.getRModifyOkCnt(), isUpdate);
		} catch (Throwable e) {
			log.error("上报统计指标到待监控系统失败", e);
		}
	}

	public void clean() {
		if (!flag)
			return;
		// flag is cleared first, so the monitor stops taking calls even if clearing fails. A later
		// init can start it again.
		flag = false;
		clearAllEvents();
	}

	private void clearAllEvents() {
		Iterator<IfEvent> eventCauses = curEvents.keySet().iterator();
		while (eventCauses.hasNext()) {
			IfEvent eventCause = eventCauses.next();
			EventStep event = curEvents.get(eventCause);
			try {
				// A failure here is printed and the loop goes on, and the map is emptied either
				// way.
				WaitMonitor.clearEvent(event.NAME(), eventCause);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
		curEvents.clear();
	}

}
