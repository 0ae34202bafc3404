/*
 * Extends the base alarm with source, device and cause fields plus three keyed collections:
 * related alarm ids, free-form string extensions and one rule id per rule type. The constructor
 * runs after the base one and resets every field, inherited ones included, to a non-null default,
 * then sets delayToMillis to the insertion time, so the inherited compareTo orders alarms by when
 * they were created unless that delay is changed. The relate id set and the extension map are
 * handed out by reference, so callers that read them share state with the alarm. toInfo flattens
 * the main fields to one log line.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.alarm;

import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.Rule;
import com.solretec.zhwg.alarm.adapter.envm.ActionType;
import com.solretec.zhwg.alarm.adapter.envm.ErrorReason;
import com.solretec.zhwg.alarm.adapter.envm.EventType;
import com.solretec.zhwg.alarm.adapter.envm.PerceivedSeverity;
import com.solretec.zhwg.alarm.adapter.envm.RuleType;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.SignObj;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 
 * <PRE>
 * 模块: 标准告警模型
 * </PRE>
 * 
 */
public class NormAlarm extends BaseNormAlarm {

	/**
	 * Extension key names published as constants; this class reads none of them itself.
	 */
	public static final String EX_DOMAIN = "domain";
	public static final String EX_NE_NAME = "ne_name";
	public static final String EX_NE_TYPE = "ne_type";
	public static final String EX_ASPECT_MANAGE_TYPE = "aspect_manage_type";
	public static final String EX_ASPECT_MANAGE_SUBTYPE = "aspect_manage_subtype";
	public static final String EX_LAYER_RATE = "layer_rate";
	public static final String EX_CIRCUIT_ID = "circuit_id";
	public static final String EX_CIRCUIT_NAME = "circuit_name";
	public static final String EX_CIRCUIT_BANDWIDTH = "circuit_bandwidth";
	public static final String EX_VOLTAGE_VALUE = "voltage_value";
	public static final String EX_TIMESLOT = "timeslot";
	public static final String EX_PROBABLE_CAUSE_QUALIFIER = "probable_cause_qualifier";
	public static final String EX_AFFECTED_SERVICE = "affected_service";
	public static final String EX_ACTION_TYPE = "action_type";
	public static final String EX_COMPRESS_COUNT = "compress_count";
	public static final String EX_CONFIRM_SN = "confirm_sn";
	public static final String EX_CONFIRM_CAUSE = "confirm_cause";
	public static final String EX_EMS_PROB_CAUSE = "ems_prob_cause";
	public static final String EX_REPAIR_ACTIONS = "repair_actions";

	// 关于此告警的所有(Ems)关联告警
	private Set<Long> relateIds;
	private Date insertTime; // 入库时刻
	private String rootCausePcId; // 根源告警
	protected ActionType actionType; // 状态
	private boolean isEmsSync; // 是否同步状态
	private String emsname; // EMS名称
	private String devType; // 设备类型
	private String notificationId; // 告警ID
	private String emssn; // EMS告警流水号(sequence_number) EMS当中的唯一标识
	private String vendorObjectName; // 厂家告警网元名称
	private String moiId; // 指定的被管对象标识
	private String objectName; // 告警网元名称
	private int objectType; // 标准网元类型号
	private Date emsTime; // 告警EMS时间
	private PerceivedSeverity orgPerceivedSeverity; // 告警原始严重级别
	private String probableCause; // 告警原始原因
	private String detailProbableCause; // 告警详细原因
	private String alarmCode; // 产品级内部编码
	private EventType eventType; // 告警类型枚举
	private String additionalText; // 告警附加内容
	private String additionalInfo; // 告警附加信息
	private String adapterName; // 告警数据所属适配器名称
	private int reportRetryCnt; // 上报ems重试次数
	private ErrorReason errorReason; // 错误原因
	/**
	 * Free-form string attributes; getExtension treats an empty value like a missing one.
	 */
	private Map<String, String> extensions;
	/**
	 * At most one rule id per rule type; adding a second rule of a type replaces the first.
	 */
	private Map<RuleType, String> rules;
	private SignObj signObj; // 标记关于此告警的运维操作
	
	public NormAlarm() {
		init();
	}

