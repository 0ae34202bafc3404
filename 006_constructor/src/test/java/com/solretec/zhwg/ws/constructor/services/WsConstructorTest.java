/*
 * Tests that WsConstructor turns a method name and parameters, given as a map or as a JSON string,
 * into the request XML of the getAlarms template. init runs once before all tests. Each test
 * parses the returned text with dom4j and walks to getAlarmsRequest through request(). The checks
 * cover these cases: values split on '~' into repeated child elements, a dotted key setting an
 * attribute, an absolute path reaching the header, unfilled elements being dropped, and named
 * empty tags being kept.
 */
package com.solretec.zhwg.ws.constructor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * WsConstructor fills the request template conf/ws_templates/request/getAlarms.xml of the test folder.
 */
public class WsConstructorTest {

    @BeforeClass
    public static void init() {
        // Config reads its templates under the working folder when first made
        System.setProperty("user.dir", new File("src/test/resources").getAbsolutePath());
        // Runs only after user.dir is set, so the templates are found under src/test/resources.
        WsConstructor.init();
    }

    private static Element request(String xml) throws Exception {
        // dom4j's element(String) returns null when no child has that name, so a reply without
        // Body or getAlarmsRequest fails here with a NullPointerException rather than in an
        // assertion.
        return DocumentHelper.parseText(xml).getRootElement().element("Body").element("getAlarmsRequest");
    }

    @Test
    public void valuesStandWhereTheTemplatePlacesThem() throws Exception {
        Map<String, String> kvs = new HashMap<String, String>();
        // Expected to become two nvs children under meName: EMS/HW-1 and ManagedElement/3001, each
        // split on '='.
        kvs.put("meName", "~EMS=HW-1~ManagedElement=3001");
        // A list value with no '=' becomes one severity element per item: CRITICAL, then MAJOR.
        kvs.put("severityList", "~CRITICAL~MAJOR");
        kvs.put("beginTime", "20150601000000");
        kvs.put("limit", "100");
        // The part after the dot names an attribute of limit, so limit ends up with unit="rows".
        kvs.put("limit.unit", "rows");
        // A key starting with '/' is a full path from the root, here into the SOAP header.
        kvs.put("/Envelope/Header/header/activityName", "getAlarms");

        String xml = WsConstructor.constructRequest("getAlarms", kvs);

        Element root = DocumentHelper.parseText(xml).getRootElement();
        assertEquals("getAlarms", root.element("Header").element("header").elementText("activityName"));
        Element req = request(xml);
        List<Element> nvs = req.element("meName").elements("nvs");
        assertEquals(2, nvs.size());
        assertEquals("EMS", nvs.get(0).elementText("name"));
        assertEquals("HW-1", nvs.get(0).elementText("value"));
        assertEquals("ManagedElement", nvs.get(1).elementText("name"));
        assertEquals("3001", nvs.get(1).elementText("value"));
        List<Element> sev = req.element("severityList").elements("severity");
        assertEquals(2, sev.size());
        assertEquals("CRITICAL", sev.get(0).getText());
        assertEquals("MAJOR", sev.get(1).getText());
        assertEquals("20150601000000", req.elementText("beginTime"));
        assertEquals("100", req.elementText("limit"));
        assertEquals("rows", req.element("limit").attributeValue("unit"));
        // unfilled element, type attributes and comments are gone
        assertNull(req.element("endTime"));
        assertNull(req.element("meName").attribute("type"));
        assertFalse(xml.contains("<!--"));
    }

    @Test
    public void jsonParamsAndKeptEmptyTags() throws Exception {
        // The third argument names tags to keep even when no value fills them. So endTime stays as
        // an empty element, while unfilled limit and meName are removed.
        String xml = WsConstructor.constructRequest("getAlarms", "{\"beginTime\":\"20150601000000\"}", new String[] { "endTime" });

        Element req = request(xml);
        assertEquals("20150601000000", req.elementText("beginTime"));
        assertNotNull(req.element("endTime"));
        assertEquals("", req.elementText("endTime"));
        assertNull(req.element("limit"));
        assertNull(req.element("meName"));
    }

    @Test
    public void numericJsonValuesAreFilledToo() throws Exception {
        // Passing null means no tags are kept. The JSON number 100 is filled as the text "100".
        Element req = request(WsConstructor.constructRequest("getAlarms", "{\"limit\":100,\"beginTime\":\"20150601000000\"}", null));
        assertEquals("100", req.elementText("limit"));
        assertEquals("20150601000000", req.elementText("beginTime"));
    }
}
