/*
 * Maps rows of the TMOI2CIRCUIT table onto a bean with one property per column, and offers static
 * methods that insert, delete, update and read those rows over a JDBC Connection the caller
 * supplies. Writes go through DBUtils.update, with positional parameters taken from the bean's
 * getters in column order. Reads go through a commons-dbutils QueryRunner whose BeanListHandler
 * fills new beans through their setters, matched by column aliases equal to the property names.
 * delete, update and querySome share one rule for appending a caller's condition after "WHERE 1 =
 * 1 ", and queryAll and queryOne are thin wrappers over querySome. Static $ColName and $JavaName
 * lookups translate between column and property names, and toString dumps every column with its
 * value.
 */
package com.solretec.zhwg.atm.circuit.client.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * TMOI2CIRCUIT 表对应的JavaBean及其增删改查方法。
 * 所有查询列都使用别名，别名与JavaBean属性名一致，方便映射。
 */
public class MOI2CIRCUIT 
{
	/**
	 * Lists all 42 columns in the same order as the fields and as the params array in insert. Each
	 * ? is bound by position, so adding, removing or reordering a column means changing this list,
	 * the placeholder count and insert's array together.
	 */
	public static final String SQL_INSERT = "INSERT INTO TMOI2CIRCUIT(IID, NMOIID, CIRCUIT_ID, CMOINAME, NRATEID, NSOURCE, NUPDATE, NSERIES, CTIMESLOT, NMOITYPE, NNEMOIID, CNEMOINAME, NTIMESLOT, CROUTELINE, DATADOMAIN_ID, NRATE, CFRIENDNAME, IHIGHTS, ILOWTS, ISYNCFLAG, CDFINFO, ISEGNO, IGRPNO, IDIRECTION, IUSE, ISTATE, S_IN_LEBAL, S_OUT_LEBEL, S_CTP_ID, S_PW_NO, I_SPEC_ID, S_TRANS_STYLE, I_IS_MAJOR_CIRCUIT, I_REVERSE, NTIMESLOTACT, CTIMESLOTACT, TEST_NRATE, I_IP_VLAN, S_IP_VSI, S_IP_VSI_SITE, S_IP_VRF, S_IP_VRF_IP) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Ends with "WHERE 1 = 1 " and a trailing space so that text such as "AND IID = 5" can be
	 * appended directly and still form valid SQL. delete builds an identical string of its own, so
	 * the two must be kept equal.
	 */
	public static final String SQL_DELETE = "DELETE FROM TMOI2CIRCUIT WHERE 1 = 1 ";
	/**
	 * Assigns every column except IID, in the same order as the params array in update, with one
	 * placeholder per column. update builds the same text inline, so a column change has to be
	 * mirrored there as well.
	 */
	public static final String SQL_UPDATE = "UPDATE TMOI2CIRCUIT SET NMOIID = ?, CIRCUIT_ID = ?, CMOINAME = ?, NRATEID = ?, NSOURCE = ?, NUPDATE = ?, NSERIES = ?, CTIMESLOT = ?, NMOITYPE = ?, NNEMOIID = ?, CNEMOINAME = ?, NTIMESLOT = ?, CROUTELINE = ?, DATADOMAIN_ID = ?, NRATE = ?, CFRIENDNAME = ?, IHIGHTS = ?, ILOWTS = ?, ISYNCFLAG = ?, CDFINFO = ?, ISEGNO = ?, IGRPNO = ?, IDIRECTION = ?, IUSE = ?, ISTATE = ?, S_IN_LEBAL = ?, S_OUT_LEBEL = ?, S_CTP_ID = ?, S_PW_NO = ?, I_SPEC_ID = ?, S_TRANS_STYLE = ?, I_IS_MAJOR_CIRCUIT = ?, I_REVERSE = ?, NTIMESLOTACT = ?, CTIMESLOTACT = ?, TEST_NRATE = ?, I_IP_VLAN = ?, S_IP_VSI = ?, S_IP_VSI_SITE = ?, S_IP_VRF = ?, S_IP_VRF_IP = ? WHERE 1 = 1 ";
	/**
	 * Gives each column an alias equal to a bean property name, for example CIRCUIT_ID AS
	 * 'circuitId', so that BeanListHandler can match result columns to setters. querySome builds
	 * the same text inline, so the two must stay in step.
	 */
	public static final String SQL_SELECT = "SELECT IID AS 'iID', NMOIID AS 'nMOIID', CIRCUIT_ID AS 'circuitId', CMOINAME AS 'cMOINAME', NRATEID AS 'nRATEID', NSOURCE AS 'nSOURCE', NUPDATE AS 'nUPDATE', NSERIES AS 'nSERIES', CTIMESLOT AS 'cTIMESLOT', NMOITYPE AS 'nMOITYPE', NNEMOIID AS 'nNEMOIID', CNEMOINAME AS 'cNEMOINAME', NTIMESLOT AS 'nTIMESLOT', CROUTELINE AS 'cROUTELINE', DATADOMAIN_ID AS 'datadomainId', NRATE AS 'nRATE', CFRIENDNAME AS 'cFRIENDNAME', IHIGHTS AS 'iHIGHTS', ILOWTS AS 'iLOWTS', ISYNCFLAG AS 'iSYNCFLAG', CDFINFO AS 'cDFINFO', ISEGNO AS 'iSEGNO', IGRPNO AS 'iGRPNO', IDIRECTION AS 'iDIRECTION', IUSE AS 'iUSE', ISTATE AS 'iSTATE', S_IN_LEBAL AS 'inLebal', S_OUT_LEBEL AS 'outLebel', S_CTP_ID AS 'ctpId', S_PW_NO AS 'pwNo', I_SPEC_ID AS 'specId', S_TRANS_STYLE AS 'transStyle', I_IS_MAJOR_CIRCUIT AS 'isMajorCircuit', I_REVERSE AS 'reverse', NTIMESLOTACT AS 'nTIMESLOTACT', CTIMESLOTACT AS 'cTIMESLOTACT', TEST_NRATE AS 'testNrate', I_IP_VLAN AS 'ipVlan', S_IP_VSI AS 'ipVsi', S_IP_VSI_SITE AS 'ipVsiSite', S_IP_VRF AS 'ipVrf', S_IP_VRF_IP AS 'ipVrfIp' FROM TMOI2CIRCUIT WHERE 1 = 1 ";

