/*
 * Tests SocketClientHandler against an AlarmSocketServer that serves alarms read from a text file.
 * The first test connects a real NIO client and checks the login, what each message logger
 * received, the classification, the stored rows and the hourly counts. The second test feeds two
 * messages straight to the handler. An appender on four loggers captures the log lines, and stored
 * rows are read back from TDTA_MESSAGE over JDBC. Setup loads the app config and then a copy of
 * the user config that points at the server's port.
 */
package com.solretec.zhwg.socket.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cattsoft.waitmonitor.alarmstatistic.StatisticBy1D;
import com.solretec.pub.connector.log.LogUtils;
import com.solretec.pub.net.socket.nio.NioSocketUtils;
import com.solretec.pub.net.socket.nio.client.NioSocketClient;
import com.solretec.pub.net.socket.nio.common.interfaze.ISession;
import com.solretec.zhwg.socket.Config;
import com.solretec.zhwg.socket.mointor.SttcQuota;
import com.solretec.zhwg.standin.AlarmSocketServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.slf4j.LoggerFactory;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.AppenderBase;

/**
 * Collecting from the alarm server stand-in with the shipped conf files (handleMode 1, the TDTA
 * stand-in writing to zhwg004 on 127.0.0.1:3307): head check, filter, classification, storage.
 */
public class SocketClientHandlerTest {

	/**
	 * The MySQL database the handler stores into; the test deletes from it and reads it directly.
	 */
	private static final String URL = "jdbc:mysql://127.0.0.1:3307/zhwg004?useSSL=false&allowPublicKeyRetrieval=true";
	/** "logger|MSG_CLASSIFY|message" of every line logged to the message loggers */
	private static final List<String> LOGGED = Collections.synchronizedList(new ArrayList<String>());
	private static AlarmSocketServer server;

	@BeforeClass
	public static void start() throws Exception {
		LogUtils.loadLogBackConfig("./conf/logback.xml");
		// Records the MSG_CLASSIFY MDC value, which appears as null for lines logged without it.
		AppenderBase<ILoggingEvent> list = new AppenderBase<ILoggingEvent>() {
			@Override
			protected void append(ILoggingEvent e) {
				LOGGED.add(e.getLoggerName() + "|" + e.getMDCPropertyMap().get("MSG_CLASSIFY") + "|" + e.getFormattedMessage());
			}
		};
		// Logback ignores events sent to an appender that has not been started.
		list.start();
		for (String name : new String[] { "MSG", "ERR_MSG", "FILTER_MSG", "MSG_CLASSIFY" }) {
			((Logger) LoggerFactory.getLogger(name)).addAppender(list);
		}
		// Port 0 makes the server bind a free port, read back through getPort. Messages are
		// separated by a blank line, CRLF CRLF.
		server = new AlarmSocketServer(0, AlarmSocketServer.readAlarms("src/test/resources/alarms.txt",
				StandardCharsets.UTF_8), "\r\n\r\n", StandardCharsets.UTF_8);
		// the user conf, pointed at the stand-in's port
		File conf = File.createTempFile("conf", ".xml");
		conf.deleteOnExit();
		String xml = new String(Files.readAllBytes(new File(Config.DEFAULT_USE_CONF).toPath()), StandardCharsets.UTF_8);
		// Replaces only the exact element <port>3420</port> with the server's port and writes the
		// result to a temporary copy, leaving the shipped file untouched.
		Files.write(conf.toPath(), xml.replace("<port>3420</port>", "<port>" + server.getPort() + "</port>")
				.getBytes(StandardCharsets.UTF_8));
		// The app config is loaded first and the user copy second.
		Config.getInstn().loadConfig(Config.DEFAULT_APP_CONF, true);
		Config.getInstn().loadConfig(conf.getPath(), false);
		// The analysis proxies are built only after both configs are loaded.
		ProxyManager.getInstn().initAnalyseProxys();
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	private static List<String> logged(String prefix) {
		List<String> lines = new ArrayList<String>();
		// Iterating a synchronizedList needs its lock, because appender threads may add lines
		// during the loop.
		synchronized (LOGGED) {
			for (String l : LOGGED) {
				if (l.startsWith(prefix)) {
					lines.add(l);
				}
			}
		}
		return lines;
	}

	private static List<String> stored(String like) throws Exception {
		List<String> msgs = new ArrayList<String>();
		try (Connection conn = DriverManager.getConnection(URL, "root", "");
				PreparedStatement pst = conn.prepareStatement("SELECT TASK_NAME, MESSAGE FROM TDTA_MESSAGE WHERE MESSAGE LIKE ?")) {
			pst.setString(1, like);
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				msgs.add(rs.getString(1) + "|" + rs.getString(2));
			}
		}
		return msgs;
	}

