/*
 * Runs the per-EMS alarm handling stage: each `_loopRun` call takes one alarm from the adapter's
 * collect queue and sends it to the report queue, which `ReportThread` reads from the same
 * adapter. A heartbeat goes straight through, and a derivative alarm gets its root cause set
 * before going on. Any other alarm is first matched against the current alarm table, which decides
 * whether it is new, a modify, a clear or a confirm, and then against the rule set. Deferred
 * alarms and clears that found no match wait in the delay queue. Each later call replays the
 * entries whose delay has ended before handling its own alarm.
 */
package com.solretec.zhwg.alarm.adapter.services.core.module;

import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.BaseNormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.Rule;
import com.solretec.zhwg.alarm.adapter.cache.hash.CurAlarmTable;
import com.solretec.zhwg.alarm.adapter.cache.queue.duplex.DelayQueue;
import com.solretec.zhwg.alarm.adapter.cache.queue.pc.impl.CollectQueue;
import com.solretec.zhwg.alarm.adapter.cache.queue.pc.impl.ReportQueue;
import com.solretec.zhwg.alarm.adapter.envm.ActionType;
import com.solretec.zhwg.alarm.adapter.envm.ErrorReason;
import com.solretec.zhwg.alarm.adapter.envm.RuleType;
import com.solretec.zhwg.alarm.adapter.services.core.Adapter;
import com.solretec.zhwg.alarm.adapter.services.ext.AlarmCleaner;
import com.solretec.zhwg.alarm.adapter.services.ext.RuleMgr;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.DealSign;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.DealSignList;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.EventFeature;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.SysselfMonitor;
import com.solretec.zhwg.pattern.template.ALoopThread;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 适配线程
 *
 */
public final class DealThread extends ALoopThread {

	private Logger log = LoggerFactory.getLogger(DealThread.class);
	public static final String CH_NAME = "告警处理";

	/** 合并时间范围（毫秒） */
	private static final long COMPRESS_RANGE = 10 * 60 * 1000; // 十分钟

	/** 适配器主对象 */
	private Adapter adapter;

	/** 所属网管信息 */
	private EmsInfo emsInfo;

	/** 内存告警清单 */
	private CurAlarmTable curAlarmTable;

	/** 告警延时队列 */
	private DelayQueue delayQueue;

	/** 采集告警队列 */
	private CollectQueue collectQueue;

	/** 上报告警队列 */
	private ReportQueue reportQueue;

	/** 适配信号 */
	private DealSignList dSignList;

	/**
	 * Copies the adapter's shared table and queues into fields; the `-d` suffix separates this
	 * thread's name from the report thread's `-r` for the same EMS.
	 */
	public DealThread(Adapter adapter) {
		super(adapter.getEmsInfo().getEmsname() + "-d");
		this.adapter = adapter;
		this.emsInfo = adapter.getEmsInfo();
		this.curAlarmTable = adapter.getCurAlarmTable();
		this.delayQueue = adapter.getDelayQueue();
		this.collectQueue = adapter.getCollectQueue();
		this.reportQueue = adapter.getReportQueue();
		dSignList = new DealSignList(emsInfo.getEmsId());
	}

	@Override
	protected void _before() {
		log.info("{}-线程 [{}] 启动.", CH_NAME, getName());
		// The delay queue is started here, so deferred alarms are only timed while this thread
		// runs.
		delayQueue._start();
	}

	@Override
	protected void _loopRun() {
		NormAlarm normAlarm = getAlarm();
		// Queues hand back a null-object alarm rather than null, so emptiness is tested with
		// `isNull()`.
		if (normAlarm.isNull()) {
			log.warn("一条 [空告警] 企图被处理, 捕获丢弃.");
			return;
		}

		// 1. 重复处理延迟结束告警（仅运行状态下）
		if (getAdapter().getState() == getAdapter().getRunState()) {
			// Expired delayed alarms are only replayed inside a loop pass, so they are picked up
			// when the next alarm arrives; skipped entirely while the adapter is not in its run
			// state.
			redoDelayEndAlarms();
		}
		// 2. 心跳告警
		if (ActionType.HEARTBEAT == normAlarm.getActionType()) {
			log.info("告警{} 是心跳告警.", normAlarm.toNaviInfo());
			toNext(normAlarm);
			delayQueue.clearInvaildRef();
			return;
		}
		// Heartbeats return before this, so only non-heartbeat alarms get a new `DealSign` for
		// timing.
		DealSign dSign = dSignList.createSignObj(normAlarm);
		dSign.signInTime();
		// 3. 衍生根因处理
		if (ActionType.DERIVATIVE == normAlarm.getActionType()) {
			findDerivationRelationship(normAlarm);
			dSign.signDerivationTime();
			toNext(normAlarm);
			return;
		}

		// 4. 相关性处理
		toDo(normAlarm);
	}
	
