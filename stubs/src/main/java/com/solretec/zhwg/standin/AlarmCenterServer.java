/*
 * Stand-in for the central alarm server (中央告警服务端) that 001_zhwg's alarm adapter reports to
 * (the real one can't be had). A small TCP server speaking the adapter's protocol: messages
 * <OBJECT TYPE="..." .../>, each ended by the delimiter. It takes the Login (any user), answers
 * every request with <OBJECT TYPE="DealAlarmResult" DEAL_TYPE="<request type>" RESULT_FLAG=".."
 * ERROR_DES=".." SERVER_ID=".."/>: RESULT_FLAG 0, or 14001 (alarm not found) for a ModifyAlarm or
 * DelAlarm of a PC_ID it does not hold, 12002 before the login, 13001 for bad XML, 9998 for an
 * unknown TYPE, 10001 when its data can't answer. It keeps the alarms it holds (AddAlarm of an
 * uncleared alarm adds, ModifyAlarm merges, DelAlarm removes, keyed by PC_ID) and hands out PC_IDs
 * for GetAlarmPcID (I_INCREMENT ids from I_CUR_ALARM_ID on).
 * Its other data (rules, NE map, manual clears, front-end commands, and the alarms it holds at start)
 * are tables of an in-memory SQLite database, filled by the data file it is started with (SQL
 * statements, each ended by ';' at a line end): T_RELATE (rules: the SyncAgentRule attributes, and
 * IDOMAINID), T_NE_MAP, T_MANUAL_ALARM, NT_FORE_INTERFACE_COM, T_BASE_ALARM (the SyncAgentAlarm
 * attributes). Batch requests are answered with DealAlarmResult, then their rows in messages of up
 * to 100 child <ROW .../> elements, each acknowledged by the client, then <OBJECT TYPE="EndSync"/>:
 * SyncAgentRule the rules of DEVTYPE and DOMAINID, SyncAgentNeMap the NE map of EMS_NAME,
 * SyncAgentAlarm the alarms held for EMS_NAME, getAgentSyncCmd the commands of EMS_NAME waiting
 * (REQUEST_STATE 1) named in REQUEST_NAME, ExecuteSql the result of S_EXEC_SQL;
 * sendSyncAlarmResult writes a command's state back. The client's DealAlarmResult acknowledgements
 * get no answer. Every message is printed to stdout.
 *   java ... com.solretec.zhwg.standin.AlarmCenterServer [port] [data file] [delimiter] [charset]
 * port defaults to 3470, data file to none ("-"), delimiter (Java escapes, e.g. \r\n) to NUL (u+0000: the adapter
 * sends line breaks inside attribute values, and NUL cannot occur in XML text), charset to UTF-8.
 */
package com.solretec.zhwg.standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.io.SAXReader;

import com.solretec.pub.net.socket.nio.common.other.SocketUtils;
import com.solretec.util.lang.XmlUtils;

public class AlarmCenterServer {
	public static final String OK = "0";
	public static final String UNLOGIN = "12002";
	public static final String XML_ERROR = "13001";
	public static final String ALARM_NOT_FOUND = "14001";
	public static final String UNKNOW_TYPE = "9998";
	public static final String DB_SQL_ERROR = "10001";
	private static final int ROWS_PER_MESSAGE = 100;
	private static final List<String> BATCH_TYPES = List.of("SyncAgentRule", "SyncAgentNeMap", "SyncAgentAlarm",
			"getAgentSyncCmd", "ExecuteSql");
	/** SyncAgentAlarm attribute (column of T_BASE_ALARM) and the AddAlarm attribute it is taken from */
	private static final String[][] SYNC_ALARM_ATTRS = { { "I_ALARM_ID", "ID" }, { "I_PC_ID", "PC_ID" },
			{ "S_VD_EMS_NAME", "USER_EMS_NAME" }, { "I_DEV_TYPE", "DEV_TYPE" }, { "S_VD_ALARM_ID", "VD_ALARM_ID" },
			{ "S_OBJECT_NAME", "OBJ_NAME" }, { "I_ALARM_LEVEL", "ALARM_LEVEL" }, { "I_OBJECT_TYPE", "OBJ_TYPE" },
			{ "S_EVENT_TYPE", "NOTICE_TYPE" }, { "S_PROB_CAUSE", "PROB_CAUSE" }, { "D_UPDATE_TIME", "SYSTEM_TIME" },
			{ "I_COMPRESS_COUNT", "COMPRESS_COUNT" }, { "S_ALARM_UNIQUE", "ALARM_UNIQUE" } };

