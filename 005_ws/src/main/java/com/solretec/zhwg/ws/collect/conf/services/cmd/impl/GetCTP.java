/*
 * Describes the getContainedPotentialConnectionTerminationPoints command for BaseCmdIf. Its
 * non-entrance query lists the task's type-1 termination points, and filter drops rows that
 * BusinessUtils flags. getExKvs and getErrKvs build extra and retry maps from each request's
 * tpRef. modifyRequest rewrites two layer-rate elements depending on the EMS name, and
 * updateWsifInfo stores the run's CTP timing and success figure in the task's statistics row.
 */
package com.solretec.zhwg.ws.collect.conf.services.cmd.impl;

import com.solretec.zhwg.ws.collect._envm.CmdNames;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect._utils.StringUtils;
import com.solretec.zhwg.ws.collect.conf.bean.po.StatisticsWsif;
import com.solretec.zhwg.ws.collect.conf.mointor.EmsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.services.cmd.BaseCmdIf;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetCTP extends BaseCmdIf {

	protected GetCTP(SwitchTree sTree) {
		super(sTree);
	}

	public static GetCTP newInstn(SwitchTree sTree) {
		return new GetCTP(sTree);
	}

	@Override
	public String getMethod() {
		return "getContainedPotentialConnectionTerminationPoints";
	}

	@Override
	public String getDes() {
		return CmdNames.getChName(getMethod());
	}

	@Override
	public Switch getSwitch() {
		return Switch.CTP;
	}

	@Override
	protected String defaultSql(boolean isEntrance) {
		// Entrance calls get null. Otherwise name is aliased to tpRef, the key read by filter and
		// getExKvs, and $taskId$ stays a token in the text.
		String sql = null;
		if (!isEntrance) {
			sql = StringUtils.concat("select id as ", "id", 
					", name as ", "tpRef",
					" from ", "t_mt_tp", 
					" where task_id = ", "$taskId$", 
					" and i_tp_type = ", "1");
		}
		return sql;
	}

	@Override
	protected void filter(List<Map<String, String>> kvsList) {
		// Removing through the iterator edits the list in place; kvsList.remove inside this loop
		// would throw ConcurrentModificationException.
		Iterator<Map<String, String>> kvsIts = kvsList.iterator();
		while (kvsIts.hasNext()) {
			Map<String, String> kvs = kvsIts.next();
			String tpName = kvs.get("tpRef");
			if (BusinessUtils.isFilter(tpName)) {
				kvsIts.remove();
			}
		}
	}

	@Override
	protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
		Map<String, String> exKvs = new HashMap<>();
		String ptpName = requestKvs.get("tpRef");
		String meName = null;
		if (ptpName != null) {
			// Cuts from the first ~PTP= (any case) to the end, so ~MD=A~ME=B~PTP=/r=1 gives
			// ~MD=A~ME=B. A ref without the marker is kept whole; a missing one gives "" while
			// tpName is put as null.
			meName = ptpName.replaceAll("(?i)~PTP=.*$", "");
		} else {
			meName = "";
		}
		exKvs.put("managedElementName", meName);
		exKvs.put("tpName", ptpName);
		return exKvs;
	}

	@Override
	protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
		Map<String, String> redoMap = new HashMap<>();
		// REF_NAME_KEY names the entry holding the reference; layerRateList is copied too, null
		// when absent.
		redoMap.put("REF_NAME_KEY", "tpRef");
		redoMap.put("tpRef", requestKvs.get("tpRef"));
		redoMap.put("layerRateList", requestKvs.get("layerRateList"));
		return redoMap;
	}

	@Override
	protected String modifyRequest(int emsId, String requestXml) {
		String emsName = EmsMgr.getInstn().getEmsName(emsId);
		// An empty name or one containing the checked vendor string keeps the XML as is. The
		// replaces match exact text, so a layerRate element with other spacing or attributes is
		// untouched.
		if ("".equals(emsName) || emsName.contains("Huawei")) {
			return requestXml;
		}
		// Non-Huawei EMS: send ODU0/ODU4 layer rates as vendor extensions
		return requestXml
				.replace("<v13:layerRate>LR_OCH_Data_Unit_0</v13:layerRate>",
						"<v13:layerRate extension=\"LR_OCH_Data_Unit_0\">VENDOR_EXT</v13:layerRate>")
				.replace("<v13:layerRate>LR_OCH_Data_Unit_4</v13:layerRate>",
						"<v13:layerRate extension=\"LR_OCH_Data_Unit_4\">VENDOR_EXT</v13:layerRate>");
	}

	@Override
	protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
		// With no statistics row for the task nothing is recorded. Otherwise both times, as epoch
		// milliseconds, and okPrecent fill the CTP fields and the row is written back.
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		if (sw == null) {
			return;
		}

		sw.setCtpSt(new Timestamp(bgnTime));
		sw.setCtpEt(new Timestamp(endTime));
		sw.setCtpOk(okPrecent);

		BusinessUtils.updateSttsWsif(sw);
	}

}
