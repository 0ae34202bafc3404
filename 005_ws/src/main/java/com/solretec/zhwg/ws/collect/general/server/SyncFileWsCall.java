/*
 * Runs a web service call whose results arrive as files. It validates and rewrites the
 * fileLocationURI from kvs and creates the local FTP directory it maps to. It then watches that
 * directory with a FileMonitor and ConfFileListener, makes the call, and waits until the listener
 * reports finished or the thread is interrupted.
 */
package com.solretec.zhwg.ws.collect.general.server;

import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect._monitor.file.lis.FileMonitor;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect._utils.FileUtils;
import com.solretec.zhwg.ws.collect._utils.PathUtils;
import com.solretec.zhwg.ws.collect._utils.StringUtils;
import com.solretec.zhwg.ws.collect.conf.services.ConfFileListener;
import com.solretec.zhwg.ws.collect.conf.ui.UII;

import java.util.Map;

import org.slf4j.Logger;

/**
 * 网管异步文件接口总调用
 */
public class SyncFileWsCall {

	private static Logger othlog = LogsMgr.OTH_LOG;

	private SyncFileWsCall() {
	}

	/**
	 * Returns false silently when fileLocationURI is missing or empty. The caller's kvs map is
	 * modified in place.
	 */
	public static boolean exec(int taskId, int emsId, String socket,
							   String method, Map<String, String> kvs) {

		boolean isOk = false;
		String fileLocationURI = kvs.get( "fileLocationURI" );
		if( !StringUtils.isEmpty(fileLocationURI) ) {

			fileLocationURI = PathUtils.toLinux(fileLocationURI);
			fileLocationURI = BusinessUtils.setTaskIdAndTime(fileLocationURI, taskId);
			if( !BusinessUtils.isVaild(fileLocationURI) ){
				othlog.error("[task={}] [method={}] 无效的 [fileLocationURI={}].", taskId+"", method, fileLocationURI);
				UII.appendLog( "fileLocationURI无效: [" + fileLocationURI + "]" );
			}else {

				// 启动FileMonitor : 监听目录
				String ftpFileDir = BusinessUtils.getFtpFileDir(fileLocationURI);	             //监听目录
				ftpFileDir = PathUtils.combPath(Config.getInstn().getFtpFileRootPath(), ftpFileDir);  // 监听路径
				FileUtils.createFileOrDir(ftpFileDir, false);

				// 通知ws server该目录，以及文件前缀
				fileLocationURI = BusinessUtils.setFilePrefix(fileLocationURI, method);
				// Writes the rewritten URI back into kvs, so the outgoing call carries the
				// task-specific location and file prefix.
				kvs.put("fileLocationURI", fileLocationURI);

				FileMonitor fileMonitor = new FileMonitor( Config.getInstn().getFtpScanInterval() );
				ConfFileListener confFileLis = new ConfFileListener(taskId, emsId, ftpFileDir);
				fileMonitor.monitor(ftpFileDir, confFileLis);
				// Monitoring starts before the call, so files written while the call runs are
				// still seen.
				fileMonitor._start();

				// ws同步调用
				String wsdl = BusinessUtils.getWsdl(socket, method);
				GeneralWsCall.exec(taskId, emsId, wsdl, method, kvs);

				// 等待监听器处理完ftp目录文件
				while (!confFileLis.isFinish() && !Thread.currentThread().isInterrupted()) {
					// Waits one scan interval per check, with no timeout besides interruption.
					sleep(Config.getInstn().getFtpScanInterval());
				}

				fileMonitor._stop();

				// The result comes from isAllDone, not isFinish, so an interrupted or partial run
				// can still return false.
				isOk = confFileLis.isAllDone();
			}

			if( !isOk ){
				othlog.error("[task={}] [method={}] 接口调用失败.", taskId, method);
				UII.appendLog( "异步文件接口调用失败." );
			}
		}

		return isOk;
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// The interrupt is logged and restored, so the caller's wait loop stops polling.
			othlog.error("线程休眠异常", e);
			Thread.currentThread().interrupt();
		}
	}
}
