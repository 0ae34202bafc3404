/*
 * Holds the adapter's settings in a lazily created singleton that first applies the logback file
 * and then reads XML files through a MultipleUtilityConf. Each loadConfig call adds one file and
 * re-reads the scalar settings of the app, alarm, statistics and monitor sections, turning
 * seconds, minutes or megabytes into milliseconds and bytes. It then rebuilds the datasource,
 * socket and file interface maps before the EMS list, whose entries link to those maps by id.
 * Getters hand out copies of the collections, and toPrint renders every value for the startup log.
 */
package com.solretec.zhwg.alarm.adapter;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import com.solretec.pub.conf2.MultipleUtilityConf;
import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.util.lang.StringUtils;
import com.solretec.util.lang.XmlUtils;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.DBInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.FileInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.SocketInfo;
import com.solretec.zhwg.alarm.adapter.cache.scheduled.Scheduled;
import com.solretec.zhwg.alarm.adapter.utils.NumUtils;
import com.solretec.zhwg.alarm.adapter.utils.ObjectUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.slf4j.LoggerFactory;

public final class Config {
	/**
	 * 配置组名
	 */
	public static final String CONF_BOX_NAME = "alarm_adapter";
	/**
	 * 工作目录
	 */
	public static final String DEFAULT_WORK_DIR = System.getProperty("user.dir") + "/";
	/**
	 * App配置
	 */
	public static final String APP_CONF = "conf/alm_adpt_app_cfg.dat";
	/**
	 * 使用配置
	 */
	public static final String USE_CONF = "conf/alm_adpt_conf.xml";
	/**
	 * 日志配置
	 */
	public static final String LOG_CONF = "conf/logback.xml";
	/**
	 * 默认编码, UTF8
	 */
	public static final String DEFAULT_CHARSET = "UTF-8";
	
	/**
	 * 多配置容器
	 */
	private MultipleUtilityConf mConf;
	/**
	 * 采集队列大小
	 */
	private int collectQueueSize = 256;
	/**
	 * 上报队列大小
	 */
	private int reportQueueSize = 256;
	/**
	 * 重连间隔(毫秒)
	 */
	private long reconnInterval = 10 * 1000;
	/**
	 * 重连次数上限
	 */
	private int reconnLimit = 100;
	/**
	 * 一次加载告警条数上限
	 */
	private int loadAlarmLimit = 1000;
	/**
	 * 启动时是否压缩最原始告警 true: 仅保留最新的原始告警
	 */
	private boolean compressAlarm = true;
	/**
	 * 补偿新告警间隔(毫秒)
	 */
	private long waitNewlyAlarm = 10 * 60 * 1000;
	/**
	 * 上报失败再重试次数上限
	 */
	private int reportRetryLimit = 10;
	/**
	 * 是否转储原始告警
	 */
	private boolean dumpAlarmData = false;
	/**
	 * 清理历史数据间隔(毫秒)
	 */
	private long clearInterval = 60 * 60 * 1000;
	/**
	 * 保留回收前数据库文件大小(字节)
	 */
	private long keepDBFileSize = 2 * 1024 * 1024 * 16;
	/**
	 * 保留小时内的历史数据
	 */
	private int keepHisDataHours = 48;
	/**
	 * 保留行数内的历史数据
	 */
	private int keepHisDataRows = 10000;
	/**
	 * 监控间隔(毫秒)
	 */
	private long monitorInterval = 60 * 1000;
	/**
	 * 缓存告警条数阈值
	 */
	private int cacheThreshold = 100;
	/**
	 * 是否使用补偿模块
	 */
	private boolean useWaitMonitor = false;
	/**
	 * 事件频率
	 */
	private int eventFrequency = 30;
	
	/**
	 * 网管信息
	 */
	private List<EmsInfo> emsInfos;
	/**
	 * 数据库接口信息
	 */
	private Map<String, DBInfo> dbInfos;
	/**
	 * 通信接口信息
	 */
	private Map<String, SocketInfo> socketInfos;
	/**
	 * 文件接口信息
	 */
	private Map<String, FileInfo> fileInfos;
	
	/**
	 * 配置单例
	 */
	private static volatile Config instance;
	
