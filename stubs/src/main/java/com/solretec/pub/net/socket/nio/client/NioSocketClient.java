// Replacement of the maker's library class com.solretec.pub.net.socket.nio.client.NioSocketClient,
// written from its caller 004 ReconnMonitor: a TCP client with one I/O thread per connection.
package com.solretec.pub.net.socket.nio.client;

import com.solretec.pub.net.socket.nio.common.interfaze.IHandler;
import com.solretec.pub.net.socket.nio.common.interfaze.ISession;
import com.solretec.pub.net.socket.nio.common.other.SocketUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NioSocketClient {
	private static final Logger log = LoggerFactory.getLogger(NioSocketClient.class);

	private final String name;
	private final IHandler handler;
	private final String ip;
	private final int port;
	private final Charset charset;
	private final byte[] delimiter; // null: every read is one message
	private final int bufferSize;
	private final int overtime; // ms

	private final CountDownLatch connected = new CountDownLatch(1);
	private Session session;
	private boolean cancelled;

	public NioSocketClient(String name, IHandler handler, String ip, int port, String charset, String delimiter,
			int bufferSize, int overtime) {
		this.name = name;
		this.handler = handler;
		this.ip = ip;
		this.port = port;
		this.charset = Charset.forName(charset);
		this.delimiter = delimiter == null || delimiter.isEmpty() ? null : delimiter.getBytes(this.charset);
		this.bufferSize = bufferSize > 0 ? bufferSize : 8192;
		this.overtime = overtime > 0 ? overtime : 30000;
	}

	/** Starts the I/O thread: it keeps trying to connect for up to overtime ms, then reads. */
	public void start() {
		Thread t = new Thread(this::run, name);
		t.setDaemon(true);
		t.start();
	}

	/**
	 * Waits until the connection is up. Past overtime ms the client gives up connecting and
	 * SocketTimeoutException is thrown.
	 */
	public ISession getSessionEx() throws SocketTimeoutException {
		try {
			connected.await(overtime, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		synchronized (this) {
			if (session != null) {
				return session;
			}
			cancelled = true;
		}
		throw new SocketTimeoutException("[" + name + "] 连接 " + ip + ":" + port + " 超时 (" + overtime + " ms)");
	}

	private void run() {
		long deadline = System.currentTimeMillis() + overtime;
		Socket socket = null;
		while (socket == null && !isCancelled()) {
			long left = deadline - System.currentTimeMillis();
			if (left <= 0) {
				break;
			}
			Socket s = new Socket();
			try {
				s.connect(new InetSocketAddress(ip, port), (int) left);
				socket = s;
			} catch (IOException e) {
				closeQuietly(s);
				log.debug("[{}] 连接 {}:{} 失败: {}", name, ip, port, e.toString());
				sleep(Math.min(1000L, deadline - System.currentTimeMillis()));
			}
		}
		Session ss;
		synchronized (this) {
			if (socket == null || cancelled) {
				closeQuietly(socket);
				return;
			}
			try {
				ss = session = new Session(socket);
			} catch (IOException e) {
				closeQuietly(socket);
				return;
			}
		}
		connected.countDown();
		log.info("[{}] 已连接 {}:{}", name, ip, port);
		try {
			handler.onSessionCreated(ss);
		} catch (Throwable t) {
			handler.onExceptionCaught(ss, t);
		}
		read(ss);
	}

	private void read(Session ss) {
		byte[] buf = new byte[bufferSize];
		ByteArrayOutputStream pending = new ByteArrayOutputStream();
		try {
			InputStream in = ss.socket.getInputStream();
			int n;
			while ((n = in.read(buf)) > 0) {
				if (delimiter == null) {
					deliver(ss, buf, 0, n);
					continue;
				}
				pending.write(buf, 0, n);
				byte[] data = pending.toByteArray();
				int from = 0;
				for (int i = SocketUtils.indexOf(data, delimiter, 0); i >= 0; i = SocketUtils.indexOf(data, delimiter, from)) {
					deliver(ss, data, from, i - from);
					from = i + delimiter.length;
				}
				pending.reset();
				pending.write(data, from, data.length - from);
			}
			log.info("[{}] 服务端关闭了连接.", name);
		} catch (IOException e) {
			if (!ss.isClosed()) {
				handler.onExceptionCaught(ss, e);
			}
		} finally {
			ss.close();
		}
	}

	private void deliver(Session ss, byte[] data, int off, int len) {
		if (len <= 0) {
			return;
		}
		try {
			handler.onMessageReceived(ss, new String(data, off, len, charset));
		} catch (Throwable t) {
			handler.onExceptionCaught(ss, t);
		}
	}

	private synchronized boolean isCancelled() {
		return cancelled;
	}

	private static void sleep(long ms) {
		if (ms > 0) {
			try {
				Thread.sleep(ms);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	private static void closeQuietly(Socket s) {
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
				// closing anyway
			}
		}
	}

	private class Session implements ISession {
		private final Socket socket;
		private final OutputStream out;
		private volatile boolean closed;

		private Session(Socket socket) throws IOException {
			this.socket = socket;
			this.out = socket.getOutputStream();
		}

		@Override
		public synchronized void write(String text) throws IOException {
			if (isClosed()) {
				throw new IOException("[" + name + "] 连接已关闭");
			}
			out.write(text.getBytes(charset));
			if (delimiter != null) {
				out.write(delimiter);
			}
			out.flush();
		}

		@Override
		public boolean isClosed() {
			return closed || socket.isClosed();
		}

		@Override
		public void close() {
			closed = true;
			closeQuietly(socket);
		}
	}
}
