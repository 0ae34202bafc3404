/*
 * Converts between a flat string-to-string map and JSON object text, used by ConvertUtils for the
 * alarm extensions column. map2Json builds the text by hand, escaping each key and value with
 * escape. json2Map hands parsing to EscapeUtils and turns every value into a string. Both
 * directions tolerate null input: a null or empty map gives "{}", and null JSON gives an empty
 * map.
 */
package com.solretec.zhwg.alarm.adapter.utils;

import com.solretec.util.lang.EscapeUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON工具类
 */
public class JsonUtils {
    private static final Logger log = LoggerFactory.getLogger(JsonUtils.class);
    
    private JsonUtils() {
    }
    
    /**
     * 把map转换为json字符串
     * @param map
     * @return
     */
    public static String map2Json(Map<String, String> map) {
        StringBuilder json = new StringBuilder();
        
        if (map != null && map.size() > 0) {
            json.append('{');
            
            Iterator<String> keys = map.keySet().iterator();
            while (keys.hasNext()) {
                String rawKey = keys.next();
                String key = JsonUtils.escape(rawKey);
                String val = JsonUtils.escape(map.get(rawKey));

                json.append("\"").append(key).append("\":\"");
                json.append(val).append("\",");
            }
            
            // Removes the comma after the last pair. This is reached only when the map is
            // non-empty, so there is always a comma to drop. Example: {"a":"1",} becomes
            // {"a":"1"}.
            json.setLength(json.length() - 1);
            json.append('}');
        } else {
            json.append("{}");
        }
        
        return json.toString();
    }
    
    /**
     * 将json字符串转换为map
     * @param json
     * @return
     */
    public static Map<String, String> json2Map(String json) {
        Map<String, String> ssMap = new HashMap<>();
        
        if (json != null) {
            Map<String, Object> soMap = null;
            try {
                soMap = EscapeUtils.unescapeJsonToHashMap(json);
            } catch (Exception e) {
                // A parse failure is logged and not thrown. The caller then gets an empty map.
                log.error("把json转换到map失败: [{}] .", json, e);
            }
            
            if (soMap != null) {
                Iterator<String> keys = soMap.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object oVal = soMap.get(key);
                    // Null values become "", and other values use toString, so nested structures
                    // arrive as their string form.
                    String sVal = oVal == null ? "" : oVal.toString();
                    ssMap.put(key, sVal);
                }
                
                soMap.clear();
            }
        }
        
        return ssMap;
    }
    
    /**
     * 转义json中的特殊字符
     * @param val
     * @return
     */
    private static String escape(String val) {
        String str = "";
        
        if (val != null) {
            str = val;
            // Backslashes are doubled first, so the escapes added for comma, quote and colon are
            // not doubled again. Example: a"b becomes a\"b. A null value becomes "".
            str = str.replace("\\", "\\\\");
            str = str.replace(",", "\\,");
            str = str.replace("\"", "\\\"");
            str = str.replace(":", "\\:");
        }
        
        return str;
    }  

}
