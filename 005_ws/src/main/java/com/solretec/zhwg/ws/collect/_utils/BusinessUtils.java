/*
 * Static helpers for a web-service collector. They sort interface method names into asynchronous
 * or FTP-file-based synchronous types, then derive call inputs from the shared Config singleton:
 * key-value maps, the WSDL URL, timeouts, and an FTP file URI whose task/time placeholder is
 * filled in later by setTaskIdAndTime and extended by setFilePrefix. The remaining methods read
 * and write the redo, command (CCIC), statistics and call-log tables through DBMgr, opening and
 * closing one connection per call. The class holds no mutable state of its own; behaviour changes
 * only through Config and the database rows.
 */
package com.solretec.zhwg.ws.collect._utils;

import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._envm.CcicStatus;
import com.solretec.zhwg.ws.collect._envm.Factory;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect.conf.bean.po.CcicOpExeLog;
import com.solretec.zhwg.ws.collect.conf.bean.po.Redo;
import com.solretec.zhwg.ws.collect.conf.bean.po.Statistics;
import com.solretec.zhwg.ws.collect.conf.bean.po.StatisticsRedundance;
import com.solretec.zhwg.ws.collect.conf.bean.po.StatisticsWsif;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

/**
 * 采集业务相关工具.
 */
public class BusinessUtils {

	/**
	 * Used only by statisticsRedundance, for its insert failure and for the duplicate-count report
	 * it logs.
	 */
	protected static Logger cpylog = LogsMgr.CPY_LOG;
	/**
	 * Receives the database-failure messages from the other methods; those methods log the error
	 * and return a default instead of throwing.
	 */
	private static Logger othlog = LogsMgr.OTH_LOG;
	
	/**
	 * 16 * 1024 * 1024 - 1 = 16,777,215 (2^24 - 1). flowLogToDB compares the response string's
	 * character count with this value to decide whether to compress the response before storing
	 * it.
	 */
	private static final int MYSQL_TEXT_LIMIT = 1024 * 1024 * 16 - 1;

