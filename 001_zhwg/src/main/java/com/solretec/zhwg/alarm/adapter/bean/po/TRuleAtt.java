/*
 * Maps rows of table T_RULE_ATT, each holding a rule id, an attribute type and a string value, to
 * beans and back. The static insert, delete, update and query helpers follow the same scheme as
 * TRule. Each starts from a fixed SQL prefix ending in 'WHERE 1 = 1 ', appends a condition written
 * by the caller after 'AND ', and binds positional parameters taken from bean getters, while
 * BeanListHandler fills beans from the aliased columns. Unlike the other helpers, delete declares
 * Exception rather than SQLException, so its callers must handle the broader type.
 */
package com.solretec.zhwg.alarm.adapter.bean.po;

import com.solretec.pub.db.DB;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * Bean类，针对表T_RULE_ATT的“增、删、改、查”操作
 */
public class TRuleAtt {
	/**
	 * insert fills these six placeholders in this column order.
	 */
	public static final String SQL_INSERT = // 增
			"INSERT INTO T_RULE_ATT(I_ID, I_RULE_ID, I_ATTR_TYPE, S_REMARK, D_UPDATE_TIME, S_ATTR_VALUE) "
					+ "VALUES(?, ?, ?, ?, ?, ?)";
	public static final String SQL_DELETE = // 删
			"DELETE FROM T_RULE_ATT WHERE 1 = 1 ";
	/**
	 * I_ID is left out of the SET list, so update keeps each row's id and binds five values in
	 * this order.
	 */
	public static final String SQL_UPDATE = // 改
			"UPDATE T_RULE_ATT SET I_RULE_ID = ?, I_ATTR_TYPE = ?, S_REMARK = ?, D_UPDATE_TIME = ?, S_ATTR_VALUE = ? "
					+ "WHERE 1 = 1 ";
	/**
	 * Each alias equals a property name, which is how BeanListHandler finds the setter for each
	 * column; a mismatch leaves that field null.
	 */
	public static final String SQL_SELECT = // 查
			"SELECT I_ID AS 'id', I_RULE_ID AS 'ruleId', I_ATTR_TYPE AS 'attrType', S_REMARK AS 'remark', D_UPDATE_TIME AS 'updateTime', S_ATTR_VALUE AS 'attrValue' "
					+ "FROM T_RULE_ATT WHERE 1 = 1 ";

	private Long id; // I_ID
	private Long ruleId; // I_RULE_ID
	private Long attrType; // I_ATTR_TYPE
	private java.lang.String remark; // S_REMARK
	private java.util.Date updateTime; // D_UPDATE_TIME
	private java.lang.String attrValue; // S_ATTR_VALUE

	/**
	 * 增
	 */
	public static int insert(Connection conn, TRuleAtt bean) throws SQLException {
		// Indexes 0 to 5 must follow the column order in SQL_INSERT; unset fields go in as null.
		Object[] params = new Object[6];
		params[0] = bean.getId();
		params[1] = bean.getRuleId();
		params[2] = bean.getAttrType();
		params[3] = bean.getRemark();
		params[4] = bean.getUpdateTime();
		params[5] = bean.getAttrValue();
		return DB.update(conn, SQL_INSERT, params);
	}

	/**
	 * 删
	 */
	public static int delete(Connection conn, String where) throws Exception {
		// 'I_RULE_ID = 3' becomes 'DELETE FROM T_RULE_ATT WHERE 1 = 1 AND I_RULE_ID = 3'. A
		// condition already starting with 'and', in any case, is appended unchanged, and a null or
		// blank where deletes every row of the table.
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}

