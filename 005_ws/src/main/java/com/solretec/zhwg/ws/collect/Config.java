/*
 * Holds the collector's settings in one lazily created shared instance, starting from field
 * defaults and overwriting them from XML configuration. loadConfig adds a file to the
 * MultipleUtilityConf box and copies recognised values from its app, ftp, integrity-check and ws
 * bases and from the cmdsCommitor, switchs and timeout elements. A missing or malformed value
 * leaves its field as it was. loadStateFilters, loadIfFilters and loadAsyncFileFeature fill
 * further collections from the database and from separate XML files; loadIfFilters only reads its
 * file once loadConfig has set ifFilter. Getters hand out the live collections, except
 * getFileFeatures, which returns a new list, and getTreeStatus, which returns copy() of the stored
 * status.
 */
package com.solretec.zhwg.ws.collect;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import com.solretec.pub.conf2.MultipleUtilityConf;
import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.pub.db.DBUtils;
import com.solretec.util.io.FileUtils;
import com.solretec.util.lang.NumUtils;
import com.solretec.util.lang.NumberUtils;
import com.solretec.util.lang.XmlUtils;
import com.solretec.zhwg.ws.collect._envm.Factory;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect._utils.StringUtils;
import com.solretec.zhwg.ws.collect.conf.bean.po.StateFilter;
import com.solretec.zhwg.ws.collect.conf.bean.vo.CcicAutoCmd;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.TreeStatus;
import com.solretec.zhwg.ws.collect.conf.services.async.XmlFileFeature;

import java.io.File;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The constructor is private, so code elsewhere gets the object through getInstn, and every caller
 * shares the one instance's fields.
 */
public class Config
{
    /**
     * Logger that the load methods use to record database and file loading outcomes.
     */
    private static Logger cfglog = LogsMgr.CFG_LOG;
    
    /** 混排配置箱名称 */
    public static final String CONF_BOX_NAME = "WsXmlParser";
    
    /** 默认工作目录，用于拼装配置文件路径，由运行环境从 System.properties 取得 */
    public static final String DEFAULT_WORK_DIR = System.getProperty("user.dir") + "/";
    
    /** 工作配置文件路径 */
    public static final String APP_CONF = "conf/wsc_app_cfg.dat";
    
    /** 使用配置文件路径 */
    public static final String USE_CONF = "conf/wsc_conf.xml";
    
    /** 日志格式配置文件路径 */
    public static final String LOG_CONF = "conf/logback.xml";
    
    /** 特征文件配置路径 */
    public static final String FEATURE_FILE_CONF = "conf/async/file_feature.xml";
    
    /** 默认编码 */
    public static final String DEFAULT_CHARSET = "ISO-8859-1";
    
    /** 默认 XML 编码 */
    public static final String DEFAULT_XML_ENCODE = "UTF-8";
    
    /** 数据源名 */
    public static final String DS_NAME = "WXP";
    
    /** 是否启动时被UI调用 */
    private boolean isStartByUI = false;
    
    /**
     * Set from waitmonitor_appInfo/appManufacturer through Factory.getFactory and stays
     * Factory.UNKNOW when that value is missing or empty; toString prints its EN_NAME.
     */
    private Factory factory = Factory.UNKNOW;
    
    private boolean iteratorCmds = false;
    
    /** 是否检测冗余数据 */
    private boolean checkRedundanceData = false;
    
    /** 是否修正 XML */
    private boolean reviseXml = false;
    
    /** XML 修正后的编码 */
    private String xmlEncode = DEFAULT_XML_ENCODE;
    
    /** 网管参数错误是否自动重新兑现 */
    private boolean autoRedo = false;
    
    /** 定时清空系统数据时间点 */
    private int autoClearHour = -1;
    
    /** 保留重兑任务数量 */
    private int keepTaskNum = 10;
    
    /** 是否将流程日志写入数据库 */
    private boolean flowLogToDB = false;
    
    /**
     * Gate for loadIfFilters: while false, that method returns at once and ifFilters stays empty.
     */
    private boolean ifFilter = false;
    
    /**
     * A fraction between 0 and 1. The default 1 is already a fraction, while configured values are
     * percentages that loadConfig divides by 100.
     */
    private double probability = 1;
    
    /**
     * Filled by loadIfFilters with the trimmed text of each child of the ptp element; being a set,
     * a type listed twice is kept once.
     */
    private Set<String> ifFilters;
    
    /**
     * Parsed from ws/concurrentNumber, where only digit strings match, so configuration can set 0
     * but never a negative count.
     */
    private int concurrentNumber = 1;
    
    /**
     * Taken as is from ws/socket; unlike the ftp values, an empty configured string also replaces
     * it.
     */
    private String socket = "127.0.0.1:8080";
    
    private String security = "";
    
    /**
     * loadConfig normalises this so it always begins and ends with a slash.
     */
    private String prefixUrl = "/";
    
    private String suffixUrl = "";
    
    /**
     * Milliseconds, 1000 * 60 = 60000 or one minute; configured values are used as milliseconds
     * without conversion, as toString's ms suffix shows.
     */
    private int connTimeout = 1000 * 60;
    
    private int callTimeout = 1000 * 60;
    
    /**
     * The default is -1, but ws/depthLimit accepts digits only, so a configured value is never
     * negative.
     */
    private int depthLimit = -1;
    
    /**
     * Only the value 1 makes isStandardizeIteratorMode return true; any other number makes it
     * false.
     */
    private int iteratorMode = 1;
    
    /**
     * Maps a method name, taken from the element name under ws/iteratorMethods, to the method read
     * through getItMethod.
     */
    private Map<String, String> itMethods;
    
    /// cmdsCommitor 标签域属性
    
    /** 是否自动兑现命令 */
    private boolean autoLssue = false;
    
