/*
 * Turns a CosNotification structured event into a flat alarm record and supplies the SQL and
 * parameter array to store it. valueOf stamps the receive time, then walks filterable_data by
 * property name, converting text values through BaseCommon.convertCorbaStr and parsing integer
 * values from the unconverted string. insertSQL and toObjArray must stay in step, because the
 * array fills the statement's fourteen placeholders in column order. The remaining fields are
 * plain bean properties that callers set and read.
 */
package com.solretec.zhwg.corba.example;

import com.solretec.zhwg.corba.dao.INotifyEvent;
import com.solretec.zhwg.corba.utils.BaseCommon;
import com.solretec.zhwg.corba.utils.CorbaTool;

import org.omg.CosNotification.Property;
import org.omg.CosNotification.StructuredEvent;

/**
 * 示例告警: 由结构化事件的 filterable_data 转换而来, 写入中间库表 CORBA_ALARM.
 */
public class AlarmEvent implements INotifyEvent {

	/**
	 * Of this group, valueOf fills only receiveTime; the others are set through their setters.
	 */
	private String emsEndTime, neEndTime, receiveTime, alarmKey, startTime, endTime, md5Key, customerInfo;
	/**
	 * time is the receipt instant in epoch milliseconds, taken beside the formatted receiveTime.
	 */
	private long alarmNo, time, life;
	private int count;
	/**
	 * A new instance starts with first true and sync false.
	 */
	private boolean first = true, sync;
	private String notificationId, objectName, nativeEMSName, emsTime, neTime, probableCause, nativeProbableCause;
	private String probableCauseQualifier, affectedTPList, additionalText, additionalInfo, unit;
	/**
	 * Ints default to 0, so a numeric property missing from the event is written as 0, while a
	 * missing string is written as null; valueOf never sets emsId.
	 */
	private int objectType, isClearable, layerRate, perceivedSeverity, emsId;
	private String x733EventType, x733SpecificProblems, x733BackedUpStatus, x733BackUpObject, x733TrendIndication;
	private String x733CorrelatedNotifications, x733MonitoredAttributes, x733ProposedRepairActions, x733AdditionalInfo;

	/**
	 * 字符串值按厂家接口字符集转换, 整数项由原始字符串解析, 不是整数时抛出NumberFormatException
	 * (异常文本经 Processor 转换后保留原值).
	 */
	public static AlarmEvent valueOf(StructuredEvent event) {
		AlarmEvent a = new AlarmEvent();
		// Both receipt stamps are taken before the properties are read, so they mark conversion
		// time, not the event's own emsTime or neTime.
		a.setReceiveTime(BaseCommon.getCurrentTime());
		a.setTime(System.currentTimeMillis());
		// filterable_data is read in order, and each property is handled on its own.
		for (Property p : event.filterable_data) {
			// raw is the string extracted from the Any and v is its charset-converted form; text
			// fields use v, while integer fields parse raw.
			String raw = CorbaTool.exractString(p.value), v = BaseCommon.convertCorbaStr(raw);
			switch (p.name) {
			case "notificationId": a.setNotificationId(v); break;
			case "objectName": a.setObjectName(v); break;
			case "nativeEMSName": a.setNativeEMSName(v); break;
			// A value that is not an integer, such as an empty string, throws
			// NumberFormatException out of valueOf, and no AlarmEvent is returned.
			case "objectType": a.setObjectType(Integer.parseInt(raw)); break;
			case "emsTime": a.setEmsTime(v); break;
			case "neTime": a.setNeTime(v); break;
			// Only the exact string "true" gives 1; "TRUE", "false" or anything else gives 0.
			case "isClearable": a.setIsClearable("true".equals(v) ? 1 : 0); break;
			case "layerRate": a.setLayerRate(Integer.parseInt(raw)); break;
			case "probableCause": a.setProbableCause(v); break;
			case "nativeProbableCause": a.setNativeProbableCause(v); break;
			case "probableCauseQualifier": a.setProbableCauseQualifier(v); break;
			// The severity is stored as the raw integer code, without any mapping.
			case "perceivedSeverity": a.setPerceivedSeverity(Integer.parseInt(raw)); break;
			case "affectedTPList": a.setAffectedTPList(v); break;
			case "additionalText": a.setAdditionalText(v); break;
			case "additionalInfo": a.setAdditionalInfo(v); break;
			// Unknown property names are ignored; if a name repeats, the later property overwrites
			// the earlier value.
			default: break;
			}
		}
		return a;
	}

