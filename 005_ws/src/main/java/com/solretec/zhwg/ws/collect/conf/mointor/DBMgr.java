/*
 * Static JDBC helpers for the collector's database. Most methods borrow a connection from DBUtils
 * for the data source named WXP, run one statement and close everything before returning. Failures
 * are logged and turned into a default result (an empty list, -1, false or null) instead of being
 * thrown. getConnNeverOT instead opens a direct MySQL connection from Config's data source with no
 * socket timeout, and cleanDatas uses it for its cleanup procedures.
 */
package com.solretec.zhwg.ws.collect.conf.mointor;

import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.pub.db.DB;
import com.solretec.pub.db.DBUtils;
import com.solretec.util.lang.NumUtils;
import com.solretec.util.lang.StringUtils;
import com.solretec.util.lang.TimeUtils;
import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class DBMgr {

	private static Logger dbmlog = LogsMgr.DBM_LOG;

	private DBMgr() {
	}

	public static boolean testConn() {
		Connection conn = getConn();
		// getConn returns null when no connection can be obtained, and that null is what marks the
		// database as unreachable.
		boolean isConn = !(conn == null);
		DBUtils.close(conn);
		return isConn;
	}

	public static Connection getConn() {
		return getConn("WXP");
	}

	public static Connection getConn(String dsName) {
		Connection conn = null;

		try {
			conn = DBUtils.getConnection(dsName);
		} catch (Exception e) {
			dbmlog.error("获取数据源 [{}] 连接失败.", dsName, e);
		}
		return conn;
	}

	public static Connection getConnNeverOT() {
		Connection conn = null;
		DataSourceBean ds = Config.getInstn().getDS();
		if (ds == null) {
			return conn;
		}
		String url = StringUtils.concat(new String[] { "jdbc:mysql://", ds.getIp(), ":", ds.getPort(), "/", ds.getDbname(), "?autoReconnect=true&useUnicode=true", "&zeroDateTimeBehavior=convertToNull&socketTimeout=0", "&characterEncoding=", ds.getCharset() });
		try {
			Class.forName(ds.getDriver());
			conn = DriverManager.getConnection(url, ds.getUsername(), ds.getPassword());
		} catch (Throwable e) {
			dbmlog.error("获取数据库 [{}] 连接失败.", ds.getDbname(), e);
		}
		return conn;
	}

	public static void close(Connection conn) {
		DBUtils.close(conn);
	}

	public static List<Map<String, String>> queryKvs(String sql) {
		List<Map<String, String>> kvsList = new LinkedList<Map<String, String>>();
		Connection conn = getConn();
		PreparedStatement pstm = null;
		ResultSet rs = null;
		try {
			pstm = conn.prepareStatement(sql);
			rs = pstm.executeQuery();
			ResultSetMetaData rsmd = null;
			// Each row becomes its own map keyed by column label, with every value read as a
			// string. A null connection or a query error jumps to the catch, and the method
			// returns whatever rows were read before it.
			while (rs.next()) {
				Map<String, String> kvs = new HashMap<String, String>();
				rsmd = rs.getMetaData();
				int count = rsmd.getColumnCount();
				for (int i = 1; i <= count; i++) {
					kvs.put(rsmd.getColumnLabel(i), rs.getString(i));
				}
				kvsList.add(kvs);
			}
		} catch (Exception e) {
			dbmlog.error("执行sql [{}] 失败.", sql, e);
		}
		DBUtils.closeAll(conn, pstm, rs);
		return kvsList;
	}

	public static int queryNum(String sql) {
		int num = -1;
		Connection conn = getConn();
		PreparedStatement pstm = null;
		ResultSet rs = null;
		try {
			pstm = conn.prepareStatement(sql);
			rs = pstm.executeQuery();
			// Only the first column of the first row is read; with no row, or on any error, the
			// result stays -1.
			if (rs.next()) {
				num = rs.getInt(1);
			}
		} catch (Exception e) {
			dbmlog.error("执行sql [{}] 失败.", sql, e);
		}
		DBUtils.closeAll(conn, pstm, rs);
		return num;
	}

	public static int getTaskId() {
		int taskId = -1;
		Connection conn = getConn();

		try {
			taskId = queryNum("SELECT MAX(AUTO_ID) FROM CCIC_OP_EXE_LOG");
			// MAX over an empty table is SQL NULL, which getInt reads as 0, so the first id is 1.
			// With a maximum of 41 the next id is 42, and a failed query's -1 stays -1.
			taskId = taskId < 0 ? -1 : taskId + 1;
		} catch (Exception e) {
			dbmlog.error("获取task_id失败.", e);
		}
		close(conn);
		return taskId;
	}

	/**
	 * Returns true when the statement ran, as execute(String) does.
	 */
	public static boolean execute(String preSql, Object[] params) {
		boolean rst = false;
		Connection conn = getConn();
		PreparedStatement pstm = null;
		try {
			pstm = conn.prepareStatement(preSql);
			if (params != null) {
				for (int i = 0; i < params.length; i++) {
					// Null entries are bound through setString(i + 1, null) so the driver gets a
					// type for the SQL NULL. Indexes are 1-based, so params[0] fills the first
					// placeholder.
					if (params[i] == null) {
						pstm.setString(i + 1, null);
					} else {
						pstm.setObject(i + 1, params[i]);
					}
				}
			}
			pstm.execute();
			rst = true;
		} catch (Exception e) {
			dbmlog.error("调用sql失败:{}", preSql, e);
		}
		DBUtils.closeAll(conn, pstm, null);
		return rst;
	}

	public static boolean execute(String sql) {
		boolean isOk = false;
		Connection conn = getConn();
		PreparedStatement pstm = null;
		try {
			pstm = conn.prepareStatement(sql);
			pstm.execute();
			isOk = true;
		} catch (Exception e) {
			dbmlog.error("执行sql [{}] 失败.", sql, e);
		}
		DBUtils.closeAll(conn, pstm, null);
		return isOk;
	}

	public static void cleanDatas() {
		int keepTaskNum = Config.getInstn().getKeepTaskNum();
		Connection conn = null;
		// A keep count of zero or less hands the whole cleanup to one procedure call. A positive
		// count first asks the database which task ids to clean, then cleans those tasks one by
		// one.
		if (keepTaskNum <= 0) {
			try {
				conn = getConnNeverOT();
				DB.callProcedure(conn, "PRO_MT_CLEAN_DATA(?)", new Object[] { keepTaskNum });
				dbmlog.info("清除历史数据成功.");
			} catch (SQLException e) {
				dbmlog.error("清除历史数据失败.", e);
			}
			close(conn);
		} else {
			try {
				conn = getConnNeverOT();
				List<Map<String, Object>> rs = DB.callOracleProWithRS(conn, "PRO_MT_GET_TASKIDS_OF_CLEAN_DATA(?, ?)", new Object[] { keepTaskNum });
				close(conn);
				if (rs != null && rs.size() > 0) {
					// The first value of the first returned row is read as a comma-separated id
					// list; for example, "12, 13" yields 12 and 13 after trimming. Any entry whose
					// converted value is not positive is skipped.
					String taskIds = rs.get(0).values().iterator().next().toString();
					String[] ids = taskIds.split(",");
					for (String id : ids) {
						int taskId = NumUtils.toInt(id.trim());
						if (taskId > 0) {
							try {
								// Each task gets its own direct connection, closed before a
								// 10-second pause. An exception for one task is logged and the
								// loop moves on to the next id.
								conn = getConnNeverOT();
								DB.callProcedure(conn, "PRO_MT_CLEAN_ONE_TASK_DATA(?)", new Object[] { taskId });
								dbmlog.info("清除历史数据成功(taskId={}).", taskId);
							} catch (Exception e) {
								dbmlog.error("清除历史数据失败(taskId={}).", taskId, e);
							}
							close(conn);
							TimeUtils.tSleep(10000L);
						}
					}
				}
			} catch (Exception e) {
				dbmlog.error("清除历史数据失败.", e);
			}
		}
		close(conn);
	}
}
