/*
 * Watches a scan directory for the files delivered for one task and network element id. Archives
 * are extracted into a temporary subdirectory. XML files are matched by name against the
 * configured features, read in batches of segments, wrapped into a SOAP response and handed to
 * WsParser. Each feature's Switch starts as UNDO in finishMap and is set to FINISH once a file
 * whose name marks it as the last one is parsed. onStop checks after each observer pass whether
 * every switch is FINISH or the FTP overtime has passed; it then cleans up, updates configuration
 * relations and sets isFinish, which callers poll through isFinish and isAllDone.
 */
package com.solretec.zhwg.ws.collect.conf.services.async;

import com.solretec.util.file.flow.FileFlowReader;
import com.solretec.util.file.flow.FileSegmentReader;
import com.solretec.util.file.lis.FileListener;
import com.solretec.util.io.FileUtils;
import com.solretec.util.lang.PathUtils;
import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect._utils.DecompressUtils;
import com.solretec.zhwg.ws.collect._utils.RegexUtils;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.ui.UII;
import com.solretec.zhwg.ws.parser.bean.vo.WXPParam;
import com.solretec.zhwg.ws.parser.bean.vo.WXPResult;
import com.solretec.zhwg.ws.parser.services.WsParser;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.monitor.FileAlterationObserver;
import org.slf4j.Logger;

/***************************************
 * 配置异步命令的文件监听器.
 ***************************************/
public class ConfFileListener extends FileListener
{
    // LOGGER
    private Logger cfllog = LogsMgr.CFL_LOG;
    //完成标记
    private static final String FILE_FINISH = "-Finish";
    //解压重试次数
    private static final int DECOPRESS_RETRY_NUM = 2;
    //解压重试间隔:30s
    private static final int DECOPRESS_RETRY_INTERVAL = 30 * 1000;
    //解析数据数量基线
    private static final int SCAN_DATA_LIMIT = 20;
    
    /**
     * UNDO means no batch result yet. ALL_OK, ANY_OK and NONE_OK summarise the parse results of
     * one file's batches. FINISH is only stored in finishMap, to mark a switch as complete.
     */
    private static enum STATUS
    {
        UNDO, ALL_OK, ANY_OK, NONE_OK, FINISH
    }
    
    private int taskId;
    private int emsId;
    /**
     * Holds a relative name until the constructor replaces it with the same name under scanDir.
     */
    private String tmpFileDir = "tmpFiles";
    
    //扫描开始时间
    private long listenStartTime;
    //文件监听器是否执行完毕标志.
    private boolean isFinish;
    //是否已收全所有文件的标志
    private boolean isAllDone;
    //特征值信息
    private List<XmlFileFeature> fileFeatures;
    //已处理过的xml文件
    private Map<Switch, STATUS> finishMap;
    
    public ConfFileListener(int taskId, int emsId, String scanDir)
    {
        this.taskId = taskId;
        this.emsId = emsId;
        // Starting point for the overtime check in onStop: the timeout counts from construction,
        // not from the last file received.
        listenStartTime = System.currentTimeMillis();
        isFinish = false;
        isAllDone = false;
        fileFeatures = Config.getInstn().getFileFeatures();
        finishMap = new HashMap<Switch, STATUS>();
        // There is one entry per switch key, and onStop waits for all of them. With an empty
        // feature list, the first onStop finds nothing pending and finishes with isAllDone true.
        for (XmlFileFeature xfFeature : fileFeatures) {
            finishMap.put(xfFeature.getSwitch(), STATUS.UNDO);
        }
        
        tmpFileDir = PathUtils.combPath(scanDir, tmpFileDir);
        FileUtils.createFileOrDir(tmpFileDir, false);
        
        cfllog.info("[task_id={}] FTP异步命令 [{}] 下发成功, 开始扫描目录: [{}].", taskId, 
                "getAllConfigData", scanDir);
        UII.appendLog("开始扫描目录: [", scanDir, "].");
    }
    
    public boolean isFinish() 
    {
        return isFinish;
    }
    
    public boolean isAllDone() 
    {
        // Stays false while listening and becomes true only if listening ended because every
        // switch reached FINISH, not through the timeout.
        return !isFinish ? false : isAllDone;
    }
    