    /** 是否启动后自动兑现命令 */
    private boolean onStart = true;
    
    /** 间隔时间，默认 60 分钟 */
    private long interval = 1000 * 60 * 60;
    
    /** 执行时间限制，默认 24 小时 */
    private long runTimeLimit = 1000 * 60 * 60 * 24;
    
    /** 接口执行完成后程序是否自动退出 */
    private boolean autoExit = false;
    
    /**
     * Rebuilt from cmdsCommitor/cmds whenever that element exists; when it is absent, entries from
     * an earlier load remain.
     */
    private List<CcicAutoCmd> ccicAutoCmds;
    
    /**
     * Starts as the switch tree's backup taken in the constructor and is replaced when a switchs
     * element is loaded; getTreeStatus hands out copy() of it.
     */
    private TreeStatus defaultTreeStatus;
    
    /**
     * Method name to path element name; loads add or overwrite entries but never clear the map.
     */
    private Map<String, String> wsdlPaths;
    
    /**
     * Key in defaultKvs that getPublicKvs and getPublicVal read.
     */
    public static final String PUBLIC_METHOD = "public";
    
    /**
     * Outer key is a method element name under ws/defaultKvs, inner map goes from its child
     * element names to their raw text; repeated loads merge into existing inner maps.
     */
    private Map<String, Map<String, String>> defaultKvs;
    
    /**
     * Filled by loadStateFilters with one key per enabled database row, built from its method and
     * refName.
     */
    private List<String> stateFilters;
    
    /**
     * Changed only when ftp/isFtps reads true or false in any case, which Boolean.parseBoolean
     * then turns into the value.
     */
    private boolean isFtps = false;
    
    private String ftpServer = "127.0.0.1:21";
    
    private String ftpSecurity = "username:password";
    
    private String ftpFileRootPath = "D:/mtosi/ftp_server";
    
    private String ftpConfFilePath = "conf/";
    
    private String ftpConfFilePrefix = "AllConfU2k";
    
    private String ftpAlarmFilePath = "alarm/";
    
    private String ftpAlarmFilePrefix = "AllAlarmU2k";
    
    private String ftpPmFilePath = "pm/";
    
    private String ftpPmFilePrefix = "AllPmU2k";
    
    /**
     * Milliseconds. The file gives seconds, multiplied by 1000, so a configured 30 yields the
     * default 30000.
     */
    private long ftpScanInterval = 30 * 1000;
    
    /**
     * Milliseconds, 60 * 60 * 1000 = 3600000 or one hour; the configured value is in seconds and
     * multiplied by 1000.
     */
    private long ftpOvertime = 60 * 60 * 1000;
    
    /**
     * loadAsyncFileFeature appends to this and nothing here clears it, so a second call adds the
     * features again.
     */
    private List<XmlFileFeature> fileFeatures;
    
    private boolean openCheck = false;
    
    /**
     * Configuration may set negative values here, since the pattern allows a leading minus; -1 is
     * the default.
     */
    private int egTaskId = -1;
    
    private double diffRange = 0.01;
    
    private boolean modifyCmdStatus = false;
    
    /**
     * Child element name under timeout mapped to its int value; toString prints each as a
     * callTimeout-name line.
     */
    private Map<String, Integer> timeouts;
    
    /**
     * Configuration box named by CONF_BOX_NAME; loadConfig adds each file to it and reads every
     * value back through it.
     */
    private MultipleUtilityConf mConf = new MultipleUtilityConf(CONF_BOX_NAME);
    
    /** 单例对象 */
    private volatile static Config instance = null;
    
    /** 初始化相关配置信息 */
    private Config()
    {
        // Every collection starts empty, so getters return empty collections rather than null
        // before any load.
        this.itMethods = new HashMap<String, String>();
        this.ccicAutoCmds = new LinkedList<CcicAutoCmd>();
        // The switch tree's state at construction serves as the default until loadConfig finds a
        // switchs element.
        this.defaultTreeStatus = SwitchTree.createInstn().backup();
        this.wsdlPaths = new HashMap<String, String>();
        this.defaultKvs = new HashMap<String, Map<String, String>>();
        this.stateFilters = new LinkedList<String>();
        this.ifFilters = new HashSet<String>();
        this.fileFeatures = new LinkedList<XmlFileFeature>();
        this.timeouts = new HashMap<String, Integer>();
    }
    
    /** 获取静态实例对象 */
    public static Config getInstn()
    {
        // Double-checked locking: the outer check skips the lock once the instance exists, the
        // inner one stops two threads that both saw null from each building an instance, and
        // volatile makes the finished object visible to other threads.
        if (instance == null)
        {
            synchronized (Config.class)
            {
                if (instance == null)
                {
                    instance = new Config();
                }
            }
        }
        return instance;
    }
    
    /**
     * Replaces logback's current setup with the one in conf/logback.xml under the working
     * directory.
     */
    public void loadLogBackConfig()
    {
        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        JoranConfigurator configurator = new JoranConfigurator();
        configurator.setContext(lc);
        // The reset happens before the file is read, so a failed load does not restore the earlier
        // setup, and the failure is reported on System.err instead of through a logger.
        lc.reset();
        try
        {
            configurator.doConfigure(DEFAULT_WORK_DIR + LOG_CONF);
        }
        catch (Exception e)
        {
            System.err.println("加载日志配置文件失败: [" + DEFAULT_WORK_DIR + LOG_CONF + "]." + e);
        }
    }
    
