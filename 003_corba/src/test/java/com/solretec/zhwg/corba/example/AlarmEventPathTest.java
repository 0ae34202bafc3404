/*
 * Tests the alarm path end to end. It starts a naming server and a notification service as child
 * JVMs, registers the example managers on the channel, pushes five events, and checks the database
 * rows and the counters. The setup order matters: first the name server port is polled, then an
 * AlarmPusher is opened and closed until the factory resolves, then init runs and a thread waits
 * until isWaitingForEvent is true. The counter checks compare differences against values read
 * before pushing.
 */
package com.solretec.zhwg.corba.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solretec.zhwg.corba.utils.DBManager;
import com.solretec.zhwg.corba.utils.PMIndexMgrDeal;
import com.solretec.zhwg.standin.AlarmPusher;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CosNotification.EventType;
import org.omg.CosNotification.StructuredEvent;

/**
 * The event path: JacORB's naming and notification services on free ports, the example's
 * ConnManager and NotificationManager registered on the channel, alarms pushed into CORBA_ALARM.
 */
public class AlarmEventPathTest {
	private static Process nameServer, notifyService;
	private static String nsRef;
	private static ExampleConnManager connMgr;
	private static ExampleNotificationManager notifMgr;

	@BeforeClass
	public static void startServices() throws Exception {
		// logging as the program sets it up (AbstractMain)
		Class.forName("com.solretec.zhwg.corba.mointor.LogsMgr");
		// no counters of another hour, which PmDealThread would reset while the test reads them
		new File("./out/pmIndexFile.txt").delete();
		// The OS picks the port, and the same number builds the corbaloc reference that every
		// client ORB in this test uses.
		int nsPort = freePort();
		nsRef = "corbaloc:iiop:127.0.0.1:" + nsPort + "/NameService";
		nameServer = java("-DOAIAddr=127.0.0.1", "-DOAPort=" + nsPort, "-Djacorb.naming.db_dir=target", "org.jacorb.naming.NameServer");
		// The notification service finds the name server through ORBInitRef and registers a
		// factory with one channel under AlarmPusher.FACTORY. That is the name the pusher resolves
		// later.
		notifyService = java("-DOAIAddr=127.0.0.1", "-DORBInitRef.NameService=" + nsRef, "org.jacorb.notification.ConsoleMain",
				"-port", String.valueOf(freePort()), "-channels", "1", "-registerName", AlarmPusher.FACTORY);
		// A refused connect throws, so waitFor retries every 200 ms until the name server accepts
		// TCP connections.
		waitFor(() -> { new Socket("127.0.0.1", nsPort).close(); });
		// Both tables are cleared before pushing, because the test asserts exact row counts in
		// them.
		DBManager.getInstn().delete("CORBA_ALARM", null);
		DBManager.getInstn().delete("CollectorException", null);

		connMgr = new ExampleConnManager();
		notifMgr = new ExampleNotificationManager(connMgr);
		String[] argv = { "-ORBInitRef", "NameService=" + nsRef };
		// Retries until the factory name resolves, meaning the notification service has
		// registered. Each attempt creates its own ORB and shuts it down.
		waitFor(() -> {
			ORB orb = ORB.init(argv, null);
			new AlarmPusher(orb, AlarmPusher.FACTORY).close();
			orb.shutdown(false);
		});
		// init runs only once the factory is reachable through the naming service.
		notifMgr.init(argv);
		// waitForAllEvents blocks, so it gets its own daemon thread. A failure is only printed and
		// shows up as the readiness wait below timing out.
		Thread t = new Thread(() -> {
			try {
				notifMgr.waitForAllEvents();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		t.setDaemon(true);
		t.start();
		waitFor(() -> assertTrue(notifMgr.isWaitingForEvent()));
	}

	@AfterClass
	public static void stopServices() {
		if (notifMgr != null) {
			// Stops the manager before closing its connection, then kills both child JVMs; the
			// null checks cover a setup that failed early.
			notifMgr._stop();
			connMgr.closeConn();
		}
		if (notifyService != null) {
			notifyService.destroy();
		}
		if (nameServer != null) {
			nameServer.destroy();
		}
	}

	@Test
	public void pushedAlarmsReachTheMiddleDatabase() throws Exception {
		// the counters start again with each hour: read them within one
		LocalTime now = LocalTime.now();
		// Near the end of the hour, sleeps past the boundary. For example, at 59:45 it sleeps (61
		// - 45) = 16 s and resumes about one second into the next hour.
		if (now.getMinute() == 59 && now.getSecond() >= 30) {
			Thread.sleep((61 - now.getSecond()) * 1000L);
		}
		PMIndexMgrDeal stat = PMIndexMgrDeal.getInstance();
		// Baselines, so the assertions below count only what this test adds.
		int events = stat.getAlmEvents(), filters = stat.getAlmFilters(), fails = stat.getAlmCollectFail();
		ORB orb = ORB.init(new String[] { "-ORBInitRef", "NameService=" + nsRef }, null);
		AlarmPusher pusher = new AlarmPusher(orb, AlarmPusher.FACTORY);
		for (int n = 1; n <= 3; n++) {
			// Alarms 1 to 3 are valid, and each should become one row.
			pusher.push(pusher.alarm(n));
		}
		StructuredEvent heartbeat = pusher.alarm(4);
		// Same content as an alarm but typed NT_HEARTBEAT, so deal counts it as filtered and
		// stores nothing.
		heartbeat.header.fixed_header.event_type = new EventType("tmf_mtnm", "NT_HEARTBEAT");
		pusher.push(heartbeat);
		StructuredEvent bad = pusher.alarm(5);
		// Replaces the perceivedSeverity entry with a non-numeric string, so conversion fails and
		// only the fail counter rises.
		bad.filterable_data[10] = pusher.string("perceivedSeverity", "严重");
		pusher.push(bad);
		pusher.close();
		orb.shutdown(false);

		// the service may hand the events on in another order than they were pushed
		waitFor(() -> {
			// Checked inside waitFor because delivery is asynchronous.
			assertEquals(1, stat.getAlmCollectFail() - fails);
			assertEquals(3, DBManager.getInstn().querySum("CORBA_ALARM"));
		});
		// Alarm 2 is looked up by its native EMS name to check the converted columns: severity 2
		// and its additional text.
		List<Map<String, Object>> rows = DBManager.getInstn().query("SELECT * FROM CORBA_ALARM WHERE NATIVE_EMS_NAME = ?", new Object[] { "NE-2" });
		assertEquals(1, rows.size());
		assertEquals(2, ((Number) rows.get(0).get("PERCEIVED_SEVERITY")).intValue());
		assertEquals("光口信号丢失 2", rows.get(0).get("ADDITIONAL_TEXT"));
		// 3 stored plus 1 filtered plus 1 failed accounts for all 5 pushed events.
		assertEquals(3, stat.getAlmEvents() - events);
		assertEquals(1, stat.getAlmFilters() - filters);
		// the bad one is recorded through Processor, with the value as it was sent
		List<Object> reasons = DBManager.getInstn().queryCol("CollectorException", "errorReason");
		assertEquals(1, reasons.size());
		assertTrue(reasons.get(0).toString(), reasons.get(0).toString().contains("NumberFormatException: For input string: \"严重\""));
		// Registration has to have written a non-empty supplier IOR file.
		assertTrue(new File("./out/ior/supplier.ior").length() > 0);
	}

	private interface Step {
		void run() throws Exception;
	}

	/** Repeats the step until it passes, for at most 20 s. */
	private static void waitFor(Step step) throws Exception {
		// A 20 s deadline; a step that still fails after it rethrows its own error, so the test
		// reports the real assertion.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			try {
				step.run();
				return;
			} catch (Exception | AssertionError e) {
				if (System.currentTimeMillis() > end) {
					throw e;
				}
				Thread.sleep(200);
			}
		}
	}

	private static int freePort() throws Exception {
		// Port 0 makes the OS pick a port, and the socket is closed on return so the child process
		// can bind it.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	private static Process java(String... args) throws Exception {
		// The child JVM uses the same java binary and classpath as the test itself.
		List<String> cmd = new java.util.ArrayList<String>(Arrays.asList(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path")));
		cmd.addAll(Arrays.asList(args));
		// Output is merged and discarded, so a full pipe cannot block the child process.
		return new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
	}
}
