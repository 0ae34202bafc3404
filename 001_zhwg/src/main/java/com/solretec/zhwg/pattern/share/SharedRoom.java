package com.solretec.zhwg.pattern.share;

import java.io.Serializable;

/**
 * 共享房间: 装载者放入新资源, 使用者取走一次
 *
 * @param <RES>
 *            资源
 */
public abstract class SharedRoom<RES> implements Serializable {

	private static final long serialVersionUID = 2387611019482753315L;

	/** 尚未被取走的最新资源 */
	private RES newest;

	public SharedRoom() {
	}

	/**
	 * Puts a new resource in the room, replacing one not yet taken.
	 */
	protected synchronized boolean add(RES res) {
		newest = res;
		return true;
	}

	/**
	 * Takes the newest resource out of the room; null when nothing new has been put in since the
	 * last take.
	 */
	protected synchronized RES get() {
		RES res = newest;
		newest = null;
		return res;
	}

	public abstract int size();

}
