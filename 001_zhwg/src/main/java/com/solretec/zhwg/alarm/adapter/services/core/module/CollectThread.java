/*
 * Reads alarms for one source through a long-lived session, asking for ids above the last one
 * processed, at most the configured limit per pass. Each alarm gets a CollectSign timing record,
 * is pretreated, logged and added to the adapter's collect queue. An alarm the queue refuses is
 * reported to the self-monitor and deleted through AlarmCleaner. When a pass brings nothing new, a
 * heartbeat alarm is queued and the thread waits for a delay worked out from the count of empty
 * passes and the 2 s and 60 s limits. On exit it queues one more heartbeat, closes the session and
 * flushes the sign list.
 */
package com.solretec.zhwg.alarm.adapter.services.core.module;

import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.HeartbeatAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.cache.queue.pc.impl.CollectQueue;
import com.solretec.zhwg.alarm.adapter.envm.ErrorReason;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;
import com.solretec.zhwg.alarm.adapter.mgr.SessionFactory;
import com.solretec.zhwg.alarm.adapter.services.core.Adapter;
import com.solretec.zhwg.alarm.adapter.services.ext.AlarmCleaner;
import com.solretec.zhwg.alarm.adapter.utils.BusinessUtils;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.CollectSign;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.CollectSignList;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.EventFeature;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.SysselfMonitor;
import com.solretec.zhwg.pattern.template.ALoopThread;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 告警采集
 */
public final class CollectThread extends ALoopThread {
	private Logger log = LoggerFactory.getLogger(CollectThread.class);
	private Logger almlog = LoggerFactory.getLogger("ALARM-DATA");
	
	/**
	 * When the computed delay equals the top limit, the pass also asks the session whether the id
	 * sequence was reset.
	 */
	private static final long HB_LOW_LIMIT = 2000L;
	private static final long HB_TOP_LIMIT = 60000L;

	public static final String CH_NAME = "告警采集";

	private Adapter adapter;
	private EmsInfo emsInfo;
	private ISession session;
	private int collectLimit;

	/**
	 * curMaxId is the id of the last processed alarm, and the next query starts at curMaxId + 1;
	 * for example, after ids 101..150 the next request begins at 151. If lastMaxId is equal to it
	 * after a pass, nothing new arrived.
	 */
	private long lastMaxId;
	private long curMaxId;

	private int noAlarmCnt;

	private CollectQueue collectQueue;
	
	private CollectSignList cSignList;

	public CollectThread(Adapter adapter) {
		super(adapter.getEmsInfo().getEmsname() + "-c");

		this.adapter = adapter;

		this.emsInfo = adapter.getEmsInfo();
		// The session is opened once here and closed in _after.
		this.session = SessionFactory.getLongInSession(emsInfo);
		this.collectLimit = Config.getInstn().getLoadAlarmLimit();

		this.lastMaxId = 0L;
		this.curMaxId = 0L;

		this.noAlarmCnt = 0;

		// The queue is read from the adapter at construction time, so the adapter must create it
		// before this thread.
		collectQueue = adapter.getCollectQueue();

		this.cSignList = new CollectSignList(this.emsInfo.getEmsId());
	}

	@Override
	protected void _before() {
		log.info("{}-线程 [{}] 启动.", CollectThread.CH_NAME, getName());
	}

	/**
	 * 
	 * 采集告警
	 */
	@Override
	protected void _loopRun() {

		List<NormAlarm> alarms = getAlarms();

		for (NormAlarm normAlarm : alarms) {

			// If a stop is requested, the rest of the batch is not queued, and curMaxId stays at
			// the last alarm processed.
			if (isStop()) {

				return;
			}

			if (normAlarm.isNull()) {
				log.warn("一条 [空告警] 企图被采集, 捕获丢弃.");
				continue;
			}

			normAlarm = toDo(normAlarm);
			// curMaxId ends the loop as the id of the last processed alarm in the batch. Skipped
			// null alarms do not advance it.
			curMaxId = normAlarm.getId();
		}

		alarms.clear();

		if (lastMaxId == curMaxId) {

			HeartbeatAlarm hbAlarm = HeartbeatAlarm.getInstn();

			// The counter is post-incremented, so the first empty pass passes 0, the next passes
			// 1, and so on.
			long delayTime = TimeUtils.getSleepTime(noAlarmCnt++, HB_LOW_LIMIT, HB_TOP_LIMIT);

			log.warn("无告警, 上送心跳告警 [id={}] 后休眠 [{} ms].", hbAlarm.getId(), delayTime);

			toNext(hbAlarm);

			_wait(delayTime);
			// The reset check only logs an error; collection continues from the same curMaxId.
			if (delayTime == HB_TOP_LIMIT) {
				log.info("当前已采集告警的最大流水ID = {}", curMaxId);
				if (session.isResetAlarmId(this.curMaxId)) {
					log.error("告警流水ID可能被人为重置, 请安排人工确认后, 重启程序, 否则无法读入告警.");
				}
			}
		} else { // 有新告警, 重置无告警计数

			noAlarmCnt = 0;
		}

		lastMaxId = curMaxId;
	}

	@Override
	protected void _after() {
		// Queues a final heartbeat after a 10 ms sleep before the session is closed.
		unlock();
		SessionFactory.close(session);

		cSignList.forceWriteToDisk();
		
		log.info("{}-线程 [{}] 停止.", CollectThread.CH_NAME, getName());
	}

	private void unlock() {

		TimeUtils.tSleep(10L);

		toNext(HeartbeatAlarm.getInstn());
	}

	private List<NormAlarm> getAlarms() {
		// A null result becomes an empty list, so an unreachable source goes down the heartbeat
		// path instead of failing.
		List<NormAlarm> alarms = session.getRealAlarms(curMaxId + 1, collectLimit);
		if (alarms == null) {

			return new LinkedList<NormAlarm>();
		}
		return alarms;
	}
	
	
	public NormAlarm toDo(NormAlarm normAlarm) {
		CollectSign cSign = this.cSignList.createSignObj(normAlarm);
		cSign.signInTime();
		
		BusinessUtils.pretreat(getAdapter(), normAlarm);
		
		cSign.signPretreatTime();
				
		log.info("收到一条告警: {}.", normAlarm.toNaviInfo());
		almlog.info(normAlarm.toInfo());

		toNext(normAlarm);

		return normAlarm;
	}

	public boolean toNext(NormAlarm normAlarm) {
		// The out time is marked on every alarm before it is queued, heartbeats included.
		normAlarm.getSignObj().signOutTime();
		boolean isToNext = collectQueue.add(normAlarm);
		if (isToNext) {

			log.info("告警{} 已被采集, 准备适配.", normAlarm.toNaviInfo());
		} else {

			SysselfMonitor.getInstn().reportEvent(EventFeature.ALARM_COLLECT.EX("从内存丢失告警 ", normAlarm.toNaviInfo()));
			
			log.error("告警{} 从内存丢失.", normAlarm.toNaviInfo());

			AlarmCleaner.getInstn().delete(this.emsInfo, normAlarm, ErrorReason.LOST_FROM_CACHE, true);
		}
		return isToNext;
	}

	public Adapter getAdapter() {
		return adapter;
	}

	public CollectSignList getCSignList() {
		return cSignList;
	}
}
