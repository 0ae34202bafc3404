/*
 * Holds the collector's settings as a lazily created singleton that loadConfig fills from XML
 * files added to one shared MultipleUtilityConf box. loadConfig reads the data source and socket
 * beans, then values from the business_socket, message and statistic sections. When a value is
 * absent or fails its check, the current value stays. Time values are turned into milliseconds as
 * they are read, and the getters expose the results to the rest of the program.
 */
package com.solretec.zhwg.socket;

import com.solretec.pub.conf2.MultipleUtilityConf;
import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.pub.connector.bean.SocketBean;
import com.solretec.pub.net.socket.nio.NioSocketUtils;
import com.solretec.pub.net.socket.nio.common.other.SocketUtils;
import com.solretec.zhwg.socket.utils.HdecimalUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.dom4j.DocumentException;

public class Config {


	// -----------------------------------------------------------------------------
	// 配置文件名称
	// -----------------------------------------------------------------------------
	public static final String CONF_BOX_NAME ="SocketAlarmCollector";
	public static final String DEFAULT_APP_CONF ="./conf/app_cfg.dat";
	public static final String DEFAULT_USE_CONF ="./conf/conf.xml";
	// -----------------------------------------------------------------------------
	// 数据源资源编码
	// -----------------------------------------------------------------------------
	public static final String DS_NAME = "SAC";
	// -----------------------------------------------------------------------------
	// Socket连接参数
	// -----------------------------------------------------------------------------
	public static final String CS_NAME = "nioclient";
	// -----------------------------------------------------------------------------
	// 业务参数配置项id
	// -----------------------------------------------------------------------------
 
	
	private int loginMode = 0;
	// 登录间隔[loginInterval]
	// 配置单位 秒
	private long loginInterval = 3 * 1000L;
	
	private String username = "";
	private String password = "";
	
	
	/**
	 * Radix applied to username and password; loadConfig accepts only 8, 10 or 16 and otherwise
	 * keeps 10.
	 */
	private  int hexadecimal = 10;
	
	/**
	 * Stored in milliseconds; the default equals 60 minutes, and a configured value is read as
	 * minutes.
	 */
	private long nodataReconn = 60 * 60000L;

	/**
	 * Unlike configured values, this default -1 is not scaled; a configured 2 becomes 120000.
	 */
	private long autoReconn = -1;
	private  int reconnLimit = 10;
	
	// -----------------------------------------------------------------------------
	// 报文参数配置项id
	// -----------------------------------------------------------------------------
	
	// ============================================================================
	// 处理方式 0:默认 1:动态文本 
	// ============================================================================
	private int handleMode = 0;
	
	private String taskNames = "";
	/**
	 * loadConfig only adds to this set, so each call adds entries to those already present.
	 */
	private Set<String> taskNameSet = null;
	
	private String msgTypes = "";
	private Set<String> msgTypeSet = null;
	private String msgClassifyRegex = "((?!.)*)";
	
	
	private String headRegex = "";
	
	private String filterEnds = "";
	/**
	 * Stays null until a non-blank filterEnds value is read.
	 */
	private String[] filterEndSet = null;
	
	// 去除报文的\r\n, 取值 0~3
	private int delCRLF = 0;
	
	// -----------------------------------------------------------------------------
	// 统计配置项id
	// -----------------------------------------------------------------------------
	private long sttcInterval = 3600 * 1000L;
	// -----------------------------------------------------------------------------
	// 数据库链接
	// -----------------------------------------------------------------------------
	private DataSourceBean tdtaDS = null;
	// -----------------------------------------------------------------------------
	// Socket连接
	// -----------------------------------------------------------------------------
	private SocketBean sockCS = null;

	/**
	 * Every loaded XML file is added to this one box, and every getBaseValue lookup reads from it.
	 */
	private MultipleUtilityConf mConf;

 
	private static volatile Config instance;
 
	private Config() {
		taskNameSet = new HashSet<String>();
		msgTypeSet = new HashSet<String>();
		mConf = new MultipleUtilityConf(Config.CONF_BOX_NAME);
		// The same box name is registered with NioSocketUtils, so socket utilities look up
		// settings under the name used here.
		NioSocketUtils.setConfBox(Config.CONF_BOX_NAME);
	}

