/*
 * Runs a singleton thread that issues each enabled automatic command from the configuration
 * through CmdsMgr, then pauses the configured interval between rounds. The loop ends when _stop
 * sets the volatile flag or when a positive run-time limit has elapsed, and it may then end the
 * whole JVM if auto-exit is set. _join waits for the thread and clears the instance so getInstn
 * can build a new thread.
 */
package com.solretec.zhwg.ws.collect.conf.services;

import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect.conf.bean.vo.CcicAutoCmd;
import com.solretec.zhwg.ws.collect.conf.mointor.CmdsMgr;

import java.util.List;

import org.slf4j.Logger;

/**
 * 定时下发器 --- 单例
 */
public class CmdsCommitor extends Thread {
	private static Logger ccmlog = LogsMgr.CCM_LOG;
	/** 停止标志 **/
	private volatile boolean isStop = true;
	/** 是否启动即下发第一次指令**/
	private boolean onStart = Config.getInstn().isOnStart();
	/** 定时下发时间间隔 **/
	private long interval = Config.getInstn().getInterval();
	/** 定时下发器运行时长 **/
	private long runTimeLimit = Config.getInstn().getRunTimeLimit();
	/** 自动停服务 **/
	private boolean autoExit = Config.getInstn().isAutoExit();
	/** 定时指令引用 **/
	private List<CcicAutoCmd> cmds = Config.getInstn().getCcicAutoCmds();
	/** 单例 **/
	private static volatile CmdsCommitor instance;
	
	private CmdsCommitor() {}
	
	/**
	 * 获取实例
	 * @return 实例
	 */
	public static CmdsCommitor getInstn() {
		if (instance == null) {
			synchronized(CmdsCommitor.class) {
				if (instance == null) {
					instance = new CmdsCommitor();
				}
			}
		}
		return instance;
	}

	/**
	 * 数据下发
	 */
	@Override
	public void run() {
		ccmlog.info("[命令定时下发器] 启动. 命令下发间隔 [{} min]. 下发器运行时长 [{} min]", interval / 60000, runTimeLimit / 60000);
		isStop = false;
		// With onStart false the first pass skips issuing, so the first round comes one interval
		// after start; every later pass issues.
		boolean isAllowLssue = onStart;
		long bgnTime = System.currentTimeMillis(); // 记录开始运行时间
		long lastTime = bgnTime;
		while (!isStop) {
			if (isAllowLssue) {
				for (CcicAutoCmd cmd : cmds) {
					if (!cmd.isEnable()) {
						continue;
					}
					int taskId = CmdsMgr.getInstn().lssueCmd(
						cmd.getSocket(), cmd.getName(), cmd.getParamStr(), cmd.getEmsName()
					);
					// A negative task id from lssueCmd counts as a failed issue, and the loop
					// still goes on to the next command.
					if (taskId >= 0) {
						ccmlog.info("命令 [{}] 下发成功.", cmd.getName());
					} else {
						ccmlog.warn("命令 [{}] 下发失败.", cmd.getName());
					}
				}
			}
			isAllowLssue = true;
			// A limit of 0 or less means no limit. The check runs after issuing, so a 60-minute
			// limit with a 30-minute interval gives rounds at about 0, 30 and 60 minutes before
			// the loop ends.
			if (runTimeLimit > 0 && System.currentTimeMillis() - bgnTime >= runTimeLimit) {
				break;
			}
			try {
				sleep(interval);
			} catch (InterruptedException e) {
				ccmlog.info("[命令定时下发器] 线程休眠异常.");
			}
			// Logs a heartbeat at most once per 10 minutes (600000 ms) of wall time.
			if (System.currentTimeMillis() - lastTime >= 600000) {
				lastTime = System.currentTimeMillis();
				ccmlog.info("[命令定时下发器] 正常运行...");
			}
		}
		ccmlog.info("[命令定时下发器] 停止.");
		// Exits the JVM with status 0 once the loop ends, whether it stopped through _stop or
		// through the run-time limit.
		if (autoExit) {
			System.exit(0);
		}
	}
	
	/**
	 * 运行
	 */
	public void _start() {
		instance.start();
	}
	
	/**
	 * 停止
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
			ccmlog.info("等待 [命令定时下发器] 停止异常.", e);
		}
		instance = null;
	}
	
}
