/*
 * Validates WebService request and response XML messages against per-method JSON rule maps and XML
 * templates, either one message at a time or offline over every .xml file in a directory. check()
 * drives one validation: it splits the rule keys into plain node keys and dotted key-value keys,
 * collects node paths from the template and from the data, reports data paths the template lacks,
 * then applies type, presence and enum rules to each element the template marks for checking.
 * Every public entry point first runs the one-time configuration load through createInst. Results
 * come back as a map holding a pass flag, an ordered list of messages and a per-field pass/fail
 * map.
 */
package com.solretec.zhwg.ws.parser.services;

import com.solretec.util.io.FileUtils;
import com.solretec.zhwg.ws.parser.Config;
import com.solretec.zhwg.ws.parser.mointor.InitConf;
import com.solretec.zhwg.ws.parser.server.KvParser;
import com.solretec.zhwg.ws.parser.utils.JsonUtils;
import com.solretec.zhwg.ws.parser.utils.LogUtils;
import com.solretec.zhwg.ws.parser.utils.ObjectUtils;
import com.solretec.zhwg.ws.parser.utils.XmlUtils;

import java.io.File;
import java.io.StringReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * WebService报文的Json格式校验主类.
 */
public final class WsChecker {

	/**
	 * Keys of the result map returned by check: STATUS holds XML_PASS or XML_NOT_PASS, RESUME the
	 * message list, and DETAIL the per-field map.
	 */
	public static final String KEY_STATUS = "STATUS";
	public static final String KEY_RESUME = "RESUME";
	public static final String KEY_DETAIL = "DETAIL";
	public static final String XML_NOT_PASS = "0";
	public static final String XML_PASS = "1";
	/**
	 * Per-field values stored in DETAIL; this class only writes ATT_PASS and ATT_NOT_PASS, but
	 * setDetails also treats the two EMPTY codes as pass or fail.
	 */
	public static final String ATT_NOT_PASS = "0";
	public static final String ATT_PASS = "1";
	public static final String ATT_EMPTY_NOT_PASS = "2";
	public static final String ATT_EMPTY_PASS = "3";
	
	/**
	 * Property names read from each field's JSON rule map by getConditionVal.
	 */
	private static final String JSON_TYPE_KEY = "type";
	private static final String JSON_NULL_KEY = "isNotNull";
	private static final String JSON_REQUIRE_KEY = "isRequire";
	@Deprecated
	private static final String JSON_VIEW_KEY = "isView";
	private static final String JSON_ENUM_KEY = "values";
	private static final String ENUM_VAL_KEY = "value";
	/**
	 * Values of a rule's "type" property; UNKNOW is what getConditionVal returns when the rule has
	 * no type.
	 */
	private static final int UNKNOW = -1;
	private static final int STRING = 1; 		// 字符串
	private static final int NUMBER = 2; 		// 数值
	private static final int INTEGER = 3; 		// 整数
	private static final int ENUM = 4;			// 枚举值
	private static final int ARRAY = 5; 		// 数组
	private static final int DISABLE_EDITOR = 6;	// 禁止编辑
	private static final int CONTAINER = 7; 	// 容器对象 (键值对子节点的父节点)

	/**
	 * Volatile so the double-checked locking in createInst publishes a fully built instance to
	 * other threads.
	 */
	private static volatile WsChecker instance = null;
	
	// Constructure.
	private WsChecker() {}
	
	/**
	 * 单例模式创建WsChecker对象
	 */
	public static void createInst(String appConf, String userConf) {
		// The configuration is loaded only by the first call; later calls, including those passing
		// other file names, return at once and keep the first configuration.
		if (instance == null) {
			synchronized (WsChecker.class) {
				if (instance == null) {
					// Configuration is loaded before the instance is assigned, so no thread sees a
					// non-null instance before the rules are in place.
					InitConf.createInst(appConf, userConf).initWsChecker();
					instance = new WsChecker();
				}
			}
		}
	}
	
	/**
	 * 初始化配置 (参数已不再使用)
	 * @param useLog 未使用
	 * @param useDs 未使用
	 */
	@Deprecated
	public static void init(boolean useLog, boolean useDs) {
		createInst(null, null);
	}
	
	/**
	 * 初始化配置 Data
	 * @param appConf 应用系统JSON规则的WS配置文件
	 * @param userConf 请自定义的校验规则
	 */
	public static void init(String appConf, String userConf) {
		createInst(appConf, userConf);
	}
	
	/**
	 * 初始化 Data
	 */
	public static void init() {
		createInst(null, null);
	}

