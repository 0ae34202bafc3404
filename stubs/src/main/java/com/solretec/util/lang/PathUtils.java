package com.solretec.util.lang;

/**
 * Replacement of the maker's library class com.solretec.util.lang.PathUtils, written from its callers
 * (005 ASyncFileWsCall, async ConfFileListener).
 */
public class PathUtils {

	/** The two parts joined by exactly one '/' (a null or empty part gives the other one). */
	public static String combPath(String base, String sub) {
		if (base == null || base.isEmpty()) {
			return sub;
		}
		if (sub == null || sub.isEmpty()) {
			return base;
		}
		return base.replaceAll("[/\\\\]+$", "") + "/" + sub.replaceAll("^[/\\\\]+", "");
	}

	/** Backslashes turned into '/'. */
	public static String toLinux(String path) {
		return path == null ? null : path.replace('\\', '/');
	}
}
