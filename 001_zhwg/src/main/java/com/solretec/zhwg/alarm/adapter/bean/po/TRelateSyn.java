/*
 * Maps rows of table T_RELATE_SYN to a bean of 24 properties and provides static helpers to
 * insert, update, delete and select those rows over a connection the caller supplies. Insert and
 * update bind the bean's getters, in column order, to the ? placeholders and run them through
 * DB.update. Delete, update and select each take an optional SQL where fragment and append it
 * after "WHERE 1 = 1", adding "AND " when the fragment lacks it. Selects go through DbUtils'
 * QueryRunner with a BeanListHandler, and queryAll and queryOne both delegate to querySome. The
 * static $CN and $JN methods return column and property names, which can be used to build those
 * fragments.
 */
package com.solretec.zhwg.alarm.adapter.bean.po;

import com.solretec.pub.db.DB;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * @描述: T_RELATE_SYN/TRelateSyn: 
 */
public class TRelateSyn {
	/**
	 * Holds 24 placeholders whose order matches the params array built in insert, so adding or
	 * moving a column means changing both in step.
	 */
	public static final String SQL_INSERT = "INSERT INTO T_RELATE_SYN(RELATE_ID, RELATE_TYPE, NISACTIVE, NDEVTYPE, ALMSPEC, NPRIORITY, PARAM, PARAM2, NSPEC, NMOCID, MOITYPE, MOIID, CMOINAME, CNMSNAME, BTIME, ETIME, ISATTENTION, NUSERID, BTIMEOFDAY, ETIMEOFDAY, IDOMAINID, I_ACTION_TYPE, D_UPDATE_TIME, I_TYPE_TIME) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";	
	/**
	 * "WHERE 1 = 1" lets delete append "AND ..." without checking for an existing clause. With no
	 * fragment this statement removes every row in the table.
	 */
	public static final String SQL_DELETE = "DELETE FROM T_RELATE_SYN WHERE 1 = 1 ";
	/**
	 * Sets all 24 columns from the bean, so a null property writes NULL rather than leaving the
	 * column as it was. With no fragment appended, every row is overwritten.
	 */
	public static final String SQL_UPDATE = "UPDATE T_RELATE_SYN SET RELATE_ID = ?, RELATE_TYPE = ?, NISACTIVE = ?, NDEVTYPE = ?, ALMSPEC = ?, NPRIORITY = ?, PARAM = ?, PARAM2 = ?, NSPEC = ?, NMOCID = ?, MOITYPE = ?, MOIID = ?, CMOINAME = ?, CNMSNAME = ?, BTIME = ?, ETIME = ?, ISATTENTION = ?, NUSERID = ?, BTIMEOFDAY = ?, ETIMEOFDAY = ?, IDOMAINID = ?, I_ACTION_TYPE = ?, D_UPDATE_TIME = ?, I_TYPE_TIME = ? WHERE 1 = 1 ";
	/**
	 * Each column is aliased to a bean property name so that BeanListHandler can match result
	 * columns to setters. For example, NISACTIVE is read back through setNISACTIVE. The last three
	 * aliases differ from their column names, as in I_ACTION_TYPE to actionType.
	 */
	public static final String SQL_SELECT = "SELECT RELATE_ID AS 'relateId', RELATE_TYPE AS 'relateType', NISACTIVE AS 'nISACTIVE', NDEVTYPE AS 'nDEVTYPE', ALMSPEC AS 'aLMSPEC', NPRIORITY AS 'nPRIORITY', PARAM AS 'pARAM', PARAM2 AS 'pARAM2', NSPEC AS 'nSPEC', NMOCID AS 'nMOCID', MOITYPE AS 'mOITYPE', MOIID AS 'mOIID', CMOINAME AS 'cMOINAME', CNMSNAME AS 'cNMSNAME', BTIME AS 'bTIME', ETIME AS 'eTIME', ISATTENTION AS 'iSATTENTION', NUSERID AS 'nUSERID', BTIMEOFDAY AS 'bTIMEOFDAY', ETIMEOFDAY AS 'eTIMEOFDAY', IDOMAINID AS 'iDOMAINID', I_ACTION_TYPE AS 'actionType', D_UPDATE_TIME AS 'updateTime', I_TYPE_TIME AS 'typeTime' FROM T_RELATE_SYN WHERE 1 = 1 ";	