	/**
	 * (xml文件)离线校验多个文件方法
	 * @param dirPath 报文文件所在目录
	 * @return 各报文的校验结果
	 */
	public static List<String> checkAll(String dirPath) {
		// Logs from an earlier run are cleared before this run writes its per-file error logs and
		// the summary log.
		LogUtils.clearLog("./log/json/"); // 清空日志
		init();
		
		List<String> allRst = new LinkedList<String>();
		File dir = new File(dirPath);
		int xmlSize = 0;
		int passSize = 0;
		// Only regular files whose names end in ".xml" or ".XML" are counted in xmlSize and
		// checked; a file that fails to load still counts toward the total but never toward
		// passSize.
		if (dir != null && dir.exists() && dir.isDirectory()) {
			File[] files = dir.listFiles();
			for(File file : files) {
				if (file.exists() && !file.isDirectory()
						&& (file.getName().endsWith(".xml") || file.getName().endsWith(".XML"))) {
					xmlSize += 1;
					// 加载文件
					try {
						String xml = FileUtils.readFileToString(file);
						Document doc = parseXml(xml);
						Element root = doc.getRootElement();
						String xmlType = XmlUtils.judgeXml(root);
						// judgeXml classifies the root as "Request", "Response" or "Unknow";
						// unknown messages are listed but not checked.
						if (!"Unknow".equals(xmlType)) {
							boolean isRequestXml = "Request".equals(xmlType);
							String method = XmlUtils.getMethod(root, isRequestXml);
							// When the method name cannot be read from the message itself, it is
							// derived from the file name instead.
							if (method == null || "".equals(method)) {
								method = XmlUtils.getMethod(file.getName());
							}
							Map<String, Object> oneRst = isRequestXml?checkRequest(method, xml):checkResponse(method, xml);
							if (WsChecker.XML_PASS.equals(oneRst.get(KEY_STATUS))) {
								allRst.add((isRequestXml?"请求":"响应")+"报文 ["+file.getName()+"] 校验通过.");
								passSize += 1;
							}
							else {
								@SuppressWarnings("unchecked")
								List<String> resumes = (List<String>)oneRst.get(KEY_RESUME);
								// The first message is check's generic "入参/出参校验明细" header; it is
								// replaced by a header that names the file before the list is
								// written to the "err" log.
								resumes.remove(0);
								resumes.add(0, (isRequestXml?"请求":"响应")+"报文 ["+file.getName()+"] 校验明细:");
								printLog(resumes, "err"); // 打印错误日志
								allRst.add((isRequestXml?"请求":"响应")+"报文 ["+file.getName()+"] 校验不通过.");
							}
						}
						else {
							allRst.add("未知类型报文 ["+file.getName()+"], 不处理.");
						}
					} 
					catch (Exception e) {
						System.err.println("报文 ["+file.getName()+"] 加载失败. " + e);
						allRst.add("报文 ["+file.getName()+"] 加载失败, 不处理 ");
					}
				}
			}
		}
		// The summary goes first, e.g. 3 passing out of 5 XML files gives "[3/5]"; the whole list
		// is then logged as "all" and returned.
		allRst.add(0, "【-- 在目录 ["+dir+"] 中通过校验的报文数: ["+passSize+"/"+xmlSize+"] --】");
		printLog(allRst, "all");
		return allRst;
	}
	
	/**
	 * Request报文的Json格式校验方法
	 * @param method service方法名
	 * @param requestData 发送报文的xml数据
	 * @return 校验结果
	 */
	public static Map<String, Object> checkRequest(String method, String requestData) {
		// Template and rule are stored under the method name plus the "Request" suffix; with a
		// null method both stay null and check receives them as such.
		init();
		
		// 先从当前系统配置中获取Request模板数据
		String requestTemplate = null;
		String jsonConditions = null;
		if (method != null) { // 如果未找到匹配的方法名，则模板和规则均为空
			method += "Request";
			requestTemplate = Config.getInstn().getWsTpl(method);
			jsonConditions = Config.getInstn().getJsonRule(method);
		}
		
		return check(requestTemplate, requestData, jsonConditions, true);
	}
	
	/**
	 * Request报文的Json格式校验方法
	 * @param requestTemplate 发送请求的xml格式模板
	 * @param jsonConditions 请求报文的json格式定义
	 * @param requestData 发送报文的xml数据
	 * @return 校验结果
	 */
	public static Map<String, Object> checkRequest(String requestTemplate, String requestData, String jsonConditions) {
		return check(requestTemplate, requestData, jsonConditions, true);
	}

	
	/**
	 * Response报文的Json格式校验方法
	 * @param method service方法名
	 * @param responseData 接收报文的xml数据
	 * @return 校验结果
	 */
	public static Map<String, Object> checkResponse(String method, String responseData) {
		init();
		
		// 先从当前系统配置中获取Response模板数据
		String responseTemplate = null;
		String jsonConditions = null;
		if (method != null) { // 如果未找到匹配的方法名，则模板和规则均为空
			method += "Response";
			responseTemplate = Config.getInstn().getWsTpl(method);
			jsonConditions = Config.getInstn().getJsonRule(method);
		}
		
		return check(responseTemplate, responseData, jsonConditions, false);
	}

