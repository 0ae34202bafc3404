package com.solretec.util.lang;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.zip.GZIPOutputStream;

/**
 * Replacement of the maker's library class com.solretec.util.lang.StringUtils, written from its callers
 * (001 and 005: SQL building, paths, log text).
 */
public final class StringUtils {

	private StringUtils() {
	}

	/** The parts one after another (String.valueOf of each); a null part is skipped, as in the program's twins. */
	public static String concat(Object... parts) {
		StringBuilder sb = new StringBuilder();
		if (parts != null) {
			for (Object part : parts) {
				if (part != null) {
					sb.append(part);
				}
			}
		}
		return sb.toString();
	}

	/** The items joined by the separator. */
	public static String concat(Collection<?> items, String separator) {
		StringBuilder sb = new StringBuilder();
		if (items != null) {
			for (Object item : items) {
				if (sb.length() > 0) {
					sb.append(separator);
				}
				sb.append(item);
			}
		}
		return sb.toString();
	}

	/** true for null or "". */
	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	/** Text of the value, null for null. */
	public static String toString(Long value) {
		return value == null ? null : value.toString();
	}

	/** GZIP of the UTF-8 bytes as hex text; null when it fails. */
	public static String gzipToHex(String text) {
		if (text == null) {
			return null;
		}
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try (GZIPOutputStream gos = new GZIPOutputStream(bos)) {
				gos.write(text.getBytes(StandardCharsets.UTF_8));
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : bos.toByteArray()) {
				sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
