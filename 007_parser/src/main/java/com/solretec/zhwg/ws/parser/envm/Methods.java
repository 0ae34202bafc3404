/*
 * Interface method names grouped, per the inline comments, into network management, network
 * element and bearer network calls.
 */
package com.solretec.zhwg.ws.parser.envm;

/**
 * Every constant's value is spelled exactly like its field name, so a method string can be matched
 * against these fields.
 */
public class Methods {
	// 网管
	public static final String getAllManagementDomains = "getAllManagementDomains";
	public static final String getAllManagedElements = "getAllManagedElements";
	public static final String getAllTopLevelMultiLayerSubnetworks = "getAllTopLevelMultiLayerSubnetworks";

	// 网元
	public static final String getAllEquipment = "getAllEquipment";
	public static final String getAllEquipmentProtectionGroups = "getAllEquipmentProtectionGroups";
	public static final String getAllProtectionGroups = "getAllProtectionGroups";
	public static final String getAllCrossConnections = "getAllCrossConnections";

	// 承载网络
	public static final String getAllPhysicalTerminationPointsWithoutFtps = "getAllPhysicalTerminationPointsWithoutFtps";
	public static final String getAllFloatingTerminationPoints = "getAllFloatingTerminationPoints";
	public static final String getContainedPotentialConnectionTerminationPoints = "getContainedPotentialConnectionTerminationPoints";
	public static final String getTopologicalLink = "getTopologicalLink";
	public static final String getAllSubnetworkConnections = "getAllSubnetworkConnections";
	public static final String getRoute = "getRoute";
}
