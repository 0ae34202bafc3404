package com.solretec.util.lang;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Replacement of the maker's library class com.solretec.util.lang.EscapeUtils, written from its callers
 * (the JsonUtils classes of 001, 005, 006, 007): map <-> JSON text over Jackson 1.9.
 */
public class EscapeUtils {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/** Map (nested maps/lists allowed) to JSON text; "\t" "\n" "\r" "\"" are escaped. */
	public static String escapeJson(Map<String, Object> map) throws Exception {
		return MAPPER.writeValueAsString(map);
	}

	/** JSON object text to a map in key order (nested objects to maps, arrays to lists). */
	@SuppressWarnings("unchecked")
	public static HashMap<String, Object> unescapeJsonToHashMap(String json) throws Exception {
		return MAPPER.readValue(json, LinkedHashMap.class);
	}
}
