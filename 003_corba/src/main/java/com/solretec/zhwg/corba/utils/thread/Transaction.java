/*
 * Callbacks for the producer and consumer; Supplier skips null results.
 */
package com.solretec.zhwg.corba.utils.thread;

/**
 * 实现接口 为生产者调用
 * 
 */
public interface Transaction {
	
	public Object transactForSupplier();
	
	// 交易
	public void transactForConsumer(Object obj);
	
}
