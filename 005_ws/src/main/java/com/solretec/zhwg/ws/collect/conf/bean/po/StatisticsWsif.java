/*
 * Maps rows of the t_mt_statistics_wsif table to StatisticsWsif beans and back, using plain JDBC
 * through a Connection the caller passes to every static method. The SQL_ constants hold the fixed
 * statement text. insert, update and delete fill that text from the bean getters and hand it to
 * DB.update. querySome runs SQL_SELECT through Apache Commons DbUtils, which fills the setters of
 * new beans from the aliased columns. delete, update and querySome share one way of adding a
 * caller's WHERE fragment after the fixed 1 = 1 condition. The $CN and $JN helpers give the column
 * name and property name of each field, both for writing such fragments and for toString.
 */
package com.solretec.zhwg.ws.collect.conf.bean.po;

import com.solretec.pub.db.DB;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * Database Table Remarks.
 * <p>
 * t_mt_statistics_wsif 
 * </p>
 */
public class StatisticsWsif {
	/**
	 * The column list here sets the order that insert must follow when it builds its parameter
	 * array: the first value binds to i_id, the next to task_id, and so on. Adding, removing or
	 * moving a column means changing this list, the VALUES placeholders and the params array in
	 * insert together. Otherwise the values shift into the wrong columns or the placeholder count
	 * no longer matches. i_id is part of the list, so the caller supplies the id value through the
	 * bean.
	 */
	public static final String SQL_INSERT = "INSERT INTO t_mt_statistics_wsif(i_id, task_id, s_cmd, i_thread, d_st, d_et, s_exec_status, d_ems_st, d_ems_et, s_ems_ok, d_me_st, d_me_et, s_me_ok, d_eoh_st, d_eoh_et, s_eoh_ok, d_ptp_st, d_ptp_et, s_ptp_ok, d_ptp_tp_st, d_ptp_tp_et, s_ptp_tp_ok, d_ctp_st, d_ctp_et, s_ctp_ok, d_ctp_tp_st, d_ctp_tp_et, s_ctp_tp_ok, d_timeslot_st, d_timeslot_et, s_timeslot_ok, d_ftp_st, d_ftp_et, s_ftp_ok, d_ftp_tp_st, d_ftp_tp_et, s_ftp_tp_ok, d_cc_st, d_cc_et, s_cc_ok, d_epg_st, d_epg_et, s_epg_ok, d_pg_st, d_pg_et, s_pg_ok, d_alarm_st, d_alarm_et, s_alarm_ok, d_sn_st, d_sn_et, s_sn_ok, d_topolink_st, d_topolink_et, s_topolink_ok, d_snc_st, d_snc_et, s_snc_ok, d_route_st, d_route_et, s_route_ok, d_toponode_st, d_toponode_et, s_toponode_ok) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * WHERE 1 = 1 is always true, so the statement is valid with no filter and any condition can
	 * follow as "AND ...". The trailing space keeps the appended "AND " from running into the 1.
	 * With nothing appended, the statement matches every row in the table.
	 */
	public static final String SQL_DELETE = "DELETE FROM t_mt_statistics_wsif WHERE 1 = 1 ";
	/**
	 * Every column except i_id appears in SET, so i_id is only used to pick rows in the WHERE text
	 * and is never rewritten. The SET order must match the params array in update, which begins at
	 * taskId. The statement ends with WHERE 1 = 1 and a space, so update can append a condition in
	 * the same way delete does.
	 */
	public static final String SQL_UPDATE = "UPDATE t_mt_statistics_wsif SET task_id = ?, s_cmd = ?, i_thread = ?, d_st = ?, d_et = ?, s_exec_status = ?, d_ems_st = ?, d_ems_et = ?, s_ems_ok = ?, d_me_st = ?, d_me_et = ?, s_me_ok = ?, d_eoh_st = ?, d_eoh_et = ?, s_eoh_ok = ?, d_ptp_st = ?, d_ptp_et = ?, s_ptp_ok = ?, d_ptp_tp_st = ?, d_ptp_tp_et = ?, s_ptp_tp_ok = ?, d_ctp_st = ?, d_ctp_et = ?, s_ctp_ok = ?, d_ctp_tp_st = ?, d_ctp_tp_et = ?, s_ctp_tp_ok = ?, d_timeslot_st = ?, d_timeslot_et = ?, s_timeslot_ok = ?, d_ftp_st = ?, d_ftp_et = ?, s_ftp_ok = ?, d_ftp_tp_st = ?, d_ftp_tp_et = ?, s_ftp_tp_ok = ?, d_cc_st = ?, d_cc_et = ?, s_cc_ok = ?, d_epg_st = ?, d_epg_et = ?, s_epg_ok = ?, d_pg_st = ?, d_pg_et = ?, s_pg_ok = ?, d_alarm_st = ?, d_alarm_et = ?, s_alarm_ok = ?, d_sn_st = ?, d_sn_et = ?, s_sn_ok = ?, d_topolink_st = ?, d_topolink_et = ?, s_topolink_ok = ?, d_snc_st = ?, d_snc_et = ?, s_snc_ok = ?, d_route_st = ?, d_route_et = ?, s_route_ok = ?, d_toponode_st = ?, d_toponode_et = ?, s_toponode_ok = ? WHERE 1 = 1 ";
	/**
	 * Each column is aliased to the matching bean property name, for example d_ems_st AS 'emsSt'.
	 * BeanListHandler in querySome pairs result columns with setters by that label. A column added
	 * without a matching alias and property would not reach the bean. Like the other statements,
	 * it ends in WHERE 1 = 1 so a filter can be appended.
	 */
	public static final String SQL_SELECT = "SELECT i_id AS 'id', task_id AS 'taskId', s_cmd AS 'cmd', i_thread AS 'thread', d_st AS 'st', d_et AS 'et', s_exec_status AS 'execStatus', d_ems_st AS 'emsSt', d_ems_et AS 'emsEt', s_ems_ok AS 'emsOk', d_me_st AS 'meSt', d_me_et AS 'meEt', s_me_ok AS 'meOk', d_eoh_st AS 'eohSt', d_eoh_et AS 'eohEt', s_eoh_ok AS 'eohOk', d_ptp_st AS 'ptpSt', d_ptp_et AS 'ptpEt', s_ptp_ok AS 'ptpOk', d_ptp_tp_st AS 'ptpTpSt', d_ptp_tp_et AS 'ptpTpEt', s_ptp_tp_ok AS 'ptpTpOk', d_ctp_st AS 'ctpSt', d_ctp_et AS 'ctpEt', s_ctp_ok AS 'ctpOk', d_ctp_tp_st AS 'ctpTpSt', d_ctp_tp_et AS 'ctpTpEt', s_ctp_tp_ok AS 'ctpTpOk', d_timeslot_st AS 'timeslotSt', d_timeslot_et AS 'timeslotEt', s_timeslot_ok AS 'timeslotOk', d_ftp_st AS 'ftpSt', d_ftp_et AS 'ftpEt', s_ftp_ok AS 'ftpOk', d_ftp_tp_st AS 'ftpTpSt', d_ftp_tp_et AS 'ftpTpEt', s_ftp_tp_ok AS 'ftpTpOk', d_cc_st AS 'ccSt', d_cc_et AS 'ccEt', s_cc_ok AS 'ccOk', d_epg_st AS 'epgSt', d_epg_et AS 'epgEt', s_epg_ok AS 'epgOk', d_pg_st AS 'pgSt', d_pg_et AS 'pgEt', s_pg_ok AS 'pgOk', d_alarm_st AS 'alarmSt', d_alarm_et AS 'alarmEt', s_alarm_ok AS 'alarmOk', d_sn_st AS 'snSt', d_sn_et AS 'snEt', s_sn_ok AS 'snOk', d_topolink_st AS 'topolinkSt', d_topolink_et AS 'topolinkEt', s_topolink_ok AS 'topolinkOk', d_snc_st AS 'sncSt', d_snc_et AS 'sncEt', s_snc_ok AS 'sncOk', d_route_st AS 'routeSt', d_route_et AS 'routeEt', s_route_ok AS 'routeOk', d_toponode_st AS 'toponodeSt', d_toponode_et AS 'toponodeEt', s_toponode_ok AS 'toponodeOk' FROM t_mt_statistics_wsif WHERE 1 = 1 ";

