/*
 * Holds one alarm record as string fields and turns it into a key/value map whose shape depends on
 * its protocol type. Construction always runs init() first to set defaults. The map constructor
 * then overwrites only the fifteen fields it reads from fixed input keys such as I_ALARM_ID. The
 * type field, PrtclType.UNKNOW unless setType changes it, decides whether toMap uses one of six
 * private builders or returns null for a heartbeat.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.alarm;

import com.solretec.zhwg.alarm.adapter.envm.ClearType;
import com.solretec.zhwg.alarm.adapter.interfaze.INullable;
import com.solretec.zhwg.alarm.adapter.utils.ObjectUtils;
import com.solretec.zhwg.alarm.auxiliary.socket.envm.PrtclType;

import java.util.HashMap;
import java.util.Map;

/**
 * Every field except type is a String, so values such as levels, counts and flags stay as text and
 * are copied into the output maps unchanged.
 */
public class SocketAlarm implements INullable {

	/**
	 * A trailing comment on a field names the input key the map constructor reads into it. Among
	 * fields without one, systemTime is filled from D_UPDATE_TIME, while emsAlarmSn and alarmType
	 * are copied from other fields; the rest come only from defaults or setters.
	 */
	private String id;// I_ALARM_ID
	private String pcId;// I_PC_ID
	/**
	 * Nothing in this class reads this from input, so it stays the empty string from init() unless
	 * setRootPcId is called; it is emitted only by the derivation and full layouts.
	 */
	private String rootPcId;
	private String collectTime;
	private String systemTime;
	private String collectorClearTime;
	private String userEmsName;// S_VD_EMS_NAME
	private String devType;// I_DEV_TYPE
	/**
	 * init() does not reset this field, so it is null after the no-arg constructor and keeps any
	 * earlier value if init() is called again; the map constructor fills it and copies it into
	 * emsAlarmSn.
	 */
	private String vdAlarmId;// S_VD_ALARM_ID
	private String emsAlarmSn;
	private String objName;// S_OBJECT_NAME
	private String emsDetailCause;
	private String objType;// I_OBJECT_TYPE
	private String alarmType;
	private String neAlarmTime;
	private String neClearTime;
	private String confirmTime;
	private String emsAlarmTime;
	private String emsClearTime;
	private String alarmLevel;// I_ALARM_LEVEL
	private String probCause;// S_PROB_CAUSE
	private String detailCause;
	private String alarmCode;
	/**
	 * Defaults to "0"; the map constructor reads it from S_EVENT_TYPE and copies the same value
	 * into alarmType, so the two match after map construction.
	 */
	private String noticeType;// S_EVENT_TYPE
	private String addText;
	private String addInfo;
	private String tnDomainId;
	private String aspectManageType;
	private String aspectManageSubtype;
	private String extC;
	private String sncId;
	private String circuitBandwidth;
	private String voltageValue;
	private String timeslot;
	private String compressCount;// I_COMPRESS_COUNT
	private String emsProbCause;
	/**
	 * Like vdAlarmId and ruleId, this is not touched by init(), so it stays null unless set, and
	 * HashMap, which permits null values, stores that null under REPAIR_ACTIONS.
	 */
	private String repairActions;
	private String objId;
	/**
	 * Defaults to "0" and is emitted under the key RETRYE in every layout except the derivation
	 * one.
	 */
	private String retry;
	private String collectorName;
	/**
	 * Starts as the string value of ClearType.UNCLEAN and is sent by both the clean and the full
	 * layouts.
	 */
	private String clearType;
	private String maskFlag;
	private String alarmUnique;// S_ALARM_UNIQUE
	/**
	 * Defaults to "1" and, like retry, is included in every layout except the derivation map.
	 */
	private String callType;
	private String initAlarmLevel;
	private String ruleId;
	private String remark;

	/**
	 * Selects the layout toMap produces; the default PrtclType.UNKNOW falls through to the full
	 * toAlarmMap layout.
	 */
	private PrtclType type;

