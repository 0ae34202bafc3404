/*
 * Checks whether the configuration data stored for one collection task is complete. For each table
 * in a fixed list, it counts the rows of that task and of a sample task in the same database. Each
 * table must reach the sample count reduced by the configured diffRange fraction. The per-table
 * counts are logged. If any table falls short, the method can mark the task's command row as
 * partly successful.
 */
package com.solretec.zhwg.wscia;

import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.pub.db.DBUtils;
import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._envm.CcicStatus;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;

/**
 * 采集数据完整性校验: 将本次采集任务各配置表的入库数量与样板任务(egTaskId)比较,
 * 少于样板数量超过 diffRange 比例的表视为采集不完整.
 */
public class WsciaChecker {
	private static Logger cpylog = LogsMgr.CPY_LOG;

	/** 参与校验的配置数据表 */
	private static final String[] TABLES = { "t_mt_ems", "t_mt_managedelement", "t_mt_equipment",
			"t_mt_equipmentholder", "t_mt_tp", "t_mt_ctp", "t_mt_crossconnection", "t_mt_protectiongroup",
			"t_mt_eprotectiongroup", "t_mt_subnetworks", "t_mt_topologicallink", "t_mt_subnetworkconnection",
			"t_mt_sncroute" };

	/**
	 * ds, taskId and egTaskId are fixed at construction, so one instance checks one task against
	 * one sample.
	 */
	private DataSourceBean ds;
	private int taskId;
	private int egTaskId;

	public WsciaChecker(DataSourceBean ds, int taskId, int egTaskId) {
		this.ds = ds;
		this.taskId = taskId;
		this.egTaskId = egTaskId;
	}

	/**
	 * 校验数据完整性
	 * @param modifyCmdStatus 不完整时是否将命令状态改为部分成功
	 * @return 是否完整(无样板任务时为true)
	 */
	public boolean analyseIntegrity(boolean modifyCmdStatus) throws SQLException {
		// A zero or negative sample id means no sample is set, so the check passes without
		// touching the database.
		if (egTaskId <= 0) {
			cpylog.warn("[task_id={}] 未配置完整性校验的样板任务, 不校验.", taskId);
			return true;
		}
		double diffRange = Config.getInstn().getDiffRange();
		boolean isIntegrated = true;
		StringBuilder info = new StringBuilder();
		Connection conn = null;
		try {
			conn = DBUtils.getConnection(ds);
			for (String table : TABLES) {
				// Both counts use the same connection, one query each per table.
				int cnt = count(conn, table, taskId);
				int egCnt = count(conn, table, egTaskId);
				// The int count is widened to double. With egCnt 100 and diffRange 0.1, cnt must
				// be at least 90. When egCnt is 0, every count passes.
				boolean isOk = cnt >= egCnt * (1 - diffRange);
				// &= rather than an early exit, so every table is still counted and reported in
				// the log.
				isIntegrated &= isOk;
				info.append("\r\n ").append(table).append(" = ").append(cnt).append(" / ").append(egCnt)
						.append(isOk ? "" : " (不完整)");
			}
			cpylog.info("[task_id={}] 采集数据完整性校验(样板任务 task_id={}): {}{}", taskId, egTaskId,
					isIntegrated ? "完整" : "不完整", info);
			if (!isIntegrated && modifyCmdStatus) {
				PreparedStatement ps = conn.prepareStatement(
						"update CCIC_OP_EXE_LOG set OP_FLAG = ?, REMARK = ? where AUTO_ID = ?");
				ps.setInt(1, CcicStatus.EXEC_ANY_S);
				ps.setString(2, CcicStatus.getRemark(CcicStatus.EXEC_ANY_S) + "(数据不完整)");
				// The command row whose AUTO_ID equals the task id is the one updated.
				ps.setInt(3, taskId);
				ps.executeUpdate();
				ps.close();
			}
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			// Any non-SQL failure is wrapped, so callers only handle SQLException. The connection
			// is still closed in finally.
			throw new SQLException(e);
		} finally {
			DBUtils.close(conn);
		}
		return isIntegrated;
	}

	private int count(Connection conn, String table, int task) throws SQLException {
		PreparedStatement ps = conn.prepareStatement("select count(1) from " + table + " where task_id = ?");
		ps.setInt(1, task);
		ResultSet rs = ps.executeQuery();
		// count(1) always returns one row; the 0 is only a fallback if no row comes back.
		int cnt = rs.next() ? rs.getInt(1) : 0;
		rs.close();
		ps.close();
		return cnt;
	}
}
