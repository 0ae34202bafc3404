/*
 * Runs one worker thread per message category. Producers call add, which appends to a shared list
 * under that list's lock, and run takes the oldest message and passes it to every configured
 * parsing proxy. curCnt is read outside the lock as a quick check and checked again inside it
 * before removal. When nothing is pending, the loop sleeps one second and logs its counters after
 * every sixty idle sleeps. After setStop it exits and discards any messages still queued.
 */
package com.solretec.zhwg.socket.services;

import com.solretec.zhwg.socket.Config;
import com.solretec.zhwg.socket.mointor.LogsMgr;
import com.solretec.zhwg.socket.mointor.MsgClassifyLog;
import com.cattsoft.waitmonitor.alarmstatistic.StatisticBy1D;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Socket报文收集器
 */
public class CollectorProxy extends Thread{
	
	private static Logger 	hdlLog = LogsMgr.HDL_LOG;
	private static Logger 	ermLog = LogsMgr.ERM_LOG;
	private static Logger 	othLog = LogsMgr.OTH_LOG;

	/**
	 * volatile so that a setStop call from another thread is seen by the loop in run.
	 */
	private volatile boolean	 	stop; //停止标识
	private String 		proxyName; //代理器名称=报文分类标识
	private List<String>	recMsgList; //当前收集器接收到的报文列表
	private int 		curCnt; //当前待处理报文数量
	private int 		totalCnt; //接收总量,接收一条加1，不减
	private int 		normalCnt; //正常入库数
	private int 		exceptCnt; //异常入库数
	
	public CollectorProxy(String proxyName) {
		this.proxyName = proxyName;
		this.stop = false;
		this.recMsgList = new LinkedList<String>();
		this.curCnt = 0;
		this.totalCnt = 0;
		this.normalCnt = 0;
		this.exceptCnt = 0;
	}

	public void add(String msg){
		synchronized (recMsgList) {
			recMsgList.add(msg);
			totalCnt++;
			curCnt++;
		}
	}
	
	@Override
	public void run() {
		hdlLog.info("["+proxyName+"] 报文处理器启动.");
		String msg = null;
		int logCnt = 0;
		while(!stop){
			msg = null;
			// This unlocked read is only a fast check; it is repeated under the lock below because
			// add may change the count at the same time.
			if(curCnt > 0){
				synchronized (recMsgList) {
					if(curCnt > 0){
						msg = recMsgList.remove(0);
						curCnt--;
					}
				}
				// Empty messages are dropped without changing the success or failure counters.
				if(msg!=null && !"".equals(msg)){
					try {
						handle(msg);
						normalCnt++;
					} catch (Exception e) {
						exceptCnt++;
						StatisticBy1D.getInstn().add("异常告警");
						printErrMsg( e, msg );
					}
					hdlLog.info(new StringBuilder().append("[").append(proxyName).append("] 处理1条报文报文完成.")
							.append(" [成功累计=").append(normalCnt).append(", 失败累计=").append(exceptCnt).append("]").toString());
				}
			}else{
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					othLog.error("线程休眠异常", e);
				}
				++logCnt;
				// logCnt counts only idle one-second sleeps, so the status line appears after
				// about 60 idle seconds in a row, not once per clock minute.
				if(logCnt >= 60){ //1分钟记录一次正常运行情况
					logCnt = 0;
					hdlLog.info(new StringBuilder().append("[").append(proxyName).append("] 报文处理器正常运行.")
							.append("[接收总数=").append(totalCnt).append(", 正常处理=").append(normalCnt).append(", 异常处理=").append(exceptCnt)
							.append(", 待处理数=").append(curCnt).append("]").toString());
				}
			}
		}
		hdlLog.info(new StringBuilder().append("[").append(proxyName).append("] 报文处理器即将停止.")
				.append("[接收总数=").append(totalCnt).append(", 正常处理=").append(normalCnt).append(", 异常处理=").append(exceptCnt)
				.append(", 待处理数=").append(curCnt).append("]").toString());
		// Messages still queued when stop is set are dropped here without being processed.
		recMsgList.clear();
		recMsgList = null;
		hdlLog.info("["+proxyName+"] 报文处理器停止.");
	}
	
	/**
	 * 报文处理
	 * 
	 * @param msg
	 * @throws Exception 
	 */
	private void handle(String msg) throws Exception {
		MsgClassifyLog.info(proxyName, msg);
		// Only handle mode 1 parses; in other modes the message is just logged by category, and
		// run counts it as a success.
		if(Config.getInstn().getHandleMode()==1){
			if(Config.getInstn().getDelCRLF()==3) { //收到一条报文后，去除换行符，再入库
				msg = msg.replaceAll("[\r\n]", ""); //只去除\r\n 不要全部的空格
			}
			boolean isSucc= false;
			Exception ex = null;
			// Every message goes to every analyse proxy. It succeeds if at least one accepts it;
			// if all fail, the last caught exception is rethrown. For example, with three proxies
			// where only the second succeeds, the message counts as stored.
			for(AnalyseProxy ap : ProxyManager.getInstn().getAProxys()){
				try {
					ap.adapter(msg);
					isSucc = true;
				} catch (Exception e) {
					ex = e;
				}
			}
			if(!isSucc){
				throw ex;
			}else {
				StatisticBy1D.getInstn().add("告警入库");
			}
		}
	}
	
	/**
	 * 处理消息异常记录处理
	 * 
	 * @param e
	 * @param msg
	 */
	public static void printErrMsg(Exception e,String msg) {
		String errMsg = e.getMessage() == null ? "" : e.getMessage();
		// Sorts the failure by searching the exception message for the keywords defined in
		// ProxyManager. At debug level the full stack trace is logged; otherwise only the message
		// text is.
		if(errMsg.contains(ProxyManager.TDTA_INIT_ERR_KEYWORD)){
			if(ermLog.isDebugEnabled()){
				ermLog.debug("解析器初始化异常:\r\n"+msg, e);
			}else{
				ermLog.info("解析器初始化异常:\r\n"+e.getMessage()+"\r\n"+msg);
			}
		}else if(errMsg.contains(ProxyManager.TDTA_ADPT_ERR_KEYWORD)){
			if(ermLog.isDebugEnabled()){
				ermLog.info("解析器适配报文异常:\r\n"+msg, e);
			}else{
				ermLog.info("解析器适配报文异常:\r\n"+e.getMessage()+"\r\n"+msg);
			}
		}else if(errMsg.contains(ProxyManager.TDTA_RPRT_ERR_KEYWORD)){
			if(ermLog.isDebugEnabled()){
				ermLog.info("解析器上报报文异常:\r\n"+msg, e);
			}else{
				ermLog.info("解析器上报报文异常:\r\n"+e.getMessage()+"\r\n"+msg);
			}
		}else{
			if(ermLog.isDebugEnabled()){
				ermLog.info("解析器发生其他异常:\r\n"+msg, e);
			}else{
				ermLog.info("解析器发生其他异常:\r\n"+e.getMessage()+"\r\n"+msg);
			}
		}
	}
	
	public String getProxyName() {
		return proxyName;
	}
	
	public boolean isStop() {
		return stop;
	}
	
	/**
	 * 停止报文处理器
	 * 
	 */
	public void setStop() {
		this.stop = true;
	}
}