	/**
	 * Confirmation fields appear only in the confirm, clean and full layouts; the clean layout
	 * sends just clearAfterConfirm and clrConfirmerId, which default to "0", while the others
	 * default to empty strings.
	 */
	private String confirmer;
	private String confirmSn;
	private String confirmCause;
	private String clearAfterConfirm;
	private String clrConfirmerId;

	/**
	 * Because every instance starts from init(), no field that init() sets is null right after
	 * construction.
	 */
	public SocketAlarm() {
		init();
	}

	/**
	 * A null or empty map leaves the object exactly as the no-arg constructor builds it. Otherwise
	 * init(Map) runs after the defaults, so any field it does not read keeps its default value.
	 */
	public SocketAlarm(Map<String, String> xmlDatas) {
		this();
		if (xmlDatas != null && !xmlDatas.isEmpty())
			init(xmlDatas);
	}

	/**
	 * Public, so it can be called again to reset the object; it overwrites every field except
	 * vdAlarmId, repairActions and ruleId. Most fields become empty strings. The non-empty
	 * defaults are "0" for noticeType, alarmType, compressCount, retry, clearAfterConfirm and
	 * clrConfirmerId, "-1" for both aspect manage types, "1" for callType, ClearType.UNCLEAN for
	 * clearType and PrtclType.UNKNOW for type.
	 */
	public void init() {
		this.setId("");
		this.setCollectTime("");
		this.setSystemTime("");
		this.setCollectorClearTime("");
		this.setPcId("");
		this.setRootPcId("");
		this.setUserEmsName("");
		this.setDevType("");
		this.setEmsAlarmSn("");
		this.setObjName("");
		this.setEmsDetailCause("");
		this.setObjType("");
		this.setNeAlarmTime("");
		this.setNeClearTime("");
		this.setConfirmTime("");
		this.setEmsAlarmTime("");
		this.setEmsClearTime("");
		this.setAlarmLevel("");
		this.setProbCause("");
		this.setDetailCause("");
		this.setAlarmCode("");
		this.setNoticeType("0");
		this.setAlarmType("0");
		this.setAddText("");
		this.setAddInfo("");
		this.setTnDomainId("");
		this.setAspectManageType("-1");
		this.setAspectManageSubtype("-1");
		this.setExtC("");
		this.setSncId("");
		this.setCircuitBandwidth("");
		this.setVoltageValue("");
		this.setTimeslot("");
		this.setCompressCount("0");
		this.setEmsProbCause("");
		this.setObjId("");
		this.setRetry("0");
		this.setCollectorName("");
		this.setClearType(ClearType.UNCLEAN.VAL());
		this.setMaskFlag("");
		this.setAlarmUnique("");
		this.setCallType("1");
		this.setInitAlarmLevel("");
		this.setRemark("");
		this.setType(PrtclType.UNKNOW);

		this.setConfirmer("");
		this.setConfirmSn("");
		this.setConfirmCause("");
		this.setClearAfterConfirm("0");
		this.setClrConfirmerId("0");
	}

