package com.solretec.zhwg.ws.collect.conf.services;

import com.solretec.zhwg.ws.collect.conf.emvn.KvStructs;
import com.solretec.zhwg.ws.collect.conf.mointor.LogsMgr;
import com.solretec.zhwg.ws.collect.utils.XmlUtils;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;

/**
 * 支持KV0/1/2/3/4/5/6/7类型的逆向构造器
 */
public class KvConstructor {

	private static Logger kvclog = LogsMgr.KVC_LOG;
	
	private KvConstructor() {		
	}
	
	/**
	 * 构造方法
	 * @param e	字段元素
	 * @param val 值
	 * @param kvType 结构类型
	 * @return boolean true构造成功 false构造失败
	 */
	public static boolean construct(Element e, String val, int kvType) {
		
		boolean isConstruct = false;
		
		try {
			if (kvType == KvStructs.KV0.VAL) {
				isConstruct = constructKV0(e, val);
			} else if (kvType == KvStructs.KV1.VAL) {
				isConstruct = constructKV1(e, val);		
			} else if (kvType == KvStructs.KV2.VAL) {
				isConstruct = constructKV2(e, val);		
			} else if (kvType == KvStructs.KV3.VAL) {
				isConstruct = constructKV3(e, val);		
			} else if (kvType == KvStructs.KV4.VAL) {
				isConstruct = constructKV4(e, val);		
			} else if (kvType == KvStructs.KV5.VAL) {
				isConstruct = constructKV5(e, val);		
			} else if (kvType == KvStructs.KV6.VAL) {
				isConstruct = constructKV6(e, val);		
			} else if (kvType == KvStructs.KV7.VAL) {
				isConstruct = constructKV7(e, val);
			} else {
				// Any unlisted kvType, such as a negative number or one above 7, is written as
				// plain text like KV1.
				isConstruct = constructKV1(e, val);
			}
		} catch (Exception ex) {
			// Exceptions from any constructor end here, such as an entry without '=' making
			// substring throw. They are logged and false is returned.
			kvclog.error("逆向构造节点 [{}] 的结构失败.", e == null ? "unknow" : e.getQualifiedName(), ex);
		}
		
		return isConstruct;
	}
	
	/**
	 * 对KV0的逆;"val"构造"e" val中包含一段XML时通过
	 * e.addEntity("", xml)写入节点，否则作为CDATA写入
	 * @param e 逆构造的节点
	 * @param val 值
	 * @return boolean true构造成功 false构造失败
	 */
	public static boolean constructKV0(Element e, String val) {
		
		boolean isConstruct = false;
		String regex = "";
		
		// 异常场景
		if (e == null || val == null) {
			return isConstruct;
		}
		// Trimmed first so leading whitespace cannot hide the opening tag; the CDATA path also
		// writes the trimmed text.
		val = val.trim();
		
		// 匹配第一个"<"之后的元素名
		Pattern ptn;
		// Captures the name after the first '<' up to whitespace or '>': "<a x='1'>..." gives "a",
		// while "<a/>" gives "a/".
		regex = "<([^\\s>]+)";
		ptn = Pattern.compile(regex);
		Matcher mth = ptn.matcher(val);
		if (mth.find()) {
			// 是XML结构
			String oldTagName = mth.group(1);
			
			// 匹配<oldTagName></oldTagName>对之间的内容
			regex = "<" + oldTagName + "[^>]*>([\\s\\S]*)</" + oldTagName + ">";
			// The match is greedy, so content runs to the last closing tag of that name, and only
			// the inner part is kept. For example, "<a><b>1</b></a>" adds "<b>1</b>".
			ptn = Pattern.compile(regex);
			mth = ptn.matcher(val);
			// When there is no matching close tag, as with a self-closing "<a/>", the whole value
			// goes to the CDATA branch.
			if (mth.find()) {
				// 匹配到<oldTagName></oldTagName>，XML构造逻辑
				e.addEntity("", mth.group(1));
			} else {
				// 未匹配到<oldTagName></oldTagName>，字符串逻辑
				e.addCDATA(val);
			}
		}else{
			// 不是XML结构，字符串逻辑
			e.addCDATA(val);
		}
		
		isConstruct = true;
		
		return isConstruct;
	}
	
	
	/**
	 * 对KV1的逆;"val"构造"e" val中直接包含值，e.setText(val)写入值
	 * @param e 逆构造的节点
	 * @param val 值
	 * @return boolean true构造成功 false构造失败
	 */
	public static boolean constructKV1(Element e, String val) {
		
		boolean isConstruct = false;
		
		if (e == null || val == null) {
			return isConstruct;
		}
		
		e.setText(val);
		isConstruct = true;
		
		return isConstruct;
	}
	
