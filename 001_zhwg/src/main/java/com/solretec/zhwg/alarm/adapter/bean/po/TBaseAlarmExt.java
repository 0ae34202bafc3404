/*
 * Maps rows of table T_BASE_ALARM_EXT to and from a bean of boxed Long, String and Date
 * properties, and runs insert, update, delete and select statements on a JDBC Connection the
 * caller passes in. Writes go through DB.update with fixed SQL text and a parameter array built
 * from the getters in column order. Reads go through a commons-dbutils QueryRunner whose
 * BeanListHandler fills new instances through the setters, matched by the aliases in SQL_SELECT.
 * delete, update and querySome each append a raw where fragment after an always-true 1 = 1
 * condition, and queryAll and queryOne both delegate to querySome. The static $CN and $JN helpers,
 * the name lists and toString give the same column-to-property pairing as plain text, and no
 * method here opens or closes a connection.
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
 * 本类用于 t_base_alarm_ext表的数据库操作<br>
 */

public class TBaseAlarmExt {

	/**
	 * Each ? is bound by position from the array built in insert, so this column list and that
	 * array must stay in the same order. A new column needs a name here, a matching ? in VALUES
	 * and a getter at the same index in the array, plus entries in SQL_UPDATE and SQL_SELECT.
	 * I_ALARM_ID is written from alarmId like any other column, null included, and nothing in this
	 * class generates it.
	 */
	public static final String SQL_INSERT = "INSERT INTO T_BASE_ALARM_EXT(I_ALARM_ID, D_NE_ALARM_TIME, I_A_CLIENT_ID, S_A_CLIENT_SN, S_A_CLIENT_NAME, I_A_CLIENT_LEVEL, I_Z_CLIENT_ID, S_Z_CLIENT_SN, S_Z_CLIENT_NAME, I_Z_CLIENT_LEVEL, S_COLLECTOR_NAME, I_ROOM_ID, S_ROOM_NAME, I_REGION_ID, S_REGION_NAME, I_BUILDING_ID, S_BUILDING_NAME, S_DETAIL_CAUSE, S_REMARK, S_CLIENT_SN, I_CIRCUIT_LEVEL, I_CIRCUIT_BANDWIDTH_ID, S_SERVICE_NUMBER, S_TIME_SLOT, S_VD_OBJECT_NAME, I_OBJECT_BAND_WIDTH_ID, S_NE_ID, S_NE_NAME, S_VD_NE_NAME, S_EMS_ID, S_EMS_NAME, I_INIT_ALARM_LEVEL, I_CIRCUIT_ALARM_LEVEL, I_CLIENT_ALARM_LEVEL, I_PROB_CAUSE_ID, I_CONFIRMER_ID, S_CONFIRM_SN, S_CONFIRM_CAUSE, D_CONFIRM_TIME, S_VD_ALARM_ID, I_PC_ID, I_ASPECT_MANAG_TYPE, I_ASPECT_MANAG_SUB_TYPE, S_SYSTEM_ID, S_SYSTEM_NAME, I_CLEAR_CONFIRMER_ID, S_CLEAR_CONFIRMER_SN, S_CLEAR_CAUSE, S_ALARM_UNIQUE, S_ADD_TEXT, S_REPAIR_ACTIONS, I_DATA_DOMAIN_ID, I_CIRCUIT_STATUS, I_BUSI_TYPE, S_LONG_SERVICE_NO, I_SLA_ID, S_SLA_NAME, S_SUB_NET_ID, S_SUB_NET_NAME, I_PARENT_CLIENT_ID, S_PARENT_CLIENT_SN, S_PARENT_CLIENT_NAME, I_PARENT_CLIENT_LEVEL, I_VPN_ID, S_VPN_NAME, S_TOPOLOGY_CONN_ID, S_BOARD_CARD_ID, I_CHECK_STATUS, D_WORK_START_TIME, D_WORK_END_TIME, S_NE_TYPE, I_AD_USER_NUM, I_FIXED_PHONE_NUM, I_GOVERNMENT_NUM, I_DSLM_USER_NUM, S_VD_ALARM_CAUSE, S_CT_ALARM_CAUSE, S_HIGH_FAULT_CODE, S_BUSINESS_NAME, S_Z_OBJECT_ID, S_Z_OBJECT_FRIEND_NAME, I_BUSINESS_ID, S_LINE_ID, S_LINE_NAME, I_VOLTAGE_VALUES, S_BUSINESS_CODE, I_PLAN_MAINTAIN_STATE, S_SPECIAL_CODE_A, S_SPECIAL_CODE_Z, I_WAVE_NUM, I_SERVICES_LAYER, S_NE_CATEGORY) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * The always-true condition gives every caller fragment a fixed place to attach with AND, and
	 * the trailing space keeps the appended "AND " from running into the 1. With no fragment the
	 * statement matches every row of the table.
	 */
	public static final String SQL_DELETE = "DELETE FROM T_BASE_ALARM_EXT WHERE 1 = 1 ";
	/**
	 * The SET list covers every column except I_ALARM_ID, so each matched row has all other
	 * columns replaced by the bean's current values, nulls included. To change a single column, a
	 * caller has to load the row (for example with queryOne), change that property and write the
	 * whole bean back. The trailing space after 1 = 1 serves the same joining purpose as in
	 * SQL_DELETE.
	 */
	public static final String SQL_UPDATE = "UPDATE T_BASE_ALARM_EXT SET D_NE_ALARM_TIME = ?, I_A_CLIENT_ID = ?, S_A_CLIENT_SN = ?, S_A_CLIENT_NAME = ?, I_A_CLIENT_LEVEL = ?, I_Z_CLIENT_ID = ?, S_Z_CLIENT_SN = ?, S_Z_CLIENT_NAME = ?, I_Z_CLIENT_LEVEL = ?, S_COLLECTOR_NAME = ?, I_ROOM_ID = ?, S_ROOM_NAME = ?, I_REGION_ID = ?, S_REGION_NAME = ?, I_BUILDING_ID = ?, S_BUILDING_NAME = ?, S_DETAIL_CAUSE = ?, S_REMARK = ?, S_CLIENT_SN = ?, I_CIRCUIT_LEVEL = ?, I_CIRCUIT_BANDWIDTH_ID = ?, S_SERVICE_NUMBER = ?, S_TIME_SLOT = ?, S_VD_OBJECT_NAME = ?, I_OBJECT_BAND_WIDTH_ID = ?, S_NE_ID = ?, S_NE_NAME = ?, S_VD_NE_NAME = ?, S_EMS_ID = ?, S_EMS_NAME = ?, I_INIT_ALARM_LEVEL = ?, I_CIRCUIT_ALARM_LEVEL = ?, I_CLIENT_ALARM_LEVEL = ?, I_PROB_CAUSE_ID = ?, I_CONFIRMER_ID = ?, S_CONFIRM_SN = ?, S_CONFIRM_CAUSE = ?, D_CONFIRM_TIME = ?, S_VD_ALARM_ID = ?, I_PC_ID = ?, I_ASPECT_MANAG_TYPE = ?, I_ASPECT_MANAG_SUB_TYPE = ?, S_SYSTEM_ID = ?, S_SYSTEM_NAME = ?, I_CLEAR_CONFIRMER_ID = ?, S_CLEAR_CONFIRMER_SN = ?, S_CLEAR_CAUSE = ?, S_ALARM_UNIQUE = ?, S_ADD_TEXT = ?, S_REPAIR_ACTIONS = ?, I_DATA_DOMAIN_ID = ?, I_CIRCUIT_STATUS = ?, I_BUSI_TYPE = ?, S_LONG_SERVICE_NO = ?, I_SLA_ID = ?, S_SLA_NAME = ?, S_SUB_NET_ID = ?, S_SUB_NET_NAME = ?, I_PARENT_CLIENT_ID = ?, S_PARENT_CLIENT_SN = ?, S_PARENT_CLIENT_NAME = ?, I_PARENT_CLIENT_LEVEL = ?, I_VPN_ID = ?, S_VPN_NAME = ?, S_TOPOLOGY_CONN_ID = ?, S_BOARD_CARD_ID = ?, I_CHECK_STATUS = ?, D_WORK_START_TIME = ?, D_WORK_END_TIME = ?, S_NE_TYPE = ?, I_AD_USER_NUM = ?, I_FIXED_PHONE_NUM = ?, I_GOVERNMENT_NUM = ?, I_DSLM_USER_NUM = ?, S_VD_ALARM_CAUSE = ?, S_CT_ALARM_CAUSE = ?, S_HIGH_FAULT_CODE = ?, S_BUSINESS_NAME = ?, S_Z_OBJECT_ID = ?, S_Z_OBJECT_FRIEND_NAME = ?, I_BUSINESS_ID = ?, S_LINE_ID = ?, S_LINE_NAME = ?, I_VOLTAGE_VALUES = ?, S_BUSINESS_CODE = ?, I_PLAN_MAINTAIN_STATE = ?, S_SPECIAL_CODE_A = ?, S_SPECIAL_CODE_Z = ?, I_WAVE_NUM = ?, I_SERVICES_LAYER = ?, S_NE_CATEGORY = ? WHERE 1 = 1 ";
	/**
	 * Each column is aliased to the bean property name, and BeanListHandler uses that alias as the
	 * column label when it chooses which setter receives the value. A column whose label matches
	 * no property is skipped rather than reported, so a mistyped alias or a renamed property
	 * silently leaves that field null in query results.
	 */
	public static final String SQL_SELECT = "SELECT I_ALARM_ID AS 'alarmId', D_NE_ALARM_TIME AS 'neAlarmTime', I_A_CLIENT_ID AS 'aClientId', S_A_CLIENT_SN AS 'aClientSn', S_A_CLIENT_NAME AS 'aClientName', I_A_CLIENT_LEVEL AS 'aClientLevel', I_Z_CLIENT_ID AS 'zClientId', S_Z_CLIENT_SN AS 'zClientSn', S_Z_CLIENT_NAME AS 'zClientName', I_Z_CLIENT_LEVEL AS 'zClientLevel', S_COLLECTOR_NAME AS 'collectorName', I_ROOM_ID AS 'roomId', S_ROOM_NAME AS 'roomName', I_REGION_ID AS 'regionId', S_REGION_NAME AS 'regionName', I_BUILDING_ID AS 'buildingId', S_BUILDING_NAME AS 'buildingName', S_DETAIL_CAUSE AS 'detailCause', S_REMARK AS 'remark', S_CLIENT_SN AS 'clientSn', I_CIRCUIT_LEVEL AS 'circuitLevel', I_CIRCUIT_BANDWIDTH_ID AS 'circuitBandwidthId', S_SERVICE_NUMBER AS 'serviceNumber', S_TIME_SLOT AS 'timeSlot', S_VD_OBJECT_NAME AS 'vdObjectName', I_OBJECT_BAND_WIDTH_ID AS 'objectBandWidthId', S_NE_ID AS 'neId', S_NE_NAME AS 'neName', S_VD_NE_NAME AS 'vdNeName', S_EMS_ID AS 'emsId', S_EMS_NAME AS 'emsName', I_INIT_ALARM_LEVEL AS 'initAlarmLevel', I_CIRCUIT_ALARM_LEVEL AS 'circuitAlarmLevel', I_CLIENT_ALARM_LEVEL AS 'clientAlarmLevel', I_PROB_CAUSE_ID AS 'probCauseId', I_CONFIRMER_ID AS 'confirmerId', S_CONFIRM_SN AS 'confirmSn', S_CONFIRM_CAUSE AS 'confirmCause', D_CONFIRM_TIME AS 'confirmTime', S_VD_ALARM_ID AS 'vdAlarmId', I_PC_ID AS 'pcId', I_ASPECT_MANAG_TYPE AS 'aspectManagType', I_ASPECT_MANAG_SUB_TYPE AS 'aspectManagSubType', S_SYSTEM_ID AS 'systemId', S_SYSTEM_NAME AS 'systemName', I_CLEAR_CONFIRMER_ID AS 'clearConfirmerId', S_CLEAR_CONFIRMER_SN AS 'clearConfirmerSn', S_CLEAR_CAUSE AS 'clearCause', S_ALARM_UNIQUE AS 'alarmUnique', S_ADD_TEXT AS 'addText', S_REPAIR_ACTIONS AS 'repairActions', I_DATA_DOMAIN_ID AS 'dataDomainId', I_CIRCUIT_STATUS AS 'circuitStatus', I_BUSI_TYPE AS 'busiType', S_LONG_SERVICE_NO AS 'longServiceNo', I_SLA_ID AS 'slaId', S_SLA_NAME AS 'slaName', S_SUB_NET_ID AS 'subNetId', S_SUB_NET_NAME AS 'subNetName', I_PARENT_CLIENT_ID AS 'parentClientId', S_PARENT_CLIENT_SN AS 'parentClientSn', S_PARENT_CLIENT_NAME AS 'parentClientName', I_PARENT_CLIENT_LEVEL AS 'parentClientLevel', I_VPN_ID AS 'vpnId', S_VPN_NAME AS 'vpnName', S_TOPOLOGY_CONN_ID AS 'topologyConnId', S_BOARD_CARD_ID AS 'boardCardId', I_CHECK_STATUS AS 'checkStatus', D_WORK_START_TIME AS 'workStartTime', D_WORK_END_TIME AS 'workEndTime', S_NE_TYPE AS 'neType', I_AD_USER_NUM AS 'adUserNum', I_FIXED_PHONE_NUM AS 'fixedPhoneNum', I_GOVERNMENT_NUM AS 'governmentNum', I_DSLM_USER_NUM AS 'dslmUserNum', S_VD_ALARM_CAUSE AS 'vdAlarmCause', S_CT_ALARM_CAUSE AS 'ctAlarmCause', S_HIGH_FAULT_CODE AS 'highFaultCode', S_BUSINESS_NAME AS 'businessName', S_Z_OBJECT_ID AS 'zObjectId', S_Z_OBJECT_FRIEND_NAME AS 'zObjectFriendName', I_BUSINESS_ID AS 'businessId', S_LINE_ID AS 'lineId', S_LINE_NAME AS 'lineName', I_VOLTAGE_VALUES AS 'voltageValues', S_BUSINESS_CODE AS 'businessCode', I_PLAN_MAINTAIN_STATE AS 'planMaintainState', S_SPECIAL_CODE_A AS 'specialCodeA', S_SPECIAL_CODE_Z AS 'specialCodeZ', I_WAVE_NUM AS 'waveNum', I_SERVICES_LAYER AS 'servicesLayer', S_NE_CATEGORY AS 'neCategory' FROM T_BASE_ALARM_EXT WHERE 1 = 1 ";

