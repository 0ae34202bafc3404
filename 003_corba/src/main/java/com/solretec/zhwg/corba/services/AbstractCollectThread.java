/*
 * Base for collection tasks run as a Runnable: it shares the three loggers from LogsMgr and holds
 * a task id, a count, a name and an integer status, which subclasses read and set through plain
 * accessors.
 */
package com.solretec.zhwg.corba.services;

import com.solretec.zhwg.corba.mointor.LogsMgr;

import org.slf4j.Logger;

public abstract class AbstractCollectThread implements Runnable {
	protected Logger alllog = LogsMgr.ALL_LOG;
	protected Logger cfglog = LogsMgr.CFG_LOG;
	protected Logger errlog = LogsMgr.ERR_LOG;
	protected int taskId;
	protected int howMany;
	protected String threadName;
	protected int threadStatus;
	
	public AbstractCollectThread(String threadName){
		this.threadName = threadName;
		// The status is set to 1 before any subclass constructor body runs, so a new task never
		// reports 0.
		setThreadStatus(1);
	}

	public int getThreadStatus() {
		return threadStatus;
	}

	public void setThreadStatus(int threadStatus) {
		this.threadStatus = threadStatus;
	}

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public int getHowMany() {
		return howMany;
	}

	public void setHowMany(int howMany) {
		this.howMany = howMany;
	}	

	public String getThreadName() {
		return threadName;
	}

	public void setThreadName(String threadName) {
		this.threadName = threadName;
	}	
}