	/**
	 * Overwrites fifteen fields from fixed input keys. Whatever ObjectUtils.get returns for a key,
	 * including for a key that is absent, replaces the default that init() set.
	 */
	private void init(Map<String, String> xmlDatas) {
		this.setId(ObjectUtils.get(xmlDatas, "I_ALARM_ID"));
		this.setPcId(ObjectUtils.get(xmlDatas, "I_PC_ID"));
		this.setUserEmsName(ObjectUtils.get(xmlDatas, "S_VD_EMS_NAME"));
		this.setDevType(ObjectUtils.get(xmlDatas, "I_DEV_TYPE"));
		this.setVdAlarmId(ObjectUtils.get(xmlDatas, "S_VD_ALARM_ID"));
		// Must run after setVdAlarmId so that emsAlarmSn copies the value just read:
		// S_VD_ALARM_ID="A17" gives both fields "A17". Swapping the two lines would copy the null
		// left by the no-arg constructor.
		this.setEmsAlarmSn(this.getVdAlarmId());
		this.setObjName(ObjectUtils.get(xmlDatas, "S_OBJECT_NAME"));
		this.setAlarmLevel(ObjectUtils.get(xmlDatas, "I_ALARM_LEVEL"));
		this.setObjType(ObjectUtils.get(xmlDatas, "I_OBJECT_TYPE"));
		this.setNoticeType(ObjectUtils.get(xmlDatas, "S_EVENT_TYPE"));
		// Same ordering rule: alarmType gets the S_EVENT_TYPE value only because setNoticeType ran
		// first.
		this.setAlarmType(this.getNoticeType());
		this.setProbCause(ObjectUtils.get(xmlDatas, "S_PROB_CAUSE"));
		// The update-time key fills systemTime; collectTime and the other time fields are not read
		// from input and keep their defaults.
		this.setSystemTime(ObjectUtils.get(xmlDatas, "D_UPDATE_TIME"));
		this.setCompressCount(ObjectUtils.get(xmlDatas, "I_COMPRESS_COUNT"));
		this.setAlarmUnique(ObjectUtils.get(xmlDatas, "S_ALARM_UNIQUE"));
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCollectTime() {
		return collectTime;
	}

	public void setCollectTime(String collectTime) {
		this.collectTime = collectTime;
	}

	public String getSystemTime() {
		return systemTime;
	}

	public void setSystemTime(String systemTime) {
		this.systemTime = systemTime;
	}

	public String getCollectorClearTime() {
		return collectorClearTime;
	}

	public void setCollectorClearTime(String collectorClearTime) {
		this.collectorClearTime = collectorClearTime;
	}

	public String getPcId() {
		return pcId;
	}

	public void setPcId(String pcId) {
		this.pcId = pcId;
	}

	public String getRootPcId() {
		return rootPcId;
	}

	public void setRootPcId(String rootPcId) {
		this.rootPcId = rootPcId;
	}

	public String getUserEmsName() {
		return userEmsName;
	}

	public void setUserEmsName(String userEmsName) {
		this.userEmsName = userEmsName;
	}

	public String getDevType() {
		return devType;
	}

	public void setDevType(String devType) {
		this.devType = devType;
	}

	public String getVdAlarmId() {
		return vdAlarmId;
	}

	public void setVdAlarmId(String vdAlarmId) {
		this.vdAlarmId = vdAlarmId;
	}

	public String getEmsAlarmSn() {
		return emsAlarmSn;
	}

	public void setEmsAlarmSn(String emsAlarmSn) {
		this.emsAlarmSn = emsAlarmSn;
	}

	public String getObjName() {
		return objName;
	}

	public void setObjName(String objName) {
		this.objName = objName;
	}

	public String getEmsDetailCause() {
		return emsDetailCause;
	}

	public void setEmsDetailCause(String emsDetailCause) {
		this.emsDetailCause = emsDetailCause;
	}

	public String getObjType() {
		return objType;
	}

	public void setObjType(String objType) {
		this.objType = objType;
	}

	public String getAlarmType() {
		return alarmType;
	}

	public void setAlarmType(String alarmType) {
		this.alarmType = alarmType;
	}

	public String getNeAlarmTime() {
		return neAlarmTime;
	}

	public void setNeAlarmTime(String neAlarmTime) {
		this.neAlarmTime = neAlarmTime;
	}

	public String getNeClearTime() {
		return neClearTime;
	}

	public void setNeClearTime(String neClearTime) {
		this.neClearTime = neClearTime;
	}

	public String getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

	public String getEmsAlarmTime() {
		return emsAlarmTime;
	}

	public void setEmsAlarmTime(String emsAlarmTime) {
		this.emsAlarmTime = emsAlarmTime;
	}

	public String getEmsClearTime() {
		return emsClearTime;
	}

	public void setEmsClearTime(String emsClearTime) {
		this.emsClearTime = emsClearTime;
	}

	public String getAlarmLevel() {
		return alarmLevel;
	}

	public void setAlarmLevel(String alarmLevel) {
		this.alarmLevel = alarmLevel;
	}

	public String getProbCause() {
		return probCause;
	}

	public void setProbCause(String probCause) {
		this.probCause = probCause;
	}

	public String getDetailCause() {
		return detailCause;
	}

	public void setDetailCause(String detailCause) {
		this.detailCause = detailCause;
	}

	public String getAlarmCode() {
		return alarmCode;
	}

	public void setAlarmCode(String alarmCode) {
		this.alarmCode = alarmCode;
	}

	public String getNoticeType() {
		return noticeType;
	}

	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}