	/**
	 * The volatile field lets other threads see a fully built instance without taking the lock
	 * once it exists.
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
	 * On a parse failure the error is printed, and the process exits only when isExit is true.
	 * Otherwise reading goes on with whatever the box already holds.
	 */
	public void loadConfig(String confPath ,boolean isExit) {
		try {
			mConf.addXMLFile(new File(confPath));
		} catch (DocumentException e) {
			System.err.println("加载配置文件 [" + confPath + "] 失败.");
			e.printStackTrace();
			if(isExit){
				System.err.println("程序退出.");
				System.exit(1);
			}
		}
		
		/** 正则提示语定义  **/
		String numRegex = "^-?[0-9]+$";
		String positiveRegex = "^[0-9]+$";
		String tmp = null;
		// Both beans are replaced on each call with what the box currently returns.
		tdtaDS = mConf.getDataSource(Config.DS_NAME);
		sockCS = mConf.getSokcetBean(Config.CS_NAME);

	
		tmp = mConf.getBaseValue("business_socket", "hexadecimal");
		// The radix is read before username and password because their conversion below depends on
		// it; a value such as 12 leaves the current radix.
		if ( "8".equals(tmp) || "10".equals(tmp) || "16".equals(tmp)) {
			hexadecimal = Integer.parseInt(tmp);
		}
		
		
		tmp = mConf.getBaseValue("business_socket", "username");
		if (tmp != null && !"".equals(tmp)) {
			username = tmp;
			// At radix 10 the text is kept as configured; at 8 or 16 it goes through the matching
			// HdecimalUtils method.
			if(hexadecimal == 8){
				username = HdecimalUtils.dec2oct(username);
			}else if(hexadecimal == 16){
				username = HdecimalUtils.dec2hex(username);
			}
		}
		
		tmp = mConf.getBaseValue("business_socket", "password");
		if (tmp != null && !"".equals(tmp)) {
			password = tmp;
			if(hexadecimal == 8){
				password = HdecimalUtils.dec2oct(password);
			}else if(hexadecimal == 16){
				password = HdecimalUtils.dec2hex(password);
			}
		}
		
		tmp = mConf.getBaseValue("business_socket", "loginMode");
		// positiveRegex admits only digits, so a negative or non-numeric value keeps the current
		// mode; a digit value above 2, such as 5, falls back to 0.
		if (tmp != null && tmp.matches(positiveRegex)) {
			loginMode = Integer.parseInt(tmp);
			if(loginMode < 0 || loginMode > 2){
				loginMode = 0;
			}
		}
		
		
		tmp = mConf.getBaseValue("business_socket", "loginInterval");
		if (tmp != null && tmp.matches(positiveRegex)) {
			// Configured in seconds: 5 becomes 5000 milliseconds.
			loginInterval = Long.parseLong(tmp) * 1000L;
		}
		
		tmp = mConf.getBaseValue("business_socket", "nodataReconn");
		// numRegex also admits a leading minus, so -1 becomes -60000; values are minutes, and 30
		// becomes 1800000.
		if (tmp != null && tmp.matches(numRegex)) {
			nodataReconn = Long.parseLong(tmp) * 60000L;
		}

		tmp = mConf.getBaseValue("business_socket", "autoReconn");
		if (tmp != null && tmp.matches(numRegex)) {
			autoReconn = Long.parseLong(tmp) * 60000L;
		}
		
		tmp = mConf.getBaseValue("business_socket", "reconnLimit");
		if (tmp != null && tmp.matches(positiveRegex)) {
			reconnLimit = Integer.parseInt(tmp);
		}
		
		
		tmp = mConf.getBaseValue("message", "handleMode");
		if (tmp != null && tmp.matches(positiveRegex)) {
			handleMode = Integer.parseInt(tmp);
			// Only 0 or 1 is kept; 2 falls back to 0.
			if(handleMode <0 || handleMode > 1){
				handleMode = 0;
			}
		}

		tmp = mConf.getBaseValue("message", "taskNames");
		if (tmp != null && !"".equals(tmp)) {
			taskNames = tmp;
		}
		// Splits on commas or semicolons and drops pieces that are blank after trimming: "a, b;;c"
		// gives a, b and c. The empty default adds nothing.
		String[] tns = taskNames.split(",|;");
		for (String taskName : tns) {
			String tmpTn = taskName.trim();
			if (!"".equals(tmpTn)) taskNameSet.add(tmpTn);
		}
		
		tmp = mConf.getBaseValue("message", "msgTypes");
		if (tmp != null && !"".equals(tmp.trim())) {
			msgTypes = tmp.trim();
		}
		// OTHER is added on every call, so the set holds it even when msgTypes is empty.
		msgTypeSet.add("OTHER");
		String[] mts = msgTypes.split(",|;");
		for (String msgType : mts) {
			String tmpMt = msgType.trim();
			if (!"".equals(tmpMt)) msgTypeSet.add(tmpMt);
		}
		
		tmp = mConf.getBaseValue("message", "msgClassifyRegex");
		if (tmp != null && !"".equals(tmp.trim())) {
			msgClassifyRegex = tmp.trim();
		}
 
		tmp = mConf.getBaseValue("message", "headRegex");
		if (tmp != null && !"".equals(tmp.trim())) {
			headRegex = tmp.trim();
		}
		
		tmp = mConf.getBaseValue("message", "filterEnds");
		if (tmp != null && !"".equals(tmp.trim())) {
			filterEnds = tmp.trim();
			// The list is rebuilt only when a non-blank value is present; otherwise the previous
			// array, or null, remains.
			filterEndSet = SocketUtils.splitDelimiter(filterEnds);
		}

		tmp = mConf.getBaseValue("message", "delCRLF");
		if (tmp != null && tmp.matches(positiveRegex)) {
			delCRLF = Integer.parseInt(tmp);
			// Accepted range is 0 to 3; 4 resets to 0.
			if(delCRLF < 0 || delCRLF > 3){
				delCRLF = 0;
			}
		}
		
		tmp = mConf.getBaseValue("statistic", "sttcInterval");
		if (tmp != null && tmp.matches(positiveRegex)) {
			// Seconds to milliseconds: 3600 gives 3600000.
			sttcInterval = Long.parseLong(tmp) * 1000L;
		}
		
		
	
	}
	
	
	
