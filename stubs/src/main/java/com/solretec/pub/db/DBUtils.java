// Replacement of the maker's library class com.solretec.pub.db.DBUtils,
// written from its callers (002, 005 DAOs and DBMgr, 007 Main/WsDataParser); shares DB's code.
package com.solretec.pub.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.DbUtils;
import org.apache.commons.dbutils.handlers.MapListHandler;

public class DBUtils extends DB {

	public static void close(ResultSet rs) {
		DbUtils.closeQuietly(rs);
	}

	public static void close(Statement st) {
		DbUtils.closeQuietly(st);
	}

	public static void closeAll(Connection conn, Statement st, ResultSet rs) {
		DbUtils.closeQuietly(conn, st, rs);
	}

	/** One batch entry per Object[] of params. */
	public static int[] batchUpdate(Connection conn, String sql, List<Object[]> params) throws SQLException {
		return RUNNER.batch(conn, sql, params.toArray(new Object[0][]));
	}

	/** Rows as maps keyed by column label (case-insensitive). */
	public static List<Map<String, Object>> query(Connection conn, String sql) throws SQLException {
		return RUNNER.query(conn, sql, new MapListHandler());
	}
}
