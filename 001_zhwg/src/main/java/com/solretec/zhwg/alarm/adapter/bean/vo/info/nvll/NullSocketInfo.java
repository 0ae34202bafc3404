/*
 * A null-object SocketInfo that still passes id, ip and port to SocketInfo, but isNull() always
 * returns true and toString() prints a fixed marker.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.info.nvll;

import com.solretec.zhwg.alarm.adapter.bean.vo.info.SocketInfo;

public final class NullSocketInfo extends SocketInfo {

	public NullSocketInfo(String id, String ip, int port) {
		super(id, ip, port);
	}

	@Override
	public boolean isNull() {
		return true;
	}

	@Override
	public String toString() {
		return "{NullSocketInfo}";
	}
}