    /**
     * Adds confPath, resolved under DEFAULT_WORK_DIR, to mConf and copies each recognised setting
     * into its field. isExit decides whether a file that fails to parse ends the process with
     * status 1 or whether reading goes on against whatever mConf already holds. Because absent or
     * malformed values never touch a field, defaults and values from earlier loads survive.
     */
    public void loadConfig(String confPath, boolean isExit)
    {
        try
        {
            this.mConf.addXMLFile(DEFAULT_WORK_DIR + confPath);
        }
        catch (DocumentException e)
        {
            e.printStackTrace();
            if (isExit)
            {
                System.exit(1);
            }
        }
        String tmp = null;
        
        // Any non-empty manufacturer string is passed to Factory.getFactory as is; only null or
        // empty text skips the call.
        tmp = this.mConf.getBaseValue("waitmonitor_appInfo", "appManufacturer");
        if (tmp != null && !"".equals(tmp))
        {
            this.factory = Factory.getFactory(tmp);
        }
        
        // Booleans in app follow one rule: only true or false, ignoring case, change the field,
        // and any other text such as yes leaves it unchanged.
        tmp = this.mConf.getBaseValue("app", "iteratorCmds");
        if (tmp != null && !"".equals(tmp))
        {
            if ("true".equalsIgnoreCase(tmp))
            {
                this.iteratorCmds = true;
            }
            else if ("false".equalsIgnoreCase(tmp))
            {
                this.iteratorCmds = false;
            }
        }
        
        tmp = this.mConf.getBaseValue("app", "checkRedundanceData");
        if (tmp != null && !"".equals(tmp))
        {
            if ("true".equalsIgnoreCase(tmp))
            {
                this.checkRedundanceData = true;
            }
            else if ("false".equalsIgnoreCase(tmp))
            {
                this.checkRedundanceData = false;
            }
        }
        
        tmp = this.mConf.getBaseValue("app", "reviseXml");
        if (tmp != null && !"".equals(tmp))
        {
            if ("true".equalsIgnoreCase(tmp))
            {
                this.reviseXml = true;
            }
            else if ("false".equalsIgnoreCase(tmp))
            {
                this.reviseXml = false;
            }
        }
        
        tmp = this.mConf.getBaseValue("app", "xmlEncode");
        // A missing, empty or blank value keeps the current encoding. Other values are used after
        // trimming.
        if (tmp != null && !"".equals(tmp.trim()))
        {
            this.xmlEncode = tmp.trim();
        }
        
        tmp = this.mConf.getBaseValue("app", "autoRedo");
        if (tmp != null && !"".equals(tmp))
        {
            if ("true".equalsIgnoreCase(tmp))
            {
                this.autoRedo = true;
            }
            else if ("false".equalsIgnoreCase(tmp))
            {
                this.autoRedo = false;
            }
        }
        
        // An optional minus sign followed by digits, so -1 is accepted; decimals or surrounding
        // spaces fail the match and keep the current hour.
        tmp = this.mConf.getBaseValue("app", "autoClearHour");
        if (tmp != null && tmp.matches("-?[\\d]+"))
        {
            this.autoClearHour = Integer.parseInt(tmp);
        }
        
        tmp = this.mConf.getBaseValue("app", "keepTaskNum");
        if (tmp != null && tmp.matches("-?[\\d]+"))
        {
            this.keepTaskNum = Integer.parseInt(tmp);
        }
        
        tmp = this.mConf.getBaseValue("app", "flowLogToDB");
        if (tmp != null && !"".equals(tmp))
        {
            if ("true".equalsIgnoreCase(tmp))
            {
                this.flowLogToDB = true;
            }
            else if ("false".equalsIgnoreCase(tmp))
            {
                this.flowLogToDB = false;
            }
        }
        
        tmp = this.mConf.getBaseValue("app", "ifFilter");
        if (tmp != null && !"".equals(tmp))
        {
            if ("true".equalsIgnoreCase(tmp))
            {
                this.ifFilter = true;
            }
            else if ("false".equalsIgnoreCase(tmp))
            {
                this.ifFilter = false;
            }
        }
        
        // Percent value. Example: 50 becomes 50 / 100 = 0.5, while 250 is above 100, is set to 100
        // and ends as 1.0. Only plain digits match, so 12.5 or -5 keep the current value.
        tmp = this.mConf.getBaseValue("app", "probability");
        if (tmp != null && tmp.matches("[\\d]+"))
        {
            this.probability = Double.parseDouble(tmp);
            if (NumberUtils.compare(0.0, this.probability) > 0
                    || NumberUtils.compare(this.probability, 100.0) > 0)
            {
                this.probability = 100;
            }
            this.probability /= 100;
        }
        
        tmp = this.mConf.getBaseValue("ftp", "isFtps");
        if (tmp != null && tmp.matches("(?i)((true)|(false))"))
        {
            this.isFtps = Boolean.parseBoolean(tmp);
        }
        
        tmp = this.mConf.getBaseValue("ftp", "ftpServer");
        if (tmp != null && !"".equals(tmp))
        {
            this.ftpServer = tmp;
        }
        
        tmp = this.mConf.getBaseValue("ftp", "ftpSecurity");
        if (tmp != null && !"".equals(tmp))
        {
            this.ftpSecurity = tmp;
        }
        
        // Accepted only as an absolute path, one starting with a slash or with a drive letter and
        // colon such as D:/data; a relative path keeps the current root.
        tmp = this.mConf.getBaseValue("ftp", "ftpFileRootPath");
        if (tmp != null
                && (tmp.startsWith("/") || tmp.matches("[A-Za-z]:.*")))
        {
            this.ftpFileRootPath = tmp;
        }
        
        tmp = this.mConf.getBaseValue("ftp", "ftpConfFilePath");
        if (tmp != null && !"".equals(tmp))
        {
            this.ftpConfFilePath = tmp;
        }
        
        tmp = this.mConf.getBaseValue("ftp", "ftpConfFilePrefix");
        if (tmp != null && !"".equals(tmp))
        {
            this.ftpConfFilePrefix = tmp;
        }
        
        tmp = this.mConf.getBaseValue("ftp", "ftpAlarmFilePath");
        if (tmp != null && !"".equals(tmp))
        {
            this.ftpAlarmFilePath = tmp;
        }
        
        tmp = this.mConf.getBaseValue("ftp", "ftpAlarmFilePrefix");
        if (tmp != null && !"".equals(tmp))
        {
            this.ftpAlarmFilePrefix = tmp;
        }
        
        tmp = this.mConf.getBaseValue("ftp", "ftpPmFilePath");
        if (tmp != null && !"".equals(tmp))
        {
            this.ftpPmFilePath = tmp;
        }
        
        tmp = this.mConf.getBaseValue("ftp", "ftpPmFilePrefix");
        if (tmp != null && !"".equals(tmp))
        {
            this.ftpPmFilePrefix = tmp;
        }
        
        // Seconds in the file: 45 becomes 45 * 1000 = 45000 ms.
        tmp = this.mConf.getBaseValue("ftp", "ftpScanInterval");
        if (tmp != null && tmp.matches("[\\d]+"))
        {
            this.ftpScanInterval = Long.parseLong(tmp) * 1000;
        }
        
        tmp = this.mConf.getBaseValue("ftp", "ftpOvertime");
        if (tmp != null && tmp.matches("[\\d]+"))
        {
            this.ftpOvertime = Long.parseLong(tmp) * 1000;
        }
        
        tmp = this.mConf.getBaseValue("integrity-check", "openCheck");
        if (tmp != null && !"".equals(tmp))
        {
            if ("true".equalsIgnoreCase(tmp))
            {
                this.openCheck = true;
            }
            else if ("false".equalsIgnoreCase(tmp))
            {
                this.openCheck = false;
            }
        }
        
        tmp = this.mConf.getBaseValue("integrity-check", "egTaskId");
        if (tmp != null && tmp.matches("-?[\\d]+"))
        {
            this.egTaskId = Integer.parseInt(tmp);
        }
        
        tmp = this.mConf.getBaseValue("integrity-check", "diffRange");
        // Whole numbers and decimals such as "0.05" match. Other text is ignored and the current
        // value, 0.01 by default, stays.
        if (tmp != null && tmp.matches("[\\d]+(\\.[\\d]+)?"))
        {
            this.diffRange = Double.parseDouble(tmp);
        }
        
        tmp = this.mConf.getBaseValue("integrity-check", "modifyCmdStatus");
        if (tmp != null && !"".equals(tmp))
        {
            if ("true".equalsIgnoreCase(tmp))
            {
                this.modifyCmdStatus = true;
            }
            else if ("false".equalsIgnoreCase(tmp))
            {
                this.modifyCmdStatus = false;
            }
        }
        
        // Digits only, so the count can be 0 but not negative.
        tmp = this.mConf.getBaseValue("ws", "concurrentNumber");
        if (tmp != null && tmp.matches("[\\d]+"))
        {
            this.concurrentNumber = Integer.parseInt(tmp);
        }
        
        // Any non-null value, even an empty string, replaces socket; security and suffixUrl below
        // follow the same rule.
        tmp = this.mConf.getBaseValue("ws", "socket");
        if (tmp != null)
        {
            this.socket = tmp;
        }
        
        tmp = this.mConf.getBaseValue("ws", "security");
        if (tmp != null)
        {
            this.security = tmp;
        }
        
        // Trimmed, then a slash added at either end if missing: ws becomes /ws/, /api becomes
        // /api/, and an empty value becomes / because the added leading slash already ends it.
        tmp = this.mConf.getBaseValue("ws", "prefixUrl");
        if (tmp != null)
        {
            this.prefixUrl = tmp.trim();
            this.prefixUrl = this.prefixUrl
                            .startsWith("/") ? this.prefixUrl
                                            : "/" + this.prefixUrl;
            this.prefixUrl = this.prefixUrl
                            .endsWith("/") ? this.prefixUrl
                                            : this.prefixUrl + "/";
        }
        
        tmp = this.mConf.getBaseValue("ws", "suffixUrl");
        if (tmp != null)
        {
            this.suffixUrl = tmp.trim();
        }
        
        // Milliseconds in the file, digits only, with no unit conversion.
        tmp = this.mConf.getBaseValue("ws", "connTimeout");
        if (tmp != null && tmp.matches("[\\d]+"))
        {
            this.connTimeout = Integer.parseInt(tmp);
        }
        
        tmp = this.mConf.getBaseValue("ws", "callTimeout");
        if (tmp != null && tmp.matches("[\\d]+"))
        {
            this.callTimeout = Integer.parseInt(tmp);
        }
        
        tmp = this.mConf.getBaseValue("ws", "depthLimit");
        if (tmp != null && tmp.matches("[\\d]+"))
        {
            this.depthLimit = Integer.parseInt(tmp);
        }
        
        tmp = this.mConf.getBaseValue("ws", "iteratorMode");
        if (tmp != null && tmp.matches("[\\d]+"))
        {
            this.iteratorMode = Integer.parseInt(tmp);
        }
        
        // Each child's element name is the path and its text a comma-separated list of methods.
        // Example: <a>m1, m2</a> maps both m1 and m2 to a. Items that are blank after trimming are
        // skipped, and a method listed under two elements keeps the later one.
        Element wsdlPaths = this.mConf
                        .getElement("bases/base[@id=ws]/wsdlPaths");
        if (wsdlPaths != null)
        {
            Iterator<Element> wsdlPathIts = wsdlPaths.elementIterator();
            while (wsdlPathIts.hasNext())
            {
                Element wsdlPath = wsdlPathIts.next();
                String methods = wsdlPath.getTextTrim();
                String path = wsdlPath.getName();
                String[] methodArray = methods.split(",");
                for (String method : methodArray)
                {
                    method = method.trim();
                    if (!"".equals(method))
                    {
                        this.wsdlPaths.put(method, path);
                    }
                }
            }
        }
        
        // The element name is the method and its trimmed text the iteration method; getItMethod
        // falls back to the method itself when there is no entry.
        Element itMethods = this.mConf
                        .getElement("bases/base[@id=ws]/iteratorMethods");
        if (itMethods != null)
        {
            Iterator<Element> methods = itMethods.elementIterator();
            while (methods.hasNext())
            {
                Element method = methods.next();
                String methodName = method.getName();
                String itMethodName = method.getTextTrim();
                this.itMethods.put(methodName, itMethodName);
            }
        }
        
        Element defKvs = this.mConf
                        .getElement("bases/base[@id=ws]/defaultKvs");
        if (defKvs != null)
        {
            Iterator<Element> methods = defKvs.elementIterator();
            while (methods.hasNext())
            {
                Element method = methods.next();
                // Children of one method element become entries from name to raw, untrimmed text.
                Map<String, String> kvMap = new HashMap<String, String>();
                Iterator<Element> kve = method.elementIterator();
                while (kve != null && kve.hasNext())
                {
                    Element kv = kve.next();
                    kvMap.put(kv.getName(), kv.getText());
                }
                // Merges instead of replacing: keys loaded earlier for this method stay unless the
                // new map has the same key, in which case the new text wins.
                Map<String, String> oldKvMap = defaultKvs
                                .remove(method.getName());
                if (oldKvMap != null)
                {
                    oldKvMap.putAll(kvMap);
                    defaultKvs.put(method.getName(), oldKvMap);
                }
                else
                {
                    defaultKvs.put(method.getName(), kvMap);
                }
            }
        }
        
        // cmdsCommitor is read through element text rather than base values; without this element
        // all commit settings keep their current values.
        Element cmdsCommitor = this.mConf.getElement("cmdsCommitor");
        if (cmdsCommitor != null)
        {
            tmp = cmdsCommitor.elementText("autoLssue");
            if (tmp != null && !"".equals(tmp))
            {
                if ("true".equalsIgnoreCase(tmp))
                {
                    this.autoLssue = true;
                }
                else if ("false".equalsIgnoreCase(tmp))
                {
                    this.autoLssue = false;
                }
            }
            
            tmp = cmdsCommitor.elementText("onStart");
            if (tmp != null && !"".equals(tmp))
            {
                if ("true".equalsIgnoreCase(tmp))
                {
                    this.onStart = true;
                }
                else if ("false".equalsIgnoreCase(tmp))
                {
                    this.onStart = false;
                }
            }
            
            // Minutes in the file: 30 gives 30 * 1000 * 60 = 1800000 ms. A configured 0 yields 0
            // and falls back to 1000 * 60 * 60, one hour.
            tmp = cmdsCommitor.elementText("interval");
            if (tmp != null && tmp.matches("\\d+"))
            {
                this.interval = Long.parseLong(tmp) * 1000 * 60;
                this.interval = this.interval <= 0 ? 1000 * 60 * 60
                                                : this.interval;
            }
            
            // Also minutes; 0 falls back to 1000 * 60 * 60 * 24, 86400000 ms or one day.
            tmp = cmdsCommitor.elementText("runTimeLimit");
            if (tmp != null && tmp.matches("\\d+"))
            {
                this.runTimeLimit = Long.parseLong(tmp) * 1000 * 60;
                this.runTimeLimit = this.runTimeLimit <= 0 ? 1000 * 60 * 60 * 24
                                                : this.runTimeLimit;
            }
            
            // Unlike the other booleans, autoExit becomes false whenever cmdsCommitor exists and
            // its autoExit text is anything but true, including when that child is missing.
            tmp = cmdsCommitor.elementText("autoExit");
            if (tmp != null && "true".equalsIgnoreCase(tmp))
            {
                this.autoExit = true;
            }
            else
            {
                this.autoExit = false;
            }
            
            Element cmds = cmdsCommitor.element("cmds");
            if (cmds != null)
            {
                // Cleared only when a cmds element is present, so commands from an earlier load
                // are replaced as a whole.
                this.ccicAutoCmds.clear();
                Iterator<Element> its = cmds.elementIterator();
                while (its.hasNext())
                {
                    Element cmd = its.next();
                    String sName = cmd.getName();
                    String sEnable = cmd.attributeValue("enable");
                    String sSocket = cmd.attributeValue("socket");
                    // Parameters come from the element text first, and from the paramStr attribute
                    // only when that text is empty.
                    String sParamStr = cmd.getTextTrim();
                    if (sParamStr == null || "".equals(sParamStr))
                    {
                        sParamStr = cmd.attributeValue("paramStr");
                    }
                    String sEmsName = cmd.attributeValue("emsName");
                    // enable is true only when the attribute reads true in any case; a missing
                    // attribute gives false.
                    this.ccicAutoCmds.add(new CcicAutoCmd(sName, "true"
                                    .equalsIgnoreCase(sEnable), sSocket,
                                    sParamStr, sEmsName));
                }
            }
        }
        
        Element switchs = this.mConf.getElement("switchs");
        if (switchs != null)
        {
            // The tree is reset with resetSwicths(true) before the file's choices apply, and only
            // a child whose trimmed text is 0 or false changes a node, by unselecting it under the
            // child's element name.
            SwitchTree tree = SwitchTree.createInstn();
            tree.resetSwicths(true);
            Iterator<Element> keys = switchs.elementIterator();
            while (keys.hasNext())
            {
                Element node = keys.next();
                String val = node.getTextTrim();
                if ("0".equals(val) || "false".equalsIgnoreCase(val))
                {
                    tree.unSelectNode(node.getName());
                }
            }
            // The adjusted tree becomes the new default through backup().
            this.defaultTreeStatus = tree.backup();
        }
        
        Element timeout = this.mConf.getElement("timeout");
        if (timeout != null)
        {
            // The map is cleared first, so names dropped from the file disappear; each child's
            // trimmed text is turned into an int by NumUtils.toInt.
            this.timeouts.clear();
            Iterator<Element> eIfs = timeout.elementIterator();
            while (eIfs.hasNext())
            {
                Element eIf = eIfs.next();
                String name = eIf.getName();
                int val = NumUtils.toInt(eIf.getTextTrim());
                this.timeouts.put(name, val);
            }
        }
    }
    
