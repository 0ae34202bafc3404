/*
 * Maps the columns of the t_alarm_data table to positional indexes. Each constant pairs an index
 * with a column name, and TABLE uses index -1 to carry the table name itself rather than a column.
 */
package com.solretec.zhwg.alarm.auxiliary.selfcheck.envm;

public enum AlarmDataEnum {
	//Alarm具体字段
	/**
	 * t_alarm_data
	 */
	TABLE(-1,"t_alarm_data"),
	LOG_TIME(0,"s_log_time"),
	ID(1,"s_id"),
	PC_ID(2,"s_pc_id"),
	ALARM_KEY(3,"s_alarm_key"),
	EMSSN(4,"s_emssn"),
	EMSNAME(5,"s_emsname"),
	VENDOR_OBJECT_NAME(6,"s_vendor_object_name"),
	OBJECT_NAME(7,"s_object_name"),
	OBJECT_TYPE(8,"s_object_type"),
	PERCEIVED_SEVERITY(9,"s_perceived_severity"),
	NE_TIME(10,"s_ne_time"),
	EMS_TIME(11,"s_ems_time"),
	INSERT_TIME(12,"s_insert_time"),
	PROBABLE_CAUSE(13,"s_probable_cause"),
	DETAIL_PROBABLE_CAUSE(14,"s_detail_probable_cause"),
	ALARM_CODE(15,"s_alarm_code"),
	EVENT_TYPE(16,"s_event_type"),
	ADDTIONAL_TEXT(17,"s_additional_text"),
	ADDTIONAL_INFO(18,"s_additional_info"),
	EXTENSIONS(19,"s_extensions")
	;
	

	private AlarmDataEnum(int i,String s) {
		IDX = i;
		NAME = s;
	}
	
	/**
	 * IDX equals ordinal() minus one for every constant, so LOG_TIME is 0 and EXTENSIONS is 19.
	 */
	public int IDX;
	public String NAME;
	
}
