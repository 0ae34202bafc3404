package com.solretec.zhwg.ws.parser.server;

import java.util.Map;

/**
 * Contract for turning a web-service response string into a map of parsed results.
 */
public interface IWsDataParser
{
    /**
     * 数据解析
     * @param methodAction
     * @param nameSpace
     * @param out
     * @param isReqData
     * @param reqUid
     * @param memUid
     * @param extParams
     * 
     * @return Map<String,Object>
     */
    public Map<String, Object> parseResponse(String methodAction, String nameSpace, String out, boolean isReqData, int reqUid, int memUid, Map<String, String> extParams);
    
}
