/*
 * Drives one web-service collection run. exec merges the default parameters, builds one or more
 * SOAP requests from a parameter string, submits each to a thread pool as a WsCallProxy, waits for
 * all of them, and turns the summed call results into a status of 0, 1 or 2. Subclasses supply the
 * method name, which selects the request template and default parameters from Config, along with
 * the parameter string and the extra parameters for each request. The template and defaults are
 * loaded in the constructor. taskId and wsdl persist in fields across calls, and queryKvs relies
 * on exec having set taskId.
 */
package com.solretec.zhwg.ws.collect.conf.services;

import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect.conf.emvn.IfStatus;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.LogsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.ThreadPool;
import com.solretec.zhwg.ws.collect.conf.ui.AppSimpleUI;
import com.solretec.zhwg.ws.collect.utils.JsonUtils;
import com.solretec.zhwg.ws.collect.utils.XmlUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;

/*
 *  网络配置数据采集基类
*/
public abstract class BaseCollector {
	private static Logger cpylog = LogsMgr.CPY_LOG;
	private static Logger xmllog = LogsMgr.XML_LOG;
	private static Logger othlog = LogsMgr.OTH_LOG;
	
	/**
	 * These are keys read from a JSON parameter string. SQL holds a query in which each row yields
	 * one request, and KV holds a fixed parameter map.
	 */
	public static final String PRM_KEY_SQL = "SQL";
	public static final String PRM_KEY_KV = "KV";
	
	//执行任务id
	private int taskId = -1;
	
	//WSDL地址
	private String wsdl = null;
	
	//默认请求参数
	private Map<String, String> defaultKvs;
	
	//模板报文
	private String tpXml;
	
	/**
	 * Set on each exec from the UI switch for getConfType; when it is false, exec skips everything
	 * and returns 0.
	 */
	private boolean execSwitch = true;
	
	/**
	 * <p>Discription:[初始化请求模板]</p>
	 */
	protected BaseCollector() {
		// getMethod runs during construction, before subclass instance fields are initialized, so
		// overrides must return a value that does not depend on them; the shown subclasses return
		// static constants.
		tpXml = Config.getInstn().getTpXmls().get(getMethod());
		
		defaultKvs = new HashMap<String, String>();
		// A missing template becomes an empty string; parsing it later fails, and no request is
		// built from it.
		tpXml = tpXml == null ? "" : tpXml;

		Map<String, String> selfKvs = 
				Config.getInstn().getDefaultKvs().get(getMethod());
		if(selfKvs != null){
			defaultKvs.putAll(selfKvs);
		}
	}
	
	public abstract String getDes();

	public abstract String getMethod();
	
	public abstract String getConfType();
	
	/**
	 * <p>Discription:[当前方法采集参数]</p>
	 * @return
	 */
	protected abstract String getParamStr();
	
	/**
	 * <p>Discription:[添加特殊处理字段]</p>
	 * @param requestXml
	 * @return
	 */
	protected abstract Map<String, String> getAddParams(String requestXml);
	
	/**
	 * @return 请求模板报文
	 */
	public final String getTpXml() {
		return tpXml;
	}

	/**
	 * <p>Discription:[从子类获取采集参数]</p>
	 * @param socket
	 * @param taskId 执行任务id
	 * @return
	 */
	public final int exec(String socket, int taskId, int emsId) {
		String paramStr = getParamStr();
		
		return exec(socket, taskId, emsId, paramStr);
	}
	
