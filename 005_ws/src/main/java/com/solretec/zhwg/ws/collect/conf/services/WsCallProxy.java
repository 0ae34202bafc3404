/*
 * Runs one web-service collection call, described by a WsifParam, as a Callable. Depending on the
 * method and the communication pattern it sends a single request, a paged series of requests in
 * one of two header styles, or a level-by-level walk of topology subnetworks. Each request is
 * logged, sent through callWsIf with retries, parsed by WsParser and written by
 * BusinessUtils.flowLogToDB, and the per-request results are folded into one STATUS. A first run
 * that fully fails and is not in the state filter leaves a redo row. A rerun through redoCall
 * instead queues follow-up queries built from the rows it parsed. The run changes the WsifParam's
 * request, add and redo maps, so one instance should serve one run at a time.
 */
package com.solretec.zhwg.ws.collect.conf.services;

import com.solretec.pub.net.webservices.client.WSClientUtils;
import com.solretec.util.lang.TimeUtils;
import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect._utils.JsonUtils;
import com.solretec.zhwg.ws.collect._utils.StringUtils;
import com.solretec.zhwg.ws.collect.conf.bean.po.Redo;
import com.solretec.zhwg.ws.collect.conf.bean.vo.WsifParam;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;
import com.solretec.zhwg.ws.constructor.services.WsConstructor;
import com.solretec.zhwg.ws.constructor.utils.XmlUtils;
import com.solretec.zhwg.ws.parser.bean.vo.WXPParam;
import com.solretec.zhwg.ws.parser.bean.vo.WXPResult;
import com.solretec.zhwg.ws.parser.server.KvParser;
import com.solretec.zhwg.ws.parser.services.WsParser;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.xml.sax.SAXException;

/**
 * call() returns the Integer 1 only for ALL_OK and 0 otherwise; redoCall casts that value back to
 * decide success.
 */
public class WsCallProxy implements Callable<Object> {

	private static Logger cpylog = LogsMgr.CPY_LOG;
	private static Logger xmllog = LogsMgr.XML_LOG;
	private static Logger flwlog = LogsMgr.FLW_LOG;
	
	private static final String SimpleResponse		  = "SimpleResponse";
	/**
	 * Compared against the "communicationPattern" request key to choose the paged path in call().
	 */
	private static final String MultipleBatchResponse = "MultipleBatchResponse";

	/**
	 * Responses longer than 4 * 1024 * 1024 = 4,194,304 characters are gzipped to hex before
	 * logging instead of being printed raw.
	 */
	private static final int LOG_LEN_LIMIT = 4 * 1024 * 1024;

	/**
	 * NONE_OK means no part succeeded, ALL_OK means every part succeeded, and ANY_OK means a
	 * mixture or a failure that still returned data.
	 */
	private enum STATUS { NONE_OK, ALL_OK, ANY_OK }
	
	/**
	 * Random per instance and printed in every log line, so the request, response and flow entries
	 * of one run can be matched up.
	 */
	private String instCode = UUID.randomUUID().toString();	
	private WsifParam wp;
	/**
	 * Set by redoCall before it runs call(); it stops a failed rerun from writing another redo
	 * row, makes parseResponse queue follow-up rows, and clears old topology rows first.
	 */
	private boolean isRedo	 = false;
	/**
	 * Handed to the parser through WXPParam; it is set only for the three methods whose parsed
	 * rows writeNextToRedoTable reads.
	 */
	private boolean isGetParseData;
	
	public WsCallProxy(WsifParam wsifParam) {

		this.wp = wsifParam;
		this.isGetParseData = false;

		// These are the same three methods that writeNextToRedoTable turns into follow-up redo
		// queries.
		if ("getAllPhysicalTerminationPointsWithoutFtps".equals(wp.getMethod()) ||
				"getAllSubnetworkConnections".equals(wp.getMethod()) ||
				"getSubnetworkConnection".equals(wp.getMethod()) ) {
			this.isGetParseData = true;
		}
	}

	/**
	 * Returns true only when call() yields 1. Any Throwable, including a failed cast, is logged
	 * and gives false. isRedo is never reset, so the instance stays in redo mode.
	 */
	public boolean redoCall() {
		
		boolean isOk = false;
		isRedo = true;
		try {
			isOk = ((Integer)call()).intValue() == 1 ? true : false;
		} catch (Throwable e) {
			cpylog.error("重采命令调用异常.[task_id={}][wsdl={}][method={}][uuid={}].", 
						                   wp.getTaskId(), wp.getWsdl(), wp.getMethod(), instCode, e);
		}
		return isOk;
	}

