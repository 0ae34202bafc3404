package com.solretec.zhwg.ws.collect.conf.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect.conf.bean.po.CcicOpExeLog;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.EmsMgr;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.QueryRunner;
import org.junit.Test;

/**
 * Collection commands run through CmdProxy against the stand-in's data set: three managed elements,
 * NE-C (3145730) unreachable, one subnetwork with a link, a connection and its route.
 */
public class CollectCommandsTest extends StandInCase {

	private static final String MD = "~MD=Huawei/U2000";
	private static final String NE_A = MD + "~ME=3145728";
	private static final String NE_C = MD + "~ME=3145730";

	@Test
	public void getAllConfigInfoCollectsTheWholeChain() throws Exception {
		CcicOpExeLog cmd = exec("getAllConfigInfo", "", "");
		int taskId = cmd.getAutoId();

		// NE-C's equipment, ports, connections, groups and alarms fail: partly done
		assertEquals(3, cmd.getOpFlag().intValue());
		String[][] counts = { { "t_mt_ems", "1" }, { "t_mt_managedelement", "3" }, { "t_mt_equipmentholder", "3" },
				{ "t_mt_equipment", "3" }, { "t_mt_tp", "4" }, { "t_mt_ctp", "4" }, { "t_mt_tp2", "8" },
				{ "t_mt_timeslot", "1" }, { "t_mt_crossconnection", "1" }, { "t_mt_eprotectiongroup", "1" },
				{ "t_mt_protectiongroup", "1" }, { "t_mt_nt_alarm_sync", "1" }, { "t_mt_subnetworks", "1" },
				{ "t_mt_topologicallink", "1" }, { "t_mt_subnetworkconnection", "1" }, { "t_mt_snc_tp", "2" },
				{ "t_mt_sncroute", "2" }, { "t_mt_toponode", "3" }, { "t_mt_redo", "7" }, { "t_mt_statistics", "1" } };
		for (String[] c : counts) {
			assertEquals(c[0], Integer.parseInt(c[1]), count(c[0], taskId));
		}
		// each row carries its parent, as the next step's request asked for it
		assertEquals(1, num("select count(1) from t_mt_ctp where task_id = ? and tpName = ?", taskId,
				NE_A + "~PTP=/rack=1/shelf=1/slot=1/domain=sdh/port=2"));
		assertEquals(2, num("select count(1) from t_mt_sncroute where task_id = ? and name = ?", taskId,
				MD + "~MLSN=1~SNC=SNC-1"));
		assertEquals(0, num("select count(1) from t_mt_redo where task_id = ? and s_redo_params not like ?", taskId,
				"%" + NE_C + "%"));
		assertEquals(1, num("select count(1) from T_MT_WS_EXE_LOG where I_PRESS_ID = ? and S_WS_METHOD = ?", taskId,
				"getAllManagedElementsIterator"));

		// the collected EMS stays known when a later refresh cannot read the EMS table
		int emsId = EmsMgr.getInstn().getEmsId("Huawei/U2000");
		assertTrue(emsId > 0);
		Connection conn = DBMgr.getConn();
		try {
			new QueryRunner().update(conn, "rename table T_MT_EMS to T_MT_EMS_AWAY");
			EmsMgr.getInstn().reflashEmsIds();
		} finally {
			new QueryRunner().update(conn, "rename table T_MT_EMS_AWAY to T_MT_EMS");
			DBMgr.close(conn);
		}
		assertEquals(emsId, EmsMgr.getInstn().getEmsId("Huawei/U2000"));
	}

	@Test
	public void pagedRepliesAreFollowedToTheirEndInBothIteratorModes() throws Exception {
		String cmd = "{\"METHOD\":\"getAllManagedElements\",\"KV\":{\"mdOrMlsnRef\":\"" + MD + "\"}}";
		// mode 1 (conf): the next batches are asked with the iterator method
		int taskId = exec("GeneralCommand", cmd, "").getAutoId();
		assertEquals(3, count("t_mt_managedelement", taskId));
		assertEquals("getAllManagedElements,getAllManagedElementsIterator", methods(taskId));

		// mode 2: the same request again, with the iterator reference in its header
		setIteratorMode(2);
		try {
			taskId = exec("GeneralCommand", cmd, "").getAutoId();
		} finally {
			setIteratorMode(1);
		}
		assertEquals(3, count("t_mt_managedelement", taskId));
		assertEquals("getAllManagedElements,getAllManagedElements", methods(taskId));
	}

