package com.solretec.zhwg.ws.parser.utils;

import org.dom4j.Element;

/**
 * XML功能类.<br>
 * getFirstChild, getAttribute, toLinux, toCompressPath 等沿用构造器的XmlUtils
 */
public class XmlUtils extends com.solretec.zhwg.ws.constructor.utils.XmlUtils {

	private static final String REQUEST = "Request";
	private static final String RESPONSE = "Response";
	private static final String FAULT = "Fault";
	private static final String UNKNOW = "Unknow";

	private XmlUtils() {
	}

	/**
	 * 从报文中获取方法名: Body的第一个子节点名, 去掉Request/Response后缀; Fault报文返回"Fault"
	 *
	 * @param root 报文根节点
	 * @param isRequest 是否请求报文
	 * @return 方法名, 无Body或其子节点时为""
	 */
	public static String getMethod(Element root, boolean isRequest) {
		String method = "";
		Element first = getFirstChild(root == null ? null : root.element("Body"));
		if (first != null) {
			method = first.getName();
			String suffix = isRequest ? REQUEST : RESPONSE;
			if (!FAULT.equals(method) && method.endsWith(suffix)) {
				method = method.substring(0, method.length() - suffix.length());
			}
		}
		return method;
	}

	/**
	 * 从报文文件名中获取方法名: 去掉扩展名及Request/Response后缀
	 *
	 * @param fileName 文件名, 如 getAllManagedElementsResponse.xml
	 * @return 方法名
	 */
	public static String getMethod(String fileName) {
		String method = fileName == null ? "" : fileName.trim();
		int pos = method.lastIndexOf('.');
		method = pos > 0 ? method.substring(0, pos) : method;
		return method.replaceAll("(Request|Response)$", "");
	}

	/**
	 * 判断报文类型
	 *
	 * @param root 报文根节点
	 * @return "Request", "Response"(含Fault) 或 "Unknow"
	 */
	public static String judgeXml(Element root) {
		String type = UNKNOW;
		Element first = getFirstChild(root == null ? null : root.element("Body"));
		if (first != null) {
			String name = first.getName();
			if (name.endsWith(REQUEST)) {
				type = REQUEST;
			} else if (name.endsWith(RESPONSE) || FAULT.equals(name)) {
				type = RESPONSE;
			}
		}
		return type;
	}

	/**
	 * 模板节点的入库表名(属性table)
	 *
	 * @param e 模板节点
	 * @return 表名, 未配置时为""
	 */
	public static String getTable(Element e) {
		return getAttribute(e, "table");
	}

	/**
	 * 模板字段的入库字段名(属性alias), 未配置时为标签名
	 *
	 * @param e 模板字段节点
	 * @return 字段名
	 */
	public static String getAlias(Element e) {
		String alias = getAttribute(e, "alias");
		return "".equals(alias) && e != null ? e.getName() : alias;
	}
}
