package com.solretec.zhwg.ws.parser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

/**
 * The parser's working folder for the tests: a copy of conf/ in target/test-work, plus the test
 * templates of src/test/resources/ws_templates. Config reads it from user.dir when first made.
 */
public final class ParserWork {

	private static File dir;

	public static synchronized File init() throws IOException {
		if (dir == null) {
			File work = new File("target/test-work").getAbsoluteFile();
			FileUtils.deleteDirectory(work);
			FileUtils.copyDirectory(new File("conf"), new File(work, "conf"));
			FileUtils.copyDirectory(new File("src/test/resources/ws_templates"), new File(work, "conf/ws_templates"));
			System.setProperty("user.dir", work.getPath());
			dir = work;
		}
		return dir;
	}

	/** A message of src/test/resources/messages */
	public static String message(String name) throws IOException {
		return FileUtils.readFileToString(new File("src/test/resources/messages/" + name), StandardCharsets.UTF_8);
	}
}
