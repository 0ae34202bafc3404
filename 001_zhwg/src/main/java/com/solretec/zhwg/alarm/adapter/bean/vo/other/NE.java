/*
 * Models one NE row read from a map keyed by XML column names, or from direct values. Each value
 * is trimmed, with null turned into "". The lookup key is computed once at construction from name
 * and type. No setters exist, so the key stays in step with the fields.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.other;

import java.util.Map;

/**
 * NE表对应类 注意:不要把NE和NEId混淆
 */
public class NE {
	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	private String neName;
	private String neType;
	private String neIdOld;
	private String emsNameOld;
	private String neIdAuto;
	private String key;

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public NE(Map<String, String> xmlDatas) {
		// A key missing from the map yields null here, which init turns into "".
		String neName = xmlDatas.get("C_NE_NAME");
		String neType = xmlDatas.get("C_NE_MODEL");
		String neIdOld = xmlDatas.get("C_NE_ID_OLD");
		String emsNameOld = xmlDatas.get("C_EMS_NAME_OLD");
		String neIdAuto = xmlDatas.get("C_NE_ID_AUTO");

		init(neName, neType, neIdOld, emsNameOld, neIdAuto);
	}

	public NE(String neName, String neType, String neIdOld, String emsNameOld, String neIdAuto) {
		init(neName, neType, neIdOld, emsNameOld, neIdAuto);
	}

	private void init(String neName, String neType, String neIdOld, String emsNameOld, String neIdAuto) {
		this.neName = neName == null ? "" : neName.trim();
		this.neType = neType == null ? "" : neType.trim();
		this.neIdOld = neIdOld == null ? "" : neIdOld.trim();
		this.emsNameOld = emsNameOld == null ? "" : emsNameOld.trim();
		this.neIdAuto = neIdAuto == null ? "" : neIdAuto.trim();
		// Computed from the already trimmed fields, so it equals what the static getKey gives for
		// the raw inputs.
		this.key = getKey(this.neName, this.neType);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static String getKey(String neName, String neType) {
		StringBuilder key = new StringBuilder();

		key.append(neName == null ? "" : neName.trim());
		key.append(neType == null ? "" : neType.trim());

		return key.toString();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public String getKey() {
		return key;
	}

	public String getNeName() {
		return neName;
	}

	public String getNeType() {
		return neType;
	}

	public String getNeIdOld() {
		return neIdOld;
	}

	public String getEmsNameOld() {
		return emsNameOld;
	}

	public String getNeIdAuto() {
		return neIdAuto;
	}
}