	public String getAddText() {
		return addText;
	}

	public void setAddText(String addText) {
		this.addText = addText;
	}

	public String getAddInfo() {
		return addInfo;
	}

	public void setAddInfo(String addInfo) {
		this.addInfo = addInfo;
	}

	public String getTnDomainId() {
		return tnDomainId;
	}

	public void setTnDomainId(String tnDomainId) {
		this.tnDomainId = tnDomainId;
	}

	public String getAspectManageType() {
		return aspectManageType;
	}

	public void setAspectManageType(String aspectManageType) {
		this.aspectManageType = aspectManageType;
	}

	public String getAspectManageSubtype() {
		return aspectManageSubtype;
	}

	public void setAspectManageSubtype(String aspectManageSubtype) {
		this.aspectManageSubtype = aspectManageSubtype;
	}

	public String getExtC() {
		return extC;
	}

	public void setExtC(String extC) {
		this.extC = extC;
	}

	public String getSncId() {
		return sncId;
	}

	public void setSncId(String sncId) {
		this.sncId = sncId;
	}

	public String getCircuitBandwidth() {
		return circuitBandwidth;
	}

	public void setCircuitBandwidth(String circuitBandwidth) {
		this.circuitBandwidth = circuitBandwidth;
	}

	public String getVoltageValue() {
		return voltageValue;
	}

	public void setVoltageValue(String voltageValue) {
		this.voltageValue = voltageValue;
	}

	public String getTimeslot() {
		return timeslot;
	}

	public void setTimeslot(String timeslot) {
		this.timeslot = timeslot;
	}

	public String getCompressCount() {
		return compressCount;
	}

	public void setCompressCount(String compressCount) {
		this.compressCount = compressCount;
	}

	public String getEmsProbCause() {
		return emsProbCause;
	}

	public void setEmsProbCause(String emsProbCause) {
		this.emsProbCause = emsProbCause;
	}

	public String getRepairActions() {
		return repairActions;
	}

	public void setRepairActions(String repairActions) {
		this.repairActions = repairActions;
	}

	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	public String getRetry() {
		return retry;
	}

	public void setRetry(String retry) {
		this.retry = retry;
	}

	public String getCollectorName() {
		return collectorName;
	}

	public void setCollectorName(String collectorName) {
		this.collectorName = collectorName;
	}

	public String getClearType() {
		return clearType;
	}

	public void setClearType(String clearType) {
		this.clearType = clearType;
	}

	public String getMaskFlag() {
		return maskFlag;
	}

	public void setMaskFlag(String maskFlag) {
		this.maskFlag = maskFlag;
	}

	public String getAlarmUnique() {
		return alarmUnique;
	}

	public void setAlarmUnique(String alarmUnique) {
		this.alarmUnique = alarmUnique;
	}

	public String getCallType() {
		return callType;
	}

	public void setCallType(String callType) {
		this.callType = callType;
	}

	public String getInitAlarmLevel() {
		return initAlarmLevel;
	}

	public void setInitAlarmLevel(String initAlarmLevel) {
		this.initAlarmLevel = initAlarmLevel;
	}

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public PrtclType getType() {
		return type;
	}

	public void setType(PrtclType type) {
		this.type = type;
	}

	public String getConfirmer() {
		return confirmer;
	}

	public void setConfirmer(String confirmer) {
		this.confirmer = confirmer;
	}

	public String getConfirmSn() {
		return confirmSn;
	}

	public void setConfirmSn(String confirmSn) {
		this.confirmSn = confirmSn;
	}