    /**
     * One field per table column, declared in column order. Numeric columns are held as Long and
     * text columns as String; the wrapper types let a field be null, which is its value until a
     * setter or BeanListHandler fills it.
     */
    private Long iID;
    private String nMOIID;
    private Long circuitId;
    private String cMOINAME;
    private Long nRATEID;
    private Long nSOURCE;
    private Long nUPDATE;
    private Long nSERIES;
    private String cTIMESLOT;
    private Long nMOITYPE;
    private String nNEMOIID;
    private String cNEMOINAME;
    private Long nTIMESLOT;
    private String cROUTELINE;
    private Long datadomainId;
    private Long nRATE;
    private String cFRIENDNAME;
    private Long iHIGHTS;
    private Long iLOWTS;
    private Long iSYNCFLAG;
    private String cDFINFO;
    private Long iSEGNO;
    private Long iGRPNO;
    private Long iDIRECTION;
    private Long iUSE;
    private Long iSTATE;
    /**
     * The spellings inLebal and outLebel carry through the getter, setter, select alias and
     * $JavaName lookup. Mapping a row onto the bean depends on all of these agreeing, so any
     * rename must touch every one of them.
     */
    private String inLebal;
    private String outLebel;
    private String ctpId;
    private String pwNo;
    private Long specId;
    private String transStyle;
    private Long isMajorCircuit;
    private Long reverse;
    private Long nTIMESLOTACT;
    private String cTIMESLOTACT;
    private Long testNrate;
    private Long ipVlan;
    private String ipVsi;
    private String ipVsiSite;
    private String ipVrf;
    private String ipVrfIp;
    
	/**
	 * 插入一条记录
	 *
	 * @param conn 数据库连接
	 * @param bean 字段对象
	 * @return int 更新的行数
	 * @throws SQLException 抛出SQLException
	 */
	public static int insert( Connection conn , MOI2CIRCUIT bean ) throws SQLException
	{
		// Holds the row count for the single-row insert that DBUtils.update reports.
		int affected = 0;

		// The entries must follow SQL_INSERT's column list one to one, IID first, giving 42 values
		// for its 42 placeholders. Two swapped entries of the same type would store values in each
		// other's columns with no error raised.
		Object[] params =
		{
			bean.getIID(),
			bean.getNMOIID(),
			bean.getCircuitId(),
			bean.getCMOINAME(),
			bean.getNRATEID(),
			bean.getNSOURCE(),
			bean.getNUPDATE(),
			bean.getNSERIES(),
			bean.getCTIMESLOT(),
			bean.getNMOITYPE(),
			bean.getNNEMOIID(),
			bean.getCNEMOINAME(),
			bean.getNTIMESLOT(),
			bean.getCROUTELINE(),
			bean.getDatadomainId(),
			bean.getNRATE(),
			bean.getCFRIENDNAME(),
			bean.getIHIGHTS(),
			bean.getILOWTS(),
			bean.getISYNCFLAG(),
			bean.getCDFINFO(),
			bean.getISEGNO(),
			bean.getIGRPNO(),
			bean.getIDIRECTION(),
			bean.getIUSE(),
			bean.getISTATE(),
			bean.getInLebal(),
			bean.getOutLebel(),
			bean.getCtpId(),
			bean.getPwNo(),
			bean.getSpecId(),
			bean.getTransStyle(),
			bean.getIsMajorCircuit(),
			bean.getReverse(),
			bean.getNTIMESLOTACT(),
			bean.getCTIMESLOTACT(),
			bean.getTestNrate(),
			bean.getIpVlan(),
			bean.getIpVsi(),
			bean.getIpVsiSite(),
			bean.getIpVrf(),
			bean.getIpVrfIp()
		};

		// Binds the array to SQL_INSERT's placeholders by position and hands back the count
		// DBUtils.update returns, unchanged. A SQLException passes straight to the caller.
		affected = DBUtils.update( conn , SQL_INSERT , params );

		return affected;
	}

	/**
	 * 按条件删除记录
	 *
	 * @param conn 数据库连接
	 * @param where 附加条件，不需要输入“WHERE 1 = 1 ”，可以以“AND”开头，也可以省略“AND”
	 * @return int 删除的行数
	 * @throws Exception 抛出Exception
	 */
	public static int delete( Connection conn , String where ) throws Exception
	{
		int affected = 0;

		// Starts from a condition that is always true, so the caller's text can be added with or
		// without a leading AND.
		StringBuilder sql = new StringBuilder();
		sql.append( "DELETE FROM TMOI2CIRCUIT WHERE 1 = 1 " );

		// A null, empty or all-blank where adds no condition at all, so the statement deletes
		// every row in TMOI2CIRCUIT.
		if( (where != null) && (false == "".equals( where.trim() ) ) )
		{
			// Tests the trimmed, lower-cased text. "AND x", " and x" and "And x" are therefore
			// appended as given, while "IID = 5" gets "AND " in front, giving "DELETE FROM
			// TMOI2CIRCUIT WHERE 1 = 1 AND IID = 5".
			if( false == where.toLowerCase().trim().startsWith( "and" ) )
			{
				sql.append( "AND " );
			}
			// Appends the condition verbatim rather than binding it as a parameter, so any literal
			// values must already be written as SQL inside the string.
			sql.append( where );
		}

		// Passes no parameter array, because the whole statement, values included, is already in
		// the string.
		affected = DBUtils.update( conn , sql.toString() );

		return affected;
	}

