/*
 * Wraps WsDataParser behind static calls that turn a web-service response XML into a result map,
 * whose keys and STATUS/IS_SAVE values are named by the constants below. Each parseResponse
 * variant first calls init(), which configures the SDK through InitConf at most once and then
 * leaves it alone. Each call then builds a new WsDataParser and passes it the arguments, using
 * defaults for the ones it lacks. Because only the first successful init runs, init(appConf,
 * userConf) must be called before any parse for its paths to take effect; otherwise the
 * configuration is built with null paths.
 */
package com.solretec.zhwg.ws.parser.services;

import com.solretec.zhwg.ws.parser.bean.vo.WXPParam;
import com.solretec.zhwg.ws.parser.bean.vo.WXPResult;
import com.solretec.zhwg.ws.parser.mointor.InitConf;
import com.solretec.zhwg.ws.parser.server.IWsDataParser;
import com.solretec.zhwg.ws.parser.server.WsDataParser;

import java.util.Map;

public final class WsParser {
	
	private WsParser(){}
	
	/** 错误信息日志表表名 */
	public static final String LOG_TABLE_NAME = "T_MT_WXP_ERROR_INFO";
	
	/** 返回结果数据key值-STATUS */
	public static final String KEY_STATUS = "STATUS";
	
	/** 返回结果数据key值-TABLE_NAME */
	public static final String KEY_TABLE_NAME = "TABLE_NAME";
	
	/** 返回结果数据key值-IS_SAVE */
	public static final String KEY_IS_SAVE = "IS_SAVE";
	
	/** 返回结果数据key值-DATA_AMOUNT */
	public static final String KEY_DATA_AMOUNT = "DATA_AMOUNT";
	
	/** 返回结果数据key值-DATA */
	public static final String KEY_DATA = "DATA";
	
	/** 返回结果数据key值-REMARK */
	public static final String KEY_REMARK = "REMARK";
	
	/** 返回结果数据value值-IS_SAVE */
	public static final String IS_SAVE_Y = "Y";
	
	/** 返回结果数据value值-IS_SAVE */
	public static final String IS_SAVE_N = "N";
	
	/** 返回结果数据value值-STATUS */
	public static final String STATUS_ERROR = "0";
	
	/** 返回结果数据value值-STATUS */
	public static final String STATUS_ALL_S = "1";
	
	/** 返回结果数据value值-STATUS */
	public static final String STATUS_ANY_S = "2";
	
	public static final String STATUS_ALL_E = "3";
	
	/**
	 * Non-null only after InitConf has finished. Being volatile, the double check in createInst
	 * never sees a set instance before the configuration is done.
	 */
	private static volatile WsParser instance = null;
	
	/**
	 * Double-checked locking. The configuration runs inside the lock and before instance is set,
	 * so if initWsParser throws, instance stays null and the next call tries again. Later calls
	 * with other paths change nothing.
	 */
	private static void createInst(String appConf, String userConf) {
		if(instance == null){
			synchronized (WsParser.class) {
				if(instance == null){
					InitConf.createInst(appConf, userConf).initWsParser();
					instance = new WsParser();
				}
			}
		}
	}
	
	/** 此方法已经废弃，请使用 {@link #init(String appConf, String userConf)} */
	@Deprecated
	public static void init(boolean useLog, boolean useDs) {
		// Both flags are ignored; this behaves exactly like init().
		WsParser.createInst(null, null);
	}
	
	/**
	 * 初始化 WS-XML-Parser-SDK。<br/>
	 * 此方法为设置配置文件所在位置
	 * @param appConf wxp_app_cfg.dat 配置文件位置
	 * @param userConf 用户配置文件路径，允许为null
	 */
	public static void init(String appConf, String userConf){
		WsParser.createInst(appConf, userConf);
	}
	
	public static void init() {
		WsParser.createInst(null, null);
	}
	
	/**
	 * Same as the six-argument variant, but addParams is passed through to the parser instead of
	 * null.
	 */
	public static Map<String, Object> parseResponse(String wsdl, String method, String responseXml, boolean isSave, int taskId, int emsId, Map<String, String> addParams){
		WsParser.init();
		IWsDataParser wsdp = new WsDataParser();
		return wsdp.parseResponse(wsdl, method, responseXml, isSave, taskId, emsId, addParams);
	}
	
	/**
	 * Unpacks the parameter object into the map-based variant and wraps the map in a WXPResult;
	 * isGetParseData is passed to WXPResult with the map.
	 */
	public static WXPResult parseResponse(WXPParam param){
		Map<String, Object> result = parseResponse(param.getWsdl(), param.getMethod(), param.getResponseXml(),
				param.isSave(), param.getTaskId(), param.getEmsId(), param.getAddParams());
		return new WXPResult(result, param.isGetParseData());
	}
	
	public static Map<String, Object> parseResponse(String wsdl, String method, String responseXml, boolean isSave, int taskId, int emsId){
		WsParser.init();
		IWsDataParser wsdp = new WsDataParser();
		return wsdp.parseResponse(wsdl, method, responseXml, isSave, taskId, emsId, null);
	}
	
	/**
	 * Passes -1 for both taskId and emsId, plus null extra parameters.
	 */
	public static Map<String, Object> parseResponse(String wsdl, String method, String responseXml, boolean isSave){
		WsParser.init();
		IWsDataParser wsdp = new WsDataParser();
		// task_id, ems_id will be -1
		return wsdp.parseResponse(wsdl, method, responseXml, isSave, -1, -1, null);
	}
	
	/**
	 * Parse-only call: the wsdl is an empty string, isSave is false and both ids are -1. The UI's
	 * "parse" mode uses this.
	 */
	public static Map<String, Object> parseResponseOnly(String method, String responseXml){
		WsParser.init();
		IWsDataParser wsdp = new WsDataParser();
		return wsdp.parseResponse("", method, responseXml, false, -1, -1, null);
	}
}
