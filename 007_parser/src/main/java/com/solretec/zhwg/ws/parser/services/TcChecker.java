/*
 * Checks test-case XML files against template XML held by Config, and reports a status, readable
 * summary lines, per-path details and fixed values. The template and the data are each flattened
 * by a depth-first walk into a map from slash-joined element path to trimmed text. In the
 * template, a value is a structure marker, a variable marker, an optional marker or a fixed value
 * that the data must match. compare consumes matched paths from both maps, so leftover template
 * paths count as missing and leftover data paths as extra. Template trees are cached across calls
 * in a shared synchronized map keyed by mark, and a copy is handed to compare.
 */
package com.solretec.zhwg.ws.parser.services;

import com.solretec.util.io.FileUtils;
import com.solretec.zhwg.ws.parser.Config;
import com.solretec.zhwg.ws.parser.mointor.InitConf;
import com.solretec.zhwg.ws.parser.utils.LogUtils;
import com.solretec.zhwg.ws.parser.utils.ObjectUtils;
import com.solretec.zhwg.ws.parser.utils.XmlUtils;

import java.io.File;
import java.io.StringReader;
import java.util.Collections;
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
 * 测试用例校验类
 * 
 */
public final class TcChecker{

	/** 校验结果（map中的key） */
	public static final String KEY_STATUS = "STATUS";
	
	/** 校验信息摘要（map中的key） */
	public static final String KEY_RESUME = "RESUME";
	
	/** 校验明细（map中的key） */
	public static final String KEY_DETAIL = "DETAIL";
	
	/** 固定属性（map中的key） */
	public static final String KEY_CONSTANT = "CONSTANT";
	
	/** 测试用例校验未通过（status） */
	public static final String TC_NOT_PASS = "0";
	
	/**
	 * 测试用例校验通过（status） <br/>
	 * （用例所有的节点在模板中都存在且固定值完全一致且节点值非空） 
	 */
	public static final String TC_PASS = "1";

	/** 属性校验未通过（detail中的value） */
	public static final String ATT_NOT_PASS = "0";
	
	/**
	 * 属性校验通过（detail中的value） <br/>
	 * （通过校验的叶子节点，即模板中值为固定值的节点） 
	 * （将出现的固定值记录在constant中，以便前端的复选）
	 */
	public static final String ATT_PASS = "1";
	
	/** 属性校验未通过（detail中的value） （保存值为空的元素，未通过） */
	public static final String ATT_EMPTY_NOT_PASS = "2";

	/** 属性校验通过（detail中的value） （保存值为空的元素，通过） */
	public static final String ATT_EMPTY_PASS = "3";
	
	/** 模板中的节点标识 */
	private static final String NODE = "$_NODE_$";

	/** 模板中可变值的标识 */
	private static final String VARIABLE = "$_VARIABLE_$";

	/** 模板中的字段可存在，可不存在 */
	private static final String OPTIONAL = "$_OPTIONAL_$";

	/** 在内存中维护的用例xml快照，其中key为用例标识 */
	private static Map<String, Map<String, String>> pathTrees
										= Collections.synchronizedMap(new HashMap<String, Map<String, String>>());
	
	/** instance */
	private static volatile TcChecker instance = null;
	
	/**
	 * private constructor
	 */
	private TcChecker(){
	}

	/**
	 * 创建唯一实例
	 * 
	 * @param appConf
	 * @param userConf
	 */
	public static void createInst(String appConf, String userConf){
		// Double-checked locking on a volatile field. instance is written only after initTcChecker
		// returns, so if that call throws, instance stays null and the next call tries again.
		if(instance == null){
			synchronized(TcChecker.class){
				if(instance == null){
					// Runs once per JVM. appConf and userConf from later calls are ignored.
					// 初始化
					InitConf.createInst(appConf, userConf).initTcChecker();
					instance = new TcChecker();
				}
			}
		}
	}

	/**
	 * 初始化测试用例校验工具
	 * 
	 * @param useLog
	 * @param useDs
	 * @deprecated replaced by {@link #init(String, String)}
	 */
	@Deprecated
	public static void init(boolean useLog, boolean useDs){
		// Both flags are ignored, so this behaves exactly like init().
		createInst(null, null);
	}
	
	/**
	 * 初始化测试用例校验工具
	 * 
	 * @param appConf
	 * @param userConf
	 */
	public static void init(String appConf, String userConf){
		createInst(appConf, userConf);
	}

