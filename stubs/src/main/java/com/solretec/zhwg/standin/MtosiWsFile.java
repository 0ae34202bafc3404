/*
 * Part of the MTOSI web-service stand-in (MtosiWs), which hands it these methods of the network
 * management system (005_ws calls them):
 * - getAllConfigData: the system would upload its whole configuration by FTP as files into the folder
 *   the header's fileLocationURI names (ftp://user:pwd@host:port/<folder>/<file prefix>). No FTP
 *   server is needed here: the files are written straight into <ftp root>/<folder> (the collector's
 *   ftpFileRootPath; system property mtosi.ftpRoot, default /tmp/zhwg005/ftp_server), each written
 *   aside and moved in whole, before the reply (the collector watches the folder from before its
 *   call): the managed elements zipped (<prefix>_ManagedElement.zip), the physical termination points
 *   (<prefix>_PhysicalTerminationPoint.xml), the equipment in two parts, the last one marked
 *   (<prefix>_Equipment_1.xml, <prefix>_Equipment_2-Finish.xml); each file holds the list element of
 *   the matching getAll... answer of the data set.
 * - getAllCurrentPerformanceMonitoringData: one pmData per selected object and granularity, with the
 *   <pm parameter location granularity value unit/> entries the data set holds under that object,
 *   filtered by the request's pmParameterList and the selection's layerRateList, pmLocationList and
 *   granularityList (an empty list takes all).
 * - getHistoryPerformanceMonitoringData: checks the selected objects and answers SUCCESS (the history
 *   file is not written).
 * An unknown object, or a missing fileLocationURI, is answered with a Fault (IllegalArgumentException).
 */
package com.solretec.zhwg.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

class MtosiWsFile {

	static final Set<String> METHODS = new HashSet<String>(Arrays.asList("getAllConfigData",
			"getAllCurrentPerformanceMonitoringData", "getHistoryPerformanceMonitoringData"));

	private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String HDR_NS = "http://www.tmforum.org/mtop/fmw/xsd/hdr/v1";
	private static final String BODY_NS = "http://www.tmforum.org/mtop/mri/xsd/v1";

	private final MtosiWs ws;
	private final Element data;

	MtosiWsFile(MtosiWs ws, Element data) {
		this.ws = ws;
		this.data = data;
	}

	String respond(String method, Element header, Element req) throws Exception {
		Document doc = envelope(method);
		Element rsp = doc.getRootElement().element("Body").element(method + "Response");
		if ("getAllConfigData".equals(method)) {
			upload(text(header, "fileLocationURI"));
		} else {
			int rows = 0;
			Element list = rsp.addElement("pmDataList", BODY_NS);
			Set<String> params = items(req.element("pmParameterList"));
			for (Element sel : descendants(req, "pmObjectSelect")) {
				rows += pmData(list, sel, params);
			}
			if (method.startsWith("getHistory")) {
				rsp.remove(list);
			}
			System.out.println("MtosiWs: " + method + " -> " + rows + " rows");
		}
		return doc.asXML();
	}