	/**
	 * Response报文的Json格式校验方法
	 * @param responseTemplate 接收请求的xml格式模板
	 * @param jsonConditions 响应报文的json格式定义
	 * @param responseData 接收报文的xml数据
	 * @return 校验结果
	 */
	public static Map<String, Object> checkResponse(String responseTemplate, String responseData, String jsonConditions) {
		return check(responseTemplate, responseData, jsonConditions, false);
	}
	
	
	/**
	 * 校验报文的Json格式结构
	 * @param xmlTemplate 请求(或响应)xml格式模板
	 * @param xmlData 请求(或响应)的xml数据
	 * @param jsonConditions 请求(或响应)报文的json格式定义
	 * @param isRequest	校验请求(true)或响应(false)
	 * @return 校验结果
	 */
	private static Map<String, Object> check(String xmlTemplate, String xmlData, String jsonConditions, boolean isRequest) {
		// check is also reached through the overloads that skip init, so configuration loading is
		// guaranteed here as well.
		init();
		
		Map<String, Object> result = new HashMap<String, Object>();
		boolean isPass = true;
		
		List<String> resumes = new LinkedList<String>(); // 明细结果
		Map<String, String> details = new HashMap<String, String>(); // 报文字段总明细
		resumes.add(isRequest?"入参校验明细: " : "出参校验明细: ");
		// Stays 1 unless the path comparison runs, in which case it becomes the message count
		// after the "节点多余" entries have been added; messages past this index come from
		// checkTagData.
		int passLimit = 1;	// 是否通过判断的临界值
		
		// 从json中解析校验的条件map
		Map<String, Object> conditions = JsonUtils.json2Map(jsonConditions); // 校验此次配置的Json条件map
		// A null rule map stops validation before any XML is parsed.
		if (conditions == null) { // 配置异常
			isPass = false;
			resumes.add("Json校验条件异常,校验终止.");
		}
		else {
			// A single rule key starting with "/" switches every path lookup to compressed-path
			// matching; otherwise rules are matched by bare node name.
			boolean isUseCmpPath = false; // 是否使用路径压缩
			
			// 解析conditions
			Set<String> jsonKeys = new HashSet<String>(); // 校验条件的节点key
			Map<String, List<String>> nvsPathMap = new HashMap<String, List<String>>(); // 分段校验
			Iterator<String> keyIts = conditions.keySet().iterator();
			while(keyIts.hasNext()) {
				String key = keyIts.next();
				// Splitting at the last dot makes "a.b.c" a key-value rule under parent "a.b",
				// while "a" stays a node rule; a key whose only dot is at index 0 is treated as a
				// node rule.
				int pos = key.lastIndexOf(".");
				
				if (key.startsWith("/")) {
					isUseCmpPath = true;
				}
				
				if (pos > 0) { // 分段子节点校验
					String fPath = key.substring(0, pos);
					List<String> nvsPaths = nvsPathMap.get(fPath);
					if (nvsPaths == null) {
						nvsPaths = new LinkedList<String>();
						nvsPathMap.put(fPath, nvsPaths);
					}
					nvsPaths.add(key);
				}
				else {
					jsonKeys.add(key);
				}
			}
			// A parent that has key-value rules but no rule of its own gets a CONTAINER rule, so
			// its element is still found in the template and its children are checked.
			Iterator<String> fPathIts = nvsPathMap.keySet().iterator();
			while(fPathIts.hasNext()) {
				String fPath = fPathIts.next();
				if (!jsonKeys.contains(fPath)) {
					Map<String, Object> cMap = new HashMap<String, Object>();
					cMap.put(JSON_TYPE_KEY, CONTAINER);
					jsonKeys.add(fPath);
					conditions.put(fPath, cMap);
				}
			}
			
			// 解析此次xml模板的路径
			Set<String> tplCheckPaths = new HashSet<String>(); // 准备模板数组
			Set<String> tplAllPaths = new HashSet<String>(); // 准备模板全路径数组
			try {
				// Template parsing must succeed before the data is parsed; each failure ends
				// validation with the exception message in the list.
				searchPaths(xmlTemplate, tplCheckPaths, tplAllPaths, jsonKeys, isUseCmpPath);
			}
			catch (Exception e) {
				isPass = false;
				resumes.add("xml模板解析失败,校验终止:"+e.getMessage());
			}
			
			// 解析此次校验的xml数据的路径
			Set<String> dataCheckPaths = new HashSet<String>(); // 数据待校验路径
			Set<String> dataAllPaths = new HashSet<String>(); // 数据全路径
			if (isPass) {
				try {
					searchPaths(xmlData, dataCheckPaths, dataAllPaths, jsonKeys, isUseCmpPath);
				}
				catch (Exception e) {
					isPass = false;
					resumes.add("xml数据解析失败,校验终止:"+e.getMessage());
				}
			}
			
			// 对比剩余节点完整路径
			if (isPass) {
				// Only data paths missing from the template are reported here; template paths
				// absent from the data are caught later by the presence checks.
				resumes.addAll(comparePaths(tplAllPaths, dataAllPaths));
				passLimit = resumes.size();
			}

			// 校验剩余节点数据
			if (isPass) {
				try {
					checkTagData(xmlData, conditions, tplCheckPaths, nvsPathMap, resumes, details);
					// Whether the value-check messages make the message fail is decided by
					// ObjectUtils.chenkSize comparing the list against passLimit.
					isPass = ObjectUtils.chenkSize(resumes, passLimit)?false:isPass;
				}
				catch (Exception e) {
					isPass = false;
					resumes.add("校验过程发生未知异常,校验终止: "+e.getMessage());
					e.printStackTrace();
				}
			}
		}
		
		// On success the header is swapped for a pass line; "通过." when nothing followed the
		// header, "通过: " when extra-node notes remain listed after it.
		if (isPass) { // 校验通过
			result.put(KEY_STATUS, WsChecker.XML_PASS);
			resumes.remove(0); // 删除明细开头提交
			if (passLimit == 1) {
				resumes.add(0, isRequest?"入参校验通过.":"出参校验通过.");
			}
			else {
				resumes.add(0, isRequest?"入参校验通过: ":"出参校验通过: ");
			}
		}
		else {
			result.put(KEY_STATUS, WsChecker.XML_NOT_PASS);
		}
		// The same message can be added once per matching element, so duplicates are dropped
		// before the list is returned.
		ObjectUtils.removeDuplicate(resumes);
		result.put(KEY_RESUME, resumes);
		result.put(KEY_DETAIL, details);
		return result;
	}
	
