/*
 * Maps rows of the T_RELATE table to TRelate beans and back, with static helpers that run insert,
 * delete, update and select statements over a Connection the caller passes in. Writes bind the
 * bean's getters by position into fixed SQL templates and hand them to DB.update. Reads append an
 * optional condition to SQL_SELECT and let DbUtils' QueryRunner and BeanListHandler fill new beans
 * through the setters. delete, update and querySome share one rule for the condition text: null or
 * blank adds nothing, otherwise "AND " is put in front unless the text already starts with "and".
 * The other static methods return column names, property names and the table name as strings, and
 * toString prints one line per column.
 */
package com.solretec.zhwg.alarm.adapter.bean.po;

import com.solretec.pub.db.DB;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/*******************************************************************************************************
 * 表名  : T_RELATE
 *******************************************************************************************************/
public class TRelate {

    /**
     * Thirty placeholders, one per column in the listed order; insert fills them from a
     * thirty-element array in exactly this order, so adding or moving a column means changing both
     * places together.
     */
    public static final String SQL_INSERT = 
              "INSERT INTO T_RELATE(RELATE_ID, RELATE_TYPE, NDEVTYPE, ALMSPEC, PARAM, PARAM2, REMARK, REMARK1, MOITYPE, NMOCID, MOIID, CMOINAME, NSPEC, BTIME, ETIME, ISATTENTION, NUSERID, NISACTIVE, BTIMEOFDAY, ETIMEOFDAY, DMODIFYTIME, CNMSNAME, NSUBTYPEID, NCOMPRESSCOUNT, NPRIORITY, NEXFLAG, CWHERESQL, CRELATENAME, IDOMAINID, I_TYPE_TIME) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Ends in "WHERE 1 = 1 " with a trailing space, so delete can append "AND <condition>"
     * directly, or nothing at all, and still produce valid SQL.
     */
    public static final String SQL_DELETE = 
              "DELETE FROM T_RELATE WHERE 1 = 1 ";

    /**
     * Sets twenty-nine columns and leaves RELATE_ID out, so an update never changes a row's key.
     * The trailing "WHERE 1 = 1 " lets update append the caller's condition the same way delete
     * does.
     */
    public static final String SQL_UPDATE = 
              "UPDATE T_RELATE SET RELATE_TYPE = ?, NDEVTYPE = ?, ALMSPEC = ?, PARAM = ?, PARAM2 = ?, REMARK = ?, REMARK1 = ?, MOITYPE = ?, NMOCID = ?, MOIID = ?, CMOINAME = ?, NSPEC = ?, BTIME = ?, ETIME = ?, ISATTENTION = ?, NUSERID = ?, NISACTIVE = ?, BTIMEOFDAY = ?, ETIMEOFDAY = ?, DMODIFYTIME = ?, CNMSNAME = ?, NSUBTYPEID = ?, NCOMPRESSCOUNT = ?, NPRIORITY = ?, NEXFLAG = ?, CWHERESQL = ?, CRELATENAME = ?, IDOMAINID = ?, I_TYPE_TIME = ? WHERE 1 = 1 ";
    
    /**
     * Each column is aliased to a bean property name so BeanListHandler can match result columns
     * to setters; for example I_TYPE_TIME comes back as typeTime and is passed to setTypeTime.
     * DbUtils' default BeanProcessor matches labels to properties ignoring case, which is why
     * aliases such as nDEVTYPE still reach setNDEVTYPE.
     */
    public static final String SQL_SELECT = 
              "SELECT RELATE_ID AS 'relateId', RELATE_TYPE AS 'relateType', NDEVTYPE AS 'nDEVTYPE', ALMSPEC AS 'aLMSPEC', PARAM AS 'pARAM', PARAM2 AS 'pARAM2', REMARK AS 'rEMARK', REMARK1 AS 'rEMARK1', MOITYPE AS 'mOITYPE', NMOCID AS 'nMOCID', MOIID AS 'mOIID', CMOINAME AS 'cMOINAME', NSPEC AS 'nSPEC', BTIME AS 'bTIME', ETIME AS 'eTIME', ISATTENTION AS 'iSATTENTION', NUSERID AS 'nUSERID', NISACTIVE AS 'nISACTIVE', BTIMEOFDAY AS 'bTIMEOFDAY', ETIMEOFDAY AS 'eTIMEOFDAY', DMODIFYTIME AS 'dMODIFYTIME', CNMSNAME AS 'cNMSNAME', NSUBTYPEID AS 'nSUBTYPEID', NCOMPRESSCOUNT AS 'nCOMPRESSCOUNT', NPRIORITY AS 'nPRIORITY', NEXFLAG AS 'nEXFLAG', CWHERESQL AS 'cWHERESQL', CRELATENAME AS 'cRELATENAME', IDOMAINID AS 'iDOMAINID', I_TYPE_TIME AS 'typeTime' FROM T_RELATE WHERE 1 = 1 ";

