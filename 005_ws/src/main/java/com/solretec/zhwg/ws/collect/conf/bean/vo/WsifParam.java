/*
 * Carries everything needed for one web-service call: task and ems ids, WSDL location, method,
 * request XML, three key-value maps and a retry limit. Every constructor passes its arguments to
 * init, which fills in the defaults. The shorter constructors differ only in which maps and which
 * limit fall back to those defaults. The timeout is not a constructor argument; init looks it up
 * from the method name once, at construction.
 */
package com.solretec.zhwg.ws.collect.conf.bean.vo;

import com.solretec.zhwg.ws.collect._utils.BusinessUtils;

import java.util.HashMap;
import java.util.Map;

public class WsifParam {
	/**
	 * Retry limit used by every constructor except the one that takes reTryLimit as an argument.
	 */
	private static final int RETRY_LIMIT = 1;
	private int taskId;
	private int emsId;
	private String wsdl;
	/**
	 * Set only from BusinessUtils.getCallTimeout(method) in init or by setTimeout; changing the
	 * method later with setMethod leaves this value unchanged.
	 */
	private int timeout;
	private String method;
	private String requestXml;
	private Map<String, String> requestKvs;
	private Map<String, String> addParams;
	private int reTryLimit;
	private Map<String, String> redoKvs;

	public WsifParam(int taskId, int emsId, String method, String wsdl, String requestXml) {
		this.init(taskId, emsId, method, wsdl, requestXml, null, null, null, RETRY_LIMIT);
	}

	public WsifParam(int taskId, int emsId, String method, String wsdl, String requestXml, Map<String, String> requestKvs) {
		this.init(taskId, emsId, method, wsdl, requestXml, requestKvs, null, null, RETRY_LIMIT);
	}

	public WsifParam(int taskId, int emsId, String method, String wsdl, String requestXml, Map<String, String> requestKvs, Map<String, String> addParams, Map<String, String> redoKvs) {
		this.init(taskId, emsId, method, wsdl, requestXml, requestKvs, addParams, redoKvs, RETRY_LIMIT);
	}

	public WsifParam(int taskId, int emsId, String method, String wsdl, String requestXml, Map<String, String> requestKvs, Map<String, String> addParams, Map<String, String> redoKvs, int reTryLimit) {
		this.init(taskId, emsId, method, wsdl, requestXml, requestKvs, addParams, redoKvs, reTryLimit);
	}

	/**
	 * Null maps become new empty HashMaps, so after construction getRequestKvs, getAddParams and
	 * getRedoKvs return null only if a setter is later given null. Non-null maps are kept by
	 * reference, so later changes the caller makes to them show through here.
	 */
	private void init(int taskId, int emsId, String method, String wsdl, String requestXml, Map<String, String> requestKvs, Map<String, String> addParams, Map<String, String> redoKvs, int reTryLimit) {
		this.taskId = taskId;
		this.emsId = emsId;
		this.method = method;
		this.wsdl = wsdl;
		this.timeout = BusinessUtils.getCallTimeout(method);
		this.requestXml = requestXml;
		this.requestKvs = requestKvs == null ? new HashMap<String, String>() : requestKvs;
		this.addParams = addParams == null ? new HashMap<String, String>() : addParams;
		this.redoKvs = redoKvs == null ? new HashMap<String, String>() : redoKvs;
		this.reTryLimit = reTryLimit;
	}

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public int getEmsId() {
		return emsId;
	}

	public void setEmsId(int emsId) {
		this.emsId = emsId;
	}

	public String getWsdl() {
		return wsdl;
	}

	public void setWsdl(String wsdl) {
		this.wsdl = wsdl;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getRequestXml() {
		return requestXml;
	}

	public void setRequestXml(String requestXml) {
		this.requestXml = requestXml;
	}

	public Map<String, String> getRequestKvs() {
		return requestKvs;
	}

	public void setRequestKvs(Map<String, String> requestKvs) {
		this.requestKvs = requestKvs;
	}

	public Map<String, String> getAddParams() {
		return addParams;
	}

	public void setAddParams(Map<String, String> addParams) {
		this.addParams = addParams;
	}

	public int getReTryLimit() {
		return reTryLimit;
	}

	public void setReTryLimit(int reTryLimit) {
		this.reTryLimit = reTryLimit;
	}

	public Map<String, String> getRedoKvs() {
		return redoKvs;
	}

	public void setRedoKvs(Map<String, String> redoKvs) {
		this.redoKvs = redoKvs;
	}

}
