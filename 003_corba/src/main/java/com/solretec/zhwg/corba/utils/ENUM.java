/*
 * Loads enumeration definitions from the XML file conf/ENUM.dat, read as GB2312, and caches the
 * children of the root's DataSet element in a static array. Four static lookups find the first
 * entry whose name attribute equals the requested type. For an empty input they use the entry's
 * default attribute instead. They then match a child by its name or id attribute and return that
 * child's text as an int or a String. Each lookup loads through getInstance while no load has
 * succeeded, so a failed load is retried on the next lookup.
 */
package com.solretec.zhwg.corba.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ENUM {
	
	private static Logger alllog = LoggerFactory.getLogger(ENUM.class);
	
	// 单例对象
	private static ENUM enumObj = null;
	
	// 枚举条目
	private static Element[] enums = null;
	
	// 初始化状态
	private static boolean initState = false;
	
	private ENUM() {
		// 初始化枚举配置
		init("ENUM.dat");
	}
	
	/**
	 * Synchronized so the constructor runs at most once and file loads do not overlap.
	 */
	public static synchronized ENUM getInstance() {
		// The first call builds the instance, and its constructor loads the file; later calls
		// reload only while initState is still false, that is, after a failed parse.
		if (enumObj == null) {
			enumObj = new ENUM();
		} else if (!initState) {
			enumObj.init("ENUM.dat");
		}
		
		return enumObj;
	}
	
	/**
	 * initState is set only after the whole file is parsed and copied, so once a load succeeds
	 * every later call returns at once, even one naming a different file.
	 */
	public void init(String fileName) {
		if (initState) { // 已经初始化
			return;
		}
		File file = null;
		Reader reader = null;
		Element rootElement = null;
		Element dataSetRoot = null;
		List enumList = null;
		
		// The directory comes from the user.dir property, so the file is found relative to the
		// process's working directory, not the classpath.
		String path = System.getProperties().getProperty("user.dir") + "/conf";
		try {
			file = new File(path, fileName);
			reader = new InputStreamReader(new FileInputStream(file), "gb2312");
			SAXBuilder builder = new SAXBuilder();
			Document doc = builder.build(reader);
			rootElement = doc.getRootElement();
			// With no DataSet child, getChild returns null and the next line throws, which the
			// catch handles like any other load failure.
			dataSetRoot = rootElement.getChild("DataSet");
			enumList = dataSetRoot.getChildren();
			if (enumList != null) {
				enums = new Element[enumList.size()];
				int size = enumList.size();
				for (int i = 0; i < size; i++) {
					enums[i] = (Element) enumList.get(i);
				}
			}
			initState = true;
		} catch (Exception e) {
			// Failures are only logged. enums keeps its previous value, or is left empty on the
			// first load.
			if (enums == null) {
				// An empty array lets the lookup loops run without a null check; until a later
				// load succeeds they return -1 or "".
				enums = new Element[0];
			}
			alllog.error("初始化ENUM.dat配置文件时出错：",e);
		}
		
		// The close sits after the try/catch, so the reader is also closed when parsing failed;
		// errors from close are ignored.
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e) {
			}
			reader = null;
		}
		enumList = null;
	}
	
	/**
	 * Example entry: name "Type", default "B", with children (name "A", id "1", text "10") and
	 * (name "B", id "2", text "20"). ("Type","A") gives 10, and ("Type", null) uses "B" and gives
	 * 20. An unknown type or an unmatched value gives -1, and a non-numeric child text throws
	 * NumberFormatException.
	 */
	public static int getEnumValueToIntForName(String enumType, String srcValue) {
		// 先初始化
		if (!initState || enums == null) { // 还没有初始化
			getInstance(); // 初始化类
		}
		
		// 结果
		int value = -1;
		
		// 列表条目结果
		List<Element> valueList = null;
		
		// 当前的ENUM条目
		Element element = null;
		
		// 当前的ENUM值
		Element valueElement = null;
		
		// 匹配条目
		for (int i = 0; i < enums.length; i++) {
			element = enums[i];
			
			// 如果值相等，找值
			if (enumType.equals(element.getAttributeValue("name"))) { // 判断name属性是否匹配
				valueList = element.getChildren(); // 获得ENUM值列表
				
				// 输入值为空时使用默认值，按name属性匹配
				if (srcValue == null || srcValue.equals("")) { // 输入值为空
					// Here the default is compared with the children's name attributes, so it has
					// to hold a name.
					srcValue = element.getAttributeValue("default");
				}
				
				if (srcValue != null && !srcValue.equals("")) {
					int size = valueList.size();
					for (int j = 0; j < size; j++) { // 遍历值列表
						valueElement = valueList.get(j); // 获得当前值
						
						// 如果匹配
						if (srcValue.equals(valueElement.getAttributeValue("name"))) {
							value = Integer.parseInt(valueElement.getValue());
							break;
						}
					}
				} else { // 默认值也为空
					value = -1;
				}
				
				// The search stops at the first entry with this name, so a later entry with the
				// same name is never consulted, even when this one had no match.
				break;
			}
		} // end for
		
		return value;
	}
	
	/**
	 * Works like the name lookup but matches the id attribute. With the example entry,
	 * ("Type","2") gives 20, while an empty input uses default "B", which matches no id and gives
	 * -1.
	 */
	public static int getEnumValueToIntForId(String enumType, String srcValue) {
		// 先初始化
		if (!initState || enums == null) { // 还没有初始化
			getInstance(); // 初始化类
		}
		
		// 结果
		int value = -1;
		
		// 列表条目结果
		List<Element> valueList = null;
		
		// 当前的ENUM条目
		Element element = null;
		
		// 当前的ENUM值
		Element valueElement = null;
		
		// 匹配条目
		for (int i = 0; i < enums.length; i++) {
			element = enums[i];
			
			// 如果值相等，找值
			if (enumType.equals(element.getAttributeValue("name"))) { // 判断name属性是否匹配
				valueList = element.getChildren(); // 获得ENUM值列表
				
				// 输入值为空时使用默认值，按id属性匹配
				if (srcValue == null || srcValue.equals("")) { // 输入值为空
					srcValue = element.getAttributeValue("default");
				}
				
				if (srcValue != null && !srcValue.equals("")) {
					int size = valueList.size();
					for (int j = 0; j < size; j++) { // 遍历值列表
						valueElement = valueList.get(j); // 获得当前值
						
						// 如果匹配
						if (srcValue.equals(valueElement.getAttributeValue("id"))) {
							value = Integer.parseInt(valueElement.getValue());
							break;
						}
					}
				} else { // 默认值也为空
					value = -1;
				}
				
				break;
			}
		} // end for
		
		return value;
	}
	
	/**
	 * Returns the matched text unconverted; a miss also returns "", so a child with empty text
	 * can't be told apart from a miss.
	 */
	public static String getEnumValueToStrForName(String enumType, String srcValue) {
		// 先初始化
		if (!initState || enums == null) { // 还没有初始化
			getInstance(); // 初始化类
		}
		
		// 结果
		String value = "";
		
		// 列表条目结果
		List<Element> valueList = null;
		
		// 当前的ENUM条目
		Element element = null;
		
		// 当前的ENUM值
		Element valueElement = null;
		
		// 匹配条目
		for (int i = 0; i < enums.length; i++) {
			element = enums[i];
			
			// 如果值相等，找值
			if (enumType.equals(element.getAttributeValue("name"))) { // 判断name属性是否匹配
				valueList = element.getChildren(); // 获得ENUM值列表
				
				// 输入值为空时使用默认值，按name属性匹配
				if (srcValue == null || srcValue.equals("")) { // 输入值为空
					srcValue = element.getAttributeValue("default");
				}
				
				if (srcValue != null && !srcValue.equals("")) {
					int size = valueList.size();
					for (int j = 0; j < size; j++) { // 遍历值列表
						valueElement = valueList.get(j); // 获得当前值
						
						// 如果匹配
						if (srcValue.equals(valueElement.getAttributeValue("name"))) {
							value = valueElement.getValue();
							break;
						}
					}
				} else { // 默认值也为空
					value = "";
				}
				
				break;
			}
		} // end for
		
		return value;
	}
	
	/**
	 * Id-matching counterpart of getEnumValueToStrForName, returning "" on any miss.
	 */
	public static String getEnumValueToStrForId(String enumType, String srcValue) {
		// 先初始化
		if (!initState || enums == null) { // 还没有初始化
			getInstance(); // 初始化类
		}
		
		// 结果
		String value = "";
		
		// 列表条目结果
		List<Element> valueList = null;
		
		// 当前的ENUM条目
		Element element = null;
		
		// 当前的ENUM值
		Element valueElement = null;
		
		// 匹配条目
		for (int i = 0; i < enums.length; i++) {
			element = enums[i];
			
			// 如果值相等，找值
			if (enumType.equals(element.getAttributeValue("name"))) { // 判断name属性是否匹配
				valueList = element.getChildren(); // 获得ENUM值列表
				
				// 输入值为空时使用默认值，按id属性匹配
				if (srcValue == null || srcValue.equals("")) { // 输入值为空
					srcValue = element.getAttributeValue("default");
				}
				
				if (srcValue != null && !srcValue.equals("")) {
					int size = valueList.size();
					for (int j = 0; j < size; j++) { // 遍历值列表
						valueElement = valueList.get(j); // 获得当前值
						
						// 如果匹配
						if (srcValue.equals(valueElement.getAttributeValue("id"))) {
							value = valueElement.getValue();
							break;
						}
					}
				} else { // 默认值也为空
					value = "";
				}
				
				break;
			}
		} // end for
		
		return value;
	}
}
