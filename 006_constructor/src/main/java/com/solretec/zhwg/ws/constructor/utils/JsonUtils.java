/*
 * Converts between JSON text and a string-keyed map by delegating to EscapeUtils. Conversion
 * errors are logged, and the methods return an empty string or null instead of throwing.
 */
package com.solretec.zhwg.ws.constructor.utils;

import com.solretec.util.lang.EscapeUtils;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON格式转换功能类
 *
 */
public class JsonUtils {
    private static Logger jsonlog = LoggerFactory.getLogger(JsonUtils.class);

    private JsonUtils() {
    }

    /**
     * 把map 转成json字符串
     *
     * @param map
     * @return
     */
    public static String map2Json(Map<String, Object> map) {
        // A null map yields the same empty string as a failed conversion, so callers cannot tell
        // the two apart.
        String str = "";

        if (map != null) {
            try {
                str = EscapeUtils.escapeJson(map);
            } catch (Exception e) {
                jsonlog.error("把map [{}] 转换到json字符串失败.", map, e);
            }
        }

        return str;
    }

    /**
     * 把json字符串转成map
     *
     * @param json
     * @return
     */
    public static Map<String, Object> json2Map(String json) {
        Map<String, Object> map = null;
        // Null or whitespace-only input returns null without calling the parser. WsConstructor
        // treats a null result as no parameters.
        if (json != null && !"".equals(json.trim())) {
            try {
                map = EscapeUtils.unescapeJsonToHashMap(json);
            } catch (Exception e) {
                jsonlog.error("把json字符串 [{}] 转换到map失败.", json, e);
            }
        }

        return map;
    }
}
