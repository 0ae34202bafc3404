/*
 * Opens, commits and closes JDBC connections to SQLite files and forwards queries and statements
 * to DBUtils. getConn builds or takes a SqliteDS and retries getConnection with the configured
 * interval and limit. The class keeps two shared counters: successful acquisitions in
 * getConnection and non-null closes in close. releaseDisk chains getConn, a vacuum and close.
 */
package com.solretec.zhwg.alarm.auxiliary.sqlite;

import com.solretec.pub.db.DB;
import com.solretec.util.io.FileUtils;
import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.utils.DBUtils;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SqliteUtils {
	private static final Logger log = LoggerFactory.getLogger(SqliteUtils.class);
	
	/**
	 * Names are lowercased before they are compared with this suffix, so "alarm.DB" is not given a
	 * second suffix.
	 */
	private static final String DB_SUFFIX = ".db".toLowerCase();
	/** 重连时间间隔. */
	private static final long RECONN_INTERVAL = Config.getInstn().getReconnInterval();
	/** 重连次数限制. */
	private static final int RECONN_LIMIT = Config.getInstn().getReconnLimit();

	/** 是否使用数据库连接池. */
	private static final boolean IS_USE_POOL = false;

	/**
	 * Both counters are written only inside a lock on the class and read without it, relying on
	 * volatile.
	 */
	private static volatile int requestCnt = 0;
	private static volatile int releaseCnt = 0;

	private SqliteUtils() {
	}

	/**
	 * Trims both parts, turns backslashes into slashes and adds a missing slash and suffix. "
	 * C:\data ", "alarm" gives "C:/data/alarm.db". A null part gives "".
	 */
	public static String getDsURI(String dsDir, String dsName) {
		String dsURI = "";
		if (dsDir != null && dsName != null) {
			dsDir = dsDir.trim().replace('\\', '/');
			dsName = dsName.trim();
			if (!dsDir.endsWith("/")) {
				dsDir = StringUtils.concat(dsDir, "/");
			}
			dsURI = StringUtils.concat(dsDir, dsName);
			if (!dsName.toLowerCase().endsWith(DB_SUFFIX)) {
				dsURI = StringUtils.concat(dsURI, DB_SUFFIX);
			}
		}
		return dsURI;
	}

	public static Connection getConn(String dsDir, String dsName) {
		return getConn(dsDir, dsName, null);
	}

	public static Connection getConn(String dsDir, String dsName, String charset) {
		Connection conn = null;
		if (dsDir != null && dsName != null) {
			SqliteDS ds = new SqliteDS(dsDir, dsName, charset);
			conn = getConn(ds);
		}
		return conn;
	}

	public static Connection getConn(SqliteDS ds) {
		Connection conn = null;
		if (ds == null) { // 数据源为空
			return conn;
		}
		// A negative limit retries forever. Otherwise the loop stops once cnt reaches the limit,
		// and every failed attempt sleeps first. A limit of 3 gives three attempts and three
		// sleeps, then returns null. A limit of 0 or 1 gives a single attempt.
		int cnt = 0;
		while (true) {
			conn = getConnection(ds);
			if (conn != null) { // 连接成功
				break;
			}
			cnt++; // 重连计数
			TimeUtils.tSleep(RECONN_INTERVAL);
			if (RECONN_LIMIT < 0 || cnt < RECONN_LIMIT) {
				continue;
			}
			break;
		}
		return conn;
	}

	private static Connection getConnection(SqliteDS ds) {
		Connection conn = null;
		if (IS_USE_POOL) {
			conn = getConnByPool(ds);
		} else {
			conn = getConnByJDBC(ds);
		}
		synchronized (SqliteUtils.class) {
			// Only non-null connections count, so a failed attempt in the retry loop adds nothing.
			requestCnt += (conn == null ? 0 : 1);
		}
		return conn;
	}

	private static Connection getConnByPool(SqliteDS ds) {
		Connection conn = null;
		try {
			conn = DB.getConnection(ds);
		} catch (Throwable e) {
			log.error("获取数据库 [{}] 连接失败.", ds.getDbname(), e);
		}
		return conn;
	}
	
	private static Connection getConnByJDBC(SqliteDS ds) {
		Connection conn = null;
		try {
			Class.forName(ds.getDriver());
			// Exceptions are logged and become a null return, which drives the retry loop in
			// getConn.
			conn = DriverManager.getConnection(StringUtils.concat("jdbc:sqlite:", ds.getDbname()));
		} catch (Throwable e) {
			log.error("获取数据库 [{}] 连接失败.", ds.getDbname(), e);
		}
		return conn;
	}
	
	/**
	 * 此操作必须在事务处理开始之前调用.
	 */
	public static void setAutoCommit(Connection conn, boolean autoCommit) {
		// A null connection is ignored, and a SQLException is only logged, so the caller cannot
		// tell whether the mode changed.
		if (conn != null) {
			try {
				conn.setAutoCommit(autoCommit);
			} catch (SQLException e) {
				log.error("开/关数据库自动提交失败.", e);
			}
		}
	}

	/** 提交事务数据, 返回是否提交成功. */
	public static boolean commit(Connection conn) {
		// Returns false for a null connection or a failed commit.
		boolean isOk = false;
		if (conn != null) {
			try {
				conn.commit();
				isOk = true;
			} catch (SQLException e) {
				log.error("事务数据提交失败.", e);
			}
		}
		return isOk;
	}

	public static void close(Connection conn) {
		if (conn != null) {
			synchronized (SqliteUtils.class) {
				// This is counted before DB.close, whatever the close does.
				releaseCnt++;
			}
			DB.close(conn);
		}
	}

	public static boolean releaseDisk(SqliteDS ds, long keepByteSize) {
		boolean isOk = false;
		if (ds != null) {
			File dbFile = new File(ds.getDsPath());
			// The database is vacuumed only when the file is larger than keepByteSize. Otherwise
			// the method returns false without opening a connection. If getConn returns null,
			// releaseDisk returns false and close ignores the null.
			if (FileUtils.getByteSize(dbFile) > keepByteSize) {
				Connection conn = getConn(ds);
				isOk = releaseDisk(conn);
				close(conn);
			}
		}
		return isOk;
	}

	public static boolean releaseDisk(Connection conn) {
		boolean isOk = false;
		if (conn != null) {
			// SQLite's VACUUM rebuilds the database file so that free pages are returned to the
			// disk.
			isOk = DBUtils.execute(conn, "vacuum");
		}
		return isOk;
	}

	public static List<Map<String, String>> queryKvs(Connection conn, String sql) {
		return DBUtils.queryKvs(conn, sql);
	}

	public static List<Map<String, Object>> query(Connection conn, String sql) {
		return DBUtils.query(conn, sql);
	}

	public static int queryNum(Connection conn, String sql) {
		return DBUtils.queryNum(conn, sql);
	}

	/**
	 * 预编译sql执行操作.
	 */
	public static boolean execute(Connection conn, String preSql, Object[] params) {
		return DBUtils.execute(conn, preSql, params);
	}

	/** 简单sql执行操作. */
	public static boolean execute(Connection conn, String sql) {
		return DBUtils.execute(conn, sql);
	}

	public static String callPro(Connection conn, String proName, Object[] params) {
		return DBUtils.callPro(conn, proName, params);
	}
	
	public static int getRequestCnt() {
		// Subtracting getReleaseCnt from this value gives the number of connections acquired but
		// not yet passed to close.
		return requestCnt;
	}

	public static int getReleaseCnt() {
		return releaseCnt;
	}
}
