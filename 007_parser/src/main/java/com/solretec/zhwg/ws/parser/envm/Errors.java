/*
 * Error catalogue for interface calls and parsing. Each constant has a numeric ID, a short REMARK
 * and a DETAIL that begins with the code's own tag. Several REMARKs start with a space, and ERR_00
 * and ERR_99 end with a colon, so each forms only part of a longer message.
 */
package com.solretec.zhwg.ws.parser.envm;

public enum  Errors {
	ERR_00(0, "接口调用异常: ", "[ERR_00] 接口调用异常: "),
	ERR_01(1, "未配置此接口的解析规则", "[ERR_01] 无法解析: 接口方法未配置对应的解析模板"),
	ERR_02(2, "接口响应报文内不存在数据节点", "[ERR_02] 不执行解析: 接口响应报文内不存在数据节点"),
	ERR_03(3, " 字段格式存在[与规范不一致]的情况,解析失败", "[ERR_03] 解析失败: 该字段格式与规范不一致,无法解析"),
	ERR_04(4, " 字段未在规范中定义,为[多余字段]", "[ERR_04] 解析失败: 接口模板未定义此字段"),
	ERR_05(5, " 字段值存在为[空]的情况", "[ERR_05] 校验失败: 该字段不允许为空"),
	ERR_06(6, " 字段值存在[不在枚举范围内]的情况", "[ERR_06] 校验失败: 该字段值不在枚举范围"),
	ERR_07(7, " 字段存在[缺失]的情况", "[ERR_07] 校验失败: 接口报文缺失字段"),
	ERR_08(8, "接口返回Fault异常报文,无接口数据", "[ERR_08] 接口返回Fault异常报文,无接口数据"),
	ERR_99(99, "数据解析异常: ", "[ERR_99] 其他异常: ");

	public int ID;
	public String REMARK;
	public String DETAIL;
	Errors(int id, String remark, String detail){
		this.ID = id;
		this.REMARK = remark;
		this.DETAIL = detail;
	}

}
