package com.solretec.zhwg.alarm.auxiliary.monitor.bean;

/**
 * cloneSelf returns a new object; corverSelf overwrites this one in place.
 */
public interface IMonitor<M> {

	/**
	 * 获取对象副本
	 * 
	 * @return
	 */
	public M cloneSelf();

	/**
	 * 覆盖自己
	 * 
	 * @param source
	 */
	public void corverSelf(M source);

}
