/*
 * Maps rows of table T_RULE to beans and back, using static helpers that build SQL from fixed
 * statement prefixes plus an optional condition written by the caller. insert and update bind bean
 * fields by position into the placeholders of SQL_INSERT and SQL_UPDATE, and delete runs with no
 * bound parameters. querySome runs SQL_SELECT through DbUtils' QueryRunner, whose BeanListHandler
 * fills one bean per row by matching the column aliases to bean property names. queryAll and
 * queryOne are thin wrappers over querySome. The $CN and $JN name helpers feed toString, and every
 * statement runs on the Connection the caller passes in.
 */
package com.solretec.zhwg.alarm.adapter.bean.po;

import com.solretec.pub.db.DB;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * Bean类，针对表T_RULE的“增、删、改、查”操作
 */
public class TRule {
	/**
	 * The column order here fixes the order in which insert must fill params. The 15 placeholders
	 * map one-to-one to the listed columns, and getAllColNames lists them in the same order.
	 */
	public static final String SQL_INSERT = // 增
			"INSERT INTO T_RULE(I_RULE_ID, S_RULE_NAME, I_RULE_TYPE, D_INSERT_TIME, D_UPDATE_TIME, S_REMARK, I_DATA_DOMAIN_ID, S_MODIFY_ACCOUNT, S_RULE_CONTENT, D_ALARM_BEGIN_TIME, I_DELAY_TIME, I_PARENT_ID, S_RULE_EXPLAIN, I_RULE_LEVEL, I_TIME_DURATION) "
					+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * The trailing 'WHERE 1 = 1 ' lets a caller's condition be appended after 'AND ' without
	 * checking whether a WHERE already exists. With no condition, the statement matches every row.
	 */
	public static final String SQL_DELETE = // 删
			"DELETE FROM T_RULE WHERE 1 = 1 ";
	/**
	 * I_RULE_ID is not in the SET list, so update never changes a rule's id. The rows to change
	 * come only from the appended condition, and update fills the 14 placeholders in this order.
	 */
	public static final String SQL_UPDATE = // 改
			"UPDATE T_RULE SET S_RULE_NAME = ?, I_RULE_TYPE = ?, D_INSERT_TIME = ?, D_UPDATE_TIME = ?, S_REMARK = ?, I_DATA_DOMAIN_ID = ?, S_MODIFY_ACCOUNT = ?, S_RULE_CONTENT = ?, D_ALARM_BEGIN_TIME = ?, I_DELAY_TIME = ?, I_PARENT_ID = ?, S_RULE_EXPLAIN = ?, I_RULE_LEVEL = ?, I_TIME_DURATION = ? "
					+ "WHERE 1 = 1 ";
	/**
	 * Each column is aliased to its bean property name, the same strings the $JN methods return.
	 * BeanListHandler matches result labels to setters, so renaming an alias without its property,
	 * or the reverse, leaves that field null on every loaded bean.
	 */
	public static final String SQL_SELECT = // 查
			"SELECT I_RULE_ID AS 'ruleId', S_RULE_NAME AS 'ruleName', I_RULE_TYPE AS 'ruleType', D_INSERT_TIME AS 'insertTime', D_UPDATE_TIME AS 'updateTime', S_REMARK AS 'remark', I_DATA_DOMAIN_ID AS 'dataDomainId', S_MODIFY_ACCOUNT AS 'modifyAccount', S_RULE_CONTENT AS 'ruleContent', D_ALARM_BEGIN_TIME AS 'alarmBeginTime', I_DELAY_TIME AS 'delayTime', I_PARENT_ID AS 'parentId', S_RULE_EXPLAIN AS 'ruleExplain', I_RULE_LEVEL AS 'ruleLevel', I_TIME_DURATION AS 'timeDuration' "
					+ "FROM T_RULE WHERE 1 = 1 ";

	/**
	 * These fields and their getter/setter pairs are what BeanListHandler fills. The class relies
	 * on the implicit no-argument constructor, which the handler needs to create each bean, so
	 * adding a constructor with arguments would also require an explicit no-argument one.
	 */
	private Long ruleId; // I_RULE_ID
	private java.lang.String ruleName; // S_RULE_NAME
	private Long ruleType; // I_RULE_TYPE
	private java.util.Date insertTime; // D_INSERT_TIME
	private java.util.Date updateTime; // D_UPDATE_TIME
	private java.lang.String remark; // S_REMARK
	private Long dataDomainId; // I_DATA_DOMAIN_ID
	private java.lang.String modifyAccount; // S_MODIFY_ACCOUNT
	/**
	 * Typed as java.sql.Clob rather than String, like ruleExplain, so insert and update pass the
	 * Clob object itself as a parameter, and toString prints whatever that object's own toString
	 * returns.
	 */
	private java.sql.Clob ruleContent; // S_RULE_CONTENT
	private java.util.Date alarmBeginTime; // D_ALARM_BEGIN_TIME
	private Long delayTime; // I_DELAY_TIME
	private Long parentId; // I_PARENT_ID
	private java.sql.Clob ruleExplain; // S_RULE_EXPLAIN
	private Long ruleLevel; // I_RULE_LEVEL
	private Long timeDuration; // I_TIME_DURATION

