/*
 * Bridges this collector to the WaitMonitor self-monitoring system as a lazily created singleton.
 * init must succeed first, because it sets the flag that every reporting method checks before
 * doing anything. Reported events whose cause EventUtils can identify are kept in curEvents, so
 * clearEvent only clears causes it has seen and clean can clear all outstanding ones at shutdown.
 * reportConfigQuotas reads the newest configuration statistics row from the database and forwards
 * its counts.
 */
package com.solretec.zhwg.ws.auxiliary;

import com.solretec.event.core.EventStep;
import com.solretec.event.core.EventType;
import com.solretec.event.core.EventUtils;
import com.solretec.event.core.IfEvent;
import com.solretec.sysself.waitmonitor.WaitMonitor;
import com.solretec.util.lang.NumberUtils;
import com.solretec.util.lang.StringUtils;
import com.solretec.util.lang.TimeUtils;
import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect.conf.bean.po.CcicOpExeLog;
import com.solretec.zhwg.ws.collect.conf.bean.po.Statistics;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SysselfMonitor {

	private static final Logger log = LoggerFactory.getLogger(SysselfMonitor.class);

	private static final String DEFAULT_WORK_DIR = Config.DEFAULT_WORK_DIR;
	
	private static final String APP_CONF_PATH        = "conf/wsc_monitor_cfg.dat";
	private static final String CONF_SPACE_BOX_ID    = "WsXmlParser";			
	private static final EventStep DEFAULT_EVENT     = EventStep.COLLECT_EVENT;		
	
	private static final String JMS_TIME_FORMAT = "yyyyMMddHH"; 
	
	private static final int CONFIG_STATISTICS_INTERVAL = 1;
	
	public static final int EX_FREQUENCY = 30;
	
	private boolean isUseSysselfMonitor = true;
	
	private boolean flag = false;			
	private Map<IfEvent, EventStep> curEvents = new HashMap<IfEvent, EventStep>();
	private static volatile SysselfMonitor instance = null;
	
	private SysselfMonitor() {}
	
	/**
	 * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
	 * built instance, and the lock means at most one instance is created.
	 */
	public static SysselfMonitor getInstn() {
		if (instance == null) {
			synchronized (SysselfMonitor.class) {
				if (instance == null)
					instance = new SysselfMonitor();
			}
		}
		return instance;
	}
	
	
	/**
	 * Returns the current flag without calling WaitMonitor again when already initialised or when
	 * monitoring is switched off; both config paths are resolved under the default work directory.
	 */
	public boolean init(String userConfPath) {
		if (flag || !isUseSysselfMonitor) 
			return flag;

		try {
			WaitMonitor.getInstance(DEFAULT_WORK_DIR + userConfPath,
					DEFAULT_WORK_DIR + APP_CONF_PATH, CONF_SPACE_BOX_ID,
					DEFAULT_EVENT.NAME());

			flag = true;

		} catch (Throwable t) {
			// A failed init leaves the flag false, so the other methods stay no-ops and a later
			// init call can try again.
			flag = false;
			log.error("待监控系统初始化失败", t);
		}
		
		return flag;
	}
	
	public void markWorkStatus(boolean isStartup) { 
		if (!flag)
			return; 
		try {
			// WaitMonitor receives 1 for startup and 0 for any other status.
			WaitMonitor.startStatus(isStartup ? 1 : 0);
		} catch (Throwable t) {
			log.error("待监控系统上报程序运行状态失败", t);
		}
	}
	
	public void reportEvent(Throwable e) {
		reportEvent(e, EventStep.COLLECT_EVENT, EventType.INF_EVENT);
	}
	
	private void reportEvent(Throwable e, EventStep event, EventType eventType) {
	
		if (!flag)
			return;
		
		try {
			WaitMonitor.printEvent(event.NAME(), eventType.TYPE(), e);			
			
			// Only causes that EventUtils can identify are tracked; reporting the same cause again
			// replaces its stored step.
			IfEvent eventCause = EventUtils.judgeEvent(e, eventType.TYPE());
			if (eventCause != null)
				curEvents.put(eventCause, event);
			
		} catch (Throwable t) {
			log.error("待监控系统事件上报失败", t);
		}
		
	}
	
	public void clearEvent(IfEvent eventCause) {
		clearEvent(EventStep.COLLECT_EVENT, eventCause);
	}
	
	private void clearEvent(EventStep event, IfEvent eventCause) {

		if (!flag)
			return;
		
		// Skips causes that were never recorded, so only events this instance reported get
		// cleared.
		if (eventCause == null || !curEvents.containsKey(eventCause))
			return;
		
		try {
			WaitMonitor.clearEvent(event.NAME(), eventCause);
			// The entry is removed only after WaitMonitor clears the event; if that throws, the
			// cause stays tracked and clean tries again.
			curEvents.remove(eventCause);
			
		} catch (Throwable t) {
			log.error("待监控系统事件清除失败", t);
		}
	}

	
	public void reportConfigQuotas() {
		
		Statistics statistics        = getLastConfigQuotas();
		if (statistics == null)
			return;

		// The insert time is reformatted as yyyyMMddHH and parsed to a ten-digit hour-precision
		// int.
		int collectTime = NumberUtils.toInt(TimeUtils.toStr(TimeUtils.toDate(statistics.getInsertTime()), JMS_TIME_FORMAT));
		
		int meCnt       = statistics.getMe();
		int boardCnt    = statistics.getEq();
		// Port count adds PTP, CTP and FTP; for example me 2, eq 5 and ports 3+4+1 give allCnt
		// 2+5+8 = 15.
		int portCnt     = statistics.getPtp() + statistics.getCtp() + statistics.getFtp();
		
		int allCnt      = meCnt + boardCnt + portCnt;
		
		// Failure counts are fixed at zero and success counts equal the totals.
		int meFailCnt   = 0;
		int meSuccCnt   = meCnt;
		
		int boardFailCnt = 0;
		int boardSuccCnt = boardCnt;
		
		int portFailCnt  = 0;
		int portSuccCnt  = portCnt;
						
		try {
			WaitMonitor.putConfCollect(collectTime, CONFIG_STATISTICS_INTERVAL, allCnt, meCnt, meSuccCnt, meFailCnt, boardCnt, boardSuccCnt, boardFailCnt, portCnt, portSuccCnt, portFailCnt);
			
		} catch (Throwable e) {
			log.error("上报统计指标到待监控系统失败", e);
		}
			
	}

	
	private Statistics getLastConfigQuotas() {
		
		Connection conn = DBMgr.getConn();
		
		// Picks the statistics row whose task id is the highest auto id in the execution log among
		// rows with op flag 2 or 3 for one of the four full-configuration interfaces.
		final String where = StringUtils.concat(
				Statistics.getTaskId$ColName(), " = (",
				   "SELECT MAX(", CcicOpExeLog.getAutoId$CN(), ") FROM ", CcicOpExeLog.getTableName(), " ",
				   "WHERE ", CcicOpExeLog.getOpFlag$CN(), " IN(", String.valueOf(2), ", ", String.valueOf(3), ") ",
				   "AND ", CcicOpExeLog.getInterfaceName$CN(), " IN ",
				      "('", "getAllBasalConfigInfo", "', '", "getAllConfigInfo", "', '", "getAllTopoNodeTree", "', '", "getAllConfigData", "'))");					
		
		Statistics statistics = null;
		try {
			statistics = Statistics.queryOne(conn, where);
			
		} catch (SQLException e) {
			// On SQL failure the method logs the clause and returns null, which makes
			// reportConfigQuotas skip reporting.
			log.error("查询最后一次配置采集指标失败: [{}]", where, e);
		}
		
		DBMgr.close(conn);
		return statistics;
		
	}
	
	

	public void clean() {
		if (!flag) 
			return;
		
		// The flag is reset before clearing, so later reports and clears do nothing until init
		// runs again.
		flag = false;
		clearAllEvents();
	}
	
	private void clearAllEvents() {
		Iterator<IfEvent> eventCauses = curEvents.keySet().iterator();
		while (eventCauses.hasNext()) {
			IfEvent eventCause = eventCauses.next();
			EventStep event    = curEvents.get(eventCause);
			try {
				WaitMonitor.clearEvent(event.NAME(), eventCause);
				
			} catch (Throwable t) {
				// A failed clear is printed and the loop goes on to the other causes; the map is
				// emptied afterwards either way.
				t.printStackTrace();
			}
		}
	
		curEvents.clear();
	}
	
	
}
