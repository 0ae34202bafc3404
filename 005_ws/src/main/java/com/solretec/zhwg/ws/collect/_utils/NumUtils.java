package com.solretec.zhwg.ws.collect._utils;

/**
 * The statics are those of com.solretec.util.lang.NumberUtils (stubs), the maker's class with the same
 * members.
 */
public class NumUtils extends com.solretec.util.lang.NumberUtils {

	private NumUtils() {
	}
}