	/**
	 * Reads every property of bean through its getter, in SQL_INSERT column order, and hands the
	 * SQL and the array to DB.update. The int that call returns is passed back unchanged. A null
	 * bean fails with a NullPointerException at the first getter, before any statement is sent.
	 */
	public static int insert(Connection conn, TBaseAlarmExt bean) throws SQLException {
	    // Index k of this array binds the (k+1)-th ? of SQL_INSERT. For example, index 0 (alarmId)
	    // goes to I_ALARM_ID, index 1 (neAlarmTime) to D_NE_ALARM_TIME, and index 11 (roomId) to
	    // I_ROOM_ID. Swapping two entries of the same type would store each value in the other's
	    // column without any error.
	    Object[] params = {
			bean.getAlarmId(),
			bean.getNeAlarmTime(),
			bean.getAClientId(),
			bean.getAClientSn(),
			bean.getAClientName(),
			bean.getAClientLevel(),
			bean.getZClientId(),
			bean.getZClientSn(),
			bean.getZClientName(),
			bean.getZClientLevel(),
			bean.getCollectorName(),
			bean.getRoomId(),
			bean.getRoomName(),
			bean.getRegionId(),
			bean.getRegionName(),
			bean.getBuildingId(),
			bean.getBuildingName(),
			bean.getDetailCause(),
			bean.getRemark(),
			bean.getClientSn(),
			bean.getCircuitLevel(),
			bean.getCircuitBandwidthId(),
			bean.getServiceNumber(),
			bean.getTimeSlot(),
			bean.getVdObjectName(),
			bean.getObjectBandWidthId(),
			bean.getNeId(),
			bean.getNeName(),
			bean.getVdNeName(),
			bean.getEmsId(),
			bean.getEmsName(),
			bean.getInitAlarmLevel(),
			bean.getCircuitAlarmLevel(),
			bean.getClientAlarmLevel(),
			bean.getProbCauseId(),
			bean.getConfirmerId(),
			bean.getConfirmSn(),
			bean.getConfirmCause(),
			bean.getConfirmTime(),
			bean.getVdAlarmId(),
			bean.getPcId(),
			bean.getAspectManagType(),
			bean.getAspectManagSubType(),
			bean.getSystemId(),
			bean.getSystemName(),
			bean.getClearConfirmerId(),
			bean.getClearConfirmerSn(),
			bean.getClearCause(),
			bean.getAlarmUnique(),
			bean.getAddText(),
			bean.getRepairActions(),
			bean.getDataDomainId(),
			bean.getCircuitStatus(),
			bean.getBusiType(),
			bean.getLongServiceNo(),
			bean.getSlaId(),
			bean.getSlaName(),
			bean.getSubNetId(),
			bean.getSubNetName(),
			bean.getParentClientId(),
			bean.getParentClientSn(),
			bean.getParentClientName(),
			bean.getParentClientLevel(),
			bean.getVpnId(),
			bean.getVpnName(),
			bean.getTopologyConnId(),
			bean.getBoardCardId(),
			bean.getCheckStatus(),
			bean.getWorkStartTime(),
			bean.getWorkEndTime(),
			bean.getNeType(),
			bean.getAdUserNum(),
			bean.getFixedPhoneNum(),
			bean.getGovernmentNum(),
			bean.getDslmUserNum(),
			bean.getVdAlarmCause(),
			bean.getCtAlarmCause(),
			bean.getHighFaultCode(),
			bean.getBusinessName(),
			bean.getZObjectId(),
			bean.getZObjectFriendName(),
			bean.getBusinessId(),
			bean.getLineId(),
			bean.getLineName(),
			bean.getVoltageValues(),
			bean.getBusinessCode(),
			bean.getPlanMaintainState(),
			bean.getSpecialCodeA(),
			bean.getSpecialCodeZ(),
			bean.getWaveNum(),
			bean.getServicesLayer(),
			bean.getNeCategory()
	    };
		// Any SQLException raised while executing reaches the caller unchanged, because insert
		// catches nothing.
		return DB.update(conn, SQL_INSERT, params);
    }

