/*
 * Maps one row of table t_alarm_flow to a bean of 23 boxed Long counters, and provides static SQL
 * helpers that take a caller-supplied JDBC Connection. insert binds every getter in column order,
 * while update binds every column except i_id, so the key is never rewritten. delete, update and
 * querySome all start from a base statement ending in "WHERE 1 = 1 " and append an optional raw
 * condition text. All reads go through querySome, which lets dbutils' BeanListHandler fill beans
 * through the setters; queryAll and queryOne wrap it. Static lookups expose column and property
 * names, and equals/hashCode compare only the id.
 */
package com.solretec.zhwg.alarm.auxiliary.statistics.bean.po;

import com.solretec.pub.db.DB;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * 【告警】告警流量数据实体类
 */
public class TAlarmFlow {

	/**
	 * The 23 placeholders follow the column list, and the params array in insert must keep exactly
	 * this order, because values are bound by position.
	 */
	final public static String SQL_INSERT = "INSERT INTO t_alarm_flow(i_id, d_c_in, d_c_pretreat, d_c_out, d_d_in, d_d_newly, d_d_modify, d_d_compress, d_d_clean, d_d_confirm, d_d_derivation, d_d_clean_unref, d_d_undefine, d_d_shield, d_d_filter, d_d_levelup, d_d_defer, d_d_micro, d_d_out, d_r_in, d_r_ok, d_r_fail, d_r_out) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * The trailing "WHERE 1 = 1 " lets delete append "AND ..." without checking whether a WHERE
	 * exists yet; with no condition appended, the statement matches every row of the table.
	 */
	final public static String SQL_DELETE = "DELETE FROM t_alarm_flow WHERE 1 = 1 ";
	/**
	 * Holds 22 placeholders and no i_id column, so update leaves the key untouched; with no
	 * condition appended, every row receives the same values.
	 */
	final public static String SQL_UPDATE = "UPDATE t_alarm_flow SET d_c_in = ?, d_c_pretreat = ?, d_c_out = ?, d_d_in = ?, d_d_newly = ?, d_d_modify = ?, d_d_compress = ?, d_d_clean = ?, d_d_confirm = ?, d_d_derivation = ?, d_d_clean_unref = ?, d_d_undefine = ?, d_d_shield = ?, d_d_filter = ?, d_d_levelup = ?, d_d_defer = ?, d_d_micro = ?, d_d_out = ?, d_r_in = ?, d_r_ok = ?, d_r_fail = ?, d_r_out = ? WHERE 1 = 1 ";
	/**
	 * Each column is aliased to the bean's property spelling (d_c_in AS 'cIn'), so BeanListHandler
	 * can pair result labels with the setters; a new column needs its alias here as well as a
	 * field, getter and setter.
	 */
	final public static String SQL_SELECT = "SELECT i_id AS 'id', d_c_in AS 'cIn', d_c_pretreat AS 'cPretreat', d_c_out AS 'cOut', d_d_in AS 'dIn', d_d_newly AS 'dNewly', d_d_modify AS 'dModify', d_d_compress AS 'dCompress', d_d_clean AS 'dClean', d_d_confirm AS 'dConfirm', d_d_derivation AS 'dDerivation', d_d_clean_unref AS 'dCleanUnref', d_d_undefine AS 'dUndefine', d_d_shield AS 'dShield', d_d_filter AS 'dFilter', d_d_levelup AS 'dLevelup', d_d_defer AS 'dDefer', d_d_micro AS 'dMicro', d_d_out AS 'dOut', d_r_in AS 'rIn', d_r_ok AS 'rOk', d_r_fail AS 'rFail', d_r_out AS 'rOut' FROM t_alarm_flow WHERE 1 = 1 ";
	
	/**
	 * 插入
	 * @param bean
	 * return 影响记录数
	 */
	public static int insert(Connection conn, TAlarmFlow bean) throws SQLException{
		// Position i of this array fills the i-th placeholder of SQL_INSERT, so id comes first and
		// rOut last; any null counter is passed through to DB.update unchanged.
		final Object[] params = {
				bean.getId(), bean.getCIn(), bean.getCPretreat(), bean.getCOut(), bean.getDIn(), bean.getDNewly(), bean.getDModify(), bean.getDCompress(), bean.getDClean(), bean.getDConfirm(), bean.getDDerivation(), bean.getDCleanUnref(), bean.getDUndefine(), bean.getDShield(), bean.getDFilter(), bean.getDLevelup(), bean.getDDefer(), bean.getDMicro(), bean.getDOut(), bean.getRIn(), bean.getROk(), bean.getRFail(), bean.getROut() 
			};
		// The value DB.update returns is handed back as is; the javadoc describes it as the
		// affected record count.
		return DB.update(conn, SQL_INSERT, params);
	}
	