    /**
     * Reads the StateFilter rows whose enable column equals 1 through a DBMgr connection and
     * appends one key per row. The list is not cleared, so calling this twice adds each key again.
     */
    public void loadStateFilters()
    {
        Connection conn = DBMgr.getConn();
        try
        {
            List<StateFilter> sfs = StateFilter.querySome(conn,
                            StateFilter.getEnable$ColName() + " = 1");
            for (StateFilter sf : sfs)
            {
                // A null method or refName counts as empty before StringUtils.concat joins them,
                // and a row whose joined key is blank is skipped.
                String method = sf.getMethod() == null ? "" : sf.getMethod();
                String refName = sf.getRefName() == null ? "" : sf.getRefName();
                String feature = StringUtils.concat(method, refName);
                if (!"".equals(feature.trim()))
                {
                    this.stateFilters.add(feature);
                }
            }
            cfglog.info("从数据库 [{}] 加载状态过滤表完成.", DS_NAME);
        }
        catch (SQLException e)
        {
            cfglog.error("从数据库 [{}] 加载状态过滤表失败.", DS_NAME, e);
        }
        // Runs after the try and catch, so the connection is also closed after a SQLException.
        DBUtils.close(conn);
    }
    
    /**
     * Returns at once unless ifFilter is true, so loadConfig has to run first for the filter file
     * to be read at all.
     */
    public void loadIfFilters()
    {
        if (!isIfFilter())
        {
            return;
        }
        
        // Relative to the process's current directory, not built from DEFAULT_WORK_DIR like the
        // other file paths.
        String ifFilterFile = "./conf/filter/if_filter.xml";
        try
        {
            String ifFilter = FileUtils.readFileToString(new File(ifFilterFile),
                            "UTF-8");
            SAXReader reader = new SAXReader();
            // External general and parameter entities are switched off before parsing, so entity
            // references to outside resources are not fetched.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc = reader.read(new StringReader(ifFilter));
            Element root = doc.getRootElement();
            // Only children of the ptp element are read; if ptp is missing, the call on null
            // throws and the catch logs the failure with the file path.
            Element ptp = root.element("ptp");
            Iterator<Element> ptpTypes = ptp.elementIterator();
            while (ptpTypes.hasNext())
            {
                Element ptpType = ptpTypes.next();
                String type = ptpType.getTextTrim();
                if (!StringUtils.isEmpty(type))
                {
                    ifFilters.add(type);
                }
            }
        }
        catch (Exception e)
        {
            cfglog.error("加载接口过滤配置 [{}] 失败.", ifFilterFile, e);
        }
    }
    
