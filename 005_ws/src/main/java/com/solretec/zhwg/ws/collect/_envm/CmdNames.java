/*
 * Lists command names as String constants, grouped by scope: TP queries, common bulk, alarm and
 * performance queries, and the network-element, equipment and network management layers. getChName
 * turns one of these names into a Chinese label. Every value equals its constant's identifier
 * except GENERAL_COMMAND, whose value is 'GeneralCommand'. Matching uses String.equals, so a name
 * must match exactly, including case.
 */
package com.solretec.zhwg.ws.collect._envm;

public class CmdNames {
    //SDN类型
    //通用接口命令
    public static final String GENERAL_COMMAND = "GeneralCommand";
    //按PTP查询TP
    public static final String getTP_ByPTP = "getTP_ByPTP";

    //按CTP查询TP
    public static final String getTP_ByCTP = "getTP_ByCTP";

    //按FTP查询TP
    public static final String getTP_ByFTP = "getTP_ByFTP";

    //查询单个TP
    public static final String getTerminationPoint = "getTerminationPoint";

    //查询设备下所有TP
    public static final String getEQTPs = "getEQTPs";

    //常用
    public static final String getAllBasalConfigInfo = "getAllBasalConfigInfo";//全量基本配置采集
    public static final String getAllConfigInfo = "getAllConfigInfo";//全量配置采集
    public static final String getAllConfigData = "getAllConfigData";//全量配置采集(FTP异步)
    public static final String getHistoryPerformanceMonitoringData = "getHistoryPerformanceMonitoringData";//查询历史性能
    public static final String getAllCurrentPerformanceMonitoringData = "getAllCurrentPerformanceMonitoringData";//查询当前性能
    /**
     * Alarm and performance commands are listed here but tested at the end of getChName's chain.
     * Their position has no effect on the result because each value is unique.
     */
    public static final String getActiveAlarms = "getActiveAlarms";//采集网元下所有当前告警
    public static final String getHistoryAlarms = "getHistoryAlarms";//查询历史告警

    //网元管理层
    public static final String getAllNeTrees = "getAllNeTrees";//采集所有网元树
    /**
     * Tree commands come in all-versus-single pairs for network elements and subnetworks, and
     * getChName keeps each pair apart by exact value.
     */
    public static final String getNeTree = "getNeTree";//采集网元树
    public static final String getAllSnTrees = "getAllSnTrees";//采集所有子网树
    public static final String getSnTree = "getSnTree";//采集子网树
    public static final String getAllSNCAndRoute = "getAllSNCAndRoute";//采集所有电路
    public static final String getSingleSNCAndRoute = "getSingleSNCAndRoute";//采集单条电路及路由
    /**
     * This and the next command differ only in scope: all EMS instances versus one specified EMS,
     * the same split as getAllEMSTPs and getAllMETPs below.
     */
    public static final String getAllEMSActiveAlarms = "getAllEMSActiveAlarms";//采集控制层侧的所有当前告警(所有网管)
    public static final String getAllMEActiveAlarms = "getAllMEActiveAlarms";//采集控制层侧的所有当前告警(指定网管)
    public static final String getAllTopologicalLinksAndNode = "getAllTopologicalLinksAndNode";//采集所有拓扑连接和拓扑子网

    //设备管理层
    public static final String getAllManagementDomains = "getAllManagementDomains";//采集所有EMS

    /**
     * getAllManagedElements and getManagedElement differ only by 'All' and the plural, and exact
     * matching keeps them apart, as it does getAllEquipment and getEquipment.
     */
    public static final String getAllManagedElements = "getAllManagedElements";//采集所有网元
    /**
     * No branch in getChName matches this value, so its label falls back to the raw string
     * 'getAllTopoNodeTree'.
     */
    public static final String getAllTopoNodeTree = "getAllTopoNodeTree";//采集所有保拓扑树
    public static final String getManagedElement = "getManagedElement";//采集单个网元
    public static final String getAllEquipment = "getAllEquipment";//采集所有设备
    public static final String getEquipment = "getEquipment";//采集单个设备

