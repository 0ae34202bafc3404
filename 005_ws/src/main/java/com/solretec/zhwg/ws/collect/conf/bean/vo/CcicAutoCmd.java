/*
 * Mutable holder for one automatic command: its name, whether it is enabled, and its socket,
 * parameter string and emsName. These four strings match the socket, cmdName, paramStr and emsName
 * arguments of CmdsMgr.lssueCmd, so an enabled entry can be logged through that method.
 */
package com.solretec.zhwg.ws.collect.conf.bean.vo;

public class CcicAutoCmd {
	private String name;
	private boolean enable;
	private String socket;
	private String paramStr;
	private String emsName;

	public CcicAutoCmd(String name, boolean enable, String socket, String paramStr, String emsName) {
		this.name = name;
		this.enable = enable;
		this.socket = socket;
		this.paramStr = paramStr;
		this.emsName = emsName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public String getSocket() {
		return socket;
	}

	public void setSocket(String socket) {
		this.socket = socket;
	}

	public String getParamStr() {
		return paramStr;
	}

	public void setParamStr(String paramStr) {
		this.paramStr = paramStr;
	}

	public String getEmsName() {
		return emsName;
	}

	public void setEmsName(String emsName) {
		this.emsName = emsName;
	}

}
