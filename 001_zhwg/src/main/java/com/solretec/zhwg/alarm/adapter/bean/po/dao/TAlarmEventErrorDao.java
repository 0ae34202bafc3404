/*
 * Stores and reads alarm-event rows that carry an error reason and an allow-redo flag. The table
 * name is given to the constructor, so the same SQL can target any table with these nineteen
 * columns. The constructor builds the four statements once. Insert and update bind bean values by
 * position, delete and the queries append an optional raw condition after "WHERE 1 = 1 ", and the
 * queries turn rows into TAlarmEventError beans by matching column aliases to setters.
 */
package com.solretec.zhwg.alarm.adapter.bean.po.dao;

import com.solretec.pub.db.DB;
import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.bean.po.TAlarmEventError;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

public class TAlarmEventErrorDao {
	/**
	 * This is put into each statement verbatim, so it has to name a real table with the expected
	 * columns.
	 */
	private String tableName;
	private String sqlInsert;
	private String sqlDelete;
	private String sqlUpdate;
	private String sqlSelect;

	public TAlarmEventErrorDao (String tableName) {
		this.tableName = tableName;
		
		// Nineteen columns against nineteen placeholders; the params array in insert follows this
		// exact order and ends with s_error_reason and i_allow_redo.
		this.sqlInsert = StringUtils.concat(
				"INSERT INTO ", this.tableName, 
				"(i_id, d_insert_time, s_notification_id, s_vd_alarm_id, s_vendor_object_name, s_object_name, i_object_type, d_ne_time, d_ems_time, i_perceived_severity, s_probable_cause, s_detail_probable_cause, s_alarm_code, i_event_type, s_additional_text, s_additional_info, s_extensions, s_error_reason, i_allow_redo)"
				, " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		this.sqlDelete = StringUtils.concat(
				"DELETE FROM ", this.tableName, " WHERE 1 = 1 ");
		// The SET list skips i_id, so update leaves ids alone and needs eighteen values, starting
		// at d_insert_time.
		this.sqlUpdate = StringUtils.concat(
				"UPDATE ", this.tableName, " SET d_insert_time = ?, s_notification_id = ?, s_vd_alarm_id = ?, s_vendor_object_name = ?, s_object_name = ?, i_object_type = ?, d_ne_time = ?, d_ems_time = ?, i_perceived_severity = ?, s_probable_cause = ?, s_detail_probable_cause = ?, s_alarm_code = ?, i_event_type = ?, s_additional_text = ?, s_additional_info = ?, s_extensions = ?, s_error_reason = ?, i_allow_redo = ?"
				, " WHERE 1 = 1 ");
		// Each alias is the TAlarmEventError property name that BeanListHandler uses to find the
		// setter for that column.
		this.sqlSelect = StringUtils.concat(
				"SELECT i_id AS 'id', d_insert_time AS 'insertTime', s_notification_id AS 'notificationId', s_vd_alarm_id AS 'vdAlarmId', s_vendor_object_name AS 'vendorObjectName', s_object_name AS 'objectName', i_object_type AS 'objectType', d_ne_time AS 'neTime', d_ems_time AS 'emsTime', i_perceived_severity AS 'perceivedSeverity', s_probable_cause AS 'probableCause', s_detail_probable_cause AS 'detailProbableCause', s_alarm_code AS 'alarmCode', i_event_type AS 'eventType', s_additional_text AS 'additionalText', s_additional_info AS 'additionalInfo', s_extensions AS 'extensions', s_error_reason AS 'errorReason', i_allow_redo AS 'allowRedo'"
				, " FROM ", this.tableName, " WHERE 1 = 1 ");
	}

	public String getTableName() {
		return this.tableName;
	}
	
	public int insert(Connection conn, TAlarmEventError bean) throws SQLException {
		Object[] params = new Object[19];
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
		params[17] = bean.getErrorReason();
		params[18] = bean.getAllowRedo();
		return DB.update(conn, sqlInsert, params);
	}
	
	/**
	 * A null or blank where leaves "WHERE 1 = 1" and so deletes every row in the table. Any other
	 * text is added as raw SQL, with "AND " in front unless it already opens with "and":
	 * "i_allow_redo = 1" becomes "... WHERE 1 = 1 AND i_allow_redo = 1".
	 */
	public int delete(Connection conn, String where) throws SQLException {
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
	
	/**
	 * Overwrites every column except i_id on each row the condition selects; a blank condition
	 * applies the same values to all rows.
	 */
	public int update(Connection conn, TAlarmEventError bean, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(sqlUpdate);
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		Object[] params = new Object[18];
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
		params[16] = bean.getErrorReason();
		params[17] = bean.getAllowRedo();
		return DB.update(conn, sql.toString(), params);
	}

	public List<TAlarmEventError> queryAll(Connection conn) throws SQLException {
		return querySome(conn, null);
	}
	
	/**
	 * Returns the first bean from querySome, or null when nothing matches; without ORDER BY, the
	 * database picks which of several rows comes first.
	 */
	public TAlarmEventError queryOne(Connection conn, String where) throws SQLException {
		TAlarmEventError bean = null;
		List<TAlarmEventError> beans = querySome(conn, where);
		if (beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}
		return bean;
	}

	/**
	 * Builds the SELECT with the same condition rule as delete, then maps each row to a new
	 * TAlarmEventError; an SQLException is rethrown to the caller as it is.
	 */
	public List<TAlarmEventError> querySome(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(sqlSelect);
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}

		List<TAlarmEventError> beans = null;
		try {
			QueryRunner runner = new QueryRunner();
			beans = runner.query(conn, sql.toString(), new BeanListHandler<TAlarmEventError>(TAlarmEventError.class));
		} catch (SQLException e) {
			throw e;
		}
		
		return beans;
	}

}