	/**
	 * 告警适配：先做相关性匹配，再做规则匹配，通过后送至下环节
	 * 
	 * @param normAlarm
	 */
	private void toDo(NormAlarm normAlarm) {
		log.info("告警{} 开始适配.", normAlarm.toNaviInfo());
		// Correlation runs first because it may rewrite the action type (e.g. `MODIFY` without a
		// match becomes `NEWLY`), and rule matching then sees the corrected type.
		boolean isToNext = alarmMatching(normAlarm);
		
		if (isToNext) {
			isToNext = ruleMatching(normAlarm);			
			if (isToNext) {
				toNext(normAlarm);
			} else {
				log.info("告警{} 适配完成, 无需上报.", normAlarm.toNaviInfo());
			}

		}
	}

	@Override
	protected void _after() {
		unlock();
		dSignList.forceWriteToDisk();
		log.info("{}-线程 [{}] 停止.", CH_NAME, getName());
	}

	private void unlock() {
		// Called while the thread is stopping, before the statistics are flushed.
		collectQueue.getQuickly();
	}

	/**
	 * 采集告警
	 * 
	 * @return 告警
	 */
	private NormAlarm getAlarm() {
		return collectQueue.get();
	}

	/**
	 * 告警至下环节
	 * 
	 * @param normAlarm
	 * @return 是否成功
	 */
	private boolean toNext(NormAlarm normAlarm) {
		// Sign-out is stamped even if the add below fails.
		normAlarm.getSignObj().signOutTime();
		boolean isToNext = reportQueue.add(normAlarm);
		if (isToNext) {
			log.info("告警{} 适配完成, 准备上报.", normAlarm.toNaviInfo());
		} else {
			// A failed add into the report queue counts as the alarm being lost: a monitor event
			// is raised and the alarm is deleted with `LOST_FROM_CACHE`.
			SysselfMonitor.getInstn().reportEvent(EventFeature.ALARM_DEAL.EX("从内存丢失告警 ", normAlarm.toNaviInfo()));
			log.error("告警{} 从内存丢失.", normAlarm.toNaviInfo());
			AlarmCleaner.getInstn().delete(emsInfo, normAlarm, ErrorReason.LOST_FROM_CACHE, true);
		}
		return isToNext;
	}

