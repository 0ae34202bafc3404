package com.solretec.zhwg.alarm.adapter.cache.queue.pc;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.mgr.NullObjsMgr;

import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 生产者-消费者队列<br/>
 * A full queue refuses the alarm instead of blocking the producer; the consumer blocks until an
 * alarm arrives. Neither get method returns null: an interrupted or empty take gives the null
 * NormAlarm.
 */
public class PCQueue implements Serializable
{
	private static final long serialVersionUID = 3358123413594562212L;

	private LinkedBlockingQueue<NormAlarm> queue;

	public PCQueue(int capacity)
	{
		queue = new LinkedBlockingQueue<NormAlarm>(capacity);
	}

	/**
	 * 入队, 队列满时返回false
	 */
	public boolean add(NormAlarm normAlarm)
	{
		return queue.offer(normAlarm);
	}

	/**
	 * 出队, 队列空时阻塞等待
	 */
	public NormAlarm get()
	{
		NormAlarm normAlarm = null;
		try
		{
			normAlarm = queue.take();
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		return normAlarm == null ? NullObjsMgr.getInstn().getNullNormAlarm() : normAlarm;
	}

	/**
	 * 出队, 不等待
	 */
	public NormAlarm getQuickly()
	{
		NormAlarm normAlarm = queue.poll();
		return normAlarm == null ? NullObjsMgr.getInstn().getNullNormAlarm() : normAlarm;
	}

	public boolean isEmpty()
	{
		return queue.isEmpty();
	}

	public int size()
	{
		return queue.size();
	}

	public void destory()
	{
		queue.clear();
	}
}
