/*
 * Gives the alarm adapter a database-backed session: it keeps one DBInfo and four table DAOs built
 * from the table names in it, and passes itself to the static DBIO helpers for every alarm and
 * lookup operation. It never holds a connection of its own. Each database step borrows one through
 * getConn or getConnNeverOT, and those calls go to DBSessionMgr, which counts the connection.
 * Reading alarms follows a fixed order: adapt the raw rows, fetch them as TAlarmEvent, then
 * convert each one to a NormAlarm.
 */
package com.solretec.zhwg.alarm.adapter.cache.session;

import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.bean.po.TAlarmEvent;
import com.solretec.zhwg.alarm.adapter.bean.po.dao.TAlarmEventDao;
import com.solretec.zhwg.alarm.adapter.bean.po.dao.TAlarmEventErrorDao;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.BaseNormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.DBInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.ForeCmd;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.NE;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.Rule;
import com.solretec.zhwg.alarm.adapter.interfaze.IResult;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;
import com.solretec.zhwg.alarm.adapter.io.DBIO;
import com.solretec.zhwg.alarm.adapter.utils.ConvertUtils;

import java.sql.Connection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DBSession implements ISession {
	// 配置信息
	private DBInfo dbInfo;
	
	// 数据表封装
	private TAlarmEventDao realAlarmDao;
	private TAlarmEventErrorDao errRealAlarmDao;
	private TAlarmEventDao syncAlarmDao;
	private TAlarmEventErrorDao errSyncAlarmDao;

	/**
	 * dbInfo must not be null, because the four table names are read from it right away. Each DAO
	 * is bound to exactly one table: a real-time table and a sync table, each with an error-table
	 * counterpart.
	 */
	public DBSession(DBInfo dbInfo) {
		this.dbInfo = dbInfo;
		
		this.realAlarmDao = new TAlarmEventDao(dbInfo.getRealTableName());
		this.errRealAlarmDao = new TAlarmEventErrorDao(dbInfo.getErrRealTableName());
		this.syncAlarmDao = new TAlarmEventDao(dbInfo.getSyncTableName());
		this.errSyncAlarmDao = new TAlarmEventErrorDao(dbInfo.getErrSyncTableName());
	}

	/**************************************** Basic commands ****************************************/

	@Override
	public int getSessionType() {
		return SESSION_DB;
	}
	
	/**
	 * Always returns false and opens nothing, because connections are borrowed per operation
	 * through getConn instead.
	 */
	@Override
	@Deprecated
	public boolean conn() {
		// 不再使用
		return false;
	}

	@Override
	@Deprecated
	public boolean close() {
		// 不再使用
		return false;
	}
	
	/**
	 * Each non-null connection returned here is counted as a request by DBSessionMgr. Hand it back
	 * through close(Connection) so that the release count stays in step.
	 */
	public Connection getConn() {
		return DBSessionMgr.getConn(dbInfo);
	}
	
	/**
	 * Counted the same way as getConn. Any difference in how the connection is obtained lies in
	 * DBUtils.
	 */
	public Connection getConnNeverOT() {
		return DBSessionMgr.getConnNeverOT(dbInfo);
	}
	
	public void close(Connection conn) {
		DBSessionMgr.close(conn);
	}
	
	public DBInfo getDBInfo() {
		return this.dbInfo;
	}
	
	public boolean isUseRealSP() {
		return this.dbInfo.isUseRealSP();
	}
	
	public String getRealSPName() {
		return this.dbInfo.getRealSPName();
	}
	
	public boolean isUseSyncSP() {
		return this.dbInfo.isUseSyncSP();
	}
	
	public String getSyncSPName() {
		return this.dbInfo.getSyncSPName();
	}
	
	public TAlarmEventDao getRealAlarmDao() {
		return this.realAlarmDao;
	}
	
	public TAlarmEventErrorDao getErrRealAlarmDao() {
		return this.errRealAlarmDao;
	}
	
	public TAlarmEventDao getSyncAlarmDao() {
		return this.syncAlarmDao;
	}
	
	public TAlarmEventErrorDao getErrSyncAlarmDao() {
		return this.errSyncAlarmDao;
	}
	
	/**************************************** Alarm commands ****************************************/
	
	@Override
	public boolean isResetAlarmId(long lastId) {
		// Asks DBIO whether the source table was truncated relative to lastId, the last alarm id
		// already read.
		return DBIO.isTruncate(this, lastId);
	}
	
	@Override
	public List<NormAlarm> getRealAlarms(long startId, int limit) {
		List<NormAlarm> normAlarms = new LinkedList<NormAlarm>();
		// A limit of zero or below falls back to the configured load limit. For example, 0 or -5
		// becomes Config's getLoadAlarmLimit(), while 200 stays 200.
		limit = limit <= 0 ? Config.getInstn().getLoadAlarmLimit() : limit;

		// step1: 适配告警数据
		DBIO.adapteRealAlarms(this, limit);
		
		// step2: 获取告警数据
		List<TAlarmEvent> alarmEvents = DBIO.getRealAlarms(this, startId, limit);
		
		// step3: 转换
		Iterator<TAlarmEvent> its = alarmEvents.iterator();
		// Each event is removed from the source list as soon as it is converted, so the list
		// shrinks while the result grows. Converted alarms keep the order in which DBIO returned
		// them.
		while(its.hasNext()) {
			normAlarms.add(ConvertUtils.toNormAlarm(its.next()));
			its.remove();
		}
		alarmEvents.clear();

		return normAlarms;
	}

	@Override
	public List<NormAlarm> getSyncAlarms(EmsInfo emsInfo, String vendorObjName) {
		// Returns null when the clear or adapt step fails. Returns an empty list when both succeed
		// but no rows are found. Callers can therefore tell a failure apart from having no alarms.
		// The emsInfo argument is not used.
		List<NormAlarm> emsAlarms = null;
		
		// step1: 清理缓存
		boolean isOk = DBIO.clearSyncAlarms(this);
		// The steps are strictly ordered: adapting runs only after the sync cache was cleared, and
		// fetching runs only after adapting succeeded.
		if(isOk) {
			
			// step2: 适配告警数据
			isOk = DBIO.adapteSyncAlarms(this, vendorObjName);
			if(isOk) {
				
				// setp3: 获取告警数据
				emsAlarms = new LinkedList<NormAlarm>();
				List<TAlarmEvent> alarmEvents = DBIO.getSyncAlarms(this);
				
				// setp4: 转换
				Iterator<TAlarmEvent> its = alarmEvents.iterator();
				while(its.hasNext()) {
					emsAlarms.add(ConvertUtils.toNormAlarm(its.next()));
					its.remove();
				}
				alarmEvents.clear();
			}
		}
		
		return emsAlarms;
	}

	@Override
	public IResult reportAlarm(NormAlarm normAlarm) {
		return DBIO.reportAlarm(this);
	}
	
	@Override
	public boolean deleteAlarm(NormAlarm normAlarm, boolean isBackup) {
		// The EMS-sync flag is read from the alarm itself, whereas the id-based overload below
		// takes it from the caller.
		return DBIO.deleteAlarm(this, normAlarm, isBackup, normAlarm.isEmsSync());
	}
	
	@Override
	public boolean deleteAlarm(long alarmId, boolean isEmsSync) {
		return DBIO.deleteAlarm(this, alarmId, isEmsSync);
	}
	
	/**************************************** Other commands ****************************************/
	
	@Override
	public long getPcId(int cacheNum) {
		return DBIO.getPcId(this, cacheNum);
	}

	@Override
	public Set<Rule> getRules(EmsInfo emsInfo) {
		return null;
	}

	@Override
	public Map<String, NE> getNeMap(EmsInfo emsInfo) {
		// The lookup is keyed only on the EMS name. getCurAlarms additionally passes the device
		// type.
		return DBIO.getNeMap(this, emsInfo.getEmsname());
	}

	@Override
	public Map<String, String> getDomains(EmsInfo emsInfo) {
		return DBIO.getDomains(this, emsInfo.getEmsname());
	}

	@Override
	public List<BaseNormAlarm> getCurAlarms(EmsInfo emsInfo) {
		return DBIO.getCurAlarms(this, emsInfo.getEmsname(), emsInfo.getDevtype());
	}

	@Override
	public List<String> getManualCleanAlarmKeys(EmsInfo emsInfo) {
		return DBIO.getManualCleanAlarmKeys(this, emsInfo.getEmsname());
	}

	@Override
	public int renewErrAlarms(EmsInfo emsInfo) {
		// Works on this session's tables through DBIO; emsInfo is not consulted.
		return DBIO.renewErrAlarms(this);
	}

	@Override
	public List<ForeCmd> getForeCmds(EmsInfo emsInfo, List<String> cmdNames) {
		return DBIO.getForeCmds(this, emsInfo.getEmsname(), cmdNames);
	}

	@Override
	public boolean updateForeCmdStatus(ForeCmd foreCmd) {
		return DBIO.updateForeCmdStatus(this, foreCmd);
	}

}
