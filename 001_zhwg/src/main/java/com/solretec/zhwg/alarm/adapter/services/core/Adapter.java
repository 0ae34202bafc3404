/*
 * Builds and runs one alarm adapter for a single alarm source. The constructor loads the source's
 * info from EmsMgr and creates the caches, the collect and report queues and three worker threads,
 * each of which is given this adapter. _start moves the state machine on, starts the report and
 * deal threads, runs any due scheduled tasks through _ready, and only then starts collection. run
 * is the periodic task loop: it wakes every minute until the state reaches the stop state, and it
 * may pause collection around a task. _stop halts and joins the workers, then destroys the shared
 * structures and sets them to null.
 */
package com.solretec.zhwg.alarm.adapter.services.core;

import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.cache.hash.CurAlarmTable;
import com.solretec.zhwg.alarm.adapter.cache.queue.duplex.DelayQueue;
import com.solretec.zhwg.alarm.adapter.cache.queue.pc.impl.CollectQueue;
import com.solretec.zhwg.alarm.adapter.cache.queue.pc.impl.ReportQueue;
import com.solretec.zhwg.alarm.adapter.cache.res.DomainMap;
import com.solretec.zhwg.alarm.adapter.cache.res.NeMap;
import com.solretec.zhwg.alarm.adapter.cache.res.RuleSet;
import com.solretec.zhwg.alarm.adapter.cache.scheduled.Scheduled;
import com.solretec.zhwg.alarm.adapter.mgr.EmsMgr;
import com.solretec.zhwg.alarm.adapter.services.core.module.CollectThread;
import com.solretec.zhwg.alarm.adapter.services.core.module.DealThread;
import com.solretec.zhwg.alarm.adapter.services.core.module.ReportThread;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;
import com.solretec.zhwg.pattern.state.StateMachine;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * adapter管理类
 */
public final class Adapter extends StateMachine implements Runnable {
	private Logger log = LoggerFactory.getLogger(Adapter.class);

	private static final long POLLING_TH_INTERVAL = 2000L;

	private final String name;
	private EmsInfo emsInfo;
	private RuleSet ruleSet;
	private NeMap neMap;
	private DomainMap domainMap;
	private CurAlarmTable curAlarmTable;

	private DelayQueue delayQueue;

	private CollectThread collectThread;
	private CollectQueue collectQueue;

	private DealThread dealThread;

	private ReportQueue reportQueue;
	private ReportThread reportThread;

	/**
	 * 构造函数: 适配器名称 (= 告警源名称)
	 * 
	 * @param name
	 */
	public Adapter(String name) {
		// A null name becomes an empty string, but the EmsMgr lookup below still receives the
		// original argument.
		this.name = name == null ? "" : name;

		// emsInfo is dereferenced right away for sizes, so a null result for this name makes the
		// constructor throw NullPointerException.
		this.emsInfo = EmsMgr.getInstn().getEmsInfo(name);
		this.ruleSet = new RuleSet();
		this.neMap = new NeMap();
		this.domainMap = new DomainMap();

		// The current-alarm table and the delay queue are both sized from the source's
		// current-alarm size, while the two pipeline queues take their sizes from global Config.
		this.curAlarmTable = new CurAlarmTable(emsInfo.getCurAlarmSize());

		this.delayQueue = new DelayQueue(emsInfo.getEmsname(),emsInfo.getCurAlarmSize());

		this.collectQueue = new CollectQueue(Config.getInstn().getCollectQueueSize());
		this.reportQueue = new ReportQueue(Config.getInstn().getReportQueueSize());

		// The threads are created last because their constructors read from this adapter;
		// CollectThread, for example, takes getCollectQueue(), which must already be set.
		this.collectThread = new CollectThread(this);
		this.dealThread = new DealThread(this);
		this.reportThread = new ReportThread(this);

		log.info("告警适配器 [{}] 初始化资源完成.", getName());
	}

	/**
	 * 启动前的准备
	 */
	public void _ready() {
		log.info("告警适配器 [{}] 正在收集启动数据...", getName());
		scheduledOnStart();
		log.info("告警适配器 [{}] 收集启动数据完成.", getName());
	}

	/**
	 * 启动
	 */
	public void _start() {
		// If the state machine rejects the transition, nothing is started.
		if (false == state._start()) {

			return;
		}

		// The report and deal threads start before the scheduled start tasks and before
		// collection, so the later stages are already running when the first alarm is collected.
		reportThread._start();
		dealThread._start();

		_ready();

		collectThread._start();
		log.info("告警适配器 [{}] 开始运行.", getName());
	}

	/**
	 * 周期执行定时任务
	 */
	@Override
	public void run() {
		// With no scheduled tasks, run returns at once and the thread that runs it ends.
		if (emsInfo.getScheduleds().isEmpty()) {

			return;
		}
		Thread.currentThread().setName(getName());
		scheduledOnCycle();
	}

