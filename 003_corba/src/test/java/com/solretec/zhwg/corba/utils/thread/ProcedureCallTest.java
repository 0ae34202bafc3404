/*
 * Checks the procedure scheduler against the database. ProcedureCall runs the entries from the
 * application config, and a ProcedureThread built from a single callProc element repeats its
 * procedure. Each test starts from an empty ALARM_STAT table and counts rows by HOURS after a
 * fixed sleep.
 */
package com.solretec.zhwg.corba.utils.thread;

import static org.junit.Assert.assertEquals;

import com.solretec.zhwg.corba.utils.DBManager;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Before;
import org.junit.Test;

/**
 * The procedure scheduler on CorbaMidDB: PRO_ALARM_STAT(?) writes one ALARM_STAT row per run, HOURS
 * being the bound parameter.
 */
public class ProcedureCallTest {

	@Before
	public void clear() {
		// Cleared before each test, so rows from the other test do not enter its counts.
		DBManager.getInstn().delete("ALARM_STAT", null);
	}

	@Test
	public void callProcListRunsOnlyTheEnabledEntries() throws Exception {
		// conf/app_cfg.dat: PRO_ALARM_STAT(?) enabled, firstExecute, inputParam 1:INTEGER; PRO_CLEAR_ALARM disabled
		ProcedureCall pc = new ProcedureCall();
		pc.run();
		// A fixed 1.5 s sleep; the counts assume the run has finished by then.
		Thread.sleep(1500);
		assertEquals(1, DBManager.getInstn().querySum("ALARM_STAT", " AND HOURS = 1"));
		// A total of 1 means only the single enabled entry wrote to ALARM_STAT.
		assertEquals(1, DBManager.getInstn().querySum("ALARM_STAT"));
	}

	@Test
	public void procedureRunsAgainEveryRoundTime() throws Exception {
		// firstExecute runs the procedure at start, roundTime is 1, and the 2 from inputParam
		// becomes HOURS.
		Element e = DocumentHelper.parseText("<callProc enable=\"true\" roundTime=\"1\" startTime=\"\" firstExecute=\"true\""
				+ " inputParam=\"2:INTEGER\">PRO_ALARM_STAT(?)</callProc>").getRootElement();
		ProcedureThread t = new ProcedureThread(e);
		t.setDaemon(true);
		t.start();
		Thread.sleep(1600);
		// Two rows within 1.6 s means the immediate first run plus one repeat after roundTime 1.
		assertEquals(2, DBManager.getInstn().querySum("ALARM_STAT", " AND HOURS = 2"));
	}
}
