package com.solretec.zhwg.ws.parser.server;

import java.util.Map;

/**
 * Contract for turning a web-service response string into a map of parsed results.
 */
public interface IWsDataParser
{
    /**
     * 数据解析
     * @param wsdl
     * @param method
     * @param rootText
     * @param isSave
     * @param taskId
     * @param emsId
     * @param addParams
     * 
     * @return Map<String,Object>
     */
    public Map<String, Object> parseResponse(String wsdl, String method, String rootText, boolean isSave, int taskId, int emsId, Map<String, String> addParams);
    
}
