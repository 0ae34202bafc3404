// Replacement of the maker's library class com.solretec.pub.start.check.StartCheck, written from
// its caller (003 AbstractMain). Plain stand-in: the only check is that every enabled data source
// of the loaded conf boxes (none loaded: of the files in conf/) answers to a connection.
package com.solretec.pub.start.check;

import java.io.File;
import java.sql.Connection;
import java.util.Arrays;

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
		if (MultipleUtilityConf.getBoxNames().isEmpty()) {
			// nothing loaded yet (003 checks before reading its conf): the part's conf/ files, app_cfg before conf
			File[] files = new File("conf").listFiles((d, n) -> n.endsWith(".xml") || n.endsWith(".dat"));
			Arrays.sort(files == null ? files = new File[0] : files);
			for (File f : files) {
				try {
					new MultipleUtilityConf("StartCheck").addXMLFile(f);
				} catch (Exception e) {
					sb.append("\r\n配置文件 [").append(f).append("] 读取失败: ").append(e.getMessage());
				}
			}
		}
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
