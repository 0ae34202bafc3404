package com.solretec.zhwg.alarm.auxiliary.statistics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.auxiliary.sqlite.SqliteUtils;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.po.TAlarmFlow;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.AlarmQuota;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.CollectSign;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.CollectSignList;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.DealSign;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.DealSignList;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.ReportSign;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.ReportSignList;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;

/**
 * The hourly statistics of CentralMonitor: the sign workbooks the collect, deal and report threads
 * write under ./log/stts/<ems>/ go into ./data/stts/<ems>.db, and the past hour is counted from it.
 */
public class AlarmFlowStatisticsTest {

	private final List<String> emsIds = new ArrayList<String>();

	@After
	public void cleanUp() throws Exception {
		for (String emsId : emsIds) {
			FileUtils.deleteDirectory(new File("./log/stts/" + emsId));
			new File(FlowArrangement.STTS_DB_DIR + emsId + ".db").delete();
		}
	}

	private String newEms() {
		String emsId = "T" + System.nanoTime();
		emsIds.add(emsId);
		return emsId;
	}

	private static NormAlarm alarm(long id) {
		NormAlarm alarm = new NormAlarm();
		alarm.setId(id);
		return alarm;
	}

	/**
	 * Alarms through the three stages, each stage's list flushed once as the threads do when they
	 * stop (a workbook is named by its second, so one flush per stage and second).
	 */
	private static Object[] signNewAlarms(String emsId, long... ids) {
		CollectSignList cList = new CollectSignList(emsId);
		DealSignList dList = new DealSignList(emsId);
		ReportSignList rList = new ReportSignList(emsId);
		Object[] signs = null;
		for (long id : ids) {
			CollectSign c = cList.createSignObj(alarm(id));
			c.signInTime();
			c.signPretreatTime();
			c.signOutTime();
			DealSign d = dList.createSignObj(alarm(id));
			d.signInTime();
			d.signNewlyTime();
			d.signOutTime();
			ReportSign r = rList.createSignObj(alarm(id));
			r.signInTime();
			r.signReportOkTime();
			r.signOutTime();
			signs = new Object[] { c, d, r };
		}
		cList.forceWriteToDisk();
		dList.forceWriteToDisk();
		rList.forceWriteToDisk();
		return signs;
	}

	private static List<TAlarmFlow> queryAll(String emsId) throws Exception {
		Connection conn = SqliteUtils.getConn(FlowArrangement.STTS_DB_DIR, emsId);
		try {
			return TAlarmFlow.queryAll(conn);
		} finally {
			SqliteUtils.close(conn);
		}
	}

	private static int xlsCount(String emsId, String stage) {
		String[] names = new File("./log/stts/" + emsId + "/" + stage).list();
		return names == null ? 0 : names.length;
	}

	@Test
	public void importsEachStageIntoOneFlowAndUpdatesAReimportedCollect() throws Exception {
		String emsId = newEms();
		Object[] signs = signNewAlarms(emsId, 7);
		CollectSign c = (CollectSign) signs[0];
		DealSign d = (DealSign) signs[1];
		ReportSign r = (ReportSign) signs[2];
		assertEquals(1, xlsCount(emsId, "collect"));

		assertTrue(FlowArrangement.initEnvironment(emsId));
		FlowArrangement.scanFlowToDB(emsId, 0);

		List<TAlarmFlow> flows = queryAll(emsId);
		assertEquals(1, flows.size());
		TAlarmFlow flow = flows.get(0);
		assertEquals(Long.valueOf(7), flow.getId());
		assertEquals(Long.valueOf(c.getPretreatTime()), flow.getCPretreat());
		assertEquals(Long.valueOf(d.getNewlyTime()), flow.getDNewly());
		assertNull(flow.getDClean());
		assertEquals(Long.valueOf(r.getReportOkTime()), flow.getROk());
		assertNull(flow.getRFail());
		assertEquals(0, xlsCount(emsId, "collect") + xlsCount(emsId, "deal") + xlsCount(emsId, "report"));

		// The same alarm's collect stage again, now without a pretreat mark: the row is updated.
		CollectSignList cList = new CollectSignList(emsId);
		CollectSign c2 = cList.createSignObj(alarm(7));
		c2.signInTime();
		cList.forceWriteToDisk();
		FlowArrangement.scanFlowToDB(emsId, 0);
		flows = queryAll(emsId);
		assertEquals(1, flows.size());
		assertEquals(Long.valueOf(c2.getInTime()), flows.get(0).getCIn());
		assertNull(flows.get(0).getCPretreat());
		assertEquals(0, xlsCount(emsId, "collect"));
	}

