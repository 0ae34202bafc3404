/*
 * Keeps two lookups built once from Config's EMS list: EMS id to EMS name, and EMS name to
 * EmsInfo. The singleton is only published after that load, and getters hand out copies of the
 * values.
 */
package com.solretec.zhwg.alarm.adapter.mgr;

import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EmsMgr {

	private Map<String, String> emsnames = new HashMap<String, String>();
	private Map<String, EmsInfo> emsInfos = new HashMap<String, EmsInfo>();

	private volatile static EmsMgr instance = null;
	
	private EmsMgr() { }
	
	public static EmsMgr getInstn() {
		if (instance == null) {
			synchronized (EmsMgr.class) {
				if (instance == null) {
					// init runs before the instance is assigned, so other threads never see a
					// manager with half-filled maps.
					EmsMgr mgr = new EmsMgr();
					mgr.init();
					instance = mgr;
				}
			}
		}
		return instance;
	}

	
	private void init() {
		List<EmsInfo> emsInfoList = Config.getInstn().getEmsInfos();
		for (EmsInfo emsInfo : emsInfoList) {
			emsnames.put(emsInfo.getEmsId(), emsInfo.getEmsname());
			// With duplicate names, the later EmsInfo in the config list replaces the earlier one.
			emsInfos.put(emsInfo.getEmsname(), emsInfo);
		}
	}
	

	public String getEmsname(String emsId) {
		String emsname = emsnames.get(emsId);
		// An unknown id yields the four-letter string "null", not a Java null, so callers can log
		// or concatenate it directly.
		return (emsname == null) ? "null" : emsname;
	}
	
	
	public EmsInfo getEmsInfo(String emsname) {
		EmsInfo emsInfo = emsInfos.get(emsname);
		return (emsInfo == null) ? NullObjsMgr.getInstn().getNullEmsInfo() : emsInfo;
	}
	

	public List<String> getAllEmsnames() {
		return new LinkedList<String>(emsnames.values());
	}
	
	
	public List<EmsInfo> getAllEmsInfos() {
		return new LinkedList<EmsInfo>(emsInfos.values());
	}
	
	
	public Iterator<String> nameIterator() {
		return new LinkedList<String>(emsnames.values()).iterator();
	}
	
	public Iterator<EmsInfo> infoIterator() {
		return new LinkedList<EmsInfo>(emsInfos.values()).iterator();
	}
	
	public int size() {
		return emsInfos.size();
	}
	
}
