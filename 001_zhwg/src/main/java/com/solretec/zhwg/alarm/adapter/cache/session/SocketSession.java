/*
 * Speaks a delimited-message protocol over one TCP socket. conn opens the link and logs in, send
 * and receive each move one delimited message, and the ISession methods build their requests
 * through SocketIO and turn the returned rows into alarms, rules, NE maps, domains, manual-clear
 * keys and front-end commands. Received bytes collect in pending, so data that arrives past one
 * delimiter is kept for the next receive. A broken link is closed: write reconnects on its next
 * call, while a failing read reconnects at once. The connect-failure counter is static, so
 * failures on any session add to the same streak.
 */
package com.solretec.zhwg.alarm.adapter.cache.session;

import com.solretec.pub.net.socket.nio.common.other.SocketUtils;
import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.bean.po.TManualAlarm;
import com.solretec.zhwg.alarm.adapter.bean.po.TNeMap;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.BaseNormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.SocketAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.SocketInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.ForeCmd;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.NE;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.Rule;
import com.solretec.zhwg.alarm.adapter.cache.result.SocketResult;
import com.solretec.zhwg.alarm.adapter.interfaze.IResult;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;
import com.solretec.zhwg.alarm.adapter.io.SocketIO;
import com.solretec.zhwg.alarm.adapter.utils.ConvertUtils;
import com.solretec.zhwg.alarm.adapter.utils.NumUtils;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;
import com.solretec.zhwg.alarm.auxiliary.socket.PrtclMsg;
import com.solretec.zhwg.alarm.auxiliary.socket.envm.PrtclAtrbt;
import com.solretec.zhwg.alarm.auxiliary.socket.envm.PrtclType;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.EventFeature;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.SysselfMonitor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Socket session (type 2) to the central alarm server: delimited &lt;OBJECT .../&gt; messages in
 * the socket's charset, logged in with the socket's user and password. One session may be shared
 * by the EMSes that use one output socket, so every request/response exchange runs under the
 * session's lock.
 */
public class SocketSession implements ISession {
	private static final Logger log = LoggerFactory.getLogger(SocketSession.class);

	/** 连续连接失败次数 */
	private static final AtomicInteger failCnt = new AtomicInteger();

	/**
	 * Fixed for the session's life; conn rereads address, timeout, buffer size, delimiter and
	 * charset from it on each connect.
	 */
	private final SocketInfo socketInfo;
	/**
	 * null whenever no link is open; closeSocket clears it together with in and out.
	 */
	private Socket socket;
	private InputStream in;
	private OutputStream out;
	/** 读缓存, 每次连接时按bufferSize重建 */
	private byte[] buffer;
	/** 已读入但未取走(分隔符之后)的数据 */
	private ByteArrayOutputStream pending;
	/**
	 * The delimiter encoded in the socket's charset and rebuilt on each connect; receive searches
	 * the raw bytes for it.
	 */
	private byte[] delimiter;

	/**
	 * pending is created once and only reset afterwards, so the same stream serves every
	 * connection.
	 */
	public SocketSession(SocketInfo socketInfo) {
		this.socketInfo = socketInfo;
		this.pending = new ByteArrayOutputStream();
	}

	public SocketInfo getSocketInfo() {
		return socketInfo;
	}

	/**************************************** Basic commands ****************************************/

	@Override
	public int getSessionType() {
		return SESSION_SOCKET;
	}

