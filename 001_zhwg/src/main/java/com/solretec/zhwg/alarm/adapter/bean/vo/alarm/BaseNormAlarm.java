/*
 * Holds the core fields of an alarm and defines its identity and order. Equality and hashing use
 * only alarmKey, so instances with the same key stand for each other in hash sets and maps, while
 * compareTo orders by delayToMillis alone. equals asks isNull of both sides, so a subclass
 * returning true there drops out of equality.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.alarm;

import com.solretec.zhwg.alarm.adapter.envm.PerceivedSeverity;
import com.solretec.zhwg.alarm.adapter.interfaze.INullable;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;

import java.util.Date;

/**
 * 
 * <PRE>
 * 模块: 告警类基类
 * 描述: 告警模型的基础模块,包含了基本的属性
 * </PRE>
 * 
 */
public class BaseNormAlarm implements INullable, Comparable<BaseNormAlarm> {

	protected long id;
	protected String pcId;
	protected long delayToMillis;
	protected String alarmKey;
	protected String nename;
	protected Date neTime;
	protected PerceivedSeverity perceivedSeverity;
	protected int compressCnt;

	/**
	 * Runs before any subclass constructor, which may overwrite these placeholders; neTime takes
	 * the moment of construction.
	 */
	public BaseNormAlarm() {
		setId(-1);
		setPcId("");
		setDelayToMillis(0);
		setAlarmKey("");
		setNename("");
		setNeTime(new Date());
		setPerceivedSeverity(PerceivedSeverity.UNKNOW);
		setCompressCnt(0);
	}

	@Override
	public boolean isNull() {
		return false;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getPcId() {
		return pcId;
	}

	public void setPcId(String pcId) {
		this.pcId = pcId;
	}

	public long getDelayToMillis() {
		return delayToMillis;
	}

	public void setDelayToMillis(long delayToMillis) {
		this.delayToMillis = delayToMillis;
	}

	public String getAlarmKey() {
		return alarmKey;
	}

	public void setAlarmKey(String alarmKey) {
		this.alarmKey = alarmKey;
	}

	public String getNename() {
		return nename;
	}

	public void setNename(String nename) {
		this.nename = nename;
	}

	public Date getNeTime() {
		return neTime;
	}

	public void setNeTime(Date neTime) {
		this.neTime = neTime;
	}

	public PerceivedSeverity getPerceivedSeverity() {
		return perceivedSeverity;
	}

	public void setPerceivedSeverity(PerceivedSeverity perceivedSeverity) {
		this.perceivedSeverity = perceivedSeverity;
	}

	public int getCompressCnt() {
		return compressCnt;
	}

	public void setCompressCnt(int compressCnt) {
		this.compressCnt = compressCnt;
	}

	@Override
	public final int hashCode() {
		// A null key hashes as the empty string; being final, this and equals cannot be overridden
		// apart, so the key-only contract holds in every subclass.
		return getAlarmKey() == null ? "".hashCode() : getAlarmKey().hashCode();
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof BaseNormAlarm)) {
			return false;
		}
		// Only reached after the type check; a same-reference match returns true even when isNull
		// would report true.
		if (this == obj) {
			return true;
		}
		BaseNormAlarm alarm = (BaseNormAlarm) obj;
		if (isNull() || alarm.isNull()) {
			return false;
		}
		// A null key on either side makes the pair unequal, so two keyless alarms match only as
		// the same object.
		if (getAlarmKey() == null || alarm.getAlarmKey() == null) {
			return false;
		} else if (!getAlarmKey().equals(alarm.getAlarmKey())) {
			return false;
		}
		return true;
	}

	@Override
	public int compareTo(BaseNormAlarm other) {
		// Ascending by delayToMillis; for 1000 against 2500 the difference is -1500, giving -1,
		// and equal delays give 0 even when keys differ.
		long rst = getDelayToMillis() - other.getDelayToMillis();
		return rst > 0 ? 1 : rst < 0 ? -1 : 0;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[id=").append(getId()).append("] ");
		sb.append("[pcId=").append(getPcId()).append("] ");
		sb.append("[alarmKey=").append(getAlarmKey()).append("] ");
		return sb.toString();
	}

	public String toNaviInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append("[id=").append(getId()).append(' ');
		sb.append("pcid=").append(getPcId()).append(']');
		return sb.toString();
	}

	public String toInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append('[').append(getId()).append("] ");
		sb.append('[').append(getPcId()).append("] ");
		sb.append('[').append(getAlarmKey()).append("] ");
		sb.append('[').append(getNename()).append("] ");
		sb.append('[').append(TimeUtils.toStr(getNeTime())).append("] ");
		sb.append('[').append(getPerceivedSeverity()).append("] ");
		sb.append('[').append(getCompressCnt()).append("] ");
		// Newlines inside any field are turned into spaces so the record prints on a single line.
		return sb.toString().replace('\n', ' ');
	}

}
