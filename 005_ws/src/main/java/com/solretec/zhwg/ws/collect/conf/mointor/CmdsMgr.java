/*
 * Keeps a process-wide queue of command log entries waiting for immediate execution, and records
 * issued commands in the command log table. Producers add entries under a private lock. Consumers
 * either take one entry at a time or drain the whole queue at once. lssueCmd does not touch the
 * queue: it reserves the next task id through DBMgr and inserts a pending row for it.
 */
package com.solretec.zhwg.ws.collect.conf.mointor;

import com.solretec.pub.db.DBUtils;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect.conf.bean.po.CcicOpExeLog;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;

public final class CmdsMgr {

	private static Logger cmglog = LogsMgr.CMG_LOG;

	/**
	 * Guards every read and write of cmdList, because the LinkedList itself is not thread-safe.
	 */
	private byte[] lock = new byte[1];
	private List<CcicOpExeLog> cmdList = new LinkedList<CcicOpExeLog>();

	private CmdsMgr() {
	}

	/**
	 * volatile so that the double-checked locking in getInstn never hands out a partly constructed
	 * instance.
	 */
	private static volatile CmdsMgr instance;

	public static CmdsMgr getInstn() {
		if (instance == null) {
			synchronized (CmdsMgr.class) {
				if (instance == null) {
					instance = new CmdsMgr();
				}
			}
		}
		return instance;
	}

	/**
	 * 加入要即时执行的命令对象
	 * 
	 * @param cmd
	 */
	public void addCmd(CcicOpExeLog cmd) {
		if (cmd != null) {
			synchronized (lock) {
				cmdList.add(cmd);
			}
		}
	}

	/**
	 * 加入要即时执行的命令对象列表
	 * 
	 * @param cmds
	 */
	public void addCmds(List<CcicOpExeLog> cmds) {
		if (cmds != null) {
			synchronized (lock) {
				cmdList.addAll(cmds);
			}
		}
	}

	public CcicOpExeLog getCmd() {
		CcicOpExeLog cmd = null;
		synchronized (lock) {
			// Entries come out in insertion order. On an empty queue, remove(0) throws
			// IndexOutOfBoundsException, so an entry must be queued before this is called.
			cmd = cmdList.remove(0);
		}
		return cmd;
	}

	public List<CcicOpExeLog> getAllCmds() {
		// The copy and the clear happen under one lock, so an entry added concurrently is neither
		// lost nor returned twice.
		List<CcicOpExeLog> allCmds = new LinkedList<CcicOpExeLog>();
		synchronized (lock) {
			allCmds.addAll(cmdList);
			cmdList.clear();
		}
		return allCmds;
	}

	/**
	 * 以日志形式记录任务命令的下发过程
	 * 
	 * @param socket
	 * @param cmdName
	 * @param paramStr
	 * @param emsName
	 */
	public int lssueCmd(String socket, String cmdName, String paramStr, String emsName) {

		cmglog.info("下发命令 [{}] 开始.", cmdName);
		int taskId = DBMgr.getTaskId();
		// A non-positive id means the task id lookup failed: nothing is inserted and -1 is
		// returned.
		if (taskId > 0) {
			socket = socket == null ? "" : socket;
			String requestTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

			CcicOpExeLog cmd = new CcicOpExeLog();
			cmd.setAutoId(taskId);
			cmd.setInterfaceCatg(socket);
			cmd.setInterfaceId(-1);
			cmd.setInterfaceName(cmdName);
			cmd.setRequestTime(requestTime);
			cmd.setEmsName(emsName);
			cmd.setParaListStr(paramStr);
			// The row is stored with interface id -1 and op flag 0. A failed insert turns the
			// returned id into -1, so a positive result means the row was written.
			cmd.setOpFlag(0);
			Connection conn = DBMgr.getConn();
			try {
				CcicOpExeLog.insert(conn, cmd);
				cmglog.warn("下发命令 [{}] 成功, [task_id={}].", cmdName, taskId);
			} catch (SQLException e) {
				cmglog.error("下发命令 [{}] 失败.", cmdName, e);
				taskId = -1;
			}
			DBUtils.close(conn);
		} else {
			cmglog.warn("下发命令 [{}] 失败,无法获取 [task_id].", cmdName);
		}
		cmglog.info("下发命令 [{}] 结束.", cmdName);
		return taskId;
	}

}
