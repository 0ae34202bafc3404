/*
 * Exposes a thread pool for the monitoring package by subclassing
 * com.solretec.util.sys.ThreadPool, and each constructor hands its arguments straight to the
 * matching superclass constructor.
 */
package com.solretec.zhwg.ws.collect._monitor;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.TimeUnit;

/**
 * 封装线程池的工具包
 *
 * The pool is com.solretec.util.sys.ThreadPool (stubs), the maker's class with the same API.
 */
public final class ThreadPool extends com.solretec.util.sys.ThreadPool {

	public ThreadPool(int taskNum) {
		super(taskNum);
	}

	public ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, int workQueueSize) {
		super(corePoolSize, maxPoolSize, keepAliveTime, workQueueSize);
	}

	/**
	 * Only this overload lets the caller pass a TimeUnit and a RejectedExecutionHandler.
	 */
	public ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, int workQueueSize, RejectedExecutionHandler reHandler) {
		super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueueSize, reHandler);
	}
}
