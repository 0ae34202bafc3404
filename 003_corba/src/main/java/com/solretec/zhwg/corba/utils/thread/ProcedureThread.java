/*
 * Runs one stored procedure on a schedule, built from a configuration element. The element's text
 * names the procedure. Its attributes give roundTime in seconds, an optional HH:mm:ss startTime,
 * firstExecute and an optional inputParam list. run() may schedule one Timer run at startTime and
 * then loops forever, sleeping and running the same TimerTask. That task calls DBManager.exePro
 * with or without the parsed parameters.
 */
package com.solretec.zhwg.corba.utils.thread;

import com.solretec.zhwg.corba.utils.BaseCommon;
import com.solretec.zhwg.corba.utils.DBManager;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcedureThread extends Thread {
	private static Logger alllog = LoggerFactory
			.getLogger(ProcedureThread.class);

	private String enable = "true";
	/**
	 * 86400 seconds is one day, used when no element is given.
	 */
	private int roundTime = 86400;
	private Date startTime = new Date();
	/**
	 * Both start fields hold construction time. createStartTime makes them equal only when no
	 * startTime is configured, and run() relies on that to skip the Timer.
	 */
	private Date startTime2 = new Date();
	private boolean firstExecute = false;
	private Object[] inputParam = null;
	private String callProcName = "";

	public ProcedureThread() {
	}

	public ProcedureThread(Element callProc) {
		enable = callProc.attributeValue("enable");
		// roundTime must be present and an integer, or NumberFormatException escapes the
		// constructor; a missing firstExecute makes trim() throw NullPointerException.
		roundTime = Integer.parseInt(callProc.attributeValue("roundTime"));
		startTime = createStartTime(callProc.attributeValue("startTime"));
		firstExecute = Boolean.parseBoolean(callProc.attributeValue(
				"firstExecute").trim());
		inputParam = createInputParamObj(callProc.attributeValue("inputParam"));
		callProcName = callProc.getText();
	}

	@Override
	public void run() {
		alllog.info("启动存储过程任务线程，" + "本次任务是：" + callProcName
				+ "，循环时长：" + roundTime + "，开始时间："
				+ BaseCommon.getCurrentTime(startTime.getTime()) + "，是否第一次启动："
				+ firstExecute);
		if (callProcName == null || callProcName.trim().equals("")) {
			alllog.error("请按照检查调用存储过程的节点是否有有误");
			return;
		}

		// The Timer thread is not a daemon and is named after the procedure.
		Timer timer = new Timer(callProcName, false);

		// A configured start time gets one extra run at that moment through the Timer. The loop
		// below then runs the task one period later, and every period after that.
		if (startTime.getTime() != startTime2.getTime()) {
			alllog.info("启动" + callProcName + "存储过程的schedule线程");
			timer.schedule(task, startTime);
		}
		// The first sleep lasts until startTime plus one period. roundTime * 1000 is int
		// arithmetic, so roundTime must stay at or below 2,147,483.
		long tempTime = Math.max(0L, startTime.getTime() - new Date().getTime()
				+ roundTime * 1000);
		// Example: now 10:00, startTime 12:00, roundTime 3600. The Timer runs at 12:00, the loop
		// sleeps until 13:00 and then runs hourly. With no startTime, the first loop run comes one
		// period after construction.
		while (true) {
			// firstExecute adds one run at once on this thread, before the first sleep.
			if (firstExecute) {
				alllog.info("启动存储过程任务线程，第一次任务：" + callProcName);
				task.run();
				firstExecute = false;
				try {
					Thread.sleep(tempTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Setting the sleep to zero makes the next pass run the task right after the first
				// sleep, instead of sleeping twice.
				tempTime = 0L;
				continue;
			}
			try {
				Thread.sleep(tempTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			task.run();
			// The period is counted from the end of each run, so procedure run time adds to the
			// spacing.
			tempTime = roundTime * 1000;
		}
	}

	private Date createStartTime(String startTimeStr) {
		// With no start time, the construction time is returned and startTime2 is made the same
		// object, which run() reads as having no Timer.
		if (startTimeStr == null || startTimeStr.trim().equals("")) {
			startTime2 = startTime;
			return startTime;
		}

		// The HH:mm:ss text is joined to today's date, for example "12:00:00" becomes today at
		// noon.
		String dateStr = BaseCommon.getCurrentTime(new Date().getTime(),
				"yyyy-MM-dd")
				+ " " + startTimeStr;
		Date date = BaseCommon.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss");
		// A time already past today is reformatted as yyyyMMddHHmmss and passed to
		// convertDateToDate with "DAY" and 1, so the first run is not in the past.
		if (date.before(new Date())) {
			date = BaseCommon.convertDateToDate(BaseCommon.getCurrentTime(date
					.getTime(), "yyyyMMddHHmmss"), "yyyy-MM-dd HH:mm:ss", "DAY",
					1);
		}
		return date;
	}

	private Object[] createInputParamObj(String elementText) {
		try {
			if (elementText == null || elementText.trim().equals("")) {
				return null;
			}

			// Expects "value:TYPE" pairs split by commas, for example "5:INTEGER,abc:STRING" gives
			// [5, "abc"]. Unknown types stay strings, and values are not trimmed.
			String[] strs = elementText.split(",");
			Object[] objs = new Object[strs.length];
			for (int i = 0; i < strs.length; i++) {
				String str = strs[i];
				String[] strs1 = str.split(":");
				if (strs1[1].trim().equals("INTEGER")) {
					objs[i] = Integer.parseInt(strs1[0]);
				} else if (strs1[1].trim().equals("LONG")) {
					objs[i] = Long.parseLong(strs1[0]);
				} else if (strs1[1].trim().equals("DOUBLE")) {
					objs[i] = Double.parseDouble(strs1[0]);
				} else if (strs1[1].trim().equals("FLOAT")) {
					objs[i] = Float.parseFloat(strs1[0]);
				} else {
					objs[i] = strs1[0];
				}
			}

			return objs;
		} catch (Exception e) {
			alllog.error("请按照检查调用存储过程的节点是否有有误：" + elementText);
		}
		return null;
	}

	/**
	 * One task object serves both the Timer and the loop in run(), reading callProcName and
	 * inputParam.
	 */
	private TimerTask task = new TimerTask() {

		@Override
		public void run() {
			alllog.info("开始存储过程执行任务：" + callProcName);
			if (inputParam != null) {
				DBManager.getInstn().exePro(callProcName, inputParam);
			} else {
				DBManager.getInstn().exePro(callProcName);
			}
			alllog.info("完成执行存储过程任务：" + callProcName);
		}
	};

	public static void main(String[] args) {
		ProcedureThread pd = new ProcedureThread();
		// Prints the start time that "12:00:00" resolves to, using a default-constructed instance.
		Date date = pd.createStartTime("12:00:00");
		System.out.print(BaseCommon.getCurrentTime(date.getTime(),
				"yyyy-MM-dd HH:mm:ss"));
	}
}