	/**
	 * 解析xml文本，不加载外部实体和外部DTD
	 * @param xml xml文本
	 * @return xml文档
	 */
	private static Document parseXml(String xml) throws DocumentException {
		// External general and parameter entities and external DTD loading are turned off before
		// reading; if the parser rejects a feature, the error surfaces as a DocumentException.
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch (SAXException e) {
			throw new DocumentException(e);
		}
		return reader.read(new StringReader(xml));
	}
	
	/**
	 * xml模板路径解析方法
	 * @param requestXml 报文模板
	 * @param checkPaths 待校验路径列表（最后节点路径）
	 * @param allPaths	 全部节点路径
	 * @param jsonKeys	 有效节点key集合
	 * @param isUseCmpPath 是否使用路径压缩，非含Json校验条件的节点全路径
	 */
	private static void searchPaths(String requestXml, Set<String> checkPaths, Set<String> allPaths,
			Set<String> jsonKeys, boolean isUseCmpPath) throws DocumentException {
		// The root element starts the walk with a null path, which dfsPath turns into "/" plus the
		// root name.
		Document doc = parseXml(requestXml);
		Element root = doc.getRootElement();
		dfsPath(root, null, checkPaths, allPaths, jsonKeys, isUseCmpPath);
	}
	
	/**
	 * 递归深度搜索节点方法，获取待解析节点路径和全部文档节点路径
	 * @param e 当前节点
	 * @param path 当前路径
	 * @param checkPaths 待校验路径列表（最后节点路径）
	 * @param allPaths	 全部节点路径
	 * @param jsonKeys	 有效节点key集合
	 * @param isUseCmpPath 是否使用路径压缩，非含Json校验条件的节点全路径
	 */
	private static void dfsPath(Element e, String path, 
			Set<String> checkPaths, Set<String> allPaths, Set<String> jsonKeys, boolean isUseCmpPath) {
		if (e != null) {
			String nodeName = e.getName();
			// Only the root arrives without a path; child paths are built by the caller as parent
			// path + "/" + name.
			if (path == null || "".equals(path)) {
				path = "/" + nodeName;
			}
			
			// 构建节点路径
			allPaths.add(path);
			// In compressed mode the element is selected when XmlUtils.toCompressPath of its full
			// path is a rule key; otherwise any element whose name is a rule key is selected,
			// wherever it sits.
			if (isUseCmpPath) {
				String cmpPath = XmlUtils.toCompressPath(path);
				if (jsonKeys.contains(cmpPath)) {
					checkPaths.add(path);
				}
			}
			else if (jsonKeys.contains(nodeName)) {
				// Both sets hold distinct paths, so repeated sibling elements with the same name
				// give one entry that later matches all of them.
				checkPaths.add(path);
			}
			
			Iterator<Element> childs = e.elementIterator();
			while(childs.hasNext()) {
				Element child = childs.next();
				nodeName = child.getName();
				String nodePath = path + "/" + nodeName;
				
				// 递归搜索子节点
				dfsPath(child, nodePath, checkPaths, allPaths, jsonKeys, isUseCmpPath);
			}
		}
	}
	
