/*
 * Maps rows of the T_MANUAL_ALARM table to a bean with one property per column, and offers static
 * helpers that run insert, delete, update and select statements over a connection the caller opens
 * and owns. Insert and update bind the bean's getters in an array whose order must match the
 * column list of the matching SQL constant. Delete, update and select take an optional raw SQL
 * fragment, which is appended after the constant's "WHERE 1 = 1", with "AND " added when the
 * fragment does not begin with it. Select results are filled in by commons-dbutils'
 * BeanListHandler, which matches each column alias to a property name.
 */
package com.solretec.zhwg.alarm.adapter.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

public class TManualAlarm {
	/**
	 * Lists all 24 columns, I_ALARM_ID included, so the caller must supply the id; the
	 * placeholders are filled by position from the array built in insert, so a column added here
	 * needs a getter at the same index there.
	 */
	public static final String SQL_INSERT = "INSERT INTO T_MANUAL_ALARM(I_ALARM_ID, S_OBJECT_ID, S_OBJECT_NAME, S_PROB_CAUSE, I_DATA_DOMAIN_ID, I_ASPECT_TYPE, S_OBJECT_FRIEND_NAME, S_EMS_NAME, D_SYSTEM_TIME, I_CONFIRM_FLAG, I_PC_ID, I_CONFIRM_ID, S_CONFIRM_SN, S_CONFIRM_CAUSE, D_CONFIRM_TIME, S_REPAIR_BILL_ID, S_MANNER_BILL_ID, D_INSERT_TIME, S_ALARM_UNIQUE, D_SYSTEM_CLEAR_TIME, I_CLEAR_TYPE, I_CLEAR_CONFIRMER_ID, S_CLEAR_CONFIRMER_SN, S_CLEAR_CAUSE) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * The always-true "1 = 1" lets every condition be appended as "AND ..." without checking
	 * whether one came before; with no fragment, the statement matches every row in the table.
	 */
	public static final String SQL_DELETE = "DELETE FROM T_MANUAL_ALARM WHERE 1 = 1 ";
	/**
	 * Sets 23 columns, every one except I_ALARM_ID, so an update rewrites each of them from the
	 * bean, nulls included; which rows change depends only on the appended fragment, and with none
	 * every row is updated.
	 */
	public static final String SQL_UPDATE = "UPDATE T_MANUAL_ALARM SET S_OBJECT_ID = ?, S_OBJECT_NAME = ?, S_PROB_CAUSE = ?, I_DATA_DOMAIN_ID = ?, I_ASPECT_TYPE = ?, S_OBJECT_FRIEND_NAME = ?, S_EMS_NAME = ?, D_SYSTEM_TIME = ?, I_CONFIRM_FLAG = ?, I_PC_ID = ?, I_CONFIRM_ID = ?, S_CONFIRM_SN = ?, S_CONFIRM_CAUSE = ?, D_CONFIRM_TIME = ?, S_REPAIR_BILL_ID = ?, S_MANNER_BILL_ID = ?, D_INSERT_TIME = ?, S_ALARM_UNIQUE = ?, D_SYSTEM_CLEAR_TIME = ?, I_CLEAR_TYPE = ?, I_CLEAR_CONFIRMER_ID = ?, S_CLEAR_CONFIRMER_SN = ?, S_CLEAR_CAUSE = ? WHERE 1 = 1 ";
	/**
	 * Each alias equals a bean property name, which is how BeanListHandler knows which setter
	 * receives which column; renaming a field without changing its alias leaves that property
	 * unset on every queried bean.
	 */
	public static final String SQL_SELECT = "SELECT I_ALARM_ID AS 'alarmId', S_OBJECT_ID AS 'objectId', S_OBJECT_NAME AS 'objectName', S_PROB_CAUSE AS 'probCause', I_DATA_DOMAIN_ID AS 'dataDomainId', I_ASPECT_TYPE AS 'aspectType', S_OBJECT_FRIEND_NAME AS 'objectFriendName', S_EMS_NAME AS 'emsName', D_SYSTEM_TIME AS 'systemTime', I_CONFIRM_FLAG AS 'confirmFlag', I_PC_ID AS 'pcId', I_CONFIRM_ID AS 'confirmId', S_CONFIRM_SN AS 'confirmSn', S_CONFIRM_CAUSE AS 'confirmCause', D_CONFIRM_TIME AS 'confirmTime', S_REPAIR_BILL_ID AS 'repairBillId', S_MANNER_BILL_ID AS 'mannerBillId', D_INSERT_TIME AS 'insertTime', S_ALARM_UNIQUE AS 'alarmUnique', D_SYSTEM_CLEAR_TIME AS 'systemClearTime', I_CLEAR_TYPE AS 'clearType', I_CLEAR_CONFIRMER_ID AS 'clearConfirmerId', S_CLEAR_CONFIRMER_SN AS 'clearConfirmerSn', S_CLEAR_CAUSE AS 'clearCause' FROM T_MANUAL_ALARM WHERE 1 = 1 ";
	
