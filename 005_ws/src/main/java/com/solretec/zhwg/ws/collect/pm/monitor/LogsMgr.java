/*
 * Holds one shared static SLF4J logger, registered under the PmCollector class name.
 */
package com.solretec.zhwg.ws.collect.pm.monitor;

import com.solretec.zhwg.ws.collect.pm.server.PmCollector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogsMgr {
    public static final Logger PMC_LOG = LoggerFactory.getLogger(PmCollector.class);
}