	public String getConfirmCause() {
		return confirmCause;
	}

	public void setConfirmCause(String confirmCause) {
		this.confirmCause = confirmCause;
	}

	public String getClearAfterConfirm() {
		return clearAfterConfirm;
	}

	public void setClearAfterConfirm(String clearAfterConfirm) {
		this.clearAfterConfirm = clearAfterConfirm;
	}

	public String getClrConfirmerId() {
		return clrConfirmerId;
	}

	public void setClrConfirmerId(String clrConfirmerId) {
		this.clrConfirmerId = clrConfirmerId;
	}

	/**
	 * Always false, so every constructed instance reports itself as non-null, even one built from
	 * an empty map.
	 */
	@Override
	public boolean isNull() {
		return false;
	}

	/**
	 * Compares type by identity against the enum constants. HEARTBEAT yields null, so callers must
	 * check the result before using it, while UNKNOW and any unmatched constant get the full
	 * toAlarmMap layout. Each call builds a new HashMap from the current field values.
	 */
	public final Map<String, String> toMap() {
		Map<String, String> map = null;
		if (PrtclType.NEWLY_ALARM == this.type) {
			map = this.toNewlyAlarmMap();
		} else if (PrtclType.MODIFY_ALARM == this.type) {
			map = this.toModifyAlarmMap();
		} else if (PrtclType.CLEAN_ALARM == this.type) {
			map = this.toCleanAlarmMap();
		} else if (PrtclType.CONFIRM_ALARM == this.type) {
			map = this.toConfirmAlarmMap();
		} else if (PrtclType.DERIVATION_RELATIONSHIP == this.type) {
			map = this.toDerivativeAlarmMap();
		} else if (PrtclType.HEARTBEAT == this.type) {
			map = null;
		} else {
			map = this.toAlarmMap();
		}
		return map;
	}

	/**
	 * Full new-alarm record with 45 entries, which fit the 64-slot table without a resize because
	 * HashMap's default load factor sets its threshold at 48. Unlike toAlarmMap, it includes
	 * SNC_ID and ALARM_UNIQUE but leaves out ROOT_PC_ID, CHILD_PC_ID, CONFIRM_TIME and the
	 * confirmation fields.
	 */
	private final Map<String, String> toNewlyAlarmMap() {
		Map<String, String> map = new HashMap<>(64);
		map.put("ID", this.id);
		map.put("PC_ID", this.pcId);
		map.put("COLLECT_TIME", this.collectTime);
		map.put("SYSTEM_TIME", this.systemTime);
		map.put("COLLECTOR_CLEAR_TIME", this.collectorClearTime);
		map.put("USER_EMS_NAME", this.userEmsName);
		map.put("DEV_TYPE", this.devType);
		map.put("VD_ALARM_ID", this.vdAlarmId);
		map.put("EMS_ALARM_SN", this.emsAlarmSn);
		map.put("OBJ_NAME", this.objName);
		map.put("EMS_DETAIL_CAUSE", this.emsDetailCause);
		map.put("OBJ_TYPE", this.objType);
		map.put("ALARM_TYPE", this.alarmType);
		map.put("NE_ALARM_TIME", this.neAlarmTime);
		map.put("NE_CLEAR_TIME", this.neClearTime);
		map.put("EMS_ALARM_TIME", this.emsAlarmTime);
		map.put("EMS_CLEAR_TIME", this.emsClearTime);
		map.put("ALARM_LEVEL", this.alarmLevel);
		map.put("PROB_CAUSE", this.probCause);
		map.put("DETAIL_CAUSE", this.detailCause);
		map.put("ALARM_CODE", this.alarmCode);
		map.put("NOTICE_TYPE", this.noticeType);
		map.put("ADD_TEXT", this.addText);
		map.put("ADD_INFO", this.addInfo);
		map.put("TN_DOMAIN_ID", this.tnDomainId);
		map.put("ASPECT_MANAGE_TYPE", this.aspectManageType);
		map.put("ASPECT_MANAGE_SUBTYPE", this.aspectManageSubtype);
		map.put("EXT_C", this.extC);
		map.put("SNC_ID", this.sncId);
		map.put("CIRCUIT_BANDWIDTH", this.circuitBandwidth);
		map.put("VOLTAGE_VALUE", this.voltageValue);
		map.put("TIMESLOT", this.timeslot);
		map.put("COMPRESS_COUNT", this.compressCount);
		map.put("EMS_PROB_CAUSE", this.emsProbCause);
		map.put("REPAIR_ACTIONS", this.repairActions);
		map.put("OBJ_ID", this.objId);
		map.put("RETRYE", this.retry);
		map.put("COLLECTOR_NAME", this.collectorName);
		map.put("CLEAR_TYPE", this.clearType);
		map.put("MASK_FLAG", this.maskFlag);
		map.put("ALARM_UNIQUE", this.alarmUnique);
		map.put("CALL_TYPE", this.callType);
		map.put("INIT_ALARM_LEVEL", this.initAlarmLevel);
		map.put("RULE_ID", this.ruleId);
		map.put("REMARK", this.remark);
		return map;
	}