    /**
     * Writes every field of bean as one new row, RELATE_ID included, so the key must already be
     * set on the bean or be acceptable as null to the table. The result of DB.update is returned
     * unchanged.
     */
    public static int insert(Connection conn, TRelate bean) throws SQLException {
    
    
    
        // The slot comments here are zero-based, and each slot lines up with the column at that
        // position in SQL_INSERT.
        Object[] params = new Object[] { 
              /* 0*/ bean.getRelateId(), 
              /* 1*/ bean.getRelateType(), 
              /* 2*/ bean.getNDEVTYPE(), 
              /* 3*/ bean.getALMSPEC(), 
              /* 4*/ bean.getPARAM(), 
              /* 5*/ bean.getPARAM2(), 
              /* 6*/ bean.getREMARK(), 
              /* 7*/ bean.getREMARK1(), 
              /* 8*/ bean.getMOITYPE(), 
              /* 9*/ bean.getNMOCID(), 
              /*10*/ bean.getMOIID(), 
              /*11*/ bean.getCMOINAME(), 
              /*12*/ bean.getNSPEC(), 
              /*13*/ bean.getBTIME(), 
              /*14*/ bean.getETIME(), 
              /*15*/ bean.getISATTENTION(), 
              /*16*/ bean.getNUSERID(), 
              /*17*/ bean.getNISACTIVE(), 
              /*18*/ bean.getBTIMEOFDAY(), 
              /*19*/ bean.getETIMEOFDAY(), 
              /*20*/ bean.getDMODIFYTIME(), 
              /*21*/ bean.getCNMSNAME(), 
              /*22*/ bean.getNSUBTYPEID(), 
              /*23*/ bean.getNCOMPRESSCOUNT(), 
              /*24*/ bean.getNPRIORITY(), 
              /*25*/ bean.getNEXFLAG(), 
              /*26*/ bean.getCWHERESQL(), 
              /*27*/ bean.getCRELATENAME(), 
              /*28*/ bean.getIDOMAINID(), 
              /*29*/ bean.getTypeTime()
        };
    

        return DB.update(conn, SQL_INSERT, params);
    }
    
