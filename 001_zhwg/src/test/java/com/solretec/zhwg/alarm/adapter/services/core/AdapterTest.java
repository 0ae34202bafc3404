package com.solretec.zhwg.alarm.adapter.services.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.HeartbeatAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.SocketInfo;
import com.solretec.zhwg.alarm.adapter.cache.session.SocketSession;
import com.solretec.zhwg.alarm.adapter.mgr.AdapterFactory;
import com.solretec.zhwg.standin.AlarmCenterServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The adapter as App runs it, for one EMS: rows of t_alarm_event (database zhwg001) collected,
 * matched against the current alarms, reported to the central alarm server stand-in and deleted.
 */
public class AdapterTest {
	private static final String EMS = "HW-OTN";
	private static final String DB_URL = "jdbc:mysql://127.0.0.1:3307/zhwg001?useUnicode=true&characterEncoding=utf8&useSSL=false&allowPublicKeyRetrieval=true";
	private static final String INSERT = "INSERT INTO t_alarm_event (s_vd_alarm_id, s_vendor_object_name, s_object_name, i_object_type, d_ne_time, d_ems_time, i_perceived_severity, s_probable_cause, i_event_type, s_extensions) VALUES ";

	private static AlarmCenterServer center;
	private static Connection db;

	@BeforeClass
	public static void setUp() throws Exception {
		center = new AlarmCenterServer(0, "\0", StandardCharsets.UTF_8);
		// The shipped use conf with the stand-in's port, only its first EMS, and no wait for the
		// raise of an unmatched clear.
		String conf = FileUtils.readFileToString(new File(Config.USE_CONF), StandardCharsets.UTF_8)
				.replace("<port>3470</port>", "<port>" + center.getPort() + "</port>")
				.replaceFirst("(?s)\\s*<ems id=\"E2\">.*?</ems>", "")
				.replace("<conf>", "<conf><bases><base id=\"alarm\"><waitNewlyAlarm>0</waitNewlyAlarm></base></bases>");
		File testConf = new File("target/test-conf/alm_adpt_conf.xml");
		FileUtils.writeStringToFile(testConf, conf, StandardCharsets.UTF_8);
		Config.getInstn().loadConfig(Config.APP_CONF, true);
		Config.getInstn().loadConfig("target/test-conf/alm_adpt_conf.xml", true);

		db = DriverManager.getConnection(DB_URL, "root", "");
		try (Statement st = db.createStatement()) {
			st.execute("TRUNCATE TABLE t_alarm_event");
			st.execute("TRUNCATE TABLE t_alarm_event_error");
		}
	}

	@AfterClass
	public static void tearDown() throws Exception {
		AdapterFactory.getInstn().stop(EMS);
		center.stop();
		db.close();
	}

