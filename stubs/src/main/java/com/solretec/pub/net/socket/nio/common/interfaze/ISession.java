// Replacement of the maker's library interface com.solretec.pub.net.socket.nio.common.interfaze.ISession,
// written from its callers in 004 (SocketClientHandler, ReconnMonitor).
package com.solretec.pub.net.socket.nio.common.interfaze;

import java.io.IOException;

public interface ISession {

	/** Sends the text in the socket's charset, followed by its delimiter. */
	void write(String text) throws IOException;

	/** True once either side has closed the connection. */
	boolean isClosed();

	void close();
}
