/*
 * Helper routines over dom4j for checking, reading, editing and normalizing XML strings and for
 * the first-letter path shorthand. The request pipeline calls removeAttributes and then
 * standardize. standardize strips comments, pretty-prints through formatXml, drops blank lines and
 * repeatedly removes lines of unfilled or empty elements. toCompressPath builds the shorthand
 * paths, and matches compares a full path with one. The string-parsing methods catch and log
 * errors and return the input or an empty string.
 */
package com.solretec.zhwg.ws.constructor.utils;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * XML格式转换功能类
 *
 */
public class XmlUtils {
    private static Logger xmllog = LoggerFactory.getLogger(XmlUtils.class);

    // protected: the parser's XmlUtils extends this class
    protected XmlUtils() {
    }

    /**
     * 合法性-测试
     *
     * @param xml xml报文
     * @return
     */
    public static boolean testXml(String xml) {
        // Returns false only for DocumentException; other exceptions from parseText are not caught
        // here.
        boolean isLegal = false;

        try {
            DocumentHelper.parseText(xml); // 如果能解析成功, 表示xml报文合法
            isLegal = true;
        } catch (DocumentException e) {
            isLegal = false;
        }

        return isLegal;
    }

    /**
     * 获取第一个节点
     *
     * @param father 指定父节点元素
     * @return
     */
    public static Element getFirstChild(Element father) {
        // Returns the first child element in document order, or null for a null or childless
        // element. Text nodes are skipped because elementIterator yields only elements.
        Element child = null;

        if (father != null) {
            Iterator<Element> childs = father.elementIterator();
            if (childs != null && childs.hasNext()) {
                child = childs.next();
            }
        }

        return child;

    }

    /**
     * 获取元素节点的属性值
     *
     * @param e 元素节点
     * @param attName 属性名称
     * @return
     */
    public static String getAttribute(Element e, String attName) {
        // Never returns null: a null element or a missing attribute gives '', and present values
        // are trimmed, so a value of only spaces also gives ''.
        String attVal = "";

        if (e != null) {
            attVal = e.attributeValue(attName);
            attVal = (attVal == null) ? "" : attVal.trim();
        }

        return attVal;
    }

    /**
     * 消除xml中元素的属性
     *
     * @param xml 待消除属性的xml报文
     * @param attributes 指定属性项
     */
    public static String removeAttributes(String xml, String[] attributes) {
        // If parsing fails, the input string is returned unchanged, still carrying the attributes
        // it was meant to lose.
        String rXml = xml;
        try {
            Document doc = DocumentHelper.parseText(rXml);
            Element root = doc.getRootElement();
            removeAttributes(root, attributes);
            rXml = root.asXML();
        } catch (Throwable e) {
            xmllog.error("移除属性项失败.", e);
        }

        return rXml;
    }

    /**
     * 消除元素的属性
     *
     * @param e 元素
     * @param attributes 指定属性项
     */
    public static void removeAttributes(Element e, String[] attributes) {
        // Removes the named attributes and every attribute whose value is exactly '?', then
        // recurses into each child element. attributes must be non-null.
        for (String attribute : attributes) {
            removeAttribute(e, attribute);
        }
        
        // The list is copied first because the loop removes from the element's own attribute list.
        List<Attribute> allAtts = new LinkedList<Attribute>(e.attributes());
        for (Attribute attribute : allAtts) {
        	// Exact comparison, so a value such as ' ?' is kept.
        	if ("?".equals(attribute.getValue())) {
        		e.remove(attribute);
        	}
        }
        
        Iterator<Element> childs = e.elementIterator();
        while (childs.hasNext()) {
            Element child = childs.next();
            removeAttributes(child, attributes);
        }
    }

