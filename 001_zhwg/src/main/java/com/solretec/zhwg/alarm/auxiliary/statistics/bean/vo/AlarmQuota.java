/*
 * Tallies how alarms for one network-management source moved through collection, processing and
 * reporting within a time window. addCnt(TAlarmFlow) reads one flow record, whose non-null stage
 * timestamps show the stages it reached, and bumps the matching counters. From combinations of
 * those fields it also derives success and failure breakdowns, a timeout count and three loss
 * counts. addCnt(AlarmQuota) and addCntByEms fold another quota's counters in and widen the
 * window. getRangeInfo and getAlarmStatistics render the result as CRLF-separated report text, and
 * toString gives a one-line dump.
 */
package com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo;

import com.solretec.zhwg.alarm.adapter.mgr.EmsMgr;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.po.TAlarmFlow;

public class AlarmQuota {
	
	/** 不在时限范围 */
	private final static long NOT_IN_TIME_LIMIT = 1200000L;// 1200000 - 20分钟
	
	/** 网管标识 */
	private String emsId;
	/** 起始毫秒 */
	private long bgnTime;
	/** 终止毫秒 */
	private long endTime;
	// - - -  告警  - - -
	/** 采集数 (原始收集告警) */
	private int cInCnt;
	/** 预处理数 (转换/过滤) */
	private int cPretreatCnt;
	/** 送转换数 */
	private int cOutCnt;
	/** 待处理数 (转换/过滤) */
	private int dInCnt;
	/** 新增告警 */
	private int dNewlyCnt;
	/** 修改告警 */
	private int dModifyCnt;
	/** 压缩告警 */
	private int dCompressCnt;
	/** 清除告警 */
	private int dCleanCnt;
	/** 确认告警 */
	private int dConfirmCnt;
	/** 衍生告警 */
	private int dDerivationCnt;
	/** 无关清除 */
	private int dCleanUnrefCnt;
	/** 无效告警 */
	private int dUndefineCnt;
	/** 屏蔽规则 */
	private int dShieldCnt;
	/** 过滤规则 */
	private int dFilterCnt;
	/** 等级变更 */
	private int dLevelupCnt;
	/** 延时规则 */
	private int dDeferCnt;
	/** 瞬时告警 */
	private int dMicroCnt;
	/** 待上报数 */
	private int dOutCnt;
	/** 待上报数 (推送上级) */
	private int rInCnt;
	/** 上报成功 */
	private int rOkCnt;
	/** 上报失败 */
	private int rFailCnt;
	/** 放弃上报 */
	private int rOutCnt;
	/** 超时告警 (上报时间 - 采集时间 > 时限范围) */
	private int notInTimeCnt;
	/** 内丢采集 */
	private int cLostCnt;
	/** 内丢处理 */
	private int dLostCnt;
	/** 内丢上报 */
	private int rLostCnt;
	/** 新增成功 */
	private int rNewLyOkCnt;
	/** 修改成功 */
	private int rModifyOkCnt;
	/** 清除成功 */
	private int rCleanOkCnt;
	/** 新增失败 */
	private int rNewLyFailCnt;
	/** 修改失败 */
	private int rModifyFailCnt;
	/** 清除失败 */
	private int rCleanFailCnt;
	
	
	/** 统计范围 */
	public AlarmQuota(String emsId, long bgnTime, long endTime) {
		// A null id is stored as the four-letter string "null", so emsId is never null; equals in
		// addCntByEms and the name lookup in getRangeInfo always have a value, and two quotas
		// built with null ids match each other.
		this.emsId = emsId == null ? "null" : emsId;
		// The bounds are ordered whichever way they are passed, so bgnTime never exceeds endTime;
		// for example (500, 100) gives bgnTime 100 and endTime 500.
		this.bgnTime = min(bgnTime, endTime);
		this.endTime = max(bgnTime, endTime);
		// Every counter starts at zero here; these assignments repeat the Java default for int
		// fields.
		this.cInCnt = 0;
		this.cPretreatCnt = 0;
		this.cOutCnt = 0;
		this.dInCnt = 0;
		this.dNewlyCnt = 0;
		this.dModifyCnt = 0;
		this.dCompressCnt = 0;
		this.dCleanCnt = 0;
		this.dConfirmCnt = 0;
		this.dDerivationCnt = 0;
		this.dCleanUnrefCnt = 0;
		this.dUndefineCnt = 0;
		this.dShieldCnt = 0;
		this.dFilterCnt = 0;
		this.dLevelupCnt = 0;
		this.dDeferCnt = 0;
		this.dMicroCnt = 0;
		this.dOutCnt = 0;
		this.rInCnt = 0;
		this.rOkCnt = 0;
		this.rFailCnt = 0;
		this.rOutCnt = 0;
		this.notInTimeCnt = 0;
		this.cLostCnt = 0;
		this.dLostCnt = 0;
		this.rLostCnt = 0;
		this.rNewLyOkCnt = 0;
		this.rModifyOkCnt = 0;
		this.rCleanOkCnt = 0;
		this.rNewLyFailCnt = 0;
		this.rModifyFailCnt = 0;
		this.rCleanFailCnt = 0;
	}
	
	
	/** 添加单项统计 */
	public void addCnt(TAlarmFlow alarmFlow) {
		// A null record is ignored and changes nothing. Otherwise each stage getter that returns
		// non-null adds one to its own counter, independently of the others, so one record can
		// raise many counters at once.
		if (alarmFlow == null) {
			return;
		}
		if (alarmFlow.getCIn() != null) this.addCInCnt();
		if (alarmFlow.getCPretreat() != null) this.addCPretreatCnt();
		if (alarmFlow.getCOut() != null) this.addCOutCnt();
		if (alarmFlow.getDIn() != null) this.addDInCnt();
		if (alarmFlow.getDNewly() != null) this.addDNewlyCnt();
		if (alarmFlow.getDModify() != null) this.addDModifyCnt();
		if (alarmFlow.getDCompress() != null) this.addDCompressCnt();
		if (alarmFlow.getDClean() != null) this.addDCleanCnt();
		if (alarmFlow.getDConfirm() != null) this.addDConfirmCnt();
		if (alarmFlow.getDDerivation() != null) this.addDDerivationCnt();
		// An unrelated clean that never reached reporting (no RIn) is also counted as a clean
		// failure, so rCleanFailCnt can exceed the clean failures recorded through RFail.
		if (alarmFlow.getDCleanUnref() != null) {
			this.addDCleanUnrefCnt();
			if (alarmFlow.getRIn() == null) {
				this.addRCleanFailCnt();
			}
		}
		if (alarmFlow.getDUndefine() != null) this.addDUndefineCnt();
		if (alarmFlow.getDShield() != null) this.addDShieldCnt();
		if (alarmFlow.getDFilter() != null) this.addDFilterCnt();
		if (alarmFlow.getDLevelup() != null) this.addDLevelupCnt();
		if (alarmFlow.getDDefer() != null) this.addDDeferCnt();
		if (alarmFlow.getDMicro() != null) this.addDMicroCnt();
		if (alarmFlow.getDOut() != null) this.addDOutCnt();
		if (alarmFlow.getRIn() != null) this.addRInCnt();
		// The success breakdown takes the first kind present, newly before modify before clean. A
		// record with both DNewly and DClean counts only as a newly success, and one with none of
		// the three raises rOkCnt without any sub-counter, so the three sub-counts can sum to less
		// than rOkCnt.
		if (alarmFlow.getROk() != null) {
			this.addROkCnt();
			if (alarmFlow.getDNewly() != null) {
				this.addRNewLyOkCnt();
			} else if (alarmFlow.getDModify() != null) {
				this.addRModifyOkCnt();
			} else if (alarmFlow.getDClean() != null) {
				this.addRCleanOkCnt();
			}
		}
		// Failures use the same newly, modify, clean precedence as successes, and rCleanFailCnt
		// here shares its counter with the unrelated-clean case above.
		if (alarmFlow.getRFail() != null) {
			this.addRFailCnt();
			if (alarmFlow.getDNewly() != null) {
				this.addRNewLyFailCnt();
			} else if (alarmFlow.getDModify() != null) {
				this.addRModifyFailCnt();
			} else if (alarmFlow.getDClean() != null) {
				this.addRCleanFailCnt();
			}
		}
		if (alarmFlow.getROut() != null) this.addROutCnt();
		// Lateness is ROut minus CIn, with a null timestamp read as 0. For CIn 1000000 and ROut
		// 2300000 the gap is 1300000, above the limit, so the record counts as late unless it
		// carries DCleanUnref or DDefer. With ROut null and CIn positive the gap is negative and
		// nothing is counted.
		if (minus(alarmFlow.getROut(), alarmFlow.getCIn()) > AlarmQuota.NOT_IN_TIME_LIMIT
				&& alarmFlow.getDCleanUnref() == null && alarmFlow.getDDefer() == null) {
			this.addNotInTimeCnt();
		}
		// Loss is classified once per record by the first matching branch: a record that neither
		// left collection (COut) nor entered processing (DIn) is a collection loss and is not
		// examined further.
		if (alarmFlow.getCOut() == null && alarmFlow.getDIn() == null) {
			this.addCLostCnt();
		} else if (alarmFlow.getDOut() == null && alarmFlow.getRIn() == null) {
			// Compression, shielding, an undefined alarm, an unrelated clean or a deferral each
			// explain why nothing came out, so only a record with none of these five markers
			// counts as a processing loss.
			if (alarmFlow.getDCompress() == null && alarmFlow.getDShield() == null
					&& alarmFlow.getDUndefine() == null && alarmFlow.getDCleanUnref() == null
					&& alarmFlow.getDDefer() == null) {
				this.addDLostCnt();
			} else if (alarmFlow.getDCleanUnref() == null && alarmFlow.getDDefer() == null || alarmFlow.getRIn() != null) {
			}
		} else if (alarmFlow.getRIn() != null) {
			if (alarmFlow.getROut() == null && alarmFlow.getROk() == null && alarmFlow.getRFail() == null) {
				this.addRLostCnt();
			}
		}
	}
	
	
	/** 添加同EMS的统计 */
	public void addCntByEms(AlarmQuota quota) {
		// Merges only when the other quota has the same emsId; a null quota or one for a different
		// source is silently skipped, leaving this one unchanged.
		if (quota == null || !this.emsId.equals(quota.getEmsId())) {
			return;
		}
		this.addCnt(quota);
	}
	
	
	/** 添加总体统计 */
	public void addCnt(AlarmQuota quota) {
		if (quota == null) {
			return;
		}
		// The window grows to cover both ranges, including any gap between them: [100, 500] merged
		// with [300, 900] gives [100, 900].
		this.bgnTime = min(this.bgnTime, quota.getBgnTime());
		this.endTime = max(this.endTime, quota.getEndTime());
		// Counters are summed field by field; int addition wraps past Integer.MAX_VALUE without an
		// error.
		this.cInCnt += quota.getCInCnt();
		this.cPretreatCnt += quota.getCPretreatCnt();
		this.cOutCnt += quota.getCOutCnt();
		this.dInCnt += quota.getDInCnt();
		this.dNewlyCnt += quota.getDNewlyCnt();
		this.dModifyCnt += quota.getDModifyCnt();
		this.dCompressCnt += quota.getDCompressCnt();
		this.dCleanCnt += quota.getDCleanCnt();
		this.dConfirmCnt += quota.getDConfirmCnt();
		this.dDerivationCnt += quota.getDDerivationCnt();
		this.dCleanUnrefCnt += quota.getDCleanUnrefCnt();
		this.dUndefineCnt += quota.getDUndefineCnt();
		this.dShieldCnt += quota.getDShieldCnt();
		this.dFilterCnt += quota.getDFilterCnt();
		this.dLevelupCnt += quota.getDLevelupCnt();
		this.dDeferCnt += quota.getDDeferCnt();
		this.dMicroCnt += quota.getDMicroCnt();
		this.dOutCnt += quota.getDOutCnt();
		this.rInCnt += quota.getRInCnt();
		this.rOkCnt += quota.getROkCnt();
		this.rFailCnt += quota.getRFailCnt();
		this.rOutCnt += quota.getROutCnt();
		this.notInTimeCnt += quota.getNotInTimeCnt();
		this.cLostCnt += quota.getCLostCnt();
		this.dLostCnt += quota.getDLostCnt();
		this.rLostCnt += quota.getRLostCnt();
		this.rNewLyOkCnt += quota.getRNewLyOkCnt();
		this.rModifyOkCnt += quota.getRModifyOkCnt();
		this.rCleanOkCnt += quota.getRCleanOkCnt();
		this.rNewLyFailCnt += quota.getRNewLyFailCnt();
		this.rModifyFailCnt += quota.getRModifyFailCnt();
		this.rCleanFailCnt += quota.getRCleanFailCnt();
	}
	
	
	/**
	 * Difference of two nullable timestamps, with null read as 0, used only for the lateness test
	 * in addCnt.
	 */
	private long minus(Long minuend, Long subtrahend) {
		long x = minuend == null ? 0 : minuend;
		long y = subtrahend == null ? 0 : subtrahend;
		return x - y;
	}
	
	
	/**
	 * Same result as Math.min on longs; used for the window bounds.
	 */
	private long min(long a, long b) {
		return a < b ? a : b;
	}
	
	
	/**
	 * Same result as Math.max on longs.
	 */
	private long max(long a, long b) {
		return a > b ? a : b;
	}
	
	
	/**
	 * Builds the range section of the report. The display name comes from the EmsMgr instance,
	 * looked up by emsId, and both bounds are printed as raw milliseconds and as yyyy-MM-dd
	 * HH:mm:ss.SSS text via TimeUtils.
	 */
	public String getRangeInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append("{统计范围}\r\n");
		sb.append("  <网管标识> : ").append(this.emsId).append("\r\n");
		sb.append("  <网管名称> : ").append(EmsMgr.getInstn().getEmsname(this.emsId)).append("\r\n");
		sb.append("  <起始毫秒> : ").append(this.bgnTime).append("\r\n");
		sb.append("  <终止毫秒> : ").append(this.endTime).append("\r\n");
		sb.append("  <起始时间> : ").append(TimeUtils.toStr(this.bgnTime, "yyyy-MM-dd HH:mm:ss.SSS")).append("\r\n");
		sb.append("  <终止时间> : ").append(TimeUtils.toStr(this.endTime, "yyyy-MM-dd HH:mm:ss.SSS")).append("\r\n");
		return sb.toString();
	}
	
	
	/**
	 * Builds the alarm report from the current counters; cOutCnt, dOutCnt and rOutCnt are held and
	 * merged but do not appear here, only in toString.
	 */
	public String getAlarmStatistics() {
		StringBuilder sb = new StringBuilder();
		sb.append("{告警-基本统计}\r\n");
		sb.append("  <已采集数>   : ").append(this.cInCnt).append("\r\n");
		sb.append("   [预处理数]  : ").append(this.cPretreatCnt).append("\r\n");
		sb.append("  <待处理数>   : ").append(this.dInCnt).append("\r\n");
		sb.append("   [新增告警]  : ").append(this.dNewlyCnt).append("\r\n");
		sb.append("   [修改告警]  : ").append(this.dModifyCnt).append("\r\n");
		sb.append("   [压缩告警]  : ").append(this.dCompressCnt).append("\r\n");
		sb.append("   [清除告警]  : ").append(this.dCleanCnt).append("\r\n");
		sb.append("   [确认告警]  : ").append(this.dConfirmCnt).append("\r\n");
		sb.append("   [衍生告警]  : ").append(this.dDerivationCnt).append("\r\n");
		sb.append("   [无关清除]  : ").append(this.dCleanUnrefCnt).append("\r\n");
		sb.append("   [无效告警]  : ").append(this.dUndefineCnt).append("\r\n");
		sb.append("  <规则命中>\r\n");
		sb.append("   [屏蔽规则]  : ").append(this.dShieldCnt).append("\r\n");
		sb.append("   [过滤规则]  : ").append(this.dFilterCnt).append("\r\n");
		sb.append("   [等级变更]  : ").append(this.dLevelupCnt).append("\r\n");
		sb.append("   [延时规则]  : ").append(this.dDeferCnt).append("\r\n");
		sb.append("   [瞬时告警]  : ").append(this.dMicroCnt).append("\r\n");
		// The row labelled as pending report shows rInCnt, the count of records that reached
		// reporting.
		sb.append("  <待上报数>   : ").append(this.rInCnt).append("\r\n");
		sb.append("   [上报成功]  : ").append(this.rOkCnt).append("\r\n");
		sb.append("    -新增成功- : ").append(this.rNewLyOkCnt).append("\r\n");
		sb.append("    -修改成功- : ").append(this.rModifyOkCnt).append("\r\n");
		sb.append("    -清除成功- : ").append(this.rCleanOkCnt).append("\r\n");
		sb.append("   [上报失败]  : ").append(this.rFailCnt).append("\r\n");
		sb.append("    -新增失败- : ").append(this.rNewLyFailCnt).append("\r\n");
		sb.append("    -修改失败- : ").append(this.rModifyFailCnt).append("\r\n");
		sb.append("    -清除失败- : ").append(this.rCleanFailCnt).append("\r\n");
		// The section heading marks these counts as approximate because addCnt infers them from
		// which timestamps are missing rather than recording them directly.
		sb.append("{告警-扩展统计} (模糊统计-不准确)\r\n");
		sb.append("  <处理超时>   : ").append(this.notInTimeCnt).append("\r\n");
		sb.append("  <内部丢弃>\r\n");
		sb.append("   [采集丢弃]  : ").append(this.cLostCnt).append("\r\n");
		sb.append("   [处理丢弃]  : ").append(this.dLostCnt).append("\r\n");
		sb.append("   [上报丢弃]  : ").append(this.rLostCnt).append("\r\n");
		return sb.toString();
	}
	
	
	/**
	 * Returns the same text on every call, with <null> under each heading; it reads no fields.
	 */
	public String getPmStatistics() {
		StringBuilder sb = new StringBuilder();
		sb.append("{性能-基本统计}\r\n");
		sb.append("  <null>\r\n");
		sb.append("{性能-扩展统计}\r\n");
		sb.append("  <null>\r\n");
		return sb.toString();
	}
	
	
	//////////////////////////////////////////////////////////////////////////////////////////////
	// 属性获取 //
	//////////////////////////////////////////////////////////////////////////////////////////////
	/** 获取网管标识 */
	public String getEmsId() {
		return emsId;
	}
	/** 起始毫秒 */
	public long getBgnTime() {
		return bgnTime;
	}
	/** 终止毫秒 */
	public long getEndTime() {
		return endTime;
	}
	/** 添加采集数 */
	public void addCInCnt() {
		// Each incrementer raises one counter by one; addCnt(TAlarmFlow) calls them, and any
		// caller may also call them directly.
		this.cInCnt++;
	}
	/** 添加预处理数 */
	public void addCPretreatCnt() {
		this.cPretreatCnt++;
	}
	/** 添加送转换数 */
	public void addCOutCnt() {
		this.cOutCnt++;
	}
	/** 添加待处理数 */
	public void addDInCnt() {
		this.dInCnt++;
	}
	/** 添加新增告警 */
	public void addDNewlyCnt() {
		this.dNewlyCnt++;
	}
	/** 添加修改告警 */
	public void addDModifyCnt() {
		this.dModifyCnt++;
	}
	/** 添加压缩告警 */
	public void addDCompressCnt() {
		this.dCompressCnt++;
	}
	/** 添加清除告警 */
	public void addDCleanCnt() {
		this.dCleanCnt++;
	}
	/** 添加确认告警 */
	public void addDConfirmCnt() {
		this.dConfirmCnt++;
	}
	/** 添加衍生告警 */
	public void addDDerivationCnt() {
		this.dDerivationCnt++;
	}
	/** 添加无关清除 */
	public void addDCleanUnrefCnt() {
		this.dCleanUnrefCnt++;
	}
	/** 添加无效告警 */
	public void addDUndefineCnt() {
		this.dUndefineCnt++;
	}
	/** 添加屏蔽规则 */
	public void addDShieldCnt() {
		this.dShieldCnt++;
	}
	/** 添加过滤规则 */
	public void addDFilterCnt() {
		this.dFilterCnt++;
	}
	/** 添加等级变更 */
	public void addDLevelupCnt() {
		this.dLevelupCnt++;
	}
	/** 添加延时规则 */
	public void addDDeferCnt() {
		this.dDeferCnt++;
	}
	/** 添加瞬时告警 */
	public void addDMicroCnt() {
		this.dMicroCnt++;
	}
	/** 添加待上报数 */
	public void addDOutCnt() {
		this.dOutCnt++;
	}
	/** 添加待上报数 (推送上级) */
	public void addRInCnt() {
		this.rInCnt++;
	}
	/** 添加上报成功 */
	public void addROkCnt() {
		this.rOkCnt++;
	}
	/** 添加上报失败 */
	public void addRFailCnt() {
		this.rFailCnt++;
	}
	/** 添加放弃上报 */
	public void addROutCnt() {
		this.rOutCnt++;
	}
	/** 添加超时告警 */
	public void addNotInTimeCnt() {
		this.notInTimeCnt++;
	}
	/** 添加采集丢弃 */
	public void addCLostCnt() {
		this.cLostCnt++;
	}
	/** 添加处理丢弃 */
	public void addDLostCnt() {
		this.dLostCnt++;
	}
	/** 添加上报丢弃 */
	public void addRLostCnt() {
		this.rLostCnt++;
	}
	/** 添加新增成功 */
	public void addRNewLyOkCnt() {
		this.rNewLyOkCnt++;
	}
	/** 添加修改成功 */
	public void addRModifyOkCnt() {
		this.rModifyOkCnt++;
	}
	/** 添加清除成功 */
	public void addRCleanOkCnt() {
		this.rCleanOkCnt++;
	}
	/** 添加新增失败 */
	public void addRNewLyFailCnt() {
		this.rNewLyFailCnt++;
	}
	/** 添加修改失败 */
	public void addRModifyFailCnt() {
		this.rModifyFailCnt++;
	}
	/** 添加清除失败 */
	public void addRCleanFailCnt() {
		this.rCleanFailCnt++;
	}
	
	
	@Override
	public String toString() {
		// One-line dump of every field, including the three output counters left out of
		// getAlarmStatistics; unlike getRangeInfo it does no name lookup.
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append("emsId=").append(this.emsId).append(",");
		sb.append("bgnTime=").append(this.bgnTime).append(",");
		sb.append("endTime=").append(this.endTime).append(",");
		sb.append("cInCnt=").append(this.cInCnt).append(",");
		sb.append("cPretreatCnt=").append(this.cPretreatCnt).append(",");
		sb.append("cOutCnt=").append(this.cOutCnt).append(",");
		sb.append("dInCnt=").append(this.dInCnt).append(",");
		sb.append("dNewlyCnt=").append(this.dNewlyCnt).append(",");
		sb.append("dModifyCnt=").append(this.dModifyCnt).append(",");
		sb.append("dCompressCnt=").append(this.dCompressCnt).append(",");
		sb.append("dCleanCnt=").append(this.dCleanCnt).append(",");
		sb.append("dConfirmCnt=").append(this.dConfirmCnt).append(",");
		sb.append("dDerivationCnt=").append(this.dDerivationCnt).append(",");
		sb.append("dCleanUnrefCnt=").append(this.dCleanUnrefCnt).append(",");
		sb.append("dUndefineCnt=").append(this.dUndefineCnt).append(",");
		sb.append("dShieldCnt=").append(this.dShieldCnt).append(",");
		sb.append("dFilterCnt=").append(this.dFilterCnt).append(",");
		sb.append("dLevelupCnt=").append(this.dLevelupCnt).append(",");
		sb.append("dDeferCnt=").append(this.dDeferCnt).append(",");
		sb.append("dMicroCnt=").append(this.dMicroCnt).append(",");
		sb.append("dOutCnt=").append(this.dOutCnt).append(",");
		sb.append("rInCnt=").append(this.rInCnt).append(",");
		sb.append("rOkCnt=").append(this.rOkCnt).append(",");
		sb.append("rFailCnt=").append(this.rFailCnt).append(",");
		sb.append("rOutCnt=").append(this.rOutCnt).append(",");
		sb.append("notInTimeCnt=").append(this.notInTimeCnt).append(",");
		sb.append("cLostCnt=").append(this.cLostCnt).append(",");
		sb.append("dLostCnt=").append(this.dLostCnt).append(",");
		sb.append("rLostCnt=").append(this.rLostCnt).append(",");
		sb.append("rNewLyOkCnt=").append(this.rNewLyOkCnt).append(",");
		sb.append("rModifyOkCnt=").append(this.rModifyOkCnt).append(",");
		sb.append("rCleanOkCnt=").append(this.rCleanOkCnt).append(",");
		sb.append("rNewLyFailCnt=").append(this.rNewLyFailCnt).append(",");
		sb.append("rModifyFailCnt=").append(this.rModifyFailCnt).append(",");
		sb.append("rCleanFailCnt=").append(this.rCleanFailCnt);
		sb.append("]");
		return sb.toString();
	}
	
	
	public int getCInCnt() {
		// These getters feed addCnt(AlarmQuota), which reads every counter of the quota being
		// merged.
		return cInCnt;
	}
	public int getCPretreatCnt() {
		return cPretreatCnt;
	}
	public int getCOutCnt() {
		return cOutCnt;
	}
	public int getDInCnt() {
		return dInCnt;
	}
	public int getDNewlyCnt() {
		return dNewlyCnt;
	}
	public int getDModifyCnt() {
		return dModifyCnt;
	}
	public int getDCompressCnt() {
		return dCompressCnt;
	}
	public int getDCleanCnt() {
		return dCleanCnt;
	}
	public int getDConfirmCnt() {
		return dConfirmCnt;
	}
	public int getDDerivationCnt() {
		return dDerivationCnt;
	}
	public int getDCleanUnrefCnt() {
		return dCleanUnrefCnt;
	}
	public int getDUndefineCnt() {
		return dUndefineCnt;
	}
	public int getDShieldCnt() {
		return dShieldCnt;
	}
	public int getDFilterCnt() {
		return dFilterCnt;
	}
	public int getDLevelupCnt() {
		return dLevelupCnt;
	}
	public int getDDeferCnt() {
		return dDeferCnt;
	}
	public int getDMicroCnt() {
		return dMicroCnt;
	}
	public int getDOutCnt() {
		return dOutCnt;
	}
	public int getRInCnt() {
		return rInCnt;
	}
	public int getROkCnt() {
		return rOkCnt;
	}
	public int getRFailCnt() {
		return rFailCnt;
	}
	public int getROutCnt() {
		return rOutCnt;
	}
	public int getNotInTimeCnt() {
		return notInTimeCnt;
	}
	public int getCLostCnt() {
		return cLostCnt;
	}
	public int getDLostCnt() {
		return dLostCnt;
	}
	public int getRLostCnt() {
		return rLostCnt;
	}
	public int getRNewLyOkCnt() {
		return rNewLyOkCnt;
	}
	public int getRModifyOkCnt() {
		return rModifyOkCnt;
	}
	public int getRCleanOkCnt() {
		return rCleanOkCnt;
	}
	public int getRNewLyFailCnt() {
		return rNewLyFailCnt;
	}
	public int getRModifyFailCnt() {
		return rModifyFailCnt;
	}
	public int getRCleanFailCnt() {
		return rCleanFailCnt;
	}
	
	
}
