/*
 * Collects the attribute names used in the protocol's OBJECT messages as string constants, grouped
 * by nested class. Cmd holds the protocol-level names; Rule, Alarm (split into S and R), PcId,
 * Sql, Ne and Fore hold data names. PrtclMsg writes Cmd names itself and sets none from the other
 * groups, which reach a message only as keys of a caller's data map. Each value equals its
 * constant's name except Cmd.USERNAME, whose value is USER_NAME. All are compile-time constants,
 * so callers inline them and must be recompiled when a value changes.
 */
package com.solretec.zhwg.alarm.auxiliary.socket.envm;

/** 
 * 协议属性
 */
public final class PrtclAtrbt {

// **************************************************************************************
// 命令
// **************************************************************************************

	/**
	 * 从服务器发送过来的命令
	 */
public static final class Cmd {
	
	/**
	 * Every PrtclMsg builder writes this key, with a PrtclType name such as Login or HEARTBEAT as
	 * its value.
	 */
	public static final String TYPE = "TYPE";
	/**
	 * Appears only in DealAlarmResult replies, where it names the type being answered, or EndSync.
	 */
	public static final String DEAL_TYPE = "DEAL_TYPE";
	/**
	 * This key and ERROR_DES are filled from PrtclStatus.NORMAL's SID and DES by getAskXml and
	 * getEndXml.
	 */
	public static final String RESULT_FLAG = "RESULT_FLAG";
	public static final String ERROR_DES = "ERROR_DES";
	/**
	 * Holds the socket string that those two reply builders receive.
	 */
	public static final String SERVER_ID = "SERVER_ID";
	
	// 登陆用户名
	public static final String USERNAME = "USER_NAME";
	// 登陆密码
	public static final String PASSWORD = "PASSWORD";
	// EMS名
	public static final String EMS_NAME = "EMS_NAME";

	/**
	 * Only getSyncRuleXml sets this key and DEVTYPE, from its domain and devtype arguments.
	 */
	public static final String DOMAINID = "DOMAINID";
	public static final String DEVTYPE = "DEVTYPE";

}

// **************************************************************************************
// 规则
// **************************************************************************************
	/**
	 * 规则
	 */
public static final class Rule {
	
	/**
	 * Like every name here, Rule names are written by getXml as attribute names without escaping.
	 * Any new value must stay a legal XML name; the uppercase letters, digits and underscores used
	 * throughout are.
	 */
	public static final String RELATE_ID = "RELATE_ID";
	public static final String RELATE_TYPE = "RELATE_TYPE";
	public static final String NDEVTYPE = "NDEVTYPE";
	public static final String MOIID = "MOIID";
	public static final String CMOINAME = "CMOINAME";
	public static final String MOITYPE = "MOITYPE";
	public static final String NMOCID = "NMOCID";
	public static final String NSPEC = "NSPEC";
	public static final String ALMSPEC = "ALMSPEC";
	public static final String TIME_TYPE = "TIME_TYPE";
	public static final String BTIME = "BTIME";
	public static final String ETIME = "ETIME";
	public static final String BTIMEOFDAY = "BTIMEOFDAY";
	public static final String ETIMEOFDAY = "ETIMEOFDAY";
	public static final String ISATTENTION = "ISATTENTION";
	public static final String NUSERID = "NUSERID";
	public static final String CNMSNAME = "CNMSNAME";
	public static final String NPRIORITY = "NPRIORITY";
	public static final String PARAM = "PARAM";
	public static final String PARAM2 = "PARAM2";


}
// **************************************************************************************
// 告警
// **************************************************************************************

	/**
	 * 告警
	 */
public static final class Alarm {
	
// **************************************************************************************
// Alarm里使用的流水
// **************************************************************************************
	/**
	 * Alarm里使用的流水
	 */
	public static final class S {
	