    /**
     * 移除指定属性项
     *
     * @param e 元素
     * @param attName 属性项
     */
    public static boolean removeAttribute(Element e, String attName) {
        boolean isDel = false;

        // Removes at most one attribute and reports whether it was present.
        Attribute att = e.attribute(attName);
        if (att != null) {

            e.remove(att);
            isDel = true;
        }

        return isDel;
    }

    /**
     * 根据路径输出值
     *
     * @param xml xml 报文
     * @param xmlPath 指定节点路径
     * @return
     */
    public static String getText(String xml, String xmlPath) {
        String text = "";

        if (xml == null || xmlPath == null) {
            return text;
        }

        // The path is relative to the root: 'Body/Login' reads root, then Body, then Login, each
        // step taking the first child with that name. A missing step leaves e null; the exception
        // this causes is logged, and '' is returned.
        String[] paths = xmlPath.split("/");
        try {
            Document doc = DocumentHelper.parseText(xml);
            Element root = doc.getRootElement();

            Element e = root;
            for (String path : paths) {
                e = e.element(path);
            }

            text = e.getText();
        } catch (Throwable ex) {
            xmllog.error("路径 xmlPath=[{}] 不存在于xml报文.", xmlPath, ex);
        }

        return text;
    }

    /**
     * 构建新元素
     *
     * @param name 元素名
     * @param namespace 命名空间
     * @param xml 子元素结构
     * @return
     */
    public static Element createElement(String name, Namespace namespace, String xml) {
        // 创建元素
        Element element = DocumentHelper.createElement(name);

        // 加入命名空间
        element.add(namespace);

        // 加入子元素结构
        element.addEntity("", xml);

        // Reparsing the serialized element produces a fresh element tree from the namespace and
        // the added fragment. If that fails, the error is logged and the unparsed element is
        // returned.
        try {
            // 重新解析
            element = DocumentHelper.parseText(element.asXML()).getRootElement();
        } catch (Throwable e) {
            xmllog.error("虚构元素[{}]失败.", name, e);
        }

        return element;
    }

    /**
     * 返回指定元素e的所有子节点(包括文本内容)复制字符串
     *
     * @param e 指定元素
     * @param copyNum 复制次数
     * @return
     */
    public static String copyChildStruct(Element e, int copyNum) {
        // Returns the inner markup copyNum + 1 times, since the builder starts with one copy:
        // inner '<a/>' with copyNum 2 gives '<a/><a/><a/>'. A null element or a negative copyNum
        // gives ''.
        String copyXml = "";
        if (e != null && copyNum >= 0) {
            String eXml = e.asXML().trim();

            // The greedy group runs from the end of the first tag to the last '</', which is e's
            // own closing tag. An element serialized as self-closing has no '</' and yields ''.
            String regex = "<[^>]+>([\\s\\S]*)</";
            Pattern ptn = Pattern.compile(regex);

            Matcher mth = ptn.matcher(eXml);
            if (mth.find()) {
                copyXml = mth.group(1);

                StringBuilder sb = new StringBuilder(copyXml);
                for (int i = 0; i < copyNum; i++) {
                    sb.append(copyXml);
                }

                copyXml = sb.toString();
            }
        }

        return copyXml;
    }

    /**
     * 格式化xml字符串
     * 
     * @param xml 需要格式化的xml字符串
     * @param linePrefix 行前缀
     * @param newLine 是否换行
     * @param encode 字符编码
     * @return
     */
    public static String formatXml(String xml, String linePrefix, boolean newLine, String encode) {

        // Rereads the text with SAXReader and rewrites it with XMLWriter, using linePrefix as the
        // indent, newLine for line breaks and encode as the encoding. Null input returns null, and
        // any failure returns the original string.
        String rstXml = xml;
        if (rstXml != null) {
            try {
                SAXReader reader = new SAXReader();
                // 不解析外部实体
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                Document document = reader.read(new StringReader(xml));
                if (document != null) {
                    StringWriter sWriter = new StringWriter();

                    OutputFormat format = new OutputFormat(linePrefix, newLine, encode);

                    XMLWriter xmlWriter = new XMLWriter(sWriter, format);
                    xmlWriter.write(document);
                    xmlWriter.flush();

                    // Read only after flush, so everything written is in the buffer.
                    rstXml = sWriter.getBuffer().toString();
                    xmlWriter.close();
                }

            } catch (Throwable e) {
                xmllog.error("格式化xml失败", e);
            }
        }

        return rstXml;

    }

