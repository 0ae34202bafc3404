/*
 * Wraps a single CacheData. The report is delegated to it, and copying works by field-copying that
 * inner object, so a clone never shares its CacheData with the original. A null source leaves this
 * object unchanged.
 */
package com.solretec.zhwg.ws.collect.conf.bean.vo.monitor;

public class MonitorData implements IMonitor<MonitorData> {

	private CacheData cacheData = new CacheData();

	public String getCacheInfo() {
		return cacheData.getCacheInfo();
	}

	public CacheData getCacheDataObj() {
		return cacheData;
	}

	@Override
	public MonitorData cloneSelf() {
		MonitorData md = new MonitorData();
		md.getCacheDataObj().corverSelf(cacheData);
		return md;
	}

	@Override
	public void corverSelf(MonitorData source) {
		if (source == null) {
			return;
		}
		cacheData.corverSelf(source.getCacheDataObj());
	}

}
