/*
 * Maps rows of table t_mt_statistics_redundance to a bean holding an id, a task id, an insert
 * time, a command string and twenty-one Integer counters, and offers static methods that insert,
 * delete, update and select those rows on a Connection the caller passes in. Delete, update and
 * select all start from fixed SQL ending in "WHERE 1 = 1 " and append an optional caller
 * condition, adding "AND " when the condition lacks it. Insert and update read the bean through
 * its getters in column order. Select aliases each column to a property name so BeanListHandler
 * can fill new beans through the setters. The static name helpers expose column and property names
 * for building conditions and for toString.
 */
package com.solretec.zhwg.ws.collect.conf.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * No constructor is declared, so BeanListHandler creates one instance per result row with the
 * implicit public no-argument constructor. Adding a constructor with parameters would also require
 * an explicit no-argument one, or querySome would fail.
 */
public class StatisticsRedundance {

    /**
     * Lists 25 columns and 25 placeholders. The params array in insert must keep exactly this
     * order, because values are bound by position, not by name.
     */
    public static final String SQL_INSERT = "INSERT INTO t_mt_statistics_redundance(i_id, task_id, d_insert_time, s_cmd, i_ems, i_me, i_eq, i_eh, i_ptp, i_ptp_tp, i_ctp, i_ctp_tp, i_timeslot, i_ftp, i_ftp_tp, i_cc, i_epg, i_pg, i_alarm, i_sn, i_topo_link, i_snc, i_snc_tp, i_route, i_topo_node) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * "WHERE 1 = 1 " lets every appended condition begin with AND without checking whether it is
	 * the first. The trailing space matters because the condition text is appended directly after
	 * it.
	 */
	public static final String SQL_DELETE = "DELETE FROM t_mt_statistics_redundance WHERE 1 = 1 ";
    /**
     * SET covers 24 columns, every column except i_id. A row's id can therefore only be used
     * inside the where condition, never changed by update.
     */
    public static final String SQL_UPDATE = "UPDATE t_mt_statistics_redundance SET task_id = ?, d_insert_time = ?, s_cmd = ?, i_ems = ?, i_me = ?, i_eq = ?, i_eh = ?, i_ptp = ?, i_ptp_tp = ?, i_ctp = ?, i_ctp_tp = ?, i_timeslot = ?, i_ftp = ?, i_ftp_tp = ?, i_cc = ?, i_epg = ?, i_pg = ?, i_alarm = ?, i_sn = ?, i_topo_link = ?, i_snc = ?, i_snc_tp = ?, i_route = ?, i_topo_node = ? WHERE 1 = 1 ";
	/**
	 * Each column is aliased to the bean property of the same meaning, for example i_ptp_tp AS
	 * 'ptpTp'. BeanListHandler matches result labels to setter names, so an alias that differs
	 * from a property leaves that property unset.
	 */
	public static final String	SQL_SELECT = "SELECT i_id AS 'id', task_id AS 'taskId', d_insert_time AS 'insertTime', s_cmd AS 'cmd', i_ems AS 'ems', i_me AS 'me', i_eq AS 'eq', i_eh AS 'eh', i_ptp AS 'ptp', i_ptp_tp AS 'ptpTp', i_ctp AS 'ctp', i_ctp_tp AS 'ctpTp', i_timeslot AS 'timeslot', i_ftp AS 'ftp', i_ftp_tp AS 'ftpTp', i_cc AS 'cc', i_epg AS 'epg', i_pg AS 'pg', i_alarm AS 'alarm', i_sn AS 'sn', i_topo_link AS 'topoLink', i_snc AS 'snc', i_snc_tp AS 'sncTp', i_route AS 'route', i_topo_node AS 'topoNode' FROM t_mt_statistics_redundance WHERE 1 = 1 ";

    /**
     * Written only by insert, since SQL_UPDATE leaves i_id out of its SET list.
     */
    private Integer id;
    private Integer taskId;
    /**
     * Stored in d_insert_time. It is a java.sql.Timestamp so it can be bound and read back through
     * JDBC without conversion.
     */
    private Timestamp insertTime;
    private String cmd;
    /**
     * All counters are Integer wrappers rather than int, so a bean can carry null for a column it
     * has no value for.
     */
    private Integer ems;
    private Integer me;
    private Integer eq;
    private Integer eh;
    private Integer ptp;
    private Integer ptpTp;
    private Integer ctp;
    private Integer ctpTp;
    private Integer timeslot;
    private Integer ftp;
    private Integer ftpTp;
    private Integer cc;
    private Integer epg;
    private Integer pg;
    private Integer alarm;
    private Integer sn;
    private Integer topoLink;
    private Integer snc;
    private Integer sncTp;
    private Integer route;
    private Integer topoNode;