    /**
     * Builds one XmlFileFeature per enabled child of the feature file's root, where the child's
     * element name must resolve to a known Switch. Disabled entries and entries that resolve to
     * Switch.UNKNOW are skipped. An exception stops the loop, keeps the features added before it,
     * and is logged with the file path.
     */
    public void loadAsyncFileFeature()
    {
        String featureFilePath = DEFAULT_WORK_DIR + FEATURE_FILE_CONF;
        try
        {
            String featureFile = FileUtils.readFileToString(new File(
                            featureFilePath), "UTF-8");
            SAXReader reader = new SAXReader();
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc = reader.read(new StringReader(featureFile));
            Element root = doc.getRootElement();
            Iterator<Element> eIts = root.elementIterator();
            while (eIts.hasNext())
            {
                Element e = eIts.next();
                // Only an enable attribute reading true, in any case, lets the entry through; a
                // missing attribute skips it.
                if (!"true".equalsIgnoreCase(XmlUtils.getAttValue(e, "enable")))
                {
                    continue;
                }
                
                Switch swc = Switch.getSelfObj(e.getName());
                if (Switch.UNKNOW == swc)
                {
                    continue;
                }
                
                String fnRegex = XmlUtils.getValue(e.element("fileNameRegex"));
                String nsRegex = XmlUtils.getValue(e.element("namespaceRegex"));
                String method = XmlUtils.getValue(e.element("method"));
                String list = XmlUtils.getValue(e.element("list"));
                String head = XmlUtils.getValue(e.element("head"));
                String tail = XmlUtils.getValue(e.element("tail"));
                
                // The four list elements are optional: an absent one leaves its list empty, and
                // otherwise each child's value is added in document order.
                List<String> skipSubHeads = new ArrayList<String>();
                Element ssHeads = e.element("skipSubHeads");
                if (ssHeads != null)
                {
                    Iterator<Element> ssHeadIts = ssHeads.elementIterator();
                    while (ssHeadIts.hasNext())
                    {
                        skipSubHeads
                                        .add(XmlUtils.getValue(ssHeadIts.next()));
                    }
                }
                
                List<String> skipSubTails = new ArrayList<String>();
                Element ssTails = e.element("skipSubTails");
                if (ssTails != null)
                {
                    Iterator<Element> ssTailIts = ssTails.elementIterator();
                    while (ssTailIts.hasNext())
                    {
                        skipSubTails
                                        .add(XmlUtils.getValue(ssTailIts.next()));
                    }
                }
                
                List<String> fromStrs = new ArrayList<String>();
                Element fStrs = e.element("fromStrs");
                if (fStrs != null)
                {
                    Iterator<Element> fStrIts = fStrs.elementIterator();
                    while (fStrIts.hasNext())
                    {
                        fromStrs.add(XmlUtils.getValue(fStrIts.next()));
                    }
                }
                
                List<String> toStrs = new ArrayList<String>();
                Element tStrs = e.element("toStrs");
                if (tStrs != null)
                {
                    Iterator<Element> tStrIts = tStrs.elementIterator();
                    while (tStrIts.hasNext())
                    {
                        toStrs.add(XmlUtils.getValue(tStrIts.next()));
                    }
                }
                
                XmlFileFeature xfFeature = new XmlFileFeature(swc, fnRegex,
                                nsRegex, method, list, head, tail, skipSubHeads,
                                skipSubTails, fromStrs, toStrs);
                this.fileFeatures.add(xfFeature);
            }
        }
        catch (Exception e)
        {
            cfglog.error("加载异步接口文件特征集 [{}] 失败.", featureFilePath, e);
        }
    }
    