	/**
	 * Keeps the ID and PC_ID keys plus level, cause, text, count and call fields, ten entries in
	 * all; each value is copied as it stands, empty strings included.
	 */
	private final Map<String, String> toModifyAlarmMap() {
		Map<String, String> map = new HashMap<>(64);
		map.put("ID", this.id);
		map.put("PC_ID", this.pcId);
		map.put("ALARM_LEVEL", this.alarmLevel);
		map.put("PROB_CAUSE", this.probCause);
		map.put("ADD_TEXT", this.addText);
		map.put("ADD_INFO", this.addInfo);
		map.put("TN_DOMAIN_ID", this.tnDomainId);
		map.put("COMPRESS_COUNT", this.compressCount);
		map.put("RETRYE", this.retry);
		map.put("CALL_TYPE", this.callType);
		return map;
	}

	/**
	 * Clear record of thirteen entries: it identifies the alarm by ID and PC_ID and sends the
	 * three clear times, clearType and the clear-after-confirm pair.
	 */
	private final Map<String, String> toCleanAlarmMap() {
		Map<String, String> map = new HashMap<>(64);
		map.put("ID", this.id);
		map.put("PC_ID", this.pcId);
		map.put("COLLECTOR_CLEAR_TIME", this.collectorClearTime);
		map.put("ALARM_TYPE", this.alarmType);
		map.put("NE_CLEAR_TIME", this.neClearTime);
		map.put("EMS_CLEAR_TIME", this.emsClearTime);
		map.put("TN_DOMAIN_ID", this.tnDomainId);
		map.put("RETRYE", this.retry);
		map.put("CLEAR_TYPE", this.clearType);
		map.put("CALL_TYPE", this.callType);
		map.put("CLEAR_AFTER_CONFIRM", this.clearAfterConfirm);
		map.put("CLR_CONFIRMER_ID", this.clrConfirmerId);
		map.put("REMARK", this.remark);
		return map;
	}

	/**
	 * Confirm record of nine entries. CONFIRM_TIME, CONFIRMER, CONFIRM_SN and CONFIRM_CAUSE come
	 * from fields the map constructor never reads, so they carry what the setters stored or the
	 * empty-string defaults.
	 */
	private final Map<String, String> toConfirmAlarmMap() {
		Map<String, String> map = new HashMap<>(64);
		map.put("ID", this.id);
		map.put("PC_ID", this.pcId);
		map.put("TN_DOMAIN_ID", this.tnDomainId);
		map.put("CONFIRM_TIME", this.confirmTime);
		map.put("CONFIRMER", this.confirmer);
		map.put("CONFIRM_SN", this.confirmSn);
		map.put("CONFIRM_CAUSE", this.confirmCause);
		map.put("RETRYE", this.retry);
		map.put("CALL_TYPE", this.callType);
		return map;
	}

