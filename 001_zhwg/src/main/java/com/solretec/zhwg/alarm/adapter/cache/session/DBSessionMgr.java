/*
 * Keeps a process-wide singleton that caches one DBSession per DBInfo id. It also offers static
 * connection helpers that count every non-null connection handed out and every non-null connection
 * closed, which makes unreturned connections visible.
 */
package com.solretec.zhwg.alarm.adapter.cache.session;

import com.solretec.zhwg.alarm.adapter.bean.vo.info.DBInfo;
import com.solretec.zhwg.alarm.adapter.utils.DBUtils;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

public final class DBSessionMgr {
	// 保存对应id的dbsession
	private Map<String, DBSession> dbSessions = new HashMap<String, DBSession>();
	
	/**
	 * The gap between requestCnt and releaseCnt is the number of connections still out. For
	 * example, 5 successful gets and 3 closes leave 2 outstanding.
	 */
	private static volatile int requestCnt = 0;
	private static volatile int releaseCnt = 0;
	private static volatile DBSessionMgr instance;
	
	private DBSessionMgr() {
	}
	
	public static DBSessionMgr getInstn() {
		// Double-checked locking: the volatile instance field ensures a thread that skips the lock
		// still sees a fully constructed manager.
		if (instance == null) {          
			synchronized (DBSessionMgr.class) {
				if (instance == null) {
					instance = new DBSessionMgr();
				}
			}
		}
		return instance;
	}
	
	private DBSession createSession(DBInfo dbInfo) {
		DBSession dbSession = null;
		if(dbInfo != null) {
			dbSession = new DBSession(dbInfo);
		}
		
		return dbSession;
	}
	
	// 获取数据库session
	public DBSession getSession(DBInfo dbInfo) {
		DBSession dbSession = null;
		
		// Locking on the map makes lookup and insert one step, so concurrent callers with the same
		// id share a single session instead of each creating one.
		synchronized (dbSessions) {
			dbSession = dbSessions.get(dbInfo.getId());
			if(dbSession == null) {
				dbSession = createSession(dbInfo);
				dbSessions.put(dbInfo.getId() , dbSession);
			}
		}
		
		return dbSession;
	}
	
	@Deprecated
	public void close(DBSession dbSession) {
		dbSession.close();
	}
	
	// 获取数据库连接
	public static Connection getConn(DBInfo dbInfo) {
		Connection conn = null;

		conn = DBUtils.getConn(dbInfo);
		// The increment happens under the class lock because volatile alone does not make +=
		// atomic. A null connection is not counted.
		synchronized (DBSessionMgr.class) { requestCnt += conn == null ? 0 : 1; }

		return conn;
	}
	
	public static Connection getConnNeverOT(DBInfo dbInfo) {
		Connection conn = null;

		conn = DBUtils.getConnNeverOT(dbInfo);
		synchronized (DBSessionMgr.class) { requestCnt += conn == null ? 0 : 1; }

		return conn;
	}
	
	public static void close(Connection conn) {
		// The release is counted before the connection is closed, and a null argument adds
		// nothing.
		synchronized (DBSessionMgr.class) { releaseCnt += conn == null ? 0 : 1; }
		DBUtils.close(conn);
	}
	
	public static int getRequestCnt() {
		return requestCnt;
	}
	
	public static int getReleaseCnt() {
		return releaseCnt;
	}
}
