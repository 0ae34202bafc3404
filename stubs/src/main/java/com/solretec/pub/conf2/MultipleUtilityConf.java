// Replacement of the maker's library class com.solretec.pub.conf2.MultipleUtilityConf,
// written from its callers (the Config classes of 001/002/003/004/005/007).
package com.solretec.pub.conf2;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.pub.connector.bean.SocketBean;

/**
 * A named, process-wide configuration box: every instance made with the same name sees the same
 * files. Files are plain XML; a lookup searches the files newest first and takes the first hit.
 * Paths are relative to the root element, segments like {@code base[@id=ws]} (value unquoted).
 */
public class MultipleUtilityConf {
	private static final Map<String, List<Object[]>> BOXES = new ConcurrentHashMap<String, List<Object[]>>();

	/** {path, Document} pairs, oldest first */
	private final List<Object[]> docs;

	public MultipleUtilityConf(String boxName) {
		docs = BOXES.computeIfAbsent(boxName, k -> new CopyOnWriteArrayList<Object[]>());
	}

	public void addXMLFile(String path) throws DocumentException {
		addXMLFile(new File(path));
	}

	/** A file added again replaces its earlier copy in place; a bad file leaves the box unchanged. */
	public void addXMLFile(File file) throws DocumentException {
		if (!file.isFile()) {
			throw new DocumentException("配置文件不存在: " + file.getPath());
		}
		Document doc = new SAXReader().read(file);
		String key = file.getAbsoluteFile().toPath().normalize().toString();
		synchronized (docs) {
			for (int i = 0; i < docs.size(); i++) {
				if (key.equals(docs.get(i)[0])) {
					docs.set(i, new Object[] { key, doc });
					return;
				}
			}
			docs.add(new Object[] { key, doc });
		}
	}

	public Element getElement(String path) {
		for (int i = docs.size() - 1; i >= 0; i--) {
			Element e = walk(((Document) docs.get(i)[1]).getRootElement(), path);
			if (e != null) {
				return e;
			}
		}
		return null;
	}

	/** Trimmed text of bases/base[@id=baseId]/key, or null. */
	public String getBaseValue(String baseId, String key) {
		Element e = getElement("bases/base[@id=" + baseId + "]/" + key);
		return e == null ? null : e.getTextTrim();
	}

	public DataSourceBean getDataSource(String id) {
		Element e = getElement("datasources/datasource[@id=" + id + "]");
		if (e == null) {
			return null;
		}
		DataSourceBean ds = new DataSourceBean();
		ds.setId(id);
		ds.setDriver(text(e, "driver"));
		ds.setUrl(text(e, "url"));
		ds.setIp(text(e, "ip"));
		ds.setPort(text(e, "port"));
		ds.setDbname(text(e, "dbname"));
		ds.setUsername(text(e, "username"));
		ds.setPassword(text(e, "password"));
		ds.setCharset(text(e, "charset"));
		return ds;
	}

	public SocketBean getSokcetBean(String id) {
		Element e = getElement("sockets/socket[@id=" + id + "]");
		if (e == null) {
			return null;
		}
		SocketBean sb = new SocketBean();
		sb.setId(id);
		sb.setEnable(e.attributeValue("enable"));
		sb.setIp(text(e, "ip"));
		sb.setPort(text(e, "port"));
		sb.setCharset(text(e, "charset"));
		sb.setDelimiter(text(e, "delimiter"));
		sb.setBufferSize(text(e, "bufferSize"));
		sb.setOvertime(text(e, "overtime"));
		return sb;
	}

	/** The data source of that id from any box (for DB/DBUtils.getConnection(id)), or null. */
	public static DataSourceBean findDataSource(String id) {
		for (String box : BOXES.keySet()) {
			DataSourceBean ds = new MultipleUtilityConf(box).getDataSource(id);
			if (ds != null) {
				return ds;
			}
		}
		return null;
	}

	/** Names of the boxes made so far. */
	public static Set<String> getBoxNames() {
		return BOXES.keySet();
	}

	private static String text(Element e, String name) {
		Element c = e.element(name);
		return c == null ? null : c.getTextTrim();
	}

	private static Element walk(Element e, String path) {
		for (String seg : path.split("/")) {
			if (seg.isEmpty()) {
				continue;
			}
			String name = seg, att = null, val = null;
			int b = seg.indexOf("[@");
			if (b > 0 && seg.endsWith("]")) {
				name = seg.substring(0, b);
				String[] kv = seg.substring(b + 2, seg.length() - 1).split("=", 2);
				att = kv[0].trim();
				val = kv.length > 1 ? kv[1].trim().replaceAll("^['\"]|['\"]$", "") : "";
			}
			Element next = null;
			for (Element c : e.elements(name)) {
				if (att == null || val.equals(c.attributeValue(att))) {
					next = c;
					break;
				}
			}
			if (next == null) {
				return null;
			}
			e = next;
		}
		return e;
	}
}
