/*
 * Stops the collector, then writes the command buffer and the PM index data to storage, logging
 * and recording a monitor entry before it starts and a log line when done.
 */
package com.solretec.zhwg.corba;

import com.solretec.zhwg.corba.services.Collector;
import com.solretec.zhwg.corba.utils.BaseCommon;
import com.solretec.zhwg.corba.utils.CommandBuffer;
import com.solretec.zhwg.corba.utils.PMIndexMgrDeal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Cleanner extends Thread {
    // 程序内日志
    private static Logger alllog = LoggerFactory.getLogger(Cleanner.class);

    private Collector _coll;

    public Cleanner(Collector coll) {
        _coll = coll;
    }

    /**
     * The collector is stopped before either write, so both buffers are saved only after
     * collection has been told to halt.
     */
    public void run() {
        alllog.info("程序即将退出, Cleanner 开始执行收尾工作...");
        BaseCommon.logMonitorInfo(true, 1, "运行ShutdownHook");
        _coll._stop();
        CommandBuffer.writeObject();
        PMIndexMgrDeal.getInstance().dataWrite();
        alllog.info("程序退出.");
    }
}
