package com.solretec.util.lang;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Replacement of the maker's library class com.solretec.util.lang.ObjectUtils, written from its caller
 * (001 FlowAnalyse: 去除日志重复告警).
 */
public class ObjectUtils {

	/** Removes repeated elements (equals) in place, keeping the first of each in order. */
	public static <T> void removeDuplicate(List<T> list) {
		if (list != null) {
			List<T> unique = new ArrayList<T>(new LinkedHashSet<T>(list));
			list.clear();
			list.addAll(unique);
		}
	}
}