	//<整型,75>告警ID,alarm_id,alarmId,I_ALARM_ID
	private Long alarmId;

	//<字符串>告警对象，单板对应于Host，监控点对应于Tp，私有连接（PE端口）Linkendpoint，私有连接（T口）对应于Termpoint，共享连接（PE端口）对应于VlanLinkendpoint，共享连接（T口）对应于Termpoint，告警相关的物理链路/逻辑链路,object_id,objectId,S_OBJECT_ID
	private String objectId;

	//<字符串>告警对象名称,object_name,objectName,S_OBJECT_NAME
	private String objectName;

	//<字符串>告警原因,prob_cause,probCause,S_PROB_CAUSE
	private String probCause;

	//<整型,75>数据域ID,data_domain_id,dataDomainId,I_DATA_DOMAIN_ID
	private Long dataDomainId;

	//<整型,75>告警类型,aspect_type,aspectType,I_ASPECT_TYPE
	private Long aspectType;

	//<字符串>告警对象友好名称,object_friend_name,objectFriendName,S_OBJECT_FRIEND_NAME
	private String objectFriendName;

	//<字符串>EMS网元名称,ems_name,emsName,S_EMS_NAME
	private String emsName;

	//<日期>告警发生时间,system_time,systemTime,D_SYSTEM_TIME
	private Date systemTime;

	//<整型,75>告警确认状态 0:正常 1:已确认 2:解确待审批 3:解确拒绝,confirm_flag,confirmFlag,I_CONFIRM_FLAG
	private Long confirmFlag;

	//<整型,75>告警适配器配置ID（系统ID）,pc_id,pcId,I_PC_ID
	private Long pcId;

	//<整型,75>告警确认人ID,confirm_id,confirmId,I_CONFIRM_ID
	private Long confirmId;

	//<字符串>告警确认人SN,confirm_sn,confirmSn,S_CONFIRM_SN
	private String confirmSn;

	//<字符串>告警人工确认告警原因/清除告警原因,confirm_cause,confirmCause,S_CONFIRM_CAUSE
	private String confirmCause;

	//<日期>告警确认时间,confirm_time,confirmTime,D_CONFIRM_TIME
	private Date confirmTime;

	//<字符串>告警修复单编号,repair_bill_id,repairBillId,S_REPAIR_BILL_ID
	private String repairBillId;

	//<字符串>告警工单流水号,manner_bill_id,mannerBillId,S_MANNER_BILL_ID
	private String mannerBillId;

	//<日期>告警入库时间,insert_time,insertTime,D_INSERT_TIME
	private Date insertTime;

	//<字符串>告警唯一性标识(由厂商和告警流水号组成),alarm_unique,alarmUnique,S_ALARM_UNIQUE
	private String alarmUnique;

