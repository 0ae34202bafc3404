package com.solretec.zhwg.atm.circuit.client.services.hanlder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solretec.pub.connector.log.LogUtils;
import com.solretec.zhwg.atm.circuit.client.Config;
import com.solretec.zhwg.atm.circuit.client.bean.vo.WsInterface;
import com.solretec.zhwg.standin.AtmCircuitWs;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The scheduled status check against zhwg002 (127.0.0.1:3307) and the web-service stand-in.
 */
public class GetATMCircuitStatusTest {

	private static final String URL = "jdbc:mysql://127.0.0.1:3307/zhwg002?useSSL=false&allowPublicKeyRetrieval=true";
	private static AtmCircuitWs ws;

	@BeforeClass
	public static void start() throws Exception {
		LogUtils.loadLogBackConfig("./conf/logback.xml");
		Config.getInstn().loadConfig(Config.DEFAULT_APP_CONF, true);
		Config.getInstn().loadConfig(Config.DEFAULT_USE_CONF, false);
		Map<String, String[]> circuits = new HashMap<String, String[]>();
		circuits.put("9001", new String[] { "0,0", "1" });
		circuits.put("9002", new String[] { "1,0", "2" });
		circuits.put("9003", new String[] { "0,0", "3" });
		ws = new AtmCircuitWs(0, circuits);
	}

	@AfterClass
	public static void stop() {
		ws.stop();
	}

	/** Circuits 9001..9003 (ATM, source 4, state 5), 9004 not ATM; A and Z rows each. */
	@Before
	public void seed() throws Exception {
		try (Connection conn = DriverManager.getConnection(URL, "root", "")) {
			// Link rows are cleared along with the circuits, so every test starts from the same
			// four circuits.
			conn.createStatement().executeUpdate("DELETE FROM TMOI2CIRCUIT");
			conn.createStatement().executeUpdate("DELETE FROM TCIRCUIT");
			PreparedStatement c = conn.prepareStatement("INSERT INTO TCIRCUIT VALUES (?, ?, ?, 4, 5)");
			PreparedStatement r = conn.prepareStatement(
					"INSERT INTO TMOI2CIRCUIT(IID, CIRCUIT_ID, CMOINAME, NSERIES, ILOWTS, NTIMESLOT) VALUES (?, ?, ?, ?, ?, ?)");
			for (int id = 9001; id <= 9004; id++) {
				c.setInt(1, id);
				c.setString(2, "C" + id);
				c.setString(3, id == 9004 ? "SDH" : "ATM PVC");
				c.executeUpdate();
				// Z row inserted first: the query must pair the rows by NSERIES
				for (int end = 2; end >= 1; end--) {
					r.setInt(1, id * 10 + end);
					r.setInt(2, id);
					r.setString(3, "/Ems=C" + id + "/Ne=10.0." + end + "." + (id - 9000) + "/Port=" + end);
					r.setInt(4, end);
					r.setInt(5, 10 + end);
					r.setInt(6, 100 + end);
					r.executeUpdate();
				}
			}
		}
		// Recorded requests are cleared so that each test counts only its own.
		ws.getRequests().clear();
	}

	/**
	 * Takes the last configured wsif named getATMCircuitStatus and points it at the given port
	 * with 2-second connect and call timeouts, which keeps the down-service test short.
	 */
	private WsInterface wsif(int port) {
		WsInterface wsif = null;
		for (WsInterface w : Config.getInstn().getWsIfs()) {
			if ("getATMCircuitStatus".equals(w.getName())) {
				wsif = w;
			}
		}
		wsif.setWsdl("http://127.0.0.1:" + port + "/AtmCircuitService?wsdl");
		wsif.setConnOT(2000);
		wsif.setCallOT(2000);
		return wsif;
	}

