/*
 * Keeps an in-memory two-way mapping between EMS names and their ids, loaded from table T_MT_EMS
 * through DBMgr. reflashEmsIds() finds the highest task_id and reloads from it, and the int
 * overload rebuilds both maps together. Every lookup and reload synchronizes on one shared lock,
 * so readers never see one map rebuilt without the other. Lookups return -1 or "" instead of
 * failing when nothing matches.
 */
package com.solretec.zhwg.ws.collect.conf.mointor;

import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect._utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Ems管理器
 */
public class EmsMgr {
	
	private static Logger emslog = LogsMgr.EMS_LOG;
	
	/**
	 * Guards both maps; every read and the reload synchronize on this one object.
	 */
	private byte[] lock = new byte[1];
	//(emsName, emsId)
	private Map<String, String> emsMap = new HashMap<String, String>();
	//(emsId, emsName)
	private Map<String, String> emsIdMap = new HashMap<String, String>();
	
	/**
	 * Volatile so the double-checked test in getInstn never hands another thread a partly built
	 * instance.
	 */
	private static volatile EmsMgr instance;
	
	private EmsMgr() {
	}
	
	public static EmsMgr getInstn() {
		if (instance == null) {
			synchronized (EmsMgr.class) {
				if (instance == null) {
					instance = new EmsMgr();
				}
			}
		}
		return instance;
	}
	
	@Deprecated
	public List<String> getAllEmsNames(int taskId) {
		List<String> emsNames = new LinkedList<String>();
		String sql = "select name from T_MT_EMS where task_id = " + taskId;
		List<Map<String, String>> rsts = DBMgr.queryKvs(sql);
		if (rsts != null) {
			// Strips a fixed four-character prefix (the length of "~MD=") from every name, whereas
			// reflashEmsIds cuts at the first '='.
			int keyLen = "~MD=".length();
			for (Map<String, String> rst : rsts) {
				emsNames.add(rst.get("name").substring(keyLen));
			}
		}
		return emsNames;
	}
	
	public List<String> getAllEmsNames() {
		List<String> emsNames = new LinkedList<String>();
		synchronized (lock) {
			// Copies the keys while holding the lock, so the caller gets a snapshot it can use
			// after the lock is released.
			Iterator<String> emsNameIts = this.emsMap.keySet().iterator();
			while (emsNameIts.hasNext()) {
				emsNames.add(emsNameIts.next());
			}
		}
		return emsNames;
	}
	
	public List<Integer> getAllEmsIds() {
		List<Integer> emsIds = new LinkedList<Integer>();
		synchronized (lock) {
			Iterator<String> emsIdIts = this.emsMap.values().iterator();
			while (emsIdIts.hasNext()) {
				String emsId = emsIdIts.next();
				try {
					// Ids that do not parse are logged and skipped, so this list can be shorter
					// than getAllEmsNames().
					emsIds.add(Integer.parseInt(emsId));
				} catch (NumberFormatException e) {
					emslog.error("非法的ems_id: {}.", emsId, e);
				}
			}
		}
		return emsIds;
	}
	
	public int getEmsId(String emsName) {
		// Stays -1 when the name is unknown or its stored id is not numeric.
		int emsId = -1;
		synchronized (lock) {
			String sEmsId = this.emsMap.get(emsName);
			if (sEmsId != null) {
				try {
					emsId = Integer.parseInt(sEmsId);
				} catch (NumberFormatException e) {
					emslog.error("非法的ems_id: {}.", sEmsId, e);
				}
			}
		}
		return emsId;
	}
	
	public String getEmsName(int emsId) {
		String emsName = "";
		// Ids of 0 or below are never looked up and yield "".
		if (emsId > 0) {
			synchronized (lock) {
				emsName = this.emsIdMap.get(String.valueOf(emsId));
				emsName = (emsName == null ? "" : emsName);
			}
		}
		return emsName;
	}
	
	public void reflashEmsIds() {
		// Loads the rows of the highest task_id only. A failed query (-1, e.g. the database is
		// unreachable) keeps the old maps.
		int maxTaskId = DBMgr.queryNum("select max(task_id) from T_MT_EMS");
		if (maxTaskId >= 0) {
			reflashEmsIds(maxTaskId);
		}
	}
	
	public void reflashEmsIds(int taskId) {
		emslog.info("[Ems管理器] 开始刷新EmsId到内存...", taskId);
		// The query runs outside the lock; a null result (failed query) leaves both maps as they
		// were.
		List<Map<String, String>> emss = DBMgr.queryKvs("select id as emsId, name as emsName from T_MT_EMS" 
							+ " where task_id = " + taskId);
		synchronized (lock) {
			if (emss != null) {
				this.emsMap.clear();
				this.emsIdMap.clear();
				for (Map<String, String> ems : emss) {
					String emsName = ems.get("emsName");
					//去掉名称中'='及其之前的前缀
					emsName = emsName.substring(emsName.indexOf('=') + 1);
					String emsId = ems.get("emsId");
					
					// Rows with an empty name or id are skipped. If two rows share a name, the
					// later row wins in emsMap, but emsIdMap keeps both ids.
					if (!StringUtils.isEmpty(emsName) && !StringUtils.isEmpty(emsId)) {
						emsMap.put(emsName, emsId);
						emsIdMap.put(emsId, emsName);
					}
				}
			}
		}
		emslog.info("[Ems管理器] 刷新EmsId到内存完成.");
	}

}
