/*
 * Polls an intermediate database table every 5 seconds for pending command rows, marks them as in
 * execution and hands them to CmdsMgr for dispatch. On start it first marks rows still flagged 1
 * (executing), and their linked statistics rows, as interrupted. In iterate mode it loads one
 * command, and only when no row is at flag 1, so commands run one at a time. Otherwise it loads
 * every pending row each cycle. _stop and _join end the loop and drop the singleton.
 */
package com.solretec.zhwg.ws.collect.conf.services;

import com.solretec.util.lang.TimeUtils;
import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._envm.CcicStatus;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect._utils.StringUtils;
import com.solretec.zhwg.ws.collect.conf.bean.po.CcicOpExeLog;
import com.solretec.zhwg.ws.collect.conf.mointor.CmdsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;
import com.solretec.zhwg.ws.collect.conf.bean.po.StatisticsWsif;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;

/**
 * 命令加载器 --- 单例
 */
public class CmdsLoader extends Thread {
	private static Logger cldlog = LogsMgr.CLD_LOG;
	/** 停止标志 **/
	private volatile boolean isStop = true;
	/** 待执行命令检索周期 **/
	private long checkCycle = 5000L;
	/** 用于格式化当前时间 **/
	private SimpleDateFormat sdf;
	/** 单例 **/
	private static volatile CmdsLoader instance;
	
	private CmdsLoader() {
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}
	
	/**
	 * 获取实例
	 * @return 实例
	 */
	public static CmdsLoader getInstn() {
		if (instance == null) {
			synchronized(CmdsLoader.class) {
				if (instance == null) {
					instance = new CmdsLoader();
				}
			}
		}
		return instance;
	}

	/**
	 * 命令加载
	 */
	@Override
	public void run() {
		isStop = false;
		cldlog.info("[命令加载器] 启动. 命令轮询周期 [{} ms].", checkCycle);
		updateExecingCmds(); // 将所有中间库中执行中指令更改为中断
		int cnt = 0;
		while (!isStop) {
			// 720 passes at a 5000 ms cycle make about one hour (3600 s) between heartbeat lines.
			if (cnt++ >= 720) { // 每1小时日志打印一次信息
				cnt = 0;
				cldlog.info("[命令加载器] 正常运行...");
			}
			if (Config.getInstn().isIteratorCmds()) {
				if (!isExistExecingCmd()) {
					readCmds(true); // 每次只加载一条命令
				}
			} else {
				readCmds(false); // 加载全部待执行命令
			}
			if (isStop) { break; }
			TimeUtils.tSleep(checkCycle);
		}
		cldlog.info("[命令加载器] 停止.");
	}
	
	/**
	 * 将所有中间库中执行中指令更改为中断
	 */
	private void updateExecingCmds() {
		// Builds a two-table update that joins each command row to its statistics row by autoId =
		// taskId. It sets the command flag from 1 to 3 with an interrupted remark and sets the
		// statistics exec status to the same text.
		String sql = StringUtils.concat(
			"update ", CcicOpExeLog.getTableName(), " a, ", StatisticsWsif.getTableName(), " b ",
			" set a.", CcicOpExeLog.getOpFlag$CN(), " = ", String.valueOf(3), ", a.",
			CcicOpExeLog.getREMARK$CN(), " = '执行中断'",
			", b.", StatisticsWsif.getExecStatus$CN(), " = '执行中断'",
			" where a.", CcicOpExeLog.getOpFlag$CN(), " = ", String.valueOf(1),
			" and a.", CcicOpExeLog.getAutoId$CN(), " = ", " b.", StatisticsWsif.getTaskId$CN()
		);
		DBMgr.execute(sql);
	}
	
	/**
	 * 检查是否存在执行指令
	 * @return boolean - true: 存在执行指令，无须读取中间库; false： 执行线程空闲
	 */
	private boolean isExistExecingCmd() {
		String sql = StringUtils.concat(
			"select count(1) ",
			"from ", CcicOpExeLog.getTableName(), " ",
			"where ", CcicOpExeLog.getOpFlag$CN(), " = ", String.valueOf(1)
		);
		int execingCnt = DBMgr.queryNum(sql);
		// Any row still at flag 1 counts as a command in progress and blocks loading in iterate
		// mode.
		return execingCnt > 0 ? true : false;
	}
	
	/**
	 * 读取工单流水库中新入流水，并将新入流水加入集合
	 * @param onlyOne = true: 每次只读一条记录
	 */
	private void readCmds(boolean onlyOne) {
		Connection conn = DBMgr.getConn();
		try {
			// Selects rows waiting for a first execution or for a redo, oldest autoId first, so
			// onlyOne always takes the lowest pending id.
			List<CcicOpExeLog> cmds = CcicOpExeLog.querySome(conn, 
				StringUtils.concat(
					CcicOpExeLog.getOpFlag$CN(), " in (", String.valueOf(CcicStatus.EXEC_WAIT), ", ",
					String.valueOf(CcicStatus.EXEC_WAIT_REDO), ") order by ", 
					CcicOpExeLog.getAutoId$CN(), " asc"
				)
			);
			if (cmds != null && cmds.size() > 0) {
				// Formatted once per batch, so all commands accepted in one cycle share the same
				// accept time.
				String acceptTime = sdf.format(new Date());
				for (CcicOpExeLog cmd : cmds) {
					// A first-time command gets an accept time and moves to executing; a redo
					// keeps its stored accept time and moves to redoing.
					if (CcicStatus.EXEC_WAIT == cmd.getOpFlag().intValue()) {
						cmd.setAcceptTime(acceptTime);
						cmd.setREMARK(CcicStatus.getRemark(CcicStatus.EXEC_ING));
						cmd.setOpFlag(CcicStatus.EXEC_ING);
					} else {
						cmd.setREMARK(CcicStatus.getRemark(CcicStatus.EXEC_REDOING));
						cmd.setOpFlag(CcicStatus.EXEC_REDOING);
					}
					// The row is written back by autoId before the command is queued in CmdsMgr,
					// so the next poll no longer finds it pending.
					CcicOpExeLog.update(conn, cmd, 
						StringUtils.concat(
							CcicOpExeLog.getAutoId$CN(), " = ", String.valueOf(cmd.getAutoId())
						)
					);
					CmdsMgr.getInstn().addCmd(cmd);
					if (onlyOne) { break; }
				}
				// In onlyOne mode the log reports 1 however many rows were pending.
				cldlog.info("[命令加载器] 从中间库载入 [{}] 条命令.", onlyOne ? 1 : cmds.size());
			}
		} catch (Exception e) {
			cldlog.error("[命令加载器] 从中间库载入命令时发生异常.", e);
		}
		// Sits after the try block, so the connection is closed both on success and after a caught
		// exception.
		DBMgr.close(conn);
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
			cldlog.info("等待 [命令加载器] 停止异常.", e);
		}
		instance = null;
	}
	
}
