/*
 * Constant method-name strings for performance monitoring data requests, each equal to its field
 * name.
 */
package com.solretec.zhwg.ws.collect.pm.emvn;

public class PmNames {
    public static final String getAllCurrentPerformanceMonitoringData = "getAllCurrentPerformanceMonitoringData";
    public static final String getHistoryPerformanceMonitoringData = "getHistoryPerformanceMonitoringData";
    
}
