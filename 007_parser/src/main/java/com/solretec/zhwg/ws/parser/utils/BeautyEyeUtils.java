package com.solretec.zhwg.ws.parser.utils;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.jb2011.lnf.beautyeye.BeautyEyeLNFHelper;

/**
 * 美眼工具类
 *
 */
public final class BeautyEyeUtils {

	private BeautyEyeUtils() {
	}
	
	/**
	 * 初始化美眼外观
	 */
	public static void init() {
		UIManager.put("RootPane.setupButtonVisible", false); // hide the SetupButton
		try {
			// Set before launching the look and feel so it takes effect at startup. Loading the
			// helper fails with an Error where the Windows look and feel is missing (Linux).
			BeautyEyeLNFHelper.frameBorderStyle = BeautyEyeLNFHelper.FrameBorderStyle.translucencyAppleLike;
			BeautyEyeLNFHelper.launchBeautyEyeLNF();
		} catch (Throwable e) {
			// A failed launch only shows a warning; the exception itself is discarded.
			warn("Failed to initialize the appearance component by BeautyEye.");
		}
	}
	
	/**
	 * 提示框.
	 * @param msg
	 */
	public static void warn(String msg) {
		JOptionPane.showMessageDialog(null, msg, "Warn", JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * 错误提示框.
	 * @param msg
	 * @param e
	 */
	public static void error(String msg, Throwable e) {
		JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
		e.printStackTrace();
	}

}
