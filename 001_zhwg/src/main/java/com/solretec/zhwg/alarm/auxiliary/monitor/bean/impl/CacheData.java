/*
 * Holds a memory snapshot made of four byte amounts, two usage fractions and an integer threshold,
 * and renders it as a text block. getCacheInfo converts the byte amounts to megabytes, picks a
 * level label from the maximum usage fraction and formats everything; toString returns that block.
 * cloneSelf and corverSelf copy all seven fields, into a new object or into this one.
 */
package com.solretec.zhwg.alarm.auxiliary.monitor.bean.impl;

import com.solretec.util.lang.NumberUtils;
import com.solretec.zhwg.alarm.auxiliary.monitor.bean.IMonitor;

import java.text.DecimalFormat;

public class CacheData implements IMonitor<CacheData> {
	/** byte到MB的转换单位 */
	private final static double BYTE_TO_MB_UNIT = 1024 * 1024;

	/** Cache运行状态监控数据 */
	private double curMemory = 0, freeMemory = 0, useMemory = 0, maxMemory = 0;
	private double curCachePercent = 0, maxCachePercent = 0;
	private int cacheThreshold = 0;

	/**
	 * 获得详细信息
	 * 
	 * @return
	 */
	public String getCacheInfo() {// M为单位
		// These locals shadow the fields of the same name and hold megabyte values only for
		// formatting. The fields themselves stay in bytes and are not changed.
		double defaultMemory = this.curMemory / BYTE_TO_MB_UNIT;
		double freeMemory = this.freeMemory / BYTE_TO_MB_UNIT;
		double useMemory = this.useMemory / BYTE_TO_MB_UNIT;
		double maxMemory = this.maxMemory / BYTE_TO_MB_UNIT;

		String level = "";
		// The bounds are tested in rising order, so the first of 0.25, 0.50, 0.75 and 1.00 for
		// which compare yields zero or less picks the label. With a numeric comparison, a fraction
		// of 0.6 fails the first two tests and gets 警告, and anything above 1.00 falls through to
		// 越限. Only maxCachePercent decides the level; curCachePercent plays no part.
		if (NumberUtils.compare(this.maxCachePercent, 0.25) <= 0)
			level = "安全";
		else if (NumberUtils.compare(this.maxCachePercent, 0.50) <= 0)
			level = "正常";
		else if (NumberUtils.compare(this.maxCachePercent, 0.75) <= 0)
			level = "警告";
		else if (NumberUtils.compare(this.maxCachePercent, 1.00) <= 0)
			level = "危险";
		else
			level = "越限";

		// The pattern 0.00 always prints two decimals, so a value of 256 shows as 256.00.
		DecimalFormat df = new DecimalFormat("0.00");
		StringBuilder sb = new StringBuilder();
		sb.append("\r\n").append("+++++++++++++++++++++++++++++++++").append("\r\n");
		sb.append("{内存监控}").append("\r\n");
		sb.append("  <暂分配内存> : ").append(df.format(defaultMemory)).append(" MB").append("\r\n");
		sb.append("  <已使用内存> : ").append(df.format(useMemory)).append(" MB").append("\r\n");
		sb.append("  <未使用内存> : ").append(df.format(freeMemory)).append(" MB").append("\r\n");
		sb.append("  <最大总内存> : ").append(df.format(maxMemory)).append(" MB").append("\r\n");
		sb.append("  <当前内存的占用率> : ").append(NumberUtils.getPrecent(this.curCachePercent)).append("\r\n");
		sb.append("  <最大内存的占用率> : ").append(NumberUtils.getPrecent(this.maxCachePercent)).append("\r\n");
		sb.append("  <内存占用安全级别> : ").append(level).append("\r\n");
		// The threshold is printed with a bare percent sign, so it is held as a whole percent such
		// as 80, not as a fraction like the two usage fields.
		sb.append("  <最大内存占用阀值> : ").append(this.cacheThreshold).append("%").append("\r\n");
		sb.append("---------------------------------").append("\r\n");
		return sb.toString();
	}

	public double getCurMemory() {
		return curMemory;
	}

	public void setCurMemory(double curMemory) {
		this.curMemory = curMemory;
	}

	public double getFreeMemory() {
		return freeMemory;
	}

	public void setFreeMemory(double freeMemory) {
		this.freeMemory = freeMemory;
	}

	public double getUseMemory() {
		return useMemory;
	}

	public void setUseMemory(double useMemory) {
		this.useMemory = useMemory;
	}

	public double getMaxMemory() {
		return maxMemory;
	}

	public void setMaxMemory(double maxMemory) {
		this.maxMemory = maxMemory;
	}

	public double getCurCachePercent() {
		return curCachePercent;
	}

	public void setCurCachePercent(double curCachePercent) {
		this.curCachePercent = curCachePercent;
	}

	public double getMaxCachePercent() {
		return maxCachePercent;
	}

	public void setMaxCachePercent(double maxCachePercent) {
		this.maxCachePercent = maxCachePercent;
	}

	public int getCacheThreshold() {
		return cacheThreshold;
	}

	public void setCacheThreshold(int cacheThreshold) {
		this.cacheThreshold = cacheThreshold;
	}

	@Override
	public String toString() {
		return this.getCacheInfo();
	}

	@Override
	public CacheData cloneSelf() {
		CacheData cd = new CacheData();
		cd.setCacheThreshold(this.getCacheThreshold());
		cd.setCurMemory(this.getCurMemory());
		cd.setFreeMemory(this.getFreeMemory());
		cd.setUseMemory(this.getUseMemory());
		cd.setMaxMemory(this.getMaxMemory());
		cd.setCurCachePercent(this.getCurCachePercent());
		cd.setMaxCachePercent(this.getMaxCachePercent());
		return cd;
	}

	@Override
	public void corverSelf(CacheData source) {
		// A null source leaves all seven fields as they were.
		if (source == null)
			return;
		this.setCacheThreshold(source.getCacheThreshold());
		this.setCurMemory(source.getCurMemory());
		this.setFreeMemory(source.getFreeMemory());
		this.setUseMemory(source.getUseMemory());
		this.setMaxMemory(source.getMaxMemory());
		this.setCurCachePercent(source.getCurCachePercent());
		this.setMaxCachePercent(source.getMaxCachePercent());
	}

}
