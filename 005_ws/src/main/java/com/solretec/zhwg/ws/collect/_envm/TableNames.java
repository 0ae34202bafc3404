/*
 * Maps each collected object kind to a database table name. Every name starts with t_mt_, and TP
 * data has two tables, T_TP and T_TP2.
 */
package com.solretec.zhwg.ws.collect._envm;

public class TableNames {
    public static final String T_EMS = "t_mt_ems";//网管
    public static final String T_ME = "t_mt_managedelement";//网元
    public static final String T_EQ = "t_mt_equipment";//设备
    public static final String T_EH = "t_mt_equipmentholder";//设备框

    public static final String T_TP = "t_mt_tp";//TP
    public static final String T_TP2 = "t_mt_tp2";//TP2
    public static final String T_CTP = "t_mt_ctp";//CTP
    public static final String T_TIMESLOT = "t_mt_timeslot";//灵活时隙
    public static final String T_CC = "t_mt_crossconnection";//交叉连接
    public static final String T_EPG = "t_mt_eprotectiongroup";//设备保护组
    public static final String T_PG = "t_mt_protectiongroup";//保护组

    /**
     * Unlike the other names, this one has an _nt_ infix and a _sync suffix.
     */
    public static final String T_ALARM = "t_mt_nt_alarm_sync";//告警

    public static final String T_SN = "t_mt_subnetworks";//子网
    public static final String T_TOPO_LINK = "t_mt_topologicallink";//拓扑连接
    public static final String T_SNC = "t_mt_subnetworkconnection";//子网连接

    public static final String T_SNC_TP = "t_mt_snc_tp";//子网连接和TP关系表
    public static final String T_ROUTE = "t_mt_sncroute";//路由


    /**
     * Topology nodes get their own table, separate from T_SN for subnetworks.
     */
    public static final String T_TOPO_NODE = "t_mt_toponode";//拓扑子网
}
