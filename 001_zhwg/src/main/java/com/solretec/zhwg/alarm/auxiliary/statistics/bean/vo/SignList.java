/*
 * Buffers signal records for one EMS in a list and writes them in batches through
 * FlowGeneration.generateFlow, tagged with the subclass's stage. Subclasses build records from
 * NormAlarm; addSignObj flushes when 1000 are held, and forceWriteToDisk flushes the remainder.
 */
package com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.auxiliary.statistics.core.FlowGeneration;
import com.solretec.zhwg.alarm.auxiliary.statistics.envm.Stage;

import java.util.LinkedList;
import java.util.List;

public abstract class SignList {

	
	/** 网管标识 */
	private String emsId;
	/** 信号列表 */
	private List<SignObj> list;
	
	
	public SignList(String emsId) {
		this.emsId = emsId;
		this.list = new LinkedList<SignObj>();
	}
	
	
	/** 获取阶段标记 */
	abstract protected Stage getStage();
	
	
	/** 创建信号对象 */
	abstract public SignObj createSignObj(NormAlarm normAlarm);
	
	
	/** 添加信号对象 (满 1000 条先写盘) */
	protected void addSignObj(SignObj signObj) {
		// Flushes before adding, so at most 1000 are held: the 1001st add writes 1000 records and
		// leaves one.
		if (this.list.size() >= 1000) {
			this.writeToDisk();
			this.list.clear();
		}
		this.list.add(signObj);
	}
	
	
	/** 强制写盘 */
	public void forceWriteToDisk() {
		if (this.list.size() > 0) {
			this.writeToDisk();
			this.list.clear();
		}
	}
	
	
	/** 写盘 */
	private void writeToDisk() {
		FlowGeneration.generateFlow(this.emsId, this.list.iterator(), this.getStage());
	}
	
	
}