	/**
	 * 删除
	 * @param where
	 * return 影响记录数
	 */
	public static int delete(Connection conn, String where) throws SQLException{
		// Builds the statement as the base text plus an optional condition; a null or blank
		// condition leaves only "WHERE 1 = 1 ", which deletes every row.
		final StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		//where条件
		if(where != null && !"".equals(where.trim())){
			// The test ignores case and leading spaces, so "i_id = 5" becomes "... WHERE 1 = 1 AND
			// i_id = 5", while " and i_id = 5" is appended untouched and already supplies its own
			// AND.
			if(false == where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		// No parameters are bound, so the condition must carry its values as literal SQL text
		// rather than as ? placeholders.
		return DB.update(conn, sql.toString());
	}

	/**
	 * 更新指定的字段，条件可以为空
	 * @param bean
	 * return 影响记录数
	 */
	public static int update(Connection conn, TAlarmFlow bean, String where) throws SQLException{
		// Condition handling matches delete: blank or null means the update applies to every row.
		final StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		//where条件
		if(where != null && !"".equals(where.trim())){
			// Prepends "AND " unless the trimmed, lowercased condition already starts with "and",
			// e.g. "i_id = 7" turns into "WHERE 1 = 1 AND i_id = 7".
			if(false == where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		
		// These 22 values fill SQL_UPDATE's 22 placeholders in order, and the bean's id is not
		// used. The condition is spliced in as text after them, so it cannot add placeholders of
		// its own, because no extra values are bound.
		final Object[] params = {
			bean.getCIn(), bean.getCPretreat(), bean.getCOut(), bean.getDIn(), bean.getDNewly(), bean.getDModify(), bean.getDCompress(), bean.getDClean(), bean.getDConfirm(), bean.getDDerivation(), bean.getDCleanUnref(), bean.getDUndefine(), bean.getDShield(), bean.getDFilter(), bean.getDLevelup(), bean.getDDefer(), bean.getDMicro(), bean.getDOut(), bean.getRIn(), bean.getROk(), bean.getRFail(), bean.getROut() 
		};
		
		// Every counter is written, so a null field writes NULL to its column; read the row first
		// if only some counters should change.
		return DB.update(conn, sql.toString(), params);
	}

	/**
	 * 查询所有数据
	 * @return List<TAlarmFlow>
	 */
	public static List<TAlarmFlow> queryAll(Connection conn) throws SQLException{
		// A null condition makes querySome skip the condition step, which selects the whole table.
		return querySome(conn, null);
	}
	
	/**
	 * 查询某一个（查询条件可以筛选出多个）
	 * @param conn
	 * @param where
	 * @return
	 * @throws SQLException
	 */
	public static TAlarmFlow queryOne(Connection conn, String where) throws SQLException{
		// Stays null when querySome returns null or an empty list, so callers must check for null.
		TAlarmFlow bean = null; 
		List<TAlarmFlow> beans = querySome(conn, where);
		// When the condition matches several rows, only the first is kept. SQL_SELECT has no ORDER
		// BY, so which row comes first depends on the database.
		if(beans != null && beans.size() > 0){
			bean = beans.get(0);
		}
		return bean;
	}

	/**
	 * 查询部分数据
	 * @param where
	 * return List<TAlarmFlow>
	 */
	public static List<TAlarmFlow> querySome(Connection conn, String where) throws SQLException{
		// Builds the same "WHERE 1 = 1 [AND condition]" shape as delete and update.
		final StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		//where条件
		if(where != null && !"".equals(where.trim())){
			// A condition already starting with "and" (in any case, after trimming) is appended as
			// given; any other non-blank condition gets "AND " in front of it.
			if(false == where.toLowerCase().trim().startsWith("and")){
				sql.append("AND ");
			}
			sql.append(where);
		}
		
		// beans stays null only if the query throws, and the exception is then rethrown, so a
		// normal return always carries the handler's list.
		List<TAlarmFlow> beans = null;
		QueryRunner runner = null;
		try {
			runner = new QueryRunner();
			// BeanListHandler creates one TAlarmFlow per row through the no-argument constructor
			// and fills it through the setters; no matching rows gives an empty list. Because the
			// Connection is passed in, QueryRunner leaves it open and the caller must close it.
			beans = runner.query(conn, sql.toString(), new BeanListHandler<TAlarmFlow>(TAlarmFlow.class)); 
		} catch (SQLException e) {
			// The SQLException is rethrown unchanged, so callers see the driver's own error.
			throw e;
		}
		
		return beans;
	}
	
	//--------------------------------------------------------------------------------------------
	
	private Long id;									//流量ID * i_id
	/**
	 * The counters are boxed Longs, so a NULL column or an unset field stays null rather than 0;
	 * insert and update pass that null on, and toString prints it as "null".
	 */
	private Long cIn;									//入口流量 * d_c_in
	private Long cPretreat;								//预处理流量 * d_c_pretreat
	private Long cOut;									//出口流量 * d_c_out
	private Long dIn;									//入口-入库量 * d_d_in
	private Long dNewly;								//入口-新增告警 * d_d_newly
	private Long dModify;								//入口-修改告警 * d_d_modify
	private Long dCompress;								//入口-压缩告警量 * d_d_compress
	private Long dClean;								//预处理-清洗告警量 * d_d_clean
	private Long dConfirm;								//预处理-匹配确认信息 * d_d_confirm
	private Long dDerivation;							//预处理-衍生告警量 * d_d_derivation
	private Long dCleanUnref;							//预处理-清洗过期无关告警量 * d_d_clean_unref
	private Long dUndefine;								//预处理-清洗未定义告警量 * d_d_undefine
	private Long dShield;								//预处理-告警屏蔽量 * d_d_shield
	private Long dFilter;								//预处理-过滤重复告警数 * d_d_filter
	private Long dLevelup;								//预处理-入库前因同类新增告警提升量 * d_d_levelup
	private Long dDefer;								//预处理-延缓同类告警次数 * d_d_defer
	private Long dMicro;								//预处理-推送微应用的告警数量 * d_d_micro
	private Long dOut;									//出口-出库量 * d_d_out
	private Long rIn;									//清除-入库量 * d_r_in
	private Long rOk;									//清除-成功量 * d_r_ok
	private Long rFail;									//清除-失败量 * d_r_fail
	private Long rOut;									//清除-出库量 * d_r_out
	
	//getter/setter
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getCIn() {
		return cIn;
	}
	public void setCIn(Long cIn) {
		this.cIn = cIn;
	}
	public Long getCPretreat() {
		return cPretreat;
	}
	public void setCPretreat(Long cPretreat) {
		this.cPretreat = cPretreat;
	}
	public Long getCOut() {
		return cOut;
	}
	public void setCOut(Long cOut) {
		this.cOut = cOut;
	}
	public Long getDIn() {
		return dIn;
	}
	public void setDIn(Long dIn) {
		this.dIn = dIn;
	}
	public Long getDNewly() {
		return dNewly;
	}
	public void setDNewly(Long dNewly) {
		this.dNewly = dNewly;
	}
	public Long getDModify() {
		return dModify;
	}
	public void setDModify(Long dModify) {
		this.dModify = dModify;
	}
	public Long getDCompress() {
		return dCompress;
	}
	public void setDCompress(Long dCompress) {
		this.dCompress = dCompress;
	}
	public Long getDClean() {
		return dClean;
	}
	public void setDClean(Long dClean) {
		this.dClean = dClean;
	}
	public Long getDConfirm() {
		return dConfirm;
	}
	public void setDConfirm(Long dConfirm) {
		this.dConfirm = dConfirm;
	}
	public Long getDDerivation() {
		return dDerivation;
	}
	public void setDDerivation(Long dDerivation) {
		this.dDerivation = dDerivation;
	}
	public Long getDCleanUnref() {
		return dCleanUnref;
	}
	public void setDCleanUnref(Long dCleanUnref) {
		this.dCleanUnref = dCleanUnref;
	}
	public Long getDUndefine() {
		return dUndefine;
	}
	public void setDUndefine(Long dUndefine) {
		this.dUndefine = dUndefine;
	}
	public Long getDShield() {
		return dShield;
	}
	public void setDShield(Long dShield) {
		this.dShield = dShield;
	}
	public Long getDFilter() {
		return dFilter;
	}
	public void setDFilter(Long dFilter) {
		this.dFilter = dFilter;
	}
	public Long getDLevelup() {
		return dLevelup;
	}
	public void setDLevelup(Long dLevelup) {
		this.dLevelup = dLevelup;
	}
	public Long getDDefer() {
		return dDefer;
	}
	public void setDDefer(Long dDefer) {
		this.dDefer = dDefer;
	}
	public Long getDMicro() {
		return dMicro;
	}
	public void setDMicro(Long dMicro) {
		this.dMicro = dMicro;
	}
	public Long getDOut() {
		return dOut;
	}
	public void setDOut(Long dOut) {
		this.dOut = dOut;
	}
	public Long getRIn() {
		return rIn;
	}
	public void setRIn(Long rIn) {
		this.rIn = rIn;
	}
	public Long getROk() {
		return rOk;
	}
	public void setROk(Long rOk) {
		this.rOk = rOk;
	}
	public Long getRFail() {
		return rFail;
	}
	public void setRFail(Long rFail) {
		this.rFail = rFail;
	}
	public Long getROut() {
		return rOut;
	}
	public void setROut(Long rOut) {
		this.rOut = rOut;
	}

	//getter only
	public static String getId$ColName(){
		// Each of these returns the database column behind one field, in the same spelling used in
		// the SQL strings above, so callers can write condition text without repeating literals.
		return "i_id";
	}
	public static String getCIn$ColName(){
		return "d_c_in";
	}
	public static String getCPretreat$ColName(){
		return "d_c_pretreat";
	}
	public static String getCOut$ColName(){
		return "d_c_out";
	}
	public static String getDIn$ColName(){
		return "d_d_in";
	}
	public static String getDNewly$ColName(){
		return "d_d_newly";
	}
	public static String getDModify$ColName(){
		return "d_d_modify";
	}
	public static String getDCompress$ColName(){
		return "d_d_compress";
	}
	public static String getDClean$ColName(){
		return "d_d_clean";
	}
	public static String getDConfirm$ColName(){
		return "d_d_confirm";
	}
	public static String getDDerivation$ColName(){
		return "d_d_derivation";
	}
	public static String getDCleanUnref$ColName(){
		return "d_d_clean_unref";
	}
	public static String getDUndefine$ColName(){
		return "d_d_undefine";
	}
	public static String getDShield$ColName(){
		return "d_d_shield";
	}
	public static String getDFilter$ColName(){
		return "d_d_filter";
	}
	public static String getDLevelup$ColName(){
		return "d_d_levelup";
	}
	public static String getDDefer$ColName(){
		return "d_d_defer";
	}
	public static String getDMicro$ColName(){
		return "d_d_micro";
	}
	public static String getDOut$ColName(){
		return "d_d_out";
	}
	public static String getRIn$ColName(){
		return "d_r_in";
	}
	public static String getROk$ColName(){
		return "d_r_ok";
	}
	public static String getRFail$ColName(){
		return "d_r_fail";
	}
	public static String getROut$ColName(){
		return "d_r_out";
	}
	
	/**
	 * These return the property names, which are also the aliases in SQL_SELECT, so a name here
	 * matches a column label in query results.
	 */
	public static String getId$JavaName(){
		return "id";
	}
	public static String getCIn$JavaName(){
		return "cIn";
	}
	public static String getCPretreat$JavaName(){
		return "cPretreat";
	}
	public static String getCOut$JavaName(){
		return "cOut";
	}
	public static String getDIn$JavaName(){
		return "dIn";
	}
	public static String getDNewly$JavaName(){
		return "dNewly";
	}
	public static String getDModify$JavaName(){
		return "dModify";
	}
	public static String getDCompress$JavaName(){
		return "dCompress";
	}
	public static String getDClean$JavaName(){
		return "dClean";
	}
	public static String getDConfirm$JavaName(){
		return "dConfirm";
	}
	public static String getDDerivation$JavaName(){
		return "dDerivation";
	}
	public static String getDCleanUnref$JavaName(){
		return "dCleanUnref";
	}
	public static String getDUndefine$JavaName(){
		return "dUndefine";
	}
	public static String getDShield$JavaName(){
		return "dShield";
	}
	public static String getDFilter$JavaName(){
		return "dFilter";
	}
	public static String getDLevelup$JavaName(){
		return "dLevelup";
	}
	public static String getDDefer$JavaName(){
		return "dDefer";
	}
	public static String getDMicro$JavaName(){
		return "dMicro";
	}
	public static String getDOut$JavaName(){
		return "dOut";
	}
	public static String getRIn$JavaName(){
		return "rIn";
	}
	public static String getROk$JavaName(){
		return "rOk";
	}
	public static String getRFail$JavaName(){
		return "rFail";
	}
	public static String getROut$JavaName(){
		return "rOut";
	}
	
	/**
	 * The columns are in the same order as in SQL_INSERT, with i_id first.
	 */
	public static String getAllColNames(){
		return "i_id, d_c_in, d_c_pretreat, d_c_out, d_d_in, d_d_newly, d_d_modify, d_d_compress, d_d_clean, d_d_confirm, d_d_derivation, d_d_clean_unref, d_d_undefine, d_d_shield, d_d_filter, d_d_levelup, d_d_defer, d_d_micro, d_d_out, d_r_in, d_r_ok, d_r_fail, d_r_out";
	}
	/**
	 * Lists property names in the same order as getAllColNames, so position n in one string
	 * matches position n in the other.
	 */
	public static String getAllJavaNames(){
		return "id, cIn, cPretreat, cOut, dIn, dNewly, dModify, dCompress, dClean, dConfirm, dDerivation, dCleanUnref, dUndefine, dShield, dFilter, dLevelup, dDefer, dMicro, dOut, rIn, rOk, rFail, rOut";
	}
	
	/**
	 * Returns the same table name that is written literally in the four SQL constants.
	 */
	public static String getTableName(){
		return "t_alarm_flow";
	}
	/**
	 * Returns the simple class name as a fixed literal, which is also the label toString prints
	 * after the slash.
	 */
	public static String getClassName(){
		return "TAlarmFlow";
	}
	
	/**
	 * 同一流量ID即同一条流水(去除重复告警时使用)
	 */
	@Override
	public boolean equals(Object obj) {
		// Only the id is compared, so two rows with the same id but different counters are equal,
		// and two beans whose ids are both null are also equal, since Objects.equals(null, null)
		// is true.
		return obj instanceof TAlarmFlow && java.util.Objects.equals(id, ((TAlarmFlow) obj).getId());
	}

	@Override
	public int hashCode() {
		// Hashing only the id keeps hashCode consistent with equals, and a null id hashes to 0.
		return java.util.Objects.hashCode(id);
	}
	
	/**
	 * 覆盖toString，格式化输出
	 */
	@Override
	public String toString() {
		// The output has one CRLF-terminated line per column, written as "column/property = value"
		// and framed by the table/class header and a closing brace, e.g. "t_alarm_flow/TAlarmFlow:
		// {", then "\ti_id/id = 5", ..., then "}".
		final StringBuilder sb = new StringBuilder();
		//start
		sb.append("t_alarm_flow/TAlarmFlow: {\r\n");
		
		//data
		sb.append("\ti_id/id").append(" = ").append(getId()).append("\r\n");
		sb.append("\td_c_in/cIn").append(" = ").append(getCIn()).append("\r\n");
		sb.append("\td_c_pretreat/cPretreat").append(" = ").append(getCPretreat()).append("\r\n");
		sb.append("\td_c_out/cOut").append(" = ").append(getCOut()).append("\r\n");
		sb.append("\td_d_in/dIn").append(" = ").append(getDIn()).append("\r\n");
		sb.append("\td_d_newly/dNewly").append(" = ").append(getDNewly()).append("\r\n");
		sb.append("\td_d_modify/dModify").append(" = ").append(getDModify()).append("\r\n");
		sb.append("\td_d_compress/dCompress").append(" = ").append(getDCompress()).append("\r\n");
		sb.append("\td_d_clean/dClean").append(" = ").append(getDClean()).append("\r\n");
		sb.append("\td_d_confirm/dConfirm").append(" = ").append(getDConfirm()).append("\r\n");
		sb.append("\td_d_derivation/dDerivation").append(" = ").append(getDDerivation()).append("\r\n");
		sb.append("\td_d_clean_unref/dCleanUnref").append(" = ").append(getDCleanUnref()).append("\r\n");
		sb.append("\td_d_undefine/dUndefine").append(" = ").append(getDUndefine()).append("\r\n");
		sb.append("\td_d_shield/dShield").append(" = ").append(getDShield()).append("\r\n");
		sb.append("\td_d_filter/dFilter").append(" = ").append(getDFilter()).append("\r\n");
		sb.append("\td_d_levelup/dLevelup").append(" = ").append(getDLevelup()).append("\r\n");
		sb.append("\td_d_defer/dDefer").append(" = ").append(getDDefer()).append("\r\n");
		sb.append("\td_d_micro/dMicro").append(" = ").append(getDMicro()).append("\r\n");
		sb.append("\td_d_out/dOut").append(" = ").append(getDOut()).append("\r\n");
		sb.append("\td_r_in/rIn").append(" = ").append(getRIn()).append("\r\n");
		sb.append("\td_r_ok/rOk").append(" = ").append(getROk()).append("\r\n");
		sb.append("\td_r_fail/rFail").append(" = ").append(getRFail()).append("\r\n");
		sb.append("\td_r_out/rOut").append(" = ").append(getROut()).append("\r\n");
		
		//end
		sb.append("}\r\n");
		// Null counters appear as the text "null", because StringBuilder.append(Object) renders a
		// null reference that way.
		return sb.toString();
	}
}