	/**
	 * 根据输入bean的数据插入到数据库中
	 *
     * @param bean bean
	 * @return 影响数据库记录数
	 * @throws SQLException
	 */
    public static int insert(Connection conn, StatisticsRedundance bean)
                               throws SQLException {
        // Built in the same order as the SQL_INSERT column list: id first, then taskId, insertTime
        // and cmd, then the counters ending with topoNode. Swapping two entries would silently
        // store values in the wrong columns.
        Object[] params = { bean.getId(), bean.getTaskId(), bean.getInsertTime(), bean.getCmd(),
                bean.getEms(), bean.getMe(), bean.getEq(), bean.getEh(), bean.getPtp(),
                bean.getPtpTp(), bean.getCtp(), bean.getCtpTp(), bean.getTimeslot(),
                bean.getFtp(), bean.getFtpTp(), bean.getCc(), bean.getEpg(), bean.getPg(),
                bean.getAlarm(), bean.getSn(), bean.getTopoLink(), bean.getSnc(),
                bean.getSncTp(), bean.getRoute(), bean.getTopoNode() };
        // The count returned by DBUtils.update is passed back unchanged.
        return DBUtils.update(conn,SQL_INSERT,params);
	}

    /**
     * 根据输入的条件语句，删除符合条件的数据
     *
     * @param where SQL语句条件部分，可以AND开始
     * @return 影响数据库记录数
     * @throws SQLException
     */
    public static int delete(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		// The delete always starts from SQL_DELETE, so the statement is valid even when no
		// condition is appended.
		sql.append(SQL_DELETE);	
		// A null, empty or all-blank where adds no condition at all, leaving "DELETE ... WHERE 1 =
		// 1 ", which matches every row in the table.
		if (where != null && !"".equals(where.trim())) {
			// The test is case-insensitive and ignores leading blanks. "i_id = 7" becomes "WHERE 1
			// = 1 AND i_id = 7", while " and i_id = 7" is appended as is.
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			// The caller's text is appended untrimmed and unchanged, so it must be valid SQL for
			// this table.
			sql.append(where);
		}
		return DBUtils.update(conn,sql.toString());
	}

	/**
	 * 将输入bean中的数据更新到数据库上
	 *
     * @param bean bean
	 * @param where where
	 * @return 影响数据库记录数
	 * @throws SQLException
	 */
    public static int update(Connection conn, StatisticsRedundance bean, String where)
                               throws SQLException {
		StringBuilder sql = new StringBuilder();		
        sql.append(SQL_UPDATE);
		// The condition rule is the same as in delete. With a null or blank where, every row in
		// the table receives the bean's values.
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
        // Holds 24 values in SQL_UPDATE's SET order. getId is left out, so the bean's id has no
        // effect here and only where selects the rows.
        Object[] params = { bean.getTaskId(), bean.getInsertTime(), bean.getCmd(), bean.getEms(),
                bean.getMe(), bean.getEq(), bean.getEh(), bean.getPtp(), bean.getPtpTp(),
                bean.getCtp(), bean.getCtpTp(), bean.getTimeslot(), bean.getFtp(), bean.getFtpTp(),
                bean.getCc(), bean.getEpg(), bean.getPg(), bean.getAlarm(), bean.getSn(),
                bean.getTopoLink(), bean.getSnc(), bean.getSncTp(), bean.getRoute(), bean.getTopoNode() };
		// Returns the number of rows the update reports as affected, which is zero when the
		// condition matches nothing.
		return DBUtils.update(conn,sql.toString(), params);
	}

    /**
     * Passing null makes querySome add no condition, so every row is returned.
     */
    public static List<StatisticsRedundance> queryAll(Connection conn)
                                               throws SQLException {
		return querySome(conn,null);
	}

	/**
	 * 根据where语句，查询数据库上相应的数据，返回bean
	 *
	 * @param where where
	 * @return 根据where语句，查询数据库上相应的数据，返回one
	 * @throws SQLException
	 */
    public static StatisticsRedundance queryOne(Connection conn, String where)
                               throws SQLException {
        StatisticsRedundance bean = null;
        List<StatisticsRedundance> beans = querySome(conn,where);
		// Any match yields the first row as returned by the database. SQL_SELECT has no ORDER BY,
		// so with several matches the caller should put the ordering or a unique key in where. No
		// match yields null.
		if (beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}
		return bean;
	}

