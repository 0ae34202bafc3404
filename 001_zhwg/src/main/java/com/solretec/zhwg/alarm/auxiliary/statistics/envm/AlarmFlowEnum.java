/*
 * Maps each alarm flow field to an Excel column (XLS_IDX), a database position (DB_IDX) and a
 * database column name (DB_NAME). For every field, DB_IDX is XLS_IDX plus one. TABLE uses -1 for
 * both indexes and holds the table name instead of a column name.
 */
package com.solretec.zhwg.alarm.auxiliary.statistics.envm;

/**
 * 统计流水报表
 */
public enum AlarmFlowEnum {
	TABLE						(-1,	-1,	"t_alarm_flow"),
	ALM_ID						(0,		1,	"i_id"),
	C_IN						(1,		2,	"d_c_in"),
	C_PRETREAT					(2,		3,	"d_c_pretreat"),
	C_OUT						(3,		4,	"d_c_out"),
	D_IN						(4,		5,	"d_d_in"),
	D_NEWLY						(5,		6,	"d_d_newly"),
	D_MODIFY					(6,		7,	"d_d_modify"),
	D_COMPRESS					(7,		8,	"d_d_compress"),
	D_CLEAN						(8,		9,	"d_d_clean"),
	D_CONFIRM					(9,		10,	"d_d_confirm"),
	D_DERIVATION				(10,	11,	"d_d_derivation"),
	D_CLEAN_UNREF				(11,	12,	"d_d_clean_unref"),
	D_UNDEFINE					(12,	13,	"d_d_undefine"),
	D_SHIELD					(13,	14,	"d_d_shield"),
	D_FILTER					(14,	15,	"d_d_filter"),
	D_LEVELUP					(15,	16,	"d_d_levelup"),
	D_DEFER						(16,	17,	"d_d_defer"),
	D_MICRO						(17,	18,	"d_d_micro"),
	D_OUT						(18,	19,	"d_d_out"),
	R_IN						(19,	20,	"d_r_in"),
	R_OK						(20,	21,	"d_r_ok"),
	R_FAIL						(21,	22,	"d_r_fail"),
	R_OUT						(22,	23,	"d_r_out"),
	;
	
	/**
	 * FlowGeneration passes this as the column index. The C_, D_ and R_ constants belong to the
	 * collect, deal and report sheets, and ALM_ID is written in all three.
	 */
	public int XLS_IDX;
	public int DB_IDX;
	public String DB_NAME;
	private AlarmFlowEnum(int xlsIdx, int dbIdx, String dbName) {
		this.XLS_IDX = xlsIdx;
		this.DB_IDX = dbIdx;
		this.DB_NAME = dbName;
	}
}