    //采集TP(枚举:[指定网元/所有网管/所有EMS])
    public static final String getAllPhysicalTerminationPointsWithoutFtps = "getAllPhysicalTerminationPointsWithoutFtps";//采集所有PTP
    public static final String getContainedPotentialConnectionTerminationPoints = "getContainedPotentialConnectionTerminationPoints";//采集CTP
    public static final String getAvailableTimeSlot = "getAvailableTimeSlot";//采集灵活时隙
    public static final String getAllFloatingTerminationPoints = "getAllFloatingTerminationPoints";//采集所有FTP
    /**
     * The three TP-wide commands on this and the next two lines split by scope: all EMS, one
     * specified EMS, or one specified network element. getChName keeps that distinction in each
     * label.
     */
    public static final String getAllEMSTPs = "getAllEMSTPs";//采集所有TP(所有网管)
    public static final String getAllMETPs = "getAllMETPs";//采集所有TP(指定网管)
    public static final String getAllTPs = "getAllTPs";//采集所有TP(指定网元)

    public static final String getAllCrossConnections = "getAllCrossConnections";//采集所有交叉连接
    public static final String getAllEquipmentProtectionGroups = "getAllEquipmentProtectionGroups";//采集所有设备保护组
    public static final String getAllProtectionGroups = "getAllProtectionGroups";//采集所有保护组

    //网络管理层
    public static final String getAllTopLevelMultiLayerSubnetworks = "getAllTopLevelMultiLayerSubnetworks";//采集所有顶层子网

    /**
     * Single-object counterpart of getAllTopLevelMultiLayerSubnetworks; subnetwork connections and
     * routes below follow the same all-versus-single pairing.
     */
    public static final String getMultiLayerSubnetwork = "getMultiLayerSubnetwork";//采集单个顶层子网

    public static final String getAllTopologicalLinks = "getAllTopologicalLinks";//采集所有拓扑连接

    public static final String getAllSubnetworkConnections = "getAllSubnetworkConnections";//采集所有子网连接
    public static final String getSubnetworkConnection = "getSubnetworkConnection";//采集单个子网连接

    public static final String getAllRoutes = "getAllRoutes";//采集所有路由
    public static final String getRoute = "getRoute";//采集单个路由
    /**
     * Covers both equipment protection groups and protection groups in one command name, and
     * getChName gives it a label that names both.
     */
    public static final String getAllEPGAndPG = "getAllEPGAndPG";//采集所有设备保护组和保护组


    //特有数据
    public static final String getAllTopoNodeList = "getAllTopoNodeList";//采集所有拓扑子网

