package com.solretec.zhwg.atm.circuit.client.services;

/**
 * ws接口处理器.
 * <p>
 * 所有的ws处理器必须实现此接口.
 * 
 */
public interface IWsHandler {

     /**
     * 处理具体的ws接口
     * 
     * @param inParam 输入参数
     * @return 处理结果
     */
    public Object onHandle(Object inParam) throws Exception;

}
