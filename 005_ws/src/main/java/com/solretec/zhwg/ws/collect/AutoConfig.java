/*
 * Switches the vendor-specific settings under ./conf/ to one Factory vendor, chosen at the console
 * or taken from the manufacturer named in wsc_conf.xml. After init sets the factory field,
 * modifyConfig backs up four files and copies selected element texts from the vendor's ems file
 * into wsc_app_cfg.dat and wsc_conf.xml. It then replaces the request-method nodes in
 * wsc_app_cfg.dat and copies the vendor's feature and filter files over the shared ones. Elements
 * are found by slash paths whose segments may carry an id, and each file is read and written in
 * its declared charset.
 */
package com.solretec.zhwg.ws.collect;

import com.solretec.util.io.FileUtils;
import com.solretec.util.lang.NumberUtils;
import com.solretec.util.lang.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class AutoConfig {
    /**
     * Used when a file's first line has no encoding declaration or names a charset the JVM does
     * not support.
     */
    private static final String DEFAULT_XML_CHARSET     = "UTF-8";
    
    private static final String CONF_DIR                = "./conf/";
    /**
     * Each backed-up file keeps its path relative to CONF_DIR, so async/file_feature.xml is copied
     * to ./conf/backup/async/file_feature.xml.
     */
    private static final String BCAKUP_DIR              = "./conf/backup/";
    /**
     * Relative to CONF_DIR; modifyOthCfg replaces this file with the vendor's FEATURE_XML content
     * rather than merging into it.
     */
    private static final String FEATURE_FPATH           = "async/file_feature.xml";
    private static final String FILTER_FPATH            = "filter/if_filter.xml";
    /**
     * Parsed as XML despite its extension; it receives both the value copies and the
     * request-method node replacement.
     */
    private static final String APP_XML_FPATH           = "wsc_app_cfg.dat";
    /**
     * Supplies the switch and manufacturer name in automatic mode, and is also a target of the
     * value copies.
     */
    private static final String USE_XML_FPATH           = "wsc_conf.xml";
    
    /**
     * Interactive variant: the vendor is picked at the console instead of being read from
     * wsc_conf.xml.
     */
    public static void main(String[] args) {
        modifyFactoryConfig(true);
    }
    
    /**
     * 自动配置 厂家差异化特征值
     * @param manualExec 是否手工修改(false则根据配置文件中的配置自动更新)
     */
    public static void modifyFactoryConfig(boolean manualExec) {
        // When init finds no vendor, nothing is backed up or changed and no result line is
        // printed.
        AutoConfig ac = new AutoConfig();
        if(ac.init(manualExec)) {
            boolean isOk = ac.modifyConfig();
            System.out.println("自动配置[厂家差异化特征值] " + (isOk ? "成功" : "失败"));
            if(isOk) {
                System.out.println("余下的[环境配置]请手动修改, 配置文件为:" + CONF_DIR + USE_XML_FPATH);
            } else {
                System.out.println("请核查 err.log 根据异常提示进行相关处理后再重新执行.");
            }
        }
    }
    
    public boolean init(boolean manualExec) {
        // Either branch yields null for a declined or unrecognised choice, and modifyConfig then
        // does nothing.
        factory = manualExec ? selectFactory() : loadFactory();
        return factory != null;
    }
    
    /**
     * Nothing is written unless the backup succeeds. Any exception in the three steps restores all
     * four files, including ones already rewritten. The backup directory is kept after success and
     * deleted after a successful rollback.
     */
    public boolean modifyConfig() {
        boolean isOk = false;
        if(factory == null) {
            return isOk;
        }
        
        // 备份
        if(!backup()) {
            return isOk;
        }
        
        // 修改配置
        try {
            // Each step rereads the vendor's CFG_XML on its own, so no parsed state passes between
            // the three calls; only the factory field is shared.
            modifyAppCfg();
            modifyUseCfg();
            modifyOthCfg();
            isOk = true;
        } catch (Exception e) {
            System.err.println("修改厂家差异化配置异常.");
            e.printStackTrace();
            // The result of rollback is not checked, so a failed restore also ends with false and
            // leaves the backup directory in place.
            rollback();
        }
        
        return isOk;
    }
    
    /**
     * Each path is resolved by getElement in both the target file and the vendor file, and only
     * the element's text is copied. Order matters: loadFactory reads index 0 as the switch, a
     * direct child of the root, and index 2 as the manufacturer name. Index 0 is copied to the
     * targets as well.
     */
    private static final String[] CONF_VAL_XPATH = {
        "modifyFactoryConfigBeforeStart",
        "switchs/CC",
        "bases/base@waitmonitor_appInfo/appManufacturer",
        "bases/base@app/iteratorCmds",
        "bases/base@app/autoClearHour",
        "bases/base@app/ifFilter",
        "bases/base@ws/concurrentNumber",
        "bases/base@ws/iteratorMode",
        "bases/base@ws/connTimeout",
        "bases/base@ws/callTimeout",
        "bases/base@ws/prefixUrl",
        "bases/base@ws/suffixUrl",
        "bases/base@ftp/isFtps",
        "bases/base@ftp/ftpConfFilePath",
        "bases/base@ftp/ftpConfFilePrefix",
        "bases/base@ftp/ftpAlarmFilePath",
        "bases/base@ftp/ftpAlarmFilePrefix",
        "bases/base@ftp/ftpPmFilePath",
        "bases/base@ftp/ftpPmFilePrefix",
    };
    
    /**
     * Parent of the method nodes; only wsc_app_cfg.dat has its children replaced.
     */
    private static final String REQUEST_FATHER_XPATH = "bases/base@ws/defaultKvs";
    /**
     * The last segment of each entry, e.g. getRoute from .../defaultKvs/getRoute, names the child
     * that is removed from the app file and then re-added from the vendor file.
     */
    private static final String[] REQUEST_METHOD_XPATH = {
        /* 配置管理 01 */ "bases/base@ws/defaultKvs/getAllConfigData",
        /* 配置管理 02 */ "bases/base@ws/defaultKvs/getAllManagementDomains",
        /* 配置管理 03 */ "bases/base@ws/defaultKvs/getAllManagedElements",
        /* 配置管理 04 */ "bases/base@ws/defaultKvs/getManagedElement",
        /* 配置管理 05 */ "bases/base@ws/defaultKvs/getAllEquipment",
        /* 配置管理 06 */ "bases/base@ws/defaultKvs/getAllPhysicalTerminationPointsWithoutFtps",
        /* 配置管理 07 */ "bases/base@ws/defaultKvs/getContainedPotentialConnectionTerminationPoints",
        /* 配置管理 08 */ "bases/base@ws/defaultKvs/getAvailableTimeSlot",
        /* 配置管理 09 */ "bases/base@ws/defaultKvs/getAllFloatingTerminationPoints",
        /* 配置管理 10 */ "bases/base@ws/defaultKvs/getTerminationPoint",
        /* 配置管理 11 */ "bases/base@ws/defaultKvs/getAllCrossConnections",
        /* 配置管理 12 */ "bases/base@ws/defaultKvs/getAllSubnetworkConnections",
        /* 配置管理 13 */ "bases/base@ws/defaultKvs/getSubnetworkConnection",
        /* 配置管理 14 */ "bases/base@ws/defaultKvs/getRoute",
        /* 配置管理 15 */ "bases/base@ws/defaultKvs/getAllProtectionGroups",
        /* 配置管理 16 */ "bases/base@ws/defaultKvs/getAllEquipmentProtectionGroups",
        /* 配置管理 17 */ "bases/base@ws/defaultKvs/getAllTopLevelMultiLayerSubnetworks",
        /* 配置管理 18 */ "bases/base@ws/defaultKvs/getMultiLayerSubnetwork",
        /* 配置管理 19 */ "bases/base@ws/defaultKvs/getAllTopoNodeList",
        /* 配置管理 20 */ "bases/base@ws/defaultKvs/getAllTopologicalLinks",
        /* 配置管理 21 */ "bases/base@ws/defaultKvs/getTopologicalLink",
        /* 性能管理 22 */ "bases/base@ws/defaultKvs/getAllCurrentPerformanceMonitoringData",
        /* 性能管理 23 */ "bases/base@ws/defaultKvs/getHistoryPerformanceMonitoringData",
        /* 告警管理 24 */ "bases/base@ws/defaultKvs/getActiveAlarms",
    };
    
    /**
     * Set once by init and read by all three modify steps to locate the vendor's files.
     */
    private Factory factory;
    
    /**
     * Only AL, FH, HW and ZX are offered and matched by ID, so BE can be reached only through
     * loadFactory. Any number that matches no ID, including the advertised 0, returns null.
     */
    private Factory selectFactory() {
        Factory factory = null;
        System.out.println("请选择 [厂家] 以变更默认的差异化特征值:");
        System.out.println(StringUtils.concat(String.valueOf(Factory.AL.ID), ". ", Factory.AL.CH_NAME));
        System.out.println(StringUtils.concat(String.valueOf(Factory.FH.ID), ". ", Factory.FH.CH_NAME));
        System.out.println(StringUtils.concat(String.valueOf(Factory.HW.ID), ". ", Factory.HW.CH_NAME));
        System.out.println(StringUtils.concat(String.valueOf(Factory.ZX.ID), ". ", Factory.ZX.CH_NAME));
        
        System.out.print("请输入序号(0:放弃)->");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        try {
            String sFacId = in.readLine();
            int facId = NumberUtils.toInt(sFacId);
            if(facId == Factory.AL.ID) {
                factory = Factory.AL;
            } else if(facId == Factory.FH.ID) {
                factory = Factory.FH;
            } else if(facId == Factory.HW.ID) {
                factory = Factory.HW;
            } else if(facId == Factory.ZX.ID) {
                factory = Factory.ZX;
            }
            System.out.println("你选择的厂家为: " + (factory == null ? "unknow" : factory.CH_NAME));
        } catch (IOException e) {
            System.err.println("获取控制台输入异常.");
            e.printStackTrace();
        }
        // Closing the reader also closes System.in, so later console reads in this process fail.
        try { in.close(); } catch (IOException e) {}
        
        return factory;
    }
    
    /**
     * Returns null when the switch node is absent, its text is not "true", the manufacturer node
     * is missing or matches no vendor, or reading or parsing fails. The name must equal a vendor's
     * CH_NAME or EN_NAME exactly, and vendors are tried in the order AL, BE, FH, HW, ZX.
     */
    private Factory loadFactory() {
        Factory factory = null;
        String userConfPath = CONF_DIR + USE_XML_FPATH;
        File useConf = new File(userConfPath);
        String charset = getXmlCharset(useConf);
        try {
            String xml = FileUtils.readFileToString(useConf, charset); 
            Document doc = DocumentHelper.parseText(xml);
            Element root = doc.getRootElement();
            
            // element() checks only the root's direct children, unlike the path walk in
            // getElement.
            Element mfcbs = root.element(CONF_VAL_XPATH[0]);
            // 配置文件中不存在此节点, 则忽略
            if(mfcbs == null) {
                return factory;
            }
            
            String isModify = mfcbs.getTextTrim();
            // The check ignores case because of toLowerCase, so "TRUE" also enables it;
            // getTextTrim has already stripped surrounding whitespace.
            if("true".equals(isModify.toLowerCase())) {
                System.out.println("正在判断所配置的 [厂家] 以变更默认的差异化特征值...");
                Element facElm = getElement(root, CONF_VAL_XPATH[2]);
                if(facElm != null) {
                    String factoryName = facElm.getTextTrim();
                    if(Factory.AL.CH_NAME.equals(factoryName) || Factory.AL.EN_NAME.equals(factoryName)) {
                        factory = Factory.AL;
                    } else if(Factory.BE.CH_NAME.equals(factoryName) || Factory.BE.EN_NAME.equals(factoryName)) {
                        factory = Factory.BE;
                    } else if(Factory.FH.CH_NAME.equals(factoryName) || Factory.FH.EN_NAME.equals(factoryName)) {
                        factory = Factory.FH;
                    } else if(Factory.HW.CH_NAME.equals(factoryName) || Factory.HW.EN_NAME.equals(factoryName)) {
                        factory = Factory.HW;
                    } else if(Factory.ZX.CH_NAME.equals(factoryName) || Factory.ZX.EN_NAME.equals(factoryName)) {
                        factory = Factory.ZX;
                    }
                }
                System.out.println("当前所配置的厂家为: " + (factory == null ? "unknow" : factory.CH_NAME));
            }
        } catch (Exception e) {
            System.err.println("加载配置文件异常: " + userConfPath);
            e.printStackTrace();
        }
        
        return factory;
    }
    
    /**
     * Copies in a fixed order and stops at the first IOException, so a failure may leave some
     * copies already made. modifyConfig then writes nothing.
     */
    private boolean backup() {
        System.out.println("正在备份当前配置...");
        boolean isBackup = false;
        FileUtils.createDir(BCAKUP_DIR);
        try {
            FileUtils.copyFile(CONF_DIR + APP_XML_FPATH, BCAKUP_DIR + APP_XML_FPATH);
            FileUtils.copyFile(CONF_DIR + USE_XML_FPATH, BCAKUP_DIR + USE_XML_FPATH);
            FileUtils.copyFile(CONF_DIR + FEATURE_FPATH, BCAKUP_DIR + FEATURE_FPATH);
            FileUtils.copyFile(CONF_DIR + FILTER_FPATH, BCAKUP_DIR + FILTER_FPATH);
            isBackup = true;
        } catch (IOException e) {
            System.err.println("备份配置时异常.");
            e.printStackTrace();
        }
        System.out.println("备份当前配置 " + (isBackup ? "成功" : "失败"));
        return isBackup;
    }
    
    /**
     * Restores in the same order as backup and stops at the first failure. The backup directory is
     * deleted only after all four copies succeed, so a partial restore leaves it in place.
     */
    private boolean rollback() {
        System.out.println("正在恢复到初始配置...");
        boolean isRollback = false;
        try {
            FileUtils.copyFile(BCAKUP_DIR + APP_XML_FPATH, CONF_DIR + APP_XML_FPATH);
            FileUtils.copyFile(BCAKUP_DIR + USE_XML_FPATH, CONF_DIR + USE_XML_FPATH);
            FileUtils.copyFile(BCAKUP_DIR + FEATURE_FPATH, CONF_DIR + FEATURE_FPATH);
            FileUtils.copyFile(BCAKUP_DIR + FILTER_FPATH, CONF_DIR + FILTER_FPATH);
            isRollback = true;
        } catch (IOException e) {
            System.err.println("恢复到初始配置时异常.");
            e.printStackTrace();
        }
        System.out.println("恢复到初始配置 " + (isRollback ? "成功" : "失败"));
        
        // 删除备份文件
        if(isRollback) {
            FileUtils.delete(BCAKUP_DIR);
        }
        return isRollback;
    }
    
    /** 根据厂家修改集中配置文件 */
    private void modifyAppCfg() throws Exception {
        File appXmlFile = new File(CONF_DIR + APP_XML_FPATH);
        String appXmlCharset = getXmlCharset(appXmlFile);
        String appXml = FileUtils.readFileToString(appXmlFile, appXmlCharset); 
        Document appDoc = DocumentHelper.parseText(appXml);
        Element appRoot = appDoc.getRootElement();
        
        // The vendor document serves only as a source; it is parsed here and again in
        // modifyUseCfg, and it is never written.
        File facXmlFile = new File(factory.CFG_XML);
        String facXmlCharset = getXmlCharset(facXmlFile);
        String facXml = FileUtils.readFileToString(facXmlFile, facXmlCharset); 
        Document facDoc = DocumentHelper.parseText(facXml);
        Element facRoot = facDoc.getRootElement();
        
        // 配置项
        for(String valPath : CONF_VAL_XPATH) {
            // A blank entry is skipped, because getElement returns the root itself for an empty
            // path.
            if(StringUtils.isEmpty(valPath)) {
                continue;
            }
            Element appElm = getElement(appRoot, valPath);
            Element facElm = getElement(facRoot, valPath);
            // A setting missing on either side is left as it is, so the file keeps its current
            // text wherever the vendor file has no value.
            if(appElm != null && facElm != null) {
                appElm.setText(facElm.getText());
            }
        }
       
        // 用厂家配置替换各请求方法节点
        Element fatherElm = getElement(appRoot, REQUEST_FATHER_XPATH);
        for(String methodPath : REQUEST_METHOD_XPATH) {
            if(StringUtils.isEmpty(methodPath)) {
                continue;
            }
            Element facMethodElm = getElement(facRoot, methodPath);
            // Removal runs before the null check, so the app's node is deleted even when the
            // vendor file has none to put back.
            remove(fatherElm, getMethodName(methodPath));
            
            if(facMethodElm != null) {
                // 以原样文本追加厂家的方法节点
                fatherElm.addEntity("", StringUtils.concat("\r\n        ", facMethodElm.asXML(), "\r\n"));
            }
        }
        
        // Overwrites the file (append is false) in the charset detected when it was read, so its
        // declared encoding is kept.
        FileUtils.writeStringToFile(appXmlFile, appDoc.asXML(), appXmlCharset, false);
    }
    
    /** 根据厂家修改配置文件 */
    private void modifyUseCfg() throws Exception {
        File useXmlFile = new File(CONF_DIR + USE_XML_FPATH);
        String useXmlCharset = getXmlCharset(useXmlFile);
        String useXml = FileUtils.readFileToString(useXmlFile, useXmlCharset); 
        Document useDoc = DocumentHelper.parseText(useXml);
        Element useRoot = useDoc.getRootElement();
        
        File facXmlFile = new File(factory.CFG_XML);
        String facXmlCharset = getXmlCharset(facXmlFile);
        String facXml = FileUtils.readFileToString(facXmlFile, facXmlCharset); 
        Document facDoc = DocumentHelper.parseText(facXml);
        Element facRoot = facDoc.getRootElement();
        
        // 配置项
        for(String valPath : CONF_VAL_XPATH) {
            if(StringUtils.isEmpty(valPath)) {
                continue;
            }
            Element appElm = getElement(useRoot, valPath);
            Element facElm = getElement(facRoot, valPath);
            if(appElm != null && facElm != null) {
                appElm.setText(facElm.getText());
            }
        }
        
        FileUtils.writeStringToFile(useXmlFile, useDoc.asXML(), useXmlCharset, false);
    }
    
    /** 根据厂家修改其余配置文件 */
    private void modifyOthCfg() throws Exception {
        // A vendor without its own feature file leaves the current one untouched. The content is
        // copied as text, not parsed, and written in the source file's charset.
        File facFeatureFile = new File(factory.FEATURE_XML);
        if(facFeatureFile.exists()) {
            String charset = getXmlCharset(facFeatureFile);
            String content = FileUtils.readFileToString(facFeatureFile, charset);
            File featureFile = new File(CONF_DIR + FEATURE_FPATH);
            FileUtils.writeStringToFile(featureFile, content, charset, false);
        }
        
        // The filter file follows the same rule.
        File facFilterFile = new File(factory.FILTER_XML);
        if(facFilterFile.exists()) {
            String charset = getXmlCharset(facFilterFile);
            String content = FileUtils.readFileToString(facFilterFile, charset);
            File filterFile = new File(CONF_DIR + FILTER_FPATH);
            FileUtils.writeStringToFile(filterFile, content, charset, false);
        }
    }
    
    /**
     * Returns the text after the last slash, e.g. "bases/base@ws/defaultKvs/getRoute" gives
     * "getRoute". A null path or one with no slash gives "".
     */
    private String getMethodName(String methodPath) {
        String methodName = "";
        if(methodPath != null) {
            int idx = methodPath.lastIndexOf('/');
            if(idx >= 0) {
                methodName = methodPath.substring(idx + 1);
            }
        }
        return methodName;
    }
    
    // 按路径查找节点, 路径段形如 name 或 name@id (id 对应节点的 id 属性)
    private static Element getElement(Element root, String ePath) {
        Element e = root;
        for(String path : ePath.split("/")) {
            if(path != null && !"".equals(path)) {
                int atIdx = path.indexOf('@');
                // Only an '@' after the first character splits the segment, so "@x" is taken whole
                // as a name, and "a@" gives an empty id, which means no id check.
                String name = atIdx > 0 ? path.substring(0, atIdx) : path;
                String id = atIdx > 0 ? path.substring(atIdx + 1) : null;
                e = getChildElement(e, name, id);
                if(e == null) {
                    break;
                }
            }
        }
        return e;
    }
    
    /**
     * Returns the first child named cName that also has an id attribute equal to cId when cId is
     * non-empty. It returns null for a null father or name, or when nothing matches.
     */
    private static Element getChildElement(Element father, String cName, String cId) {
        Element e = null;
        if(father == null || cName == null) {
            return e;
        }
        
        Iterator<Element> childs = father.elementIterator();
        while(childs.hasNext()) {
            Element child = childs.next();
            if(cName.equals(child.getName())) {
                if(cId == null || "".equals(cId)) {
                    e = child;
                    break;
                } else if(cId.equals(child.attributeValue("id"))) {
                    e = child;
                    break;
                }
            }
        }
        return e;
    }
    
    /**
     * Calls remove on the iterator for every child named cName, not only the first. A null father
     * throws NullPointerException.
     */
    private static void remove(Element father, String cName) {
        Iterator<Element> childs = father.elementIterator();
        while(childs.hasNext()) {
            Element child = childs.next();
            if(cName.equals(child.getName())) {
                childs.remove();
            }
        }
    }
    
    /**
     * Reads the first line as ISO-8859-1, which maps every byte to a character, and takes the
     * encoding of a declaration at the start of that line. For example, <?xml version="1.0"
     * encoding="GBK"?> gives GBK. With no declaration, or one that is not on the first line, the
     * result stays UTF-8.
     */
    private String getXmlCharset(File xmlFile) {
        String charset = DEFAULT_XML_CHARSET;
        
        try {
            List<String> lines = FileUtils.readLines(xmlFile, "ISO-8859-1");
            if(lines != null && lines.size() > 0) {
                String xmlDeclare = lines.get(0);
                Pattern ptn = Pattern.compile("^<\\?xml.*encoding=\"([^\"]+)\"");
                Matcher mth = ptn.matcher(xmlDeclare) ;  
                if(mth.find()) {  
                    // For an unknown name, getBytes throws UnsupportedEncodingException, a
                    // subclass of IOException, and the catch below resets the charset to the
                    // default.
                    charset = mth.group(1);
                    // 校验编码合法性
                    "test charset".getBytes(charset);
                }  
            }
        } catch (IOException e) {
            charset = DEFAULT_XML_CHARSET;
        }
        
        return charset;
    }
    
    /**
     * ID drives the console choice, CH_NAME and EN_NAME are matched against the manufacturer text,
     * CFG_XML supplies the values and method nodes, and FEATURE_XML and FILTER_XML replace whole
     * files. BE carries AL's ID and all of AL's paths, so it differs only by name.
     */
    private static enum Factory {
        /* 阿朗 */ AL(1, "阿朗", "al", CONF_DIR + "ems/al_conf.xml", CONF_DIR + "async/bak_al_file_feature.xml", CONF_DIR + "filter/bak_al_if_filter.xml"),
        /* 贝尔 */ BE(1, "贝尔", "be", CONF_DIR + "ems/al_conf.xml", CONF_DIR + "async/bak_al_file_feature.xml", CONF_DIR + "filter/bak_al_if_filter.xml"),
        /* 烽火 */ FH(2, "烽火", "fh", CONF_DIR + "ems/fh_conf.xml", CONF_DIR + "async/bak_fh_file_feature.xml", CONF_DIR + "filter/bak_fh_if_filter.xml"),
        /* 华为 */ HW(3, "华为", "hw", CONF_DIR + "ems/hw_conf.xml", CONF_DIR + "async/bak_hw_file_feature.xml", CONF_DIR + "filter/bak_hw_if_filter.xml"),
        /* 中兴 */ ZX(4, "中兴", "zx", CONF_DIR + "ems/zx_conf.xml", CONF_DIR + "async/bak_zx_file_feature.xml", CONF_DIR + "filter/bak_zx_if_filter.xml"),
        ;
        public int      ID;
        public String   CH_NAME;
        public String   EN_NAME;
        public String   CFG_XML;
        public String   FILTER_XML;
        public String   FEATURE_XML;
        
        /**
         * The arguments come as feature then filter, the reverse of the field declarations; new
         * constants must follow this argument order.
         */
        private Factory(int id, String chName, String enName, String cfgXml, String featureXml, String filterXml) {
            this.ID = id;
            this.CH_NAME = chName;
            this.EN_NAME = enName;
            this.CFG_XML = cfgXml;
            this.FEATURE_XML = featureXml;
            this.FILTER_XML = filterXml;
        }
    }
}
