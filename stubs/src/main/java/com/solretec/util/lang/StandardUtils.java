package com.solretec.util.lang;

/**
 * Replacement of the maker's library class com.solretec.util.lang.StandardUtils, written from its callers
 * (001 CurAlarmTable, DelayAlarmTable).
 */
public class StandardUtils {

	/** Initial HashMap capacity that holds the expected entries without rehashing (load factor 0.75). */
	public static int getMapSize(int expectedEntries) {
		return (int) (expectedEntries / 0.75f) + 1;
	}
}
