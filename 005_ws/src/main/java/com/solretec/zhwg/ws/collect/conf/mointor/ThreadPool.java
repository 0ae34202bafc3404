/*
 * Wraps a ThreadPoolExecutor backed by a bounded ArrayBlockingQueue, built either from a single
 * task count or from explicit sizes. Callers hand work in through execute or submit, can poll
 * getActiveCount, and end it with shutdown followed by checks of isTerminated. When all threads
 * are busy and the queue is full, the caller-runs policy makes the submitting thread run the task
 * itself. Work is thus throttled rather than dropped while the pool is running.
 */
package com.solretec.zhwg.ws.collect.conf.mointor;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPool {
	private int corePoolSize;

	private int maxPoolSize;

	private long keepAliveTime;

	private TimeUnit unit;

	private int workQueueSize;

	private BlockingQueue<Runnable> workQueue;

	private RejectedExecutionHandler reHandler;

	private ThreadPoolExecutor threadPool;


	public ThreadPool(int tasksNum) {
		// A count of zero or less becomes 10. Core is 20% of the count, truncated and at least 1,
		// and the queue holds the remainder, at least 1. For 10 this gives core 2, max 10, queue
		// 8. For 3, 0.6 truncates to 0, so core becomes 1 and the queue 2.
		tasksNum = tasksNum<=0?10:tasksNum;
		corePoolSize = (int) (tasksNum*0.2);
		corePoolSize = corePoolSize<=0?1:corePoolSize;
		maxPoolSize = tasksNum;
		workQueueSize = tasksNum-corePoolSize;
		workQueueSize = workQueueSize<=0?1:workQueueSize;
		keepAliveTime = 5;
		unit = TimeUnit.SECONDS;
		reHandler = new ThreadPoolExecutor.CallerRunsPolicy();
		// The queue must exist before the executor, which takes it as an argument; threads above
		// core are only started once this queue is full.
		workQueue = new ArrayBlockingQueue<Runnable>(workQueueSize);
		threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, reHandler);
	}

	/**
	 * Unlike the count-based constructor, no values are clamped, so a queue size below 1 or a max
	 * below core throws IllegalArgumentException.
	 */
	public ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime,
			int workQueueSize) {
		this.corePoolSize = corePoolSize;
		this.maxPoolSize = maxPoolSize;
		this.keepAliveTime = keepAliveTime;
		this.unit = TimeUnit.SECONDS;
		this.workQueueSize = workQueueSize;
		this.reHandler = new ThreadPoolExecutor.CallerRunsPolicy();
		this.workQueue = new ArrayBlockingQueue<Runnable>(workQueueSize);
		this.threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
				keepAliveTime, unit, workQueue, reHandler);
	}

	public ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime,
			TimeUnit unit, int workQueueSize, RejectedExecutionHandler reHandler) {
		this.corePoolSize = corePoolSize;
		this.maxPoolSize = maxPoolSize;
		this.keepAliveTime = keepAliveTime;
		this.unit = unit;
		this.workQueueSize = workQueueSize;
		this.reHandler = reHandler;
		this.workQueue = new ArrayBlockingQueue<Runnable>(workQueueSize);
		this.threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
				keepAliveTime, unit, workQueue, reHandler);
	}
	
	public void execute(Runnable command) {
		this.threadPool.execute(command);
	}

	/**
	 * Exceptions thrown by the task are kept in the returned Future and only surface when get is
	 * called.
	 */
	public Future<Object> submit(Callable<Object> command) {
		return this.threadPool.submit(command);
	}

	public int getActiveCount() {
		return this.threadPool.getActiveCount();
	}

	/**
	 * Already queued tasks still run, while new submissions are rejected; isTerminated turns true
	 * only after they finish.
	 */
	public void shutdown() {
		this.threadPool.shutdown();
	}
	
	public boolean isTerminated() {
		return this.threadPool.isTerminated();
	}
}