	@Override
	public Object call() throws Exception {

		STATUS status = STATUS.NONE_OK;
		// Stays true for the topology and paged paths; writeToRedoTable uses it to choose the
		// redone value.
		boolean isIterator = true;
			
		// The topology method is checked first, so it never takes the paged path, whatever its
		// communication pattern.
		if ("getAllTopoNodeList".equals(wp.getMethod())) {
			status = topoNodeCall(wp.getRequestXml());
		} 
		//批量获取接口调用(分页)
		else if (MultipleBatchResponse.equals(wp.getRequestKvs().get("communicationPattern"))) {
			//方式1:下次查询请求重新构造报文
			if (Config.getInstn().isStandardizeIteratorMode()) {
				status = multipleBatchCall1(wp.getRequestXml());
			}
			//方式2:下次查询沿用原请求报文, 仅加工header中信息
			else {
				status = multipleBatchCall2(wp.getRequestXml());
			}
		} 
		else {
			// Only the plain single-request path counts as non-iterative.
			isIterator = false;
			status = simpleCall(wp.getRequestXml());
		}
		
		// This text and refName go only to the flow log line at the end.
		String tips = (status == STATUS.ALL_OK ? "全部成功" : status == STATUS.NONE_OK ? "全部失败" : "部分成功");		
		String refName = (isRedo ? "重采" : "");
		
		//原始采集失败, 将操作返回置于重采表
		if (status == STATUS.NONE_OK && !isRedo) {
			
			//过滤失败是正常情况的接口, 仅将日志提示为"已过滤可忽略"
			refName = getRefName();
			// The method name alone is checked first, then the method name joined directly to
			// refName; for example, method "getX" with refName "abc" matches a filter entry
			// "getXabc".
			boolean isFilter = isFilter(wp.getMethod(), refName);
			
			// Inside this branch status is NONE_OK, so the second argument passed below is false
			// and the redone value follows isIterator alone.
			if (isFilter) 
				tips = "全部失败(已过滤可忽略)";
			else 
				writeToRedoTable(isIterator, (status == STATUS.ANY_OK));
		}		
		
		flwlog.info("[{}] [{}] [{}] [{}] [{}]", instCode, wp.getTaskId(), wp.getMethod(), tips, refName);
		// The return value is boxed to Integer; redoCall depends on that type.
		return (status == STATUS.ALL_OK ? 1 : 0);
	}

	//普通命令调用
	private STATUS simpleCall(String requestXml) {

		//日志打印
		logRequest(requestXml);
		
		//命令下发
		long requestTime = System.currentTimeMillis();
		// Null here means every retry failed or a non-IO exception occurred.
		String responseXml = callWsIf(wp.getMethod(), requestXml, wp.getReTryLimit());
		long responseTime = System.currentTimeMillis();
		
		//日志打印
		logResponse(responseXml);
		
		//报文解析
		STATUS status = STATUS.NONE_OK;
		String remark = null;
		// With no reply the status stays NONE_OK, the remark is empty, and responseTime -1 is
		// written to the flow table instead of a real time.
		if (responseXml != null) {
			WXPResult result = parseResponse(wp.getMethod(), responseXml);
			status = getParseStatus(result);
			remark = result.getRemark();
			// The status and remark are read before the parsed rows are cleared to free memory.
			result.clearDatas();
		} else {
			remark = "";
			responseTime = -1;
		}
		//流水表落库
		BusinessUtils.flowLogToDB(wp.getTaskId(), wp.getEmsId(), wp.getWsdl(), wp.getMethod(), 
				requestXml, responseXml, requestTime, responseTime, (status == STATUS.ALL_OK), remark);

		return status;
	}

