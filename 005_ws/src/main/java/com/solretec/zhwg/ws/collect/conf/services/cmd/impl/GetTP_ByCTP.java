/*
 * Describes a getTerminationPoint command that walks connection termination points, reported under
 * its own getTP_ByCTP description and switch. The non-entrance query reads the task's CTP rows
 * with their element name. getExKvs prefers that stored name, falls back to parsing tpRef, and
 * always tags type 2. updateWsifInfo records the run's CtpTp timing and success figure.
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

public class GetTP_ByCTP  extends BaseCmdIf {

	private final static String ME_REGEX = StringUtils.concat("^(~", "MD", "=[^~]+", "~", "ME", "=[^~]+).+$");
	
	protected GetTP_ByCTP(SwitchTree sTree) {
		super(sTree);
	}
	
	public static GetTP_ByCTP newInstn(SwitchTree sTree) {
		return new GetTP_ByCTP(sTree);
	}

	@Override
	public String getMethod() {
		return "getTerminationPoint";
	}

	@Override
	public String getDes() {
		// The description key differs from getMethod, so this command and GetTP share one SOAP
		// method but show different names.
		return CmdNames.getChName("getTP_ByCTP");
	}

	@Override
	public Switch getSwitch() {
		return Switch.TP_ByCTP;
	}

	@Override
	protected String defaultSql(boolean isEntrance) {
		String sql = null;
		if (!isEntrance) {
			// Entrance calls get null. The managedElementName column spares getExKvs from parsing
			// the reference; $taskId$ stays a token.
			sql = StringUtils.concat("select id as ", "id", 
					", name as ", "tpRef",
					", managedElementName as ", "managedElementName",
					" from ", "t_mt_ctp", 
					" where task_id = ", "$taskId$");
		}
		return sql;
	}

	@Override
	protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
		Map<String, String> exKvs = new HashMap<>();
		String meName = requestKvs.get("managedElementName");
		// A stored name wins. Without one, ~MD=A~ME=B~PTP=p~CTP=c parses to ~MD=A~ME=B, and a
		// missing tpRef gives "".
		if (meName == null) {
			String tpRef = requestKvs.get("tpRef");
			meName = tpRef == null ? "" : tpRef.replaceAll(ME_REGEX, "$1");
		}
		exKvs.put("managedElementName", meName);
		// Fixed at 2, the code GetTP gives refs containing ~CTP=.
		exKvs.put("i_tp_type", "2");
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
		// With no statistics row nothing is recorded; otherwise the CtpTp fields are set and
		// saved.
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		if (sw == null) {
			return;
		}

		sw.setCtpTpSt(new Timestamp(bgnTime));
		sw.setCtpTpEt(new Timestamp(endTime));
		sw.setCtpTpOk(okPrecent);

		BusinessUtils.updateSttsWsif(sw);
	}

}
