/*
 * Runs one web-service call whose results arrive as files. It rewrites the request's
 * fileLocationURI, creates the matching directory under the configured FTP root, and starts a
 * FileMonitor with a ConfFileListener on that directory. Only then does it call
 * GeneralWsCall.exec. After a successful call it blocks until the listener reports finish and
 * takes the outcome from the listener. The monitor is stopped once the call and wait are over. An
 * empty fileLocationURI returns false with no call and no log.
 */
package com.solretec.zhwg.ws.collect.general.server;

import com.solretec.util.file.lis.FileMonitor;
import com.solretec.util.io.FileUtils;
import com.solretec.util.lang.PathUtils;
import com.solretec.util.lang.TimeUtils;
import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect._utils.StringUtils;
import com.solretec.zhwg.ws.collect.conf.services.async.ConfFileListener;
import com.solretec.zhwg.ws.collect.conf.ui.UII;

import java.util.Map;

import org.slf4j.Logger;

public class ASyncFileWsCall {

    //日志记录器
    private static Logger othlog = LogsMgr.OTH_LOG;

    private ASyncFileWsCall() {
    }

    /**
     * Mutates kvs: the rewritten fileLocationURI replaces the caller's value, so the request built
     * from kvs carries the task-specific path.
     */
    public static boolean exec(int taskId, int emsId, String socket, String method, Map<String, String> kvs) {
        boolean isOk = false;

        //1.初始化fileLocationURI，并创建linux文件夹
        String fileLocationURI = kvs.get("fileLocationURI");
        if (!StringUtils.isEmpty(fileLocationURI)) {
            //1.1设置fileLocationURI
            fileLocationURI = PathUtils.toLinux(fileLocationURI);
            fileLocationURI = BusinessUtils.setTaskIdAndTime(fileLocationURI, taskId);
            // An invalid URI skips the monitor and the call, and isOk stays false, so the shared
            // failure log below is also written.
            if (!BusinessUtils.isVaild(fileLocationURI)) {
                othlog.error("[task={}] [method={}] 无效的 [fileLocationURI={}].", String.valueOf(taskId), method, fileLocationURI);
                UII.appendLog("fileLocationURI无效: [", fileLocationURI, "]");
            } else {
                //1.2获取ftp文件存放的dir
                String ftpFileDir = BusinessUtils.getFtpFileDir(fileLocationURI);
                ftpFileDir = PathUtils.combPath(Config.getInstn().getFtpFileRootPath(), ftpFileDir);
                FileUtils.createFileOrDir(ftpFileDir, false);// 创建文件夹

                //1.3设置fileLocationURI的文件名prefix
                fileLocationURI = BusinessUtils.setFilePrefix(fileLocationURI, method);
                kvs.put("fileLocationURI", fileLocationURI);

                //2.监控文件: 先于ws调用启动, 网管在调用期间上传的文件也能被扫描到
                FileMonitor fileMonitor = new FileMonitor(Config.getInstn().getFtpScanInterval());
                ConfFileListener confFileLis = new ConfFileListener(taskId, emsId, ftpFileDir);
                fileMonitor.monitor(ftpFileDir, confFileLis);
                fileMonitor._start();

                //3.ws调用
                String wsdl = BusinessUtils.getWsdl(socket, method);
                isOk = GeneralWsCall.exec(taskId, emsId, wsdl, method, kvs);

                //4.ws调用成功后等待文件处理完成，再查看文件内容是否全部成功
                if (isOk) {
                    // The loop exits only when the listener reports finish, polling at the same
                    // interval as the scan.
                    while (!confFileLis.isFinish()) {
                        TimeUtils.tSleep(Config.getInstn().getFtpScanInterval());
                    }
                    // The listener's isAllDone verdict replaces the call's true, so the call can
                    // succeed and the method still return false.
                    isOk = confFileLis.isAllDone();
                }
                fileMonitor._stop();
            }
            //5.异步文件ws调用状态日志统一记录
            if (!isOk) {
                othlog.error("[task={}] [method={}] 接口调用失败.", taskId, method);
                UII.appendLog("异步文件接口调用失败.");
            }
        }
        return isOk;
    }

}
