package com.solretec.zhwg.ws.collect.pm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect.conf.services.StandInCase;
import com.solretec.zhwg.ws.collect.pm.bean.vo.PmObjectSelect;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * currentPM against the stand-in, whose data set holds the received and transmitted power of NE-A's
 * two ports.
 */
public class PmCollectorTest extends StandInCase {

	/**
	 * Every selected point in both tests belongs to this managed element.
	 */
	private static final String NE_A = "~MD=Huawei/U2000~ME=3145728";

	@BeforeClass
	public static void wsSocket() throws Exception {
		// socket is already set here, because JUnit runs the superclass's @BeforeClass before this
		// one.
		File conf = File.createTempFile("ws_conf", ".xml", new File("target"));
		Files.write(conf.toPath(), ("<conf><bases><base id=\"ws\"><socket>" + socket + "</socket></base></bases></conf>")
				.getBytes(StandardCharsets.UTF_8));
		Config.getInstn().loadConfig("target/" + conf.getName(), false);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void currentPmReturnsTheRowsOfTheSelectedPoints() {
		// The third string is left empty here.
		List<PmObjectSelect> points = Arrays.asList(
				new PmObjectSelect(NE_A + "~PTP=/rack=1/shelf=1/slot=1/domain=sdh/port=1", "", "", "~15min"),
				new PmObjectSelect(NE_A + "~PTP=/rack=1/shelf=1/slot=1/domain=sdh/port=2", "", "", "~15min"));

		// Asking for PMP_RPL alone must keep PMP_TPL out of the measurement list.
		Map<String, Object> result = PmCollector.currentPM(points, "~PMP_RPL");

		assertEquals(PmCollector.STATUS_Y, result.get(PmCollector.KEY_STATUS));
		List<Map<String, String>> rows = (List<Map<String, String>>) result.get(PmCollector.KEY_RESULT);
		assertEquals(2, rows.size());
		// Rows come back in the order of the selected points.
		assertEquals(points.get(1).getName(), rows.get(1).get("tpName"));
		assertTrue(rows.get(1).get("pmMeasurementList").contains("~pmParameterName=PMP_RPL~pmLocation=PML_NEAR_END_RX~value=-9.1"));
		assertFalse(rows.get(1).get("pmMeasurementList").contains("PMP_TPL"));
	}

	@Test
	public void anUnknownPointFails() {
		// A port name that matches nothing, with an empty parameter list.
		Map<String, Object> result = PmCollector.currentPM(
				Arrays.asList(new PmObjectSelect(NE_A + "~PTP=/no/such/port", "", "", "~15min")), "");

		assertEquals(PmCollector.STATUS_N, result.get(PmCollector.KEY_STATUS));
		// On failure the result list is empty rather than missing, so callers can iterate it.
		assertTrue(((List<?>) result.get(PmCollector.KEY_RESULT)).isEmpty());
	}
}
