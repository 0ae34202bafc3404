/*
 * Picks a session implementation from the connection settings of an EmsInfo, opens it with conn
 * and returns it. Input sessions try DB first, then socket, then file. Output and alarm sessions
 * try socket first, then DB, then file. When none of these settings is set, every method falls
 * back to DataSessionMgr. The long and short variants differ only in the socket case: long
 * sessions come from the SocketSessionMgr instance, short ones from its static getShortSession.
 * close is the matching null-tolerant release.
 */
package com.solretec.zhwg.alarm.adapter.mgr;

import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.cache.session.DBSessionMgr;
import com.solretec.zhwg.alarm.adapter.cache.session.DataSessionMgr;
import com.solretec.zhwg.alarm.adapter.cache.session.FileSessionMgr;
import com.solretec.zhwg.alarm.adapter.cache.session.SocketSessionMgr;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;

/**
 * 会话工厂
 */
public  class SessionFactory {
    
    private SessionFactory() { }
    
    
    
	/**
	 * 获取长期会话-输入
	 * 
	 * @param emsInfo
	 * @return
	 */
	public static ISession getLongInSession(EmsInfo emsInfo) {
		ISession session = null;
		// Each settings getter is expected to return an object whose isNull() reports absence. The
		// first one that is not null wins, so an EMS with both DB and socket input settings gets a
		// DB session.
		if (!emsInfo.getInDBInfo().isNull()) {
		    session = DBSessionMgr.getInstn().getSession(emsInfo.getInDBInfo());
		} else if (!emsInfo.getInSocketInfo().isNull()) {
		    session = SocketSessionMgr.getInstn().getLongSession(emsInfo.getInSocketInfo());
		} else if (!emsInfo.getInFileInfo().isNull()) {
			session = FileSessionMgr.getSession(emsInfo.getInFileInfo());
		} else {
			session = DataSessionMgr.getSession();
		}
		// Whichever manager supplied the session, it is connected here before it is returned.
		if (session != null) {
			session.conn();
		}
		return session;
	}
	
	/**
	 * 获取短期会话-输入
	 * 
	 * @param emsInfo
	 * @return
	 */
	public static ISession getShortInSession(EmsInfo emsInfo) {
		ISession session = null;
		if (!emsInfo.getInDBInfo().isNull()) {
		    session = DBSessionMgr.getInstn().getSession(emsInfo.getInDBInfo());
		} else if (!emsInfo.getInSocketInfo().isNull()) {
		    // Short input sessions come from the static SocketSessionMgr.getShortSession, not from
		    // the shared manager instance that getLongInSession uses.
		    session = SocketSessionMgr.getShortSession(emsInfo.getInSocketInfo());
		} else if (!emsInfo.getInFileInfo().isNull()) {
			session = FileSessionMgr.getSession(emsInfo.getInFileInfo());
		} else {
			session = DataSessionMgr.getSession();
		}
		if (session != null) {
			session.conn();
		}
		return session;
	}
	
	/**
	 * 获取长期会话-输出
	 * 
	 * @param emsInfo
	 * @return
	 */
	public static ISession getLongOutSession(EmsInfo emsInfo) {
		ISession session = null;
		// Output order puts socket ahead of DB, the reverse of the input methods. An EMS with both
		// output settings gets a socket session.
		if (!emsInfo.getOutSocketInfo().isNull()) {
		    session = SocketSessionMgr.getInstn().getLongSession(emsInfo.getOutSocketInfo());
		} else if (!emsInfo.getOutDBInfo().isNull()) {
		    session = DBSessionMgr.getInstn().getSession(emsInfo.getOutDBInfo());
		} else if (!emsInfo.getOutFileInfo().isNull()) {
			session = FileSessionMgr.getSession(emsInfo.getOutFileInfo());
		} else {
			session = DataSessionMgr.getSession();
		}
		if (session != null) {
			session.conn();
		}
		return session;
	}
	
	/**
	 * 获取短期会话-输出
	 * 
	 * @param emsInfo
	 * @return
	 */
	public static ISession getShortOutSession(EmsInfo emsInfo) {
		ISession session = null;
		if (!emsInfo.getOutSocketInfo().isNull()) {
		    session = SocketSessionMgr.getShortSession(emsInfo.getOutSocketInfo());
		} else if (!emsInfo.getOutDBInfo().isNull()) {
		    session = DBSessionMgr.getInstn().getSession(emsInfo.getOutDBInfo());
		} else if (!emsInfo.getOutFileInfo().isNull()) {
			session = FileSessionMgr.getSession(emsInfo.getOutFileInfo());
		} else {
			session = DataSessionMgr.getSession();
		}
		if (session != null) {
			session.conn();
		}
		return session;
	}
	
	/**
	 * 获取告警会话-输出
	 * 
	 * @param emsInfo
	 * @return
	 */
	public static ISession getAlarmSession(EmsInfo emsInfo) {
		ISession session = null;
		if (!emsInfo.getOutSocketInfo().isNull()) {
		    // Same selection order as the other output methods. Only the socket case differs,
		    // using the manager's alarm session.
		    session = SocketSessionMgr.getInstn().getAlarmSession(emsInfo.getOutSocketInfo());
		} else if (!emsInfo.getOutDBInfo().isNull()) {
		    session = DBSessionMgr.getInstn().getSession(emsInfo.getOutDBInfo());
		} else if (!emsInfo.getOutFileInfo().isNull()) {
			session = FileSessionMgr.getSession(emsInfo.getOutFileInfo());
		} else {
			session = DataSessionMgr.getSession();
		}
		if (session != null) {
			session.conn();
		}
		return session;
	}
	
	/**
	 * 关闭会话
	 * 
	 * @param session
	 */
	public static void close(ISession session) {
		// A null session is ignored, so this can be called with whatever the getters above
		// returned.
		if (session != null) {			
			session.close();
		}
	}

}
