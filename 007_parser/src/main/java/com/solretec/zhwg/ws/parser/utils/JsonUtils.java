/*
 * Converts between JSON strings and string-keyed maps via EscapeUtils, logging conversion
 * exceptions to the shared logger instead of throwing.
 */
package com.solretec.zhwg.ws.parser.utils;

import com.solretec.util.lang.EscapeUtils;
import com.solretec.zhwg.ws.parser.mointor.LogsMgr;

import java.util.Map;

import org.slf4j.Logger;

public class JsonUtils {

	private JsonUtils() {
	}
	
	private static Logger othlog = LogsMgr.OTH_LOG;
	
	/**
	 * Map格式转换为json字符转换
	 * 
	 * @param map
	 * @return
	 */
	public static String map2Json(Map<String, Object> map) {
		// A null map or a failed conversion both return the empty string.
		String str = "";
		if (map != null) {
			try {
				str = EscapeUtils.escapeJson(map);
			} catch (Exception e) {
				othlog.error("把map [{}] 转换到json字符串失败.", map, e);
			}
		}
		return str;
	}
	
	/**
	 * Json 格式转换为 Map
	 * @param json
	 * @return
	 */
	public static Map<String, Object> json2Map(String json) {
		// Null, blank or unparseable input returns null, not an empty map.
		Map<String, Object> map = null;
		if (json != null && !"".equals(json.trim())) {
			try {
				map = EscapeUtils.unescapeJsonToHashMap(json);
			} catch (Exception e) {
				othlog.error("把json字符串 [{}] 转换到map失败.", json, e);
			}
		}
		return map;
	}
}