	/**
	 * Maps to i_id. insert writes it, but update does not, so changing id on a bean and then
	 * calling update leaves the stored i_id as it was.
	 */
	private Integer id; 
	/**
	 * Maps to task_id. Like every field here it is a wrapper type, so a column that is NULL in the
	 * database comes back as null and not as 0.
	 */
	private Integer taskId; 
	/**
	 * Maps to s_cmd.
	 */
	private java.lang.String cmd; 
	/**
	 * Maps to i_thread.
	 */
	private Integer thread; 
	/**
	 * Maps to d_st. It is stored and returned as the same java.sql.Timestamp object the setter
	 * received, so changing that object later also changes this bean.
	 */
	private java.sql.Timestamp st; 
	/**
	 * Maps to d_et.
	 */
	private java.sql.Timestamp et; 
	/**
	 * Maps to s_exec_status. It is free text; nothing in this class checks or limits its value.
	 */
	private java.lang.String execStatus; 
	/**
	 * From here on the fields come in groups of three for one name: a Timestamp for d_<name>_st, a
	 * Timestamp for d_<name>_et and a String for s_<name>_ok. Here the name is ems. The same St,
	 * Et, Ok order is used in the column lists, both params arrays, the $CN and $JN helpers and
	 * toString.
	 */
	private java.sql.Timestamp emsSt; 
	private java.sql.Timestamp emsEt; 
	private java.lang.String emsOk; 
	/**
	 * The me group, mapped to d_me_st, d_me_et and s_me_ok.
	 */
	private java.sql.Timestamp meSt; 
	private java.sql.Timestamp meEt; 
	private java.lang.String meOk; 
	private java.sql.Timestamp eohSt; 
	private java.sql.Timestamp eohEt; 
	private java.lang.String eohOk; 
	private java.sql.Timestamp ptpSt; 
	private java.sql.Timestamp ptpEt; 
	private java.lang.String ptpOk; 
	/**
	 * Two-word names map to underscored columns, so ptpTpSt is d_ptp_tp_st. The $CN helpers and
	 * the SQL aliases depend on this spelling.
	 */
	private java.sql.Timestamp ptpTpSt; 
	private java.sql.Timestamp ptpTpEt; 
	private java.lang.String ptpTpOk; 
	private java.sql.Timestamp ctpSt; 
	private java.sql.Timestamp ctpEt; 
	private java.lang.String ctpOk; 
	private java.sql.Timestamp ctpTpSt; 
	private java.sql.Timestamp ctpTpEt; 
	private java.lang.String ctpTpOk; 
	/**
	 * The timeslot group, mapped to d_timeslot_st, d_timeslot_et and s_timeslot_ok.
	 */
	private java.sql.Timestamp timeslotSt; 
	private java.sql.Timestamp timeslotEt; 
	private java.lang.String timeslotOk; 
	private java.sql.Timestamp ftpSt; 
	private java.sql.Timestamp ftpEt; 
	private java.lang.String ftpOk; 
	private java.sql.Timestamp ftpTpSt; 
	private java.sql.Timestamp ftpTpEt; 
	private java.lang.String ftpTpOk; 
	private java.sql.Timestamp ccSt; 
	private java.sql.Timestamp ccEt; 
	private java.lang.String ccOk; 
	private java.sql.Timestamp epgSt; 
	private java.sql.Timestamp epgEt; 
	private java.lang.String epgOk; 
	private java.sql.Timestamp pgSt; 
	private java.sql.Timestamp pgEt; 
	private java.lang.String pgOk; 
	/**
	 * The alarm group, mapped to d_alarm_st, d_alarm_et and s_alarm_ok.
	 */
	private java.sql.Timestamp alarmSt; 
	private java.sql.Timestamp alarmEt; 
	private java.lang.String alarmOk; 
	private java.sql.Timestamp snSt; 
	private java.sql.Timestamp snEt; 
	private java.lang.String snOk; 
	private java.sql.Timestamp topolinkSt; 
	private java.sql.Timestamp topolinkEt; 
	private java.lang.String topolinkOk; 
	private java.sql.Timestamp sncSt; 
	private java.sql.Timestamp sncEt; 
	private java.lang.String sncOk; 
	private java.sql.Timestamp routeSt; 
	private java.sql.Timestamp routeEt; 
	private java.lang.String routeOk; 
	/**
	 * The last group, mapped to d_toponode_st, d_toponode_et and s_toponode_ok. Any new group must
	 * be added after it in the same order in all the lists that follow this order, the SQL
	 * constants included.
	 */
	private java.sql.Timestamp toponodeSt; 
	private java.sql.Timestamp toponodeEt; 
	private java.lang.String toponodeOk; 
	
	/**
	 * Binds the bean's current values into SQL_INSERT and returns whatever DB.update returns for
	 * that statement. Getters that return null are passed on as null elements. The bean is only
	 * read and is not changed.
	 */
	public static int insert(Connection conn,StatisticsWsif bean) throws SQLException{
		// The array order must match the column list in SQL_INSERT one for one. For example,
		// swapping the getEmsSt and getEmsEt lines would silently store each value in the other's
		// column, because both are Timestamps.
		Object[] params = {
			bean.getId(),
			bean.getTaskId(),
			bean.getCmd(),
			bean.getThread(),
			bean.getSt(),
			bean.getEt(),
			bean.getExecStatus(),
			bean.getEmsSt(),
			bean.getEmsEt(),
			bean.getEmsOk(),
			bean.getMeSt(),
			bean.getMeEt(),
			bean.getMeOk(),
			bean.getEohSt(),
			bean.getEohEt(),
			bean.getEohOk(),
			bean.getPtpSt(),
			bean.getPtpEt(),
			bean.getPtpOk(),
			bean.getPtpTpSt(),
			bean.getPtpTpEt(),
			bean.getPtpTpOk(),
			bean.getCtpSt(),
			bean.getCtpEt(),
			bean.getCtpOk(),
			bean.getCtpTpSt(),
			bean.getCtpTpEt(),
			bean.getCtpTpOk(),
			bean.getTimeslotSt(),
			bean.getTimeslotEt(),
			bean.getTimeslotOk(),
			bean.getFtpSt(),
			bean.getFtpEt(),
			bean.getFtpOk(),
			bean.getFtpTpSt(),
			bean.getFtpTpEt(),
			bean.getFtpTpOk(),
			bean.getCcSt(),
			bean.getCcEt(),
			bean.getCcOk(),
			bean.getEpgSt(),
			bean.getEpgEt(),
			bean.getEpgOk(),
			bean.getPgSt(),
			bean.getPgEt(),
			bean.getPgOk(),
			bean.getAlarmSt(),
			bean.getAlarmEt(),
			bean.getAlarmOk(),
			bean.getSnSt(),
			bean.getSnEt(),
			bean.getSnOk(),
			bean.getTopolinkSt(),
			bean.getTopolinkEt(),
			bean.getTopolinkOk(),
			bean.getSncSt(),
			bean.getSncEt(),
			bean.getSncOk(),
			bean.getRouteSt(),
			bean.getRouteEt(),
			bean.getRouteOk(),
			bean.getToponodeSt(),
			bean.getToponodeEt(),
			bean.getToponodeOk(),
		};
		// The whole table row is written in one statement built from the constant text. Nothing
		// from outside the bean is joined into the SQL here.
		return DB.update(conn, SQL_INSERT, params);
	}
	
