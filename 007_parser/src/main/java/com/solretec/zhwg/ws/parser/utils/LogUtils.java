package com.solretec.zhwg.ws.parser.utils;

import com.solretec.zhwg.ws.parser.mointor.LogsMgr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

/**
 * 校验日志文件功能类: 日志写入 目录/类型.log
 */
public class LogUtils {

	private static Logger othlog = LogsMgr.OTH_LOG;

	private LogUtils() {
	}

	/**
	 * 清空日志目录下的日志文件
	 *
	 * @param dir 日志目录
	 */
	public static void clearLog(String dir) {
		File[] logs = new File(dir).listFiles();
		if (logs != null) {
			for (File log : logs) {
				if (log.isFile()) {
					log.delete();
				}
			}
		}
	}

	/**
	 * 追加日志列表到日志文件
	 *
	 * @param dir 日志目录
	 * @param logs 日志列表
	 * @param type 日志类型(文件名)
	 */
	public static void printLog(String dir, List<String> logs, String type) {
		File dirFile = new File(dir);
		dirFile.mkdirs();
		try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(dirFile, type + ".log"), true), StandardCharsets.UTF_8)) {
			for (String log : logs) {
				w.write(log + "\r\n");
			}
			w.write("\r\n");
		} catch (Exception e) {
			othlog.error("写入日志 [{}{}.log] 失败.", dir, type, e);
		}
	}

	/**
	 * 追加一条日志到日志文件
	 *
	 * @param dir 日志目录
	 * @param log 日志
	 * @param type 日志类型(文件名)
	 */
	public static void printLog(String dir, String log, String type) {
		printLog(dir, Collections.singletonList(log), type);
	}
}
