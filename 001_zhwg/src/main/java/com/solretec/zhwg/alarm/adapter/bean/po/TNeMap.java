/*
 * Maps rows of the T_NE_MAP table to beans and back. Static methods build SQL from fixed strings
 * plus an optional caller-supplied where fragment, bind bean values by position, and run the SQL
 * through DB.update or a dbutils QueryRunner. The select aliases each column to a bean property
 * name so that BeanListHandler can fill new instances through the setters. The static name helpers
 * return column names, property names and the table name for callers that write their own
 * conditions. The methods keep no state between calls, and the caller owns the Connection and any
 * transaction around it.
 */
package com.solretec.zhwg.alarm.adapter.bean.po;

import com.solretec.pub.db.DB;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * One instance holds one row: the I_ columns map to Long fields, D_INSERT_TIME maps to Date, and
 * every other column maps to a String.
 */
public class TNeMap {
	public static final String SQL_INSERT = "INSERT INTO T_NE_MAP(C_NE_ID_MD5, C_NE_ID_AUTO, C_NE_ID_OLD, C_EMS_NAME_OLD, C_NE_ID_VEND, C_NE_NAME, C_NE_MODEL, C_NE_IP, C_EMS_NAME, I_DOMAIN_ID, I_SOURCE, D_INSERT_TIME) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * "WHERE 1 = 1 " is kept so that an optional condition can always be appended as "AND ...".
	 * The trailing space is needed, or the appended text would run into the 1.
	 */
	public static final String SQL_DELETE = "DELETE FROM T_NE_MAP WHERE 1 = 1 ";
	/**
	 * C_NE_ID_AUTO is not set here, so this has eleven placeholders, and the params array in
	 * update must list values in exactly this order.
	 */
	public static final String SQL_UPDATE = "UPDATE T_NE_MAP SET C_NE_ID_MD5 = ?, C_NE_ID_OLD = ?, C_EMS_NAME_OLD = ?, C_NE_ID_VEND = ?, C_NE_NAME = ?, C_NE_MODEL = ?, C_NE_IP = ?, C_EMS_NAME = ?, I_DOMAIN_ID = ?, I_SOURCE = ?, D_INSERT_TIME = ? WHERE 1 = 1 ";
	/**
	 * Each alias equals a bean property name; BeanListHandler matches columns to setters by these
	 * labels, so renaming a field means changing its alias too.
	 */
	public static final String SQL_SELECT = "SELECT C_NE_ID_MD5 AS 'neIdMd5', C_NE_ID_AUTO AS 'neIdAuto', C_NE_ID_OLD AS 'neIdOld', C_EMS_NAME_OLD AS 'emsNameOld', C_NE_ID_VEND AS 'neIdVend', C_NE_NAME AS 'neName', C_NE_MODEL AS 'neModel', C_NE_IP AS 'neIp', C_EMS_NAME AS 'emsName', I_DOMAIN_ID AS 'domainId', I_SOURCE AS 'source', D_INSERT_TIME AS 'insertTime' FROM T_NE_MAP WHERE 1 = 1 ";
	/** 网元自动生成的MD5编号 col_index: 1*/
	private String neIdMd5;
	/** 网元自增编号 col_index: 2*/
	private String neIdAuto;
	/** 网元旧网络的编号 col_index: 3*/
	private String neIdOld;
	/** 网络旧网管名称 col_index: 4*/
	private String emsNameOld;
	/** 网元厂商的编号 col_index: 5*/
	private String neIdVend;
	/** 网元名称 col_index: 6*/
	private String neName;
	/** 网元型号 col_index: 7*/
	private String neModel;
	/** 网元IP col_index: 8*/
	private String neIp;
	/** 网管名称 col_index: 9*/
	private String emsName;
	/** 所属域编号 col_index: 10*/
	private Long domainId;
	/** 数据来源 col_index: 11*/
	private Long source;
	/** 数据入库时间 col_index: 12*/
	private Date insertTime;