	/**
	 * Two entries that pair rootPcId with this alarm's own pcId under CHILD_PC_ID; without a
	 * setRootPcId call, ROOT_PC_ID is the empty string from init().
	 */
	private final Map<String, String> toDerivativeAlarmMap() {
		Map<String, String> map = new HashMap<>(64);
		map.put("ROOT_PC_ID", this.rootPcId);
		map.put("CHILD_PC_ID", this.pcId);
		return map;
	}

	/**
	 * Fallback layout of 51 entries, used for UNKNOW and any type not matched in toMap. It carries
	 * pcId under both PC_ID and CHILD_PC_ID, and adds ROOT_PC_ID and all confirmation fields, but
	 * omits SNC_ID and ALARM_UNIQUE.
	 */
	private final Map<String, String> toAlarmMap() {
		Map<String, String> map = new HashMap<>(64);
		map.put("ID", this.id);
		map.put("PC_ID", this.pcId);
		map.put("ROOT_PC_ID", this.rootPcId);
		map.put("CHILD_PC_ID", this.pcId);
		map.put("COLLECT_TIME", this.collectTime);
		map.put("SYSTEM_TIME", this.systemTime);
		map.put("COLLECTOR_CLEAR_TIME", this.collectorClearTime);
		map.put("USER_EMS_NAME", this.userEmsName);
		map.put("DEV_TYPE", this.devType);
		map.put("VD_ALARM_ID", this.vdAlarmId);
		map.put("EMS_ALARM_SN", this.emsAlarmSn);
		map.put("OBJ_NAME", this.objName);
		map.put("EMS_DETAIL_CAUSE", this.emsDetailCause);
		map.put("OBJ_TYPE", this.objType);
		map.put("ALARM_TYPE", this.alarmType);
		map.put("NE_ALARM_TIME", this.neAlarmTime);
		map.put("NE_CLEAR_TIME", this.neClearTime);
		map.put("CONFIRM_TIME", this.confirmTime);
		map.put("EMS_ALARM_TIME", this.emsAlarmTime);
		map.put("EMS_CLEAR_TIME", this.emsClearTime);
		map.put("ALARM_LEVEL", this.alarmLevel);
		map.put("PROB_CAUSE", this.probCause);
		map.put("DETAIL_CAUSE", this.detailCause);
		map.put("ALARM_CODE", this.alarmCode);
		map.put("NOTICE_TYPE", this.noticeType);
		map.put("ADD_TEXT", this.addText);
		map.put("ADD_INFO", this.addInfo);
		map.put("TN_DOMAIN_ID", this.tnDomainId);
		map.put("ASPECT_MANAGE_TYPE", this.aspectManageType);
		map.put("ASPECT_MANAGE_SUBTYPE", this.aspectManageSubtype);
		map.put("EXT_C", this.extC);
		map.put("CIRCUIT_BANDWIDTH", this.circuitBandwidth);
		map.put("VOLTAGE_VALUE", this.voltageValue);
		map.put("TIMESLOT", this.timeslot);
		map.put("COMPRESS_COUNT", this.compressCount);
		map.put("EMS_PROB_CAUSE", this.emsProbCause);
		map.put("REPAIR_ACTIONS", this.repairActions);
		map.put("OBJ_ID", this.objId);
		map.put("RETRYE", this.retry);
		map.put("COLLECTOR_NAME", this.collectorName);
		map.put("CLEAR_TYPE", this.clearType);
		map.put("MASK_FLAG", this.maskFlag);
		map.put("CALL_TYPE", this.callType);
		map.put("INIT_ALARM_LEVEL", this.initAlarmLevel);
		map.put("RULE_ID", this.ruleId);
		map.put("REMARK", this.remark);
		map.put("CONFIRMER", this.confirmer);
		map.put("CONFIRM_SN", this.confirmSn);
		map.put("CONFIRM_CAUSE", this.confirmCause);
		map.put("CLEAR_AFTER_CONFIRM", this.clearAfterConfirm);
		map.put("CLR_CONFIRMER_ID", this.clrConfirmerId);
		return map;
	}

}
