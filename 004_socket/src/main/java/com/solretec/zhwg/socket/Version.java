/*
 * Supplies the metadata that BaseVersion prints. A static block sets the program name, team, start
 * command, default data source and script settings, then registers three release entries. Each
 * entry carries an update script and a rollback script for the Config.DS_NAME data source.
 */
package com.solretec.zhwg.socket;

import com.solretec.pub.connector.bean.VersionBean;
import com.solretec.pub.connector.version.BaseVersion;

public class Version extends BaseVersion {

	static {
		procName = "Socket告警采集程序";
		projectNote = procName;
		teamName = "综合网管-接口组";
		cmd = "start.bat/start.sh";
		// Reusing Config.DS_NAME ties the script entries to the same data source that Config
		// loads.
		defDataSourceId = Config.DS_NAME;
		
		supportScriptName="SockAlmCollector";
		scriptCharset = "UTF-8";
		
		VersionBean vb = null;
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V0.0.0.1-SNAPSHOT");
		vb.setReleaseTime("2014-07-30 18:00:00");
		vb.setLastModifyContent("1、新建。\r\n");
		vb.setScriptVersion(1.0);
		vb.addUpdateScript(defDataSourceId, "script/PUB_TDTA_create_2014-07-01_lisi.sql");
		vb.addRollbackScript(defDataSourceId, "script/PUB_TDTA_rollback_2014-07-01_lisi.sql");
		addVersion(vb);
		
		
		vb = new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V0.0.0.2-SNAPSHOT");
		vb.setReleaseTime("2014-09-01 18:00:00");
		vb.setLastModifyContent("1、添加亿讯采集支持。\r\n");
		vb.setScriptVersion(1.1);
		vb.addUpdateScript(defDataSourceId,"script/SOCKET_COLLECT_YX_update_2014-07-30_zhangsan.sql");
		vb.addRollbackScript(defDataSourceId, "script/SOCKET_COLLECT_YX_rollback_2014-07-30_zhangsan.sql");
		addVersion(vb);
		
		vb=new VersionBean();
		vb.setAuthor("张三");
		vb.setVer("V0.0.0.3-SNAPSHOT");
		vb.setReleaseTime("2014-09-03 18:00:00");
		vb.setLastModifyContent("1、添加泰坦采集支持。\r\n2、修正配置、日志、版本问题。\r\n");
		vb.setScriptVersion(1.2);
		vb.addUpdateScript(defDataSourceId, "script/SOCKET_COLLECT_TT_update_2014-08-20_zhangsan.sql");
		vb.addRollbackScript(defDataSourceId, "script/SOCKET_COLLECT_TT_rollback_2014-08-20_zhangsan.sql");
		addVersion(vb);
	}

	/**
	 * With no arguments it behaves as if run with -v; the arguments go to the inherited show
	 * method.
	 */
	public static void main(String[] args) {
		if (args == null || args.length <= 0) {
			args = new String[] { "-v" };
		}
		new Version().show(args);
	}
}
