package com.solretec.zhwg.ws.collect.conf.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * 资源采集统计表(表:t_mt_statistics)数据对象.
 * 
 * 本类是为方便对表(t_mt_statistics)的操作而创建的. <p>
 */
public class Statistics {
	
	/**
	 * 保存数据语句.
	 */
	public static final String SQL_INSERT = "INSERT INTO t_mt_statistics"
			+ "(i_id, task_id, d_insert_time, s_cmd, i_ems, i_me, i_eq, i_eh, i_ptp, i_ptp_tp, i_ctp, i_ctp_tp"
			+ ", i_timeslot, i_ftp, i_ftp_tp, i_cc, i_epg, i_pg, i_sn, i_topo_link, i_snc, i_snc_tp, i_route"
			+ ", i_topo_node, i_alarm) "
			+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	
	/**
	 * 删除数据语句.
	 */
	public static final String SQL_DELETE = "DELETE FROM t_mt_statistics WHERE 1 = 1 ";
	
	/**
	 * 更新数据语句.
	 */
	public static final String SQL_UPDATE = "UPDATE t_mt_statistics "
			+ "SET task_id = ?, d_insert_time = ?, s_cmd = ?, i_ems = ?, i_me = ?, i_eq = ?, i_eh = ?"
			+ ", i_ptp = ?, i_ptp_tp = ?, i_ctp = ?, i_ctp_tp = ?, i_timeslot = ?, i_ftp = ?, i_ftp_tp = ?"
			+ ", i_cc = ?, i_epg = ?, i_pg = ?, i_sn = ?, i_topo_link = ?, i_snc = ?, i_snc_tp = ?"
			+ ", i_route = ?, i_topo_node = ?, i_alarm = ? WHERE 1 = 1 ";
	
	/**
	 * 查询数据语句.
	 */
	public static final String SQL_SELECT = "SELECT "
			+ "i_id AS 'id', task_id AS 'taskId', d_insert_time AS 'insertTime', s_cmd AS 'cmd', i_ems AS 'ems', i_me AS 'me'"
			+ ", i_eq AS 'eq', i_eh AS 'eh', i_ptp AS 'ptp', i_ptp_tp AS 'ptpTp', i_ctp AS 'ctp', i_ctp_tp AS 'ctpTp'"
			+ ", i_timeslot AS 'timeslot', i_ftp AS 'ftp', i_ftp_tp AS 'ftpTp', i_cc AS 'cc', i_epg AS 'epg', i_pg AS 'pg'"
			+ ", i_sn AS 'sn', i_topo_link AS 'topoLink', i_snc AS 'snc', i_snc_tp AS 'sncTp', i_route AS 'route'"
			+ ", i_topo_node AS 'topoNode', i_alarm AS 'alarm' "
			+ "FROM t_mt_statistics WHERE 1 = 1 ";
	
	/**
	 * ID.
	 * 
	 * 字段: i_id.
	 */
	private Integer id;  // i_id
	
	/**
	 * 任务ID.
	 * 
	 * 字段: task_id.
	 */
	private Integer taskId;  // task_id
	
	/**
	 * 采集时间(插入时间).
	 * 
	 * 字段: d_insert_time.
	 */
	private Timestamp insertTime;  // d_insert_time
	
	/**
	 * 采集任务命令.
	 * 
	 * 字段: s_cmd.
	 */
	private String cmd;  // s_cmd
	
	/**
	 * 子网网管数.
	 * 
	 * 字段: i_ems.
	 */
	private Integer ems;  // i_ems
	
	/**
	 * 网元数.
	 * 
	 * 字段: i_me.
	 */
	private Integer me;  // i_me
	
	/**
	 * 板卡索引(子架).
	 * 
	 * 字段: i_eq.
	 */
	private Integer eq;  // i_eq
	
	/**
	 * 子架(子架).
	 * 
	 * 字段: i_eh.
	 */
	private Integer eh;  // i_eh
	
	/**
	 * 端口数.
	 * 
	 * 字段: i_ptp.
	 */
	private Integer ptp;  // i_ptp
	
	/**
	 * 子端口数.
	 * 
	 * 字段: i_ptp_tp.
	 */
	private Integer ptpTp;  // i_ptp_tp
	
	/**
	 * 组端口数.
	 * 
	 * 字段: i_ctp.
	 */
	private Integer ctp;  // i_ctp
	
	/**
	 * 组子端口.
	 * 
	 * 字段: i_ctp_tp.
	 */
	private Integer ctpTp;  // i_ctp_tp
	
