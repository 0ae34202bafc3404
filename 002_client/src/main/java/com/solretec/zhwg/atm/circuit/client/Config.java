/*
 * Holds the client's settings as a lazily created singleton. The first getInstn call creates the
 * config box, registers its name with NioSocketUtils and reads the XML envelope templates from the
 * soups directory into a map keyed by file name. Each later loadConfig call adds one XML file to
 * the same MultipleUtilityConf and re-reads the data source, default WSDL and timeouts, and every
 * wsif element into fields that persist across calls. Timeouts are in ms; a wsif interval is
 * configured in seconds and stored in ms, and its start clock time is stored as a delay from now.
 */
package com.solretec.zhwg.atm.circuit.client;

import com.solretec.pub.conf2.MultipleUtilityConf;
import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.pub.net.socket.nio.NioSocketUtils;
import com.solretec.zhwg.atm.circuit.client.bean.vo.WsInterface;
import com.solretec.zhwg.atm.circuit.client.utils.NumberUtils;
import com.solretec.zhwg.atm.circuit.client.utils.TimeUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 配置文件加载类(单例)
 * 
 *
 */
public class Config {
	// 配置信息盒子名
	public static final String CONF_BOX_NAME = "AtmCircuitClient";
	// 默认的应用程序配置文件
	public static final String DEFAULT_APP_CONF = "./conf/app_cfg.dat";
	// 默认的使用配置文件
	public static final String DEFAULT_USE_CONF = "./conf/conf.xml";
	// 默认的信封文件存放目录
	public static final String DEFAULT_SOUP_DIR = "./conf/soups";
	// 默认的字符编码
	public static final String DEFAULT_CHARSET = "UTF-8";
	// 数据源名称
	public static final String DS_NAME = "ACC";
	