	/**
	 * Connects and logs in; does nothing when already connected. False when the server cannot be
	 * reached or refuses the login.
	 */
	@Override
	public synchronized boolean conn() {
		if (isConnected()) {
			return true;
		}
		// Releases a socket that exists but is no longer connected before a new one replaces it.
		closeSocket();
		boolean isLogin = false;
		try {
			socket = new Socket();
			// The same overtime limits how long the connect may take and, below, how long each
			// blocking read may wait.
			socket.connect(new InetSocketAddress(socketInfo.getIp(), socketInfo.getPort()), socketInfo.getOvertime());
			socket.setSoTimeout(socketInfo.getOvertime());
			in = socket.getInputStream();
			out = socket.getOutputStream();
			buffer = new byte[socketInfo.getBufferSize()];
			delimiter = socketInfo.getDelimiter().getBytes(socketInfo.getCharset());
			// Bytes left over from an earlier link belong to no message on this one, so they are
			// dropped before the login.
			pending.reset();

			send(PrtclMsg.getLoginXml(socketInfo.getUsername(), socketInfo.getPassword()));
			String responseXml = receive();
			// The login answer decides success; a null answer is treated as the error result.
			SocketResult result = responseXml == null ? SocketResult.ERR_SOCKET_RESULT : new SocketResult(responseXml);
			isLogin = result.isOk();
			if (!isLogin) {
				log.error("登录服务端 {} 失败: {}", socketInfo.toNaviInfo(), result.detail());
			}
		} catch (IOException e) {
			log.error("连接服务端 {} 失败: {}", socketInfo.toNaviInfo(), e.toString());
		}

		if (isLogin) {
			log.info("连接并登录服务端 {} 成功.", socketInfo.toNaviInfo());
			// The event is cleared only when a streak of failures was recorded, not on every
			// successful connect.
			if (failCnt.get() > 0) {
				failCnt.set(0);
				SysselfMonitor.getInstn().clearEvent(EventFeature.SOCK_CONN.CAUSE());
			}
		} else {
			closeSocket();
			// After eventFrequency failures in a row the self-monitoring system is told.
			if (failCnt.incrementAndGet() == SysselfMonitor.EX_FREQUENCY) {
				SysselfMonitor.getInstn().reportEvent(EventFeature.SOCK_CONN.EX(socketInfo.toNaviInfo()));
			}
		}
		return isLogin;
	}

	@Override
	public synchronized boolean close() {
		closeSocket();
		return true;
	}

	public synchronized boolean isConnected() {
		return socket != null && socket.isConnected() && !socket.isClosed();
	}

	/**
	 * Sends one message followed by the delimiter, connecting first when needed.
	 */
	public synchronized boolean write(String text) {
		// conn returns at once when the link is up, so an open session costs no extra round trip.
		if (!conn()) {
			log.warn("未连接服务端 {}, 报文未发送.", socketInfo.toNaviInfo());
			return false;
		}
		try {
			send(text);
			return true;
		} catch (IOException e) {
			log.error("向服务端 {} 发送报文失败: {}", socketInfo.toNaviInfo(), e.toString());
			// Closing after a failed send makes the next write reconnect from scratch.
			closeSocket();
			return false;
		}
	}

	/**
	 * Reads one message (up to the delimiter) within overtime. On a timeout or a broken link it
	 * reconnects and returns null.
	 */
	public synchronized String read() {
		// Unlike write, read does not connect on its own; with no link it returns null straight
		// away.
		if (!isConnected()) {
			return null;
		}
		try {
			return receive();
		} catch (IOException e) {
			log.error("读取服务端 {} 报文失败: {}, 重新连接.", socketInfo.toNaviInfo(), e.toString());
			closeSocket();
			// The reconnect also logs in again; its outcome is not reported, and the caller still
			// gets null.
			conn();
			return null;
		}
	}

	/**
	 * Drops what was read past the last message.
	 */
	public synchronized void cleanBuffer() {
		// Only the buffered bytes are dropped; the socket stays open.
		pending.reset();
	}

	private void send(String text) throws IOException {
		// The delimiter is appended to the text before encoding, so both use the socket's charset.
		out.write((text + socketInfo.getDelimiter()).getBytes(socketInfo.getCharset()));
		out.flush();
	}