	/**
	 * S names carry a one-letter prefix (I_, S_ or D_), and several recur unprefixed in R, e.g.
	 * I_PC_ID here and PC_ID there. They are different strings, so a map keyed with one set will
	 * not match lookups made with the other.
	 */
	public static final String I_ALARM_ID = "I_ALARM_ID";
	public static final String I_PC_ID = "I_PC_ID";
	public static final String S_VD_EMS_NAME = "S_VD_EMS_NAME";
	public static final String I_DEV_TYPE = "I_DEV_TYPE";
	public static final String S_VD_ALARM_ID = "S_VD_ALARM_ID";
	public static final String S_OBJECT_NAME = "S_OBJECT_NAME";
	public static final String I_ALARM_LEVEL = "I_ALARM_LEVEL";
	public static final String I_OBJECT_TYPE = "I_OBJECT_TYPE";
	public static final String S_EVENT_TYPE = "S_EVENT_TYPE";
	public static final String S_PROB_CAUSE = "S_PROB_CAUSE";
	public static final String D_UPDATE_TIME = "D_UPDATE_TIME";
	public static final String I_COMPRESS_COUNT = "I_COMPRESS_COUNT";
	/**
	 * S_ALARM_UNIQUE and R.ALARM_UNIQUE are likewise separate keys, as are I_COMPRESS_COUNT and
	 * R.COMPRESS_COUNT.
	 */
	public static final String S_ALARM_UNIQUE = "S_ALARM_UNIQUE";
	}

// **************************************************************************************
// Alarm protocol
// **************************************************************************************
	/**
	 *  Alarm protocol
	 */
	public static final class R {
	
	/**
	 * R names carry no type prefix; each value is the bare attribute name itself.
	 */
	public static final String ID = "ID";
	public static final String COLLECT_TIME = "COLLECT_TIME";
	public static final String SYSTEM_TIME = "SYSTEM_TIME";

	public static final String COLLECTOR_CLEAR_TIME = "COLLECTOR_CLEAR_TIME";

	/**
	 * PC_ID, ROOT_PC_ID and CHILD_PC_ID are three independent keys, because getXml and map lookups
	 * match only whole strings.
	 */
	public static final String PC_ID = "PC_ID";
	public static final String ROOT_PC_ID = "ROOT_PC_ID";
	public static final String CHILD_PC_ID = "CHILD_PC_ID";
	public static final String USER_EMS_NAME = "USER_EMS_NAME";
	/**
	 * DEV_TYPE, with its underscore, is a different key from Cmd.DEVTYPE, and USER_EMS_NAME
	 * differs from Cmd.EMS_NAME, so neither clashes with a protocol attribute.
	 */
	public static final String DEV_TYPE = "DEV_TYPE";
	public static final String VD_ALARM_ID = "VD_ALARM_ID";
	public static final String EMS_ALARM_SN = "EMS_ALARM_SN";
	public static final String OBJ_NAME = "OBJ_NAME";
	public static final String EMS_DETAIL_CAUSE = "EMS_DETAIL_CAUSE";
	public static final String OBJ_TYPE = "OBJ_TYPE";

	public static final String ALARM_TYPE = "ALARM_TYPE";

	public static final String NE_ALARM_TIME = "NE_ALARM_TIME";
	public static final String NE_CLEAR_TIME = "NE_CLEAR_TIME";
	public static final String CONFIRM_TIME = "CONFIRM_TIME";
	public static final String EMS_ALARM_TIME = "EMS_ALARM_TIME";
	public static final String EMS_CLEAR_TIME = "EMS_CLEAR_TIME";
	public static final String ALARM_LEVEL = "ALARM_LEVEL";
	public static final String PROB_CAUSE = "PROB_CAUSE";
	public static final String DETAIL_CAUSE = "DETAIL_CAUSE";
	public static final String ALARM_CODE = "ALARM_CODE";
	public static final String NOTICE_TYPE = "NOTICE_TYPE";
	public static final String ADD_TEXT = "ADD_TEXT";
	public static final String ADD_INFO = "ADD_INFO";
	public static final String TN_DOMAIN_ID = "TN_DOMAIN_ID";
	public static final String ASPECT_MANAGE_TYPE = "ASPECT_MANAGE_TYPE";
	public static final String ASPECT_MANAGE_SUBTYPE = "ASPECT_MANAGE_SUBTYPE";
	public static final String EXT_C = "EXT_C";
	public static final String SNC_ID = "SNC_ID";
	public static final String CIRCUIT_BANDWIDTH = "CIRCUIT_BANDWIDTH";
	public static final String VOLTAGE_VALUE = "VOLTAGE_VALUE";
	public static final String TIMESLOT = "TIMESLOT";
	public static final String COMPRESS_COUNT = "COMPRESS_COUNT";
	public static final String EMS_PROB_CAUSE = "EMS_PROB_CAUSE";
	public static final String REPAIR_ACTIONS = "REPAIR_ACTIONS";
	public static final String OBJ_ID = "OBJ_ID";
	public static final String RETRYE = "RETRYE";