	//迭代命令调用(方式1)
	private STATUS multipleBatchCall1(String requestXml) {

		String itMethod;

		// Pages are numbered from 1. After the first page the method switches to the configured
		// iterator method.
		int batchSequenceNumber =  1;
		String iteratorReferenceURI = "";
		boolean batchSequenceEndOfReply = false;
		
		STATUS totalStatus = STATUS.NONE_OK;
		
		itMethod = wp.getMethod();
		// The loop ends only when the parser reports "0" or the response carries no usable
		// iterator URI.
		while (true) {
			
			//日志打印
			logRequest(requestXml, batchSequenceNumber);
			
			//命令下发
			long requestTime = System.currentTimeMillis();
			String responseXml = callWsIf(itMethod, requestXml, wp.getReTryLimit());
			long responseTime = System.currentTimeMillis();
			
			//日志打印
			logResponse(responseXml, batchSequenceNumber);
			//报文解析
			WXPResult result = parseResponse(itMethod, responseXml);

			//解析结果处理
			STATUS status = getParseStatus(result);
			// A NONE_OK total is replaced by the next page's status. After that, the total stays
			// ALL_OK only while every page is ALL_OK. For example, ALL_OK then NONE_OK gives
			// ANY_OK.
			totalStatus = (totalStatus == STATUS.NONE_OK ? status : 
				          (totalStatus == STATUS.ALL_OK && status == STATUS.ALL_OK ? STATUS.ALL_OK : STATUS.ANY_OK));
			
			result.clearDatas();
			//流水表落库
			BusinessUtils.flowLogToDB(wp.getTaskId(), wp.getEmsId(), wp.getWsdl(), itMethod, 
					requestXml, responseXml, requestTime, responseTime, (status == STATUS.ALL_OK), result.getRemark());
			
			//迭代查询前, 判断是否返回错误码, 如果返回0, 表示下次迭代不再请求, 退出即可
			if ("0".equals(result.getStatus())) {
				break;
			}
			
			// Returns an empty string when the header has no URI, reports the end of the reply, or
			// cannot be parsed, and that ends the loop.
			iteratorReferenceURI = getItFromResponseXml(responseXml);
			//sequence表示已结束, 退出即可
			batchSequenceEndOfReply = "".equals(iteratorReferenceURI);
			if (batchSequenceEndOfReply) {
				break;
			}

			// Runs only after the first page. The iterator method and the header keys are set
			// once, so the stored URI comes from the first response only.
			if (batchSequenceNumber <= 1) {
				itMethod = Config.getInstn().getItMethod(wp.getMethod());
				//header迭代信息加工
				wp.getRequestKvs().put("iteratorReferenceURI", iteratorReferenceURI);
				wp.getRequestKvs().put("activityName", itMethod);
				wp.getRequestKvs().put("msgName", StringUtils.concat(itMethod, "Request"));
			}
			
			//header中第几批, 加工
			batchSequenceNumber++;
			// The request kvs are changed in place and the whole request is rebuilt from them for
			// every later page.
			wp.getRequestKvs().put("batchSequenceNumber", String.valueOf(batchSequenceNumber));
			//Body信息加工
			requestXml = WsConstructor.constructRequest(itMethod, wp.getRequestKvs());
		}
		
		return totalStatus;
	}
	
	//迭代命令调用(方式2)
	private STATUS multipleBatchCall2(String requestXml) {
		
		int batchSequenceNumber =  1;
		String iteratorReferenceURI = "";
		boolean batchSequenceEndOfReply = false;
		// Used only when the request header lacks a non-blank requestedBatchSize.
		int defaultRequestedBatchSize = 2000;

		STATUS totalStatus = STATUS.NONE_OK;
		
		// The first pass also goes through updateItToRequestXml, with number 1 and no URI, so even
		// page 1 carries batchSequenceNumber and requestedBatchSize headers.
		do {
			
			//报文加工
			requestXml = updateItToRequestXml(requestXml, 
						batchSequenceNumber, iteratorReferenceURI, defaultRequestedBatchSize);
			// The edited document is standardized before it is logged and sent.
			requestXml = XmlUtils.standardize(requestXml, null);
			
			//日志打印
			logRequest(requestXml, batchSequenceNumber);
			
			//命令下发
			long requestTime = System.currentTimeMillis();
			// Unlike multipleBatchCall1, every page is sent to the original method, and only the
			// header of the previous request changes.
			String responseXml = callWsIf(wp.getMethod(), requestXml, wp.getReTryLimit());
			long responseTime = System.currentTimeMillis();
			
			//日志打印
			logResponse(responseXml, batchSequenceNumber);
			//报文解析
			WXPResult result = parseResponse(wp.getMethod(), responseXml);

			//解析结果处理
			STATUS status = getParseStatus(result);
			// Folds the same way as multipleBatchCall1: the first non-NONE_OK status sets the
			// total, and any later non-ALL_OK page makes it ANY_OK.
			totalStatus = (totalStatus == STATUS.NONE_OK ? status : 
				          (totalStatus == STATUS.ALL_OK && status == STATUS.ALL_OK ? STATUS.ALL_OK : STATUS.ANY_OK));
			
			result.clearDatas();
			//流水表落库
			BusinessUtils.flowLogToDB(wp.getTaskId(), wp.getEmsId(), wp.getWsdl(), wp.getMethod(), 
					requestXml, responseXml, requestTime, responseTime, (status == STATUS.ALL_OK), result.getRemark());
			
			//迭代查询前, 判断是否返回错误码, 如果返回0, 表示下次迭代不再请求, 退出即可
			if ("0".equals(result.getStatus())) {
				break;
			}
			
			iteratorReferenceURI = getItFromResponseXml(responseXml);
			batchSequenceEndOfReply = "".equals(iteratorReferenceURI);
			// Incremented before the loop test, so the next rewrite uses 2, 3 and so on.
			batchSequenceNumber++;
			
		} while (!batchSequenceEndOfReply);

		return totalStatus;
	}
	