	private String receive() throws IOException {
		// The deadline covers the whole message, not each read, so a trickle of bytes without a
		// delimiter still times out after overtime.
		long deadline = System.currentTimeMillis() + socketInfo.getOvertime();
		while (true) {
			byte[] data = pending.toByteArray();
			// Buffered bytes are searched first, so a message already read in an earlier call is
			// returned without touching the socket.
			int pos = SocketUtils.indexOf(data, delimiter, 0);
			if (pos >= 0) {
				pending.reset();
				// Everything after the delimiter stays in pending, e.g. with a NUL delimiter the
				// bytes A NUL B give "A" now and keep B for the next call.
				pending.write(data, pos + delimiter.length, data.length - pos - delimiter.length);
				String msg = new String(data, 0, pos, socketInfo.getCharset()).trim();
				// Blank messages between back-to-back delimiters are skipped, so A NUL NUL B
				// yields A and then B.
				if (msg.isEmpty()) {
					continue;
				}
				return msg;
			}
			long left = deadline - System.currentTimeMillis();
			if (left <= 0) {
				throw new SocketTimeoutException("读超时 " + socketInfo.getOvertime() + "ms");
			}
			// The socket timeout shrinks to what is left, e.g. overtime 30000 ms with 12000 ms
			// spent lets this read wait at most 18000 ms.
			socket.setSoTimeout((int) left);
			int n = in.read(buffer);
			// -1 from read means the server closed its end.
			if (n < 0) {
				throw new IOException("连接已被服务端关闭");
			}
			pending.write(buffer, 0, n);
		}
	}

