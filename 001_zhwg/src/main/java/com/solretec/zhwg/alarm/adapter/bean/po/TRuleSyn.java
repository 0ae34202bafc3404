/*
 * Maps rows of table T_RULE_SYN to beans and runs insert, delete, update and select statements
 * through static methods that use the caller's Connection. Each statement starts from a fixed SQL
 * constant ending in "WHERE 1 = 1 ", and an optional caller-written condition is appended to it.
 * Reads go through the DbUtils BeanListHandler, which fills one TRuleSyn per row by matching
 * column aliases to the bean's setters. The $CN and $JN helpers pair each column with its
 * property, and toString prints one line per field from them.
 */
package com.solretec.zhwg.alarm.adapter.bean.po;

import com.solretec.pub.db.DB;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

public class TRuleSyn {

	public final static String SQL_INSERT = "INSERT INTO T_RULE_SYN(I_RULE_ID, I_RULE_TYPE, I_DATA_DOMAIN_ID, I_ACTION_TYPE, D_UPDATE_TIME) VALUES(?, ?, ?, ?, ?)";
	public final static String SQL_DELETE = "DELETE FROM T_RULE_SYN WHERE 1 = 1 ";
	public final static String SQL_UPDATE = "UPDATE T_RULE_SYN SET I_RULE_ID = ?, I_RULE_TYPE = ?, I_DATA_DOMAIN_ID = ?, I_ACTION_TYPE = ?, D_UPDATE_TIME = ? WHERE 1 = 1 ";
	/**
	 * Each column is aliased to its bean property name so that BeanListHandler can find the
	 * matching setter; renaming a field means renaming its alias too.
	 */
	public final static String SQL_SELECT = "SELECT I_RULE_ID AS 'ruleId', I_RULE_TYPE AS 'ruleType', I_DATA_DOMAIN_ID AS 'dataDomainId', I_ACTION_TYPE AS 'actionType', D_UPDATE_TIME AS 'updateTime' FROM T_RULE_SYN WHERE 1 = 1 ";
	
	/**
	 * Binds the five bean fields in the column order of SQL_INSERT, so the two must change
	 * together, and returns whatever DB.update returns.
	 */
	public static int insert(Connection conn, TRuleSyn bean) throws SQLException {
		Object[] params = new Object[5];
		params[0] = bean.getRuleId();
		params[1] = bean.getRuleType();
		params[2] = bean.getDataDomainId();
		params[3] = bean.getActionType();
		params[4] = bean.getUpdateTime();
		return DB.update(conn, SQL_INSERT, params);
	}
	
	/**
	 * A null or blank where adds nothing and leaves "WHERE 1 = 1", so every row is deleted.
	 * Otherwise the text is spliced in as raw SQL, with "AND " put in front unless it already
	 * begins with "and" in any case: "I_RULE_ID = 5" becomes "... WHERE 1 = 1 AND I_RULE_ID = 5".
	 */
	public static int delete(Connection conn, String where) throws SQLException {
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
	 * Sets all five columns, I_RULE_ID included, from the bean. The condition is joined the same
	 * way as in delete, so a blank one gives every row the same values.
	 */
	public static int update(Connection conn, TRuleSyn bean, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		Object[] params = new Object[5];
		params[0] = bean.getRuleId();
		params[1] = bean.getRuleType();
		params[2] = bean.getDataDomainId();
		params[3] = bean.getActionType();
		params[4] = bean.getUpdateTime();
		return DB.update(conn, sql.toString(), params);
	}

	public static List<TRuleSyn> queryAll(Connection conn) throws SQLException {
		return querySome(conn, null);
	}
	
	/**
	 * Returns the first row from querySome, or null when nothing matches; with no ORDER BY, the
	 * database decides which of several rows comes first.
	 */
	public static TRuleSyn queryOne(Connection conn, String where) throws SQLException {
		TRuleSyn bean = null;
		List<TRuleSyn> beans = querySome(conn, where);
		if (beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}
		return bean;
	}

	/**
	 * Builds the condition the same way as delete, then lets DbUtils create one TRuleSyn per
	 * result row; an SQLException reaches the caller unchanged.
	 */
	public static List<TRuleSyn> querySome(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}

		List<TRuleSyn> beans = null;
		try {
			QueryRunner runner = new QueryRunner();
			beans = runner.query(conn, sql.toString(), new BeanListHandler<TRuleSyn>(TRuleSyn.class));
		} catch (SQLException e) {
			throw e;
		}
		
		return beans;
	}
	
