package com.solretec.zhwg.alarm.adapter.bean.po;

/**
 * 本类用于 t_base_alarm表的列名与表名 (当前告警主表, 与 T_BASE_ALARM_EXT 以 I_ALARM_ID 关联)<br>
 * Only the names DBIO reads current alarms with.
 */
public class TBaseAlarm {

	public static String getAlarmId$CN() {
		return "I_ALARM_ID";
	}

	public static String getDevType$CN() {
		return "I_DEV_TYPE";
	}

	public static String getVdEmsName$CN() {
		return "S_VD_EMS_NAME";
	}

	public static String getObjectName$CN() {
		return "S_OBJECT_NAME";
	}

	public static String getNeAlarmTime$CN() {
		return "D_NE_ALARM_TIME";
	}

	public static String getCompressCount$CN() {
		return "I_COMPRESS_COUNT";
	}

	public static String getTableName() {
		return "T_BASE_ALARM";
	}

}
