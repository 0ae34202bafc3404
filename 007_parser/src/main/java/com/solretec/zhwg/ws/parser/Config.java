/*
 * Holds one shared set of parser settings: where the work directory is, which interfaces are never
 * stored, the data source, and the loaded templates, test cases and json rules. On construction it
 * looks for conf/ws_templates, first under the run directory and then under the web application
 * directory. If neither exists, allWsIfNotSave is set and every later load method returns without
 * reading anything. loadConfig fills the flags, sets and data source from the XML config. The
 * other load methods fill maps keyed by values derived from file names. loadResponseTpls walks
 * each response template with dom4j, records each interface's main-table tag path, and registers
 * TableAttbutes entries in TbAttMgr under names built by getNs, which getTableName later searches.
 */
package com.solretec.zhwg.ws.parser;

import com.solretec.pub.conf2.MultipleUtilityConf;
import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.util.io.FileUtils;
import com.solretec.zhwg.ws.parser.bean.vo.TableAttbutes;
import com.solretec.zhwg.ws.parser.envm.Structs;
import com.solretec.zhwg.ws.parser.mointor.LogsMgr;
import com.solretec.zhwg.ws.parser.mointor.TbAttMgr;
import com.solretec.zhwg.ws.parser.server.KvParser;
import com.solretec.zhwg.ws.parser.utils.XmlUtils;

import java.io.File;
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
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;

/**
 * 程序配置信息.<br>
 * 默认为唯一实例.<br>
 */
public class Config {

    private static Logger cfglog = LogsMgr.CFG_LOG;

    public static final String CONF_BOX_NAME = "WsXmlParser";

    /**
     * Work directory candidate taken from the JVM's current directory, with a trailing '/' so
     * relative paths such as conf/... can be appended directly.
     */
    private static final String DEFAULT_WORK_DIR = System.getProperty("user.dir") + "/";//运行时放在工作目录下
    /**
     * Static initializers run in order, so DEFAULT_WORK_DIR must stay above this line; webWorkDir
     * falls back to it when there is no classpath directory.
     */
    private static final String WEB_WORK_DIR = webWorkDir();//部署成web应用时放在classes目录的上一级(类在jar中时无此目录)

    /**
     * Resolves the classpath root and returns its parent. If the URL cannot be turned into a File,
     * the raw URL path plus "../" is used instead.
     */
    private static String webWorkDir() {
        java.net.URL url = Config.class.getResource("/");
        if (url == null) {
            return DEFAULT_WORK_DIR;
        }
        try {
            return new File(url.toURI()).getPath() + "/../";
        } catch (Exception e) {
            return url.getPath() + "../";
        }
    }

    /** 从文件名中提取测试用例名称的正则 */
    public static final String TC_NAME_REGEX = "^([\\S]+ [^#]*#[^_#]+).*$";
    /** 工作目录, 以'/'结尾, 未定位时为"" */
    private String workDir = "";
    /** 默认配置文件 */
    public static final String APP_CONF = "conf/wxp_app_cfg.dat";
    /** 程序使用的配置文件 */
    public static final String USE_CONF = "conf/wxp_conf.xml";
    /** LOGBACK配置文件 */
    @Deprecated
    public static final String LOGBACK_CONF = "conf/wxp_logback.xml";
    /** log4j配置文件 */
    @Deprecated
    public static final String LOG4J_CONF = "conf/wxp_log4j.xml";
    /** ws模板目录 */
    public static final String WST_DIR = "conf/ws_templates";
    public static final String REQ_DIR = WST_DIR + "/request";
    public static final String RSP_DIR = WST_DIR + "/response";
    /** 测试用例目录 */
    public static final String TC_DIR = WST_DIR + "/testcase";
    /** json校验规则目录 */
    public static final String JSON_DIR = WST_DIR + "/json";

    /** 模板文件的编码 */
    public static final String DEFAULT_CHARSET = "ISO-8859-1";

    /** 默认JDBC datasource名称 */
    public static final String DS_NAME = "WXP";
    /** 未定义的表名 */
    public static final String UNKNOW_TABLE = "unknow";