	/**
	 * 对比模板和数据各节点完整路径
	 * @param tplAllPaths 模板的所有节点列表
	 * @param dataAllPaths 数据的所有节点列表
	 * @return 对比后的失败消息集
	 */
	private static List<String> comparePaths(Set<String> tplAllPaths, Set<String> dataAllPaths) {
		List<String> resumes = new LinkedList<String>();
		// Each extra data path is reported once, using its compressed form.
		if (tplAllPaths != null && dataAllPaths != null) {
			Iterator<String> dpIts = dataAllPaths.iterator(); 
			while(dpIts.hasNext()) { // 找出通讯平台多余的节点
				String dataPath = dpIts.next();
				if (!tplAllPaths.contains(dataPath)) {
					boolean isUnCheck = false;
					// A data path containing any configured unchecked node name as a substring is
					// ignored, which also skips everything beneath that node.
					for (String ucNode : Config.getInstn().getUnChecks()) {
						if (dataPath.contains(ucNode)) {
							isUnCheck = true;
							break;
						}
					}
					if (!isUnCheck) {
						resumes.add("["+XmlUtils.toCompressPath(dataPath)+"] 节点多余.");
					}
				}
			}
		}
		
		return resumes;
	}
	
	/**
	 * 逐一解析具体xml数据格式的各个节点(依据Json格式校验条件)
	 * @param xmlData 待校验的xml数据
	 * @param conditions 批量解析的条件(Json格式)
	 * @param tplCheckPaths 模板xml中各节点路径
	 * @param nvsPathMap 键值对形式的节点路径
	 * @param resumes 校验用例表
	 * @param details 报文字段明细表
	 */
	@SuppressWarnings("unchecked")
	private static void checkTagData(String xmlData, Map<String, Object> conditions, Set<String> tplCheckPaths,
			Map<String, List<String>> nvsPathMap, List<String> resumes, Map<String, String> details) throws DocumentException {
		
		// 解析具体的xml
		String result = "";
		// The data is parsed again here because searchPaths kept only path strings, not elements.
		Document doc = parseXml(xmlData);
		Element root = doc.getRootElement();
		String rootName = root.getName();
		Iterator<String> tagPathIts = tplCheckPaths.iterator(); 
		while(tagPathIts.hasNext()) {
			String tagPath = tagPathIts.next();
			String cmpPath = XmlUtils.toCompressPath(tagPath);
			String tagName = tagPath.substring(tagPath.lastIndexOf('/')+1);
			
			boolean isPass = true;
			// A rule naming the root element is never applied.
			if (rootName.equals(tagName)) {
				continue;
			}
			
			// 解析Json节点校验条件
			Map<String, Object> cMap = (Map<String, Object>)conditions.get(cmpPath);
			// The rule is looked up first by compressed path, then by the bare element name, so
			// both key styles work.
			if (cMap == null) { // 尝试不用去掉命名空间的压缩路径解析
				cMap = (Map<String, Object>)conditions.get(tagName);
			}
			if (cMap != null) { // 需要校验该条件节点
				// An isRequire of "true" also forces the element-existence check, since a value
				// cannot be present on a missing element.
				int iValType = (Integer)getConditionVal(cMap, JSON_TYPE_KEY);
				Set<String> enums =  (Set<String>)getConditionVal(cMap, JSON_ENUM_KEY);
				boolean existTag = (Boolean)getConditionVal(cMap, JSON_NULL_KEY); 
				boolean existVal = (Boolean)getConditionVal(cMap, JSON_REQUIRE_KEY);
				existTag = existVal?true:existTag;
				
				// 依次校验节点
				List<Element> tags = getAllElements(root, tagPath);
				// tags may contain a null for a missing branch, so each check below must cope with
				// a null element.
				for (Element tag : tags) {
					// 检验节点不为空
					if (existTag) {
						result = checkTagExist(tag, cmpPath);
						if (result != null && !"".equals(result)) {
							isPass = false;
							resumes.add(result);
						}
					}
					
					// 检验节点值
					if (existVal) {
						result = checkValExist(tag, cmpPath, iValType);
						if (result != null && !"".equals(result)) {
							isPass = false;
							resumes.add(result);
						}
					}
					
					// 检验节点值类型
					String tagVal = tag==null?null:tag.getTextTrim();
					// A null element gives a null value, which checkValType still checks when the
					// value is required.
					result = checkValType(cmpPath, tagVal, iValType, enums, existVal, false);
					if (result != null && !"".equals(result)) {
						isPass = false;
						resumes.add(result);
					}
					
					// 校验key-value条件
					List<String> nvsPaths = nvsPathMap.get(cmpPath);
					// Key-value rules are found under the parent's compressed path or, failing
					// that, its bare name, the same way as the element rule.
					if (nvsPaths == null) {
						nvsPaths = nvsPathMap.get(tagName); // 尝试不用去掉命名空间的压缩路径解析
					}
					if (nvsPaths != null) {
						checkNvsData(tag, cmpPath, nvsPaths, conditions, resumes, details);
					}
				}
			}
			
			// 记录明细
			if (!isPass) {
				setDetails(details, cmpPath, ATT_NOT_PASS);
			}
			else {
				setDetails(details, cmpPath, ATT_PASS);
			}
		}
	}
	