	//获取topo节点(拓扑)接口调用
	private STATUS topoNodeCall(String requestXml) {
		
		// On a rerun, the task's earlier topology rows are deleted first so the level queries
		// below do not see stale nodes.
		if (isRedo) {
			DBMgr.execute(StringUtils.concat("delete from T_MT_TopoNode where task_id = ", String.valueOf(wp.getTaskId())));
		}
		
		// Both lists are "##"-separated strings; for example, "A##B" becomes {A, B}.
		Set<String> whiteSet = StringUtils.str2Set(wp.getRequestKvs().get("whiteList"), "##");
		Set<String> blackSet = StringUtils.str2Set(wp.getRequestKvs().get("blackList"), "##");
		
		//最上层为分层0
		int level = 0;
		// The SQL ends with "level = ", and each pass appends the current level; the first pass
		// reads "... and level = 0".
		String sql = StringUtils.concat("select name as ", "snName", " from ", "t_mt_toponode", 
								" where task_id = ", String.valueOf(wp.getTaskId()), " and type = '", "TOPO_NODE_SBN", "' and ", "level", " = ");
	
		// The level and parent are handed to the parser through WXPParam. The root call uses level
		// 0 and an empty parent.
		wp.getAddParams().put("level", String.valueOf(level));
		wp.getAddParams().put("parent", "");
		
		//最顶层Root节点查询
		STATUS totalStatus = simpleCall(requestXml);
		
		boolean isExistWhiteObject = false;
		// With a limit of 3, the passes read levels 0, 1 and 2 and then stop. A limit of 0 or less
		// walks until a level has no rows.
		int levelLimit = Config.getInstn().getDepthLimit();
		do {
			//查询某分层下的所有subNetwork
			List<Map<String, String>> nodes = DBMgr.queryKvs(StringUtils.concat(sql, String.valueOf(level)));
			
			if (nodes.size() <= 0) {
				break;
			}
			// The level is raised before the children are queried, so a node read at level 0 is
			// queried with level "1" and itself as parent.
			level++;
			
			for (Map<String, String> node : nodes) {
				
				String snName = node.get("snName");
				
				//黑白名单过滤
				if (!whiteSet.isEmpty()) {						//黑白名单都存在时, 只应用白名单
					if (!whiteSet.contains(snName)) {
						continue;
					}
					// Records that at least one whitelisted subnetwork was queried; the cleanup
					// after the loop depends on it.
					isExistWhiteObject = true;
				} else if (blackSet.contains(snName)) {			//只有黑名单存在情况
					continue;
				}
				
				wp.getRequestKvs().put("snName", snName);
				// The request is rebuilt from the kvs with the "snName" key passed as an extra
				// argument.
				requestXml = WsConstructor.constructRequest(wp.getMethod(), wp.getRequestKvs(), new String[] { "snName" });
				
				wp.getAddParams().put("level", String.valueOf(level));
				wp.getAddParams().put("parent", snName);
				
				//子网查询
				STATUS status = simpleCall(requestXml);
				// The fold starts from the root's status, so any mix gives ANY_OK; a NONE_OK root
				// followed by an ALL_OK child also gives ANY_OK.
				totalStatus = (totalStatus == STATUS.ALL_OK && status == STATUS.ALL_OK ? STATUS.ALL_OK : STATUS.ANY_OK);
			}
			
		} while (levelLimit <= 0 || level < levelLimit);		//levelLimit <= 0 表示全分层
		
		//白名单存在, 若子网查询中, 没有白名单对象, 则删除该任务的全部拓扑记录
		if (!whiteSet.isEmpty()) {
			// No whitelisted subnetwork was found, so all topology rows for the task are removed.
			// A failed delete turns the result into NONE_OK.
			if (!isExistWhiteObject) {
				sql = StringUtils.concat("delete from ",  "t_mt_toponode", " where task_id = ", String.valueOf(wp.getTaskId()));
				boolean isOk = DBMgr.execute(sql);
				if (!isOk) {
					totalStatus = STATUS.NONE_OK;
				}
			} else {
				// Builds a quoted SQL list with single quotes doubled; for example, {A, O'B}
				// becomes 'A','O''B'. The set is non-empty here, so cutting the last character
				// removes only the trailing comma.
				StringBuilder whiteList = new StringBuilder();
				for (String white : whiteSet) {
					whiteList.append("'").append(white.replace("'", "''")).append("',");
				}
				whiteList.setLength(whiteList.length() - 1);
				
				// Keeps only the TOPO_NODE_ME rows whose parent is a whitelisted subnetwork.
				sql = StringUtils.concat("delete from ",  "t_mt_toponode", " where task_id = ", String.valueOf(wp.getTaskId()),
										" and type = '", "TOPO_NODE_ME", "'",
										" and parent not in (", whiteList, ")");
				
				boolean isOk = DBMgr.execute(sql);
				if (!isOk) {
					totalStatus = STATUS.NONE_OK;
				}
			}
		}

		return totalStatus;
	}