	public static final String COLLECTOR_NAME = "COLLECTOR_NAME";

	public static final String CLEAR_TYPE = "CLEAR_TYPE";

	// 策略生效标志
	public static final String MASK_FLAG = "MASK_FLAG";

	public static final String ALARM_UNIQUE = "ALARM_UNIQUE";

	public static final String CALL_TYPE = "CALL_TYPE";

	public static final String INIT_ALARM_LEVEL = "INIT_ALARM_LEVEL";

	public static final String RULE_ID = "RULE_ID";
	public static final String REMARK = "REMARK";

	/**
	 * This is the only data-group name equal to a Cmd name. A data map passed to PrtclMsg must not
	 * use it: getXml writes both maps, and the element would hold two TYPE attributes, which XML
	 * does not allow.
	 */
	public static final String TYPE = "TYPE";


	/**
	 * CONFIRMER, CONFIRM_SN and CONFIRM_CAUSE are separate keys from CONFIRM_TIME and from
	 * CLR_CONFIRMER_ID below.
	 */
	public static final String CONFIRMER = "CONFIRMER";
	public static final String CONFIRM_SN = "CONFIRM_SN";
	public static final String CONFIRM_CAUSE = "CONFIRM_CAUSE";

	public static final String CLEAR_AFTER_CONFIRM = "CLEAR_AFTER_CONFIRM";
	public static final String CLR_CONFIRMER_ID = "CLR_CONFIRMER_ID";
	}

}

// **************************************************************************************
// 缓存计数器
// **************************************************************************************
	/**
	 * 缓存计数器
	 */
public static final class PcId {
	
	// 上次缓存的流水初始值
	public static final String I_CACHE = "I_CACHE";
	// 当前流水编号
	public static final String I_CUR_ALARM_ID = "I_CUR_ALARM_ID";
	// 缓存的流水增长量
	public static final String I_INCREMENT = "I_INCREMENT";

}
// **************************************************************************************
// Sql
// **************************************************************************************
	/**
	 * Sql
	 */
public static final class Sql {
	
	// 返回查询结果
	public static final String I_RESULT_TYPE = "I_RESULT_TYPE";
	// 传入一条sql
	public static final String S_EXEC_SQL = "S_EXEC_SQL";

}
// **************************************************************************************
// Ne
// **************************************************************************************
	/**
	 * Ne
	 */
public static final class Ne {
	
	/**
	 * Ne names use a C_ prefix, and none of them equals a Cmd name, so they can share a data map
	 * with any builder.
	 */
	public static final String C_NE_NAME = "C_NE_NAME";
	public static final String C_NE_MODEL = "C_NE_MODEL";
	public static final String C_NE_ID_OLD = "C_NE_ID_OLD";
	public static final String C_EMS_NAME_OLD = "C_EMS_NAME_OLD";
	public static final String C_NE_ID_AUTO = "C_NE_ID_AUTO";
}
// **************************************************************************************
// Fore
// **************************************************************************************
	/**
	 * Fore
	 */
public static final class Fore {
	
	/**
	 * Fore holds eight separate keys, and none of them equals a Cmd name.
	 */
	public static final String REQUEST_ID = "REQUEST_ID";
	public static final String REQUEST_NAME = "REQUEST_NAME";
	public static final String REQUEST_STATE = "REQUEST_STATE";
	public static final String REQUEST_PARAM = "REQUEST_PARAM";
	public static final String ACCEPT_TIME = "ACCEPT_TIME";
	public static final String FINISH_TIME = "FINISH_TIME";
	public static final String RETURN_STATE = "RETURN_STATE";
	public static final String RETURN_DETAIL = "RETURN_DETAIL";

}
}