	/**
	 * <p>Discription:[使用传入的采集参数]</p>
	 * @param socket
	 * @param taskId
	 * @param paramStr
	 * @return
	 */
	public final int exec(String socket, int taskId, int emsId, String paramStr) {
		// Public defaults are merged into the instance map on every call and never overwrite
		// method-specific defaults with the same key.
		Map<String, String> pubKvs = 
			Config.getInstn().getDefaultKvs().get("public");
		if(pubKvs != null){
			for(Map.Entry<String, String> pubKv : pubKvs.entrySet()){
				if(!defaultKvs.containsKey(pubKv.getKey())){
					defaultKvs.put(pubKv.getKey(), pubKv.getValue());
				}
			}
		}
		
		//0成功 1部分成功 2失败
		int ifStatus = 0;
			
		execSwitch = getExecSwitchsFromUI(getConfType());
		if(execSwitch){
			cpylog.info("[{}] 开始.[task_id={}].", getDes(), taskId);
			appendUILog("[" + getDes() + "] 开始.");
			
			// taskId is stored before requests are built because queryKvs appends it to the SQL
			// filter. The wsdl resolved on the first run is kept and reused by later runs,
			// whatever socket they pass.
			this.taskId = taskId;
			
			//wsdl为空时从配置获取
			wsdl = wsdl == null ? Config.getWsdl(socket, getMethod()) : wsdl;
			xmllog.info("请求地址：{}", wsdl);
			
			// A new pool is created for each run, sized by the configured concurrency. shutdown
			// below lets the queued calls finish, and the loop polls every 200 ms until all of
			// them have ended.
			ThreadPool tp = 
					new ThreadPool(Config.getInstn().getConcurrentNumber());
			List<Future<Object>> callRsts = new LinkedList<>();
			
			//根据采集参数构造多个请求xml
			List<String> requestXmls = createRequestXmls(paramStr);
			//提交请求
			for(String requestXml : requestXmls){
				// Extra parameters are derived from the finished request text, so subclasses can
				// parse identifiers out of it.
				Map<String, String> addParams = getAddParams(requestXml);
				callRsts.add(
						tp.submit(
								new WsCallProxy(taskId, emsId, getMethod(), wsdl, requestXml, addParams)));
			}
			tp.shutdown();
			//等待全部请求执行完成
			while(!tp.isTerminated()){
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					othlog.error("线程休眠异常", e);
				}
			}
			
			//判断状态
			int reqNum = requestXmls.size();
			int reqCnt = 0;
			for(Future<Object> rst : callRsts){
				try {
					// Each future result is cast to int and added to a running count of successful
					// calls; a failed get adds nothing. For example, 3 requests returning 1, 0 and
					// 1 give reqCnt 2, which is below reqNum, so the status is 1.
					reqCnt += (int)rst.get();
				} catch (Exception e) {
					othlog.error("获取ws接口调用线程回调结果失败", e);
				}	
			}
			
			// With zero requests, reqCnt stays 0, so the status is also 2.
			if(reqCnt <= 0){
				ifStatus = 2;
			} else if(reqCnt < reqNum){
				ifStatus = 1;
			} else {
				ifStatus = 0;
			}
			
			//更新UI采集状态
			notifyUIRefalshStep(ifStatus);
			cpylog.info("[{}] 结束.[task_id={}][{}].", 
					getDes(), taskId, IfStatus.getRemark(ifStatus));
			appendUILog("[" + getDes() + "] 结束.");
		}
			
