/*
 * Declares what a notification event bean exposes: its own insert SQL with an Object[] of
 * parameters, plus accessors for alarm data. That pair has the same shape as the
 * prepared-SQL-and-parameters form that BeanDaoAbstract.insert(String, Object[]) executes. Most
 * timestamps are strings, while getTime is a long. Alarm identity is carried by a number, a key
 * and an MD5 key, alongside a counter and X.733 attributes.
 */
package com.solretec.zhwg.corba.dao;

public interface INotifyEvent {

	/**
	 * If this is run as a prepared statement, toObjArray must supply values in the same order and
	 * number as this SQL's placeholders.
	 */
	public abstract String insertSQL();

	public abstract Object[] toObjArray();

	public abstract boolean isSync();

	public abstract String getEmsEndTime();

	public abstract void setEmsEndTime(String emsEndTime);

	public abstract String getNeEndTime();

	public abstract void setNeEndTime(String neEndTime);

	public abstract long getAlarmNo();

	public abstract void setAlarmNo(long alarmNo);

	public abstract String getReceiveTime();

	public abstract void setReceiveTime(String receiveTime);

	/**
	 * Unlike the string time fields around it, this time is held as a long.
	 */
	public abstract long getTime();

	public abstract void setTime(long time);

	public abstract String getAlarmKey();

	public abstract void setAlarmKey(String alarmKey);

	/**
	 * The count can be set outright or changed through AddCount.
	 */
	public abstract int getCount();

	public abstract void setCount(int count);

	public abstract void AddCount();

	public abstract String getStartTime();

	public abstract void setStartTime(String startTime);

	public abstract String getEndTime();

	public abstract void setEndTime(String endTime);

	public abstract String getMd5Key();

	public abstract void setMd5Key(String md5Key);

	/**
	 * isFirst has no matching setter in this interface, so its value can't be set through it.
	 */
	public abstract boolean isFirst();

	/**
	 * customerInfo has only a setter here; it can't be read back through this interface.
	 */
	public abstract void setCustomerInfo(String customerInfo);

	/**
	 * Despite its "is" prefix, isLife returns a long rather than a boolean.
	 */
	public abstract long isLife();

	public abstract String getNotificationId();

	public abstract void setNotificationId(String notificationId);

	public abstract String getObjectName();

	public abstract void setObjectName(String objectName);

	public abstract String getNativeEMSName();

	public abstract void setNativeEMSName(String nativeEMSName);

	public abstract int getObjectType();

	public abstract void setObjectType(int objectType);

	public abstract String getEmsTime();

	public abstract void setEmsTime(String emsTime);

	public abstract String getNeTime();

	public abstract void setNeTime(String neTime);

	public abstract int getIsClearable();

	public abstract void setIsClearable(int isClearable);

	public abstract int getLayerRate();

	public abstract void setLayerRate(int layerRate);

	public abstract String getProbableCause();

	public abstract void setProbableCause(String probableCause);

	public abstract String getNativeProbableCause();

	public abstract void setNativeProbableCause(String nativeProbableCause);

	public abstract String getProbableCauseQualifier();

	public abstract void setProbableCauseQualifier(String probableCauseQualifier);

	public abstract int getPerceivedSeverity();

	public abstract void setPerceivedSeverity(int perceivedSeverity);

	/**
	 * The affected TP list is carried as a single string, not a collection.
	 */
	public abstract String getAffectedTPList();

	public abstract void setAffectedTPList(String affectedTPList);

	public abstract String getAdditionalText();

	public abstract void setAdditionalText(String additionalText);

	public abstract String getAdditionalInfo();

	public abstract void setAdditionalInfo(String additionalInfo);

	public abstract String getUnit();

	public abstract void setUnit(String unit);

	public abstract int getEmsId();

	public abstract void setEmsId(int emsId);

	/**
	 * Every X.733 attribute from here on is a plain string, including list-like ones such as
	 * correlated notifications and monitored attributes.
	 */
	public abstract String getX733EventType();

	public abstract void setX733EventType(String x733EventType);

	public abstract String getX733SpecificProblems();

	public abstract void setX733SpecificProblems(String x733SpecificProblems);

	public abstract String getX733BackedUpStatus();

	public abstract void setX733BackedUpStatus(String x733BackedUpStatus);

	public abstract String getX733BackUpObject();

	public abstract void setX733BackUpObject(String x733BackUpObject);

	public abstract String getX733TrendIndication();

	public abstract void setX733TrendIndication(String x733TrendIndication);

	public abstract String getX733CorrelatedNotifications();

	public abstract void setX733CorrelatedNotifications(
			String x733CorrelatedNotifications);

	public abstract String getX733MonitoredAttributes();

	public abstract void setX733MonitoredAttributes(
			String x733MonitoredAttributes);

	public abstract String getX733ProposedRepairActions();

	public abstract void setX733ProposedRepairActions(
			String x733ProposedRepairActions);

	public abstract String getX733AdditionalInfo();

	public abstract void setX733AdditionalInfo(String x733AdditionalInfo);

}
