/*
 * Builds request XML from key-values with WsConstructor, sends it through a WsCallProxy, and
 * reduces the outcome to a boolean. The static block initialises WsConstructor and WsParser once,
 * when the class loads, before either exec can run.
 */
package com.solretec.zhwg.ws.collect.general.server;

import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect.conf.bean.vo.WsifParam;
import com.solretec.zhwg.ws.collect.conf.services.WsCallProxy;
import com.solretec.zhwg.ws.collect.conf.ui.UII;
import com.solretec.zhwg.ws.constructor.services.WsConstructor;
import com.solretec.zhwg.ws.parser.services.WsParser;

import java.util.Map;

import org.slf4j.Logger;

public class GeneralWsCall {

    //日志记录器
    private static Logger othlog = LogsMgr.OTH_LOG;

    static {
        WsConstructor.init();
        WsParser.init();
    }

    private GeneralWsCall() {
    }

    public static boolean exec(int taskId, int emsId, String wsdl, String method, Map<String, String> kvs) {
        //构造消息
        String requestXml = WsConstructor.constructRequest(method, kvs);
        //ws调用入口
        return exec(taskId, emsId, wsdl, method, requestXml, kvs);
    }

    /**
     * Overload for callers that already hold the request XML; requestKvs travels with it inside
     * the WsifParam.
     */
    public static boolean exec(int taskId, int emsId, String wsdl, String method, String requestXml, Map<String, String> requestKvs) {
        WsifParam wp = new WsifParam(taskId, emsId, method, wsdl, requestXml, requestKvs);
        WsCallProxy wsCall = new WsCallProxy(wp);

        Integer rst = 0;
        try {
            rst = (Integer) wsCall.call();
        } catch (Exception e) {
            othlog.error("[task={}] [method={}] ws通用接口调用失败.", String.valueOf(taskId), method, e);
            UII.appendLog("通用接口调用失败.");
        }
        // Only a proxy result of exactly 1 counts as success; an exception leaves rst at 0, so the
        // method logs and returns false.
        return (rst == 1) ? true : false;
    }

}