    /**
     * Starts from the input itself, so any name without a branch, including null or a differently
     * cased spelling, comes back unchanged. For example, 'getAllRoutes' yields '采集所有路由', but
     * 'getallroutes' returns 'getallroutes'.
     */
    public static String getChName(String cmdName) {
        String chName = cmdName;
        // Each test calls equals on the constant, not on cmdName, so a null argument matches
        // nothing and never throws. Because all compared values are distinct, at most one branch
        // can match, and the order of the chain does not change the result.
        if (getAllBasalConfigInfo.equals(cmdName)) {
            chName = "全量基本配置采集";
        } else if (getAllConfigInfo.equals(cmdName)) {
            chName = "全量配置采集";
        } else if (getAllConfigData.equals(cmdName)) {
            chName = "全量配置采集(FTP异步)";
        } else if (getAllNeTrees.equals(cmdName)) {
            chName = "采集所有网元树";
        } else if (getNeTree.equals(cmdName)) {
            chName = "采集网元树";
        } else if (getAllSnTrees.equals(cmdName)) {
            chName = "采集所有子网树";
        } else if (getSnTree.equals(cmdName)) {
            chName = "采集子网树";
        } else if (getAllSNCAndRoute.equals(cmdName)) {
            chName = "采集所有电路";
        } else if (getSingleSNCAndRoute.equals(cmdName)) {
            // This label names only the circuit, although the command name also names a route.
            chName = "采集单条电路";
        } else if (getAllEMSActiveAlarms.equals(cmdName)) {
            chName = "采集控制层侧的所有当前告警(所有网管)";
        } else if (getAllMEActiveAlarms.equals(cmdName)) {
            chName = "采集控制层侧的所有当前告警(指定网管)";
        } else if (getAllTopologicalLinksAndNode.equals(cmdName)) {
            chName = "采集所有拓扑连接和拓扑子网";
        } else if (getAllManagementDomains.equals(cmdName)) {
            chName = "采集所有EMS";
        } else if (getAllManagedElements.equals(cmdName)) {
            chName = "采集所有网元";
        } else if (getManagedElement.equals(cmdName)) {
            chName = "采集单个网元";
        } else if (getAllEquipment.equals(cmdName)) {
            chName = "采集所有设备";
        } else if (getEquipment.equals(cmdName)) {
            chName = "采集单个设备";
        } else if (getAllCrossConnections.equals(cmdName)) {
            chName = "采集所有交叉连接";
        } else if (getAllEquipmentProtectionGroups.equals(cmdName)) {
            chName = "采集所有设备保护组";
        } else if (getAllProtectionGroups.equals(cmdName)) {
            chName = "采集所有保护组";
        } else if (getAllPhysicalTerminationPointsWithoutFtps.equals(cmdName)) {
            chName = "采集所有PTP";
        } else if (getContainedPotentialConnectionTerminationPoints.equals(cmdName)) {
            chName = "采集CTP";
        } else if (getAvailableTimeSlot.equals(cmdName)) {
            chName = "采集灵活时隙";
        } else if (getAllFloatingTerminationPoints.equals(cmdName)) {
            chName = "采集所有FTP";
        } else if (getAllEMSTPs.equals(cmdName)) {
            chName = "采集所有TP(所有网管)";
        } else if (getAllMETPs.equals(cmdName)) {
            chName = "采集所有TP(指定网管)";
        } else if (getAllTPs.equals(cmdName)) {
            chName = "采集所有TP(指定网元)";
        } else if (getTP_ByPTP.equals(cmdName)) {
            chName = "采集TP(指定PTP)";
        } else if (getTP_ByCTP.equals(cmdName)) {
            chName = "采集TP(指定CTP)";
        } else if (getTP_ByFTP.equals(cmdName)) {
            chName = "采集TP(指定FTP)";
        } else if (getTerminationPoint.equals(cmdName)) {
            chName = "采集TP";
        } else if (getEQTPs.equals(cmdName)) {
            chName = "采集设备下所有TP";
        } else if (getAllEPGAndPG.equals(cmdName)) {
            chName = "采集所有设备保护组和保护组";
        } else if (getAllTopLevelMultiLayerSubnetworks.equals(cmdName)) {
            chName = "采集所有顶层子网";
        } else if (getMultiLayerSubnetwork.equals(cmdName)) {
            chName = "采集单个顶层子网";
        } else if (getAllTopologicalLinks.equals(cmdName)) {
            chName = "采集所有拓扑连接";
        } else if (getAllSubnetworkConnections.equals(cmdName)) {
            chName = "采集所有子网连接";
        } else if (getSubnetworkConnection.equals(cmdName)) {
            chName = "采集单个子网连接";
        } else if (getAllRoutes.equals(cmdName)) {
            chName = "采集所有路由";
        } else if (getRoute.equals(cmdName)) {
            // getRoute gets a plain route label without the word for single, unlike
            // getSubnetworkConnection just above.
            chName = "采集路由";
        } else if (getAllTopoNodeList.equals(cmdName)) {
            chName = "采集所有拓扑子网";
        } else if (getActiveAlarms.equals(cmdName)) {
            chName = "采集网元下所有当前告警";
        } else if (getHistoryAlarms.equals(cmdName)) {
            chName = "查询历史告警";
        } else if (getAllCurrentPerformanceMonitoringData.equals(cmdName)) {
            chName = "查询当前性能";
        } else if (getHistoryPerformanceMonitoringData.equals(cmdName)) {
            chName = "查询历史性能";
        }else if (GENERAL_COMMAND.equals(cmdName)) {
            chName = "通用接口命令";
        }
        return chName;
    }

}
