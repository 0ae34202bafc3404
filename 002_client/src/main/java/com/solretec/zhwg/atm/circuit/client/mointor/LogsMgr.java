/*
 * Shared SLF4J loggers; APP_LOG and WSM_LOG use the same logger, the App class one, so both follow
 * its configuration.
 */
package com.solretec.zhwg.atm.circuit.client.mointor;

import com.solretec.zhwg.atm.circuit.client.App;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 日志管理器
 *
 */
public class LogsMgr {

    public static final Logger APP_LOG = LoggerFactory.getLogger(App.class);
    public static final Logger OTH_LOG = LoggerFactory.getLogger("other");

    public static final Logger WSM_LOG = LoggerFactory.getLogger(App.class);
    /**
     * WsifClassifyLog writes through this named logger after tagging the thread's MDC.
     */
    public static final Logger WSI_LOG = LoggerFactory.getLogger("wsifClassify");
}