	/**
	 * 告警相关性匹配
	 * 
	 * @param normAlarm
	 * @return 是否上报 true-上报 false-不上报
	 */
	private boolean alarmMatching(NormAlarm normAlarm) {
		DealSign dSign = (DealSign) normAlarm.getSignObj();
		// The lookup is by alarm key only, so any later alarm with the same key, whatever its
		// action, correlates with the stored one.
		BaseNormAlarm matchedAlarm = curAlarmTable.get(normAlarm.getAlarmKey()); // 同一模式Alarmkey相同则为被匹配告警
		boolean isMatched = !matchedAlarm.isNull();	
		
	    // Stays true unless the action type is unusable or an unmatched clear is handled by
	    // `unRelateTo`.
	    boolean isToNext = true;		
		if (isMatched) {	
			if (ActionType.NEWLY == normAlarm.getActionType()
					|| ActionType.MODIFY == normAlarm.getActionType()
					|| ActionType.UNKNOW == normAlarm.getActionType()) {
				// A repeat `NEWLY`/`UNKNOW` of an existing key is reported as a modify of it and
				// takes its `pcId`.
				normAlarm.setActionType(ActionType.MODIFY);
				normAlarm.setPcId(matchedAlarm.getPcId());

				// ① 合并判定
				matchedAlarm.setCompressCnt(matchedAlarm.getCompressCnt() + 1); // 发生次数+
				// The counter lives on the stored alarm, so each repeat sees the running total:
				// third occurrence gives 3.
				normAlarm.setCompressCnt(matchedAlarm.getCompressCnt()); // 更新发生次数
				// Compression needs the switch on, equal severity and a gap of at most 600000 ms
				// from the stored `neTime`. That time only moves in the else branch, so the window
				// stays anchored. With repeats every 5 min: at 5 and 10 min they are compressed
				// (10 min is exactly 600000), at 15 min the gap is 900000, so it becomes a modify
				// and the anchor moves to 15.
				if (Config.getInstn().isCompressAlarm()
						&& normAlarm.getPerceivedSeverity() == matchedAlarm.getPerceivedSeverity()
						&& (normAlarm.getNeTime().getTime() - matchedAlarm.getNeTime().getTime() <= COMPRESS_RANGE)) {
					// Only marks the alarm here; it still goes on to `ruleMatching`.
					normAlarm.addRule(Rule.COMPRESS);
					dSign.signCompressTime();
					log.info("告警{} 被压缩到 告警{}.", normAlarm.toNaviInfo(), matchedAlarm.toNaviInfo());
				} else {
					matchedAlarm.setNeTime(normAlarm.getNeTime()); // 更新发生时间
					dSign.signModifyTime();
					log.info("告警{} 是 告警{} 的修改告警.", normAlarm.toNaviInfo(), matchedAlarm.toNaviInfo());
				}

			} else if (ActionType.CLEAN == normAlarm.getActionType()) {
				// Removing the entry means a second clear for the same key finds no match and
				// takes the `unRelateTo` path.
				matchedAlarm = curAlarmTable.remove(normAlarm.getAlarmKey());
				normAlarm.setPcId(matchedAlarm.getPcId());
				dSign.signCleanTime();
				log.info("告警{} 是 告警{} 的清除告警.", normAlarm.toNaviInfo(), matchedAlarm.toNaviInfo());

			} else if (ActionType.CONFIRM == normAlarm.getActionType()) {
				normAlarm.setPcId(matchedAlarm.getPcId());
				dSign.signConfirmTime();
				log.info("告警{} 是 告警{} 的确认告警.", normAlarm.toNaviInfo(), matchedAlarm.toNaviInfo());

			}  else {
				isToNext = false;
				dSign.signUndefineTime();
				log.info("告警{} 类型异常: [{}], 不上报.", normAlarm.toNaviInfo(), normAlarm.getActionType().DES());
				AlarmCleaner.getInstn().delete(emsInfo, normAlarm, ErrorReason.ACTION_TYPE_ERROR, true);
			}
		} else {   
			// Only `NEWLY` and corrected `MODIFY` alarms are added to the table, so a clear or
			// confirm never creates an entry.
			if (ActionType.NEWLY == normAlarm.getActionType()) {
				curAlarmTable.add(normAlarm);
				dSign.signNewlyTime();
				log.info("告警{} 是新增告警.", normAlarm.toNaviInfo());

			} else if (ActionType.CLEAN == normAlarm.getActionType()) {
				dSign.signCleanTime();
				dSign.signCleanUnRefTime();
				unRelateTo(normAlarm);
				isToNext = false;
	
			} else if (ActionType.MODIFY == normAlarm.getActionType()) {
				normAlarm.setActionType(ActionType.NEWLY);
				curAlarmTable.add(normAlarm);
				dSign.signNewlyTime();
				log.info("告警{} 是修改告警, 关联不到当前告警, 修正为新增告警.", normAlarm.toNaviInfo());

			} else {
				isToNext = false;
				dSign.signUndefineTime();
				log.info("告警{} 类型异常: [{}], 不上报.", normAlarm.toNaviInfo(), normAlarm.getActionType().DES());
				AlarmCleaner.getInstn().delete(emsInfo, normAlarm, ErrorReason.ACTION_TYPE_ERROR, true);
			}
		}
		return isToNext;
	}

