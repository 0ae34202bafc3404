/*
 * Starts the program outside UI mode, then on Windows passes "q" to ExitUtils.setConsoleExit.
 */
package com.solretec.zhwg.ws.collect.conf;

import com.solretec.util.sys.ExitUtils;
import com.solretec.util.sys.OsUtils;

/**
 * 程序入口
 *
 */
public class Main {

	public static void main(String[] args) {
		App.createInstn(args, false);
		
		if(OsUtils.isWin()) {
			ExitUtils.setConsoleExit("q");
		}
	}

}
