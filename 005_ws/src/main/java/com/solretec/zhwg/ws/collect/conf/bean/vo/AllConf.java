/*
 * Holds the settings for collecting one API's data: a feature word, an on/off Switch, the method
 * name, the tag that wraps the data list, markers around each sub-record, and sub-record prefixes
 * and suffixes to skip. Both constructors go through init, which always creates the two skip
 * lists, so the getters return empty lists rather than null.
 */
package com.solretec.zhwg.ws.collect.conf.bean.vo;

import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;

import java.util.ArrayList;
import java.util.List;

public class AllConf {

	/**
	 * 特征字
	 */
	private String fnFeature;
	/**
	 * 搜集开关
	 */
	private Switch swc;
	/**
	 * 搜集的函数名（API）
	 */
	private String method;
	/**
	 * 采集API的数据存储标签(如<VideoSourceState>)
	 */
	private String listTag;
	/**
	 * 子数据前缀标识
	 */
	private String dataHead;
	/**
	 * 子数据后缀标识
	 */
	private String dataTail;
	/**
	 * 子数据部分跳过前缀
	 */
	private List<String> skipSubHeads;
	/**
	 * 子数据部分跳过后缀
	 */
	private List<String> skipSubTails;

	public AllConf(String fnFeature, Switch swc, String method, String listTag, String dataHead, String dataTail) {
		init(fnFeature, swc, method, listTag, dataHead, dataTail, null, null);
	}

	public AllConf(String fnFeature, Switch swc, String method, String listTag, String dataHead, String dataTail, String[] skipSubHeads,
			String[] skipSubTails) {
		init(fnFeature, swc, method, listTag, dataHead, dataTail, skipSubHeads, skipSubTails);
	}

	private void init(String fnFeature, Switch swc, String method, String listTag, String dataHead, String dataTail, String[] skipSubHeads,
			String[] skipSubTails) {
		this.fnFeature = fnFeature;
		this.swc = swc;
		this.method = method;
		this.listTag = listTag;
		this.dataHead = dataHead;
		this.dataTail = dataTail;
		this.skipSubHeads = new ArrayList<String>();
		this.skipSubTails = new ArrayList<String>();
		// Skip prefixes and suffixes are stored only as matched pairs. If either array is null or
		// the lengths differ, both lists stay empty, so two heads with one tail records nothing.
		if (skipSubHeads != null && skipSubTails != null && skipSubHeads.length == skipSubTails.length) {
			for (String subHead : skipSubHeads) {
				this.skipSubHeads.add(subHead);
			}
			for (String subTail : skipSubTails) {
				this.skipSubTails.add(subTail);
			}
		}
	}

	public String getFnFeature() {
		return fnFeature;
	}

	public Switch getSwitch() {
		return swc;
	}

	public String getMethod() {
		return method;
	}

	public String getListTag() {
		return listTag;
	}

	public String getDataHead() {
		return dataHead;
	}

	public String getDataTail() {
		return dataTail;
	}

	/**
	 * Returns the internal list itself, so a caller's changes to it also change this object.
	 */
	public List<String> getSkipSubHeads() {
		return skipSubHeads;
	}

	public List<String> getSkipSubTails() {
		return skipSubTails;
	}
}