	/**
	 * 依次校验键值对形式的节点
	 * @param father xml数据中的父节点
	 * @param fCmpPath 待校验的父节点压缩路径
	 * @param nvsPaths 待校验的子节点路径
	 * @param conditions 批量解析的条件(Json格式)
	 * @param resumes 校验用例表
	 * @param details 报文字段明细表
	 */
	private static void checkNvsData(Element father, String fCmpPath, 
			List<String> nvsPaths, Map<String, Object> conditions, 
			List<String> resumes, Map<String, String> details) {
		
		// 解析具体的nvs
		@SuppressWarnings("deprecation")
		String nvs = KvParser.parseKV99(father);
		// A null result is treated as empty, so every key is reported missing rather than failing
		// on the regex.
		nvs = nvs==null?"":nvs;
		for (String nvsAttPath : nvsPaths) {
			boolean isPass = true;
			
			// 校验名字属性是否存在
			@SuppressWarnings("unchecked")
			Map<String, Object> cMap = (Map<String, Object>)conditions.get(nvsAttPath);
			if (cMap != null) {
				int iValType = (Integer)getConditionVal(cMap, JSON_TYPE_KEY);
				Set<String> enums =  (Set<String>)getConditionVal(cMap, JSON_ENUM_KEY);
				boolean existAtt = (Boolean)getConditionVal(cMap, JSON_NULL_KEY);
				boolean existVal = (Boolean)getConditionVal(cMap, JSON_REQUIRE_KEY);
				existAtt = existVal?true:existAtt;
				
				// The key is the text after the last dot of the rule key, e.g. "code" for
				// "head.list.code".
				String key = nvsAttPath.substring(nvsAttPath.lastIndexOf('.')+1);
				String attName = "";
				String attVal = "";
				
				// 获取children下的子节点，校验属性值(根据nvs字符串截取)
				Pattern ptn = Pattern.compile("~"+key+"=([^~]*)");
				// Matches entries of the form "~key=value" in the parsed string; for
				// "~code=01~name=" the key "code" yields "01" and "name" yields a present name
				// with an empty value.
				Matcher mth = ptn.matcher(nvs);
				if (mth.find()) {
					attName = key;
					attVal = mth.group(1);
				}
				// Name absence and value absence are reported separately, so a key missing
				// entirely with isRequire set gives both messages.
				if (existAtt && "".equals(attName)) {
					isPass = false;
					resumes.add("["+nvsAttPath+"] name值不存在. ");
				}
				if (existVal && "".equals(attVal)) {
					isPass = false;
					resumes.add("["+nvsAttPath+"] value值不存在. ");
				}
				
				// 校验属性值
				String result = checkValType(nvsAttPath, attVal, iValType, enums, existVal, true);
				// Key-value values are compared to enums ignoring case, unlike element values.
				if (result != null && !"".equals(result)) {
					isPass = false;
					resumes.add(result);
				}
			}
			
			// 记录明细
			if (!isPass) {
				setDetails(details, nvsAttPath, ATT_NOT_PASS);
			}
			else {
				setDetails(details, nvsAttPath, ATT_PASS);
			}
		}
	}
	