	/**
	 * Logging is configured inside the constructor, so the logback file is applied on the first
	 * getInstn call, before any config file is read.
	 */
	private Config() {
		mConf = new MultipleUtilityConf(CONF_BOX_NAME);
		// A LinkedList keeps the EMS entries in file order; the three interface maps are keyed by
		// id.
		emsInfos = new LinkedList<EmsInfo>();
		dbInfos = new HashMap<String, DBInfo>();
		socketInfos = new HashMap<String, SocketInfo>();
		fileInfos = new HashMap<String, FileInfo>();
		
		loadLogBackConfig();
	}
	
	/**
	 * Double-checked locking: the volatile field publishes the fully built instance, and the
	 * second null check inside the lock keeps two threads that both saw null from building two
	 * instances.
	 */
	public static Config getInstn() {
		if (null == instance) {
			synchronized (Config.class) {
				if (null == instance) {
					instance = new Config();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 加载日志配置文件
	 */
	private void loadLogBackConfig() {
		// The cast assumes logback is the SLF4J binding in use; with another binding it throws
		// ClassCastException.
		LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
		JoranConfigurator configurator = new JoranConfigurator();
		configurator.setContext(lc);
		// reset drops the current appenders and levels so the file replaces the default setup
		// instead of adding to it; if doConfigure then fails, logging stays in this reset state.
		lc.reset();
		
		try {
			configurator.doConfigure(DEFAULT_WORK_DIR + Config.LOG_CONF);
		} catch (Exception e) {
			// The failure goes to stderr because the logger may be left without appenders at this
			// point.
			System.err.println("加载日志配置文件失败: [" + DEFAULT_WORK_DIR + Config.LOG_CONF + "]." + e);
		}
	}
	
	/**
	 * Adds one XML file, resolved against the working directory (conf/alm_adpt_conf.xml becomes
	 * user.dir plus /conf/alm_adpt_conf.xml), then re-reads every setting from mConf. When isExit
	 * is true, a parse failure ends the JVM with status 1; otherwise the method goes on with
	 * whatever mConf already holds.
	 */
	public void loadConfig(String confPath, boolean isExit) {
		confPath = StringUtils.concat(DEFAULT_WORK_DIR, confPath);
		try {
			mConf.addXMLFile(confPath);
		} catch (DocumentException e) {
			e.printStackTrace();
			if (isExit) {
				System.err.println("加载必要配置文件 [" + confPath + "] 失败, 程序终止.");
				System.exit(1);
			}
		}
		String tmp = "";
		// positiveReg accepts digits only, so blanks, signs and decimals keep the current value;
		// numReg also allows a leading minus for the settings that use it.
		String positiveReg = "^[0-9]+$";
		String numReg = "^-?[0-9]+$";
		
		// A key that is missing or fails its pattern leaves the field unchanged: the initializer
		// value on the first call, or whatever an earlier call set.
		tmp = mConf.getBaseValue("app", "collectQueueSize");
		if (null != tmp && tmp.trim().matches(positiveReg)) {
			collectQueueSize = Integer.parseInt(tmp.trim());
		}
		
		tmp = mConf.getBaseValue("app", "reportQueueSize");
		if (null != tmp && tmp.trim().matches(positiveReg)) {
			reportQueueSize = Integer.parseInt(tmp.trim());
		}
		
		tmp = mConf.getBaseValue("app", "reconnInterval");
		if (null != tmp && tmp.trim().matches(positiveReg)) {
			// The value is given in seconds, so 30 gives 30000 ms. A configured 0 passes the digit
			// check and yields 0, which the next line maps back to the 10 s default.
			reconnInterval = Long.parseLong(tmp.trim()) * 1000;
			reconnInterval = reconnInterval <= 0 ? 10 * 1000 : reconnInterval;
		}

		tmp = mConf.getBaseValue("app", "reconnLimit");
		if (null != tmp && tmp.trim().matches(numReg)) {
			// numReg is used here, so a negative limit such as -1 is stored as is.
			reconnLimit = Integer.parseInt(tmp.trim());
		}

		tmp = mConf.getBaseValue("alarm", "loadAlarmLimit");
		if (null != tmp && tmp.trim().matches(positiveReg)) {
			loadAlarmLimit = Integer.parseInt(tmp.trim());
		}

		tmp = mConf.getBaseValue("alarm", "compressAlarm");
		// Unlike the numeric settings, this flag is re-derived on every call: anything other than
		// false, including a missing key, sets it to true.
		if (null != tmp && "false".equalsIgnoreCase(tmp.trim())) {
			compressAlarm = false;
		} else {
			compressAlarm = true;
		}
		
		tmp = mConf.getBaseValue("alarm", "waitNewlyAlarm");
		if (null != tmp && tmp.trim().matches(numReg)) {
			// Seconds to milliseconds; numReg lets a negative through, e.g. -5 gives -5000.
			waitNewlyAlarm = Long.parseLong(tmp.trim()) * 1000;
		}
		
		tmp = mConf.getBaseValue("alarm", "reportRetryLimit");
		if (null != tmp && tmp.trim().matches(positiveReg)) {
			reportRetryLimit = Integer.parseInt(tmp.trim());
		}
		
		tmp = mConf.getBaseValue("statistics", "dumpAlarmData");
		// Only an explicit true, ignoring case, enables dumping; any other value or a missing key
		// sets it back to false.
		if (null != tmp && "true".equalsIgnoreCase(tmp.trim())) {
			dumpAlarmData = true;
		} else {
			dumpAlarmData = false;
		}
		
		tmp = mConf.getBaseValue("statistics", "clearInterval");
		if (null != tmp && tmp.trim().matches(positiveReg)) {
			// Seconds to milliseconds: 3600 gives 3600000, the same as the one-hour default.
			clearInterval = Long.parseLong(tmp.trim()) * 1000;
		}
		
		tmp = mConf.getBaseValue("statistics", "keepDBFileSize");
		if (null != tmp && tmp.trim().matches(positiveReg)) {
			// Megabytes to bytes: 32 gives 32 * 1024 * 1024 = 33554432, equal to the default 2 *
			// 1024 * 1024 * 16.
			keepDBFileSize = Long.parseLong(tmp.trim()) * 1024 * 1024;
		}
		
		tmp = mConf.getBaseValue("statistics", "keepHisDataHours");
		if (null != tmp && tmp.trim().matches(positiveReg)) {
			keepHisDataHours = Integer.parseInt(tmp.trim());
		}
		
		tmp = mConf.getBaseValue("statistics", "keepHisDataRows");
		if (null != tmp && tmp.trim().matches(positiveReg)) {
			keepHisDataRows = Integer.parseInt(tmp.trim());
		}
		
		tmp = mConf.getBaseValue("monitor", "monitorInterval");
		if (null != tmp && tmp.trim().matches(positiveReg)) {
			// This setting is in minutes, unlike the second-based ones above: 1 gives 60000 ms,
			// the default.
			monitorInterval = Long.parseLong(tmp.trim()) * 60 * 1000;
		}
		
		tmp = mConf.getBaseValue("monitor", "cacheThreshold");
		if (null != tmp && tmp.trim().matches(numReg)) {
			cacheThreshold = Integer.parseInt(tmp.trim());
			// Zero and every negative value collapse to -1 (0 and -20 both give -1); positive
			// values are kept.
			cacheThreshold = cacheThreshold <= 0 ? -1 : cacheThreshold;
		}
		
		tmp = mConf.getBaseValue("monitor", "useWaitMonitor");
		// As with compressAlarm, anything but false yields true, so the initializer false only
		// lasts until the first loadConfig call.
		if (null != tmp && "false".equalsIgnoreCase(tmp.trim())) {
			useWaitMonitor = false;
		} else {
			useWaitMonitor = true;
		}
		
		tmp = mConf.getBaseValue("monitor", "eventFrequency");
		if (null != tmp && tmp.trim().matches(positiveReg)) {
			eventFrequency = Integer.parseInt(tmp.trim());
			// positiveReg admits 0, which is mapped back to the default of 30.
			eventFrequency = eventFrequency <= 0 ? 30 : eventFrequency;
		}
		
		// Each interface section clears and refills its map only when the element has children, so
		// a file without that section keeps the entries from earlier calls.
		Element dbs = mConf.getElement("datasources");
		if (XmlUtils.hasChilds(dbs)) {
			dbInfos.clear();
			Iterator<Element> childs = dbs.elementIterator();
			while (childs.hasNext()) {
				Element db = childs.next();
				String dsId = XmlUtils.getAttValue(db, "id");
				// The id attribute ties this entry to the datasource that mConf resolves under the
				// same id.
				DataSourceBean ds = mConf.getDataSource(dsId);
				DBInfo dbInfo = new DBInfo(dsId, ds);
				dbInfo.setUseRealSP(XmlUtils.getValue(db, "useRealSP"));
				dbInfo.setRealSPName(XmlUtils.getValue(db, "realSPName"));
				dbInfo.setRealTableName(XmlUtils.getValue(db, "realTableName"));
				dbInfo.setUseSyncSP(XmlUtils.getValue(db, "useSyncSP"));
				dbInfo.setSyncSPName(XmlUtils.getValue(db, "syncSPName"));
				dbInfo.setSyncTableName(XmlUtils.getValue(db, "syncTableName"));
				// Keyed by id; a repeated id overwrites the earlier entry.
				dbInfos.put(dbInfo.getId(), dbInfo);
			}
		}

		Element sockets = mConf.getElement("sockets");
		if (XmlUtils.hasChilds(sockets)) {
			socketInfos.clear();
			Iterator<Element> childs = sockets.elementIterator();
			while (childs.hasNext()) {
				Element socket = childs.next();
				SocketInfo socketInfo = new SocketInfo(
						XmlUtils.getAttValue(socket, "id"),
						XmlUtils.getValue(socket, "ip"),
						NumUtils.toInt(XmlUtils.getValue(socket, "port")));
				socketInfo.setUsername(XmlUtils.getValue(socket, "username"));
				socketInfo.setPassword(XmlUtils.getValue(socket, "password"));
				socketInfo.setBufferSize(NumUtils.toInt(XmlUtils.getValue(socket, "bufferSize")));
				socketInfo.setCharset(XmlUtils.getValue(socket, "charset"));
				socketInfo.setDelimiter(XmlUtils.escape2Java(XmlUtils.getValue(socket, "delimiter")));
				socketInfo.setOvertime(NumUtils.toInt(XmlUtils.getValue(socket, "overtime")));
				// As with datasources, a later socket with the same id replaces the earlier one.
				socketInfos.put(socketInfo.getId(), socketInfo);
			}
		}
		
		Element files = mConf.getElement("files");
		if (XmlUtils.hasChilds(files)) {
			fileInfos.clear();
			Iterator<Element> childs = files.elementIterator();
			while (childs.hasNext()) {
				Element file = childs.next();
				FileInfo fileInfo = new FileInfo(
						XmlUtils.getAttValue(file, "id"));
				fileInfo.setDir(XmlUtils.getAttValue(file, "dir"));
				fileInfo.setFilter(XmlUtils.getValue(file, "filter"));
				fileInfos.put(fileInfo.getId(), fileInfo);
			}
		}
		
		// EMS entries are parsed last because they look up their in and out interfaces in the
		// three maps filled above; an id absent from a map makes get return null.
		Element emses = mConf.getElement("emses");
		if (XmlUtils.hasChilds(emses)) {
			emsInfos.clear();
			Iterator<Element> childs = emses.elementIterator();
			while (childs.hasNext()) {
				Element ems = childs.next();
				EmsInfo emsInfo = new EmsInfo(XmlUtils.getAttValue(ems, "id"));
				emsInfo.setEmsname(XmlUtils.getValue(ems, "emsname"));
				emsInfo.setDevtype(XmlUtils.getValue(ems, "devtype"));
				emsInfo.setDomain(XmlUtils.getValue(ems, "domain"));
				emsInfo.setNotEmssn(ObjectUtils.toBool(XmlUtils.getValue(ems, "notEmssn")));
				emsInfo.setCurAlarmSize(NumUtils.toInt(XmlUtils.getValue(ems, "curAlarmSize")));
				emsInfo.setInDBInfo(dbInfos.get(XmlUtils.getValue(ems, "in/dbId")));
				emsInfo.setInSocketInfo(socketInfos.get(XmlUtils.getValue(ems, "in/socketId")));
				emsInfo.setInFileInfo(fileInfos.get(XmlUtils.getValue(ems, "in/fileId")));
				emsInfo.setOutDBInfo(dbInfos.get(XmlUtils.getValue(ems, "out/dbId")));
				emsInfo.setOutSocketInfo(socketInfos.get(XmlUtils.getValue(ems, "out/socketId")));
				emsInfo.setOutFileInfo(fileInfos.get(XmlUtils.getValue(ems, "out/fileId")));
				
				emsInfo.checkInOut();
				
				Element scheduleds = ems.element("scheduleds");
				// A missing scheduleds element gives an empty iterator, so the EMS simply gets no
				// schedules.
				Iterator<Element> scheduledIts = null == scheduleds ? new LinkedList<Element>().iterator() : scheduleds.elementIterator();
				while (scheduledIts.hasNext()) {
					Element scheduled = scheduledIts.next();
					// Each child's tag name names the schedule; enable is true only for the
					// literal true (case ignored), so a missing attribute disables it.
					String name = scheduled.getName();
					boolean enable = "true".equalsIgnoreCase(scheduled.attributeValue("enable"));
					// 分钟转换为毫秒
					long execInterval = NumUtils.toLong(scheduled.getTextTrim()) * 60 * 1000;
					// For example, text 15 gives 15 * 60 * 1000 = 900000 ms.
					emsInfo.getScheduleds().add(new Scheduled(name, enable, execInterval));
				}
				
				// The list keeps file order and does not reject a repeated EMS id.
				emsInfos.add(emsInfo);
				
				// When the outgoing socket's isNull() is false, an empty username falls back to
				// the EMS name and an empty password to the EMS domain.
				SocketInfo socketInfo = emsInfo.getOutSocketInfo();
				if (!socketInfo.isNull()) {
					if (StringUtils.isEmpty(socketInfo.getUsername())) {
						socketInfo.setUsername(emsInfo.getEmsname());
					}
					if (StringUtils.isEmpty(socketInfo.getPassword())) {
						socketInfo.setPassword(emsInfo.getDomain());
					}
				}
			}
		}
	}

	public int getCollectQueueSize() {
		return collectQueueSize;
	}

	public int getReportQueueSize() {
		return reportQueueSize;
	}

	public long getReconnInterval() {
		return reconnInterval;
	}

	public int getReconnLimit() {
		return reconnLimit;
	}

	/**
	 * A new list is returned, so callers cannot change the stored list, but the EmsInfo objects
	 * inside are the same instances.
	 */
	public List<EmsInfo> getEmsInfos() {
		return new LinkedList<EmsInfo>(emsInfos);
	}

	/**
	 * A shallow copy: the map is new, while the DBInfo values are shared with the stored map; the
	 * socket and file getters below work the same way.
	 */
	public Map<String, DBInfo> getDbInfos() {
		return new HashMap<String, DBInfo>(dbInfos);
	}

	public Map<String, SocketInfo> getSocketInfos() {
		return new HashMap<String, SocketInfo>(socketInfos);
	}
	
	public Map<String, FileInfo> getFileInfos() {
		return new HashMap<String, FileInfo>(fileInfos);
	}

	public int getLoadAlarmLimit() {
		return loadAlarmLimit;
	}

	public boolean isCompressAlarm() {
		return compressAlarm;
	}

	public long getWaitNewlyAlarm() {
		return waitNewlyAlarm;
	}

	public int getReportRetryLimit() {
		return reportRetryLimit;
	}

	public boolean isDumpAlarmData() {
		return dumpAlarmData;
	}

	public long getClearInterval() {
		return clearInterval;
	}

	public long getKeepDBFileSize() {
		return keepDBFileSize;
	}

	public int getKeepHisDataHours() {
		return keepHisDataHours;
	}
	
	public int getKeepHisDataRows() {
		return keepHisDataRows;
	}

	public long getMonitorInterval() {
		return monitorInterval;
	}

	public int getCacheThreshold() {
		return cacheThreshold;
	}

	public boolean isUseWaitMonitor() {
		return useWaitMonitor;
	}

	public int getEventFrequency() {
		return eventFrequency;
	}
	
	/**
	 * 获取配置的打印信息
	 */
	public String toPrint(boolean isDetail) {
		// isDetail adds the three interface maps; App passes log.isDebugEnabled(), so these maps
		// show up in the startup log only when debug logging is on.
		StringBuilder sb = new StringBuilder();
		sb.append("\r\n+++++++++ alarm adapter 2015 configure +++++++++\r\n");
		
		sb.append("-> App configure info:\r\n");
		sb.append("    collectQueueSize = ").append(getCollectQueueSize()).append("\r\n");
		sb.append("    reportQueueSize = ").append(getReportQueueSize()).append("\r\n");
		sb.append("    reconnInterval = ").append(getReconnInterval()).append("ms\r\n");
		sb.append("    reconnLimit = ").append(getReconnLimit()).append("\r\n");
		sb.append("\r\n");
		
		sb.append("-> Alarm configure info:\r\n");
		sb.append("    loadAlarmLimit = ").append(getLoadAlarmLimit()).append("\r\n");
		sb.append("    compressAlarm = ").append(isCompressAlarm()).append("\r\n");
		sb.append("    waitNewlyAlarm = ").append(getWaitNewlyAlarm()).append("ms\r\n");
		sb.append("    reportRetryLimit = ").append(getReportRetryLimit()).append("\r\n");
		sb.append("\r\n");
		
		sb.append("-> Statistics configure info:\r\n");
		sb.append("    dumpAlarmData = ").append(isDumpAlarmData()).append("\r\n");
		sb.append("    clearInterval = ").append(getClearInterval()).append("\r\n");
		sb.append("    keepDBFileSize = ").append(getKeepDBFileSize()).append("\r\n");
		sb.append("    keepHisDataHours = ").append(getKeepHisDataHours()).append("\r\n");
		sb.append("    keepMinRowNum = ").append(getKeepHisDataRows()).append("%\r\n");
		sb.append("\r\n");
		
		sb.append("-> Monitor configure info:\r\n");
		sb.append("    monitorInterval = ").append(getMonitorInterval()).append("ms\r\n");
		sb.append("    cacheThreshold = ").append(getCacheThreshold()).append("%\r\n");
		sb.append("    useWaitMonitor = ").append(isUseWaitMonitor()).append("\r\n");
		sb.append("    eventFrequency = ").append(getEventFrequency()).append("\r\n");
		sb.append("\r\n");
		
		sb.append("-> Ems configure info:\r\n");
		// Walks the copy from getEmsInfos, so the printout lists the EMS entries in file order.
		Iterator<EmsInfo> emsInfoIts = getEmsInfos().iterator();
		while (emsInfoIts.hasNext()) {
			EmsInfo emsInfo = emsInfoIts.next();
			sb.append(emsInfo.toString()).append("\r\n");
		}
		
		if (isDetail) {
			sb.append("-> DB-Interface configure info:\r\n");
			Iterator<DBInfo> dbInfoIts = getDbInfos().values().iterator();
			while (dbInfoIts.hasNext()) {
				DBInfo dbInfo = dbInfoIts.next();
				sb.append(dbInfo.toString()).append("\r\n");
			}
			
			sb.append("-> Socket-Interface configure info:\r\n");
			Iterator<SocketInfo> socketInfoIts = getSocketInfos().values().iterator();
			while (socketInfoIts.hasNext()) {
				SocketInfo socketInfo = socketInfoIts.next();
				sb.append(socketInfo.toString()).append("\r\n");
			}
			
			sb.append("-> File-Interface configure info:\r\n");
			Iterator<FileInfo> fileInfoIts = getFileInfos().values().iterator();
			while (fileInfoIts.hasNext()) {
				FileInfo fileInfo = fileInfoIts.next();
				sb.append(fileInfo.toString()).append("\r\n");
			}
		}
		
		sb.append("\r\n------------------------------------------------");
		
		return sb.toString();
	}
	
	@Override
	public String toString() {
		// toString always includes the interface details, whatever the log level.
		return toPrint(true);
	}
}