	/**
	 * 根据where语句，查询数据库上相应的数据，返回list
	 *
	 * @param where where
	 * @return 根据where语句，查询数据库上相应的数据，返回list
	 * @throws SQLException
	 */
    public static List<StatisticsRedundance> querySome(Connection conn, String where)
                               throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		// The condition rule is the same as in delete and update. For example, "task_id = 3"
		// produces "... WHERE 1 = 1 AND task_id = 3".
		if (where != null && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
        List<StatisticsRedundance> beans = null;
		try {
			// The QueryRunner is created without a DataSource, so the query runs on the caller's
			// Connection, and that Connection is left open for the caller to manage.
			QueryRunner runner = new QueryRunner();
            // BeanListHandler builds one bean per result row through the no-argument constructor
            // and the setters, matched by the aliases in SQL_SELECT.
            beans = runner.query(conn,sql.toString(),
                    new BeanListHandler<StatisticsRedundance>(StatisticsRedundance.class));
		} catch (SQLException e) {
			// The SQLException reaches the caller unchanged, so callers see the same exception the
			// query raised.
			throw e;
		}
		return beans;
	}

	/**
	 * The accessor names must stay in step with the SELECT aliases and with the params arrays in
	 * insert and update, since those lists rely on them for mapping.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getTaskId() {
		return taskId;
	}

	public void setTaskId(Integer taskId) {
		this.taskId = taskId;
	}
 
	public Timestamp getInsertTime() {
		return insertTime;
	}

    public void setInsertTime(Timestamp insertTime) {
		this.insertTime = insertTime;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public Integer getEms() {
		return ems;
	}

	public void setEms(Integer ems) {
		this.ems = ems;
	}

	public Integer getMe() {
		return me;
	}

	public void setMe(Integer me) {
		this.me = me;
	}

	public Integer getEq() {
		return eq;
	}

	public void setEq(Integer eq) {
		this.eq = eq;
	}

	public Integer getEh() {
		return eh;
	}

	public void setEh(Integer eh) {
		this.eh = eh;
	}

	public Integer getPtp() {
		return ptp;
	}

	public void setPtp(Integer ptp) {
		this.ptp = ptp;
	}

	public Integer getPtpTp() {
		return ptpTp;
	}

	public void setPtpTp(Integer ptpTp) {
		this.ptpTp = ptpTp;
	}

	public Integer getCtp() {
		return ctp;
	}

	public void setCtp(Integer ctp) {
		this.ctp = ctp;
	}

	public Integer getCtpTp() {
		return ctpTp;
	}

	public void setCtpTp(Integer ctpTp) {
		this.ctpTp = ctpTp;
	}

	public Integer getTimeslot() {
		return timeslot;
	}

	public void setTimeslot(Integer timeslot) {
		this.timeslot = timeslot;
	}

	public Integer getFtp() {
		return ftp;
	}

	public void setFtp(Integer ftp) {
		this.ftp = ftp;
	}

	public Integer getFtpTp() {
		return ftpTp;
	}

	public void setFtpTp(Integer ftpTp) {
		this.ftpTp = ftpTp;
	}

	public Integer getCc() {
		return cc;
	}

	public void setCc(Integer cc) {
		this.cc = cc;
	}

	public Integer getEpg() {
		return epg;
	}

	public void setEpg(Integer epg) {
		this.epg = epg;
	}

	public Integer getPg() {
		return pg;
	}

	public void setPg(Integer pg) {
		this.pg = pg;
	}

	public Integer getAlarm() {
		return alarm;
	}

	public void setAlarm(Integer alarm) {
		this.alarm = alarm;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public Integer getTopoLink() {
		return topoLink;
	}

	public void setTopoLink(Integer topoLink) {
		this.topoLink = topoLink;
	}

	public Integer getSnc() {
		return snc;
	}

	public void setSnc(Integer snc) {
		this.snc = snc;
	}

	public Integer getSncTp() {
		return sncTp;
	}

	public void setSncTp(Integer sncTp) {
		this.sncTp = sncTp;
	}

	public Integer getRoute() {
		return route;
	}

	public void setRoute(Integer route) {
		this.route = route;
	}

	public Integer getTopoNode() {
		return topoNode;
	}

	public void setTopoNode(Integer topoNode) {
		this.topoNode = topoNode;
	}
	
	/**
	 * Each $ColName method returns the column name for one property. A caller can build a
	 * condition such as getTaskId$ColName() + " = 3" and pass it to querySome, giving "AND task_id
	 * = 3" in the SQL.
	 */
	public static String getId$ColName() {
        return "i_id";
	}
	
	public static String getTaskId$ColName() {
        return "task_id";
	}
	
	public static String getInsertTime$ColName() {
        return "d_insert_time";
	}
	
