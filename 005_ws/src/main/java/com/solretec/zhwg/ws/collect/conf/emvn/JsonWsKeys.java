/*
 * Collects key names for web service parameters. Three upper-case keys name parameter kinds (SQL,
 * key-value, method), and camel-case keys name references, names, rate lists, scope and security.
 */
package com.solretec.zhwg.ws.collect.conf.emvn;

public class JsonWsKeys {
	public static final String PRM_KEY_SQL = "SQL";

	public static final String PRM_KEY_KV = "KV";

	public static final String PRM_KEY_METHOD = "METHOD";

	public static final String mdOrMlsnRef = "mdOrMlsnRef";
	
	public static final String mdRef = "mdRef";

	public static final String mlsnRef = "mlsnRef";
	
	public static final String meOrEhRef = "meOrEhRef";

	public static final String meRef = "meRef";

	public static final String connectionRateList = "connectionRateList";
	
	public static final String snName = "snName";

	public static final String tpRef = "tpRef";
	
	/**
	 * tpName and security carry the same values as the keys of the same name in DataKeys.
	 */
	public static final String tpName = "tpName";

	public static final String sncRef = "sncRef";
	
	public static final String layerRateList = "layerRateList";
	
	public static final String scope = "scope";

	public static final String security = "security";
}
