/*
 * Collects topological links per subnetwork. getParamStr gives BaseCollector a query returning
 * each subnetwork name as mlsnRef, which produces one request per row, and getAddParams reads the
 * subnetwork identity back out of each built request.
 */
package com.solretec.zhwg.ws.collect.conf.services.impl;

import com.solretec.zhwg.ws.collect.conf.emvn.ConfTypes;
import com.solretec.zhwg.ws.collect.conf.services.BaseCollector;
import com.solretec.zhwg.ws.collect.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetAllTpLink extends BaseCollector {
	
	public static final String DES = "采集所有拓扑连接";
	
	public static final String METHOD = "getAllTopologicalLinks";

	protected GetAllTpLink() {
		
	}
	
	/**
	 * Returns a new instance on each call, so the template and defaults are loaded afresh every
	 * time.
	 */
	public static GetAllTpLink getInstn(){
		return new GetAllTpLink();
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
		return ConfTypes.TPL;
	}

	@Override
	protected String getParamStr() {
		Map<String, Object> paramMap = new HashMap<>();
		//按子网查询请求参数
		String sql = "select name as mlsnRef from T_MT_Subnetworks";
		// The mlsnRef alias becomes a parameter key that is matched against template field names,
		// and BaseCollector appends the task_id filter.
		paramMap.put(PRM_KEY_SQL, sql);
		
		return JsonUtils.map2Json(paramMap);
	}

	@Override
	protected Map<String, String> getAddParams(String requestXml) {
		// The regex takes the first MD value and the MLSN value after it, so values A and B give a
		// subnetName of ~MD=A~MLSN=B. If that fails, the EMS and MultiLayerSubnetwork labels are
		// tried instead, and if neither matches, an empty map is returned.
		Map<String, String> addParams = new HashMap<>();
		
		//从请求报文中解析子网名称
		String regex = "type>MD</[\\s\\S]+?value>(.*?)</"
				+ "[\\s\\S]+?type>MLSN</[\\s\\S]+?value>(.*?)</";
		Pattern ptn = Pattern.compile(regex);
		Matcher mth = ptn.matcher(requestXml);
		if(mth.find()){
			String mslnName = "~MD=" + mth.group(1) + "~MLSN=" + mth.group(2);
			addParams.put("subnetName", mslnName);
			
		} else{
			regex = "type>EMS</[\\s\\S]+?value>(.*?)</"
					+ "[\\s\\S]+?type>MultiLayerSubnetwork</[\\s\\S]+?value>(.*?)</";
			ptn = Pattern.compile(regex);
			mth = ptn.matcher(requestXml);
			if(mth.find()){
				String mslnName = "~EMS=" + mth.group(1) + "~MultiLayerSubnetwork=" + mth.group(2);
				addParams.put("subnetName", mslnName);
			}
		}
		
		return addParams;
	}
	
}
