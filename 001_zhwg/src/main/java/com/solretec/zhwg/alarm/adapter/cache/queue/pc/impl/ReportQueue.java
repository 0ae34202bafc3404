/*
 * Queue for data to report that passes its capacity straight to PCQueue and adds no behaviour of
 * its own.
 */
package com.solretec.zhwg.alarm.adapter.cache.queue.pc.impl;

import com.solretec.zhwg.alarm.adapter.cache.queue.pc.PCQueue;

/**
 * 上报数据队列<br/>
 */
public final class ReportQueue extends PCQueue
{
	private static final long serialVersionUID = -2125504828170757835L;

    public ReportQueue(int capacity)
    {
        super(capacity);
    }
}
