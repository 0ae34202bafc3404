/*
 * Snapshot of memory sizes in bytes and usage ratios, rendered as a multi-line report. Values
 * arrive through the setters. getCacheInfo converts bytes to megabytes and grades maxCachePercent
 * into one of five levels, and toString returns that same report. cloneSelf and corverSelf copy
 * all seven fields: cloneSelf returns a detached copy, while corverSelf overwrites this object in
 * place.
 */
package com.solretec.zhwg.ws.collect.conf.bean.vo.monitor;

import com.solretec.util.lang.NumberUtils;

import java.text.DecimalFormat;

public class CacheData implements IMonitor<CacheData> {

	/**
	 * Bytes per megabyte, 1024 * 1024 = 1048576; for example, 268435456 bytes is shown as 256.00
	 * MB.
	 */
	private static final double BYTE_TO_MB_UNIT = 1024 * 1024;

	private double curMemory = 0;
	private double freeMemory = 0;
	private double useMemory = 0;
	private double maxMemory = 0;
	private double curCachePercent = 0;
	/**
	 * A ratio rather than a percentage, since the level grading compares it with 0.25 up to 1.0:
	 * 0.6 means 60 percent. curCachePercent is passed to the same formatter.
	 */
	private double maxCachePercent = 0;
	/**
	 * A whole-number percentage: the report prints it with a bare "%" appended, unlike the two
	 * ratios.
	 */
	private int cacheThreshold = 0;

	public String getCacheInfo() {
		double defaultMemory = curMemory / BYTE_TO_MB_UNIT;
		double freeMemory = this.freeMemory / BYTE_TO_MB_UNIT;
		double useMemory = this.useMemory / BYTE_TO_MB_UNIT;
		double maxMemory = this.maxMemory / BYTE_TO_MB_UNIT;
		String level = "";
		// The bounds are inclusive and checked in ascending order, so the first bound the ratio
		// does not exceed picks the level. For example, 0.5 gives the second level, 0.6 the third,
		// 1.0 the fourth, and anything above 1.0 the fifth.
		if (NumberUtils.compare(maxCachePercent, 0.25) <= 0) {
			level = "安全";
		} else if (NumberUtils.compare(maxCachePercent, 0.5) <= 0) {
			level = "正常";
		} else if (NumberUtils.compare(maxCachePercent, 0.75) <= 0) {
			level = "警告";
		} else if (NumberUtils.compare(maxCachePercent, 1.0) <= 0) {
			level = "危险";
		} else {
			level = "越限";
		}
		// Two fixed decimals for the megabyte values, so 1536.5 prints as 1536.50 and 0 prints as
		// 0.00.
		DecimalFormat df = new DecimalFormat("0.00");
		StringBuilder sb = new StringBuilder();
		sb.append("\r\n+++++++++++++++++++++++++++++++++\r\n");
		sb.append("{内存监控}\r\n");
		sb.append("  <暂分配内存> : ").append(df.format(defaultMemory)).append(" MB\r\n");
		sb.append("  <已使用内存> : ").append(df.format(useMemory)).append(" MB\r\n");
		sb.append("  <未使用内存> : ").append(df.format(freeMemory)).append(" MB\r\n");
		sb.append("  <最大总内存> : ").append(df.format(maxMemory)).append(" MB\r\n");
		sb.append("  <当前内存的占用率> : ").append(NumberUtils.getPrecent(curCachePercent)).append("\r\n");
		sb.append("  <最大内存的占用率> : ").append(NumberUtils.getPrecent(maxCachePercent)).append("\r\n");
		sb.append("  <内存占用安全级别> : ").append(level).append("\r\n");
		sb.append("  <最大内存占用阀值> : ").append(cacheThreshold).append("%").append("\r\n");
		sb.append("---------------------------------\r\n");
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
		// A null source leaves every field of this object unchanged instead of throwing.
		if (source == null) {
			return;
		}
		this.setCacheThreshold(source.getCacheThreshold());
		this.setCurMemory(source.getCurMemory());
		this.setFreeMemory(source.getFreeMemory());
		this.setUseMemory(source.getUseMemory());
		this.setMaxMemory(source.getMaxMemory());
		this.setCurCachePercent(source.getCurCachePercent());
		this.setMaxCachePercent(source.getMaxCachePercent());
	}

}
