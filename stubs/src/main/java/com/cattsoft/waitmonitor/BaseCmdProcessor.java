// Stand-in for the maker's com.cattsoft.waitmonitor.BaseCmdProcessor, written from its caller
// (003 Collector, CorbaCmdProcessor): in the maker's library this thread takes commands from the
// self-monitoring server, which can't be had. Here the thread only logs that no command channel
// exists and ends; terminateProc() is the hook a stop command would run.
package com.cattsoft.waitmonitor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseCmdProcessor extends Thread {
	private static final Logger log = LoggerFactory.getLogger("WaitMonitor");

	public BaseCmdProcessor() {
		super("BaseCmdProcessor");
		setDaemon(true);
	}

	@Override
	public void run() {
		log.info("{}: 无待监控系统, 不接收命令.", getClass().getSimpleName());
	}

	/** Work to do before the program ends on a stop command. */
	protected void terminateProc() {
	}
}
