/*
 * Builds an adapter for HW-OTN from the shipped use conf, with its second EMS removed, and gives
 * it a single defer rule. Two raises and a clear go into the collect queue, and only the deal
 * thread is started. The report queue and the delay queue are then read to see what passed and
 * what stayed held.
 */
package com.solretec.zhwg.alarm.adapter.services.core.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.Rule;
import com.solretec.zhwg.alarm.adapter.envm.ActionType;
import com.solretec.zhwg.alarm.adapter.envm.PerceivedSeverity;
import com.solretec.zhwg.alarm.adapter.envm.RuleType;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;
import com.solretec.zhwg.alarm.adapter.services.core.Adapter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * The deal thread of EMS HW-OTN with a defer rule, alarms put straight into its collect queue and
 * its report queue read back (the report thread is not started).
 */
public class DealThreadTest {

	/**
	 * A raise held by the defer rule and cleared within the delay goes on once, as a transient
	 * alarm that carries the clear's id; another deferred raise stays held.
	 */
	@Test
	public void deferredRaiseClearedWithinItsDelayGoesOnAsTransient() throws Exception {
		String conf = FileUtils.readFileToString(new File(Config.USE_CONF), StandardCharsets.UTF_8)
				.replaceFirst("(?s)\\s*<ems id=\"E2\">.*?</ems>", "");
		File testConf = new File("target/test-conf/alm_adpt_conf_deal.xml");
		FileUtils.writeStringToFile(testConf, conf, StandardCharsets.UTF_8);
		Config.getInstn().loadConfig(Config.APP_CONF, true);
		Config.getInstn().loadConfig(testConf.getPath(), true);

		Adapter adapter = new Adapter("HW-OTN");
		// The alarms built below carry device type 1 and a cause containing FLAP, the values this
		// rule names in NDEVTYPE and ALMSPEC.
		Map<String, String> defer = new HashMap<String, String>();
		defer.put("RELATE_ID", "102");
		defer.put("RELATE_TYPE", String.valueOf(RuleType.DEFER.ID()));
		defer.put("NDEVTYPE", "1");
		defer.put("ALMSPEC", "FLAP");
		defer.put("PARAM2", "30");
		adapter.getRuleSet().putIn(new HashSet<Rule>(Collections.singleton(new Rule(defer, ISession.SESSION_SOCKET))));

		// F-1 is raised, F-2 is raised, then F-1 is cleared. The clear shares F-1's emssn and
		// alarm key, so it pairs with the raise -101.
		adapter.getCollectQueue().add(alarm(-101, "F-1", PerceivedSeverity.MAJOR, ActionType.NEWLY));
		adapter.getCollectQueue().add(alarm(-102, "F-2", PerceivedSeverity.MAJOR, ActionType.NEWLY));
		adapter.getCollectQueue().add(alarm(-103, "F-1", PerceivedSeverity.CLEARD, ActionType.CLEAN));
		DealThread dealThread = adapter.getDealThread();
		dealThread._start();
		try {
			// The first report must be the F-1 raise itself, now marked MICROTIME and carrying the
			// clear's id -103 among its related ids.
			NormAlarm out = adapter.getReportQueue().get();
			assertEquals(-101, out.getId());
			assertEquals(ActionType.NEWLY, out.getActionType());
			assertTrue(out.hasRule(RuleType.MICROTIME));
			assertTrue(out.getRelateIds().contains(-103L));
			// Waits up to about a second for the collect queue to drain, then 200 ms more, so the
			// emptiness check comes after all three alarms were handled.
			for (int i = 0; i < 10 && !adapter.getCollectQueue().isEmpty(); i++) {
				Thread.sleep(100);
			}
			Thread.sleep(200);
			assertTrue(adapter.getReportQueue().isEmpty());
			// F-2 has no clear, so it is still held in the delay queue.
			assertEquals(1, adapter.getDelayQueue().size());
		} finally {
			dealThread._stop();
			// The heartbeat gives the deal thread one more item, so that if it is waiting on the
			// empty collect queue it can return and see the stop before _join.
			adapter.getCollectQueue().add(alarm(0, "", PerceivedSeverity.UNKNOW, ActionType.HEARTBEAT));
			dealThread._join();
		}
	}

	/**
	 * The PC_ID is the negated id, so -101 gives "101". Emssn also serves as the alarm key.
	 */
	private static NormAlarm alarm(long id, String emssn, PerceivedSeverity severity, ActionType actionType) {
		NormAlarm alarm = new NormAlarm();
		alarm.setId(id);
		alarm.setPcId(String.valueOf(-id));
		alarm.setEmssn(emssn);
		alarm.setAlarmKey(emssn);
		alarm.setEmsname("HW-OTN");
		alarm.setDevType("1");
		alarm.setProbableCause("PORT FLAP");
		alarm.setOrgPerceivedSeverity(severity);
		alarm.setPerceivedSeverity(severity);
		alarm.setActionType(actionType);
		return alarm;
	}
}