	public static String getCmd$ColName() {
        return "s_cmd";
	}
	
	public static String getEms$ColName() {
        return "i_ems";
	}
	
	public static String getMe$ColName() {
        return "i_me";
	}
	
	public static String getEq$ColName() {
        return "i_eq";
	}
	
	public static String getEh$ColName() {
        return "i_eh";
	}
	
	public static String getPtp$ColName() {
        return "i_ptp";
	}
	
	public static String getPtpTp$ColName() {
        return "i_ptp_tp";
	}
	
	public static String getCtp$ColName() {
        return "i_ctp";
	}
	
	public static String getCtpTp$ColName() {
        return "i_ctp_tp";
	}
	
	public static String getTimeslot$ColName() {
        return "i_timeslot";
	}
	
	public static String getFtp$ColName() {
        return "i_ftp";
	}
	
	public static String getFtpTp$ColName() {
        return "i_ftp_tp";
	}
	
	public static String getCc$ColName() {
        return "i_cc";
	}
	
	public static String getEpg$ColName() {
        return "i_epg";
	}
	
	public static String getPg$ColName() {
        return "i_pg";
	}
	
	public static String getAlarm$ColName() {
        return "i_alarm";
	}
	
	public static String getSn$ColName() {
        return "i_sn";
	}
	
	public static String getTopoLink$ColName() {
        return "i_topo_link";
	}
	
	public static String getSnc$ColName() {
        return "i_snc";
	}
	
	public static String getSncTp$ColName() {
        return "i_snc_tp";
	}
	
	public static String getRoute$ColName() {
        return "i_route";
	}
	
	public static String getTopoNode$ColName() {
        return "i_topo_node";
	}
	
	/**
	 * Each $JavaName method returns the bean property name, which is also the column alias used in
	 * SQL_SELECT.
	 */
	public static String getId$JavaName() {
		return "id";
	}
	
	public static String getTaskId$JavaName() {
		return "taskId";
	}
	
	public static String getInsertTime$JavaName() {
		return "insertTime";
	}
	
	public static String getCmd$JavaName() {
		return "cmd";
	}
	
	public static String getEms$JavaName() {
		return "ems";
	}
	
	public static String getMe$JavaName() {
		return "me";
	}
	
	public static String getEq$JavaName() {
		return "eq";
	}
	
	public static String getEh$JavaName() {
		return "eh";
	}
	
	public static String getPtp$JavaName() {
		return "ptp";
	}
	
	public static String getPtpTp$JavaName() {
		return "ptpTp";
	}
	
	public static String getCtp$JavaName() {
		return "ctp";
	}
	
	public static String getCtpTp$JavaName() {
		return "ctpTp";
	}
	
	public static String getTimeslot$JavaName() {
		return "timeslot";
	}
	
	public static String getFtp$JavaName() {
		return "ftp";
	}
	
	public static String getFtpTp$JavaName() {
		return "ftpTp";
	}
	
	public static String getCc$JavaName() {
		return "cc";
	}
	
	public static String getEpg$JavaName() {
		return "epg";
	}
	
	public static String getPg$JavaName() {
		return "pg";
	}
	
	public static String getAlarm$JavaName() {
		return "alarm";
	}
	
	public static String getSn$JavaName() {
		return "sn";
	}
	
	public static String getTopoLink$JavaName() {
		return "topoLink";
	}
	
	public static String getSnc$JavaName() {
		return "snc";
	}
	
	public static String getSncTp$JavaName() {
		return "sncTp";
	}
	
	public static String getRoute$JavaName() {
		return "route";
	}
	
	public static String getTopoNode$JavaName() {
		return "topoNode";
	}
	
	/**
	 * Lists the columns in the same order as SQL_INSERT and separates them with ", ", so the text
	 * can be placed directly in a column list.
	 */
	public static String getAllColNames() {
        return "i_id, task_id, d_insert_time, s_cmd, i_ems, i_me, i_eq, i_eh, i_ptp, i_ptp_tp, i_ctp, i_ctp_tp, i_timeslot, i_ftp, i_ftp_tp, i_cc, i_epg, i_pg, i_alarm, i_sn, i_topo_link, i_snc, i_snc_tp, i_route, i_topo_node";
	}
	
	/**
	 * Lists the property names in the same order as getAllColNames, so the nth entry of one string
	 * corresponds to the nth entry of the other.
	 */
	public static String getAllJavaNames() {
        return "id, taskId, insertTime, cmd, ems, me, eq, eh, ptp, ptpTp, ctp, ctpTp, timeslot, ftp, ftpTp, cc, epg, pg, alarm, sn, topoLink, snc, sncTp, route, topoNode";
	}