	/**
	 * Lists 24 columns and 24 placeholders; the params array built in flowLogToDB must keep
	 * exactly this column order and count.
	 */
	private static final String LOG_SQL = StringUtils.concat("INSERT INTO T_MT_WS_EXE_LOG(",
			"I_PRESS_ID, I_EMS_ID, ",
			"S_STAFF_NAME, I_STAFF_ID, ",
			"S_WS_URL, S_WS_METHOD, I_INF_ID, I_DELAY, ",
			"S_REQUEST_STR, S_RESPONSE_STR, ",
			"I_INF_STATE, I_VAL_STATE, S_RESULT, S_REMARK, ",
			"L_REQUEST_TIME, L_RESPONSE_TIME, L_INSERT_TIME, ",
			"S_REQUEST_TIME, S_RESPONSE_TIME, ",
			"D_REQUEST_TIME, D_RESPONSE_TIME, D_INSERT_TIME, ",
			"S_REQUEST_MD5, I_IS_SIMULATE) ",
			"VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
	
	/**
	 * Declaration order matters: getFileLocationURI treats every constant declared after ASYNC as
	 * a synchronous call that needs an FTP location, so ASYNC must stay first.
	 */
	public static enum METHOD_TYPE {
		ASYNC,
		SYNC_CONF,
		SYNC_ALARM,
		SYNC_PM
	}

	/**
	 * 获得接口方法类型.
	 * @param method 接口方法.
	 * @return 接口方法类型.
	 */
	public static METHOD_TYPE getMethodType(String method) {
		// Only four exact, case-sensitive names map to synchronous types; null and every other
		// name stay ASYNC, because equals is called on the literal.
		METHOD_TYPE methodType = METHOD_TYPE.ASYNC;
		if("getAllConfigData".equals(method)) {
			methodType = METHOD_TYPE.SYNC_CONF;
		} else if("getHistoryAlarms".equals(method)) {
			methodType = METHOD_TYPE.SYNC_ALARM;
		} else if("getAllCurrentPerformanceMonitoringData".equals(method) ||
				"getHistoryPerformanceMonitoringData".equals(method)) {
			methodType = METHOD_TYPE.SYNC_PM;
		} else {
			methodType = METHOD_TYPE.ASYNC;
		}
		return methodType;
	}
	
	/** 占位符: 任务ID_时间戳. */
	private static final String PH_TASKID_AND_TIMESTAMP = "#ID_TIME#";

	/**
	 * 获得接口调用key-value.
	 * @param method 接口方法.
	 * @return 默认key-value.
	 */
	public static Map<String, String> getConfKvs(String method) {
		// A null or empty method yields an empty map, without the config defaults.
		Map<String, String> kvs = new HashMap<>();
		
		if(!StringUtils.isEmpty(method)) {
			// Keys are layered by overwriting, so a later source wins: the public kvs can replace
			// activityName and msgName, per-method defaults replace public ones, and security and
			// fileLocationURI replace both. For example, a public "security" entry is dropped
			// whenever Config.getSecurity() is non-empty.
			kvs.put("activityName", method);
			kvs.put("msgName", method + "Request");
			kvs.putAll(Config.getInstn().getPublicKvs());
			Map<String, String> selfKvs = Config.getInstn().getDefaultKvs().get(method);
			if(selfKvs != null) {
				kvs.putAll(selfKvs);
			}
			String security = Config.getInstn().getSecurity();
			if(!StringUtils.isEmpty(security)) {
				kvs.put("security", security);
			}
			// For ASYNC methods this is null, so the key is omitted. For synchronous methods the
			// value still ends with the #ID_TIME# placeholder.
			String fileLocationURI = getFileLocationURI(method);
			if(!StringUtils.isEmpty(fileLocationURI)) {
				kvs.put("fileLocationURI", fileLocationURI);
			}
		}
		
		return kvs;
	}
	
	/**
	 * 获得接口调用key-value.
	 * @param redo 重采记录.
	 * @return (含附加替换值)key-value.
	 */
	public static Map<String, String> getRedoKvs(Redo redo) {
		// Starts from the same map a normal call would use, then overlays the "KV" object from the
		// redo record's JSON parameters, so redo values replace configured ones with the same key.
		// If the JSON does not parse to a map or has no "KV", the configured map is returned
		// unchanged.
		Map<String, String> kvs = getConfKvs(redo.getMethod());
		
		Map<String, Object> redoJsonMap = JsonUtils.json2Map(redo.getRedoParams());
		if(redoJsonMap != null) {
			@SuppressWarnings("unchecked")
			Map<String, String> redoKvs = (Map<String, String>)redoJsonMap.get("KV");
			if(redoKvs != null) {
				kvs.putAll(redoKvs);
			}
		}
		
		return kvs;
	}
	
	/**
	 * 获得WSDL全路径.
	 * @param socket 服务ip端口.
	 * @param method 接口方法.
	 * @return WSDL地址.
	 */
	public static String getWsdl(String socket, String method) {
		StringBuilder wsdl = new StringBuilder();
		
		// A null or empty socket (host:port) falls back to the configured default.
		if(socket == null || "".equals(socket)) {
			socket = Config.getInstn().getSocket();
		}
		
		// The path is prefix + per-method WSDL path + suffix, trimmed; the method name is the key
		// into the configured WSDL path map.
		String path = StringUtils.concat(Config.getInstn().getPrefixUrl(),
				Config.getInstn().getWsdlPaths().get(method),
				Config.getInstn().getSuffixUrl()).trim();
		
		// Collapses repeated slashes left by joining the parts, e.g. "/ws/" + "/conf" gives
		// "/ws//conf", which becomes "/ws/conf". A loop is needed because one pass over "///"
		// turns it into "//", which still holds a double slash.
		while(path.contains("//")) {
			path = path.replace("//", "/");
		}
		
		wsdl.append("http://").append(socket).append(path).append("?wsdl");
		
		return wsdl.toString();
	}
	
	/**
	 * 获得接口超时时长.
	 * @param method 接口方法名.
	 * @return 超时时长.
	 */
	public static int getCallTimeout(String method) {
		// A per-method timeout is used only when it is present and positive; zero, negative or
		// missing falls back to the global call timeout.
		Integer timeout = Config.getInstn().getTimeouts().get(method);
		if(timeout == null || timeout <= 0) {
			timeout = Config.getInstn().getCallTimeout();
		}
		return timeout;
	}
	
	/**
	 * 配置并获得ftp文件保存地址.
	 * @param method 接口方法名.
	 * @return ftp文件保存地址.
	 */
	public static String getFileLocationURI(String method) {
		String fileLocationURI = null;

		METHOD_TYPE methodType = getMethodType(method);
		// True for SYNC_CONF, SYNC_ALARM and SYNC_PM, the constants declared after ASYNC; ASYNC
		// methods get a null URI.
		if(methodType.compareTo(METHOD_TYPE.ASYNC) > 0) {
			// 采用同步调用, 需要配置ftp文件提取路径.
			StringBuilder uri = new StringBuilder();
			uri.append("ftp");
			if(Config.getInstn().isFtps()) {
				uri.append('s');
			}
			uri.append("://");
			uri.append(Config.getInstn().getFtpSecurity());
			uri.append('@');
			uri.append(Config.getInstn().getFtpServer());
			String ftpFilePath = null;
			// These three branches cover every non-ASYNC constant, so within this block the path
			// always comes from one of the three configured file paths.
			if(METHOD_TYPE.SYNC_CONF == methodType) {
				ftpFilePath = Config.getInstn().getFtpConfFilePath();
			} else if(METHOD_TYPE.SYNC_ALARM == methodType) {
				ftpFilePath = Config.getInstn().getFtpAlarmFilePath();
			} else if(METHOD_TYPE.SYNC_PM == methodType) {
				ftpFilePath = Config.getInstn().getFtpPmFilePath();
			}
			// Makes sure exactly one slash is added between server and path when the configured
			// path has none of its own.
			if(!ftpFilePath.startsWith("/")) {
				uri.append('/');
			}
			uri.append(ftpFilePath);
			// The placeholder is appended directly, with no separator, so a path "/conf/" gives
			// ".../conf/#ID_TIME#". Because '#' is outside the characters isVaild accepts, the URI
			// fails validation until setTaskIdAndTime has replaced the placeholder.
			uri.append(PH_TASKID_AND_TIMESTAMP);	// 占位: 任务ID_时间戳
			
			fileLocationURI = uri.toString();
		}
		
		return fileLocationURI;
	}
	
	/**
	 * Replaces every #ID_TIME# with "taskId_yyyyMMdd_HHmmss" taken from the current clock; for
	 * task 42 the result has the form "42_" followed by the timestamp. The precision is one
	 * second, so two calls for the same task within one second give the same URI. Null or empty
	 * input is returned as given.
	 */
	public static String setTaskIdAndTime(String fileLocationURI, int taskId) {
		String uri = fileLocationURI;
		if(!StringUtils.isEmpty(uri)) {
			// 填充: 任务ID_时间戳
			String timestamp = DateUtils.getStrTime(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
			uri = uri.replace(PH_TASKID_AND_TIMESTAMP, StringUtils.concat(String.valueOf(taskId), "_", timestamp));
		}
		return uri;
	}
	
	/**
	 * Appends the per-type file prefix to an already-filled URI. Unlike setTaskIdAndTime, this
	 * returns "" (never null) for null or empty input. For an ASYNC method the prefix stays "",
	 * but a trailing '/' is still added.
	 */
	public static String setFilePrefix(String fileLocationURI, String method) {
		StringBuilder uri = new StringBuilder();
		if(!StringUtils.isEmpty(fileLocationURI)) {
			String ftpFilePrefix = "";
			METHOD_TYPE methodType = getMethodType(method);
			if(METHOD_TYPE.SYNC_CONF == methodType) {
				ftpFilePrefix = Config.getInstn().getFtpConfFilePrefix();
			} else if(METHOD_TYPE.SYNC_ALARM == methodType) {
				ftpFilePrefix = Config.getInstn().getFtpAlarmFilePrefix();
			} else if(METHOD_TYPE.SYNC_PM == methodType) {
				ftpFilePrefix = Config.getInstn().getFtpPmFilePrefix();
			}
			
			uri.append(fileLocationURI);
			// Inserts a '/' only when neither side provides one. For example, ".../conf/42_x" with
			// prefix "CONF" gives ".../conf/42_x/CONF", while a prefix "/CONF" is appended as is.
			if(!fileLocationURI.endsWith("/") && !ftpFilePrefix.startsWith("/")) {
				uri.append('/');
			}
			uri.append(ftpFilePrefix);
		}
		return uri.toString();
	}
	
	/**
	 * 验证fileLocationURI正确性.<br>
	 * 格式要求 ftp(s)://user:password@a.b.c.d(:port)/path
	 * @param fileLocationURI 当前接口的文件URI
	 * @return 验证结果
	 */
	public static boolean isVaild(String fileLocationURI) {
		boolean isVaild = false;
		if(!StringUtils.isEmpty(fileLocationURI)) {
			// The pattern accepts only a dotted IPv4 host, with each part 1 to 3 digits and not
			// range-checked, and an optional port of 1 to 5 digits. The user may not contain ':'
			// and the password may not contain '@'. The path may hold only word characters and
			// '/', so a '-', '.' or an unreplaced '#' in the path makes it invalid; String.matches
			// requires the whole string to match.
			String regex = StringUtils.concat("^ftp(s)?://",
					"[^:]+:[^@]+@",
					"\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}",
					"(:\\d{1,5})?",
					"/[\\w/]*$");
			isVaild = fileLocationURI.matches(regex);
		}
		return isVaild;
	}
	
	/**
	 * 获得ftp文件目录(相对路径).
	 * @param fileLocationURI 当前接口的文件URI.
	 * @return 文件位置.
	 */
	public static String getFtpFileDir(String fileLocationURI) {
		String ftpFileDir = "";
		
		if(!StringUtils.isEmpty(fileLocationURI)) {
			ftpFileDir = fileLocationURI.replaceFirst("://", "");
			int idx = ftpFileDir.indexOf('/');
			if(idx > 0) {
				ftpFileDir = ftpFileDir.substring(idx + 1);
			}
		}
		
		return ftpFileDir;
	}
	
	/**
	 *  获得SNC列表.
	 */
	public static List<String> getServerConnectionList(String mlsnName, String vendorExtensions) {
		// Returns an empty list when the extensions lack "~serverConnectionList=" or when the
		// configured factory matches none of the branches below.
		List<String> serverConnections = new LinkedList<>();
		if(!StringUtils.isEmpty(vendorExtensions) && vendorExtensions.contains("~serverConnectionList=")) {
			// The lazy prefix and [^~]+ keep only the text after the key up to the next '~'. For
			// example, "a~serverConnectionList=SNC_1,X,SNC_2~b" gives "SNC_1,X,SNC_2". If the key
			// is followed at once by '~', nothing matches and the whole extensions string is kept.
			String serverConnectionList = vendorExtensions.replaceAll(".*?~serverConnectionList=([^~]+).*", "$1");
			
			if((Config.getInstn().getFactory() == Factory.AL) 
					|| (Config.getInstn().getFactory() == Factory.BE)) {
				// AL/BE: the list is comma-separated and only entries starting with "SNC_" are
				// kept, each prefixed with mlsnName. The example above yields "<mlsn>~SNC=SNC_1"
				// and "<mlsn>~SNC=SNC_2".
				String[] sncs = serverConnectionList.split(",");

				for (String snc : sncs) {
					if (StringUtils.isEmpty(snc)) {
						continue;
					}

					if (snc.startsWith("SNC_")) {
						String sncName = StringUtils.concat(mlsnName,
								"~SNC=",
								snc);
						serverConnections.add(sncName);
					}
				}
			} else if(Config.getInstn().getFactory() == Factory.FH) {
				// FH: the list is '|'-separated and every non-empty entry is kept and prefixed
				// with mlsnName.
				String[] sncs = serverConnectionList.split("\\|");

				for (String snc : sncs) {
					if (StringUtils.isEmpty(snc)) {
						continue;
					}

					String sncName = StringUtils.concat(mlsnName,
							"~SNC=",
							snc);
					serverConnections.add(sncName);
				}
			} else if(Config.getInstn().getFactory() == Factory.HW) {
				// HW: the list is ';'-separated and each entry already carries its own
				// MD/MLSN/SNC, so mlsnName is not used. Dropping everything from "}usedAs" removes
				// the last closing brace too, so "MD{x}MLSN{y}SNC{z}usedAs..." becomes
				// "~MD=x~MLSN=y~SNC=z".
				String[] sncs = serverConnectionList.split(";");

				for (String snc : sncs) {
					if (StringUtils.isEmpty(snc)) {
						continue;
					}

					String sncName = snc.replaceAll("\\}usedAs.*", "")
							.replace("MD{", "~MD=")
							.replace("}MLSN{", "~MLSN=")
							.replace("}SNC{", "~SNC=");
					serverConnections.add(sncName);
				}
			} else if((Config.getInstn().getFactory() == Factory.ZX)
					|| (Config.getInstn().getFactory() == Factory.ZTE)) {
				// ZX/ZTE: entries have the same brace form without a usedAs tail, so all remaining
				// '}' are removed after conversion: "MD{x}MLSN{y}SNC{z}" gives
				// "~MD=x~MLSN=y~SNC=z".
				String[] sncs = serverConnectionList.split(";");

				for (String snc : sncs) {
					if (StringUtils.isEmpty(snc)) {
						continue;
					}

					String sncName = snc.replace("MD{", "~MD=")
							.replace("}MLSN{", "~MLSN=")
							.replace("}SNC{", "~SNC=")
							.replace("}", "");
					serverConnections.add(sncName);
				}
			}
		}
		return serverConnections;
	}
	
	/**
	 * 根据用户配置做PTP过滤配置.
	 * @param ptpName ptp名称
	 * @return 是否过滤
	 */
	public static boolean isFilter(String ptpName) {
		// True means the PTP is filtered out. A null name is always filtered; when filtering is
		// disabled, every non-null name is kept.
		if(ptpName == null) {
			return true;
		}
		
		if(!Config.getInstn().isIfFilter()) {
			return false;
		}
		
		String ptpType = null;
		
		// The type comes from the first "/type=" segment, up to the next '/'. A name with no such
		// segment has a null type and is kept. Otherwise the PTP is kept only if its type is in
		// the configured list, so that list works as an allow-list.
		Pattern ptn = Pattern.compile("/type=([^/]+)");
		Matcher mth = ptn.matcher(ptpName);
		if(mth.find()) {
			ptpType = mth.group(1);
		}
		
		boolean isFilter = (ptpType != null) && !Config.getInstn().getIfFilters().contains(ptpType);
		
		return isFilter;
	}
	
	/**
	 * 更新配置表关联关系.
	 * @param taskId 采集任务ID
	 * @return 是否成功
	 */
	public static boolean updateConfigureRelation(int taskId) {
		// For each row below (table, target column, source column, segment count), MySQL
		// substring_index keeps the first N '~'-separated segments of the source. For example,
		// "a~b~c~d" gives "a~b~c" for 3 and "a~b~c~d" for 4. Only this task's rows with a null
		// target are changed, so rerunning does not overwrite filled values.
		String sTaskId = String.valueOf(taskId);
		
		String[][] params = {
				{"t_mt_equipment", "managedElementName", "name", "3"},
				{"t_mt_equipmentholder", "managedElementName", "name", "3"},
				{"t_mt_tp", "managedElementName", "name", "3"},
				{"t_mt_ctp", "managedElementName", "name", "3"},
				{"t_mt_ctp", "tpName", "name", "4"},
				{"t_mt_crossconnection", "managedElementName", "aEndName", "3"},
				{"t_mt_protectiongroup", "managedElementName", "name", "3"},
				{"t_mt_eprotectiongroup", "managedElementName", "name", "3"},
				{"t_mt_topologicallink", "subnetName", "name", "3"},
				{"t_mt_subnetworkconnection", "subnetName", "name", "3"}
		};
		
		int okCnt = 0;
		
		// Every statement runs even after a failure. The method returns true only if all ten
		// succeed; t_mt_ctp appears twice because it fills two different columns.
		for(String[] param : params) {
			// 回填设备名称、端口名称到当前表.
			String sql = StringUtils.concat("update ", param[0],	" set ",
					param[1], " = substring_index(", param[2], ", '~', ", param[3], ") ",
					"where task_id = ", sTaskId, " and " , param[1], " is null");
			okCnt += DBMgr.execute(sql) ? 1 : 0;
		} 
		
		return okCnt == params.length;
	}

	/**
	 * 判断CCIC命令是否电子运维命令
	 */
	public static boolean isRemedyCmd(CcicOpExeLog ccic) {
		boolean isRemedyCmd = false;

		// A command counts as remedy only when its interfaceId is non-null and positive; this null
		// check also protects the unboxing in getOrgCmd and getRedo.
		if (ccic.getInterfaceId() != null && ccic.getInterfaceId() > 0) {
			isRemedyCmd = true;
		}

		return isRemedyCmd;
	}

	/**
	 * 判断命令表CCIC命令是否允许发起.
	 * @param ccic 当前CCIC命令
	 * @return true:可以发起  false:不可以发起
	 */
	public static boolean isAllowExec(CcicOpExeLog ccic) {
		// Non-remedy commands are always allowed. A remedy command is allowed when its original
		// command is missing, refused when the original is itself a remedy command, and otherwise
		// allowed only if exactly one matching redo record exists and it is not yet marked redone.
		boolean isAllowExec = true;
		
		if (isRemedyCmd(ccic)) {
			// 当前命令是电子运维命令, 查找原命令.
			CcicOpExeLog orgCcic = getOrgCmd(ccic);
			if(orgCcic == null) {
				// Changes only the passed object, which from then on reads as an ordinary command.
				// Nothing here writes that change to the database.
				ccic.setInterfaceId(0);
				isAllowExec = true;
			}else if(isRemedyCmd(orgCcic)) {
				isAllowExec = false;
			} else {
				// 原命令不是电子运维命令
				Redo redo = getRedo(ccic);
				// A null redo covers several cases: the command name has no mapped method, the
				// parameters carry no "~MD=" name, zero or several rows match, or the query
				// failed.
				if(redo == null || redo.getRedone() == 1) {
					isAllowExec = false;
				}
			}
		}
		
		return isAllowExec;
	}

	/**
	 * 根据当前电子运维命令获得原始命令.
	 * @param remedyCmd 当前电子运维命令
	 * @return 原始命令
	 */
	public static CcicOpExeLog getOrgCmd(CcicOpExeLog remedyCmd) {
		CcicOpExeLog orgCcic = null;

		// The interfaceId is used as the original command's autoId, and only a row whose opFlag
		// equals 3 matches. A query failure is logged and gives null, the same result as no match.
		int orgTaskId = remedyCmd.getInterfaceId();
		String conditions = StringUtils.concat(CcicOpExeLog.getAutoId$CN(),
				" = ",
				String.valueOf(orgTaskId),
				" and ",
				CcicOpExeLog.getOpFlag$CN(),
				" = ",
				String.valueOf(3));
		
		Connection conn = DBMgr.getConn();
		
		try {
			orgCcic = CcicOpExeLog.queryOne(conn, conditions);
		} catch (SQLException e) {
			othlog.error("查询命令表[{}]失败.", CcicOpExeLog.getTableName(), e);
		}

		DBMgr.close(conn);
		
		return orgCcic;
	}

	/**
	 * 获得CCIC电子运维命令对应的重采记录.
	 * @param remedyCmd 当前电子运维命令
	 * @return 重采记录
	 */
	public static Redo getRedo(CcicOpExeLog remedyCmd) {
		Redo redo = null;

		// Unmapped command names give "" and therefore no redo lookup.
		String method = getRedoMethod(remedyCmd.getInterfaceName());

		if (StringUtils.isEmpty(method)) {
			// 不入重采记录表.
			return redo;
		}

		// The same interfaceId that getOrgCmd uses as an autoId serves here as the redo task id.
		int taskId = remedyCmd.getInterfaceId();
		// 组装查询集合.
		String conditions = StringUtils.concat(" and ",
				Redo.getTaskId$ColName(),
				" = ",
				String.valueOf(taskId),
				" and ",
				Redo.getMethod$ColName(),
				" = '",
				method,
				"'");

		String refName = getRedoRefName(remedyCmd.getParaListStr());
		if (StringUtils.isEmpty(refName)) {
			// 无引用名称, 不查询重采记录.
			return redo;
		} else {
			// 增加查询条件——对应MD名称(转义引号和反斜杠)
			String safeRefName = refName.replace("\\", "\\\\").replace("'", "''");
			conditions = StringUtils.concat(conditions,
					" and ",
					Redo.getRedoParams$ColName(),
					" like '%", safeRefName, "%'");
			
			Connection conn = DBMgr.getConn();
			
			try {
				List<Redo> redos = Redo.querySome(conn, conditions);
				// A record is used only if it is the single match; two or more candidates are
				// treated the same as none.
				if (redos != null && redos.size() == 1) {
					// 只有唯一条目时采用.
					redo = redos.get(0);
				}
			} catch (SQLException e) {
				othlog.error("查询重采表[{}]失败.", Redo.getTableName(), e);
			}

			DBMgr.close(conn);
		}

		return redo;
	}

	/**
	 * 根据电子运维命令获得对应接口方法名
	 * @param remedyCmdName 电子运维命令名称
	 * @return 接口方法名
	 */
	private static String getRedoMethod(String remedyCmdName) {
		// Several command aliases collapse onto one collector method; for example, getAllNeTrees,
		// getAllMEActiveAlarms and getAllMETPs all map to getAllManagedElements. Unknown names
		// give "", which getRedo treats as not recorded in the redo table.
		String method = "";

		if ("getAllNeTrees".equals(remedyCmdName)
				|| "getAllMEActiveAlarms".equals(remedyCmdName)
				|| "getAllMETPs".equals(remedyCmdName)
				|| "getAllManagedElements".equals(remedyCmdName)) {
			method = "getAllManagedElements";
		} else if ("getNeTree".equals(remedyCmdName)
				|| "getAllTPs".equals(remedyCmdName)
				|| "getManagedElement".equals(remedyCmdName)) {
			method = "getManagedElement";
		} else if ("getAllSnTrees".equals(remedyCmdName)
				|| "getAllTopLevelMultiLayerSubnetworks".equals(remedyCmdName)) {
			method = "getAllTopLevelMultiLayerSubnetworks";
		} else if ("getAllSNCAndRoute".equals(remedyCmdName)
				|| "getAllSubnetworkConnections".equals(remedyCmdName)) {
			method = "getAllSubnetworkConnections";
		} else if ("getSingleSNCAndRoute".equals(remedyCmdName)
				|| "getSubnetworkConnection".equals(remedyCmdName)) {
			method = "getSubnetworkConnection";
		} else if ("getAllEquipment".equals(remedyCmdName)) {
			method = "getAllEquipment";
		} else if ("getAllPhysicalTerminationPointsWithoutFtps".equals(remedyCmdName)) {
			method = "getAllPhysicalTerminationPointsWithoutFtps";
		} else if ("getContainedPotentialConnectionTerminationPoints".equals(remedyCmdName)) {
			method = "getContainedPotentialConnectionTerminationPoints";
		} else if ("getAllFloatingTerminationPoints".equals(remedyCmdName)) {
			method = "getAllFloatingTerminationPoints";
		} else if ("getAllCrossConnections".equals(remedyCmdName)) {
			method = "getAllCrossConnections";
		} else if ("getAllEquipmentProtectionGroups".equals(remedyCmdName)) {
			method = "getAllEquipmentProtectionGroups";
		} else if ("getAllProtectionGroups".equals(remedyCmdName)) {
			method = "getAllProtectionGroups";
		} else if ("getAllTopologicalLinks".equals(remedyCmdName)) {
			method = "getAllTopologicalLinks";
		} else if ("getRoute".equals(remedyCmdName)) {
			method = "getRoute";
		} else if ("getAllTopoNodeList".equals(remedyCmdName)) {
			method = "getAllTopoNodeList";
		} else if ("getTP_ByPTP".equals(remedyCmdName)
				|| "getTP_ByCTP".equals(remedyCmdName)
				|| "getTP_ByFTP".equals(remedyCmdName)
				|| "getTerminationPoint".equals(remedyCmdName)) {
			method = "getTerminationPoint";
		} else if ("getAvailableTimeSlot".equals(remedyCmdName)) {
			method = "getAvailableTimeSlot";
		} else if ("getActiveAlarms".equals(remedyCmdName)) {
			method = "getActiveAlarms";
		}

		return method;
	}

	/**
	 * 获得重采记录条件之: MD名称
	 * @param remedyCmdParam 电子运维命令参数列表原串.
	 * @return 匹配串，
	 */
	private static String getRedoRefName(String remedyCmdParam) {
		String refName = "";

		if (!StringUtils.isEmpty(remedyCmdParam)) {
			// Takes the first double-quoted token that starts with "~MD=", including everything up
			// to the closing quote. For example, the parameters ["~MD=abc~ME=1","x"] give
			// "~MD=abc~ME=1", which getRedo then searches for as a substring of the stored redo
			// parameters.
			String regex = "\"(~MD=[^\"]+)\"";
			Pattern ptn = Pattern.compile(regex);
			Matcher mth = ptn.matcher(remedyCmdParam);
			if (mth.find()) {
				refName = mth.group(1);
			}
		}

		return refName;
	}
	
	/**
	 * 根据任务ID查询重采表未执行的记录.
	 * @param taskId 当前采集任务号
	 * @param limit 数量限制
	 * @return 重采记录列表
	 */
	public static List<Redo> queryRedos(int taskId, int limit) {
		
		// Selects only records not yet redone (redone = 0), at most limit rows. The limit is
		// appended as text, so 0 returns nothing.
		Connection conn = DBMgr.getConn();
		String queryConditions = StringUtils.concat(Redo.getTaskId$ColName(),
				" = ", String.valueOf(taskId), 
				" and ", Redo.getRedone$ColName(), " = 0 limit ", String.valueOf(limit));
		List<Redo> redos = null;

		try {
			redos = Redo.querySome(conn, queryConditions);
		} catch (SQLException e) {
			othlog.error("查询重采表[{}]失败.", Redo.getTableName(), e);
		}
		
		DBMgr.close(conn);
		// Never returns null: a query failure is logged and looks like an empty result, so callers
		// cannot tell "nothing pending" from "query failed".
		return redos == null ? new LinkedList<>() : redos;
	}
	
	/**
	 * 更新重采表中的一条记录, 表明已重采.
	 * @param redo 重采记录主体对象.
	 */
	public static void setRedone(Redo redo) {
		if(redo == null) {
			return;
		}
		
		String conditions = StringUtils.concat(Redo.getId$ColName(),
				" = ", String.valueOf(redo.getId()));
		Connection conn = DBMgr.getConn();
		
		try {
			// The flag is set on the caller's object before the update, so after a failed update
			// that object still reads redone = 1 while the row does not.
			redo.setRedone(1);
			Redo.update(conn, redo, conditions);
		} catch (Exception e) {
			othlog.error("更新重采表记录状态失败:\r\n{}", redo.toString(), e);
		}
		
		DBMgr.close(conn);
	}

	/**
	 * 重置所有重采记录为未采集状态.
	 * @param taskId 采集任务ID.
	 * @return 重置是否成功.
	 */
	public static boolean resetRedos(int taskId) {
		// Only this task's records with a positive redone flag are set back to 0, so they are
		// picked up again by queryRedos.
		String sql = StringUtils.concat("update ", Redo.getTableName(), " set ",
				Redo.getRedone$ColName(), " = 0 where ",
				Redo.getTaskId$ColName(), " = ", String.valueOf(taskId),
				" and ", Redo.getRedone$ColName(), " > 0");
		return DBMgr.execute(sql);
	}
	
	/**
	 * 根据任务ID删除重采记录.
	 * @param taskId 任务ID.
	 * @return 是否删除成功.
	 */
	public static boolean deleteRedos(int taskId) {
		String sql = StringUtils.concat("delete from ", Redo.getTableName(), " where ",
				Redo.getTaskId$ColName(), " = ", String.valueOf(taskId));
		return DBMgr.execute(sql);
	}
	
	/**
	 * 根据重采记录主键ID删除重采记录.
	 * @param redoId 重采记录主键.
	 */
	public static void deleteRedo(int redoId) {
		// Deletes by primary key; failures are only logged and not reported to the caller.
		String conditions = StringUtils.concat(Redo.getId$ColName(), " = ", String.valueOf(redoId));
		Connection conn = DBMgr.getConn();
		
		try {
			Redo.delete(conn, conditions);
		} catch (Exception e) {
			othlog.error("删除重采记录失败: [{}].", conditions, e);
		}
		
		DBMgr.close(conn);
	}
	
	/**
	 * 判断重采记录是否为零.
	 * @param taskId 采集任务ID号
	 * @return 是否重采记录为零
	 */
	public static boolean isZeroRedo(int taskId) {
		// Counts all of the task's redo records whether or not they are redone, so done records
		// keep this false until deleteRedo or deleteRedos removes them.
		String sql = StringUtils.concat("select count(1) from ",
				Redo.getTableName(), " where ",
				Redo.getTaskId$ColName(), " = ", String.valueOf(taskId));
		
		int num = DBMgr.queryNum(sql);
		
		return num == 0;
	}
	
	/**
	 * 更新CCIC表的一条记录, 说明当前CCIC处理状态.
	 * @param autoId 命令表的AutoId.
	 * @param ccicStatus CCIC表处理状态
	 */
	public static void updateCcicOpFlag(int autoId, int ccicStatus) {
		Connection conn = DBMgr.getConn();
		// Read-modify-write: the whole row is loaded, its op flag and remark are replaced (the
		// remark taken from CcicStatus for the new status code), and the row is written back with
		// the same autoId condition.
		String conditions = StringUtils.concat(CcicOpExeLog.getAutoId$CN(), " = ", String.valueOf(autoId));
		
		try {
			CcicOpExeLog ccic = CcicOpExeLog.queryOne(conn, conditions);
			
			ccic.setOpFlag(ccicStatus);
			ccic.setREMARK(CcicStatus.getRemark(ccicStatus));

			CcicOpExeLog.update(conn, ccic, conditions);
		} catch (SQLException e) {
			othlog.error("更新命令表记录状态失败: {}", conditions, e);
		}

		DBMgr.close(conn);
	}
	
	/**
	 * 统计每次采集入库数量信息并记录.
	 * @param taskId 采集任务ID.
	 * @param cmdName 接口方法名称.
	 * @return 统计结果摘要.
	 */
	public static String statistics(int taskId, String cmdName) {
		// Each count is a separate count(1) query limited to this task. PTP and FTP are counted in
		// t_mt_tp by a substring of the name, while the three TP(...) counts use i_tp_type 1, 2
		// and 3 in t_mt_tp2, so the two sets can differ.
		String sTaskId = String.valueOf(taskId);
		
		Statistics ss = new Statistics();
		ss.setTaskId(taskId);
		ss.setInsertTime(new Timestamp(System.currentTimeMillis()));
		ss.setCmd(cmdName);
		ss.setEms(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_ems", " where task_id = ", sTaskId)));
		ss.setMe(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_managedelement", " where task_id = ", sTaskId)));
		ss.setEq(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_equipment", " where task_id = ", sTaskId)));
		ss.setEh(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_equipmentholder", " where task_id = ", sTaskId)));
		ss.setPtp(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_tp", " where task_id = ", sTaskId, " and name like '%PTP%'")));
		ss.setPtpTp(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_tp2", " where task_id = ", sTaskId, " and i_tp_type = ", "1")));
		ss.setCtp(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_ctp", " where task_id = ", sTaskId)));
		ss.setCtpTp(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_tp2", " where task_id = ", sTaskId, " and i_tp_type = ", "2")));
		ss.setTimeslot(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_timeslot", " where task_id = ", sTaskId)));
		ss.setFtp(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_tp", " where task_id = ", sTaskId, " and name like '%FTP%'")));
		ss.setFtpTp(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_tp2", " where task_id = ", sTaskId, " and i_tp_type = ", "3")));
		ss.setCc(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_crossconnection", " where task_id = ", sTaskId)));
		ss.setEpg(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_eprotectiongroup", " where task_id = ", sTaskId)));
		ss.setPg(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_protectiongroup", " where task_id = ", sTaskId)));
		ss.setAlarm(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_nt_alarm_sync", " where task_id = ", sTaskId)));
		ss.setSn(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_subnetworks", " where task_id = ", sTaskId)));
		ss.setTopoLink(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_topologicallink", " where task_id = ", sTaskId)));
		ss.setSnc(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_subnetworkconnection", " where task_id = ", sTaskId)));
		ss.setSncTp(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_snc_tp", " where task_id = ", sTaskId)));
		ss.setRoute(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_sncroute", " where task_id = ", sTaskId)));
		ss.setTopoNode(DBMgr.queryNum(StringUtils.concat("select count(1) from ", "t_mt_toponode", " where task_id = ", sTaskId)));

		// A failed insert is only logged; the summary text is still built from the counts already
		// gathered and returned to the caller.
		Connection conn = DBMgr.getConn();
		
		try {
			Statistics.insert(conn, ss);
		} catch (Exception e) {
			othlog.error("更新采集数据入库统计表 [{}] 失败.", Statistics.getTableName(), e);
		}
		
		DBMgr.close(conn);
		
		StringBuilder info = new StringBuilder();
		
		info.append("\r\n+++++++++++++++++++++++++++++++++++++++++");
		info.append("\r\n 采集数据入库统计: ");
		info.append("\r\n TASK ID  = ").append(sTaskId);
		info.append("\r\n CMD NAME = ").append(cmdName);
		info.append("\r\n.........................................");
		info.append("\r\n EMS      = ").append(ss.getEms());
		info.append("\r\n ME       = ").append(ss.getMe());
		info.append("\r\n EQ       = ").append(ss.getEq());
		info.append("\r\n EH       = ").append(ss.getEh());
		info.append("\r\n PTP      = ").append(ss.getPtp());
		info.append("\r\n TP(ptp)  = ").append(ss.getPtpTp());
		info.append("\r\n CTP      = ").append(ss.getCtp());
		info.append("\r\n TP(ctp)  = ").append(ss.getCtpTp());
		info.append("\r\n TIMESLOT = ").append(ss.getTimeslot());
		info.append("\r\n FTP      = ").append(ss.getFtp());
		info.append("\r\n TP(ftp)  = ").append(ss.getFtpTp());
		info.append("\r\n CC       = ").append(ss.getCc());
		info.append("\r\n EPG      = ").append(ss.getEpg());
		info.append("\r\n PG       = ").append(ss.getPg());
		info.append("\r\n ALARM    = ").append(ss.getAlarm());
		info.append("\r\n SN       = ").append(ss.getSn());
		info.append("\r\n TOPOLINK = ").append(ss.getTopoLink());
		info.append("\r\n SNC      = ").append(ss.getSnc());
		info.append("\r\n SNCTP    = ").append(ss.getSncTp());
		info.append("\r\n ROUTE    = ").append(ss.getRoute());
		info.append("\r\n TOPONODE = ").append(ss.getTopoNode());
		info.append("\r\n-----------------------------------------");
		
		return info.toString();
	}

	/**
	 * 判断采集数据的数据质量问题.
	 * @param taskId 采集任务ID号
	 * @return 采集数据中是否出现数据存在冗余问题
	 */
	public static boolean statisticsRedundance(int taskId, String cmdName) {
		String sTaskId = String.valueOf(taskId);
		// Stays empty except for ZTE/ZX, where it limits the cross-connection and route checks to
		// rows whose vendor extensions contain NativeCCType 12 or 1.
		String conditions = "";
		
		// ZTE、ZX 只统计指定NativeCCType的记录
		if (Config.getInstn().getFactory() == Factory.ZTE 
				|| Config.getInstn().getFactory() == Factory.ZX) {
			conditions = " AND (vendorExtensions LIKE '%~NativeCCType=12~%' OR vendorExtensions LIKE '%~NativeCCType=1~%') ";
		}
		
		StatisticsRedundance sr = new StatisticsRedundance();
		sr.setTaskId(taskId);
		sr.setInsertTime(new Timestamp(System.currentTimeMillis()));
		sr.setCmd(cmdName);
		// Each value counts the distinct keys that occur more than once, not the extra rows. For
		// example, name A stored three times and name B twice gives 2. Unlike statistics, PTP and
		// FTP here are selected by i_tp_type in t_mt_tp, not by a name substring.
		sr.setEms(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_ems", " where task_id = ", sTaskId, " group by name having count(1) > 1) as t")));
		sr.setMe(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_managedelement", " where task_id = ", sTaskId, " group by name having count(1) > 1) as t")));
		sr.setEq(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_equipment", " where task_id = ", sTaskId, " group by name having count(1) > 1) as t")));
		sr.setEh(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_equipmentholder", " where task_id = ", sTaskId, " group by name having count(1) > 1) as t")));
		sr.setPtp(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_tp", " where task_id = ", sTaskId, " and i_tp_type = ", "1", " group by name having count(1) > 1) as t")));
		sr.setPtpTp(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_tp2", " where task_id = ", sTaskId, " and i_tp_type = ", "1", " group by name having count(1) > 1) as t")));
		sr.setCtp(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_ctp", " where task_id = ", sTaskId, " group by name having count(1) > 1) as t")));
		sr.setCtpTp(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_tp2", " where task_id = ", sTaskId, " and i_tp_type = ", "2", " group by name having count(1) > 1) as t")));
		sr.setTimeslot(DBMgr.queryNum(StringUtils.concat("select count(1) from (select tpname from ", "t_mt_timeslot", " where task_id = ", sTaskId, " group by tpname having count(1) > 1) as t")));
		sr.setFtp(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_tp", " where task_id = ", sTaskId, " and i_tp_type = ", "3", " group by name having count(1) > 1) as t")));
		sr.setFtpTp(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_tp2", " where task_id = ", sTaskId, " and i_tp_type = ", "3", " group by name having count(1) > 1) as t")));
		// A cross-connection's key is aEndName@@zEndName. In MySQL, concat returns NULL when any
		// part is NULL, so rows with a missing end form one NULL group, which the outer "c is not
		// null" then drops.
		sr.setCc(DBMgr.queryNum(StringUtils.concat("select count(1) from (select concat(aEndName, '@@', zEndName) as c from ", "t_mt_crossconnection", " where task_id = ", sTaskId, conditions, " group by c having count(1) > 1) AS t where c is not null")));
		sr.setEpg(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_eprotectiongroup", " where task_id = ", sTaskId, " group by name having count(1) > 1) as t")));
		sr.setPg(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_protectiongroup", " where task_id = ", sTaskId, " group by name having count(1) > 1) as t")));
		sr.setSn(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_subnetworks", " where task_id = ", sTaskId, " group by name having count(1) > 1) as t")));
		sr.setTopoLink(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_topologicallink", " where task_id = ", sTaskId, " group by name having count(1) > 1) as t")));
		sr.setSnc(DBMgr.queryNum(StringUtils.concat("select count(1) from (select name from ", "t_mt_subnetworkconnection", " where task_id = ", sTaskId, " group by name having count(1) > 1) as t")));
		sr.setRoute(DBMgr.queryNum(StringUtils.concat("select count(1) from (select concat(name, '@@', aEndRefList, '@@', zEndRefList) as c from ", "t_mt_sncroute", " where task_id = ", sTaskId, conditions, " group by c having count(1) > 1) AS t where c is not null")));
		// The topo-node key joins parent and name with no separator, so different pairs that join
		// to the same text count as one duplicated key.
		sr.setTopoNode(DBMgr.queryNum(StringUtils.concat("select count(1) from (select concat(parent, name) as c from ", "t_mt_toponode", " where task_id = ", sTaskId, " group by c having count(1) > 1) AS t where c is not null")));
		
		// The non-short-circuit '|' evaluates every comparison, which only read getters. The
		// result is true if any table has at least one duplicated key.
		boolean isExistRedundance = 
				sr.getEms() > 0
				| sr.getMe() > 0
				| sr.getEq() > 0
				| sr.getEh() > 0
				| sr.getPtp() > 0
				| sr.getPtpTp() > 0
				| sr.getCtp() > 0
				| sr.getCtpTp() > 0
				| sr.getTimeslot() > 0
				| sr.getFtp() > 0
				| sr.getFtpTp() > 0
				| sr.getCc() > 0
				| sr.getEpg() > 0
				| sr.getPg() > 0
				| sr.getSn() > 0
				| sr.getTopoLink() > 0
				| sr.getSnc() > 0
				| sr.getRoute() > 0
				| sr.getTopoNode() > 0;
		
		Connection conn = DBMgr.getConn();
		
		try {
			StatisticsRedundance.insert(conn, sr);
		} catch (Exception e) {
			cpylog.error("更新采集数据入库冗余统计表 [{}] 失败.", StatisticsRedundance.getTableName(), e);
		}
		
		DBMgr.close(conn);
		
		StringBuilder info = new StringBuilder();
		
		info.append("\r\n+++++++++++++++++++++++++++++++++++++++++");
		info.append("\r\n 冗余数据统计: ");
		info.append("\r\n TASK ID  = ").append(sTaskId);
		info.append("\r\n.........................................");
		info.append("\r\n EMS      = ").append(sr.getEms());
		info.append("\r\n ME       = ").append(sr.getMe());
		info.append("\r\n EQ       = ").append(sr.getEq());
		info.append("\r\n EH       = ").append(sr.getEh());
		info.append("\r\n PTP      = ").append(sr.getPtp());
		info.append("\r\n TP(ptp)  = ").append(sr.getPtpTp());
		info.append("\r\n CTP      = ").append(sr.getCtp());
		info.append("\r\n TP(ctp)  = ").append(sr.getCtpTp());
		info.append("\r\n TIMESLOT = ").append(sr.getTimeslot());
		info.append("\r\n FTP      = ").append(sr.getFtp());
		info.append("\r\n TP(ftp)  = ").append(sr.getFtpTp());
		info.append("\r\n CC       = ").append(sr.getCc());
		info.append("\r\n EPG      = ").append(sr.getEpg());
		info.append("\r\n PG       = ").append(sr.getPg());
		// Alarm and SNC-TP duplicates are not computed, so they are shown as "----". Unlike
		// statistics, this report does not print cmdName, and it is logged here rather than
		// returned.
		info.append("\r\n ALARM    = ").append("----");
		info.append("\r\n SN       = ").append(sr.getSn());
		info.append("\r\n TOPOLINK = ").append(sr.getTopoLink());
		info.append("\r\n SNC      = ").append(sr.getSnc());
		info.append("\r\n SNCTP    = ").append("----");
		info.append("\r\n ROUTE    = ").append(sr.getRoute());
		info.append("\r\n TOPONODE = ").append(sr.getTopoNode());
		info.append("\r\n-----------------------------------------");
		
		cpylog.info(info.toString());
		
		return isExistRedundance;
	}
	
	/**
	 * 生成一条接口统计记录.
	 * @param taskId 采集任务ID
	 * @param cmdName 采集方法名称
	 */
	public static void createSttsWsif(int taskId, String cmdName) {
		// Opens a per-task call-statistics row with start time now and the configured concurrency
		// as the thread count; closeSttsWsif later adds the end time and status.
		StatisticsWsif sw = new StatisticsWsif();
		
		sw.setTaskId(taskId);
		sw.setCmd(cmdName);
		sw.setThread(Config.getInstn().getConcurrentNumber());
		sw.setSt(new Timestamp(System.currentTimeMillis()));
		
		Connection conn = DBMgr.getConn();
		
		try {
			StatisticsWsif.insert(conn, sw);
			
		} catch (SQLException e) {
			othlog.error("构造接口统计表记录失败: taskId={}", taskId, e);
		}

		DBMgr.close(conn);
	}

	/**
	 * 更新接口统计表数据.
	 * @param taskId 采集任务ID
	 * @param cmdStatus 当前命令状态代码
	 * @param appendRemark 附加说明信息
	 */
	public static void closeSttsWsif(int taskId, int cmdStatus, String appendRemark) {
		// Both the load and the update use taskId alone, with no ordering. If a task has several
		// rows, the update condition matches every one of them, and the values written come from
		// whichever row queryOne loaded.
		String conditions = StringUtils.concat(StatisticsWsif.getTaskId$CN(), " = ", String.valueOf(taskId));
		Connection conn = DBMgr.getConn();
		
		try {
			StatisticsWsif sw = StatisticsWsif.queryOne(conn, conditions);
			sw.setEt(new Timestamp(System.currentTimeMillis()));
			// The status text is the CcicStatus remark for the code followed directly by
			// appendRemark, with no separator.
			sw.setExecStatus(StringUtils.concat(CcicStatus.getRemark(cmdStatus), appendRemark));
			
			// Status 2 means complete success. Only percentages already set (non-null) become
			// 100.00%, so categories that were never tracked stay null.
			if(2 == cmdStatus) {
				// 全部成功的场合.
				if(sw.getEmsOk() != null) sw.setEmsOk("100.00%");
				if(sw.getMeOk() != null) sw.setMeOk("100.00%");
				if(sw.getEohOk() != null) sw.setEohOk("100.00%");
				if(sw.getPtpOk() != null) sw.setPtpOk("100.00%");
				if(sw.getPtpTpOk() != null) sw.setPtpTpOk("100.00%");
				if(sw.getCtpOk() != null) sw.setCtpOk("100.00%");
				if(sw.getCtpTpOk() != null) sw.setCtpTpOk("100.00%");
				if(sw.getTimeslotOk() != null) sw.setTimeslotOk("100.00%");
				if(sw.getFtpOk() != null) sw.setFtpOk("100.00%");
				if(sw.getFtpTpOk() != null) sw.setFtpTpOk("100.00%");
				if(sw.getCcOk() != null) sw.setCcOk("100.00%");
				if(sw.getEpgOk() != null) sw.setEpgOk("100.00%");
				if(sw.getPgOk() != null) sw.setPgOk("100.00%");
				if(sw.getSnOk() != null) sw.setSnOk("100.00%");
				if(sw.getTopolinkOk() != null) sw.setTopolinkOk("100.00%");
				if(sw.getSncOk() != null) sw.setSncOk("100.00%");
				if(sw.getRouteOk() != null) sw.setRouteOk("100.00%");
				if(sw.getToponodeOk() != null) sw.setToponodeOk("100.00%");
				if(sw.getAlarmOk() != null) sw.setAlarmOk("100.00%");
			}
			StatisticsWsif.update(conn, sw, conditions);
		} catch (Exception e) {
			othlog.error("关闭接口统计表记录失败:\r\n{}", conditions, e);
		}

		DBMgr.close(conn);
	}

	/**
	 * 查询最新的接口统计表记录.
	 * @param taskId 采集任务ID
	 * @return [返回值]接口统计表记录, 或 null 无对应记录
	 */
	public static StatisticsWsif getSttsWsif(int taskId) {
		// Ordering by start time descending makes queryOne return the newest of the task's rows.
		String conditions = StringUtils.concat(StatisticsWsif.getTaskId$CN(), " = ", String.valueOf(taskId),
				" ORDER BY ",
				StatisticsWsif.getSt$CN(),
				" DESC");
		StatisticsWsif sw = null;
		Connection conn = DBMgr.getConn();
		
		try {
			sw = StatisticsWsif.queryOne(conn, conditions);			
		} catch (SQLException e) {
			othlog.error("查询接口统计表记录失败:\r\n{}", conditions, e);
		}

		DBMgr.close(conn);
		
		return sw;
	}

	/**
	 * 更新接口统计表记录.
	 * @param sw 接口统计信息主体对象.
	 */
	public static void updateSttsWsif(StatisticsWsif sw) {
		if(sw == null) {
			return;
		}
		
		// The update matches rows by task id only, so every statistics row of that task receives
		// the values of sw.
		String conditions = StringUtils.concat(StatisticsWsif.getTaskId$CN(), " = ", String.valueOf(sw.getTaskId()));
		Connection conn = DBMgr.getConn();
		
		try {
			StatisticsWsif.update(conn, sw, conditions);			
		} catch (SQLException e) {
			othlog.error("更新接口统计表记录失败:\r\n{}", conditions, e);
		}

		DBMgr.close(conn);
	}
	
	/**
	 * [流程记录]记录接口调用详细流水到数据库.<br>
	 * 如果配置了flowLogToDB=true,
	 * 调用本方法记录每次接口的调用详细流水.
	 * @param taskId 当前采集任务ID，不是必填项
	 * @param emsId   当前网元ID，不是必填项
	 * @param wsdl   ws-collector采集接口的wsdl地址，必填项
	 * @param method 接口方法名，必填项
	 * @param requestXml 请求报文，不是必填项
	 * @param responseXml 响应报文，不是必填项
	 * @param requestTime 请求时间，ms为单位
	 * @param responseTime 响应时间，ms为单位
	 * @param isCallOk 接口调用是否成功
	 * @param remark 备注，不是必填项
	 */
	public static boolean flowLogToDB(int taskId, int emsId,
			String wsdl, String method,
			String requestXml, String responseXml,
			long requestTime, long responseTime, 
			boolean isCallOk, String remark) {
		
		// Returns false when logging to the database is switched off, so false does not always
		// mean a write failed.
		if(!Config.getInstn().isFlowLogToDB()) {
			return false;
		}
		
		long curTime = System.currentTimeMillis();
		// 调用耗时.
		long delay = responseTime - requestTime;
		// A negative duration (response time earlier than request time, e.g. request 1000 and
		// response 0) is stored as -1. S_RESULT then reports a timeout, whatever isCallOk says.
		delay = delay < 0 ? (-1) : delay;
		
		// Responses of 16,777,215 or more characters are gzip-compressed and stored as hex text,
		// which takes two characters per compressed byte.
		if(responseXml != null && responseXml.length() >= MYSQL_TEXT_LIMIT) {
			// 压缩存储
			responseXml = StringUtils.gzipToHex(responseXml);
		}
		
		// Position by position this array must match the LOG_SQL column list. The staff id is
		// passed as the string "-1", the interface id is always -1, I_VAL_STATE is always 1 and
		// I_IS_SIMULATE is always 0. The request MD5 is computed from the raw request XML.
		Object[] params = new Object[] {
				taskId, emsId,									// I_PRESS_ID	I_EMS_ID
				"ws-collector", "-1",							// S_STAFF_NAME	I_STAFF_ID
				wsdl, method,  -1, delay,						// S_WS_URL	S_WS_METHOD	I_INF_ID	I_DELAY
				requestXml, responseXml,						// S_REQUEST_STR	S_RESPONSE_STR
				isCallOk ? 1 : 0,  1,							// I_INF_STATE	I_VAL_STATE
				(delay < 0) ? "接口调用超时" : (isCallOk ? "接口调用成功" : "接口调用失败"),	// S_RESULT
				remark,											// S_REMARK
				DateUtils.getLongTime(requestTime),				// L_REQUEST_TIME
				DateUtils.getLongTime(responseTime),			// L_RESPONSE_TIME
				DateUtils.getLongTime(curTime),					// L_INSERT_TIME
				DateUtils.getStrTime(requestTime),				// S_REQUEST_TIME
				DateUtils.getStrTime(responseTime),				// S_RESPONSE_TIME
				new Date(requestTime),							// D_REQUEST_TIME
				new Date(responseTime),							// D_RESPONSE_TIME
				new Date(curTime),								// D_INSERT_TIME
				XmlUtils.toMD5(requestXml),						// S_REQUEST_MD5
				0												// I_IS_SIMULATE
		};
		
		// Returns DBMgr's result for the single parameterised insert.
		return DBMgr.execute(LOG_SQL, params);
	}
}
