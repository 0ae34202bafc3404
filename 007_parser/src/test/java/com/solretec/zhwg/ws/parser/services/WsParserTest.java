/*
 * Tests WsParser on stored reply messages: mapping rows out by the response templates, saving
 * them, and reporting status, count and remark. init prepares the working folder, loads the parser
 * configuration, then deletes earlier rows of TASK_ID from the four tables the tests read. All
 * tests share TASK_ID and EMS_ID, and each row assertion filters by task_id. query binds TASK_ID
 * to the first placeholder, so every statement given to it needs exactly one '?'.
 */
package com.solretec.zhwg.ws.parser.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.solretec.pub.db.DBUtils;
import com.solretec.zhwg.ws.parser.ParserWork;
import com.solretec.zhwg.ws.parser.server.FormatParser;

/**
 * Response parsing into rows by the response templates, saved to zhwg007.
 */
public class WsParserTest {

	private static final int TASK_ID = 7001;
	private static final int EMS_ID = 11;

	@BeforeClass
	public static void init() throws Exception {
		ParserWork.init();
		WsParser.init("conf/wxp_app_cfg.dat", "conf/wxp_conf.xml");
		for (String table : new String[] { "t_mt_managedelement", "t_mt_subnetworkconnection", "t_mt_snc_tp", "T_MT_WXP_ERROR_INFO" }) {
			// A DELETE makes execute() return false, so query reads no rows and returns an empty
			// list.
			query("DELETE FROM " + table + " WHERE task_id = ?");
		}
	}

