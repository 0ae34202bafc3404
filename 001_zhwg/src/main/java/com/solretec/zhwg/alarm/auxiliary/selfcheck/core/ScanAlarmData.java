/*
 * Imports zipped alarm flow logs from ./log/alarm/ into a local SQLite table, one archive at a
 * time. initEnvironment creates the database directory and runs a schema script read from the
 * classpath, then trims old rows. scanZipLogs lists the .zip archives, sorts them by their date
 * and index parts, and removes every archive up to and including the one named in the progress
 * file. zipLogToDB unzips one archive into the tmp directory, inserts its lines in a single
 * transaction, deletes the extracted file and writes the archive name as the new progress, so
 * scanned names should be passed to it in ascending order.
 */
package com.solretec.zhwg.alarm.auxiliary.selfcheck.core;

import com.solretec.util.file.flow.FileFlowReader;
import com.solretec.util.io.DecompressUtils;
import com.solretec.util.io.FileUtils;
import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;
import com.solretec.zhwg.alarm.auxiliary.selfcheck.bean.TAlarmData;
import com.solretec.zhwg.alarm.auxiliary.selfcheck.envm.AlarmDataEnum;
import com.solretec.zhwg.alarm.auxiliary.sqlite.SqliteDS;
import com.solretec.zhwg.alarm.auxiliary.sqlite.SqliteUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * ScanAlarmData业务类.
 * </p>
 * 扫描流水告警日志, 把告警数据写入sqlite数据库.
 */
public class ScanAlarmData {

	private static final Logger log = LoggerFactory.getLogger(ScanAlarmData.class);
	
	private static final String LOG_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss SSS";
	private static final String ALARM_LOG_DIR = "./log/alarm/";
	private static final String TMP_DIR = "tmp/";
	/**
	 * The progress file sits in the same tmp directory that archives are extracted into.
	 */
	private static final String PROGRESS_FILE = StringUtils.concat(new String[]{ALARM_LOG_DIR, TMP_DIR, "progress.txt"});
	private static final String ALARM_DB_DIR = "./data/alarm/";
	private static final String ALARM_DB_NAME = "alarm";
	private static final String ENV_SQL_PATH = "/com/solretec/zhwg/alarm/auxiliary/sqlite/env/AASelfcheck-Environment.sql";
	private static final String ENV_ENCODE = "ISO-8859-1";
	private static final String ALARM_DATA_CHARSET = "UTF-8";
	/**
	 * These three limits are read from Config once, when the class is loaded.
	 */
	private static final long KEEP_DB_FILE_SIZE = Config.getInstn().getKeepDBFileSize();
	private static final int KEEP_HIS_DATA_HOURS = Config.getInstn().getKeepHisDataHours();
	private static final long CLEAR_INTERVAL = Config.getInstn().getClearInterval();
	/**
	 * Starts at 0, so the first cleanup in the process passes the interval check unless
	 * CLEAR_INTERVAL exceeds the current epoch milliseconds.
	 */
	private static long lastClearTime = 0;
	
	private ScanAlarmData() {}
	

