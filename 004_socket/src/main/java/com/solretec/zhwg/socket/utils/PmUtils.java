/*
 * Sizing helper for hash maps.
 */
package com.solretec.zhwg.socket.utils;

public class PmUtils {

	/**
	 * 标准map初始化大小: 放入size个元素而不扩容的容量(负载因子0.75)
	 */
	public static int getStandMapSize(int size) {
		// For example, 12 gives (int) 16.0 + 1 = 17, which is above the 16 needed.
		return (int) (size / 0.75f) + 1;
	}
}
