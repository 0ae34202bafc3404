/*
 * Deletes alarms from external storage through a long-lived session for the given EMS, using one
 * shared instance created on first use. The two-argument-reason delete decides from the error
 * reason whether the row is moved to a backup table, then hands off to the full delete. Both
 * delete paths log the outcome. An alarm or id that is not positive is reported as deleted without
 * any storage call.
 */
package com.solretec.zhwg.alarm.adapter.services.ext;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.envm.ErrorReason;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;
import com.solretec.zhwg.alarm.adapter.mgr.SessionFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 外存 告警 清理者
public class AlarmCleaner {

	private Logger log = LoggerFactory.getLogger(AlarmCleaner.class);
	
	/**
	 * Must stay volatile so the double-checked locking in getInstn never hands another thread a
	 * half-built instance.
	 */
	private volatile static AlarmCleaner instance = null;
	
	private AlarmCleaner() {
		
	}

	/**
	 * Locks only while the instance is still null; the second null check inside the lock stops two
	 * racing threads from each creating one.
	 */
	public static AlarmCleaner getInstn() {
		if(instance==null) {
			synchronized (AlarmCleaner.class) {
				if(instance==null) {
					instance = new AlarmCleaner();
				}
			}
		}
		return instance;
	}
	
	//
	// 根据错误原因 自动判断是否需要备份表
	//
	public boolean delete(EmsInfo emsInfo, NormAlarm normAlarm, ErrorReason errorReason) {
		// NORMAL deletes without backup; any other reason, including null, backs up.
		boolean isBackup = errorReason!=ErrorReason.NORMAL;
		return delete(emsInfo, normAlarm, errorReason, isBackup);
	}
	
	//
	// 从外存 根据 NormAlarm 删除告警
	//
	public boolean delete(EmsInfo emsInfo, NormAlarm normAlarm, ErrorReason errorReason, boolean isBackup) {
		// Sign-out time is stamped before the id check, so alarms that are never deleted from
		// storage still get it.
		normAlarm.getSignObj().signOutTime();
		
		boolean isDelete = false;
		if(normAlarm.getId()>0) {
			// The reason is set on the alarm before deleteAlarm receives it.
			normAlarm.setErrorReason(errorReason);
			ISession session = SessionFactory.getLongInSession(emsInfo);
			isDelete = session.deleteAlarm(normAlarm, isBackup);
			
			log.info("从外存 删除 {}告警{} {}{}. ", 
					normAlarm.isEmsSync() ? "同步" : "实时",
					normAlarm.toNaviInfo(), isDelete ? "成功" : "失败", isBackup ? "(已迁备份表)" : "");
			// Related ids are logged with the same success flag as the main delete, since only one
			// deleteAlarm call is made.
			if(!normAlarm.getRelateIds().isEmpty()) {
				log.info("从外存 连带删除 关联告警: ids={} {}.", 
						normAlarm.getRelateIds().toString(), isDelete ? "成功" : "失败");
			}
		}
		else {
			// A non-positive id skips storage and still reports success.
			isDelete = true;
		}
		return isDelete;
	}
	
	//
	// 从外存 根据 id 删除告警
	//
	public boolean deleteById(EmsInfo emsInfo, int alarmId, boolean isEmsSync) {
		boolean isDelete = false;
		if(alarmId>0) {
			ISession session = SessionFactory.getLongInSession(emsInfo);
			isDelete = session.deleteAlarm(alarmId, isEmsSync);
			log.info("从外存 删除 {}告警[id={}] {}. ", 
					isEmsSync ? "同步" : "实时", alarmId, isDelete ? "成功" : "失败");
		}
		else {
			// As in delete, an id of zero or below counts as done without a session call.
			isDelete = true;
		}
		return isDelete;
	}
}