	/**
	 * Every property uses a wrapper or reference type, so a NULL column reads back as null instead
	 * of as zero.
	 */
	private Long relateId;
	private Long relateType;
	private Long nISACTIVE;
	private Long nDEVTYPE;
	private String aLMSPEC;
	private Long nPRIORITY;
	private Long pARAM;
	private Long pARAM2;
	private Long nSPEC;
	private Long nMOCID;
	private String mOITYPE;
	private String mOIID;
	private String cMOINAME;
	private String cNMSNAME;
	private String bTIME;
	private String eTIME;
	private Long iSATTENTION;
	private Long nUSERID;
	private Long bTIMEOFDAY;
	private Long eTIMEOFDAY;
	private Long iDOMAINID;
	private Long actionType;
	private Timestamp updateTime;
	private Long typeTime;

	/**
	 * Inserts one row with all 24 values taken from the bean in SQL_INSERT's column order, and
	 * returns the int result of DB.update.
	 */
	public static int insert(Connection conn, TRelateSyn bean) throws SQLException {
		Object[] params = new Object[]{bean.getRelateId(), bean.getRelateType(), bean.getNISACTIVE(), bean.getNDEVTYPE(), bean.getALMSPEC(), bean.getNPRIORITY(), bean.getPARAM(), bean.getPARAM2(), bean.getNSPEC(), bean.getNMOCID(), bean.getMOITYPE(), bean.getMOIID(), bean.getCMOINAME(), bean.getCNMSNAME(), bean.getBTIME(), bean.getETIME(), bean.getISATTENTION(), bean.getNUSERID(), bean.getBTIMEOFDAY(), bean.getETIMEOFDAY(), bean.getIDOMAINID(), bean.getActionType(), bean.getUpdateTime(), bean.getTypeTime()};
		return DB.update(conn, SQL_INSERT, params);
	}
	
