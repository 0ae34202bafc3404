/*
 * Builds outgoing request XML from templates and reads element text from response XML with dom4j.
 * getRequestXml makes a minimal c/in document whose text is a placeholder, then swaps the
 * placeholder for the caller's string. addParamsToSoup fills a per-method template from Config by
 * replacing placeholders in list order. getText parses the XML with external entities and DTD
 * loading turned off, then walks child elements along a slash-separated path.
 */
package com.solretec.zhwg.atm.circuit.client.utils;

import com.solretec.zhwg.atm.circuit.client.Config;
import com.solretec.zhwg.atm.circuit.client.mointor.LogsMgr;

import java.io.StringReader;
import java.util.List;
import java.util.regex.Matcher;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.xml.sax.SAXException;

/**
 * XML各报文对象的工具类
 */
public class XmlUtils {

	private static final Logger othLog = LogsMgr.OTH_LOG;
	private static final String IN_PLACEHOLDER = "#IN#";
	private static final String PARAM_PLACEHOLDER = "#PARAM#";

	public static String addCDATA(String xml) {
		StringBuilder sb = new StringBuilder();
		sb.append("<![CDATA[").append((xml == null) ? "" : xml).append("]]>");
		return sb.toString();
	}

	public static Document getEmptyDoc(String charset) {
		Document doc = DocumentHelper.createDocument();
		doc.setXMLEncoding(charset);
		return doc;
	}

	/**
	 * Return 空的入参格式
	 * 格式如下：&nbsp;
	 * <pre>
	 * {@code
	 * <?xml version="1.0" encoding="UTF-8"?>
	 * <c><in>#IN#</in></c>}
	 * </pre>
	 * 
	 * @return 空的入参格式
	 * @param charset
	 *            字符集编码
	 */
	public static String getEmptyRequestXml(String charset) {
		Document doc = getEmptyDoc(charset);
		Element cElm = doc.addElement("c");
		Element inElm = cElm.addElement("in");
		inElm.setText(IN_PLACEHOLDER);
		return doc.asXML();
	}

	/**
	 * Returns 一次完整的请求XML报文内容
	 *
	 * @param requestParam
	 * @param charset
	 * @return
	 */
	public static String getRequestXml(String charset, String requestParam) {
		String requestXml = XmlUtils.getEmptyRequestXml(charset);
		// replace is literal, so requestParam goes in as raw markup, not escaped; a null
		// requestParam throws NullPointerException.
		requestXml = requestXml.replace(IN_PLACEHOLDER, requestParam);
		return requestXml;
	}

	public static String addParamsToSoup(String method, List<String> params) {
		String soupXml = Config.getInstn().getSoup(method);

		// With no template for the method, null is returned and params is never read.
		if (soupXml != null) {
			for (String param : params) {
				// replaceFirst fills the leftmost remaining placeholder, so the first param fills
				// the first slot. quoteReplacement keeps any $ or \ in a param literal.
				// Placeholders without a param stay in the output.
				soupXml = soupXml.replaceFirst(PARAM_PLACEHOLDER, Matcher.quoteReplacement(param));
			}
		}

		return soupXml;
	}

	/**
	 * 获取xml中的text 值
	 * 
	 * @param xml
	 * @param xmlPath
	 *            xml 路径 例如 r/r/audits/verify
	 * @return text 内容
	 */
	public static String getText(String xml, String xmlPath) {
		// Stays "" when xml or xmlPath is null, or when parsing or lookup fails.
		String text = "";
		if (xml != null && xmlPath != null) {
			String[] paths = xmlPath.split("/");
			Document doc;
			try {
				doc = parseXml(xml);
				Element root = doc.getRootElement();
				Element responseElm = root;

				// The first segment is matched among the root's children, not against the root
				// itself. A missing segment makes element() return null, so getText throws; the
				// catch below logs it and "" is returned.
				for (String path : paths) {
					responseElm = responseElm.element(path);
				}

				text = responseElm.getText();
			} catch (Exception e) {
				othLog.error("路径 xmlPath=[{}] 不存在于\r\n xml=[{}]", xmlPath, xml, e);
			}
		}
		return text;
	}

	private static Document parseXml(String xml) throws DocumentException, SAXException {
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return reader.read(new StringReader(xml));
	}

}
