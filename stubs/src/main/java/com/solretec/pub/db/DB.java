// Replacement of the maker's library class com.solretec.pub.db.DB,
// written from its callers (001 DAOs and SqliteUtils, 003 DBManager, 004 AnalyseProxy, 005 DBMgr).
package com.solretec.pub.db;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.DbUtils;
import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.MapListHandler;

import com.solretec.pub.conf2.MultipleUtilityConf;
import com.solretec.pub.connector.bean.DataSourceBean;

public class DB {
	/** pmdKnownBroken: nulls are bound as VARCHAR, the drivers need not report parameter types */
	protected static final QueryRunner RUNNER = new QueryRunner(true);

	/** Connection to the data source of that id, as configured in any loaded conf box. */
	public static Connection getConnection(String dataSourceId) throws SQLException {
		DataSourceBean ds = MultipleUtilityConf.findDataSource(dataSourceId);
		if (ds == null) {
			throw new SQLException("unknown data source [" + dataSourceId + "]");
		}
		return getConnection(ds);
	}

	public static Connection getConnection(DataSourceBean ds) throws SQLException {
		try {
			Class.forName(ds.getDriver());
		} catch (ClassNotFoundException e) {
			throw new SQLException("driver not found [" + ds.getDriver() + "]", e);
		}
		return DriverManager.getConnection(DBUrlChain.getUrl(ds), ds.getUsername(), ds.getPassword());
	}

	public static void close(Connection conn) {
		DbUtils.closeQuietly(conn);
	}

	public static int update(Connection conn, String sql) throws SQLException {
		return RUNNER.update(conn, sql);
	}

	public static int update(Connection conn, String sql, Object[] params) throws SQLException {
		return RUNNER.update(conn, sql, params);
	}

	/** procCall is "NAME(?,...)"; params null for none. */
	public static void callProcedure(Connection conn, String procCall, Object[] params) throws SQLException {
		CallableStatement cs = conn.prepareCall("{call " + procCall + "}");
		try {
			RUNNER.fillStatement(cs, params == null ? new Object[0] : params);
			cs.execute();
		} finally {
			DbUtils.closeQuietly(cs);
		}
	}

	/**
	 * Calls a procedure whose placeholders after params are OUT parameters, and returns the rows of
	 * the result set it selects (none when it selects nothing).
	 */
	public static List<Map<String, Object>> callOracleProWithRS(Connection conn, String procCall, Object[] params)
			throws SQLException {
		Object[] in = params == null ? new Object[0] : params;
		int marks = procCall.length() - procCall.replace("?", "").length();
		CallableStatement cs = conn.prepareCall("{call " + procCall + "}");
		try {
			RUNNER.fillStatement(cs, in);
			for (int i = in.length + 1; i <= marks; i++) {
				cs.registerOutParameter(i, Types.VARCHAR);
			}
			if (!cs.execute()) {
				return new ArrayList<Map<String, Object>>();
			}
			ResultSet rs = cs.getResultSet();
			try {
				return new MapListHandler().handle(rs);
			} finally {
				DbUtils.closeQuietly(rs);
			}
		} finally {
			DbUtils.closeQuietly(cs);
		}
	}
}