    /** 数据源信息 */
    private DataSourceBean ds = null;
    /** 遇到所有ws接口都不解析(无法定位工作目录时) */
    private boolean allWsIfNotSave = false;
    /** 遇到以下ws接口都不解析 */
    private Set<String> nSaveWsIfs = null;
    /** ws接口名称对应的主表标签路径 */
    private Map<String, String> mtPrefixPaths;
    /** 一个ws接口可能存在多个保存数据的c_table, 记录其标签名列表 */
    private Map<String, List<String>> cTableNames = null;
    /** 是否记录无法解析的错误 */
    private boolean logError = false;
    /** 不需要解析的缺省字段 */
    private Set<String> unChecks;
    /** 测试用例模板 */
    private Map<String, String> testcases = null;
    /** ws接口模板(Request, Response) */
    private Map<String, String> wsTpls = null;
    /** json校验规则 */
    private Map<String, String> jsonRules = null;

    /**
     * Backing store for the XML configuration read by loadConfig. Values are read from it by base
     * id and key, for example ("ws", "logError").
     */
    private MultipleUtilityConf mConf = new MultipleUtilityConf(CONF_BOX_NAME);

    /**
     * volatile, so the double-checked locking in getInstn never hands another thread a partly
     * built Config.
     */
    private static volatile Config instance = null;

    /**
     * Every collection is created here, so the getters return empty collections rather than null
     * even when nothing was loaded.
     */
    private Config() {
        mtPrefixPaths = new HashMap<String, String>();
        cTableNames = new HashMap<String, List<String>>();

        unChecks = new HashSet<String>();
        nSaveWsIfs = new HashSet<String>();
        testcases = new HashMap<String, String>();
        wsTpls = new HashMap<String, String>();
        jsonRules = new HashMap<String, String>();

        if (!initWorkDir()) {
            allWsIfNotSave = true;
            System.err.println("无法定位解析程序的工作目录,所有报文均无法解析和入库.");
            cfglog.error("无法定位解析程序的工作目录,所有报文均无法解析和入库.");
        }
    }

    /**
     * Double-checked lazy creation. Only the first caller that finds instance null constructs it,
     * and the lock is taken only until the instance exists.
     */
    public static Config getInstn() {
        if (instance == null) {
            synchronized (Config.class) {
                if (instance == null) {
                    instance = new Config();
                }
            }
        }
        return instance;
    }

    /**
     * 定位工作目录.<br>
     * 依次在运行目录和web应用目录下查找conf/ws_templates目录, 找到则以其所在目录作为workDir<br>
     *
     * @return 方法调用结果: true表示成功, false表是失败
     */
    private boolean initWorkDir() {
        workDir = "";
        // The run directory is checked first and wins if both locations contain conf/ws_templates.
        File file = new File(DEFAULT_WORK_DIR + WST_DIR);
        if (file != null && file.exists() && file.isDirectory()) {
            workDir = DEFAULT_WORK_DIR;
        } else {
            file = new File(WEB_WORK_DIR + WST_DIR);
            if (file != null && file.exists() && file.isDirectory()) {
                workDir = WEB_WORK_DIR;
            }
        }

        // An empty workDir is the marker for "not located", and every load method tests for it.
        return !"".equals(workDir);//true-已初始化工作目录
    }