	@Test
	public void collectsClassifiesAndStoresTheServersAlarms() throws Exception {
		try (Connection conn = DriverManager.getConnection(URL, "root", "")) {
			// Removes rows left by earlier runs for the same NEs, so the count of 4 covers only
			// this run.
			conn.createStatement().executeUpdate("DELETE FROM TDTA_MESSAGE WHERE MESSAGE LIKE '%NE-BJ-%'");
		}
		LOGGED.clear();
		// Reset under the statistics lock, because the counters may be updated concurrently.
		synchronized (StatisticBy1D.getInstn().getLock()) {
			StatisticBy1D.getInstn().reset();
		}
		NioSocketClient client = NioSocketUtils.createClientById("test", new SocketClientHandler(), "nioclient");
		client.start();
		ISession session = client.getSessionEx();
		try {
			long end = System.currentTimeMillis() + 5000;
			// Polls for up to 5 s until four rows are stored. It does not fail here; a shortfall
			// is reported by the asserts below.
			while (stored("%NE-BJ-%").size() < 4 && System.currentTimeMillis() < end) {
				Thread.sleep(50);
			}
		} finally {
			// The session is closed in finally even if polling throws.
			session.close();
		}
		// login: username and password
		assertEquals("[admin, admin]", server.getReceived().subList(0, 2).toString());

		// every message is logged, its line breaks gone and its '|' kept
		List<String> msg = logged("MSG|");
		// 6 logged messages: 1 without the head, 1 filtered and 4 classified and stored.
		assertEquals(6, msg.size());
		assertTrue(msg.get(0), msg.get(0).endsWith("|CODE=LOS|LEVEL=1|TIME=2024-05-01 09:59:58|STATUS=NEW"));
		// the first one lacks the head: dropped
		List<String> err = logged("ERR_MSG|");
		assertEquals(1, err.size());
		// The ERR_MSG line still holds the CRLF that the MSG line lost, so the dropped message is
		// logged as it was received.
		assertTrue(err.get(0), err.get(0).endsWith("\r\nCODE=LOS|LEVEL=1|TIME=2024-05-01 09:59:58|STATUS=NEW"));
		// the one ending in a filterEnds item: dropped
		List<String> filtered = logged("FILTER_MSG|");
		assertEquals(1, filtered.size());
		assertTrue(filtered.get(0), filtered.get(0).contains("NE-BJ-03"));
		// the others by type, an unconfigured type under OTHER
		List<String> classes = new ArrayList<String>();
		for (String l : logged("MSG_CLASSIFY|")) {
			// Builds "CLASS NE STATUS" from the MDC field and the message. For example,
			// MSG_CLASSIFY|EQUIPMENT|...NE=NE-BJ-01...STATUS=NEW becomes EQUIPMENT NE-BJ-01 NEW.
			classes.add(l.split("\\|")[1] + " " + l.replaceAll(".*NE=(NE-BJ-\\d+).*STATUS=(\\w+)$", "$1 $2"));
		}
		// Sorted, because the classification lines can arrive in any order.
		Collections.sort(classes);
		assertEquals("[ENVIRONMENT NE-BJ-02 NEW, EQUIPMENT NE-BJ-01 CLEAR, EQUIPMENT NE-BJ-01 NEW, OTHER NE-BJ-04 NEW]",
				classes.toString());
		// handleMode 1: each reaches the TDTA task
		List<String> rows = stored("%NE-BJ-%");
		assertEquals(4, rows.size());
		for (String row : rows) {
			// Each stored row has the task name SOCKET_ALARM and a message that starts with the
			// head and the TYPE field.
			assertTrue(row, row.startsWith("SOCKET_ALARM|ALARM_BEGIN|TYPE="));
		}
		// the hourly counts
		assertEquals(6, StatisticBy1D.getInstn().get(SttcQuota.ALM_COLECT));
		assertEquals(1, StatisticBy1D.getInstn().get(SttcQuota.ALM_FILTER));
		assertEquals(1, StatisticBy1D.getInstn().get(SttcQuota.ALM_EXCEPT));
		assertEquals(4, StatisticBy1D.getInstn().get(SttcQuota.ALM_INSERT));
	}

	@Test
	public void checksTheHeadOfTheFirstMessageOnly() throws Exception {
		try (Connection conn = DriverManager.getConnection(URL, "root", "")) {
			conn.createStatement().executeUpdate("DELETE FROM TDTA_MESSAGE WHERE MESSAGE LIKE '%NE-T2-%'");
		}
		SocketClientHandler handler = new SocketClientHandler();
		// A session that reports itself closed and drops writes, so the handler runs without a
		// network connection.
		ISession session = new ISession() {
			public void write(String text) {
			}

			public boolean isClosed() {
				return true;
			}

			public void close() {
			}
		};
		// Only the first message carries the ALARM_BEGIN head. The second must still be classified
		// and must not be logged as an error.
		handler.onMessageReceived(session, "ALARM_BEGIN|TYPE=ENVIRONMENT|NE=NE-T2-01|STATUS=NEW");
		handler.onMessageReceived(session, "TYPE=EQUIPMENT|NE=NE-T2-02|STATUS=NEW");
		long end = System.currentTimeMillis() + 5000;
		// Once both lines are logged, splitting on NE-T2- yields at least 3 parts; the loop waits
		// up to 5 s for that.
		while (logged("MSG_CLASSIFY|").toString().split("NE-T2-").length < 3 && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		String classes = logged("MSG_CLASSIFY|").toString();
		assertTrue(classes, classes.contains("MSG_CLASSIFY|ENVIRONMENT|ALARM_BEGIN|TYPE=ENVIRONMENT|NE=NE-T2-01|STATUS=NEW"));
		assertTrue(classes, classes.contains("MSG_CLASSIFY|EQUIPMENT|TYPE=EQUIPMENT|NE=NE-T2-02|STATUS=NEW"));
		assertFalse(logged("ERR_MSG|").toString().contains("NE-T2-"));
	}
}