	//webservice命令下发
	private String callWsIf(String method, String requestXml, int reTryLimit) {

		String responseXml = null;
		try {
			// The connect timeout comes from the global Config and the second timeout from this
			// task's WsifParam.
			responseXml = WSClientUtils.callSendMethod(wp.getWsdl(), method, 
												requestXml, true, Config.getInstn().getConnTimeout(), wp.getTimeout());
		} catch (IOException e) {
			//接口命令调用异常, 在重试次数内重试
			if (reTryLimit > 0) {
				cpylog.error("ws接口调用失败, 5秒后重试.[task_id={}][wsdl={}][method={}][uuid={}].",
														wp.getTaskId(), wp.getWsdl(), wp.getMethod(), instCode, e);
				// Retries by recursion after a 5-second pause, only on IOException. A limit of 2
				// allows up to 3 attempts. Other exceptions return null at once.
				TimeUtils.tSleep(5000);
				responseXml = callWsIf(method, requestXml, reTryLimit - 1);
			} else {
				cpylog.error("ws接口调用失败.[task_id={}][wsdl={}][method={}][uuid={}].",
														wp.getTaskId(), wp.getWsdl(), wp.getMethod(), instCode, e);
			}
		} catch (Exception e) {
			cpylog.error("ws接口调用失败.[task_id={}][wsdl={}][method={}][uuid={}].",
														wp.getTaskId(), wp.getWsdl(), wp.getMethod(), instCode, e);
		}
		
		return responseXml;
	}

	//报文解析
	private WXPResult parseResponse(String method, String responseXml) {

		// The add params, such as the topology level and parent, travel to the parser inside this
		// param.
		WXPParam param = new WXPParam(wp.getWsdl(), method, responseXml, true,
									  wp.getTaskId(), wp.getEmsId(), wp.getAddParams(), isGetParseData);
		WXPResult result = WsParser.parseResponse(param);

		// 报文格式异常时尝试修复后重新解析
		if (Config.getInstn().isReviseXml() && "0".equals(result.getStatus()) &&
				result.getRemark().contains("DocumentException")) {
			
			// A second parse runs only when revising is enabled, the first parse returned "0", and
			// its remark mentions DocumentException. The same param is reused with the revised
			// text.
			cpylog.error("厂家返回响应报文格式异常, 尝试修复.[task_id={}][method={}][uuid={}].", wp.getTaskId(), wp.getMethod(), instCode);
			param.setResponseXml(com.solretec.zhwg.ws.collect._utils.XmlUtils.reviseXmlFormat(responseXml, Config.getInstn().getXmlEncode()));
			// The first result's rows are released before it is replaced.
			result.clearDatas();
			result = WsParser.parseResponse(param);
		}

		//重采追表
		if (isRedo) {
			// In redo mode every parsed response comes through here, including each page and each
			// topology child call.
			writeNextToRedoTable(result);
		}
		
		return result;
	}
	
