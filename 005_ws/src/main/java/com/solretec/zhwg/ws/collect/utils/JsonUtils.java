/*
 * Converts between JSON strings and maps, and adds credentials to request bodies. getSecurity
 * builds a "security" key-value fragment, and addSecurityToParamStr inserts it into a body.
 * Conversion failures are logged and return empty or null results instead of being thrown.
 */
package com.solretec.zhwg.ws.collect.utils;

import com.solretec.util.lang.EscapeUtils;
import com.solretec.zhwg.ws.collect.conf.mointor.LogsMgr;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;

public class JsonUtils {

    private static Logger othlog = LogsMgr.OTH_LOG;

    private JsonUtils() {
    }

    @SuppressWarnings("unchecked")
    public static boolean testJson(String json) {
        boolean isJson = true;
        try {
            ObjectMapper mapper = new ObjectMapper();
            // Only a JSON object parses into a map. Arrays, scalars or bad text throw and give
            // false, and the literal null gives a null map, so also false.
            Map map = mapper.readValue(json, LinkedHashMap.class);
            isJson = map != null;
        } catch (Exception e) {
            isJson = false;
        }
        return isJson;
    }

    public static String map2Json(Map<String, Object> map) {
        // Stays empty when the map is null or escaping fails.
        String json = "";
        if (map != null) {
            try {
                json = EscapeUtils.escapeJson(map);
            } catch (Exception e) {
                othlog.error("把map [{}] 转换到json字符串失败.", map, e);
            }
        }
        return json;
    }

    public static Map<String, Object> json2Map(String json) {
        // Null, blank or unparsable input returns null.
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

    public static String getSecurity(String username, String password) {
        String security = "";
        username = username == null ? "" : username;
        password = password == null ? "" : password;
        // Null counts as empty. The fragment is built when either part is non-empty, e.g. u and p
        // give "security":"u:p".
        if (!"".equals(username) || !"".equals(password)) {
            security = StringUtils.concat("\"", "security", "\":\"", username, ":",
                    password, "\"");
        }
        return security;
    }

    public static String addSecurityToParamStr(String paramStr, String security) {
        if ("".equals(paramStr) && !"".equals(security)) {// 无报文, 有security
            paramStr = StringUtils.concat("{\"", "KV", "\":{", security, "}}");
        } else if (!"".equals(paramStr) && !"".equals(security)) {// 有报文, 有security
            // The regex matches only a trailing }}, so {"KV":{"a":"1"}} becomes {"KV":{"a":"1",
            // <security>}} and other bodies stay unchanged. quoteReplacement keeps any $ or \ in
            // the credentials literal.
            paramStr = paramStr
                    .replaceAll("}}$", Matcher.quoteReplacement(", " + security + "}}"));
        }
        return paramStr;
    }

}
