package com.solretec.zhwg.alarm.adapter.services.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.Rule;
import com.solretec.zhwg.alarm.adapter.cache.res.RuleSet;
import com.solretec.zhwg.alarm.adapter.envm.ActionType;
import com.solretec.zhwg.alarm.adapter.envm.PerceivedSeverity;
import com.solretec.zhwg.alarm.adapter.envm.RuleType;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.DealSign;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * Rules as SyncAgentRule hands them over (Rule built from the message attributes), matched by
 * RuleMgr as the deal thread does.
 */
public class RuleMgrTest {

	/**
	 * Shield, defer, level change and filter each hit the raise whose cause holds their ALMSPEC and
	 * do what their fields say; a level change for another severity and an unmatched cause hit
	 * nothing.
	 */
	@Test
	public void eachRuleActsOnTheRaisesItMatches() {
		RuleSet rules = rules(rule("1", RuleType.SHIELD, "LOOPBACK", 0, 0), rule("2", RuleType.DEFER, "FLAP", 0, 30),
				rule("3", RuleType.LEVEL_CHANGE, "TEMP", 3, 1), rule("4", RuleType.FILTER, "TEST", 0, 0));

		NormAlarm shielded = match(alarm("PORT LOOPBACK", PerceivedSeverity.MAJOR, ActionType.NEWLY), rules);
		assertTrue(shielded.hasRule(RuleType.SHIELD));

		NormAlarm deferred = match(alarm("PORT FLAP", PerceivedSeverity.MAJOR, ActionType.NEWLY), rules);
		assertEquals("2", deferred.getRuleId(RuleType.DEFER));
		assertEquals(deferred.getInsertTime().getTime() + 30000, deferred.getDelayToMillis());

		NormAlarm raised = match(alarm("TEMP HIGH", PerceivedSeverity.MINOR, ActionType.NEWLY), rules);
		assertTrue(raised.hasRule(RuleType.LEVEL_CHANGE));
		assertEquals(PerceivedSeverity.CRITICAL, raised.getPerceivedSeverity());
		assertEquals(PerceivedSeverity.MINOR, raised.getOrgPerceivedSeverity());

		NormAlarm major = match(alarm("TEMP HIGH", PerceivedSeverity.MAJOR, ActionType.NEWLY), rules);
		assertFalse(major.hasRule(RuleType.LEVEL_CHANGE));
		assertEquals(PerceivedSeverity.MAJOR, major.getPerceivedSeverity());

		assertTrue(match(alarm("TEST ALARM", PerceivedSeverity.WARNING, ActionType.NEWLY), rules).hasRule(RuleType.FILTER));
		assertEquals("", match(alarm("LOS", PerceivedSeverity.MAJOR, ActionType.NEWLY), rules).getRuleIds());
	}

	/** A clear is hit by shield and defer rules only (the defer leads it to its deferred raise). */
	@Test
	public void clearIsHitOnlyByShieldAndDeferRules() {
		RuleSet rules = rules(rule("2", RuleType.DEFER, "X", 2, 30), rule("3", RuleType.LEVEL_CHANGE, "X", 0, 1),
				rule("4", RuleType.FILTER, "X", 0, 0));
		NormAlarm clear = match(alarm("X", PerceivedSeverity.CLEARD, ActionType.CLEAN), rules);
		assertEquals("2", clear.getRuleIds());
		assertEquals(PerceivedSeverity.CLEARD, clear.getPerceivedSeverity());

		clear = match(alarm("X", PerceivedSeverity.CLEARD, ActionType.CLEAN), rules(rule("1", RuleType.SHIELD, "X", 0, 0)));
		assertTrue(clear.hasRule(RuleType.SHIELD));
	}

	/**
	 * BTIMEOFDAY/ETIMEOFDAY come in seconds of the day and are compared with the insert time's time
	 * of day; an end before the begin wraps past midnight.
	 */
	@Test
	public void timeOfDayWindowIsInSecondsOfTheDay() {
		long tenOClock = 10 * 3600 * 1000L;
		long elevenPm = 23 * 3600 * 1000L;
		RuleSet morning = rules(window("9", 9 * 3600, 11 * 3600));
		RuleSet noon = rules(window("11", 11 * 3600, 12 * 3600));
		RuleSet night = rules(window("22", 22 * 3600, 6 * 3600));

		assertTrue(match(alarmAt(tenOClock), morning).hasRule(RuleType.SHIELD));
		assertFalse(match(alarmAt(tenOClock), noon).hasRule(RuleType.SHIELD));
		assertTrue(match(alarmAt(elevenPm), night).hasRule(RuleType.SHIELD));
		assertFalse(match(alarmAt(tenOClock), night).hasRule(RuleType.SHIELD));
	}

	private static NormAlarm match(NormAlarm alarm, RuleSet rules) {
		RuleMgr.matchRules(alarm, rules);
		return alarm;
	}

	private static RuleSet rules(Rule... rules) {
		Set<Rule> set = new HashSet<Rule>();
		for (Rule rule : rules) {
			set.add(rule);
		}
		RuleSet ruleSet = new RuleSet();
		ruleSet.putIn(set);
		return ruleSet;
	}

	/** A rule of EMS HW-OTN (devtype 1) on causes holding almspec, for severity param (0: any). */
	private static Rule rule(String id, RuleType type, String almspec, int param, int param2) {
		return new Rule(attrs(id, type, almspec, param, param2), ISession.SESSION_SOCKET);
	}

	/** A shield rule for the time of day from bgnSecond to endSecond. */
	private static Rule window(String id, int bgnSecond, int endSecond) {
		Map<String, String> attrs = attrs(id, RuleType.SHIELD, "", 0, 0);
		attrs.put("BTIMEOFDAY", String.valueOf(bgnSecond));
		attrs.put("ETIMEOFDAY", String.valueOf(endSecond));
		return new Rule(attrs, ISession.SESSION_SOCKET);
	}

	private static Map<String, String> attrs(String id, RuleType type, String almspec, int param, int param2) {
		Map<String, String> attrs = new HashMap<String, String>();
		attrs.put("RELATE_ID", id);
		attrs.put("RELATE_TYPE", String.valueOf(type.ID()));
		attrs.put("NDEVTYPE", "1");
		attrs.put("CNMSNAME", "HW-OTN");
		attrs.put("ALMSPEC", almspec);
		attrs.put("PARAM", String.valueOf(param));
		attrs.put("PARAM2", String.valueOf(param2));
		return attrs;
	}

	private static NormAlarm alarm(String cause, PerceivedSeverity severity, ActionType actionType) {
		NormAlarm alarm = new NormAlarm();
		alarm.setId(1);
		alarm.setEmsname("HW-OTN");
		alarm.setDevType("1");
		alarm.setProbableCause(cause);
		alarm.setOrgPerceivedSeverity(severity);
		alarm.setPerceivedSeverity(severity);
		alarm.setActionType(actionType);
		alarm.setSignObj(new DealSign(1));
		return alarm;
	}

	/** A raise inserted at that time of the UTC day (1 January 1970). */
	private static NormAlarm alarmAt(long millisOfDay) {
		NormAlarm alarm = alarm("LOS", PerceivedSeverity.MAJOR, ActionType.NEWLY);
		alarm.setInsertTime(new Date(millisOfDay));
		return alarm;
	}
}