	public int getLoginMode() {
		return loginMode;
	}

	public long getLoginInterval() {
		return loginInterval;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public int getHexadecimal() {
		return hexadecimal;
	}

	public long getNodataReconn() {
		return nodataReconn;
	}

	public long getAutoReconn() {
		return autoReconn;
	}

	public int getReconnLimit() {
		return reconnLimit;
	}

	public int getHandleMode() {
		return handleMode;
	}

	public String getTaskNames() {
		return taskNames;
	}

	public Set<String> getTaskNameSet() {
		return taskNameSet;
	}

	public String getMsgTypes() {
		return msgTypes;
	}

	public Set<String> getMsgTypeSet() {
		return msgTypeSet;
	}

	public String getMsgClassifyRegex() {
		return msgClassifyRegex;
	}

	public String getHeadRegex() {
		return headRegex;
	}

	public String getFilterEnds() {
		return filterEnds;
	}

	public String[] getFilterEndSet() {
		return filterEndSet;
	}

	public int getDelCRLF() {
		return delCRLF;
	}

	public long getSttcInterval() {
		return sttcInterval;
	}

	public DataSourceBean getTdtaDS() {
		return tdtaDS;
	}

	public SocketBean getSockCS() {
		return sockCS;
	}

	@Override
	public String toString() {
		// Lists the scalar settings in section groups for the start-up log; the password is
		// replaced by asterisks, and the derived sets, filterEndSet and sttcInterval are not
		// printed.
		StringBuilder sb = new StringBuilder();
		sb.append("\r\n********* Socket Alarm Collector Config *********\r\n");
		sb.append("id = business_socket:\r\n");
		sb.append("\tloginMode = ").append(getLoginMode()).append("\r\n");
		sb.append("\tloginInterval = ").append(getLoginInterval()).append("\r\n");
		sb.append("\thexadecimal = ").append(getHexadecimal()).append("\r\n");
		sb.append("\tusername = ").append(getUsername()).append("\r\n");
		sb.append("\tpassword = ").append("******").append("\r\n");
		sb.append("\tnodataReconn = ").append(getNodataReconn()).append("\r\n");
		sb.append("\tautoReconn = ").append(getAutoReconn()).append("\r\n");
		sb.append("\treconnLimit = ").append(getReconnLimit()).append("\r\n");
		
		sb.append("id = message:\r\n");
		sb.append("\thandleMode = ").append(getHandleMode()).append("\r\n");
		sb.append("\ttaskNames = ").append(getTaskNames()).append("\r\n");
		sb.append("\tdelCRLF = ").append(getDelCRLF()).append("\r\n");
		sb.append("\tmsgTypes = ").append(getMsgTypes()).append("\r\n");
		sb.append("\tmsgTypeRegex = ").append(getMsgClassifyRegex()).append("\r\n");
		sb.append("\theadRegex = ").append(getHeadRegex()).append("\r\n");
		sb.append("\tfilterEnds = ").append(getFilterEnds()).append("\r\n");
		sb.append("*************************************************\r\n");
		return sb.toString();
	}
}
