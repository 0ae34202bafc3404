package com.solretec.zhwg.alarm.adapter.services.ext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.cache.hash.CurAlarmTable;
import com.solretec.zhwg.alarm.adapter.envm.ActionType;
import com.solretec.zhwg.alarm.adapter.services.core.Adapter;
import com.solretec.zhwg.standin.AlarmCenterServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.ScalarHandler;
import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The current-alarm syncs of EMS HW-OTN: the central alarm server stand-in holds the alarms of
 * src/test/resources/alarm-center.sql (S-1, S-2, S-3, the last cleared by hand), the vendor's
 * current alarms (t_alarm_event_cur of database zhwg001, loaded by SP_MT_ADAPT_SYNC_ALARM) are S-1
 * and V-9. EMS ZTE-SDH keeps its alarms in database zhwg001_e2.
 */
public class DiskAlarmMgrTest {
	private static final String EMS = "HW-OTN";
	private static final String DB_URL = "jdbc:mysql://127.0.0.1:3307/zhwg001?useUnicode=true&characterEncoding=utf8&useSSL=false&allowPublicKeyRetrieval=true";

	private static AlarmCenterServer center;
	private static Connection db;

	@BeforeClass
	public static void setUp() throws Exception {
		center = new AlarmCenterServer(0, "\0", StandardCharsets.UTF_8, new File("src/test/resources/alarm-center.sql"));
		String conf = FileUtils.readFileToString(new File(Config.USE_CONF), StandardCharsets.UTF_8)
				.replace("<port>3470</port>", "<port>" + center.getPort() + "</port>");
		File testConf = new File("target/test-conf/alm_adpt_conf_sync.xml");
		FileUtils.writeStringToFile(testConf, conf, StandardCharsets.UTF_8);
		Config.getInstn().loadConfig(Config.APP_CONF, true);
		Config.getInstn().loadConfig(testConf.getPath(), true);

		db = DriverManager.getConnection(DB_URL, "root", "");
		try (Statement st = db.createStatement()) {
			st.execute("INSERT INTO t_alarm_event_cur (s_vd_alarm_id, s_vendor_object_name, s_object_name, i_object_type,"
					+ " d_ne_time, d_ems_time, i_perceived_severity, s_probable_cause, i_event_type, s_extensions) VALUES"
					+ " ('S-1','NE-B','/Ne=NE-B/Port=7',1,NOW(),NOW(),2,'LOS',1,'{}'),"
					+ " ('V-9','NE-B','/Ne=NE-B/Port=9',1,NOW(),NOW(),2,'LOS',1,'{}')");
		}
	}

	@AfterClass
	public static void tearDown() throws Exception {
		try (Statement st = db.createStatement()) {
			st.execute("DELETE FROM t_alarm_event_cur WHERE s_vd_alarm_id IN ('S-1', 'V-9')");
			st.execute("TRUNCATE TABLE t_alarm_event_sync");
		}
		db.close();
		center.stop();
	}

	/**
	 * The table takes the server's current alarms; the vendor sync then drops the alarm cleared by
	 * hand, keeps the one both hold, and hands the collect thread a clear for the one only the
	 * table holds and a raise for the one only the vendor holds.
	 */
	@Test
	public void emsSyncComparesVendorAlarmsWithTheTable() {
		Adapter adapter = new Adapter(EMS);
		CurAlarmTable table = adapter.getCurAlarmTable();

		assertTrue(DiskAlarmMgr.syncCurAlarms(adapter));
		assertEquals(3, table.size());

		assertArrayEquals(new int[] { 1, 1 }, DiskAlarmMgr.syncEmsAlarms(adapter));

		NormAlarm clear = adapter.getCollectQueue().getQuickly();
		assertEquals(ActionType.CLEAN, clear.getActionType());
		assertEquals("900002", clear.getPcId());
		NormAlarm raise = adapter.getCollectQueue().getQuickly();
		assertEquals(ActionType.NEWLY, raise.getActionType());
		assertEquals("V-9", raise.getEmssn());
		assertTrue(raise.isEmsSync());
		assertTrue(adapter.getCollectQueue().isEmpty());

		// S-1 (kept with its PC_ID), S-2 until its clear is dealt; S-3 is gone
		assertEquals(2, table.size());
		assertEquals("900001", table.get("49e22734237e23bee1136bb2e78f9c2c").getPcId());
		assertTrue(table.get("45795ca853ff6a338ccf2622454aa3b1").isNull());
	}

	/**
	 * The error rows to redo come back to the EMS they failed in: HW-OTN's renewal leaves
	 * ZTE-SDH's row alone, ZTE-SDH's moves it into its own real-time table.
	 */
	@Test
	public void errorAlarmsAreRenewedByTheirOwnEms() throws Exception {
		try (Connection e2 = DriverManager.getConnection(DB_URL.replace("/zhwg001?", "/zhwg001_e2?"), "root", "");
				Statement st = e2.createStatement()) {
			QueryRunner runner = new QueryRunner();
			ScalarHandler<Long> count = new ScalarHandler<>();
			st.execute("INSERT INTO t_alarm_event_error (d_insert_time, s_vd_alarm_id, s_object_name, i_allow_redo)"
					+ " VALUES (NOW(), 'Z-77', '/Ems=ZTE-SDH/Ne=NE-S/Port=77', 1)");
			DiskAlarmMgr.renewErrAlarms(new Adapter(EMS));
			assertEquals(1L, (long) runner.query(e2, "SELECT COUNT(*) FROM t_alarm_event_error WHERE s_vd_alarm_id = 'Z-77'", count));
			DiskAlarmMgr.renewErrAlarms(new Adapter("ZTE-SDH"));
			assertEquals(0L, (long) runner.query(e2, "SELECT COUNT(*) FROM t_alarm_event_error", count));
			assertEquals(1L, (long) runner.query(e2, "SELECT COUNT(*) FROM t_alarm_event WHERE s_vd_alarm_id = 'Z-77'", count));
			st.execute("TRUNCATE TABLE t_alarm_event");
		}
	}
}