	/**
	 * 从Json条件map中取出对应值
	 * @param cMap 节点的Json条件map
	 * @param key 条件key
	 * @return 需要校验的值
	 */
	@SuppressWarnings({ "unchecked" })
	private static Object getConditionVal(Map<String, Object> cMap, String key) {
		// isNotNull and isRequire count as true only when the stored value is the string "true" in
		// any case; any other value or absence gives false.
		if (JSON_NULL_KEY.equals(key)) {
			boolean existTag = false;
			Object oIsNotNull = cMap.get(JSON_NULL_KEY); 
			if (oIsNotNull != null && "true".equalsIgnoreCase((String)oIsNotNull)) {
				existTag = true;
			}
			return existTag;
		}
		else if (JSON_REQUIRE_KEY.equals(key)) {
			boolean existVal = false;
			Object oIsRequire = cMap.get(JSON_REQUIRE_KEY); 
			if (oIsRequire != null && "true".equalsIgnoreCase((String)oIsRequire)) {
				existVal = true;
			}
			return existVal;
		}
		else if (JSON_VIEW_KEY.equals(key)) {
			boolean isView = false;
			Object oIsView = cMap.get(JSON_REQUIRE_KEY); 
			if (oIsView != null && "true".equalsIgnoreCase((String)oIsView)) {
				isView = true;
			}
			return isView;
		}
		else if (JSON_TYPE_KEY.equals(key)) {
			// A rule without "type" gives UNKNOW, which disables both the value-presence and
			// value-type checks.
			int iValType = UNKNOW;
			Object valType = cMap.get(JSON_TYPE_KEY); 
			if (valType != null) {
				iValType = (Integer)valType;
			}
			return iValType;
		}
		else if (JSON_ENUM_KEY.equals(key)) {
			Set<String> enums =  new HashSet<String>();
			// "values" is read as a list of maps, and each map's "value" entry becomes an allowed
			// enum value.
			Object enumObj = cMap.get(JSON_ENUM_KEY);
			if (enumObj != null) {
				List<Map<String,String>> enumList = (List<Map<String,String>>)enumObj;
				for (Map<String,String> enumMap : enumList) {
					String enumVal = enumMap.get(ENUM_VAL_KEY);
					if (enumVal != null) {
						enums.add(enumVal);
					}
				}
			}
			// Empty and null are always allowed, so an absent optional enum value never fails the
			// range check.
			enums.add("");
			enums.add(null);
			return enums;
		}
		
		else {
			return null;
		}
	}
	
	/**
	 * xml数据中获取指定路径的全部节点元素
	 * @param root 根元素
	 * @param path xml路径（不使用压缩路径）
	 * @return 指定路径的全部节点元素，缺少节点时含null
	 */
	private static List<Element> getAllElements(Element root, String path) {
		// The returned list holds every element reached by the full path, plus one null when any
		// branch along the way lacks the next step.
		List<Element> es = new LinkedList<Element>();
		if (root != null && path != null) {
			// "/root/a/b" splits into "", "root", "a", "b"; index 2 is the first step below the
			// root, and a two-part path means the root itself.
			String[] paths = XmlUtils.toLinux(path).split("/");
			if (paths.length > 2) {
				int rst = bfsNode(root, paths, 2, es);
				if (rst == 0) {
					es.add(null);
				}
			}
			else {
				es.add(root);
			}
		}
		return es;
	}

	/**
	 * 递归寻找指定路径的子节点
	 * @param father 父节点对象
	 * @param paths 解析后的路径数组
	 * @param depth 当前子节点深度（父节点深度+1）,默认为2
	 * @param leafs  存储叶节点列表
	 * @return  1标识子节点完整，0标识缺少子节点
	 */
	private static int bfsNode(Element father, String[] paths, int depth,  List<Element> leafs) {
		// Returns 1 when every branch has the next step, 0 otherwise; a missing leaf level gives
		// tNum -1 against eNum 0, so 0.
		int num = 1;
		if (depth < paths.length) {
			Iterator<Element> childs = father.elementIterator(paths[depth]);
			int eNum = 0; int tNum = 0; // 如果父节点缺少孩子节点，已定动作数为负数
			// With no matching child tNum starts at -1, which is below eNum's 0, so the step
			// counts as incomplete.
			if (!childs.hasNext()) {
				tNum = -1;
			}
		
			if (depth < paths.length-1) { // 非叶子节点
				while(childs.hasNext()) {	
					Element child = childs.next();
					eNum += 1;
					tNum += bfsNode(child, paths, depth+1, leafs);
				}
			}
			else { // 叶子节点
				while(childs.hasNext()) {
					Element child = childs.next();
					leafs.add(child);
				}
			}
			// Example for "/root/a/b" with two <a> elements, only the first holding <b>: the first
			// <a> returns 1, the second returns 0, so eNum 2 against tNum 1 gives 0, the <b> is
			// collected and a null is added.
			num = (tNum >= eNum)?1:0;
		}
		return num;
	}
	
	/**
	 * 校验节点不为空
	 * @param e 此次校验的节点元素
	 * @param ePath 节点显示路径(压缩或非压缩路径)
	 * @return String-null或空为通过
	 */
	private static String checkTagExist(Element e, String ePath) {
		// An empty string means the element exists; only a null element produces a message.
		StringBuilder result = new StringBuilder();
		if (e == null) {
			result.append('[').append(ePath).append("] 节点不存在. ");
		}
		return result.toString();
	}
	
