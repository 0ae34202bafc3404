/*
 * Collects current and historical performance data from a web service through two static entry
 * points that share wsdl addresses resolved once. Loading the class (or calling init) runs
 * createInst, which initialises WsConstructor and WsParser, loads both configuration files into
 * Config, and derives both wsdl URLs from the configured socket. Each entry point builds a
 * key-value map, turns it into request XML, and sends it with callWsIf. It reports the outcome in
 * a result map with STATUS, REMARK and RESULT keys. currentPM copies parsed rows into RESULT,
 * while historyPM only checks the response for failure markers.
 */
package com.solretec.zhwg.ws.collect.pm.server;

import com.solretec.pub.net.webservices.client.WSClientUtils;
import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect._utils.XmlUtils;
import com.solretec.zhwg.ws.collect.pm.bean.vo.PmObjectSelect;
import com.solretec.zhwg.ws.constructor.services.WsConstructor;
import com.solretec.zhwg.ws.parser.services.WsParser;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/*性能采集接口
 */
public class PmCollector {

    //日志记录器
    private static Logger pmclog = LogsMgr.PMC_LOG;

    //返回结果常量
    public static final String KEY_RESULT = "RESULT";
    public static final String KEY_REMARK = "REMARK";
    /**
     * STATUS holds STATUS_Y or STATUS_N; callers should test it first, because RESULT is left as
     * an empty list on every failure path.
     */
    public static final String KEY_STATUS = "STATUS";
    public static final String STATUS_Y = "1";//采集成功
    public static final String STATUS_N = "0";//采集失败

    //ws请求wsdl
    private static String cPmWsdl = "";
    /**
     * Both wsdl strings are set only in createInst, from the configured socket, and both
     * collectors read them without locking.
     */
    private static String hPmWsdl = "";
    //单例
    private static volatile PmCollector instance = null;

    //------------------------------------------------------------------

    static {
        createInst();
    }

    //单例
    private PmCollector() {
    }

    /**
     * Double-checked locking on the class with a volatile instance runs the configuration load at
     * most once across threads. The static block already calls this method, so init normally finds
     * instance set and returns at once. The wsdl lines must come after loadConfig because they
     * need the socket from Config.
     */
    private static void createInst() {
        if (instance == null) {
            synchronized (PmCollector.class) {
                if (instance == null) {
                    //加载配置文件
                    WsConstructor.init();
                    // WsParser and Config read the same two files, given as relative paths under
                    // conf/.
                    WsParser.init("conf/wsc_app_cfg.dat", "conf/wsc_conf.xml");
                    Config.getInstn().loadConfig("conf/wsc_app_cfg.dat", false);
                    Config.getInstn().loadConfig("conf/wsc_conf.xml", false);
                    String socket = Config.getInstn().getSocket();
                    cPmWsdl = BusinessUtils.getWsdl(socket, "getAllCurrentPerformanceMonitoringData");//当前性能wsdl
                    hPmWsdl = BusinessUtils.getWsdl(socket, "getHistoryPerformanceMonitoringData");//历史性能wsdl
                    instance = new PmCollector();
                }
            }
        }
    }

    //单例生产之一
    public static void init() {
        createInst();
    }

    /**
     * Seeds a success status, an empty LinkedList under RESULT and an empty remark; the collectors
     * then overwrite STATUS and REMARK on each failure path.
     */
    private static void initResult(Map<String, Object> result) {
        if (result == null) {
            result = new HashMap<String, Object>();
        }
        result.put(KEY_STATUS, STATUS_Y);
        result.put(KEY_RESULT, new LinkedList<Map<String, String>>());
        result.put(KEY_REMARK, "");
    }

