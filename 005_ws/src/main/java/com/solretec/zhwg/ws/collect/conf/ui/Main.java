/*
 * Opens the full AppUI when the first argument is "cmds", otherwise the AppSimpleUI window.
 */
package com.solretec.zhwg.ws.collect.conf.ui;

public class Main {


	public static void main(String[] args) {
		if (args != null && args.length > 0 && "cmds".equals(args[0])) {
			AppUI.getInstn();
		} else {
			AppSimpleUI.getInstn();
		}
	}
}
