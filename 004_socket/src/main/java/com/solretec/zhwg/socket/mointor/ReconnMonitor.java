/*
 * Runs one background thread that keeps a single NIO socket client connected, checking every 10
 * seconds and building a new client when the session is missing or closed. The first call to
 * getInstn creates and starts the thread. Failed connects in a row are counted against the
 * configured reconnect limit. Reaching that limit or hitting any uncaught error ends the loop, and
 * the process then exits with status 1.
 */
package com.solretec.zhwg.socket.mointor;

import com.solretec.event.SocketEventCause;
import com.solretec.pub.net.socket.nio.NioSocketUtils;
import com.solretec.pub.net.socket.nio.client.NioSocketClient;
import com.solretec.pub.net.socket.nio.common.interfaze.ISession;
import com.solretec.sysself.waitmonitor.WaitMonitor;
import com.solretec.zhwg.socket.Config;
import com.solretec.zhwg.socket.services.SocketClientHandler;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.slf4j.Logger;

public class ReconnMonitor extends Thread {

	private static Logger rcmLog = LogsMgr.RCM_LOG; // 日志
	private static Logger othLog = LogsMgr.OTH_LOG;
	private volatile boolean stop = false; // 控制标记

	/**
	 * Volatile, with the double-checked lock in getInstn, so that only one monitor thread is ever
	 * started.
	 */
	private static volatile ReconnMonitor instance; // 实例
	
	private ReconnMonitor() {
		// 该构造方法任何人不能调用
	}

	public static ReconnMonitor getInstn() {
		if (instance == null) {
			synchronized (ReconnMonitor.class) {
				if (instance == null) {
					instance = new ReconnMonitor();
					instance.start();
				}
			}
		}
		return instance;
	}

	public void run() {
		rcmLog.info("[Socket重连监控线程]启动...");
		int reTry = 0;
		NioSocketClient client = null;
		ISession session = null;
		
		int clientNo = 1;
		try {
			// reTry counts failed connects in a row and goes back to 0 on success. With a limit of
			// 3, three timeouts in a row end the thread about 20 seconds, plus the connect waits,
			// after the first try.
			while (!stop && reTry < Config.getInstn().getReconnLimit()) {
				rcmLog.info("[Socket重连监控线程]正常运行...");
				if (null == client) {
					// 创建socket前,清理上次创建的socket
					clear(client, session);
					String clientName = "SocketClient-" + clientNo++;
					client = NioSocketUtils.createClientById(clientName, new SocketClientHandler(), "nioclient"); 
					client.start();
					rcmLog.info("[" + clientName + "] 创建完成,准备连接服务器...");
					try {
						session = client.getSessionEx();
						reTry = 0;
						rcmLog.info("[" + clientName + "] 连接服务器成功.");
						// 清除socket命令超时异常记录
						WaitMonitor.clearEvent("接口", SocketEventCause.SOCKET_CMD_TIMEOUT);
					}
					catch (SocketTimeoutException e) {
						rcmLog.info("[" + clientName + "] 连接服务器失败.已尝试 [" + (++reTry) + "] 次");
						WaitMonitor.printEvent("接口", "socket", e);
					}
					// 如果重连次数超过限制,退出循环,强行关闭客户端
					if (reTry >= Config.getInstn().getReconnLimit()) {
						rcmLog.info("[" + clientName + "] 连续 [" + Config.getInstn().getReconnLimit() + "] 次重连失败.程序退出.");
						WaitMonitor.printEvent("接口", "socket", new ConnectException("Connection refused: connect"));
						return;
					}
				}
				// 如果session关闭,socket客户端设为null
				if (null == session || session.isClosed()) {
					client = null;
					rcmLog.info("Socket客户端连接已断开.10秒后重连.");
				}
				try {
					Thread.sleep(10000);
				} catch (InterruptedException e) {
					othLog.error("线程休眠异常", e);
				}
			}
		}
		catch (Throwable e) {
			rcmLog.error("[Socket重连监控线程]发生致命异常.程序退出.", e);
		}
		finally {
			clear(client, session);
			rcmLog.info("[Socket重连监控线程]停止.");
			// Runs however the loop ends, including after setStop, so stopping the monitor also
			// ends the process.
			System.exit(1);
		}
	}

	private void clear(NioSocketClient client, ISession session) {
		if (null != session) {
			try {
				session.close();
			}
			catch (Exception e) {
				rcmLog.warn("Socket客户端连接断开失败.强制释放连接.");
			}
			session = null;
		}
		client = null;
	}
	public boolean isStop() {
		return stop;
	}

	public void setStop() {
		stop = true;
	}
}