	/**
	 * 校验节点值不为空
	 * @param e 此次校验的节点元素
	 * @param ePath 节点显示路径(压缩或非压缩路径)
	 * @param valType 节点值类型
	 * @return String-null或空为通过
	 */
	@SuppressWarnings("rawtypes")
	private static String checkValExist(Element e, String ePath, int valType) {
		StringBuilder result = new StringBuilder();
		// A null element is skipped here because checkTagExist has already reported it, since
		// isRequire forces that check.
		if (e != null && valType != UNKNOW) {
			// Scalar types need non-empty raw text; the text is not trimmed, so whitespace-only
			// text counts as present here.
			if (valType == STRING || valType == NUMBER 
					|| valType == INTEGER || valType == ENUM) { // 对象的子节点类型,只校验值
				String val = e.getText();
				if (val == null || "".equals(val)) {
					result.append('[').append(ePath).append("] 值不存在. ");
				}
			}
			else if (valType == ARRAY || valType == CONTAINER) { // 数组,容器类型,只校验孩子
				// Array and container elements need at least one child element; DISABLE_EDITOR and
				// unknown types are not checked.
				if (false == e.elementIterator().hasNext()) {
					result.append('[').append(ePath).append("] 数组/对象子节点不存在. ");
				}
			}
		}
		
		return result.toString();
	}

	/**
	 * 校验节点值类型
	 * @param path 节点名
	 * @param value 节点值
	 * @param valType 节点类型
	 * @param enums 枚举值
	 * @param existVal 是否必填
	 * @param ignoreCase 是否忽略大小写
	 * @return String-null或空为通过
	 */
	private static String checkValType(String path, String value, int valType, 
			Set<String> enums, boolean existVal, boolean ignoreCase) {
		StringBuilder result = new StringBuilder(); 
		// Optional empty values skip the type check; a required null value fails the number and
		// integer parses, since parsing null throws.
		if (existVal || (value != null && !"".equals(value))) {
			switch (valType) {
				case NUMBER:
					try {
						// Any value Double.parseDouble accepts passes, e.g. "1e3" or "-0.5".
						Double.parseDouble(value);
					}
					catch (Exception ex) {
						result.append('[').append(path).append("] 值类型不是 [") .append("数值").append("]. ");
					}
					break;
				case INTEGER:
					try {
						// Only values that fit in a Java int pass, so "1.0" and "3000000000" both
						// fail.
						Integer.parseInt(value);
					}
					catch (Exception ex) {
						result.append('[').append(path).append("] 值类型不是 [") .append("整数").append("]. ");
					}
					break;
				case ENUM:
					// Element values must match an allowed value exactly, including case.
					if (!ignoreCase) {
						if (!enums.contains(value)) {
							result.append('[').append(path).append("] 枚举值不在范围. ");
						}
					}
					else { // 忽略大小写和空值
						// A null allowed value matches only a null value; any other allowed value
						// matches ignoring case.
						boolean isContain = false;
						for(String envm : enums) {
							if (envm == null) {
								if (value == null) {
									isContain = true;
									break;
								}
							}
							else if (envm.equalsIgnoreCase(value)) {
								isContain = true;
								break;
							}
						}
						if (!isContain) {
							result.append('[').append(path).append("] 枚举值不在范围. ");
						}
					}
					break;
				default:
					break;
			}
		}
		
		return result.toString();
	}
	
	/**
	 * 存入字段明细
	 * @param details 明细容器
	 * @param key 明细key
	 * @param value 明细value
	 */
	private static void setDetails(Map<String, String> details, String key, String value) {
		// Fail codes always overwrite, so one failing element or key marks its field failed for
		// the whole message.
		if (ATT_NOT_PASS.equals(value)
				|| ATT_EMPTY_NOT_PASS.equals(value)) {
			details.put(key, value);
		}
		else { // 校验通过时需要判断是否有其他验证失败
			// A pass code is written only when no fail code is stored yet, so a later pass cannot
			// undo an earlier failure.
			String oldVal = details.get(key);
			if (oldVal == null || ATT_PASS.equals(oldVal) || ATT_EMPTY_PASS.equals(oldVal)) {
				details.put(key, value);
			}
		}
	}
	
	/**
	 * 打印错误消息列表到本地日志文件
	 * @param logs 需要的打印的日志列表消息
	 * @param type 日志文件类型
	 */
	private static void printLog(List<String> logs, String type) {
		// All logs go to "./log/json/", the same directory checkAll clears at the start of a run.
		LogUtils.printLog("./log/json/", logs, type);
	}
	
}
