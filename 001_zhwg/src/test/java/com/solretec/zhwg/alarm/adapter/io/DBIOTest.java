/*
 * Inserts two front-end command rows whose EMS names differ only by a quote versus a hyphen. It
 * asks DBIO.getForeCmds for the quoted name and checks that only the row with that exact name
 * comes back. Config is loaded first because the session is opened from the first EMS's
 * in-database info.
 */
package com.solretec.zhwg.alarm.adapter.io;

import static org.junit.Assert.assertEquals;

import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.ForeCmd;
import com.solretec.zhwg.alarm.adapter.cache.session.DBSession;
import com.solretec.zhwg.alarm.adapter.cache.session.DBSessionMgr;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The front-end commands of an EMS whose out session is a database (NT_FORE_INTERFACE_COM of
 * zhwg001).
 */
public class DBIOTest {
	private static final String DB_URL = "jdbc:mysql://127.0.0.1:3307/zhwg001?useUnicode=true&characterEncoding=utf8&useSSL=false&allowPublicKeyRetrieval=true";

	@Test
	public void foreCmdsOfAnEmsWhoseNameHoldsAQuote() throws Exception {
		Config.getInstn().loadConfig(Config.APP_CONF, true);
		Config.getInstn().loadConfig(Config.USE_CONF, true);
		DBSession session = DBSessionMgr.getInstn().getSession(Config.getInstn().getEmsInfos().get(0).getInDBInfo());
		try (Connection db = DriverManager.getConnection(DB_URL, "root", ""); Statement st = db.createStatement()) {
			// The doubled quote stores the name HW'OTN. The HW-OTN row is a near name that must
			// not match.
			st.execute("INSERT INTO NT_FORE_INTERFACE_COM (REQUEST_ID, REQUEST_NAME, REQUEST_EMS, REQUEST_STATE) VALUES"
					+ " (9101, 'getAllEMSActiveAlarms', 'HW''OTN', 1), (9102, 'getAllEMSActiveAlarms', 'HW-OTN', 1)");
			try {
				// Two command names are asked for, but both rows hold getAllEMSActiveAlarms, so
				// one command is expected.
				List<ForeCmd> cmds = DBIO.getForeCmds(session, "HW'OTN", Arrays.asList("getAllEMSActiveAlarms", "getAllMEActiveAlarms"));
				assertEquals(1, cmds.size());
				assertEquals("9101", cmds.get(0).getCmdId());
			} finally {
				// Deleting in finally keeps rows 9101 and 9102 from being left behind by a failed
				// assert.
				st.execute("DELETE FROM NT_FORE_INTERFACE_COM WHERE REQUEST_ID IN (9101, 9102)");
			}
		}
	}
}
