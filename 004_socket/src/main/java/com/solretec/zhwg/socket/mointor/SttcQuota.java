/*
 * Names of the four alarm counters, used as statistic keys and as report labels.
 */
package com.solretec.zhwg.socket.mointor;

public class SttcQuota {

	public static final String ALM_COLECT = "告警采集";
	public static final String ALM_FILTER = "告警过滤";
	public static final String ALM_EXCEPT = "异常告警";
	public static final String ALM_INSERT = "告警入库";

}
