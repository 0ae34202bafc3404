/*
 * Defines the "getAllFloatingTerminationPoints" command, tied to Switch.FTP. Outside the entrance
 * case, its default SQL reads one task's managed elements with the name aliased as meRef. getExKvs
 * turns that value into managedElementName plus a fixed i_tp_type of "3". getErrKvs keeps the
 * reference for a redo, and updateWsifInfo stores timings and the success figure in the task's Ftp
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

public class GetAllFTP extends BaseCmdIf {

	protected GetAllFTP(SwitchTree sTree) {
		super(sTree);
	}

	public static GetAllFTP newInstn(SwitchTree sTree) {
		return new GetAllFTP(sTree);
	}

	@Override
	public String getMethod() {
		return "getAllFloatingTerminationPoints";
	}

	@Override
	public String getDes() {
		return CmdNames.getChName(getMethod());
	}

	@Override
	public Switch getSwitch() {
		return Switch.FTP;
	}

	@Override
	protected String defaultSql(boolean isEntrance) {
		String sql = null;
		// Entrance calls get null. The query keeps the literal $taskId$ token.
		if (!isEntrance)
			sql = StringUtils.concat("select id as ", "id", ", name as ", "meRef", " from ", "t_mt_managedelement",
					" where task_id = ", "$taskId$");
		return sql;
	}

	@Override
	protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
		Map<String, String> exKvs = new HashMap<String, String>();
		exKvs.put("managedElementName", requestKvs.get("meRef"));
		// This fixed "3" is the only extra key-value that separates it from GetAllPTP, which sends
		// "1" against the same table.
		exKvs.put("i_tp_type", "3");
		return exKvs;
	}

	@Override
	protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
		Map<String, String> redoMap = new HashMap<>();
		// REF_NAME_KEY holds the key name "meRef", and the second entry holds that key's value,
		// which is null when the request lacks it.
		redoMap.put("REF_NAME_KEY", "meRef");
		redoMap.put("meRef", requestKvs.get("meRef"));
		return redoMap;
	}

	@Override
	protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		// If no statistics record exists for taskId, the method returns without saving.
		if (sw == null)
			return;
		// The record is changed in memory first and is only persisted by the updateSttsWsif call
		// below.
		sw.setFtpSt(new Timestamp(bgnTime));
		sw.setFtpEt(new Timestamp(endTime));
		sw.setFtpOk(okPrecent);
		BusinessUtils.updateSttsWsif(sw);
	}
}
