/*
 * Plain data holder for one alarm event row: each column lives in a private field reached only
 * through a getter and setter pair, with no logic or checks between them. Two static methods give
 * the database column names behind the id and insert-time properties, so SQL text can take those
 * names from the class instead of repeating the literal column text. The object keeps no state
 * beyond its fields, and no setter depends on another, so they may be called in any order.
 */
package com.solretec.zhwg.alarm.adapter.bean.po;

import java.sql.Timestamp;

/**
 * One row of t_alarm_event (and of t_alarm_event_sync, which has the same columns). The fields are
 * those of TAlarmEventError without its error reason and redo flag; TAlarmEventDao maps its select
 * aliases onto these property names.
 */
public class TAlarmEvent {
    /**
     * Integer rather than int, as are objectType, perceivedSeverity and eventType, so a NULL
     * column can stay null instead of turning into 0.
     */
    private Integer id;
    /**
     * java.sql.Timestamp, like neTime and emsTime, so the value can be bound to or read from a SQL
     * timestamp column without conversion.
     */
    private Timestamp insertTime;
    private String notificationId;
    private String vdAlarmId;
    private String vendorObjectName;
    private String objectName;
    private Integer objectType;
    private Timestamp neTime;
    private Timestamp emsTime;
    private Integer perceivedSeverity;
    private String probableCause;
    private String detailProbableCause;
    private String alarmCode;
    private Integer eventType;
    private String additionalText;
    private String additionalInfo;
    private String extensions;

    public Integer getId() {
        return id;
    }

    /**
     * Every setter stores its argument as given, null included, so any checks must happen in the
     * code that fills or reads the row.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Timestamp getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(Timestamp insertTime) {
        this.insertTime = insertTime;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getVdAlarmId() {
        return vdAlarmId;
    }

    public void setVdAlarmId(String vdAlarmId) {
        this.vdAlarmId = vdAlarmId;
    }

    public String getVendorObjectName() {
        return vendorObjectName;
    }

    public void setVendorObjectName(String vendorObjectName) {
        this.vendorObjectName = vendorObjectName;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public Integer getObjectType() {
        return objectType;
    }

    public void setObjectType(Integer objectType) {
        this.objectType = objectType;
    }

    public Timestamp getNeTime() {
        return neTime;
    }

    public void setNeTime(Timestamp neTime) {
        this.neTime = neTime;
    }

    public Timestamp getEmsTime() {
        return emsTime;
    }

    public void setEmsTime(Timestamp emsTime) {
        this.emsTime = emsTime;
    }

    public Integer getPerceivedSeverity() {
        return perceivedSeverity;
    }

    public void setPerceivedSeverity(Integer perceivedSeverity) {
        this.perceivedSeverity = perceivedSeverity;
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

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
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

    public String getExtensions() {
        return extensions;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }

	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getId$CN() {
	 	// Static, so it can be called without a row object; the text has to match the real column
	 	// name, or SQL built from it would name a column that does not exist.
	 	return "i_id";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getInsertTime$CN() {
	 	// Same contract as getId$CN: the returned name is the column that holds insertTime.
	 	return "d_insert_time";
	}

}
