/*
 * Holds one collection target as four list strings (name, layer rate, PM location, granularity)
 * and serialises it for request building through toString.
 */
package com.solretec.zhwg.ws.collect.pm.bean.vo;

import com.solretec.zhwg.ws.constructor.utils.StringUtils;

public class PmObjectSelect {

	private String name;
	private String layerRateList;
	private String pmLocationList;
	private String granularityList;

	public PmObjectSelect() {};

	public PmObjectSelect(String name, String layerRateList, String pmLocationList, String granularityList) {
		this.name = name;
		this.layerRateList = layerRateList;
		this.pmLocationList = pmLocationList;
		this.granularityList = granularityList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLayerRateList() {
		return layerRateList;
	}

	public void setLayerRateList(String layerRateList) {
		this.layerRateList = layerRateList;
	}

	public String getPmLocationList() {
		return pmLocationList;
	}

	public void setPmLocationList(String pmLocationList) {
		this.pmLocationList = pmLocationList;
	}

	public String getGranularityList() {
		return granularityList;
	}

	public void setGranularityList(String granularityList) {
		this.granularityList = granularityList;
	}

	/**
	 * Each field follows a "##" marker and empty fields are written as nothing, so the output
	 * always has four markers. For example, with name "n1" and only granularityList "15min" set,
	 * the result is "##n1######15min". PmCollector joins several of these with "@@".
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("##").append(StringUtils.isEmpty(name) ? "" : name);
		sb.append("##").append(StringUtils.isEmpty(layerRateList) ? "" : layerRateList);
		sb.append("##").append(StringUtils.isEmpty(pmLocationList) ? "" : pmLocationList);
		sb.append("##").append(StringUtils.isEmpty(granularityList) ? "" : granularityList);
		return sb.toString();
	}

}
