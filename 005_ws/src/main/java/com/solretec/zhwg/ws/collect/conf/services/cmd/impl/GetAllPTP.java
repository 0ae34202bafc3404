/*
 * Defines the "getAllPhysicalTerminationPointsWithoutFtps" command, tied to Switch.PTP. Outside
 * the entrance case, its default SQL reads one task's managed elements with the name aliased as
 * meRef. getExKvs sends that name as managedElementName together with i_tp_type "1". getErrKvs
 * keeps meRef for a redo, and updateWsifInfo writes begin and end times and the success figure
 * into the task's Ptp statistics fields.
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

public class GetAllPTP extends BaseCmdIf {

	protected GetAllPTP(SwitchTree sTree) {
		super(sTree);
	}

	public static GetAllPTP newInstn(SwitchTree sTree) {
		return new GetAllPTP(sTree);
	}

	@Override
	public String getMethod() {
		return "getAllPhysicalTerminationPointsWithoutFtps";
	}

	@Override
	public String getDes() {
		return CmdNames.getChName(getMethod());
	}

	@Override
	public Switch getSwitch() {
		return Switch.PTP;
	}

	@Override
	protected String defaultSql(boolean isEntrance) {
		String sql = null;
		// Entrance calls receive null. The literal $taskId$ token is left for whatever consumes
		// the string.
		if (!isEntrance)
			sql = StringUtils.concat("select id as ", "id", ", name as ", "meRef", " from ", "t_mt_managedelement",
					" where task_id = ", "$taskId$");
		return sql;
	}

	@Override
	protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
		Map<String, String> exKvs = new HashMap<String, String>();
		exKvs.put("managedElementName", requestKvs.get("meRef"));
		// This is the same table and key as GetAllFTP; only this value differs, "1" here against
		// "3" there.
		exKvs.put("i_tp_type", "1");
		return exKvs;
	}

	@Override
	protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
		Map<String, String> redoMap = new HashMap<>();
		// For example, {meRef: "NE-7"} becomes {REF_NAME_KEY: "meRef", meRef: "NE-7"}. The key
		// must match the SQL alias.
		redoMap.put("REF_NAME_KEY", "meRef");
		redoMap.put("meRef", requestKvs.get("meRef"));
		return redoMap;
	}

	@Override
	protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		// The method does nothing when the task has no statistics record.
		if (sw == null)
			return;
		// Begin and end are epoch milliseconds converted to Timestamps; for example, 60000 is one
		// minute past the epoch.
		sw.setPtpSt(new Timestamp(bgnTime));
		sw.setPtpEt(new Timestamp(endTime));
		sw.setPtpOk(okPrecent);
		BusinessUtils.updateSttsWsif(sw);
	}
}