    /**
     * 标准化
     * 
     * @param requestXml 请求报文xml字符串
     * @param keepTags 需要保留的无值节点标签名数组
     * @return
     */
    public static String standardize(String requestXml, List<String> keepTags) {
        // The order matters. Comments go first so formatting does not give them lines of their
        // own. Formatting then puts each element on its own line, which removeEmptyElement needs
        // because it works line by line.
        String xml = requestXml;
        if (xml != null) {
            // The non-greedy match removes each comment separately, keeping content that lies
            // between two comments.
            xml = xml.replaceAll("<!--[\\s\\S]*?-->", ""); // 去注释

            xml = formatXml(xml, "   ", true, "UTF-8"); // 格式化

            StringBuilder xmlBuff = new StringBuilder();
            String[] lines = xml.split("\n"); // 去空白行
            for (String line : lines) {
                if (!"".equals(line.trim())) {
                    xmlBuff.append(line).append("\n");
                }
            }
            xml = xmlBuff.toString();

            // 去空元素 -- 去所有不含参数且不是必填项的元素节点
            xml = removeEmptyElement(xml, keepTags);
        }

        return xml;
    }

    /**
     * 去空元素 -- 去所有不含参数且不是必填项的元素节点
     * 
     * @param requestXml 请求报文xml字符串
     * @param keepTags 需要保留的无值节点标签名数组
     * @return
     */
    private static String removeEmptyElement(String requestXml, List<String> keepTags) {
        // Passes repeat until one removes nothing, so parents emptied by earlier removals also go.
        // For lines '<B>', '<C>?</C>', '</B>', pass one drops the C line; pass two sees '<B>'
        // followed by '</B>' and drops both.
        String xml = requestXml;
        boolean existEmptyLine = false;
        do {
            existEmptyLine = false;
            StringBuilder keepLines = new StringBuilder();
            String[] lines = xml.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String curLine = lines[i];
                // 1. 保留必要项 -- 看当前行是否含有保留标签
                boolean isKeep = false;
                if (keepTags != null) {
                    Iterator<String> keepIterator = keepTags.iterator();
                    String tag;
                    while (keepIterator.hasNext()) {
                        tag = keepIterator.next();
                        // Matching is by substring of the line, so a keep tag 'Id' also keeps
                        // '<sms:RegionId>' lines. A kept line is exempt from every removal rule
                        // below.
                        isKeep = curLine.contains(tag);
                        if (isKeep) {// 位于保留数组内容中
                            break; // 跳出循环
                        }
                    }
                }
                // 2. 未设值的节点(值为 ?) -- 非保留则去除, 保留则替换 ">?<" 为 "><"
                if (curLine.contains(">?<")) {
                    if (!isKeep) { // 避开保留块内的内容
                        existEmptyLine = true;
                        continue;
                    } else {
                        // A kept placeholder becomes an empty element instead of disappearing.
                        curLine = curLine.replace(">?<", "><");
                    }
                }
                // 3. 去"自闭合"标签, <sms:RegionId></sms:RegionId>
                if (!isKeep && (curLine.contains("><") || curLine.contains("/>"))) {
                    existEmptyLine = true;
                } else {
                    if (!isKeep && i + 1 < lines.length) {
                        // 4. 去"自闭合"标签, <sms:RegionId>
                        //             </sms:RegionId>
                        // 处理形式如 上格式
                        String nextLine = lines[i + 1];
                        // Compares the opening line without '<' against the next line without
                        // '</'. '<sms:RegionId>' and '</sms:RegionId>' both give 'sms:RegionId>',
                        // so both lines are skipped. An opening tag carrying attributes never
                        // equals its closing line.
                        if (curLine.trim().substring(1).equals(nextLine.trim().substring(2))) {
                            existEmptyLine = true;
                            i++; // 跳过子行
                            continue;
                        }
                    }
                    keepLines.append(curLine).append("\n");
                }
            }

            xml = keepLines.toString();
        } while (existEmptyLine);