    /**
     * 加载配置信息.<br>
     *
     * @param confPath
     *            相对于工作目录的配置文件路径
     * @return 方法调用结果: true表示成功, false表是失败
     */
    public boolean loadConfig(String confPath) {
        boolean isLoad = false;
        String tmp = null;
        // Without a work directory nothing is read, and allWsIfNotSave keeps the true value set by
        // the constructor.
        if (workDir == null || "".equals(workDir)) {
            return isLoad;
        }

        try {
            // The path is relative to workDir. Any exception leaves isLoad false, so none of the
            // settings below are touched.
            mConf.addXMLFile(new File(workDir + confPath));
            isLoad = true;
        } catch (Exception e) {
            System.out.println("[WARN] 找不到配置文件: [" + workDir + confPath + "], 所有接口数据仅解析不入库.");
            cfglog.warn("找不到配置文件: [" + workDir + confPath + "], 所有接口数据仅解析不入库.");
        }
        
        if (isLoad) {
            allWsIfNotSave = false;//已加载配置文件
            tmp = mConf.getBaseValue("ws", "logError");
            // logError is only ever switched on here and never reset, so a later load without the
            // key keeps an earlier true.
            if (tmp != null && "true".equalsIgnoreCase(tmp)) {
                logError = true;
            }
            //读取忽略的缺省值标签
            tmp = mConf.getBaseValue("ws", "unchecks");
            if (tmp != null) {
                // Comma-separated list, trimmed and with blanks dropped: "a, ,b " adds {"a","b"}.
                // Entries accumulate across calls because the set is never cleared.
                String[] unCheckAry = tmp.split(",");
                for (String unCheck : unCheckAry) {
                    unCheck = unCheck.trim();
                    if (!"".equals(unCheck)) {
                        unChecks.add(unCheck);
                    }
                }
            }
            //读取不解析的接口
            Element neverSave = mConf.getElement("bases/base[@id=ws]/neverSave");
            if (neverSave != null) {
                Iterator<Element> nSaveWsIfEnum = neverSave.elementIterator();
                while (nSaveWsIfEnum != null && nSaveWsIfEnum.hasNext()) {
                    nSaveWsIfs.add(nSaveWsIfEnum.next().getName());
                }
            }
            //读取数据源
            ds = mConf.getDataSource(DS_NAME);// 数据源
        }

        return isLoad;
    }

