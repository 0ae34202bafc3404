package com.solretec.zhwg.ws.collect._utils;

/**
 * Its body moved to com.solretec.util.lang.NumberUtils (stubs), the maker's class with the same members;
 * the statics are inherited.
 */
public class NumUtils extends com.solretec.util.lang.NumberUtils {

	private NumUtils() {
	}
}
