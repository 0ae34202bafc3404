/*
 * Describes a getTerminationPoint command that walks floating termination points, reported under
 * its own getTP_ByFTP description and switch. The non-entrance query reads the task's type-3
 * termination points with their element name. getExKvs prefers that stored name, falls back to
 * parsing tpRef, and always tags type 3. updateWsifInfo records the run's FtpTp timing and success
 * figure.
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

public class GetTP_ByFTP  extends BaseCmdIf {

	private final static String ME_REGEX = StringUtils.concat("^(~", "MD", "=[^~]+", "~", "ME", "=[^~]+).+$");
	
	protected GetTP_ByFTP(SwitchTree sTree) {
		super(sTree);
	}
	
	public static GetTP_ByFTP newInstn(SwitchTree sTree) {
		return new GetTP_ByFTP(sTree);
	}

	@Override
	public String getMethod() {
		return "getTerminationPoint";
	}

	@Override
	public String getDes() {
		// The description key differs from getMethod, so this command shares the
		// getTerminationPoint method with GetTP and GetTP_ByCTP but shows its own name.
		return CmdNames.getChName("getTP_ByFTP");
	}

	@Override
	public Switch getSwitch() {
		return Switch.TP_ByFTP;
	}

	@Override
	protected String defaultSql(boolean isEntrance) {
		String sql = null;
		if (!isEntrance) {
			// Entrance calls get null. Rows are limited to i_tp_type 3, the code GetTP gives refs
			// containing ~FTP=; $taskId$ stays a token.
			sql = StringUtils.concat("select id as ", "id", 
					", name as ", "tpRef",
					", managedElementName as ", "managedElementName",
					" from ", "t_mt_tp", 
					" where task_id = ", "$taskId$",
					" and i_tp_type = ", "3");
		}
		return sql;
	}

	@Override
	protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
		Map<String, String> exKvs = new HashMap<>();
		String meName = requestKvs.get("managedElementName");
		// A stored name wins. Without one, ~MD=A~ME=B~FTP=f parses to ~MD=A~ME=B, a ref not
		// starting with ~MD= is kept whole, and a missing tpRef gives "".
		if (meName == null) {
			String tpRef = requestKvs.get("tpRef");
			meName = tpRef == null ? "" : tpRef.replaceAll(ME_REGEX, "$1");
		}
		exKvs.put("managedElementName", meName);
		// Fixed at 3 to match the query's type filter.
		exKvs.put("i_tp_type", "3");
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
		// When the task has no statistics row nothing is written; otherwise the FtpTp fields are
		// set and saved.
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		if (sw == null) {
			return;
		}

		sw.setFtpTpSt(new Timestamp(bgnTime));
		sw.setFtpTpEt(new Timestamp(endTime));
		sw.setFtpTpOk(okPrecent);

		BusinessUtils.updateSttsWsif(sw);
	}

}