	/**
	 * Binds twelve values in the column order of SQL_INSERT, passing null fields through as they
	 * are, and returns whatever DB.update returns.
	 */
	public static int insert(Connection conn, TNeMap bean) throws SQLException {
		Object[] params = new Object[]{bean.getNeIdMd5(),bean.getNeIdAuto(),bean.getNeIdOld(),bean.getEmsNameOld(),bean.getNeIdVend(),bean.getNeName(),bean.getNeModel(),bean.getNeIp(),bean.getEmsName(),bean.getDomainId(),bean.getSource(),bean.getInsertTime()};
		return DB.update(conn, SQL_INSERT, params);
	}

	/**
	 * The where text is spliced into the SQL as written, not bound as a parameter. With a null or
	 * blank where, the statement stays "DELETE FROM T_NE_MAP WHERE 1 = 1 ", so every row is
	 * removed.
	 */
	public static int delete(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		if (where != null && false == "".equals(where.trim())) {
			// The check is case-insensitive and ignores leading spaces. For example, "C_NE_IP =
			// 'a'" becomes "... WHERE 1 = 1 AND C_NE_IP = 'a'", while " and C_NE_IP = 'a'" is
			// appended unchanged.
			if (false == where.toLowerCase().trim().startsWith("and"))
				sql.append("AND ");

			sql.append(where);
		}
		return DB.update(conn, sql.toString());
	}

	/**
	 * Sets eleven columns from the bean's fields, nulls included, on every row that matches where.
	 * A null or blank where updates the whole table. C_NE_ID_AUTO is never written here.
	 */
	public static int update(Connection conn, TNeMap bean, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		if (where != null && false == "".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and"))
				sql.append("AND ");

			sql.append(where);
		}
		// Same order as the SET list of SQL_UPDATE, with neIdAuto left out; adding a column means
		// changing both places in step.
		Object[] params = new Object[]{bean.getNeIdMd5(),bean.getNeIdOld(),bean.getEmsNameOld(),bean.getNeIdVend(),bean.getNeName(),bean.getNeModel(),bean.getNeIp(),bean.getEmsName(),bean.getDomainId(),bean.getSource(),bean.getInsertTime()};
		return DB.update(conn, sql.toString(), params);
	}

	/**
	 * Passes null as the condition, so the select runs with only "WHERE 1 = 1" and returns every
	 * row.
	 */
	public static List<TNeMap> queryAll(Connection conn) throws SQLException {
		return querySome(conn, null);
	}

	/**
	 * Returns the first bean that querySome yields, or null when nothing matches. The select has
	 * no ORDER BY, so when several rows match, which one comes first is up to the database.
	 */
	public static TNeMap queryOne(Connection conn, String where) throws SQLException {
		TNeMap bean = null;
		List<TNeMap> beans = querySome(conn, where);
		if (beans != null && beans.size() > 0)
		bean = beans.get(0);
		return bean;
	}

	/**
	 * Builds the select with the same AND-prefixing rule as delete and update, then lets a fresh
	 * QueryRunner run it on the caller's connection. The connection is not closed here.
	 */
	public static List<TNeMap> querySome(Connection conn, String where) throws SQLException {
		List<TNeMap> beans = null;
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		if (where != null && false == "".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and"))
				sql.append("AND ");

			sql.append(where);
		}
		try
		{
			QueryRunner runner = new QueryRunner();
			// BeanListHandler creates each TNeMap through the implicit no-argument constructor and
			// fills it through the setters named by the column aliases.
			beans = runner.query(conn, sql.toString(), new BeanListHandler<TNeMap>(TNeMap.class));
		} catch (SQLException e) {
			throw e;
		}
		return beans;
	}

	/**
	 * @return 网元自动生成的MD5编号 col_index: 1 
	 */
	public String getNeIdMd5() {
		return neIdMd5;	
	}
	
	/**
	 * 设置 网元自动生成的MD5编号
	 */
	public void setNeIdMd5(String neIdMd5) {
		this.neIdMd5 = neIdMd5;
	}

	/**
	 * @return 网元自增编号 col_index: 2 
	 */
	public String getNeIdAuto() {
		return neIdAuto;	
	}
	