	/**
	 * Deletes the rows matched by the caller's where fragment and returns whatever DB.update
	 * returns. A null or blank where leaves the SQL as SQL_DELETE alone, and its WHERE 1 = 1 then
	 * matches every row of the table.
	 */
	public static int delete(Connection conn,String where) throws SQLException{
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		// Null is checked first, so trim is never called on null. A string of only spaces counts
		// as empty.
		if(null == where || "".equals(where.trim())){
			// do nothing
		}else{
			// The test uses a lower-cased, trimmed copy, so "AND x", " and x" and "And x" all
			// count as already joined. For example, where "task_id = 3" becomes "... WHERE 1 = 1
			// AND task_id = 3". Where " and task_id = 3" is appended as is, giving "... WHERE 1 =
			// 1  and task_id = 3".
			if(false == where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			// The original string is appended with its spaces and case kept. Text after the
			// condition, such as further AND or OR parts, becomes part of the statement.
			sql.append(where);
		}
		// No parameter array is passed here, so the where text must carry its values as literals
		// and must not contain ? placeholders.
		return DB.update(conn,sql.toString());
	}
	
	/**
	 * Writes every column except i_id on the rows matched by the where fragment. Like delete, it
	 * returns whatever DB.update returns. The where text is handled exactly as in delete, so a
	 * null or blank where writes the bean's values into every row of the table.
	 */
	public static int update(Connection conn,StatisticsWsif bean,String where) throws SQLException{
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		if(null == where || "".equals(where.trim())){
			// do nothing
		}else{
			if(false == where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		// Unlike insert, this array starts at getTaskId because SET has no i_id. Its order must
		// match the SET list in SQL_UPDATE. The params bind only those SET placeholders, so a ? in
		// the where text would have no value.
		Object[] params = {
			bean.getTaskId(),
			bean.getCmd(),
			bean.getThread(),
			bean.getSt(),
			bean.getEt(),
			bean.getExecStatus(),
			bean.getEmsSt(),
			bean.getEmsEt(),
			bean.getEmsOk(),
			bean.getMeSt(),
			bean.getMeEt(),
			bean.getMeOk(),
			bean.getEohSt(),
			bean.getEohEt(),
			bean.getEohOk(),
			bean.getPtpSt(),
			bean.getPtpEt(),
			bean.getPtpOk(),
			bean.getPtpTpSt(),
			bean.getPtpTpEt(),
			bean.getPtpTpOk(),
			bean.getCtpSt(),
			bean.getCtpEt(),
			bean.getCtpOk(),
			bean.getCtpTpSt(),
			bean.getCtpTpEt(),
			bean.getCtpTpOk(),
			bean.getTimeslotSt(),
			bean.getTimeslotEt(),
			bean.getTimeslotOk(),
			bean.getFtpSt(),
			bean.getFtpEt(),
			bean.getFtpOk(),
			bean.getFtpTpSt(),
			bean.getFtpTpEt(),
			bean.getFtpTpOk(),
			bean.getCcSt(),
			bean.getCcEt(),
			bean.getCcOk(),
			bean.getEpgSt(),
			bean.getEpgEt(),
			bean.getEpgOk(),
			bean.getPgSt(),
			bean.getPgEt(),
			bean.getPgOk(),
			bean.getAlarmSt(),
			bean.getAlarmEt(),
			bean.getAlarmOk(),
			bean.getSnSt(),
			bean.getSnEt(),
			bean.getSnOk(),
			bean.getTopolinkSt(),
			bean.getTopolinkEt(),
			bean.getTopolinkOk(),
			bean.getSncSt(),
			bean.getSncEt(),
			bean.getSncOk(),
			bean.getRouteSt(),
			bean.getRouteEt(),
			bean.getRouteOk(),
			bean.getToponodeSt(),
			bean.getToponodeEt(),
			bean.getToponodeOk(),
		};
		// Every column in SET is written from the bean, including null values. To change one
		// column, load the row first, change that field and pass the whole bean back.
		return DB.update(conn,sql.toString(), params);
	}
	
	/**
	 * query all records 
	 */
	public static List<StatisticsWsif> queryAll(Connection conn) throws SQLException {
		// Passing null takes the no-filter branch in querySome, so the SELECT runs with only WHERE
		// 1 = 1 and returns every row.
		return querySome(conn, null);
	}
	
	/**
	 * Runs querySome with the same where fragment and keeps only the first bean. It returns null
	 * when no row matches. SQL_SELECT has no ORDER BY, so when several rows match, the database
	 * decides which one comes first. Adding an ORDER BY to where makes it fixed, for example "i_id
	 * = 4 ORDER BY i_id".
	 */
	public static StatisticsWsif queryOne(Connection conn,String where) throws SQLException {
		StatisticsWsif bean = null;
		List<StatisticsWsif> beans = querySome(conn, where);
		// The null check covers a handler result of null. The size check covers an empty list, so
		// get(0) is only called when there is at least one row.
		if(null != beans && beans.size() > 0){
			bean = beans.get(0);
		}
		return bean;
	}
	
	/**
	 * Builds SQL_SELECT plus the where fragment, using the same null, blank and AND rules as
	 * delete. It then reads every result row into a new StatisticsWsif. For example, where
	 * "task_id = 3 ORDER BY d_st" gives "... WHERE 1 = 1 AND task_id = 3 ORDER BY d_st", so
	 * clauses that can follow a condition may come after it.
	 */
	public static List<StatisticsWsif> querySome(Connection conn,String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		if(null == where || "".equals(where.trim())){
			// do nothing
		}else{
			if(false == where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		List<StatisticsWsif> beans = null;
		try{
			// QueryRunner is built without a DataSource and is given conn in the call. DbUtils
			// closes the statement and result set it opens but leaves the connection open, so the
			// caller still owns conn and must close it.
			QueryRunner runner = new QueryRunner();
			// BeanListHandler creates one bean per row through the implicit no-argument
			// constructor and calls the setter whose property name equals each column label from
			// the SQL_SELECT aliases. With no matching rows it returns an empty list, not null.
			beans = runner.query(conn, sql.toString(), new BeanListHandler<StatisticsWsif>(StatisticsWsif.class));
		}catch(SQLException e){
			throw e;
		}
		return beans;
	}
	
	
	/**
	 * The getters and setters below just read and write the fields. insert and update call the
	 * getters, and BeanListHandler reaches the setters by these property names. Renaming a
	 * property without changing its SQL alias would leave that field unset after a query.
	 */
	public Integer getId() {
		return this.id;
	}

	/**
	 * BeanListHandler calls this setter when a row's i_id column, read through its alias id, is
	 * copied into a new bean.
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getTaskId() {
		return this.taskId;
	}

	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}
	public java.lang.String getCmd() {
		return this.cmd;
	}

	public void setCmd(java.lang.String cmd) {
		this.cmd = cmd;
	}
	public Integer getThread() {
		return this.thread;
	}

	public void setThread(Integer thread) {
		this.thread = thread;
	}
	/**
	 * Returns the stored Timestamp itself and not a copy. Changing it in place, for example with
	 * setTime, also changes what a later insert or update writes.
	 */
	public java.sql.Timestamp getSt() {
		return this.st;
	}

	public void setSt(java.sql.Timestamp st) {
		this.st = st;
	}
	public java.sql.Timestamp getEt() {
		return this.et;
	}

	public void setEt(java.sql.Timestamp et) {
		this.et = et;
	}
	public java.lang.String getExecStatus() {
		return this.execStatus;
	}

	public void setExecStatus(java.lang.String execStatus) {
		this.execStatus = execStatus;
	}
	/**
	 * The first of the grouped accessors. Each group has a getter and setter for St, for Et and
	 * for Ok, in the same order as the fields.
	 */
	public java.sql.Timestamp getEmsSt() {
		return this.emsSt;
	}

	public void setEmsSt(java.sql.Timestamp emsSt) {
		this.emsSt = emsSt;
	}
	public java.sql.Timestamp getEmsEt() {
		return this.emsEt;
	}

	public void setEmsEt(java.sql.Timestamp emsEt) {
		this.emsEt = emsEt;
	}
	public java.lang.String getEmsOk() {
		return this.emsOk;
	}

	public void setEmsOk(java.lang.String emsOk) {
		this.emsOk = emsOk;
	}
	/**
	 * Accessors for the me group follow, in the same St, Et, Ok order.
	 */
	public java.sql.Timestamp getMeSt() {
		return this.meSt;
	}

	public void setMeSt(java.sql.Timestamp meSt) {
		this.meSt = meSt;
	}
	public java.sql.Timestamp getMeEt() {
		return this.meEt;
	}

	public void setMeEt(java.sql.Timestamp meEt) {
		this.meEt = meEt;
	}
	public java.lang.String getMeOk() {
		return this.meOk;
	}

	public void setMeOk(java.lang.String meOk) {
		this.meOk = meOk;
	}
	public java.sql.Timestamp getEohSt() {
		return this.eohSt;
	}

	public void setEohSt(java.sql.Timestamp eohSt) {
		this.eohSt = eohSt;
	}
	public java.sql.Timestamp getEohEt() {
		return this.eohEt;
	}

	public void setEohEt(java.sql.Timestamp eohEt) {
		this.eohEt = eohEt;
	}
	public java.lang.String getEohOk() {
		return this.eohOk;
	}

	public void setEohOk(java.lang.String eohOk) {
		this.eohOk = eohOk;
	}
	public java.sql.Timestamp getPtpSt() {
		return this.ptpSt;
	}

	public void setPtpSt(java.sql.Timestamp ptpSt) {
		this.ptpSt = ptpSt;
	}
	public java.sql.Timestamp getPtpEt() {
		return this.ptpEt;
	}

	public void setPtpEt(java.sql.Timestamp ptpEt) {
		this.ptpEt = ptpEt;
	}
	public java.lang.String getPtpOk() {
		return this.ptpOk;
	}

	public void setPtpOk(java.lang.String ptpOk) {
		this.ptpOk = ptpOk;
	}
	public java.sql.Timestamp getPtpTpSt() {
		return this.ptpTpSt;
	}

	public void setPtpTpSt(java.sql.Timestamp ptpTpSt) {
		this.ptpTpSt = ptpTpSt;
	}
	public java.sql.Timestamp getPtpTpEt() {
		return this.ptpTpEt;
	}

	public void setPtpTpEt(java.sql.Timestamp ptpTpEt) {
		this.ptpTpEt = ptpTpEt;
	}
	public java.lang.String getPtpTpOk() {
		return this.ptpTpOk;
	}

	public void setPtpTpOk(java.lang.String ptpTpOk) {
		this.ptpTpOk = ptpTpOk;
	}
	public java.sql.Timestamp getCtpSt() {
		return this.ctpSt;
	}

	public void setCtpSt(java.sql.Timestamp ctpSt) {
		this.ctpSt = ctpSt;
	}
	public java.sql.Timestamp getCtpEt() {
		return this.ctpEt;
	}

	public void setCtpEt(java.sql.Timestamp ctpEt) {
		this.ctpEt = ctpEt;
	}
	public java.lang.String getCtpOk() {
		return this.ctpOk;
	}

	public void setCtpOk(java.lang.String ctpOk) {
		this.ctpOk = ctpOk;
	}
	public java.sql.Timestamp getCtpTpSt() {
		return this.ctpTpSt;
	}

	public void setCtpTpSt(java.sql.Timestamp ctpTpSt) {
		this.ctpTpSt = ctpTpSt;
	}
	public java.sql.Timestamp getCtpTpEt() {
		return this.ctpTpEt;
	}

	public void setCtpTpEt(java.sql.Timestamp ctpTpEt) {
		this.ctpTpEt = ctpTpEt;
	}
	public java.lang.String getCtpTpOk() {
		return this.ctpTpOk;
	}

	public void setCtpTpOk(java.lang.String ctpTpOk) {
		this.ctpTpOk = ctpTpOk;
	}
	public java.sql.Timestamp getTimeslotSt() {
		return this.timeslotSt;
	}

	public void setTimeslotSt(java.sql.Timestamp timeslotSt) {
		this.timeslotSt = timeslotSt;
	}
	public java.sql.Timestamp getTimeslotEt() {
		return this.timeslotEt;
	}

	public void setTimeslotEt(java.sql.Timestamp timeslotEt) {
		this.timeslotEt = timeslotEt;
	}
	public java.lang.String getTimeslotOk() {
		return this.timeslotOk;
	}

	public void setTimeslotOk(java.lang.String timeslotOk) {
		this.timeslotOk = timeslotOk;
	}
	public java.sql.Timestamp getFtpSt() {
		return this.ftpSt;
	}

	public void setFtpSt(java.sql.Timestamp ftpSt) {
		this.ftpSt = ftpSt;
	}
	public java.sql.Timestamp getFtpEt() {
		return this.ftpEt;
	}

	public void setFtpEt(java.sql.Timestamp ftpEt) {
		this.ftpEt = ftpEt;
	}
	public java.lang.String getFtpOk() {
		return this.ftpOk;
	}

	public void setFtpOk(java.lang.String ftpOk) {
		this.ftpOk = ftpOk;
	}
	public java.sql.Timestamp getFtpTpSt() {
		return this.ftpTpSt;
	}

	public void setFtpTpSt(java.sql.Timestamp ftpTpSt) {
		this.ftpTpSt = ftpTpSt;
	}
	public java.sql.Timestamp getFtpTpEt() {
		return this.ftpTpEt;
	}

	public void setFtpTpEt(java.sql.Timestamp ftpTpEt) {
		this.ftpTpEt = ftpTpEt;
	}
	public java.lang.String getFtpTpOk() {
		return this.ftpTpOk;
	}

	public void setFtpTpOk(java.lang.String ftpTpOk) {
		this.ftpTpOk = ftpTpOk;
	}
	public java.sql.Timestamp getCcSt() {
		return this.ccSt;
	}

	public void setCcSt(java.sql.Timestamp ccSt) {
		this.ccSt = ccSt;
	}
	public java.sql.Timestamp getCcEt() {
		return this.ccEt;
	}

	public void setCcEt(java.sql.Timestamp ccEt) {
		this.ccEt = ccEt;
	}
	public java.lang.String getCcOk() {
		return this.ccOk;
	}

	public void setCcOk(java.lang.String ccOk) {
		this.ccOk = ccOk;
	}
	public java.sql.Timestamp getEpgSt() {
		return this.epgSt;
	}

	public void setEpgSt(java.sql.Timestamp epgSt) {
		this.epgSt = epgSt;
	}
	public java.sql.Timestamp getEpgEt() {
		return this.epgEt;
	}

	public void setEpgEt(java.sql.Timestamp epgEt) {
		this.epgEt = epgEt;
	}
	public java.lang.String getEpgOk() {
		return this.epgOk;
	}

	public void setEpgOk(java.lang.String epgOk) {
		this.epgOk = epgOk;
	}
	public java.sql.Timestamp getPgSt() {
		return this.pgSt;
	}

	public void setPgSt(java.sql.Timestamp pgSt) {
		this.pgSt = pgSt;
	}
	public java.sql.Timestamp getPgEt() {
		return this.pgEt;
	}

	public void setPgEt(java.sql.Timestamp pgEt) {
		this.pgEt = pgEt;
	}
	public java.lang.String getPgOk() {
		return this.pgOk;
	}

	public void setPgOk(java.lang.String pgOk) {
		this.pgOk = pgOk;
	}
	/**
	 * Accessors for the alarm group follow, in the same St, Et, Ok order.
	 */
	public java.sql.Timestamp getAlarmSt() {
		return this.alarmSt;
	}

	public void setAlarmSt(java.sql.Timestamp alarmSt) {
		this.alarmSt = alarmSt;
	}
	public java.sql.Timestamp getAlarmEt() {
		return this.alarmEt;
	}

	public void setAlarmEt(java.sql.Timestamp alarmEt) {
		this.alarmEt = alarmEt;
	}
	public java.lang.String getAlarmOk() {
		return this.alarmOk;
	}

	public void setAlarmOk(java.lang.String alarmOk) {
		this.alarmOk = alarmOk;
	}
	public java.sql.Timestamp getSnSt() {
		return this.snSt;
	}

	public void setSnSt(java.sql.Timestamp snSt) {
		this.snSt = snSt;
	}
	public java.sql.Timestamp getSnEt() {
		return this.snEt;
	}

	public void setSnEt(java.sql.Timestamp snEt) {
		this.snEt = snEt;
	}
	public java.lang.String getSnOk() {
		return this.snOk;
	}

	public void setSnOk(java.lang.String snOk) {
		this.snOk = snOk;
	}
	public java.sql.Timestamp getTopolinkSt() {
		return this.topolinkSt;
	}

	public void setTopolinkSt(java.sql.Timestamp topolinkSt) {
		this.topolinkSt = topolinkSt;
	}
	public java.sql.Timestamp getTopolinkEt() {
		return this.topolinkEt;
	}

	public void setTopolinkEt(java.sql.Timestamp topolinkEt) {
		this.topolinkEt = topolinkEt;
	}
	public java.lang.String getTopolinkOk() {
		return this.topolinkOk;
	}

	public void setTopolinkOk(java.lang.String topolinkOk) {
		this.topolinkOk = topolinkOk;
	}
	public java.sql.Timestamp getSncSt() {
		return this.sncSt;
	}

	public void setSncSt(java.sql.Timestamp sncSt) {
		this.sncSt = sncSt;
	}
	public java.sql.Timestamp getSncEt() {
		return this.sncEt;
	}

	public void setSncEt(java.sql.Timestamp sncEt) {
		this.sncEt = sncEt;
	}
	public java.lang.String getSncOk() {
		return this.sncOk;
	}

	public void setSncOk(java.lang.String sncOk) {
		this.sncOk = sncOk;
	}
	public java.sql.Timestamp getRouteSt() {
		return this.routeSt;
	}

	public void setRouteSt(java.sql.Timestamp routeSt) {
		this.routeSt = routeSt;
	}
	public java.sql.Timestamp getRouteEt() {
		return this.routeEt;
	}

	public void setRouteEt(java.sql.Timestamp routeEt) {
		this.routeEt = routeEt;
	}
	public java.lang.String getRouteOk() {
		return this.routeOk;
	}

	public void setRouteOk(java.lang.String routeOk) {
		this.routeOk = routeOk;
	}
	/**
	 * Accessors for the last group, toponode, follow. They close the ordered list that
	 * getAllJavaNames also ends with.
	 */
	public java.sql.Timestamp getToponodeSt() {
		return this.toponodeSt;
	}

	public void setToponodeSt(java.sql.Timestamp toponodeSt) {
		this.toponodeSt = toponodeSt;
	}
	public java.sql.Timestamp getToponodeEt() {
		return this.toponodeEt;
	}

	public void setToponodeEt(java.sql.Timestamp toponodeEt) {
		this.toponodeEt = toponodeEt;
	}
	public java.lang.String getToponodeOk() {
		return this.toponodeOk;
	}

	public void setToponodeOk(java.lang.String toponodeOk) {
		this.toponodeOk = toponodeOk;
	}

	/**
	 * The $CN helpers return each field's database column name. Callers can use them to build
	 * where fragments without typing column names by hand. For example, getTaskId$CN() + " = 3"
	 * gives "task_id = 3", and querySome then runs "... WHERE 1 = 1 AND task_id = 3". toString
	 * also uses them for the left side of each line.
	 */
	public static String getId$CN(){
		return "i_id";
	}
	public static String getTaskId$CN(){
		return "task_id";
	}
	public static String getCmd$CN(){
		return "s_cmd";
	}
	public static String getThread$CN(){
		return "i_thread";
	}
	public static String getSt$CN(){
		return "d_st";
	}
	public static String getEt$CN(){
		return "d_et";
	}
	public static String getExecStatus$CN(){
		return "s_exec_status";
	}
	public static String getEmsSt$CN(){
		return "d_ems_st";
	}
	public static String getEmsEt$CN(){
		return "d_ems_et";
	}
	public static String getEmsOk$CN(){
		return "s_ems_ok";
	}
	public static String getMeSt$CN(){
		return "d_me_st";
	}
	public static String getMeEt$CN(){
		return "d_me_et";
	}
	public static String getMeOk$CN(){
		return "s_me_ok";
	}
	public static String getEohSt$CN(){
		return "d_eoh_st";
	}
	public static String getEohEt$CN(){
		return "d_eoh_et";
	}
	public static String getEohOk$CN(){
		return "s_eoh_ok";
	}
	public static String getPtpSt$CN(){
		return "d_ptp_st";
	}
	public static String getPtpEt$CN(){
		return "d_ptp_et";
	}
	public static String getPtpOk$CN(){
		return "s_ptp_ok";
	}
	public static String getPtpTpSt$CN(){
		return "d_ptp_tp_st";
	}
	public static String getPtpTpEt$CN(){
		return "d_ptp_tp_et";
	}
	public static String getPtpTpOk$CN(){
		return "s_ptp_tp_ok";
	}
	public static String getCtpSt$CN(){
		return "d_ctp_st";
	}
	public static String getCtpEt$CN(){
		return "d_ctp_et";
	}
	public static String getCtpOk$CN(){
		return "s_ctp_ok";
	}
	public static String getCtpTpSt$CN(){
		return "d_ctp_tp_st";
	}
	public static String getCtpTpEt$CN(){
		return "d_ctp_tp_et";
	}
	public static String getCtpTpOk$CN(){
		return "s_ctp_tp_ok";
	}
	public static String getTimeslotSt$CN(){
		return "d_timeslot_st";
	}
	public static String getTimeslotEt$CN(){
		return "d_timeslot_et";
	}
	public static String getTimeslotOk$CN(){
		return "s_timeslot_ok";
	}
	public static String getFtpSt$CN(){
		return "d_ftp_st";
	}
	public static String getFtpEt$CN(){
		return "d_ftp_et";
	}
	public static String getFtpOk$CN(){
		return "s_ftp_ok";
	}
	public static String getFtpTpSt$CN(){
		return "d_ftp_tp_st";
	}
	public static String getFtpTpEt$CN(){
		return "d_ftp_tp_et";
	}
	public static String getFtpTpOk$CN(){
		return "s_ftp_tp_ok";
	}
	public static String getCcSt$CN(){
		return "d_cc_st";
	}
	public static String getCcEt$CN(){
		return "d_cc_et";
	}
	public static String getCcOk$CN(){
		return "s_cc_ok";
	}
	public static String getEpgSt$CN(){
		return "d_epg_st";
	}
	public static String getEpgEt$CN(){
		return "d_epg_et";
	}
	public static String getEpgOk$CN(){
		return "s_epg_ok";
	}
	public static String getPgSt$CN(){
		return "d_pg_st";
	}
	public static String getPgEt$CN(){
		return "d_pg_et";
	}
	public static String getPgOk$CN(){
		return "s_pg_ok";
	}
	public static String getAlarmSt$CN(){
		return "d_alarm_st";
	}
	public static String getAlarmEt$CN(){
		return "d_alarm_et";
	}
	public static String getAlarmOk$CN(){
		return "s_alarm_ok";
	}
	public static String getSnSt$CN(){
		return "d_sn_st";
	}
	public static String getSnEt$CN(){
		return "d_sn_et";
	}
	public static String getSnOk$CN(){
		return "s_sn_ok";
	}
	public static String getTopolinkSt$CN(){
		return "d_topolink_st";
	}
	public static String getTopolinkEt$CN(){
		return "d_topolink_et";
	}
	public static String getTopolinkOk$CN(){
		return "s_topolink_ok";
	}
	public static String getSncSt$CN(){
		return "d_snc_st";
	}
	public static String getSncEt$CN(){
		return "d_snc_et";
	}
	public static String getSncOk$CN(){
		return "s_snc_ok";
	}
	public static String getRouteSt$CN(){
		return "d_route_st";
	}
	public static String getRouteEt$CN(){
		return "d_route_et";
	}
	public static String getRouteOk$CN(){
		return "s_route_ok";
	}
	public static String getToponodeSt$CN(){
		return "d_toponode_st";
	}
	public static String getToponodeEt$CN(){
		return "d_toponode_et";
	}
	public static String getToponodeOk$CN(){
		return "s_toponode_ok";
	}
	/**
	 * The $JN helpers return each field's Java property name. These match the aliases in
	 * SQL_SELECT and the setter names that BeanListHandler looks up, so changing one means
	 * changing the other as well.
	 */
	public static String getId$JN(){
		return "id";
	}
	public static String getTaskId$JN(){
		return "taskId";
	}
	public static String getCmd$JN(){
		return "cmd";
	}
	public static String getThread$JN(){
		return "thread";
	}
	public static String getSt$JN(){
		return "st";
	}
	public static String getEt$JN(){
		return "et";
	}
	public static String getExecStatus$JN(){
		return "execStatus";
	}
	public static String getEmsSt$JN(){
		return "emsSt";
	}
	public static String getEmsEt$JN(){
		return "emsEt";
	}
	public static String getEmsOk$JN(){
		return "emsOk";
	}
	public static String getMeSt$JN(){
		return "meSt";
	}
	public static String getMeEt$JN(){
		return "meEt";
	}
	public static String getMeOk$JN(){
		return "meOk";
	}
	public static String getEohSt$JN(){
		return "eohSt";
	}
	public static String getEohEt$JN(){
		return "eohEt";
	}
	public static String getEohOk$JN(){
		return "eohOk";
	}
	public static String getPtpSt$JN(){
		return "ptpSt";
	}
	public static String getPtpEt$JN(){
		return "ptpEt";
	}
	public static String getPtpOk$JN(){
		return "ptpOk";
	}
	public static String getPtpTpSt$JN(){
		return "ptpTpSt";
	}
	public static String getPtpTpEt$JN(){
		return "ptpTpEt";
	}
	public static String getPtpTpOk$JN(){
		return "ptpTpOk";
	}
	public static String getCtpSt$JN(){
		return "ctpSt";
	}
	public static String getCtpEt$JN(){
		return "ctpEt";
	}
	public static String getCtpOk$JN(){
		return "ctpOk";
	}
	public static String getCtpTpSt$JN(){
		return "ctpTpSt";
	}
	public static String getCtpTpEt$JN(){
		return "ctpTpEt";
	}
	public static String getCtpTpOk$JN(){
		return "ctpTpOk";
	}
	public static String getTimeslotSt$JN(){
		return "timeslotSt";
	}
	public static String getTimeslotEt$JN(){
		return "timeslotEt";
	}
	public static String getTimeslotOk$JN(){
		return "timeslotOk";
	}
	public static String getFtpSt$JN(){
		return "ftpSt";
	}
	public static String getFtpEt$JN(){
		return "ftpEt";
	}
	public static String getFtpOk$JN(){
		return "ftpOk";
	}
	public static String getFtpTpSt$JN(){
		return "ftpTpSt";
	}
	public static String getFtpTpEt$JN(){
		return "ftpTpEt";
	}
	public static String getFtpTpOk$JN(){
		return "ftpTpOk";
	}
	public static String getCcSt$JN(){
		return "ccSt";
	}
	public static String getCcEt$JN(){
		return "ccEt";
	}
	public static String getCcOk$JN(){
		return "ccOk";
	}
	public static String getEpgSt$JN(){
		return "epgSt";
	}
	public static String getEpgEt$JN(){
		return "epgEt";
	}
	public static String getEpgOk$JN(){
		return "epgOk";
	}
	public static String getPgSt$JN(){
		return "pgSt";
	}
	public static String getPgEt$JN(){
		return "pgEt";
	}
	public static String getPgOk$JN(){
		return "pgOk";
	}
	public static String getAlarmSt$JN(){
		return "alarmSt";
	}
	public static String getAlarmEt$JN(){
		return "alarmEt";
	}
	public static String getAlarmOk$JN(){
		return "alarmOk";
	}
	public static String getSnSt$JN(){
		return "snSt";
	}
	public static String getSnEt$JN(){
		return "snEt";
	}
	public static String getSnOk$JN(){
		return "snOk";
	}
	public static String getTopolinkSt$JN(){
		return "topolinkSt";
	}
	public static String getTopolinkEt$JN(){
		return "topolinkEt";
	}
	public static String getTopolinkOk$JN(){
		return "topolinkOk";
	}
	public static String getSncSt$JN(){
		return "sncSt";
	}
	public static String getSncEt$JN(){
		return "sncEt";
	}
	public static String getSncOk$JN(){
		return "sncOk";
	}
	public static String getRouteSt$JN(){
		return "routeSt";
	}
	public static String getRouteEt$JN(){
		return "routeEt";
	}
	public static String getRouteOk$JN(){
		return "routeOk";
	}
	public static String getToponodeSt$JN(){
		return "toponodeSt";
	}
	public static String getToponodeEt$JN(){
		return "toponodeEt";
	}
	public static String getToponodeOk$JN(){
		return "toponodeOk";
	}
	/**
	 * Lists the columns in the same order as the SQL_INSERT column list. Position n here lines up
	 * with position n in getAllJavaNames; for example, the eighth entries are d_ems_st and emsSt.
	 */
	public static String getAllColNames() {
		return "i_id, task_id, s_cmd, i_thread, d_st, d_et, s_exec_status, d_ems_st, d_ems_et, s_ems_ok, d_me_st, d_me_et, s_me_ok, d_eoh_st, d_eoh_et, s_eoh_ok, d_ptp_st, d_ptp_et, s_ptp_ok, d_ptp_tp_st, d_ptp_tp_et, s_ptp_tp_ok, d_ctp_st, d_ctp_et, s_ctp_ok, d_ctp_tp_st, d_ctp_tp_et, s_ctp_tp_ok, d_timeslot_st, d_timeslot_et, s_timeslot_ok, d_ftp_st, d_ftp_et, s_ftp_ok, d_ftp_tp_st, d_ftp_tp_et, s_ftp_tp_ok, d_cc_st, d_cc_et, s_cc_ok, d_epg_st, d_epg_et, s_epg_ok, d_pg_st, d_pg_et, s_pg_ok, d_alarm_st, d_alarm_et, s_alarm_ok, d_sn_st, d_sn_et, s_sn_ok, d_topolink_st, d_topolink_et, s_topolink_ok, d_snc_st, d_snc_et, s_snc_ok, d_route_st, d_route_et, s_route_ok, d_toponode_st, d_toponode_et, s_toponode_ok";
	}
	/**
	 * Lists the property names in the same order as getAllColNames and the fields. Splitting both
	 * strings on ", " gives two lists that pair up index by index.
	 */
	public static String getAllJavaNames() {
		return "id, taskId, cmd, thread, st, et, execStatus, emsSt, emsEt, emsOk, meSt, meEt, meOk, eohSt, eohEt, eohOk, ptpSt, ptpEt, ptpOk, ptpTpSt, ptpTpEt, ptpTpOk, ctpSt, ctpEt, ctpOk, ctpTpSt, ctpTpEt, ctpTpOk, timeslotSt, timeslotEt, timeslotOk, ftpSt, ftpEt, ftpOk, ftpTpSt, ftpTpEt, ftpTpOk, ccSt, ccEt, ccOk, epgSt, epgEt, epgOk, pgSt, pgEt, pgOk, alarmSt, alarmEt, alarmOk, snSt, snEt, snOk, topolinkSt, topolinkEt, topolinkOk, sncSt, sncEt, sncOk, routeSt, routeEt, routeOk, toponodeSt, toponodeEt, toponodeOk";
	}
	/**
	 * Returns the same table name that is written into each SQL constant. Changing it here does
	 * not change those statements.
	 */
	public static String getTableName(){
		return "t_mt_statistics_wsif";
	}
	/**
	 * Used only as the label after the table name in the first line of toString.
	 */
	public static String getClassName(){
		return "StatisticsWsif";
	}
	/**
	 * Builds a readable dump of all fields, one per line, with \r\n line endings, whatever the
	 * platform. Values come from the getters, so the output shows the bean's current state.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The header line comes out as "t_mt_statistics_wsif/StatisticsWsif: {" followed by \r\n.
		sb.append(getTableName()).append("/").append(getClassName()).append(": {\r\n");
		// Each line has the form tab, column, slash, property, " = ", value. For id 7 this gives
		// "\ti_id/id = 7". StringBuilder.append prints a null value as the text null, so unset
		// fields never cause an exception.
		sb.append("\t").append(getId$CN()).append("/").append(getId$JN()).append(" = ").append(getId()).append("\r\n");
		sb.append("\t").append(getTaskId$CN()).append("/").append(getTaskId$JN()).append(" = ").append(getTaskId()).append("\r\n");
		sb.append("\t").append(getCmd$CN()).append("/").append(getCmd$JN()).append(" = ").append(getCmd()).append("\r\n");
		sb.append("\t").append(getThread$CN()).append("/").append(getThread$JN()).append(" = ").append(getThread()).append("\r\n");
		// Timestamp values are printed through Timestamp.toString, which uses the yyyy-mm-dd
		// hh:mm:ss.fffffffff form, so fractions of a second always appear.
		sb.append("\t").append(getSt$CN()).append("/").append(getSt$JN()).append(" = ").append(getSt()).append("\r\n");
		sb.append("\t").append(getEt$CN()).append("/").append(getEt$JN()).append(" = ").append(getEt()).append("\r\n");
		sb.append("\t").append(getExecStatus$CN()).append("/").append(getExecStatus$JN()).append(" = ").append(getExecStatus()).append("\r\n");
		// Group lines follow in the field order, St, Et and then Ok for each name, so the dump can
		// be read side by side with getAllColNames.
		sb.append("\t").append(getEmsSt$CN()).append("/").append(getEmsSt$JN()).append(" = ").append(getEmsSt()).append("\r\n");
		sb.append("\t").append(getEmsEt$CN()).append("/").append(getEmsEt$JN()).append(" = ").append(getEmsEt()).append("\r\n");
		sb.append("\t").append(getEmsOk$CN()).append("/").append(getEmsOk$JN()).append(" = ").append(getEmsOk()).append("\r\n");
		sb.append("\t").append(getMeSt$CN()).append("/").append(getMeSt$JN()).append(" = ").append(getMeSt()).append("\r\n");
		sb.append("\t").append(getMeEt$CN()).append("/").append(getMeEt$JN()).append(" = ").append(getMeEt()).append("\r\n");
		sb.append("\t").append(getMeOk$CN()).append("/").append(getMeOk$JN()).append(" = ").append(getMeOk()).append("\r\n");
		sb.append("\t").append(getEohSt$CN()).append("/").append(getEohSt$JN()).append(" = ").append(getEohSt()).append("\r\n");
		sb.append("\t").append(getEohEt$CN()).append("/").append(getEohEt$JN()).append(" = ").append(getEohEt()).append("\r\n");
		sb.append("\t").append(getEohOk$CN()).append("/").append(getEohOk$JN()).append(" = ").append(getEohOk()).append("\r\n");
		sb.append("\t").append(getPtpSt$CN()).append("/").append(getPtpSt$JN()).append(" = ").append(getPtpSt()).append("\r\n");
		sb.append("\t").append(getPtpEt$CN()).append("/").append(getPtpEt$JN()).append(" = ").append(getPtpEt()).append("\r\n");
		sb.append("\t").append(getPtpOk$CN()).append("/").append(getPtpOk$JN()).append(" = ").append(getPtpOk()).append("\r\n");
		sb.append("\t").append(getPtpTpSt$CN()).append("/").append(getPtpTpSt$JN()).append(" = ").append(getPtpTpSt()).append("\r\n");
		sb.append("\t").append(getPtpTpEt$CN()).append("/").append(getPtpTpEt$JN()).append(" = ").append(getPtpTpEt()).append("\r\n");
		sb.append("\t").append(getPtpTpOk$CN()).append("/").append(getPtpTpOk$JN()).append(" = ").append(getPtpTpOk()).append("\r\n");
		sb.append("\t").append(getCtpSt$CN()).append("/").append(getCtpSt$JN()).append(" = ").append(getCtpSt()).append("\r\n");
		sb.append("\t").append(getCtpEt$CN()).append("/").append(getCtpEt$JN()).append(" = ").append(getCtpEt()).append("\r\n");
		sb.append("\t").append(getCtpOk$CN()).append("/").append(getCtpOk$JN()).append(" = ").append(getCtpOk()).append("\r\n");
		sb.append("\t").append(getCtpTpSt$CN()).append("/").append(getCtpTpSt$JN()).append(" = ").append(getCtpTpSt()).append("\r\n");
		sb.append("\t").append(getCtpTpEt$CN()).append("/").append(getCtpTpEt$JN()).append(" = ").append(getCtpTpEt()).append("\r\n");
		sb.append("\t").append(getCtpTpOk$CN()).append("/").append(getCtpTpOk$JN()).append(" = ").append(getCtpTpOk()).append("\r\n");
		sb.append("\t").append(getTimeslotSt$CN()).append("/").append(getTimeslotSt$JN()).append(" = ").append(getTimeslotSt()).append("\r\n");
		sb.append("\t").append(getTimeslotEt$CN()).append("/").append(getTimeslotEt$JN()).append(" = ").append(getTimeslotEt()).append("\r\n");
		sb.append("\t").append(getTimeslotOk$CN()).append("/").append(getTimeslotOk$JN()).append(" = ").append(getTimeslotOk()).append("\r\n");
		sb.append("\t").append(getFtpSt$CN()).append("/").append(getFtpSt$JN()).append(" = ").append(getFtpSt()).append("\r\n");
		sb.append("\t").append(getFtpEt$CN()).append("/").append(getFtpEt$JN()).append(" = ").append(getFtpEt()).append("\r\n");
		sb.append("\t").append(getFtpOk$CN()).append("/").append(getFtpOk$JN()).append(" = ").append(getFtpOk()).append("\r\n");
		sb.append("\t").append(getFtpTpSt$CN()).append("/").append(getFtpTpSt$JN()).append(" = ").append(getFtpTpSt()).append("\r\n");
		sb.append("\t").append(getFtpTpEt$CN()).append("/").append(getFtpTpEt$JN()).append(" = ").append(getFtpTpEt()).append("\r\n");
		sb.append("\t").append(getFtpTpOk$CN()).append("/").append(getFtpTpOk$JN()).append(" = ").append(getFtpTpOk()).append("\r\n");
		sb.append("\t").append(getCcSt$CN()).append("/").append(getCcSt$JN()).append(" = ").append(getCcSt()).append("\r\n");
		sb.append("\t").append(getCcEt$CN()).append("/").append(getCcEt$JN()).append(" = ").append(getCcEt()).append("\r\n");
		sb.append("\t").append(getCcOk$CN()).append("/").append(getCcOk$JN()).append(" = ").append(getCcOk()).append("\r\n");
		sb.append("\t").append(getEpgSt$CN()).append("/").append(getEpgSt$JN()).append(" = ").append(getEpgSt()).append("\r\n");
		sb.append("\t").append(getEpgEt$CN()).append("/").append(getEpgEt$JN()).append(" = ").append(getEpgEt()).append("\r\n");
		sb.append("\t").append(getEpgOk$CN()).append("/").append(getEpgOk$JN()).append(" = ").append(getEpgOk()).append("\r\n");
		sb.append("\t").append(getPgSt$CN()).append("/").append(getPgSt$JN()).append(" = ").append(getPgSt()).append("\r\n");
		sb.append("\t").append(getPgEt$CN()).append("/").append(getPgEt$JN()).append(" = ").append(getPgEt()).append("\r\n");
		sb.append("\t").append(getPgOk$CN()).append("/").append(getPgOk$JN()).append(" = ").append(getPgOk()).append("\r\n");
		sb.append("\t").append(getAlarmSt$CN()).append("/").append(getAlarmSt$JN()).append(" = ").append(getAlarmSt()).append("\r\n");
		sb.append("\t").append(getAlarmEt$CN()).append("/").append(getAlarmEt$JN()).append(" = ").append(getAlarmEt()).append("\r\n");
		sb.append("\t").append(getAlarmOk$CN()).append("/").append(getAlarmOk$JN()).append(" = ").append(getAlarmOk()).append("\r\n");
		sb.append("\t").append(getSnSt$CN()).append("/").append(getSnSt$JN()).append(" = ").append(getSnSt()).append("\r\n");
		sb.append("\t").append(getSnEt$CN()).append("/").append(getSnEt$JN()).append(" = ").append(getSnEt()).append("\r\n");
		sb.append("\t").append(getSnOk$CN()).append("/").append(getSnOk$JN()).append(" = ").append(getSnOk()).append("\r\n");
		sb.append("\t").append(getTopolinkSt$CN()).append("/").append(getTopolinkSt$JN()).append(" = ").append(getTopolinkSt()).append("\r\n");
		sb.append("\t").append(getTopolinkEt$CN()).append("/").append(getTopolinkEt$JN()).append(" = ").append(getTopolinkEt()).append("\r\n");
		sb.append("\t").append(getTopolinkOk$CN()).append("/").append(getTopolinkOk$JN()).append(" = ").append(getTopolinkOk()).append("\r\n");
		sb.append("\t").append(getSncSt$CN()).append("/").append(getSncSt$JN()).append(" = ").append(getSncSt()).append("\r\n");
		sb.append("\t").append(getSncEt$CN()).append("/").append(getSncEt$JN()).append(" = ").append(getSncEt()).append("\r\n");
		sb.append("\t").append(getSncOk$CN()).append("/").append(getSncOk$JN()).append(" = ").append(getSncOk()).append("\r\n");
		sb.append("\t").append(getRouteSt$CN()).append("/").append(getRouteSt$JN()).append(" = ").append(getRouteSt()).append("\r\n");
		sb.append("\t").append(getRouteEt$CN()).append("/").append(getRouteEt$JN()).append(" = ").append(getRouteEt()).append("\r\n");
		sb.append("\t").append(getRouteOk$CN()).append("/").append(getRouteOk$JN()).append(" = ").append(getRouteOk()).append("\r\n");
		sb.append("\t").append(getToponodeSt$CN()).append("/").append(getToponodeSt$JN()).append(" = ").append(getToponodeSt()).append("\r\n");
		sb.append("\t").append(getToponodeEt$CN()).append("/").append(getToponodeEt$JN()).append(" = ").append(getToponodeEt()).append("\r\n");
		sb.append("\t").append(getToponodeOk$CN()).append("/").append(getToponodeOk$JN()).append(" = ").append(getToponodeOk()).append("\r\n");
		// The closing brace also ends with \r\n, so joining several dumps keeps each bean's block
		// on its own lines.
		sb.append("}\r\n");
		return sb.toString();
	}
}