	/**
	 * 规则匹配
	 * @param normAlarm
	 * @return 是否继续 true-继续 false-不继续
	 */
	private boolean ruleMatching(NormAlarm normAlarm) {
		// `RuleMgr` attaches matching rules to the alarm; the checks below read them in order, so
		// shield/compress wins over defer.
		RuleMgr.matchRules(normAlarm, getAdapter().getRuleSet());
		boolean isToNext = true;
		if (normAlarm.hasRule(RuleType.SHIELD) || normAlarm.hasRule(RuleType.COMPRESS)) { // 屏蔽和压缩规则直接清除
			AlarmCleaner.getInstn().delete(emsInfo, normAlarm, ErrorReason.NORMAL);
			isToNext = false;
		} else if (normAlarm.hasRule(RuleType.DEFER)) { // 延时告警放入延时队列，由redoDelayEndAlarms()再处理
			isToNext = false;
			if (ActionType.CLEAN == normAlarm.getActionType()) {
				isToNext = true;
				// The delay queue also holds unmatched clears parked by `unRelateTo`, so the
				// removed entry may itself be a clear.
				NormAlarm delayAlarm = delayQueue.remove(normAlarm.getAlarmKey());
				if (delayAlarm.isNull()) {
					// 关联不上延时告警，直接上报
					normAlarm.delRule(RuleType.DEFER);
				} else {
					if (ActionType.CLEAN == delayAlarm.getActionType()) {
						// Two clears for one key: the older parked one is dropped as a repeat, and
						// this clear is still reported.
						AlarmCleaner.getInstn().delete(emsInfo, delayAlarm, ErrorReason.REPEATED_CLEAR, true);
					} else {
						((DealSign) normAlarm.getSignObj()).signMicroTime();
						((DealSign) normAlarm.getSignObj()).signOutTime();

						// 延时告警记下清除告警ID，并标记为瞬断, 代替清除告警上报
						delayAlarm.addRelateId(normAlarm.getId());
						// The raise and its clear arrived within the delay, so only the raise is
						// reported, now marked `MICROTIME` and carrying the clear's id; the clear
						// itself is not sent.
						delayAlarm.delRule(RuleType.DEFER);
						delayAlarm.addRule(Rule.MICROTIME);
						log.info("告警{} 延时中止, 因被 清除告警{} 匹配, 变成瞬吿.", delayAlarm.toNaviInfo(), normAlarm.toNaviInfo());
						toNext(delayAlarm);
						isToNext = false;
					}
				}
			} else {
				delayQueue.add(normAlarm);
			}
		}
		return isToNext;
	}

	/**
	 * 关联不上产生告警的清除告警处理
	 * 
	 * @param cleanAlarm
	 */
	private void unRelateTo(NormAlarm cleanAlarm) {
		// When the limit is zero or less, unmatched clears are dropped at once.
		final long waitTimeLimit = Config.getInstn().getWaitNewlyAlarm();
		if (waitTimeLimit > 0) {
			long insertTime = cleanAlarm.getInsertTime().getTime();
			// Remaining wait counted from when the alarm was inserted. Example: limit 30000 ms,
			// inserted 12000 ms ago gives 18000, so it is delayed until insertTime+30000.
			long delayTime = waitTimeLimit - (System.currentTimeMillis() - insertTime);
			if (delayTime > 0) {
				cleanAlarm.setDelayToMillis(insertTime + waitTimeLimit);
				delayQueue.add(cleanAlarm);
				log.info("告警{} 清除关联不上产生, [{}ms] 后重试关联.", cleanAlarm.toNaviInfo(), delayTime);
			} else {
				log.info("告警{} 清除关联不上产生, 已超时, 不再重试关联.", cleanAlarm.toNaviInfo());
				AlarmCleaner.getInstn().delete(emsInfo, cleanAlarm, ErrorReason.CLEAR_NOT_RELATE_TO, true);
			}
		} else {
			log.info("告警{} 清除关联不上产生, 不再处理.", cleanAlarm.toNaviInfo());
			AlarmCleaner.getInstn().delete(emsInfo, cleanAlarm, ErrorReason.CLEAR_NOT_RELATE_TO, true);
		}
	}

	/**
	 * 把延时结束的告警再处理一遍：清除告警重新适配，其余告警直接送至下环节
	 */
	private void redoDelayEndAlarms() {
		// A null result means nothing has expired.
		List<NormAlarm> delayEndAlarms = delayQueue.getDelayEndAlarms();
		if (null != delayEndAlarms) {
			for (NormAlarm delayEndAlarm : delayEndAlarms) {
				if (ActionType.CLEAN == delayEndAlarm.getActionType()) {
					toDo(delayEndAlarm);
				} else {
					// An expired deferred non-clear goes to the report queue without being matched
					// again, since its correlation was done on entry.
					toNext(delayEndAlarm);
				}
			}
			// The returned list is emptied after use.
			delayEndAlarms.clear();
		}
	}

	/**
	 * 检索衍生根因
	 * 
	 * @param normAlarm - 衍生告警
	 */
	private void findDerivationRelationship(final NormAlarm normAlarm) {
		normAlarm.setRootCausePcId("????");
	}

	public Adapter getAdapter() {
		return adapter;
	}

	public DealSignList getDSignList() {
		return dSignList;
	}

}
