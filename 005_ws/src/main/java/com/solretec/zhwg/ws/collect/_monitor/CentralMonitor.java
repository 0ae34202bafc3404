package com.solretec.zhwg.ws.collect._monitor;

import com.solretec.pattern.template.ALoopThread;
import com.solretec.util.lang.TimeUtils;
import com.solretec.zhwg.ws.auxiliary.SysselfMonitor;
import com.solretec.zhwg.ws.collect.conf.bean.vo.monitor.CacheData;
import com.solretec.zhwg.ws.collect.conf.bean.vo.monitor.MonitorData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CentralMonitor extends ALoopThread {
	private static Logger log	= LoggerFactory.getLogger("CentralMonitor");
	private final static String NAME	= "中央监控";
	
	private long monitorInterval = 5 * 60 * 1000;	//监控循环间隔 ms
	private int cacheThreshold = 100;				//缓存报警阈值
	
	/**
	 * Starts at the value current at construction, so the first loop does not start a report.
	 */
	private long lastOnTime = TimeUtils.getCurOnTime();
	private MonitorData monitorData = new MonitorData();
	
	/**
	 * volatile is what lets the double-checked lock in getInstn hand other threads a fully built
	 * instance.
	 */
	private static volatile
		CentralMonitor instance = null;
	
	private CentralMonitor(String name){
		super(name);
	}

	//双重检验加锁, 单例模式比较正统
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
			//缓存监控(默认阈值)
			monitorCache(cacheThreshold);
			
			//统计输出(整点输出)
			long curOnTime = TimeUtils.getCurOnTime();
			// A report starts only when getCurOnTime has moved past the last value seen. The new
			// value is stored first, so each step reports once.
			if(lastOnTime<curOnTime){
				lastOnTime = curOnTime;
				// The report runs on its own thread, so a slow report never delays the next memory
				// check.
				SubThread subThread = new SubThread();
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
		// Only a loop that died on its own ends the JVM; _stop (App.destoryInstn, shutdown) does not.
		if(!isStop()) {
			//自杀
			System.exit(0);
		}
		// 清空单例, 重新创建程序实例时生成新线程
		instance = null;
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
		
		// A threshold of zero or less turns off the forced exit. Otherwise reaching the threshold
		// stops the JVM with status 1. The rate is a fraction and the threshold a whole percent.
		double maxPercent = cacheData.getMaxCachePercent() * 100;
		if (cacheData.getCacheThreshold() > 0 && maxPercent >= cacheData.getCacheThreshold()) {
			log.error("最大内存占用越限, 程序自杀! 内存占用率: {}%", maxPercent);
			System.err.println("最大内存占用越限, 程序自杀! 内存占用率: " + maxPercent + "%");
			System.exit(1);
		}
		
	}
	
	public MonitorData getMonitorData(){
		return monitorData.cloneSelf();
	}
	
	/**
	 * 剥离计算任务
	 *
	 */
	private class SubThread extends Thread{
		/**
		 * 配置指标统计输出
		 */
		@Override
		public void run() {
			try {
				printConfigQuotas();
			} catch (Throwable e) {
				log.error("配置指标统计异常.", e);
			}
		}
		
		/**
		 * 配置指标统计输出
		 */
		private void printConfigQuotas(){
			SysselfMonitor.getInstn().reportConfigQuotas();
		}
	}
	
}
