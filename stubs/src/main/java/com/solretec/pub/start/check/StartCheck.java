// Replacement of the maker's library class com.solretec.pub.start.check.StartCheck, written from
// its caller (003 AbstractMain). Plain stand-in: the only check is that every enabled data source
// of the loaded conf boxes answers to a connection.
package com.solretec.pub.start.check;

import java.sql.Connection;

import org.dom4j.Element;

import com.solretec.pub.conf2.MultipleUtilityConf;
import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.pub.db.DB;

public class StartCheck {
	private static final StartCheck INSTANCE = new StartCheck();
	private String reDesc = "";

	public static StartCheck getInstance() {
		return INSTANCE;
	}

	public synchronized boolean allCheck() {
		boolean ok = true;
		StringBuilder sb = new StringBuilder("启动检查结果:");
		for (String box : MultipleUtilityConf.getBoxNames()) {
			MultipleUtilityConf conf = new MultipleUtilityConf(box);
			Element dss = conf.getElement("datasources");
			if (dss == null) {
				continue;
			}
			for (Element e : dss.elements("datasource")) {
				String id = e.attributeValue("id");
				if ("false".equalsIgnoreCase(e.attributeValue("enable"))) {
					continue;
				}
				DataSourceBean ds = conf.getDataSource(id);
				try (Connection conn = DB.getConnection(ds)) {
					sb.append("\r\n数据源 [").append(id).append("] 连接正常.");
				} catch (Exception ex) {
					ok = false;
					sb.append("\r\n数据源 [").append(id).append("] 连接失败: ").append(ex.getMessage());
				}
			}
		}
		reDesc = sb.toString();
		return ok;
	}

	public String getReDesc() {
		return reDesc;
	}
}
