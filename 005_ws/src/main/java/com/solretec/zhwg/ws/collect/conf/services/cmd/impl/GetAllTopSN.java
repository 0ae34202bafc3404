/*
 * Defines the "getAllTopLevelMultiLayerSubnetworks" command, tied to Switch.SN. Outside the
 * entrance case, its default SQL reads one task's t_mt_ems rows with the name aliased as mdRef.
 * getExKvs is not overridden. getErrKvs carries mdRef for a redo, and updateWsifInfo writes begin
 * and end times and the success figure into the task's Sn statistics fields.
 */
package com.solretec.zhwg.ws.collect.conf.services.cmd.impl;

import com.solretec.zhwg.ws.collect._envm.CmdNames;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect._utils.StringUtils;
import com.solretec.zhwg.ws.collect.conf.bean.po.StatisticsWsif;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.services.cmd.BaseCmdIf;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public class GetAllTopSN extends BaseCmdIf {

	protected GetAllTopSN(SwitchTree sTree) {
		super(sTree);
	}

	public static GetAllTopSN newInstn(SwitchTree sTree) {
		return new GetAllTopSN(sTree);
	}

	@Override
	public String getMethod() {
		return "getAllTopLevelMultiLayerSubnetworks";
	}

	@Override
	public String getDes() {
		return CmdNames.getChName(getMethod());
	}

	@Override
	public Switch getSwitch() {
		return Switch.SN;
	}

	@Override
	protected String defaultSql(boolean isEntrance) {
		String sql = null;
		// This uses the same table as GetAllME but a different alias, mdRef. Entrance calls get
		// null.
		if (!isEntrance)
			sql = StringUtils.concat("select id as ", "id", ", name as ", "mdRef", " from ", "t_mt_ems",
					" where task_id = ", "$taskId$");
		return sql;
	}

	@Override
	protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
		Map<String, String> redoMap = new HashMap<>();
		// For example, {mdRef: "EMS1"} yields {REF_NAME_KEY: "mdRef", mdRef: "EMS1"}. The key must
		// stay in step with the SQL alias.
		redoMap.put("REF_NAME_KEY", "mdRef");
		redoMap.put("mdRef", requestKvs.get("mdRef"));
		return redoMap;
	}

	@Override
	protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		// If the task has no statistics record, nothing is written.
		if (sw == null)
			return;
		// Both times are epoch milliseconds. okPrecent is saved unchanged as a string.
		sw.setSnSt(new Timestamp(bgnTime));
		sw.setSnEt(new Timestamp(endTime));
		sw.setSnOk(okPrecent);
		BusinessUtils.updateSttsWsif(sw);
	}
}