	/**
	 * Builds SQL_DELETE plus the optional fragment and runs it through the two-argument DB.update,
	 * with no bind parameters. Values must therefore appear as literal text in the fragment. For
	 * where = "S_NE_ID = 'x'" the statement becomes DELETE FROM T_BASE_ALARM_EXT WHERE 1 = 1 AND
	 * S_NE_ID = 'x'. Unlike its siblings it declares throws Exception, so callers must handle the
	 * broader type.
	 */
	public static int delete(Connection conn, String where) throws Exception {
		StringBuilder sql = new StringBuilder();
        sql.append(SQL_DELETE);
        // A null, empty or whitespace-only fragment counts as no fragment, so the statement keeps
        // only 1 = 1 and removes every row of the table.
        if (null != where && !"".equals(where.trim())) {
            // The test lowercases and trims a copy only, so " AND x = 1" and "and x = 1" are both
            // taken as already joined and no second AND is added. "x = 1" gets "AND " in front of
            // it.
            if (false == where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            // The fragment is appended exactly as passed, leading spaces included, and becomes
            // part of the SQL text. Quoting and escaping of any values inside it are left to the
            // caller.
            sql.append(where);
        }
        // Because no parameter array is passed, a ? inside the fragment would have no value to
        // bind.
        return DB.update(conn, sql.toString());
    }

	/**
	 * Builds SQL_UPDATE plus the optional fragment the same way delete does, then binds the SET
	 * values from the bean. The bean's alarmId is not used, so which rows change depends only on
	 * the fragment. A null or blank fragment rewrites every row of the table with this bean's
	 * values.
	 */
	public static int update(Connection conn, TBaseAlarmExt bean, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);
		// Same null/blank and leading-"and" rules as in delete. For example, where = "I_ALARM_ID =
		// 7" yields "... WHERE 1 = 1 AND I_ALARM_ID = 7".
		if (null != where && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		// The entries follow the SET list order, starting at neAlarmTime for the first ?, so each
		// property sits one index lower than in insert (roomId is index 10 here and 11 there). The
		// array holds exactly the SET values, so the where fragment has to carry its values as
		// literal text rather than extra placeholders.
		Object[] params = {
			bean.getNeAlarmTime(),
			bean.getAClientId(),
			bean.getAClientSn(),
			bean.getAClientName(),
			bean.getAClientLevel(),
			bean.getZClientId(),
			bean.getZClientSn(),
			bean.getZClientName(),
			bean.getZClientLevel(),
			bean.getCollectorName(),
			bean.getRoomId(),
			bean.getRoomName(),
			bean.getRegionId(),
			bean.getRegionName(),
			bean.getBuildingId(),
			bean.getBuildingName(),
			bean.getDetailCause(),
			bean.getRemark(),
			bean.getClientSn(),
			bean.getCircuitLevel(),
			bean.getCircuitBandwidthId(),
			bean.getServiceNumber(),
			bean.getTimeSlot(),
			bean.getVdObjectName(),
			bean.getObjectBandWidthId(),
			bean.getNeId(),
			bean.getNeName(),
			bean.getVdNeName(),
			bean.getEmsId(),
			bean.getEmsName(),
			bean.getInitAlarmLevel(),
			bean.getCircuitAlarmLevel(),
			bean.getClientAlarmLevel(),
			bean.getProbCauseId(),
			bean.getConfirmerId(),
			bean.getConfirmSn(),
			bean.getConfirmCause(),
			bean.getConfirmTime(),
			bean.getVdAlarmId(),
			bean.getPcId(),
			bean.getAspectManagType(),
			bean.getAspectManagSubType(),
			bean.getSystemId(),
			bean.getSystemName(),
			bean.getClearConfirmerId(),
			bean.getClearConfirmerSn(),
			bean.getClearCause(),
			bean.getAlarmUnique(),
			bean.getAddText(),
			bean.getRepairActions(),
			bean.getDataDomainId(),
			bean.getCircuitStatus(),
			bean.getBusiType(),
			bean.getLongServiceNo(),
			bean.getSlaId(),
			bean.getSlaName(),
			bean.getSubNetId(),
			bean.getSubNetName(),
			bean.getParentClientId(),
			bean.getParentClientSn(),
			bean.getParentClientName(),
			bean.getParentClientLevel(),
			bean.getVpnId(),
			bean.getVpnName(),
			bean.getTopologyConnId(),
			bean.getBoardCardId(),
			bean.getCheckStatus(),
			bean.getWorkStartTime(),
			bean.getWorkEndTime(),
			bean.getNeType(),
			bean.getAdUserNum(),
			bean.getFixedPhoneNum(),
			bean.getGovernmentNum(),
			bean.getDslmUserNum(),
			bean.getVdAlarmCause(),
			bean.getCtAlarmCause(),
			bean.getHighFaultCode(),
			bean.getBusinessName(),
			bean.getZObjectId(),
			bean.getZObjectFriendName(),
			bean.getBusinessId(),
			bean.getLineId(),
			bean.getLineName(),
			bean.getVoltageValues(),
			bean.getBusinessCode(),
			bean.getPlanMaintainState(),
			bean.getSpecialCodeA(),
			bean.getSpecialCodeZ(),
			bean.getWaveNum(),
			bean.getServicesLayer(),
			bean.getNeCategory()
		};
		// Returns DB.update's int unchanged, and a SQLException propagates to the caller.
		return DB.update(conn, sql.toString(), params);
    }

	/**
	 * Passes a null fragment to querySome, so the select has only 1 = 1 and returns one bean per
	 * row in the table. On a large table every row is materialised in memory at once.
	 */
	public static List<TBaseAlarmExt> queryAll(Connection conn) throws SQLException {
        return querySome(conn, null);
	}

	/**
	 * Returns the first bean querySome produces, or null when no row matches. Which row comes
	 * first depends on the database unless the fragment orders it, e.g. "I_ALARM_ID > 0 ORDER BY
	 * D_NE_ALARM_TIME DESC" gives "... WHERE 1 = 1 AND I_ALARM_ID > 0 ORDER BY ...". Every
	 * matching row is still fetched and mapped, not only the first.
	 */
	public static TBaseAlarmExt queryOne(Connection conn, String where) throws SQLException {
		TBaseAlarmExt bean = null;
		List<TBaseAlarmExt> beans = querySome(conn, where);
		// An empty result list leaves bean null, so callers must null-check the return value
		// rather than expect an exception.
		if (null != beans && beans.size() > 0) {
			bean = beans.get(0);
		}
		return bean;
	}

	/**
	 * Appends the fragment to SQL_SELECT under the same rules as delete and update, then runs the
	 * query on the caller's connection through a fresh QueryRunner. BeanListHandler creates each
	 * row's object through the class's implicit public no-argument constructor. Declaring a
	 * constructor with arguments, and no no-argument one, would break every query method.
	 */
	public static List<TBaseAlarmExt> querySome(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);
		if (null != where && !"".equals(where.trim())) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}
		// Stays null only if the query throws, in which case the method never reaches the return.
		List<TBaseAlarmExt> beans = null;
		try {
			QueryRunner runner = new QueryRunner();
			// QueryRunner.query with a Connection argument leaves that connection open afterwards.
			// The handler turns each result row into a new TBaseAlarmExt and fills it through the
			// setters, matching column labels to property names without regard to case.
			beans = runner.query(conn, sql.toString(), new BeanListHandler<TBaseAlarmExt>(TBaseAlarmExt.class));
		}
		catch (SQLException e) {
			// Rethrows the same exception object, so the try/catch leaves behaviour exactly as if
			// it were absent.
			throw e;
		}
		return beans;
	}

	/**
	 * Holds the row key: insert binds it as its first parameter, but update leaves it out because
	 * I_ALARM_ID is not in the SET list.
	 */
	public Long getAlarmId() {
		return alarmId;
	}

	/**
	 * Setting this has no effect on update, which selects rows only through its where fragment.
	 */
	public void setAlarmId(Long alarmId) {
		this.alarmId = alarmId;
	}

	/**
	 * Bound by insert at position 2 and by update at position 1, as D_NE_ALARM_TIME.
	 */
	public Date getNeAlarmTime() {
		return neAlarmTime;
	}

	/**
	 * Stores the given Date reference itself, so changing that Date object afterwards also changes
	 * what this bean later writes.
	 */
	public void setNeAlarmTime(Date neAlarmTime) {
		this.neAlarmTime = neAlarmTime;
	}

	/**
	 * By JavaBeans rules, a getter named getAClientId yields the property name AClientId, because
	 * two leading capitals keep their case. That differs from the alias 'aClientId' only in case,
	 * and BeanProcessor's case-insensitive match still pairs them. The same holds for the other
	 * AClient, ZClient and ZObject accessors.
	 */
	public Long getAClientId() {
		return aClientId;
	}

	/**
	 * Renaming this pair to getAclientId/setAclientId would change the property name seen by
	 * BeanListHandler and by anything that reads beans by property.
	 */
	public void setAClientId(Long aClientId) {
		this.aClientId = aClientId;
	}

	/**
	 * Holds S_A_CLIENT_SN, at position 4 in insert and 3 in update.
	 */
	public String getAClientSn() {
		return aClientSn;
	}

	public void setAClientSn(String aClientSn) {
		this.aClientSn = aClientSn;
	}

	public String getAClientName() {
		return aClientName;
	}

	public void setAClientName(String aClientName) {
		this.aClientName = aClientName;
	}

	/**
	 * Like every I_ column in this class, I_A_CLIENT_LEVEL is carried in a Long, so a missing
	 * value is null rather than 0.
	 */
	public Long getAClientLevel() {
		return aClientLevel;
	}

	public void setAClientLevel(Long aClientLevel) {
		this.aClientLevel = aClientLevel;
	}

	/**
	 * The Z-side fields mirror the A-side block: each A getter has a Z counterpart placed four
	 * positions later in the parameter arrays, e.g. aClientId at insert index 2 and zClientId at
	 * index 6.
	 */
	public Long getZClientId() {
		return zClientId;
	}

	public void setZClientId(Long zClientId) {
		this.zClientId = zClientId;
	}

	public String getZClientSn() {
		return zClientSn;
	}

	/**
	 * Holds S_Z_CLIENT_SN. Same case-insensitive alias match as AClientId, with the alias
	 * 'zClientSn'.
	 */
	public void setZClientSn(String zClientSn) {
		this.zClientSn = zClientSn;
	}

	public String getZClientName() {
		return zClientName;
	}

	public void setZClientName(String zClientName) {
		this.zClientName = zClientName;
	}

	public Long getZClientLevel() {
		return zClientLevel;
	}

	public void setZClientLevel(Long zClientLevel) {
		this.zClientLevel = zClientLevel;
	}

	/**
	 * Holds S_COLLECTOR_NAME, at insert position 11, just before the room block.
	 */
	public String getCollectorName() {
		return collectorName;
	}

	public void setCollectorName(String collectorName) {
		this.collectorName = collectorName;
	}

	/**
	 * Holds I_ROOM_ID. The Id/Name pairs for room, region and building sit next to each other in
	 * every column list, Long id first and String name second.
	 */
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	/**
	 * Holds I_REGION_ID, at insert position 14.
	 */
	public Long getRegionId() {
		return regionId;
	}

	public void setRegionId(Long regionId) {
		this.regionId = regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	/**
	 * Holds I_BUILDING_ID, at insert position 16 and update position 15.
	 */
	public Long getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(Long buildingId) {
		this.buildingId = buildingId;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	/**
	 * Holds S_DETAIL_CAUSE, passed as a String without any parsing here.
	 */
	public String getDetailCause() {
		return detailCause;
	}

	public void setDetailCause(String detailCause) {
		this.detailCause = detailCause;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Holds S_CLIENT_SN, a column separate from S_A_CLIENT_SN and S_Z_CLIENT_SN. Each of the three
	 * has its own getter and position in the arrays.
	 */
	public String getClientSn() {
		return clientSn;
	}

	public void setClientSn(String clientSn) {
		this.clientSn = clientSn;
	}

	public Long getCircuitLevel() {
		return circuitLevel;
	}

	public void setCircuitLevel(Long circuitLevel) {
		this.circuitLevel = circuitLevel;
	}

	/**
	 * The lower-case w in Bandwidth matters. The alias 'circuitBandwidthId' matches this property,
	 * while objectBandWidthId below uses a capital W, and each alias has to follow its own
	 * property.
	 */
	public Long getCircuitBandwidthId() {
		return circuitBandwidthId;
	}

	public void setCircuitBandwidthId(Long circuitBandwidthId) {
		this.circuitBandwidthId = circuitBandwidthId;
	}

	public String getServiceNumber() {
		return serviceNumber;
	}

	public void setServiceNumber(String serviceNumber) {
		this.serviceNumber = serviceNumber;
	}

	public String getTimeSlot() {
		return timeSlot;
	}

	public void setTimeSlot(String timeSlot) {
		this.timeSlot = timeSlot;
	}

	public String getVdObjectName() {
		return vdObjectName;
	}

	public void setVdObjectName(String vdObjectName) {
		this.vdObjectName = vdObjectName;
	}

	/**
	 * Holds I_OBJECT_BAND_WIDTH_ID. Its alias 'objectBandWidthId' keeps the capital W.
	 */
	public Long getObjectBandWidthId() {
		return objectBandWidthId;
	}

	public void setObjectBandWidthId(Long objectBandWidthId) {
		this.objectBandWidthId = objectBandWidthId;
	}

	/**
	 * Despite the Id suffix, S_NE_ID is a String column and this property is a String, unlike the
	 * Long I_ id columns.
	 */
	public String getNeId() {
		return neId;
	}

	public void setNeId(String neId) {
		this.neId = neId;
	}

	public String getNeName() {
		return neName;
	}

	public void setNeName(String neName) {
		this.neName = neName;
	}

	public String getVdNeName() {
		return vdNeName;
	}

	public void setVdNeName(String vdNeName) {
		this.vdNeName = vdNeName;
	}

	/**
	 * Holds S_EMS_ID, also a String, as are all S_ columns in this class.
	 */
	public String getEmsId() {
		return emsId;
	}

	public void setEmsId(String emsId) {
		this.emsId = emsId;
	}

	public String getEmsName() {
		return emsName;
	}

	public void setEmsName(String emsName) {
		this.emsName = emsName;
	}

	/**
	 * Holds I_INIT_ALARM_LEVEL. The three level fields (initial, circuit and client) are
	 * independent columns that this class neither computes from one another nor compares.
	 */
	public Long getInitAlarmLevel() {
		return initAlarmLevel;
	}

	public void setInitAlarmLevel(Long initAlarmLevel) {
		this.initAlarmLevel = initAlarmLevel;
	}

	public Long getCircuitAlarmLevel() {
		return circuitAlarmLevel;
	}

	public void setCircuitAlarmLevel(Long circuitAlarmLevel) {
		this.circuitAlarmLevel = circuitAlarmLevel;
	}

	public Long getClientAlarmLevel() {
		return clientAlarmLevel;
	}

	public void setClientAlarmLevel(Long clientAlarmLevel) {
		this.clientAlarmLevel = clientAlarmLevel;
	}

	public Long getProbCauseId() {
		return probCauseId;
	}

	public void setProbCauseId(Long probCauseId) {
		this.probCauseId = probCauseId;
	}

	/**
	 * Holds I_CONFIRMER_ID, a Long id. The confirmer's text form is held separately in confirmSn.
	 */
	public Long getConfirmerId() {
		return confirmerId;
	}

	public void setConfirmerId(Long confirmerId) {
		this.confirmerId = confirmerId;
	}

	public String getConfirmSn() {
		return confirmSn;
	}

	public void setConfirmSn(String confirmSn) {
		this.confirmSn = confirmSn;
	}

	public String getConfirmCause() {
		return confirmCause;
	}

	public void setConfirmCause(String confirmCause) {
		this.confirmCause = confirmCause;
	}

	/**
	 * Holds D_CONFIRM_TIME, one of the four java.util.Date fields, at insert position 39.
	 */
	public Date getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(Date confirmTime) {
		this.confirmTime = confirmTime;
	}

	/**
	 * Holds S_VD_ALARM_ID, a String and a separate column from the Long key alarmId.
	 */
	public String getVdAlarmId() {
		return vdAlarmId;
	}

	public void setVdAlarmId(String vdAlarmId) {
		this.vdAlarmId = vdAlarmId;
	}

	public Long getPcId() {
		return pcId;
	}

	public void setPcId(Long pcId) {
		this.pcId = pcId;
	}

	/**
	 * Holds I_ASPECT_MANAG_TYPE. The bean stores whatever Long the database returns, with no range
	 * check.
	 */
	public Long getAspectManagType() {
		return aspectManagType;
	}

	public void setAspectManagType(Long aspectManagType) {
		this.aspectManagType = aspectManagType;
	}

	public Long getAspectManagSubType() {
		return aspectManagSubType;
	}

	public void setAspectManagSubType(Long aspectManagSubType) {
		this.aspectManagSubType = aspectManagSubType;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	/**
	 * Holds I_CLEAR_CONFIRMER_ID. The three clear fields that follow parallel the three confirm
	 * fields above, in the same id, text and cause order.
	 */
	public Long getClearConfirmerId() {
		return clearConfirmerId;
	}

	public void setClearConfirmerId(Long clearConfirmerId) {
		this.clearConfirmerId = clearConfirmerId;
	}

	public String getClearConfirmerSn() {
		return clearConfirmerSn;
	}

	public void setClearConfirmerSn(String clearConfirmerSn) {
		this.clearConfirmerSn = clearConfirmerSn;
	}

	public String getClearCause() {
		return clearCause;
	}

	public void setClearCause(String clearCause) {
		this.clearCause = clearCause;
	}

	/**
	 * Holds S_ALARM_UNIQUE as a String. This class enforces no uniqueness on it, and any such rule
	 * lies in the database.
	 */
	public String getAlarmUnique() {
		return alarmUnique;
	}

	public void setAlarmUnique(String alarmUnique) {
		this.alarmUnique = alarmUnique;
	}

	public String getAddText() {
		return addText;
	}

	public void setAddText(String addText) {
		this.addText = addText;
	}

	public String getRepairActions() {
		return repairActions;
	}

	public void setRepairActions(String repairActions) {
		this.repairActions = repairActions;
	}

	/**
	 * Holds I_DATA_DOMAIN_ID, at insert position 52.
	 */
	public Long getDataDomainId() {
		return dataDomainId;
	}

	public void setDataDomainId(Long dataDomainId) {
		this.dataDomainId = dataDomainId;
	}

	public Long getCircuitStatus() {
		return circuitStatus;
	}

	public void setCircuitStatus(Long circuitStatus) {
		this.circuitStatus = circuitStatus;
	}

	public Long getBusiType() {
		return busiType;
	}

	public void setBusiType(Long busiType) {
		this.busiType = busiType;
	}

	public String getLongServiceNo() {
		return longServiceNo;
	}

	public void setLongServiceNo(String longServiceNo) {
		this.longServiceNo = longServiceNo;
	}

	/**
	 * Holds I_SLA_ID. slaId and slaName are written independently, so this class does not keep
	 * them consistent with each other.
	 */
	public Long getSlaId() {
		return slaId;
	}

	public void setSlaId(Long slaId) {
		this.slaId = slaId;
	}

	public String getSlaName() {
		return slaName;
	}

	public void setSlaName(String slaName) {
		this.slaName = slaName;
	}

	/**
	 * Holds S_SUB_NET_ID, a String id like neId and emsId.
	 */
	public String getSubNetId() {
		return subNetId;
	}

	public void setSubNetId(String subNetId) {
		this.subNetId = subNetId;
	}

	public String getSubNetName() {
		return subNetName;
	}

	public void setSubNetName(String subNetName) {
		this.subNetName = subNetName;
	}

	/**
	 * The parent-client block follows the same id, sn, name and level pattern as the A and Z
	 * client blocks, at insert positions 60 to 63.
	 */
	public Long getParentClientId() {
		return parentClientId;
	}

	public void setParentClientId(Long parentClientId) {
		this.parentClientId = parentClientId;
	}

	public String getParentClientSn() {
		return parentClientSn;
	}

	public void setParentClientSn(String parentClientSn) {
		this.parentClientSn = parentClientSn;
	}

	public String getParentClientName() {
		return parentClientName;
	}

	public void setParentClientName(String parentClientName) {
		this.parentClientName = parentClientName;
	}

	public Long getParentClientLevel() {
		return parentClientLevel;
	}

	public void setParentClientLevel(Long parentClientLevel) {
		this.parentClientLevel = parentClientLevel;
	}

	/**
	 * Holds I_VPN_ID at insert position 64, with vpnName right after it.
	 */
	public Long getVpnId() {
		return vpnId;
	}

	public void setVpnId(Long vpnId) {
		this.vpnId = vpnId;
	}

	public String getVpnName() {
		return vpnName;
	}

	public void setVpnName(String vpnName) {
		this.vpnName = vpnName;
	}

	public String getTopologyConnId() {
		return topologyConnId;
	}

	public void setTopologyConnId(String topologyConnId) {
		this.topologyConnId = topologyConnId;
	}

	public String getBoardCardId() {
		return boardCardId;
	}

	public void setBoardCardId(String boardCardId) {
		this.boardCardId = boardCardId;
	}

	/**
	 * Holds I_CHECK_STATUS at insert position 68.
	 */
	public Long getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(Long checkStatus) {
		this.checkStatus = checkStatus;
	}

	/**
	 * workStartTime and workEndTime are stored independently. Nothing here checks that the start
	 * is before the end.
	 */
	public Date getWorkStartTime() {
		return workStartTime;
	}

	public void setWorkStartTime(Date workStartTime) {
		this.workStartTime = workStartTime;
	}

	/**
	 * Holds D_WORK_END_TIME at insert position 70.
	 */
	public Date getWorkEndTime() {
		return workEndTime;
	}

	public void setWorkEndTime(Date workEndTime) {
		this.workEndTime = workEndTime;
	}

	public String getNeType() {
		return neType;
	}

	public void setNeType(String neType) {
		this.neType = neType;
	}

	/**
	 * The four user-count fields, from adUserNum to dslmUserNum, are separate Long columns at
	 * insert positions 72 to 75, and nothing here sums or checks them.
	 */
	public Long getAdUserNum() {
		return adUserNum;
	}

	public void setAdUserNum(Long adUserNum) {
		this.adUserNum = adUserNum;
	}

	public Long getFixedPhoneNum() {
		return fixedPhoneNum;
	}

	public void setFixedPhoneNum(Long fixedPhoneNum) {
		this.fixedPhoneNum = fixedPhoneNum;
	}

	public Long getGovernmentNum() {
		return governmentNum;
	}

	public void setGovernmentNum(Long governmentNum) {
		this.governmentNum = governmentNum;
	}

	public Long getDslmUserNum() {
		return dslmUserNum;
	}

	public void setDslmUserNum(Long dslmUserNum) {
		this.dslmUserNum = dslmUserNum;
	}

	/**
	 * Holds S_VD_ALARM_CAUSE. The three cause or code Strings that follow are stored as given.
	 */
	public String getVdAlarmCause() {
		return vdAlarmCause;
	}

	public void setVdAlarmCause(String vdAlarmCause) {
		this.vdAlarmCause = vdAlarmCause;
	}

	public String getCtAlarmCause() {
		return ctAlarmCause;
	}

	public void setCtAlarmCause(String ctAlarmCause) {
		this.ctAlarmCause = ctAlarmCause;
	}

	public String getHighFaultCode() {
		return highFaultCode;
	}

	public void setHighFaultCode(String highFaultCode) {
		this.highFaultCode = highFaultCode;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	/**
	 * Property name ZObjectId by the same two-capitals rule as AClientId, matched to the alias
	 * 'zObjectId' without regard to case.
	 */
	public String getZObjectId() {
		return zObjectId;
	}

	public void setZObjectId(String zObjectId) {
		this.zObjectId = zObjectId;
	}

	public String getZObjectFriendName() {
		return zObjectFriendName;
	}

	public void setZObjectFriendName(String zObjectFriendName) {
		this.zObjectFriendName = zObjectFriendName;
	}

	/**
	 * Holds I_BUSINESS_ID, a Long. businessCode further down is a separate String column.
	 */
	public Long getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Long businessId) {
		this.businessId = businessId;
	}

	public String getLineId() {
		return lineId;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public String getLineName() {
		return lineName;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	/**
	 * Holds I_VOLTAGE_VALUES as a Long, so any fractional value from the database would not fit
	 * this type.
	 */
	public Long getVoltageValues() {
		return voltageValues;
	}

	public void setVoltageValues(Long voltageValues) {
		this.voltageValues = voltageValues;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	/**
	 * Holds I_PLAN_MAINTAIN_STATE at insert position 87.
	 */
	public Long getPlanMaintainState() {
		return planMaintainState;
	}

	public void setPlanMaintainState(Long planMaintainState) {
		this.planMaintainState = planMaintainState;
	}

	public String getSpecialCodeA() {
		return specialCodeA;
	}

	public void setSpecialCodeA(String specialCodeA) {
		this.specialCodeA = specialCodeA;
	}

	public String getSpecialCodeZ() {
		return specialCodeZ;
	}

	public void setSpecialCodeZ(String specialCodeZ) {
		this.specialCodeZ = specialCodeZ;
	}

	/**
	 * Holds I_WAVE_NUM. The field's own comment lists the codes it uses, and no code here checks
	 * them.
	 */
	public Long getWaveNum() {
		return waveNum;
	}

	public void setWaveNum(Long waveNum) {
		this.waveNum = waveNum;
	}

	public Long getServicesLayer() {
		return servicesLayer;
	}

	public void setServicesLayer(Long servicesLayer) {
		this.servicesLayer = servicesLayer;
	}

	/**
	 * neCategory is the last column in every list: insert index 91, update index 90, and the last
	 * alias in SQL_SELECT.
	 */
	public String getNeCategory() {
		return neCategory;
	}

	/**
	 * Appending a column after this one means adding it at the end of SQL_INSERT, SQL_UPDATE,
	 * SQL_SELECT, both arrays, both name lists and toString.
	 */
	public void setNeCategory(String neCategory) {
		this.neCategory = neCategory;
	}

	/**
	 * Returns the database column name for a property as a literal string, which can be joined
	 * into the where fragments that delete, update and querySome accept. For example,
	 * getNeAlarmTime$CN() + " IS NULL" gives the fragment D_NE_ALARM_TIME IS NULL.
	 */
	public static String getAlarmId$CN() {
		return "I_ALARM_ID";
	}

	/**
	 * These literals repeat the names inside the SQL constants rather than being read from them,
	 * so a column rename has to be made in both places.
	 */
	public static String getNeAlarmTime$CN() {
		return "D_NE_ALARM_TIME";
	}

	/**
	 * Returns the column name with its I_ prefix, matching the Long type of its property.
	 */
	public static String getAClientId$CN() {
		return "I_A_CLIENT_ID";
	}

	public static String getAClientSn$CN() {
		return "S_A_CLIENT_SN";
	}

	public static String getAClientName$CN() {
		return "S_A_CLIENT_NAME";
	}

	public static String getAClientLevel$CN() {
		return "I_A_CLIENT_LEVEL";
	}

	public static String getZClientId$CN() {
		return "I_Z_CLIENT_ID";
	}

	public static String getZClientSn$CN() {
		return "S_Z_CLIENT_SN";
	}

	public static String getZClientName$CN() {
		return "S_Z_CLIENT_NAME";
	}

	public static String getZClientLevel$CN() {
		return "I_Z_CLIENT_LEVEL";
	}

	public static String getCollectorName$CN() {
		return "S_COLLECTOR_NAME";
	}

	public static String getRoomId$CN() {
		return "I_ROOM_ID";
	}

	public static String getRoomName$CN() {
		return "S_ROOM_NAME";
	}

	public static String getRegionId$CN() {
		return "I_REGION_ID";
	}

	public static String getRegionName$CN() {
		return "S_REGION_NAME";
	}

	public static String getBuildingId$CN() {
		return "I_BUILDING_ID";
	}

	public static String getBuildingName$CN() {
		return "S_BUILDING_NAME";
	}

	public static String getDetailCause$CN() {
		return "S_DETAIL_CAUSE";
	}

	public static String getRemark$CN() {
		return "S_REMARK";
	}

	public static String getClientSn$CN() {
		return "S_CLIENT_SN";
	}

	public static String getCircuitLevel$CN() {
		return "I_CIRCUIT_LEVEL";
	}

	public static String getCircuitBandwidthId$CN() {
		return "I_CIRCUIT_BANDWIDTH_ID";
	}

	public static String getServiceNumber$CN() {
		return "S_SERVICE_NUMBER";
	}

	public static String getTimeSlot$CN() {
		return "S_TIME_SLOT";
	}

	public static String getVdObjectName$CN() {
		return "S_VD_OBJECT_NAME";
	}

	public static String getObjectBandWidthId$CN() {
		return "I_OBJECT_BAND_WIDTH_ID";
	}

	public static String getNeId$CN() {
		return "S_NE_ID";
	}

	public static String getNeName$CN() {
		return "S_NE_NAME";
	}

	public static String getVdNeName$CN() {
		return "S_VD_NE_NAME";
	}

	public static String getEmsId$CN() {
		return "S_EMS_ID";
	}

	public static String getEmsName$CN() {
		return "S_EMS_NAME";
	}

	public static String getInitAlarmLevel$CN() {
		return "I_INIT_ALARM_LEVEL";
	}

	public static String getCircuitAlarmLevel$CN() {
		return "I_CIRCUIT_ALARM_LEVEL";
	}

	public static String getClientAlarmLevel$CN() {
		return "I_CLIENT_ALARM_LEVEL";
	}

	public static String getProbCauseId$CN() {
		return "I_PROB_CAUSE_ID";
	}

	public static String getConfirmerId$CN() {
		return "I_CONFIRMER_ID";
	}

	public static String getConfirmSn$CN() {
		return "S_CONFIRM_SN";
	}

	public static String getConfirmCause$CN() {
		return "S_CONFIRM_CAUSE";
	}

	/**
	 * The D_ prefix marks one of the four Date columns: neAlarmTime, confirmTime, workStartTime
	 * and workEndTime.
	 */
	public static String getConfirmTime$CN() {
		return "D_CONFIRM_TIME";
	}

	public static String getVdAlarmId$CN() {
		return "S_VD_ALARM_ID";
	}

	public static String getPcId$CN() {
		return "I_PC_ID";
	}

	public static String getAspectManagType$CN() {
		return "I_ASPECT_MANAG_TYPE";
	}

	public static String getAspectManagSubType$CN() {
		return "I_ASPECT_MANAG_SUB_TYPE";
	}

	public static String getSystemId$CN() {
		return "S_SYSTEM_ID";
	}

	public static String getSystemName$CN() {
		return "S_SYSTEM_NAME";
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

	public static String getAlarmUnique$CN() {
		return "S_ALARM_UNIQUE";
	}

	public static String getAddText$CN() {
		return "S_ADD_TEXT";
	}

	public static String getRepairActions$CN() {
		return "S_REPAIR_ACTIONS";
	}

	public static String getDataDomainId$CN() {
		return "I_DATA_DOMAIN_ID";
	}

	public static String getCircuitStatus$CN() {
		return "I_CIRCUIT_STATUS";
	}

	public static String getBusiType$CN() {
		return "I_BUSI_TYPE";
	}

	public static String getLongServiceNo$CN() {
		return "S_LONG_SERVICE_NO";
	}

	public static String getSlaId$CN() {
		return "I_SLA_ID";
	}

	public static String getSlaName$CN() {
		return "S_SLA_NAME";
	}

	public static String getSubNetId$CN() {
		return "S_SUB_NET_ID";
	}

	public static String getSubNetName$CN() {
		return "S_SUB_NET_NAME";
	}

	public static String getParentClientId$CN() {
		return "I_PARENT_CLIENT_ID";
	}

	public static String getParentClientSn$CN() {
		return "S_PARENT_CLIENT_SN";
	}

	public static String getParentClientName$CN() {
		return "S_PARENT_CLIENT_NAME";
	}

	public static String getParentClientLevel$CN() {
		return "I_PARENT_CLIENT_LEVEL";
	}

	public static String getVpnId$CN() {
		return "I_VPN_ID";
	}

	public static String getVpnName$CN() {
		return "S_VPN_NAME";
	}

	public static String getTopologyConnId$CN() {
		return "S_TOPOLOGY_CONN_ID";
	}

	public static String getBoardCardId$CN() {
		return "S_BOARD_CARD_ID";
	}

	public static String getCheckStatus$CN() {
		return "I_CHECK_STATUS";
	}

	public static String getWorkStartTime$CN() {
		return "D_WORK_START_TIME";
	}

	public static String getWorkEndTime$CN() {
		return "D_WORK_END_TIME";
	}

	public static String getNeType$CN() {
		return "S_NE_TYPE";
	}

	public static String getAdUserNum$CN() {
		return "I_AD_USER_NUM";
	}

	public static String getFixedPhoneNum$CN() {
		return "I_FIXED_PHONE_NUM";
	}

	public static String getGovernmentNum$CN() {
		return "I_GOVERNMENT_NUM";
	}

	public static String getDslmUserNum$CN() {
		return "I_DSLM_USER_NUM";
	}

	public static String getVdAlarmCause$CN() {
		return "S_VD_ALARM_CAUSE";
	}

	public static String getCtAlarmCause$CN() {
		return "S_CT_ALARM_CAUSE";
	}

	public static String getHighFaultCode$CN() {
		return "S_HIGH_FAULT_CODE";
	}

	public static String getBusinessName$CN() {
		return "S_BUSINESS_NAME";
	}

	public static String getZObjectId$CN() {
		return "S_Z_OBJECT_ID";
	}

	public static String getZObjectFriendName$CN() {
		return "S_Z_OBJECT_FRIEND_NAME";
	}

	public static String getBusinessId$CN() {
		return "I_BUSINESS_ID";
	}

	public static String getLineId$CN() {
		return "S_LINE_ID";
	}

	public static String getLineName$CN() {
		return "S_LINE_NAME";
	}

	public static String getVoltageValues$CN() {
		return "I_VOLTAGE_VALUES";
	}

	public static String getBusinessCode$CN() {
		return "S_BUSINESS_CODE";
	}

	public static String getPlanMaintainState$CN() {
		return "I_PLAN_MAINTAIN_STATE";
	}

	public static String getSpecialCodeA$CN() {
		return "S_SPECIAL_CODE_A";
	}

	public static String getSpecialCodeZ$CN() {
		return "S_SPECIAL_CODE_Z";
	}

	public static String getWaveNum$CN() {
		return "I_WAVE_NUM";
	}

	public static String getServicesLayer$CN() {
		return "I_SERVICES_LAYER";
	}

	/**
	 * The last $CN helper. Its column is also the last entry of getAllColNames.
	 */
	public static String getNeCategory$CN() {
		return "S_NE_CATEGORY";
	}

	/**
	 * Returns the bean property name that SQL_SELECT uses as the alias for the same column. It can
	 * label values pulled out by property name, for example with getAlarmId$JN() paired with
	 * getAlarmId$CN().
	 */
	public static String getAlarmId$JN() {
		return "alarmId";
	}

	public static String getNeAlarmTime$JN() {
		return "neAlarmTime";
	}

	/**
	 * Returns "aClientId" with a lower-case a, the alias text, even though the JavaBeans property
	 * from getAClientId is AClientId. Any lookup that compares case-sensitively against real bean
	 * property names would miss it.
	 */
	public static String getAClientId$JN() {
		return "aClientId";
	}

	public static String getAClientSn$JN() {
		return "aClientSn";
	}

	public static String getAClientName$JN() {
		return "aClientName";
	}

	public static String getAClientLevel$JN() {
		return "aClientLevel";
	}

	public static String getZClientId$JN() {
		return "zClientId";
	}

	public static String getZClientSn$JN() {
		return "zClientSn";
	}

	public static String getZClientName$JN() {
		return "zClientName";
	}

	public static String getZClientLevel$JN() {
		return "zClientLevel";
	}

	public static String getCollectorName$JN() {
		return "collectorName";
	}

	public static String getRoomId$JN() {
		return "roomId";
	}

	public static String getRoomName$JN() {
		return "roomName";
	}

	public static String getRegionId$JN() {
		return "regionId";
	}

	public static String getRegionName$JN() {
		return "regionName";
	}

	public static String getBuildingId$JN() {
		return "buildingId";
	}

	public static String getBuildingName$JN() {
		return "buildingName";
	}

	public static String getDetailCause$JN() {
		return "detailCause";
	}

	public static String getRemark$JN() {
		return "remark";
	}

	public static String getClientSn$JN() {
		return "clientSn";
	}

	public static String getCircuitLevel$JN() {
		return "circuitLevel";
	}

	/**
	 * Returns "circuitBandwidthId" with a lower-case w, unlike objectBandWidthId$JN.
	 */
	public static String getCircuitBandwidthId$JN() {
		return "circuitBandwidthId";
	}

	public static String getServiceNumber$JN() {
		return "serviceNumber";
	}

	public static String getTimeSlot$JN() {
		return "timeSlot";
	}

	public static String getVdObjectName$JN() {
		return "vdObjectName";
	}

	public static String getObjectBandWidthId$JN() {
		return "objectBandWidthId";
	}

	public static String getNeId$JN() {
		return "neId";
	}

	public static String getNeName$JN() {
		return "neName";
	}

	public static String getVdNeName$JN() {
		return "vdNeName";
	}

	public static String getEmsId$JN() {
		return "emsId";
	}

	public static String getEmsName$JN() {
		return "emsName";
	}

	public static String getInitAlarmLevel$JN() {
		return "initAlarmLevel";
	}

	public static String getCircuitAlarmLevel$JN() {
		return "circuitAlarmLevel";
	}

	public static String getClientAlarmLevel$JN() {
		return "clientAlarmLevel";
	}

	public static String getProbCauseId$JN() {
		return "probCauseId";
	}

	public static String getConfirmerId$JN() {
		return "confirmerId";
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

	public static String getVdAlarmId$JN() {
		return "vdAlarmId";
	}

	public static String getPcId$JN() {
		return "pcId";
	}

	public static String getAspectManagType$JN() {
		return "aspectManagType";
	}

	public static String getAspectManagSubType$JN() {
		return "aspectManagSubType";
	}

	public static String getSystemId$JN() {
		return "systemId";
	}

	public static String getSystemName$JN() {
		return "systemName";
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

	public static String getAlarmUnique$JN() {
		return "alarmUnique";
	}

	public static String getAddText$JN() {
		return "addText";
	}

	public static String getRepairActions$JN() {
		return "repairActions";
	}

	public static String getDataDomainId$JN() {
		return "dataDomainId";
	}

	public static String getCircuitStatus$JN() {
		return "circuitStatus";
	}

	public static String getBusiType$JN() {
		return "busiType";
	}

	public static String getLongServiceNo$JN() {
		return "longServiceNo";
	}

	public static String getSlaId$JN() {
		return "slaId";
	}

	public static String getSlaName$JN() {
		return "slaName";
	}

	public static String getSubNetId$JN() {
		return "subNetId";
	}

	public static String getSubNetName$JN() {
		return "subNetName";
	}

	public static String getParentClientId$JN() {
		return "parentClientId";
	}

	public static String getParentClientSn$JN() {
		return "parentClientSn";
	}

	public static String getParentClientName$JN() {
		return "parentClientName";
	}

	public static String getParentClientLevel$JN() {
		return "parentClientLevel";
	}

	public static String getVpnId$JN() {
		return "vpnId";
	}

	public static String getVpnName$JN() {
		return "vpnName";
	}

	public static String getTopologyConnId$JN() {
		return "topologyConnId";
	}

	public static String getBoardCardId$JN() {
		return "boardCardId";
	}

	public static String getCheckStatus$JN() {
		return "checkStatus";
	}

	public static String getWorkStartTime$JN() {
		return "workStartTime";
	}

	public static String getWorkEndTime$JN() {
		return "workEndTime";
	}

	public static String getNeType$JN() {
		return "neType";
	}

	public static String getAdUserNum$JN() {
		return "adUserNum";
	}

	public static String getFixedPhoneNum$JN() {
		return "fixedPhoneNum";
	}

	public static String getGovernmentNum$JN() {
		return "governmentNum";
	}

	public static String getDslmUserNum$JN() {
		return "dslmUserNum";
	}

	public static String getVdAlarmCause$JN() {
		return "vdAlarmCause";
	}

	public static String getCtAlarmCause$JN() {
		return "ctAlarmCause";
	}

	public static String getHighFaultCode$JN() {
		return "highFaultCode";
	}

	public static String getBusinessName$JN() {
		return "businessName";
	}

	/**
	 * Returns the lower-case-first form "zObjectId", which matches its SQL_SELECT alias.
	 */
	public static String getZObjectId$JN() {
		return "zObjectId";
	}

	public static String getZObjectFriendName$JN() {
		return "zObjectFriendName";
	}

	public static String getBusinessId$JN() {
		return "businessId";
	}

	public static String getLineId$JN() {
		return "lineId";
	}

	public static String getLineName$JN() {
		return "lineName";
	}

	public static String getVoltageValues$JN() {
		return "voltageValues";
	}

	public static String getBusinessCode$JN() {
		return "businessCode";
	}

	public static String getPlanMaintainState$JN() {
		return "planMaintainState";
	}

	public static String getSpecialCodeA$JN() {
		return "specialCodeA";
	}

	public static String getSpecialCodeZ$JN() {
		return "specialCodeZ";
	}

	public static String getWaveNum$JN() {
		return "waveNum";
	}

	public static String getServicesLayer$JN() {
		return "servicesLayer";
	}

	/**
	 * The last $JN helper, paired with getNeCategory$CN.
	 */
	public static String getNeCategory$JN() {
		return "neCategory";
	}

	/**
	 * Lists every column name comma-and-space separated in SQL_INSERT order. Splitting on ", "
	 * gives the names in bind order, with I_ALARM_ID first and S_NE_CATEGORY last.
	 */
	public static String getAllColNames() {
		return "I_ALARM_ID, D_NE_ALARM_TIME, I_A_CLIENT_ID, S_A_CLIENT_SN, S_A_CLIENT_NAME, I_A_CLIENT_LEVEL, I_Z_CLIENT_ID, S_Z_CLIENT_SN, S_Z_CLIENT_NAME, I_Z_CLIENT_LEVEL, S_COLLECTOR_NAME, I_ROOM_ID, S_ROOM_NAME, I_REGION_ID, S_REGION_NAME, I_BUILDING_ID, S_BUILDING_NAME, S_DETAIL_CAUSE, S_REMARK, S_CLIENT_SN, I_CIRCUIT_LEVEL, I_CIRCUIT_BANDWIDTH_ID, S_SERVICE_NUMBER, S_TIME_SLOT, S_VD_OBJECT_NAME, I_OBJECT_BAND_WIDTH_ID, S_NE_ID, S_NE_NAME, S_VD_NE_NAME, S_EMS_ID, S_EMS_NAME, I_INIT_ALARM_LEVEL, I_CIRCUIT_ALARM_LEVEL, I_CLIENT_ALARM_LEVEL, I_PROB_CAUSE_ID, I_CONFIRMER_ID, S_CONFIRM_SN, S_CONFIRM_CAUSE, D_CONFIRM_TIME, S_VD_ALARM_ID, I_PC_ID, I_ASPECT_MANAG_TYPE, I_ASPECT_MANAG_SUB_TYPE, S_SYSTEM_ID, S_SYSTEM_NAME, I_CLEAR_CONFIRMER_ID, S_CLEAR_CONFIRMER_SN, S_CLEAR_CAUSE, S_ALARM_UNIQUE, S_ADD_TEXT, S_REPAIR_ACTIONS, I_DATA_DOMAIN_ID, I_CIRCUIT_STATUS, I_BUSI_TYPE, S_LONG_SERVICE_NO, I_SLA_ID, S_SLA_NAME, S_SUB_NET_ID, S_SUB_NET_NAME, I_PARENT_CLIENT_ID, S_PARENT_CLIENT_SN, S_PARENT_CLIENT_NAME, I_PARENT_CLIENT_LEVEL, I_VPN_ID, S_VPN_NAME, S_TOPOLOGY_CONN_ID, S_BOARD_CARD_ID, I_CHECK_STATUS, D_WORK_START_TIME, D_WORK_END_TIME, S_NE_TYPE, I_AD_USER_NUM, I_FIXED_PHONE_NUM, I_GOVERNMENT_NUM, I_DSLM_USER_NUM, S_VD_ALARM_CAUSE, S_CT_ALARM_CAUSE, S_HIGH_FAULT_CODE, S_BUSINESS_NAME, S_Z_OBJECT_ID, S_Z_OBJECT_FRIEND_NAME, I_BUSINESS_ID, S_LINE_ID, S_LINE_NAME, I_VOLTAGE_VALUES, S_BUSINESS_CODE, I_PLAN_MAINTAIN_STATE, S_SPECIAL_CODE_A, S_SPECIAL_CODE_Z, I_WAVE_NUM, I_SERVICES_LAYER, S_NE_CATEGORY";
	}

	/**
	 * Lists the property names in the same order as getAllColNames, so element k of one pairs with
	 * element k of the other, e.g. element 0 pairs I_ALARM_ID with alarmId.
	 */
	public static String getAllJavaNames() {
		return "alarmId, neAlarmTime, aClientId, aClientSn, aClientName, aClientLevel, zClientId, zClientSn, zClientName, zClientLevel, collectorName, roomId, roomName, regionId, regionName, buildingId, buildingName, detailCause, remark, clientSn, circuitLevel, circuitBandwidthId, serviceNumber, timeSlot, vdObjectName, objectBandWidthId, neId, neName, vdNeName, emsId, emsName, initAlarmLevel, circuitAlarmLevel, clientAlarmLevel, probCauseId, confirmerId, confirmSn, confirmCause, confirmTime, vdAlarmId, pcId, aspectManagType, aspectManagSubType, systemId, systemName, clearConfirmerId, clearConfirmerSn, clearCause, alarmUnique, addText, repairActions, dataDomainId, circuitStatus, busiType, longServiceNo, slaId, slaName, subNetId, subNetName, parentClientId, parentClientSn, parentClientName, parentClientLevel, vpnId, vpnName, topologyConnId, boardCardId, checkStatus, workStartTime, workEndTime, neType, adUserNum, fixedPhoneNum, governmentNum, dslmUserNum, vdAlarmCause, ctAlarmCause, highFaultCode, businessName, zObjectId, zObjectFriendName, businessId, lineId, lineName, voltageValues, businessCode, planMaintainState, specialCodeA, specialCodeZ, waveNum, servicesLayer, neCategory";
	}

	/**
	 * Returns the same table name that is written into each SQL constant. The constants do not
	 * call this method, so a rename must change both.
	 */
	public static String getTableName() {
		return "T_BASE_ALARM_EXT";
	}

	/**
	 * A literal rather than getClass().getSimpleName(), so it does not follow a rename of the
	 * class or reflect a subclass.
	 */
	public static String getClassName() {
		return "TBaseAlarmExt";
	}

	/**
	 * Builds a multi-line text with one "COLUMN/property = value" line per column. For example,
	 * alarmId 42 prints as a tab, then "I_ALARM_ID/alarmId = 42", ending in CRLF. A null field
	 * prints as the word null, and Dates print through Date.toString.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Uses \r\n line endings throughout, so the output spans lines the same way on every
		// platform.
		sb.append("T_BASE_ALARM_EXT/TBaseAlarmExt: {\r\n");
		// Values are read through the getters, so overriding a getter in a subclass would change
		// what this prints.
		sb.append("\tI_ALARM_ID/alarmId").append(" = ").append(this.getAlarmId()).append("\r\n");
		sb.append("\tD_NE_ALARM_TIME/neAlarmTime").append(" = ").append(this.getNeAlarmTime()).append("\r\n");
		sb.append("\tI_A_CLIENT_ID/aClientId").append(" = ").append(this.getAClientId()).append("\r\n");
		sb.append("\tS_A_CLIENT_SN/aClientSn").append(" = ").append(this.getAClientSn()).append("\r\n");
		sb.append("\tS_A_CLIENT_NAME/aClientName").append(" = ").append(this.getAClientName()).append("\r\n");
		sb.append("\tI_A_CLIENT_LEVEL/aClientLevel").append(" = ").append(this.getAClientLevel()).append("\r\n");
		sb.append("\tI_Z_CLIENT_ID/zClientId").append(" = ").append(this.getZClientId()).append("\r\n");
		sb.append("\tS_Z_CLIENT_SN/zClientSn").append(" = ").append(this.getZClientSn()).append("\r\n");
		sb.append("\tS_Z_CLIENT_NAME/zClientName").append(" = ").append(this.getZClientName()).append("\r\n");
		sb.append("\tI_Z_CLIENT_LEVEL/zClientLevel").append(" = ").append(this.getZClientLevel()).append("\r\n");
		sb.append("\tS_COLLECTOR_NAME/collectorName").append(" = ").append(this.getCollectorName()).append("\r\n");
		sb.append("\tI_ROOM_ID/roomId").append(" = ").append(this.getRoomId()).append("\r\n");
		sb.append("\tS_ROOM_NAME/roomName").append(" = ").append(this.getRoomName()).append("\r\n");
		sb.append("\tI_REGION_ID/regionId").append(" = ").append(this.getRegionId()).append("\r\n");
		sb.append("\tS_REGION_NAME/regionName").append(" = ").append(this.getRegionName()).append("\r\n");
		sb.append("\tI_BUILDING_ID/buildingId").append(" = ").append(this.getBuildingId()).append("\r\n");
		sb.append("\tS_BUILDING_NAME/buildingName").append(" = ").append(this.getBuildingName()).append("\r\n");
		sb.append("\tS_DETAIL_CAUSE/detailCause").append(" = ").append(this.getDetailCause()).append("\r\n");
		sb.append("\tS_REMARK/remark").append(" = ").append(this.getRemark()).append("\r\n");
		sb.append("\tS_CLIENT_SN/clientSn").append(" = ").append(this.getClientSn()).append("\r\n");
		sb.append("\tI_CIRCUIT_LEVEL/circuitLevel").append(" = ").append(this.getCircuitLevel()).append("\r\n");
		sb.append("\tI_CIRCUIT_BANDWIDTH_ID/circuitBandwidthId").append(" = ").append(this.getCircuitBandwidthId()).append("\r\n");
		sb.append("\tS_SERVICE_NUMBER/serviceNumber").append(" = ").append(this.getServiceNumber()).append("\r\n");
		sb.append("\tS_TIME_SLOT/timeSlot").append(" = ").append(this.getTimeSlot()).append("\r\n");
		sb.append("\tS_VD_OBJECT_NAME/vdObjectName").append(" = ").append(this.getVdObjectName()).append("\r\n");
		sb.append("\tI_OBJECT_BAND_WIDTH_ID/objectBandWidthId").append(" = ").append(this.getObjectBandWidthId()).append("\r\n");
		sb.append("\tS_NE_ID/neId").append(" = ").append(this.getNeId()).append("\r\n");
		sb.append("\tS_NE_NAME/neName").append(" = ").append(this.getNeName()).append("\r\n");
		sb.append("\tS_VD_NE_NAME/vdNeName").append(" = ").append(this.getVdNeName()).append("\r\n");
		sb.append("\tS_EMS_ID/emsId").append(" = ").append(this.getEmsId()).append("\r\n");
		sb.append("\tS_EMS_NAME/emsName").append(" = ").append(this.getEmsName()).append("\r\n");
		sb.append("\tI_INIT_ALARM_LEVEL/initAlarmLevel").append(" = ").append(this.getInitAlarmLevel()).append("\r\n");
		sb.append("\tI_CIRCUIT_ALARM_LEVEL/circuitAlarmLevel").append(" = ").append(this.getCircuitAlarmLevel()).append("\r\n");
		sb.append("\tI_CLIENT_ALARM_LEVEL/clientAlarmLevel").append(" = ").append(this.getClientAlarmLevel()).append("\r\n");
		sb.append("\tI_PROB_CAUSE_ID/probCauseId").append(" = ").append(this.getProbCauseId()).append("\r\n");
		sb.append("\tI_CONFIRMER_ID/confirmerId").append(" = ").append(this.getConfirmerId()).append("\r\n");
		sb.append("\tS_CONFIRM_SN/confirmSn").append(" = ").append(this.getConfirmSn()).append("\r\n");
		sb.append("\tS_CONFIRM_CAUSE/confirmCause").append(" = ").append(this.getConfirmCause()).append("\r\n");
		// Date fields print in the default Date.toString form, which depends on the JVM's default
		// time zone, not in a database format.
		sb.append("\tD_CONFIRM_TIME/confirmTime").append(" = ").append(this.getConfirmTime()).append("\r\n");
		sb.append("\tS_VD_ALARM_ID/vdAlarmId").append(" = ").append(this.getVdAlarmId()).append("\r\n");
		sb.append("\tI_PC_ID/pcId").append(" = ").append(this.getPcId()).append("\r\n");
		sb.append("\tI_ASPECT_MANAG_TYPE/aspectManagType").append(" = ").append(this.getAspectManagType()).append("\r\n");
		sb.append("\tI_ASPECT_MANAG_SUB_TYPE/aspectManagSubType").append(" = ").append(this.getAspectManagSubType()).append("\r\n");
		sb.append("\tS_SYSTEM_ID/systemId").append(" = ").append(this.getSystemId()).append("\r\n");
		sb.append("\tS_SYSTEM_NAME/systemName").append(" = ").append(this.getSystemName()).append("\r\n");
		sb.append("\tI_CLEAR_CONFIRMER_ID/clearConfirmerId").append(" = ").append(this.getClearConfirmerId()).append("\r\n");
		sb.append("\tS_CLEAR_CONFIRMER_SN/clearConfirmerSn").append(" = ").append(this.getClearConfirmerSn()).append("\r\n");
		sb.append("\tS_CLEAR_CAUSE/clearCause").append(" = ").append(this.getClearCause()).append("\r\n");
		sb.append("\tS_ALARM_UNIQUE/alarmUnique").append(" = ").append(this.getAlarmUnique()).append("\r\n");
		sb.append("\tS_ADD_TEXT/addText").append(" = ").append(this.getAddText()).append("\r\n");
		sb.append("\tS_REPAIR_ACTIONS/repairActions").append(" = ").append(this.getRepairActions()).append("\r\n");
		sb.append("\tI_DATA_DOMAIN_ID/dataDomainId").append(" = ").append(this.getDataDomainId()).append("\r\n");
		sb.append("\tI_CIRCUIT_STATUS/circuitStatus").append(" = ").append(this.getCircuitStatus()).append("\r\n");
		sb.append("\tI_BUSI_TYPE/busiType").append(" = ").append(this.getBusiType()).append("\r\n");
		sb.append("\tS_LONG_SERVICE_NO/longServiceNo").append(" = ").append(this.getLongServiceNo()).append("\r\n");
		sb.append("\tI_SLA_ID/slaId").append(" = ").append(this.getSlaId()).append("\r\n");
		sb.append("\tS_SLA_NAME/slaName").append(" = ").append(this.getSlaName()).append("\r\n");
		sb.append("\tS_SUB_NET_ID/subNetId").append(" = ").append(this.getSubNetId()).append("\r\n");
		sb.append("\tS_SUB_NET_NAME/subNetName").append(" = ").append(this.getSubNetName()).append("\r\n");
		sb.append("\tI_PARENT_CLIENT_ID/parentClientId").append(" = ").append(this.getParentClientId()).append("\r\n");
		sb.append("\tS_PARENT_CLIENT_SN/parentClientSn").append(" = ").append(this.getParentClientSn()).append("\r\n");
		sb.append("\tS_PARENT_CLIENT_NAME/parentClientName").append(" = ").append(this.getParentClientName()).append("\r\n");
		sb.append("\tI_PARENT_CLIENT_LEVEL/parentClientLevel").append(" = ").append(this.getParentClientLevel()).append("\r\n");
		sb.append("\tI_VPN_ID/vpnId").append(" = ").append(this.getVpnId()).append("\r\n");
		sb.append("\tS_VPN_NAME/vpnName").append(" = ").append(this.getVpnName()).append("\r\n");
		sb.append("\tS_TOPOLOGY_CONN_ID/topologyConnId").append(" = ").append(this.getTopologyConnId()).append("\r\n");
		sb.append("\tS_BOARD_CARD_ID/boardCardId").append(" = ").append(this.getBoardCardId()).append("\r\n");
		sb.append("\tI_CHECK_STATUS/checkStatus").append(" = ").append(this.getCheckStatus()).append("\r\n");
		sb.append("\tD_WORK_START_TIME/workStartTime").append(" = ").append(this.getWorkStartTime()).append("\r\n");
		sb.append("\tD_WORK_END_TIME/workEndTime").append(" = ").append(this.getWorkEndTime()).append("\r\n");
		sb.append("\tS_NE_TYPE/neType").append(" = ").append(this.getNeType()).append("\r\n");
		sb.append("\tI_AD_USER_NUM/adUserNum").append(" = ").append(this.getAdUserNum()).append("\r\n");
		sb.append("\tI_FIXED_PHONE_NUM/fixedPhoneNum").append(" = ").append(this.getFixedPhoneNum()).append("\r\n");
		sb.append("\tI_GOVERNMENT_NUM/governmentNum").append(" = ").append(this.getGovernmentNum()).append("\r\n");
		sb.append("\tI_DSLM_USER_NUM/dslmUserNum").append(" = ").append(this.getDslmUserNum()).append("\r\n");
		sb.append("\tS_VD_ALARM_CAUSE/vdAlarmCause").append(" = ").append(this.getVdAlarmCause()).append("\r\n");
		sb.append("\tS_CT_ALARM_CAUSE/ctAlarmCause").append(" = ").append(this.getCtAlarmCause()).append("\r\n");
		sb.append("\tS_HIGH_FAULT_CODE/highFaultCode").append(" = ").append(this.getHighFaultCode()).append("\r\n");
		sb.append("\tS_BUSINESS_NAME/businessName").append(" = ").append(this.getBusinessName()).append("\r\n");
		sb.append("\tS_Z_OBJECT_ID/zObjectId").append(" = ").append(this.getZObjectId()).append("\r\n");
		sb.append("\tS_Z_OBJECT_FRIEND_NAME/zObjectFriendName").append(" = ").append(this.getZObjectFriendName()).append("\r\n");
		sb.append("\tI_BUSINESS_ID/businessId").append(" = ").append(this.getBusinessId()).append("\r\n");
		sb.append("\tS_LINE_ID/lineId").append(" = ").append(this.getLineId()).append("\r\n");
		sb.append("\tS_LINE_NAME/lineName").append(" = ").append(this.getLineName()).append("\r\n");
		sb.append("\tI_VOLTAGE_VALUES/voltageValues").append(" = ").append(this.getVoltageValues()).append("\r\n");
		sb.append("\tS_BUSINESS_CODE/businessCode").append(" = ").append(this.getBusinessCode()).append("\r\n");
		sb.append("\tI_PLAN_MAINTAIN_STATE/planMaintainState").append(" = ").append(this.getPlanMaintainState()).append("\r\n");
		sb.append("\tS_SPECIAL_CODE_A/specialCodeA").append(" = ").append(this.getSpecialCodeA()).append("\r\n");
		sb.append("\tS_SPECIAL_CODE_Z/specialCodeZ").append(" = ").append(this.getSpecialCodeZ()).append("\r\n");
		sb.append("\tI_WAVE_NUM/waveNum").append(" = ").append(this.getWaveNum()).append("\r\n");
		sb.append("\tI_SERVICES_LAYER/servicesLayer").append(" = ").append(this.getServicesLayer()).append("\r\n");
		sb.append("\tS_NE_CATEGORY/neCategory").append(" = ").append(this.getNeCategory()).append("\r\n");
		// The closing brace line also ends with CRLF, so joining several beans' strings keeps each
		// block on its own lines.
		sb.append("}\r\n");
		return sb.toString();
	}

	/**
	 * 外包告警唯一键
	 */
	private Long alarmId;

	/**
	 * 网元告警时间
	 */
	private Date neAlarmTime;

	/**
	 * A客户ID
	 */
	private Long aClientId;

	/**
	 * A客户编号
	 */
	private String aClientSn;

	/**
	 * A名称
	 */
	private String aClientName;

	/**
	 * A客户级别
	 */
	private Long aClientLevel;

	/**
	 * Z客户ID
	 */
	private Long zClientId;

	/**
	 * Z客户编号
	 */
	private String zClientSn;

	/**
	 * 告警Z客户名称
	 */
	private String zClientName;

	/**
	 * Z客户级别
	 */
	private Long zClientLevel;

	/**
	 * 采集系统名称
	 */
	private String collectorName;

	/**
	 * 机房编号
	 */
	private Long roomId;

	/**
	 * 机房名称
	 */
	private String roomName;

	/**
	 * 地域编号
	 */
	private Long regionId;

	/**
	 * 地域名称
	 */
	private String regionName;

	/**
	 * 局址编号
	 */
	private Long buildingId;

	/**
	 * 局址名称
	 */
	private String buildingName;

	/**
	 * CT99详细原因码
	 */
	private String detailCause;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 客户编号
	 */
	private String clientSn;

	/**
	 * 电路级别
	 */
	private Long circuitLevel;

	/**
	 * 电路带宽ID
	 */
	private Long circuitBandwidthId;

	/**
	 * 业务电路编号
	 */
	private String serviceNumber;

	/**
	 * 时隙
	 */
	private String timeSlot;

	/**
	 * 业务名称
	 */
	private String vdObjectName;

	/**
	 * 网元带宽ID
	 */
	private Long objectBandWidthId;

	/**
	 * 维度id
	 */
	private String neId;

	/**
	 * 网元名称
	 */
	private String neName;

	/**
	 * 维度名称
	 */
	private String vdNeName;

	/**
	 * EMS ID
	 */
	private String emsId;

	/**
	 * EMS名称
	 */
	private String emsName;

	/**
	 * 初始告警级别
	 */
	private Long initAlarmLevel;

	/**
	 * 电路告警级别
	 */
	private Long circuitAlarmLevel;

	/**
	 * 客户告警级别
	 */
	private Long clientAlarmLevel;

	/**
	 * 告警可能原因编码
	 */
	private Long probCauseId;

	/**
	 * 告警确认者Id
	 */
	private Long confirmerId;

	/**
	 * 告警确认者
	 */
	private String confirmSn;

	/**
	 * 告警确认备注
	 */
	private String confirmCause;

	/**
	 * 我方确认时间
	 */
	private Date confirmTime;

	/**
	 * ALARM_ID
	 */
	private String vdAlarmId;

	/**
	 * 告警标准名称编码
	 */
	private Long pcId;

	/**
	 * ( Aspect MGR (all) ,FM(filter,correlation,report,analysis),PM
	 *)
	 */
	private Long aspectManagType;

	/**
	 * (EventPresent , Alarm indication)
	 */
	private Long aspectManagSubType;

	/**
	 * 所属系统编号
	 */
	private String systemId;

	/**
	 * 所属系统名称
	 */
	private String systemName;

	/**
	 * 清除告警确认人ID
	 */
	private Long clearConfirmerId;

	/**
	 * 清除告警确认者
	 */
	private String clearConfirmerSn;

	/**
	 * 清除告警备注
	 */
	private String clearCause;

	/**
	 * 告警唯一标识
	 */
	private String alarmUnique;

	/**
	 * 厂家定义的附加信息
	 */
	private String addText;

	/**
	 * 维修措施和网元告警定位方法
	 */
	private String repairActions;

	/**
	 * 数据域
	 */
	private Long dataDomainId;

	/**
	 * 电路状态
	 */
	private Long circuitStatus;

	/**
	 * 业务类型id
	 */
	private Long busiType;

	/**
	 * 端到端电路编号
	 */
	private String longServiceNo;

	/**
	 * SLA等级id
	 */
	private Long slaId;

	/**
	 * SLA等级名称
	 */
	private String slaName;

	/**
	 * 子网ID号
	 */
	private String subNetId;

	/**
	 * 子网名称
	 */
	private String subNetName;

	/**
	 * 客户id
	 */
	private Long parentClientId;

	/**
	 * 所属客户编号
	 */
	private String parentClientSn;

	/**
	 * 所属客户名称
	 */
	private String parentClientName;

	/**
	 * 所属客户级别
	 */
	private Long parentClientLevel;

	/**
	 * 所属VPN系统id
	 */
	private Long vpnId;

	/**
	 * 所属VPN系统
	 */
	private String vpnName;

	/**
	 * 电路拓扑连接路由id(电路级别(VC4)才能查询)
	 */
	private String topologyConnId;

	/**
	 * 单板id
	 */
	private String boardCardId;

	/**
	 * 审核状态(NPC,KPI,PMS)
	 */
	private Long checkStatus;

	/**
	 * 预约工单开始时间
	 */
	private Date workStartTime;

	/**
	 * 预约工单结束时间
	 */
	private Date workEndTime;

	/**
	 * NE告警源类型
	 */
	private String neType;

	/**
	 * DSLM标记类别-AD用户数
	 */
	private Long adUserNum;

	/**
	 * DSLM标记类别-固话用户数
	 */
	private Long fixedPhoneNum;

	/**
	 * DSLM标记类别-政企用户数
	 */
	private Long governmentNum;

	/**
	 * DSLM标记类别-专线用户数
	 */
	private Long dslmUserNum;

	/**
	 * VD级原因码
	 */
	private String vdAlarmCause;

	/**
	 * CT级原因码
	 */
	private String ctAlarmCause;

	/**
	 * 对端故障码
	 */
	private String highFaultCode;

	/**
	 * 业务类型名称
	 */
	private String businessName;

	/**
	 * Z端 资源编码
	 */
	private String zObjectId;

	/**
	 * Z端资源名称
	 */
	private String zObjectFriendName;

	/**
	 * BASEID
	 */
	private Long businessId;

	/**
	 * 支线数据ID
	 */
	private String lineId;

	/**
	 * 支线数据名称
	 */
	private String lineName;

	/**
	 * 告警电压值
	 */
	private Long voltageValues;

	/**
	 * UPS业务类型编码
	 */
	private String businessCode;

	/**
	 * 计划维护状态
	 */
	private Long planMaintainState;

	/**
	 * A端特殊退服特征码
	 */
	private String specialCodeA;

	/**
	 * Z端特殊退服特征码
	 */
	private String specialCodeZ;

	/**
	 * 源波分复用范围号：1，单纤双向； 2，单纤单向； 3，多纤多向
	 */
	private Long waveNum;

	/**
	 * 业务特征分层
	 */
	private Long servicesLayer;

	/**
	 * 告警源分类编码(和四级告警源分类对应)
	 */
	private String neCategory;
}
