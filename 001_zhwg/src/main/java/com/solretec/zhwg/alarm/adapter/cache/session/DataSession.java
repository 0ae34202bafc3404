/*
 * Implements a session of type SESSION_DATA in which every operation does nothing. Boolean methods
 * return false, numeric ones return 0, and methods that return collections or an IResult return
 * null. Because the class holds no state, any instance behaves the same as any other.
 */
package com.solretec.zhwg.alarm.adapter.cache.session;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.BaseNormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.ForeCmd;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.NE;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.Rule;
import com.solretec.zhwg.alarm.adapter.interfaze.IResult;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataSession implements ISession {

	/**
	 * There are no fields to set up, so DataSessionMgr can create a new instance on every request.
	 */
	public DataSession() {
		
	}
	
	@Override
	public int getSessionType() {
		return SESSION_DATA;
	}

	@Override
	public boolean conn() {
		return false;
	}

	@Override
	public boolean close() {
		return false;
	}

	@Override
	public boolean isResetAlarmId(long lastId) {
		return false;
	}

	/**
	 * Returns null rather than an empty list, so callers must check for null before iterating.
	 * DBSession, by contrast, always returns a list here.
	 */
	@Override
	public List<NormAlarm> getRealAlarms(long startId, int limit) {
		return null;
	}

	@Override
	public List<NormAlarm> getSyncAlarms(EmsInfo emsInfo, String vendorObjName) {
		return null;
	}

	/**
	 * The IResult is null, so any caller that reads the result must check it before dereferencing.
	 */
	@Override
	public IResult reportAlarm(NormAlarm normAlarm) {
		return null;
	}

	@Override
	public boolean deleteAlarm(NormAlarm normAlarm, boolean isBackup) {
		return false;
	}

	@Override
	public boolean deleteAlarm(long alarmId, boolean isEmsSync) {
		return false;
	}

	/**
	 * Any caller that treats the returned pc id as real receives 0.
	 */
	@Override
	public long getPcId(int cacheNum) {
		return 0;
	}

	@Override
	public Set<Rule> getRules(EmsInfo emsInfo) {
		return null;
	}

	@Override
	public Map<String, NE> getNeMap(EmsInfo emsInfo) {
		return null;
	}

	@Override
	public Map<String, String> getDomains(EmsInfo emsInfo) {
		return null;
	}

	@Override
	public List<BaseNormAlarm> getCurAlarms(EmsInfo emsInfo) {
		return null;
	}

	@Override
	public List<String> getManualCleanAlarmKeys(EmsInfo emsInfo) {
		return null;
	}

	@Override
	public int renewErrAlarms(EmsInfo emsInfo) {
		return 0;
	}

	@Override
	public List<ForeCmd> getForeCmds(EmsInfo emsInfo, List<String> cmdNames) {
		return null;
	}

	@Override
	public boolean updateForeCmdStatus(ForeCmd foreCmd) {
		return false;
	}

}
