/*
 * Maps rows of the CCIC_OP_EXE_LOG table to a bean with one property per column, and gives static
 * helpers that insert, update, delete and query those rows over a Connection supplied by the
 * caller. Writes go through DBUtils.update with positional parameters taken from the bean's
 * getters. Reads run SQL_SELECT through a commons-dbutils QueryRunner and BeanListHandler, which
 * fill new beans through the setters. The update, delete and select helpers build their statements
 * the same way: a fixed prefix ending in WHERE 1 = 1, plus an optional condition written by the
 * caller. The static name methods report column and property names, and toString uses them to
 * print every field.
 */
package com.solretec.zhwg.ws.collect.conf.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * 中心站指令执行日志(CCIC_OP_EXE_LOG)表的Bean类(对应表CCIC_OP_EXE_LOG)
 */
public class CcicOpExeLog {

	/** 插入"中心站指令执行日志"表(CCIC_OP_EXE_LOG)的sql语句 */
	public final static String SQL_INSERT = "INSERT INTO CCIC_OP_EXE_LOG(AUTO_ID, INTERFACE_ID, INTERFACE_CATG, INTERFACE_NAME, REQUEST_TIME, ACCEPT_TIME, FINISH_TIME, REMARK, PARA_LIST_STR, EMS_NAME, OP_FLAG) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/** 删除"中心站指令执行日志"表(CCIC_OP_EXE_LOG)的sql语句 */
	public final static String SQL_DELETE = "DELETE FROM CCIC_OP_EXE_LOG WHERE 1 = 1 ";
	/** 更新"中心站指令执行日志"表(CCIC_OP_EXE_LOG)的sql语句 */
	public final static String SQL_UPDATE = "UPDATE CCIC_OP_EXE_LOG SET INTERFACE_ID = ?, INTERFACE_CATG = ?, INTERFACE_NAME = ?, REQUEST_TIME = ?, ACCEPT_TIME = ?, FINISH_TIME = ?, REMARK = ?, PARA_LIST_STR = ?, EMS_NAME = ?, OP_FLAG = ? WHERE 1 = 1 ";
	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)的sql语句 */
	public final static String SQL_SELECT = "SELECT AUTO_ID AS 'autoId', INTERFACE_ID AS 'interfaceId', INTERFACE_CATG AS 'interfaceCatg', INTERFACE_NAME AS 'interfaceName', REQUEST_TIME AS 'requestTime', ACCEPT_TIME AS 'acceptTime', FINISH_TIME AS 'finishTime', REMARK AS 'rEMARK', PARA_LIST_STR AS 'paraListStr', EMS_NAME AS 'emsName', OP_FLAG AS 'opFlag' FROM CCIC_OP_EXE_LOG WHERE 1 = 1 ";

	/** 列名(AUTO_ID)自增长ID */
	private Integer autoId;
	/** 列名(INTERFACE_ID)接口ID */
	private Integer interfaceId;
	/** 列名(INTERFACE_CATG)接口分类 */
	private String interfaceCatg;
	/** 列名(INTERFACE_NAME)接口名称 */
	private String interfaceName;
	/** 列名(REQUEST_TIME)请求发出时间 */
	private String requestTime;
	/** 列名(ACCEPT_TIME)指令接收时间 */
	private String acceptTime;
	/** 列名(FINISH_TIME)指令执行成功时间 */
	private String finishTime;
	/** 列名(REMARK)指令备注 */
	private String rEMARK;
	/** 列名(PARA_LIST_STR)指令参数列表（指令执行成功时才有） */
	private String paraListStr;
	/** 列名(EMS_NAME)EMS系统名称 */
	private String emsName;
	/** 列名(OP_FLAG)合批执行：0-不合批 1合批首次执行 2-合批中 默认值:0 */
	private Integer opFlag;

	/**
	 * 将当前对象添加到"中心站指令执行日志"表(CCIC_OP_EXE_LOG)
	 * 
	 * @param conn
	 *            必须非空
	 * @param bean
	 *            值非空
	 * @return
	 * @throws SQLException
	 */
	public static int insert(Connection conn, CcicOpExeLog bean) throws SQLException {
		// The values follow the order of the eleven columns in SQL_INSERT, with AUTO_ID first, so
		// adding or moving a column means changing both lists together.
		Object[] params = { bean.getAutoId(), bean.getInterfaceId(), bean.getInterfaceCatg(),
				bean.getInterfaceName(), bean.getRequestTime(), bean.getAcceptTime(), bean.getFinishTime(),
				bean.getREMARK(), bean.getParaListStr(), bean.getEmsName(), bean.getOpFlag(), };
		// The int result is passed through unchanged from DBUtils.update.
		return DBUtils.update(conn, SQL_INSERT, params);
	}

	/**
	 * 删除"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中符合给定条件的记录
	 * 
	 * @param conn
	 *            必须非空
	 * @param where
	 *            可以为null（为null则整张表被删除）
	 * @return
	 * @throws Exception
	 */
	public static int delete(Connection conn, String where) throws Exception {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		// A null or blank condition leaves the statement as DELETE ... WHERE 1 = 1, which matches
		// every row. Otherwise the condition is appended after the trailing space of SQL_DELETE,
		// and AND is inserted only when the trimmed text does not already start with "and" in any
		// letter case. Example: "EMS_NAME = 'a'" gives "... WHERE 1 = 1 AND EMS_NAME = 'a'", while
		// "and OP_FLAG = 0" is appended as it is.
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			// The condition text goes into the SQL unchanged and without parameters, so the caller
			// must pass a complete SQL predicate that includes its own quoting.
			sql.append(where);
		}
		// This uses the DBUtils.update overload without parameters, because the statement has no
		// placeholders.
		return DBUtils.update(conn, sql.toString());
	}

	/**
	 * 更新"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中符合给定条件的记录
	 * 
	 * @param conn
	 *            必须非空
	 * @param where
	 *            可以为null（为null则整张表被更新）
	 * @param bean
	 *            值非空(bean内所有属性都会写入对应的表内字段)
	 * @return
	 * @throws SQLException
	 */
	public static int update(Connection conn, CcicOpExeLog bean, String where)
			throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		// The condition is handled as in delete: a blank condition updates every row, and AND is
		// added unless the condition already starts with "and".
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		// Ten values fill the ten SET placeholders in column order. AUTO_ID is not among them, so
		// an update keeps each row's ID. Every other column is written, and a null property is
		// passed as a null parameter too.
		Object[] params = { bean.getInterfaceId(), bean.getInterfaceCatg(), bean.getInterfaceName(),
				bean.getRequestTime(), bean.getAcceptTime(), bean.getFinishTime(), bean.getREMARK(),
				bean.getParaListStr(), bean.getEmsName(), bean.getOpFlag(), };
		return DBUtils.update(conn, sql.toString(), params);
	}

	/**
	 * 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中所有记录
	 * 
	 * @param conn
	 *            必须非空
	 * @return
	 * @throws SQLException
	 */
	public static List<CcicOpExeLog> queryAll(Connection conn) throws SQLException {
		// Passing a null condition makes querySome skip the condition, so the query reads the
		// whole table.
		return querySome(conn, null);
	}

	/**
	 * 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中符合给定条件的第一条记录<br>
	 * 注: 查询结果可能不止一条，因此在调用此方法时必须要慎重
	 * 
	 * @param conn
	 *            必须非空
	 * @param where
	 *            可以为null（为null则整张表被查询）
	 * @return
	 * @throws SQLException
	 */
	public static CcicOpExeLog queryOne(Connection conn, String where) throws SQLException {
		CcicOpExeLog bean = null;
		// Every matching row is loaded and only the first is kept, in whatever order the database
		// returns them, so a broad condition still reads all matches.
		List<CcicOpExeLog> beans = querySome(conn, where);
		if (beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}
		// Stays null when no row matches.
		return bean;
	}

	/**
	 * 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中符合给定条件的所有记录
	 * 
	 * @param conn
	 *            必须非空
	 * @param where
	 *            可以为null（为null则整张表被查询）
	 * @return
	 * @throws SQLException
	 */
	public static List<CcicOpExeLog> querySome(Connection conn, String where)
			throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		// The condition is handled as in delete and update; a blank condition selects the whole
		// table.
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}

		List<CcicOpExeLog> beans = null;
		try {
			QueryRunner runner = new QueryRunner();
			// BeanListHandler creates one CcicOpExeLog per row and fills it through the setters
			// whose property names match the column labels. The AS aliases in SQL_SELECT give each
			// column the label of its property, so changing an alias or a property name breaks
			// that mapping.
			beans = runner.query(conn, sql.toString(), new BeanListHandler<CcicOpExeLog>(
					CcicOpExeLog.class));
		} catch (SQLException e) {
			// The same exception is rethrown, so the caller gets the original SQLException.
			throw e;
		}

		return beans;
	}

	public Integer getAutoId() {
		return autoId;
	}

	public void setAutoId(Integer autoId) {
		this.autoId = autoId;
	}

	public Integer getInterfaceId() {
		return interfaceId;
	}

	public void setInterfaceId(Integer interfaceId) {
		this.interfaceId = interfaceId;
	}

	public String getInterfaceCatg() {
		return interfaceCatg;
	}

	public void setInterfaceCatg(String interfaceCatg) {
		this.interfaceCatg = interfaceCatg;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public String getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(String requestTime) {
		this.requestTime = requestTime;
	}

	public String getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public String getREMARK() {
		return rEMARK;
	}

	public void setREMARK(String rEMARK) {
		this.rEMARK = rEMARK;
	}

	public String getParaListStr() {
		return paraListStr;
	}

	public void setParaListStr(String paraListStr) {
		this.paraListStr = paraListStr;
	}

	public String getEmsName() {
		return emsName;
	}

	public void setEmsName(String emsName) {
		this.emsName = emsName;
	}

	public Integer getOpFlag() {
		return opFlag;
	}

	public void setOpFlag(Integer opFlag) {
		this.opFlag = opFlag;
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(AUTO_ID)自增长ID的数据库表字段命 */
	public static String getAutoId$CN() {
		// The $CN methods return column names as they are written in the SQL constants, and the
		// $JavaName methods further down return the matching property names.
		return "AUTO_ID";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(INTERFACE_ID)接口ID的数据库表字段命 */
	public static String getInterfaceId$CN() {
		return "INTERFACE_ID";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(INTERFACE_CATG)接口分类的数据库表字段命 */
	public static String getInterfaceCatg$CN() {
		return "INTERFACE_CATG";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(INTERFACE_NAME)接口名称的数据库表字段命 */
	public static String getInterfaceName$CN() {
		return "INTERFACE_NAME";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(REQUEST_TIME)请求发出时间的数据库表字段命 */
	public static String getRequestTime$CN() {
		return "REQUEST_TIME";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(ACCEPT_TIME)指令接收时间的数据库表字段命 */
	public static String getAcceptTime$CN() {
		return "ACCEPT_TIME";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(FINISH_TIME)指令执行成功时间的数据库表字段命 */
	public static String getFinishTime$CN() {
		return "FINISH_TIME";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(REMARK)指令备注的数据库表字段命 */
	public static String getREMARK$CN() {
		return "REMARK";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(PARA_LIST_STR)指令参数列表（指令执行成功时才有）的数据库表字段命 */
	public static String getParaListStr$CN() {
		return "PARA_LIST_STR";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(EMS_NAME)EMS系统名称的数据库表字段命 */
	public static String getEmsName$CN() {
		return "EMS_NAME";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(OP_FLAG)合批执行：0-不合批 1合批首次执行 2-合批中 默认值:0的数据库表字段命 */
	public static String getOpFlag$CN() {
		return "OP_FLAG";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(AUTO_ID)自增长ID的java属性名 */
	public static String getAutoId$JavaName() {
		return "autoId";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(INTERFACE_ID)接口ID的java属性名 */
	public static String getInterfaceId$JavaName() {
		return "interfaceId";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(INTERFACE_CATG)接口分类的java属性名 */
	public static String getInterfaceCatg$JavaName() {
		return "interfaceCatg";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(INTERFACE_NAME)接口名称的java属性名 */
	public static String getInterfaceName$JavaName() {
		return "interfaceName";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(REQUEST_TIME)请求发出时间的java属性名 */
	public static String getRequestTime$JavaName() {
		return "requestTime";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(ACCEPT_TIME)指令接收时间的java属性名 */
	public static String getAcceptTime$JavaName() {
		return "acceptTime";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(FINISH_TIME)指令执行成功时间的java属性名 */
	public static String getFinishTime$JavaName() {
		return "finishTime";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(REMARK)指令备注的java属性名 */
	public static String getREMARK$JavaName() {
		return "rEMARK";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(PARA_LIST_STR)指令参数列表（指令执行成功时才有）的java属性名 */
	public static String getParaListStr$JavaName() {
		return "paraListStr";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(EMS_NAME)EMS系统名称的java属性名 */
	public static String getEmsName$JavaName() {
		return "emsName";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的某个字段/列名(OP_FLAG)合批执行：0-不合批 1合批首次执行 2-合批中 默认值:0的java属性名 */
	public static String getOpFlag$JavaName() {
		return "opFlag";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的所有字段 */
	public static String getAllColNames() {
		// The columns are listed in the same order as the column list of SQL_INSERT.
		return "AUTO_ID, INTERFACE_ID, INTERFACE_CATG, INTERFACE_NAME, REQUEST_TIME, ACCEPT_TIME, FINISH_TIME, REMARK, PARA_LIST_STR, EMS_NAME, OP_FLAG";
	}

	/** 查询"中心站指令执行日志"表(CCIC_OP_EXE_LOG)中的所有java属性名 */
	public static String getAllJavaNames() {
		// The property names are in the same order as getAllColNames, so the two lists pair up by
		// position.
		return "autoId, interfaceId, interfaceCatg, interfaceName, requestTime, acceptTime, finishTime, rEMARK, paraListStr, emsName, opFlag";
	}

	/** 获取数据库表名 */
	public static String getTableName() {
		return "CCIC_OP_EXE_LOG";
	}

	/** 获取当前类名 */
	public static String getClassName() {
		return "CcicOpExeLog";
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The output starts with the header "CCIC_OP_EXE_LOG/CcicOpExeLog: {", then has one
		// tab-indented line per field, and every line ends with CRLF.
		sb.append(getTableName() + "/" + getClassName() + ": {\r\n");
		// Each field line has the form COLUMN/property = value, and a null field prints as the
		// word null, for example OP_FLAG/opFlag = null.
		sb.append("\t" + getAutoId$CN() + "/" + getAutoId$JavaName() + " = " + getAutoId() + "\r\n");
		sb.append("\t" + getInterfaceId$CN() + "/" + getInterfaceId$JavaName() + " = " + getInterfaceId()
				+ "\r\n");
		sb.append("\t" + getInterfaceCatg$CN() + "/" + getInterfaceCatg$JavaName() + " = " + getInterfaceCatg()
				+ "\r\n");
		sb.append("\t" + getInterfaceName$CN() + "/" + getInterfaceName$JavaName() + " = " + getInterfaceName()
				+ "\r\n");
		sb.append("\t" + getRequestTime$CN() + "/" + getRequestTime$JavaName() + " = " + getRequestTime()
				+ "\r\n");
		sb.append("\t" + getAcceptTime$CN() + "/" + getAcceptTime$JavaName() + " = " + getAcceptTime()
				+ "\r\n");
		sb.append("\t" + getFinishTime$CN() + "/" + getFinishTime$JavaName() + " = " + getFinishTime()
				+ "\r\n");
		sb.append("\t" + getREMARK$CN() + "/" + getREMARK$JavaName() + " = " + getREMARK() + "\r\n");
		sb.append("\t" + getParaListStr$CN() + "/" + getParaListStr$JavaName() + " = " + getParaListStr()
				+ "\r\n");
		sb.append("\t" + getEmsName$CN() + "/" + getEmsName$JavaName() + " = " + getEmsName() + "\r\n");
		sb.append("\t" + getOpFlag$CN() + "/" + getOpFlag$JavaName() + " = " + getOpFlag() + "\r\n");
		// The closing brace ends the block, so a logged bean shows as one braced group.
		sb.append("}\r\n");
		return sb.toString();
	}

}
