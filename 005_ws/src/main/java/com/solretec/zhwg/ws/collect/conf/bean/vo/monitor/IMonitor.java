/*
 * Lets monitor data copy itself or take values from another.
 */
package com.solretec.zhwg.ws.collect.conf.bean.vo.monitor;

public interface IMonitor<M> {

	public M cloneSelf();

	public void corverSelf(M source);

}
