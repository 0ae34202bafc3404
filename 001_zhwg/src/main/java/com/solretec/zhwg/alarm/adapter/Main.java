/*
 * Builds the App singleton from the arguments, then on Windows calls ExitUtils.setConsoleExit with
 * "q".
 */
package com.solretec.zhwg.alarm.adapter;

import com.solretec.util.sys.ExitUtils;
import com.solretec.util.sys.OsUtils;

public final class Main {
	public static void main(String[] args) {
		App.createInstn(args);
		if (OsUtils.isWin()) {
			ExitUtils.setConsoleExit("q");
		}
	}
}
