/*
 * Hands out increasing task ids from one lazily created shared instance, obtained through
 * getInstn.
 */
package com.solretec.zhwg.ws.parser.mointor;

public class TaskIdMgr {

	private int taskId = 0;

	private byte[] lock = new byte[1];
	/**
	 * Volatile lets the double-checked creation in getInstn show other threads a fully built
	 * instance.
	 */
	private volatile static TaskIdMgr instance;
	
	private TaskIdMgr() {
		loadTaskId();
	}

	public static TaskIdMgr getInstn() {
		if (instance == null) {
			synchronized (TaskIdMgr.class) {
				if (instance == null) {
					instance = new TaskIdMgr();
				}
			}
		}
		return instance;
	}

	private void loadTaskId() {
		taskId = 0;
	}

	/**
	 * The increment runs under the lock, so callers on different threads never get the same id;
	 * the first call returns 1.
	 */
	public int getTaskId() {
		synchronized (lock) {
			taskId++;
			return taskId;
		}
	}
}