	/**
	 * Raise, repeat, modify and clear of one alarm, a second raise, a clear and a modify of alarms
	 * never raised: adds, modifies and clears go out with the PC_ID of the alarm they belong to, the
	 * repeat is compressed, the unmatched clear is moved to the error table, and every row leaves
	 * t_alarm_event. A ModifyAlarm the server no longer knows is then sent again as AddAlarm.
	 */
	@Test
	public void collectsDealsAndReportsAlarms() throws Exception {
		try (Statement st = db.createStatement()) {
			st.execute(INSERT + "('A-1','NE-A','/Ne=NE-A/Port=1',1,NOW(),NOW(),2,'LOS',1,'{}'),"
					+ "('B-1','NE-B','/Ne=NE-B/Port=2',1,NOW(),NOW(),3,'LOF',1,'{}'),"
					+ "('A-1','NE-A','/Ne=NE-A/Port=1',1,NOW(),NOW(),2,'LOS',1,'{}'),"
					+ "('A-1','NE-A','/Ne=NE-A/Port=1',1,NOW(),NOW(),1,'LOS',1,'{\"action_type\":\"2\"}'),"
					+ "('A-1','NE-A','/Ne=NE-A/Port=1',1,NOW(),NOW(),5,'LOS',1,'{}'),"
					+ "('C-1','NE-C','/Ne=NE-C/Port=3',1,NOW(),NOW(),5,'AIS',1,'{}'),"
					+ "('D-1','NE-D','/Ne=NE-D/Port=4',1,NOW(),NOW(),4,'BER',1,'{\"action_type\":\"2\"}')");
		}
		AdapterFactory.getInstn().createAndStart(EMS);

		List<String> sent = waitForAlarmMessages(5);
		assertEquals("AddAlarm", attr(sent.get(0), "TYPE"));
		assertEquals("A-1", attr(sent.get(0), "VD_ALARM_ID"));
		String pcIdA = attr(sent.get(0), "PC_ID");
		assertEquals("AddAlarm", attr(sent.get(1), "TYPE"));
		assertEquals("B-1", attr(sent.get(1), "VD_ALARM_ID"));
		String pcIdB = attr(sent.get(1), "PC_ID");
		assertFalse(pcIdA.equals(pcIdB));
		assertEquals("ModifyAlarm", attr(sent.get(2), "TYPE"));
		assertEquals(pcIdA, attr(sent.get(2), "PC_ID"));
		assertEquals("1", attr(sent.get(2), "ALARM_LEVEL"));
		assertEquals("DelAlarm", attr(sent.get(3), "TYPE"));
		assertEquals(pcIdA, attr(sent.get(3), "PC_ID"));
		assertEquals("AddAlarm", attr(sent.get(4), "TYPE"));
		assertEquals("D-1", attr(sent.get(4), "VD_ALARM_ID"));

		waitForRows("SELECT COUNT(*) FROM t_alarm_event", 0);
		waitForRows("SELECT COUNT(*) FROM t_alarm_event_error WHERE s_vd_alarm_id = 'C-1'", 1);
		assertEquals(2, center.getAlarms().size());

		// The server forgets B; B's next modify comes back not found and is sent again as a raise.
		center.getAlarms().clear();
		try (Statement st = db.createStatement()) {
			st.execute(INSERT + "('B-1','NE-B','/Ne=NE-B/Port=2',1,NOW(),NOW(),1,'LOF',1,'{\"action_type\":\"2\"}')");
		}
		sent = waitForAlarmMessages(7);
		assertEquals("ModifyAlarm", attr(sent.get(5), "TYPE"));
		assertEquals("AddAlarm", attr(sent.get(6), "TYPE"));
		assertEquals(pcIdB, attr(sent.get(6), "PC_ID"));
		assertTrue(center.getAlarms().containsKey(pcIdB));
		waitForRows("SELECT COUNT(*) FROM t_alarm_event", 0);

		// A text with '&' still makes a well-formed message that the server takes.
		try (Statement st = db.createStatement()) {
			st.execute(INSERT + "('E-1','NE-E','/Ne=NE-E/Port=5',1,NOW(),NOW(),2,'LOS&LOF',1,'{}')");
		}
		sent = waitForAlarmMessages(8);
		assertEquals("AddAlarm", attr(sent.get(7), "TYPE"));
		assertEquals("LOS&LOF", center.getAlarms().get(attr(sent.get(7), "PC_ID")).get("PROB_CAUSE"));
	}

	/**
	 * With the server down a report fails; once it is back on its port the same session connects,
	 * logs in again and the report goes through.
	 */
	@Test
	public void sessionReconnectsWhenServerIsBack() throws Exception {
		// A port below the ephemeral range: a client cannot connect to itself there while it is down.
		int port = 20000;
		while (!isFree(port)) {
			port++;
		}
		SocketInfo socketInfo = new SocketInfo("T", "127.0.0.1", port);
		socketInfo.setUsername("u");
		socketInfo.setOvertime(2000);
		SocketSession session = new SocketSession(socketInfo);

		assertFalse(session.reportAlarm(HeartbeatAlarm.getInstn()).isOk());

		AlarmCenterServer back = new AlarmCenterServer(port, "\0", StandardCharsets.UTF_8);
		try {
			assertTrue(session.reportAlarm(HeartbeatAlarm.getInstn()).isOk());
			assertEquals("Login", attr(back.getReceived().get(0), "TYPE"));
			assertEquals("HEARTBEAT", attr(back.getReceived().get(1), "TYPE"));
		} finally {
			session.close();
			back.stop();
		}
	}

	private static boolean isFree(int port) {
		try (ServerSocket s = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"))) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** The alarm messages (not login, PC_ID or heartbeat) the stand-in received, once there are n. */
	private static List<String> waitForAlarmMessages(int n) throws InterruptedException {
		List<String> alarms = new ArrayList<String>();
		for (int i = 0; i < 150 && alarms.size() < n; i++) {
			Thread.sleep(100);
			alarms.clear();
			for (String msg : center.getReceived()) {
				if (attr(msg, "TYPE").matches("AddAlarm|ModifyAlarm|DelAlarm|ConfirmAlarm")) {
					alarms.add(msg);
				}
			}
		}
		assertEquals(n, alarms.size());
		return alarms;
	}

	private static void waitForRows(String sql, int expected) throws Exception {
		int rows = -1;
		for (int i = 0; i < 50 && rows != expected; i++) {
			try (Statement st = db.createStatement(); ResultSet rs = st.executeQuery(sql)) {
				rs.next();
				rows = rs.getInt(1);
			}
			if (rows != expected) {
				Thread.sleep(100);
			}
		}
		assertEquals(sql, expected, rows);
	}

	private static String attr(String xml, String name) {
		Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(xml);
		return m.find() ? m.group(1) : "";
	}
}