	/**
	 * 初始化测试用例校验工具
	 */
	public static void init(){
		createInst(null, null);
	}

	/**
	 * 提取名称中的源测试用例key,若命名非法则返回<b>null</b>
	 * 
	 * @param tcName
	 * @return
	 */
	private static String getTcMark(String tcName){
		// Returns null for a null or empty name and for any name ending in "request.xml" in any
		// letter case.
		String tcMark = null;
		if(tcName != null && !"".equals(tcName)) {
			if(tcName.toLowerCase().endsWith("request.xml") == false) {
				// Group 1 is a run of non-space characters, a space, any text without '#', a '#',
				// then characters up to the first '_' or '#'; e.g. "ABC login#001_v2.xml" gives
				// "ABC login#001".
				Pattern ptn = Pattern.compile("^([\\S]+ [^#]*#[^_#]+).*$");
				Matcher mth = ptn.matcher(tcName);
				if(mth.find()) {
					tcMark = mth.group(1);
				}
			}
		}
		return tcMark;
	}

	/**
	 * 校验目录下所有的测试用例（<b>文件名必须以.xml为结尾</b>）
	 * 
	 * @param tcDirPath 用例目录
	 * @return { 校验结果, 校验结果集的明细信息 }
	 */
	public static List<String> checkAll(String tcDirPath){
		// Earlier logs are wiped so the log directory reflects only this run.
		LogUtils.clearLog("./log/testcase/");
		init();
		
		List<String> allRst = new LinkedList<String>();
		
		// 用例命名创建有效性校验
		Set<String> tcNameList = new HashSet<String>(Config.getInstn().getTestcases().keySet());
		// Every configured mark counts toward the total; marks matched by a file are removed from
		// the set, and those left are reported as missing after the scan.
		int tcSize = tcNameList.size();
		int passSize = 0;
		
		// 测试用例目录
		File tcDir = new File(tcDirPath);
		if(tcDir != null && tcDir.exists() && tcDir.isDirectory()){
			// 获取目录中的用例
			File[] tcs = tcDir.listFiles();
			for(File tc : tcs){
				if(tc.exists() && !tc.isDirectory() &&
						(tc.getName().endsWith(".xml") || tc.getName().endsWith(".XML"))){
					String tcMark = getTcMark(tc.getName());
					if(tcMark != null) {
						// e.g. "ABC login#001_v2.xml" is shown as "ABC login#001"; a name without
						// '_' is shown whole.
						int pos = tc.getName().indexOf('_');	// 截取"_"之前的部分当用例名
						String tcName = pos < 0 ? tc.getName() :
												tc.getName().substring(0, pos);
						String tcXml = "";
						try{
							// If reading fails, tcXml stays "", so the check below skips this
							// file; its mark is removed so it is not also listed as missing.
							tcXml = FileUtils.readFileToString(tc, "utf-8");
						}catch(Exception e){
							System.err.println("测试用例 [" + tcName + "] 加载失败. " + e);
							
							allRst.add("测试用例 [" + tcName + "] 校验不通过.");
							
							tcNameList.remove(tcMark);
						}
						if(tcXml != null && !"".equals(tcXml)){
							Map<String, Object> oneRst = check(tcXml, tc.getName());
							// Two files with the same mark are each checked and counted, so
							// passSize is not capped at tcSize.
							if(TC_PASS.equals(oneRst.get(KEY_STATUS))){
								String rst = "测试用例 [" + tcName + "] 校验通过.";
								passSize ++;
								List<String> resumes = (List<String>)oneRst.get(KEY_RESUME);
								// A passing result can only hold the header plus "extra node"
								// lines, because every other summary line also sets the status to
								// fail.
								if(resumes.size() > 1){
									// 附属校验信息超过1条,则认为校验信息不完全(第1条属校验结果信息)
									rst += "(存在多余项)";
									// 记录至日志, 以便查阅
									printLog((List<String>)oneRst.get(KEY_RESUME), "warn");
								}
								allRst.add(rst);
							} else {
								printLog((List<String>)oneRst.get(KEY_RESUME), "err");
								allRst.add("测试用例 [" + tcName + "] 校验不通过.");
							}
							
							tcNameList.remove(tcMark);
						}
					} else {
						allRst.add("测试用例 [" + tc.getName() + "] 文件命名非法,不处理.");
						printLog("测试用例 [" + tc.getName() + "] 文件命名非法,不处理.", "err");
					}
				}
			}
		}
		
		for(String tcName : tcNameList){
			allRst.add("测试用例 [" + tcName + "] 不存在.");
		}
		
		// The summary is inserted at the head only after every file has been processed, so the
		// pass count is final.
		allRst.add(0, "【-- 在目录 [" + tcDirPath +
				"] 中通过校验的测试用例数: [" + passSize + "/" + tcSize + "] --】");
		// 记录至日志
		printLog(allRst, "all");
		
		return allRst;
	}

