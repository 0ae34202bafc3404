/*
 * Defines the "getAllEquipment" command on BaseCmdIf, tied to Switch.EQ. Outside the entrance
 * case, its default SQL lists one task's managed elements and aliases each name as meOrEhRef.
 * getExKvs passes that value on as managedElementName, and getErrKvs packs it for a redo.
 * updateWsifInfo writes the run's begin and end times and success figure into the task's Eoh
 * statistics fields.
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

public class GetAllEQ extends BaseCmdIf {

	protected GetAllEQ(SwitchTree sTree) {
		super(sTree);
	}

	public static GetAllEQ newInstn(SwitchTree sTree) {
		return new GetAllEQ(sTree);
	}

	@Override
	public String getMethod() {
		return "getAllEquipment";
	}

	@Override
	public String getDes() {
		return CmdNames.getChName(getMethod());
	}

	@Override
	public Switch getSwitch() {
		return Switch.EQ;
	}

	@Override
	protected String defaultSql(boolean isEntrance) {
		String sql = null;
		// Only a non-entrance call gets a query; with isEntrance true the method returns null. The
		// $taskId$ token is left in the string as is, since nothing here replaces it.
		if (!isEntrance)
			sql = StringUtils.concat("select id as ", "id", ", name as ", "meOrEhRef", " from ", "t_mt_managedelement",
					" where task_id = ", "$taskId$");
		return sql;
	}

	@Override
	protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
		Map<String, String> exKvs = new HashMap<String, String>();
		// The key read here is the column alias from defaultSql, so the two must be renamed
		// together. A missing key stores a null value.
		exKvs.put("managedElementName", requestKvs.get("meOrEhRef"));
		return exKvs;
	}

	@Override
	protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
		Map<String, String> redoMap = new HashMap<>();
		// The result has two entries. For example, {meOrEhRef: "X"} gives {REF_NAME_KEY:
		// "meOrEhRef", meOrEhRef: "X"}.
		redoMap.put("REF_NAME_KEY", "meOrEhRef");
		redoMap.put("meOrEhRef", requestKvs.get("meOrEhRef"));
		return redoMap;
	}

	@Override
	protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		// If the task has no statistics record, nothing is written and no error is raised.
		if (sw == null)
			return;
		// Both times are epoch milliseconds; for example, bgnTime 1000 becomes one second past the
		// epoch.
		sw.setEohSt(new Timestamp(bgnTime));
		sw.setEohEt(new Timestamp(endTime));
		sw.setEohOk(okPrecent);
		BusinessUtils.updateSttsWsif(sw);
	}
}
