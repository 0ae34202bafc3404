/*
 * Converts between JSON text and String-keyed maps through EscapeUtils, uses Jackson to test
 * whether text parses as a JSON object, and builds and splices a "security":"user:password" member
 * into a {"KV":{...}} parameter string. Conversion failures are logged on the other logger and
 * come back as an empty string or null, not as an exception. getSecurity and addSecurityToParamStr
 * work as a pair: the second expects exactly the member text the first returns.
 */
package com.solretec.zhwg.ws.collect._utils;

import com.solretec.util.lang.EscapeUtils;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;

public class JsonUtils {
	private static Logger othlog = LogsMgr.OTH_LOG;

	private JsonUtils(){}

	/**
	 * <BR>方法说明: 判断一个字符串是否是一个json字符串
	 * @param json
	 * @return
	 */
	public static boolean testJson(String json){
		boolean isJson = true;
		try{
			Map<?,?> map = new ObjectMapper().readValue(json, LinkedHashMap.class);
			// Jackson gives null for the literal JSON null, which counts as not JSON; arrays and
			// scalars fail to bind to a map and land in the catch.
			isJson = map != null;
		}catch(Exception e){
			isJson = false;
		}
		return isJson;
	}
	
	public static Map<String, Object> mss2mso(Map<String, String> mss){
		Map<String, Object> mso = new HashMap<String, Object>();
		if(mss!=null){
			Iterator<String> keys = mss.keySet().iterator();
			String key, val;
			while(keys.hasNext()){
				key = keys.next();
				val = mss.get(key);
				mso.put(key, val);
			}
		}
		return mso;
	}

	public static String map2Json(Map<String, Object> map){
		String json = "";
		if(map!=null){
			try {//方法转义字符, "\t" "\n" "\r"
				json = EscapeUtils.escapeJson(map);
			} catch (Exception e) {
				othlog.error("把map [{}] 转换到json字符串失败.", map, e);
			}
		}
		return json;
	}
	
	public static Map<String, Object> json2Map(String json){
		Map<String, Object> map = null;
		// Null or blank input skips parsing and returns null, just as a parse failure does.
		if(json!=null && !"".equals(json.trim())){
			try {	//方法转义字符, "\t" "\n" "\r", "\"" ","
				map = EscapeUtils.unescapeJsonToHashMap(json);
			} catch (Exception e) {
				othlog.error("把json字符串 [{}] 转换到map失败.", json, e);
			}
		}
		return map;
	}
	
	//安全认证的串: "security":"root:1234"
	public static String getSecurity(String username, String password){
		String security = "";
		
		username = username==null?"":username;
		password = password==null?"":password;
		// Only when both parts are empty is "" returned, meaning add nothing; with only one empty
		// the member is still built, e.g. "security":"root:".
		if("".equals(username) && "".equals(password)){
			//密码空不处理
		}else
			security = StringUtils.concat("\"", "security", "\":\"", username, ":", password, "\"");
		return security;
	}
	
	/**
	 * 示例:
	 * 		在下列的Json字符串中添加安全认证字段
	 * 		{"KV":{"disp":"2046"}}
	 * 
	 * 增加字段: "security":"root:1234"
	 * 
	 * 此方法不包括数据校验, 要保证此方法的正确使用, 需要配对调用.
	 * 		获取安全认证的串时, 要注意此串是否为空;
	 * 		构建JSON时, 要考虑是否要增加安全认证串, 逗号的插入.
	 * 
	 * @param paramStr
	 * @param security
	 * @return
	 */
	public static String addSecurityToParamStr(String paramStr, String security){
		// An empty paramStr becomes {"KV":{security}}; a string ending in {}} gets the member
		// inside the empty braces, and any other string gets ", security" before its final }}.
		// quoteReplacement keeps any $ or \ in the password literal.
		if("".equals(paramStr) && !"".equals(security)) //"{\"KV\":{}}"; "{\"KV\":{\"disp\":\"2046\"}}"
			paramStr = StringUtils.concat("{\"", "KV", "\":{", security, "}}");
		else if(!"".equals(paramStr) && !"".equals(security))
			paramStr = paramStr.endsWith("{}}")
				? paramStr.replaceAll("\\{}}$", java.util.regex.Matcher.quoteReplacement("{" + security + "}}"))
				: paramStr.replaceAll("}}$", java.util.regex.Matcher.quoteReplacement(", " + security + "}}"));
		return paramStr;
	}
	
}
