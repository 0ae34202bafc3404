// Replacement of the maker's library class com.solretec.pub.net.ping.SimplePing,
// written from its caller (003 BaseCommon): runs the system ping and returns its output.
package com.solretec.pub.net.ping;

import java.io.InputStream;
import java.nio.charset.Charset;

public class SimplePing {
	private int count = 4;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/** Output of the OS ping (with its "100% packet loss" summary on failure); null if it cannot run. */
	public String ping(String host) {
		boolean win = System.getProperty("os.name", "").toLowerCase().startsWith("win");
		ProcessBuilder pb = new ProcessBuilder("ping", win ? "-n" : "-c", String.valueOf(count), host);
		pb.redirectErrorStream(true);
		try {
			Process p = pb.start();
			try (InputStream in = p.getInputStream()) {
				String out = new String(in.readAllBytes(), Charset.defaultCharset());
				// exit 2 and above: the ping could not be done at all (e.g. unknown host)
				return p.waitFor() > 1 ? null : out;
			}
		} catch (Exception e) {
			return null;
		}
	}
}
