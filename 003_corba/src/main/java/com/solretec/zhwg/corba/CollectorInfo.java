/*
 * Reads one collector's settings from a dom4j XML element into plain fields, and exposes them
 * through getters and a few setters. The Element constructor walks the child elements in a fixed
 * order. Required numeric children are parsed directly, while optional ones replace a field
 * default only when they are present. The ConfigInfo and Compress sub-elements supply the
 * collection flags and the alarm-compression settings. Any exception during that walk goes to
 * BaseCommon.printConfException and stops parsing, so fields read after the failing step keep
 * their declared defaults. Two helpers, getElementValue and getElementAttribute, turn a missing
 * element or attribute into null, and stringToShortArray splits the cross-connection rate list.
 */
package com.solretec.zhwg.corba;

import com.solretec.zhwg.corba.utils.BaseCommon;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CollectorInfo{
    private static Logger alllog = LoggerFactory.getLogger(CollectorInfo.class);

    /**
     * GBK is kept only when there is no Charset element; a present but empty Charset element
     * replaces it with an empty string.
     */
    private String charset = "GBK";
    private String userEmsName;
    /**
     * Set from the enable attribute of UserEmsName, which is trimmed and compared ignoring case.
     */
    private boolean isUserEmsName = false; //是否使用用户填写的emsname，默认不使用

    private int errorTime;
    private String pmDataFilename;
    private int interval;
    private int pm15minIntervalTime;
    private int pm24hIntervalTime;
    /**
     * Default 2 * 60 * 60 = 7200. It is used when Pm30minIntervalTime is absent, whereas the
     * 15-minute and 24-hour intervals have no default and must be present.
     */
    private int pm30minIntervalTime = 2 * 60 * 60;

    private String pmCollectType = "1";//性能采集方式

    /**
     * Raw list of PmCollectParamInfo, one entry per PMGranularity child, in document order. It
     * stays null when PMGranularitys is absent and is an empty list when that element has no
     * PMGranularity children.
     */
    private List pmCollectParamList; //性能采集组合类型

    private int monitorTimeOut;
    private int monitorInterval;

    /**
     * One granularity entry built by the constructor: the PMGranularity text, its required seconds
     * attribute as pmIntervalTime, and its optional interval attribute as sleepTime, which stays 0
     * when that attribute is missing or blank. It is a non-static inner class, so each instance is
     * created through an enclosing CollectorInfo.
     */
    public class PmCollectParamInfo {
        private String granularity;
        private int pmIntervalTime;
        private int sleepTime;

        public String getGranularity() {
            return granularity;
        }

        public void setGranularity(String granularity) {
            this.granularity = granularity;
        }

        public int getPmIntervalTime() {
            return pmIntervalTime;
        }

        public void setPmIntervalTime(int pmIntervalTime) {
            this.pmIntervalTime = pmIntervalTime;
        }

        public int getSleepTime() {
            return sleepTime;
        }

        public void setSleepTime(int sleepTime) {
            this.sleepTime = sleepTime;
        }
    }

    private int ctpFlag = 0;
    /**
     * Default method name. It is restored whenever the CTP element's method attribute is missing
     * or blank, and any other value is stored trimmed.
     */
    private String ctpMethod = "getContainedPotentialTPs";
    /**
     * Set only when the CTP onlyDWDM attribute is exactly "true" or "1"; "TRUE" leaves it false.
     */
    private boolean onlyDWDM = false; //只采集DWDM的CTP信息
    /**
     * Each flag takes the integer text of the ConfigInfo child of the matching name and keeps 0
     * when that child, or ConfigInfo itself, is absent.
     */
    private int crossFlag = 0,
               pgFlag = 0,
               topoLinkFlag = 0,
               internalTopoLinkFlag = 0, //内部连接
               topoViewFlag = 0,
               protectViewFlag = 0,
               routeFlag = 0,
               epgFlag = 0,

               trailNtwProtFlag = 0, //脆弱ODUK保护组
               protectionSubnetworksFlag = 0,
               allSNCFlag = 0,

               sncFlag = 0;
    private int wdmPgFlag = 0; //DWDM保护组
    /**
     * Kept as the string "true" or "false", not a boolean. A Route orderCCS attribute overrides
     * it, and any value other than true (ignoring case) becomes "false".
     */
    private String orderCCS = "true";
    private int meConfigData = 0;
    /**
     * Same normalisation as orderCCS, but driven by the orderCCS attribute of BackupRoute.
     */
    private String bcpRtOrderCCS = "true";

    /**
     * collectPM, cltPmStartTime, pmStartTime and pmEndTime start null. The three time attributes
     * are filled only when the CollectPMBC text equals true, ignoring case.
     */
    private String collectPM, collectPMBC = "false", cltPmStartTime, cltPmEveryDay = "true", pmStartTime, pmEndTime;
    /**
     * The default table name is replaced by the trimmed tableName attribute of CollectCMDConfig
     * when that attribute exists.
     */
    private String collectCMDConfig, collectCMDTableName = "CCIC_OP_EXE_LOG";

    private String corbaStatus;
    /**
     * Set from the integer text of AlarmMonitor, and its second attribute overrides the 120
     * default below.
     */
    private int alarmMonitor = 0; //是否检测ems端的告警监听器状态; 0:否, !0:是
    private int alarmMonitorInterval = 120;
    private int srvPort;
    private boolean IsScheduler = false;
    private boolean heartMonitor = false; //心跳
    private boolean alarmSyn = false;
    private int heartMonitorInterval = 600;
    private int alarmSynInterval = 3600;
    private String collectCMDConfigLoop = "false";
    private int colCMDCfgLoopMinute = 60;
    private String collectAlarm;
    /**
     * All four values are required: FileStatusReport text and its SleepTime attribute, and
     * SendHisDPMSleepTime text and its value attribute. A missing one throws during parsing.
     */
    private int fileStatusReport = 0, waitFileTime = 0, sendTaskSleepFlag = 0, sendTaskSleepTime = 0;
    private Element fileInfo = null;
    /**
     * Lower bound of 24; the constructor raises any smaller configured value to 24.
     */
    private int noAlarmInterval = 24;

    /***********
     * 告警参数
     */
    private int compressAlarm = 0; //告警压缩标识
    /**
     * Parsed with Long.parseLong from Compress/AlarmLife, so it accepts values beyond the int
     * range.
     */
    private long alarmLife = 0;
    private int alarmListSize = 0;
    private int dbAlarmSize = 0; //一次提取多少告警
    private int is_nt_tca = 0;
    private int userReport = 0;

    private boolean perceivedSeverityFilter = false;
    /**
     * Raw value attribute of PerceivedSeverityFilter, stored untrimmed and unsplit; it stays an
     * empty string when the attribute is absent.
     */
    private String perceivedSeverities = "";
    private boolean isCycleAlarmCount = false;
    /**
     * Kept as a string: the raw value attribute of CycleAlarmCount, or "0" when absent.
     */
    private String cycleAlarmCount = "0";

    private int sendSyncCmd = 0;
    private int emsType = 1; //厂商
    private int mstpFlag = 0;
    private int vpnFlag = 0;

    private int controlPlaneFlag = 0;
    private int exMFdFrFlag = 0;
    private int backupRouteFlag = 0;
    private int sessionPing = 0;
    private boolean isPushEvent = true;
    /**
     * Independent of isPushEvent; both can be true at once, since each is read from its own
     * element.
     */
    private boolean isPullEvent = false; //是否使用PULL方式接收告警
    private int emsFlag = 0;
    private int topologicalSubnetworkFlag = 0;
    private int topLeveTopologicalLinksFlag = 0;

    private int topLeveSubnetworksFlag = 0;
    private int neFlag = 0;
    private int equipmentFlag = 0;
    private int tpFlag = 0;
    /**
     * The empty default does not survive the Element constructor. It assigns getElementValue
     * directly, so an absent AlarmKey or absent Compress leaves null here.
     */
    private String alarmKey = "";

    private boolean isCallProc = false;
    /**
     * Null unless callProc has both text and an enable attribute.
     */
    private String[] callProc;
    private int callProcInterval = 10; //调用存储过程的频次
    /**
     * The whole callProcList element is stored as is; its children are not read here.
     */
    private Element callProcList;
    private boolean isJmsPmCollect = false;
    private Element jmsPmCollectEle;
    private Element pmSocketServerEle; //Socket Server
    private boolean isPmSocketServer = false;
    /**
     * Default path, replaced by the saveFile text when that element exists, including by an empty
     * string.
     */
    private String saveFile = "conf/command.save";

    /****轮询时间****/
    private int pollingTime = 10;

    /****重采****/
    private boolean isReCollect = false;
    /**
     * Default 5, overridden only when ReCollect is enabled and has a non-empty limitCnt attribute.
     */
    private int reCollectLimitCnt = 5;
    private boolean reCollectOnStart = false;

    /****eventInsertDB配置****/
    private Element eventInsertDB;


    /**
     * Leaves every field at its declared default. String fields without an initializer stay null,
     * and the required numeric settings stay 0.
     */
    public CollectorInfo() {}

    /**
     * 解析配置
     *
     * @param collector
     */
    public CollectorInfo(Element collector) {
        // One try block covers the whole walk, so reordering steps changes which fields survive a
        // bad configuration. A field parsed before the failing line keeps its parsed value, and
        // one after it keeps its default.
        try {
            this.eventInsertDB = collector.element("EventInsertDB");

            this.fileInfo = collector.element("FileInfo");
            if (collector.elementTextTrim("Charset") != null) {
                this.charset = collector.elementTextTrim("Charset");
            }
            this.userEmsName = collector.elementTextTrim("UserEmsName");
            // The UserEmsName element must exist, because element() returns null otherwise and
            // this call then throws. In that case ErrorTime and every later setting stay at their
            // defaults.
            if (collector.element("UserEmsName").attributeValue("enable") != null) {
                this.isUserEmsName = collector.element("UserEmsName").
                        attributeValue("enable").trim().equalsIgnoreCase("true");
            }

            // ErrorTime, Interval, Pm15minIntervalTime and Pm24hIntervalTime have no fallback. A
            // missing element gives Integer.parseInt(null), and an empty one gives parseInt("");
            // both throw NumberFormatException.
            this.errorTime = Integer.parseInt(collector.elementTextTrim("ErrorTime"));
            this.pmDataFilename = collector.elementTextTrim("PMDataFilename");
            this.interval = Integer.parseInt(collector.elementTextTrim("Interval"));

            this.pm15minIntervalTime = Integer.parseInt(collector.elementTextTrim("Pm15minIntervalTime"));
            this.pm24hIntervalTime = Integer.parseInt(collector.elementTextTrim("Pm24hIntervalTime"));
            if (collector.elementTextTrim("Pm30minIntervalTime") != null) {
                this.pm30minIntervalTime = Integer.parseInt(collector.elementTextTrim("Pm30minIntervalTime"));
            }
            if (collector.elementTextTrim("PMCollectType") != null) {
                this.pmCollectType = collector.elementTextTrim("PMCollectType");
            }

            /*** 重采 ***/
            Element collectElement = collector.element("ReCollect");
            // Only the exact lower-case text "true" enables re-collection, so "TRUE" leaves it
            // off. The limitCnt and onStart attributes are read only in that case. For example, a
            // ReCollect element with limitCnt="3" and text true gives isReCollect true, a limit of
            // 3 and onStart false.
            if (collectElement != null) {
                String value = collectElement.getTextTrim();
                if (value != null && "true".equals(value)) {
                    this.isReCollect = true;
                    String attValue = collectElement.attributeValue("limitCnt");
                    if (attValue != null && !"".equals(attValue)) {
                        this.reCollectLimitCnt = Integer.parseInt(attValue);
                    }

                    attValue = collectElement.attributeValue("onStart");
                    if (attValue != null && "true".equals(attValue)) {
                        this.reCollectOnStart = true;
                    }
                }
            }

            // Both the text and the enable attribute must be present. The split list is stored
            // even when enable is not true, so getCallProc can be non-null while isCallProc is
            // false. For example, "p1;p2" gives {"p1","p2"}, and String.split drops trailing
            // empties, so "p1;" gives {"p1"}.
            if (collector.elementTextTrim("callProc") != null &&
                collector.element("callProc").attributeValue("enable") != null) {
                this.isCallProc = collector.element("callProc").attributeValue("enable").equalsIgnoreCase("true");
                this.callProc = collector.elementTextTrim("callProc").split(";");
            }
            // A blank value is skipped so that parseInt never sees an empty string, and the
            // default of 10 is kept.
            if (collector.elementTextTrim("callProcInterval") != null && !"".equals(collector.elementTextTrim("callProcInterval"))) {
                this.callProcInterval = Integer.parseInt(collector.elementTextTrim("callProcInterval"));
            }

            if (collector.elementTextTrim("callProcList") != null &&
                collector.element("callProcList").attributeValue("enable") != null) {
                // Stored whenever callProcList has text and an enable attribute, whatever that
                // attribute's value is.
                this.callProcList = collector.element("callProcList");
            }

            if (collector.elementTextTrim("saveFile") != null) {
                this.saveFile = collector.elementTextTrim("saveFile");
            }

            jmsPmCollectEle = collector.element("jmsPmCollect");
            // The element is kept even when disabled. A missing enable attribute counts as
            // disabled, because "true".equalsIgnoreCase(null) is false.
            if (jmsPmCollectEle != null && "true".equalsIgnoreCase(collector.element("jmsPmCollect").attributeValue("enable"))) {
                this.isJmsPmCollect = true;

                String temp = jmsPmCollectEle.attributeValue("pollingTime");
                if (temp != null && !"".equals(temp)) {
                    this.pollingTime = Integer.parseInt(temp);
                }
            }
            pmSocketServerEle = collector.element("PmSocketServer"); //Socket Server
            // Same enable test as jmsPmCollect; the element is kept for later readers whether or
            // not it is enabled.
            if (pmSocketServerEle != null && "true".equalsIgnoreCase(collector.element("PmSocketServer").attributeValue("enable"))) {
                this.isPmSocketServer = true;
            }

            if(collector.element("PMGranularitys") != null){
              // The list is created as soon as PMGranularitys exists, before any child is read. An
              // exception in a later entry therefore leaves a partly filled list.
              pmCollectParamList = new ArrayList();
              Element pmGranularitysEle = collector.element("PMGranularitys");
              if(pmGranularitysEle.elements("PMGranularity") != null){
                List pmgs = pmGranularitysEle.elements("PMGranularity");
                for(int i=0; i<pmgs.size(); i++){
                  String granularity = ((Element)pmgs.get(i)).getTextTrim();
                  // The seconds attribute is required, and a missing one throws and ends parsing.
                  // This local interval shadows the field of the same name, so the field keeps the
                  // value parsed from Interval.
                  int interval = Integer.parseInt(((Element)pmgs.get(i)).attributeValue("seconds"));
                  PmCollectParamInfo ppInfo = new PmCollectParamInfo();
                  ppInfo.setGranularity(granularity);
                  ppInfo.setPmIntervalTime(interval);
                  // The interval attribute is optional, and an empty value is ignored so that
                  // parseInt is not called on it.
                  if(((Element)pmgs.get(i)).attribute("interval") != null && ((Element)pmgs.get(i)).attributeValue("interval") != null
                     && !"".equalsIgnoreCase(((Element)pmgs.get(i)).attributeValue("interval"))){
                    int sleepTime = Integer.parseInt(((Element)pmgs.get(i)).attributeValue("interval"));
                    ppInfo.setSleepTime(sleepTime);
                  }
                  pmCollectParamList.add(ppInfo);
                }
              }
            }

            // Both monitor values are required and have no default.
            this.monitorTimeOut = Integer.parseInt(collector.elementTextTrim("MonitorTimeOut"));
            this.monitorInterval = Integer.parseInt(collector.elementTextTrim("MonitorInterval"));

            if (collector.elementTextTrim("SessionPing") != null) {
                this.sessionPing = Integer.parseInt(collector.elementTextTrim("SessionPing"));
            }
            if (collector.elementTextTrim("EmsType") != null) {
                this.emsType = Integer.parseInt(collector.elementTextTrim("EmsType"));
            }
            // The default of true is turned off only by a present IsPushEvent whose text is not
            // true (ignoring case).
            if(collector.elementTextTrim("IsPushEvent")!=null)
            {
              this.isPushEvent = collector.elementTextTrim("IsPushEvent").
                  equalsIgnoreCase("true");
            }

            if (collector.elementTextTrim("IsPullEvent") != null) {
                this.isPullEvent = collector.elementTextTrim("IsPullEvent").
                        equalsIgnoreCase("true");
            }
            // The value variable is reused by every lookup below, and each condition both assigns
            // it and tests it for null.
            String value = null;
            if ( (value = getElementValue(collector, "SendSyncCmd")) != null
            ) {
                this.sendSyncCmd = Integer.parseInt(value);
            }

            // configInfo may be null. getElementValue returns null for a null element, so every
            // ConfigInfo flag then stays 0, and the configInfo.element calls are only reached
            // after a non-null value proves it exists.
            Element configInfo = collector.element("ConfigInfo");
            if ( (value = getElementValue(configInfo, "Ems")) != null) {
                this.emsFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "TopologicalSubnetwork")) != null) {
                this.topologicalSubnetworkFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "TopLeveSubnetworks")) != null) {
                this.topLeveSubnetworksFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "ManagedElement")) != null) {
                this.neFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "EquipmentHolder")) != null) {
                this.equipmentFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "Tp")) != null) {
                this.tpFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "CTP")) != null) {
                this.ctpFlag = Integer.parseInt(value);
                // The attribute is read through the null-safe helper, so a CTP element with no
                // method attribute reaches the blank check below as null.
                this.ctpMethod = this.getElementAttribute(configInfo.element("CTP"), "method");
                if (this.ctpMethod == null || this.ctpMethod.trim().equals("")) {
                  this.ctpMethod = "getContainedPotentialTPs";
                }
                this.ctpMethod = this.ctpMethod.trim();

                String strOnlyDWDM = this.getElementAttribute(configInfo.element("CTP"), "onlyDWDM");
                if("true".equals(strOnlyDWDM) || "1".equals(strOnlyDWDM)) {
                  this.onlyDWDM = true;
                }
                alllog.debug("Is Only DWDM Collect CTP :" + this.onlyDWDM);
            }
            if ( (value = getElementValue(configInfo, "CrossConnection")) != null) {
                this.crossFlag = Integer.parseInt(value);

                // Rates is a "~"-separated list. For example, "5~7~ 9" becomes {5,7,9}, and a
                // missing attribute yields an empty array.
                String rates = this.getElementAttribute(configInfo.element("CrossConnection"), "Rates");
                this.rates = this.stringToShortArray(rates);

                String useSelfRates = this.getElementAttribute(configInfo.element("CrossConnection"), "useSelfRates");
                // Only the exact lower-case "true" enables useSelfRates.
                if (useSelfRates != null && "true".equals(useSelfRates)) {
                  this.useSelfRates = true;
                }
            }
            if ( (value = getElementValue(configInfo, "TopologicalLinks")) != null) {
                this.topoLinkFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "InternalTopologicalLinks")) != null) {
                this.internalTopoLinkFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "TopoSubnetworkViewInfo")) != null) {
                this.topoViewFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "ProtectSubnetworkViewInfo")) != null) {
                this.protectViewFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "ProtectionGroups")) != null) {
                this.pgFlag = Integer.parseInt(value);
            }

            if ( (value = getElementValue(configInfo, "WDMProtectionGroups")) != null) {
                this.wdmPgFlag = Integer.parseInt(value);
            }

            if ( (value = getElementValue(configInfo, "EProtectionGroup")) != null) {
                this.epgFlag = Integer.parseInt(value);
            }

            if ( (value = getElementValue(configInfo, "MEconfigData")) != null) {
              this.meConfigData = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "TrailNtwProt")) != null) {
              this.trailNtwProtFlag = Integer.parseInt(value);
            }

            // The plural SubnetworkConnections sets allSNCFlag, while the singular
            // SubnetworkConnection below sets sncFlag; they are separate elements.
            if ( (value = getElementValue(configInfo, "SubnetworkConnections")) != null) {
                this.allSNCFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "SubnetworkConnection")) != null) {
                this.sncFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "Route")) != null) {
                this.routeFlag = Integer.parseInt(value);

                // orderCCS is read only when a Route element with text exists, so without Route
                // the default "true" stays.
                if (this.getElementAttribute(configInfo.element("Route"), "orderCCS") != null) {
                  this.orderCCS = this.getElementAttribute(configInfo.element("Route"), "orderCCS").equalsIgnoreCase("true") ?
                                  "true" : "false";
                }
            }

            if ( (value = getElementValue(configInfo, "ProtectionSubnetworks")) != null) {
                this.protectionSubnetworksFlag = Integer.parseInt(value);
            }

            if ( (value = getElementValue(configInfo, "Mstp")) != null) {
                this.mstpFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "TopLeveTopologicalLinks")) != null) {
                this.topLeveTopologicalLinksFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "Vpn")) != null) {
                this.vpnFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "ControlPlane")) != null) {
                this.controlPlaneFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "ExMatrixFlowDomainFragment")) != null) {
                this.exMFdFrFlag = Integer.parseInt(value);
            }
            if ( (value = getElementValue(configInfo, "BackupRoute")) != null) {
                this.backupRouteFlag = Integer.parseInt(value);

                if(this.getElementAttribute(configInfo.element("BackupRoute"), "orderCCS") != null){
                  this.bcpRtOrderCCS = this.getElementAttribute(configInfo.element("BackupRoute"), "orderCCS").
                                                        equalsIgnoreCase("true") ? "true" : "false";
                }
            }


            // Stored raw, so case and value are left for callers to interpret; it is null when
            // absent.
            this.collectPM = collector.elementTextTrim("CollectPM");
            Element collectPMBCEl = collector.element("CollectPMBC");
            if(collectPMBCEl != null){
              // The raw text replaces the "false" default even when it is some other word. The
              // attribute reads below depend only on an ignore-case match of true.
              this.collectPMBC = collectPMBCEl.getTextTrim();
              if(this.collectPMBC.equalsIgnoreCase("true")){
                this.cltPmStartTime = collectPMBCEl.attributeValue("cltPmStartTime");
                this.pmStartTime = collectPMBCEl.attributeValue("pmStartTime");
                this.pmEndTime = collectPMBCEl.attributeValue("pmEndTime");

                // execEveryday is normalised to "true" or "false"; when it is absent, the default
                // "true" stays.
                if(collectPMBCEl.attributeValue("execEveryday") != null){
                  this.cltPmEveryDay = collectPMBCEl.attributeValue("execEveryday").
                                            equalsIgnoreCase("true") ? "true" : "false";
                }
              }
            }

            // The CollectCMDConfig element must exist, or the attribute lookup on the next line
            // throws on a null element.
            this.collectCMDConfig = collector.elementTextTrim("CollectCMDConfig");
            if(collector.element("CollectCMDConfig").attributeValue("tableName") != null){
              this.collectCMDTableName = collector.element("CollectCMDConfig").attributeValue("tableName").trim();
            }

            // The loop text is stored raw. The minute attribute is optional and trimmed before
            // parsing, and the default is 60.
            if(collector.elementTextTrim("CollectCMDConfigLoop") != null){
              this.collectCMDConfigLoop = collector.elementTextTrim("CollectCMDConfigLoop");
              if(collector.element("CollectCMDConfigLoop").attributeValue("minute") != null){
                this.colCMDCfgLoopMinute = Integer.parseInt(collector.element("CollectCMDConfigLoop").
                                                            attributeValue("minute").trim());
              }
            }

            this.collectAlarm = collector.elementTextTrim("CollectAlarm");
            this.corbaStatus = collector.elementTextTrim("CorbaStatus");
            if(collector.elementTextTrim("AlarmMonitor") != null){
              // The text is already trimmed, so this parses the integer. Per the field comment, 0
              // disables the listener check and any other value enables it.
              this.alarmMonitor = Integer.valueOf(collector.elementTextTrim("AlarmMonitor").trim().toString()).intValue();
              if(collector.element("AlarmMonitor").attributeValue("second") != null){
                this.alarmMonitorInterval = Integer.parseInt(collector.element("AlarmMonitor").
                                                             attributeValue("second").trim());
              }
            }

            // SrvPort is required; missing or non-numeric text ends parsing here.
            this.srvPort = Integer.parseInt(collector.elementTextTrim("SrvPort"));

            String IsSchedulerStr = null;
            // IsScheduler becomes true only for text equal to true ignoring case; an absent
            // element leaves it false.
            if ( (IsSchedulerStr = collector.elementTextTrim("IsScheduler")) != null &&
                 IsSchedulerStr.equalsIgnoreCase("true")) {
                this.IsScheduler = true;
            }

            if(collector.elementTextTrim("HeartMonitor") != null){
              // Lower-casing before equals works like an ignore-case comparison. The second
              // attribute, trimmed, overrides the 600 default.
              this.heartMonitor = collector.elementTextTrim("HeartMonitor").toLowerCase().equals("true");
              if (collector.element("HeartMonitor").attributeValue("second") != null) {
                  this.heartMonitorInterval = Integer.parseInt(collector.element("HeartMonitor").
                                                               attributeValue("second").trim());
              }
            }

            if(collector.elementTextTrim("AlarmSyn") != null){
              // Same pattern as HeartMonitor, with a default interval of 3600.
              this.alarmSyn = collector.elementTextTrim("AlarmSyn").toLowerCase().equals("true");
              if (collector.element("AlarmSyn").attributeValue("second") != null) {
                  this.alarmSynInterval = Integer.parseInt(collector.element("AlarmSyn").attributeValue("second").
                                                           trim());
              }
            }

            this.fileStatusReport = Integer.parseInt(collector.elementTextTrim("FileStatusReport"));
            // SleepTime is read without a null check, so FileStatusReport must carry it.
            this.waitFileTime = Integer.parseInt(collector.element("FileStatusReport").attributeValue("SleepTime"));

            this.sendTaskSleepFlag = Integer.parseInt(
                collector.elementTextTrim("SendHisDPMSleepTime"));
            this.sendTaskSleepTime = Integer.parseInt(collector.element("SendHisDPMSleepTime").attributeValue("value"));
            // The configured value is raised to at least 24. For example, 12 gives 24 and 36 stays
            // 36.
            if((value = getElementValue(collector, "NoAlarmInterval")) != null) { //告警不清除间隔时间，最小24
              int noAlarm = Integer.parseInt(value);
              this.noAlarmInterval = (noAlarm < 24) ? 24 : noAlarm;
            }

            // Compress may be null; the helper lookups then return null and every compression
            // setting keeps its default.
            Element compress = collector.element("Compress");
            if ( (value = getElementValue(compress, "CompressAlarm")) != null) { //告警压缩
              this.compressAlarm = Integer.parseInt(value);
            }
            if ( (value = getElementValue(compress, "AlarmLife")) != null) {
              this.alarmLife = Long.parseLong(value); //告警有效期限
            }
            if ( (value = getElementValue(compress, "AlarmListSize")) != null) {
              this.alarmListSize = Integer.parseInt(value); //列表容量
            }
            if ( (value = getElementValue(compress, "DBListSize")) != null) {
              this.dbAlarmSize = Integer.parseInt(value);
            }
            if ( (value = getElementValue(compress, "NT_TCA")) != null) {
              this.is_nt_tca = Integer.parseInt(value); //是否处理 NT 厂商的 TCA 事件
            }

            if ( (value = getElementValue(compress, "useRepeat")) != null) {
              this.userReport = Integer.parseInt(value);
            }
            if ( (value = getElementValue(compress, "PerceivedSeverityFilter")) != null) {
              // The text turns the filter on. The value attribute is stored separately and is read
              // even when the text is false.
              this.perceivedSeverityFilter = value.toLowerCase().equals("true");
              value = this.getElementAttribute(compress.element("PerceivedSeverityFilter"), "value");
              if (value != null) {
                this.perceivedSeverities = value;
              }
            }

            if ( (value = getElementValue(compress, "CycleAlarmCount")) != null) {
              // Mirrors the severity filter: the text sets the boolean, and the raw value
              // attribute replaces the "0" count when present.
              this.isCycleAlarmCount = value.toLowerCase().equals("true");
              value = this.getElementAttribute(compress.element("CycleAlarmCount"), "value");
              if (value != null) {
                this.cycleAlarmCount = value;
              }
            }

            // Assigned without a null check, so an absent AlarmKey overwrites the empty default
            // with null.
            this.alarmKey = this.getElementValue(compress, "AlarmKey");

            compress = null;
        }
        catch (Exception e) {
          // The exception is reported with the current thread name and then swallowed. The
          // constructor returns normally, and callers receive a partly filled object.
          BaseCommon.printConfException(Thread.currentThread().getName(), null, null, e, true);
        }
    }


    /**
     * Instance initializers run before any constructor body, whatever their position in the class,
     * so the Element constructor's assignment to rates is not overwritten by this empty default.
     */
    private short[] rates = new short[0];
    private boolean useSelfRates = false;

    // 将以"~"分隔的字符串转换为short数组
    public short[] stringToShortArray(String str) {
      if(str == null || str.length() == 0) return new short[0];
      StringTokenizer st = new StringTokenizer(str, "~");
      int count = st.countTokens();
      short s[] = new short[count];
      for (int i = 0; i < count; i++) {
        String v = st.nextToken().trim();
           s[i] = Short.parseShort(v);
      }
      return s;
    }


    /**
     * Returns the trimmed text of the named child, or null when the parent is null or the child is
     * absent. A present but empty child returns "", which callers pass straight to parseInt, where
     * it throws.
     */
    public String getElementValue(Element element, String QName) {
      if(element == null) return null;

      if (element.elementTextTrim(QName) != null) {
        return element.elementTextTrim(QName);
      }
      return null;
    }

    /**
     * Returns the attribute value untrimmed, or null for a null element or a missing attribute;
     * callers trim where they need to.
     */
    public String getElementAttribute(Element element, String attr) {
      if(element == null) return null;

      if(element.attributeValue(attr) != null){
        return element.attributeValue(attr);
      }

      return null;
    }

    public int getCompressAlarm() {
      return compressAlarm;
    }

    public int getErrorTime() {
        return errorTime;
    }

    public void setErrorTime(int errorTime) {
        this.errorTime = errorTime;
    }

    public String getPmDataFilename() {
        return pmDataFilename;
    }

    public void setPmDataFilename(String pmDataFilename) {
        this.pmDataFilename = pmDataFilename;
    }

    public String getUserEmsName() {
        return userEmsName;
    }

    public void setUserEmsName(String userEmsName) {
        this.userEmsName = userEmsName;
    }


    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getPm15minIntervalTime() {
        return pm15minIntervalTime;
    }

    public void setPm15minIntervalTime(int pm15minIntervalTime) {
        this.pm15minIntervalTime = pm15minIntervalTime;
    }

    public int getPm24hIntervalTime() {
        return pm24hIntervalTime;
    }

    public void setPm24hIntervalTime(int pm24hIntervalTime) {
        this.pm24hIntervalTime = pm24hIntervalTime;
    }

    public int getMonitorTimeOut() {
        return monitorTimeOut;
    }

    public void setMonitorTimeOut(int monitorTimeOut) {
        this.monitorTimeOut = monitorTimeOut;
    }

    public int getMonitorInterval() {
        return monitorInterval;
    }

    public void setMonitorInterval(int monitorInterval) {
        this.monitorInterval = monitorInterval;
    }

    public String getCollectPM() {
        return collectPM;
    }

    public void setCollectPM(String collectPM) {
        this.collectPM = collectPM;
    }

    public String getCollectCMDConfig() {
        return collectCMDConfig;
    }

    public void setCollectCMDConfig(String collectCMDConfig) {
        this.collectCMDConfig = collectCMDConfig;
    }

    public String getCollectCMDTableName() {
        return collectCMDTableName;
    }

    public String getCollectAlarm() {
        return collectAlarm;
    }


    public void setCollectAlarm(String collectAlarm) {
        this.collectAlarm = collectAlarm;
    }

    public String getCorbaStatus() {
        return corbaStatus;
    }

    public int getAlarmMonitor() {
        return alarmMonitor;
    }

    public int getAlarmMonitorInterval() {
        return alarmMonitorInterval;
    }

    public int getCrossFlag() {
        return crossFlag;
    }

    public int getCtpFlag() {
        return ctpFlag;
    }


    public boolean isOnlyDWDM() {
      return onlyDWDM;
    }


    public int getPgFlag() {
        return pgFlag;
    }

    public int getTopoLinkFlag() {
        return topoLinkFlag;
    }

    public int getInternalTopoLinkFlag() {
        return internalTopoLinkFlag;
    }

    public int getTopoViewFlag() {
        return topoViewFlag;
    }

    public int getProtectViewFlag() {
        return protectViewFlag;
    }

    public int getRouteFlag() {
        return routeFlag;
    }

    public int getSncFlag() {
        return sncFlag;
    }

    /**
     * The FileInfo element is kept as is; null when absent, and none of its content is read here.
     */
    public Element getFileInfo() {
        return fileInfo;
    }

    /**
     * Returns the field array itself, so a caller that changes its entries changes what later
     * callers see.
     */
    public short[] getRates() {
      return rates;
    }

    public boolean isUseSelfRates() {
      return useSelfRates;
    }

    public void setUseSelfRates(boolean useSelfRates) {
      this.useSelfRates = useSelfRates;
    }

    public int getWaitFileTime() {
        return waitFileTime;
    }

    public int getNoAlarmInterval() {
      return noAlarmInterval;
    }

    public int getFileStatusReport() {
        return fileStatusReport;
    }

    public int getSendTaskSleepFlag() {
        return sendTaskSleepFlag;
    }

    public int getIs_nt_tca() {
      return is_nt_tca;
    }

    public int getSendTaskSleepTime() {
        return sendTaskSleepTime;
    }

    public long getAlarmLife() {
      return alarmLife;
    }

    public void setAlarmLife(long alarmLife) {
      this.alarmLife = alarmLife;
    }

    public int getAlarmListSize() {
      return alarmListSize;
    }

    public int getDbAlarmSize() {
      return dbAlarmSize;
    }

    public int getSendSyncCmd() {
        return sendSyncCmd;
    }

    public int getUserReport() {
      return userReport;
    }

    public void setUserReport(int userReport) {
      this.userReport = userReport;
    }

    public int getProtectionSubnetworksFlag() {
        return protectionSubnetworksFlag;
    }

    public void setProtectionSubnetworksFlag(int protectionSubnetworksFlag) {
        this.protectionSubnetworksFlag = protectionSubnetworksFlag;
    }

    public int getEpgFlag() {
      return epgFlag;
    }
    public void setEpgFlag(int epgFlag) {
      this.epgFlag = epgFlag;
    }

    public int getEmsType() {
      return emsType;
    }
    public void setEmsType(int emsType) {
      this.emsType = emsType;
    }

    public int getMstpFlag() {
      return mstpFlag;
    }
    public void setMstpFlag(int mstpFlag) {
      this.mstpFlag = mstpFlag;
    }

    public int getEmsFlag() {
      return emsFlag;
    }

    public int getNeFlag() {
      return neFlag;
    }
    public void setNeFlag(int neFlag) {
      this.neFlag = neFlag;
    }

    public int getEquipmentFlag() {
      return equipmentFlag;
    }
    public int getTpFlag() {
      return tpFlag;
    }

    public String getAlarmKey() {
      return alarmKey;
    }

    public int getSessionPing() {
        return sessionPing;
    }

    public int getTopLeveSubnetworksFlag() {
        return topLeveSubnetworksFlag;
    }


    public boolean isAlarmSyn() {
        return alarmSyn;
    }

    public int getAlarmSynInterval() {
        return alarmSynInterval;
    }

    public int getColCMDCfgLoopMinute() {
        return colCMDCfgLoopMinute;
    }

    /**
     * Raw CollectCMDConfigLoop text, not normalised, so its case is whatever the configuration
     * used; "false" when absent.
     */
    public String getCollectCMDConfigLoop() {
        return collectCMDConfigLoop;
    }

    public boolean isHeartMonitor() {
        return heartMonitor;
    }

    public int getHeartMonitorInterval() {
        return heartMonitorInterval;
    }

    public boolean isScheduler() {
        return IsScheduler;
    }


    public int getSrvPort() {
        return srvPort;
    }


    public String getPerceivedSeverities() {
      return perceivedSeverities;
    }

    public boolean isPerceivedSeverityFilter() {
      return perceivedSeverityFilter;
    }


    public String getCycleAlarmCount() {
      return cycleAlarmCount;
    }

    public boolean isCycleAlarmCount() {
      return isCycleAlarmCount;
    }



    public boolean isPullEvent() {
        return isPullEvent;
    }


    public boolean isPushEvent() {
        return isPushEvent;
    }

    public String getCtpMethod() {
      return ctpMethod;
    }

    public boolean isUserEmsName() {
      return isUserEmsName;
    }

    public String getCltPmStartTime() {
      return cltPmStartTime;
    }

    public String getPmStartTime() {
      return pmStartTime;
    }

    public String getPmEndTime() {
      return pmEndTime;
    }


    /**
     * Raw CollectPMBC text, so it may be "TRUE" or any other word, not only "true" or "false".
     */
    public String getCollectPMBC() {
      return collectPMBC;
    }

    public int getVpnFlag() {
      return vpnFlag;
    }

    public int getControlPlaneFlag() {
      return controlPlaneFlag;
    }

    public int getPm30minIntervalTime() {
      return pm30minIntervalTime;
    }

    public void setPm30minIntervalTime(int pm30minIntervalTime) {
      this.pm30minIntervalTime = pm30minIntervalTime;
    }

    public String getCltPmEveryDay() {
      return cltPmEveryDay;
    }

    public String getOrderCCS() {
      return orderCCS;
    }


    public int getAllSNCFlag() {
      return allSNCFlag;
    }

    public void setAllSNCFlag(int allSNCFlag) {
      this.allSNCFlag = allSNCFlag;
    }

    public String getPmCollectType() { //性能采集方式
      return pmCollectType;
    }

    /**
     * May be null when PMGranularitys was absent. Entries are PmCollectParamInfo objects in
     * document order.
     */
    public List getPmCollectParamList() {
      return pmCollectParamList;
    }

    public int getExMFdFrFlag() {
      return exMFdFrFlag;
    }
    public int getBackupRouteFlag() {
      return backupRouteFlag;
    }

    public boolean isCallProc() {
      return isCallProc;
    }

    /**
     * Null unless callProc had text and an enable attribute; it can be non-null even when
     * isCallProc is false.
     */
    public String[] getCallProc() {
      return this.callProc;
    }

    public int getCallProcInterval(){
      return callProcInterval;
    }

    public Element getCallProcList() {
      return this.callProcList;
    }

    public boolean isJmsPmCollect() {
      return isJmsPmCollect;
    }

    /**
     * Returns the element even when jmsPmCollect is disabled, so check isJmsPmCollect first.
     */
    public Element getJmsPmCollectEle() {
      return jmsPmCollectEle;
    }

    public int getPollingTime() {
      return pollingTime;
    }

    public boolean isReCollect() {
      return isReCollect;
    }

    public int getReCollectLimitCnt() {
      return reCollectLimitCnt;
    }

    public boolean isReCollectOnStart() {
      return reCollectOnStart;
    }

    public boolean isPmSocketServer() {
      return isPmSocketServer;
    }

    /**
     * Returns the element even when PmSocketServer is disabled; isPmSocketServer reports the
     * enable flag.
     */
    public Element getPmSocketServerEle() {
      return pmSocketServerEle;
    }

    public String getSaveFile() {
      return saveFile;
    }

    public int getWdmPgFlag(){
      return wdmPgFlag;
    }

    /**
     * The EventInsertDB element is stored as is, and null when absent; no attribute is checked
     * while parsing.
     */
    public Element getEventInsertDB() {
      return eventInsertDB;
    }

    public String getBcpRtOrderCCS() {
      return this.bcpRtOrderCCS;
    }

  public void setBcpRtOrderCCS(String bcpRtOrderCCS) {
  }

  public int getTopologicalSubnetworkFlag() {
    return topologicalSubnetworkFlag;
  }

  public void setTopologicalSubnetworkFlag(int topologicalSubnetworkFlag) {
    this.topologicalSubnetworkFlag = topologicalSubnetworkFlag;
  }

  public int getTopLeveTopologicalLinksFlag() {
    return topLeveTopologicalLinksFlag;
  }

  public int getTrailNtwProtFlag() {
    return trailNtwProtFlag;
  }

  public int getMeConfigData() {
    return meConfigData;
  }

}
