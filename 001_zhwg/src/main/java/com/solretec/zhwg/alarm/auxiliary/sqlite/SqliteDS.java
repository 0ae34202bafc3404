/*
 * Describes a SQLite database file as a DataSourceBean so SqliteUtils can open a connection to it.
 * Both constructors call init, which sets the id, pool, driver and charset, and stores the file
 * path built by SqliteUtils.getDsURI as the dbname.
 */
package com.solretec.zhwg.alarm.auxiliary.sqlite;

import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.util.lang.StringUtils;

public class SqliteDS extends DataSourceBean {
    private static final String DB_CHARSET = "ISO-8859-1";
    
    public SqliteDS(String dsDir, String dsName) {
    	init(dsDir, dsName, null);
    }
    
    public SqliteDS(String dsDir, String dsName, String charset) {
    	init(dsDir, dsName, charset);
    }
    
    private void init(String dsDir, String dsName, String charset) {
        this.setId(StringUtils.concat("sqlite-", dsName));
        this.setPool("proxool");
        this.setDriver("org.sqlite.JDBC");
        this.setCharset(charset == null ? DB_CHARSET : charset);
        // dbname holds a plain file path, with no JDBC prefix. For example, dsDir "data\alarm" and
        // dsName "cache" give "data/alarm/cache.db".
        this.setDbname(SqliteUtils.getDsURI(dsDir, dsName));
    }
    
    public String getDsPath() {
    	return this.getDbname();
    }
}