	private Long ruleId;
	private Long ruleType;
	private Long dataDomainId;
	private Long actionType;
	private Timestamp updateTime;

	public Long getRuleId() {
		return ruleId;
	}
	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
	}
	public Long getRuleType() {
		return ruleType;
	}
	public void setRuleType(Long ruleType) {
		this.ruleType = ruleType;
	}
	public Long getDataDomainId() {
		return dataDomainId;
	}
	public void setDataDomainId(Long dataDomainId) {
		this.dataDomainId = dataDomainId;
	}
	public Long getActionType() {
		return actionType;
	}
	public void setActionType(Long actionType) {
		this.actionType = actionType;
	}
	public Timestamp getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Each $CN method returns the table column behind a property, and each $JN method returns the
	 * property name used as its alias in SQL_SELECT.
	 */
	public static String getRuleId$CN() {
		return "I_RULE_ID";
	}
	public static String getRuleType$CN() {
		return "I_RULE_TYPE";
	}
	public static String getDataDomainId$CN() {
		return "I_DATA_DOMAIN_ID";
	}
	public static String getActionType$CN() {
		return "I_ACTION_TYPE";
	}
	public static String getUpdateTime$CN() {
		return "D_UPDATE_TIME";
	}

	public static String getRuleId$JN() {
		return "ruleId";
	}
	public static String getRuleType$JN() {
		return "ruleType";
	}
	public static String getDataDomainId$JN() {
		return "dataDomainId";
	}
	public static String getActionType$JN() {
		return "actionType";
	}
	public static String getUpdateTime$JN() {
		return "updateTime";
	}

	/**
	 * Lists the columns in SQL_INSERT order, position by position with getAllJavaNames.
	 */
	public static String getAllColNames() {
		return "I_RULE_ID, I_RULE_TYPE, I_DATA_DOMAIN_ID, I_ACTION_TYPE, D_UPDATE_TIME";
	}
	
	public static String getAllJavaNames() {
		return "ruleId, ruleType, dataDomainId, actionType, updateTime";
	}

	public static String getTableName() {
		return "T_RULE_SYN";
	}

	public static String getClassName() {
		return "TRuleSyn";
	}
	
	/**
	 * Prints "T_RULE_SYN/TRuleSyn: {" and then one tab-indented "column/property = value" line per
	 * field with CRLF line ends; a null field prints as "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getTableName()).append("/").append(getClassName()).append(": {\r\n");
		
		sb.append("\t").append(getRuleId$CN()).append("/").append(getRuleId$JN()).append(" = ").append(getRuleId()).append("\r\n");
		sb.append("\t").append(getRuleType$CN()).append("/").append(getRuleType$JN()).append(" = ").append(getRuleType()).append("\r\n");
		sb.append("\t").append(getDataDomainId$CN()).append("/").append(getDataDomainId$JN()).append(" = ").append(getDataDomainId()).append("\r\n");
		sb.append("\t").append(getActionType$CN()).append("/").append(getActionType$JN()).append(" = ").append(getActionType()).append("\r\n");
		sb.append("\t").append(getUpdateTime$CN()).append("/").append(getUpdateTime$JN()).append(" = ").append(getUpdateTime()).append("\r\n");
		
		sb.append("}\r\n");
		return sb.toString();
	}

}
