/*
 * Describes the getRoute command for BaseCmdIf. Its non-entrance query lists the task's subnetwork
 * connections with their names as sncRef. Each request's sncRef becomes the name entry and the
 * retry reference. updateWsifInfo records route timing and the success figure in the statistics
 * row.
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

public class GetRoute extends BaseCmdIf {

	protected GetRoute(SwitchTree sTree) {
		super(sTree);
	}

	public static GetRoute newInstn(SwitchTree sTree) {
		return new GetRoute(sTree);
	}

	@Override
	public String getMethod() {
		return "getRoute";
	}

	@Override
	public String getDes() {
		return CmdNames.getChName(getMethod());
	}

	@Override
	public Switch getSwitch() {
		return Switch.ROUTE;
	}

	@Override
	protected String defaultSql(boolean isEntrance) {
		// Entrance calls get null. Otherwise the alias sncRef matches the key getExKvs and
		// getErrKvs read, and $taskId$ stays a token in the text.
		String sql = null;
		if (!isEntrance) {
			sql = StringUtils.concat("select id as ", "id", 
					", name as ", "sncRef",
					" from ", "t_mt_subnetworkconnection", 
					" where task_id = ", "$taskId$");
		}
		return sql;
	}

	@Override
	protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
		Map<String, String> exKvs = new HashMap<>();
		// The whole connection reference is passed as name, null when the request lacks sncRef.
		exKvs.put("name", requestKvs.get("sncRef"));
		return exKvs;
	}

	@Override
	protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
		Map<String, String> redoMap = new HashMap<>();
		redoMap.put("REF_NAME_KEY", "sncRef");
		redoMap.put("sncRef", requestKvs.get("sncRef"));
		return redoMap;
	}

	@Override
	protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
		// With no statistics row for the task nothing is recorded; otherwise the Route fields are
		// set and saved.
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		if (sw == null) {
			return;
		}

		sw.setRouteSt(new Timestamp(bgnTime));
		sw.setRouteEt(new Timestamp(endTime));
		sw.setRouteOk(okPrecent);

		BusinessUtils.updateSttsWsif(sw);
	}

}
