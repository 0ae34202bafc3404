package com.solretec.util.link.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.List;

/**
 * Replacement of the maker's library class com.solretec.util.link.io.FileUtils, written from its callers
 * (003 PMIndexMgrDeal: statistics kept as text lines), over commons-io.
 */
public class FileUtils {

	public static List<String> readLines(File file) throws IOException {
		return org.apache.commons.io.FileUtils.readLines(file, Charset.defaultCharset());
	}

	/** Replaces the file's content with one line per element, creating missing parent directories. */
	public static void writeLines(File file, Collection<?> lines) throws IOException {
		org.apache.commons.io.FileUtils.writeLines(file, Charset.defaultCharset().name(), lines);
	}
}
