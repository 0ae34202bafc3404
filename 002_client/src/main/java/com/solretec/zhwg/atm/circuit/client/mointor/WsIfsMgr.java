/*
 * A lazily created singleton schedules a handler for each enabled configured interface whose name
 * it recognises. The thread pool is sized when the singleton is created, so Config must already
 * hold its interface list before the first getInstn call. _start schedules each task at a fixed
 * rate and keeps its future. _stop cancels those futures and shuts the pool down after a delay.
 * Because the pool is shut down, calling _start again after _stop would have its scheduling
 * rejected.
 */
package com.solretec.zhwg.atm.circuit.client.mointor;

import com.solretec.zhwg.atm.circuit.client.Config;
import com.solretec.zhwg.atm.circuit.client.bean.vo.WsInterface;
import com.solretec.zhwg.atm.circuit.client.envm.WsIfNames;
import com.solretec.zhwg.atm.circuit.client.services.WsIfProxy;
import com.solretec.zhwg.atm.circuit.client.services.hanlder.GetATMCircuitStatus;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

/**
 * ws接口管理器
 * 
 */
public class WsIfsMgr {

    private Logger wsmLog = LogsMgr.WSM_LOG;

    private ScheduledExecutorService scheduler;
    private List<ScheduledFuture<?>> tasks;

    private static volatile WsIfsMgr instance;

    private WsIfsMgr(){
        int wsifNum = Config.getInstn().getWsIfs().size();
        // One core thread per configured entry, disabled ones included, so each scheduled
        // interface can run on its own thread.
        this.scheduler = Executors.newScheduledThreadPool(wsifNum);
        this.tasks = new LinkedList<ScheduledFuture<?>>();
    }

    public static WsIfsMgr getInstn() {
        // Double-checked locking on the volatile field makes concurrent first calls share one
        // instance.
        if (instance == null) {
            synchronized (WsIfsMgr.class) {
                if (instance == null) {
                    instance = new WsIfsMgr();
                }
            }
        }
        return instance;
    }

    /**
     * 启动ws接口管理器
     */
    public void _start() {
        wsmLog.info("[ws接口管理器] 启动.");

        // ==装载所有的"用于处理"ws接口代码==
        wsmLog.info("开始装载ws接口处理器...");

        for (WsInterface wsif : Config.getInstn().getWsIfs()) {
            if (wsif.isEnable()) {
                // Only the known name gets a handler; other enabled entries are skipped without a
                // log line.
                if (WsIfNames.GET_ATM_CIRCUIT_STATUS.equalsIgnoreCase(wsif.getName())) {
                    // 装载"获取ATM链路状态"ws接口处理器
                    ScheduledFuture<?> sf = scheduler.scheduleAtFixedRate(new WsIfProxy(wsif.getName(), new GetATMCircuitStatus(), wsif),
                            wsif.getStartTime(), wsif.getInterval(), TimeUnit.MILLISECONDS);
                    // The future is kept so _stop can cancel it. WsIfProxy catches handler
                    // exceptions, which matters because a fixed-rate task that throws is never run
                    // again.
                    tasks.add(sf);
                    wsmLog.info("成功装载ws接口处理器 [" + WsIfNames.GET_ATM_CIRCUIT_STATUS + "].");
                }
            }
        }
    }

    /**
     * 停止ws接口管理器
     */
    public void _stop() {
        final long stopWait = 5000;
        wsmLog.info("[ws接口管理器] 正在释放资源,将在 [" + stopWait + " ms] 后停止...");
        if (scheduler != null) {
            // Cancellation runs as a task on the same scheduler 5000 ms later, so _stop returns at
            // once and its "stopped" line is logged before the tasks actually end; cancel(true)
            // interrupts a run in progress.
            scheduler.schedule(new Runnable() {
                public void run() {
                    for (ScheduledFuture<?> sf : tasks) {
                        sf.cancel(true);
                    }
                    scheduler.shutdown();
                }
            }, stopWait, TimeUnit.MILLISECONDS);
        }
        wsmLog.info("[ws接口管理器] 已停止.");
    }
}
