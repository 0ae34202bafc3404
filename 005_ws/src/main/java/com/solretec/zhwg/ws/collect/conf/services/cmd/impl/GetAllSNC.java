/*
 * Defines the "getAllSubnetworkConnections" command, tied to Switch.SNC. Outside the entrance
 * case, its default SQL lists one task's subnetworks with the name aliased as mlsnRef. getExKvs
 * passes that value as subnetName. getErrKvs keeps mlsnRef for a redo, and updateWsifInfo stores
 * timings and the success figure in the task's Snc statistics fields.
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

public class GetAllSNC extends BaseCmdIf {

	protected GetAllSNC(SwitchTree sTree) {
		super(sTree);
	}

	public static GetAllSNC newInstn(SwitchTree sTree) {
		return new GetAllSNC(sTree);
	}

	@Override
	public String getMethod() {
		return "getAllSubnetworkConnections";
	}

	@Override
	public String getDes() {
		return CmdNames.getChName(getMethod());
	}

	@Override
	public Switch getSwitch() {
		return Switch.SNC;
	}

	@Override
	protected String defaultSql(boolean isEntrance) {
		String sql = null;
		// Unlike the managed-element commands, this reads t_mt_subnetworks. Entrance calls still
		// get null, and $taskId$ stays literal.
		if (!isEntrance)
			sql = StringUtils.concat("select id as ", "id", ", name as ", "mlsnRef", " from ", "t_mt_subnetworks",
					" where task_id = ", "$taskId$");
		return sql;
	}

	@Override
	protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
		Map<String, String> exKvs = new HashMap<String, String>();
		// The request key is the mlsnRef alias, and the outgoing key is subnetName. Renaming the
		// SQL alias requires changing this lookup.
		exKvs.put("subnetName", requestKvs.get("mlsnRef"));
		return exKvs;
	}

	@Override
	protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
		Map<String, String> redoMap = new HashMap<>();
		// The result holds two entries: REF_NAME_KEY set to "mlsnRef", and mlsnRef set to the
		// request's value, possibly null.
		redoMap.put("REF_NAME_KEY", "mlsnRef");
		redoMap.put("mlsnRef", requestKvs.get("mlsnRef"));
		return redoMap;
	}

	@Override
	protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		// If there is no statistics record for taskId, the method returns with nothing saved.
		if (sw == null)
			return;
		// The fields are set on the fetched record, and only the following updateSttsWsif call
		// persists the change.
		sw.setSncSt(new Timestamp(bgnTime));
		sw.setSncEt(new Timestamp(endTime));
		sw.setSncOk(okPrecent);
		BusinessUtils.updateSttsWsif(sw);
	}
}