	/**
	 * 按条件更新记录（除IID外的全部字段）
	 *
	 * @param conn 数据库连接
	 * @param bean 字段对象
	 * @param where 附加条件，不需要输入“WHERE 1 = 1 ”，可以以“AND”开头，也可以省略“AND”
	 * @return int 更新的行数
	 * @throws SQLException 抛出SQLException
	 */
	public static int update( Connection conn , MOI2CIRCUIT bean , String where ) throws SQLException
	{
		int affected = 0;

		// The SET list below must match the params array further down one to one. It has 41
		// placeholders because IID is left out, so IID can appear in the where text but is never
		// changed by this method.
		StringBuilder sql = new StringBuilder();
		sql.append( "UPDATE TMOI2CIRCUIT SET " );
		sql.append("NMOIID = ?, ");
		sql.append("CIRCUIT_ID = ?, ");
		sql.append("CMOINAME = ?, ");
		sql.append("NRATEID = ?, ");
		sql.append("NSOURCE = ?, ");
		sql.append("NUPDATE = ?, ");
		sql.append("NSERIES = ?, ");
		sql.append("CTIMESLOT = ?, ");
		sql.append("NMOITYPE = ?, ");
		sql.append("NNEMOIID = ?, ");
		sql.append("CNEMOINAME = ?, ");
		sql.append("NTIMESLOT = ?, ");
		sql.append("CROUTELINE = ?, ");
		sql.append("DATADOMAIN_ID = ?, ");
		sql.append("NRATE = ?, ");
		sql.append("CFRIENDNAME = ?, ");
		sql.append("IHIGHTS = ?, ");
		sql.append("ILOWTS = ?, ");
		sql.append("ISYNCFLAG = ?, ");
		sql.append("CDFINFO = ?, ");
		sql.append("ISEGNO = ?, ");
		sql.append("IGRPNO = ?, ");
		sql.append("IDIRECTION = ?, ");
		sql.append("IUSE = ?, ");
		sql.append("ISTATE = ?, ");
		sql.append("S_IN_LEBAL = ?, ");
		sql.append("S_OUT_LEBEL = ?, ");
		sql.append("S_CTP_ID = ?, ");
		sql.append("S_PW_NO = ?, ");
		sql.append("I_SPEC_ID = ?, ");
		sql.append("S_TRANS_STYLE = ?, ");
		sql.append("I_IS_MAJOR_CIRCUIT = ?, ");
		sql.append("I_REVERSE = ?, ");
		sql.append("NTIMESLOTACT = ?, ");
		sql.append("CTIMESLOTACT = ?, ");
		sql.append("TEST_NRATE = ?, ");
		sql.append("I_IP_VLAN = ?, ");
		sql.append("S_IP_VSI = ?, ");
		sql.append("S_IP_VSI_SITE = ?, ");
		sql.append("S_IP_VRF = ?, ");
		// The last assignment has no trailing comma, so the WHERE clause can follow it directly.
		sql.append("S_IP_VRF_IP = ? ");

		sql.append( "WHERE 1 = 1 " );

		// Follows the same condition rule as delete. A null or blank where applies the bean's
		// values to every row of the table.
		if( (where != null) && (false == "".equals( where.trim() ) ) )
		{
			if( false == where.toLowerCase().trim().startsWith( "and" ) )
			{
				sql.append( "AND " );
			}
			sql.append( where );
		}

		// Starts with getNMOIID, not getIID, to match the first SET column. Every SET column is
		// assigned, so a field left null in the bean is still sent for its column rather than
		// skipped.
		Object[] params =
		{
			bean.getNMOIID(),
			bean.getCircuitId(),
			bean.getCMOINAME(),
			bean.getNRATEID(),
			bean.getNSOURCE(),
			bean.getNUPDATE(),
			bean.getNSERIES(),
			bean.getCTIMESLOT(),
			bean.getNMOITYPE(),
			bean.getNNEMOIID(),
			bean.getCNEMOINAME(),
			bean.getNTIMESLOT(),
			bean.getCROUTELINE(),
			bean.getDatadomainId(),
			bean.getNRATE(),
			bean.getCFRIENDNAME(),
			bean.getIHIGHTS(),
			bean.getILOWTS(),
			bean.getISYNCFLAG(),
			bean.getCDFINFO(),
			bean.getISEGNO(),
			bean.getIGRPNO(),
			bean.getIDIRECTION(),
			bean.getIUSE(),
			bean.getISTATE(),
			bean.getInLebal(),
			bean.getOutLebel(),
			bean.getCtpId(),
			bean.getPwNo(),
			bean.getSpecId(),
			bean.getTransStyle(),
			bean.getIsMajorCircuit(),
			bean.getReverse(),
			bean.getNTIMESLOTACT(),
			bean.getCTIMESLOTACT(),
			bean.getTestNrate(),
			bean.getIpVlan(),
			bean.getIpVsi(),
			bean.getIpVsiSite(),
			bean.getIpVrf(),
			bean.getIpVrfIp()
		};

		// Only the 41 bean values are bound here, so the where text must not contain ?
		// placeholders of its own; the count of values has to equal the count of ? in the built
		// SQL.
		affected = DBUtils.update( conn , sql.toString() , params );

		return affected;
	}

	/**
	 * 查询全部记录
	 *
	 * @param conn 数据库连接
	 * @return List<MOI2CIRCUIT> 返回的javaBean集合
	 * @throws SQLException 抛出SQLException
	 */
	public static List<MOI2CIRCUIT> queryAll( Connection conn ) throws SQLException
	{
		// Passing null makes querySome add no condition, so every row of the table comes back.
		return querySome( conn , null );
	}

