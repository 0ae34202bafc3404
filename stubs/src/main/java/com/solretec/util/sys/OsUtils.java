package com.solretec.util.sys;

/**
 * Replacement of the maker's library class com.solretec.util.sys.OsUtils, written from its callers
 * (001 and 005 Main).
 */
public class OsUtils {

	/** Whether this runs on Windows. */
	public static boolean isWin() {
		return System.getProperty("os.name", "").startsWith("Windows");
	}
}
