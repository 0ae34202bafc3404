/*
 * Describes the getManagedElement command for BaseCmdIf. It supplies no default query, keys
 * retries on meRef, and records the run's timing and success figure in the task statistics row's
 * Me fields.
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

public class GetME extends BaseCmdIf {

	protected GetME(SwitchTree sTree) {
		super(sTree);
	}

	public static GetME newInstn(SwitchTree sTree) {
		return new GetME(sTree);
	}
	
	@Override
	public String getMethod() {
		return "getManagedElement";
	}

	@Override
	public String getDes() {
		return CmdNames.getChName(getMethod());
	}
	
	@Override
	public Switch getSwitch() {
		return Switch.ME;
	}

	@Override
	protected final String defaultSql(boolean isEntrance) {
		return null;
	}

	@Override
	protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
		Map<String, String> redoMap = new HashMap<>();
		// The retry map holds only the meRef value, null if the request had none.
		redoMap.put("REF_NAME_KEY", "meRef");
		redoMap.put("meRef", requestKvs.get("meRef"));
		return redoMap;
	}

	@Override
	protected void updateWsifInfo(int taskId, long bgnTime, long endTime, String okPrecent) {
		// When the task has no statistics row nothing is written; otherwise the Me fields are set
		// and saved.
		StatisticsWsif sw = BusinessUtils.getSttsWsif(taskId);
		if (sw == null) {
			return;
		}

		sw.setMeSt(new Timestamp(bgnTime));
		sw.setMeEt(new Timestamp(endTime));
		sw.setMeOk(okPrecent);

		BusinessUtils.updateSttsWsif(sw);
	}

}