	/**
	 * 按条件查询第一条记录
	 *
	 * @param conn 数据库连接
	 * @param where 附加条件，不需要输入“WHERE 1 = 1 ”，可以以“AND”开头，也可以省略“AND”
	 * @return MOI2CIRCUIT 返回的javaBean，可能为null
	 * @throws SQLException 抛出SQLException
	 */
	public static MOI2CIRCUIT queryOne( Connection conn , String where ) throws SQLException
	{
		MOI2CIRCUIT bean = null;
		// Fetches every matching row and keeps only the first. No ORDER BY is added, so the
		// database decides which row comes first, unless the where text ends with its own
		// ordering, for example "IID > 0 ORDER BY IID".
		List<MOI2CIRCUIT> beans = querySome( conn , where );

		// No matching row leaves bean null, so callers must check the result before using it.
		if( (beans != null) && (beans.size() > 0) )
		{
			bean = beans.get( 0 );
		}

		return bean;
	}

	/**
	 * 按条件查询记录
	 *
	 * @param conn 数据库连接
	 * @param where 附加条件，不需要输入“WHERE 1 = 1 ”，可以以“AND”开头，也可以省略“AND”
	 * @return List<MOI2CIRCUIT> 返回的javaBean集合
	 * @throws SQLException 抛出SQLException
	 */
	public static List<MOI2CIRCUIT> querySome( Connection conn , String where ) throws SQLException
	{
		StringBuilder sql = new StringBuilder();
		// The aliases are what let BeanListHandler find a setter for each column. Changing an
		// alias, or the getter and setter it pairs with, breaks the filling of that property
		// without any error.
		sql.append( "SELECT IID AS 'iID', NMOIID AS 'nMOIID', CIRCUIT_ID AS 'circuitId', CMOINAME AS 'cMOINAME', NRATEID AS 'nRATEID', NSOURCE AS 'nSOURCE', NUPDATE AS 'nUPDATE', NSERIES AS 'nSERIES', CTIMESLOT AS 'cTIMESLOT', NMOITYPE AS 'nMOITYPE', NNEMOIID AS 'nNEMOIID', CNEMOINAME AS 'cNEMOINAME', NTIMESLOT AS 'nTIMESLOT', CROUTELINE AS 'cROUTELINE', DATADOMAIN_ID AS 'datadomainId', NRATE AS 'nRATE', CFRIENDNAME AS 'cFRIENDNAME', IHIGHTS AS 'iHIGHTS', ILOWTS AS 'iLOWTS', ISYNCFLAG AS 'iSYNCFLAG', CDFINFO AS 'cDFINFO', ISEGNO AS 'iSEGNO', IGRPNO AS 'iGRPNO', IDIRECTION AS 'iDIRECTION', IUSE AS 'iUSE', ISTATE AS 'iSTATE', S_IN_LEBAL AS 'inLebal', S_OUT_LEBEL AS 'outLebel', S_CTP_ID AS 'ctpId', S_PW_NO AS 'pwNo', I_SPEC_ID AS 'specId', S_TRANS_STYLE AS 'transStyle', I_IS_MAJOR_CIRCUIT AS 'isMajorCircuit', I_REVERSE AS 'reverse', NTIMESLOTACT AS 'nTIMESLOTACT', CTIMESLOTACT AS 'cTIMESLOTACT', TEST_NRATE AS 'testNrate', I_IP_VLAN AS 'ipVlan', S_IP_VSI AS 'ipVsi', S_IP_VSI_SITE AS 'ipVsiSite', S_IP_VRF AS 'ipVrf', S_IP_VRF_IP AS 'ipVrfIp' FROM TMOI2CIRCUIT WHERE 1 = 1 " );

		// Same condition rule as delete and update. A null or blank where returns the whole table,
		// which is how queryAll works.
		if( (where != null) && (false == "".equals( where.trim() ) ) )
		{
			if( false == where.toLowerCase().trim().startsWith( "and" ) )
			{
				sql.append( "AND " );
			}
			sql.append( where );
		}

		List<MOI2CIRCUIT> beans = null;

		try
		{
			 // A QueryRunner built without a DataSource runs on the connection it is given and
			 // leaves it open. The caller owns opening and closing that connection and any
			 // transaction around it.
			 QueryRunner runner = new QueryRunner();
			 // BeanListHandler creates one MOI2CIRCUIT per row through the implicit no-argument
			 // constructor and calls the setter whose property matches each column label. When no
			 // row matches, it returns an empty list rather than null.
			 beans = runner.query( conn , sql.toString() , new BeanListHandler<MOI2CIRCUIT>( MOI2CIRCUIT.class ) );
		}
        catch( SQLException sqle )
        {
        	throw sqle;
        }

		return beans;
	}

    /**
     * Accessors follow JavaBean naming, and BeanListHandler finds properties through them.
     * Renaming a getter and setter pair therefore changes which select alias feeds that field.
     */
    public Long getIID()
    {
        return iID;
    }

    /**
     * BeanListHandler calls this setter, and its siblings, when it fills a bean from a result row,
     * so each setter's parameter type must accept the value read from its column.
     */
    public void setIID(Long iID)
    {
        this.iID = iID;
    }

    public String getNMOIID()
    {
        return nMOIID;
    }

    public void setNMOIID(String nMOIID)
    {
        this.nMOIID = nMOIID;
    }

    public Long getCircuitId()
    {
        return circuitId;
    }

    public void setCircuitId(Long circuitId)
    {
        this.circuitId = circuitId;
    }

    public String getCMOINAME()
    {
        return cMOINAME;
    }

    public void setCMOINAME(String cMOINAME)
    {
        this.cMOINAME = cMOINAME;
    }

