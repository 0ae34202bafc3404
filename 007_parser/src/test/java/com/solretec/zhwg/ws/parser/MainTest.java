/*
 * Tests Main's refresh of the rules and templates under the working copy set up by ParserWork. A
 * one-argument run rewrites the JSON rules from the interface and parameter tables, moving the old
 * files into a backup subfolder. A two-argument run then rewrites the request templates. The
 * second half of the test depends on the state the first half leaves behind, so the steps must
 * stay in this order.
 */
package com.solretec.zhwg.ws.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import com.solretec.pub.db.DBUtils;

/**
 * Rule and template refresh (Main with one and two arguments) from t_standard_interface and
 * t_standard_parameter of zhwg007.
 */
public class MainTest {

	private static File json;
	private static File request;

	@BeforeClass
	public static void init() throws Exception {
		File work = ParserWork.init();
		json = new File(work, "conf/ws_templates/json");
		request = new File(work, "conf/ws_templates/request");
	}

	private static String[] files(File dir) {
		// Lists files only and sorts them, so the comparison doesn't depend on the order the file
		// system lists them in or on backup folders.
		String[] names = dir.list((d, n) -> new File(d, n).isFile());
		Arrays.sort(names);
		return names;
	}

	private static File[] backups(File dir) {
		return dir.listFiles(File::isDirectory);
	}

	@Test
	public void refreshesJsonRulesThenRequestTemplates() throws Exception {
		// A stale rule file: after the refresh it must be gone from the folder and found inside
		// the single backup folder.
		FileUtils.write(new File(json, "oldRuleRequest.json"), "{}", StandardCharsets.UTF_8);
		String[] requestsBefore = files(request);

		Main.main(new String[] { "x" });

		assertArrayEquals(new String[] { "getAllManagedElementsRequest.json", "getAllManagedElementsResponse.json",
				"getAllSubnetworkConnectionsRequest.json", "getAllSubnetworkConnectionsResponse.json" }, files(json));
		// The one-argument run makes one backup under json and none under request, so request
		// templates are not touched.
		assertEquals(1, backups(json).length);
		assertTrue(new File(backups(json)[0], "oldRuleRequest.json").isFile());
		assertEquals(0, backups(request).length);
		try (Connection conn = DBUtils.getConnection("WXP");
				ResultSet rs = conn.createStatement().executeQuery("SELECT a.sXmlInfo FROM t_standard_parameter a, "
						+ "t_standard_interface b WHERE a.iInterfaceId = b.iInterfaceId AND b.sInterfaceName = "
						+ "'getAllSubnetworkConnections' AND a.iIoType = 2")) {
			// iIoType 2 picks the response row; the written Response.json must equal its sXmlInfo
			// text exactly.
			assertTrue(rs.next());
			assertEquals(rs.getString(1), FileUtils.readFileToString(
					new File(json, "getAllSubnetworkConnectionsResponse.json"), StandardCharsets.UTF_8));
		}

		// With one template deleted, the two-argument run must recreate it. The file list then
		// matches the earlier snapshot, with one backup folder and non-empty content.
		new File(request, "getAllManagedElements.xml").delete();
		Main.main(new String[] { "x", "y" });

		assertArrayEquals(requestsBefore, files(request));
		assertEquals(1, backups(request).length);
		assertFalse(FileUtils.readFileToString(new File(request, "getAllManagedElements.xml"), StandardCharsets.UTF_8).isEmpty());
	}
}