	/**
	 * 对KV2的逆;"val"构造"e" "val"格式:
	 * <li>~1~2~3~4~5 or 1~2~3~2~4...
	 * 从"e"获取原有的子节点结构，并生成字符串；
	 * 依次用值替换结构中的"?"。
	 * @param e 逆构造的节点
	 * @param val 值
	 * @return boolean true构造成功 false构造失败
	 */
	public static boolean constructKV2(Element e, String val) {
		
		boolean isConstruct = false;
		
		// 异常场景
		if (e == null || val == null) {
			return isConstruct;
		}
		
		// Only a leading '~' is dropped, and split discards trailing empties. "~1~2~3" gives
		// [1,2,3] and copyNum 2; an empty val gives one empty value.
		String[] valList = val.replaceFirst("^~", "").split("~");
		
		// 1代表自身是一个字段节点，无效
		int copyNum = valList.length - 1;

		// 从"e"获取原有的子节点结构，并生成字符串
		String cpXml = XmlUtils.copyChildStruct(e, copyNum);
		// An empty structure string leaves e untouched and reports failure.
		if ("".equals(cpXml)) {
			return isConstruct;
		}

		// 遍历valList赋值给cpXml中的"?"
		for (String aVal : valList) {
			// Placeholders are filled left to right in value order. Escaping plus quoteReplacement
			// keeps '$', '\' and markup in values literal, and values beyond the last '?' are
			// dropped.
			cpXml = cpXml.replaceFirst("\\?", Matcher.quoteReplacement(escapeXml(aVal)));
		}
		
		// 清除原有的内容
		e.clearContent();
		// 用cpXml作为子节点结构
		e.addEntity("", cpXml);
		
		isConstruct = true;
		
		return isConstruct;
	}
	
	/**
	 * 对KV3的逆;"val"构造"e" "val"格式:
	 * <li>~init=0~stop=1
	 * e.element(k)获取子节点，并直接写入值；
	 * 子节点必须存在，否则返回失败。
	 * @param e 逆构造的节点
	 * @param val 值
	 * @return boolean true构造成功 false构造失败
	 */
	public static boolean constructKV3(Element e, String val) {
		
		boolean isConstruct = false;
		
		// 异常场景
		if (e == null || val == null) {
			return isConstruct;
		}
		
		String[] valList = val.replaceFirst("~", "").split("~");
		
		int cnt = 0;
		for (String aVal : valList) {
			int ePos = aVal.indexOf('=');
			// Splits at the first '=', so "k=a=b" sets k to "a=b".
			String k = aVal.substring(0, ePos);
			String v = aVal.substring(ePos + 1);
			
			// element(k) takes the first child named k; an unknown key is skipped, not created.
			Element field = e.element(k);
			if (field != null) {
				field.setText(v);
				cnt++;
			}
		}
		
		// True only if every key found a child; fields already written stay written when this is
		// false.
		if (cnt == valList.length) {
			isConstruct = true;
		}
		
		return isConstruct;
	}
	