	// 数据库
	private DataSourceBean ds = null;
	// ws接口配置 
	private String defaultWsdl = "";
	/**
	 * Fallback in ms, kept unless the ws base supplies a defaultConnOT value.
	 */
	private int defaultConnOT = 60 * 1000;
	private int defaultCallOT = 60 * 1000;
	/**
	 * Parsed interfaces from all loaded files; duplicates are judged by WsInterface equality.
	 */
	private Set<WsInterface> wsIfs = null;
	/**
	 * Envelope template text keyed by file name without the .xml suffix.
	 */
	private Map<String, String> soups = null;
	
	
	private MultipleUtilityConf mConf;
	// 配置文件信息(单例模式)
	private static volatile Config instance;
	
	
	private Config() {
		wsIfs = new HashSet<WsInterface>();
		soups = new HashMap<String, String>();
		mConf = new MultipleUtilityConf(CONF_BOX_NAME);
		// 设置NIO工具读取的配置盒名
		NioSocketUtils.setConfBox(CONF_BOX_NAME);
	}
	/**
	 * 得到配置文件信息
	 * @return
	 */
	public static Config getInstn() {
		// 保证在程序运行过程中,只创建一次实例
		if(instance == null) {
			synchronized (Config.class) {
				if(instance == null) {
					instance = new Config();
					// Templates are read inside the lock, so they load exactly once, together with
					// the instance.
					instance.loadSoups();
				}
			}
		}
		return instance;
	}
	/**
	 * 加载soups目录下的信封模板文件
	 */
	private void loadSoups() {
		// A missing soups directory, or a path that is not a directory, leaves the map empty, so
		// getSoup returns null for every method.
		File soupDir = new File(DEFAULT_SOUP_DIR);
		// 判断存放目录是否存在
		if(soupDir == null || !soupDir.exists() || !soupDir.isDirectory()) 
			return;
		File soups[] = soupDir.listFiles();
		// The pattern allows one dot only, so "query.XML" gives key "query" while "a.b.xml" is
		// skipped; two files differing only in suffix case share a key, and whichever is read last
		// wins.
		for(File soup : soups) {
			// 判断该文件是否为xml文件
			if(soup.getName().matches("^[^\\.]+\\.(?i)xml$")) {
				// 得到接口标识
				String method = soup.getName().replaceAll("\\.(?i)xml$", "");
				// 加载文件内容
				try {
					String content = FileUtils.readFileToString(soup, DEFAULT_CHARSET);
					this.soups.put(method, content);
				} catch (Exception e) {
					// A template that cannot be read is skipped, and loading continues with the
					// remaining files.
					System.err.println("加载信封文件 [" + soup.getName() + "] 失败." + e);
				}
			}
		}
	}
	/**
	 * 加载配置文件
	 * @param confPath
	 * @param isExit 加载失败时,是否退出应用程序
	 */
	public void loadConfig(String confPath, boolean isExit) {
		// When isExit is false a parse failure falls through, and the values below are read from
		// whatever the box already holds.
		try {
			mConf.addXMLFile(new File(confPath));
		} catch (DocumentException e) {
			System.err.println("加载配置文件 [" 
					+ confPath + "] 失败.");
			e.printStackTrace();
		
			if(isExit) {
				System.err.println("程序退出.");
				System.exit(1);
			}
		}
		/* 需要从配置文件获取的参数 */
		// 匹配正整数的正则表达式
		String positiveRegex = "^[0-9]+$";
		// 临时变量
		String tmp = null;
		
		// Reassigned on every call, so the data source always reflects the latest lookup.
		ds = mConf.getDataSource(DS_NAME);	// 加载数据源
		// ws主接口配置
		tmp = mConf.getBaseValue("ws", "defaultWsdl");
		if(tmp != null)
			defaultWsdl = tmp.trim();
		
		tmp = mConf.getBaseValue("ws", "defaultConnOT");
		if(tmp != null)
			defaultConnOT = NumberUtils.getInt(tmp.trim(), defaultConnOT);
		
		tmp = mConf.getBaseValue("ws", "defaultCallOT");
		if(tmp != null)
			defaultCallOT = NumberUtils.getInt(tmp.trim(), defaultCallOT);
		
		// 调用接口配置
		Element wsInterfaces = mConf.getElement("bases/base[@id=ws]/wsInterfaces");
		// Without a wsInterfaces element, no interfaces are added, but ones from earlier calls
		// remain.
		if(wsInterfaces == null)
			return;
		
		Iterator<Element> wsIfIts = wsInterfaces.elementIterator("wsif");
		if(wsIfIts == null) 
			return;
		
		while(wsIfIts.hasNext()) {
			Element wsIf = wsIfIts.next();
			String sEnable = getAttribute(wsIf, "enable");
			String sName = getAttribute(wsIf, "name");
			String sStart = getAttribute(wsIf, "start");
			String sInterval = getAttribute(wsIf, "interval");
			String sWsdl = getAttribute(wsIf, "wsdl");
			String sConnOT = getAttribute(wsIf, "connOT");
			String sCallOT = getAttribute(wsIf, "callOT");
			
			// Only "true", in any case, enables an interface; a missing attribute means disabled.
			boolean enable = "true".equalsIgnoreCase(sEnable);
			sName = "".equals(sName) ? "unknow" : sName;
			long startTime = getStartTime(sStart);
			// For example, "30" becomes 30000 ms, while an empty, signed or non-digit value
			// becomes -1.
			long interval = sInterval.matches(positiveRegex) 
					? Long.parseLong(sInterval) * 1000 : -1;
			// An empty wsdl falls back to defaultWsdl as read so far in this call.
			sWsdl = "".equals(sWsdl) ? defaultWsdl : sWsdl;
			
			// A missing attribute arrives as "", so the default timeout is passed in as the
			// fallback.
			int connOT = NumberUtils.getInt(sConnOT, defaultConnOT);
			int callOT = NumberUtils.getInt(sCallOT, defaultCallOT);
			
			// 保存数据
			WsInterface wsInterface = new WsInterface(enable, sName, startTime, 
					interval, sWsdl, connOT, callOT);
			// HashSet.add keeps an existing equal element, so removing it first makes the newly
			// parsed entry replace it.
			wsIfs.remove(wsInterface);	// 删除重复的接口
			wsIfs.add(wsInterface);
		}
		
	}
	/**
	 * 得到属性的配置值
	 * @param e 所在节点
	 * @param attName 属性名
	 * @return 配置文件中没有该属性,返回“”,值为空,返回“”,否则返回配置值(trim)
	 */
	private String getAttribute(Element e, String attName) {
		String attVal = e.attributeValue(attName);
		return attVal == null ? "" : attVal.trim();
	}
	/**
	 * 将开始执行时间转换为时间
	 * @param startFormat 时间格式：hh:MM:ss(24时制)
	 * @return 剩余时间(单位：ms)
	 */
	private long getStartTime(String startFormat) {
		// Example: at 23:00:00 with start "08:30:00", the target lies before now, so a day is
		// added and the result is 34200000 ms (9.5 h). A missing or malformed value yields 0,
		// meaning start now.
		long now = TimeUtils.getNow();
		long startTime = now;
		// 获取指定开始时间
		if(startFormat != null 
				&& startFormat.matches("\\d{2}:\\d{2}:\\d{2}")) {
			String[] units = startFormat.split(":");
			int hour = Integer.parseInt(units[0]);
			int minute = Integer.parseInt(units[1]);
			int second = Integer.parseInt(units[2]);
			startTime = TimeUtils.getTime(hour, minute, second);
			// 开始时间已过,则推迟到第二天
			startTime = startTime < now ? (startTime 
					+ 86400000L) : startTime;
		}
		return startTime - now;
	}
	/**
	 * 获取数据源
	 * @return
	 */
	public DataSourceBean getDS() {
		return ds;
	}
	/**
	 * 获取默认wsdl
	 * @return
	 */
	public String getDefaultWsdl() {
		return defaultWsdl;
	}
	/**
	 * 获取默认连接超时时间
	 * @return
	 */
	public int getDefaultConnOT() {
		return defaultConnOT;
	}
	/**
	 * 获取默认调用超时时间
	 * @return
	 */
	public int getDefaultCallOT() {
		return defaultCallOT;
	}
	/**
	 * 获取ws接口实体
	 * @return
	 */
	public Set<WsInterface> getWsIfs() {
		// Returns the internal set itself, not a copy.
		return wsIfs;
	}
	/**
	 * 得到信封模板内容
	 * @param method 接口调用动作
	 * @return 如果存在,返回内容;否则,返回null
	 */
	public String getSoup(String method) {
		// Returns null when no template file matched the method name.
		return soups.get(method);
	}
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("\r\n***********" +
				" ATM Circuit Client Config "
				+ "***********\r\n");
		
		sb.append("base[id = ws]:\r\n");
		sb.append("\tdefaultWsdl = ")
			.append(getDefaultWsdl()).append("\r\n");
		sb.append("\tdefaultConnOT = ")
			.append(getDefaultConnOT()).append(" ms\r\n");
		sb.append("\tdefaultCallOT = ")
			.append(getDefaultCallOT()).append(" ms\r\n");
		sb.append("\twsInterfaces = {\r\n");
		// Entries appear in HashSet iteration order, not configuration order.
		for(WsInterface wsIfIt : wsIfs) {
			sb.append("\t\twsif = [")
				.append(wsIfIt.toString()).append("]\r\n");
		}
		sb.append("\t}\r\n");
		sb.append("\tsoups = {\r\n");
		for(String soup : soups.keySet()) 
			sb.append("\t\t").append(soup).append("\r\n");
		sb.append("\t}\r\n");
		
		sb.append("*************************************************\r\n");
		return sb.toString();
	}
	
}
