/*
 * Stand-in for the network management system's MTOSI web service that the ws configuration
 * collector (005_ws) calls. The real service can't be had: this small HTTP server takes the SOAP
 * request on any path, reads the method (the Body's <method>Request) and the object it refers to
 * (the name given as <rdn><type/><value/></rdn> list), and answers a <method>Response envelope
 * with the rows found under that object in the data set it is started with (a few managed
 * elements with equipment, ports, connections and alarms, one subnetwork with a link and a
 * connection and its route). A MultipleBatchResponse request with a requestedBatchSize is answered
 * in batches: the header carries batchSequenceNumber, batchSequenceEndOfReply and, while rows
 * remain, an iteratorReferenceURI that the next request (same method or <method>Iterator) names.
 * An unknown method, iterator or object, and a request for what lies under a managed element the
 * EMS can't reach (communicationState CS_UNAVAILABLE), is answered with a SOAP Fault (HTTP 500).
 *   java ... com.solretec.zhwg.standin.MtosiWs [port [dataFile]]   (default 3450, built-in data set)
 * getAllConfigData (files written under -Dmtosi.ftpRoot) and the performance methods: see MtosiWsFile.
 */
package com.solretec.zhwg.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class MtosiWs {

	private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String HDR_NS = "http://www.tmforum.org/mtop/fmw/xsd/hdr/v1";
	private static final String BODY_NS = "http://www.tmforum.org/mtop/mri/xsd/v1";

	/** object tag of the data set -> its rdn type in names */
	private static final Map<String, String> RDN = new HashMap<String, String>();
	/** method -> {request ref tag, row tags ("." = the object itself), list tag ("" = none), row tag} */
	private static final Map<String, String[]> METHODS = new HashMap<String, String[]>();

	static {
		String[] rdns = { "md", "MD", "me", "ME", "eh", "EH", "eq", "EQ", "ptp", "PTP", "ctp", "CTP", "ftp", "FTP",
				"cc", "CC", "epg", "EPG", "pg", "PGP", "mlsn", "MLSN", "tl", "TL", "snc", "SNC" };
		for (int i = 0; i < rdns.length; i += 2) {
			RDN.put(rdns[i], rdns[i + 1]);
		}
		addMethod("getAllManagementDomains", "", ".", "mdList", "md");
		addMethod("getAllManagedElements", "mdOrMlsnRef", "me", "meList", "me");
		addMethod("getManagedElement", "meRef", ".", "", "me");
		addMethod("getAllEquipment", "meOrEhRef", "eh,eq", "eohList", "eoh");
		addMethod("getEquipment", "equipmentOrEhRef", ".", "", "eoh");
		addMethod("getAllPhysicalTerminationPointsWithoutFtps", "meRef", "ptp", "ptpList", "ptp");
		addMethod("getContainedPotentialConnectionTerminationPoints", "tpRef", "ctp", "ctpList", "ctp");
		addMethod("getTerminationPoint", "tpRef", ".", "", "tp");
		addMethod("getAvailableTimeSlot", "tpName", "timeslot", "timeslotList", "timeslot");
		addMethod("getAllFloatingTerminationPoints", "meRef", "ftp", "ftpList", "ftp");
		addMethod("getAllCrossConnections", "meRef", "cc", "ccList", "cc");
		addMethod("getAllEquipmentProtectionGroups", "meRef", "epg", "epgList", "epg");
		addMethod("getAllProtectionGroups", "meRef", "pg", "pgList", "pg");
		addMethod("getActiveAlarms", "scope", "alarm", "alarmList", "alarm");
		addMethod("getAllTopLevelMultiLayerSubnetworks", "mdRef", "mlsn", "mlsnList", "mlsn");
		addMethod("getMultiLayerSubnetwork", "mlsnRef", ".", "", "mlsn");
		addMethod("getAllTopologicalLinks", "mlsnRef", "tl", "tlList", "tl");
		addMethod("getAllSubnetworkConnections", "mlsnRef", "snc", "sncList", "snc");
		addMethod("getSubnetworkConnection", "sncRef", ".", "", "snc");
		addMethod("getRoute", "sncRef", "cc", "route", "cc");
		addMethod("getAllTopoNodeList", "snName", "", "topoNodeList", "topoNode");
	}

	private static void addMethod(String method, String... spec) {
		METHODS.put(method, spec);
	}

	/** an answer in batches, waiting for its next request */
	private static class Batches {
		String listTag;
		String rowTag;
		List<Element> rows;
		int size;
		int seq;
	}

	private final HttpServer server;
	private final Element data;
	/** full name (~MD=..~ME=..) -> object */
	private final Map<String, Element> objects = new HashMap<String, Element>();
	private final Map<String, Batches> iterators = new ConcurrentHashMap<String, Batches>();
	private final AtomicInteger itSeq = new AtomicInteger();
	/** getAllConfigData and the performance methods (MtosiWsFile) */
	private final MtosiWsFile files;

	public MtosiWs(int port, InputStream dataSet) throws Exception {
		SAXReader reader = new SAXReader();
		this.data = reader.read(dataSet).getRootElement();
		index(data);
		this.files = new MtosiWsFile(this, data);
		this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		this.server.createContext("/", this::answer);
		this.server.start();
	}

	/** The built-in data set. */
	public static InputStream defaultDataSet() {
		return MtosiWs.class.getResourceAsStream("mtosi_data.xml");
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 3450;
		InputStream in = args.length > 1 ? new java.io.FileInputStream(new File(args[1])) : defaultDataSet();
		MtosiWs ws = new MtosiWs(port, in);
		System.out.println("MtosiWs stand-in listening on 127.0.0.1:" + ws.getPort() + ", " + ws.objects.size()
				+ " named objects.");
	}

	private void index(Element e) {
		if (e.attribute("name") != null && RDN.containsKey(e.getName())) {
			objects.put(fullName(e), e);
		}
		for (Element child : e.elements()) {
			index(child);
		}
	}

	private static String fullName(Element e) {
		String name = "";
		for (Element p = e; p != null; p = p.getParent()) {
			String rdn = RDN.get(p.getName());
			if (rdn != null && p.attribute("name") != null) {
				name = "~" + rdn + "=" + p.attributeValue("name") + name;
			}
		}
		return name;
	}

	private void answer(HttpExchange ex) throws IOException {
		String request = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String response;
		int code = 200;
		try {
			response = respond(request);
		} catch (IllegalArgumentException e) {
			code = 500;
			response = fault(e.getMessage());
		} catch (Exception e) {
			code = 500;
			response = fault("request not understood: " + e);
		}
		if (code != 200) {
			System.out.println("MtosiWs: fault " + response.replaceAll("(?s).*<faultstring>(.*)</faultstring>.*", "$1"));
		}
		byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		ex.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	String respond(String request) throws Exception {
		Element root = DocumentHelper.parseText(request).getRootElement();
		Element header = root.element("Header") == null ? null : root.element("Header").element("header");
		Element req = root.element("Body").elements().get(0);
		String method = req.getName().replaceFirst("Request$", "");
		String itUri = text(header, "iteratorReferenceURI");
		if (MtosiWsFile.METHODS.contains(method)) { // 文件上传与性能
			return files.respond(method, header, req);
		}

		if (!"".equals(itUri)) { // 继续迭代
			Batches bs = iterators.remove(itUri);
			if (bs == null) {
				throw new IllegalArgumentException("unknown iteratorReferenceURI [" + itUri + "]");
			}
			System.out.println("MtosiWs: " + method + " " + itUri + " -> " + Math.min(bs.size, bs.rows.size()) + " rows");
			return batch(method, bs);
		}
		String[] spec = METHODS.get(method);
		if (spec == null) {
			throw new IllegalArgumentException("unknown method [" + method + "]");
		}
		Element obj = ref(req, spec[0]);
		if (!"me".equals(spec[3]) && unreachable(obj)) {
			throw new IllegalArgumentException("ME not reachable: " + fullName(obj));
		}
		List<Element> rows = rows(spec, obj);
		System.out.println("MtosiWs: " + method + " -> " + rows.size() + " rows");
		int size = toInt(text(header, "requestedBatchSize"));
		if ("MultipleBatchResponse".equals(text(header, "communicationPattern")) && size > 0) {
			Batches bs = new Batches();
			bs.listTag = spec[2];
			bs.rowTag = spec[3];
			bs.rows = new LinkedList<Element>(rows);
			bs.size = size;
			return batch(method, bs);
		}
		Document doc = envelope(method, "SimpleResponse");
		fill(body(doc, method), spec[2], spec[3], rows);
		return doc.asXML();
	}

	private String batch(String method, Batches bs) {
		Document doc = envelope(method, "MultipleBatchResponse");
		List<Element> part = new ArrayList<Element>();
		while (!bs.rows.isEmpty() && part.size() < bs.size) {
			part.add(bs.rows.remove(0));
		}
		bs.seq++;
		Element header = doc.getRootElement().element("Header").element("header");
		header.addElement("hdr:batchSequenceNumber", HDR_NS).setText(String.valueOf(bs.seq));
		header.addElement("hdr:batchSequenceEndOfReply", HDR_NS).setText(String.valueOf(bs.rows.isEmpty()));
		if (!bs.rows.isEmpty()) {
			String uri = "iterator-" + itSeq.incrementAndGet();
			iterators.put(uri, bs);
			header.addElement("hdr:iteratorReferenceURI", HDR_NS).setText(uri);
		}
		fill(body(doc, method), bs.listTag, bs.rowTag, part);
		return doc.asXML();
	}

	/** The object the request refers to by its ref element; the data set root when there is none. */
	private Element ref(Element req, String refTag) {
		Element refElm = refTag.isEmpty() ? null : find(req, refTag);
		if (refElm == null || refElm.elements().isEmpty()) {
			return "snName".equals(refTag) ? null : data;
		}
		StringBuilder name = new StringBuilder();
		for (Element rdn : refElm.elements()) {
			List<Element> kv = rdn.elements();
			if (kv.size() >= 2) {
				name.append('~').append(kv.get(0).getTextTrim()).append('=').append(kv.get(1).getTextTrim());
			}
		}
		Element obj = objects.get(name.toString());
		if (obj == null) {
			throw new IllegalArgumentException("EntityNotFound: " + refTag + " [" + name + "]");
		}
		return obj;
	}

	/** Whether obj is (under) a managed element the EMS can't reach (communicationState CS_UNAVAILABLE). */
	private static boolean unreachable(Element obj) {
		for (Element p = obj; p != null; p = p.getParent()) {
			if ("me".equals(p.getName())) {
				return "CS_UNAVAILABLE".equals(p.attributeValue("communicationState"));
			}
		}
		return false;
	}

	private static Element find(Element e, String tag) {
		if (tag.equals(e.getName())) {
			return e;
		}
		for (Element child : e.elements()) {
			Element found = find(child, tag);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private List<Element> rows(String[] spec, Element obj) {
		List<Element> rows = new ArrayList<Element>();
		if ("topoNode".equals(spec[3])) { // 拓扑节点: 子网, 或所给子网下的网元
			if (obj == null) {
				for (Element sn : data.elements("mlsn")) {
					rows.add(topoNode(fullName(sn), "TOPO_NODE_SBN", sn.attributeValue("userLabel")));
				}
			} else if (obj.attributeValue("members") != null) {
				for (String me : obj.attributeValue("members").split(",")) {
					Element meElm = objects.get(fullName(data) + "~ME=" + me.trim());
					if (meElm != null) {
						rows.add(topoNode(fullName(meElm), "TOPO_NODE_ME", meElm.attributeValue("userLabel")));
					}
				}
			}
		} else if (".".equals(spec[1])) {
			rows.add(obj);
		} else {
			collect(obj, spec[1].split(","), rows);
		}
		return rows;
	}

	private static Element topoNode(String name, String type, String userLabel) {
		Element e = DocumentHelper.createElement("topoNode");
		e.addAttribute("name", name);
		e.addAttribute("type", type);
		e.addAttribute("userLabel", userLabel);
		return e;
	}

	private static void collect(Element e, String[] tags, List<Element> rows) {
		for (Element child : e.elements()) {
			for (String tag : tags) {
				if (tag.equals(child.getName())) {
					rows.add(child);
				}
			}
			collect(child, tags, rows);
		}
	}

	private static Document envelope(String method, String pattern) {
		Document doc = DocumentHelper.createDocument();
		Element env = doc.addElement("soapenv:Envelope", SOAP_NS);
		Element header = env.addElement("soapenv:Header", SOAP_NS).addElement("hdr:header", HDR_NS);
		header.addElement("hdr:activityName", HDR_NS).setText(method);
		header.addElement("hdr:msgName", HDR_NS).setText(method + "Response");
		header.addElement("hdr:msgType", HDR_NS).setText("RESPONSE");
		header.addElement("hdr:communicationPattern", HDR_NS).setText(pattern);
		env.addElement("soapenv:Body", SOAP_NS);
		return doc;
	}

	private static Element body(Document doc, String method) {
		return doc.getRootElement().element("Body").addElement(method + "Response", BODY_NS);
	}

	private static void fill(Element response, String listTag, String rowTag, List<Element> rows) {
		Element list = listTag.isEmpty() ? response : response.addElement(listTag, BODY_NS);
		for (Element obj : rows) {
			Element row = list.addElement(rowTag, BODY_NS);
			if ("eoh".equals(rowTag)) { // 框槽与设备: <eoh><eh/></eoh> 或 <eoh><eq/></eoh>
				row = row.addElement(obj.getName(), BODY_NS);
			}
			fields(row, obj);
		}
	}

	/** The attributes of obj as fields of row, its child elements without attributes as nested lists. */
	private static void fields(Element row, Element obj) {
		for (Attribute att : obj.attributes()) {
			if ("members".equals(att.getName())) {
				continue;
			}
			String val = att.getValue();
			if ("name".equals(att.getName()) && !val.startsWith("~")) {
				val = fullName(obj);
			}
			value(row.addElement(att.getName(), BODY_NS), val);
		}
		for (Element child : obj.elements()) {
			if (child.attributes().isEmpty()) {
				Element list = row.addElement(child.getName(), BODY_NS);
				for (Element item : child.elements()) {
					fields(list.addElement(item.getName(), BODY_NS), item);
				}
			}
		}
	}

	/** "~k=v~k2=v2": a name/value list; "~a~b": an item list; else the text itself. */
	private static void value(Element e, String val) {
		if (!val.startsWith("~")) {
			e.setText(val);
			return;
		}
		for (String part : val.substring(1).split("~")) {
			int eq = part.indexOf('=');
			if (eq < 0) {
				e.addElement("item", BODY_NS).setText(part);
			} else {
				Element rdn = e.addElement("rdn", BODY_NS);
				rdn.addElement("type", BODY_NS).setText(part.substring(0, eq));
				rdn.addElement("value", BODY_NS).setText(part.substring(eq + 1));
			}
		}
	}

	private static String text(Element e, String child) {
		return e == null || e.element(child) == null ? "" : e.element(child).getTextTrim();
	}

	private static int toInt(String s) {
		return s.matches("\\d+") ? Integer.parseInt(s) : 0;
	}

	private static String fault(String reason) {
		Document doc = DocumentHelper.createDocument();
		Element fault = doc.addElement("soapenv:Envelope", SOAP_NS).addElement("soapenv:Body", SOAP_NS)
				.addElement("soapenv:Fault", SOAP_NS);
		fault.addElement("faultcode").setText("soapenv:Server");
		fault.addElement("faultstring").setText(reason);
		return doc.asXML();
	}
}