	//<日期>清除时间,system_clear_time,systemClearTime,D_SYSTEM_CLEAR_TIME
	private Date systemClearTime;

	//<整型,75>告警清除类型:表示是系统清除还是人工清除，1:系统清除 2:人工清除,clear_type,clearType,I_CLEAR_TYPE
	private Long clearType;

	//<整型,75>告警清除人ID,clear_confirmer_id,clearConfirmerId,I_CLEAR_CONFIRMER_ID
	private Long clearConfirmerId;

	//<字符串>告警清除人SN,clear_confirmer_sn,clearConfirmerSn,S_CLEAR_CONFIRMER_SN
	private String clearConfirmerSn;

	//<字符串>告警清除原因,clear_cause,clearCause,S_CLEAR_CAUSE
	private String clearCause;

	/**
	 * BeanListHandler creates each result bean through this no-argument constructor before calling
	 * setters, so it must remain public.
	 */
	public TManualAlarm() {
		super();
	}

	/**
	 * Returns whatever DBUtils.update reports for the single-row insert, and lets any SQLException
	 * reach the caller.
	 */
	public static int insert(Connection conn, TManualAlarm bean) throws SQLException {
		// Index 0 is the id and index 23 the clear cause, in the exact order of SQL_INSERT's
		// column list; a swapped pair of same-typed getters would silently store values in the
		// wrong columns.
		Object[] params = new Object[] {
			bean.getAlarmId(),
			bean.getObjectId(),
			bean.getObjectName(),
			bean.getProbCause(),
			bean.getDataDomainId(),
			bean.getAspectType(),
			bean.getObjectFriendName(),
			bean.getEmsName(),
			bean.getSystemTime(),
			bean.getConfirmFlag(),
			bean.getPcId(),
			bean.getConfirmId(),
			bean.getConfirmSn(),
			bean.getConfirmCause(),
			bean.getConfirmTime(),
			bean.getRepairBillId(),
			bean.getMannerBillId(),
			bean.getInsertTime(),
			bean.getAlarmUnique(),
			bean.getSystemClearTime(),
			bean.getClearType(),
			bean.getClearConfirmerId(),
			bean.getClearConfirmerSn(),
			bean.getClearCause()
		};
		return DBUtils.update(conn, SQL_INSERT, params);
	}

