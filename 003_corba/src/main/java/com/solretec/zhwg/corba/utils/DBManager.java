/*
 * Provides one shared access point to a database data source: it hands out connections, runs
 * queries, updates and stored procedures, and counts how many connections were obtained and
 * returned. Every public data method follows the same path: get a connection through getConnection
 * (which retries and reports to WaitMonitor), use a Statement or PreparedStatement, close them in
 * finally blocks, then give the connection back through close. Failures are logged and turned into
 * neutral results (an empty list, null, 0, -1 or false) rather than thrown, so callers cannot tell
 * "no rows" from "query failed". The two counters are shared by all threads and are guarded by one
 * lock object.
 */
package com.solretec.zhwg.corba.utils;

import com.solretec.event.DBEventCause;
import com.solretec.pub.db.DB;
import com.solretec.sysself.waitmonitor.WaitMonitor;
import com.solretec.zhwg.corba.Config;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DBManager {
	/**
	 * A single static logger is used for all SQL and connection messages, including the full SQL
	 * text on failure.
	 */
	private static Logger sqllog = LoggerFactory.getLogger(DBManager.class);
	
	/**
	 * Default number of connection attempts. With the 10 second pause after each failed attempt,
	 * 20 failures block the caller for about 200 seconds.
	 */
	public final static int RE_CONN_LIMIT = 20;
	
	/**
	 * Monitor object for both counters; the counter getters and adders synchronize on it rather
	 * than on this.
	 */
	private byte[] lock;
	/**
	 * Number of connections obtained successfully since the instance was created.
	 */
	private long getConnCnt = 0L;
	/**
	 * Number of non-null connections passed to close, counted even when closing threw or the
	 * connection was already closed.
	 */
	private long bakConnCnt = 0L;
	
	/**
	 * volatile makes the double-checked creation in getInstn publish a fully built instance to
	 * other threads.
	 */
	private static volatile DBManager instances = null;
	private DBManager() {
		this.lock = new byte[1];
		getConnCnt = 0L;
		bakConnCnt = 0L;
		
		// Registers one live instance with WaitMonitor; finalize subtracts it again.
		WaitMonitor.modAmount(this.getClass().getName(), 1);
	}
	
	public static DBManager getInstn(){
		// The first null check avoids locking once the instance exists; the second, under the
		// class lock, stops two threads that both saw null from creating two instances.
		if(instances == null){
			synchronized (DBManager.class) {
				if(instances == null){
					instances = new DBManager();
				}
			}
		}
		return instances;
	}
	
	/**
	 * 获取中间库数据库连接池的一个 Connection 对象
	 * @return
	 */
	public Connection getConnection(){
		Connection conn = null;
		// When the data source is disabled in config, no attempt is made and null is returned.
		// Every query method below relies on this null to skip its work.
		if (!Config.getInstn().isEnableDB()) {
			sqllog.warn("配置文件./conf/conf.xml没有开启使用中间库，相应的配置项为<datasources>/<datasource enable=\"" + Config.getInstn().isEnableDB() + "\">");
		}
		else {
			conn = getConnectionForce();
		}
		return conn;
	}
	
	/**
	 * 强制获取数据库连接(不考虑配置文件配置的是否开启中间库)
	 * @return
	 */
	public Connection getConnectionForce() {
		// Uses the configured data source name and the default retry limit, skipping the enable
		// check.
		return getConnection(RE_CONN_LIMIT, Config.getInstn().getMidDsName());
	}
	
	/**
	 * 获取中间库数据库连接池的一个 Connection 对象
	 * @param cntLimit 重连次数限制
	 * @return
	 */
	public Connection getConnection(int cntLimit){
		Connection conn = null;
		if (!Config.getInstn().isEnableDB()) {
			sqllog.warn("配置文件./conf/conf.xml没有开启使用中间库，相应的配置项为<datasources>/<datasource enable=\"" + Config.getInstn().isEnableDB() + "\">");
		}
		else {
			conn = getConnection(cntLimit, Config.getInstn().getMidDsName());
		}
		return conn;
	}
	
	/**
	 * Tries up to cntLimit times. Each success bumps the obtained counter and ends the loop; each
	 * failure keeps the exception and sleeps 10 seconds before the next try.
	 */
	private Connection getConnection(int cntLimit, String dsName) {
		int cnt = 1;
		Connection conn = null;
		Throwable ex = null;
		for (cnt = 1; cnt <= cntLimit; cnt++) {
			try {
				conn = DB.getConnection(dsName);
				this.addGetConnCnt();
				sqllog.debug("连接 " + dsName + " 数据库成功。");
				sqllog.debug("累计获取连接数：" + this.getGetConnCnt());
				// A success after at least one failure clears the connection-failed event, so the
				// monitor shows recovery.
				if (cnt > 1) {
					WaitMonitor.clearEvent("采集", DBEventCause.DB_CONNECTION_FAILED);
				}
				break;
			} catch (Exception e) {
				sqllog.warn(dsName + " 数据库第 " + cnt + " 次重连失败.");
				ex = e;
				try {
					Thread.sleep(10000);
				} catch (InterruptedException e1) {
					// Restores the interrupt flag and stops retrying; conn stays null.
					Thread.currentThread().interrupt();
					break;
				}
				continue;
			}
		}
		// After all cntLimit attempts fail, the loop leaves cnt at cntLimit + 1, so the exception
		// is reported. An interrupt during an earlier attempt leaves cnt below the limit, so that
		// exception is not reported and is not logged here.
		if (conn == null && cnt >= cntLimit) {
			DBManager.getInstn().sendExptMsg((Exception) ex);
			sqllog.error(dsName + " 数据库重连 " + cntLimit + " 次失败.",ex);
		}
		return conn;
	}
	
	/**
	 * Treats a null connection, or one whose isClosed call throws, as closed.
	 */
	public boolean isClose(Connection conn){
		boolean isClosed = false;
		if (conn == null) {
			isClosed = true;
		}
		else {
			try {
				isClosed = conn.isClosed();
			} catch (SQLException ex) {
				isClosed = true;
			}
		}
		return isClosed;
	}
	
	/**
	 * 关闭数据库连接
	 * @param conn
	 */
	public void close(Connection conn){
		// Null is ignored and is not counted. Any non-null connection is counted as returned in
		// finally, whether closing worked or threw.
		if (conn != null) {
			try {
				if (!conn.isClosed()) {
					conn.close();
				}
			} catch (SQLException e) {
				sqllog.error(BaseCommon.getStrack(e));
				sendExptMsg(e);
			}finally {
				conn = null;
				this.addBakConnCnt();
			}
		}
		sqllog.debug("累计回收数据库连接数：" + this.getBakConnCnt());
	}
	
	public long getGetConnCnt() {
		long getConnCnt;
		synchronized (lock) {
			getConnCnt = this.getConnCnt;
		}
		return getConnCnt;
	}
	public void addGetConnCnt() {
		synchronized (lock) {
			this.getConnCnt ++;
		}
	}
	public long getBakConnCnt() {
		long bakConnCnt;
		synchronized (lock) {
			bakConnCnt = this.bakConnCnt;
		}
		return bakConnCnt;
	}
	public void addBakConnCnt() {
		synchronized (lock) {
			this.bakConnCnt ++;
		}
	}
	
	/**
	 * Forwards the exception to WaitMonitor as an event under fixed category strings.
	 */
	public void sendExptMsg(Exception e) {
		WaitMonitor.printEvent("接口", "db", e);
	}
	
	/**
	 * finalize,可以理解为C++中的析构
	 */
	@Override
	protected void finalize() throws Throwable {
		// Undoes the constructor's registration with WaitMonitor.
		super.finalize();
		WaitMonitor.modAmount(this.getClass().getName(), -1);
	}
	
	/**
	 * 测试数据库连接
	 * @param conn 连接
	 * @return
	 */
	public boolean connTest(Connection conn){
		// Runs a trivial statement to check the link. A null connection throws inside the try and
		// yields false. The connection itself is not closed here.
		String sql = "SELECT 1";
		boolean rst = false;
		Statement stmt = null;
		try {
			stmt = conn.createStatement();
			stmt.execute(sql);
			rst = true;
			sqllog.info("数据库连接可用性测试：执行 " + sql + " 成功,连接可用.");
		} catch (Exception e) {
			sqllog.info("数据库连接可用性测试：执行 " + sql + " 失败,连接不可用.", e);
		} finally{
			if(stmt != null){
				try {
					stmt.close();
				} catch (SQLException e) {
				}
			}
		}
		return rst;
	}
	
	/**
	 * 执行查询SQL语句，并返回结果集
	 * @param sql SQL语句
	 * @return 结果集列表
	 */
	public List<Map<String, Object>> query(String sql){
		Object[] aryPrms = null;
		// A null array means the statement is run with no bound parameters.
		return query(sql, aryPrms);
	}
	
	/**
	 * 执行查询SQL语句，并返回结果集
	 * @param sql SQL语句
	 * @param params 参数，为null时表示无参数
	 * @return 结果集列表
	 */
	public List<Map<String, Object>> query(String sql, List<Object> params){
		Object[] aryPrms = null;
		if(params != null){
			// Only the list's contents are copied into an array; binding then uses that array.
			aryPrms = params.toArray();
		}
		return query(sql, aryPrms);
	}
	
	/**
	 * 执行查询SQL语句，并返回结果集
	 * @param sql SQL语句
	 * @param params 参数，为null时表示无参数
	 * @return 结果集列表
	 */
	public List<Map<String, Object>> query(String sql, Object[] params){
		// 获取结果集
		List<Map<String, Object>> rstlist = new LinkedList<Map<String, Object>>();
		// Each query opens and closes its own connection, so several calls are not in one
		// transaction.
		Connection conn = getConnection();
		if(conn != null){
			PreparedStatement ps = null;
			ResultSet rs = null;
			try {
				ps = conn.prepareStatement(sql);
				if(params != null){
					for (int i = 0; i < params.length; i++) {
						// Null parameters are bound as a null string, not through setObject with a
						// null value.
						if(params[i] == null){
							ps.setString(i+1, null);
						}else{
							ps.setObject(i + 1, params[i]);
						}
					}
				}
				// 执行查询并获取结果集
				rs = ps.executeQuery();
				ResultSetMetaData rsmd = null;
				Map<String, Object> kvMap = null;
				while (rs.next()) {
					kvMap = new HashMap<String, Object>();
					rsmd = rs.getMetaData();
					int colNum = rsmd.getColumnCount();
					for (int colIdx = 1; colIdx <= colNum; colIdx++) {
						// Keys are the upper-cased column labels, so "name" and "NAME" both read
						// back as "NAME". If two columns share a label, the later column
						// overwrites the earlier one in the map.
						kvMap.put(rsmd.getColumnLabel(colIdx).toUpperCase(), rs.getObject(colIdx));
					}
					rstlist.add(kvMap);
				}
			} catch (SQLException e) {
				sqllog.error("执行SQL失败 [" + sql + "]", e);
			} finally{
				try {
					if(rs != null && !rs.isClosed()) {
						rs.close();
					}
				} catch (SQLException e) {
				}
				rs = null;
				try {
					if(ps != null && !ps.isClosed()) {
						ps.close();
					}
				} catch (SQLException e) {
				}
				ps = null;
			}
		}else{
			sqllog.error("执行SQL失败 [" + sql + "],无法获取数据库连接");
		}
		// Runs on both branches. A null connection is ignored by close.
		close(conn);
		return rstlist;
	}
	
	/**
	 * 执行查询SQL，返回结果集的第一列
	 * @param fcSql 查询SQL，此SQL必须以结果集的第一列作为查询，如select id, name from table, 则 fcSql = select id from table. 但是 select id, name from table 的 fcSql 也可以等于 select distinct(id) from table.
	 * @return 结果集的第一列，没有记录时返回空列表
	 */
	public List<Object> queryFstCol(String fcSql){
		// Reads column index 1 of each row, so only the first selected column matters. Rows are
		// returned in result order.
		List<Object> list = new LinkedList<Object>();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = getConnection();
		if(conn != null){
			try {
				st = conn.createStatement();
				rs = st.executeQuery(fcSql);
				while(rs.next()) {
					list.add(rs.getObject(1));
				}
			} catch (SQLException e) {
				sqllog.error("执行SQL失败 [" + fcSql + "]", e);
			} finally{
				try {
					if (rs != null && !rs.isClosed()) {
						rs.close();
					}
				} catch (SQLException e) {
				}
				rs = null;
				try {
					if(st != null && !st.isClosed()) {
						st.close();
					}
				} catch (SQLException e) {
				}
				st = null;
			}
		} else {
			sqllog.error("执行SQL失败 [" + fcSql + "],无法获取数据库连接");
		}
		close(conn);
		return list;
	}
	
	/**
	 * 查询某一列
	 * @param tableName 表名
	 * @param colName 列名
	 * @return
	 */
	public List<Object> queryCol(String tableName, String colName){
		return queryCol(tableName, colName, null);
	}
	
	/**
	 * 查询某一列
	 * @param tableName 表名
	 * @param colName 列名
	 * @param where 查询条件
	 * @return
	 */
	public List<Object> queryCol(String tableName, String colName, String where){
		List<Object> list = new LinkedList<Object>();
		// A blank or null table or column returns an empty list without touching the database.
		if(tableName == null || "".equals(tableName.trim()) || colName == null || "".equals(colName.trim())) {
			return list;
		}
		// The where text is appended directly after "WHERE 1 = 1 ", so it must start with a
		// connective. For example, where "AND id > 5" gives "SELECT name FROM t WHERE 1 = 1 AND id
		// > 5".
		String sql = "SELECT " + colName + " FROM " + tableName + " WHERE 1 = 1 ";
		if(where != null && !"".equals(where.trim())) {
			sql += where;
		}
		Connection conn = getConnection();
		Statement st = null;
		ResultSet rs = null;
		if(conn != null){
			try {
				st = conn.createStatement();
				rs = st.executeQuery(sql);
				while(rs.next()) {
					// Values are read by the name that was passed in, so colName must match a
					// column label in the result.
					list.add(rs.getObject(colName));
				}
			} catch (Exception e) {
				sqllog.error("执行SQL失败 [" + sql + "]", e);
			} finally{
				try {
					if (rs != null && !rs.isClosed()) {
						rs.close();
					}
				} catch (SQLException e) {
				}
				rs = null;
				try {
					if (st != null && !st.isClosed()) {
						st.close();
					}
				} catch (SQLException e) {
				}
				st = null;
			}
		} else {
			sqllog.error("执行SQL失败 [" + sql + "],无法获取数据库连接");
		}
		close(conn);
		return list;
	}
	
	/**
	 * 查询某一列的最大/最小值
	 * @param tableName 表名
	 * @param colName 列名
	 * @return
	 */
	public Object queryColExtVal(String tableName, String colName, boolean isMax){
		return queryColExtVal(tableName, colName, "", isMax);
	}
	
	/**
	 * 查询某一列的最大/最小值
	 * @param tableName 表名
	 * @param colName 列名
	 * @param where 查询条件
	 * @return
	 */
	public Object queryColExtVal(String tableName, String colName, String where, boolean isMax){
		Object rst = null;
		// Blank names return null, the same value as an empty table, because MAX and MIN over no
		// rows give one row holding NULL.
		if(tableName == null || "".equals(tableName.trim()) || colName == null || "".equals(colName.trim())) {
			return rst;
		}
		// The statement is built for MAX first and replaced with MIN when isMax is false.
		String sql = "SELECT MAX(" + colName + ") FROM " + tableName + " WHERE 1 = 1 ";
		if(!isMax) {
			sql = "SELECT MIN(" + colName + ") FROM " + tableName + " WHERE 1 = 1 ";
		}
		if(where != null && !"".equals(where.trim())) {
			sql += where;
		}
		Connection conn = getConnection();
		Statement st = null;
		ResultSet rs = null;
		if(conn != null){
			try {
				st = conn.createStatement();
				rs = st.executeQuery(sql);
				if(rs.next()) {
					rst = rs.getObject(1);
				}
			} catch (Exception e) {
				sqllog.error("执行SQL失败 [" + sql + "]", e);
			} finally{
				try {
					if (rs != null && !rs.isClosed()) {
						rs.close();
					}
				} catch (SQLException e) {
				}
				rs = null;
				try {
					if (st != null && !st.isClosed()) {
						st.close();
					}
				} catch (SQLException e) {
				}
				st = null;
			}
		} else {
			sqllog.error("执行SQL失败 [" + sql + "],无法获取数据库连接");
		}
		close(conn);
		return rst;
	}
	
	/**
	 * 查询记录总数
	 * @param tableName 表名
	 * @return
	 */
	public int querySum(String tableName){
		// A blank table name returns 0 without a query.
		int rst = 0;
		if(tableName != null && !"".equals(tableName.trim())) {
			rst = querySum(tableName, null);
		}
		return rst;
	}
	
	/**
	 * 查询记录总数
	 * @param tableName 表名
	 * @param where 查询条件
	 * @return
	 */
	public int querySum(String tableName, String where){
		int rst = 0;
		if(tableName == null || "".equals(tableName.trim())) {
			return rst;
		}
		// COUNT(1) always returns exactly one row, so a 0 result means either no matching rows or
		// a failure that was logged.
		String sql = "SELECT COUNT(1) FROM " + tableName + " WHERE 1 = 1 ";
		if(where != null && !"".equals(where.trim())) {
			sql += where;
		}
		Connection conn = getConnection();
		Statement st = null;
		ResultSet rs = null;
		if(conn != null){
			try {
				st = conn.createStatement();
				rs = st.executeQuery(sql);
				if(rs.next()) {
					rst = rs.getInt(1);
				}
			} catch (Exception e) {
				sqllog.error("执行SQL失败 [" + sql + "]", e);
			} finally{
				try {
					if (rs != null && !rs.isClosed()) {
						rs.close();
					}
				} catch (SQLException e) {
				}
				rs = null;
				try {
					if (st != null && !st.isClosed()) {
						st.close();
					}
				} catch (SQLException e) {
				}
				st = null;
			}
		} else {
			sqllog.error("执行SQL失败 [" + sql + "],无法获取数据库连接");
		}
		close(conn);
		return rst;
	}
	
	/**
	 * 执行insert SQL语句，返回被影响的行数 
	 * @param sql
	 */
	public int insert(String sql){
		return exeSql(sql);
	}
	
	/**
	 * 执行update SQL语句，返回被影响的行数 
	 * @param sql
	 */
	public int update(String sql){
		return exeSql(sql);
	}
	
	public int delete(String sql){
		return exeSql(sql);
	}
	
	public int delete(String tableName, String where){
		// -1 marks a call that was rejected or that failed, as opposed to a statement that
		// affected zero rows.
		int exeRst = -1;
		if(tableName == null || "".equals(tableName.trim())) {
			return exeRst;
		}
		String sql = "DELETE FROM " + tableName + " WHERE 1 = 1 ";
		if(where != null && !"".equals(where.trim())) {
			sql += where;
		}
		exeRst = exeSql(sql);
		
		return exeRst;
	}
	
	public int truncate(String tableName){
		int exeRst = -1;
		if(tableName == null || "".equals(tableName.trim())) {
			return exeRst;
		}
		// Takes no where clause; the table name is concatenated as given.
		String sql = "TRUNCATE TABLE " + tableName;
		exeRst = exeSql(sql);
		
		return exeRst;
	}
	
	/**
	 * Returns the row count from DB.update, or -1 when no connection can be had or the statement
	 * throws. The connection is closed in finally.
	 */
	private int exeSql(String sql){
		Connection conn = getConnection();
		int exeRst = -1;
		if(conn != null){
			try {
				exeRst = DB.update(conn, sql);
			} catch (Exception e) {
				sqllog.error("执行SQL失败 [" + sql + "]", e);
			} finally{
				close(conn);
			}
		}else{
			sqllog.error("执行SQL失败 [" + sql + "],无法获取数据库连接");
		}
		return exeRst;
	}
	
	/**
	 * 执行带?占位符的insert语句，返回被影响的行数
	 * @param preSql 带?占位符的SQL
	 * @param params 参数值
	 * @return
	 */
	public int insert(String preSql, List<Object> params){
		// A null list returns 0 and runs nothing. The Object[] overload instead passes a null
		// array on to DB.update.
		int exeRst = 0;
		if(params != null){
			exeRst = exeSql(preSql, params.toArray());
		}
		return exeRst;
	}
	
	/**
	 * 执行带?占位符的insert语句，返回被影响的行数
	 * @param preSql 带?占位符的SQL
	 * @param params 参数值
	 * @return
	 */
	public int insert(String preSql, Object[] params){
		return exeSql(preSql, params);
	}
	
	/**
	 * 执行带?占位符的update语句，返回被影响的行数
	 * @param preSql 带?占位符的SQL
	 * @param params 参数值
	 * @return
	 */
	public int update(String preSql, List<Object> params){
		int exeRst = 0;
		if(params != null){
			exeRst = exeSql(preSql, params.toArray());
		}
		return exeRst;
	}
	
	/**
	 * 执行带?占位符的update语句，返回被影响的行数
	 * @param preSql 带?占位符的SQL
	 * @param params 参数值
	 * @return
	 */
	public int update(String preSql, Object[] params){
		return exeSql(preSql, params);
	}
	
	/**
	 * On the first failure, it truncates every String parameter to 2048 bytes in GBK and retries
	 * once on the same connection. split changes the params array in place, so the caller's array
	 * holds the truncated values afterwards.
	 */
	private int exeSql(String preSql, Object[] params){
		Connection conn = getConnection();
		int exeRst = -1;
		if(conn != null){
			try {
				exeRst = DB.update(conn, preSql, params);
			} catch (Exception e) {
				sqllog.error("执行SQL失败 [" + preSql + "],马上截断字段长度重试", e);
				try {
					split(params, "GBK");
					exeRst = DB.update(conn, preSql, params);
				} catch (Exception ex) {
					sqllog.error("截断字段后依然执行SQL失败 [" + preSql + "]", ex);
				}
			} finally{
				close(conn);
			}
		}else{
			sqllog.error("执行SQL失败 [" + preSql + "],无法获取数据库连接");
		}
		return exeRst;
	}
	
	/**
	 * 执行存储过程
	 * @param proSql 存储过程SQL语句
	 * @return
	 */
	public boolean exePro(String proSql){
		boolean exeRst = false;
		if(proSql != null && !"".equals(proSql.trim())){
			exeRst = exePro(proSql, null);
		}
		return exeRst;
	}
	
	/**
	 * 执行存储过程 
	 * @param proSql 存储过程SQL语句
	 * @param params 参数值，为null时表示无参存储过程
	 * @return
	 */
	public boolean exePro(String proSql, Object[] params){
		boolean exeRst = false;
		if(proSql != null && !"".equals(proSql.trim())){
			// Runs only for non-blank SQL. False means the SQL was blank, no connection was
			// available, or the call threw SQLException.
			Connection conn = getConnection();
			if(conn != null){
				try {
					DB.callProcedure(conn, proSql, params);
					exeRst = true;
				} catch (SQLException e) {
					sqllog.error("执行存储过程失败 [" + proSql + "]", e);
				}
			}else{
				sqllog.error("执行存储过程失败 [" + proSql + "],无法获取数据库连接");
			}
			// Runs even when conn is null, which close ignores.
			close(conn);
		}
		return exeRst;
	}
	
	public static void split(List<Object> params){
		Object[] aryPrms = null;
		if (params != null) {
			// split works on the copy made by toArray, not on the list itself.
			aryPrms = params.toArray();
		}
		split(aryPrms);
	}
	
	public static void split(Object[] params){
		// Truncates using the platform's file-name encoding property as the charset.
		split(params, System.getProperty("sun.jnu.encoding"));
	}
	
	public static void split(Object[] params, String charset){
		if (params != null) {
			int base = 2;
			int unit = 1024;
			// The byte limit is 2 * 1024 = 2048 bytes per String parameter.
			int splitLen = base * unit;
			// Encodes an empty string only to test whether the charset is supported; if it is not,
			// the platform encoding is used for the loop below.
			try {
				"".getBytes(charset);
			} catch (UnsupportedEncodingException ex) {
				//当charset不识别的时候使用操作系统的默认编码
				charset = System.getProperty("sun.jnu.encoding");
			}
			for (int i = 0; i < params.length; i++) {
				// Only String elements change; numbers, dates, nulls and other types are left
				// alone.
				if (params[i] != null && params[i] instanceof String) {
					try {
						byte[] bys = ((String) params[i]).getBytes(charset);
						if (bys.length > splitLen) {
							// Keeps only the first 2048 encoded bytes. In GBK, a 3000-character
							// Chinese string is 6000 bytes, so it becomes the string decoded from
							// the first 2048 bytes, which is 1024 characters.
							byte[] newBys = Arrays.copyOf(bys, splitLen);
							params[i] = new String(newBys, charset);
						}
					} catch (UnsupportedEncodingException e) {
					}
				}
			}
		}
	}

	
}