	/** Rows of the statement for TASK_ID, the columns of each row joined by '|' */
	private static List<String> query(String sql) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (Connection conn = DBUtils.getConnection("WXP"); PreparedStatement pst = conn.prepareStatement(sql)) {
			pst.setInt(1, TASK_ID);
			if (pst.execute()) {
				ResultSet rs = pst.getResultSet();
				while (rs.next()) {
					StringBuilder sb = new StringBuilder();
					// Columns are joined by '|', and a SQL NULL comes out as the text "null", as
					// the expected rows in the sub-table test show.
					for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
						sb.append(i > 1 ? "|" : "").append(rs.getString(i));
					}
					rows.add(sb.toString());
				}
			}
		}
		return rows;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void twoRowsAreSavedAndReturned() throws Exception {
		// isSave is true, so rows are written to the table as well as returned in the result map.
		Map<String, Object> result = WsParser.parseResponse("http://127.0.0.1/ws", "getAllManagedElements",
				ParserWork.message("getAllManagedElementsResponse.xml"), true, TASK_ID, EMS_ID);

		assertEquals(WsParser.STATUS_ALL_S, result.get(WsParser.KEY_STATUS));
		assertEquals("t_mt_managedelement", result.get(WsParser.KEY_TABLE_NAME));
		assertEquals(WsParser.IS_SAVE_Y, result.get(WsParser.KEY_IS_SAVE));
		// The parser reports the row count as a string, "2" for the two managed elements in the
		// message.
		assertEquals("2", result.get(WsParser.KEY_DATA_AMOUNT));
		List<Map<String, String>> datas = (List<Map<String, String>>) result.get(WsParser.KEY_DATA);
		assertEquals("~MD=CMCC~ME=3145730", datas.get(1).get("name"));
		// Nested vendor extensions are flattened into one column as a ~name=value string.
		assertEquals("~location=Ningbo", datas.get(1).get("vendorExtensions"));
		// The saved rows are ordered by id, which keeps message order. task_id and ems_id come
		// from the call's arguments, 7001 and 11.
		assertEquals("[7001|11|~MD=CMCC~ME=3145729|NE-HZ-01|CS_AVAILABLE, 7001|11|~MD=CMCC~ME=3145730|NE-HZ-02|CS_UNAVAILABLE]",
				query("SELECT task_id, ems_id, name, userLabel, communicationState FROM t_mt_managedelement WHERE task_id = ? ORDER BY id").toString());
	}

	@Test
	public void malformedResponseGivesErrorStatusAndErrorRow() throws Exception {
		// Cutting the message at 900 characters leaves unclosed tags, so parsing fails. The result
		// is error status, a count of "0", a remark naming DocumentException, and one error row
		// whose info starts with [ERR_99].
		String xml = ParserWork.message("getAllManagedElementsResponse.xml").substring(0, 900);

		Map<String, Object> result = WsParser.parseResponse("http://127.0.0.1/ws", "getAllManagedElements", xml, true, TASK_ID, EMS_ID);

		assertEquals(WsParser.STATUS_ERROR, result.get(WsParser.KEY_STATUS));
		assertEquals("0", result.get(WsParser.KEY_DATA_AMOUNT));
		assertTrue((String) result.get(WsParser.KEY_REMARK), ((String) result.get(WsParser.KEY_REMARK)).contains("DocumentException"));
		List<String> errors = query("SELECT method, errInfo FROM T_MT_WXP_ERROR_INFO WHERE task_id = ?");
		assertEquals(1, errors.size());
		assertTrue(errors.get(0), errors.get(0).startsWith("getAllManagedElements|[ERR_99]"));
	}

	@Test
	public void faultResponseOfAnotherMethodIsAnError() {
		String fault = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
				+ "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>busy</faultstring></soapenv:Fault>"
				+ "</soapenv:Body></soapenv:Envelope>";

		// parseResponseOnly takes no task or save arguments. A Fault body in place of the method's
		// response element gives error status with "Fault" in the remark.
		Map<String, Object> result = WsParser.parseResponseOnly("getAllManagedElements", fault);

		assertEquals(WsParser.STATUS_ERROR, result.get(WsParser.KEY_STATUS));
		assertTrue(((String) result.get(WsParser.KEY_REMARK)).contains("Fault"));
	}

	@Test
	public void laterSubTableTakesTheMasterColumns() throws Exception {
		// only the zEnd sub-table extends the SNC's name: its row carries it under the SNC's alias
		Map<String, Object> result = WsParser.parseResponse("http://127.0.0.1/ws", "getSubnetworkConnection",
				ParserWork.message("getSubnetworkConnectionResponse.xml"), true, TASK_ID, EMS_ID);

		assertEquals(WsParser.STATUS_ALL_S, result.get(WsParser.KEY_STATUS));
		// Only one master row is saved, holding the SNC's name and user label.
		assertEquals("[~MD=CMCC~SNC=snc-1|HZ-NB-1]", query("SELECT sncName, userLabel FROM t_mt_subnetworkconnection WHERE task_id = ?").toString());
		// The aEnd row has a null sncName and the zEnd row carries it, so the master name reaches
		// only the later sub-table. In each row the other end's column is null.
		assertEquals("[null|~ME=3145729~PTP=/slot=1/port=1|null, ~MD=CMCC~SNC=snc-1|null|~ME=3145730~PTP=/slot=3/port=1]",
				query("SELECT sncName, aEndTp, zEndTp FROM t_mt_snc_tp WHERE task_id = ? ORDER BY id").toString());
	}

	@Test
	public void tableTagInsideTheMethodNameFindsItsRows() throws Exception {
		Map<String, Object> result = WsParser.parseResponseOnly("getRoute", ParserWork.message("getRouteResponse.xml"));

		// Two rows are found even though the table tag also appears within the method name
		// getRoute.
		assertEquals("2", result.get(WsParser.KEY_DATA_AMOUNT));
	}

	@Test
	public void tzTimesKeepTheirFractionOfASecond() {
		// 03:00 UTC becomes 11:00, eight hours later. A half second is padded to .500, and .123456
		// is cut to milliseconds as .123.
		assertEquals("2019-04-17 11:00:00.500", FormatParser.format("2019-04-17T03:00:00.5Z", "tz_time"));
		assertEquals("2019-04-17 11:00:00.123", FormatParser.format("2019-04-17T03:00:00.123456Z", "tz_time"));
	}
}
