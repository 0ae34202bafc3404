package com.solretec.util.sys;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Replacement of the maker's library class com.solretec.util.sys.ThreadPool, written from its callers
 * (001 AdapterFactory, 005 UIs/CmdsDispatcher/BaseCmdIf). Its body is that of the program's own
 * com.solretec.zhwg.ws.collect._monitor.ThreadPool (005), which extends it.
 *
 * 封装线程池的工具包
 */
public class ThreadPool {

	/**
	 * 线程池的基本大小
	 */
	private int corePoolSize;
	/**
	 * 线程池最大数量
	 */
	private int maxPoolSize;
	/**
	 * 线程活动保持时间
	 */
	private long keepAliveTime;
	/**
	 * 任务队列
	 */
	private BlockingQueue<Runnable> workQueue;
	/**
	 * 队列最大长度
	 */
	private int workQueueSize;
	/**
	 * 线程池
	 */
	private ThreadPoolExecutor threadPool;
	/**
	 * 线程活动保持时间的单位
	 */
	private TimeUnit unit;
	/**
	 * Handler:对拒绝任务的处理策略
	 */
	private RejectedExecutionHandler reHandler;

	public static void main(String[] args) {
		new ThreadPool(2);
	}

	/**
	 * Sizes the pool from a task count: core is 20% of it (at least 1), max is the count, and the
	 * queue holds the rest (at least 1). With 2 tasks: core 1, max 2, queue 1. A count of 0 or
	 * less becomes 10: core 2, max 10, queue 8.
	 */
	public ThreadPool(int taskNum) {
		taskNum = (taskNum <= 0) ? 10 : taskNum;
		corePoolSize = (int) (taskNum * 0.2);
		corePoolSize = (corePoolSize <= 0) ? 1 : corePoolSize;
		maxPoolSize = taskNum;
		workQueueSize = taskNum - corePoolSize;
		workQueueSize = workQueueSize <= 0 ? 1 : workQueueSize;
		keepAliveTime = 5L;
		unit = TimeUnit.SECONDS;
		// When all threads are busy and the queue is full, the calling thread runs the task
		// itself, so execute and submit can block the caller.
		reHandler = new ThreadPoolExecutor.CallerRunsPolicy();
		workQueue = new ArrayBlockingQueue<Runnable>(workQueueSize);
		threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, reHandler);
	}

	/**
	 * 构造函数
	 * 
	 */
	public ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, int workQueueSize) {
		this.corePoolSize = corePoolSize;
		this.maxPoolSize = maxPoolSize;
		this.keepAliveTime = keepAliveTime;
		this.unit = TimeUnit.SECONDS;
		this.workQueueSize = workQueueSize;
		this.reHandler = new ThreadPoolExecutor.CallerRunsPolicy(); // 对拒绝任务绑定CallerRunsPolicy处理策略
		this.workQueue = new ArrayBlockingQueue<Runnable>(workQueueSize);
		// No checks are made here: a queue size below 1, a negative core or keepalive, or a max
		// below core throws IllegalArgumentException.
		this.threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, reHandler);
	}

	/**
	 * 构造函数
	 * 
	 */
	public ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, int workQueueSize, RejectedExecutionHandler reHandler) {
		this.corePoolSize = corePoolSize;
		this.maxPoolSize = maxPoolSize;
		this.keepAliveTime = keepAliveTime;
		this.unit = unit;
		this.workQueueSize = workQueueSize;
		this.reHandler = reHandler;
		this.workQueue = new ArrayBlockingQueue<Runnable>(workQueueSize);
		this.threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, reHandler);
	}

	/**
	 * 线程池执行一个runnable对象的方法
	 * 
	 * @param runnable
	 *            runnable
	 */
	public void execute(Runnable runnable) {
		this.threadPool.execute(runnable);
	}

	/**
	 * 加入需要监视的线程
	 * 
	 * @param callable
	 *            callable
	 */
	public Future<Object> submit(Callable<Object> callable) {
		return this.threadPool.submit(callable);
	}

	public int getActiveCount() {
		return this.threadPool.getActiveCount();
	}

	/**
	 * 关闭线程池
	 */
	public void shutdown() {
		// Queued tasks still run, and tasks given after this are dropped silently by
		// CallerRunsPolicy.
		this.threadPool.shutdown();
	}

	/**
	 * 线程池是否关闭
	 */
	public boolean isTerminated() {
		return this.threadPool.isTerminated();
	}
}
