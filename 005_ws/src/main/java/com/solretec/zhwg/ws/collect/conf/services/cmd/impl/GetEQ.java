/*
 * Describes the getEquipment command for BaseCmdIf, which has no default query in either mode.
 * Each request's equipmentOrEhRef gives the managed-element name for the extra map and the
 * reference for the retry map. updateWsifInfo writes the run's times and success figure into the
 * task statistics row's Eoh fields.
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

public class GetEQ extends BaseCmdIf {

	/**
	 * Group 1 keeps the leading ~MD=...~ME=... pair: ~MD=A~ME=B~EH=/rack=1 becomes ~MD=A~ME=B.
	 */
	private final static String ME_REGEX = StringUtils.concat("^(~", "MD", "=[^~]+", "~", "ME", "=[^~]+).+$");

	protected GetEQ(SwitchTree sTree) {
		super(sTree);
	}

	public static GetEQ newInstn(SwitchTree sTree) {
		return new GetEQ(sTree);
	}

	@Override
	public String getMethod() {
		return "getEquipment";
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
		return null;
	}

	@Override
	protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
		Map<String, String> exKvs = new HashMap<>();
		String eqName = requestKvs.get("equipmentOrEhRef");
		if (eqName != null) {
			// A ref not starting with ~MD= does not match and is kept whole. A null ref leaves
			// managedElementName out of the map entirely rather than putting an empty string.
			String meName = eqName.replaceAll(ME_REGEX, "$1");
			exKvs.put("managedElementName", meName);
		}
		return exKvs;
	}

	@Override
	protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
		Map<String, String> redoMap = new HashMap<>();
		redoMap.put("REF_NAME_KEY", "equipmentOrEhRef");
		redoMap.put("equipmentOrEhRef", requestKvs.get("equipmentOrEhRef"));
		return redoMap;
	}

	@Override
	protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
		
		// A missing statistics row skips the update; otherwise the Eoh fields are set and saved.
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		if (sw == null) {
			return;
		}

		sw.setEohSt(new Timestamp(bgnTime));
		sw.setEohEt(new Timestamp(endTime));
		sw.setEohOk(okPrecent);
		
		BusinessUtils.updateSttsWsif(sw);
	}

}
