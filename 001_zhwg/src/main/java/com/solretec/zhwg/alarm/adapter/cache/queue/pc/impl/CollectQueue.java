/*
 * Queue for collected data that passes its capacity straight to PCQueue and adds no behaviour of
 * its own.
 */
package com.solretec.zhwg.alarm.adapter.cache.queue.pc.impl;

import com.solretec.zhwg.alarm.adapter.cache.queue.pc.PCQueue;

/**
 * 采集数据的队列<br/>
 */
public final class CollectQueue extends PCQueue
{
	private static final long serialVersionUID = -740521670867347816L;

    public CollectQueue(int capacity)
    {
        super(capacity);
    }
}
