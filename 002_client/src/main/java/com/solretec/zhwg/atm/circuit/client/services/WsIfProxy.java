/*
 * Runnable wrapper that runs an IWsHandler with a fixed input and logs each run under its name.
 * Each run sets the state to 1, calls onHandle, stores the result, then sets the state to -1. A
 * fixed-rate schedule reuses the same instance, so the state cycles and outParam is overwritten on
 * every successful run.
 */
package com.solretec.zhwg.atm.circuit.client.services;

import com.solretec.zhwg.atm.circuit.client.mointor.WsifClassifyLog;

public class WsIfProxy implements Runnable {

    private String name;
    private int isStop = 0;
    private IWsHandler handler;

    private Object inParam;
    private Object outParam;

    public WsIfProxy(String name, IWsHandler handler, Object inParam){
        this.name = name;
        this.handler = handler;
        this.inParam = inParam;
        this.outParam = null;
    }

    @Override
    public void run() {
        this.isStop = 1;
        WsifClassifyLog.info(this.name, "++++++++++++++++++++++++++++++++++");
        WsifClassifyLog.info(this.name, "ws接口处理器代理线程 [" + this.name + "] 启动.");

        // Exceptions are logged and swallowed, so scheduled repeats continue and outParam keeps
        // the result of the last successful run.
        try {
            this.outParam = this.handler.onHandle(inParam);
        }
        catch (Exception e) {
            WsifClassifyLog.info(this.name, "ws接口处理器代理线程 [" + this.name + "] 发生致命异常.本次操作终止.", e);
        }

        WsifClassifyLog.info(this.name, "ws接口处理器代理线程 [" + this.name + "] 停止.");
        WsifClassifyLog.info(this.name, "----------------------------------");
        this.isStop = -1;
    }

    public Object getOutParam() {
        return outParam;
    }

    /**
     * 是否停止
     * 
     * @return -1: 已停止; 0: 尚未启动; 1: 运行中
     */
    public int isStop() {
        return isStop;
    }
}
