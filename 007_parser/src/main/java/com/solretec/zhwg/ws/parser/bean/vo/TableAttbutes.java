/*
 * Holds the storage layout that one response template gives a table, keyed by ns. The getters
 * return the live maps, so callers fill alias, tbStructs, tbFormats and regexs in place, each
 * keyed by tag name. saveTbNames stays "" and extFields stays null until they are set.
 */
package com.solretec.zhwg.ws.parser.bean.vo;

import java.util.HashMap;
import java.util.Map;

/**
 * 表结构信息(由响应模板生成).<br>
 * ns 为表标识: 方法名_主表标签[_从表标签]
 */
public class TableAttbutes {

	/** 表标识 */
	private String ns;
	/** 入库表名 */
	private String saveTbNames = "";
	/** 标签名 -> 入库字段名 */
	private Map<String, String> alias = new HashMap<String, String>();
	/** 标签名 -> kv结构索引 */
	private Map<String, Integer> tbStructs = new HashMap<String, Integer>();
	/** 标签名 -> 格式 */
	private Map<String, String> tbFormats = new HashMap<String, String>();
	/** 标签名 -> 正则 */
	private Map<String, String> regexs = new HashMap<String, String>();
	/** 从表继承主表的扩展字段 */
	private String[] extFields = null;

	public TableAttbutes(String ns) {
		this.ns = ns;
	}

	public String getSaveTbNames() {
		return saveTbNames;
	}

	public void setSaveTbNames(String saveTbNames) {
		this.saveTbNames = saveTbNames;
	}

	public Map<String, String> getAlias() {
		return alias;
	}

	public Map<String, Integer> getTbStructs() {
		return tbStructs;
	}

	public Map<String, String> getTbFormats() {
		return tbFormats;
	}

	public Map<String, String> getRegexs() {
		return regexs;
	}

	public String[] getExtFields() {
		return extFields;
	}

	/**
	 * Stores the array as given; later changes by the caller show through getExtFields.
	 */
	public void setExtFields(String[] extFields) {
		this.extFields = extFields;
	}
}