    /**
     * 采集当前性能
     *
     * @param pmObjectSelectList 选择采集对象
     * @param pmParameterList    选择采集的性能参数
     * @return 采集结果
     */
    public static Map<String, Object> currentPM(List<PmObjectSelect> pmObjectSelectList, String pmParameterList) {
        pmclog.info("+++++++++++++++++++++++++");
        pmclog.info("采集当前性能开始.");
        pmclog.info("wsdl: {}", cPmWsdl);

        //初始 全局返回结果
        Map<String, Object> result = new HashMap<String, Object>();
        initResult(result);

        //构造消息
        Map<String, String> cPmKvs = getCpmKvs(pmObjectSelectList, pmParameterList);
        String requestXml = WsConstructor.constructRequest("getAllCurrentPerformanceMonitoringData", cPmKvs, new String[]{"pmParameterList", "pmLocationList", "layerRateList"});

        // 判断构造结果
        if (requestXml != null && !"".equals(requestXml)) {
            //调用接口
            Exception ex = null;
            String responseXml = null;
            try {
                responseXml = callWsIf(cPmWsdl, "getAllCurrentPerformanceMonitoringData", requestXml);
                pmclog.info("调用ws接口成功.");
                pmclog.debug("Response Msg:\r\n{}", responseXml);
            } catch (Exception e) {
                ex = e;
                pmclog.error("调用ws接口失败", e);
            }
            //解析接口返回值
            if (responseXml != null && !"".equals(responseXml)) {
                //负责解析接口返回消息
                Map<String, Object> parseResult = WsParser.parseResponseOnly("getAllCurrentPerformanceMonitoringData", responseXml);
                String status = (String) parseResult.get("STATUS");
                // Parser statuses "0" and "3" both count as failure and copy the parser's REMARK;
                // any other value, including null, takes the success branch.
                if ("0".equals(status) || "3".equals(status)) {
                    result.put(KEY_STATUS, STATUS_N);
                    result.put(KEY_REMARK, parseResult.get("REMARK"));
                    pmclog.info("解析响应报文失败.");
                } else {
                    // Rows are moved, not copied. The list is taken out of RESULT, the parsed DATA
                    // rows are appended, and the parser's list is cleared before RESULT is put
                    // back.
                    List<Map<String, String>> kvs = (List<Map<String, String>>) result.remove(KEY_RESULT);
                    List<Map<String, String>> datas = (List<Map<String, String>>) parseResult.remove("DATA");
                    kvs.addAll(datas);
                    datas.clear();
                    result.put(KEY_RESULT, kvs);
                    pmclog.info("解析响应报文成功.");
                }
            } else {//接口连接失败
                // No response text is reported as a call failure, whether an exception occurred or
                // the reply was empty; the remark ends after the colon when there was no
                // exception.
                result.put(KEY_STATUS, STATUS_N);
                result.put(KEY_REMARK, "调用ws接口失败: " + (ex != null ? ex.getMessage() : ""));
            }
        } else {
            result.put(KEY_STATUS, STATUS_N);
            result.put(KEY_REMARK, "构造请求报文失败.");
        }
        pmclog.info("采集当前性能结束.");
        pmclog.info("-------------------------");
        return result;
    }

    /**
     * Starts from the configured key-values for the method, then overrides them with caller data.
     * Each selection gets an "@@" prefix, so targets named a and b with no other fields give
     * "@@##a######@@##b######". An empty list yields an empty pmObjectSelectList.
     */
    private static Map<String, String> getCpmKvs(List<PmObjectSelect> pmObjectSelectList, String pmParameterList) {
        //1.创建map
        Map<String, String> kvs = new HashMap<String, String>();
        //2.配置参数-预先获取的配置参数kvs
        kvs.putAll(BusinessUtils.getConfKvs("getAllCurrentPerformanceMonitoringData"));
        StringBuilder sb = new StringBuilder();
        for (PmObjectSelect pmObjectSelect : pmObjectSelectList) {
            sb.append("@@").append(pmObjectSelect.toString());
        }
        kvs.put("pmObjectSelectList", sb.toString());
        kvs.put("pmParameterList", pmParameterList);
        return kvs;
    }

