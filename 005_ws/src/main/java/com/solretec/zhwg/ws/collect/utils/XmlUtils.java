/*
 * Parses XML strings with dom4j and reads values from them. getText and getMethod both parse
 * through parseText, which turns off external general and parameter entities. They then work from
 * the root element, and on null input or any exception they log and return an empty string.
 */
package com.solretec.zhwg.ws.collect.utils;

import com.solretec.zhwg.ws.collect.conf.mointor.LogsMgr;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.xml.sax.SAXException;

public class XmlUtils {
    private static Logger othLog = LogsMgr.OTH_LOG;

    private XmlUtils() {
    }

    /**
     * 解析xml字符串, 不解析外部实体
     */
    private static Document parseText(String xml) throws DocumentException, SAXException {
        SAXReader reader = new SAXReader();
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        return reader.read(new StringReader(xml));
    }

    public static Element getFirstChild(Element father) {
        Element child = null;
        if (father != null) {
            Iterator<Element> childs = father.elementIterator();
            // Returns null for a null parent or one with no child elements.
            if (childs != null && childs.hasNext()) {
                child = childs.next();
            }
        }
        return child;
    }

    public static String getAttribute(Element e, String attName) {
        String attVal = e.attributeValue(attName);
        // A missing attribute gives an empty string, and present values are trimmed.
        return attVal == null ? "" : attVal.trim();
    }

    public static String getText(String xml, String xmlPath) {
        String text = "";
        if (xml != null && xmlPath != null) {
            // Path segments name child elements below the root, not the root itself.
            String[] paths = xmlPath.split("/");
            try {
                Document doc = parseText(xml);
                Element root = doc.getRootElement();
                Element e = root;
                for (String p : paths) {
                    // Each step takes the first child with that name, so for
                    // <a><b><c>x</c></b></a> and path b/c the text is x. A missing step leaves
                    // null, the next call throws, and the catch returns an empty string.
                    e = e.element(p);
                }
                text = e.getText();
            } catch (Exception ex) {
                othLog.error("路径 xmlPath=[{}] 不存在于\r\n xml=[{}]", xmlPath, xml,
                        ex);
            }
        }
        return text;
    }

    public static String getMethod(String xml, boolean isRequestXml) {
        String method = "";
        if (xml != null && xml != null) {
            try {
                Document doc = parseText(xml);
                Element root = doc.getRootElement();
                // The name is read from the parsed root by the parser package's XmlUtils, not by
                // this class.
                method = com.solretec.zhwg.ws.parser.utils.XmlUtils.getMethod(root,
                        isRequestXml);
            } catch (Exception ex) {
                othLog.error("提取方法名失败 xml=[{}]", xml, ex);
            }
        }
        return method;
    }

}