	/**
	 * 初始化流水告警数据环境
	 * 
	 * @return true/false
	 */
	public static boolean initEnvironment() {
		// Stays false if reading or executing the script throws; the history cleanup below still
		// runs.
		boolean isOk = false;
		// 创建库目录
		FileUtils.createDir(ALARM_DB_DIR);
		// 获取数据源
		SqliteDS ds = new SqliteDS(ALARM_DB_DIR, ALARM_DB_NAME);
		Connection conn = SqliteUtils.getConn(ds);
		try {
			// 读取建表SQL, 执行SQL
			String sql = com.solretec.zhwg.alarm.adapter.utils.FileUtils.readJarFile(ENV_SQL_PATH, ENV_ENCODE);
			isOk = SqliteUtils.execute(conn, sql);
		} catch (Exception e) {
			log.error("初始化流水告警数据库环境失败.", e);
		}
		// Closed before delHistoryData, which opens its own connection on the same data source.
		SqliteUtils.close(conn);
		
		// 限定磁盘空间, 删除历史数据
		delHistoryData(ds, KEEP_DB_FILE_SIZE);
		return isOk;
	}
	
	
	/**
	 * 删除流水告警数据库中的部分历史数据
	 * 
	 * 1. 在clearInterval的间隔时间内, 只做一次清理.
	 * 2. 清理的顺序依次是: 删除历史数据, 删除历史垃圾数据页
	 * 
	 * @param ds 数据源
	 * @param keepByteSize 最大限定磁盘空间
	 */
	private static void delHistoryData(SqliteDS ds, long keepByteSize) {
		long now = System.currentTimeMillis();
		// Throttles cleanup: calls within CLEAR_INTERVAL milliseconds of the last run return at
		// once.
		if (now - lastClearTime <= CLEAR_INTERVAL)
			return;	// 间隔时间内, 不做多余的处理
		// The log time column is compared as text, which matches time order because the
		// fixed-width format sorts from year down to milliseconds; with KEEP_HIS_DATA_HOURS = 24,
		// rows logged more than 24 hours ago are deleted.
		String where = StringUtils.concat(new String[]{TAlarmData.getLogTime$ColName(), " < '", 
				TimeUtils.toStr(TimeUtils.getBeforeHour(System.currentTimeMillis(), KEEP_HIS_DATA_HOURS), LOG_TIME_FORMAT), 
				"'"});
		Connection conn = SqliteUtils.getConn(ds);
		try {
			TAlarmData.delete(conn, where);
		} catch (SQLException e) {
			log.error("清理流水告警数据库记录失败: [where = {}]", where, e);
		}
		SqliteUtils.close(conn);
		// Disk release runs even if the delete failed.
		SqliteUtils.releaseDisk(ds, KEEP_DB_FILE_SIZE);
		// Set even after a failed delete, so no retry happens until the interval passes again.
		lastClearTime = now;
	}
	
	
	/**
	 * 扫描指定的压缩日志目录, 获取日志压缩文件的名称列表.
	 * 
	 * 1. 文件名按照以下规则排序
	 * 	1). 按照数字前置规范化(补0), 年月日首尾拼接成字符串进行比较
	 * 	2). 按照数字前置规范化(补0), 索引id的字符串进行比较
	 * 	3). 文件名的字符串比较
	 * 2. 去掉日志压缩文件列表中不需要重复扫描的日志文件
	 * 	如果存在进度文件, 且进度文件的日志在日志列表中, 则移除该日志及其之前的所有日志.
	 * 
	 * @return 按升序排列的日志压缩文件列表
	 */
	public static List<String> scanZipLogs() {
		// 扫描流水日志
		List<String> zipLogs = new LinkedList<>();
		File logDir = new File(ALARM_LOG_DIR);
		String[] zipFileNames = logDir.list(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.toLowerCase().endsWith(".zip");
			}
		});
		
		// 按顺序添加文件名
		if (zipFileNames != null)
			zipLogs.addAll(Arrays.asList(zipFileNames));
		Collections.sort(zipLogs, new Comparator<String>() {
			public int compare(String fName1, String fName2) {
				int rst = 0;
				
				// Each name is split at its last '-' into a date part and an index part such as
				// "2.zip".
				int pos1 = fName1.lastIndexOf('-');
				String time1 = fName1.substring(0, pos1);	// 日期
				String idx1 = fName1.substring(pos1 + 1);	// 索引id
				
				int pos2 = fName2.lastIndexOf('-');
				String time2 = fName2.substring(0, pos2);
				String idx2 = fName2.substring(pos2 + 1);
				
				int timeDiff = time1.length() - time2.length();
				int idxDiff = idx1.length() - idx2.length();

				// With equal lengths on both parts, plain string order matches numeric order, so
				// the whole names are compared.
				if (timeDiff == 0 && idxDiff == 0)	// 前置+次前置补0
					rst = fName1.compareTo(fName2);
				else if (timeDiff == 0 && idxDiff != 0) {
					// 前置补0, 次前置+尾部补0
					rst = time1.compareTo(time2);
					// Same date but index lengths differ: the shorter index sorts first, so
					// "a_1-2.zip" (idxDiff -1 against "a_1-10.zip") precedes it.
					rst = (rst == 0 ? idxDiff : rst);
				}
				else
					rst = time1.compareTo(time2);
				
				return rst;
			}
		});
		
		// 加载进度, 移除需要重复扫描的文件
		String pgFileName = loadProgress();
		
		// 如果当前进度在文件列表内, 移出只留本次要进行扫描的文件列表
		if (!StringUtils.isEmpty(pgFileName) && zipLogs.contains(pgFileName)) {
			// Removes names from the head of the sorted list up to and including the progress
			// name, leaving only the later archives.
			Iterator<String> fileNameIts = zipLogs.iterator();
			String fileName = null;
			while (fileNameIts.hasNext()) {
				fileName = fileNameIts.next();
				fileNameIts.remove();
				if (pgFileName.equals(fileName))
					break;
			}
		}
		return zipLogs;
	}
	
	
	/**
	 * 提取压缩日志, 将日志文件的告警信息写入sqlite数据库
	 * 
	 * @param zipLogFileName 压缩日志文件名
	 */
	public static void zipLogToDB(String zipLogFileName) {
		// The returned File may not exist if extraction failed; logToDB checks that before
		// reading.
		File alarmLog = unzipLog(zipLogFileName);
		logToDB(alarmLog);
		FileUtils.delete(alarmLog);
		// Progress is written whether or not extraction and insertion succeeded, so this archive
		// is never rescanned.
		updateProgress(zipLogFileName);
	}
	
	
	/**
	 * 解压到日志提取目录
	 * 
	 * @param zipLogFileName 压缩的流水日志名称
	 * @return 提取的流水日志文件. 如果未解压出来, 返回值不代表表示解压的文件存在.
	 */
	private static File unzipLog(String zipLogFileName) {
		String zipPath = StringUtils.concat(new String[]{ALARM_LOG_DIR, zipLogFileName});
		String unzipDir = StringUtils.concat(new String[]{ALARM_LOG_DIR, TMP_DIR});
		// The extracted file is expected to be the archive name with its first ".zip" removed,
		// case-insensitively: alarm_1-2.log.zip gives tmp/alarm_1-2.log.
		String unZipPath = StringUtils.concat(new String[]{unzipDir, zipLogFileName.replaceFirst("(?i)\\.zip", "")});
		if (!DecompressUtils.extract(zipPath, unzipDir)) {	// 解压失败返回false
			// One retry after a 10-second pause; a second failure is only logged.
			TimeUtils.tSleep(10 * 1000L);	// sleep 10s后再次解压
			if (!DecompressUtils.extract(zipPath, unzipDir)) {
				// 解压文件失败，需人工解压与修复
				log.error("解压文件 [{}] 失败.", zipPath);
			}
		}
		return new File(unZipPath);
	}
	
	
	/**
	 * 流水告警日志入库
	 * 
	 * @param alarmLog 流水告警日志
	 */
	private static void logToDB(File alarmLog) {
		if (alarmLog == null || !alarmLog.exists()) {
			// 流水告警日志未正常解压出来, 跳过入库
			return;
		}
		Connection conn = SqliteUtils.getConn(ALARM_DB_DIR, ALARM_DB_NAME);
		// Auto-commit is off so every inserted line of the file is committed together at the end.
		SqliteUtils.setAutoCommit(conn, false);
		
		int cnt = 0;
		FileFlowReader ffr = new FileFlowReader(alarmLog, ALARM_DATA_CHARSET);
		while (ffr.hasNextLine()) {
			// Trimming drops a trailing '\r' and blank padding; empty lines are skipped.
			String lineData = ffr.readLine('\n').trim();
			if (!StringUtils.isEmpty(lineData)) {
				TAlarmData alarmData = toAlarmData(lineData);
				// cnt counts only successful inserts; lines that fail to parse yield null and add
				// 0.
				cnt = cnt + (dataToDB(conn, alarmData) ? 1 : 0);
			}
		}
		ffr.close();

		boolean isOk = SqliteUtils.commit(conn);
		SqliteUtils.close(conn);
		
		if (isOk) {
			log.info("流水告警日志 [{}] 入库成功, 入库数: {}.", alarmLog.getName(), cnt);
		} else {
			// On a failed commit, cnt reports the inserts that were not committed.
			log.error("流水告警日志 [{}] 入库失败, 未提交数: {}.", alarmLog.getName(), cnt);
		}
	}
	
	
	/**
	 * 流水告警记录转换为 TAlarmData
	 * 
	 * @param lineData 流水告警记录
	 * @return TAlarmData
	 */
	private static TAlarmData toAlarmData(String lineData) {
		TAlarmData ad = null;
		String regex = "\\] \\[";
		// A line has the form "[f1] [f2] ... [fn]"; splitting on "] [" leaves '[' on the first
		// field and ']' on the last, which are stripped below. A field that itself contains "] ["
		// changes the count and the line is rejected.
		String[] datas = lineData.split(regex);
		if (datas.length != TAlarmData.TABLE_COL_NUM) {
			log.error("流水告警数据格式非法, 转换失败: {}", lineData);
			return null;
		}
		
		ad = new TAlarmData();
		ad.setLogTime(datas[AlarmDataEnum.LOG_TIME.IDX].replaceFirst("^\\[", ""));
		ad.setId(datas[AlarmDataEnum.ID.IDX]);
		ad.setPcId(datas[AlarmDataEnum.PC_ID.IDX]);
		ad.setAlarmKey(datas[AlarmDataEnum.ALARM_KEY.IDX]);
		ad.setEmssn(datas[AlarmDataEnum.EMSSN.IDX]);
		ad.setEmsname(datas[AlarmDataEnum.EMSNAME.IDX]);
		ad.setVendorObjectName(datas[AlarmDataEnum.VENDOR_OBJECT_NAME.IDX]);
		ad.setObjectName(datas[AlarmDataEnum.OBJECT_NAME.IDX]);
		ad.setObjectType(datas[AlarmDataEnum.OBJECT_TYPE.IDX]);
		ad.setPerceivedSeverity(datas[AlarmDataEnum.PERCEIVED_SEVERITY.IDX]);
		ad.setNeTime(datas[AlarmDataEnum.NE_TIME.IDX]);
		ad.setEmsTime(datas[AlarmDataEnum.EMS_TIME.IDX]);
		ad.setInsertTime(datas[AlarmDataEnum.INSERT_TIME.IDX]);
		ad.setProbableCause(datas[AlarmDataEnum.PROBABLE_CAUSE.IDX]);
		ad.setDetailProbableCause(datas[AlarmDataEnum.DETAIL_PROBABLE_CAUSE.IDX]);
		ad.setAlarmCode(datas[AlarmDataEnum.ALARM_CODE.IDX]);
		ad.setEventType(datas[AlarmDataEnum.EVENT_TYPE.IDX]);
		ad.setAdditionalText(datas[AlarmDataEnum.ADDTIONAL_TEXT.IDX]);
		ad.setAdditionalInfo(datas[AlarmDataEnum.ADDTIONAL_INFO.IDX]);
		ad.setExtensions(datas[AlarmDataEnum.EXTENSIONS.IDX].replaceFirst("\\]$", ""));
		
		return ad;
	}
	
	
	/**
	 * 流水记录入库
	 * 
	 * @param conn 数据库连接
	 * @param alarmData 记录数据
	 * @return true/false
	 */
	private static boolean dataToDB(Connection conn, TAlarmData alarmData) {
		boolean isOk = false;
		if (alarmData != null) {
			try {
				TAlarmData.insert(conn, alarmData);
				isOk = true;
			} catch (SQLException e) {
				// A failed insert is logged and skipped; the remaining rows stay in the same open
				// transaction.
				log.error("流水日志的告警{} 入库失败.", alarmData.toNaviInfo(), e);
			}
		}
		
		return isOk;
	}
	
	
	/**
	 * 加载流水日志的入库进度
	 * 
	 * 文件不存在时返回值为空字符串, 其它异常返回值会额外打印错误日志.
	 * 
	 * @return 进度记录的流水日志名
	 */
	private static String loadProgress() {
		String progress = "";
		File pFile = new File(PROGRESS_FILE);
		if (pFile.exists()) {
			try {
				progress = FileUtils.readFileToString(pFile, ENV_ENCODE).trim();
				// Only names like alarm_<digits and hyphens>.log.zip are accepted; anything else
				// resets progress to empty, so scanZipLogs keeps every archive.
				if (!progress.matches("(?i)" + "alarm_[\\d-]+\\.log\\.zip")) {
					log.error("流水告警日志的入库进度记录格式异常: [{}], 当前进度被重置, 流水库可能出现重复数据", progress);
					progress = "";
				}
			} catch (Exception e) {
				log.error("加载流水告警日志的入库进度表 [{}] 失败.", PROGRESS_FILE, e);
			}
		}
		return progress;
	}
	
	
	/**
	 * 更新流水告警日志的入库进度
	 * 
	 * @param progress 已入库的流水日志名
	 */
	private static void updateProgress(String progress) {
		File pFile = new File(PROGRESS_FILE);
		// Write with append false replaces the previous progress rather than adding to it.
		FileUtils.createFile(pFile.getPath());
		try {
			FileUtils.writeStringToFile(pFile, progress, ENV_ENCODE, false);
		} catch (Exception e) {
			log.error("更新流水日志告警的入库进度表 [{}] 失败.", PROGRESS_FILE, e);
		}
	}
	
}
