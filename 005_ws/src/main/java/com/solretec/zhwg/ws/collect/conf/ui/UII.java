/*
 * Routes status output from worker code to whichever window is open. Each method does nothing
 * unless Config reports a UI start, and it uses AppSimpleUI when that instance exists, otherwise
 * AppUI. appendLog and coverLog first join the non-null arguments into one string, so
 * appendLog("a", null, 1) sends "a1".
 */
package com.solretec.zhwg.ws.collect.conf.ui;

import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;

/**
 * 界面交互接口
 */

public class UII {

	public static void appendLog(Object... logi) {
		if (logi == null) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		for (Object l : logi) {
			if (l != null) {
				sb.append(l);
			}
		}
		if (Config.getInstn().isStartByUI()) {
			if (AppSimpleUI.instnExist()) {
				AppSimpleUI.getInstn().appendLog(sb.toString());
			} else
				AppUI.getInstn().appendLog(sb.toString());

		}
	}

	/**
	 * Builds the text the same way as appendLog, but hands it to the window's coverLog instead.
	 */
	public static void coverLog(Object... logi) {
		if (logi == null) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		for (Object l : logi) {
			if (l != null) {
				sb.append(l);
			}
		}
		if (Config.getInstn().isStartByUI()) {
			if (AppSimpleUI.instnExist()) {
				AppSimpleUI.getInstn().coverLog(sb.toString());
			} else
				AppUI.getInstn().coverLog(sb.toString());

		}
	}

	public static void refalshProgress(Switch swch, int status) {
		if (Config.getInstn().isStartByUI()) {
			if (AppSimpleUI.instnExist()) {
				AppSimpleUI.getInstn().refalshProgressBarColor(swch, status);
			} else
				AppUI.getInstn().refalshProgressBarColor(swch, status);
		}
	}

	/**
	 * Unlocks the window's button through unlockBtn when a run has ended.
	 */
	public static void notifyFinish() {
		if (Config.getInstn().isStartByUI()) {
			if (AppSimpleUI.instnExist()) {
				AppSimpleUI.getInstn().unlockBtn();
			} else
				AppUI.getInstn().unlockBtn();
		}
	}
}
