/*
 * Holds the labels naming each kind of configuration data. Each collector returns one from
 * getConfType, and BaseCollector uses that label as the key for the UI run switch and for the UI
 * status refresh.
 */
package com.solretec.zhwg.ws.collect.conf.emvn;

/*
 *  配置信息类型
*/
public class ConfTypes {
	//ems
	public static final String EMS = "网管";
	//me
	public static final String ME = "网元";
	//设备
	public static final String EQ = "设备";
	
	//端口
	public static final String PTP = "PTP";
	public static final String FTP = "FTP";
	public static final String CTP = "CTP";
	//网元下交叉连接 
	public static final String CC = "交叉连接";
	//网元下设备保护组
	public static final String EPG = "设备保护组";
	//网元下保护组
	public static final String PG = "保护组";
	//子网
	public static final String SN = "子网";
	//子网连接
	public static final String SNC = "子网连接";
	//路由
	public static final String ROUTE = "路由";
	//拓扑
	public static final String TPL = "拓扑";

}