	/**
	 * 时隙.
	 * 
	 * 字段: i_timeslot.
	 */
	private Integer timeslot;  // i_timeslot
	
	/**
	 * 级联端口数.
	 * 
	 * 字段: i_ftp.
	 */
	private Integer ftp;  // i_ftp
	
	/**
	 * 级联虚端口数.
	 * 
	 * 字段: i_ftp_tp.
	 */
	private Integer ftpTp;  // i_ftp_tp
	
	/**
	 * L3通道数.
	 * 
	 * 字段: i_cc.
	 */
	private Integer cc;  // i_cc
	
	/**
	 * 拓扑视角L2端口数.
	 * 
	 * 字段: i_epg.
	 */
	private Integer epg;  // i_epg
	
	/**
	 * 拓扑视角L3端口数.
	 * 
	 * 字段: i_pg.
	 */
	private Integer pg;  // i_pg
	
	/**
	 * 拓扑视角子网数.
	 * 
	 * 字段: i_sn.
	 */
	private Integer sn;  // i_sn
	
	/**
	 * 拓扑链路数.
	 * 
	 * 字段: i_topo_link.
	 */
	private Integer topoLink;  // i_topo_link
	
	/**
	 * 电通道数.
	 * 
	 * 字段: i_snc.
	 */
	private Integer snc;  // i_snc
	
	/**
	 * 电虚端口数.
	 * 
	 * 字段: i_snc_tp.
	 */
	private Integer sncTp;  // i_snc_tp
	
	/**
	 * HSB路由数.
	 * 
	 * 字段: i_route.
	 */
	private Integer route;  // i_route
	
	/**
	 * 拓扑节点数.
	 * 
	 * 字段: i_topo_node.
	 */
	private Integer topoNode;  // i_topo_node
	
	/**
	 * 当前告警数.
	 * 
	 * 字段: i_alarm.
	 */
	private Integer alarm;  // i_alarm
	
	
	/**
	 * 向数据库保存数据.
	 * 
	 * @param conn java.sql.Connection对象.
	 * 
	 * @param bean {@link Statistics}对象, 表(t_mt_statistics)数据对象.
	 * 
	 * @return int 成功保存的行数.
	 * 
	 * @throws SQLException SQL异常.
	 */
	public static int insert(Connection conn, Statistics bean) throws SQLException {
		// The order must match the column list in SQL_INSERT, with 25 values for 25 placeholders.
		// Adding or moving a column means changing both in step. Null fields, the id included, are
		// bound as NULL.
		Object[] params = {bean.getId(), bean.getTaskId(), bean.getInsertTime()
			, bean.getCmd(), bean.getEms(), bean.getMe(), bean.getEq(), bean.getEh()
			, bean.getPtp(), bean.getPtpTp(), bean.getCtp(), bean.getCtpTp(), bean.getTimeslot()
			, bean.getFtp(), bean.getFtpTp(), bean.getCc(), bean.getEpg(), bean.getPg(), bean.getSn()
			, bean.getTopoLink(), bean.getSnc(), bean.getSncTp(), bean.getRoute(), bean.getTopoNode()
			, bean.getAlarm()};
		return DBUtils.update(conn, SQL_INSERT, params);
	}
	
