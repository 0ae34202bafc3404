// Replacement of the maker's library class com.solretec.pub.connector.bean.DataSourceBean,
// written from its callers: one <datasource> of a conf file (001 SqliteDS extends it).
package com.solretec.pub.connector.bean;

public class DataSourceBean {
	private String id;
	private String pool;
	private String driver;
	private String url;
	private String ip;
	private String port;
	private String dbname;
	private String username;
	private String password;
	private String charset;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPool(String pool) {
		this.pool = pool;
	}

	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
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

	public String getDbname() {
		return dbname;
	}

	public void setDbname(String dbname) {
		this.dbname = dbname;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	/** Summary for the start-up log; the password is not shown. */
	@Override
	public String toString() {
		return "DataSource[id=" + id + ", driver=" + driver + ", url=" + url + ", ip=" + ip + ", port=" + port
				+ ", dbname=" + dbname + ", username=" + username + ", charset=" + charset + "]";
	}
}
