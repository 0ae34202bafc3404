/*
 * Reads a map entry as a String via toString or as a List by cast; a null map or value gives null,
 * and a non-List value throws ClassCastException.
 */
package com.solretec.zhwg.ws.collect._utils;

import java.util.List;
import java.util.Map;

public class ObjectUtils {
	
	public static String getStr(Map<String, Object> map, String key){
		String val = null;
		if(map!=null){
			Object oVal = map.get(key);
			val = oVal==null?null:oVal.toString();
		}
		return val;
	}

	public static List getList(Map<String, Object> map, String key) {
		List list = null;
		if(map!=null){
			Object oVal = map.get(key);
			list = oVal==null?null:(List) oVal;
		}
		return list;
	}
	
	
}
