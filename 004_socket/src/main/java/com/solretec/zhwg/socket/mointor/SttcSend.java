/*
 * Runs one background thread that, once per hour, takes the four alarm counters from the daily
 * statistic, resets them, logs a report and passes the values to WaitMonitor.putAlarmCollect. The
 * thread wakes every 60 seconds and compares the current hour, formatted as yyyyMMddHH, with the
 * hour of the last report. A change of hour starts a report. The first call to getInstn creates
 * and starts the thread, and _stop ends the loop after its current sleep.
 */
package com.solretec.zhwg.socket.mointor;

import com.solretec.sysself.waitmonitor.WaitMonitor;
import com.cattsoft.waitmonitor.alarmstatistic.StatisticBy1D;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;

public class SttcSend extends Thread {

	private static Logger stclog = LogsMgr.STC_LOG;
	private static Logger othLog = LogsMgr.OTH_LOG;
	
	private SimpleDateFormat sdfymdH = new SimpleDateFormat("yyyyMMddHH");

	private volatile boolean stop = false;
	
	private static volatile SttcSend instance;

 	private SttcSend() {
    	// 该构造方法任何人不能调用
    }
    
    public static SttcSend getInstn() {
        if (instance == null) {
            synchronized (SttcSend.class) {
                if (instance == null) {
                    instance = new SttcSend();
                    instance.start();
                }
            }
        }
        return instance;
    }

	public void run() {
		stclog.info("[统计上报线程]启动...");
		// Because this starts at the current hour, nothing is reported until the clock reaches the
		// next hour.
		String lastSendTime = sdfymdH.format(new Date());
		String curSendTime = lastSendTime;
		// 准备统计上报消息主体
		StringBuilder sb = new StringBuilder();
		while (!stop) {
			try {
				Thread.sleep(60000);
			} catch (InterruptedException e) {
				othLog.error("线程休眠异常", e);
			}
			stclog.info("[统计上报线程]正常运行...");
			curSendTime = sdfymdH.format(new Date());
			if (false == curSendTime.equals(lastSendTime)) {
				int sttcTime = getLastHourDate();
				int ALM_COLECT = 0;
				int ALM_FILTER = 0;
				int ALM_EXCEPT = 0;
				int ALM_INSERT = 0;
				// All four counters are read and reset inside one synchronized block on the
				// statistic's lock, so updates made under that lock cannot land between the reads
				// and the reset.
				synchronized (StatisticBy1D.getInstn().getLock()) {
					ALM_COLECT = StatisticBy1D.getInstn().get(SttcQuota.ALM_COLECT);
					ALM_FILTER = StatisticBy1D.getInstn().get(SttcQuota.ALM_FILTER);
					ALM_EXCEPT = StatisticBy1D.getInstn().get(SttcQuota.ALM_EXCEPT);
					ALM_INSERT = StatisticBy1D.getInstn().get(SttcQuota.ALM_INSERT);
					StatisticBy1D.getInstn().reset();
				}
				sb.setLength(0);
				sb.append("\r\n++++++++ Quota Send ++++++++\r\n");
				sb.append("统计时间: ").append(sttcTime).append("\r\n");
				sb.append("统计周期: 1H\r\n");
				sb.append(SttcQuota.ALM_COLECT).append(": ").append(ALM_COLECT).append("\r\n");
				sb.append(SttcQuota.ALM_FILTER).append(": ").append(ALM_FILTER).append("\r\n");
				sb.append(SttcQuota.ALM_EXCEPT).append(": ").append(ALM_EXCEPT).append("\r\n");
				sb.append(SttcQuota.ALM_INSERT).append(": ").append(ALM_INSERT).append("\r\n");
				sb.append("时延告警: 0\r\n");
				sb.append("时延越限: 0\r\n");
				sb.append("----------------------------");
				stclog.info(sb.toString());
				lastSendTime = curSendTime;
				// 上报统计数据
				WaitMonitor.putAlarmCollect(sttcTime, 1, ALM_COLECT, ALM_FILTER, ALM_EXCEPT, ALM_INSERT, 0, 0);
			}
		}
		stclog.info("[统计上报线程]停止.");
	}
	
	/**
	 * Subtracting one from HOUR_OF_DAY relies on Calendar being lenient by default. At 00:30 the
	 * hour becomes -1 and rolls back to 23 of the previous day, so the report carries the hour
	 * that just ended.
	 */
	private int getLastHourDate() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY)-1);
		return Integer.parseInt(sdfymdH.format(new Date(cal.getTimeInMillis())));
	}
	
	public void _stop() {
		stop = true;
	}
}
