/*
 * Supplies the client's version metadata to BaseVersion. The static block sets the inherited
 * process fields, including the default data source id and the script name, then registers one
 * VersionBean per release with addVersion, oldest first. Because the block runs when the class is
 * first loaded, every Version instance sees the same registered data. main prints version
 * information through the inherited show method and substitutes "-v" when no arguments are given.
 */
package com.solretec.zhwg.atm.circuit.client;

import com.solretec.pub.connector.bean.VersionBean;
import com.solretec.pub.connector.version.BaseVersion;

/**
 * 版本信息类
 * 
 *
 */
public class Version extends BaseVersion {
	static {
		procName = "AtmCircuitClient";	// 进程名
		projectNote = "ATM电路通断查询客户端";	// 项目说明
		teamName = "综合网管-接口组";	// 团队名称
		cmd = "start.bat/start.sh";
		// 设置默认的数据源标识
		defDataSourceId = "SAR";
		// 该类中所有脚本在配置文件中的配置名(或模块名)
		supportScriptName = "AtmCircuitClient";
		scriptCharset = "UTF-8";

		// Each release gets its own fresh bean, filled in completely before addVersion is called.
		VersionBean vb = null;
		vb = new VersionBean();
		vb.setAuthor("王明");		// 记录作者
		vb.setVer("V1.0.0.0-SNAPSHOT");		// 记录版本号
		vb.setReleaseTime("2014-11-19 18:00:00");		// 记录发布时间(yyyy-MM-dd HH:mm:ss)
		vb.setLastModifyContent("1、新建。\r\n");	// 记录最近一次修改内容
		addVersion(vb);
		
		vb = new VersionBean();
		vb.setAuthor("王明");		// 记录作者
		vb.setVer("V1.0.0.1-SNAPSHOT");		// 记录版本号
		vb.setReleaseTime("2015-03-06 18:00:00");		// 记录发布时间(yyyy-MM-dd HH:mm:ss)
		vb.setLastModifyContent("1、新增接口超时设置 。\r\n");	// 记录最近一次修改内容
		addVersion(vb);
		
		vb = new VersionBean();
		vb.setAuthor("王明");		// 记录作者
		vb.setVer("V1.0.0.2-SNAPSHOT");		// 记录版本号
		vb.setReleaseTime("2015-03-31 18:00:00");		// 记录发布时间(yyyy-MM-dd HH:mm:ss)
		vb.setLastModifyContent("1、修正WS超时配置不起作用异常。\r\n");	// 记录最近一次修改内容
		addVersion(vb);
		
		vb = new VersionBean();
		vb.setAuthor("王明");		// 记录作者
		vb.setVer("V1.0.0.3-SNAPSHOT");		// 记录版本号
		vb.setReleaseTime("2015-04-29 18:00:00");		// 记录发布时间(yyyy-MM-dd HH:mm:ss)
		vb.setLastModifyContent("1、修正无法从WS获取Request信封异常。\r\n");	// 记录最近一次修改内容
		addVersion(vb);
	}
	/**
	 * 从命令行获取版本信息
	 * 
	 * @param args
	 *            输入的参数
	 */
	public static void main(String args[]) {
		// A null or empty argument array is replaced, so show always receives at least one
		// argument.
		if (args == null || args.length <= 0) {
			args = new String[] { "-v" };
		}
		new Version().show(args);
	}
}