	/** Writes the data set's files into the folder the URI names under the FTP root. */
	private void upload(String uri) throws Exception {
		if (!uri.matches("ftps?://[^/]+/.+")) {
			throw new IllegalArgumentException("invalid fileLocationURI [" + uri + "]");
		}
		String path = uri.replaceFirst("ftps?://[^/]+/", "");
		int slash = path.lastIndexOf('/');
		Path root = Paths.get(System.getProperty("mtosi.ftpRoot", "/tmp/zhwg005/ftp_server"));
		Path dir = root.resolve(slash < 0 ? "" : path.substring(0, slash));
		String prefix = path.substring(slash + 1);
		Files.createDirectories(dir);

		List<Element> me = list("getAllManagedElements", "meList");
		List<Element> ptp = list("getAllPhysicalTerminationPointsWithoutFtps", "ptpList");
		List<Element> eoh = list("getAllEquipment", "eohList");
		int half = (eoh.size() + 1) / 2;

		String meName = prefix + "_ManagedElement";
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(zip)) {
			out.putNextEntry(new ZipEntry(meName + ".xml"));
			out.write(listXml(me).getBytes(StandardCharsets.UTF_8));
			out.closeEntry();
		}
		write(root, dir.resolve(meName + ".zip"), zip.toByteArray());
		write(root, dir.resolve(prefix + "_Equipment_1.xml"), listXml(eoh.subList(0, half)).getBytes(StandardCharsets.UTF_8));
		write(root, dir.resolve(prefix + "_PhysicalTerminationPoint.xml"), listXml(ptp).getBytes(StandardCharsets.UTF_8));
		write(root, dir.resolve(prefix + "_Equipment_2-Finish.xml"),
				listXml(eoh.subList(half, eoh.size())).getBytes(StandardCharsets.UTF_8));
		System.out.println("MtosiWs: getAllConfigData -> 4 files (" + me.size() + " ME, " + eoh.size() + " EOH, "
				+ ptp.size() + " PTP) in " + dir);
	}

	/** The rows of the data set's answer to method, with no object named (the whole network). */
	private List<Element> list(String method, String listTag) throws Exception {
		String rsp = ws.respond("<Envelope><Body><" + method + "Request/></Body></Envelope>");
		Element list = DocumentHelper.parseText(rsp).getRootElement().element("Body").elements().get(0).element(listTag);
		return new ArrayList<Element>(list.elements());
	}

	private static String listXml(List<Element> rows) {
		Element list = rows.isEmpty() ? null : rows.get(0).getParent();
		Document doc = DocumentHelper.createDocument();
		Element copy = doc.addElement(list == null ? "list" : list.getName(), BODY_NS);
		for (Element row : rows) {
			copy.add(row.createCopy());
		}
		return doc.asXML();
	}

	/** Written aside, then moved in whole, so the watcher never sees half a file. */
	private static void write(Path root, Path file, byte[] bytes) throws IOException {
		Path tmp = Files.createTempFile(root, ".upload", ".part");
		Files.write(tmp, bytes);
		Files.move(tmp, file, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
	}

	/** Adds the pmData of one selection; returns their number. */
	private int pmData(Element list, Element sel, Set<String> params) {
		String name = rdns(sel.element("name"));
		Element obj = lookup(name);
		if (obj == null) {
			throw new IllegalArgumentException("EntityNotFound: pmObjectSelect [" + name + "]");
		}
		Set<String> rates = items(sel.element("layerRateList"));
		if (!rates.isEmpty() && !rates.contains(obj.attributeValue("rate"))) {
			return 0;
		}
		Set<String> locations = items(sel.element("pmLocationList"));
		Set<String> grans = items(sel.element("granularityList"));
		Map<String, List<Element>> byGran = new LinkedHashMap<String, List<Element>>();
		for (Element pm : obj.elements("pm")) {
			if ((params.isEmpty() || params.contains(pm.attributeValue("parameter")))
					&& (locations.isEmpty() || locations.contains(pm.attributeValue("location")))
					&& (grans.isEmpty() || grans.contains(pm.attributeValue("granularity")))) {
				byGran.computeIfAbsent(pm.attributeValue("granularity"), k -> new ArrayList<Element>()).add(pm);
			}
		}
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss'.0Z'");
		fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
		for (Map.Entry<String, List<Element>> g : byGran.entrySet()) {
			Element pmData = list.addElement("pmData", BODY_NS);
			Element tpName = pmData.addElement("tpName", BODY_NS);
			for (String part : name.substring(1).split("~")) {
				Element rdn = tpName.addElement("rdn", BODY_NS);
				rdn.addElement("type", BODY_NS).setText(part.substring(0, part.indexOf('=')));
				rdn.addElement("value", BODY_NS).setText(part.substring(part.indexOf('=') + 1));
			}
			pmData.addElement("layerRate", BODY_NS).setText(obj.attributeValue("rate", ""));
			pmData.addElement("granularity", BODY_NS).setText(g.getKey());
			pmData.addElement("retrievalTime", BODY_NS).setText(fmt.format(new Date()));
			Element ms = pmData.addElement("pmMeasurementList", BODY_NS);
			for (Element pm : g.getValue()) {
				Element m = ms.addElement("pmMeasurement", BODY_NS);
				m.addElement("pmParameterName", BODY_NS).setText(pm.attributeValue("parameter"));
				m.addElement("pmLocation", BODY_NS).setText(pm.attributeValue("location"));
				m.addElement("value", BODY_NS).setText(pm.attributeValue("value"));
				m.addElement("unit", BODY_NS).setText(pm.attributeValue("unit", ""));
				m.addElement("intervalStatus", BODY_NS).setText("PMIS_Valid");
			}
		}
		return byGran.size();
	}

	/** The object of the data set a full name (~MD=..~ME=..~PTP=..) names, or null. */
	private Element lookup(String name) {
		Element cur = null;
		for (String part : name.isEmpty() ? new String[0] : name.substring(1).split("~")) {
			int eq = part.indexOf('=');
			List<Element> cands = cur == null ? Arrays.asList(data) : cur.elements();
			cur = null;
			for (Element e : cands) {
				if (eq > 0 && part.substring(0, eq).equalsIgnoreCase(e.getName())
						&& part.substring(eq + 1).equals(e.attributeValue("name"))) {
					cur = e;
					break;
				}
			}
			if (cur == null) {
				return null;
			}
		}
		return cur;
	}

	/** "~type=value~..." of a <rdn><type/><value/></rdn> list. */
	private static String rdns(Element e) {
		StringBuilder name = new StringBuilder();
		if (e != null) {
			for (Element rdn : e.elements()) {
				List<Element> kv = rdn.elements();
				if (kv.size() >= 2) {
					name.append('~').append(kv.get(0).getTextTrim()).append('=').append(kv.get(1).getTextTrim());
				}
			}
		}
		return name.toString();
	}

	/** The non-empty texts of a list's items. */
	private static Set<String> items(Element e) {
		Set<String> items = new HashSet<String>();
		if (e != null) {
			for (Element item : e.elements()) {
				if (!item.getTextTrim().isEmpty() && !"?".equals(item.getTextTrim())) {
					items.add(item.getTextTrim());
				}
			}
		}
		return items;
	}

	private static List<Element> descendants(Element e, String tag) {
		List<Element> found = new ArrayList<Element>();
		for (Element child : e.elements()) {
			if (tag.equals(child.getName())) {
				found.add(child);
			} else {
				found.addAll(descendants(child, tag));
			}
		}
		return found;
	}

	private static String text(Element e, String child) {
		return e == null || e.element(child) == null ? "" : e.element(child).getTextTrim();
	}

	private static Document envelope(String method) {
		Document doc = DocumentHelper.createDocument();
		Element env = doc.addElement("soapenv:Envelope", SOAP_NS);
		Element header = env.addElement("soapenv:Header", SOAP_NS).addElement("hdr:header", HDR_NS);
		header.addElement("hdr:activityName", HDR_NS).setText(method);
		header.addElement("hdr:msgName", HDR_NS).setText(method + "Response");
		header.addElement("hdr:msgType", HDR_NS).setText("RESPONSE");
		header.addElement("hdr:communicationPattern", HDR_NS).setText("SimpleResponse");
		header.addElement("hdr:activityStatus", HDR_NS).setText("SUCCESS");
		env.addElement("soapenv:Body", SOAP_NS).addElement(method + "Response", BODY_NS);
		return doc;
	}
}