    public Long getNRATEID()
    {
        return nRATEID;
    }

    public void setNRATEID(Long nRATEID)
    {
        this.nRATEID = nRATEID;
    }

    public Long getNSOURCE()
    {
        return nSOURCE;
    }

    public void setNSOURCE(Long nSOURCE)
    {
        this.nSOURCE = nSOURCE;
    }

    public Long getNUPDATE()
    {
        return nUPDATE;
    }

    public void setNUPDATE(Long nUPDATE)
    {
        this.nUPDATE = nUPDATE;
    }

    public Long getNSERIES()
    {
        return nSERIES;
    }

    public void setNSERIES(Long nSERIES)
    {
        this.nSERIES = nSERIES;
    }

    public String getCTIMESLOT()
    {
        return cTIMESLOT;
    }

    public void setCTIMESLOT(String cTIMESLOT)
    {
        this.cTIMESLOT = cTIMESLOT;
    }

    public Long getNMOITYPE()
    {
        return nMOITYPE;
    }

    public void setNMOITYPE(Long nMOITYPE)
    {
        this.nMOITYPE = nMOITYPE;
    }

    public String getNNEMOIID()
    {
        return nNEMOIID;
    }

    public void setNNEMOIID(String nNEMOIID)
    {
        this.nNEMOIID = nNEMOIID;
    }

    public String getCNEMOINAME()
    {
        return cNEMOINAME;
    }

    public void setCNEMOINAME(String cNEMOINAME)
    {
        this.cNEMOINAME = cNEMOINAME;
    }

    public Long getNTIMESLOT()
    {
        return nTIMESLOT;
    }

    public void setNTIMESLOT(Long nTIMESLOT)
    {
        this.nTIMESLOT = nTIMESLOT;
    }

    public String getCROUTELINE()
    {
        return cROUTELINE;
    }

    public void setCROUTELINE(String cROUTELINE)
    {
        this.cROUTELINE = cROUTELINE;
    }

    public Long getDatadomainId()
    {
        return datadomainId;
    }

    public void setDatadomainId(Long datadomainId)
    {
        this.datadomainId = datadomainId;
    }

    public Long getNRATE()
    {
        return nRATE;
    }

    public void setNRATE(Long nRATE)
    {
        this.nRATE = nRATE;
    }

    public String getCFRIENDNAME()
    {
        return cFRIENDNAME;
    }

    public void setCFRIENDNAME(String cFRIENDNAME)
    {
        this.cFRIENDNAME = cFRIENDNAME;
    }

    public Long getIHIGHTS()
    {
        return iHIGHTS;
    }

    public void setIHIGHTS(Long iHIGHTS)
    {
        this.iHIGHTS = iHIGHTS;
    }

    public Long getILOWTS()
    {
        return iLOWTS;
    }

    public void setILOWTS(Long iLOWTS)
    {
        this.iLOWTS = iLOWTS;
    }

    public Long getISYNCFLAG()
    {
        return iSYNCFLAG;
    }

    public void setISYNCFLAG(Long iSYNCFLAG)
    {
        this.iSYNCFLAG = iSYNCFLAG;
    }

    public String getCDFINFO()
    {
        return cDFINFO;
    }

    public void setCDFINFO(String cDFINFO)
    {
        this.cDFINFO = cDFINFO;
    }

    public Long getISEGNO()
    {
        return iSEGNO;
    }

    public void setISEGNO(Long iSEGNO)
    {
        this.iSEGNO = iSEGNO;
    }

    public Long getIGRPNO()
    {
        return iGRPNO;
    }

    public void setIGRPNO(Long iGRPNO)
    {
        this.iGRPNO = iGRPNO;
    }

    public Long getIDIRECTION()
    {
        return iDIRECTION;
    }

    public void setIDIRECTION(Long iDIRECTION)
    {
        this.iDIRECTION = iDIRECTION;
    }

    public Long getIUSE()
    {
        return iUSE;
    }

    public void setIUSE(Long iUSE)
    {
        this.iUSE = iUSE;
    }

    public Long getISTATE()
    {
        return iSTATE;
    }

    public void setISTATE(Long iSTATE)
    {
        this.iSTATE = iSTATE;
    }

    public String getInLebal()
    {
        return inLebal;
    }

    public void setInLebal(String inLebal)
    {
        this.inLebal = inLebal;
    }

    public String getOutLebel()
    {
        return outLebel;
    }

    public void setOutLebel(String outLebel)
    {
        this.outLebel = outLebel;
    }

    public String getCtpId()
    {
        return ctpId;
    }

    public void setCtpId(String ctpId)
    {
        this.ctpId = ctpId;
    }

    public String getPwNo()
    {
        return pwNo;
    }

    public void setPwNo(String pwNo)
    {
        this.pwNo = pwNo;
    }

    public Long getSpecId()
    {
        return specId;
    }

    public void setSpecId(Long specId)
    {
        this.specId = specId;
    }

    public String getTransStyle()
    {
        return transStyle;
    }

    public void setTransStyle(String transStyle)
    {
        this.transStyle = transStyle;
    }

    public Long getIsMajorCircuit()
    {
        return isMajorCircuit;
    }

    public void setIsMajorCircuit(Long isMajorCircuit)
    {
        this.isMajorCircuit = isMajorCircuit;
    }

    public Long getReverse()
    {
        return reverse;
    }

    public void setReverse(Long reverse)
    {
        this.reverse = reverse;
    }

    public Long getNTIMESLOTACT()
    {
        return nTIMESLOTACT;
    }

    public void setNTIMESLOTACT(Long nTIMESLOTACT)
    {
        this.nTIMESLOTACT = nTIMESLOTACT;
    }

    public String getCTIMESLOTACT()
    {
        return cTIMESLOTACT;
    }