    public boolean isStartByUI()
    {
        return isStartByUI;
    }
    
    public void setStartByUI(boolean isStartByUI)
    {
        this.isStartByUI = isStartByUI;
    }
    
    public Factory getFactory()
    {
        return factory;
    }
    
    public boolean isIteratorCmds()
    {
        return iteratorCmds;
    }
    
    public boolean isCheckRedundanceData()
    {
        return checkRedundanceData;
    }
    
    public boolean isReviseXml()
    {
        return reviseXml;
    }
    
    public String getXmlEncode()
    {
        return xmlEncode;
    }
    
    public boolean isAutoRedo()
    {
        return autoRedo;
    }
    
    public int getAutoClearHour()
    {
        return autoClearHour;
    }
    
    public int getKeepTaskNum()
    {
        return keepTaskNum;
    }
    
    public boolean isFlowLogToDB()
    {
        return flowLogToDB;
    }
    
    public boolean isIfFilter()
    {
        return ifFilter;
    }
    
    public double getProbability()
    {
        return probability;
    }
    
    public Set<String> getIfFilters()
    {
        return ifFilters;
    }
    
    public int getConcurrentNumber()
    {
        return concurrentNumber;
    }
    
    public String getSocket()
    {
        return socket;
    }
    
    public String getSecurity()
    {
        return security;
    }
    