	/**
	 * 增
	 */
	public static int insert(Connection conn, TRule bean) throws SQLException {
		// Indexes 0 to 14 must follow the column order of SQL_INSERT; shifting one entry binds
		// values to the wrong columns. Fields that were never set are passed as null.
		Object[] params = new Object[15];
		params[0] = bean.getRuleId();
		params[1] = bean.getRuleName();
		params[2] = bean.getRuleType();
		params[3] = bean.getInsertTime();
		params[4] = bean.getUpdateTime();
		params[5] = bean.getRemark();
		params[6] = bean.getDataDomainId();
		params[7] = bean.getModifyAccount();
		params[8] = bean.getRuleContent();
		params[9] = bean.getAlarmBeginTime();
		params[10] = bean.getDelayTime();
		params[11] = bean.getParentId();
		params[12] = bean.getRuleExplain();
		params[13] = bean.getRuleLevel();
		params[14] = bean.getTimeDuration();
		return DB.update(conn, SQL_INSERT, params);
	}

	/**
	 * 删
	 */
	public static int delete(Connection conn, String where) throws SQLException {
		// For a where of 'I_RULE_ID = 7', this yields 'DELETE FROM T_RULE WHERE 1 = 1 AND
		// I_RULE_ID = 7'. The text ' and I_RULE_ID = 7' is appended as given because its trimmed
		// lower-case form already starts with 'and'. A null or blank where adds nothing, so every
		// row is deleted.
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		if (where != null && !"".equals(where.trim())) {
			// The test looks only at the leading letters after trimming, ignoring case. The where
			// text itself is appended untrimmed and unchanged.
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}

		// No parameters are bound, so any values must already be written into the where text.
		return DB.update(conn, sql.toString());
	}

	/**
	 * 改
	 */
	public static int update(Connection conn, TRule bean, String where) throws SQLException {
		// Builds the same 'WHERE 1 = 1 [AND] condition' tail as delete. With a null or blank
		// where, every row in T_RULE receives the bean's values.
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		// All 14 fields are bound, nulls included, so each column in the SET list is overwritten
		// from the bean. To change a single column, load the row first, for example with queryOne,
		// and modify that copy. The order must match SQL_UPDATE.
		Object[] params = new Object[14];
		params[0] = bean.getRuleName();
		params[1] = bean.getRuleType();
		params[2] = bean.getInsertTime();
		params[3] = bean.getUpdateTime();
		params[4] = bean.getRemark();
		params[5] = bean.getDataDomainId();
		params[6] = bean.getModifyAccount();
		params[7] = bean.getRuleContent();
		params[8] = bean.getAlarmBeginTime();
		params[9] = bean.getDelayTime();
		params[10] = bean.getParentId();
		params[11] = bean.getRuleExplain();
		params[12] = bean.getRuleLevel();
		params[13] = bean.getTimeDuration();

		return DB.update(conn, sql.toString(), params);
	}

	/**
	 * 查
	 */
	public static List<TRule> queryAll(Connection conn) throws SQLException {
		// A null where adds no condition, so this returns every row in T_RULE.
		return querySome(conn, null);
	}

	/**
	 * 查
	 */
	public static TRule queryOne(Connection conn, String where) throws SQLException {
		// Returns the first bean from querySome, or null when no row matches. SQL_SELECT has no
		// ORDER BY, so when several rows match, the one returned is whichever the database yields
		// first.
		TRule bean = null;
		List<TRule> beans = querySome(conn, where);
		if (beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}
		return bean;
	}

	/**
	 * 查
	 */
	public static List<TRule> querySome(Connection conn, String where) throws SQLException {
		// Uses the same condition handling as delete: 'I_RULE_ID = 7' becomes '... WHERE 1 = 1 AND
		// I_RULE_ID = 7'.
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}

		List<TRule> beans = null;
		try {
			// A QueryRunner built without a DataSource runs on the given connection and leaves it
			// open for the caller.
			QueryRunner runner = new QueryRunner();
			// BeanListHandler<TRule>(TRule.class)用于获取查询结果：基于Bean列表
			beans = runner.query(conn, sql.toString(), new BeanListHandler<TRule>(TRule.class));
		} catch (SQLException e) {
			throw e;
		}

