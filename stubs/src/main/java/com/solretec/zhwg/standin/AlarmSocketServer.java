/*
 * Stand-in for the vendor alarm server that 004_socket connects to (the real one can't be had).
 * A small TCP server: on each connection it reads the client's login (username and password, each
 * ended by the delimiter; it waits up to 3 s for them and accepts any), then sends the alarm
 * messages of a text file, each ended by the delimiter, and keeps the connection open. Further
 * lines from the client (periodic logins) are printed. In the file the messages are separated by
 * blank lines; the lines of one message are sent joined by CR LF.
 *   java ... com.solretec.zhwg.standin.AlarmSocketServer <port> <alarm file> [delimiter] [charset]
 * delimiter takes Java escapes (default \r\n\r\n), charset defaults to UTF-8. Typing "close" on
 * stdin closes the open connections (the collector should reconnect).
 */
package com.solretec.zhwg.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.solretec.util.lang.XmlUtils;

public class AlarmSocketServer {

	private final ServerSocket server;
	private final List<String> alarms;
	private final String delimiter;
	private final Charset charset;
	private final List<Socket> clients = new CopyOnWriteArrayList<Socket>();
	/** everything the clients sent (login items), in order */
	private final List<String> received = new CopyOnWriteArrayList<String>();

	public AlarmSocketServer(int port, List<String> alarms, String delimiter, Charset charset) throws IOException {
		this.alarms = alarms;
		this.delimiter = delimiter;
		this.charset = charset;
		this.server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread acceptor = new Thread(this::accept, "AlarmSocketServer");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** The messages of an alarm file: blocks separated by blank lines, lines joined by CR LF. */
	public static List<String> readAlarms(String file, Charset charset) throws IOException {
		List<String> alarms = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		for (String line : Files.readAllLines(Paths.get(file), charset)) {
			if (line.trim().isEmpty()) {
				if (sb.length() > 0) {
					alarms.add(sb.toString());
				}
				sb.setLength(0);
			} else {
				sb.append(sb.length() > 0 ? "\r\n" : "").append(line);
			}
		}
		if (sb.length() > 0) {
			alarms.add(sb.toString());
		}
		return alarms;
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public List<String> getReceived() {
		return received;
	}

	/** Closes the open connections, the server keeps listening. */
	public void closeClients() {
		for (Socket s : clients) {
			try {
				s.close();
			} catch (IOException e) {
			}
		}
		System.out.println("connections closed");
	}

	public void stop() {
		closeClients();
		try {
			server.close();
		} catch (IOException e) {
		}
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				clients.add(s);
				System.out.println("client connected: " + s.getRemoteSocketAddress());
				Thread t = new Thread(() -> serve(s), "AlarmSocketServer-client");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				// server closed
			}
		}
	}

	private void serve(Socket s) {
		CountDownLatch login = new CountDownLatch(2);
		Thread reader = new Thread(() -> read(s, login), "AlarmSocketServer-reader");
		reader.setDaemon(true);
		reader.start();
		try {
			login.await(3, TimeUnit.SECONDS);
			for (String alarm : alarms) {
				s.getOutputStream().write((alarm + delimiter).getBytes(charset));
			}
			s.getOutputStream().flush();
			System.out.println("sent " + alarms.size() + " alarm messages");
		} catch (Exception e) {
			System.out.println("connection ended: " + e);
		}
	}

	private void read(Socket s, CountDownLatch login) {
		StringBuilder buf = new StringBuilder();
		char[] cs = new char[1024];
		try {
			Reader in = new InputStreamReader(s.getInputStream(), charset);
			int n;
			while ((n = in.read(cs)) > 0) {
				buf.append(cs, 0, n);
				int i;
				while ((i = buf.indexOf(delimiter)) >= 0) {
					String item = buf.substring(0, i);
					buf.delete(0, i + delimiter.length());
					received.add(item);
					System.out.println("received: " + item);
					login.countDown();
				}
			}
		} catch (IOException e) {
			// connection closed
		}
		System.out.println("client disconnected: " + s.getRemoteSocketAddress());
	}

	public static void main(String[] args) throws IOException {
		String delimiter = XmlUtils.escape2Java(args.length > 2 ? args[2] : "\\r\\n\\r\\n");
		Charset charset = args.length > 3 ? Charset.forName(args[3]) : StandardCharsets.UTF_8;
		List<String> alarms = readAlarms(args[1], charset);
		AlarmSocketServer srv = new AlarmSocketServer(Integer.parseInt(args[0]), alarms, delimiter, charset);
		System.out.println("AlarmSocketServer listening on 127.0.0.1:" + srv.getPort() + ", " + alarms.size()
				+ " alarm messages from " + args[1]);
		BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = stdin.readLine()) != null) {
			if ("close".equals(line.trim())) {
				srv.closeClients();
			}
		}
		// stdin ended: keep serving until killed
		try {
			Thread.currentThread().join();
		} catch (InterruptedException e) {
		}
	}
}
