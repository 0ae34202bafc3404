package com.solretec.util.lang;

import org.dom4j.Element;

/**
 * Replacement of the maker's library class com.solretec.util.lang.XmlUtils, written from its callers
 * (001 and 005 Config, 001 SocketResult): null-safe reads of dom4j elements.
 */
public class XmlUtils {

	/** Trimmed text of the element, null when it is missing. */
	public static String getValue(Element e) {
		return e == null ? null : e.getTextTrim();
	}

	/** Trimmed text of the child at a '/'-separated path (e.g. "in/dbId"), null when it is missing. */
	public static String getValue(Element parent, String childPath) {
		Element e = parent;
		for (String name : childPath.split("/")) {
			if (e == null) {
				break;
			}
			e = e.element(name);
		}
		return getValue(e);
	}

	/** Attribute value, null when the element or the attribute is missing. */
	public static String getAttValue(Element e, String attrName) {
		return e == null ? null : e.attributeValue(attrName);
	}

	/** Whether the element exists and has child elements. */
	public static boolean hasChilds(Element e) {
		return e != null && !e.elements().isEmpty();
	}

	/** Java escapes typed in the XML text (backslash r, n, t, backslash, u + 4 hex digits) turned into the characters. */
	public static String escape2Java(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' && i + 1 < text.length()) {
				char n = text.charAt(++i);
				if (n == 'u' && i + 4 < text.length() && text.substring(i + 1, i + 5).matches("[0-9a-fA-F]{4}")) {
					c = (char) Integer.parseInt(text.substring(i + 1, i + 5), 16);
					i += 4;
				} else {
					c = n == 'r' ? '\r' : n == 'n' ? '\n' : n == 't' ? '\t' : n;
				}
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
