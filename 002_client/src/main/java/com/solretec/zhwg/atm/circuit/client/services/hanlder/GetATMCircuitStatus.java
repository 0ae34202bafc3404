/*
 * Polls an external web service for the on/off state of ATM circuits and writes each answer back
 * to TCIRCUIT. onHandle takes a connection from getConn, reads the A-end and Z-end rows of every
 * matching circuit, and closes that connection before any network call. For each pair it builds a
 * request with createSoupRequestParam, sends it to the interface's WSDL, accepts the answer only
 * when isCallSuccess sees recode 0,0, and takes the state from getCircuitStatus. Accepted (state,
 * id) pairs are collected and applied in one batch update over a second connection. The handler
 * keeps no state between calls beyond its constant strings.
 */
package com.solretec.zhwg.atm.circuit.client.services.hanlder;

import com.solretec.pub.db.DBUtils;
import com.solretec.pub.net.webservices.client.WSClientUtils;
import com.solretec.zhwg.atm.circuit.client.Config;
import com.solretec.zhwg.atm.circuit.client.bean.vo.WsInterface;
import com.solretec.zhwg.atm.circuit.client.mointor.WsifClassifyLog;
import com.solretec.zhwg.atm.circuit.client.services.IWsHandler;
import com.solretec.zhwg.atm.circuit.client.utils.RegexUtils;
import com.solretec.zhwg.atm.circuit.client.utils.XmlUtils;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GetATMCircuitStatus implements IWsHandler {
	
	/**
	 * Label passed to every WsifClassifyLog call in this class, so all of this handler's log lines
	 * share one category.
	 */
	private final String WSIF_NAME = "getATMCircuitStatus"; 
	
	/** 电路表 SQL : */
	private final String QUERY_CIRCUIT = 
			"SELECT R.CIRCUIT_ID, R.NSERIES, C.STATE_NAME, R.CMOINAME, R.ILOWTS, R.NTIMESLOT "
			+ "FROM TMOI2CIRCUIT R,TCIRCUIT C WHERE R.CIRCUIT_ID = C.CIRCUIT_ID "
			+ "AND CIRCUIT_TYPE like '%ATM%' AND C.I_DATA_SOURCE = 4 "
			+ "ORDER BY R.CIRCUIT_ID, R.NSERIES ASC".toUpperCase();
	
	/** 电路表 SQL : */
	private final String UPDATE_CIRCUIT = 
			"UPDATE TCIRCUIT SET I_STATE = ? "
			+ "WHERE CIRCUIT_ID = ?".toUpperCase();
	

	@Override
	public Object onHandle(Object param) throws Exception {
		
		// Only the null-parameter branch sets this to false; database, call and update failures
		// are logged, but onHandle still returns true.
		boolean isSucc = true;
		/** 处理器执行开始 */
		WsifClassifyLog.info(WSIF_NAME, "处理器执行开始.");
		
		if(param == null) {
			WsifClassifyLog.warn(WSIF_NAME, "接口信息: [null],无法执行后续处理.");
			WsifClassifyLog.info(WSIF_NAME, "处理器执行结束.");
			// Assigns and returns in one step: the handler reports false, autoboxed as the Object
			// result.
			return isSucc = false;
		}
		
		WsInterface wsif = (WsInterface) param;
		/** 接口信息 */
		WsifClassifyLog.info(WSIF_NAME, "接口信息: [" + wsif + "].");
		Connection conn = getConn();
		/** 从数据库获取所有电路信息... */
		List<Map<String, Object>> circuits = null;
		if(conn != null) {
			WsifClassifyLog.info(WSIF_NAME, "正在从数据库获取所有电路信息...");
			
			try {
				/** 获取所有电路信息 */
				circuits = DBUtils.query(conn, QUERY_CIRCUIT);
			} catch (Exception e) {
				/** 执行SQL失败: [QUERY_CIRCUIT] */
				WsifClassifyLog.error(WSIF_NAME, "执行SQL失败: [" + QUERY_CIRCUIT + "]", e);
			} 
		} else {
			WsifClassifyLog.warn(WSIF_NAME, "获取数据库连接失败,无法执行后续处理.");
		}
		
		/** 需要更新的电路记录 */
		List<Object[]> updateData = null;
		// circuits stays null when the connection or the query failed, which skips both the
		// service calls and the update; conn is then closed only at the end of the method.
		if(circuits != null) {
			// The query connection is released before the loop, so no connection is held during
			// the network calls; a new one is taken for the update.
			DBUtils.close(conn);
			updateData = new LinkedList<Object[]>();
			/** 电路条数 */
			int circuitNum = circuits.size() / 2;
			int circuitCnt = 0;
			/** 从数据库获取电路条数. */
			WsifClassifyLog.info(WSIF_NAME, "从数据库获取电路 [" + circuitNum + "] 条.");
			/** 开始调用ws接口查询电路通断状态... */
			WsifClassifyLog.info(WSIF_NAME, "开始调用ws接口查询电路通断状态...");
			
			Iterator<Map<String, Object>> citcuitIts = circuits.iterator();
			while (citcuitIts.hasNext()) {
				/** 电路A端信息 */
				Map<String, Object> circuitA = citcuitIts.next();
				/** 电路Z端信息 */
				Map<String, Object> circuitZ = null;
				
				// Rows are taken two at a time, relying on ORDER BY CIRCUIT_ID, NSERIES to put
				// each circuit's A row before its Z row; an odd last row has no partner and ends
				// the loop.
				if(citcuitIts.hasNext()) {
					circuitZ = citcuitIts.next();
				} else {
					break;
				}
				
				// The id comes from the A row and is parsed outside the try below, so an empty or
				// non-numeric id throws out of onHandle instead of skipping just this circuit.
				Long circuitId = Long.valueOf(getStrValue(circuitA.get("CIRCUIT_ID")));
				/** 电路id = [] */
				WsifClassifyLog.info(WSIF_NAME, "电路id = [" + circuitId + "]");
				
				/** 创建调用接口所需要的请求参数 */
				List<String> soupRequestParam = createSoupRequestParam(circuitA, circuitZ);
				/** 请求报文 */
				String soupRequestXml = "";
				/** 响应报文 */
				String soupResponseXml = "";
				/** 响应中的return节点文本 */
				String responseXml = "";
				/** 是否调用成功 */
				boolean isCall = true;
				
				/** 调用接口 */
				try {
					// The single CDATA-wrapped string built by createSoupRequestParam becomes the
					// parameter list of the SOAP body for the operation named by the interface.
					soupRequestXml = XmlUtils.addParamsToSoup(
							wsif.getName(), soupRequestParam);
					WsifClassifyLog.debug(WSIF_NAME, 
							"Request:\r\n" + soupRequestXml);
					
					// After the call, the escaped &lt; and &gt; in the response are turned back
					// into angle brackets, so the return node's content can be read by path as
					// XML.
					soupResponseXml = WSClientUtils.callSendMethod(
							wsif.getWsdl(), 
							wsif.getName(), 
							soupRequestXml, 
							true, 
							wsif.getConnOT(), 
							wsif.getCallOT());
					/** 对报文中的尖括号进行解码 */
					soupResponseXml = soupResponseXml.replace("&lt;", "<").replace("&gt;", ">");;
					/** 获取响应中的数据 */
					responseXml = XmlUtils.getText(soupResponseXml, "Body/getATMCircuitStatusResponse/return").trim();
					/** 判断是否调用成功 */
					isCall = isCallSuccess(circuitId, responseXml);

					// Counts every call that returned without an exception, including those whose
					// recode is not 0,0, so the logged total is calls answered, not circuits
					// updated.
					circuitCnt++;
					/** 调用ws接口查询电路通断状态 [成功].电路id = [] */
					WsifClassifyLog.info(WSIF_NAME, "调用ws接口查询电路通断状态 [成功].电路id = ["
							+ circuitId + "].");
					WsifClassifyLog.debug(WSIF_NAME, "Response:\r\n" + soupResponseXml);
					
				} catch (Exception e) {
					// Any failure in building, sending or parsing lands here and leaves the
					// circuit out of the update; the loop carries on with the next pair.
					isCall = false;
					/** 调用ws接口查询电路通断状态 [异常].电路id = [] */
					WsifClassifyLog.error(WSIF_NAME, "调用ws接口查询电路通断状态 [异常].电路id = ["
							+ circuitId + "].", e);
				}
				
				// Only circuits whose recode was 0,0 get a row; the array order matches the UPDATE
				// placeholders, state first and then id.
				if(isCall) {
					Integer state = getCircuitStatus(responseXml);
					/** 将需要更新的数据放入集合 */
					updateData.add(new Object[]{state, circuitId});
				} else {
					/** 调用ws接口查询电路通断状态 [失败].电路id = [] */
					WsifClassifyLog.warn(WSIF_NAME, "调用ws接口查询电路通断状态 [失败].电路id = ["
							+ circuitId + "].");
				}
			}
			
			/** 调用ws接口查询电路通断状态完成.成功查询电路数 [] */
			WsifClassifyLog.info(WSIF_NAME, "调用ws接口查询电路通断状态完成.成功查询电路数 [" + 
					circuitCnt + "/" + circuitNum + "].");
		}
		
		if(updateData != null) {
			// A fresh connection through the same retry logic, since the query connection was
			// closed before the calls.
			conn = getConn();
			if(conn != null) {
				WsifClassifyLog.info(WSIF_NAME, "开始更新数据库电路通断状态...");
				try {
					// Runs even when updateData is empty because every call failed; the count
					// logged afterwards is the number of rows submitted and is logged even if the
					// batch threw.
					DBUtils.batchUpdate(conn, UPDATE_CIRCUIT, updateData);
				} catch (Exception e) {
					WsifClassifyLog.error(WSIF_NAME, "执行SQL失败: [" + UPDATE_CIRCUIT + "]", e);
				}
				/** 更新数据库电路通断状态完成.共更新电路数 [] */
				WsifClassifyLog.info(WSIF_NAME, "更新数据库电路通断状态完成.共更新电路数 [" + 
						updateData.size() + "].");
			} else {
				WsifClassifyLog.warn(WSIF_NAME, "获取数据库连接失败,无法执行后续处理.");
			}
		}
		// Closes the update connection or, when the query failed, the query connection still held
		// from the start.
		DBUtils.close(conn);
		/** 处理器执行结束 */
		WsifClassifyLog.info(WSIF_NAME, "处理器执行结束.");
		return isSucc;
	}
	
	/**
	 * 获取数据库连接,3次连接失败后返回null
	 */
	private Connection getConn() {
		Connection conn = null;
		int retryCnt = 0;
		int RETRY_LIMIT = 3;
		/** 连接数据源 [] 失败,重试次数 [] */
		while (conn == null && retryCnt < RETRY_LIMIT) {
			try {
				/** 获取连接 */
				conn = DBUtils.getConnection(Config.getInstn().getDS());
			} catch (Exception e) {
				// retryCnt only advances in this catch, so the three attempts are counted by
				// exceptions; the pre-increment makes the log read 1/3, 2/3, then 3/3.
				WsifClassifyLog.error(WSIF_NAME, "连接数据源 [ACC] 失败,重试次数 [" + ++retryCnt + "/" + RETRY_LIMIT + "]", e);
			}
		}
		return conn;
	}
	
	/**
	 * 创建调用 getATMCircuitStatus[查询ATM电路通断状态]接口 所需要的请求参数
	 * @param circuitA 电路A端信息
	 * @param circuitZ 电路Z端信息
	 */
	private List<String> createSoupRequestParam(Map<String, Object> circuitA, Map<String, Object> circuitZ) {
		// The circuit id and the CMOINAME used for the name come from the A row; the Z row
		// supplies its own device and port, plus the DLCI taken from its NTIMESLOT.
		Object CIRCUIT_ID_A = circuitA.get("CIRCUIT_ID");
		Object CMOINAME_A = circuitA.get("CMOINAME");
		Object CMOINAME_Z = circuitZ.get("CMOINAME");
		Object ILOWTS_A = circuitA.get("ILOWTS");
		Object ILOWTS_Z = circuitZ.get("ILOWTS");
		Object NTIMESLOT_Z = circuitZ.get("NTIMESLOT");
		
		// Example: an A-end CMOINAME of /Ems=E1/Ne=N1/Port=3 gives circuit name E1 and A-end
		// device N1, because [^/]* stops each group at the next slash.
		String circuitId = getStrValue(CIRCUIT_ID_A);
		/** 电路名称 [取A端CMOINAME中 /Ems= 后的部分] */
		String circuitName = RegexUtils.cutStrByGroup1(getStrValue(CMOINAME_A), "/Ems=([^/]*)");
		/** A端设备IP [取A端CMOINAME中 /Ne= 后的部分] */
		String devIpA = RegexUtils.cutStrByGroup1(getStrValue(CMOINAME_A), "/Ne=([^/]*)");
		// The port ids are the ILOWTS values of each end, passed through as text.
		String portIdA = getStrValue(ILOWTS_A);
		/** Z端设备IP [取Z端CMOINAME中 /Ne= 后的部分] */
		String devIpZ = RegexUtils.cutStrByGroup1(getStrValue(CMOINAME_Z), "/Ne=([^/]*)");
		String portIdZ = getStrValue(ILOWTS_Z);
		String dlci = getStrValue(NTIMESLOT_Z);
		
		/** <I_CIRCUIT_ID>电路id</I_CIRCUIT_ID><S_CIRCUIT_NAME>电路名称</S_CIRCUIT_NAME><S_DEV_IP_A>A端设备IP</S_DEV_IP_A>
		 *  <I_PORT_ID_A>A端端口</I_PORT_ID_A><S_DEV_IP_Z>Z端设备IP</S_DEV_IP_Z><I_PORT_ID_Z>Z端端口</I_PORT_ID_Z>
		 *  <I_DLCI_Z>DLCI</I_DLCI_Z>
		 */
		StringBuilder sb = new StringBuilder();
		// Values are appended as plain text in this fixed element order, and a missing column
		// yields an empty element through getStrValue.
		sb.append("<I_CIRCUIT_ID>").append(circuitId).append("</I_CIRCUIT_ID>");
		sb.append("<S_CIRCUIT_NAME>").append(circuitName).append("</S_CIRCUIT_NAME>");
		sb.append("<S_DEV_IP_A>").append(devIpA).append("</S_DEV_IP_A>");
		sb.append("<I_PORT_ID_A>").append(portIdA).append("</I_PORT_ID_A>");
		
		sb.append("<S_DEV_IP_Z>").append(devIpZ).append("</S_DEV_IP_Z>");
		sb.append("<I_PORT_ID_Z>").append(portIdZ).append("</I_PORT_ID_Z>");
		sb.append("<I_DLCI_Z>").append(dlci).append("</I_DLCI_Z>");
		
		/** 创建请求报文 */
		String requestXml = XmlUtils.addCDATA( 
				XmlUtils.getRequestXml("UTF-8", sb.toString()) );
		
		/** 创建请求参数集合 */
		List<String> soupRequestParam = new ArrayList<String>();
		// The whole request document is one string parameter, wrapped in CDATA so that its tags
		// travel as text inside the SOAP body.
		soupRequestParam.add(requestXml);
		
		return soupRequestParam;
	}
	
	private String getStrValue(Object objVal) {
		// null becomes an empty string, so missing columns never print as the word null.
		return (objVal == null) ? "" : objVal.toString();
	}
	
	/**
	 * 判断是否调用成功：recode 格式为 "A端,Z端",两端均为0时成功
	 * @param circuitId 电路id
	 * @param responseXml 响应包中的return节点文本
	 */
	private boolean isCallSuccess(Long circuitId, String responseXml) {
		boolean isCallSucc = false;
		
		/** 获取的到的recode = [] 格式错误. */
		String recode = XmlUtils.getText(responseXml, "recode");
		
		// recode must be exactly two digits, each 0 or 1, joined by a comma, and only 0,0
		// succeeds: 0,1 returns false without a warning, while null or "0, 0" with a space fails
		// the pattern and is logged.
		if(recode != null && recode.matches("[01],[01]")) {
			String[] status = recode.split(",");
			/** A端为0表示成功 */
			boolean status_A = "0".equals(status[0]);
			/** Z端为0表示成功 */
			boolean status_Z = "0".equals(status[1]);
			isCallSucc = (status_A && status_Z);
		} else {
			WsifClassifyLog.warn(WSIF_NAME, 
				"电路id = [" + circuitId + "] 的响应报文中 recode = [" + recode + "] 格式错误.");
		}
		
		return isCallSucc;
	}
	
	/**
	 * 获取电路通断状态,格式错误返回0
	 * @param responseXml 响应包中的return节点文本
	 */
	private Integer getCircuitStatus(String responseXml) {
		/** out/I_CIRCUIT_STATUS 取值 0、1、2 */
		String cStatus = XmlUtils.getText(responseXml, "out/I_CIRCUIT_STATUS");
		
		int iCircuitStatus = 0;
		
		// Anything but a single 0, 1 or 2, including null from a missing node, leaves the status
		// at 0, and that 0 is written to I_STATE like any real value.
		if(cStatus != null && cStatus.matches("[012]")) {
			iCircuitStatus = Integer.parseInt(cStatus);
		}
		
		return iCircuitStatus;
	}
}
