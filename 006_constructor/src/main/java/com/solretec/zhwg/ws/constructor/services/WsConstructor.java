/*
 * Builds a web-service request XML string by filling a per-method template, looked up through
 * Config, with parameter values. JSON input is first flattened into a string map. The map overload
 * then writes each value into the matching element or attribute; it finds that target by tag name
 * or by compressed path. Next it strips type and '?' attributes and standardizes the result, so
 * unfilled elements are dropped while lines with the Request tag or caller-chosen tags stay. Parse
 * failures are logged rather than thrown, giving an empty or partially filled string.
 */
package com.solretec.zhwg.ws.constructor.services;

import com.solretec.zhwg.ws.constructor.Config;
import com.solretec.zhwg.ws.constructor.utils.JsonUtils;
import com.solretec.zhwg.ws.constructor.utils.ObjectUtils;
import com.solretec.zhwg.ws.constructor.utils.XmlUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Web service 报文构造器
 *
 */
public final class WsConstructor {
    private static Logger wsclog = LoggerFactory.getLogger(WsConstructor.class);

    private static final String REQUEST_TAG = "Request";
    private static final String KV_TYPE = "type";
    /**
     * Removed from the filled XML before standardizing. The type attribute is still needed while
     * filling: setParam reads it to choose the value builder, and dfsNode uses it to stop
     * descending.
     */
    private static final String[] USELESS_ATTRIBUTES = { "type" }; // 无效的属性项
    
    /**
     * A parameter name containing this separator is looked up as a path from the root rather than
     * as a bare tag name.
     */
    private static final String PATH_SEPARATOR = "/";

    private WsConstructor() {
    }

    /**
     * 初始化Web service报文构造器
     */
    public static void init() {
        // Only calls Config.getInstn() and discards the result, so any work done on first access
        // happens here instead of during the first request.
        Config.getInstn();
    }

    /**
     * 构造WS请求报文
     *
     * @param method 方法名
     * @param jsonParam 请求json体
     * @return
     */
    public static String constructRequest(String method, String jsonParam) {
        return constructRequest(method, jsonParam, null);
    }

    /**
     * 构造WS请求报文
     *
     * @param method 方法名
     * @param jsonParam 请求json体
     * @param keepTags 需要保留的无值节点标签名数组
     * @return
     */
    public static String constructRequest(String method, String jsonParam, String[] keepTags) {
        // kvs is created before parsing, so null, blank or invalid JSON still reaches the map
        // overload with an empty map. The result is the standardized template with no values
        // filled in, not an empty string.
        Map<String, String> kvs = null;
        try {
            kvs = new HashMap<String, String>();

            Map<String, Object> kvMap = JsonUtils.json2Map(jsonParam);
            if (kvMap != null) {
                Iterator<String> keys = kvMap.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Non-string JSON values (numbers, booleans, nested values) are converted to
                    // their string form so that every parameter is copied.
                    Object rawVal = kvMap.get(key);
                    String val = (rawVal == null) ? null : String.valueOf(rawVal);

                    kvs.put(key, val);
                }
                kvMap.clear();
            }
        } catch (Exception e) {
            // json2Map logs its own parse errors and returns null, so this catch only sees
            // exceptions raised while copying entries.
            wsclog.error("method=[{}] 所提供的 json参数格式非法, 无法解析:\r\n{}", method, jsonParam, e);
        }

