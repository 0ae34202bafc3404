/*
 * Defines the protocol message types as a fixed set of instances. Each is built once through the
 * private constructor and carries the name written into a message's TYPE attribute. Because no
 * other instances can be created, types are compared by reference, which equals relies on; equals
 * also accepts a String and compares it with the name. isBatch marks the five sync and SQL types
 * as a separate group.
 */
package com.solretec.zhwg.alarm.auxiliary.socket.envm;

public final class PrtclType {


// **************************************************************************************
// 未知
// **************************************************************************************
	/**
	 * 未知
	 */
public static final PrtclType UNKNOW = new PrtclType("Unknow");


// **************************************************************************************
// 与服务端通讯
// **************************************************************************************
	
	/**
	 * 登陆
	 */
public static final PrtclType LOGIN = new PrtclType("Login");
	/**
	 * 心跳包
	 */
public static final PrtclType HEARTBEAT = new PrtclType("HEARTBEAT");
	/**
	 * 处理结果返回
	 */
public static final PrtclType VERIFY_RESULT = new PrtclType("VerifyResult");


// **************************************************************************************
// 与服务器同步
// **************************************************************************************

	/**
	 * 由服务器主动提出同步本地新生成的告警
	 */
public static final PrtclType NEWLY_ALARM = new PrtclType("AddAlarm");
	/**
	 * 由服务器主动提出同步本地修改的告警
	 */
public static final PrtclType MODIFY_ALARM = new PrtclType("ModifyAlarm");
	/**
	 * 由服务器主动提出同步本地清除的告警
	 */
public static final PrtclType CLEAN_ALARM = new PrtclType("DelAlarm");
	/**
	 * 由服务器主动提出同步本地确认的告警
	 */
public static final PrtclType CONFIRM_ALARM = new PrtclType("ConfirmAlarm");
	/**
	 * 由服务器主动提出同步本地衍生策略修改的告警
	 */
public static final PrtclType DERIVATION_RELATIONSHIP = new PrtclType("DerivationRelationship");
	/**
	 * 增修删告警的统一回复信息
	 */
public static final PrtclType DEAL_ALARM_RESULT = new PrtclType("DealAlarmResult");
	/**
	 * 新增告警流水
	 */
public static final PrtclType GET_ALARM_PCID = new PrtclType("GetAlarmPcID");
	/**
	 * 同步方案变更 && 生产版本变更
	 */
public static final PrtclType STTC_RULE_MATCH = new PrtclType("StatisticRuleMatch");
	/**
	 * 生成新增远程新增流水
	 */
@Deprecated
public static final PrtclType REMOTE_NEWLY_ALARM = new PrtclType("AddRemoteAlarm");


// **************************************************************************************
// 流水入库
// **************************************************************************************
		/**
	 * 启动/重新同步时,同步服务器的命令(Agent->Server)
	 */
public static final PrtclType GET_ALARM_CMD = new PrtclType("getAgentSyncCmd");
	/**
	 * 生成同步追平后的流水结果,存入本地并更新告警缓存池
	 */
public static final PrtclType SEND_ALARM_CMD_RESULT = new PrtclType("sendSyncAlarmResult");
	/**
	 * 命令:同步告警
	 */
public static final PrtclType SYNC_ALARM = new PrtclType("SyncAgentAlarm");
	/**
	 * 命令:同步分发策略
	 */
public static final PrtclType SYNC_RULE = new PrtclType("SyncAgentRule");
	/**
	 * 命令:同步走向图
	 */
public static final PrtclType SYNC_NE_MAP = new PrtclType("SyncAgentNeMap");
	/**
	 * 返回指定的SQL执行结果,如查询到的数字/字符/结果集
	 */
public static final PrtclType EXECUTE_SQL = new PrtclType("ExecuteSql");
	/**
	 * 表示结束同步
	 */
public static final PrtclType END_SYNC = new PrtclType("EndSync");



// **************************************************************************************
// class
// **************************************************************************************
	private PrtclType(String name) {
		// The name is the exact wire text, case included: HEARTBEAT is upper case while Login is
		// mixed case.
		this.name = name;
	}

	private String name;

	/**
	 * Returns the stored name unchanged, e.g. AddAlarm for NEWLY_ALARM.
	 */
	public String NAME() {
		return name;
	}

	/**
	 * Returns true only for GET_ALARM_CMD, SYNC_ALARM, SYNC_RULE, SYNC_NE_MAP and EXECUTE_SQL.
	 * LOGIN, any other type and null give false; null causes no error because only == comparisons
	 * are made.
	 */
	public static boolean isBatch(PrtclType protocolType) {
		boolean isBatch = false;

		if ((GET_ALARM_CMD == protocolType) 
				|| (SYNC_ALARM == protocolType)
				|| (SYNC_RULE == protocolType) 
				|| (SYNC_NE_MAP == protocolType)
				|| (EXECUTE_SQL == protocolType)) {
			isBatch = true;
		}

		return isBatch;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		} else if (obj instanceof PrtclType) {
			// Identity comparison is enough because the private constructor limits instances to
			// the static fields.
			return this == obj;
		} else if (obj instanceof String) {
			// Compares the name case-sensitively: LOGIN equals "Login" but not "login".
			return this.NAME().equals(obj);
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		// Printing or concatenating a type yields its wire name, e.g. DelAlarm for CLEAN_ALARM.
		return this.NAME();
	}

}
