package com.solretec.util.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Replacement of the maker's library class com.solretec.util.io.FileUtils, written from its callers
 * (001 ScanAlarmData/FlowArrangement/SqliteUtils, 005 AutoConfig/Config/async listener, 007): commons-io
 * FileUtils plus a few path helpers.
 */
public class FileUtils {

	/** Whole file in the platform charset. */
	public static String readFileToString(File file) throws IOException {
		return org.apache.commons.io.FileUtils.readFileToString(file, Charset.defaultCharset());
	}

	public static String readFileToString(File file, String charset) throws IOException {
		return org.apache.commons.io.FileUtils.readFileToString(file, charset);
	}

	public static List<String> readLines(File file, String charset) throws IOException {
		return org.apache.commons.io.FileUtils.readLines(file, charset);
	}

	/** Writes the text in the platform charset, creating missing parent directories. */
	public static void write(File file, CharSequence data, boolean append) throws IOException {
		org.apache.commons.io.FileUtils.write(file, data, Charset.defaultCharset(), append);
	}

	public static void writeStringToFile(File file, String data, String charset, boolean append) throws IOException {
		org.apache.commons.io.FileUtils.writeStringToFile(file, data, charset, append);
	}

	/** Copies a file, creating missing parent directories of the copy. */
	public static void copyFile(String src, String dest) throws IOException {
		org.apache.commons.io.FileUtils.copyFile(new File(src), new File(dest));
	}

	/** Creates the directory (and its parents) if missing. */
	public static void createDir(String dir) {
		new File(dir).mkdirs();
	}

	/** Creates the file, empty, and its parent directories if missing; the file is returned either way. */
	public static File createFile(String path) {
		File file = new File(path);
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		try {
			file.createNewFile();
		} catch (IOException e) {
			// the caller's own write then reports the failure
		}
		return file;
	}

	public static void createFileOrDir(String path, boolean isFile) {
		if (isFile) {
			createFile(path);
		} else {
			createDir(path);
		}
	}

	/** Deletes a file or a whole directory tree, quietly. */
	public static void delete(String path) {
		delete(new File(path));
	}

	public static void delete(File file) {
		org.apache.commons.io.FileUtils.deleteQuietly(file);
	}

	/** Length in bytes, 0 when the file is missing. */
	public static long getByteSize(File file) {
		return file.length();
	}

	/** Last extension with its dot (".zip"), "" when there is none. */
	public static String getFilePostfix(String path) {
		String name = new File(path).getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot);
	}

	/** File name without directory and without the last extension ("/a/x.tar.gz" gives "x.tar"). */
	public static String getFileNameExcludePostfix(String path) {
		String name = new File(path).getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}

	/** Parent directory path (absolute when the path has none), without a trailing separator. */
	public static String getParentPath(String path) {
		return new File(path).getAbsoluteFile().getParent();
	}
}