		return ifStatus;
	}
	
	/**
	 * <p>Discription:[创建请求xml]</p>
	 * @param paramStr
	 * @return
	 */
	private List<String> createRequestXmls(String paramStr){
		List<String> requestXmls = new LinkedList<>();
		if(paramStr != null){
			// A string that already starts with <soap is sent as is, with no template filling and
			// no XmlUtils.stand.
			if(paramStr.startsWith("<soap")){
				requestXmls.add(paramStr);
			} else{
				List<Map<String, String>> kvsList = createRequestParams(paramStr);
				for(Map<String, String> kvs : kvsList){
					String requestXml = createRequestXml(kvs);
					if(requestXml != null){
						requestXml = XmlUtils.stand(requestXml);
						requestXmls.add(requestXml);
					}
				}
			}
		}
		
		return requestXmls;
	}
	
	/**
	 * <p>Discription:[创建请求参数]</p>
	 * @param jsonParams
	 * @return
	 */
	private List<Map<String, String>> createRequestParams(String jsonParams){
		List<Map<String, String>> kvsList = new LinkedList<>();
		
		Map<String, Object> jsonMaps = JsonUtils.json2Map(jsonParams);
		// Non-JSON input reuses the defaultKvs map itself as the only request's parameters,
		// without making a copy.
		if(jsonMaps == null){//非json参数 使用默认参数
			kvsList.add(defaultKvs);
		} else{
			Object objSql = jsonMaps.get(PRM_KEY_SQL);
			Object objKvs = jsonMaps.get(PRM_KEY_KV);
			Map<String, String> finalKvs = new HashMap<>();
			if(objKvs != null){
				finalKvs = (Map<String, String>)objKvs;
			}
			// The later putAll wins, so a database column overrides a KV entry, which in turn
			// overrides a default. An SQL query returning no rows produces no requests.
			if(objSql != null){
				Map<String, String> kvs = null;
				List<Map<String, String>> dbKvsList = queryKvs(objSql.toString());
				for(Map<String, String> dbKvs : dbKvsList){
					kvs = new HashMap<>();
					kvs.putAll(defaultKvs);
					kvs.putAll(finalKvs);
					kvs.putAll(dbKvs);
					kvsList.add(kvs);
				}
			} else{
				Map<String, String> kvs = new HashMap<>();
				kvs.putAll(defaultKvs);
				kvs.putAll(finalKvs);
				kvsList.add(kvs);
			}
		}
		
		return kvsList;
	}
	
	/**
	 * <p>Discription:[执行数据库查询 获取K-V参数]</p>
	 * @param sql
	 * @return
	 */
	private List<Map<String, String>> queryKvs(String sql){
		List<Map<String, String>> kvs = new LinkedList<>();
		// Null or empty SQL returns an empty list. Otherwise the task filter is joined with "and"
		// or "where", depending on whether the text contains "where" in any case. For the route
		// query and task 7, this gives "... from T_MT_SubnetworkConnection where task_id = 7".
		if(sql != null && !"".equals(sql)){
			if(sql.toLowerCase().contains("where")){
				sql += " and task_id = " + taskId;
			} else{
				sql += " where task_id = " + taskId;
			}
			kvs.addAll(DBMgr.getInstn().queryKvs(sql));
		}
		return kvs;
	}
	
	/***
	 * <p>Discription:[解析TP报文 获取消息结构 填充参数]</p>
	 * @param kvs
	 * @return
	 */
	private String createRequestXml(Map<String, String> kvs){
		String requestXml = tpXml;
		try{
			Document doc = DocumentHelper.parseText(requestXml);
			Element root = doc.getRootElement();
			// The template needs Header and Body under the root and an element named header under
			// Header, and the request is the first child of Body. A missing element raises an
			// exception, which the catch below turns into null.
			Element head = root.element("Header");
			Element body = root.element("Body");
			//总线header
			Element header = head.element("header");
			//请求消息体
			Element request = XmlUtils.getFirstChild(body);
			int headerCnt = replace(header, kvs);
			int requestCnt = replace(request, kvs);
			
			// The filled-field count is compared with the parameter count. Unused parameters, such
			// as public defaults with no matching field, log a warning but still produce the
			// request.
			if((headerCnt + requestCnt) != kvs.size()){
				cpylog.warn("请求报文构造警告: 部分请求参数未被植入请求模板.[task_id={}][name={}].", 
						taskId, getDes());
			}
			requestXml = root.asXML();
		}catch(Exception e){
			// On a parse failure no request is built.
			cpylog.error("请求模板结构异常,解析失败.[task_id={}][name={}].", taskId, getDes(), e);
			requestXml = null;
		}
		
		return requestXml;
	}
	
	/**
	 * <p>Discription:[遍历根据消息结构类型解析参数]</p>
	 * @param e 消息结构元素
	 * @param kvs 参数
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private int replace(Element e, Map<String, String> kvs){
		int cnt = 0;
		//kv结构类型 消息名称
		Map<String, Integer> tpStruct = 
				Config.getInstn().getTpStructs().get(getMethod());
		
		// Only the direct children of e are checked. A child is filled when its name has both a
		// structure type for this method and a value in kvs, and it counts once if
		// KvConstructor.construct returns true.
		Iterator<Element> fields = e.elementIterator();
		while(fields != null && fields.hasNext()){
			Element field = fields.next();
			Integer kvType = tpStruct.get(field.getName());
			String val = kvs.get(field.getName());
			if(kvType != null && val != null){
				cnt += KvConstructor.construct(field, val, kvType) ? 1 : 0;
			}
		}
		
		return cnt;
	}

	/**
	 * <p>Discription:[通知ui工具更新采集状态]</p>
	 * @param ifStatus
	 */
	private void notifyUIRefalshStep(int ifStatus){
		//以窗口方式启动 则通知UI工具进行状态更新
		if(Config.getInstn().isStartByUI()){
			AppSimpleUI.getInstn().notifyRefalshStep(getConfType(), ifStatus);
		}
	}
	
	/**
	 * <p>Discription:[给UI界面追加操作日志]</p>
	 * @param log
	 */
	private void appendUILog(String log){
		//以窗口方式启动 则通知UI工具追加日志
		if(Config.getInstn().isStartByUI()){
			AppSimpleUI.getInstn().appendLog(log);
		}
	}
	
	/**
	 * <p>Discription:[获取当前采集类型是否在执行队列]</p>
	 */
	private boolean getExecSwitchsFromUI(String confType){
		// Outside UI mode, or when the UI holds no switch for this type, the collection runs.
		Boolean isExec = true;
		
		if(Config.getInstn().isStartByUI()){
			isExec = AppSimpleUI.getInstn().getConfSwitchs().get(confType);
			isExec = isExec == null ? true : isExec;
		}
		
		return isExec;
	}

}
