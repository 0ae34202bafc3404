/*
 * Pools socket sessions by SocketInfo id in two maps, alarm and long, creating each on first
 * request and reusing it afterwards, while short sessions are created fresh and only counted. The
 * lazily built singleton owns both maps, and each map is locked on itself while read or filled.
 * Static counters record short sessions opened and releases reported by callers.
 */
package com.solretec.zhwg.alarm.adapter.cache.session;

import com.solretec.zhwg.alarm.adapter.bean.vo.info.SocketInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 应用端Socket连接池
 */
public final class SocketSessionMgr {
	private Map<String, SocketSession> alarmSessions = new HashMap<String, SocketSession>();
	private Map<String, SocketSession> longSessions = new HashMap<String, SocketSession>();
	
	private static volatile int shortLinkCnt = 0;
	private static volatile int linkReleaseCnt = 0;
	
	private SocketSessionMgr() {

	}
	private static volatile SocketSessionMgr instance = null;
	/**
	 * The volatile instance field lets the unlocked first null check see a fully built object.
	 */
	public static SocketSessionMgr getInstn() {
		if (instance == null) {
			synchronized(SocketSessionMgr.class) {
				if (instance == null) {
					instance = new SocketSessionMgr();
				}
			}
		}
		return instance;
	}

	/**
	 * A session whose conn fails is closed but still returned, so only a null socketInfo yields
	 * null.
	 */
	private static SocketSession createSession(SocketInfo socketInfo) {
		SocketSession socketSession = null;

		if (socketInfo != null) {
			socketSession = new SocketSession(socketInfo);
			if (false == socketSession.conn()) {
				socketSession.close();
			}
		}

		return socketSession;
	}

	public SocketSession getAlarmSession(SocketInfo socketInfo) {
		SocketSession socketSession = null;

		synchronized(alarmSessions) {
			// socketInfo must be non-null, since getId runs first; creating under the lock makes
			// concurrent callers for one id share a single session.
			socketSession = alarmSessions.get(socketInfo.getId());
			if (socketSession == null) {
				socketSession = createSession(socketInfo);
				// Whatever createSession returns is cached, including a session closed after a
				// failed connect, until clean runs.
				alarmSessions.put(socketInfo.getId(), socketSession);
			}
		}

		return socketSession;
	}

	public SocketSession getLongSession(SocketInfo socketInfo) {
		SocketSession socketSession = null;

		synchronized(longSessions) {
			socketSession = longSessions.get(socketInfo.getId());
			if (socketSession == null) {
				socketSession = createSession(socketInfo);
				longSessions.put(socketInfo.getId(), socketSession);
			}
		}

		return socketSession;
	}
	
	public static SocketSession getShortSession(SocketInfo socketInfo) {
		SocketSession socketSession = createSession(socketInfo);
		synchronized(SocketSessionMgr.class) {
			// Counts every non-null socketInfo, whether or not the connection succeeded.
			shortLinkCnt += socketSession == null ? 0 : 1;
		}
		
		return socketSession;
	}
	
	public int getAlarmLinkCnt() {
		return alarmSessions.size();
	}
	
	public int getLongLinkCnt() {
		return longSessions.size();
	}
	public static int getShortLinkCnt() {
		return shortLinkCnt;
	}
	public static void addLinkReleaseCnt() {
		synchronized(SocketSessionMgr.class) {
			linkReleaseCnt++;
		}
	}
	public static int getLinkReleaseCnt() {
		return linkReleaseCnt;
	}
	/**
	 * Each map is swept under its own lock, so no session can be added between closing and
	 * clearing.
	 */
	public void clean() {
		Iterator<SocketSession> it;

		synchronized(longSessions) {
			it = longSessions.values().iterator();
			while (it.hasNext()) {
				SocketSession session = it.next();
				session.close();
			}
			longSessions.clear();
		}

		synchronized(alarmSessions) {
			it = alarmSessions.values().iterator();
			while (it.hasNext()) {
				SocketSession session = it.next();
				session.close();
			}
			alarmSessions.clear();
		}
	}
}