	/**
	 * Removes the rows matched by the fragment; a null, empty or blank fragment adds no condition,
	 * so every row is deleted.
	 */
	public static int delete(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);
		// Example: "I_PC_ID = 3" becomes "DELETE FROM T_MANUAL_ALARM WHERE 1 = 1 AND I_PC_ID = 3",
		// while " and I_PC_ID = 3" is appended unchanged because it already starts with "and"
		// after trimming and lowercasing.
		if (where != null && false == "".equals(where.trim())) {
			// The check is case-insensitive and ignores leading spaces, so "AND", "And" and "and"
			// all skip the added keyword.
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			// The fragment is appended as text rather than bound as a parameter, so the caller
			// must quote and escape any string values inside it.
			sql.append(where);
		}
		// No parameter array is passed here, so the fragment must hold its values as literals.
		return DBUtils.update(conn, sql.toString());
	}

	/**
	 * Writes all 23 non-id columns from the bean into each row matched by the fragment; a blank
	 * fragment rewrites every row with the same values.
	 */
	public static int update(Connection conn, TManualAlarm bean, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		// Follows the same fragment rules as delete: null or blank adds nothing, and "AND " is
		// added unless the trimmed fragment already starts with "and".
		if (where != null && false == "".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		// Holds exactly 23 values for the 23 SET placeholders; because the fragment comes after
		// them and no more values are passed, the fragment must not contain "?" placeholders of
		// its own.
		Object[] params = new Object[] {
			bean.getObjectId(),
			bean.getObjectName(),
			bean.getProbCause(),
			bean.getDataDomainId(),
			bean.getAspectType(),
			bean.getObjectFriendName(),
			bean.getEmsName(),
			bean.getSystemTime(),
			bean.getConfirmFlag(),
			bean.getPcId(),
			bean.getConfirmId(),
			bean.getConfirmSn(),
			bean.getConfirmCause(),
			bean.getConfirmTime(),
			bean.getRepairBillId(),
			bean.getMannerBillId(),
			bean.getInsertTime(),
			bean.getAlarmUnique(),
			bean.getSystemClearTime(),
			bean.getClearType(),
			bean.getClearConfirmerId(),
			bean.getClearConfirmerSn(),
			bean.getClearCause()
		};
		return DBUtils.update(conn, sql.toString(), params);
	}

	/**
	 * Passing null means no condition is appended, so every row in the table is loaded.
	 */
	public static List<TManualAlarm> queryAll(Connection conn) throws SQLException {
		return querySome(conn, null);
	}

	/**
	 * Returns the first bean of the result, or null when nothing matches; which row comes first is
	 * left to the database unless the fragment ends with an ORDER BY clause.
	 */
	public static TManualAlarm queryOne(Connection conn, String where) throws SQLException {
		TManualAlarm bean = null;
		List<TManualAlarm> beans = querySome(conn, where);
		// The null check covers the case where querySome returns null.
		if (beans != null && beans.size() > 0) {
			bean = beans.get(0);
		}
		return bean;
	}

	/**
	 * Builds the SELECT with the same fragment rules as delete and update and returns one bean per
	 * matched row, in the order the database returns them.
	 */
	public static List<TManualAlarm> querySome(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		if (where != null && false == "".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		List<TManualAlarm> beans = null;
		try {
			// The runner is created without a DataSource, so it runs on the given connection and
			// leaves it open for the caller to close.
			QueryRunner runner = new QueryRunner();
			// BeanListHandler is used raw, so its result is cast to the bean list type.
			beans = (List) runner.query(conn, sql.toString(), new BeanListHandler(TManualAlarm.class));
		} catch (SQLException e) {
			throw e;
		}
		return beans;
	}

	/**
	 * The getters and setters below are the property names that BeanListHandler matches to the
	 * select aliases, so a renamed accessor stops that column from being filled.
	 */
	public Long getAlarmId() {
		return this.alarmId;
	}

	public void setAlarmId(Long alarmId) {
		this.alarmId = alarmId;
	}

	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectName() {
		return this.objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getProbCause() {
		return this.probCause;
	}

	public void setProbCause(String probCause) {
		this.probCause = probCause;
	}

	public Long getDataDomainId() {
		return this.dataDomainId;
	}

	public void setDataDomainId(Long dataDomainId) {
		this.dataDomainId = dataDomainId;
	}

	public Long getAspectType() {
		return this.aspectType;
	}

	public void setAspectType(Long aspectType) {
		this.aspectType = aspectType;
	}

	public String getObjectFriendName() {
		return this.objectFriendName;
	}

	public void setObjectFriendName(String objectFriendName) {
		this.objectFriendName = objectFriendName;
	}

	public String getEmsName() {
		return this.emsName;
	}

	public void setEmsName(String emsName) {
		this.emsName = emsName;
	}

	public Date getSystemTime() {
		return this.systemTime;
	}

	public void setSystemTime(Date systemTime) {
		this.systemTime = systemTime;
	}

	public Long getConfirmFlag() {
		return this.confirmFlag;
	}

	public void setConfirmFlag(Long confirmFlag) {
		this.confirmFlag = confirmFlag;
	}

	public Long getPcId() {
		return this.pcId;
	}

	public void setPcId(Long pcId) {
		this.pcId = pcId;
	}

	public Long getConfirmId() {
		return this.confirmId;
	}

	public void setConfirmId(Long confirmId) {
		this.confirmId = confirmId;
	}

	public String getConfirmSn() {
		return this.confirmSn;
	}

	public void setConfirmSn(String confirmSn) {
		this.confirmSn = confirmSn;
	}

	public String getConfirmCause() {
		return this.confirmCause;
	}

	public void setConfirmCause(String confirmCause) {
		this.confirmCause = confirmCause;
	}

	public Date getConfirmTime() {
		return this.confirmTime;
	}

	public void setConfirmTime(Date confirmTime) {
		this.confirmTime = confirmTime;
	}

	public String getRepairBillId() {
		return this.repairBillId;
	}

	public void setRepairBillId(String repairBillId) {
		this.repairBillId = repairBillId;
	}

	public String getMannerBillId() {
		return this.mannerBillId;
	}

	public void setMannerBillId(String mannerBillId) {
		this.mannerBillId = mannerBillId;
	}

	public Date getInsertTime() {
		return this.insertTime;
	}

	public void setInsertTime(Date insertTime) {
		this.insertTime = insertTime;
	}

	public String getAlarmUnique() {
		return this.alarmUnique;
	}

	public void setAlarmUnique(String alarmUnique) {
		this.alarmUnique = alarmUnique;
	}

	public Date getSystemClearTime() {
		return this.systemClearTime;
	}

	public void setSystemClearTime(Date systemClearTime) {
		this.systemClearTime = systemClearTime;
	}

	public Long getClearType() {
		return this.clearType;
	}

	public void setClearType(Long clearType) {
		this.clearType = clearType;
	}

	public Long getClearConfirmerId() {
		return this.clearConfirmerId;
	}

	public void setClearConfirmerId(Long clearConfirmerId) {
		this.clearConfirmerId = clearConfirmerId;
	}

	public String getClearConfirmerSn() {
		return this.clearConfirmerSn;
	}

	public void setClearConfirmerSn(String clearConfirmerSn) {
		this.clearConfirmerSn = clearConfirmerSn;
	}

	public String getClearCause() {
		return this.clearCause;
	}

	public void setClearCause(String clearCause) {
		this.clearCause = clearCause;
	}

	/**
	 * The $CN methods return the database column names, so callers can build fragments without
	 * hard-coding them; for example getPcId$CN() + " = 3" gives "I_PC_ID = 3" for querySome or
	 * delete.
	 */
	public static String getAlarmId$CN() {
		return "I_ALARM_ID";
	}

	public static String getObjectId$CN() {
		return "S_OBJECT_ID";
	}

	public static String getObjectName$CN() {
		return "S_OBJECT_NAME";
	}

	public static String getProbCause$CN() {
		return "S_PROB_CAUSE";
	}

	public static String getDataDomainId$CN() {
		return "I_DATA_DOMAIN_ID";
	}

	public static String getAspectType$CN() {
		return "I_ASPECT_TYPE";
	}

	public static String getObjectFriendName$CN() {
		return "S_OBJECT_FRIEND_NAME";
	}

	public static String getEmsName$CN() {
		return "S_EMS_NAME";
	}

	public static String getSystemTime$CN() {
		return "D_SYSTEM_TIME";
	}

	public static String getConfirmFlag$CN() {
		return "I_CONFIRM_FLAG";
	}

	public static String getPcId$CN() {
		return "I_PC_ID";
	}

	public static String getConfirmId$CN() {
		return "I_CONFIRM_ID";
	}

	public static String getConfirmSn$CN() {
		return "S_CONFIRM_SN";
	}

	public static String getConfirmCause$CN() {
		return "S_CONFIRM_CAUSE";
	}

	public static String getConfirmTime$CN() {
		return "D_CONFIRM_TIME";
	}

	public static String getRepairBillId$CN() {
		return "S_REPAIR_BILL_ID";
	}

	public static String getMannerBillId$CN() {
		return "S_MANNER_BILL_ID";
	}

	public static String getInsertTime$CN() {
		return "D_INSERT_TIME";
	}

	public static String getAlarmUnique$CN() {
		return "S_ALARM_UNIQUE";
	}

	public static String getSystemClearTime$CN() {
		return "D_SYSTEM_CLEAR_TIME";
	}

	public static String getClearType$CN() {
		return "I_CLEAR_TYPE";
	}

	public static String getClearConfirmerId$CN() {
		return "I_CLEAR_CONFIRMER_ID";
	}

	public static String getClearConfirmerSn$CN() {
		return "S_CLEAR_CONFIRMER_SN";
	}

	public static String getClearCause$CN() {
		return "S_CLEAR_CAUSE";
	}

	/**
	 * The $JN methods return the Java property names, which are the same strings used as column
	 * aliases in SQL_SELECT.
	 */
	public static String getAlarmId$JN() {
		return "alarmId";
	}

	public static String getObjectId$JN() {
		return "objectId";
	}

	public static String getObjectName$JN() {
		return "objectName";
	}

	public static String getProbCause$JN() {
		return "probCause";
	}

	public static String getDataDomainId$JN() {
		return "dataDomainId";
	}

	public static String getAspectType$JN() {
		return "aspectType";
	}

	public static String getObjectFriendName$JN() {
		return "objectFriendName";
	}

	public static String getEmsName$JN() {
		return "emsName";
	}

	public static String getSystemTime$JN() {
		return "systemTime";
	}

	public static String getConfirmFlag$JN() {
		return "confirmFlag";
	}

	public static String getPcId$JN() {
		return "pcId";
	}

	public static String getConfirmId$JN() {
		return "confirmId";
	}

	public static String getConfirmSn$JN() {
		return "confirmSn";
	}

	public static String getConfirmCause$JN() {
		return "confirmCause";
	}

	public static String getConfirmTime$JN() {
		return "confirmTime";
	}

	public static String getRepairBillId$JN() {
		return "repairBillId";
	}

	public static String getMannerBillId$JN() {
		return "mannerBillId";
	}

	public static String getInsertTime$JN() {
		return "insertTime";
	}

	public static String getAlarmUnique$JN() {
		return "alarmUnique";
	}

	public static String getSystemClearTime$JN() {
		return "systemClearTime";
	}

	public static String getClearType$JN() {
		return "clearType";
	}

	public static String getClearConfirmerId$JN() {
		return "clearConfirmerId";
	}

	public static String getClearConfirmerSn$JN() {
		return "clearConfirmerSn";
	}

	public static String getClearCause$JN() {
		return "clearCause";
	}

	/**
	 * Lists the columns in the same order as SQL_INSERT and getAllJavaNames, so the two strings
	 * line up position by position.
	 */
	public static String getAllColNames() {
		return "I_ALARM_ID, S_OBJECT_ID, S_OBJECT_NAME, S_PROB_CAUSE, I_DATA_DOMAIN_ID, I_ASPECT_TYPE, S_OBJECT_FRIEND_NAME, S_EMS_NAME, D_SYSTEM_TIME, I_CONFIRM_FLAG, I_PC_ID, I_CONFIRM_ID, S_CONFIRM_SN, S_CONFIRM_CAUSE, D_CONFIRM_TIME, S_REPAIR_BILL_ID, S_MANNER_BILL_ID, D_INSERT_TIME, S_ALARM_UNIQUE, D_SYSTEM_CLEAR_TIME, I_CLEAR_TYPE, I_CLEAR_CONFIRMER_ID, S_CLEAR_CONFIRMER_SN, S_CLEAR_CAUSE";
	}

	/**
	 * Position n in this list names the property that holds column n of getAllColNames.
	 */
	public static String getAllJavaNames() {
		return "alarmId, objectId, objectName, probCause, dataDomainId, aspectType, objectFriendName, emsName, systemTime, confirmFlag, pcId, confirmId, confirmSn, confirmCause, confirmTime, repairBillId, mannerBillId, insertTime, alarmUnique, systemClearTime, clearType, clearConfirmerId, clearConfirmerSn, clearCause";
	}

	/**
	 * Returns the same table name that is hard-coded in every SQL constant above.
	 */
	public static String getTableName() {
		return "T_MANUAL_ALARM";
	}
	
	public static String getClassName() {
		return "TManualAlarm";
	}

	/**
	 * Writes one "COLUMN/property = value" line per column, each ended by "\r\n"; a null field
	 * prints as the text "null", and dates print in Date's default toString form.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("T_MANUAL_ALARM/TManualAlarm: {\r\n");
		sb.append("\tI_ALARM_ID/alarmId").append(" = ").append(this.getAlarmId()).append("\r\n");
		sb.append("\tS_OBJECT_ID/objectId").append(" = ").append(this.getObjectId()).append("\r\n");
		sb.append("\tS_OBJECT_NAME/objectName").append(" = ").append(this.getObjectName()).append("\r\n");
		sb.append("\tS_PROB_CAUSE/probCause").append(" = ").append(this.getProbCause()).append("\r\n");
		sb.append("\tI_DATA_DOMAIN_ID/dataDomainId").append(" = ").append(this.getDataDomainId()).append("\r\n");
		sb.append("\tI_ASPECT_TYPE/aspectType").append(" = ").append(this.getAspectType()).append("\r\n");
		sb.append("\tS_OBJECT_FRIEND_NAME/objectFriendName").append(" = ").append(this.getObjectFriendName()).append("\r\n");
		sb.append("\tS_EMS_NAME/emsName").append(" = ").append(this.getEmsName()).append("\r\n");
		sb.append("\tD_SYSTEM_TIME/systemTime").append(" = ").append(this.getSystemTime()).append("\r\n");
		sb.append("\tI_CONFIRM_FLAG/confirmFlag").append(" = ").append(this.getConfirmFlag()).append("\r\n");
		sb.append("\tI_PC_ID/pcId").append(" = ").append(this.getPcId()).append("\r\n");
		sb.append("\tI_CONFIRM_ID/confirmId").append(" = ").append(this.getConfirmId()).append("\r\n");
		sb.append("\tS_CONFIRM_SN/confirmSn").append(" = ").append(this.getConfirmSn()).append("\r\n");
		sb.append("\tS_CONFIRM_CAUSE/confirmCause").append(" = ").append(this.getConfirmCause()).append("\r\n");
		sb.append("\tD_CONFIRM_TIME/confirmTime").append(" = ").append(this.getConfirmTime()).append("\r\n");
		sb.append("\tS_REPAIR_BILL_ID/repairBillId").append(" = ").append(this.getRepairBillId()).append("\r\n");
		sb.append("\tS_MANNER_BILL_ID/mannerBillId").append(" = ").append(this.getMannerBillId()).append("\r\n");
		sb.append("\tD_INSERT_TIME/insertTime").append(" = ").append(this.getInsertTime()).append("\r\n");
		sb.append("\tS_ALARM_UNIQUE/alarmUnique").append(" = ").append(this.getAlarmUnique()).append("\r\n");
		sb.append("\tD_SYSTEM_CLEAR_TIME/systemClearTime").append(" = ").append(this.getSystemClearTime()).append("\r\n");
		sb.append("\tI_CLEAR_TYPE/clearType").append(" = ").append(this.getClearType()).append("\r\n");
		sb.append("\tI_CLEAR_CONFIRMER_ID/clearConfirmerId").append(" = ").append(this.getClearConfirmerId()).append("\r\n");
		sb.append("\tS_CLEAR_CONFIRMER_SN/clearConfirmerSn").append(" = ").append(this.getClearConfirmerSn()).append("\r\n");
		sb.append("\tS_CLEAR_CAUSE/clearCause").append(" = ").append(this.getClearCause()).append("\r\n");
		sb.append("}\r\n");
		return sb.toString();
	}

}