	/**
	 * 对KV4的逆;"val"构造"e" "val"格式:
	 * <li>~init=0~stop=1
	 * 从"e"获取原有的子节点结构，并生成字符串；
	 * 依次用键和值替换结构中的"?"。
	 * @param e 逆构造的节点
	 * @param val 值
	 * @return boolean true构造成功 false构造失败
	 */
	public static boolean constructKV4(Element e, String val) {
		
		boolean isConstruct = false;
		
		// 异常场景
		if (e == null || val == null) {
			return isConstruct;
		}
		
		String[] valList = val.replaceFirst("~", "").split("~");
		
		// 1代表自身是一个字段节点，无效
		int copyNum = valList.length - 1;

		// 从"e"获取原有的子节点结构，并生成字符串
		String cpXml = XmlUtils.copyChildStruct(e, copyNum);
		if ("".equals(cpXml)) {
			return isConstruct;
		}

		// 遍历valList赋值给cpXml中的"?"
		for (String aVal : valList) {
			// 分离KV  
			int ePos = aVal.indexOf('=');
			String k = aVal.substring(0, ePos);
			String v = aVal.substring(ePos + 1);

			// 分别写入
			cpXml = cpXml.replaceFirst("\\?", Matcher.quoteReplacement(escapeXml(k)));
			cpXml = cpXml.replaceFirst("\\?", Matcher.quoteReplacement(escapeXml(v)));
		}
		
		// 清除原有的内容
		e.clearContent();
		// 用cpXml作为子节点结构
		e.addEntity("", cpXml);
		
		isConstruct = true;
		
		return isConstruct;
	}
	
	/**
	 * 对KV5的逆;"val"构造"e" "val"格式:
	 * <li>~1~2~3~4~5
	 * 从"e"获取原有的子节点结构，并生成字符串；
	 * 依次用值替换layerRate节点中的"?"。
	 * @param e 逆构造的节点
	 * @param val 值
	 * @return boolean true构造成功 false构造失败
	 */
	public static boolean constructKV5(Element e, String val) {
		
		boolean isConstruct = false;
		
		// 异常场景
		if (e == null || val == null) {
			return isConstruct;
		}
		
		String[] valList = val.replaceFirst("~", "").split("~");
		
		// 1代表自身是一个字段节点，无效
		int copyNum = valList.length - 1;

		// 从"e"获取原有的子节点结构，并生成字符串
		String cpXml = XmlUtils.copyChildStruct(e, copyNum);
		if ("".equals(cpXml)) {
			return isConstruct;
		}
		
		// 遍历valList赋值给cpXml中的"?"
		for (String layerRate : valList) {
			// 直接替换"<layerRate>?</"，保留XML tag
			cpXml = cpXml.replaceFirst("layerRate>\\?</", "layerRate>" + Matcher.quoteReplacement(escapeXml(layerRate)) + "</");
		}
		
		// 清除原有的内容
		e.clearContent();
		// 用cpXml作为子节点结构
		e.addEntity("", cpXml);
		
		// Values with no remaining layerRate placeholder leave cpXml unchanged; the result is true
		// regardless.
		isConstruct = true;
		
		return isConstruct;
	}
	
