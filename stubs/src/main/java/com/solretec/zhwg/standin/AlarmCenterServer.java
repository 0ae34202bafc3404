/*
 * Stand-in for the central alarm server (中央告警服务端) that 001_zhwg's alarm adapter reports to
 * (the real one can't be had). A small TCP server speaking the adapter's protocol: messages
 * <OBJECT TYPE="..." .../>, each ended by the delimiter. It takes the Login (any user), answers
 * every request with <OBJECT TYPE="DealAlarmResult" DEAL_TYPE="<request type>" RESULT_FLAG=".."
 * ERROR_DES=".." SERVER_ID=".."/>: RESULT_FLAG 0, or 14001 (alarm not found) for a ModifyAlarm or
 * DelAlarm of a PC_ID it does not hold, 12002 before the login, 13001 for bad XML, 9998 for an
 * unknown TYPE. It keeps the alarms it holds (AddAlarm adds, ModifyAlarm merges, DelAlarm removes,
 * keyed by PC_ID) and hands out PC_IDs for GetAlarmPcID (I_INCREMENT ids from I_CUR_ALARM_ID on).
 * Batch requests (SyncAgentRule, SyncAgentNeMap, SyncAgentAlarm, getAgentSyncCmd, ExecuteSql) are
 * answered with DealAlarmResult, then the rows of batchRows(...) in messages of up to 100 child
 * <ROW .../> elements, each acknowledged by the client, then <OBJECT TYPE="EndSync"/>; the client's
 * DealAlarmResult acknowledgements get no answer. Every message is printed to stdout.
 *   java ... com.solretec.zhwg.standin.AlarmCenterServer [port] [delimiter] [charset]
 * port defaults to 3470, delimiter (Java escapes, e.g. \r\n) to NUL (u+0000: the adapter sends line breaks inside
 * attribute values, and NUL cannot occur in XML text), charset to UTF-8.
 */
package com.solretec.zhwg.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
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

import com.solretec.util.lang.XmlUtils;

public class AlarmCenterServer {
	public static final String OK = "0";
	public static final String UNLOGIN = "12002";
	public static final String XML_ERROR = "13001";
	public static final String ALARM_NOT_FOUND = "14001";
	public static final String UNKNOW_TYPE = "9998";
	private static final int ROWS_PER_MESSAGE = 100;
	private static final List<String> BATCH_TYPES = List.of("SyncAgentRule", "SyncAgentNeMap", "SyncAgentAlarm",
			"getAgentSyncCmd", "ExecuteSql");

	private final ServerSocket server;
	private final String delimiter;
	private final Charset charset;
	private final List<Socket> clients = new CopyOnWriteArrayList<Socket>();
	/** every message received, in order */
	private final List<String> received = new CopyOnWriteArrayList<String>();
	/** the alarms held, by PC_ID, with the attributes last sent for them */
	protected final Map<String, Map<String, String>> alarms = new ConcurrentHashMap<String, Map<String, String>>();
	private final AtomicLong nextPcId = new AtomicLong(1);

	public AlarmCenterServer(int port, String delimiter, Charset charset) throws IOException {
		this.delimiter = delimiter;
		this.charset = charset;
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
			session.write(result(type, OK, "", null));
			List<Map<String, String>> rows = batchRows(session.user, type, attrs);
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
		case "sendSyncAlarmResult":
			return OK;
		case "AddAlarm":
			alarms.put(pcId, attrs);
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
	 * The rows answering a batch request of that user (login name); none here.
	 */
	protected List<Map<String, String>> batchRows(String user, String type, Map<String, String> attrs) {
		return Collections.emptyList();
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
		SAXReader reader = new SAXReader();
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		Document doc = reader.read(new StringReader(xml));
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
				int pos = indexOf(data, delim);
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

	private static int indexOf(byte[] data, byte[] key) {
		for (int i = 0; i + key.length <= data.length; i++) {
			int j = 0;
			while (j < key.length && data[i + j] == key[j]) {
				j++;
			}
			if (j == key.length) {
				return i;
			}
		}
		return -1;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 3470;
		String delimiter = XmlUtils.escape2Java(args.length > 1 ? args[1] : "\\u0000");
		Charset charset = args.length > 2 ? Charset.forName(args[2]) : StandardCharsets.UTF_8;
		AlarmCenterServer srv = new AlarmCenterServer(port, delimiter, charset);
		System.out.println("AlarmCenterServer listening on 127.0.0.1:" + srv.getPort());
		try {
			Thread.currentThread().join();
		} catch (InterruptedException e) {
		}
	}
}
