/*
 * Runs the per-EMS alarm reporting stage. Each `_loopRun` call takes one alarm from the adapter's
 * report queue, which `DealThread` fills, and sends it through the EMS session. Failed sends are
 * retried with a sleep between attempts until they succeed, fail for good or pass the configured
 * limit. Every alarm that reaches the send step is handed to `AlarmCleaner` when it is done, with
 * the error reason, and failures also raise a monitor event. Heartbeats are sent only on socket
 * sessions. Stopping the thread closes the session and flushes the report statistics.
 */
package com.solretec.zhwg.alarm.adapter.services.core.module;

import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.cache.queue.pc.impl.ReportQueue;
import com.solretec.zhwg.alarm.adapter.envm.ActionType;
import com.solretec.zhwg.alarm.adapter.envm.ErrorReason;
import com.solretec.zhwg.alarm.adapter.envm.ResultStatus;
import com.solretec.zhwg.alarm.adapter.interfaze.IResult;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;
import com.solretec.zhwg.alarm.adapter.mgr.SessionFactory;
import com.solretec.zhwg.alarm.adapter.services.core.Adapter;
import com.solretec.zhwg.alarm.adapter.services.ext.AlarmCleaner;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.ReportSign;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.ReportSignList;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.EventFeature;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.SysselfMonitor;
import com.solretec.zhwg.pattern.template.ALoopThread;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 告警上报线程
 *
 */
public final class ReportThread extends ALoopThread {

	private Logger log = LoggerFactory.getLogger(ReportThread.class);
	public static final String CH_NAME = "告警上报";

	/** 适配器主对象 */
	private Adapter adapter;

	/** 所属网管信息 */
	private EmsInfo emsInfo;

	/** 会话 */
	private ISession session;

	/** 上报告警队列 */
	private ReportQueue reportQueue;

	/** 上报重试上限 */
	private int reportRetryLimit;

	/** 上报信号 */
	private ReportSignList rSignList;

	/**
	 * The session is obtained once per thread and reused for every report until `_after` closes
	 * it.
	 */
	public ReportThread(Adapter adapter) {
		super(adapter.getEmsInfo().getEmsname() + "-r");
		this.adapter = adapter;
		this.emsInfo = adapter.getEmsInfo();
		// The retry limit is read once here, so later config changes do not affect a running
		// thread.
		this.session = SessionFactory.getAlarmSession(emsInfo);
		this.reportQueue = adapter.getReportQueue();
		this.reportRetryLimit = Config.getInstn().getReportRetryLimit();
		rSignList = new ReportSignList(emsInfo.getEmsId());
	}

	@Override
	protected void _before() {
		log.info("{}-线程 [{}] 启动.", CH_NAME, getName());
	}

	@Override
	protected void _loopRun() {
		NormAlarm normAlarm = getAlarm();
		if (normAlarm.isNull()) {
			log.warn("一条 [空告警] 企图被上报, 捕获丢弃.");
			return;
		}
		if (ActionType.HEARTBEAT == normAlarm.getActionType()) {
			// 仅会话类型为 2 时上报心跳告警
			if (ISession.SESSION_SOCKET == session.getSessionType()) {
				toNext(normAlarm);
			} else {
				// Heartbeats on other session types are only logged, not passed to `AlarmCleaner`.
				log.warn("一条 [心跳告警] 企图被上报, 捕获丢弃.");
			}
		} else {
			toNext(normAlarm);
		}
	}

	@Override
	protected void _after() {
		unlock();
		// Queue release comes first, then the session is closed, then statistics are written.
		SessionFactory.close(session);
		rSignList.forceWriteToDisk();
		log.info("{}-线程 [{}] 停止.", CH_NAME, getName());
	}

	private void unlock() {
		reportQueue.getQuickly();
	}

	/**
	 * 获取待上报告警
	 * 
	 * @return 告警
	 */
	private NormAlarm getAlarm() {
		return reportQueue.get();
	}

	/**
	 * 上报告警
	 * 
	 * @param normAlarm
	 * @return 是否成功
	 */
	private boolean toNext(NormAlarm normAlarm) {
		log.info("告警{} 开始上报.", normAlarm.toNaviInfo());
		ReportSign rSign = rSignList.createSignObj(normAlarm);
		rSign.signInTime();

		boolean isToNext = false;
		ErrorReason errReason = ErrorReason.NORMAL;
		int cnt = 0;
		// Exits only via the breaks: on success, on a data error, on a not-found for a non-modify,
		// or once `cnt` passes the limit. With a limit of 3, that is at most 4 failed rounds
		// before `ENVIRONMENT_ERROR`.
		while (true) {
			IResult result = session.reportAlarm(normAlarm);
			isToNext = result.isOk();
			if (isToNext) {
				break;
			} else {
				if (ResultStatus.ERROR_NOT_FOUND_ALARM == result.getResultStatus()) {
					// 修改告警被上报前规则清除，修改告警会变成新增告警
					if (ActionType.MODIFY == normAlarm.getActionType()) {
						normAlarm.setActionType(ActionType.NEWLY);
						log.info("告警{} 为 [已被规则清除的修改告警], 修正为 [新增告警] 重新上报.", normAlarm.toNaviInfo());
						result = session.reportAlarm(normAlarm);
						isToNext = result.isOk();
						if (isToNext) {
							break;
						}
					} else {
						errReason = ErrorReason.DATA_ERROR;
						break;
					}
				}
				// Checks the latest result, which after the `NEWLY` resend is the second response.
				if (ResultStatus.ERROR_DATA == result.getResultStatus()) {
					errReason = ErrorReason.DATA_ERROR;
					break;
				}
				cnt++;
				if (cnt > reportRetryLimit) {
					errReason = ErrorReason.ENVIRONMENT_ERROR;
					break;
				}
				// The retry count is kept on the alarm itself as well as in the local `cnt`.
				normAlarm.setReportRetryCnt(normAlarm.getReportRetryCnt()+1);
				// The wait depends on the attempt number, with 10000 and 60000 ms passed as the
				// other arguments.
				long delayTime = TimeUtils.getSleepTime(cnt, 10 * 1000, 60 * 1000);
				log.info("告警{} 上报失败-{}. [{} ms] 后重试. 当前重试次数: [{}/{}]", normAlarm.toNaviInfo(), result.detail(), delayTime, cnt,
						reportRetryLimit);
				_sleep(delayTime);
			}
		}
		if (isToNext) {
			rSign.signReportOkTime();
			log.info("告警{} 上报成功（{}）.", normAlarm.toNaviInfo(), normAlarm.getActionType().DES());
			// On success `errReason` is still `NORMAL`; the failure path passes `true` as an extra
			// flag that this path omits.
			AlarmCleaner.getInstn().delete(emsInfo, normAlarm, errReason);
		} else {
			rSign.signReportFailTime();
			SysselfMonitor.getInstn().reportEvent(EventFeature.ALARM_REPORT.EX("从内存丢失告警 ", normAlarm.toNaviInfo()));
			log.error("告警{} 上报失败（{}）.", normAlarm.toNaviInfo(), normAlarm.getActionType().DES());
			AlarmCleaner.getInstn().delete(emsInfo, normAlarm, errReason, true);
		}
		return isToNext;
	}

	public Adapter getAdapter() {
		return adapter;
	}

	public ReportSignList getRSignList() {
		return rSignList;
	}
}