    public String getPrefixUrl()
    {
        return prefixUrl;
    }
    
    public String getSuffixUrl()
    {
        return suffixUrl;
    }
    
    public int getConnTimeout()
    {
        return connTimeout;
    }
    
    public int getCallTimeout()
    {
        return callTimeout;
    }
    
    public int getDepthLimit()
    {
        return depthLimit;
    }
    
    /**
     * True only when iteratorMode is 1.
     */
    public boolean isStandardizeIteratorMode()
    {
        return iteratorMode == 1 ? true : false;
    }
    
    /**
     * Returns the configured iteration method, or the given name itself when none is mapped.
     */
    public String getItMethod(String method)
    {
        String itMethod = itMethods.get(method);
        return itMethod == null ? method : itMethod;
    }
    
    public boolean isAutoLssue()
    {
        return autoLssue;
    }
    
    public boolean isOnStart()
    {
        return onStart;
    }
    
    /**
     * Milliseconds, already converted from the file's minutes by loadConfig.
     */
    public long getInterval()
    {
        return interval;
    }
    
    public long getRunTimeLimit()
    {
        return runTimeLimit;
    }
    
    public boolean isAutoExit()
    {
        return autoExit;
    }
    
    /**
     * Returns the live list that loadConfig clears and refills when it finds cmds.
     */
    public List<CcicAutoCmd> getCcicAutoCmds()
    {
        return ccicAutoCmds;
    }
    
    /** 获取默认开关状态 */
    public TreeStatus getTreeStatus()
    {
        // Hands out copy() so callers do not receive the stored default object itself.
        return this.defaultTreeStatus.copy();
    }
    
    public Map<String, String> getWsdlPaths()
    {
        // The live map is returned, so a caller's changes are seen by every later reader.
        return this.wsdlPaths;
    }
    
    public Map<String, Map<String, String>> getDefaultKvs()
    {
        return this.defaultKvs;
    }
    
    /**
     * Creates and stores an empty map under PUBLIC_METHOD when none exists, so a caller's
     * additions are kept in defaultKvs.
     */
    public Map<String, String> getPublicKvs()
    {
        Map<String, String> pubMap = this.defaultKvs.get(PUBLIC_METHOD);
        if (pubMap == null)
        {
            pubMap = new HashMap<String, String>();
            this.defaultKvs.put(PUBLIC_METHOD, pubMap);
        }
        return pubMap;
    }
    
    /**
     * Returns an empty string when no public map exists, but the map's get result otherwise, which
     * is null for an absent key.
     */
    public String getPublicVal(String key)
    {
        String val = "";
        Map<String, String> pubMap = this.defaultKvs.get(PUBLIC_METHOD);
        if (pubMap != null)
        {
            val = pubMap.get(key);
        }
        return val;
    }
    
    public List<String> getStateFilters()
    {
        return this.stateFilters;
    }
    
    public boolean isFtps()
    {
        return isFtps;
    }
    
    public String getFtpServer()
    {
        return ftpServer;
    }
    
    public String getFtpSecurity()
    {
        return ftpSecurity;
    }
    
    public String getFtpFileRootPath()
    {
        return ftpFileRootPath;
    }
    
    public String getFtpConfFilePath()
    {
        return ftpConfFilePath;
    }
    