	/**
	 * 设置 网元自增编号
	 */
	public void setNeIdAuto(String neIdAuto) {
		this.neIdAuto = neIdAuto;
	}

	/**
	 * @return 网元旧网络的编号 col_index: 3 
	 */
	public String getNeIdOld() {
		return neIdOld;	
	}
	
	/**
	 * 设置 网元旧网络的编号
	 */
	public void setNeIdOld(String neIdOld) {
		this.neIdOld = neIdOld;
	}

	/**
	 * @return 网络旧网管名称 col_index: 4 
	 */
	public String getEmsNameOld() {
		return emsNameOld;	
	}
	
	/**
	 * 设置 网络旧网管名称
	 */
	public void setEmsNameOld(String emsNameOld) {
		this.emsNameOld = emsNameOld;
	}

	/**
	 * @return 网元厂商的编号 col_index: 5 
	 */
	public String getNeIdVend() {
		return neIdVend;	
	}
	
	/**
	 * 设置 网元厂商的编号
	 */
	public void setNeIdVend(String neIdVend) {
		this.neIdVend = neIdVend;
	}

	/**
	 * @return 网元名称 col_index: 6 
	 */
	public String getNeName() {
		return neName;	
	}
	
	/**
	 * 设置 网元名称
	 */
	public void setNeName(String neName) {
		this.neName = neName;
	}

	/**
	 * @return 网元型号 col_index: 7 
	 */
	public String getNeModel() {
		return neModel;	
	}
	
	/**
	 * 设置 网元型号
	 */
	public void setNeModel(String neModel) {
		this.neModel = neModel;
	}

	/**
	 * @return 网元IP col_index: 8 
	 */
	public String getNeIp() {
		return neIp;	
	}
	
	/**
	 * 设置 网元IP
	 */
	public void setNeIp(String neIp) {
		this.neIp = neIp;
	}

	/**
	 * @return 网管名称 col_index: 9 
	 */
	public String getEmsName() {
		return emsName;	
	}
	
	/**
	 * 设置 网管名称
	 */
	public void setEmsName(String emsName) {
		this.emsName = emsName;
	}

	/**
	 * @return 所属域编号 col_index: 10 
	 */
	public Long getDomainId() {
		return domainId;	
	}
	
	/**
	 * 设置 所属域编号
	 */
	public void setDomainId(Long domainId) {
		this.domainId = domainId;
	}

	/**
	 * @return 数据来源 col_index: 11 
	 */
	public Long getSource() {
		return source;	
	}
	
	/**
	 * 设置 数据来源
	 */
	public void setSource(Long source) {
		this.source = source;
	}

	/**
	 * @return 数据入库时间 col_index: 12 
	 */
	public Date getInsertTime() {
		return insertTime;	
	}
	
	/**
	 * 设置 数据入库时间
	 */
	public void setInsertTime(Date insertTime) {
		this.insertTime = insertTime;
	}

	/**
	 * The $CN helpers return the database column names used in the SQL constants, for writing
	 * where fragments without hard-coding them.
	 */
	public static String getNeIdMd5$CN() {
		return "C_NE_ID_MD5";	
	}

	public static String getNeIdAuto$CN() {
		return "C_NE_ID_AUTO";	
	}

	public static String getNeIdOld$CN() {
		return "C_NE_ID_OLD";	
	}

	public static String getEmsNameOld$CN() {
		return "C_EMS_NAME_OLD";	
	}

	public static String getNeIdVend$CN() {
		return "C_NE_ID_VEND";	
	}

	public static String getNeName$CN() {
		return "C_NE_NAME";	
	}

	public static String getNeModel$CN() {
		return "C_NE_MODEL";	
	}

	public static String getNeIp$CN() {
		return "C_NE_IP";	
	}

	public static String getEmsName$CN() {
		return "C_EMS_NAME";	
	}

	public static String getDomainId$CN() {
		return "I_DOMAIN_ID";	
	}

	public static String getSource$CN() {
		return "I_SOURCE";	
	}

