/*
 * Runs insert, delete, update and select statements for alarm-event rows against a table whose
 * name is set for each instance, so one class can serve several tables with the same columns. The
 * constructor builds all four SQL strings once from that name. Each method then adds an optional
 * caller-written condition after "WHERE 1 = 1 " and passes the SQL with bound values to DB.update
 * or to a DbUtils QueryRunner. Reads map columns onto TAlarmEvent through their aliases.
 */
package com.solretec.zhwg.alarm.adapter.bean.po.dao;

import com.solretec.pub.db.DB;
import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.bean.po.TAlarmEvent;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

public class TAlarmEventDao {
	/**
	 * The constructor splices this into every statement as plain text, so it must be a valid table
	 * name for the connection's database.
	 */
	private String tableName;
	private String sqlInsert;
	private String sqlDelete;
	private String sqlUpdate;
	private String sqlSelect;

	public TAlarmEventDao (String tableName) {
		this.tableName = tableName;
		
		// Seventeen columns against seventeen placeholders; insert fills its params array in
		// exactly this order.
		this.sqlInsert = StringUtils.concat(
				"INSERT INTO ", this.tableName, 
				"(i_id, d_insert_time, s_notification_id, s_vd_alarm_id, s_vendor_object_name, s_object_name, i_object_type, d_ne_time, d_ems_time, i_perceived_severity, s_probable_cause, s_detail_probable_cause, s_alarm_code, i_event_type, s_additional_text, s_additional_info, s_extensions)"
				, " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		this.sqlDelete = StringUtils.concat(
				"DELETE FROM ", this.tableName, " WHERE 1 = 1 ");
		// i_id is left out of the SET list, so update never changes a row's id and binds only
		// sixteen values.
		this.sqlUpdate = StringUtils.concat(
				"UPDATE ", this.tableName, " SET d_insert_time = ?, s_notification_id = ?, s_vd_alarm_id = ?, s_vendor_object_name = ?, s_object_name = ?, i_object_type = ?, d_ne_time = ?, d_ems_time = ?, i_perceived_severity = ?, s_probable_cause = ?, s_detail_probable_cause = ?, s_alarm_code = ?, i_event_type = ?, s_additional_text = ?, s_additional_info = ?, s_extensions = ?"
				, " WHERE 1 = 1 ");
		// The aliases equal the TAlarmEvent property names, so BeanListHandler can fill each bean
		// through its setters.
		this.sqlSelect = StringUtils.concat(
				"SELECT i_id AS 'id', d_insert_time AS 'insertTime', s_notification_id AS 'notificationId', s_vd_alarm_id AS 'vdAlarmId', s_vendor_object_name AS 'vendorObjectName', s_object_name AS 'objectName', i_object_type AS 'objectType', d_ne_time AS 'neTime', d_ems_time AS 'emsTime', i_perceived_severity AS 'perceivedSeverity', s_probable_cause AS 'probableCause', s_detail_probable_cause AS 'detailProbableCause', s_alarm_code AS 'alarmCode', i_event_type AS 'eventType', s_additional_text AS 'additionalText', s_additional_info AS 'additionalInfo', s_extensions AS 'extensions'"
				, " FROM ", this.tableName, " WHERE 1 = 1 ");
	}

	public String getTableName() {
		return this.tableName;
	}
	
	public int insert(Connection conn, TAlarmEvent bean) throws SQLException {
		Object[] params = new Object[17];
		params[0] = bean.getId();
		params[1] = bean.getInsertTime();
		params[2] = bean.getNotificationId();
		params[3] = bean.getVdAlarmId();
		params[4] = bean.getVendorObjectName();
		params[5] = bean.getObjectName();
		params[6] = bean.getObjectType();
		params[7] = bean.getNeTime();
		params[8] = bean.getEmsTime();
		params[9] = bean.getPerceivedSeverity();
		params[10] = bean.getProbableCause();
		params[11] = bean.getDetailProbableCause();
		params[12] = bean.getAlarmCode();
		params[13] = bean.getEventType();
		params[14] = bean.getAdditionalText();
		params[15] = bean.getAdditionalInfo();
		params[16] = bean.getExtensions();
		return DB.update(conn, sqlInsert, params);
	}
	
	/**
	 * With a null or blank where, the statement keeps only "WHERE 1 = 1" and deletes every row.
	 * Otherwise "AND " goes before the text unless it already starts with "and" in any case: "i_id
	 * = 7" gives "... WHERE 1 = 1 AND i_id = 7".
	 */
	public int delete(Connection conn, String where) throws Exception {
		StringBuilder sql = new StringBuilder();
		sql.append(sqlDelete);
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		return DB.update(conn, sql.toString());
	}
	
	public int update(Connection conn, TAlarmEvent bean, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(sqlUpdate);
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		// params[0] is the insert time, not the id, to match the SET list, which starts at
		// d_insert_time.
		Object[] params = new Object[16];
		params[0] = bean.getInsertTime();
		params[1] = bean.getNotificationId();
		params[2] = bean.getVdAlarmId();
		params[3] = bean.getVendorObjectName();
		params[4] = bean.getObjectName();
		params[5] = bean.getObjectType();
		params[6] = bean.getNeTime();
		params[7] = bean.getEmsTime();
		params[8] = bean.getPerceivedSeverity();
		params[9] = bean.getProbableCause();
		params[10] = bean.getDetailProbableCause();
		params[11] = bean.getAlarmCode();
		params[12] = bean.getEventType();
		params[13] = bean.getAdditionalText();
		params[14] = bean.getAdditionalInfo();
		params[15] = bean.getExtensions();
		return DB.update(conn, sql.toString(), params);
	}

	public List<TAlarmEvent> queryAll(Connection conn) throws SQLException {
		return querySome(conn, null);
	}
	
	/**
	 * Returns the first matching bean or null; with no ORDER BY, the database decides which of
	 * several rows comes first.
	 */
	public TAlarmEvent queryOne(Connection conn, String where) throws SQLException {
		TAlarmEvent bean = null;
		List<TAlarmEvent> beans = querySome(conn, where);
		if (beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}
		return bean;
	}

	/**
	 * Joins the condition the same way as delete and maps each result row to a new TAlarmEvent; an
	 * SQLException propagates unchanged.
	 */
	public List<TAlarmEvent> querySome(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(sqlSelect);
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}

		List<TAlarmEvent> beans = null;
		try {
			QueryRunner runner = new QueryRunner();
			beans = runner.query(conn, sql.toString(), new BeanListHandler<TAlarmEvent>(TAlarmEvent.class));
		} catch (SQLException e) {
			throw e;
		}
		
		return beans;
	}

}