    public String getFtpConfFilePrefix()
    {
        return ftpConfFilePrefix;
    }
    
    public String getFtpAlarmFilePath()
    {
        return ftpAlarmFilePath;
    }
    
    public String getFtpAlarmFilePrefix()
    {
        return ftpAlarmFilePrefix;
    }
    
    public String getFtpPmFilePath()
    {
        return ftpPmFilePath;
    }
    
    public String getFtpPmFilePrefix()
    {
        return ftpPmFilePrefix;
    }
    
    public long getFtpScanInterval()
    {
        return ftpScanInterval;
    }
    
    public long getFtpOvertime()
    {
        return ftpOvertime;
    }
    
    public List<XmlFileFeature> getFileFeatures()
    {
        // A new list with the same elements, so callers can add or remove entries without touching
        // fileFeatures.
        return new LinkedList<XmlFileFeature>(fileFeatures);
    }
    
    public boolean isOpenCheck()
    {
        return openCheck;
    }
    
    public int getEgTaskId()
    {
        return egTaskId;
    }
    
    public double getDiffRange()
    {
        return diffRange;
    }
    
    public boolean isModifyCmdStatus()
    {
        return modifyCmdStatus;
    }
    
    public Map<String, Integer> getTimeouts()
    {
        return this.timeouts;
    }
    
    public DataSourceBean getDS()
    {
        // The data source comes from the parser package's Config singleton; this class stores none
        // of its own.
        return com.solretec.zhwg.ws.parser.Config.getInstn().getDS();
    }
    
    /**
     * Multi-line dump with CRLF line ends: the fixed settings, one callTimeout-name line per
     * timeouts entry in the map's iteration order, then the data source's text or DataSource is
     * Null.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("\r\n*********** Ws Conf Collector Config ************\r\n");
        sb.append("WORK DIR: ").append(DEFAULT_WORK_DIR).append("\r\n");
        sb.append("factory: ").append(this.factory.EN_NAME).append("\r\n");
        sb.append("concurrentNumber: ").append(this.concurrentNumber)
                        .append("\r\n");
        sb.append("socket: ").append(this.socket).append("\r\n");
        sb.append("security: ").append(this.security).append("\r\n");
        sb.append("prefixUrl: ").append(this.prefixUrl).append("\r\n");
        sb.append("suffixUrl: ").append(this.suffixUrl).append("\r\n");
        sb.append("connTimeout: ").append(this.connTimeout).append("ms\r\n");
        sb.append("callTimeout: ").append(this.callTimeout).append("ms\r\n");
        Iterator<String> keys = this.timeouts.keySet().iterator();
        while (keys.hasNext())
        {
            String key = keys.next();
            sb.append("callTimeout-").append(key).append(": ");
            sb.append(this.timeouts.get(key)).append("ms\r\n");
        }
        sb.append("depthLimit: ").append(this.depthLimit).append("\r\n");
        sb.append("iteratorMode: ").append(this.iteratorMode).append("\r\n");
        sb.append("iteratorCmds: ").append(this.iteratorCmds).append("\r\n");
        sb.append("checkRedundanceData: ").append(this.checkRedundanceData)
                        .append("\r\n");
        sb.append("reviseXml: ").append(this.reviseXml).append("\r\n");
        sb.append("xmlEncode: ").append(this.xmlEncode).append("\r\n");
        sb.append("autoRedo: ").append(this.autoRedo).append("\r\n");
        sb.append("autoClearHour: ").append(this.autoClearHour).append("\r\n");
        sb.append("keepTaskNum: ").append(this.keepTaskNum).append("\r\n");
        sb.append("flowLogToDB: ").append(this.flowLogToDB).append("\r\n");
        sb.append("ifFilter: ").append(this.ifFilter).append("\r\n");
        sb.append("probability: ").append(this.probability).append("\r\n");
        sb.append("autoLssue: ").append(this.autoLssue).append("\r\n");
        sb.append("onStart: ").append(this.onStart).append("\r\n");
        sb.append("interval: ").append(this.interval).append("\r\n");
        sb.append("isFtps: ").append(this.isFtps).append("\r\n");
        sb.append("ftpServer: ").append(this.ftpServer).append("\r\n");
        sb.append("ftpSecurity: ").append(this.ftpSecurity).append("\r\n");
        sb.append("ftpFileRootPath: ").append(this.ftpFileRootPath).append(
                        "\r\n");
        sb.append("ftpConfFilePath: ").append(this.ftpConfFilePath).append(
                        "\r\n");
        sb.append("ftpConfFilePrefix: ").append(this.ftpConfFilePrefix).append(
                        "\r\n");
        sb.append("ftpAlarmFilePath: ").append(this.ftpAlarmFilePath).append(
                        "\r\n");
        sb.append("ftpAlarmFilePrefix: ").append(this.ftpAlarmFilePrefix)
                        .append("\r\n");
        sb.append("ftpPmFilePath: ").append(this.ftpPmFilePath).append("\r\n");
        sb.append("ftpPmFilePrefix: ").append(this.ftpPmFilePrefix).append(
                        "\r\n");
        sb.append("ftpScanInterval: ").append(this.ftpScanInterval).append(
                        "\r\n");
        sb.append("ftpOvertime: ").append(this.ftpOvertime).append("\r\n");
        sb.append("openCheck: ").append(this.openCheck).append("\r\n");
        sb.append("egTaskId: ").append(this.egTaskId).append("\r\n");
        sb.append("diffRange: ").append(this.diffRange).append("\r\n");
        sb.append("modifyCmdStatus: ").append(this.modifyCmdStatus).append(
                        "\r\n");
        sb.append("*************************************************\r\n");
        sb.append(getDS() == null ? "DataSource is Null."
                                : getDS().toString());
        return sb.toString();
    }
}
