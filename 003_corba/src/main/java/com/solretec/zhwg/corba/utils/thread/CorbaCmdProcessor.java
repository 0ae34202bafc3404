/*
 * Gives the BaseCmdProcessor base its terminateProc step: log, then run a Cleanner over the
 * Collector passed at construction, then log again.
 */
package com.solretec.zhwg.corba.utils.thread;

import com.solretec.zhwg.corba.Cleanner;
import com.solretec.zhwg.corba.services.Collector;
import com.cattsoft.waitmonitor.BaseCmdProcessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>描述：继承com.cattsoft.waitmonitor.BaseCmdProcessor自个的业务<br>
 */

public class CorbaCmdProcessor extends BaseCmdProcessor {
	private static Logger alllog = LoggerFactory.getLogger(CorbaCmdProcessor.class);
	private Collector _coll;
	
	public CorbaCmdProcessor(Collector coll){
		this._coll=coll;
	}
	
	protected void  terminateProc(){
		alllog.info("准备退出程序...");
		Cleanner cl=new Cleanner(_coll);
		// run() is called directly, not start(), so cleanup ends on this thread before the
		// completion message is logged.
		cl.run();
		alllog.info("完成准备退出程序！");
	}
}
