/*
 * Describes the getSubnetworkConnection command for BaseCmdIf, which has no default query in
 * either mode. From each request's sncRef it derives the subnetwork name for the extra map and
 * keeps the ref for retries. updateWsifInfo records the run's Snc timing and success figure.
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

public class GetSNC extends BaseCmdIf {

	protected GetSNC(SwitchTree sTree) {
		super(sTree);
	}

	public static GetSNC newInstn(SwitchTree sTree) {
		return new GetSNC(sTree);
	}

	@Override
	public String getMethod() {
		return "getSubnetworkConnection";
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
		return null;
	}

	@Override
	protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
		Map<String, String> exKvs = new HashMap<>();
		String sncName = requestKvs.get("sncRef");
		String snName = null;
		if (sncName != null) {
			// Cuts from the first ~SNC= (any case) to the end: ~MD=A~MLSN=1~SNC=x gives
			// ~MD=A~MLSN=1. A ref without the marker is kept whole.
			snName = sncName.replaceAll("(?i)~SNC=.*$", "");
		} else {
			// A missing sncRef still puts subnetName, as an empty string.
			snName = "";
		}
		exKvs.put("subnetName", snName);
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
		// A missing statistics row skips the update; otherwise the Snc fields are set and saved.
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		if (sw == null) {
			return;
		}

		sw.setSncSt(new Timestamp(bgnTime));
		sw.setSncEt(new Timestamp(endTime));
		sw.setSncOk(okPrecent);

		BusinessUtils.updateSttsWsif(sw);
	}

}
