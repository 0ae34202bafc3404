/*
 * A mutable record for rows of the t_alarm_event_error table. It has nineteen private boxed
 * fields, each with a getter and setter that store or return the value as given. Static methods
 * pair each field with a column-name literal ($CN) and a property-name literal ($JN), and give
 * comma-separated lists of all columns and all properties in field order. toString joins these
 * names with the current values into a readable dump. No method depends on call order, and the
 * only state is the instance fields.
 */
package com.solretec.zhwg.alarm.adapter.bean.po;

import java.sql.Timestamp;

/**
 * No constructor is declared, so the default one leaves every field null; because all fields are
 * boxed types, null marks a value never set and stays distinct from zero.
 */
public class TAlarmEventError {
	
	/**
	 * Maps to column i_id; an Integer column name starts with i_, a Timestamp column with d_ and a
	 * String column with s_.
	 */
	private Integer id;
    /**
     * Holds a java.sql.Timestamp, which is mutable, so the getter hands out the same object this
     * record holds.
     */
    private Timestamp insertTime;
    private String notificationId;
    private String vdAlarmId;
    private String vendorObjectName;
    private String objectName;
    private Integer objectType;
    /**
     * Maps to d_ne_time; like the other Timestamp fields, no conversion or time-zone handling is
     * done here.
     */
    private Timestamp neTime;
    private Timestamp emsTime;
    /**
     * No range is checked; any Integer, or null, is accepted and printed as given.
     */
    private Integer perceivedSeverity;
    private String probableCause;
    private String detailProbableCause;
    private String alarmCode;
    private Integer eventType;
    private String additionalText;
    private String additionalInfo;
    private String extensions;
    /**
     * Free text stored in s_error_reason; the setter keeps whatever string is passed, including an
     * empty one.
     */
    private String errorReason;
    /**
     * Held as an Integer, not a boolean, so the setter accepts any number or null without
     * checking.
     */
    private Integer allowRedo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    
    public Timestamp getInsertTime() {
        return insertTime;
    }

    /**
     * Stores the caller's reference; if the caller later changes that Timestamp, the value held
     * here changes too.
     */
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