	@Test
	public void countsTheHourOnceForEachFlow() throws Exception {
		String emsId = newEms();
		long bgn = System.currentTimeMillis();
		signNewAlarms(emsId, 1, 2);
		FlowArrangement.initEnvironment(emsId);
		FlowArrangement.scanFlowToDB(emsId, 0);
		// A third alarm, collected and shielded, never reported (its workbooks come after the
		// first ones were imported and deleted).
		CollectSignList cList = new CollectSignList(emsId);
		CollectSign c = cList.createSignObj(alarm(3));
		c.signInTime();
		c.signOutTime();
		cList.forceWriteToDisk();
		DealSignList dList = new DealSignList(emsId);
		DealSign d = dList.createSignObj(alarm(3));
		d.signInTime();
		d.signShieldTime();
		dList.forceWriteToDisk();
		FlowArrangement.initEnvironment(emsId);
		FlowArrangement.scanFlowToDB(emsId, 0);

		// The hour from a minute before bgn: its first 30-minute segment holds every sign, since
		// a flow whose stages fall in two segments is counted in both.
		long hour = bgn - 60 * 1000L;
		AlarmQuota quota = FlowAnalyse.analyseAlarmFlow(emsId, hour, hour + 60 * 60 * 1000L);
		assertEquals(3, quota.getCInCnt());
		assertEquals(2, quota.getDNewlyCnt());
		assertEquals(1, quota.getDShieldCnt());
		assertEquals(2, quota.getRInCnt());
		assertEquals(2, quota.getROkCnt());
		assertEquals(2, quota.getRNewLyOkCnt());
		assertEquals(0, quota.getRFailCnt());
		assertEquals(0, quota.getDLostCnt());

		// An hour without flows counts nothing.
		AlarmQuota before = FlowAnalyse.analyseAlarmFlow(emsId, hour - 60 * 60 * 1000L, hour - 1);
		assertEquals(0, before.getCInCnt());
		assertEquals(0, before.getROkCnt());
	}

	@Test
	public void clearsTheHistoryOfEveryEms() throws Exception {
		// Default settings: keep 10000 rows and 48 hours. Flows 1..10005 collected long ago.
		String[] emses = { newEms(), newEms() };
		new File(FlowArrangement.STTS_DB_DIR).mkdirs();
		for (String emsId : emses) {
			Connection conn = SqliteUtils.getConn(FlowArrangement.STTS_DB_DIR, emsId);
			SqliteUtils.execute(conn, com.solretec.zhwg.alarm.adapter.utils.FileUtils.readJarFile(
					"/com/solretec/zhwg/alarm/auxiliary/sqlite/env/AAStatistics-Environment.sql", "ISO-8859-1"));
			conn.setAutoCommit(false);
			PreparedStatement ps = conn.prepareStatement("insert into t_alarm_flow(i_id, d_c_in) values (?, ?)");
			for (long id = 1; id <= 10005; id++) {
				ps.setLong(1, id);
				ps.setLong(2, 1000L + id);
				ps.addBatch();
			}
			ps.executeBatch();
			conn.commit();
			ps.close();
			SqliteUtils.close(conn);
		}
		for (String emsId : emses) {
			FlowArrangement.initEnvironment(emsId);
			Connection conn = SqliteUtils.getConn(FlowArrangement.STTS_DB_DIR, emsId);
			// MAX(id) - 10000 = 5: the ids below 5 go.
			assertEquals(10001, SqliteUtils.queryNum(conn, "select count(*) from t_alarm_flow"));
			SqliteUtils.close(conn);
		}
	}
}