    /**
     * 采集历史性能
     *
     * @param fileLocationURI    ftp文件放置地址
     * @param pmObjectSelectList 选择采集对象
     * @param pmParameterList    采集性能参数
     * @param startTime          开始时间
     * @param stopTime           结束时间
     * @param mustForceUpload    是否强制上传
     * @return 采集结果
     */
    public static Map<String, Object> historyPM(String fileLocationURI, List<PmObjectSelect> pmObjectSelectList, String pmParameterList, String startTime, String stopTime, String mustForceUpload) {
        pmclog.info("+++++++++++++++++++++++++");
        pmclog.info("采集历史性能开始.");
        pmclog.info("wsdl: {}", hPmWsdl);

        //初始 全局返回结果
        Map<String, Object> result = new HashMap<String, Object>();
        initResult(result);

        //构造消息
        Map<String, String> hpmKvs = getHpmKvs(fileLocationURI, pmObjectSelectList, pmParameterList, startTime, stopTime, mustForceUpload);
        String requestXml = WsConstructor.constructRequest("getHistoryPerformanceMonitoringData", hpmKvs, new String[]{"pmParameterList", "pmLocationList", "layerRateList"});
        if (requestXml != null && !"".equals(requestXml)) {
            //调用
            Exception ex = null;
            String responseXml = null;
            try {
                responseXml = callWsIf(hPmWsdl, "getHistoryPerformanceMonitoringData", requestXml);
                pmclog.info("调用ws接口成功.");
                pmclog.debug("Response Msg:\r\n{}", responseXml);
            } catch (Exception e) {
                ex = e;
                pmclog.error("调用ws接口失败", e);
            }
            //根据返回值进行判断
            if (responseXml != null && !"".equals(responseXml)) {
                //解析Fault部分和Header部分
                String activityStatus = XmlUtils.getText(responseXml, "Header/header/activityStatus");
                if ("FAILURE".equalsIgnoreCase(activityStatus)) {
                    result.put(KEY_STATUS, STATUS_N);
                    result.put(KEY_REMARK, "调用ws接口失败: 响应状态activityStatus=FAILURE.");
                    pmclog.info("响应报文异常: 响应状态activityStatus=FAILURE.");
                }
                String method = XmlUtils.getMethod(responseXml, false);
                if ("Fault".equals(method)) {
                    result.put(KEY_STATUS, STATUS_N);
                    result.put(KEY_REMARK, "调用ws接口失败: 返回<Fault>报文.");
                    pmclog.info("响应报文异常: 返回<Fault>报文.");
                }
            } else {
                result.put(KEY_STATUS, STATUS_N);
                result.put(KEY_REMARK, "调用ws接口失败: " + (ex != null ? ex.getMessage() : ""));
            }
        } else {
            result.put(KEY_STATUS, STATUS_N);
            result.put(KEY_REMARK, "构造请求报文失败.");
        }
        pmclog.info("采集历史性能结束.");
        pmclog.info("-------------------------");
        return result;
    }

    /**
     * Uses the same "@@" joining as getCpmKvs; the stopTime parameter is stored under the key
     * endTime, and caller values override configured ones with the same key.
     */
    private static Map<String, String> getHpmKvs(String fileLocationURI, List<PmObjectSelect> pmObjectSelectList, String pmParameterList, String startTime, String stopTime, String mustForceUpload) {
        // 配置参数-预先获取的配置参数kvs
        Map<String, String> kvs = new HashMap<String, String>();
        kvs.putAll(BusinessUtils.getConfKvs("getHistoryPerformanceMonitoringData"));
        StringBuilder sb = new StringBuilder();
        for (PmObjectSelect pmObjectSelect : pmObjectSelectList) {
            sb.append("@@").append(pmObjectSelect.toString());
        }
        kvs.put("pmObjectSelectList", sb.toString());
        kvs.put("fileLocationURI", fileLocationURI);
        kvs.put("pmParameterList", pmParameterList);
        kvs.put("startTime", startTime);
        kvs.put("endTime", stopTime);
        kvs.put("mustForceUpload", mustForceUpload);
        return kvs;
    }

    /**
     * Sends the XML with the configured connect and call timeouts; exceptions propagate so each
     * collector can put the message into REMARK.
     */
    private static String callWsIf(String wsdl, String method, String requestXml) throws Exception {
        return WSClientUtils.callSendMethod(wsdl, method, requestXml, true, Config.getInstn().getConnTimeout(), Config.getInstn().getCallTimeout());
    }


}
