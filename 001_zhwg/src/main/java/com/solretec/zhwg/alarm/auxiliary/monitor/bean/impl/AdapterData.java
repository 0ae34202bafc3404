/*
 * Holds a monitoring snapshot for one adapter: a name and a status string, four thread-liveness
 * flags and seven size counters. Every field is filled through its setter and stays at "Unknow",
 * false or 0 until set. getAdapterInfo renders all the fields as a bordered text block, and
 * toString returns that same block. cloneSelf copies all thirteen fields into a new object and
 * corverSelf copies them into this one, so a caller can keep a detached copy while the live
 * instance keeps changing.
 */
package com.solretec.zhwg.alarm.auxiliary.monitor.bean.impl;

import com.solretec.zhwg.alarm.auxiliary.monitor.bean.IMonitor;

public class AdapterData implements IMonitor<AdapterData> {

	/** 适配器所在的网管 */
	private String name = "Unknow";

	/** 适配器状态 */
	private String status = "Unknow";

	/** 线程状态数据 */
	private boolean cThAlive = false, dThAlive = false, rThAlive = false, delayQueueAlive = false;

	/** 内存状态数据 */
	private int wcAlmNum = 0, wrAlmNum = 0, curAlmNum = 0, delayAlmNum = 0;
	/**
	 * Nothing in this class checks or bounds these counts; whatever value was last set is printed
	 * and copied as is, including zero or negative numbers.
	 */
	private int ruleSetSize = 0, neMapSize = 0, domainMapSize = 0;

	/**
	 * 获得详细信息
	 * 
	 * @return
	 */
	public String getAdapterInfo() {
		// The block opens with CRLF and a row of plus signs and closes with a row of dashes, so
		// blocks printed back to back stay apart. Booleans print as true or false and counts as
		// plain decimal integers.
		StringBuilder sb = new StringBuilder();
		sb.append("\r\n").append("+++++++++++++++++++++++++++++++++").append("\r\n");
		sb.append("{适配器监控}").append("\r\n");
		sb.append("  <所属网管> : ").append(this.name).append("\r\n");
		sb.append("  <适配状态> : ").append(this.status).append("\r\n");
		sb.append("  <线程存活状态>").append("\r\n");
		sb.append("   [采集线程] : ").append(cThAlive).append("\r\n");
		sb.append("   [处理线程] : ").append(dThAlive).append("\r\n");
		sb.append("   [上报线程] : ").append(rThAlive).append("\r\n");
		sb.append("   [时延线程] : ").append(delayQueueAlive).append("\r\n");
		sb.append("  <内存开销>").append("\r\n");
		sb.append("   [待处理告警] : ").append(wcAlmNum).append("\r\n");
		sb.append("   [待上报告警] : ").append(wrAlmNum).append("\r\n");
		sb.append("   [当前告警表] : ").append(curAlmNum).append("\r\n");
		sb.append("   [时延告警表] : ").append(delayAlmNum).append("\r\n");
		sb.append("   [告警规则集] : ").append(ruleSetSize).append("\r\n");
		sb.append("   [网元映射表] : ").append(neMapSize).append("\r\n");
		sb.append("   [数据域集合] : ").append(domainMapSize).append("\r\n");
		sb.append("---------------------------------").append("\r\n");
		return sb.toString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isCThAlive() {
		return cThAlive;
	}

	public void setCThAlive(boolean cThAlive) {
		this.cThAlive = cThAlive;
	}

	public boolean isDThAlive() {
		return dThAlive;
	}

	public void setDThAlive(boolean dThAlive) {
		this.dThAlive = dThAlive;
	}

	public boolean isRThAlive() {
		return rThAlive;
	}

	public void setRThAlive(boolean rThAlive) {
		this.rThAlive = rThAlive;
	}

	public boolean isDelayQueueAlive() {
		return delayQueueAlive;
	}

	public void setDelayQueueAlive(boolean delayQueueAlive) {
		this.delayQueueAlive = delayQueueAlive;
	}

	public int getWcAlmNum() {
		return wcAlmNum;
	}

	public void setWcAlmNum(int wcAlmNum) {
		this.wcAlmNum = wcAlmNum;
	}

	public int getWrAlmNum() {
		return wrAlmNum;
	}

	public void setWrAlmNum(int wrAlmNum) {
		this.wrAlmNum = wrAlmNum;
	}

	public int getCurAlmNum() {
		return curAlmNum;
	}

	public void setCurAlmNum(int curAlmNum) {
		this.curAlmNum = curAlmNum;
	}

	public int getDelayAlmNum() {
		return delayAlmNum;
	}

	public void setDelayAlmNum(int delayAlmNum) {
		this.delayAlmNum = delayAlmNum;
	}

	public int getRuleSetSize() {
		return ruleSetSize;
	}

	public void setRuleSetSize(int ruleSetSize) {
		this.ruleSetSize = ruleSetSize;
	}

	public int getNeMapSize() {
		return neMapSize;
	}

	public void setNeMapSize(int neMapSize) {
		this.neMapSize = neMapSize;
	}

	public int getDomainMapSize() {
		return domainMapSize;
	}

	public void setDomainMapSize(int domainMapSize) {
		this.domainMapSize = domainMapSize;
	}

	@Override
	public String toString() {
		// Delegates to getAdapterInfo, so logging or string concatenation of this object yields
		// the multi-line block rather than a class name and hash code.
		return this.getAdapterInfo();
	}

	@Override
	public AdapterData cloneSelf() {
		// Copies through getters and setters. The two String values are shared, which is harmless
		// because String is immutable, and every other field is a primitive, so the copy shares no
		// mutable state with this instance.
		AdapterData adapterData = new AdapterData();
		adapterData.setName(this.getName());
		adapterData.setStatus(this.getStatus());
		adapterData.setCThAlive(this.isCThAlive());
		adapterData.setDThAlive(this.isDThAlive());
		adapterData.setRThAlive(this.isRThAlive());
		adapterData.setDelayQueueAlive(this.isDelayQueueAlive());
		adapterData.setWcAlmNum(this.getWcAlmNum());
		adapterData.setWrAlmNum(this.getWrAlmNum());
		adapterData.setCurAlmNum(this.getCurAlmNum());
		adapterData.setDelayAlmNum(this.getDelayAlmNum());
		adapterData.setRuleSetSize(this.getRuleSetSize());
		adapterData.setNeMapSize(this.getNeMapSize());
		adapterData.setDomainMapSize(this.getDomainMapSize());
		return adapterData;
	}

	@Override
	public void corverSelf(AdapterData source) {
		// A null source leaves every field unchanged instead of resetting them or throwing.
		if (source == null)
			return;
		// Overwrites the same thirteen fields that cloneSelf copies. A field added to the class
		// must be added here and in cloneSelf, or copies will keep its default value.
		this.setName(source.getName());
		this.setStatus(source.getStatus());
		this.setCThAlive(source.isCThAlive());
		this.setDThAlive(source.isDThAlive());
		this.setRThAlive(source.isRThAlive());
		this.setDelayQueueAlive(source.isDelayQueueAlive());
		this.setWcAlmNum(source.getWcAlmNum());
		this.setWrAlmNum(source.getWrAlmNum());
		this.setCurAlmNum(source.getCurAlmNum());
		this.setDelayAlmNum(source.getDelayAlmNum());
		this.setRuleSetSize(source.getRuleSetSize());
		this.setNeMapSize(source.getNeMapSize());
		this.setDomainMapSize(source.getDomainMapSize());
	}

}