	/**
	 * Fourteen placeholders, whose order is the order of toObjArray, so a column added here needs
	 * its value added there at the same position.
	 */
	public String insertSQL() {
		return "INSERT INTO CORBA_ALARM(NOTIFICATION_ID, OBJECT_NAME, NATIVE_EMS_NAME, OBJECT_TYPE, EMS_TIME, NE_TIME, "
				+ "IS_CLEARABLE, LAYER_RATE, PROBABLE_CAUSE, NATIVE_PROBABLE_CAUSE, PERCEIVED_SEVERITY, ADDITIONAL_TEXT, "
				+ "EMS_ID, RECEIVE_TIME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	}

	/**
	 * Int fields are boxed to Integer, and receiveTime comes last to match RECEIVE_TIME. For
	 * example, an event with only objectName set yields nulls for the other text columns and 0 for
	 * OBJECT_TYPE, IS_CLEARABLE, LAYER_RATE, PERCEIVED_SEVERITY and EMS_ID.
	 */
	public Object[] toObjArray() {
		return new Object[] { notificationId, objectName, nativeEMSName, objectType, emsTime, neTime, isClearable, layerRate,
				probableCause, nativeProbableCause, perceivedSeverity, additionalText, emsId, receiveTime };
	}

	public boolean isSync() { return sync; }
	public String getEmsEndTime() { return emsEndTime; }
	public void setEmsEndTime(String emsEndTime) { this.emsEndTime = emsEndTime; }
	public String getNeEndTime() { return neEndTime; }
	public void setNeEndTime(String neEndTime) { this.neEndTime = neEndTime; }
	public long getAlarmNo() { return alarmNo; }
	public void setAlarmNo(long alarmNo) { this.alarmNo = alarmNo; }
	public String getReceiveTime() { return receiveTime; }
	public void setReceiveTime(String receiveTime) { this.receiveTime = receiveTime; }
	public long getTime() { return time; }
	public void setTime(long time) { this.time = time; }
	public String getAlarmKey() { return alarmKey; }
	public void setAlarmKey(String alarmKey) { this.alarmKey = alarmKey; }
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	/**
	 * Increments count by one per call, starting from 0 or from the value last set.
	 */
	public void AddCount() { count++; }
	public String getStartTime() { return startTime; }
	public void setStartTime(String startTime) { this.startTime = startTime; }
	public String getEndTime() { return endTime; }
	public void setEndTime(String endTime) { this.endTime = endTime; }
	public String getMd5Key() { return md5Key; }
	public void setMd5Key(String md5Key) { this.md5Key = md5Key; }
	/**
	 * true for every new instance; the class offers no setter for it.
	 */
	public boolean isFirst() { return first; }
	public void setCustomerInfo(String customerInfo) { this.customerInfo = customerInfo; }
	public long isLife() { return life; }
	public String getNotificationId() { return notificationId; }
	public void setNotificationId(String notificationId) { this.notificationId = notificationId; }
	public String getObjectName() { return objectName; }
	public void setObjectName(String objectName) { this.objectName = objectName; }
	public String getNativeEMSName() { return nativeEMSName; }
	public void setNativeEMSName(String nativeEMSName) { this.nativeEMSName = nativeEMSName; }
	public int getObjectType() { return objectType; }
	public void setObjectType(int objectType) { this.objectType = objectType; }
	public String getEmsTime() { return emsTime; }
	public void setEmsTime(String emsTime) { this.emsTime = emsTime; }
	public String getNeTime() { return neTime; }
	public void setNeTime(String neTime) { this.neTime = neTime; }
	public int getIsClearable() { return isClearable; }
	public void setIsClearable(int isClearable) { this.isClearable = isClearable; }
	public int getLayerRate() { return layerRate; }
	public void setLayerRate(int layerRate) { this.layerRate = layerRate; }
	public String getProbableCause() { return probableCause; }
	public void setProbableCause(String probableCause) { this.probableCause = probableCause; }
	public String getNativeProbableCause() { return nativeProbableCause; }
	public void setNativeProbableCause(String nativeProbableCause) { this.nativeProbableCause = nativeProbableCause; }
	public String getProbableCauseQualifier() { return probableCauseQualifier; }
	public void setProbableCauseQualifier(String probableCauseQualifier) { this.probableCauseQualifier = probableCauseQualifier; }
	public int getPerceivedSeverity() { return perceivedSeverity; }
	public void setPerceivedSeverity(int perceivedSeverity) { this.perceivedSeverity = perceivedSeverity; }
	public String getAffectedTPList() { return affectedTPList; }
	public void setAffectedTPList(String affectedTPList) { this.affectedTPList = affectedTPList; }
	public String getAdditionalText() { return additionalText; }
	public void setAdditionalText(String additionalText) { this.additionalText = additionalText; }
	public String getAdditionalInfo() { return additionalInfo; }
	public void setAdditionalInfo(String additionalInfo) { this.additionalInfo = additionalInfo; }
	public String getUnit() { return unit; }
	public void setUnit(String unit) { this.unit = unit; }
	/**
	 * EMS_ID in the insert is whatever was set here, or 0 if this setter was never called.
	 */
	public int getEmsId() { return emsId; }
	public void setEmsId(int emsId) { this.emsId = emsId; }
	/**
	 * The X.733 fields are neither read by valueOf nor written by insertSQL; they hold only what
	 * callers set.
	 */
	public String getX733EventType() { return x733EventType; }
	public void setX733EventType(String x733EventType) { this.x733EventType = x733EventType; }
	public String getX733SpecificProblems() { return x733SpecificProblems; }
	public void setX733SpecificProblems(String x733SpecificProblems) { this.x733SpecificProblems = x733SpecificProblems; }
	public String getX733BackedUpStatus() { return x733BackedUpStatus; }
	public void setX733BackedUpStatus(String x733BackedUpStatus) { this.x733BackedUpStatus = x733BackedUpStatus; }
	public String getX733BackUpObject() { return x733BackUpObject; }
	public void setX733BackUpObject(String x733BackUpObject) { this.x733BackUpObject = x733BackUpObject; }
	public String getX733TrendIndication() { return x733TrendIndication; }
	public void setX733TrendIndication(String x733TrendIndication) { this.x733TrendIndication = x733TrendIndication; }
	public String getX733CorrelatedNotifications() { return x733CorrelatedNotifications; }
	public void setX733CorrelatedNotifications(String x733CorrelatedNotifications) { this.x733CorrelatedNotifications = x733CorrelatedNotifications; }
	public String getX733MonitoredAttributes() { return x733MonitoredAttributes; }
	public void setX733MonitoredAttributes(String x733MonitoredAttributes) { this.x733MonitoredAttributes = x733MonitoredAttributes; }
	public String getX733ProposedRepairActions() { return x733ProposedRepairActions; }
	public void setX733ProposedRepairActions(String x733ProposedRepairActions) { this.x733ProposedRepairActions = x733ProposedRepairActions; }
	public String getX733AdditionalInfo() { return x733AdditionalInfo; }
	public void setX733AdditionalInfo(String x733AdditionalInfo) { this.x733AdditionalInfo = x733AdditionalInfo; }
}
