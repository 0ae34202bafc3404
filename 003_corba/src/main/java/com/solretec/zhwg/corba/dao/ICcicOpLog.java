/*
 * Declares getter and setter pairs for an operation log record: task and interface ids, interface
 * category and name, a parameter-list string and an EMS name.
 */
package com.solretec.zhwg.corba.dao;

public interface ICcicOpLog {

	public abstract int getTaskId();

	public abstract void setTaskId(int taskId);

	public abstract int getInterfaceId();

	public abstract void setInterfaceId(int interfaceId);

	public abstract String getInterfaceCatg();

	public abstract void setInterfaceCatg(String interfaceCatg);

	public abstract String getInterfaceName();

	public abstract void setInterfaceName(String interfaceName);

	public abstract String getParaListStr();

	public abstract void setParaListStr(String paraListStr);

	public abstract String getEmsName();

	public abstract void setEmsName(String emsName);

}
