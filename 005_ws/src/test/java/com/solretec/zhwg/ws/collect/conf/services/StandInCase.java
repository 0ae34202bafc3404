package com.solretec.zhwg.ws.collect.conf.services;

import com.solretec.zhwg.standin.MtosiWs;
import com.solretec.zhwg.ws.collect.conf.App;
import com.solretec.zhwg.ws.collect.conf.bean.po.CcicOpExeLog;
import com.solretec.zhwg.ws.collect.conf.mointor.CmdsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.MapListHandler;
import org.junit.BeforeClass;

/**
 * The collector configured from conf/ (database zhwg005 on 127.0.0.1:3307, scripts/db.sh) and the
 * MTOSI web-service stand-in on a free port; commands are issued as the collector's own command rows
 * whose socket (INTERFACE_CATG) names the stand-in.
 */
public abstract class StandInCase {

	protected static MtosiWs ws;
	protected static String socket;

	@BeforeClass
	public static void start() throws Exception {
		if (ws == null) {
			ws = new MtosiWs(0, MtosiWs.defaultDataSet());
			socket = "127.0.0.1:" + ws.getPort();
			App.initConfigure();
		}
	}

	/** Issues a command row (OP_FLAG 0) and returns its task id. */
	protected static int issue(String cmdName, String paramStr, String emsName) {
		return CmdsMgr.getInstn().lssueCmd(socket, cmdName, paramStr, emsName);
	}

	protected static CcicOpExeLog load(int taskId) throws Exception {
		Connection conn = DBMgr.getConn();
		try {
			return CcicOpExeLog.queryOne(conn, CcicOpExeLog.getAutoId$CN() + " = " + taskId);
		} finally {
			DBMgr.close(conn);
		}
	}

	/** Runs a command as the dispatcher does (CmdProxy) and returns its row afterwards. */
	protected static CcicOpExeLog exec(String cmdName, String paramStr, String emsName) throws Exception {
		CcicOpExeLog ccic = load(issue(cmdName, paramStr, emsName));
		new CmdProxy(ccic).execCmd(ccic);
		return load(ccic.getAutoId());
	}

	/** The rows of a query, its values given as parameters. */
	protected static List<Map<String, Object>> rows(String sql, Object... params) throws Exception {
		Connection conn = DBMgr.getConn();
		try {
			return new QueryRunner().query(conn, sql, new MapListHandler(), params);
		} finally {
			DBMgr.close(conn);
		}
	}

	/** The first column of the first row, -1 without rows. */
	protected static int num(String sql, Object... params) throws Exception {
		List<Map<String, Object>> rows = rows(sql, params);
		return rows.isEmpty() ? -1 : ((Number) rows.get(0).values().iterator().next()).intValue();
	}

	protected static int count(String table, int taskId) throws Exception {
		return num("select count(1) from " + table + " where task_id = ?", taskId);
	}
}
