/*
 * Carries the inputs of one response-parsing call: where the reply came from, the method, the XML,
 * and the task and EMS ids used for saving. All fields are set by the constructor. Only
 * responseXml can be replaced afterwards. addParams is kept as the same map the caller passed.
 */
package com.solretec.zhwg.ws.parser.bean.vo;

import java.util.Map;

/**
 * 响应报文解析参数 (WsParser.parseResponse(WXPParam))
 */
public class WXPParam {

	private String wsdl;
	private String method;
	private String responseXml;
	/** 是否入库 */
	private boolean isSave;
	private int taskId;
	private int emsId;
	/** 附加入库字段 */
	private Map<String, String> addParams;
	/** 是否在结果中返回解析出的数据 */
	private boolean isGetParseData;

	public WXPParam(String wsdl, String method, String responseXml, boolean isSave, int taskId, int emsId,
			Map<String, String> addParams, boolean isGetParseData) {
		this.wsdl = wsdl;
		this.method = method;
		this.responseXml = responseXml;
		this.isSave = isSave;
		this.taskId = taskId;
		this.emsId = emsId;
		this.addParams = addParams;
		this.isGetParseData = isGetParseData;
	}

	public String getWsdl() {
		return wsdl;
	}

	public String getMethod() {
		return method;
	}

	public String getResponseXml() {
		return responseXml;
	}

	/**
	 * Replacing the XML leaves the other fields unchanged, so the same parameters can be used to
	 * parse another reply text.
	 */
	public void setResponseXml(String responseXml) {
		this.responseXml = responseXml;
	}

	public boolean isSave() {
		return isSave;
	}

	public int getTaskId() {
		return taskId;
	}

	public int getEmsId() {
		return emsId;
	}

	public Map<String, String> getAddParams() {
		return addParams;
	}

	public boolean isGetParseData() {
		return isGetParseData;
	}
}