	/**
	 * 对KV6的逆;"val"构造"e" "val"格式:
	 * <li>
	 * ##a=1~b=2##a=3~b=4
	 * <li>
	 * 从"e"获取原有的子节点结构，并生成字符串；
	 * 按"##"分组，组内按键名替换&lt;k&gt;?&lt;/k&gt;中的"?"
	 * @param e 逆构造的节点
	 * @param val 值
	 * @return boolean true构造成功 false构造失败
	 */
	public static boolean constructKV6(Element e, String val) {
		
		boolean isConstruct = false;
		
		// 异常场景
		if (e == null || val == null) {
			return isConstruct;
		}
		
		int cnt = 0;
		int num = 0;
		
		if (val.startsWith("##")) {
			val = val.replaceFirst("##", "");
		}
		// Only one leading "##" is removed: "##a=1~b=2##a=3~b=4" gives two groups and copyNum 1.
		String[] valAry = val.split("##");
		
		// 1代表自身是一个字段节点，无效
		int copyNum = valAry.length - 1;

		// 从"e"获取原有的子节点结构，并生成字符串
		String cpXml = XmlUtils.copyChildStruct(e, copyNum);
		if (!"".equals(cpXml)) {
			// Each key replaces the earliest remaining "<k>?</k>" in document order, so repeated
			// keys across groups fill successive occurrences.
			for (String xVal : valAry) {
				String[] valList = xVal.replaceFirst("^~", "").split("~");
				num += valList.length;
				
				for (String yVal : valList) {
					// 分离KV  
					int ePos = yVal.indexOf('=');
					String k = yVal.substring(0, ePos);
					String v = yVal.substring(ePos + 1);
					
					// 分别写入
					cpXml = cpXml.replaceFirst(Pattern.quote("<" + k + ">?</" + k + ">"),
							Matcher.quoteReplacement("<" + k + ">" + escapeXml(v) + "</" + k + ">"));
					cnt++;
				}
			}
			
			// 清除原有的内容
			e.clearContent();
			// 用cpXml作为子节点结构
			e.addEntity("", cpXml);
		}
		
		// V6目前做不到可靠校验
		if (!"".equals(cpXml) && cnt == num) {
			isConstruct = true;
		}
		
		return isConstruct;
	}
	
	/**
	 * 对KV7的逆;"val"构造"e" "val"格式:
	 * <li>
	 * ##init=0~stop=0##init=0~stop=1
	 * <li>
	 * 构造一个father元素father.addEntity(xml)，
	 * 并将其解析为新的元素；
	 * 遍历father的子节点，逐个调用constructKV4()逆向构造；
	 * 再将father的子节点结构通过e.addEntity(xml)写回。
	 * @param e 逆构造的节点
	 * @param val 值
	 * @return boolean true构造成功 false构造失败
	 */
	public static boolean constructKV7(Element e, String val) {
		
		boolean isConstruct = false;
		
		// 异常场景
		if (e == null || val == null) {
			return isConstruct;
		}
				
		int cnt = 0;
		
		if (val.startsWith("##")) {
			val = val.replaceFirst("##", "");
		}
		String[] valAry = val.split("##");
		
		// 1代表自身是一个字段节点，无效
		int copyNum = valAry.length - 1;

		// 从"e"获取原有的子节点结构，并生成字符串
		String cpXml = XmlUtils.copyChildStruct(e, copyNum);
		if ("".equals(cpXml)) {
			return isConstruct;
		}
		
		Element father = DocumentHelper.createElement("father");
		// A single "father" root lets several sibling children parse as one document.
		father.addEntity("", cpXml);

		try {
			// Reparsing turns the entity text into real child elements for the iterator. If
			// parsing fails, father has no child elements, no group is applied and the result is
			// false.
			father = DocumentHelper.parseText(father.asXML()).getRootElement();
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}
		
		Iterator<Element> childs = father.elementIterator();
		int idx = 0;
		while (childs.hasNext()) {
			// The n-th child takes the n-th group. More children than groups throws, which
			// construct() catches, and e stays unchanged because clearing comes after this loop.
			String valList = "~" + valAry[idx++].replaceFirst("^~", "");
			cnt += constructKV4(childs.next(), valList) ? 1 : 0;
		}
		
		// 重新生成子节点结构字符串
		cpXml = XmlUtils.copyChildStruct(father, 0);
		
		// 清除原有的内容
		e.clearContent();
		// 用cpXml作为子节点结构
		e.addEntity("", cpXml);
		
		// True only if constructKV4 succeeded for every group; e is rewritten even when false.
		if (cnt == valAry.length) {
			isConstruct = true;
		}
		
		return isConstruct;
	}

	/**
	 * 将值转义为可写入XML文本或属性的形式
	 * @param s 值
	 * @return String 转义后的值
	 */
	private static String escapeXml(String s) {
		// Each of the five XML special characters becomes its entity, so a value cannot add markup
		// to the entity text written into e.
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