	private static Map<Integer, Integer> states() throws Exception {
		Map<Integer, Integer> states = new HashMap<Integer, Integer>();
		try (Connection conn = DriverManager.getConnection(URL, "root", "");
				ResultSet rs = conn.createStatement().executeQuery("SELECT CIRCUIT_ID, I_STATE FROM TCIRCUIT")) {
			while (rs.next()) {
				states.put(rs.getInt(1), rs.getInt(2));
			}
		}
		return states;
	}

	@Test
	public void updatesTheStatesTheServiceReports() throws Exception {
		assertEquals(Boolean.TRUE, new GetATMCircuitStatus().onHandle(wsif(ws.getPort())));

		Map<Integer, Integer> states = states();
		assertEquals(1, (int) states.get(9001)); // "0,0", status 1
		assertEquals(5, (int) states.get(9002)); // recode "1,0": keeps its state
		assertEquals(0, (int) states.get(9003)); // "0,0", status out of range: 0
		assertEquals(5, (int) states.get(9004)); // not an ATM circuit: not asked

		// one request per circuit, A end data from the A row, Z end data from the Z row
		assertEquals(3, ws.getRequests().size());
		String req = ws.getRequests().get(0);
		assertTrue(req, req.contains("<I_CIRCUIT_ID>9001</I_CIRCUIT_ID><S_CIRCUIT_NAME>C9001</S_CIRCUIT_NAME>"
				+ "<S_DEV_IP_A>10.0.1.1</S_DEV_IP_A><I_PORT_ID_A>11</I_PORT_ID_A>"
				+ "<S_DEV_IP_Z>10.0.2.1</S_DEV_IP_Z><I_PORT_ID_Z>12</I_PORT_ID_Z><I_DLCI_Z>102</I_DLCI_Z>"));
	}

	@Test
	public void keepsTheStatesWhenTheServiceIsDown() throws Exception {
		int closedPort;
		// Binding port 0 and then closing the socket yields a port with no listener, so the call
		// fails to connect.
		try (ServerSocket s = new ServerSocket(0)) {
			closedPort = s.getLocalPort();
		}
		// The handler still reports TRUE when the service cannot be reached; the failure shows
		// only in that every state stays 5.
		assertEquals(Boolean.TRUE, new GetATMCircuitStatus().onHandle(wsif(closedPort)));
		for (int state : states().values()) {
			assertEquals(5, state);
		}
	}

	@Test
	public void schedulesFromStartTimeAndIntervalInSeconds() throws Exception {
		SimpleDateFormat hms = new SimpleDateFormat("HH:mm:ss");
		long now = System.currentTimeMillis();
		File conf = File.createTempFile("wsifs", ".xml");
		conf.deleteOnExit();
		Files.write(conf.toPath(), ("<conf><bases><base id=\"ws\"><wsInterfaces>"
				+ "<wsif enable=\"true\" name=\"later\" start=\"" + hms.format(now + 3600000L) + "\" interval=\"30\"/>"
				+ "<wsif enable=\"true\" name=\"passed\" start=\"" + hms.format(now - 3600000L) + "\" interval=\"x\"/>"
				+ "</wsInterfaces></base></bases></conf>").getBytes(StandardCharsets.UTF_8));
		Config.getInstn().loadConfig(conf.getPath(), false);
		Map<String, WsInterface> wsifs = new HashMap<String, WsInterface>();
		for (WsInterface w : Config.getInstn().getWsIfs()) {
			wsifs.put(w.getName(), w);
		}
		// a start time still to come today is that far away, one already passed is tomorrow
		assertEquals(3600000L, wsifs.get("later").getStartTime(), 2000L);
		// The interval is given in seconds, so 30 becomes 30000 ms; the 2000 ms deltas allow for
		// the time between writing the file and loading it.
		assertEquals(30000L, wsifs.get("later").getInterval());
		assertEquals(23 * 3600000L, wsifs.get("passed").getStartTime(), 2000L);
		// A non-numeric interval such as "x" is read as -1.
		assertEquals(-1L, wsifs.get("passed").getInterval());
	}
}
