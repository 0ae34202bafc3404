// Stand-in for the maker's com.solretec.frame.tdta2.utils.TdtaAdapter, its rule-driven
// text-to-database framework (the rules live outside this project): written from its caller
// 004 AnalyseProxy, it stores each message with its task name in table TDTA_MESSAGE.
package com.solretec.frame.tdta2.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

public class TdtaAdapter {
	private String taskName;
	private Connection conn;

	/** Binds the task to the connection, which stays open for the adapter's life. */
	public void init(String taskName, Connection conn) {
		this.taskName = taskName;
		this.conn = conn;
	}

	/** Whether this adapter handles the task: the one init bound, on an open connection. */
	public boolean check(String taskName) throws SQLException {
		return taskName != null && taskName.equals(this.taskName) && conn != null && !conn.isClosed();
	}

	public synchronized void deal(String taskName, String msg) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(
				"INSERT INTO TDTA_MESSAGE(TASK_NAME, MESSAGE, INSERT_TIME) VALUES (?, ?, ?)")) {
			ps.setString(1, taskName);
			ps.setString(2, msg);
			ps.setTimestamp(3, new Timestamp(System.currentTimeMillis()));
			ps.executeUpdate();
		}
	}
}
