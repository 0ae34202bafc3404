/*
 * Collects routes per subnetwork connection. getParamStr supplies a query returning each
 * connection name as sncRef, so BaseCollector sends one request per row, and getAddParams extracts
 * the connection's full name from each request.
 */
package com.solretec.zhwg.ws.collect.conf.services.impl;

import com.solretec.zhwg.ws.collect.conf.emvn.ConfTypes;
import com.solretec.zhwg.ws.collect.conf.services.BaseCollector;
import com.solretec.zhwg.ws.collect.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetRoute extends BaseCollector {
	
	public static final String DES = "采集路由";
	public static final String METHOD = "getRoute";

	protected GetRoute() {
		
	}
	
	/**
	 * Returns a new instance on each call, so the template and defaults are reloaded every time.
	 */
	public static GetRoute getInstn(){
		return new GetRoute();
	}
	

	@Override
	public String getDes() {
		return DES;
	}

	@Override
	public String getMethod() {
		return METHOD;
	}
	
	@Override
	public String getConfType() {
		return ConfTypes.ROUTE;
	}

	@Override
	protected String getParamStr() {
		//从数据库查询路由请求参数
		Map<String, Object> paramMap = new HashMap<>();
		// The sncRef alias becomes the parameter key filled into the matching template field, and
		// BaseCollector restricts the rows to the current task.
		String sql = "select name as sncRef from T_MT_SubnetworkConnection";
		paramMap.put(PRM_KEY_SQL, sql);
		
		return JsonUtils.map2Json(paramMap);
	}

	@Override
	protected Map<String, String> getAddParams(String requestXml) {
		// The regex looks for the MD, MLSN and SNC values in that order, so values A, B and C give
		// a name of ~MD=A~MLSN=B~SNC=C. If that fails, the EMS, MultiLayerSubnetwork and
		// SubnetworkConnection labels are tried, and with no match the name entry is left out.
		Map<String, String> addParams = new HashMap<>();
		
		//从请求报文中解析子网连接名称
		String regex = "type>MD</[\\s\\S]+?value>(.*?)</"
				+ "[\\s\\S]+?type>MLSN</[\\s\\S]+?value>(.*?)</"
				+ "[\\s\\S]+?type>SNC</[\\s\\S]+?value>(.*?)</";
		Pattern ptn = Pattern.compile(regex);
		Matcher mth = ptn.matcher(requestXml);
		if(mth.find()){
			String sncName = "~MD=" + mth.group(1) + "~MLSN=" + mth.group(2)
					+ "~SNC=" + mth.group(3);
			addParams.put("name", sncName);
			
		} else{
			regex = "type>EMS</[\\s\\S]+?value>(.*?)</"
					+ "[\\s\\S]+?type>MultiLayerSubnetwork</[\\s\\S]+?value>(.*?)</"
					+ "[\\s\\S]+?type>SubnetworkConnection</[\\s\\S]+?value>(.*?)</";
			ptn = Pattern.compile(regex);
			mth = ptn.matcher(requestXml);
			if(mth.find()){
				String sncName = "~EMS=" + mth.group(1) + "~MultiLayerSubnetwork=" + mth.group(2)
						+ "~SubnetworkConnection=" + mth.group(3);
				addParams.put("name", sncName);
			}
		}
		
		return addParams;
	}
	
}
