/*
 * Polls a shared PMIndexMgrDeal singleton every ten seconds and reports its hourly PM and alarm
 * counters to WaitMonitor. The singleton's stored previous-hour key is compared with its
 * one-hour-ago key. When they differ, the last hour's counts are submitted, all counters are
 * zeroed, the key is advanced and the collected data is cleared. The thread never leaves its loop.
 */
package com.solretec.zhwg.corba.utils.thread;

import com.solretec.sysself.waitmonitor.WaitMonitor;
import com.solretec.zhwg.corba.utils.PMIndexMgrDeal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**通过WaitMonitor 将每个小时的PM和告警的监视指标提交出去
 */
public class PmDealThread extends Thread{

	protected static Logger alllog = LoggerFactory.getLogger(PmDealThread.class);

	@Override
	public void run() {
		while(true){
			try {
				// An empty key means this is the first pass. The key is only recorded here, and
				// counts gathered from now on are reported at the next hour change.
				if("".equals(PMIndexMgrDeal.getInstance().getPreHoursTime())){
					//第一次执行
					PMIndexMgrDeal.getInstance().setPreHoursTime(PMIndexMgrDeal.getInstance().getOneHoursAgoTime());
            	}else{
            		// A key change marks an hour boundary. The key is passed through
            		// Integer.parseInt, so it must be numeric text; a NumberFormatException is
            		// caught and logged below.
            		if(!PMIndexMgrDeal.getInstance().getPreHoursTime().equals(PMIndexMgrDeal.getInstance().getOneHoursAgoTime())){
						//提交上一小时的PM和告警采集统计
						WaitMonitor.putPMCollect(Integer.parseInt(PMIndexMgrDeal.getInstance().getOneHoursAgoTime()),
								1,PMIndexMgrDeal.getInstance().getPmCollectTotals(),PMIndexMgrDeal.getInstance().getPmCollectSuccess(),PMIndexMgrDeal.getInstance().getPmCollectFail());
						WaitMonitor.putAlarmCollect(Integer.parseInt(PMIndexMgrDeal.getInstance().getOneHoursAgoTime()),1,
								PMIndexMgrDeal.getInstance().getAlmCollectTotals(),PMIndexMgrDeal.getInstance().getAlmFilters(),PMIndexMgrDeal.getInstance().getAlmCollectFail(),
								PMIndexMgrDeal.getInstance().getAlmEvents(),PMIndexMgrDeal.getInstance().getAlmDelayCounts(),PMIndexMgrDeal.getInstance().getAlmDelayTime());
						//重置数据
						PMIndexMgrDeal.getInstance().setPmCollectTotals(0);
						PMIndexMgrDeal.getInstance().setPmCollectSuccess(0);
						PMIndexMgrDeal.getInstance().setPmCollectFail(0);
						PMIndexMgrDeal.getInstance().setAlmCollectTotals(0);
						PMIndexMgrDeal.getInstance().setAlmFilters(0);
						PMIndexMgrDeal.getInstance().setAlmCollectFail(0);
						PMIndexMgrDeal.getInstance().setAlmEvents(0);
						PMIndexMgrDeal.getInstance().setAlmDelayCounts(0);
						PMIndexMgrDeal.getInstance().setAlmDelayTime(0);
						// Advancing the key after submitting means each hour is reported once, on
						// the first poll after the key changes.
						PMIndexMgrDeal.getInstance().setPreHoursTime(PMIndexMgrDeal.getInstance().getOneHoursAgoTime());
						PMIndexMgrDeal.getInstance().clearData();
					}
				}
			} catch (Exception e) {
				// Any failure is logged and the loop goes on after the same pause, so this thread
				// never ends and does not spin.
				alllog.error(e.getMessage());
			}
			try {
				// With a ten-second poll, a report can come up to about ten seconds after the hour
				// changes.
				Thread.sleep(10000);
			} catch (InterruptedException e) {
				alllog.error(e.getMessage());
			}
		}
	}
}
