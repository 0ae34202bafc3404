/*
 * Wraps one text-parsing adapter tied to a single task: the constructor gets a connection from the
 * configured data source, initialises and checks the task, and adapter then passes each message to
 * that task.
 */
package com.solretec.zhwg.socket.services;

import com.solretec.frame.tdta2.utils.TdtaAdapter;
import com.solretec.pub.db.DB;
import com.solretec.zhwg.socket.Config;

import java.sql.Connection;

/**
 * tdta解析代理器，每个代理器持有一个tdta连接
 */
public class AnalyseProxy {
	
	private TdtaAdapter		tdtaAdapter;
	private String			taskName;
	
	/**
	 * 创建tdta解析代理器，初始化并检查指定任务，失败时关闭连接并抛出异常
	 * 
	 * @param taskName
	 * @throws Exception 
	 */
	public AnalyseProxy(String taskName) throws Exception {
		this.taskName = taskName;
		this.tdtaAdapter = new TdtaAdapter();
		Connection tdtaConn = null;
		try {
			tdtaConn = DB.getConnection(Config.getInstn().getTdtaDS());
			tdtaAdapter.init(taskName, tdtaConn);
			tdtaAdapter.check(taskName);
		} catch (Exception e) {
			// The connection is closed only when setup fails; after a successful init it stays
			// with the adapter.
			DB.close(tdtaConn);
			throw new Exception("构造动态文本解析器["+taskName+"]失败.",e);
		} 
	}
	
	public void adapter(String data) throws Exception{
		tdtaAdapter.deal(taskName, data);
	}
	
	public String getTaskName() {
		return taskName;
	}
}
