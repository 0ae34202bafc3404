package com.solretec.zhwg.alarm.auxiliary.monitor;

import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.cache.session.DBSessionMgr;
import com.solretec.zhwg.alarm.adapter.cache.session.SocketSessionMgr;
import com.solretec.zhwg.alarm.adapter.mgr.AdapterFactory;
import com.solretec.zhwg.alarm.adapter.mgr.EmsMgr;
import com.solretec.zhwg.alarm.adapter.services.core.Adapter;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;
import com.solretec.zhwg.alarm.auxiliary.monitor.bean.impl.AdapterData;
import com.solretec.zhwg.alarm.auxiliary.monitor.bean.impl.CacheData;
import com.solretec.zhwg.alarm.auxiliary.monitor.bean.impl.GlobalData;
import com.solretec.zhwg.alarm.auxiliary.monitor.bean.impl.MonitorData;
import com.solretec.zhwg.alarm.auxiliary.selfcheck.core.ScanAlarmData;
import com.solretec.zhwg.alarm.auxiliary.sqlite.SqliteUtils;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.AlarmQuota;
import com.solretec.zhwg.alarm.auxiliary.statistics.core.FlowAnalyse;
import com.solretec.zhwg.alarm.auxiliary.statistics.core.FlowArrangement;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.SysselfMonitor;
import com.solretec.zhwg.pattern.template.ALoopThread;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 中央监控: started by App and stopped from its shutdown hook. Every monitorInterval it logs the
 * global counters, the memory and each adapter, and rebuilds the adapters' dead threads. Once per
 * whole hour a sub thread imports the alarm-flow workbooks of each EMS, counts the past hour and
 * reports it, and, with dumpAlarmData on, loads the rolled raw-alarm logs.
 */
public class CentralMonitor extends ALoopThread {
	private static Logger log	= LoggerFactory.getLogger("CentralMonitor");
	private final static String NAME	= "中央监控";
	
	private long monitorInterval = Config.getInstn().getMonitorInterval();	//监控循环间隔 ms
	private int cacheThreshold = Config.getInstn().getCacheThreshold();		//内存占用阈值 %, -1为不检查
	private boolean dumpAlarmData = Config.getInstn().isDumpAlarmData();	//是否转储原始告警
	
	/**
	 * Starts at the value current at construction, so the first loop does not start a report.
	 */
	private long lastOnTime = TimeUtils.getCurOnTime();
	private MonitorData monitorData = new MonitorData();
	
	private static volatile
		CentralMonitor instance = null;
	
	private CentralMonitor(String name){
		super(name);
	}

	//双重检验加锁, 单例模式
	public static CentralMonitor getInstn(){
		if(null==instance)
			synchronized(CentralMonitor.class){
				if(null==instance)
					instance = new CentralMonitor(NAME);
			}
		return instance;
	}

	@Override
	protected void _before() {
		log.info("{}-线程启动.", NAME);
	}

	@Override
	protected void _loopRun() {
		// Any exception is logged and swallowed, so one failed round does not end the loop.
		try{
			//全局监控
			monitorGlobal();
			//缓存监控
			monitorCache(cacheThreshold);
			//适配器监控(重建死亡线程)
			monitorAdapters();
			
			//统计输出(整点输出)
			long curOnTime = TimeUtils.getCurOnTime();
			if(lastOnTime<curOnTime){
				lastOnTime = curOnTime;
				SubThread subThread = new SubThread(curOnTime);
				subThread.start();
			}
		}catch(Exception e){
			log.error("{}-线程异常.", NAME, e);
		}
	}

	@Override
	protected void _sleep() {
		_sleep(monitorInterval);
	}

	@Override
	protected void _after() {
		log.info("{}-线程停止.", NAME);
	}
	
	public void monitorGlobal(){
		GlobalData globalData = monitorData.getGlobalDataObj();
		globalData.setEmsNum(EmsMgr.getInstn().size());
		globalData.setThreadNum(Thread.activeCount());
		globalData.setDBConnNum(DBSessionMgr.getRequestCnt());
		globalData.setDBCloseNum(DBSessionMgr.getReleaseCnt());
		globalData.setSqliteConnNum(SqliteUtils.getRequestCnt());
		globalData.setSqliteCloseNum(SqliteUtils.getReleaseCnt());
		globalData.setSockAlmConnNum(SocketSessionMgr.getInstn().getAlarmLinkCnt());
		globalData.setSockLongConnNum(SocketSessionMgr.getInstn().getLongLinkCnt());
		globalData.setSockShortConnNum(SocketSessionMgr.getShortLinkCnt());
		globalData.setSockCloseNum(SocketSessionMgr.getLinkReleaseCnt());
		
		log.info(globalData.getGlobalInfo());
	}
	