	public static String getInsertTime$CN() {
		return "D_INSERT_TIME";	
	}

	/**
	 * The $JN helpers return the property names, which are also the column aliases in SQL_SELECT.
	 */
	public static String getNeIdMd5$JN() {
		return "neIdMd5";	
	}

	public static String getNeIdAuto$JN() {
		return "neIdAuto";	
	}

	public static String getNeIdOld$JN() {
		return "neIdOld";	
	}

	public static String getEmsNameOld$JN() {
		return "emsNameOld";	
	}

	public static String getNeIdVend$JN() {
		return "neIdVend";	
	}

	public static String getNeName$JN() {
		return "neName";	
	}

	public static String getNeModel$JN() {
		return "neModel";	
	}

	public static String getNeIp$JN() {
		return "neIp";	
	}

	public static String getEmsName$JN() {
		return "emsName";	
	}

	public static String getDomainId$JN() {
		return "domainId";	
	}

	public static String getSource$JN() {
		return "source";	
	}

	public static String getInsertTime$JN() {
		return "insertTime";	
	}

	/**
	 * Lists the columns in the same order as SQL_INSERT and the bean fields.
	 */
	public static String getAllColNames() {
		return "C_NE_ID_MD5, C_NE_ID_AUTO, C_NE_ID_OLD, C_EMS_NAME_OLD, C_NE_ID_VEND, C_NE_NAME, C_NE_MODEL, C_NE_IP, C_EMS_NAME, I_DOMAIN_ID, I_SOURCE, D_INSERT_TIME";	
	}

	/**
	 * Lists the property names in the same order as getAllColNames, so the two lists line up one
	 * to one.
	 */
	public static String getAllJavaNames() {
		return "neIdMd5, neIdAuto, neIdOld, emsNameOld, neIdVend, neName, neModel, neIp, emsName, domainId, source, insertTime";	
	}

	public static String getTableName() {
		return "T_NE_MAP";	
	}

	public static String getClassName() {
		return "TNeMap";	
	}

	@Override
	public String toString() {
		// Writes a header, then one "COLUMN/property = value" line per field, each ending in CRLF;
		// a null field is printed as "null" by StringBuilder.append.
		StringBuilder sb = new StringBuilder();
		sb.append("T_NE_MAP/TNeMap: {\r\n");
		sb.append("	C_NE_ID_MD5").append("/").append("neIdMd5").append(" = ").append(this.getNeIdMd5()).append("\r\n");
		sb.append("	C_NE_ID_AUTO").append("/").append("neIdAuto").append(" = ").append(this.getNeIdAuto()).append("\r\n");
		sb.append("	C_NE_ID_OLD").append("/").append("neIdOld").append(" = ").append(this.getNeIdOld()).append("\r\n");
		sb.append("	C_EMS_NAME_OLD").append("/").append("emsNameOld").append(" = ").append(this.getEmsNameOld()).append("\r\n");
		sb.append("	C_NE_ID_VEND").append("/").append("neIdVend").append(" = ").append(this.getNeIdVend()).append("\r\n");
		sb.append("	C_NE_NAME").append("/").append("neName").append(" = ").append(this.getNeName()).append("\r\n");
		sb.append("	C_NE_MODEL").append("/").append("neModel").append(" = ").append(this.getNeModel()).append("\r\n");
		sb.append("	C_NE_IP").append("/").append("neIp").append(" = ").append(this.getNeIp()).append("\r\n");
		sb.append("	C_EMS_NAME").append("/").append("emsName").append(" = ").append(this.getEmsName()).append("\r\n");
		sb.append("	I_DOMAIN_ID").append("/").append("domainId").append(" = ").append(this.getDomainId()).append("\r\n");
		sb.append("	I_SOURCE").append("/").append("source").append(" = ").append(this.getSource()).append("\r\n");
		sb.append("	D_INSERT_TIME").append("/").append("insertTime").append(" = ").append(this.getInsertTime()).append("\r\n");
		sb.append("}\r\n");
		return sb.toString();	
	}

}
