package com.solretec.zhwg.ws.collect._utils;

import com.solretec.util.crypto.MD5Utils;
import com.solretec.util.file.flow.StringFlowReader;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.tree.DefaultElement;
import org.dom4j.tree.DefaultText;
import org.slf4j.Logger;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public class XmlUtils {
	private static Logger othLog = LogsMgr.OTH_LOG;
	
	private XmlUtils() {
		
	}
	
	/**
	 * 获取元素的第一个子元素
	 * @param father
	 * @return
	 */
	public static Element getFirstChild(Element father) {
		// Returns null when father is null or has no child elements.
		Element child = null;
		if(father != null) {
			Iterator<Element> childs = father.elementIterator();
			if(childs != null && childs.hasNext()) {
				child = childs.next();
			}
		}
		return child;
	}
	
	/**
	 * 获取元素属性值(当该属性名在元素属性列表里找不到时，返回空串) 
	 * @param e
	 * @param attName
	 * @return
	 */
	public static String getAttribute(Element e, String attName) {
		String attVal = e.attributeValue(attName);
		return attVal == null ? "" : attVal.trim();
	}
	
	/**
	 * 获取给定路径的节点的内容(当xml中没有该节点或xml格式不正确时，返回空串)<br>
	 * 注: 只会获取路径中第一个找到的节点<br>
	 * xmlPath参数为相对于根节点的路径, 格式如: head/ver
	 * @param xml
	 * @param xmlPath
	 * @return
	 */
	public static String getText(String xml, String xmlPath) {
		// A null argument, a parse error or a missing path step yields "", and the failure is
		// logged.
		String text = "";
		if(xml != null && xmlPath != null) {
			String[] paths = xmlPath.split("/");
			try {
				Document doc = DocumentHelper.parseText(xml);
				Element root = doc.getRootElement();
				Element e = root;
				for(String path : paths) {
					// A missing step makes e null, so the next call throws and the catch returns
					// "". Example: path "head/ver" on <r><head/></r> gives "".
					e = e.element(path);
				}
				text = e.getText();
			} catch (Exception ex) {
				othLog.error("路径 xmlPath=[{}] 不存在于\r\n xml=[{}]", xmlPath, xml, ex);
			}
		}
		return text;
	}
	
	/**
	 * 获取方法名(若解析出错，返回""空串)
	 * @param xml
	 * @param isRequestXml
	 * @return
	 */
	public static String getMethod(String xml, boolean isRequestXml) {
		String method = "";
		if(xml != null && xml != null) {
			try {
				Document doc = DocumentHelper.parseText(xml);
				Element root = doc.getRootElement();
				method = com.solretec.zhwg.ws.parser.utils.XmlUtils.getMethod(root, isRequestXml);
			} catch (Exception ex) {
				othLog.error("提取方法名失败 xml=[{}]", xml, ex);
			}
		}
		return method;
	}
	
	/**
	 * 根据wsc的子元素可以直接成为节点的要求进行修正
	 * 1.将 "&lt;XXX" 变为 "&amp;lt;XXX"
	 * 2.将 "&amp;" 变为 "&"
	 * 3.将 "&" 变为 "&amp;"
	 * 4.删除">"与"<"之间(换行时会产生)的"\r\n"(若不是"&lt;"起始标签,则前面的"\r\n"自动会避免和">"之间被删) 
	 * @param errXml
	 * @param encode
	 * @return
	 */
	public static String reviseXmlFormat(String errXml, String encode) {
		StringBuilder sb = new StringBuilder();
		char lineEnd = '>';
		StringFlowReader sfr = new StringFlowReader(errXml, encode);
		while(sfr.hasNextLine()) {
			String line = sfr.readLine(lineEnd);
			line = line.trim();
			// A '<' that has a character before it and no '/' after it becomes "&lt;". A leading
			// '<' and closing "</" tags are left alone. Example: "<v>a<b" becomes "<v>a&lt;b".
			line = line.replaceAll("(.)<([^/])", "$1&lt;$2");
			// Collapsing "&amp;" first stops already escaped ampersands from becoming "&amp;amp;"
			// in the next step. The example above ends as "<v>a&amp;lt;b".
			line = line.replace("&amp;", "&");
			line = line.replace("&", "&amp;");
			sb.append(line);
		}
		sfr.close();
		return sb.toString();
	}

	/**
	 * 转换xml为大写的md5码
	 * @param xml
	 * @return
	 */
	public static String toMD5(String xml) {
		// Hashes the normalised form, so differences in whitespace or comments give the same hash,
		// unless parsing fails.
		return MD5Utils.md5ByUtf8(removeExtraInfo(xml)).toUpperCase();
	}

	/**
	 * 移除xml中的空格、换行缩进、非Element与Text的其他内容
	 * @param xml
	 * @return 返回完整的xml，格式：<xml>...</xml>(转换失败会返回原xml)
	 */
	public static String removeExtraInfo(String xml) {
		String rstXml = null;
		if(xml != null) {
			try {
				Document doc = DocumentHelper.parseText(xml);
				Element root = doc.getRootElement();
				removeExtraInfo(root);
				// Drops whitespace runs between a '>' and the next '<', so whitespace-only text
				// kept by the node filter disappears here.
				rstXml = root.asXML().replaceAll(">[\\s\r\n]+<", "><").trim();
			} catch (Exception e) {
				othLog.error("移除xml中的额外信息失败.", e);
			}
		}
		// Returns the input unchanged, null included, when it is null or cannot be parsed.
		return rstXml == null ? xml : rstXml;
	}

	/**
	 * 移除指定的一个Element中的空格、换行缩进、非Element与Text的其他内容
	 * @param e
	 */
	private static void removeExtraInfo(Element e) {
		// Children are cleaned before this element's own content list is filtered.
		if(e != null) {
			// 递归移除子节点Element的空格、换行缩进
			Iterator<Element> childs = e.elementIterator();
			while(childs.hasNext()) {
				removeExtraInfo(childs.next());
			}
			// 移除其他非法内容
			Iterator<Node> bs = e.content().iterator();
			while(bs.hasNext()) {
				Object b = bs.next();
				// Text and element nodes stay, and every other node kind, such as comments, is
				// removed through the iterator. Attributes are not content and are kept.
				if(b instanceof DefaultText) {
					continue;
				} else if(b instanceof DefaultElement) {
					continue;
				} else {
					bs.remove();
				}
			}
			e.setName(e.getName());
		}
	}
	
}