	/**
	 * Called once from the constructor; overrides the base constructor's placeholders and gives
	 * each field a non-null default, so getters return values before any setter runs.
	 */
	private void init() {
		setId(-1);
		// Starts small; a HashSet drops duplicate ids, so adding the same related id twice keeps
		// one entry.
		relateIds = new HashSet<Long>(2);
		setInsertTime(new Date());
		// Same clock reading as insertTime, so by default compareTo orders alarms by creation
		// moment.
		setDelayToMillis(getInsertTime().getTime());
		setRootCausePcId("");
		setPcId("");
		setActionType(ActionType.UNKNOW);
		setEmsSync(false);
		setEmsname("");
		setNename("");
		setDevType("");
		setNotificationId("");
		setEmssn("");
		setAlarmKey("");
		setVendorObjectName("");
		setMoiId("");
		setObjectName("");
		setObjectType(-1);
		setNeTime(new Date());
		setEmsTime(new Date());
		setPerceivedSeverity(PerceivedSeverity.UNKNOW);
		setOrgPerceivedSeverity(PerceivedSeverity.UNKNOW);
		setProbableCause("");
		setDetailProbableCause("");
		setAlarmCode("");
		setEventType(EventType.EVENT);
		setAdditionalText("");
		setAdditionalInfo("");
		setAdapterName("");
		setCompressCnt(0);
		setReportRetryCnt(0);
		setErrorReason(ErrorReason.NORMAL);
		extensions = new HashMap<String, String>();
		rules = new HashMap<RuleType, String>();
		// Built after setId(-1), so the sign object carries -1; a later setId only changes this
		// alarm's id field and does not reach it.
		setSignObj(new SignObj(getId()));
	}

	/**
	 * Returns the live set, so changes by the caller show up in this alarm.
	 */
	public Set<Long> getRelateIds() {
		return relateIds;
	}

	public void addRelateId(long relateId) {
		relateIds.add(relateId);
	}

	public Date getInsertTime() {
		return insertTime;
	}

	public void setInsertTime(Date insertTime) {
		this.insertTime = insertTime;
	}

	public String getRootCausePcId() {
		return rootCausePcId;
	}

	public void setRootCausePcId(String rootCausePcId) {
		this.rootCausePcId = rootCausePcId;
	}

	public ActionType getActionType() {
		return actionType;
	}

	public void setActionType(ActionType actionType) {
		this.actionType = actionType;
	}

	public boolean isEmsSync() {
		return isEmsSync;
	}

	public void setEmsSync(boolean isEmsSync) {
		this.isEmsSync = isEmsSync;
	}

	public String getEmsname() {
		return emsname;
	}

	public void setEmsname(String emsname) {
		this.emsname = emsname;
	}

	public String getDevType() {
		return devType;
	}

	public void setDevType(String devType) {
		this.devType = devType;
	}

	public String getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(String notificationId) {
		this.notificationId = notificationId;
	}

	public String getEmssn() {
		return emssn;
	}

	public void setEmssn(String emssn) {
		this.emssn = emssn;
	}

	public String getVendorObjectName() {
		return vendorObjectName;
	}

	public void setVendorObjectName(String vendorObjectName) {
		this.vendorObjectName = vendorObjectName;
	}

	public String getMoiId() {
		return moiId;
	}

	public void setMoiId(String moiId) {
		this.moiId = moiId;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public int getObjectType() {
		return objectType;
	}

	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}

	public Date getEmsTime() {
		return emsTime;
	}

	public void setEmsTime(Date emsTime) {
		this.emsTime = emsTime;
	}

	public PerceivedSeverity getOrgPerceivedSeverity() {
		return orgPerceivedSeverity;
	}

	public void setOrgPerceivedSeverity(PerceivedSeverity orgPerceivedSeverity) {
		this.orgPerceivedSeverity = orgPerceivedSeverity;
	}

	public String getProbableCause() {
		return probableCause;
	}

	public void setProbableCause(String probableCause) {
		this.probableCause = probableCause;
	}

	public String getDetailProbableCause() {
		return detailProbableCause;
	}

	public void setDetailProbableCause(String detailProbableCause) {
		this.detailProbableCause = detailProbableCause;
	}

	public String getAlarmCode() {
		return alarmCode;
	}

	public void setAlarmCode(String alarmCode) {
		this.alarmCode = alarmCode;
	}

