/*
 * Gathers one GlobalData, one CacheData, a list of AdapterData and a list of AlarmQuota into a
 * single snapshot. The two nested objects are handed out directly and changed in place. Both lists
 * are handed out only as copies and are replaced wholesale by the reflash methods.
 */
package com.solretec.zhwg.alarm.auxiliary.monitor.bean.impl;

import com.solretec.zhwg.alarm.auxiliary.monitor.bean.IMonitor;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.AlarmQuota;

import java.util.LinkedList;
import java.util.List;

public class MonitorData implements IMonitor<MonitorData> {

	/** 全局数据 */
	private GlobalData globalData = new GlobalData();

	/** 缓存数据 */
	private CacheData cacheData = new CacheData();

	/** 适配器数据 */
	private List<AdapterData> adapterDatas = new LinkedList<AdapterData>();

	/** 告警指标数据 */
	private List<AlarmQuota> alarmQuotas = new LinkedList<AlarmQuota>();

	public MonitorData() {
	}

	/**
	 * 获得详细信息
	 * 
	 * @return
	 */
	public String getGlobalInfo() {
		return this.globalData.getGlobalInfo();
	}

	/**
	 * 获得全局数据对象
	 * 
	 * @return
	 */
	public GlobalData getGlobalDataObj() {
		return this.globalData;
	}

	/**
	 * 获得详细信息
	 * 
	 * @return
	 */
	public String getCacheInfo() {
		return this.cacheData.getCacheInfo();
	}

	/**
	 * 获得缓存数据对象
	 * 
	 * @return
	 */
	public CacheData getCacheDataObj() {
		return this.cacheData;
	}

	public List<AdapterData> getAdapterDatas() {
		// Returns a new list on each call, so callers can change it without touching this object's
		// list, but the AdapterData elements are shared.
		return new LinkedList<AdapterData>(this.adapterDatas);
	}

	public void reflashAdapterDatas(List<AdapterData> adapterDatas) {
		// A null argument keeps the current list. A non-null list, even an empty one, replaces it,
		// with each element cloned, so elements must not be null.
		if (adapterDatas != null) {
			this.adapterDatas.clear();
			for (AdapterData adapterData : adapterDatas)
				this.adapterDatas.add(adapterData.cloneSelf());
		}
	}

	public List<AlarmQuota> getAlarmQuotas() {
		return new LinkedList<AlarmQuota>(this.alarmQuotas);
	}

	public void reflashAlarmQuotas(List<AlarmQuota> alarmQuotas) {
		if (alarmQuotas != null) {
			this.alarmQuotas.clear();
			// Unlike the adapter data, the quotas are added as the same references, not as copies.
			this.alarmQuotas.addAll(alarmQuotas);
		}
	}

	@Override
	public MonitorData cloneSelf() {
		MonitorData md = new MonitorData();
		md.getGlobalDataObj().corverSelf(this.globalData);
		md.getCacheDataObj().corverSelf(this.cacheData);
		md.reflashAdapterDatas(this.adapterDatas);
		md.reflashAlarmQuotas(this.alarmQuotas);
		return md;
	}

	@Override
	public void corverSelf(MonitorData source) {
		if (source == null)
			return;
		this.globalData.corverSelf(source.getGlobalDataObj());
		this.cacheData.corverSelf(source.getCacheDataObj());
		// getAdapterDatas hands over a copy, so even when source is this object, clearing this
		// object's own list first does not empty the list being read.
		this.reflashAdapterDatas(source.getAdapterDatas());
		this.reflashAlarmQuotas(source.getAlarmQuotas());
	}

}