	/**
	 * @param cacheThreshold 缓存报警阈值
	 */
	public void monitorCache(int cacheThreshold){
		CacheData cacheData = monitorData.getCacheDataObj();
		
		//缓存报警阈值
		cacheData.setCacheThreshold(cacheThreshold);
		//当前总内存
		cacheData.setCurMemory(Runtime.getRuntime().totalMemory());
		//当前空闲内存
		cacheData.setFreeMemory(Runtime.getRuntime().freeMemory());
		//当前使用内存
		cacheData.setUseMemory(cacheData.getCurMemory() - cacheData.getFreeMemory());
		//最大的内存
		cacheData.setMaxMemory(Runtime.getRuntime().maxMemory());
		//当前使用占用率
		cacheData.setCurCachePercent( cacheData.getUseMemory() / cacheData.getCurMemory() );
		//最大使用占用率
		cacheData.setMaxCachePercent( cacheData.getUseMemory() / cacheData.getMaxMemory() );
		
		log.info(cacheData.getCacheInfo());
		
		// A threshold of -1 turns off the forced exit. Otherwise reaching the threshold stops the
		// JVM with status 1, and App's shutdown hook stops the adapters. The rate is a fraction and
		// the threshold a whole percent.
		double maxPercent = cacheData.getMaxCachePercent() * 100;
		if (cacheData.getCacheThreshold() > 0 && maxPercent >= cacheData.getCacheThreshold()) {
			log.error("最大内存占用越限, 程序自杀! 内存占用率: {}%", maxPercent);
			System.err.println("最大内存占用越限, 程序自杀! 内存占用率: " + maxPercent + "%");
			System.exit(1);
		}
	}
	
	/**
	 * Logs each adapter, then rebuilds the threads that have ended in an adapter that is running or
	 * paused.
	 */
	public void monitorAdapters(){
		List<AdapterData> adapterDatas = new LinkedList<AdapterData>();
		Iterator<String> emsnames = EmsMgr.getInstn().nameIterator();
		while(emsnames.hasNext()){
			Adapter adapter = AdapterFactory.getInstn().get(emsnames.next());
			if(adapter == null)
				continue;
			AdapterData adapterData = toAdapterData(adapter);
			log.info(adapterData.getAdapterInfo());
			adapterDatas.add(adapterData);
			
			boolean isWorking = adapter.getState() == adapter.getRunState() || adapter.getState() == adapter.getPauseState();
			if(isWorking && !(adapterData.isCThAlive() && adapterData.isDThAlive() && adapterData.isRThAlive())){
				log.warn("告警适配器 [{}] 存在已退出的线程, 重建.", adapter.getName());
				adapter.reBuildDeathThread();
			}
		}
		monitorData.reflashAdapterDatas(adapterDatas);
	}
	
	private AdapterData toAdapterData(Adapter adapter){
		AdapterData adapterData = new AdapterData();
		adapterData.setName(adapter.getName());
		adapterData.setStatus(adapter.getState().toString());
		// A stopped adapter has let go of its threads and caches.
		if(adapter.getState() == adapter.getStopState())
			return adapterData;
		adapterData.setCThAlive(adapter.getCollectThread() != null && adapter.getCollectThread().isAlive());
		adapterData.setDThAlive(adapter.getDealThread() != null && adapter.getDealThread().isAlive());
		adapterData.setRThAlive(adapter.getReportThread() != null && adapter.getReportThread().isAlive());
		adapterData.setDelayQueueAlive(adapter.getDelayQueue().isAlive());
		adapterData.setWcAlmNum(adapter.getCollectQueue().size());
		adapterData.setWrAlmNum(adapter.getReportQueue().size());
		adapterData.setCurAlmNum(adapter.getCurAlarmTable().size());
		adapterData.setDelayAlmNum(adapter.getDelayQueue().size());
		adapterData.setRuleSetSize(adapter.getRuleSet().size());
		adapterData.setNeMapSize(adapter.getNeMap().size());
		adapterData.setDomainMapSize(adapter.getDomainMap().size());
		return adapterData;
	}
	
	/**
	 * 剥离计算任务
	 *
	 */
	private class SubThread extends Thread{
		/** 本次整点 */
		private long onTime;
		
		private SubThread(long onTime){
			super(NAME + "-统计");
			this.onTime = onTime;
		}
		
		@Override
		public void run() {
			try {
				reportAlarmQuotas();
			} catch (Throwable e) {
				log.error("告警指标统计异常.", e);
			}
			if(dumpAlarmData){
				try {
					checkAlarmData();
				} catch (Throwable e) {
					log.error("流水告警日志入库异常.", e);
				}
			}
		}
		
		/**
		 * 整理各网管的流水报表入库, 统计上一小时的告警指标, 汇总后上报待监控系统
		 */
		private void reportAlarmQuotas(){
			long bgnTime = TimeUtils.getBeforeHour(onTime, 1);
			AlarmQuota total = new AlarmQuota("*", bgnTime, onTime - 1);
			List<AlarmQuota> quotas = new LinkedList<AlarmQuota>();
			Iterator<EmsInfo> emsInfos = EmsMgr.getInstn().infoIterator();
			while(emsInfos.hasNext()){
				String emsId = emsInfos.next().getEmsId();
				FlowArrangement.initEnvironment(emsId);
				// Only the workbooks written before this whole hour; later ones wait for the next.
				FlowArrangement.scanFlowToDB(emsId, onTime);
				AlarmQuota quota = FlowAnalyse.analyseAlarmFlow(emsId, bgnTime, onTime - 1);
				quotas.add(quota);
				total.addCnt(quota);
			}
			monitorData.reflashAlarmQuotas(quotas);
			SysselfMonitor.getInstn().reportAlarmQuote(onTime, total, false);
		}
		
		/**
		 * 已滚动的原始告警日志入库
		 */
		private void checkAlarmData(){
			if(!ScanAlarmData.initEnvironment()){
				log.warn("流水告警数据库环境初始化失败, 本次不入库.");
				return;
			}
			for(String zipLog : ScanAlarmData.scanZipLogs()){
				ScanAlarmData.zipLogToDB(zipLog);
			}
		}
	}
	
}