	/**
	 * 对外提供单个用例校验的方法
	 * 
	 * @param tcXml 用例xml文本
	 * @param tcName 用例名
	 * @return { 校验结果, 校验结果集的明细信息 }
	 */
	public static Map<String, Object> check(String tcXml, String tcName){
		// Safe to repeat, since createInst initializes only once.
		init();
		
		String tcMark = getTcMark(tcName);
		if(tcMark != null) {
			// The name is only shortened when a mark was found; with no mark, no template is
			// looked up and compare reports the template as missing.
			int pos = tcName.indexOf('_');	// 截取"_"之前的部分当用例名, 未校验格式
			tcName = pos < 0 ? tcName : tcName.substring(0, pos);
		}
		
		/** <节点全路径, 节点值>模板树 */
		Map<String, String> tplPathTree = getDemoPathTree(tcMark);
		/** <节点全路径, 节点值>CALL树 */
		Map<String, String> dataPathTree = null;
		// The data is parsed only when a template exists, so a bad XML is not reported when the
		// template is absent.
		if(tplPathTree != null){
			// 若模板存在，则创建CALL树
			dataPathTree = createPathTree(tcMark, tcXml);
		}
		
		return compare(tcName, tcMark, tplPathTree, dataPathTree);
	}
	
	/**
	 * 创建模板树
	 * 
	 * @param tcMark 用例标识
	 * @return
	 */
	private static Map<String, String> getDemoPathTree(String tcMark){
		Map<String, String> pathTree = null;
		
		if(tcMark != null) {
			pathTree = pathTrees.get(tcMark);
			if(pathTree == null){
				// A template that fails to build is stored as null, and since get then returns
				// null, the build is retried on the next call.
				pathTree = createPathTree(tcMark, Config.getInstn().getTestcase(tcMark));
				pathTrees.put(tcMark, pathTree);
			}
		}
		
		// compare removes entries from the maps it is given, so handing it the cached map itself
		// would empty the cache.
		return pathTree == null ? null : new HashMap<String, String>(pathTree);
	}

	/**
	 * 创建用例xml格式树
	 * 
	 * @param tcMark 用例标识
	 * @param xml xml文本
	 * @return
	 */
	private static Map<String, String> createPathTree(String tcMark, String xml){
		Map<String, String> pathTree = new HashMap<String, String>();
		try {
			// A null xml makes the StringReader throw NullPointerException, which is reported
			// below as a missing template.
			Document doc = parseXml(xml);
			Element root = doc.getRootElement();
			dfs(root, "", pathTree);
		}catch(NullPointerException e){
			System.err.println("不存在 [" + tcMark + "] 对应的用例模板, " +
					"请检查文件名是否存在差异. " + e);
			
			pathTree = null;
		}catch(DocumentException e){
			System.err.println("解析xml失败: [" + tcMark + "], " +
					"请检查内容是否规范. " + e);
				
			pathTree = null;
		}catch(Exception e){
			System.err.println("解析用例 [" + tcMark + "] 时异常. " + e);
	
			// Any failure yields null rather than a partly filled map, which compare reads as an
			// unusable tree.
			pathTree = null;
		}
		
		return pathTree;
	}

	/**
	 * 解析xml文本（不加载外部实体及外部DTD）
	 * 
	 * @param xml xml文本
	 * @return
	 * @throws DocumentException
	 * @throws SAXException
	 */
	private static Document parseXml(String xml) throws DocumentException, SAXException {
		StringReader in = new StringReader(xml);
		SAXReader reader = new SAXReader();
		// These features stop the parser from fetching external entities and external DTDs.
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return reader.read(in);
	}

