/*
 * Defines the "getAllTopoNodeList" command, tied to Switch.TPNODE. Unlike the other commands, it
 * gives no default SQL in either case, adds no extra key-values and does not override getErrKvs.
 * It declares "snName" as a keep tag. updateWsifInfo records begin and end times and the success
 * figure in the task's Toponode statistics fields.
 */
package com.solretec.zhwg.ws.collect.conf.services.cmd.impl;

import com.solretec.zhwg.ws.collect._envm.CmdNames;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect.conf.bean.po.StatisticsWsif;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.services.cmd.BaseCmdIf;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public class GetAllTpNode extends BaseCmdIf {

	protected GetAllTpNode(SwitchTree sTree) {
		super(sTree);
	}

	public static GetAllTpNode newInstn(SwitchTree sTree) {
		return new GetAllTpNode(sTree);
	}

	@Override
	public String getMethod() {
		return "getAllTopoNodeList";
	}

	@Override
	public String getDes() {
		return CmdNames.getChName(getMethod());
	}

	@Override
	protected String[] getKeepTags() {
		return new String[] { "snName" };
	}

	@Override
	public Switch getSwitch() {
		return Switch.TPNODE;
	}

	@Override
	protected String defaultSql(boolean isEntrance) {
		return null;
	}

	@Override
	protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
		return new HashMap<String, String>();
	}

	@Override
	protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		// If the task has no statistics record, nothing is saved.
		if (sw == null)
			return;
		// The epoch-millisecond arguments become Timestamps, and the whole record is persisted by
		// the call below.
		sw.setToponodeSt(new Timestamp(bgnTime));
		sw.setToponodeEt(new Timestamp(endTime));
		sw.setToponodeOk(okPrecent);
		BusinessUtils.updateSttsWsif(sw);
	}
}