	//部分查询接口需要引申查询(下一级查询)
	private void writeNextToRedoTable(WXPResult result) {
				
		String rspRefName = null;
		String rqsRefName = null;
		String redoMethod = null;
		
		//查ptp, 追加其下属ctp查询, 已过滤的ptp不追加
		if ("getAllPhysicalTerminationPointsWithoutFtps".equals(wp.getMethod())) {
			
			// For a PTP query, each returned row's "name" becomes the tpRef of a queued
			// getContainedPotentialConnectionTerminationPoints call.
			rspRefName = "name";
			rqsRefName = "tpRef";
			redoMethod = "getContainedPotentialConnectionTerminationPoints";
			
			//检查ptpName是否需过滤
			String ptpName = wp.getRedoKvs().get("tpRef");
			// Checks the tpRef this rerun was made for; a filtered PTP queues nothing.
			if (BusinessUtils.isFilter(ptpName)) {
				return;
			}
		} 
		//查connection, 追加路由查询
		else if ("getAllSubnetworkConnections".equals(wp.getMethod()) || 
				"getSubnetworkConnection".equals(wp.getMethod())) {
			
			rspRefName = "name";
			rqsRefName = "sncRef";
			redoMethod = "getRoute";
		}
		
		// Methods other than the three listed leave redoMethod null and queue nothing.
		if (redoMethod != null) {
		
			// One connection serves every insert and is closed after the loop.
			Connection conn = DBMgr.getConn();		
			List<Map<String, String>> datas = result.getDataList();
			for (Map<String, String> data : datas) {
				
				String rspRefVal = data.get(rspRefName);
				if (StringUtils.isEmpty(rspRefVal)) {
					continue;
				}
				// Uses the same {"KV":{...}} shape as writeToRedoTable, serialized the same way.
				// A failed insert is logged and the remaining rows are still written.
				Map<String, Object> kvMap = new HashMap<String, Object>();
				// For example, a row named "X" for a connection query gives {"KV":{"sncRef":"X"}}.
				kvMap.put(rqsRefName, rspRefVal);
				Map<String, Object> jsonMap = new HashMap<String, Object>();
				jsonMap.put("KV", kvMap);
				String redoParamJson = JsonUtils.map2Json(jsonMap);
				
				Redo redo = new Redo();
				redo.setTaskId(wp.getTaskId());
				redo.setEmsId(wp.getEmsId());
				// Queued rows get redone 0, as a failed single call does in writeToRedoTable.
				redo.setRedone(0);
				redo.setMethod(redoMethod);
				redo.setRedoParams(redoParamJson);
				
				try {
					Redo.insert(conn, redo);
				} catch (SQLException e) {
					cpylog.error("插入重采记录失败:\r\n{}", redo.toString(), e);
				}
			}
			DBMgr.close(conn);
		}
	}

	//获取请求报文下发的参数名
	private String getRefName() {

		// Removing the key entry keeps it out of the redo kvs that writeToRedoTable serializes
		// afterwards. A second call finds no key.
		String refNameKey = wp.getRedoKvs().remove("REF_NAME_KEY");
		String refName = wp.getRedoKvs().get(refNameKey);
		
		// Falls back to the first child of the first element under Body in the original request,
		// decoded by KvParser.parseKV4.
		if (StringUtils.isEmpty(refName)) {
			try {
				Document doc = parseXml(wp.getRequestXml());
				Element root = doc.getRootElement();
				Element body = root.element("Body");
				Element request = XmlUtils.getFirstChild(body);
				Element name = XmlUtils.getFirstChild(request);
				refName = KvParser.parseKV4(name);
			} catch (Throwable e) {
				// On any failure refName stays empty or null, and the caller still goes on.
				cpylog.error("获取请求报文下发的参数名失败.[task_id={}][method={}][uuid={}].", 
						wp.getTaskId(), wp.getMethod(), instCode, e);
			}
		}

		// Callers get an empty string rather than null.
		refName = (refName == null ? "" : refName);
		return refName;
	}