		return DB.update(conn, sql.toString());
	}

	/**
	 * 改
	 */
	public static int update(Connection conn, TRuleAtt bean, String where) throws SQLException {
		// With a null or blank where, every row receives these values.
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		// All five fields are bound, nulls included, so each column in the SET list is overwritten
		// from the bean. The order must match SQL_UPDATE.
		Object[] params = new Object[5];
		params[0] = bean.getRuleId();
		params[1] = bean.getAttrType();
		params[2] = bean.getRemark();
		params[3] = bean.getUpdateTime();
		params[4] = bean.getAttrValue();

		return DB.update(conn, sql.toString(), params);
	}

	/**
	 * 查
	 */
	public static List<TRuleAtt> queryAll(Connection conn) throws SQLException {
		// A null where adds no condition, so this returns every row in T_RULE_ATT.
		return querySome(conn, null);
	}

	/**
	 * 查
	 */
	public static TRuleAtt queryOne(Connection conn, String where) throws SQLException {
		// Returns the first matching bean, or null when none matches. With no ORDER BY, the
		// database decides which of several matches comes first.
		TRuleAtt bean = null;
		List<TRuleAtt> beans = querySome(conn, where);
		if (beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}
		return bean;
	}

	/**
	 * 查
	 */
	public static List<TRuleAtt> querySome(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}

		List<TRuleAtt> beans = null;
		try {
			// A QueryRunner built without a DataSource uses the given connection and leaves it
			// open.
			QueryRunner runner = new QueryRunner();
			// BeanListHandler<TRuleAtt>(TRuleAtt.class)用于获取查询结果：基于Bean列表
			beans = runner.query(conn, sql.toString(), new BeanListHandler<TRuleAtt>(TRuleAtt.class));
		} catch (SQLException e) {
			throw e;
		}

		// The list is empty, not null, when no row matches.
		return beans;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getRuleId() {
		return this.ruleId;
	}

	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
	}

	public Long getAttrType() {
		return this.attrType;
	}

	public void setAttrType(Long attrType) {
		this.attrType = attrType;
	}

	public java.lang.String getRemark() {
		return this.remark;
	}

	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}

	public java.util.Date getUpdateTime() {
		return this.updateTime;
	}

	public void setUpdateTime(java.util.Date updateTime) {
		this.updateTime = updateTime;
	}

	public java.lang.String getAttrValue() {
		return this.attrValue;
	}

	public void setAttrValue(java.lang.String attrValue) {
		this.attrValue = attrValue;
	}

	/**
	 * $CN methods return column names and $JN methods return property names. The pairs are used by
	 * toString.
	 */
	public static String getId$CN() {
		return "I_ID";
	}

	public static String getRuleId$CN() {
		return "I_RULE_ID";
	}

	public static String getAttrType$CN() {
		return "I_ATTR_TYPE";
	}

	public static String getRemark$CN() {
		return "S_REMARK";
	}

	public static String getUpdateTime$CN() {
		return "D_UPDATE_TIME";
	}

	public static String getAttrValue$CN() {
		return "S_ATTR_VALUE";
	}

	public static String getId$JN() {
		return "id";
	}

	public static String getRuleId$JN() {
		return "ruleId";
	}

	public static String getAttrType$JN() {
		return "attrType";
	}

	public static String getRemark$JN() {
		return "remark";
	}

	public static String getUpdateTime$JN() {
		return "updateTime";
	}

	public static String getAttrValue$JN() {
		return "attrValue";
	}

	/**
	 * Same order as the columns in SQL_INSERT and the names from getAllJavaNames.
	 */
	public static String getAllColNames() {
		return "I_ID, I_RULE_ID, I_ATTR_TYPE, S_REMARK, D_UPDATE_TIME, S_ATTR_VALUE";
	}

	public static String getAllJavaNames() {
		return "id, ruleId, attrType, remark, updateTime, attrValue";
	}

	public static String getTableName() {
		return "T_RULE_ATT";
	}

	public static String getClassName() {
		return "TRuleAtt";
	}

	@Override
	public String toString() {
		// Produces one CRLF-terminated line per field, for example a tab followed by
		// 'I_ATTR_TYPE/attrType = 2', inside 'T_RULE_ATT/TRuleAtt: {' and '}'. Null fields print
		// as 'null'.
		StringBuilder sb = new StringBuilder();
		sb.append(getTableName()).append("/").append(getClassName()).append(": {").append("\r\n");
		sb.append("\t").append(getId$CN()).append("/").append(getId$JN()).append(" = ").append(getId()).append("\r\n");
		sb.append("\t").append(getRuleId$CN()).append("/").append(getRuleId$JN()).append(" = ").append(getRuleId())
				.append("\r\n");
		sb.append("\t").append(getAttrType$CN()).append("/").append(getAttrType$JN()).append(" = ").append(getAttrType())
				.append("\r\n");
		sb.append("\t").append(getRemark$CN()).append("/").append(getRemark$JN()).append(" = ").append(getRemark())
				.append("\r\n");
		sb.append("\t").append(getUpdateTime$CN()).append("/").append(getUpdateTime$JN()).append(" = ")
				.append(getUpdateTime()).append("\r\n");
		sb.append("\t").append(getAttrValue$CN()).append("/").append(getAttrValue$JN()).append(" = ")
				.append(getAttrValue()).append("\r\n");

		sb.append("}").append("\r\n");
		return sb.toString();
	}

}
