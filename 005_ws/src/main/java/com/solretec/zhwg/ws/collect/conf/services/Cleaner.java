/*
 * Runs a background thread that, once a day at the configured hour, calls DBMgr.cleanDatas to
 * purge stored data. getInstn shares one instance. _start launches it only for an hour from 0 to
 * 23. _stop sets the volatile flag that the sleep loop polls. _join waits for the thread and drops
 * the instance, so a later getInstn builds a fresh thread that can be started.
 */
package com.solretec.zhwg.ws.collect.conf.services;

import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;

import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;

public class Cleaner extends Thread {
	private static Logger appLog = LogsMgr.APP_LOG;
	/** 停止标志 **/
	private volatile boolean isStop = true;
	/** 每天自动清理数据的时点 --> 钟头 **/
	private int hour = Config.getInstn().getAutoClearHour();
	/** 单例 **/
	private static volatile Cleaner instance;
	
	private Cleaner() {}
	
	/**
	 * 获取实例
	 * @return 实例
	 */
	public static Cleaner getInstn() {
		if (instance == null) {
			synchronized(Cleaner.class) {
				if (instance == null) {
					instance = new Cleaner();
				}
			}
		}
		return instance;
	}

	/**
	 * 线程体
	 */
	@Override
	public void run() {
		appLog.info("[ws数据定时清理器] 启动. 每天清理时间为 [{}:00:00].", hour);
		isStop = false;
		long sleepTime = 10000;
		while (true) {
			// 分段休眠直到下一次触发时间, 以便及时响应停止
			long curTime = System.currentTimeMillis();
			long nextTime = getNextTime(hour);
			// Sleeps in 10-second slices and counts nextTime down instead of re-reading the clock,
			// so a trigger 3 hours away takes 10800000 / 10000 = 1080 slices, and a stop request
			// is seen within one slice.
			for (; nextTime > curTime && !isStop; nextTime -= sleepTime) {
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ex) {
					appLog.info("[ws数据定时清理器] 线程休眠异常.");
				}
			}
			if (isStop) {
				appLog.info("[ws数据定时清理器] 停止.");
				return;
			}
			DBMgr.cleanDatas();
			appLog.info("[ws数据定时清理器] 清理历史数据完成.");
		}
	}
	
	/**
	 * 获取下一次触发时间
	 * @param hour - int
	 * @return long - 时点
	 */
	private long getNextTime(int hour) {
		if (hour < 0 || hour > 23) {
			hour = 1;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		// Once the target hour has come today, for example at 14:25 with hour 2, the date rolls to
		// tomorrow and gives 02:00:00 the next day; the lenient Calendar carries an overflowing
		// day into the next month.
		if (calendar.get(Calendar.HOUR_OF_DAY) >= hour) {
			calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
		}
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		Date date = calendar.getTime();
		return date.getTime();
	}
	
	/**
	 * 线程启动
	 */
	public void _start() {
		if (hour >= 0 && hour <= 23) {
			instance.start();
		}
	}
	
	/**
	 * 线程停止
	 */
	public void _stop() {
		isStop = true;
	}
	
	/**
	 * 等待线程停止
	 */
	public void _join() {
		try {
			join();
		} catch (InterruptedException e) {
			appLog.info("等待 [ws数据定时清理器] 停止异常.", e);
		}
		instance = null;
	}
	
}
