/*
 * Tests WsChecker's checks of request and response messages against the JSON rules, and
 * TcChecker's checks of a message against a named test-case template. Each test starts from the
 * stored getAllManagedElements request, checks that it passes, then edits the text and expects
 * specific resume lines. A resume line names a node by a path that shortens each ancestor to its
 * first letter, as /E/H/h for Envelope/Header/header. The checks use contains() on exact strings,
 * so a change in a message's wording, spacing or trailing space breaks them.
 */
package com.solretec.zhwg.ws.parser.services;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.solretec.zhwg.ws.parser.ParserWork;

/**
 * Message checks against the JSON rules (WsChecker) and test-case checks (TcChecker) of conf/ws_templates.
 */
public class CheckerTest {

	private static final String TC = "MTOSI getAllManagedElements#TC01_call.xml";
	private static String request;

	@BeforeClass
	public static void init() throws Exception {
		ParserWork.init();
		request = ParserWork.message("getAllManagedElementsRequest.xml");
	}

	@SuppressWarnings("unchecked")
	private static List<String> resumes(Map<String, Object> result) {
		// The result map carries its summary lines under "RESUME" as a list of strings; a missing
		// key gives null.
		return (List<String>) result.get("RESUME");
	}

	@Test
	@SuppressWarnings("unchecked")
	public void requestAgainstJsonRules() {
		assertEquals(WsChecker.XML_PASS, WsChecker.checkRequest("getAllManagedElements", request).get(WsChecker.KEY_STATUS));

		// Two faults in one message: msgType gets a value outside its enumeration, and
		// requestedBatchSize gets text where an integer is required. Both must be reported.
		String wrong = request.replace(">REQUEST<", ">RESPONSE<").replace(">200<", ">two hundred<");
		Map<String, Object> result = WsChecker.checkRequest("getAllManagedElements", wrong);

		assertEquals(WsChecker.XML_NOT_PASS, result.get(WsChecker.KEY_STATUS));
		assertEquals(true, resumes(result).contains("[/E/H/h/msgType] 枚举值不在范围. "));
		assertEquals(true, resumes(result).contains("[/E/H/h/requestedBatchSize] 值类型不是 [整数]. "));
		// Besides the resume lines, the detail map records pass or fail for each node path. Nodes
		// left alone, such as activityName, still pass.
		Map<String, String> details = (Map<String, String>) result.get(WsChecker.KEY_DETAIL);
		assertEquals(WsChecker.ATT_NOT_PASS, details.get("/E/H/h/msgType"));
		assertEquals(WsChecker.ATT_PASS, details.get("/E/H/h/activityName"));
	}

	@Test
	public void missingRequiredNodeIsNamed() {
		// Removes the whole element, tags included, so the rule for a required node fails, not the
		// rule for its value.
		String missing = request.replaceAll("<v1:activityName>[^<]*</v1:activityName>", "");

		Map<String, Object> result = WsChecker.checkRequest("getAllManagedElements", missing);

		assertEquals(WsChecker.XML_NOT_PASS, result.get(WsChecker.KEY_STATUS));
		assertEquals(true, resumes(result).contains("[/E/H/h/activityName] 节点不存在. "));
	}

	@Test
	public void responseAgainstJsonRules() throws Exception {
		String response = ParserWork.message("getAllManagedElementsResponse.xml");
		assertEquals(WsChecker.XML_PASS, WsChecker.checkResponse("getAllManagedElements", response).get(WsChecker.KEY_STATUS));

		Map<String, Object> result = WsChecker.checkResponse("getAllManagedElements", response.replace(">location<", ">site<"));
		assertEquals(WsChecker.XML_NOT_PASS, result.get(WsChecker.KEY_STATUS));
		// A vendor-extension name that is not present is reported under a dotted path instead of a
		// slash path.
		assertEquals(true, resumes(result).contains("[vendorExtensions.location] name值不存在. "));
	}

	@Test
	public void testCaseAgainstItsTemplate() {
		assertEquals(TcChecker.TC_PASS, TcChecker.check(request, TC).get(TcChecker.KEY_STATUS));

		// Three edits: a fixed value is changed, another value is emptied, and an unexpected
		// element is inserted before senderURI. Each gives its own resume line.
		String wrong = request.replace(">REQUEST<", ">RESPONSE<").replace(">CMCC<", "><").replace("<v1:senderURI>", "<v1:extra>x</v1:extra><v1:senderURI>");
		Map<String, Object> result = TcChecker.check(wrong, TC);

		assertEquals(TcChecker.TC_NOT_PASS, result.get(TcChecker.KEY_STATUS));
		List<String> resumes = resumes(result);
		assertEquals(true, resumes.contains("[/E/H/h/msgType] 节点值 [RESPONSE] 与固定值 [REQUEST] 不一致."));
		assertEquals(true, resumes.contains("[/E/B/g/m/r/value] 值不存在."));
		assertEquals(true, resumes.contains("[/E/H/h/extra] 节点多余."));
		// The unchanged request, which passes TC01, does not pass when checked against the TC99
		// template.
		assertEquals(TcChecker.TC_NOT_PASS, TcChecker.check(request, "MTOSI getAllManagedElements#TC99_call.xml").get(TcChecker.KEY_STATUS));
	}
}