	/**
	 * 暂停
	 * 
	 * 除线程梳理、定时器线程外，其他请勿继续暂停执行，否则容易死锁
	 */
	public void _pause() {
		// Blocks the caller: it stops collection, then polls every 2 s until the collect thread
		// has stopped and both queues are empty. Calling it from a thread that those queues depend
		// on would never return.
		if (false == state._pause()) {

			return;
		}

		collectThread._pause();

		while (collectThread.isRun()) {
			TimeUtils.tSleep(POLLING_TH_INTERVAL);
		}

		while (collectQueue.isEmpty() == false) {
			TimeUtils.tSleep(POLLING_TH_INTERVAL);
		}

		while (reportQueue.isEmpty() == false) {
			TimeUtils.tSleep(POLLING_TH_INTERVAL);
		}

		log.info("告警适配器 [{}] 暂停运行.", getName());
	}

	/**
	 * 解除暂停
	 * 
	 * 除线程梳理、定时器线程外，其他请勿继续暂停执行，否则容易死锁
	 */
	public void _resume() {
		if (false == state._resume()) {

			return;
		}

		collectThread._resume();

		log.info("告警适配器 [{}] 恢复运行.", getName());
	}

	/**
	 * 启动前定时任务
	 */
	private void scheduledOnStart() {
		Iterator<Scheduled> scheduleds = emsInfo.getScheduleds().iterator();
		while (scheduleds.hasNext()) {
			Scheduled scheduled = scheduleds.next();
			if (scheduled.appointedExecTime() == false) {
				continue;
			}

			// A task that needs a pause first drains the pipeline. The _resume call after the loop
			// runs whether or not any pause took place, and state._resume decides whether it has
			// any effect.
			if (scheduled.isNeedPause()) {
				_pause();
			}

			scheduled.exec(this);

			// Tasks that report themselves disabled after running are removed from the shared task
			// list through the iterator, so the cycle loop never sees them.
			if (scheduled.isEnable() == false) {
				scheduleds.remove();
				log.info("告警适配器 [{}] 计划任务 [{}] 已满足终止条件, 从任务列表移除.", getName(), scheduled.getName());
			}
		}
		_resume();
	}

	/**
	 * 启动后定时任务
	 */
	private void scheduledOnCycle() {
		if (emsInfo.getScheduleds().isEmpty()) {

			return;
		}

		// Each pass sleeps 60 s first, so the first cyclic run comes one minute after run starts.
		// The stop state is checked after the sleep and after each task.
		while (getState() != getStopState()) {

			TimeUtils.tSleep(60000L);

			if (getState() == getStopState()) {

				break;
			}

			Iterator<Scheduled> scheduleds = emsInfo.getScheduleds().iterator();
			while (scheduleds.hasNext()) {
				Scheduled scheduled = scheduleds.next();
				if (scheduled.appointedExecTime() == false) {
					continue;
				}

				if (scheduled.isNeedPause()) {
					_pause();
				}

				scheduled.exec(this);

				// This break only leaves the task loop. _resume still runs, and then the outer
				// condition ends the loop.
				if (getState() == getStopState()) {

					break;
				}
			}

			_resume();
		}
	}

	/**
	 * 
	 * 停止运行
	 */
	public void _stop() {
		if (false == state._stop()) {

			return;
		}

		// Every worker is signalled before any is joined. The delay queue is stopped only after
		// all three workers have ended. After this method the getters for these fields return
		// null.
		dealThread._stop();
		reportThread._stop();
		collectThread._stop();

		collectThread._join();
		dealThread._join();
		reportThread._join();

		delayQueue._stop();
		delayQueue._join();

		curAlarmTable.destory();

		delayQueue.destory();
		collectQueue.destory();
		reportQueue.destory();

		this.curAlarmTable = null;
		this.delayQueue = null;
		this.collectQueue = null;
		this.reportQueue = null;
		this.collectThread = null;
		this.dealThread = null;
		this.reportThread = null;

		log.info("告警适配器 [{}] 停止运行.", getName());
	}

	/**
	 * 重建已退出的工作线程
	 */
	public void reBuildDeathThread() {
		// Each worker that is null, as after _stop, or no longer alive is replaced with a fresh
		// thread built from this adapter and started.
		if (null == reportThread || reportThread.isAlive() == false) {
			reportThread = null;
			reportThread = new ReportThread(this);
			reportThread._start();
		}
		if (null == dealThread || dealThread.isAlive() == false) {
			dealThread = null;
			dealThread = new DealThread(this);
			dealThread._start();
		}
		if (null == collectThread || collectThread.isAlive() == false) {
			collectThread = null;
			collectThread = new CollectThread(this);
			collectThread._start();
		}
	}

	public String getName() {
		return name;
	}

	public EmsInfo getEmsInfo() {
		return emsInfo;
	}

	public RuleSet getRuleSet() {
		return ruleSet;
	}

	public NeMap getNeMap() {
		return neMap;
	}

	public DomainMap getDomainMap() {
		return domainMap;
	}

	public CurAlarmTable getCurAlarmTable() {
		return curAlarmTable;
	}

	public DelayQueue getDelayQueue() {
		return delayQueue;
	}

	public CollectQueue getCollectQueue() {
		return collectQueue;
	}

	public ReportQueue getReportQueue() {
		return reportQueue;
	}

	public CollectThread getCollectThread() {
		return collectThread;
	}

	public DealThread getDealThread() {
		return dealThread;
	}

	public ReportThread getReportThread() {
		return reportThread;
	}

	@Override
	public String toString() {
		// Returns only the name, so log placeholders show the adapter name.
		return getName();
	}

}