	public EventType getEventType() {
		return eventType;
	}

	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}

	public String getAdditionalText() {
		return additionalText;
	}

	public void setAdditionalText(String additionalText) {
		this.additionalText = additionalText;
	}

	public String getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public String getAdapterName() {
		return adapterName;
	}

	public void setAdapterName(String adapterName) {
		this.adapterName = adapterName;
	}

	public int getReportRetryCnt() {
		return reportRetryCnt;
	}

	public void setReportRetryCnt(int reportRetryCnt) {
		this.reportRetryCnt = reportRetryCnt;
	}

	public ErrorReason getErrorReason() {
		return errorReason;
	}

	public void setErrorReason(ErrorReason errorReason) {
		this.errorReason = errorReason;
	}

	public Map<String, String> getExtensions() {
		return extensions;
	}

	/**
	 * Replaces the whole map by reference, so later addExtension calls write into the caller's
	 * map.
	 */
	public void setExtension(Map<String, String> extensions) {
		this.extensions = extensions;
	}

	public String getExtension(String key) {
		return getExtension(key, "");
	}

	/**
	 * Returns defaultVal whenever StringUtils.isEmpty flags the stored value, such as an empty
	 * string; the one-argument form passes an empty default.
	 */
	public String getExtension(String key, String defaultVal) {
		String val = extensions.get(key);
		return StringUtils.isEmpty(val) ? defaultVal : val;
	}

	/**
	 * Overwrites any value already under the key.
	 */
	public void addExtension(String key, String val) {
		extensions.put(key, val);
	}

	/**
	 * A null rule is ignored; otherwise the rule's id is stored under its type, overwriting any
	 * earlier id for that type.
	 */
	public void addRule(Rule rule) {
		if (rule != null) {
			rules.put(rule.getRuleType(), rule.getId());
		}
	}

	/**
	 * Ignores null; removing an absent type does nothing.
	 */
	public void delRule(RuleType ruleType) {
		if (ruleType != null) {
			rules.remove(ruleType);
		}
	}

	/**
	 * Falls back to the text of RuleType.UNKNOW's id when the type is null or has no stored rule,
	 * so callers never get null.
	 */
	public String getRuleId(RuleType ruleType) {
		String ruleId = String.valueOf(RuleType.UNKNOW.ID());
		if (ruleType != null) {
			String matched = rules.get(ruleType);
			if (matched != null) {
				ruleId = matched;
			}
		}
		return ruleId;
	}

	/**
	 * Prefixes every id with a comma and strips the first one; ids "3" and "7" become ",3,7" then
	 * "3,7", and no rules give the empty string. Order follows HashMap iteration, not the order
	 * rules were added.
	 */
	public String getRuleIds() {
		StringBuilder ruleStr = new StringBuilder();
		Iterator<String> ruleIds = rules.values().iterator();
		while (ruleIds.hasNext()) {
			ruleStr.append(',').append(ruleIds.next());
		}
		return ruleStr.toString().replaceFirst("^,", "");
	}

	/**
	 * Checks only for the type key, so it is true even when the stored id is null.
	 */
	public boolean hasRule(RuleType ruleType) {
		boolean isMatch = false;
		if (ruleType != null) {
			isMatch = rules.keySet().contains(ruleType);
		}
		return isMatch;
	}

	public SignObj getSignObj() {
		return signObj;
	}

	public void setSignObj(SignObj signObj) {
		this.signObj = signObj;
	}

	/**
	 * Keeps the short id, pcId and alarmKey form of the base class.
	 */
	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * Logs more fields than the base version, including the three timestamps and the extension
	 * map, and replaces newlines with spaces so the record stays on one line.
	 */
	@Override
	public String toInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append('[').append(getId()).append("] ");
		sb.append('[').append(getPcId()).append("] ");
		sb.append('[').append(getAlarmKey()).append("] ");
		sb.append('[').append(getEmssn()).append("] ");
		sb.append('[').append(getEmsname()).append("] ");
		sb.append('[').append(getVendorObjectName()).append("] ");
		sb.append('[').append(getObjectName()).append("] ");
		sb.append('[').append(getObjectType()).append("] ");
		sb.append('[').append(getPerceivedSeverity()).append("] ");
		sb.append('[').append(TimeUtils.toStr(getNeTime())).append("] ");
		sb.append('[').append(TimeUtils.toStr(getEmsTime())).append("] ");
		sb.append('[').append(TimeUtils.toStr(getInsertTime())).append("] ");
		sb.append('[').append(getProbableCause()).append("] ");
		sb.append('[').append(getDetailProbableCause()).append("] ");
		sb.append('[').append(getAlarmCode()).append("] ");
		sb.append('[').append(getEventType()).append("] ");
		sb.append('[').append(getAdditionalText()).append("] ");
		sb.append('[').append(getAdditionalInfo()).append("] ");
		// Relies on HashMap's toString, so entries print as {key=value, ...} in iteration order.
		sb.append('[').append(getExtensions().toString()).append("] ");
		return sb.toString().replace('\n', ' ');
	}

}
