/*
 * Holds the process-wide registry of collector threads keyed by message category, plus the list of
 * parsing proxies. Incoming text is classified by the first group of the configured regex, falling
 * back to OTHER when nothing matches or the category is not configured. The collector for a
 * category is created and started on first use. initAnalyseProxys has to run before collectors
 * handle messages in mode 1, because they read getAProxys. clear stops every collector and drops
 * both collections.
 */
package com.solretec.zhwg.socket.services;

import com.solretec.zhwg.socket.Config;
import com.solretec.zhwg.socket.utils.PmUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 处理器管理
 */
public class ProxyManager {
	
	//收集器根据报文分类启动多个采集线程，每个线程表示一个专门处理某种类型报文的线程
	private Map<String, CollectorProxy>	 	cProxys; 	//键为消息分类标识
	//tdta解析器，每个收集线程的报文都交给所有解析器处理
	private List<AnalyseProxy> 				aProxys;
	
	public static final String DEFAULT_MSGTYPE = "OTHER"; //默认报文类型
	
	public static final String TDTA_INIT_ERR_KEYWORD = "TDTA Init Fail.";
	public static final String TDTA_ADPT_ERR_KEYWORD = "TDTA Adaptive Fail.";
	public static final String TDTA_RPRT_ERR_KEYWORD = "TDTA Report Fail.";
	
	
	//单一实例  
	private volatile static ProxyManager instance;
	    
	private ProxyManager(){
		int size = Config.getInstn().getMsgTypeSet().size();
		int standSize = PmUtils.getStandMapSize(size); //标准map初始化大小
		cProxys = new HashMap<String, CollectorProxy>(standSize);
	}
	
	/**
	 * Double-checked locking; the volatile field makes sure other threads see the instance fully
	 * constructed.
	 */
	public static ProxyManager getInstn() {
		if(instance == null){
			synchronized (ProxyManager.class) {
				if(instance == null){
					instance = new ProxyManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 根据报文类型名获取消息收集代理器，如果代理器不存在就创建一个并启动线程
	 * 
	 * @param msg
	 * @return
	 */
	public CollectorProxy getCProxy(String msg){
		String msgType = getMsgType(msg);
		// The first lookup is unlocked. It is repeated inside the lock so that two callers with
		// the same new category start only one thread.
		CollectorProxy cProxy = cProxys.get(msgType);
		if(cProxy == null){
			synchronized (cProxys) {
				cProxy = cProxys.get(msgType);
				if(cProxy == null){
					cProxy = new CollectorProxy(msgType);
					cProxy.start();
					cProxys.put(msgType, cProxy);
				}
			}
		}
		return cProxy;
	}
	
	/**
	 * 通过报文分类参数分类
	 * 
	 * @param msg
	 * @return
	 */
	private String getMsgType(String msg){
		String msgType = DEFAULT_MSGTYPE; // 默认报文分类类型
		
		// The regex is compiled on every call and needs at least one capturing group, because
		// group(1) is read.
		Pattern ptn = Pattern.compile(Config.getInstn().getMsgClassifyRegex()); // 确定消息头部分类标识
		Matcher mth = ptn.matcher(msg);
		if (mth.find()) {
			msgType = mth.group(1); //根据正则取出的分类标识
			//判断是否配置了采集参数，如果没有，归类为其他
			if(!Config.getInstn().getMsgTypeSet().contains(msgType)){
				msgType = DEFAULT_MSGTYPE;
			}
		}
		return msgType;
	}
	
	/**
	 * 按配置的任务名初始化所有的tdta解析代理器
	 * 
	 * @throws Exception 
	 */
	public void initAnalyseProxys() throws Exception{
		aProxys = new LinkedList<AnalyseProxy>();
		for(String taskName : Config.getInstn().getTaskNameSet()){
			aProxys.add(new AnalyseProxy(taskName));
		}
	}
	
	/**
	 * 获取所有tdta解析代理器
	 * 
	 * @return
	 */
	public List<AnalyseProxy> getAProxys() {
		return aProxys;
	}
	
	public void clear(){
		Iterator<CollectorProxy> cProxyIts = cProxys.values().iterator();
		while(cProxyIts.hasNext()){
			cProxyIts.next().setStop();
		}
		cProxys.clear();
		cProxys = null;
		if(aProxys != null){
			aProxys.clear();
			aProxys = null;
		}
	}
}
