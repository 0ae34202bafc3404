/*
 * Builds one shared settings object from two XML files: the application file and the user file. On
 * its first call, getInstn creates the object and loads the application file, then the user file.
 * The application file is read twice. loadOldConf parses it directly with dom4j into the Parameter
 * and Performance fields. loadNewConf adds it to the MultipleUtilityConf store and reads the
 * connection, FTP, PM cleanup, database and socket entries. The user file goes only through
 * loadNewConf, so it overrides just the items it contains. Getters expose the results, and a few
 * setters allow later overrides.
 */
package com.solretec.zhwg.corba;

import com.solretec.pub.conf2.MultipleUtilityConf;
import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.pub.connector.bean.SocketBean;
import com.solretec.util.crypto.CryptoUtils;
import com.solretec.zhwg.corba.utils.BaseCommon;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Config
{
	private static Logger errLog = LoggerFactory.getLogger(Config.class);
	// 应用
	private final String appConfFile = "./conf/app_cfg.dat";
	// 用户
	private final String userConfFile = "./conf/conf.xml";
	/**
	 * Namespace under which MultipleUtilityConf keeps every file added by loadNewConf.
	 */
	private final String spaceId = "CorbaCollect";

	/**
	 * Store queried through getElement and getBaseValue; loadNewConf adds each configuration file
	 * to it before reading any values.
	 */
	MultipleUtilityConf mConf = new MultipleUtilityConf(spaceId);

	/**
	 * Stays true unless the CorbaMidDB datasource element carries an enable attribute whose text
	 * is not "true".
	 */
	private boolean enableDB = true;
	private final String midDsName = "CorbaMidDB";
	private DataSourceBean midDS;

	private boolean enableSocket = true;
	private SocketBean serverSB;
	// socket轮询间隔
	private int sockPollingTime = 10;

	private String Manufacturer;
	private String EmsVersion;

	private CorbaConnInfo corbaConnInfo;
	private CollectorInfo collectorInfo;

	private String delimiter;
	private int howMany;
	private String patternOfPmDesc;
	private String patternOfPmValue;
	private String interval;
	/**
	 * Default of 10, kept when GetNeTreeSecond is absent from Parameter.
	 */
	private int getNeTreeSecond = 10;
	private String IntervalStandby;
	private String timeLocal;
	private String dateFormat;
	private String dateType;
	private int convertTimeFlag;
	/**
	 * The intercept limits, alarm delay and keep-days values keep these defaults when their
	 * elements are missing.
	 */
	private int alarmIntercept = 100000;
	private boolean isAlarmIntercept = false;
	private int keepAlarmDaysValues = 2;
	private boolean IsKeepAlarmDays = false;
	private int ntIntercept = 100000;
	private String eventFilter;
	private int pmIntercept = 20000;
	/**
	 * Raw InterfaceName element; getOverTime reads its child elements by name.
	 */
	private Element interfaceName;
	private boolean destroyIterator;
	private int isFilterMe;
	private int consumerType;
	private boolean alarmDelay = false;
	private int alarmDelaySec = 30;
	/**
	 * The deprecated fields are still filled from IsManualCommitAlarm and IsAutoCommit in
	 * loadOldConf.
	 */
	@Deprecated
	private boolean isBatSubmit = false;
	@Deprecated
	private int submitSize = 100;
	@Deprecated
	private long second = 10;
	/**
	 * Maps corbaKey text to key text. The same map is returned by getPtnPMKeyMap, and for a
	 * duplicate corbaKey the later entry wins.
	 */
	public Map<String, String> ptnPMKeyMap = new HashMap<>();
	private Map<String, String> mstpPMKeyMap = new HashMap<>();
	@Deprecated
	private boolean isAutoCommit = false;
	
	/**
	 * Empty unless set from pm_clear dir, or else from workingDir when the FTP path gave one.
	 */
	private String pmDir = "";
	private String pmFileRegex = "^.*$";
	/**
	 * Milliseconds: 1 × 3600 × 1000 = 3,600,000, one hour. A configured period is given in
	 * seconds, so 7200 becomes 7,200,000.
	 */
	private long pmPeriod = 1l * 3600 * 1000l;
	private int pmKeepNum = 7;
	
	//是否采用多线程方式采集配置数据，默认单线程采集
	private boolean isMulThreadConfColl = false;
	/**
	 * Used only when the confcollthreadnum base exists; it stays 2 if that base has no num value.
	 */
	private int confCollThreadNum = 2;
	
	//FtpServer信息
	private FtpServer ftpServerInfo;
	/**
	 * Written by the FtpServer element constructor rather than by loadNewConf directly; it is the
	 * fallback for pmDir.
	 */
	private String workingDir;

	/**
	 * Inner, non-static class, so each instance belongs to a Config whose workingDir its element
	 * constructor writes.
	 */
	public class FtpServer {
		private String address;
		private String user;
		private String password;
		private String path;
		
		public FtpServer(){
			
		}
		
		public FtpServer(String address, String user, String password){
			this.address = address;
			this.user = user;
			this.password = password;
		}
		
		/**
		 * User, Password and Path must all be present, or a NullPointerException follows. A
		 * text_type attribute of "1" means the text is passed through CryptoUtils.decrypt; any
		 * other value means the trimmed text is used as is.
		 */
		public FtpServer(Element ftpServer){
			address = ftpServer.elementTextTrim("Address");
			Element tmpElm = ftpServer.element("User");
			if("1".equals(tmpElm.attributeValue("text_type"))){
				user = CryptoUtils.decrypt(tmpElm.getTextTrim());
			}else{
				user = tmpElm.getTextTrim();
			}
			tmpElm = ftpServer.element("Password");
			if("1".equals(tmpElm.attributeValue("text_type"))){
				password = CryptoUtils.decrypt(tmpElm.getTextTrim());
			}else{
				password = tmpElm.getTextTrim();
			}
			path = ftpServer.elementTextTrim("Path");
			// A leading colon is dropped for workingDir only, so ":/data/pm" gives workingDir
			// "/data/pm" while path keeps ":/data/pm".
			if(path.startsWith(":")){
				workingDir = path.substring(1);
			}else{
				workingDir = path;
			}
		}
		
		public String getAddress() {
			return address;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		public String getPassword() {
			return password;
		}
		public void setPassword(String password) {
			this.password = password;
		}
		public String getUser() {
			return user;
		}
		public void setUser(String user) {
			this.user = user;
		}
		public String getPath() {
			return path;
		}
		public void setPath(String path) {
			this.path = path;
		}
		
	}
	
	public FtpServer getFtpServerInfo() {
		return ftpServerInfo;
	}

	public void setFtpServerInfo(FtpServer ftpServerInfo) {
		this.ftpServerInfo = ftpServerInfo;
	}

	public String getWorkingDir() {
		return workingDir;
	}

	public void setWorkingDir(String workingDir) {
		this.workingDir = workingDir;
	}

	private static volatile Config instance = null;

	/**
	 * Double-checked locking on a volatile field makes only the first caller build and load the
	 * instance; later calls return it without locking.
	 */
	public static Config getInstn()
	{
		if (instance == null)
		{
			synchronized (Config.class)
			{
				if (instance == null)
				{
					instance = new Config();
					instance.loadAppConfig();
					instance.loadUserConfig();
				}
			}
		}

		return instance;
	}

	private Config()
	{
	}

	private void loadAppConfig()
	{
		loadAppConfig(appConfFile);
	}

	/**
	 * The old-style parse runs before the store-based load. An exception from either is reported
	 * through printConfException with its last argument true.
	 */
	private void loadAppConfig(String appConfFile)
	{
		try
		{
			loadOldConf(appConfFile, true);
			loadNewConf(appConfFile, true);
		}
		catch (Exception e)
		{
			BaseCommon.printConfException(Thread.currentThread().getName(), null, null, e, true);
		}
	}

	private void loadUserConfig()
	{
		loadUserConfig(userConfFile);
	}

	/**
	 * Passes isExit as false, so a missing user file or missing items leave the application values
	 * in place.
	 */
	private void loadUserConfig(String userConfFile)
	{
		try
		{
			loadNewConf(userConfFile, false);
		}
		catch (Exception e)
		{
			BaseCommon.printConfException(Thread.currentThread().getName(), null, null, e, true);
		}
	}

	/**
	 * Reads the appConfFile field rather than confPath. With isExit false, a missing file returns
	 * early and keeps the defaults. HowMany, convertTimeFlag, Parameter and
	 * Performance/PmFile/Format are required here, because their text goes straight into parseInt
	 * or element calls. The remaining items are guarded by null checks.
	 */
	private void loadOldConf(String confPath, boolean isExit) throws Exception
	{
		File file = new File(appConfFile);
		if (!file.exists())
		{
			if (!isExit)
			{
				BaseCommon.printConfException(Thread.currentThread().getName(), null, null, new Exception(
						"No such file or directory[" + appConfFile + "]，使用应用默认配置。"), false);
				return;
			}
			else
			{
				BaseCommon.printConfException(Thread.currentThread().getName(), null, null, new Exception(
						"No such file or directory[" + appConfFile + "]，退出程序！"), true);
			}
		}
		// loadNewConf reads this same pollingTime setting again after adding the file to the
		// store, so its value is the one that remains.
		if(mConf.getElement("bases/base[@id=socketConfig]") != null){
			String tmpStr = mConf.getBaseValue("socketConfig", "pollingTime");
			if(tmpStr != null && !"".equals(tmpStr)){
				sockPollingTime = Integer.parseInt(tmpStr);
			}
		}
		SAXReader reader = new SAXReader();
		Document doc = reader.read(file);
		Element root = doc.getRootElement();

		Element elem = root.element("Parameter");
		// 部分key
		Element ptn = elem.element("ptnPMKeys");
		// Each ptnPMKey child adds one entry. Unlike the mstp loop below, the text here is not
		// trimmed, so surrounding whitespace stays part of the key.
		if (ptn != null)
		{
			Iterator<Element> ptnPMkeys = ptn.elementIterator("ptnPMKey");
			while (ptnPMkeys.hasNext())
			{
				Element ptnKey = ptnPMkeys.next();
				String key = ptnKey.elementText("key");
				String corbakey = ptnKey.elementText("corbaKey");
				ptnPMKeyMap.put(corbakey, key);
			}
		}
		Element mstp = elem.element("mstpPMKeys");
		if (mstp != null)
		{
			Iterator<Element> mstpPMKeys = mstp.elementIterator("mstpPMKey");
			while (mstpPMKeys.hasNext())
			{
				Element mstpKey = mstpPMKeys.next();
				String key = mstpKey.elementTextTrim("key");
				String corbaKey = mstpKey.elementTextTrim("corbaKey");
				mstpPMKeyMap.put(corbaKey, key);
			}
		}

		interfaceName = root.element("InterfaceName");

		// Required: a missing or non-numeric HowMany throws NumberFormatException, which aborts
		// the rest of this parse.
		howMany = Integer.parseInt(elem.elementTextTrim("HowMany"));
		delimiter = elem.elementTextTrim("Delimiter");
		interval = elem.elementTextTrim("Interval");
		if (elem.elementTextTrim("GetNeTreeSecond") != null)
		{
			getNeTreeSecond = Integer.parseInt(elem.elementTextTrim("GetNeTreeSecond"));
		}
		IntervalStandby = elem.elementTextTrim("IntervalStandby");
		timeLocal = elem.elementTextTrim("TimeLocal");
		dateFormat = elem.elementTextTrim("DateFormat");
		dateType = elem.elementTextTrim("DateType");

		if (elem.elementTextTrim("AlarmIntercept") != null)
		{
			alarmIntercept = Integer.parseInt(elem.elementTextTrim("AlarmIntercept").trim());
		}
		if (elem.elementTextTrim("IsAlarmIntercept") != null)
		{
			isAlarmIntercept = elem.elementTextTrim("IsAlarmIntercept").equalsIgnoreCase("true");
		}
		if (elem.elementTextTrim("IsKeepAlarmDays") != null)
		{
			IsKeepAlarmDays = elem.elementTextTrim("IsKeepAlarmDays").equalsIgnoreCase("true");
			// The value attribute holds the day count; for example, value="5" sets
			// keepAlarmDaysValues to 5, and without it the count stays 2.
			if (elem.element("IsKeepAlarmDays").attributeValue("value") != null)
				keepAlarmDaysValues = Integer.parseInt(elem.element("IsKeepAlarmDays").attributeValue("value").trim());
		}

		if (elem.elementTextTrim("NtIntercept") != null)
		{
			ntIntercept = Integer.parseInt(elem.elementTextTrim("NtIntercept"));
		}

		// Required, like HowMany, since the text is parsed with no null check.
		convertTimeFlag = Integer.parseInt(elem.elementTextTrim("convertTimeFlag"));

		collectorInfo = new CollectorInfo(root.element("CollectorInfo"));

		if (elem.elementTextTrim("ConsumerType") != null)
			consumerType = Integer.parseInt(elem.elementTextTrim("ConsumerType"));

		if (elem.elementTextTrim("IsFilterMe") != null)
			isFilterMe = Integer.parseInt(elem.elementTextTrim("IsFilterMe"));

		if (elem.elementTextTrim("DestroyIterator") != null)
			destroyIterator = elem.elementTextTrim("DestroyIterator").toLowerCase().equals("true");

		if (elem.elementTextTrim("EventFilter") != null)
			eventFilter = elem.elementTextTrim("EventFilter");

		if (elem.elementTextTrim("PmIntercept") != null)
		{
			pmIntercept = Integer.parseInt(elem.elementTextTrim("PmIntercept"));
		}

		// submitSize is read only when the text is "true", but the second attribute is parsed
		// whenever the element exists, so it must then be present. An absent element resets
		// isBatSubmit to false.
		Element isManualCommitAlarm = elem.element("IsManualCommitAlarm");
		if(isManualCommitAlarm != null){
			isBatSubmit = "true".equalsIgnoreCase(isManualCommitAlarm.getTextTrim()) ;
			if(isBatSubmit){
				submitSize = Integer.parseInt(isManualCommitAlarm.attributeValue("submitSize"));
			}
			second = Long.parseLong(isManualCommitAlarm.attributeValue("second"));
		}else{
			isBatSubmit = false ;
		}

		// 自动提交
		if (null != elem.element("IsAutoCommit"))
		{
			isAutoCommit = "true".equalsIgnoreCase(elem.element("IsAutoCommit").getTextTrim());
		}
		else
		{
			isAutoCommit = false;
		}

		// The second attribute is needed only when the text is "true". Otherwise alarmDelaySec
		// keeps its earlier value of 30.
		Element alarmDelayElm = elem.element("AlarmDelay");
		if(alarmDelayElm != null){
			if ("true".equalsIgnoreCase((alarmDelayElm.getTextTrim()))) {
				alarmDelay = true;
				alarmDelaySec = Integer.parseInt((alarmDelayElm.attributeValue("second")));
			} else {
				alarmDelay = false;
			}
		}else{
			alarmDelay = false;
		}

		// elem is reused here for the Format element, so this chain must come after every
		// Parameter lookup.
		elem = root.element("Performance").element("PmFile").element("Format");
		patternOfPmDesc = elem.elementTextTrim("DescriptorRecord");
		patternOfPmValue = elem.elementTextTrim("PMValueRecord");
	}

	/**
	 * A DocumentException from adding the file either returns, when isExit is false, or ends the
	 * process with status 1. Other exceptions go to the caller. Each item then overwrites its
	 * field only when found. When isExit is true, a missing item is reported through
	 * printConfException with the fatal flag.
	 */
	private void loadNewConf(String confPath, boolean isExit) throws Exception
	{
		// 加载配置文件.
		try
		{
			mConf.addXMLFile(new File(confPath));
		}
		catch (DocumentException e)
		{
			if (!isExit)
			{
				System.err.println("加载配置文件 [" + confPath + "] 失败.使用应用默认配置.");
				return;
			}
			else
			{
				System.err.println("加载配置文件 [" + confPath + "] 失败.程序退出.");
				System.exit(1);
			}
		}

		Element tmpElm = null;
		String tmpStr = null;
		DataSourceBean tmpDS = null;
		SocketBean tmpSB = null;
		String numRegex = "^[0-9]+$";

		tmpElm = mConf.getElement("bases/base[@id=corba_conn]");
		if (tmpElm == null && isExit)
			BaseCommon.printConfException(Thread.currentThread().getName(), tmpElm, "bases/base[@id=corba_conn]", null, true);
		if (tmpElm != null)
		{
			// The first load creates the connection info, and later loads reset the same object,
			// so earlier holders of the reference see the new values.
			if(corbaConnInfo == null){
				corbaConnInfo = new CorbaConnInfo(tmpElm);
			}else{
				corbaConnInfo.reset(tmpElm);
			}
		}

		tmpStr = mConf.getBaseValue("ems", "Manufacturer");
		if (tmpStr == null && isExit)
			BaseCommon.printConfException(Thread.currentThread().getName(), tmpStr, "Manufacturer", null, true);
		if (tmpStr != null)
			this.Manufacturer = tmpStr;

		tmpStr = mConf.getBaseValue("ems", "EmsVersion");
		if (tmpStr == null && isExit)
			BaseCommon.printConfException(Thread.currentThread().getName(), tmpStr, "EmsVersion", null, true);
		if (tmpStr != null)
			this.EmsVersion = tmpStr;
	    
		//Ftp信息
		tmpElm = mConf.getElement("bases/base[@id=ftpServer]");
		if (tmpElm != null)
			this.ftpServerInfo = new FtpServer(tmpElm);
		
		// Must follow the FTP block: pmDir falls back to workingDir only after the FtpServer
		// constructor has had a chance to set it.
		tmpStr = mConf.getBaseValue("pm_clear", "dir");
		if (tmpStr != null && !"".equals(tmpStr)) {
			pmDir = tmpStr;
		}else if(workingDir != null && !("".equals(workingDir))){
			pmDir = workingDir;
		}
		tmpStr = mConf.getBaseValue("pm_clear", "fileRegex");
		if (tmpStr != null && !"".equals(tmpStr)) {
			pmFileRegex = tmpStr;
		}
		tmpStr = mConf.getBaseValue("pm_clear", "period");
		// Only plain digits are accepted. "3600" gives 3,600,000 ms, while "-1" or "1h" is ignored
		// and keeps the previous period.
		if (tmpStr != null && tmpStr.matches(numRegex)) {
			pmPeriod = Long.parseLong(tmpStr) * 1000l;
		}
		tmpStr = mConf.getBaseValue("pm_clear", "keepNum");
		if (tmpStr != null && tmpStr.matches(numRegex)) {
			pmKeepNum = Integer.parseInt(tmpStr);
		}
		
		// The presence of the base alone turns on multithreaded configuration collection. An empty
		// num keeps the thread count at 2.
		if(mConf.getElement("bases/base[@id=confcollthreadnum]") != null){
			isMulThreadConfColl = true;
			tmpStr = mConf.getBaseValue("confcollthreadnum", "num");
			if(tmpStr != null && !"".equals(tmpStr)){
				confCollThreadNum = Integer.parseInt(tmpStr);
			}
		}else{
			isMulThreadConfColl = false;
		}

		tmpElm = mConf.getElement("datasources/datasource[@id=CorbaMidDB]");
		if (tmpElm == null && isExit)
			BaseCommon.printConfException(Thread.currentThread().getName(), tmpElm, "datasources/datasource[@id=CorbaMidDB]", null, true);
		// An enable attribute whose text is not "true" disables the database; without the
		// attribute the flag is left unchanged.
		if (tmpElm != null && tmpElm.attributeValue("enable") != null)
			enableDB = tmpElm.attributeValue("enable").trim().equalsIgnoreCase("true");
		tmpDS = mConf.getDataSource("CorbaMidDB");
		if (tmpDS == null && isExit)
			BaseCommon.printConfException(Thread.currentThread().getName(), tmpDS, "datasources/datasource[@id=CorbaMidDB]", null, true);
		if (tmpDS != null)
			midDS = tmpDS;

		// The socket entry follows the same pattern: the enable attribute sets the flag, and the
		// bean replaces serverSB only when found.
		tmpElm = mConf.getElement("sockets/socket[@id=nioserver]");
		if (tmpElm == null && isExit)
			BaseCommon.printConfException(Thread.currentThread().getName(), tmpElm, "sockets/socket[@id=nioserver]", null, true);
		if (tmpElm != null && tmpElm.attributeValue("enable") != null)
			enableSocket = tmpElm.attributeValue("enable").trim().equalsIgnoreCase("true");
		if(mConf.getElement("bases/base[@id=socketConfig]") != null){
			tmpStr = mConf.getBaseValue("socketConfig", "pollingTime");
			if(tmpStr != null && !"".equals(tmpStr)){
				sockPollingTime = Integer.parseInt(tmpStr);
			}
		}
		tmpSB = mConf.getSokcetBean("nioserver");
		if (tmpSB == null && isExit)
			BaseCommon.printConfException(Thread.currentThread().getName(), tmpSB, "sockets/socket[@id=nioserver]", null, true);
		if (tmpSB != null)
			serverSB = tmpSB;

	}

	/**
	 * Looks up the child of InterfaceName named by name and parses its text. For example,
	 * <X>30</X> gives 30, while a missing child or text such as "abc" gives 0. This requires
	 * InterfaceName to have been present in the application file.
	 */
	public int getOverTime(String name)
	{

		String iName = getInstn().getInterfaceName().elementTextTrim(name);

		int ot = 0;

		if (iName != null)
		{
			try
			{
				ot = Integer.parseInt(iName);
			}
			catch (NumberFormatException e)
			{
				ot = 0;
			}
		}

		return ot;
	}

	public boolean isEnableDB()
	{
		return enableDB;
	}

	public DataSourceBean getMidDS()
	{
		return midDS;
	}

	public boolean isEnableSocket()
	{
		return enableSocket;
	}

	public SocketBean getServerSB()
	{
		return serverSB;
	}

	public int getSockPollingTime()
	{
		return sockPollingTime;
	}

	public String getManufacturer()
	{
		return Manufacturer;
	}

	public String getEmsVersion()
	{
		return EmsVersion;
	}

	public CorbaConnInfo getCorbaConnInfo()
	{
		return corbaConnInfo;
	}

	public CollectorInfo getCollectorInfo()
	{
		return collectorInfo;
	}

	public String getDelimiter()
	{
		return delimiter;
	}

	public int getHowMany()
	{
		return howMany;
	}

	public String getPatternOfPmDesc()
	{
		return patternOfPmDesc;
	}

	public String getPatternOfPmValue()
	{
		return patternOfPmValue;
	}

	public String getInterval()
	{
		return interval;
	}

	public int getNeTreeSecond()
	{
		return getNeTreeSecond;
	}

	public String getIntervalStandby()
	{
		return IntervalStandby;
	}

	public String getTimeLocal()
	{
		return timeLocal;
	}

	public String getDateFormat()
	{
		return dateFormat;
	}

	public String getDateType()
	{
		return dateType;
	}

	public int getConvertTimeFlag()
	{
		return convertTimeFlag;
	}

	public int getAlarmIntercept()
	{
		return alarmIntercept;
	}

	public boolean isAlarmIntercept()
	{
		return isAlarmIntercept;
	}

	public int getKeepAlarmDaysValues()
	{
		return keepAlarmDaysValues;
	}

	public boolean isKeepAlarmDays()
	{
		return IsKeepAlarmDays;
	}

	public int getNtIntercept()
	{
		return ntIntercept;
	}

	public String getEventFilter()
	{
		return eventFilter;
	}

	public int getPmIntercept()
	{
		return pmIntercept;
	}

	public Element getInterfaceName()
	{
		return interfaceName;
	}

	public boolean isDestroyIterator()
	{
		return destroyIterator;
	}

	public int getIsFilterMe()
	{
		return isFilterMe;
	}

	public int getConsumerType()
	{
		return consumerType;
	}

	public boolean isAlarmDelay()
	{
		return alarmDelay;
	}

	public int getAlarmDelaySec()
	{
		return alarmDelaySec;
	}

	public void setManufacturer(String manufacturer)
	{
		Manufacturer = manufacturer;
	}

	public void setEmsVersion(String emsVersion)
	{
		EmsVersion = emsVersion;
	}

	@Deprecated
	public boolean isBatSubmit()
	{
		return isBatSubmit;
	}

	@Deprecated
	public int getSubmitSize()
	{
		return submitSize;
	}

	@Deprecated
	public long getSecond()
	{
		return second;
	}

	/**
	 * Returns the live map, the same object as the public field, so callers' changes affect every
	 * reader.
	 */
	public Map<String, String> getPtnPMKeyMap()
	{
		return ptnPMKeyMap;
	}

	public Map<String, String> getMstpPMKeyMap()
	{
		return mstpPMKeyMap;
	}

	@Deprecated
	public boolean isAutoCommit()
	{
		return isAutoCommit;
	}

	public String getMidDsName()
	{
		return midDsName;
	}

	public String getPmDir() {
		return pmDir;
	}

	public String getPmFileRegex() {
		return pmFileRegex;
	}

	public long getPmPeriod() {
		return pmPeriod;
	}

	public int getPmKeepNum() {
		return pmKeepNum;
	}

	public boolean isMulThreadConfColl() {
		return isMulThreadConfColl;
	}

	public void setMulThreadConfColl(boolean isMulThreadConfColl) {
		this.isMulThreadConfColl = isMulThreadConfColl;
	}

	public int getConfCollThreadNum() {
		return confCollThreadNum;
	}

	public void setConfCollThreadNum(int confCollThreadNum) {
		this.confCollThreadNum = confCollThreadNum;
	}
	
	public String getAppConfFile()
	{
		return appConfFile;
	}

	public String getUserConfFile()
	{
		return userConfFile;
	}

	public String getSpaceId()
	{
		return spaceId;
	}
}
