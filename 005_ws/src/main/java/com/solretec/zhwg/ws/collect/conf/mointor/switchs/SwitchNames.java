/*
 * Defines string labels for kinds of network management objects as public static final fields, so
 * they can be read without creating an instance.
 */
package com.solretec.zhwg.ws.collect.conf.mointor.switchs;

public class SwitchNames {
    /**
     * The value repeats the constant's own name, unlike most fields here, which hold Chinese text.
     */
    public static final String UNKNOW = "UNKNOW";
    public static final String EMS = "网管";
    public static final String ME = "网元";
    public static final String EQ = "设备";
    /**
     * PTP, FTP and CTP use the abbreviation itself as the value.
     */
    public static final String PTP = "PTP";
    public static final String FTP = "FTP";
    public static final String CTP = "CTP";
    public static final String CC = "交叉连接";
    public static final String EPG = "设备保护组";
    public static final String PG = "保护组";
    public static final String ALARM = "当前告警";
    public static final String SN = "顶层子网";
    public static final String TPLINK = "拓扑连接";
    public static final String SNC = "子网连接";
    public static final String ROUTE = "路由";
    public static final String TPNODE = "拓扑子网";
    
}
