/*
 * Defines the "getAllManagedElements" command, tied to Switch.ME. Outside the entrance case, its
 * default SQL reads one task's t_mt_ems rows with the name aliased as mdOrMlsnRef. It does not
 * override getExKvs. getErrKvs carries mdOrMlsnRef for a redo, and updateWsifInfo saves begin and
 * end times and the success figure into the task's Me statistics fields.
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

public class GetAllME extends BaseCmdIf {

	protected GetAllME(SwitchTree sTree) {
		super(sTree);
	}

	public static GetAllME newInstn(SwitchTree sTree) {
		return new GetAllME(sTree);
	}

	@Override
	public String getMethod() {
		return "getAllManagedElements";
	}

	@Override
	public String getDes() {
		return CmdNames.getChName(getMethod());
	}

	@Override
	public Switch getSwitch() {
		return Switch.ME;
	}

	@Override
	final protected String defaultSql(boolean isEntrance) {
		String sql = null;
		if (!isEntrance)
			sql = StringUtils.concat("select id as ", "id", ", name as ", "mdOrMlsnRef", " from ", "t_mt_ems",
					" where task_id = ", "$taskId$");
		return sql;
	}

	@Override
	protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
		Map<String, String> redoMap = new HashMap<>();
		// For example, {mdOrMlsnRef: "E1"} gives {REF_NAME_KEY: "mdOrMlsnRef", mdOrMlsnRef: "E1"}.
		// The alias key must match the one in defaultSql.
		redoMap.put("REF_NAME_KEY", "mdOrMlsnRef");
		redoMap.put("mdOrMlsnRef", requestKvs.get("mdOrMlsnRef"));
		return redoMap;
	}

	@Override
	protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		// A task without a statistics record is skipped silently.
		if (sw == null)
			return;
		// The epoch-millisecond arguments become Timestamps. okPrecent is stored as the string it
		// arrives as.
		sw.setMeSt(new Timestamp(bgnTime));
		sw.setMeEt(new Timestamp(endTime));
		sw.setMeOk(okPrecent);
		BusinessUtils.updateSttsWsif(sw);
	}
}