    /**
     * 警告：where 参数， 使用不当将导致删除所有数据，后果自负。
     * @param conn
     * @param where
     * @return
     * @throws Exception
     */
    public static int delete(Connection conn, String where) throws Exception {
        // Builds "DELETE FROM T_RELATE WHERE 1 = 1 " plus the condition. For example, where =
        // "RELATE_ID = 7" gives "... WHERE 1 = 1 AND RELATE_ID = 7".
        StringBuilder sql = new StringBuilder();
        sql.append(SQL_DELETE);
        // The test uses the trimmed text, but the untrimmed where is what gets appended, so
        // leading spaces stay in the SQL, where they do no harm.
        if (where != null && !"".equals(where.trim())) {
            // Lowercasing before the check means "AND x", "and x" and " And x" all skip the extra
            // "AND ", so the condition never ends up as "AND AND x".
            if (false == where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }
        // No bind parameters are passed, so any values in the condition must be written into the
        // where text itself.
        return DB.update(conn, sql.toString());
    }

    /**
     * 根据 where 条件，更新属性值
     * @param conn
     * @param bean
     * @param where
     * @return
     * @throws SQLException
     */
    public static int update(Connection conn, TRelate bean, String where) throws SQLException {
        // Same condition-building rule as delete. For example, where = "RELATE_ID = 7" gives
        // "UPDATE T_RELATE SET ... WHERE 1 = 1 AND RELATE_ID = 7". With a null or blank where, no
        // condition is added to the statement.
        StringBuilder sql = new StringBuilder();
        sql.append(SQL_UPDATE);
        if (where != null && !"".equals(where.trim())) {
            if (false == where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }
        // The slot comments here are one-based and follow the SET list of SQL_UPDATE. relateId is
        // not bound, so the key in bean is ignored and only the where text selects the rows. Every
        // listed column gets the bean's current value, including fields that are null on the bean.
        Object[] params = new Object[] { 
        /* 1*/ bean.getRelateType(), 
        /* 2*/ bean.getNDEVTYPE(), 
        /* 3*/ bean.getALMSPEC(), 
        /* 4*/ bean.getPARAM(), 
        /* 5*/ bean.getPARAM2(), 
        /* 6*/ bean.getREMARK(), 
        /* 7*/ bean.getREMARK1(), 
        /* 8*/ bean.getMOITYPE(), 
        /* 9*/ bean.getNMOCID(), 
        /*10*/ bean.getMOIID(), 
        /*11*/ bean.getCMOINAME(), 
        /*12*/ bean.getNSPEC(), 
        /*13*/ bean.getBTIME(), 
        /*14*/ bean.getETIME(), 
        /*15*/ bean.getISATTENTION(), 
        /*16*/ bean.getNUSERID(), 
        /*17*/ bean.getNISACTIVE(), 
        /*18*/ bean.getBTIMEOFDAY(), 
        /*19*/ bean.getETIMEOFDAY(), 
        /*20*/ bean.getDMODIFYTIME(), 
        /*21*/ bean.getCNMSNAME(), 
        /*22*/ bean.getNSUBTYPEID(), 
        /*23*/ bean.getNCOMPRESSCOUNT(), 
        /*24*/ bean.getNPRIORITY(), 
        /*25*/ bean.getNEXFLAG(), 
        /*26*/ bean.getCWHERESQL(), 
        /*27*/ bean.getCRELATENAME(), 
        /*28*/ bean.getIDOMAINID(), 
        /*29*/ bean.getTypeTime() };
        
        // Only the SET values are bound as parameters; the condition is already part of the SQL
        // text.
        return DB.update(conn, sql.toString(), params);
    }

    /**
     * A null condition makes querySome add nothing to "WHERE 1 = 1", so every row of T_RELATE is
     * read.
     */
    public static List<TRelate> queryAll(Connection conn) throws SQLException {
        return querySome(conn, null);
    }

    /**
     * Returns the first bean of querySome's list, or null when no row matches. SQL_SELECT has no
     * ORDER BY, so which row comes first is up to the database unless the where text ends with its
     * own ORDER BY, which is appended after the condition.
     */
    public static TRelate queryOne(Connection conn, String where) throws SQLException {
        TRelate bean = null;
        List<TRelate> beans = querySome(conn, where);
        // The null check covers a null list; an empty list also leads to null being returned.
        if (beans != null && beans.size() > 0) {
            bean = beans.get(0);
        }
        return bean;
    }

    /**
     * Builds SELECT ... WHERE 1 = 1 plus the optional condition, using the same "AND" rule as
     * delete and update. BeanListHandler creates one TRelate per row through the implicit
     * no-argument constructor and fills it through the setters matched by column label. When no
     * row matches, BeanListHandler returns an empty list.
     */
    public static List<TRelate> querySome(Connection conn, String where) throws SQLException {
        List<TRelate> beans = null;
        StringBuilder sql = new StringBuilder();
        sql.append(SQL_SELECT);
        if (where != null && !"".equals(where.trim())) {
            if (false == where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }
        // A new QueryRunner is made on each call and uses the given connection directly, so the
        // statement runs in whatever transaction state the caller has set on conn.
        try {
            QueryRunner runner = new QueryRunner();
            beans = runner.query(conn, sql.toString(), new BeanListHandler<TRelate>(TRelate.class));
        } catch (SQLException e) {
            throw e;
        }
        return beans;

    }
    

/*-------------------------------------------------------------- GetSet ----------------------------------------------------------------*/
    
    private Long relateId; // RELATE_ID
    /**
     * Each field holds the value of the column named in its trailing comment. A null means the
     * column was NULL, or the field was never set.
     */
    private Long relateType; // RELATE_TYPE
    private Long nDEVTYPE; // NDEVTYPE
    private String aLMSPEC; // ALMSPEC
    private Long pARAM; // PARAM
    private Long pARAM2; // PARAM2
    private String rEMARK; // REMARK
    private String rEMARK1; // REMARK1
    private String mOITYPE; // MOITYPE
    private Long nMOCID; // NMOCID
    private String mOIID; // MOIID
    private String cMOINAME; // CMOINAME
    private Long nSPEC; // NSPEC
    private String bTIME; // BTIME
    private String eTIME; // ETIME
    private Long iSATTENTION; // ISATTENTION
    private Long nUSERID; // NUSERID
    private Long nISACTIVE; // NISACTIVE
    private Long bTIMEOFDAY; // BTIMEOFDAY
    private Long eTIMEOFDAY; // ETIMEOFDAY
    /**
     * The only date-typed field; the value read for DMODIFYTIME is passed to setDMODIFYTIME, and
     * insert and update bind it back to the same column.
     */
    private Date dMODIFYTIME; // DMODIFYTIME
    private String cNMSNAME; // CNMSNAME
    private Long nSUBTYPEID; // NSUBTYPEID
    private Long nCOMPRESSCOUNT; // NCOMPRESSCOUNT
    private Long nPRIORITY; // NPRIORITY
    private Long nEXFLAG; // NEXFLAG
    private String cWHERESQL; // CWHERESQL
    private String cRELATENAME; // CRELATENAME
    private Long iDOMAINID; // IDOMAINID
    /**
     * The only field whose name does not echo its column; SQL_SELECT, getTypeTime$CN and toString
     * all map it to I_TYPE_TIME.
     */
    private Long typeTime;//I_TYPE_TIME
    /**
     * Getters and setters here are the bridge both ways: insert, update and toString read through
     * the getters, and BeanListHandler writes query results through the setters.
     */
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

    /**
     * JavaBeans introspection derives the property name "NDEVTYPE" from this getter and setter
     * pair, while the select alias is "nDEVTYPE". The two still match only because DbUtils
     * compares them ignoring case.
     */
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

    public String getREMARK() {
        return rEMARK;
    }

    public void setREMARK(String rEMARK) {
        this.rEMARK = rEMARK;
    }

    public String getREMARK1() {
        return rEMARK1;
    }

    public void setREMARK1(String rEMARK1) {
        this.rEMARK1 = rEMARK1;
    }

    public String getMOITYPE() {
        return mOITYPE;
    }

    public void setMOITYPE(String mOITYPE) {
        this.mOITYPE = mOITYPE;
    }

    public Long getNMOCID() {
        return nMOCID;
    }

    public void setNMOCID(Long nMOCID) {
        this.nMOCID = nMOCID;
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

    public Long getNSPEC() {
        return nSPEC;
    }

    public void setNSPEC(Long nSPEC) {
        this.nSPEC = nSPEC;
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

    public Long getNISACTIVE() {
        return nISACTIVE;
    }

    public void setNISACTIVE(Long nISACTIVE) {
        this.nISACTIVE = nISACTIVE;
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

    public Date getDMODIFYTIME() {
        return dMODIFYTIME;
    }

    public void setDMODIFYTIME(Date dMODIFYTIME) {
        this.dMODIFYTIME = dMODIFYTIME;
    }

    public String getCNMSNAME() {
        return cNMSNAME;
    }

    public void setCNMSNAME(String cNMSNAME) {
        this.cNMSNAME = cNMSNAME;
    }

    public Long getNSUBTYPEID() {
        return nSUBTYPEID;
    }

    public void setNSUBTYPEID(Long nSUBTYPEID) {
        this.nSUBTYPEID = nSUBTYPEID;
    }

    public Long getNCOMPRESSCOUNT() {
        return nCOMPRESSCOUNT;
    }

    public void setNCOMPRESSCOUNT(Long nCOMPRESSCOUNT) {
        this.nCOMPRESSCOUNT = nCOMPRESSCOUNT;
    }

    public Long getNPRIORITY() {
        return nPRIORITY;
    }

    public void setNPRIORITY(Long nPRIORITY) {
        this.nPRIORITY = nPRIORITY;
    }

    public Long getNEXFLAG() {
        return nEXFLAG;
    }

    public void setNEXFLAG(Long nEXFLAG) {
        this.nEXFLAG = nEXFLAG;
    }

    public String getCWHERESQL() {
        return cWHERESQL;
    }

    public void setCWHERESQL(String cWHERESQL) {
        this.cWHERESQL = cWHERESQL;
    }

    public String getCRELATENAME() {
        return cRELATENAME;
    }

    public void setCRELATENAME(String cRELATENAME) {
        this.cRELATENAME = cRELATENAME;
    }

    public Long getIDOMAINID() {
        return iDOMAINID;
    }

    public void setIDOMAINID(Long iDOMAINID) {
        this.iDOMAINID = iDOMAINID;
    }

    /**
     * Read by insert and update as the last bound value, at slot 29 in each array.
     */
    public Long getTypeTime() {
        return typeTime;
    }

    public void setTypeTime(Long typeTime) {
        this.typeTime = typeTime;
    }
    

    
/*---------------------------------------- Const String General[Column Names] ----------------------------------------*/
public static String getRelateId$CN(){return "RELATE_ID";}
/**
 * Each $CN method returns the column name for one field, for use when writing where text by hand,
 * for example getNUSERID$CN() + " = 3".
 */
public static String getRelateType$CN(){return "RELATE_TYPE";}
public static String getNDEVTYPE$CN(){return "NDEVTYPE";}
public static String getALMSPEC$CN(){return "ALMSPEC";}
public static String getPARAM$CN(){return "PARAM";}
public static String getPARAM2$CN(){return "PARAM2";}
public static String getREMARK$CN(){return "REMARK";}
public static String getREMARK1$CN(){return "REMARK1";}
public static String getMOITYPE$CN(){return "MOITYPE";}
public static String getNMOCID$CN(){return "NMOCID";}
public static String getMOIID$CN(){return "MOIID";}
public static String getCMOINAME$CN(){return "CMOINAME";}
public static String getNSPEC$CN(){return "NSPEC";}
public static String getBTIME$CN(){return "BTIME";}
public static String getETIME$CN(){return "ETIME";}
public static String getISATTENTION$CN(){return "ISATTENTION";}
public static String getNUSERID$CN(){return "NUSERID";}
public static String getNISACTIVE$CN(){return "NISACTIVE";}
public static String getBTIMEOFDAY$CN(){return "BTIMEOFDAY";}
public static String getETIMEOFDAY$CN(){return "ETIMEOFDAY";}
public static String getDMODIFYTIME$CN(){return "DMODIFYTIME";}
public static String getCNMSNAME$CN(){return "CNMSNAME";}
public static String getNSUBTYPEID$CN(){return "NSUBTYPEID";}
public static String getNCOMPRESSCOUNT$CN(){return "NCOMPRESSCOUNT";}
public static String getNPRIORITY$CN(){return "NPRIORITY";}
public static String getNEXFLAG$CN(){return "NEXFLAG";}
public static String getCWHERESQL$CN(){return "CWHERESQL";}
public static String getCRELATENAME$CN(){return "CRELATENAME";}
public static String getIDOMAINID$CN(){return "IDOMAINID";}
/**
 * Returns I_TYPE_TIME, not a name built from the field name, which is the one case where the
 * column and property names differ.
 */
public static String getTypeTime$CN(){return "I_TYPE_TIME";}

    
/*---------------------------------------- Const String General[Java Names] ----------------------------------------*/
    public static String getRelateId$JN(){return "relateId";}
    /**
     * Each $JN method returns the property name for one field, spelled exactly as the alias in
     * SQL_SELECT.
     */
    public static String getRelateType$JN(){return "relateType";}
    public static String getNDEVTYPE$JN(){return "nDEVTYPE";}
    public static String getALMSPEC$JN(){return "aLMSPEC";}
    public static String getPARAM$JN(){return "pARAM";}
    public static String getPARAM2$JN(){return "pARAM2";}
    public static String getREMARK$JN(){return "rEMARK";}
    public static String getREMARK1$JN(){return "rEMARK1";}
    public static String getMOITYPE$JN(){return "mOITYPE";}
    public static String getNMOCID$JN(){return "nMOCID";}
    public static String getMOIID$JN(){return "mOIID";}
    public static String getCMOINAME$JN(){return "cMOINAME";}
    public static String getNSPEC$JN(){return "nSPEC";}
    public static String getBTIME$JN(){return "bTIME";}
    public static String getETIME$JN(){return "eTIME";}
    public static String getISATTENTION$JN(){return "iSATTENTION";}
    public static String getNUSERID$JN(){return "nUSERID";}
    public static String getNISACTIVE$JN(){return "nISACTIVE";}
    public static String getBTIMEOFDAY$JN(){return "bTIMEOFDAY";}
    public static String getETIMEOFDAY$JN(){return "eTIMEOFDAY";}
    public static String getDMODIFYTIME$JN(){return "dMODIFYTIME";}
    public static String getCNMSNAME$JN(){return "cNMSNAME";}
    public static String getNSUBTYPEID$JN(){return "nSUBTYPEID";}
    public static String getNCOMPRESSCOUNT$JN(){return "nCOMPRESSCOUNT";}
    public static String getNPRIORITY$JN(){return "nPRIORITY";}
    public static String getNEXFLAG$JN(){return "nEXFLAG";}
    public static String getCWHERESQL$JN(){return "cWHERESQL";}
    public static String getCRELATENAME$JN(){return "cRELATENAME";}
    public static String getIDOMAINID$JN(){return "iDOMAINID";}
    /**
     * Returns typeTime, which matches the alias given to I_TYPE_TIME in SQL_SELECT.
     */
    public static String getTypeTime$JN(){return "typeTime";}

    
/*---------------------------------------- Const String General[SqlNames;Javas] ----------------------------------------*/

    /**
     * Sql中的属性名,逗号隔开。 如：  RELATE_ID, RELATE_TYPE,
     * ...
     * @return
     */
    public static String getAllColNames() {
        // Same thirty columns in the same order as SQL_INSERT, comma-and-space separated, with no
        // trailing comma.
        return "RELATE_ID, RELATE_TYPE, NDEVTYPE, ALMSPEC, PARAM, PARAM2, REMARK, REMARK1, MOITYPE, NMOCID, MOIID, CMOINAME, NSPEC, BTIME, ETIME, ISATTENTION, NUSERID, NISACTIVE, BTIMEOFDAY, ETIMEOFDAY, DMODIFYTIME, CNMSNAME, NSUBTYPEID, NCOMPRESSCOUNT, NPRIORITY, NEXFLAG, CWHERESQL, CRELATENAME, IDOMAINID, I_TYPE_TIME";
    }

    /**
     * Java属性名,逗号隔开。 如：  relateId, relateType,
     * ...
     * @return
     */
    public static String getAllJavaNames() {
        // Same order as getAllColNames, so splitting both strings on ", " gives pairs of column
        // and property names at matching positions.
        return "relateId, relateType, nDEVTYPE, aLMSPEC, pARAM, pARAM2, rEMARK, rEMARK1, mOITYPE, nMOCID, mOIID, cMOINAME, nSPEC, bTIME, eTIME, iSATTENTION, nUSERID, nISACTIVE, bTIMEOFDAY, eTIMEOFDAY, dMODIFYTIME, cNMSNAME, nSUBTYPEID, nCOMPRESSCOUNT, nPRIORITY, nEXFLAG, cWHERESQL, cRELATENAME, iDOMAINID, typeTime";
    }

/*------------------------------------------------------------ Common ------------------------------------------------------------*/
    public static String getTableName() {
        // Returns the same table name that is written into each SQL template above.
        return "T_RELATE";
    }

    public static String getClassName() {
        // A fixed string, so it does not follow the class if the class is renamed.
        return "TRelate";
    }
    
    /**
     * Prints one line per column in the form "COLUMN/property = value", each ending in CRLF,
     * inside a header line and a closing brace. A null field prints as "null" through
     * StringBuilder.append, and DMODIFYTIME uses Date's own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The header names both the table and the class, in the same "column/property" form used
        // by each line below.
        sb.append("T_RELATE/TRelate: {\r\n");
        sb.append("\tRELATE_ID/relateId").append(" = ").append(getRelateId()).append("\r\n");
        sb.append("\tRELATE_TYPE/relateType").append(" = ").append(getRelateType()).append("\r\n");
        sb.append("\tNDEVTYPE/nDEVTYPE").append(" = ").append(getNDEVTYPE()).append("\r\n");
        sb.append("\tALMSPEC/aLMSPEC").append(" = ").append(getALMSPEC()).append("\r\n");
        sb.append("\tPARAM/pARAM").append(" = ").append(getPARAM()).append("\r\n");
        sb.append("\tPARAM2/pARAM2").append(" = ").append(getPARAM2()).append("\r\n");
        sb.append("\tREMARK/rEMARK").append(" = ").append(getREMARK()).append("\r\n");
        sb.append("\tREMARK1/rEMARK1").append(" = ").append(getREMARK1()).append("\r\n");
        sb.append("\tMOITYPE/mOITYPE").append(" = ").append(getMOITYPE()).append("\r\n");
        sb.append("\tNMOCID/nMOCID").append(" = ").append(getNMOCID()).append("\r\n");
        sb.append("\tMOIID/mOIID").append(" = ").append(getMOIID()).append("\r\n");
        sb.append("\tCMOINAME/cMOINAME").append(" = ").append(getCMOINAME()).append("\r\n");
        sb.append("\tNSPEC/nSPEC").append(" = ").append(getNSPEC()).append("\r\n");
        sb.append("\tBTIME/bTIME").append(" = ").append(getBTIME()).append("\r\n");
        sb.append("\tETIME/eTIME").append(" = ").append(getETIME()).append("\r\n");
        sb.append("\tISATTENTION/iSATTENTION").append(" = ").append(getISATTENTION()).append("\r\n");
        sb.append("\tNUSERID/nUSERID").append(" = ").append(getNUSERID()).append("\r\n");
        sb.append("\tNISACTIVE/nISACTIVE").append(" = ").append(getNISACTIVE()).append("\r\n");
        sb.append("\tBTIMEOFDAY/bTIMEOFDAY").append(" = ").append(getBTIMEOFDAY()).append("\r\n");
        sb.append("\tETIMEOFDAY/eTIMEOFDAY").append(" = ").append(getETIMEOFDAY()).append("\r\n");
        sb.append("\tDMODIFYTIME/dMODIFYTIME").append(" = ").append(getDMODIFYTIME()).append("\r\n");
        sb.append("\tCNMSNAME/cNMSNAME").append(" = ").append(getCNMSNAME()).append("\r\n");
        sb.append("\tNSUBTYPEID/nSUBTYPEID").append(" = ").append(getNSUBTYPEID()).append("\r\n");
        sb.append("\tNCOMPRESSCOUNT/nCOMPRESSCOUNT").append(" = ").append(getNCOMPRESSCOUNT()).append("\r\n");
        sb.append("\tNPRIORITY/nPRIORITY").append(" = ").append(getNPRIORITY()).append("\r\n");
        sb.append("\tNEXFLAG/nEXFLAG").append(" = ").append(getNEXFLAG()).append("\r\n");
        sb.append("\tCWHERESQL/cWHERESQL").append(" = ").append(getCWHERESQL()).append("\r\n");
        sb.append("\tCRELATENAME/cRELATENAME").append(" = ").append(getCRELATENAME()).append("\r\n");
        sb.append("\tIDOMAINID/iDOMAINID").append(" = ").append(getIDOMAINID()).append("\r\n");
        // typeTime is printed with its column name I_TYPE_TIME, matching the mapping used in
        // SQL_SELECT.
        sb.append("\tI_TYPE_TIME/typeTime").append(" = ").append(getTypeTime()).append("\r\n");
        sb.append("}\r\n");
        return sb.toString();
    }
}
