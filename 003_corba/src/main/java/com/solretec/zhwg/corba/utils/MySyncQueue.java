/*
 * Wraps a LinkedList as a first-in, first-out buffer, and every method except size locks on the
 * list itself, so each single operation is atomic across threads. Items enter through the offer
 * methods, whose Only variants first clear the buffer. They leave from the head through poll,
 * remove or peek, or by equality through poll(Object). The two lock arrays are handed out so
 * callers can synchronize steps that span several calls.
 */
package com.solretec.zhwg.corba.utils;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * 内部同步队列，所有操作以内部列表为锁进行同步；
 * cLock 和 sLock 供使用者分别对缓冲和发送部分的访问进行同步。
 */

public class MySyncQueue implements Serializable {
    
    /**
     * 缓冲发送队列
     */
    @SuppressWarnings("rawtypes")
	private List queues;
    
    /**
     * 队列操作互斥锁
     */
    private byte[] cLock = new byte[0];
    
    private byte[] sLock = new byte[0];
    
    /**
     * 缓冲队列的最大数量
     */
    private int maxNum = 50;
    
    @SuppressWarnings("rawtypes")
	public MySyncQueue() {
        queues = new LinkedList();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.util.Queue#offer(java.lang.Object)
     */
    public boolean offer(Object items) {
        synchronized (queues) {
            return queues.add(items);
        }
    }
    
    /**
     * 将集合中的数据全部加入缓冲区
     * 
     * @param items
     */
    public void offerAll(Object items) {
        synchronized (queues) {
            // items must be a Collection; anything else throws ClassCastException before addAll,
            // leaving the queue unchanged.
            queues.addAll((Collection) items);
        }
    }
    
    /**
     * 先清空缓冲区，再将集合中的数据全部加入。
     * 
     * @param items
     */
    public void offerAllOnly(Object items) {
        synchronized (queues) {
            // Clear and add run under one lock, so no other thread can see the empty queue between
            // them.
            queues.clear();
            queues.addAll((Collection) items);
        }
    }
    
    /**
     * 先清空缓冲区，再加入单个对象。
     * 
     * @param items
     */
    public boolean offerOnly(Object items) {
        synchronized (queues) {
            queues.clear();
            return queues.add(items);
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.util.Queue#poll()
     */
    public Object poll() {
        synchronized (queues) {
            if (queues.isEmpty()) { return null; }
            return queues.remove(0);
        }
    }
    
    @SuppressWarnings("unchecked")
	public Object poll(Object obj) {
        synchronized (queues) {
            if (queues.isEmpty()) { return null; }
            int i = queues.indexOf(obj);
            if (i < 0) { return null; }
            return queues.remove(i);
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.util.Queue#remove()
     * @throws java.util.NoSuchElementException - if this queue is empty
     */
    public Object remove() throws NoSuchElementException {
        // Unlike poll, an empty queue throws NoSuchElementException instead of returning null.
        synchronized (queues) {
            if (queues.isEmpty()) { throw new NoSuchElementException(); }
            return queues.remove(0);
        }
    }
    
    /**
     * 取出并移除队首对象，队列为空时返回null
     */
    public Object peek() {
        synchronized (queues) {
            if (queues.isEmpty()) { return null; }
            return queues.remove(0);
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.util.Queue#element()
     */
    public Object element() throws NoSuchElementException {
        // Returns the head without removing it.
        synchronized (queues) {
            if (queues.isEmpty()) { throw new NoSuchElementException(); }
            return queues.get(0);
        }
    }
    
    /**
     * 得到消息队列中的全部对象
     * 
     * @return Object[] 消息队列中的全部消息，如果消息队列为空，返回null
     */
    public Object[] getAllObj() {
        synchronized (queues) {
            if (queues.isEmpty()) { return null; }
            // toArray gives a new array, so later queue changes don't alter it; an empty queue
            // gives null, not an empty array.
            return queues.toArray();
        }
    }
    
    /**
     * 消息队列的大小
     * 
     * @return int
     */
    public int size() {
        return queues.size();
    }
    
    /**
     * 消息队列是否为空.
     * 
     * @return 如果为空，返回<code>true</code>, 否则返回<code>false</code>.
     */
    public boolean isEmpty() {
        synchronized (queues) {
            return queues.isEmpty();
        }
    }
    
    public int getMaxNum() {
        return maxNum;
    }
    
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }
    
    /**
     * Returns the same array on every call, so all callers synchronizing on it share one monitor;
     * cLock and sLock are distinct, so holding one does not block holders of the other.
     */
    public byte[] getCLock() {
        return cLock;
    }
    
    public byte[] getSLock() {
        return sLock;
    }
    
}
