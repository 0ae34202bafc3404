package com.solretec.util.lang;

/**
 * Replacement of the maker's library class com.solretec.util.lang.NumUtils, written from its callers
 * (005 DBMgr, Config: toInt). Same contract as NumberUtils, whose statics it inherits.
 */
public class NumUtils extends NumberUtils {

	protected NumUtils() {
	}
}