	/**
	 * Returns the table that every SQL constant in this class targets.
	 */
	public static String getTableName() {
		return "t_mt_statistics_redundance";
	}
	
	public static String getClassName() {
		return "StatisticsRedundance";
	}

	/**
	 * Produces one line per field in the form "tab column/property = value", each ending in CRLF,
	 * between a "t_mt_statistics_redundance/StatisticsRedundance: {" header and a closing brace. A
	 * null field prints as "null", for example "\ti_ems/ems = null".
	 */
	public String toString() {
		StringBuilder sb  = new StringBuilder();
		sb.append(getTableName()).append("/").append(getClassName()).append(": {\r\n");
		sb.append("\t").append(getId$ColName()).append("/").append(getId$JavaName()).append(" = ").append(getId()).append("\r\n");
		sb.append("\t").append(getTaskId$ColName()).append("/").append(getTaskId$JavaName()).append(" = ").append(getTaskId()).append("\r\n");
		sb.append("\t").append(getInsertTime$ColName()).append("/").append(getInsertTime$JavaName()).append(" = ").append(getInsertTime()).append("\r\n");
		sb.append("\t").append(getCmd$ColName()).append("/").append(getCmd$JavaName()).append(" = ").append(getCmd()).append("\r\n");
		sb.append("\t").append(getEms$ColName()).append("/").append(getEms$JavaName()).append(" = ").append(getEms()).append("\r\n");
		sb.append("\t").append(getMe$ColName()).append("/").append(getMe$JavaName()).append(" = ").append(getMe()).append("\r\n");
		sb.append("\t").append(getEq$ColName()).append("/").append(getEq$JavaName()).append(" = ").append(getEq()).append("\r\n");
		sb.append("\t").append(getEh$ColName()).append("/").append(getEh$JavaName()).append(" = ").append(getEh()).append("\r\n");
		sb.append("\t").append(getPtp$ColName()).append("/").append(getPtp$JavaName()).append(" = ").append(getPtp()).append("\r\n");
		sb.append("\t").append(getPtpTp$ColName()).append("/").append(getPtpTp$JavaName()).append(" = ").append(getPtpTp()).append("\r\n");
		sb.append("\t").append(getCtp$ColName()).append("/").append(getCtp$JavaName()).append(" = ").append(getCtp()).append("\r\n");
		sb.append("\t").append(getCtpTp$ColName()).append("/").append(getCtpTp$JavaName()).append(" = ").append(getCtpTp()).append("\r\n");
		sb.append("\t").append(getTimeslot$ColName()).append("/").append(getTimeslot$JavaName()).append(" = ").append(getTimeslot()).append("\r\n");
		sb.append("\t").append(getFtp$ColName()).append("/").append(getFtp$JavaName()).append(" = ").append(getFtp()).append("\r\n");
		sb.append("\t").append(getFtpTp$ColName()).append("/").append(getFtpTp$JavaName()).append(" = ").append(getFtpTp()).append("\r\n");
		sb.append("\t").append(getCc$ColName()).append("/").append(getCc$JavaName()).append(" = ").append(getCc()).append("\r\n");
		sb.append("\t").append(getEpg$ColName()).append("/").append(getEpg$JavaName()).append(" = ").append(getEpg()).append("\r\n");
		sb.append("\t").append(getPg$ColName()).append("/").append(getPg$JavaName()).append(" = ").append(getPg()).append("\r\n");
		sb.append("\t").append(getAlarm$ColName()).append("/").append(getAlarm$JavaName()).append(" = ").append(getAlarm()).append("\r\n");
		sb.append("\t").append(getSn$ColName()).append("/").append(getSn$JavaName()).append(" = ").append(getSn()).append("\r\n");
		sb.append("\t").append(getTopoLink$ColName()).append("/").append(getTopoLink$JavaName()).append(" = ").append(getTopoLink()).append("\r\n");
		sb.append("\t").append(getSnc$ColName()).append("/").append(getSnc$JavaName()).append(" = ").append(getSnc()).append("\r\n");
		sb.append("\t").append(getSncTp$ColName()).append("/").append(getSncTp$JavaName()).append(" = ").append(getSncTp()).append("\r\n");
		sb.append("\t").append(getRoute$ColName()).append("/").append(getRoute$JavaName()).append(" = ").append(getRoute()).append("\r\n");
		sb.append("\t").append(getTopoNode$ColName()).append("/").append(getTopoNode$JavaName()).append(" = ").append(getTopoNode()).append("\r\n");
		sb.append("}\r\n");
		return sb.toString();
	}
}
