/*
 * Copies status, remark, row count and optionally the rows out of the map that WsParser returns,
 * using WsParser's key constants.
 */
package com.solretec.zhwg.ws.parser.bean.vo;

import com.solretec.zhwg.ws.parser.services.WsParser;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 响应报文解析结果 (由WsParser的结果map生成)
 */
public class WXPResult {

	private String status;
	private String remark;
	private int dataNum;
	private List<Map<String, String>> dataList;

	/**
	 * @param result WsParser.parseResponse 的结果map
	 * @param isGetParseData 是否保留解析出的数据
	 */
	@SuppressWarnings("unchecked")
	public WXPResult(Map<String, Object> result, boolean isGetParseData) {
		status = (String) result.get(WsParser.KEY_STATUS);
		remark = (String) result.get(WsParser.KEY_REMARK);
		String amount = (String) result.get(WsParser.KEY_DATA_AMOUNT);
		// A missing amount gives 0. A non-numeric one throws NumberFormatException from parseInt.
		dataNum = amount == null ? 0 : Integer.parseInt(amount);
		List<Map<String, String>> datas = (List<Map<String, String>>) result.get(WsParser.KEY_DATA);
		// The rows are kept only when asked for and present. Otherwise an empty list is used, so
		// getDataList and clearDatas never meet null. A kept list is the parser's own list, so
		// clearDatas empties it too.
		dataList = isGetParseData && datas != null ? datas : new LinkedList<Map<String, String>>();
	}

	public String getStatus() {
		return status;
	}

	public String getRemark() {
		return remark;
	}

	/** 解析的数据条数 */
	public int getDataNum() {
		return dataNum;
	}

	public List<Map<String, String>> getDataList() {
		return dataList;
	}

	/** 释放解析出的数据 */
	public void clearDatas() {
		dataList.clear();
	}
}
