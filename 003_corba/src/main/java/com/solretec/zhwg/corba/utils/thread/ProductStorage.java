/*
 * Holds a FIFO buffer shared by a producer and consumers. offer and peek lock the list itself.
 * cLock and sLock are separate monitors that callers wait and notify on. maxPNum, 50 by default,
 * is a bound that callers such as Supplier check; offer itself accepts any count.
 */
package com.solretec.zhwg.corba.utils.thread;

import java.util.LinkedList;
import java.util.List;

/**
 * 存储空间(一个生产者 多个消需者)
 * 
 */
public class ProductStorage {

	public byte[] getCLock() {
		return cLock;
	}

	public byte[] getSLock() {
		return sLock;
	}

	public int getMaxPNum() {
		return maxPNum;
	}

	public void setMaxPNum(int maxPNum) {
		this.maxPNum = maxPNum;
	}

	public List getProduceList() {
		return produceList;
	}

	public int size() {
		return produceList.size();
	}

	/**
	 * 取出对象
	 * 
	 * @return
	 */
	public Object peek() {
		// Removes and returns the oldest item, or null when the list is empty, so callers never
		// block here.
		synchronized (produceList) {
			if (produceList.isEmpty()) {
				return null;
			}
			return produceList.remove(0);
		}
	}

	/**
	 * 放入对象
	 * 
	 * @param produce
	 * @return
	 */
	public boolean offer(Object produce) {
		boolean rlt = false;
		synchronized (produceList) {
			rlt = produceList.add(produce);
		}
		return rlt;
	}

	/**
	 * 锁对象
	 */
	private byte[] cLock = new byte[0];
	private byte[] sLock = new byte[0];

	/**
	 * 用于多生产多消费 储存
	 */
	private List produceList = new LinkedList();

	private int maxPNum = 50;
}
