// Replacement of the maker's library interface com.solretec.pub.net.socket.nio.common.interfaze.IHandler,
// written from its caller: 004 SocketClientHandler implements it for NioSocketClient.
package com.solretec.pub.net.socket.nio.common.interfaze;

public interface IHandler {

	/** The connection is up: the handler may write at once (login). */
	void onSessionCreated(ISession session) throws Exception;

	/** One message, without its delimiter, decoded with the socket's charset (a String). */
	void onMessageReceived(ISession session, Object msg) throws Exception;

	/** An I/O error, or an exception thrown by the two methods above. */
	void onExceptionCaught(ISession session, Throwable cause);
}
