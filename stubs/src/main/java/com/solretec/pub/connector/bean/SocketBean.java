// Replacement of the maker's library class com.solretec.pub.connector.bean.SocketBean,
// written from its callers: one <socket> of a conf file, held by 003/004 Config and logged.
package com.solretec.pub.connector.bean;

public class SocketBean {
	private String id;
	private String enable;
	private String ip;
	private String port;
	private String charset;
	private String delimiter;
	private String bufferSize;
	private String overtime;

	public void setId(String id) {
		this.id = id;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getDelimiter() {
		return delimiter;
	}

	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}

	public String getBufferSize() {
		return bufferSize;
	}

	public void setBufferSize(String bufferSize) {
		this.bufferSize = bufferSize;
	}

	public String getOvertime() {
		return overtime;
	}

	public void setOvertime(String overtime) {
		this.overtime = overtime;
	}

	@Override
	public String toString() {
		return "Socket[id=" + id + ", enable=" + enable + ", ip=" + ip + ", port=" + port + ", charset=" + charset
				+ ", delimiter=" + delimiter + ", bufferSize=" + bufferSize + ", overtime=" + overtime + "]";
	}
}