    /**
     * 从工作目录中加载测试用例
     */
    public void loadTestCases() {
        if (workDir == null || "".equals(workDir)) {
            return;
        }

        // Group 1 is the test case key: a non-space run, a space, text up to '#', then text up to
        // the next '_' or '#'. For "abc x#y_1.xml" the key is "abc x#y". Files that do not match
        // are skipped.
        Pattern ptn = Pattern.compile(TC_NAME_REGEX);
        File tcDir = new File(workDir + TC_DIR);
        if (tcDir != null && tcDir.exists() && tcDir.isDirectory()) {
            File[] tcs = tcDir.listFiles();
            for (File tc : tcs) {
                if (tc.exists() && !tc.isDirectory()) {
                    Matcher mth = ptn.matcher(tc.getName());
                    if (mth.find()) {
                        String tcMark = mth.group(1);
                        String xml;
                        try {
                            // ISO-8859-1 maps every byte to one char, so any file content reads
                            // without a decoding error. Equal keys overwrite, and the file listed
                            // last wins.
                            xml = FileUtils.readFileToString(tc, DEFAULT_CHARSET);
                            testcases.put(tcMark, xml);
                        } catch (Exception e) {
                            System.err.println("加载测试用例模板失败 [" + tc.getAbsolutePath() + "]." + e);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 从工作目录中加载WS请求和响应模板
     */
    public void loadWsTemplates() {
        if (workDir == null || "".equals(workDir)) {
            return;
        }
        
        //先加载请求模板, 再加载响应模板
        File tplDir = new File(workDir + REQ_DIR);
        if (tplDir != null && tplDir.exists() && tplDir.isDirectory()) {
            File[] tpls = tplDir.listFiles();
            for (File tpl : tpls) {
                // Only the exact suffixes ".xml" and ".XML" are accepted, so a name like "a.Xml"
                // is ignored.
                if (tpl.exists() && !tpl.isDirectory() && (tpl.getName().endsWith(".xml") || tpl.getName().endsWith(".XML"))) {
                    String xml;
                    try {
                        xml = FileUtils.readFileToString(tpl, DEFAULT_CHARSET);
                        // Every ".xml" in the name, in any case, is replaced: "queryOrder.xml"
                        // becomes key "queryOrderRequest". The response loop below produces
                        // "queryOrderResponse", so both templates of one interface share the map.
                        String key = tpl.getName().replaceAll("(?i)(\\.xml)", "Request");
                        wsTpls.put(key, xml);
                    } catch (Exception e) {
                        System.err.println("加载ws请求模板失败 [" + tpl.getAbsolutePath() + "]." + e);
                    }
                }
            }
        }
        tplDir = new File(workDir + RSP_DIR);
        if (tplDir != null && tplDir.exists() && tplDir.isDirectory()) {
            File[] tpls = tplDir.listFiles();
            for (File tpl : tpls) {
                if (tpl.exists() && !tpl.isDirectory() && (tpl.getName().endsWith(".xml") || tpl.getName().endsWith(".XML"))) {
                    String xml;
                    try {
                        xml = FileUtils.readFileToString(tpl, DEFAULT_CHARSET);
                        // Same key scheme with the "Response" suffix. getWsTpl must therefore be
                        // called with the suffixed key, not the bare interface name.
                        String key = tpl.getName().replaceAll("(?i)(\\.xml)", "Response");
                        wsTpls.put(key, xml);
                    } catch (Exception e) {
                        System.err.println("加载ws响应模板失败 [" + tpl.getAbsolutePath() + "]." + e);
                    }
                }
            }
        }
    }

    /**
     * 从工作目录中加载json规则定义文件
     */
    public void loadJsonRules() {
        if (workDir == null || "".equals(workDir)) {
            return;
        }
        
        File jsonDir = new File(workDir + JSON_DIR);
        if (jsonDir != null && jsonDir.exists() && jsonDir.isDirectory()) {
            File[] jsons = jsonDir.listFiles();
            for (File json : jsons) {
                if (json.exists() && !json.isDirectory() && (json.getName().endsWith(".json") || json.getName().endsWith(".JSON"))) {
                    String str;
                    try {
                        str = FileUtils.readFileToString(json, DEFAULT_CHARSET);
                        // Key is the file name without its extension: "queryOrder.json" becomes
                        // "queryOrder", the key getJsonRule expects.
                        String key = json.getName().replaceAll("(?i)(\\.json)", "");
                        jsonRules.put(key, str);
                    } catch (Exception e) {
                        System.err.println("加载json规则失败 [" + json.getAbsolutePath() + "]." + e);
                    }
                }
            }
        }
    }

    /**
     * 处理ws响应模板, 生成各接口的表信息配置.<br>
     */
    public void loadResponseTpls() {
        // Reads the response directory again to build table metadata in TbAttMgr. A file that
        // fails to read or parse is reported and the loop continues with the next file. The
        // boolean from parseWsResponse is not used.
        if (workDir == null || "".equals(workDir)) {
            return;
        }
        
        //仅加载响应的ws_tpl模板
        File rspDir = new File(workDir + RSP_DIR);
        if (rspDir != null && rspDir.exists() && rspDir.isDirectory()) {
            File[] wsRsps = rspDir.listFiles();
            for (File wsRsp : wsRsps) {
                if (!wsRsp.getName().endsWith(".xml") && !wsRsp.getName().endsWith(".XML")) {
                    continue;
                }
                // Starts as "", so a file that could not be read is skipped by the check below
                // instead of being parsed.
                String xml = "";
                try {
                    xml = FileUtils.readFileToString(wsRsp, DEFAULT_CHARSET);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("加载ws响应模板失败 [" + wsRsp.getAbsolutePath() + "]." + e);
                }
                
                if (xml != null && !"".equals(xml)) {
                    try {
                        parseWsResponse(xml);
                    } catch (Exception e) {
                        e.printStackTrace();
                        System.err.println("解析ws响应模板失败 [" + wsRsp.getAbsolutePath() + "]." + e);
                    }
                }
            }
        }
    }
    
    /**
     * 解析ws响应报文, 可能存在多个结构体.<br>
     * 存在c_table时, 按c_table结构解析.<br>
     * 不存在c_table时, 按kv结构解析.<br>
     *
     * @param xml
     *            未解析的xml定义字符串
     * @return 方法调用结果: true表示成功, false表是失败
     * @throws Exception
     *             解析失败异常
     */
    private boolean parseWsResponse(String xml) throws Exception {
        boolean isParse = false;
        Document doc = DocumentHelper.parseText(xml);
        Element root = doc.getRootElement();
        Element body = root.element("Body");
        // The interface name comes from the "method" attribute of Body's first child. Otherwise it
        // is that tag minus a trailing "Response": "QueryOrderResponse" becomes "QueryOrder".
        Element response = XmlUtils.getFirstChild(body);//Response节点
        String method = XmlUtils.getAttribute(response, "method");
        if (method == null || "".equals(method)) {
            method = response.getName();
            method = method.endsWith("Response") ? method.substring(0, method.lastIndexOf("Response")) : method;
        }
        //提取主表路径
        Element mTable = body;
        // The path starts at "Body" and follows first children, joined with a backslash, until an
        // element whose type is in Structs.M_TABLE.NAMES, for example
        // "Body\QueryOrderResponse\Data".
        String prefixPath = mTable.getName();
        do {
            String sType = XmlUtils.getAttribute(mTable, "type");
            if (!"".equals(sType) && Structs.M_TABLE.NAMES.contains(sType)) {
                String mTableName = mTable.getName();
                // Takes the found tag name, the path's last segment, off the path, so the name of
                // the last M_TABLE-typed sibling can be appended in its place.
                prefixPath = prefixPath.substring(0, prefixPath.length() - mTableName.length());//去掉最后一个table的影响
                // Scans all siblings of the found tag and keeps the last one with a main-table
                // type. With siblings A and B both typed as main tables, the path ends in B and
                // mTable becomes B.
                Element fmTable = mTable.getParent();
                Iterator<Element> cmTables = fmTable.elementIterator();
                while (cmTables != null && cmTables.hasNext()) {
                    Element cmTable = cmTables.next();
                    sType = XmlUtils.getAttribute(cmTable, "type");
                    if (!"".equals(sType) && Structs.M_TABLE.NAMES.contains(sType)) {
                        //取同级中最后一个主表类型的标签
                        mTableName = cmTable.getName();
                        mTable = cmTable;
                    }
                }
                prefixPath = prefixPath + mTableName;
                // One path per interface; a second template with the same method overwrites the
                // first.
                mtPrefixPaths.put(method, prefixPath);
                break;//跳出循环
            }
            mTable = XmlUtils.getFirstChild(mTable);
            // The first-child chain ran out without a main table, so nothing is registered for
            // this template and false is returned.
            if (mTable == null) {
                break;
            }
            prefixPath = prefixPath + "\\" + mTable.getName();
        } while (true);
        //提取表信息
        if (mTable != null) {
            // The table description is the main table's first child. Its namespace is method + "_"
            // + tag, for example "QueryOrder_Rows".
            mTable = XmlUtils.getFirstChild(mTable);
            String ns = getNs(method, mTable, null);
            // The main entry is created before the c_table check, so it also exists in the c_table
            // branch, where no save table name is set on it.
            TableAttbutes mTa = TbAttMgr.getInstn().createTable(ns);
            isParse = true;//只要获取到主表结构, 返回true
            String sType = XmlUtils.getAttribute(mTable, "type");
            // c_table layout: each child whose XmlUtils.getTable value is non-empty becomes its
            // own table named method_childTag, and the child tag names are recorded in document
            // order. Children with an empty value are neither registered nor listed.
            if (!"".equals(sType) && Structs.C_TABLE.NAMES.contains(sType)) {
                //兼容c_table
                List<Element> cTables = mTable.elements();
                List<String> cTblNames = new LinkedList<String>();
                for (Element cTable : cTables) {
                    String cTblName = XmlUtils.getTable(cTable);// table标签中会包含表名信息
                    if ("".equals(cTblName)) {
                        continue;
                    }
                    cTblNames.add(cTable.getName());//记录标签名做为key
                    ns = getNs(method, cTable, null);
                    TableAttbutes cTa = TbAttMgr.getInstn().createTable(ns);
                    cTa.setSaveTbNames(cTblName);
                    isParse &= parseStruct(method, cTable, null);//只要有一个失败便返回失败
                }
                // Stored even when every child was skipped, leaving an empty list for this
                // interface.
                cTableNames.put(method, cTblNames);
            } else {
                // 兼容kv存储
                mTa.setSaveTbNames(XmlUtils.getTable(mTable));
                isParse &= parseStruct(method, mTable, null);
            }
        }

        return isParse;
    }

    /**
     * 生成响应模板的表信息配置
     *
     * @param method
     *            接口名称
     * @param mTable
     *            主表
     * @param sTable
     *            从表
     * @return 方法调用结果: true表示成功, false表是失败
     */
    private boolean parseStruct(String method, Element mTable, Element sTable) {
        // At the top level the entry must already exist, because parseWsResponse creates it first.
        // For a sub-table, ta is replaced by a newly created entry below.
        String ns = getNs(method, mTable, sTable);
        TableAttbutes ta = TbAttMgr.getInstn().getTable(ns);
        Element table = null;
        boolean isParse = false;
        if (sTable != null) {
            String orgExtTag = XmlUtils.getAttribute(sTable, "extends");
            // The "extends" list may use ',' or ';': "a,b;c" gives [a, b, c]. Each tag is added as
            // an extension field and as an alias with an empty value.
            String[] extTags = orgExtTag.split(",|;");
            //生成从表
            sTable = XmlUtils.getFirstChild(sTable);// 下一级table标签
            ns = getNs(method, mTable, sTable);
            ta = TbAttMgr.getInstn().createTable(ns);
            if (extTags != null && extTags.length > 0) {// 放入扩展字段
                ta.setExtFields(extTags);
            }
            for (String extTag : extTags) {
                ta.getAlias().put(extTag, "");
            }
            ta.setSaveTbNames(XmlUtils.getTable(sTable));
            table = sTable;
        } else {
            table = mTable;
        }
        //初始化任务id和ems_id
        ta.getAlias().put("task_id", "task_id");
        ta.getAlias().put("ems_id", "ems_id");
        if (table != null) {
            Iterator<Element> fields = table.elementIterator();
            while (fields != null && fields.hasNext()) {
                Element field = fields.next();
                String tagName = field.getName();
                String sType = XmlUtils.getAttribute(field, "type");
                // A null type becomes "" and is classified as KV1. Any other value, even an empty
                // one, gets ';' appended before it is looked up in the Structs name lists.
                sType = sType == null ? "" : sType + ";";//方便判断
                String sFormat = XmlUtils.getAttribute(field, "format");
                String sRegex = XmlUtils.getAttribute(field, "regex");
                // No type or a KV1 type stores KV1.IDX. An S_TABLE type stores S_TABLE.IDX and
                // recurses into the sub-table. CATT and SKIP types store no struct entry. Any
                // other type stores the index from KvParser.getKvIdx.
                if (!"".equals(sType) && !Structs.KV1.NAMES.contains(sType)) {
                    if (Structs.S_TABLE.NAMES.contains(sType)) {
                        ta.getTbStructs().put(tagName, Structs.S_TABLE.IDX);// 从表标识
                        // The recursion keeps the same mTable, so nested sub-tables are named
                        // after their own wrapper tag. The result of the recursive call is
                        // ignored.
                        parseStruct(method, mTable, field);
                    } else if (!Structs.CATT.NAMES.contains(sType) && !Structs.SKIP.NAMES.contains(sType)) {
                        ta.getTbStructs().put(tagName, KvParser.getKvIdx(sType));// 设置kv类型
                    }
                } else {
                    ta.getTbStructs().put(tagName, Structs.KV1.IDX);
                }
                // The alias is recorded for every field, including CATT and SKIP ones that have no
                // struct entry.
                ta.getAlias().put(tagName, XmlUtils.getAlias(field));// 别名
                if (!"".equals(sFormat)) {
                    ta.getTbFormats().put(tagName, sFormat);
                }
                if (sRegex != null && !"".equals(sRegex)) {
                    ta.getRegexs().put(tagName, sRegex);
                    // The name between the first '(' and the first ')' is registered as an alias:
                    // "x(code)y" adds code→code. A regex without ')' makes substring throw.
                    String regName = sRegex.substring(sRegex.indexOf('(') + 1, sRegex.indexOf(')'));// 解析的值
                    ta.getAlias().put(regName, regName);// 把解析器需要的值加入
                }
            }
            isParse = true;
        }

        return isParse;
    }

    /**
     * Namespace key for TbAttMgr tables. ("Q", Rows, null) gives "Q_Rows". With a sub-table
     * element Item under wrapper Items it gives "Q_Rows_Items". A null mTable gives just "Q".
     */
    public static String getNs(String method, Element mTable, Element sTable) {
        return method + (mTable == null ? "" : "_" + mTable.getName()) + (sTable == null ? "" : "_" + sTable.getParent().getName());
    }

    /**
     * 根据ws接口名称取入库表名.<br>
     * 注: 根据模板可能会存在ws接口无入库数据, 此时返回<code>Config.UNKNOW_TABLE</code>
     *
     * @param method
     *            接口名称
     * @return 入库表名, 如无法获取则返回<code>Config.UNKNOW_TABLE</code>
     */
    public static String getTableName(String method) {
        // Searches the registered namespaces for the first key starting with method + "_". Which
        // match comes first depends on the iteration order of TbAttMgr's map.
        String tableName = Config.UNKNOW_TABLE;
        // 参考createTable方法
        if (method != null && !"".equals(method)) {
            String ns;
            Iterator<String> nsIts = TbAttMgr.getInstn().getTables().keySet().iterator();
            while (nsIts.hasNext()) {
                ns = nsIts.next();
                if (ns.startsWith(method + "_")) {
                    // Only keys made of exactly three letters-only parts are skipped as
                    // sub-tables. "QueryOrder_Rows_Items" is skipped; a key with digits or a
                    // fourth part is not.
                    if (ns.matches("[a-zA-Z]+_[a-zA-Z]+_[a-zA-Z]+")) {
                        continue;// 跳过 method + "_" + mTable + "_" + sTable 形式的从表
                    }
                    tableName = TbAttMgr.getInstn().getTable(ns).getSaveTbNames();
                    break;
                }
            }
        }

        // A null or blank save name, as on a c_table main entry, also yields UNKNOW_TABLE.
        return tableName == null || "".equals(tableName.trim()) ? Config.UNKNOW_TABLE : tableName;
    }

    public String getWorkDir() {
        return workDir;
    }

    public DataSourceBean getDS() {
        return ds;
    }

    public boolean isAllWsIfNotSave() {
        return allWsIfNotSave;
    }

    /**
     * This and the following collection getters return the live field, so changes made by callers
     * are seen by every user of the singleton.
     */
    public Set<String> getNSaveWsIfs() {
        return nSaveWsIfs;
    }

    public Map<String, String> getMtPrefixPaths() {
        return mtPrefixPaths;
    }

    public Map<String, List<String>> getCTableNames() {
        return cTableNames;
    }

    public boolean isLogError() {
        return logError;
    }

    public Set<String> getUnChecks() {
        return unChecks;
    }

    public Map<String, String> getTestcases() {
        return testcases;
    }

    /**
     * tcMark is the key extracted by TC_NAME_REGEX in loadTestCases, not the file name.
     */
    public String getTestcase(String tcMark) {
        return testcases.get(tcMark);
    }

    public Map<String, String> getWsTpls() {
        return wsTpls;
    }

    public String getWsTpl(String method) {
        return wsTpls.get(method);
    }
    
    public Map<String, String> getJsonRules() {
        return jsonRules;
    }

    public String getJsonRule(String method) {
        return jsonRules.get(method);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\r\n");
        sb.append("*********** Ws Xml Parser Config ***********").append("\r\n");
        sb.append("WORK DIR: ").append(workDir).append("\r\n");
        sb.append("logError: ").append(logError).append("\r\n");
        sb.append("allWsIfNotSave: ").append(allWsIfNotSave).append("\r\n");
        sb.append("********************************************").append("\r\n");

        return sb.toString();
    }

}