		// BeanListHandler returns an empty list, not null, when no row matches.
		return beans;
	}

	public Long getRuleId() {
		return this.ruleId;
	}

	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
	}

	public java.lang.String getRuleName() {
		return this.ruleName;
	}

	public void setRuleName(java.lang.String ruleName) {
		this.ruleName = ruleName;
	}

	public Long getRuleType() {
		return this.ruleType;
	}

	public void setRuleType(Long ruleType) {
		this.ruleType = ruleType;
	}

	public java.util.Date getInsertTime() {
		return this.insertTime;
	}

	public void setInsertTime(java.util.Date insertTime) {
		this.insertTime = insertTime;
	}

	public java.util.Date getUpdateTime() {
		return this.updateTime;
	}

	public void setUpdateTime(java.util.Date updateTime) {
		this.updateTime = updateTime;
	}

	public java.lang.String getRemark() {
		return this.remark;
	}

	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}

	public Long getDataDomainId() {
		return this.dataDomainId;
	}

	public void setDataDomainId(Long dataDomainId) {
		this.dataDomainId = dataDomainId;
	}

	public java.lang.String getModifyAccount() {
		return this.modifyAccount;
	}

	public void setModifyAccount(java.lang.String modifyAccount) {
		this.modifyAccount = modifyAccount;
	}

	public java.sql.Clob getRuleContent() {
		return this.ruleContent;
	}

	public void setRuleContent(java.sql.Clob ruleContent) {
		this.ruleContent = ruleContent;
	}

	public java.util.Date getAlarmBeginTime() {
		return this.alarmBeginTime;
	}

	public void setAlarmBeginTime(java.util.Date alarmBeginTime) {
		this.alarmBeginTime = alarmBeginTime;
	}

	public Long getDelayTime() {
		return this.delayTime;
	}

	public void setDelayTime(Long delayTime) {
		this.delayTime = delayTime;
	}

	public Long getParentId() {
		return this.parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public java.sql.Clob getRuleExplain() {
		return this.ruleExplain;
	}

	public void setRuleExplain(java.sql.Clob ruleExplain) {
		this.ruleExplain = ruleExplain;
	}

	public Long getRuleLevel() {
		return this.ruleLevel;
	}

	public void setRuleLevel(Long ruleLevel) {
		this.ruleLevel = ruleLevel;
	}

	public Long getTimeDuration() {
		return this.timeDuration;
	}

	public void setTimeDuration(Long timeDuration) {
		this.timeDuration = timeDuration;
	}

	/**
	 * Each $CN method returns the table column behind a property, and the matching $JN method
	 * returns the property name. toString prints the two as a pair for each field.
	 */
	public static String getRuleId$CN() {
		return "I_RULE_ID";
	}

	public static String getRuleName$CN() {
		return "S_RULE_NAME";
	}

	public static String getRuleType$CN() {
		return "I_RULE_TYPE";
	}

	public static String getInsertTime$CN() {
		return "D_INSERT_TIME";
	}

	public static String getUpdateTime$CN() {
		return "D_UPDATE_TIME";
	}

	public static String getRemark$CN() {
		return "S_REMARK";
	}

	public static String getDataDomainId$CN() {
		return "I_DATA_DOMAIN_ID";
	}

	public static String getModifyAccount$CN() {
		return "S_MODIFY_ACCOUNT";
	}

	public static String getRuleContent$CN() {
		return "S_RULE_CONTENT";
	}

	public static String getAlarmBeginTime$CN() {
		return "D_ALARM_BEGIN_TIME";
	}

	public static String getDelayTime$CN() {
		return "I_DELAY_TIME";
	}

	public static String getParentId$CN() {
		return "I_PARENT_ID";
	}

	public static String getRuleExplain$CN() {
		return "S_RULE_EXPLAIN";
	}

	public static String getRuleLevel$CN() {
		return "I_RULE_LEVEL";
	}

	public static String getTimeDuration$CN() {
		return "I_TIME_DURATION";
	}

	/**
	 * These names equal the aliases written in SQL_SELECT, but they are separate literals:
	 * changing one here does not change the query.
	 */
	public static String getRuleId$JN() {
		return "ruleId";
	}

	public static String getRuleName$JN() {
		return "ruleName";
	}

	public static String getRuleType$JN() {
		return "ruleType";
	}

	public static String getInsertTime$JN() {
		return "insertTime";
	}

	public static String getUpdateTime$JN() {
		return "updateTime";
	}

	public static String getRemark$JN() {
		return "remark";
	}

	public static String getDataDomainId$JN() {
		return "dataDomainId";
	}

	public static String getModifyAccount$JN() {
		return "modifyAccount";
	}

	public static String getRuleContent$JN() {
		return "ruleContent";
	}

	public static String getAlarmBeginTime$JN() {
		return "alarmBeginTime";
	}

	public static String getDelayTime$JN() {
		return "delayTime";
	}

	public static String getParentId$JN() {
		return "parentId";
	}

	public static String getRuleExplain$JN() {
		return "ruleExplain";
	}

	public static String getRuleLevel$JN() {
		return "ruleLevel";
	}

	public static String getTimeDuration$JN() {
		return "timeDuration";
	}

	/**
	 * Same order as the column list in SQL_INSERT; getAllJavaNames gives the property names
	 * position for position.
	 */
	public static String getAllColNames() {
		return "I_RULE_ID, S_RULE_NAME, I_RULE_TYPE, D_INSERT_TIME, D_UPDATE_TIME, S_REMARK, I_DATA_DOMAIN_ID, S_MODIFY_ACCOUNT, S_RULE_CONTENT, D_ALARM_BEGIN_TIME, I_DELAY_TIME, I_PARENT_ID, S_RULE_EXPLAIN, I_RULE_LEVEL, I_TIME_DURATION";
	}

	public static String getAllJavaNames() {
		return "ruleId, ruleName, ruleType, insertTime, updateTime, remark, dataDomainId, modifyAccount, ruleContent, alarmBeginTime, delayTime, parentId, ruleExplain, ruleLevel, timeDuration";
	}

	public static String getTableName() {
		return "T_RULE";
	}

	public static String getClassName() {
		return "TRule";
	}

	@Override
	public String toString() {
		// Produces one CRLF-terminated line per field, such as a tab followed by 'I_RULE_ID/ruleId
		// = 5' for ruleId 5. Null fields print as 'null', and the whole text is wrapped in
		// 'T_RULE/TRule: {' and '}'.
		StringBuilder sb = new StringBuilder();
		sb.append(getTableName()).append("/").append(getClassName()).append(": {").append("\r\n");
		sb.append("\t").append(getRuleId$CN()).append("/").append(getRuleId$JN()).append(" = ").append(getRuleId())
				.append("\r\n");
		sb.append("\t").append(getRuleName$CN()).append("/").append(getRuleName$JN()).append(" = ")
				.append(getRuleName()).append("\r\n");
		sb.append("\t").append(getRuleType$CN()).append("/").append(getRuleType$JN()).append(" = ").append(getRuleType())
				.append("\r\n");
		sb.append("\t").append(getInsertTime$CN()).append("/").append(getInsertTime$JN()).append(" = ")
				.append(getInsertTime()).append("\r\n");
		sb.append("\t").append(getUpdateTime$CN()).append("/").append(getUpdateTime$JN()).append(" = ")
				.append(getUpdateTime()).append("\r\n");
		sb.append("\t").append(getRemark$CN()).append("/").append(getRemark$JN()).append(" = ").append(getRemark())
				.append("\r\n");
		sb.append("\t").append(getDataDomainId$CN()).append("/").append(getDataDomainId$JN()).append(" = ")
				.append(getDataDomainId()).append("\r\n");
		sb.append("\t").append(getModifyAccount$CN()).append("/").append(getModifyAccount$JN()).append(" = ")
				.append(getModifyAccount()).append("\r\n");
		sb.append("\t").append(getRuleContent$CN()).append("/").append(getRuleContent$JN()).append(" = ")
				.append(getRuleContent()).append("\r\n");
		sb.append("\t").append(getAlarmBeginTime$CN()).append("/").append(getAlarmBeginTime$JN()).append(" = ")
				.append(getAlarmBeginTime()).append("\r\n");
		sb.append("\t").append(getDelayTime$CN()).append("/").append(getDelayTime$JN()).append(" = ")
				.append(getDelayTime()).append("\r\n");
		sb.append("\t").append(getParentId$CN()).append("/").append(getParentId$JN()).append(" = ").append(getParentId())
				.append("\r\n");
		sb.append("\t").append(getRuleExplain$CN()).append("/").append(getRuleExplain$JN()).append(" = ")
				.append(getRuleExplain()).append("\r\n");
		sb.append("\t").append(getRuleLevel$CN()).append("/").append(getRuleLevel$JN()).append(" = ")
				.append(getRuleLevel()).append("\r\n");
		sb.append("\t").append(getTimeDuration$CN()).append("/").append(getTimeDuration$JN()).append(" = ")
				.append(getTimeDuration()).append("\r\n");

		sb.append("}").append("\r\n");
		return sb.toString();
	}

}