	private final ServerSocket server;
	private final String delimiter;
	private final Charset charset;
	private final List<Socket> clients = new CopyOnWriteArrayList<Socket>();
	/** every message received, in order */
	private final List<String> received = new CopyOnWriteArrayList<String>();
	/** the alarms held, by PC_ID, with the attributes last sent for them */
	protected final Map<String, Map<String, String>> alarms = new ConcurrentHashMap<String, Map<String, String>>();
	private final AtomicLong nextPcId = new AtomicLong(1);
	/** the other data it holds (in-memory SQLite) */
	private final Connection data;

	public AlarmCenterServer(int port, String delimiter, Charset charset) throws IOException {
		this(port, delimiter, charset, null);
	}

	/** With the data of that file (SQL statements), none when null. */
	public AlarmCenterServer(int port, String delimiter, Charset charset, File dataFile) throws IOException {
		this.delimiter = delimiter;
		this.charset = charset;
		try {
			this.data = DriverManager.getConnection("jdbc:sqlite::memory:");
			if (dataFile != null) {
				load(dataFile);
			}
		} catch (SQLException e) {
			throw new IOException("数据文件 " + dataFile + " 装入失败: " + e, e);
		}
		this.server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread acceptor = new Thread(this::accept, "AlarmCenterServer");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public List<String> getReceived() {
		return received;
	}

	public Map<String, Map<String, String>> getAlarms() {
		return alarms;
	}

	/** Runs the statements of the data file, then holds the alarms of T_BASE_ALARM. */
	private void load(File dataFile) throws IOException, SQLException {
		String script = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
		try (Statement st = data.createStatement()) {
			for (String sql : script.split(";\\s*(\\r?\\n|$)")) {
				if (!sql.replaceAll("(?m)^\\s*--.*$", "").trim().isEmpty()) {
					st.execute(sql);
				}
			}
		}
		for (Map<String, String> row : query("SELECT * FROM T_BASE_ALARM")) {
			Map<String, String> alarm = new ConcurrentHashMap<String, String>();
			for (String[] attr : SYNC_ALARM_ATTRS) {
				alarm.put(attr[1], row.getOrDefault(attr[0], ""));
			}
			alarms.put(alarm.get("PC_ID"), alarm);
			nextPcId.set(Math.max(nextPcId.get(), parseLong(alarm.get("PC_ID")) + 1));
		}
	}

	/** Stops listening and drops the connections. */
	public void stop() {
		try {
			server.close();
		} catch (IOException e) {
		}
		for (Socket s : clients) {
			try {
				s.close();
			} catch (IOException e) {
			}
		}
		try {
			data.close();
		} catch (SQLException e) {
		}
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				clients.add(s);
				System.out.println("client connected: " + s.getRemoteSocketAddress());
				Thread t = new Thread(() -> serve(s), "AlarmCenterServer-client");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				// server closed
			}
		}
	}

	/** One connection: reads messages and answers them until the client goes. */
	private void serve(Socket s) {
		Session session = new Session(s);
		try {
			String msg;
			while ((msg = session.read()) != null) {
				received.add(msg);
				System.out.println("received: " + msg);
				handle(session, msg);
			}
		} catch (IOException e) {
			// connection closed
		}
		clients.remove(s);
		System.out.println("client disconnected: " + s.getRemoteSocketAddress());
	}

	private void handle(Session session, String msg) throws IOException {
		Map<String, String> attrs;
		try {
			attrs = parse(msg);
		} catch (Exception e) {
			session.write(result("Unknow", XML_ERROR, "XML解析错误", null));
			return;
		}
		String type = attrs.getOrDefault("TYPE", "");
		if ("DealAlarmResult".equals(type)) {
			return; // the client's acknowledgement
		}
		if ("Login".equals(type)) {
			session.user = attrs.get("USER_NAME");
			session.write(result(type, OK, "", null));
		} else if (session.user == null) {
			session.write(result(type, UNLOGIN, "没有登陆", null));
		} else if (BATCH_TYPES.contains(type)) {
			List<Map<String, String>> rows;
			try {
				rows = batchRows(session.user, type, attrs);
			} catch (SQLException e) {
				session.write(result(type, DB_SQL_ERROR, e.getMessage(), null));
				return;
			}
			session.write(result(type, OK, "", null));
			for (int i = 0; i < rows.size(); i += ROWS_PER_MESSAGE) {
				session.write(rowsXml(type, rows.subList(i, Math.min(rows.size(), i + ROWS_PER_MESSAGE))));
				String ask = session.read();
				if (ask == null) {
					return;
				}
				received.add(ask);
			}
			session.write("<OBJECT TYPE=\"EndSync\" />");
		} else {
			Map<String, String> extra = new LinkedHashMap<String, String>();
			String flag = answer(type, attrs, extra);
			session.write(result(type, flag, OK.equals(flag) ? "" : flag, extra));
		}
	}

	/**
	 * The result flag for one single request; attributes to send back go into extra.
	 */
	protected String answer(String type, Map<String, String> attrs, Map<String, String> extra) {
		String pcId = attrs.get("PC_ID");
		switch (type) {
		case "HEARTBEAT":
		case "ConfirmAlarm":
		case "DerivationRelationship":
			return OK;
		case "sendSyncAlarmResult":
			try {
				update("UPDATE NT_FORE_INTERFACE_COM SET REQUEST_STATE = ?, ACCEPT_TIME = ?, FINISH_TIME = ?,"
						+ " RETURN_STATE = ?, RETURN_DETAIL = ? WHERE REQUEST_ID = ?", attrs.get("REQUEST_STATE"),
						attrs.get("ACCEPT_TIME"), attrs.get("FINISH_TIME"), attrs.get("RETURN_STATE"),
						attrs.get("RETURN_DETAIL"), attrs.get("REQUEST_ID"));
				return OK;
			} catch (SQLException e) {
				return DB_SQL_ERROR;
			}
		case "AddAlarm":
			// an alarm raised and cleared at once (CLEAR_TYPE set) is not held
			if (attrs.getOrDefault("CLEAR_TYPE", "").isEmpty()) {
				alarms.put(pcId, attrs);
			}
			return OK;
		case "ModifyAlarm":
			Map<String, String> held = alarms.get(pcId);
			if (held == null) {
				return ALARM_NOT_FOUND;
			}
			held.putAll(attrs);
			return OK;
		case "DelAlarm":
			return alarms.remove(pcId) == null ? ALARM_NOT_FOUND : OK;
		case "GetAlarmPcID":
			long n = Math.max(1, parseLong(attrs.get("I_INCREMENT")));
			extra.put("I_CUR_ALARM_ID", String.valueOf(nextPcId.getAndAdd(n)));
			extra.put("I_INCREMENT", String.valueOf(n));
			return OK;
		default:
			return UNKNOW_TYPE;
		}
	}

	/**
	 * The rows answering a batch request of that user (login name).
	 */
	protected List<Map<String, String>> batchRows(String user, String type, Map<String, String> attrs)
			throws SQLException {
		switch (type) {
		case "SyncAgentRule":
			return query("SELECT * FROM T_RELATE WHERE NDEVTYPE = ? AND IDOMAINID = ?", attrs.get("DEVTYPE"),
					attrs.get("DOMAINID"));
		case "SyncAgentNeMap":
			return query("SELECT * FROM T_NE_MAP WHERE C_EMS_NAME = ?", attrs.get("EMS_NAME"));
		case "SyncAgentAlarm":
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (Map<String, String> alarm : alarms.values()) {
				if (alarm.getOrDefault("USER_EMS_NAME", "").equals(attrs.get("EMS_NAME"))) {
					Map<String, String> row = new LinkedHashMap<String, String>();
					for (String[] attr : SYNC_ALARM_ATTRS) {
						row.put(attr[0], alarm.getOrDefault(attr[1], ""));
					}
					rows.add(row);
				}
			}
			return rows;
		case "getAgentSyncCmd":
			List<String> names = Arrays.asList(attrs.getOrDefault("REQUEST_NAME", "").split(","));
			List<Map<String, String>> cmds = query(
					"SELECT * FROM NT_FORE_INTERFACE_COM WHERE REQUEST_EMS = ? AND REQUEST_STATE = 1 ORDER BY REQUEST_ID",
					attrs.get("EMS_NAME"));
			cmds.removeIf(cmd -> !names.contains(cmd.get("REQUEST_NAME")));
			return cmds;
		default: // ExecuteSql
			return query(attrs.getOrDefault("S_EXEC_SQL", ""));
		}
	}

	/** The rows of a query on its data, each column by its label (NULL as empty text). */
	private List<Map<String, String>> query(String sql, String... params) throws SQLException {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		synchronized (data) {
			try (PreparedStatement ps = data.prepareStatement(sql)) {
				for (int i = 0; i < params.length; i++) {
					ps.setString(i + 1, params[i]);
				}
				try (ResultSet rs = ps.executeQuery()) {
					ResultSetMetaData md = rs.getMetaData();
					while (rs.next()) {
						Map<String, String> row = new LinkedHashMap<String, String>();
						for (int i = 1; i <= md.getColumnCount(); i++) {
							String val = rs.getString(i);
							row.put(md.getColumnLabel(i), val == null ? "" : val);
						}
						rows.add(row);
					}
				}
			}
		}
		return rows;
	}

	private int update(String sql, String... params) throws SQLException {
		synchronized (data) {
			try (PreparedStatement ps = data.prepareStatement(sql)) {
				for (int i = 0; i < params.length; i++) {
					ps.setString(i + 1, params[i] == null || params[i].isEmpty() ? null : params[i]);
				}
				return ps.executeUpdate();
			}
		}
	}

	private String result(String dealType, String flag, String des, Map<String, String> extra) {
		Map<String, String> kv = new LinkedHashMap<String, String>();
		kv.put("TYPE", "DealAlarmResult");
		kv.put("DEAL_TYPE", dealType);
		kv.put("RESULT_FLAG", flag);
		kv.put("ERROR_DES", des);
		kv.put("SERVER_ID", "127.0.0.1:" + getPort());
		if (extra != null) {
			kv.putAll(extra);
		}
		return "<OBJECT " + attrsXml(kv) + "/>";
	}

	private static String rowsXml(String type, List<Map<String, String>> rows) {
		StringBuilder sb = new StringBuilder("<OBJECT TYPE=\"").append(escape(type)).append("\">");
		for (Map<String, String> row : rows) {
			sb.append("<ROW ").append(attrsXml(row)).append("/>");
		}
		return sb.append("</OBJECT>").toString();
	}

	private static String attrsXml(Map<String, String> kv) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : kv.entrySet()) {
			sb.append(e.getKey()).append("=\"").append(escape(e.getValue())).append("\" ");
		}
		return sb.toString();
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("\r", "&#13;").replace("\n", "&#10;");
	}

	private static Map<String, String> parse(String xml) throws Exception {
		Document doc = new SAXReader().read(new StringReader(xml));
		Map<String, String> attrs = new LinkedHashMap<String, String>();
		for (Iterator<Attribute> it = doc.getRootElement().attributeIterator(); it.hasNext();) {
			Attribute a = it.next();
			attrs.put(a.getName(), a.getValue());
		}
		return attrs;
	}

	private static long parseLong(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** A client connection: delimited reads and writes. */
	private class Session {
		private final Socket socket;
		private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
		private final byte[] delim = delimiter.getBytes(charset);
		private String user;

		Session(Socket socket) {
			this.socket = socket;
		}

		/** The next non-empty message, null at the end of the stream. */
		String read() throws IOException {
			InputStream in = socket.getInputStream();
			byte[] buf = new byte[8192];
			while (true) {
				byte[] data = pending.toByteArray();
				int pos = SocketUtils.indexOf(data, delim, 0);
				if (pos >= 0) {
					pending.reset();
					pending.write(data, pos + delim.length, data.length - pos - delim.length);
					String msg = new String(data, 0, pos, charset).trim();
					if (!msg.isEmpty()) {
						return msg;
					}
					continue;
				}
				int n = in.read(buf);
				if (n < 0) {
					return null;
				}
				pending.write(buf, 0, n);
			}
		}

		void write(String msg) throws IOException {
			OutputStream out = socket.getOutputStream();
			out.write((msg + delimiter).getBytes(charset));
			out.flush();
			System.out.println("sent: " + msg);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 3470;
		File dataFile = args.length > 1 && !"-".equals(args[1]) ? new File(args[1]) : null;
		String delimiter = XmlUtils.escape2Java(args.length > 2 ? args[2] : "\\u0000");
		Charset charset = args.length > 3 ? Charset.forName(args[3]) : StandardCharsets.UTF_8;
		AlarmCenterServer srv = new AlarmCenterServer(port, delimiter, charset, dataFile);
		System.out.println("AlarmCenterServer listening on 127.0.0.1:" + srv.getPort());
		try {
			Thread.currentThread().join();
		} catch (InterruptedException e) {
		}
	}
}