	/**
	 * 向数据库删除数据.
	 * 
	 * @param conn java.sql.Connection对象.
	 * @param where 删除数据的WHERE条件(SQL语句的一部分).
	 * 
	 * @return int 成功删除的行数.
	 * 
	 * @throws SQLException SQL异常.
	 */
	public static int delete(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		// The "WHERE 1 = 1" at the end of the constant lets any fragment be joined with AND, so no
		// branch is needed for the first condition.
		sql.append(SQL_DELETE);
		// A null or blank fragment adds no condition, and the statement then deletes every row of
		// t_mt_statistics.
		if(where != null && !"".equals(where.trim())) {
			// A fragment whose trimmed, lower-cased text starts with "and" is appended as written.
			// Any other fragment gets "AND " in front of it. SQL_DELETE ends in "WHERE 1 = 1 ", so
			// "i_id = 5" becomes "DELETE FROM t_mt_statistics WHERE 1 = 1 AND i_id = 5". The
			// fragment itself is appended untrimmed and unescaped, so it must already be valid
			// SQL.
			if(false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		// No values are bound here, so any values in the fragment must be SQL literals, not "?"
		// placeholders.
		return DBUtils.update(conn, sql.toString());
	}
	
	/**
	 * 修改数据库数据.
	 * 
	 * @param conn java.sql.Connection对象.
	 * 
	 * @param bean {@link Statistics}对象, 表(t_mt_statistics)数据对象.
	 * 
	 * @param where 修改数据的WHERE条件(SQL语句的一部分).
	 * 
	 * @return int 成功修改的行数.
	 * 
	 * @throws SQLException SQL异常.
	 */
	public static int update(Connection conn, Statistics bean, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		// Same rule as delete. A null or blank fragment leaves only "WHERE 1 = 1", so every row
		// receives the bean's values.
		if(where != null && !"".equals(where.trim())) {
			// Fragments starting with "and" go in as written, and all others are prefixed with
			// "AND ". For example, "task_id = 3" yields "... WHERE 1 = 1 AND task_id = 3".
			if(false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		// These 24 values bind to the SET placeholders in SQL_UPDATE, in the same order, and i_id
		// is never changed by this method. No further values are bound, so the WHERE fragment must
		// carry its values as literals, not placeholders. A null getter sets its column to NULL in
		// every matched row.
		Object[] params = {bean.getTaskId(), bean.getInsertTime()
			, bean.getCmd(), bean.getEms(), bean.getMe(), bean.getEq(), bean.getEh()
			, bean.getPtp(), bean.getPtpTp(), bean.getCtp(), bean.getCtpTp(), bean.getTimeslot()
			, bean.getFtp(), bean.getFtpTp(), bean.getCc(), bean.getEpg(), bean.getPg(), bean.getSn()
			, bean.getTopoLink(), bean.getSnc(), bean.getSncTp(), bean.getRoute(), bean.getTopoNode()
			, bean.getAlarm()};
		return DBUtils.update(conn, sql.toString(), params);
	}
	
	
	/**
	 * 从数据库查询全部数据.
	 * 
	 * @param conn java.sql.Connection对象.
	 * 
	 * @return List<{@link Statistics}> 全部数据.
	 * 
	 * @throws SQLException SQL异常.
	 */
	public static List<Statistics> queryAll(Connection conn) throws SQLException {
		// A null fragment means no condition, so the whole table is loaded into one list.
		return Statistics.querySome(conn, null);
	}
	
	/**
	 * 从数据库查询一个数据.
	 * 
	 * @param conn java.sql.Connection对象.
	 * @param where 查询一个数据的WHERE条件(SQL语句的一部分).
	 * 
	 * @return {@link Statistics} 表(t_mt_statistics)数据对象.
	 * 
	 * @throws SQLException SQL异常.
	 */
	public static Statistics queryOne(Connection conn, String where) throws SQLException {
		Statistics bean = null;
		List<Statistics> beans = Statistics.querySome(conn, where);
		if(beans != null && beans.size() > 0) {
			// Only the first row is kept. Unless the fragment ends with an ORDER BY, which row
			// comes first is left to the database. Null is returned when nothing matches.
			bean = beans.get(0);
		}
		return bean;
	}
	
	/**
	 * 从数据库查询多个或所有数据.
	 * 
	 * @param conn java.sql.Connection对象.
	 * @param where 查询多个数据的WHERE条件(SQL语句的一部分).
	 * 
	 * @return List<{@link Statistics}> 多个或全部符合条件的数据.
	 * 
	 * @throws SQLException SQL异常.
	 */
	public static List<Statistics> querySome(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		// A null or blank fragment adds no condition and returns every row; queryAll relies on
		// this.
		if(where != null && !"".equals(where.trim())) {
			// Same prefix rule as delete and update: "AND " is added unless the trimmed fragment
			// already starts with "and" in any case.
			if(false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		
		List<Statistics> beans = null;
		try {
			QueryRunner runner = new QueryRunner();
			// BeanListHandler copies each column label onto the bean property of the same name,
			// which is why SQL_SELECT aliases every column to a field name. A column whose label
			// matches no property is not copied onto the bean. QueryRunner runs the query on the
			// caller's connection and does not close it.
			beans = runner.query(conn, sql.toString(), new BeanListHandler<Statistics>(Statistics.class));
		} catch(SQLException ex) {
			// The SQLException reaches the caller unchanged.
			throw ex;
		}
		return beans;
	}
	
	
	/**
	 * CONSTRUCTOR.
	 */
	public Statistics() { }
	
	
	/**
	 * 设置ID.
	 * 
	 * 字段: i_id.
	 * 
	 * @param id ID.
	 */
	public void setId(Integer id) {
		this.id = id;  // i_id
	}
	
	/**
	 * 获取ID.
	 * 
	 * 字段: i_id.
	 * 
	 * @return ID.
	 */
	public Integer getId() {
		return this.id;  // i_id
	}
	
	/**
	 * 设置任务ID.
	 * 
	 * 字段: task_id.
	 * 
	 * @param taskId 任务ID.
	 */
	public void setTaskId(Integer taskId) {
		this.taskId = taskId;  // task_id
	}
	
	/**
	 * 获取任务ID.
	 * 
	 * 字段: task_id.
	 * 
	 * @return 任务ID.
	 */
	public Integer getTaskId() {
		return this.taskId;  // task_id
	}
	
	/**
	 * 设置采集时间(插入时间).
	 * 
	 * 字段: d_insert_time.
	 * 
	 * @param insertTime 采集时间(插入时间).
	 */
	public void setInsertTime(Timestamp insertTime) {
		this.insertTime = insertTime;  // d_insert_time
	}
	
	/**
	 * 获取采集时间(插入时间).
	 * 
	 * 字段: d_insert_time.
	 * 
	 * @return 采集时间(插入时间).
	 */
	public Timestamp getInsertTime() {
		return this.insertTime;  // d_insert_time
	}
	
	/**
	 * 设置采集任务命令.
	 * 
	 * 字段: s_cmd.
	 * 
	 * @param cmd 采集任务命令.
	 */
	public void setCmd(String cmd) {
		this.cmd = cmd;  // s_cmd
	}
	
	/**
	 * 获取采集任务命令.
	 * 
	 * 字段: s_cmd.
	 * 
	 * @return 采集任务命令.
	 */
	public String getCmd() {
		return this.cmd;  // s_cmd
	}
	
	/**
	 * 设置子网网管数.
	 * 
	 * 字段: i_ems.
	 * 
	 * @param ems 子网网管数.
	 */
	public void setEms(Integer ems) {
		this.ems = ems;  // i_ems
	}
	
	/**
	 * 获取子网网管数.
	 * 
	 * 字段: i_ems.
	 * 
	 * @return 子网网管数.
	 */
	public Integer getEms() {
		return this.ems;  // i_ems
	}
	
	/**
	 * 设置网元数.
	 * 
	 * 字段: i_me.
	 * 
	 * @param me 网元数.
	 */
	public void setMe(Integer me) {
		this.me = me;  // i_me
	}
	
	/**
	 * 获取网元数.
	 * 
	 * 字段: i_me.
	 * 
	 * @return 网元数.
	 */
	public Integer getMe() {
		return this.me;  // i_me
	}
	
	/**
	 * 设置板卡索引(子架).
	 * 
	 * 字段: i_eq.
	 * 
	 * @param eq 板卡索引(子架).
	 */
	public void setEq(Integer eq) {
		this.eq = eq;  // i_eq
	}
	
	/**
	 * 获取板卡索引(子架).
	 * 
	 * 字段: i_eq.
	 * 
	 * @return 板卡索引(子架).
	 */
	public Integer getEq() {
		return this.eq;  // i_eq
	}
	
	/**
	 * 设置子架(子架).
	 * 
	 * 字段: i_eh.
	 * 
	 * @param eh 子架(子架).
	 */
	public void setEh(Integer eh) {
		this.eh = eh;  // i_eh
	}
	
	/**
	 * 获取子架(子架).
	 * 
	 * 字段: i_eh.
	 * 
	 * @return 子架(子架).
	 */
	public Integer getEh() {
		return this.eh;  // i_eh
	}
	
	/**
	 * 设置端口数.
	 * 
	 * 字段: i_ptp.
	 * 
	 * @param ptp 端口数.
	 */
	public void setPtp(Integer ptp) {
		this.ptp = ptp;  // i_ptp
	}
	
	/**
	 * 获取端口数.
	 * 
	 * 字段: i_ptp.
	 * 
	 * @return 端口数.
	 */
	public Integer getPtp() {
		return this.ptp;  // i_ptp
	}
	
	/**
	 * 设置子端口数.
	 * 
	 * 字段: i_ptp_tp.
	 * 
	 * @param ptpTp 子端口数.
	 */
	public void setPtpTp(Integer ptpTp) {
		this.ptpTp = ptpTp;  // i_ptp_tp
	}
	
	/**
	 * 获取子端口数.
	 * 
	 * 字段: i_ptp_tp.
	 * 
	 * @return 子端口数.
	 */
	public Integer getPtpTp() {
		return this.ptpTp;  // i_ptp_tp
	}
	
	/**
	 * 设置组端口数.
	 * 
	 * 字段: i_ctp.
	 * 
	 * @param ctp 组端口数.
	 */
	public void setCtp(Integer ctp) {
		this.ctp = ctp;  // i_ctp
	}
	
	/**
	 * 获取组端口数.
	 * 
	 * 字段: i_ctp.
	 * 
	 * @return 组端口数.
	 */
	public Integer getCtp() {
		return this.ctp;  // i_ctp
	}
	
	/**
	 * 设置组子端口.
	 * 
	 * 字段: i_ctp_tp.
	 * 
	 * @param ctpTp 组子端口.
	 */
	public void setCtpTp(Integer ctpTp) {
		this.ctpTp = ctpTp;  // i_ctp_tp
	}
	
	/**
	 * 获取组子端口.
	 * 
	 * 字段: i_ctp_tp.
	 * 
	 * @return 组子端口.
	 */
	public Integer getCtpTp() {
		return this.ctpTp;  // i_ctp_tp
	}
	
	/**
	 * 设置时隙.
	 * 
	 * 字段: i_timeslot.
	 * 
	 * @param timeslot 时隙.
	 */
	public void setTimeslot(Integer timeslot) {
		this.timeslot = timeslot;  // i_timeslot
	}
	
	/**
	 * 获取时隙.
	 * 
	 * 字段: i_timeslot.
	 * 
	 * @return 时隙.
	 */
	public Integer getTimeslot() {
		return this.timeslot;  // i_timeslot
	}
	
	/**
	 * 设置级联端口数.
	 * 
	 * 字段: i_ftp.
	 * 
	 * @param ftp 级联端口数.
	 */
	public void setFtp(Integer ftp) {
		this.ftp = ftp;  // i_ftp
	}
	
	/**
	 * 获取级联端口数.
	 * 
	 * 字段: i_ftp.
	 * 
	 * @return 级联端口数.
	 */
	public Integer getFtp() {
		return this.ftp;  // i_ftp
	}
	
	/**
	 * 设置级联虚端口数.
	 * 
	 * 字段: i_ftp_tp.
	 * 
	 * @param ftpTp 级联虚端口数.
	 */
	public void setFtpTp(Integer ftpTp) {
		this.ftpTp = ftpTp;  // i_ftp_tp
	}
	
	/**
	 * 获取级联虚端口数.
	 * 
	 * 字段: i_ftp_tp.
	 * 
	 * @return 级联虚端口数.
	 */
	public Integer getFtpTp() {
		return this.ftpTp;  // i_ftp_tp
	}
	
	/**
	 * 设置L3通道数.
	 * 
	 * 字段: i_cc.
	 * 
	 * @param cc L3通道数.
	 */
	public void setCc(Integer cc) {
		this.cc = cc;  // i_cc
	}
	
	/**
	 * 获取L3通道数.
	 * 
	 * 字段: i_cc.
	 * 
	 * @return L3通道数.
	 */
	public Integer getCc() {
		return this.cc;  // i_cc
	}
	
	/**
	 * 设置拓扑视角L2端口数.
	 * 
	 * 字段: i_epg.
	 * 
	 * @param epg 拓扑视角L2端口数.
	 */
	public void setEpg(Integer epg) {
		this.epg = epg;  // i_epg
	}
	
	/**
	 * 获取拓扑视角L2端口数.
	 * 
	 * 字段: i_epg.
	 * 
	 * @return 拓扑视角L2端口数.
	 */
	public Integer getEpg() {
		return this.epg;  // i_epg
	}
	
	/**
	 * 设置拓扑视角L3端口数.
	 * 
	 * 字段: i_pg.
	 * 
	 * @param pg 拓扑视角L3端口数.
	 */
	public void setPg(Integer pg) {
		this.pg = pg;  // i_pg
	}
	
	/**
	 * 获取拓扑视角L3端口数.
	 * 
	 * 字段: i_pg.
	 * 
	 * @return 拓扑视角L3端口数.
	 */
	public Integer getPg() {
		return this.pg;  // i_pg
	}
	
	/**
	 * 设置拓扑视角子网数.
	 * 
	 * 字段: i_sn.
	 * 
	 * @param sn 拓扑视角子网数.
	 */
	public void setSn(Integer sn) {
		this.sn = sn;  // i_sn
	}
	
	/**
	 * 获取拓扑视角子网数.
	 * 
	 * 字段: i_sn.
	 * 
	 * @return 拓扑视角子网数.
	 */
	public Integer getSn() {
		return this.sn;  // i_sn
	}
	
	/**
	 * 设置拓扑链路数.
	 * 
	 * 字段: i_topo_link.
	 * 
	 * @param topoLink 拓扑链路数.
	 */
	public void setTopoLink(Integer topoLink) {
		this.topoLink = topoLink;  // i_topo_link
	}
	
	/**
	 * 获取拓扑链路数.
	 * 
	 * 字段: i_topo_link.
	 * 
	 * @return 拓扑链路数.
	 */
	public Integer getTopoLink() {
		return this.topoLink;  // i_topo_link
	}
	
	/**
	 * 设置电通道数.
	 * 
	 * 字段: i_snc.
	 * 
	 * @param snc 电通道数.
	 */
	public void setSnc(Integer snc) {
		this.snc = snc;  // i_snc
	}
	
	/**
	 * 获取电通道数.
	 * 
	 * 字段: i_snc.
	 * 
	 * @return 电通道数.
	 */
	public Integer getSnc() {
		return this.snc;  // i_snc
	}
	
	/**
	 * 设置电虚端口数.
	 * 
	 * 字段: i_snc_tp.
	 * 
	 * @param sncTp 电虚端口数.
	 */
	public void setSncTp(Integer sncTp) {
		this.sncTp = sncTp;  // i_snc_tp
	}
	
	/**
	 * 获取电虚端口数.
	 * 
	 * 字段: i_snc_tp.
	 * 
	 * @return 电虚端口数.
	 */
	public Integer getSncTp() {
		return this.sncTp;  // i_snc_tp
	}
	
	/**
	 * 设置HSB路由数.
	 * 
	 * 字段: i_route.
	 * 
	 * @param route HSB路由数.
	 */
	public void setRoute(Integer route) {
		this.route = route;  // i_route
	}
	
	/**
	 * 获取HSB路由数.
	 * 
	 * 字段: i_route.
	 * 
	 * @return HSB路由数.
	 */
	public Integer getRoute() {
		return this.route;  // i_route
	}
	
	/**
	 * 设置拓扑节点数.
	 * 
	 * 字段: i_topo_node.
	 * 
	 * @param topoNode 拓扑节点数.
	 */
	public void setTopoNode(Integer topoNode) {
		this.topoNode = topoNode;  // i_topo_node
	}
	
	/**
	 * 获取拓扑节点数.
	 * 
	 * 字段: i_topo_node.
	 * 
	 * @return 拓扑节点数.
	 */
	public Integer getTopoNode() {
		return this.topoNode;  // i_topo_node
	}
	
	/**
	 * 设置当前告警数.
	 * 
	 * 字段: i_alarm.
	 * 
	 * @param alarm 当前告警数.
	 */
	public void setAlarm(Integer alarm) {
		this.alarm = alarm;  // i_alarm
	}
	
	/**
	 * 获取当前告警数.
	 * 
	 * 字段: i_alarm.
	 * 
	 * @return 当前告警数.
	 */
	public Integer getAlarm() {
		return this.alarm;  // i_alarm
	}
	
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_id)名称.
	 */
	public static String getId$ColName() {
		// These names must match the column names in the SQL constants. They can be used to build
		// WHERE fragments for delete, update and querySome without spelling column names by hand.
		return "i_id";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(task_id)名称.
	 */
	public static String getTaskId$ColName() {
		return "task_id";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(d_insert_time)名称.
	 */
	public static String getInsertTime$ColName() {
		return "d_insert_time";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(s_cmd)名称.
	 */
	public static String getCmd$ColName() {
		return "s_cmd";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_ems)名称.
	 */
	public static String getEms$ColName() {
		return "i_ems";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_me)名称.
	 */
	public static String getMe$ColName() {
		return "i_me";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_eq)名称.
	 */
	public static String getEq$ColName() {
		return "i_eq";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_eh)名称.
	 */
	public static String getEh$ColName() {
		return "i_eh";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_ptp)名称.
	 */
	public static String getPtp$ColName() {
		return "i_ptp";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_ptp_tp)名称.
	 */
	public static String getPtpTp$ColName() {
		return "i_ptp_tp";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_ctp)名称.
	 */
	public static String getCtp$ColName() {
		return "i_ctp";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_ctp_tp)名称.
	 */
	public static String getCtpTp$ColName() {
		return "i_ctp_tp";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_timeslot)名称.
	 */
	public static String getTimeslot$ColName() {
		return "i_timeslot";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_ftp)名称.
	 */
	public static String getFtp$ColName() {
		return "i_ftp";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_ftp_tp)名称.
	 */
	public static String getFtpTp$ColName() {
		return "i_ftp_tp";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_cc)名称.
	 */
	public static String getCc$ColName() {
		return "i_cc";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_epg)名称.
	 */
	public static String getEpg$ColName() {
		return "i_epg";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_pg)名称.
	 */
	public static String getPg$ColName() {
		return "i_pg";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_sn)名称.
	 */
	public static String getSn$ColName() {
		return "i_sn";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_topo_link)名称.
	 */
	public static String getTopoLink$ColName() {
		return "i_topo_link";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_snc)名称.
	 */
	public static String getSnc$ColName() {
		return "i_snc";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_snc_tp)名称.
	 */
	public static String getSncTp$ColName() {
		return "i_snc_tp";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_route)名称.
	 */
	public static String getRoute$ColName() {
		return "i_route";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_topo_node)名称.
	 */
	public static String getTopoNode$ColName() {
		return "i_topo_node";
	}
	
	/**
	 * 获取字段名称(数据库).
	 * 
	 * @return 字符串, 字段(i_alarm)名称.
	 */
	public static String getAlarm$ColName() {
		return "i_alarm";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(id)名称.
	 */
	public static String getId$JavaName() {
		// Each property name equals the alias of its column in SQL_SELECT. BeanListHandler depends
		// on that match, so renaming a field means renaming the alias too.
		return "id";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(taskId)名称.
	 */
	public static String getTaskId$JavaName() {
		return "taskId";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(insertTime)名称.
	 */
	public static String getInsertTime$JavaName() {
		return "insertTime";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(cmd)名称.
	 */
	public static String getCmd$JavaName() {
		return "cmd";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(ems)名称.
	 */
	public static String getEms$JavaName() {
		return "ems";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(me)名称.
	 */
	public static String getMe$JavaName() {
		return "me";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(eq)名称.
	 */
	public static String getEq$JavaName() {
		return "eq";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(eh)名称.
	 */
	public static String getEh$JavaName() {
		return "eh";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(ptp)名称.
	 */
	public static String getPtp$JavaName() {
		return "ptp";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(ptpTp)名称.
	 */
	public static String getPtpTp$JavaName() {
		return "ptpTp";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(ctp)名称.
	 */
	public static String getCtp$JavaName() {
		return "ctp";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(ctpTp)名称.
	 */
	public static String getCtpTp$JavaName() {
		return "ctpTp";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(timeslot)名称.
	 */
	public static String getTimeslot$JavaName() {
		return "timeslot";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(ftp)名称.
	 */
	public static String getFtp$JavaName() {
		return "ftp";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(ftpTp)名称.
	 */
	public static String getFtpTp$JavaName() {
		return "ftpTp";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(cc)名称.
	 */
	public static String getCc$JavaName() {
		return "cc";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(epg)名称.
	 */
	public static String getEpg$JavaName() {
		return "epg";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(pg)名称.
	 */
	public static String getPg$JavaName() {
		return "pg";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(sn)名称.
	 */
	public static String getSn$JavaName() {
		return "sn";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(topoLink)名称.
	 */
	public static String getTopoLink$JavaName() {
		return "topoLink";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(snc)名称.
	 */
	public static String getSnc$JavaName() {
		return "snc";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(sncTp)名称.
	 */
	public static String getSncTp$JavaName() {
		return "sncTp";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(route)名称.
	 */
	public static String getRoute$JavaName() {
		return "route";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(topoNode)名称.
	 */
	public static String getTopoNode$JavaName() {
		return "topoNode";
	}
	
	/**
	 * 获取字段名称(Java类).
	 * 
	 * @return 字符串, 字段(alarm)名称.
	 */
	public static String getAlarm$JavaName() {
		return "alarm";
	}
	
	
	/**
	 * 获取全部字段名称(数据库).
	 * 
	 * @return 字符串, 全部字段名称(,分隔).
	 */
	public static String getAllColNames() {
		// The columns are listed in the same order as in SQL_INSERT and in the params array of
		// insert.
		return "i_id, task_id, d_insert_time, s_cmd, i_ems, i_me, i_eq, i_eh, i_ptp, i_ptp_tp, i_ctp, i_ctp_tp"
				+ ", i_timeslot, i_ftp, i_ftp_tp, i_cc, i_epg, i_pg, i_sn, i_topo_link, i_snc, i_snc_tp"
				+ ", i_route, i_topo_node, i_alarm";
	}
	
	/**
	 * 获取全部字段名称(Java类).
	 * 
	 * @return 字符串, 全部字段名称(,分隔).
	 */
	public static String getAllJavaNames() {
		// Position for position, these match getAllColNames; for example, the tenth entry, ptpTp,
		// pairs with i_ptp_tp.
		return "id, taskId, insertTime, cmd, ems, me, eq, eh, ptp, ptpTp, ctp, ctpTp"
				+ ", timeslot, ftp, ftpTp, cc, epg, pg, sn, topoLink, snc, sncTp, route"
				+ ", topoNode, alarm";
	}
	
	/**
	 * 获取数据库表名.
	 * 
	 * @return 表(t_mt_statistics)名称.
	 */
	public static String getTableName() {
		// This must equal the table name written into the four SQL constants.
		return "t_mt_statistics";
	}
	
	/**
	 * 获取Java类名.
	 * 
	 * @return 类(Statistics)名称.
	 */
	public static String getClassName() {
		return "Statistics";
	}
	
	/**
	 * 逐行打印数据值(字段值).
	 */
	@Override
	public String toString() {
		// Each field goes on its own line, labelled "column/property" and ended with "\r\n". A
		// null field prints as "null", since StringBuilder.append writes that text for a null
		// reference.
		StringBuilder sb = new StringBuilder();
		sb.append("t_mt_statistics/Statistics: {\r\n");
		sb.append("\ti_id/id").append(" = ").append(this.getId()).append("\r\n");
		sb.append("\ttask_id/taskId").append(" = ").append(this.getTaskId()).append("\r\n");
		sb.append("\td_insert_time/insertTime").append(" = ").append(this.getInsertTime()).append("\r\n");
		sb.append("\ts_cmd/cmd").append(" = ").append(this.getCmd()).append("\r\n");
		sb.append("\ti_ems/ems").append(" = ").append(this.getEms()).append("\r\n");
		sb.append("\ti_me/me").append(" = ").append(this.getMe()).append("\r\n");
		sb.append("\ti_eq/eq").append(" = ").append(this.getEq()).append("\r\n");
		sb.append("\ti_eh/eh").append(" = ").append(this.getEh()).append("\r\n");
		sb.append("\ti_ptp/ptp").append(" = ").append(this.getPtp()).append("\r\n");
		sb.append("\ti_ptp_tp/ptpTp").append(" = ").append(this.getPtpTp()).append("\r\n");
		sb.append("\ti_ctp/ctp").append(" = ").append(this.getCtp()).append("\r\n");
		sb.append("\ti_ctp_tp/ctpTp").append(" = ").append(this.getCtpTp()).append("\r\n");
		sb.append("\ti_timeslot/timeslot").append(" = ").append(this.getTimeslot()).append("\r\n");
		sb.append("\ti_ftp/ftp").append(" = ").append(this.getFtp()).append("\r\n");
		sb.append("\ti_ftp_tp/ftpTp").append(" = ").append(this.getFtpTp()).append("\r\n");
		sb.append("\ti_cc/cc").append(" = ").append(this.getCc()).append("\r\n");
		sb.append("\ti_epg/epg").append(" = ").append(this.getEpg()).append("\r\n");
		sb.append("\ti_pg/pg").append(" = ").append(this.getPg()).append("\r\n");
		sb.append("\ti_sn/sn").append(" = ").append(this.getSn()).append("\r\n");
		sb.append("\ti_topo_link/topoLink").append(" = ").append(this.getTopoLink()).append("\r\n");
		sb.append("\ti_snc/snc").append(" = ").append(this.getSnc()).append("\r\n");
		sb.append("\ti_snc_tp/sncTp").append(" = ").append(this.getSncTp()).append("\r\n");
		sb.append("\ti_route/route").append(" = ").append(this.getRoute()).append("\r\n");
		sb.append("\ti_topo_node/topoNode").append(" = ").append(this.getTopoNode()).append("\r\n");
		sb.append("\ti_alarm/alarm").append(" = ").append(this.getAlarm()).append("\r\n");
		sb.append("}\r\n");
		return sb.toString();
	}
	
}
