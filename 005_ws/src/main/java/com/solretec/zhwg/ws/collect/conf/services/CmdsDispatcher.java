/*
 * Polls CmdsMgr once a second for queued commands and hands each one, wrapped in a CmdProxy, to a
 * thread pool, so commands run off this thread. After _stop sets the volatile flag, the loop ends,
 * shuts the pool down and clears the instance so getInstn returns a new thread.
 */
package com.solretec.zhwg.ws.collect.conf.services;

import com.solretec.util.sys.ThreadPool;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect.conf.bean.po.CcicOpExeLog;
import com.solretec.zhwg.ws.collect.conf.mointor.CmdsMgr;

import java.util.List;

import org.slf4j.Logger;

/**
 * 命令分发器
 */
public class CmdsDispatcher extends Thread {
	private static Logger cdplog = LogsMgr.CDP_LOG;
	/** 停止标志 **/
	private volatile boolean isStop = true;
	/** 命令检索周期 **/
	private long checkCycle = 1000L;
	/** 命令分发线程池 **/
	private ThreadPool tp = new ThreadPool(2, 5, 60L, 3);
	/** 单例 **/
	private static volatile CmdsDispatcher instance;
	
	private CmdsDispatcher() {}
	
	/**
	 * 获取实例
	 * @return 实例
	 */
	public static CmdsDispatcher getInstn() {
		if (instance == null) {
			synchronized(CmdsDispatcher.class) {
				if (instance == null) {
					instance = new CmdsDispatcher();
				}
			}
		}
		return instance;
	}

	/**
	 * 命令分发
	 */
	@Override
	public void run() {
		cdplog.info("[命令分发器] 启动. 命令队列检索周期 [{} ms].", checkCycle);
		isStop = false;
		int cnt = 0;
		while (!isStop) {
			// At a 1000 ms cycle, 3600 passes make roughly one hour between heartbeat lines, and
			// longer if dispatching takes time.
			if (cnt++ >= 3600) { // 每1小时日志打印一次信息
				cnt = 0;
				cdplog.info("[命令分发器] 正常运行...");
			}
			// getAllCmds must return a non-null list. Null entries are skipped and left out of the
			// success count, so 5 entries with one null log as 4/5.
			List<CcicOpExeLog> cmds = CmdsMgr.getInstn().getAllCmds();
			if (cmds.size() > 0) {
				int cmdCnt = 0;
				for (CcicOpExeLog cmd : cmds) {
					if (cmd == null) { continue; }
					tp.execute(new CmdProxy(cmd));
					cmdCnt++;
				}
				cdplog.info("[命令分发器] 成功分发 [{}/{}] 条有效命令.", cmdCnt, cmds.size());
			}
			// Checked again before sleeping, so a stop during dispatch exits without waiting
			// another cycle.
			if (isStop) { break; }
			tSleep(checkCycle);
		}
		tp.shutdown();
		instance = null;
		cdplog.info("[命令分发器] 停止.");
	}
	
	/**
	 * 线程启动
	 */
	public void _start() {
		instance.start();
	}
	
	/**
	 * 线程停止
	 */
	public void _stop() {
		isStop = true;
	}
	
	/**
	 * 线程休眠
	 */
	private void tSleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			cdplog.error("[命令分发器] 线程休眠异常.", e);
		}
	}
	
	/**
	 * 等待线程停止
	 */
	public void _join() {
		try {
			join();
		} catch (InterruptedException e) {
			cdplog.info("等待 [命令分发器] 停止异常.", e);
		}
		instance = null;
	}
	
}