    @Override
    public void onFileCreate(File file)
    {
        // Skips files already gone by the time of the callback, and directories.
        if (file == null || !file.exists() || file.isDirectory()) {
            return;
        }
        
        // The extension test is case-insensitive, so "A.ZIP" counts as an archive. The feature
        // regex below is applied to the name in its original case.
        String lowerFileName = file.getName().toLowerCase();
        //解压文件，获取 xml 文件
        if (lowerFileName.endsWith(".zip") || lowerFileName.endsWith(".gz") || 
            lowerFileName.endsWith(".tar") || lowerFileName.endsWith(".bz2")) {
            //解压失败继续解压
            boolean isUnzip = false;
            // Extraction is tried up to DECOPRESS_RETRY_NUM + 1 = 3 times, with 30 s between
            // failures, so a bad archive holds this callback for up to 60 s. An interrupt is
            // logged, the interrupt flag is restored and the retries stop.
            int cnt = 0;
            while (true) {
                isUnzip = DecompressUtils.extract(file.getAbsolutePath(), tmpFileDir);
                if (isUnzip || ++cnt > DECOPRESS_RETRY_NUM) {
                    break;
                }
                try {
                    Thread.sleep(DECOPRESS_RETRY_INTERVAL);
                } catch (InterruptedException e) {
                    cfllog.error("线程休眠异常.", e);
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            // A failed extraction is only logged. No switch status changes, so the files inside it
            // leave their switches pending until the timeout.
            if (isUnzip) {
                cfllog.debug("[task_id={}] 解压文件成功: [{}]", taskId, file.getName());
                UII.appendLog("解压文件成功: [", file.getName(), "].");
            } else {
                cfllog.warn("[task_id={}] 解压文件失败: [{}]", taskId, file.getName());
                UII.appendLog("解压文件失败: [", file.getName(), "].");
            }
        }
        //解析xml文件，数据录库
        else if (lowerFileName.endsWith(".xml")) {
            boolean isFound = false;
            // String.matches must match the whole name. The first matching feature wins and the
            // loop stops, so feature order decides between overlapping patterns.
            for (XmlFileFeature xfFeature : fileFeatures) {
                String fileNameRegex = xfFeature.getFileNameRegex();
                if (!file.getName().matches(fileNameRegex)) {
                    continue;
                }
                
                parseAsyncFile(file, xfFeature);
                isFound = true;
                
                // The file is parsed before its switch is marked. For example, "ne_3.xml" contains
                // "_3." and so leaves the switch pending, while "ne.xml" and "ne_3-Finish.xml"
                // both mark it FINISH.
                if (file.getName().contains(FILE_FINISH)) {
                    //某些异步命令中的xml文件多个,含"-Finish"表示是最后一个.
                    finishMap.put(xfFeature.getSwitch(), STATUS.FINISH);
                } else if (!RegexUtils.contains(file.getName(), "_\\d+\\.")) {
                    //不含数字,也表示是最后一个文件.
                    finishMap.put(xfFeature.getSwitch(), STATUS.FINISH);
                }
                break;
            }
            
            if (!isFound) {
                cfllog.warn("[task_id={}] 无法匹配特征值,不解析: [{}]", taskId, file.getName());
                UII.appendLog("无法匹配特征值,不解析: [", file.getName(), "].");
            }
        }
        else {
            cfllog.warn("[task_id={}] 未定义的文件类型,不处理: [{}]", taskId, file.getName());
            UII.appendLog("未定义的文件类型,不处理: [", file.getName(), "].");
        }
    }
    
    /**
     * Reads the file in batches of up to SCAN_DATA_LIMIT segments, cut out between the feature's
     * data head and tail while its skip pairs are passed along. Each batch is wrapped into a full
     * document and parsed, and the batch results are folded together with add. The combined status
     * is only logged and never changes finishMap. The reader is closed in finally even when
     * parsing throws.
     */
    private void parseAsyncFile(File file, XmlFileFeature feature)
    {
        STATUS status = STATUS.UNDO;
        
        // Building XmlFile reads the file once on its own to find the namespace, before the
        // segment reader is used.
        XmlFile xmlFile = new XmlFile(file, feature);
        //逐段解析
        FileSegmentReader fsr = new FileSegmentReader(
                new FileFlowReader(file, XmlFileFeature.ENCODE), XmlFileFeature.LINE_END, 
                feature.getDataHead(), feature.getDataTail(), 
                feature.getSkipSubHeads(), feature.getSkipSubTails());
        
        try {
            cfllog.info("[task_id={}] 析取文件 [{}] 开始.", taskId, file.getName());
            UII.appendLog("析取文件开始: [", file.getName(), "].");
            
            int cnt = 0;
            while (true) {
                List<String> segments = fsr.getSegments(SCAN_DATA_LIMIT);
                cnt += segments.size();
                //拼装xml文件数据
                String response = xmlFile.assemble(segments);
                // Even an empty batch is assembled and parsed, so a file with no segments still
                // sends one envelope holding only head and tail.
                status = add(status, parseData(feature.getMethod(), response));
                //解析后重置
                if (segments.isEmpty() || !fsr.hasNextSegment()) {
                    // The loop ends on an empty batch or when the reader reports no further
                    // segment; cnt then holds the total number of segments.
                    break;
                } else {
                    segments.clear();
                }
            }
            
            cfllog.info("[task_id={}] 析取文件 [{}] 结束. [{}={}] ({})", 
                    taskId, file.getName(), feature.getSwitch().getChName(), cnt, getDes(status));
            UII.appendLog("析取文件结束: [", file.getName(), "] [", 
                    feature.getSwitch().getChName(), "=", cnt, "] (", getDes(status), ").");
            
            //进度 -1
            UII.refalshProgress(feature.getSwitch(), -1);
        } finally {
            fsr.close();
        }
    }
    
    /**
     * Maps the parser status "1" to ALL_OK and "2" to ANY_OK. Any other value, including null,
     * gives NONE_OK.
     */
    private STATUS parseData(String method, String responseXml)
    {
        STATUS status = STATUS.NONE_OK;
        WXPParam param = new WXPParam(null, method, responseXml, true, 
                taskId, emsId, null, false);
        WXPResult result = WsParser.parseResponse(param);
        if ("1".equals(result.getStatus())) {
            status = STATUS.ALL_OK;
        } else if ("2".equals(result.getStatus())) {
            status = STATUS.ANY_OK;
        }
        
        return status;
    }
    
    /**
     * Folds the result of a new batch (s2) into the running status (s1). Equal values stay the
     * same, UNDO takes s2, ANY_OK absorbs anything, and ALL_OK mixed with NONE_OK gives ANY_OK.
     * For example, UNDO then ALL_OK gives ALL_OK, then NONE_OK gives ANY_OK. Here s2 always comes
     * from parseData, so the branches that test s2 against UNDO never fire.
     */
    private STATUS add(STATUS s1, STATUS s2)
    {
        STATUS s = STATUS.UNDO;
        if (s1 == s2) {
            s = s1;
        } else if (s1 == STATUS.ANY_OK) {
            s = STATUS.ANY_OK;
        } else if (s1 == STATUS.ALL_OK) {
            s = s2 == STATUS.UNDO ? STATUS.ALL_OK : STATUS.ANY_OK;
        } else if (s1 == STATUS.UNDO) {
            s = s2;
        } else if (s1 == STATUS.NONE_OK) {
            s = s2 == STATUS.UNDO ? STATUS.NONE_OK : STATUS.ANY_OK;
        }
        
        return s;
    }
    
    /**
     * Turns a status into the Chinese label used in the log and UI lines of parseAsyncFile.
     */
    private String getDes(STATUS s)
    {
        String des = "unknow";
        switch (s) {
            case UNDO:
                des = "没有执行";
                break;
            case ALL_OK:
                des = "全部成功";
                break;
            case ANY_OK:
                des = "部分成功";
                break;
            case NONE_OK:
                des = "全部失败";
                break;
            case FINISH:
                des = "执行完成";
                break;
        }
        
        return des;
    }
    
    @Override
    public void onStop(FileAlterationObserver observer)
    {
        // Once finished, later passes return at once, so the temporary directory deletion and the
        // relation update run only once per listener.
        if (isFinish) {
            return;
        }
        
        //是否遍历完毕
        boolean allDone = true;
        Iterator<STATUS> statusIts = finishMap.values().iterator();
        while (statusIts.hasNext()) {
            if (statusIts.next() != STATUS.FINISH) {
                allDone = false;
                break;
            }
        }
        
        boolean finish = false;
        if (allDone) {
            isAllDone = true;
            finish = true;
        } else if (System.currentTimeMillis() - listenStartTime >
                Config.getInstn().getFtpOvertime()) {
            isAllDone = false;
            finish = true;
            
            cfllog.info("[task_id={}] FTP异步命令 [{}] 执行超时: 网管漏送部分文件.",
                    taskId, "getAllConfigData");
            UII.appendLog("执行超时: 网管漏送部分文件.");
        }
        
        // The cleanup and the relation update run both when all files arrived and on timeout, so
        // relations are also rebuilt from partial data.
        if (finish) {
            //删除临时文件
            FileUtils.delete(tmpFileDir);
            //更新数据关系
            if (BusinessUtils.updateConfigureRelation(taskId)) {
                cfllog.info("[task_id={}] 更新配置数据上下级关系成功.", taskId);
                UII.appendLog("更新配置数据上下级关系成功.");
            } else {
                cfllog.warn("[task_id={}] 更新配置数据上下级关系失败.", taskId);
                UII.appendLog("更新配置数据上下级关系失败.");
            }
            
            // Set last, so a caller polling isFinish sees true only after the cleanup and the
            // relation update are done.
            isFinish = true;
        }
    }
}