	@Test
	public void failedRequestsMakeRedoRowsAndCommandsGetTheirStatus() throws Exception {
		CcicOpExeLog ok = exec("getAllEquipment", "{\"KV\":{\"meOrEhRef\":\"" + NE_A + "\"}}", "");
		assertEquals(2, ok.getOpFlag().intValue());
		assertEquals(2, count("t_mt_equipment", ok.getAutoId()));
		assertEquals(0, count("t_mt_redo", ok.getAutoId()));

		CcicOpExeLog failed = exec("getAllEquipment", "{\"KV\":{\"meOrEhRef\":\"" + NE_C + "\"}}", "");
		assertEquals(4, failed.getOpFlag().intValue());
		List<Map<String, Object>> redos = rows("select s_method, s_redo_params, i_redone from t_mt_redo"
				+ " where task_id = ?", failed.getAutoId());
		assertEquals(1, redos.size());
		assertEquals("getAllEquipment", redos.get(0).get("s_method"));
		assertEquals("{\"KV\":{\"meOrEhRef\":\"" + NE_C + "\"}}", redos.get(0).get("s_redo_params"));
		assertEquals(0, ((Number) redos.get(0).get("i_redone")).intValue());

		// a failed paged request is never redone
		CcicOpExeLog pagedFailed = exec("GeneralCommand",
				"{\"METHOD\":\"getAllManagedElements\",\"KV\":{\"mdOrMlsnRef\":\"~MD=Other\"}}", "");
		assertEquals(4, pagedFailed.getOpFlag().intValue());
		assertEquals(-1, num("select i_redone from t_mt_redo where task_id = ?", pagedFailed.getAutoId()));

		// NE-A's alarm is collected, NE-C's is not
		assertEquals(3, exec("getAllEMSActiveAlarms", "", "").getOpFlag().intValue());

		CcicOpExeLog unknown = exec("getNothing", "", "");
		assertEquals(4, unknown.getOpFlag().intValue());
		assertEquals("执行完成,全部失败", unknown.getREMARK());
	}

	@Test
	public void getAllTopoNodeTreeKeepsTheMesOfTheListedSubnetworks() throws Exception {
		CcicOpExeLog white = exec("getAllTopoNodeTree",
				"{\"KV\":{},\"CONSTRAINT\":{\"whiteList\":[\"" + MD + "~MLSN=1\"]}}", "");
		assertEquals(2, white.getOpFlag().intValue());
		assertEquals(3, count("t_mt_toponode", white.getAutoId()));
		assertEquals(2, count("t_mt_managedelement", white.getAutoId()));

		// a black-listed subnetwork is not expanded, so no managed element is kept
		CcicOpExeLog black = exec("getAllTopoNodeTree",
				"{\"KV\":{},\"CONSTRAINT\":{\"blackList\":[\"" + MD + "~MLSN=1\"]}}", "");
		assertEquals(1, count("t_mt_toponode", black.getAutoId()));
		assertEquals(0, count("t_mt_managedelement", black.getAutoId()));
	}

	@Test
	public void getEQTPsOfAFiberhomeEmsKeepsTheAskedEquipment() throws Exception {
		loadBase("waitmonitor_appInfo", "<appManufacturer>FH</appManufacturer>");
		CcicOpExeLog cmd;
		try {
			cmd = exec("getEQTPs", "{\"KV\":{\"equipmentOrEhRef\":\"" + NE_A + "~EH=/rack=1/shelf=1/slot=1~EQ=1\"}}", "");
		} finally {
			loadBase("waitmonitor_appInfo", "<appManufacturer>HW</appManufacturer>");
		}
		// all of NE-A's equipment is asked for, and only the board of the request stays
		assertEquals(1, count("t_mt_equipment", cmd.getAutoId()));
	}

	private static String methods(int taskId) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map<String, Object> row : rows("select S_WS_METHOD from T_MT_WS_EXE_LOG where I_PRESS_ID = ? order by I_ID",
				taskId)) {
			sb.append(sb.length() > 0 ? "," : "").append(row.get("S_WS_METHOD"));
		}
		return sb.toString();
	}

	private static void setIteratorMode(int mode) throws Exception {
		loadBase("ws", "<iteratorMode>" + mode + "</iteratorMode>");
		assertTrue(Config.getInstn().isStandardizeIteratorMode() == (mode == 1));
	}

	/** A user configuration file that sets the given elements of one base, loaded over conf/ as the program loads its files. */
	private static void loadBase(String baseId, String elements) throws Exception {
		File f = new File("target/user_conf.xml");
		Files.write(f.toPath(), ("<conf><bases><base id=\"" + baseId + "\">" + elements
				+ "</base></bases></conf>").getBytes(StandardCharsets.UTF_8));
		Config.getInstn().loadConfig("target/user_conf.xml", false);
	}
}