	/**
	 * Deletes the rows matching the fragment. For example, "RELATE_ID = 5" becomes "... WHERE 1 =
	 * 1 AND RELATE_ID = 5", while "and RELATE_ID = 5" is appended as given. The fragment is
	 * concatenated into the SQL text, not bound as a parameter.
	 */
	public static int delete(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		// A null, empty or all-blank fragment adds no condition, which leaves the statement
		// applying to the whole table.
		if(where != null && !"".equals(where.trim())) {
			// The test lowercases and trims the fragment, so " AND x = 1" is also left without an
			// extra AND. The fragment itself is then appended untrimmed.
			if(false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		return DB.update(conn, sql.toString());
	}
	
	/**
	 * Overwrites every column of the matching rows with the bean's values. The params array fills
	 * only the 24 SET placeholders, so the where fragment must carry literal values and no ? of
	 * its own.
	 */
	public static int update(Connection conn, TRelateSyn bean, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		if(where != null && !"".equals(where.trim())) {
			if(false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		// Uses the same order as in insert, and that order must match the SET list in SQL_UPDATE.
		Object[] params = new Object[]{bean.getRelateId(), bean.getRelateType(), bean.getNISACTIVE(), bean.getNDEVTYPE(), bean.getALMSPEC(), bean.getNPRIORITY(), bean.getPARAM(), bean.getPARAM2(), bean.getNSPEC(), bean.getNMOCID(), bean.getMOITYPE(), bean.getMOIID(), bean.getCMOINAME(), bean.getCNMSNAME(), bean.getBTIME(), bean.getETIME(), bean.getISATTENTION(), bean.getNUSERID(), bean.getBTIMEOFDAY(), bean.getETIMEOFDAY(), bean.getIDOMAINID(), bean.getActionType(), bean.getUpdateTime(), bean.getTypeTime()};
		return DB.update(conn, sql.toString(), params);
	}
	
	/**
	 * Passing null skips the filter, so every row of the table is loaded into memory.
	 */
	public static List<TRelateSyn> queryAll(Connection conn) throws SQLException {
		return querySome(conn, null);
	}
	
	/**
	 * Returns the first row the database yields, or null when nothing matches. SQL_SELECT has no
	 * ORDER BY, so when several rows match, which one comes first depends on the database unless
	 * the fragment adds an ordering.
	 */
	public static TRelateSyn queryOne(Connection conn, String where) throws SQLException {
		TRelateSyn bean = null;
		List<TRelateSyn> beans = querySome(conn, where);
		if(beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}
		return bean;
	}
	
	/**
	 * Builds the SELECT the same way as delete and update and maps each row to a new TRelateSyn. A
	 * fragment may end with extra clauses such as "ORDER BY ...", since it is appended last.
	 */
	public static List<TRelateSyn> querySome(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		if(where != null && !"".equals(where.trim())) {
			if(false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		List<TRelateSyn> beans = null;
		try {
			// When QueryRunner is used with an explicit connection, it does not close that
			// connection, so the caller keeps ownership of conn.
			QueryRunner runner = new QueryRunner();
			// BeanListHandler returns an empty list when no row matches, which is why queryOne
			// checks the size.
			beans = runner.query(conn, sql.toString(), new BeanListHandler<TRelateSyn>(TRelateSyn.class));
		} catch (SQLException e) {
			// The exception reaches the caller unchanged.
			throw e;
		}
		return beans;
	}

	public Long getRelateId() {
		return relateId;
	}
	
	public void setRelateId(Long relateId) {
		this.relateId = relateId;
	}
	
	public Long getRelateType() {
		return relateType;
	}
	
	public void setRelateType(Long relateType) {
		this.relateType = relateType;
	}
	
	public Long getNISACTIVE() {
		return nISACTIVE;
	}
	
	public void setNISACTIVE(Long nISACTIVE) {
		this.nISACTIVE = nISACTIVE;
	}
	
	public Long getNDEVTYPE() {
		return nDEVTYPE;
	}
	
	public void setNDEVTYPE(Long nDEVTYPE) {
		this.nDEVTYPE = nDEVTYPE;
	}
	
	public String getALMSPEC() {
		return aLMSPEC;
	}
	
	public void setALMSPEC(String aLMSPEC) {
		this.aLMSPEC = aLMSPEC;
	}
	
	public Long getNPRIORITY() {
		return nPRIORITY;
	}
	
	public void setNPRIORITY(Long nPRIORITY) {
		this.nPRIORITY = nPRIORITY;
	}
	
	public Long getPARAM() {
		return pARAM;
	}
	
	public void setPARAM(Long pARAM) {
		this.pARAM = pARAM;
	}
	
	public Long getPARAM2() {
		return pARAM2;
	}
	
	public void setPARAM2(Long pARAM2) {
		this.pARAM2 = pARAM2;
	}
	
	public Long getNSPEC() {
		return nSPEC;
	}
	
	public void setNSPEC(Long nSPEC) {
		this.nSPEC = nSPEC;
	}
	
	public Long getNMOCID() {
		return nMOCID;
	}
	
	public void setNMOCID(Long nMOCID) {
		this.nMOCID = nMOCID;
	}
	
	public String getMOITYPE() {
		return mOITYPE;
	}
	
	public void setMOITYPE(String mOITYPE) {
		this.mOITYPE = mOITYPE;
	}
	
	public String getMOIID() {
		return mOIID;
	}
	
	public void setMOIID(String mOIID) {
		this.mOIID = mOIID;
	}
	
	public String getCMOINAME() {
		return cMOINAME;
	}
	
	public void setCMOINAME(String cMOINAME) {
		this.cMOINAME = cMOINAME;
	}
	
	public String getCNMSNAME() {
		return cNMSNAME;
	}
	
	public void setCNMSNAME(String cNMSNAME) {
		this.cNMSNAME = cNMSNAME;
	}
	
	public String getBTIME() {
		return bTIME;
	}
	
	public void setBTIME(String bTIME) {
		this.bTIME = bTIME;
	}
	
	public String getETIME() {
		return eTIME;
	}
	
	public void setETIME(String eTIME) {
		this.eTIME = eTIME;
	}
	
	public Long getISATTENTION() {
		return iSATTENTION;
	}
	
	public void setISATTENTION(Long iSATTENTION) {
		this.iSATTENTION = iSATTENTION;
	}
	
	public Long getNUSERID() {
		return nUSERID;
	}
	
	public void setNUSERID(Long nUSERID) {
		this.nUSERID = nUSERID;
	}
	
	public Long getBTIMEOFDAY() {
		return bTIMEOFDAY;
	}
	
	public void setBTIMEOFDAY(Long bTIMEOFDAY) {
		this.bTIMEOFDAY = bTIMEOFDAY;
	}
	
	public Long getETIMEOFDAY() {
		return eTIMEOFDAY;
	}
	
	public void setETIMEOFDAY(Long eTIMEOFDAY) {
		this.eTIMEOFDAY = eTIMEOFDAY;
	}
	
	public Long getIDOMAINID() {
		return iDOMAINID;
	}
	
	public void setIDOMAINID(Long iDOMAINID) {
		this.iDOMAINID = iDOMAINID;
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
	
	public Long getTypeTime() {
		return typeTime;
	}
	
	public void setTypeTime(Long typeTime) {
		this.typeTime = typeTime;
	}
	
	/**
	 * The $CN methods return database column names, for building fragments such as
	 * getRelateId$CN() + " = 5" to pass to querySome, delete or update.
	 */
	public static String getRelateId$CN() {
		return "RELATE_ID";
	}

	public static String getRelateType$CN() {
		return "RELATE_TYPE";
	}

	public static String getNISACTIVE$CN() {
		return "NISACTIVE";
	}

	public static String getNDEVTYPE$CN() {
		return "NDEVTYPE";
	}

	public static String getALMSPEC$CN() {
		return "ALMSPEC";
	}

	public static String getNPRIORITY$CN() {
		return "NPRIORITY";
	}

	public static String getPARAM$CN() {
		return "PARAM";
	}

	public static String getPARAM2$CN() {
		return "PARAM2";
	}

	public static String getNSPEC$CN() {
		return "NSPEC";
	}

	public static String getNMOCID$CN() {
		return "NMOCID";
	}

	public static String getMOITYPE$CN() {
		return "MOITYPE";
	}

	public static String getMOIID$CN() {
		return "MOIID";
	}

	public static String getCMOINAME$CN() {
		return "CMOINAME";
	}

	public static String getCNMSNAME$CN() {
		return "CNMSNAME";
	}

	public static String getBTIME$CN() {
		return "BTIME";
	}

	public static String getETIME$CN() {
		return "ETIME";
	}

	public static String getISATTENTION$CN() {
		return "ISATTENTION";
	}

	public static String getNUSERID$CN() {
		return "NUSERID";
	}

	public static String getBTIMEOFDAY$CN() {
		return "BTIMEOFDAY";
	}

	public static String getETIMEOFDAY$CN() {
		return "ETIMEOFDAY";
	}

	public static String getIDOMAINID$CN() {
		return "IDOMAINID";
	}

	/**
	 * This column name differs from its property name, so fragments must use this value and not
	 * "actionType".
	 */
	public static String getActionType$CN() {
		return "I_ACTION_TYPE";
	}

	public static String getUpdateTime$CN() {
		return "D_UPDATE_TIME";
	}

	public static String getTypeTime$CN() {
		return "I_TYPE_TIME";
	}
	
	/**
	 * The $JN methods return bean property names, which equal the aliases in SQL_SELECT.
	 */
	public static String getRelateId$JN() {
		return "relateId";
	}

	public static String getRelateType$JN() {
		return "relateType";
	}

	public static String getNISACTIVE$JN() {
		return "nISACTIVE";
	}

	public static String getNDEVTYPE$JN() {
		return "nDEVTYPE";
	}

	public static String getALMSPEC$JN() {
		return "aLMSPEC";
	}

	public static String getNPRIORITY$JN() {
		return "nPRIORITY";
	}

	public static String getPARAM$JN() {
		return "pARAM";
	}

	public static String getPARAM2$JN() {
		return "pARAM2";
	}

	public static String getNSPEC$JN() {
		return "nSPEC";
	}

	public static String getNMOCID$JN() {
		return "nMOCID";
	}

	public static String getMOITYPE$JN() {
		return "mOITYPE";
	}

	public static String getMOIID$JN() {
		return "mOIID";
	}

	public static String getCMOINAME$JN() {
		return "cMOINAME";
	}

	public static String getCNMSNAME$JN() {
		return "cNMSNAME";
	}

	public static String getBTIME$JN() {
		return "bTIME";
	}

	public static String getETIME$JN() {
		return "eTIME";
	}

	public static String getISATTENTION$JN() {
		return "iSATTENTION";
	}

	public static String getNUSERID$JN() {
		return "nUSERID";
	}

	public static String getBTIMEOFDAY$JN() {
		return "bTIMEOFDAY";
	}

	public static String getETIMEOFDAY$JN() {
		return "eTIMEOFDAY";
	}

	public static String getIDOMAINID$JN() {
		return "iDOMAINID";
	}

	public static String getActionType$JN() {
		return "actionType";
	}

	public static String getUpdateTime$JN() {
		return "updateTime";
	}

	public static String getTypeTime$JN() {
		return "typeTime";
	}
	
	/**
	 * Lists the columns in the same order as SQL_INSERT and SQL_UPDATE, comma-separated.
	 */
	public static String getAllColNames() {
		return "RELATE_ID, RELATE_TYPE, NISACTIVE, NDEVTYPE, ALMSPEC, NPRIORITY, PARAM, PARAM2, NSPEC, NMOCID, MOITYPE, MOIID, CMOINAME, CNMSNAME, BTIME, ETIME, ISATTENTION, NUSERID, BTIMEOFDAY, ETIMEOFDAY, IDOMAINID, I_ACTION_TYPE, D_UPDATE_TIME, I_TYPE_TIME";
	}
	
	/**
	 * Lists the property names in the same order as getAllColNames, so the two lists can be paired
	 * position by position.
	 */
	public static String getAllJavaNames() {
		return "relateId, relateType, nISACTIVE, nDEVTYPE, aLMSPEC, nPRIORITY, pARAM, pARAM2, nSPEC, nMOCID, mOITYPE, mOIID, cMOINAME, cNMSNAME, bTIME, eTIME, iSATTENTION, nUSERID, bTIMEOFDAY, eTIMEOFDAY, iDOMAINID, actionType, updateTime, typeTime";
	}
	
	/**
	 * Matches the table named in all four SQL constants.
	 */
	public static String getTableName() {
		return "T_RELATE_SYN";
	}

	public static String getClassName() {
		return "TRelateSyn";
	}

	/**
	 * Produces one CRLF-terminated line per column, in the form "COLUMN/property = value", with
	 * null values printed as "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("T_RELATE_SYN/TRelateSyn: {\r\n");
		sb.append("\tRELATE_ID/relateId").append(" = ").append(getRelateId()).append("\r\n");
		sb.append("\tRELATE_TYPE/relateType").append(" = ").append(getRelateType()).append("\r\n");
		sb.append("\tNISACTIVE/nISACTIVE").append(" = ").append(getNISACTIVE()).append("\r\n");
		sb.append("\tNDEVTYPE/nDEVTYPE").append(" = ").append(getNDEVTYPE()).append("\r\n");
		sb.append("\tALMSPEC/aLMSPEC").append(" = ").append(getALMSPEC()).append("\r\n");
		sb.append("\tNPRIORITY/nPRIORITY").append(" = ").append(getNPRIORITY()).append("\r\n");
		sb.append("\tPARAM/pARAM").append(" = ").append(getPARAM()).append("\r\n");
		sb.append("\tPARAM2/pARAM2").append(" = ").append(getPARAM2()).append("\r\n");
		sb.append("\tNSPEC/nSPEC").append(" = ").append(getNSPEC()).append("\r\n");
		sb.append("\tNMOCID/nMOCID").append(" = ").append(getNMOCID()).append("\r\n");
		sb.append("\tMOITYPE/mOITYPE").append(" = ").append(getMOITYPE()).append("\r\n");
		sb.append("\tMOIID/mOIID").append(" = ").append(getMOIID()).append("\r\n");
		sb.append("\tCMOINAME/cMOINAME").append(" = ").append(getCMOINAME()).append("\r\n");
		sb.append("\tCNMSNAME/cNMSNAME").append(" = ").append(getCNMSNAME()).append("\r\n");
		sb.append("\tBTIME/bTIME").append(" = ").append(getBTIME()).append("\r\n");
		sb.append("\tETIME/eTIME").append(" = ").append(getETIME()).append("\r\n");
		sb.append("\tISATTENTION/iSATTENTION").append(" = ").append(getISATTENTION()).append("\r\n");
		sb.append("\tNUSERID/nUSERID").append(" = ").append(getNUSERID()).append("\r\n");
		sb.append("\tBTIMEOFDAY/bTIMEOFDAY").append(" = ").append(getBTIMEOFDAY()).append("\r\n");
		sb.append("\tETIMEOFDAY/eTIMEOFDAY").append(" = ").append(getETIMEOFDAY()).append("\r\n");
		sb.append("\tIDOMAINID/iDOMAINID").append(" = ").append(getIDOMAINID()).append("\r\n");
		sb.append("\tI_ACTION_TYPE/actionType").append(" = ").append(getActionType()).append("\r\n");
		sb.append("\tD_UPDATE_TIME/updateTime").append(" = ").append(getUpdateTime()).append("\r\n");
		sb.append("\tI_TYPE_TIME/typeTime").append(" = ").append(getTypeTime()).append("\r\n");
		sb.append("}\r\n");
		return sb.toString();
	}
}
