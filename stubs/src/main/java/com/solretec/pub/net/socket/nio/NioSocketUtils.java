// Replacement of the maker's library class com.solretec.pub.net.socket.nio.NioSocketUtils,
// written from its callers: 002/004 Config (setConfBox) and 004 ReconnMonitor (createClientById).
package com.solretec.pub.net.socket.nio;

import com.solretec.pub.conf2.MultipleUtilityConf;
import com.solretec.pub.connector.bean.SocketBean;
import com.solretec.pub.net.socket.nio.client.NioSocketClient;
import com.solretec.pub.net.socket.nio.common.interfaze.IHandler;
import com.solretec.util.lang.XmlUtils;

public class NioSocketUtils {

	private static volatile String confBox;

	/** Names the MultipleUtilityConf box whose sockets/socket[@id] settings the clients read. */
	public static void setConfBox(String boxName) {
		confBox = boxName;
	}

	/**
	 * Builds an unconnected client from sockets/socket[@id=socketId] of the box: ip, port,
	 * charset (default UTF-8), delimiter (Java escapes, e.g. \r\n; none: each read is a message),
	 * bufferSize (default 8192 bytes), overtime (connect timeout in ms, default 30000).
	 */
	public static NioSocketClient createClientById(String clientName, IHandler handler, String socketId) {
		if (confBox == null) {
			throw new IllegalStateException("NioSocketUtils: 未设置配置盒名 (setConfBox)");
		}
		SocketBean sb = new MultipleUtilityConf(confBox).getSokcetBean(socketId);
		if (sb == null || sb.getIp() == null || sb.getPort() == null) {
			throw new IllegalArgumentException("配置盒 [" + confBox + "] 中没有完整的 sockets/socket[@id=" + socketId + "]");
		}
		return new NioSocketClient(clientName, handler, sb.getIp(), Integer.parseInt(sb.getPort()),
				isEmpty(sb.getCharset()) ? "UTF-8" : sb.getCharset(),
				isEmpty(sb.getDelimiter()) ? null : XmlUtils.escape2Java(sb.getDelimiter()),
				isEmpty(sb.getBufferSize()) ? 8192 : Integer.parseInt(sb.getBufferSize()),
				isEmpty(sb.getOvertime()) ? 30000 : Integer.parseInt(sb.getOvertime()));
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
