/*
 * Holds the command name strings used to identify collection requests, and turns a command name
 * into a Chinese display name. Names with no matching branch come back unchanged.
 */
package com.solretec.zhwg.ws.collect.conf.emvn;

public class CmdNames {
	/**
	 * This is the only constant in upper-case style; the rest are named exactly as their values.
	 */
	public static final String GENERAL_COMMAND     = "GeneralCommand";

	public static final String getAllBasalConfigInfo = "getAllBasalConfigInfo";

	public static final String getNeTree = "getNeTree";

	public static final String getAllCircuits = "getAllCircuits";

	public static final String getCircuit = "getCircuit";

	public static final String getAllEMSActiveAlarms = "getAllEMSActiveAlarms";

	public static final String getAllMEActiveAlarms = "getAllMEActiveAlarms";

	public static final String getAllManagementDomains = "getAllManagementDomains";

	public static final String getAllManagedElements = "getAllManagedElements";

	public static final String getManagedElement = "getManagedElement";

	public static final String getAllEquipment = "getAllEquipment";

	public static final String getAllPhysicalTerminationPointsWithoutFtps = "getAllPhysicalTerminationPointsWithoutFtps";

	public static final String getContainedPotentialConnectionTerminationPoints = "getContainedPotentialConnectionTerminationPoints";

	public static final String getAvailableTimeSlot = "getAvailableTimeSlot";

	public static final String getAllFloatingTerminationPoints = "getAllFloatingTerminationPoints";

	public static final String getAllCrossConnections = "getAllCrossConnections";

	public static final String getAllEquipmentProtectionGroups = "getAllEquipmentProtectionGroups";

	public static final String getAllProtectionGroups = "getAllProtectionGroups";

	public static final String getAllTopLevelMultiLayerSubnetworks = "getAllTopLevelMultiLayerSubnetworks";

	public static final String getAllTopologicalLinks = "getAllTopologicalLinks";

	public static final String getAllSubnetworkConnections = "getAllSubnetworkConnections";

	public static final String getSubnetworkConnection = "getSubnetworkConnection";
	
	public static final String getRoute = "getRoute";
	
	public static final String getAllTopoNodeList = "getAllTopoNodeList";
	
	public static final String getActiveAlarms = "getActiveAlarms";
	
	/**
	 * Compares by calling equals on each constant in turn, so matching is exact and
	 * case-sensitive, and a null argument matches nothing and is returned as null without
	 * throwing. Since the constant values are all distinct, at most one branch can match, and the
	 * order of the chain does not change the result. For example, getChName("getRoute") returns
	 * the route label, while getChName("getroute") or getChName("foo") returns the argument
	 * itself. A new constant needs its own branch here, or its raw name is what gets returned.
	 */
	public static String getChName(String cmdName) {
		// Defaults to the input so that unknown command names still yield a printable value.
		String chName = cmdName;
		if(getAllBasalConfigInfo.equals(cmdName)) {
			chName = "全量配置采集";
		} else if(getNeTree.equals(cmdName)) {
			chName = "采集网元树";
		} else if(getAllCircuits.equals(cmdName)) {
			chName = "采集所有电路";
		} else if(getCircuit.equals(cmdName)) {
			chName = "采集单条电路";
		} else if(getAllEMSActiveAlarms.equals(cmdName)) {
			chName = "采集控制层侧的所有当前告警(所有网管)";
		} else if(getAllMEActiveAlarms.equals(cmdName)) {
			chName = "采集控制层侧的所有当前告警(指定网管)";
		} else if(getAllManagementDomains.equals(cmdName)) {
			chName = "采集所有EMS";
		} else if(getAllManagedElements.equals(cmdName)) {
			chName = "采集所有网元";
		} else if(getManagedElement.equals(cmdName)) {
			chName = "采集单个网元";
		} else if(getAllEquipment.equals(cmdName)) {
			chName = "采集所有设备";
		} else if(getAllCrossConnections.equals(cmdName)) {
			chName = "采集所有交叉连接";
		} else if(getAllEquipmentProtectionGroups.equals(cmdName)) {
			chName = "采集所有设备保护组";
		} else if(getAllProtectionGroups.equals(cmdName)) {
			chName = "采集所有保护组";
		} else if(getAllPhysicalTerminationPointsWithoutFtps.equals(cmdName)) {
			chName = "采集所有PTP";
		} else if(getContainedPotentialConnectionTerminationPoints.equals(cmdName)) {
			chName = "采集CTP";
		} else if(getAvailableTimeSlot.equals(cmdName)) {
			chName = "采集灵活时隙";
		} else if(getAllFloatingTerminationPoints.equals(cmdName)) {
			chName = "采集所有FTP";
		} else if(getAllTopLevelMultiLayerSubnetworks.equals(cmdName)) {
			chName = "采集所有顶层子网";
		} else if(getAllTopologicalLinks.equals(cmdName)) {
			chName = "采集所有拓扑连接";
		} else if(getAllSubnetworkConnections.equals(cmdName)) {
			chName = "采集所有子网连接";
		} else if(getSubnetworkConnection.equals(cmdName)) {
			chName = "采集单个子网连接";
		} else if(getRoute.equals(cmdName)) {
			chName = "采集路由";
		} else if(getAllTopoNodeList.equals(cmdName)) {
			chName = "采集所有拓扑子网";
		} else if(getActiveAlarms.equals(cmdName)) {
			chName = "采集控制层侧的所有当前告警(指定网元)";
		} else if(GENERAL_COMMAND.equals(cmdName)) {
			chName = "通用接口命令";
		}
		return chName;
	}
}
