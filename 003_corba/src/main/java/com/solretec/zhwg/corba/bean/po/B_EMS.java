/*
 * A plain data holder describing one EMS for a collection task, with a getter and a setter for
 * each field. taskId and id are separate ints, and both default to 0 until they are set. The
 * remaining fields are strings that stay null until a setter fills them.
 */
package com.solretec.zhwg.corba.bean.po;

public class B_EMS {
	private int taskId;
	private String name;
	private String userLabel;
	private String nativeEMSName;
	private String owner;
	private String emsVersion;
	private String type;
	private String additionalInfo;
	public String getAdditionalInfo() {
		return additionalInfo;
	}
	public String getEmsVersion() {
		return emsVersion;
	}
	public String getName() {
		return name;
	}
	public String getNativeEMSName() {
		return nativeEMSName;
	}
	public String getOwner() {
		return owner;
	}
	public int getTaskId() {
		return taskId;
	}
	public String getType() {
		return type;
	}
	public String getUserLabel() {
		return userLabel;
	}
	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
	public void setEmsVersion(String emsVersion) {
		this.emsVersion = emsVersion;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNativeEMSName(String nativeEMSName) {
		this.nativeEMSName = nativeEMSName;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUserLabel(String userLabel) {
		this.userLabel = userLabel;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Declared after its accessors; field order does not affect behaviour, and id starts at 0 like
	 * taskId.
	 */
	private int id;

}
