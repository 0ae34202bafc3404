// Replacement of the maker's library class com.solretec.pub.db.DBUrlChain,
// written from its caller (001 DBInfo): the JDBC URL of a data source.
package com.solretec.pub.db;

import com.solretec.pub.connector.bean.DataSourceBean;

public class DBUrlChain {

	/**
	 * The configured url when there is one; else built from driver/ip/port/dbname/charset:
	 * jdbc:mysql://ip:port/dbname?... for MySQL/MariaDB drivers, jdbc:sqlite:dbname for SQLite.
	 * null when nothing fits (e.g. an empty bean).
	 */
	public static String getUrl(DataSourceBean ds) {
		if (ds.getUrl() != null && !ds.getUrl().isEmpty()) {
			return ds.getUrl();
		}
		String driver = ds.getDriver() == null ? "" : ds.getDriver().toLowerCase();
		if (driver.contains("sqlite")) {
			return "jdbc:sqlite:" + ds.getDbname();
		}
		if (driver.contains("mysql") || driver.contains("mariadb")) {
			String url = "jdbc:mysql://" + ds.getIp() + ":" + ds.getPort() + "/" + ds.getDbname() + "?useUnicode=true";
			if (ds.getCharset() != null && !ds.getCharset().isEmpty()) {
				url += "&characterEncoding=" + ds.getCharset();
			}
			return url;
		}
		return null;
	}
}