        return constructRequest(method, kvs, keepTags);
    }

    /**
     * 构造WS请求报文
     *
     * @param method 方法名
     * @param kvs 请求参数项
     * @return
     */
    public static String constructRequest(String method, Map<String, String> kvs) {
        return constructRequest(method, kvs, null);
    }

    /**
     * 构造WS请求报文
     *
     * @param method 方法名
     * @param kvs 请求参数项
     * @param keepTags 需要保留的无值节点标签名数组
     * @return
     */
    public static String constructRequest(String method, Map<String, String> kvs, String[] keepTags) {
        // Stays empty only when kvs is null, which the JSON overload never passes.
        String requestXml = "";
        if (kvs != null) {
            // 获取请求模板
            String requestTemplate = getRequestTemplate(method);

            // 设置参数
            requestXml = setParams(requestTemplate, kvs);
            // The type attribute is removed only after setParams, because setParam reads it.
            // Attributes still holding '?' are never set by the caller and are dropped here too.
            requestXml = XmlUtils.removeAttributes(requestXml, USELESS_ATTRIBUTES);

            // 标准化
            keepTags = (keepTags == null) ? new String[] {} : keepTags;
            List<String> keepTagList = ObjectUtils.toList(keepTags);

            // Keep tags match by substring of a whole line, so every line containing the text
            // Request survives, including an element such as LoginRequest.
            if (!keepTagList.contains(REQUEST_TAG)) {
                keepTagList.add(REQUEST_TAG);
            }
            

            requestXml = XmlUtils.standardize(requestXml, keepTagList);

        }

        wsclog.debug("所构造报文 : \r\n" + requestXml);

        return requestXml;
    }

    /**
     * 获取请求报文模板
     *
     * @param method 方法名
     * @return
     */
    private static String getRequestTemplate(String method) {
        return Config.getInstn().getRequestTemplate(method);
    }

    /**
     * 设置请求参数
     *
     * @param requestTemplate 请求报文模板
     * @param kvs 参数项
     * @return
     */
    private static String setParams(String requestTemplate, Map<String, String> kvs) {

        // A null or malformed template is logged and leaves root null, so setParams returns an
        // empty string.
        Element root = null;
        try {
            Document doc = DocumentHelper.parseText(requestTemplate);
            root = doc.getRootElement();
        } catch (Exception e) {
            wsclog.error("解析请求报文模板失败:\r\n{}", (requestTemplate == null) ? "null" : requestTemplate, e);
        }

        String requestXml = "";
        // Parameters are applied in HashMap iteration order, which is unspecified. If two keys
        // target the same element or attribute, whichever is applied last wins.
        if (kvs != null && root != null) {
            Iterator<String> keys = kvs.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                String val = kvs.get(key);

                setParam(root, key, val);
            }

            // Serializes only the root element, not a document declaration.
            requestXml = root.asXML();
        }

        return requestXml;
    }

    /**
     * 根据参数名设值
     *
     * @param root xml 报文头节点
     * @param name 参数名
     * @param val 参数值
     * @return 是否设值成功
     */
    private static boolean setParam(Element root, String name, String val) {
        // True only when the element-value branch runs and KvConstructor reports success.
        // Attribute writes and names that match no node return false. setParams ignores the
        // result.
        boolean isSet = false;

        String nodeName = name;
        String AttName = "";

        // 看是否需要到属性里找
        int pointPos = name.lastIndexOf('.');
        if (pointPos > -1) {
            nodeName = name.substring(0, pointPos);
            AttName = name.substring(pointPos + 1);
        }

        // 查找到对应节点
        Element node = findNode(root, nodeName);
        if (node != null) {
            if (pointPos > -1) { // 有找到 AttName， 修改其值
                node.addAttribute(AttName, val);
            } else { // 其他情形 - 按节点的 type 属性构造节点值
                // getAttribute gives an empty string, never null, when no type attribute exists,
                // so KvConstructor receives '' in that case.
                String sKvName = XmlUtils.getAttribute(node, KV_TYPE);
                isSet = KvConstructor.construct(node, val, sKvName);
            }

        }

        return isSet;
    }

    /**
     * 从某节点开始查找指定标签路径的节点
     *
     * @param root
     * @param name
     * @return
     */
    private static Element findNode(Element root, String name) {
        // Keys containing '/' are matched as compressed paths, where every segment but the last is
        // cut to its first letter. Other keys match the first element with that tag name in
        // depth-first order.
        Element node = null;
        if (name.contains(PATH_SEPARATOR)) { // 全路径比较
            // Example: '/Envelope/Body/Login' becomes '/E/B/Login'. The path must begin with '/'
            // and name the root, because dfsPath builds every candidate as '/' plus the root name.
            String cmpPath = XmlUtils.toCompressPath(name);
            node = dfsPath(root, "", cmpPath);
        } else { // 标签名比较
            node = dfsNode(root, name);
        }

        return node;
    }

    /**
     * 根据压缩路径查找指定路径的元素节点
     *
     * @param e
     * @param ePath
     * @param cmpPath
     * @return
     */
    private static Element dfsPath(Element e, String ePath, String cmpPath) {
        // Compares cmpPath with the ancestors' first letters plus the current element's full name.
        // With cmpPath '/E/B/Login' it checks '/Envelope', '/E/Body' and '/E/B/Login' in turn. The
        // first match in document order wins, so ancestors sharing an initial, such as Body and
        // Block, are not told apart.
        Element node = null;
        if (e != null) {
            if (!cmpPath.equals(ePath + PATH_SEPARATOR + e.getName())) { // 向下查询
                // ePath is a parameter, so extending it here affects only the calls made for this
                // element's children.
                ePath = ePath + PATH_SEPARATOR + e.getName().charAt(0); // 更新父亲路径
                Iterator<Element> childs = e.elementIterator();
                while (childs.hasNext()) {
                    Element child = childs.next();
                    node = dfsPath(child, ePath, cmpPath);

                    if (node != null) { // 查询到第一个成功的元素
                        break;
                    }
                }
            } else { // 发现指定路径
                node = e;
            }
        }

        return node;
    }

    /**
     * 根据标签名深度优先查找节点
     *
     * @param e
     * @param name
     * @return
     */
    private static Element dfsNode(Element e, String name) {
        // Search matches the start element itself too. It never descends into an element with a
        // non-empty type attribute, so the children of typed elements can only be reached by a
        // path key through dfsPath.
        Element node = null;
        if (e != null) {
            if (name.equals(e.getName())) { // 找到
                node = e;
            } else {// 只有在没有type属性的情况下再看其孩子节点
                String type = XmlUtils.getAttribute(e, KV_TYPE);
                if (type == null || "".equals(type)) {
                    Iterator<Element> childs = e.elementIterator();
                    while (childs.hasNext()) {
                        Element child = childs.next();
                        node = dfsNode(child, name);

                        if (node != null) { // 查询到第一个成功的元素
                            break;
                        }
                    }
                }
            }
        }

        return node;
    }
}
