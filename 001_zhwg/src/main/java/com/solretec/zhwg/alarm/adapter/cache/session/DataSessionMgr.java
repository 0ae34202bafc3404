/*
 * Static factory that returns a new stateless DataSession on every call and passes close on to it.
 */
package com.solretec.zhwg.alarm.adapter.cache.session;

public class DataSessionMgr {

	private DataSessionMgr() {
	}
	
	public static DataSession getSession() {
		return new DataSession();
	}
	
	public static void close(DataSession dataSession) {
		dataSession.close();
	}
}
