package com.solretec.util.file.flow;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Replacement of the maker's library class com.solretec.util.file.flow.FileFlowReader, written from its
 * callers (001 ScanAlarmData, 005 async XmlFile/ConfFileListener): reads a file piece by piece, each
 * piece ending with a given character (kept in the piece).
 */
public class FileFlowReader {

	private Reader reader;
	/** The next character, -1 at the end. */
	private int next = -1;

	/** A file that can't be opened reads as empty. */
	public FileFlowReader(File file, String charset) {
		try {
			open(new InputStreamReader(new FileInputStream(file), charset));
		} catch (IOException e) {
			close();
		}
	}

	protected FileFlowReader() {
	}

	protected void open(Reader in) {
		reader = new BufferedReader(in);
		next = read();
	}

	private int read() {
		try {
			return reader == null ? -1 : reader.read();
		} catch (IOException e) {
			close();
			return -1;
		}
	}

	public boolean hasNextLine() {
		return next != -1;
	}

	/** The characters up to and including the next terminator (the rest, without one, at the end; "" when nothing is left). */
	public String readLine(char terminator) {
		StringBuilder sb = new StringBuilder();
		while (next != -1) {
			char c = (char) next;
			sb.append(c);
			next = read();
			if (c == terminator) {
				break;
			}
		}
		return sb.toString();
	}

	/** Closes quietly; nothing is left to read afterwards. */
	public void close() {
		next = -1;
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e) {
			}
			reader = null;
		}
	}
}