	/**
	 * 深度遍历，并将<路径, 值>记录在map中
	 * 
	 * @param e
	 * @param path
	 * @param tree
	 */
	private static void dfs(Element e, String path, Map<String, String> tree){
		if(e != null){
			String name = e.getName();
			String val = e.getTextTrim();
			// Paths start with "/" plus the root name; e.g. <a><b>x</b></a> gives "/a/b"="x" and
			// "/a"=NODE.
			path = path + "/" + name;
			
			boolean isNode = false;

			Iterator<Element> childs = e.elementIterator();
			while(childs.hasNext()){
				isNode = true;
				
				Element child = childs.next();
				// Children are recorded before their parent. Siblings with the same name share one
				// path, so the last sibling's value wins. Attributes are never recorded.
				dfs(child, path, tree);
			}
			
			// 若此节点只有子节点而没有文本值，则标识为节点值
			if(isNode && "".equals(val)) {
				val = NODE;
			}

			// 记录至树中
			tree.put(path, val);
		}
	}
	
	/**
	 * 对比CALL树与模板树
	 * 
	 * @param tcName 用例可读名称
	 * @param tcMark 用例ID
	 * @param tplPathTree 模板树
	 * @param dataPathTree CALL树
	 * 
	 * @return
	 */
	private static Map<String, Object> compare(String tcName, String tcMark, 
							Map<String, String> tplPathTree, Map<String, String> dataPathTree) {
		Map<String, Object> result = new HashMap<String, Object>();

		boolean isPass = true;							// 是否校验通过
		List<String> resumes = new LinkedList<String>();// 校验摘要列表
		Map<String, String> details = new HashMap<String, String>();// 校验明细表
		Map<String, String> constants = new HashMap<String, String>();// 固定属性
		
		resumes.add("测试用例 [" + tcName + "]: 校验明细: ");
		
		if(tplPathTree == null){
			isPass = false;
			resumes.add("不存在测试用例模板.");
		}else if(dataPathTree == null){
			isPass = false;
			resumes.add("所提供的测试用例属非法xml报文,解析失败.");
		}else{
			// 数据节点与模板校验
			Iterator<String> tplPathIts = tplPathTree.keySet().iterator();
			while (tplPathIts.hasNext()) {
				String resume = null;

				String tplPath = tplPathIts.next();// 模板路径
				
				String cmpPath = null;			// 校验后路径
				String contant = null;			// 固定属性值
				String tplVal = tplPathTree.get(tplPath);
				String dataVal = dataPathTree.get(tplPath);

				// Structure nodes leave cmpPath null, so they produce neither a detail nor a
				// constant, and a structure node missing from the data is not itself an error.
				if (NODE.equals(tplVal)) {
					// 模板中的节点，只标识该节点存在，对该节点的值及属性不限制
					
					if(dataVal != null && !"".equals(dataVal) && !NODE.equals(dataVal)){
						isPass = false;
						resumes.add("[" + XmlUtils.toCompressPath(tplPath) + "] "
								+ "结构节点不应有文本值 [" + dataVal + "].");
					}
					
					tplPathIts.remove();
					dataPathTree.remove(tplPath);
				} else {
					cmpPath = XmlUtils.toCompressPath(tplPath);	// 压缩路径
					 
					if(VARIABLE.equals(tplVal)){
						// 模板中的属性，属概念类型，只校验其值不能为空
						
						if(dataVal == null){
							resume = "[" + cmpPath + "] 节点与值均不存在.";
						}else if("".equals(dataVal)){
							resume = "[" + cmpPath + "] 值不存在.";
						}
						
						tplPathIts.remove();
						
						// The whole data subtree under a variable path is dropped, so children the
						// template does not list are not reported as extra.
						removePath(dataPathTree, tplPath);
					} else if (OPTIONAL.equals(tplVal)) {
						// 可选项，不是必须的

						tplPathIts.remove();
						
						// The path passes whether or not the data has it; cmpPath is set and
						// resume stays null, so it is recorded as ATT_PASS.
						removePath(dataPathTree, tplPath);
					} else {
						// 模板中的属性，属固定值
						  
						contant = tplVal;	// 固定属性
						
						if(dataVal == null){
							resume = "[" + cmpPath + "] 节点与值均不存在, 应为固定值 [" + tplVal + "].";
						}else if(tplVal.equals(dataVal) == false){
							// A template with an empty leaf whose data counterpart has child
							// elements is reported as needing an empty node.
							if(NODE.equals(dataVal) && "".equals(tplVal)){
								// 集合场景
								resume = "[" + cmpPath + "] 应为空节点.";
							}else{
								resume = "[" + cmpPath + "] 节点值 [" + dataVal + "] 与固定值 [" + tplVal + "] 不一致.";
							}
						}
						
						tplPathIts.remove();
						
						// Only the exact path is removed, so data children under a fixed-value
						// path remain and are reported as extra.
						dataPathTree.remove(tplPath);
					}
				}
				
				if(cmpPath != null){
					if(contant != null){
						constants.put(cmpPath, contant);
					}
					
					if(resume == null){
						// contant is "" only for a fixed empty template value; variable and
						// optional paths leave it null and get ATT_PASS or ATT_NOT_PASS.
						if("".equals(contant)){
							// 值为空场景
							setDetails(details, cmpPath, ATT_EMPTY_PASS);
						}else{
							// 值不为空场景
							setDetails(details, cmpPath, ATT_PASS);
						}
					}else{
						isPass = false;
						
						resumes.add(resume);
						
						if("".equals(contant)){
							// 值为空场景
							setDetails(details, cmpPath, ATT_EMPTY_NOT_PASS);
						}else{
						
							setDetails(details, cmpPath, ATT_NOT_PASS);
						}
					}
				}
			}
			
			// 遍历剩余的模板路径，标识为缺失
			Iterator<String> tplPathIts1 = tplPathTree.keySet().iterator();
			while (tplPathIts1.hasNext()) {
				String path = tplPathIts1.next();
				tplPathIts1.remove();
				
				isPass = false;
				resumes.add("[" + XmlUtils.toCompressPath(path) + "] 节点缺失.");
				
				setDetails(details, XmlUtils.toCompressPath(path), ATT_NOT_PASS);
			}
			// 遍历剩余的CALL路径，标识为多余
			Iterator<String> dataPathIts = dataPathTree.keySet().iterator();
			// Extra data paths add summary lines but do not change the status.
			while (dataPathIts.hasNext()) {
				String path = dataPathIts.next();
				dataPathIts.remove();
				resumes.add("[" + XmlUtils.toCompressPath(path) + "] 节点多余.");
			}
		}
		
		if(isPass){
			result.put(KEY_STATUS, TC_PASS);
			
			// On a pass the header is replaced by a line naming the mark rather than the display
			// name.
			resumes.remove(0);
			resumes.add(0, "测试用例 [" + tcMark + "]: 校验通过.");
		}else{
			result.put(KEY_STATUS, TC_NOT_PASS);
		}
		
		// 去掉重复的可读信息
		ObjectUtils.removeDuplicate(resumes);
		
		result.put(KEY_RESUME, resumes);
		result.put(KEY_DETAIL, details);
		result.put(KEY_CONSTANT, constants);
		
		return result;
	}
	