        return xml;
    }

    /**
     * 转linux路径
     * 
     * @param path
     * @return
     */
    public static String toLinux(String path) {
        // path must be non-null; it is trimmed and every backslash becomes a slash.
        return path.trim().replace('\\', '/');
    }

    /**
     * 将路径转化成压缩路径
     * 
     * @param path 全路径 如: c:/foo/bar.txt
     * @return eg c/f/bar.txt
     */
    public static String toCompressPath(String path) {
        // An empty leading segment keeps only its slash, so '/Envelope/Body' becomes '/E/Body'.
        // String.split drops trailing empty segments, so 'a/b/' becomes 'a/b', and 'x\\yy\\z.txt'
        // becomes 'x/y/z.txt'.
        String cmpPath = "";

        if (path != null && !"".equals(path)) {

            String[] aryPath = toLinux(path).split("/");
            StringBuilder sb = new StringBuilder();
            if (aryPath.length > 0) {
                for (int i = 0; i < aryPath.length - 1; i++) {
                    if (!"".equals(aryPath[i])) {
                        sb.append(aryPath[i].charAt(0));
                    }
                    sb.append('/');
                }
                sb.append(aryPath[aryPath.length - 1]);
            } else { // 路径只由分隔符组成
                sb.append('/');
            }

            cmpPath = sb.toString();
        }

        return cmpPath;
    }

    /**
     * 压缩路径匹配: 两者路径块数须相同, 前面各路径块做头匹配, 最后一个路径块全匹配
     *
     * @param path 路径
     * @param cmpPath 压缩路径
     * @return
     */
    public static boolean matches(String path, String cmpPath) {
        // Example: '/Envelope/Body/Login' against '/E/B/Login' splits into four segments each; ''
        // starts with '', Envelope with E, Body with B, and Login equals Login, so the result is
        // true. Prefixes longer than one letter also match. Two paths made only of separators
        // split into zero segments and match.
        boolean isMatches = false;

        if (path != null && cmpPath != null) {

            String[] aryPath1 = toLinux(path).split("/");
            String[] aryPath2 = toLinux(cmpPath).split("/");

            if (aryPath1.length == aryPath2.length) {
                isMatches = true;
                int size = aryPath1.length - 1;
                if (size >= 0) {
                    for (int i = 0; i < size; i++) {// 前面几个路径块做头匹配
                        isMatches &= aryPath1[i].startsWith(aryPath2[i]);
                    }
                    isMatches &= aryPath1[size].equals(aryPath2[size]);
                }
            }
        }

        return isMatches;
    }

    /**
     * 从请求报文中获取请求方法
     * 
     * @param requestXml
     * @return
     */
    public static String getRequestMethod(String requestXml) {
        // Takes the first element under the root's Body child and removes the text Request from
        // its name, so 'LoginRequest' gives 'Login'. replace removes every occurrence, not only a
        // suffix. A missing or empty Body leaves the method element null; the resulting exception
        // is logged, and '' is returned.
        String methodName = "";
        try {
            Document doc = DocumentHelper.parseText(requestXml);
            Element root = doc.getRootElement();
            Element body = root.element("Body");

            Element method = getFirstChild(body);
            methodName = method.getName().replace("Request", "");
        } catch (Throwable e) {
            xmllog.error("从请求报文中提取方法名失败.", e);
        }

        return methodName;
    }
}
