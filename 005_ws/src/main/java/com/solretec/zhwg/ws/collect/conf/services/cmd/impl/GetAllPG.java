/*
 * Defines the "getAllProtectionGroups" command, tied to Switch.PG. Outside the entrance case, its
 * default SQL lists one task's managed elements with the name aliased as meRef. getExKvs forwards
 * that name as managedElementName with no type key. getErrKvs keeps meRef for a redo, and
 * updateWsifInfo records timings and the success figure in the task's Pg statistics fields.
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

public class GetAllPG extends BaseCmdIf {

	protected GetAllPG(SwitchTree sTree) {
		super(sTree);
	}

	public static GetAllPG newInstn(SwitchTree sTree) {
		return new GetAllPG(sTree);
	}

	@Override
	public String getMethod() {
		return "getAllProtectionGroups";
	}

	@Override
	public String getDes() {
		return CmdNames.getChName(getMethod());
	}

	@Override
	public Switch getSwitch() {
		return Switch.PG;
	}

	@Override
	protected String defaultSql(boolean isEntrance) {
		String sql = null;
		// Entrance calls get null rather than a query. The $taskId$ token stays literal.
		if (!isEntrance)
			sql = StringUtils.concat("select id as ", "id", ", name as ", "meRef", " from ", "t_mt_managedelement",
					" where task_id = ", "$taskId$");
		return sql;
	}

	@Override
	protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
		Map<String, String> exKvs = new HashMap<String, String>();
		// The lookup key must stay equal to the alias in defaultSql. An absent key yields a null
		// value, not a missing entry.
		exKvs.put("managedElementName", requestKvs.get("meRef"));
		return exKvs;
	}

	@Override
	protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
		Map<String, String> redoMap = new HashMap<>();
		// REF_NAME_KEY names which entry holds the reference, here "meRef". The next entry holds
		// the request's value for it.
		redoMap.put("REF_NAME_KEY", "meRef");
		redoMap.put("meRef", requestKvs.get("meRef"));
		return redoMap;
	}

	@Override
	protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		// If there is no statistics record for the task, nothing is updated.
		if (sw == null)
			return;
		// All three fields are set before the single updateSttsWsif call persists them.
		sw.setPgSt(new Timestamp(bgnTime));
		sw.setPgEt(new Timestamp(endTime));
		sw.setPgOk(okPrecent);
		BusinessUtils.updateSttsWsif(sw);
	}
}