	//方法名或方法名+参数名在状态过滤配置中, 即视为可忽略的失败
	private boolean isFilter(String method, String refName) {

		// An exact method entry wins; otherwise the method name joined to refName is looked up.
		boolean isFilter = Config.getInstn().getStateFilters().contains(wp.getMethod());
		if (!isFilter) {
			String feature = StringUtils.concat(wp.getMethod(), refName);
			isFilter = Config.getInstn().getStateFilters().contains(feature);
		}

		return isFilter;
	}

	//重采表落库
	private void writeToRedoTable(boolean isIterator, boolean isAnySucc) {

		Redo redo = new Redo();
		redo.setTaskId(wp.getTaskId());
		redo.setEmsId(wp.getEmsId());
		// Paged and topology calls get -1; only a plain single call gets 0.
		redo.setRedone((isIterator || isAnySucc) ? -1 : 0);
		redo.setMethod(wp.getMethod());
		
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		// The remaining redo kvs are stored as JSON under "KV", the same shape
		// writeNextToRedoTable uses.
		jsonMap.put("KV", wp.getRedoKvs());
		redo.setRedoParams(JsonUtils.map2Json(jsonMap));
		
		Connection conn = DBMgr.getConn();
		try {
			// A failed insert is only logged, so call() still returns normally.
			Redo.insert(conn, redo);
		} catch (SQLException e) {
			cpylog.error("插入重采记录失败:\r\n{}", redo.toString(), e);
		}
		DBMgr.close(conn);
	}

	//迭代接口重要, 更新header迭代信息
	private String updateItToRequestXml(String requestXml, int batchSequenceNumber, String iteratorReferenceURI, int requestedBatchSize) {

		// On any failure the unmodified request is returned and sent as is.
		String xml = requestXml;

		try {
			Document rqsDoc = parseXml(requestXml);
			Element rqsRoot = rqsDoc.getRootElement();
			// The Header/header path must exist; otherwise an exception is thrown, caught below,
			// and the original request is kept.
			Element rqsHeader = rqsRoot.element("Header").element("header");

			Element rqsBatchSequenceNumber = rqsHeader.element("batchSequenceNumber");
			if (rqsBatchSequenceNumber != null)
				rqsBatchSequenceNumber.setText(String.valueOf(batchSequenceNumber));
			else {
				// A missing header field is added as prebuilt v1-prefixed markup text rather than
				// as a new element.
				rqsHeader.addEntity("batchSequenceNumber", 
						StringUtils.concat("<v1:", "batchSequenceNumber", ">" + String.valueOf(batchSequenceNumber) + "</v1:", "batchSequenceNumber", ">\r\n"));
			}
			// An empty URI leaves the header's URI untouched, as on the first page.
			if (iteratorReferenceURI != null && !"".equals(iteratorReferenceURI)) {
				Element rqsIteratorReferenceURI = rqsHeader.element("iteratorReferenceURI");
				if (rqsIteratorReferenceURI != null)
					rqsIteratorReferenceURI.setText(iteratorReferenceURI);
				else {
					rqsHeader.addEntity("iteratorReferenceURI", 
							StringUtils.concat("<v1:", "iteratorReferenceURI", ">" + iteratorReferenceURI + "</v1:", "iteratorReferenceURI", ">\r\n"));
				}
			}
			// An existing non-blank requestedBatchSize is kept; the default is added only when the
			// field is absent or blank.
			Element rqsRequestedBatchSize = rqsHeader.element("requestedBatchSize");
			if (rqsRequestedBatchSize != null) {
				String sRequestedBatchSize = rqsRequestedBatchSize.getTextTrim();
				if (sRequestedBatchSize == null || "".equals(sRequestedBatchSize))
					rqsHeader.addEntity("requestedBatchSize", 
							StringUtils.concat("<v1:", "requestedBatchSize", ">" + String.valueOf(requestedBatchSize) + "</v1:", "requestedBatchSize", ">\r\n"));
			} else
				rqsHeader.addEntity("requestedBatchSize", 
						StringUtils.concat("<v1:", "requestedBatchSize", ">" + String.valueOf(requestedBatchSize) + "</v1:", "requestedBatchSize", ">\r\n"));
			
			// The serialized result is standardized by multipleBatchCall2 before sending.
			xml = rqsRoot.asXML();

		} catch (Exception e) {
			cpylog.error("更新请求报文的迭代信息失败.[task_id={}][method={}][uuid={}].", wp.getTaskId(), wp.getMethod(), instCode, e);
		}
		return xml;
	}

