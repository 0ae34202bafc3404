package com.solretec.util.sys;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Replacement of the maker's library class com.solretec.util.sys.ExitUtils, written from its callers
 * (001 and 005 Main).
 */
public class ExitUtils {

	/** Exits the program (System.exit(0), so shutdown hooks run) when the exit word is typed on the console. */
	public static void setConsoleExit(final String exitWord) {
		Thread t = new Thread("console-exit") {
			@Override
			public void run() {
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
				try {
					String line;
					while ((line = in.readLine()) != null) {
						if (exitWord.equalsIgnoreCase(line.trim())) {
							System.exit(0);
						}
					}
				} catch (IOException e) {
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}
}
