/*
 * Loops forever as the producer for a ProductStorage. It waits on sLock while the store holds
 * maxPNum or more items, asks the Transaction for an object and stores it if non-null. It then
 * wakes every waiter on cLock and pauses one second.
 */
package com.solretec.zhwg.corba.utils.thread;

/**
 * 生产者
 * 
 */
public class Supplier extends Thread {
	
	private ProductStorage product;
	
	private Transaction trans;
	
	public Supplier(ProductStorage product,Transaction trans){
		this.product=product;
		this.trans=trans;
	}
	
	public void run(){
		Object obj =null;
		for(;;){
			synchronized(product.getSLock()){
				// The while re-checks size after each wake-up, so an early notify cannot push the
				// store past its bound.
				while(product.size()>=product.getMaxPNum()){
					try {
						product.getSLock().wait();
					} catch (InterruptedException e) {
					}
				}
			}
			/**
			 * 消息对象 
			 */
			obj = trans.transactForSupplier();
			if(obj != null)
				product.offer(obj); // 放入缓存仓库
			/**
			 * 激活消费者消费
			 */
			synchronized(product.getCLock()){
				product.getCLock().notifyAll();
			}
			
			try {
				// The pause caps production at about one item per second.
				Thread.sleep(1 * 1000); // 暂停1秒
			} catch (InterruptedException e) {
			}
		}
	}
}
