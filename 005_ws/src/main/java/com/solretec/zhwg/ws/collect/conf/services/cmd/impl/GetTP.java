/*
 * Describes the getTerminationPoint command for BaseCmdIf with no switch of its own
 * (Switch.UNKNOW) and no default query. From each request's tpRef it derives the managed-element
 * name and a numeric type code for the extra map, and it keys retries on tpRef. Its statistics
 * hook records nothing.
 */
package com.solretec.zhwg.ws.collect.conf.services.cmd.impl;

import com.solretec.zhwg.ws.collect._envm.CmdNames;
import com.solretec.zhwg.ws.collect._utils.StringUtils;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.services.cmd.BaseCmdIf;

import java.util.HashMap;
import java.util.Map;

public class GetTP extends BaseCmdIf {

	/**
	 * Group 1 keeps the leading ~MD=...~ME=... pair; a ref not starting with ~MD= is left whole.
	 */
	private final static String ME_REGEX = StringUtils.concat("^(~", "MD", "=[^~]+", "~", "ME", "=[^~]+).+$");
	private final static String PTP_MARK = StringUtils.concat("~", "PTP", "=");
	private final static String CTP_MARK = StringUtils.concat("~", "CTP", "=");
	private final static String FTP_MARK = StringUtils.concat("~", "FTP", "=");
	
	protected GetTP(SwitchTree sTree) {
		// The tree argument is not used; super always receives null, and newInstn takes no tree.
		super(null);
	}

	public static GetTP newInstn() {
		return new GetTP(null);
	}

	@Override
	public String getMethod() {
		return "getTerminationPoint";
	}

	@Override
	public String getDes() {
		return CmdNames.getChName(getMethod());
	}
	
	@Override
	public Switch getSwitch() {
		return Switch.UNKNOW;
	}

	@Override
	protected String defaultSql(boolean isEntrance) {
		return null;
	}

	@Override
	protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
		Map<String, String> exKvs = new HashMap<>();
		String tpRef = requestKvs.get("tpRef");
		if (tpRef != null) {
			String meName = tpRef.replaceAll(ME_REGEX, "$1");
			exKvs.put("managedElementName", meName);
			String iTpType = "0";
			// CTP is tested first, so ~MD=A~ME=B~PTP=p~CTP=c gets 2 even though it also holds
			// ~PTP=. Codes are 2 CTP, 1 PTP, 3 FTP and 0 for none, the same codes used by GetCTP's
			// and GetTP_ByFTP's queries.
			if (tpRef.contains(CTP_MARK)) {
				iTpType = "2";
			} else if (tpRef.contains(PTP_MARK)) {
				iTpType = "1";
			} else if (tpRef.contains(FTP_MARK)) {
				iTpType = "3";
			}
			exKvs.put("i_tp_type", iTpType);
		}
		// A null tpRef gives an empty map, with neither key set.
		return exKvs;
	}

	@Override
	protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
		Map<String, String> redoMap = new HashMap<>();
		redoMap.put("REF_NAME_KEY", "tpRef");
		redoMap.put("tpRef", requestKvs.get("tpRef"));
		return redoMap;
	}

	@Override
	protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
	}

}
