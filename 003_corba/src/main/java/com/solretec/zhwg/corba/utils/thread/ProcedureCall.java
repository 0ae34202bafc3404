/*
 * Reads the call-procedure list from Config's collector info and starts one ProcedureThread for
 * each child element whose enable attribute is "true". The thread then ends; each started
 * ProcedureThread keeps its own schedule.
 */
package com.solretec.zhwg.corba.utils.thread;

import com.solretec.zhwg.corba.Config;
import com.solretec.zhwg.corba.utils.DBManager;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 * 调用存储过程类
 */
public class ProcedureCall extends Thread {
	private static Logger alllog = LoggerFactory
			.getLogger(ProcedureCall.class);

	private DBManager dbMgr = null;

	private Config config = null;

	private boolean runFlag = true;

	public ProcedureCall() {
		this.config = Config.getInstn();
		this.dbMgr = DBManager.getInstn();
	}

	@Override
	public void run() {
		alllog.info("调用存储过程线程启动...");
		// With no list, or a list with no child elements, the thread returns without starting
		// anything.
		if (config.getCollectorInfo().getCallProcList()==null) {
			return;
		}

		List<Element> listTemp=config.getCollectorInfo().getCallProcList().elements();

		if (listTemp==null||listTemp.size()==0) {
			return;
		}

		Iterator<Element> iterator=listTemp.iterator();
		while(iterator.hasNext()){
			Element eTemp=iterator.next();

			// enable is compared case-sensitively after trimming. An element without the attribute
			// is skipped.
			if (eTemp.attributeValue("enable")!=null&&eTemp.attributeValue("enable").trim().equals("true")) {
				ProcedureThread proc = new ProcedureThread(eTemp);
				proc.start();
			}
		}
	}

	public boolean isRunFlag() {
		return runFlag;
	}

	public void setRunFlag(boolean runFlag) {
		this.runFlag = runFlag;
	}

	public static void main(String[] args) {
		ProcedureCall pc = new ProcedureCall();
		pc.start();
		System.out.println("调用存储过程线程启动成功...");
	}
}