	//从响应报文中获取迭代信息, itHeader
	private String getItFromResponseXml(String responseXml) {

		// Stays empty unless the header supplies a URI, and empty stops both paging loops.
		String iteratorReferenceURI = "";
		boolean batchSequenceEndOfReply = false;

		try {
			// A null or malformed response throws here and is caught, so the result is an empty
			// string.
			Document rspDoc = parseXml(responseXml);
			Element rspRoot = rspDoc.getRootElement();
			Element rspHeader = rspRoot.element("Header").element("header");

			Element rspIteratorReferenceURI = rspHeader.element("iteratorReferenceURI");
			if (rspIteratorReferenceURI != null) {
				iteratorReferenceURI = rspIteratorReferenceURI.getTextTrim();
			}
			//响应中可能没有batchSequenceEndOfReply字段
			Element rspBatchSequenceEndOfReply = rspHeader.element("batchSequenceEndOfReply");
			if (rspBatchSequenceEndOfReply != null) {
				// The end flag is compared case-insensitively.
				if ("true".equalsIgnoreCase(rspBatchSequenceEndOfReply.getTextTrim()))
					batchSequenceEndOfReply = true;
			} 
		} catch (Exception e) {
			cpylog.error("从响应报文获取迭代信息失败.[task_id={}][method={}][uuid={}].", wp.getTaskId(), wp.getMethod(), instCode, e);
		}
		
		//no it
		if (batchSequenceEndOfReply) 
			iteratorReferenceURI = "";

		// An end-of-reply flag overrides any URI that came with it, so paging stops even when a
		// URI is present.
		return iteratorReferenceURI;
	}

	/**
	 * Turns off external general entities, external parameter entities and external DTD loading
	 * before reading the string.
	 */
	private static Document parseXml(String xml) throws DocumentException, SAXException {
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return reader.read(new StringReader(xml));
	}

	//解析处理
	private STATUS getParseStatus(WXPResult result) {
		
		STATUS status = STATUS.NONE_OK;

		//1-ok
		if ("1".equals(result.getStatus()))
			status = STATUS.ALL_OK;
		//2-部分成功
		else if ("2".equals(result.getStatus()))
			status = STATUS.ANY_OK;
		//0-all fault, 但返回了数据, 仍算部分成功
		else {
			status = STATUS.NONE_OK;
			// For example, status "0" with 5 parsed rows counts as ANY_OK, while "0" with no rows
			// stays NONE_OK.
			if (result.getDataNum() > 0) {
				status = STATUS.ANY_OK;
			}
		}
		return status;
	}

	/**
	 * -1 selects the log format without an iteration number.
	 */
	private void logRequest(String request) {
		logRequest(request, -1);
	}
	
	private void logRequest(String request, int iteratorSeq) {
		
		if (iteratorSeq < 0) {
			xmllog.info("\r\n task_id :{}\r\n uuid    :{}\r\n method  :{}\r\n wsdl    :{}\r\n Request:\r\n{}", 
					wp.getTaskId(), instCode, wp.getMethod(), wp.getWsdl(), request);
		} 
		else {
			xmllog.info("\r\n task_id :{}\r\n uuid    :{}\r\n method  :{}\r\n wsdl    :{}\r\n Request[iterate={}]:\r\n{}",
					wp.getTaskId(), instCode, wp.getMethod(), wp.getWsdl(), iteratorSeq, request);
		}
	}

	private void logResponse(String response) {
		logResponse(response, -1);
	}
	
	private void logResponse(String response, int iteratorSeq) {
		
		// A missing reply is logged as the text "null".
		if (response == null) {
			response = "null";
		}
		// For example, a 5,000,000-character reply is logged as gzip hex. If compression gives
		// nothing, a short notice is logged instead.
		if (response.length() > LOG_LEN_LIMIT) {				//超长响应压缩为hex打印
			String zipRsp = StringUtils.gzipToHex(response);
			response = (StringUtils.isEmpty(zipRsp) ? "response xml 长度越限, 不打印." : zipRsp);
		}

		if (iteratorSeq < 0) {
			xmllog.info("\r\n task_id  :{}\r\n uuid     :{}\r\n Response:\r\n{}", 
					wp.getTaskId(), instCode, response);
		} else {
			xmllog.info("\r\n task_id  :{}\r\n uuid     :{}\r\n Response[iterate={}]:\r\n{}", 
					wp.getTaskId(), instCode, iteratorSeq, response);
		}
	}
	
}