	private void closeSocket() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				log.warn("关闭连接 {} 异常.", socketInfo.toNaviInfo(), e);
			}
			socket = null;
			in = null;
			out = null;
			// The release is counted only when a socket existed, while pending is reset either
			// way.
			SocketSessionMgr.addLinkReleaseCnt();
		}
		pending.reset();
	}

	/**************************************** Alarm commands ****************************************/

	@Override
	public boolean isResetAlarmId(long lastId) {
		return false;
	}

	@Override
	public List<NormAlarm> getRealAlarms(long startId, int limit) {
		return null;
	}

	@Override
	public List<NormAlarm> getSyncAlarms(EmsInfo emsInfo, String vendorObjName) {
		return null;
	}

	/**
	 * Sends the alarm as its AddAlarm/ModifyAlarm/DelAlarm/ConfirmAlarm/HEARTBEAT message and
	 * returns the server's result.
	 */
	@Override
	public synchronized IResult reportAlarm(NormAlarm normAlarm) {
		// The alarm is converted first; its type picks the message kind, and its map becomes the
		// attributes sent.
		SocketAlarm socketAlarm = ConvertUtils.toSocketAlarm(normAlarm);
		return SocketIO.simpleRequest(this, null, socketAlarm.getType(), socketAlarm.toMap());
	}

	@Override
	public boolean deleteAlarm(NormAlarm normAlarm, boolean isBackup) {
		return false;
	}

	@Override
	public boolean deleteAlarm(long alarmId, boolean isEmsSync) {
		return false;
	}

	/**************************************** Other commands ****************************************/

	/**
	 * Asks for a block of cacheNum PC_IDs; returns the first id of the block, 0 on failure.
	 */
	@Override
	public synchronized long getPcId(int cacheNum) {
		Map<String, String> datas = new HashMap<String, String>(2);
		datas.put(PrtclAtrbt.PcId.I_INCREMENT, String.valueOf(cacheNum));
		// E.g. cacheNum 1000 and an answer with I_CUR_ALARM_ID 5001 return 5001; a failed result,
		// or one without rows, leaves 0.
		SocketResult result = SocketIO.simpleRequest(this, null, PrtclType.GET_ALARM_PCID, datas);
		long pcId = 0;
		Iterator<Map<String, String>> rows = result.getDatas();
		if (result.isOk() && rows.hasNext()) {
			pcId = NumUtils.toLong(rows.next().get(PrtclAtrbt.PcId.I_CUR_ALARM_ID));
		}
		// The result is cleaned after its first row is read, whether or not the request succeeded.
		result.clean();
		return pcId;
	}

	@Override
	public synchronized Set<Rule> getRules(EmsInfo emsInfo) {
		List<Map<String, String>> rows = handshake(emsInfo, PrtclType.SYNC_RULE, null);
		// null, not an empty set, marks a failed exchange, so callers can tell a failure from a
		// server with no rules.
		if (rows == null) {
			return null;
		}
		Set<Rule> rules = new HashSet<Rule>();
		for (Map<String, String> row : rows) {
			rules.add(new Rule(row, getSessionType()));
		}
		return rules;
	}

	@Override
	public synchronized Map<String, NE> getNeMap(EmsInfo emsInfo) {
		List<Map<String, String>> rows = handshake(emsInfo, PrtclType.SYNC_NE_MAP, null);
		if (rows == null) {
			return null;
		}
		Map<String, NE> neMap = new HashMap<String, NE>();
		for (Map<String, String> row : rows) {
			NE ne = new NE(row);
			// Looked up by key (name + model) and by name alone, as DBIO fills it.
			neMap.put(ne.getKey(), ne);
			// The same NE is stored under both keys, so the map holds up to two entries per row,
			// and a later row with the same name replaces an earlier one.
			neMap.put(ne.getNeName(), ne);
		}
		return neMap;
	}

	/**
	 * The NE domains of this EMS (T_NE_MAP), through ExecuteSql.
	 */
	@Override
	public synchronized Map<String, String> getDomains(EmsInfo emsInfo) {
		// The protocol carries no SQL parameters: the rows of every EMS come back and this EMS's are kept here.
		List<Map<String, String>> rows = executeSql(StringUtils.concat("SELECT ", TNeMap.getNeName$CN(), ", ",
				TNeMap.getDomainId$CN(), ", ", TNeMap.getEmsName$CN(), " FROM ", TNeMap.getTableName()));
		if (rows == null) {
			return null;
		}
		Map<String, String> domains = new HashMap<String, String>();
		for (Map<String, String> row : rows) {
			// A row whose EMS name is missing or differs is skipped.
			if (!emsInfo.getEmsname().equals(row.get(TNeMap.getEmsName$CN()))) {
				continue;
			}
			String neName = row.get(TNeMap.getNeName$CN());
			String domain = row.get(TNeMap.getDomainId$CN());
			if (!StringUtils.isEmpty(neName) && !StringUtils.isEmpty(domain)) {
				// Rows that lack a name or a domain are dropped, and for a repeated NE name the
				// last row wins.
				domains.put(neName, domain);
			}
		}
		return domains;
	}

	@Override
	public synchronized List<BaseNormAlarm> getCurAlarms(EmsInfo emsInfo) {
		List<Map<String, String>> rows = handshake(emsInfo, PrtclType.SYNC_ALARM, null);
		if (rows == null) {
			return null;
		}
		List<BaseNormAlarm> curAlarms = new LinkedList<BaseNormAlarm>();
		for (Map<String, String> row : rows) {
			BaseNormAlarm curAlarm = ConvertUtils.toBaseNormAlarm(new SocketAlarm(row));
			// Rows that convert to the null alarm are left out.
			if (!curAlarm.isNull()) {
				curAlarms.add(curAlarm);
			}
		}
		return curAlarms;
	}

	/**
	 * The keys of this EMS's alarms cleared by hand in the last month (T_MANUAL_ALARM), through
	 * ExecuteSql.
	 */
	@Override
	public synchronized List<String> getManualCleanAlarmKeys(EmsInfo emsInfo) {
		// The protocol carries no SQL parameters: EMS and month are checked here on the rows that come back.
		List<Map<String, String>> rows = executeSql(StringUtils.concat("SELECT ", TManualAlarm.getAlarmUnique$CN(),
				", ", TManualAlarm.getEmsName$CN(), ", ", TManualAlarm.getInsertTime$CN(), " FROM ",
				TManualAlarm.getTableName(), " WHERE ", TManualAlarm.getConfirmFlag$CN(), " = 2"));
		if (rows == null) {
			return null;
		}
		String lastMonth = TimeUtils.getLastMonthDate();
		List<String> alarmKeys = new LinkedList<String>();
		for (Map<String, String> row : rows) {
			String insertTime = row.get(TManualAlarm.getInsertTime$CN());
			// insertTime is compared as text, so only rows dated after lastMonth are kept when
			// both share a format in which text order follows time order; a row equal to lastMonth
			// is dropped.
			if (!emsInfo.getEmsname().equals(row.get(TManualAlarm.getEmsName$CN())) || insertTime == null
					|| insertTime.compareTo(lastMonth) <= 0) {
				continue;
			}
			String alarmKey = row.get(TManualAlarm.getAlarmUnique$CN());
			if (!StringUtils.isEmpty(alarmKey)) {
				alarmKeys.add(alarmKey);
			}
		}
		return alarmKeys;
	}

	@Override
	public int renewErrAlarms(EmsInfo emsInfo) {
		return 0;
	}

	/**
	 * The server's pending front-end commands of this EMS, those named in cmdNames.
	 */
	@Override
	public synchronized List<ForeCmd> getForeCmds(EmsInfo emsInfo, List<String> cmdNames) {
		Map<String, String> datas = new HashMap<String, String>(2);
		// Names are sent comma-joined, e.g. [A, B] becomes "A,B".
		datas.put(PrtclAtrbt.Fore.REQUEST_NAME, String.join(",", cmdNames));
		List<Map<String, String>> rows = handshake(emsInfo, PrtclType.GET_ALARM_CMD, datas);
		if (rows == null) {
			return null;
		}
		List<ForeCmd> foreCmds = new LinkedList<ForeCmd>();
		for (Map<String, String> row : rows) {
			ForeCmd foreCmd = new ForeCmd(row);
			// The reply is filtered again by name, so commands that were not asked for are not
			// returned.
			if (cmdNames.contains(foreCmd.getCmdName())) {
				foreCmds.add(foreCmd);
			}
		}
		return foreCmds;
	}

	@Override
	public synchronized boolean updateForeCmdStatus(ForeCmd foreCmd) {
		Map<String, String> datas = new HashMap<String, String>(8);
		datas.put(PrtclAtrbt.Fore.REQUEST_ID, foreCmd.getCmdId());
		datas.put(PrtclAtrbt.Fore.REQUEST_NAME, foreCmd.getCmdName());
		datas.put(PrtclAtrbt.Fore.REQUEST_STATE, foreCmd.getCmdStatus());
		datas.put(PrtclAtrbt.Fore.ACCEPT_TIME, foreCmd.getAcceptTime());
		datas.put(PrtclAtrbt.Fore.FINISH_TIME, foreCmd.getFinishTime());
		datas.put(PrtclAtrbt.Fore.RETURN_STATE, foreCmd.getFinishStatus());
		datas.put(PrtclAtrbt.Fore.RETURN_DETAIL, foreCmd.getFinishDetail());
		// True only when the server's result is ok.
		return SocketIO.simpleRequest(this, null, PrtclType.SEND_ALARM_CMD_RESULT, datas).isOk();
	}

	/**
	 * Rows of the server's answer to one SQL query, null when it failed.
	 */
	private List<Map<String, String>> executeSql(String sql) {
		Map<String, String> datas = new HashMap<String, String>(2);
		datas.put(PrtclAtrbt.Sql.S_EXEC_SQL, sql);
		// Sent with no EMS, so callers filter the rows by EMS themselves.
		return handshake(null, PrtclType.EXECUTE_SQL, datas);
	}

	/**
	 * Rows of a batch exchange, null when it failed.
	 */
	private List<Map<String, String>> handshake(EmsInfo emsInfo, PrtclType protocolType, Map<String, String> datas) {
		SocketResult result = SocketIO.handshakeRequest(this, emsInfo, protocolType, datas);
		if (!result.isOk()) {
			return null;
		}
		// The rows are copied into a list, so the caller gets them after the result has been
		// cleaned.
		List<Map<String, String>> rows = new LinkedList<Map<String, String>>();
		Iterator<Map<String, String>> its = result.getDatas();
		while (its.hasNext()) {
			rows.add(its.next());
		}
		result.clean();
		return rows;
	}

	@Override
	public String toString() {
		// The socket's short tag, so log lines that name a session show its id and ip:port.
		return socketInfo.toNaviInfo();
	}
}