    public void setCTIMESLOTACT(String cTIMESLOTACT)
    {
        this.cTIMESLOTACT = cTIMESLOTACT;
    }

    public Long getTestNrate()
    {
        return testNrate;
    }

    public void setTestNrate(Long testNrate)
    {
        this.testNrate = testNrate;
    }

    public Long getIpVlan()
    {
        return ipVlan;
    }

    public void setIpVlan(Long ipVlan)
    {
        this.ipVlan = ipVlan;
    }

    public String getIpVsi()
    {
        return ipVsi;
    }

    public void setIpVsi(String ipVsi)
    {
        this.ipVsi = ipVsi;
    }

    public String getIpVsiSite()
    {
        return ipVsiSite;
    }

    public void setIpVsiSite(String ipVsiSite)
    {
        this.ipVsiSite = ipVsiSite;
    }

    public String getIpVrf()
    {
        return ipVrf;
    }

    public void setIpVrf(String ipVrf)
    {
        this.ipVrf = ipVrf;
    }

    public String getIpVrfIp()
    {
        return ipVrfIp;
    }

    public void setIpVrfIp(String ipVrfIp)
    {
        this.ipVrfIp = ipVrfIp;
    }

	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getIID$ColName()
	{
		// Each $ColName method returns the column name used for one property in the SQL text
		// above. It can be joined into a where string: getCircuitId$ColName() + " = 7" passed to
		// querySome yields "... WHERE 1 = 1 AND CIRCUIT_ID = 7".
		return "IID";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getNMOIID$ColName()
	{
		return "NMOIID";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getCircuitId$ColName()
	{
		// Here the column and property names differ by more than case, CIRCUIT_ID against
		// circuitId, so the column cannot be found by upper-casing the property name.
		return "CIRCUIT_ID";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getCMOINAME$ColName()
	{
		return "CMOINAME";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getNRATEID$ColName()
	{
		return "NRATEID";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getNSOURCE$ColName()
	{
		return "NSOURCE";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getNUPDATE$ColName()
	{
		return "NUPDATE";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getNSERIES$ColName()
	{
		return "NSERIES";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getCTIMESLOT$ColName()
	{
		return "CTIMESLOT";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getNMOITYPE$ColName()
	{
		return "NMOITYPE";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getNNEMOIID$ColName()
	{
		return "NNEMOIID";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getCNEMOINAME$ColName()
	{
		return "CNEMOINAME";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getNTIMESLOT$ColName()
	{
		return "NTIMESLOT";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getCROUTELINE$ColName()
	{
		return "CROUTELINE";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getDatadomainId$ColName()
	{
		return "DATADOMAIN_ID";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getNRATE$ColName()
	{
		return "NRATE";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getCFRIENDNAME$ColName()
	{
		return "CFRIENDNAME";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getIHIGHTS$ColName()
	{
		return "IHIGHTS";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getILOWTS$ColName()
	{
		return "ILOWTS";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getISYNCFLAG$ColName()
	{
		return "ISYNCFLAG";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getCDFINFO$ColName()
	{
		return "CDFINFO";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getISEGNO$ColName()
	{
		return "ISEGNO";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getIGRPNO$ColName()
	{
		return "IGRPNO";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getIDIRECTION$ColName()
	{
		return "IDIRECTION";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getIUSE$ColName()
	{
		return "IUSE";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getISTATE$ColName()
	{
		return "ISTATE";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getInLebal$ColName()
	{
		// Prefixed columns such as S_IN_LEBAL map to unprefixed properties such as inLebal. The
		// same holds for the other S_ and I_ columns below.
		return "S_IN_LEBAL";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getOutLebel$ColName()
	{
		return "S_OUT_LEBEL";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getCtpId$ColName()
	{
		return "S_CTP_ID";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getPwNo$ColName()
	{
		return "S_PW_NO";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getSpecId$ColName()
	{
		return "I_SPEC_ID";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getTransStyle$ColName()
	{
		return "S_TRANS_STYLE";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getIsMajorCircuit$ColName()
	{
		return "I_IS_MAJOR_CIRCUIT";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getReverse$ColName()
	{
		return "I_REVERSE";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getNTIMESLOTACT$ColName()
	{
		return "NTIMESLOTACT";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getCTIMESLOTACT$ColName()
	{
		return "CTIMESLOTACT";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getTestNrate$ColName()
	{
		return "TEST_NRATE";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getIpVlan$ColName()
	{
		return "I_IP_VLAN";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getIpVsi$ColName()
	{
		return "S_IP_VSI";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getIpVsiSite$ColName()
	{
		return "S_IP_VSI_SITE";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getIpVrf$ColName()
	{
		return "S_IP_VRF";
	}
	/** 返回该实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getIpVrfIp$ColName()
	{
		return "S_IP_VRF_IP";
	}

	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getIID$JavaName()
	{
		// Each $JavaName method returns exactly the alias that querySome gives its column. The
		// pairs mirror the $ColName methods one to one: getIID$ColName returns IID and this method
		// returns iID.
		return "iID";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getNMOIID$JavaName()
	{
		return "nMOIID";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getCircuitId$JavaName()
	{
		return "circuitId";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getCMOINAME$JavaName()
	{
		return "cMOINAME";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getNRATEID$JavaName()
	{
		return "nRATEID";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getNSOURCE$JavaName()
	{
		return "nSOURCE";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getNUPDATE$JavaName()
	{
		return "nUPDATE";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getNSERIES$JavaName()
	{
		return "nSERIES";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getCTIMESLOT$JavaName()
	{
		return "cTIMESLOT";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getNMOITYPE$JavaName()
	{
		return "nMOITYPE";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getNNEMOIID$JavaName()
	{
		return "nNEMOIID";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getCNEMOINAME$JavaName()
	{
		return "cNEMOINAME";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getNTIMESLOT$JavaName()
	{
		return "nTIMESLOT";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getCROUTELINE$JavaName()
	{
		return "cROUTELINE";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getDatadomainId$JavaName()
	{
		// Pairs with DATADOMAIN_ID from getDatadomainId$ColName. It is the same text as the alias
		// in querySome, so both must change together.
		return "datadomainId";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getNRATE$JavaName()
	{
		return "nRATE";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getCFRIENDNAME$JavaName()
	{
		return "cFRIENDNAME";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getIHIGHTS$JavaName()
	{
		return "iHIGHTS";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getILOWTS$JavaName()
	{
		return "iLOWTS";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getISYNCFLAG$JavaName()
	{
		return "iSYNCFLAG";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getCDFINFO$JavaName()
	{
		return "cDFINFO";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getISEGNO$JavaName()
	{
		return "iSEGNO";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getIGRPNO$JavaName()
	{
		return "iGRPNO";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getIDIRECTION$JavaName()
	{
		return "iDIRECTION";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getIUSE$JavaName()
	{
		return "iUSE";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getISTATE$JavaName()
	{
		return "iSTATE";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getInLebal$JavaName()
	{
		// Returns the same spelling as the field and the select alias, so a lookup by this name
		// reaches the inLebal field.
		return "inLebal";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getOutLebel$JavaName()
	{
		return "outLebel";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getCtpId$JavaName()
	{
		return "ctpId";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getPwNo$JavaName()
	{
		return "pwNo";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getSpecId$JavaName()
	{
		return "specId";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getTransStyle$JavaName()
	{
		return "transStyle";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getIsMajorCircuit$JavaName()
	{
		return "isMajorCircuit";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getReverse$JavaName()
	{
		return "reverse";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getNTIMESLOTACT$JavaName()
	{
		return "nTIMESLOTACT";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getCTIMESLOTACT$JavaName()
	{
		return "cTIMESLOTACT";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getTestNrate$JavaName()
	{
		return "testNrate";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getIpVlan$JavaName()
	{
		return "ipVlan";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getIpVsi$JavaName()
	{
		return "ipVsi";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getIpVsiSite$JavaName()
	{
		return "ipVsiSite";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getIpVrf$JavaName()
	{
		return "ipVrf";
	}
	/** 返回关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getIpVrfIp$JavaName()
	{
		return "ipVrfIp";
	}

	/** 返回全部实体字段(JavaBean.fieldName)关联的数据库字段(Table.columnName)名 */
	public static String getAllColNames()
	{
		// Lists all 42 columns, IID included, in the same order as the INSERT column list,
		// separated by a comma and a space. A select built from this list returns plain column
		// names, not the property aliases that querySome relies on for bean mapping.
		return "IID, NMOIID, CIRCUIT_ID, CMOINAME, NRATEID, NSOURCE, NUPDATE, NSERIES, CTIMESLOT, NMOITYPE, NNEMOIID, CNEMOINAME, NTIMESLOT, CROUTELINE, DATADOMAIN_ID, NRATE, CFRIENDNAME, IHIGHTS, ILOWTS, ISYNCFLAG, CDFINFO, ISEGNO, IGRPNO, IDIRECTION, IUSE, ISTATE, S_IN_LEBAL, S_OUT_LEBEL, S_CTP_ID, S_PW_NO, I_SPEC_ID, S_TRANS_STYLE, I_IS_MAJOR_CIRCUIT, I_REVERSE, NTIMESLOTACT, CTIMESLOTACT, TEST_NRATE, I_IP_VLAN, S_IP_VSI, S_IP_VSI_SITE, S_IP_VRF, S_IP_VRF_IP";
	}

	/** 返回全部关联的数据库字段名(Table.columnName)对应的JavaBean属性名 */
	public static String getAllJavaNames()
	{
		// Lists the property names in the same order as getAllColNames. The nth name in each
		// string belongs to the same column, so splitting both on ", " pairs them up.
		return "iID, nMOIID, circuitId, cMOINAME, nRATEID, nSOURCE, nUPDATE, nSERIES, cTIMESLOT, nMOITYPE, nNEMOIID, cNEMOINAME, nTIMESLOT, cROUTELINE, datadomainId, nRATE, cFRIENDNAME, iHIGHTS, iLOWTS, iSYNCFLAG, cDFINFO, iSEGNO, iGRPNO, iDIRECTION, iUSE, iSTATE, inLebal, outLebel, ctpId, pwNo, specId, transStyle, isMajorCircuit, reverse, nTIMESLOTACT, cTIMESLOTACT, testNrate, ipVlan, ipVsi, ipVsiSite, ipVrf, ipVrfIp";
	}


	/**
	 * Builds a multi-line text dump of all 42 columns in table order. Each line pairs a column
	 * name and a property name with the current value.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb    = new StringBuilder();
		// Lines end with CR LF, and the closing brace is followed by one more. For a bean with
		// only iID set to 5, the output begins "TMOI2CIRCUIT/MOI2CIRCUIT: {\r\n\tIID/iID =
		// 5\r\n\tNMOIID/nMOIID = null".
		String        _NL_  = "\r\n";
		String        _END_ = "}" + _NL_;

		sb.append( "TMOI2CIRCUIT/MOI2CIRCUIT: {" + _NL_ );

		// Each line shows COLUMN/property = value. StringBuilder.append writes a null field as the
		// text null, so unset values stay visible instead of being dropped.
		sb.append( "\tIID/iID" ).append( " = " ).append( getIID() ).append( _NL_ );

		sb.append( "\tNMOIID/nMOIID" ).append( " = " ).append( getNMOIID() ).append(
				_NL_ );

		sb.append( "\tCIRCUIT_ID/circuitId" ).append( " = " ).append(
				getCircuitId() ).append( _NL_ );

		sb.append( "\tCMOINAME/cMOINAME" ).append( " = " ).append( getCMOINAME() ).append(
				_NL_ );

		sb.append( "\tNRATEID/nRATEID" ).append( " = " ).append( getNRATEID() ).append(
				_NL_ );

		sb.append( "\tNSOURCE/nSOURCE" ).append( " = " ).append( getNSOURCE() ).append(
				_NL_ );

		sb.append( "\tNUPDATE/nUPDATE" ).append( " = " ).append( getNUPDATE() ).append(
				_NL_ );

		sb.append( "\tNSERIES/nSERIES" ).append( " = " ).append( getNSERIES() ).append(
				_NL_ );

		sb.append( "\tCTIMESLOT/cTIMESLOT" ).append( " = " ).append( getCTIMESLOT() ).append(
				_NL_ );

		sb.append( "\tNMOITYPE/nMOITYPE" ).append( " = " ).append( getNMOITYPE() ).append(
				_NL_ );

		sb.append( "\tNNEMOIID/nNEMOIID" ).append( " = " ).append( getNNEMOIID() ).append(
				_NL_ );

		sb.append( "\tCNEMOINAME/cNEMOINAME" ).append( " = " ).append( getCNEMOINAME() ).append(
				_NL_ );

		sb.append( "\tNTIMESLOT/nTIMESLOT" ).append( " = " ).append( getNTIMESLOT() ).append(
				_NL_ );

		sb.append( "\tCROUTELINE/cROUTELINE" ).append( " = " ).append( getCROUTELINE() ).append(
				_NL_ );

		sb.append( "\tDATADOMAIN_ID/datadomainId" ).append( " = " ).append(
				getDatadomainId() ).append( _NL_ );

		sb.append( "\tNRATE/nRATE" ).append( " = " ).append( getNRATE() ).append( _NL_ );

		sb.append( "\tCFRIENDNAME/cFRIENDNAME" ).append( " = " ).append( getCFRIENDNAME() ).append(
				_NL_ );

		sb.append( "\tIHIGHTS/iHIGHTS" ).append( " = " ).append( getIHIGHTS() ).append(
				_NL_ );

		sb.append( "\tILOWTS/iLOWTS" ).append( " = " ).append( getILOWTS() ).append( _NL_ );

		sb.append( "\tISYNCFLAG/iSYNCFLAG" ).append( " = " ).append( getISYNCFLAG() ).append(
				_NL_ );

		sb.append( "\tCDFINFO/cDFINFO" ).append( " = " ).append( getCDFINFO() ).append(
				_NL_ );

		sb.append( "\tISEGNO/iSEGNO" ).append( " = " ).append( getISEGNO() ).append( _NL_ );

		sb.append( "\tIGRPNO/iGRPNO" ).append( " = " ).append( getIGRPNO() ).append( _NL_ );

		sb.append( "\tIDIRECTION/iDIRECTION" ).append( " = " ).append( getIDIRECTION() ).append(
				_NL_ );

		sb.append( "\tIUSE/iUSE" ).append( " = " ).append( getIUSE() ).append( _NL_ );

		sb.append( "\tISTATE/iSTATE" ).append( " = " ).append( getISTATE() ).append( _NL_ );

		// The column name on the left is the physical one, S_IN_LEBAL, so the dump can be compared
		// directly with a database row.
		sb.append( "\tS_IN_LEBAL/inLebal" ).append( " = " ).append( getInLebal() ).append(
				_NL_ );

		sb.append( "\tS_OUT_LEBEL/outLebel" ).append( " = " ).append( getOutLebel() ).append(
				_NL_ );

		sb.append( "\tS_CTP_ID/ctpId" ).append( " = " ).append( getCtpId() ).append( _NL_ );

		sb.append( "\tS_PW_NO/pwNo" ).append( " = " ).append( getPwNo() ).append( _NL_ );

		sb.append( "\tI_SPEC_ID/specId" ).append( " = " ).append( getSpecId() ).append(
				_NL_ );

		sb.append( "\tS_TRANS_STYLE/transStyle" ).append( " = " ).append( getTransStyle() ).append(
				_NL_ );

		sb.append( "\tI_IS_MAJOR_CIRCUIT/isMajorCircuit" ).append( " = " ).append(
				getIsMajorCircuit() ).append( _NL_ );

		sb.append( "\tI_REVERSE/reverse" ).append( " = " ).append( getReverse() ).append(
				_NL_ );

		sb.append( "\tNTIMESLOTACT/nTIMESLOTACT" ).append( " = " ).append(
				getNTIMESLOTACT() ).append( _NL_ );

		sb.append( "\tCTIMESLOTACT/cTIMESLOTACT" ).append( " = " ).append(
				getCTIMESLOTACT() ).append( _NL_ );

		sb.append( "\tTEST_NRATE/testNrate" ).append( " = " ).append( getTestNrate() ).append(
				_NL_ );

		sb.append( "\tI_IP_VLAN/ipVlan" ).append( " = " ).append( getIpVlan() ).append(
				_NL_ );

		sb.append( "\tS_IP_VSI/ipVsi" ).append( " = " ).append( getIpVsi() ).append( _NL_ );

		sb.append( "\tS_IP_VSI_SITE/ipVsiSite" ).append( " = " ).append( getIpVsiSite() ).append(
				_NL_ );

		sb.append( "\tS_IP_VRF/ipVrf" ).append( " = " ).append( getIpVrf() ).append( _NL_ );

		sb.append( "\tS_IP_VRF_IP/ipVrfIp" ).append( " = " ).append( getIpVrfIp() ).append(
				_NL_ );

		// Closes the brace opened in the header line. The result always ends with CR LF.
		sb.append( _END_ );

		return sb.toString();
	}
}