    /**
     * The same sharing holds here: setNeTime keeps the caller's object and getNeTime returns it
     * unchanged.
     */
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

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }
    
    public Integer getAllowRedo() {
        return allowRedo;
    }

    public void setAllowRedo(Integer allowRedo) {
        this.allowRedo = allowRedo;
    }
    
    
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getId$CN() {
	 	// The column name is a fixed literal, so renaming the field or the column means editing
	 	// this string by hand. The same holds for every $CN method below.
	 	return "i_id";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getInsertTime$CN() {
	 	return "d_insert_time";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getNotificationId$CN() {
	 	return "s_notification_id";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getVdAlarmId$CN() {
	 	return "s_vd_alarm_id";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getVendorObjectName$CN() {
	 	return "s_vendor_object_name";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getObjectName$CN() {
	 	return "s_object_name";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getObjectType$CN() {
	 	// Follows the prefix rule: objectType is an Integer, so its column is i_object_type rather
	 	// than s_object_type.
	 	return "i_object_type";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getNeTime$CN() {
	 	return "d_ne_time";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getEmsTime$CN() {
	 	return "d_ems_time";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getPerceivedSeverity$CN() {
	 	return "i_perceived_severity";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getProbableCause$CN() {
	 	return "s_probable_cause";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getDetailProbableCause$CN() {
	 	return "s_detail_probable_cause";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getAlarmCode$CN() {
	 	return "s_alarm_code";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getEventType$CN() {
	 	return "i_event_type";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getAdditionalText$CN() {
	 	return "s_additional_text";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getAdditionalInfo$CN() {
	 	return "s_additional_info";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getExtensions$CN() {
	 	return "s_extensions";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getErrorReason$CN() {
	 	return "s_error_reason";
	}
	
	/**
	 * 数据库列名
	 * @return 数据库列名
	 */
	public static String getAllowRedo$CN() {
		// This last column is also the 19th and last entry in getAllColNames, so the two must stay
		// in step.
		return "i_allow_redo";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getId$JN() {
	 	// Returns the exact field identifier as a literal. Renaming the field does not update this
	 	// string, and the same holds for each $JN method below.
	 	return "id";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getInsertTime$JN() {
	 	return "insertTime";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getNotificationId$JN() {
	 	return "notificationId";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getVdAlarmId$JN() {
	 	return "vdAlarmId";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getVendorObjectName$JN() {
	 	return "vendorObjectName";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getObjectName$JN() {
	 	return "objectName";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getObjectType$JN() {
	 	return "objectType";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getNeTime$JN() {
	 	return "neTime";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getEmsTime$JN() {
	 	return "emsTime";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getPerceivedSeverity$JN() {
	 	return "perceivedSeverity";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getProbableCause$JN() {
	 	return "probableCause";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getDetailProbableCause$JN() {
	 	return "detailProbableCause";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getAlarmCode$JN() {
	 	return "alarmCode";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getEventType$JN() {
	 	return "eventType";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getAdditionalText$JN() {
	 	return "additionalText";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getAdditionalInfo$JN() {
	 	return "additionalInfo";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getExtensions$JN() {
	 	return "extensions";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getErrorReason$JN() {
	 	return "errorReason";
	}
	
	/**
	 * Java属性名
	 * @return Java属性名
	 */
	public static String getAllowRedo$JN() {
		// Matches the 19th entry of getAllJavaNames, just as getAllColNames ends with
		// i_allow_redo.
		return "allowRedo";
	}
	
	/**
	 * 数据库所有列名
	 * @return 数据库所有列名
	 */
	public static String getAllColNames() {
	 	// Written out by hand rather than built from the $CN methods, with entries separated by a
	 	// comma and a space. The nth entry here pairs with the nth entry of getAllJavaNames; for
	 	// example, the 14th is i_event_type here and eventType there. Adding a field means
	 	// updating both lists in the same position.
	 	return "i_id, d_insert_time, s_notification_id, s_vd_alarm_id, s_vendor_object_name, s_object_name, i_object_type, d_ne_time, d_ems_time, i_perceived_severity, s_probable_cause, s_detail_probable_cause, s_alarm_code, i_event_type, s_additional_text, s_additional_info, s_extensions, s_error_reason, i_allow_redo";
	}
	
	/**
	 * Java所有属性名
	 * @return Java所有属性名
	 */
	public static String getAllJavaNames() {
	 	// Splitting this string on ", " gives 19 names in the same order as the fields are
	 	// declared.
	 	return "id, insertTime, notificationId, vdAlarmId, vendorObjectName, objectName, objectType, neTime, emsTime, perceivedSeverity, probableCause, detailProbableCause, alarmCode, eventType, additionalText, additionalInfo, extensions, errorReason, allowRedo";
	}
	
	/**
	 * 数据库表名
	 * @return 数据库表名
	 */
	public static String getTableName() {
	 	// A fixed literal; toString uses it as the first half of its header line.
	 	return "t_alarm_event_error";
	}
	
	/**
	 * Java类名
	 * @return Java类名
	 */
	public static String getClassName() {
	 	// A literal, not taken from getClass(), so renaming the class leaves this value unchanged
	 	// until edited.
	 	return "TAlarmEventError";
	}
	
	/**
	 * Builds a multi-line text with \r\n line endings: a header line, one tab-indented line per
	 * field as column/property = value, and a closing brace.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// For example, this produces "t_alarm_event_error/TAlarmEventError: {" followed by \r\n.
		sb.append(getTableName() + "/" + getClassName() + ": {\r\n");
		// With id 7 this appends "\ti_id/id = 7\r\n". A null value goes through
		// StringBuilder.append(Object) and prints as the text null.
		sb.append("\t").append(getId$CN() + "/" + getId$JN()).append(" = ").append(getId()).append("\r\n");
		// A Timestamp value prints through Timestamp.toString, which gives a date, a time and
		// fractional seconds.
		sb.append("\t").append(getInsertTime$CN() + "/" + getInsertTime$JN()).append(" = ").append(getInsertTime()).append("\r\n");
		sb.append("\t").append(getNotificationId$CN() + "/" + getNotificationId$JN()).append(" = ").append(getNotificationId()).append("\r\n");
		sb.append("\t").append(getVdAlarmId$CN() + "/" + getVdAlarmId$JN()).append(" = ").append(getVdAlarmId()).append("\r\n");
		sb.append("\t").append(getVendorObjectName$CN() + "/" + getVendorObjectName$JN()).append(" = ").append(getVendorObjectName()).append("\r\n");
		sb.append("\t").append(getObjectName$CN() + "/" + getObjectName$JN()).append(" = ").append(getObjectName()).append("\r\n");
		sb.append("\t").append(getObjectType$CN() + "/" + getObjectType$JN()).append(" = ").append(getObjectType()).append("\r\n");
		sb.append("\t").append(getNeTime$CN() + "/" + getNeTime$JN()).append(" = ").append(getNeTime()).append("\r\n");
		sb.append("\t").append(getEmsTime$CN() + "/" + getEmsTime$JN()).append(" = ").append(getEmsTime()).append("\r\n");
		sb.append("\t").append(getPerceivedSeverity$CN() + "/" + getPerceivedSeverity$JN()).append(" = ").append(getPerceivedSeverity()).append("\r\n");
		sb.append("\t").append(getProbableCause$CN() + "/" + getProbableCause$JN()).append(" = ").append(getProbableCause()).append("\r\n");
		sb.append("\t").append(getDetailProbableCause$CN() + "/" + getDetailProbableCause$JN()).append(" = ").append(getDetailProbableCause()).append("\r\n");
		sb.append("\t").append(getAlarmCode$CN() + "/" + getAlarmCode$JN()).append(" = ").append(getAlarmCode()).append("\r\n");
		sb.append("\t").append(getEventType$CN() + "/" + getEventType$JN()).append(" = ").append(getEventType()).append("\r\n");
		sb.append("\t").append(getAdditionalText$CN() + "/" + getAdditionalText$JN()).append(" = ").append(getAdditionalText()).append("\r\n");
		sb.append("\t").append(getAdditionalInfo$CN() + "/" + getAdditionalInfo$JN()).append(" = ").append(getAdditionalInfo()).append("\r\n");
		sb.append("\t").append(getExtensions$CN() + "/" + getExtensions$JN()).append(" = ").append(getExtensions()).append("\r\n");
		sb.append("\t").append(getErrorReason$CN() + "/" + getErrorReason$JN()).append(" = ").append(getErrorReason()).append("\r\n");
		// Field lines follow the declaration order, so this is the last one. A new field needs its
		// own line added here, or it will be left out of the dump.
		sb.append("\t").append(getAllowRedo$CN() + "/" + getAllowRedo$JN()).append(" = ").append(getAllowRedo()).append("\r\n");
		// The closing brace is followed by \r\n, so the returned text always ends with a line
		// break.
		sb.append("}\r\n");
		return sb.toString();
	}

}
