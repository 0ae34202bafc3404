/*
 * Holds one shared null-object instance for each alarm type and each connection-info type. Callers
 * can hand these out in place of a Java null, as EmsMgr.getEmsInfo does for an unknown EMS name.
 * The instances are created together with the singleton and never replaced.
 */
package com.solretec.zhwg.alarm.adapter.mgr;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.BaseNormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.SocketAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.nvll.NullBaseNormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.nvll.NullNormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.nvll.NullSocketAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.DBInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.FileInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.SocketInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.nvll.NullDBInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.nvll.NullEmsInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.nvll.NullFileInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.nvll.NullSocketInfo;

public final class NullObjsMgr {

	private BaseNormAlarm nullBaseNormAlarm = new NullBaseNormAlarm();
	private NormAlarm nullNormAlarm = new NullNormAlarm();
	private SocketAlarm nullSocketAlarm = new NullSocketAlarm();
	
	/**
	 * The info null objects are built with empty names and, for the socket info, port 0. These are
	 * the only instances this manager ever returns.
	 */
	private EmsInfo nullEmsInfo = new NullEmsInfo("");
	private DBInfo nullDBInfo = new NullDBInfo("");
	private SocketInfo nullSocketInfo = new NullSocketInfo("", "", 0);
	private FileInfo nullFileInfo = new NullFileInfo("");
	
	private volatile static NullObjsMgr instance = null;
	
	
	private NullObjsMgr() { }
	
	/**
	 * Double-checked locking on the volatile instance. Each getter returns the same object on
	 * every call.
	 */
	public static NullObjsMgr getInstn() {
		if (instance == null) {
			synchronized (NullObjsMgr.class) {
				if (instance == null) {
					instance = new NullObjsMgr();
				}
			}
		}
		return instance;
	}
	
	
	public BaseNormAlarm getNullBaseNormAlarm() {
		return nullBaseNormAlarm;
	}
	
	public NormAlarm getNullNormAlarm() {
		return nullNormAlarm;
	}
	
	public SocketAlarm getNullSocketAlarm() {
		return nullSocketAlarm;
	}
	
	
	public EmsInfo getNullEmsInfo() {
		return nullEmsInfo;
	}
	
	public DBInfo getNullDBInfo() {
		return nullDBInfo;
	}
	
	public SocketInfo getNullSocketInfo() {
		return nullSocketInfo;
	}
	
	public FileInfo getNullFileInfo() {
		return nullFileInfo;
	}
}