	/**
	 * 删除以{@code prefixPath}为开头的路径
	 * 
	 * @param pathTree
	 * @param prefixPath
	 */
	private static void removePath(Map<String, String> pathTree, 
					String prefixPath){
		Iterator<String> pathIts = pathTree.keySet().iterator();
		while(pathIts.hasNext()){
			String path = pathIts.next();
			
			if(path.equals(prefixPath) || path.startsWith(prefixPath + "/")){
				pathIts.remove();
			}
		}
	}

	/**
	 * 将指定的<code>key</code>/<code>value</code>记录在明细表中。
	 * @param details
	 * @param key
	 * @param value
	 */
	private static void setDetails(Map<String, String> details, 
					String key, String value) {
		// Failures always overwrite, while a pass overwrites only an absent entry or another pass;
		// e.g. a key set to "0" and then "1" stays "0".
		if(ATT_NOT_PASS.equals(value) || ATT_EMPTY_NOT_PASS.equals(value)){
			// 对于校验未通过的，直接写入
			details.put(key, value);
		}else {
			String oldVal = details.get(key);
			if(oldVal == null || ATT_PASS.equals(oldVal) || ATT_EMPTY_PASS.equals(oldVal)){
				// 若校验已不通过，则不修改为通过状态
				details.put(key, value);
			}
		}
	}
	
	/**
	 * 日志记录至指定文件
	 * @param logs
	 * @param type
	 */
	private static void printLog(List<String> logs, String type) {
		// Logs go to the fixed testcase log directory under the given type label; this class uses
		// "warn", "err" and "all".
		LogUtils.printLog("./log/testcase/", logs, type);
	}
	
	/**
	 * 日志记录至指定文件
	 * @param log
	 * @param type
	 */
	private static void printLog(String log, String type) {
		LogUtils.printLog("./log/testcase/", log, type);
	}
	
}
