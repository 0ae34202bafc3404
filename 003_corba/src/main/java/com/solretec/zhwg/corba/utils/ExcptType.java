/*
 * Lists sixteen exception kinds, each with a numeric code and a text made of the constant's name
 * followed by a Chinese explanation.
 */
package com.solretec.zhwg.corba.utils;

public enum ExcptType {
	_EXCPT_NOT_IMPLEMENTED(0,"_EXCPT_NOT_IMPLEMENTED【接口不被支持或没有实现】"),
	_EXCPT_INTERNAL_ERROR(1,"_EXCPT_INTERNAL_ERROR【EMS内部错误】"),
	_EXCPT_INVALID_INPUT(2,"_EXCPT_INVALID_INPUT【输入参数非法】"),
	_EXCPT_OBJECT_IN_USE(3,"_EXCPT_OBJECT_IN_USE【管理对象正在使用中】"),
	_EXCPT_TP_INVALID_ENDPOINT(4,"_EXCPT_TP_INVALID_ENDPOINT【非法的终端点（如端口ID非法）】"),
	_EXCPT_ENTITY_NOT_FOUND(5,"_EXCPT_ENTITY_NOT_FOUND【没有找到管理实体（如NMS发的ID不存在）】"),
	_EXCPT_TIMESLOT_IN_USE(6,"_EXCPT_TIMESLOT_IN_USE【时隙使用中（通道配置模块使用）】"),
	_EXCPT_PROTECTION_EFFORT_NOT_MET(7,"_EXCPT_PROTECTION_EFFORT_NOT_MET【未能实现保护】"),
	_EXCPT_NOT_IN_VALID_STATE(8,"_EXCPT_NOT_IN_VALID_STATE【状态非法（如某一管理对象的状态非法）】"),
	_EXCPT_UNABLE_TO_COMPLY(9,"_EXCPT_UNABLE_TO_COMPLY【不能满足要求】"),
	_EXCPT_NE_COMM_LOSS(10,"_EXCPT_NE_COMM_LOSS【网元通信中断】"),
	_EXCPT_CAPACITY_EXCEEDED(11,"_EXCPT_CAPACITY_EXCEEDED【容量越限】"),
	_EXCPT_ACCESS_DENIED(12,"_EXCPT_ACCESS_DENIED【拒绝访问（权限不够或用户非法、程序正在退出等）】"),
	_EXCPT_TOO_MANY_OPEN_ITERATORS(13,"_EXCPT_TOO_MANY_OPEN_ITERATORS【打开的迭代器太多】"),
	_EXCPT_UNSUPPORTED_ROUTING_CONSTRAINTS(14,"_EXCPT_UNSUPPORTED_ROUTING_CONSTRAINTS【不支持的路由限制】"),
	_EXCPT_USERLABEL_IN_USE(15,"_EXCPT_USERLABEL_IN_USE【用户标签使用中】")
	;
	
	/**
	 * Codes run 0 to 15 in declaration order, so id equals ordinal() for every constant; inserting
	 * or reordering constants would break that equality.
	 */
	public int id;
	public String descript;
	
	ExcptType(int id,String descript){
		this.id=id;
		this.descript=descript;
	}
}
