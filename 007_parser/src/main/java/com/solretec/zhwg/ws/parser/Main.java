/*
 * Command-line tool that rebuilds the validation JSON rules and the request XML templates as files
 * from the WXP database. main first loads configuration, then, depending on how many arguments it
 * gets, calls reflashJsons, reflashRequestTpls or both. Each refresh opens its own connection,
 * reads (interface name, content) rows into an ordered map, and only if every query succeeded
 * calls replaceFiles. replaceFiles first moves the current files into a timestamped backup folder,
 * then writes one file per map entry.
 */
package com.solretec.zhwg.ws.parser;

import com.solretec.pub.db.DBUtils;
import com.solretec.util.io.FileUtils;
import com.solretec.zhwg.ws.parser.mointor.InitConf;
import com.solretec.zhwg.ws.parser.mointor.LogsMgr;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;

public class Main {
	private static final Logger applog = LogsMgr.APP_LOG;

	public static void main(String[] args) {
		// Configuration must load first because both refresh paths below are built from Config's
		// work directory.
		InitConf.createInst("conf/wxp_app_cfg.dat", "conf/wxp_conf.xml").initAll();
		applog.info("\r\n" + new Version().getPrint());
		
		// The argument values are never read; only their count matters: one argument refreshes
		// JSON rules, two or more also refresh request templates.
		if(args != null && args.length >= 1){
			applog.info("刷新Json规则开始...");
			String jsonPath = Config.getInstn().getWorkDir() + "conf/ws_templates/json";
			reflashJsons(jsonPath);
			applog.info("刷新Json规则完成.");
		}

		if(args != null && args.length >= 2){
			applog.info("刷新Request模板开始...");
			String requestPath = Config.getInstn().getWorkDir() + "conf/ws_templates/request";
			reflashRequestTpls(requestPath);
			applog.info("刷新Request模板完成.");
		}
		
		if(args != null && args.length >= 3){
		}
	}

	/**
	 * Moves every regular file directly in dirPath into a new subfolder named by the current time
	 * in yyyy-MM-dd_HH-mm-ss form; subfolders, including earlier backups, stay where they are. A
	 * missing directory, or one with no regular files, creates no backup folder.
	 */
	private static void backup(String dirPath){
		File dir = new File(dirPath);
		if(dir.exists() && dir.isDirectory()){
			boolean isExistFile = false;
			File[] oldFiles = dir.listFiles();
			// This pass only checks whether any regular file exists, so no empty backup folder is
			// made.
			for(File oldFile : oldFiles){
				if(oldFile.isFile()){
					isExistFile = true;
				}
			}
			if(isExistFile){
				String backupDirPath = dirPath + "/" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
				File backupDir = new File(backupDirPath);
				backupDir.mkdirs();
				for(File oldFile : oldFiles){
					if(oldFile.isFile()){
						File newFile = new File(backupDirPath + "/" + oldFile.getName());
						oldFile.renameTo(newFile);
					}
				}
			}
		}
	}

	/**
	 * Writes content over the file at dir/fileName with append set to false. An IOException is
	 * logged and not rethrown, so the remaining files of a batch are still written.
	 */
	private static void cover2File(String dir, String fileName, String content){
		String path = dir + "/" + fileName;
		File file = FileUtils.createFile(path);
		try {
			FileUtils.write(file, content, false);
		} catch (IOException e) {
			applog.error("覆写文件 [" + path + "] 失败. ", e);
		}
	}

	/**
	 * Moves the current files aside first, so rows missing from the database leave no old file
	 * behind in the live folder, then writes each file of the map (name to content).
	 */
	private static void replaceFiles(String dir, Map<String, String> files){
		backup(dir);
		for (Map.Entry<String, String> entry : files.entrySet()) {
			cover2File(dir, entry.getKey(), entry.getValue());
		}
	}


	/**
	 * 读取Json规则到文件
	 */
	private static void reflashJsons(String jsonPath){
		// Request rows (iIoType 1) and response rows (iIoType 2) both go into one map and are
		// written in one batch. A null connection skips all work. A failure in either query leaves
		// the folder untouched.
		Connection conn = getConn();
		if(conn != null) {
			String reqJsonSql = "SELECT b.sInterfaceName, a.sXmlInfo " +
					"FROM t_standard_parameter a, t_standard_interface b " +
					"WHERE a.iInterfaceId = b.iInterfaceId AND iIoType = 1";

			String rspJsonSql = "SELECT b.sInterfaceName, a.sXmlInfo " +
					"FROM t_standard_parameter a, t_standard_interface b " +
					"WHERE a.iInterfaceId = b.iInterfaceId AND iIoType = 2";

			PreparedStatement pst = null;
			ResultSet rs = null;
			// LinkedHashMap keeps query order. A repeated interface name keeps one entry, holding
			// the later row's content.
			Map<String, String> files = new LinkedHashMap<String, String>();
			boolean ok = true;
			try {
				pst = conn.prepareStatement(reqJsonSql);
				rs = pst.executeQuery();
				while (rs.next()) {
					String method = rs.getString(1);
					String json = rs.getString(2);
					// For example, interface name getRoute gives getRouteRequest.json here and
					// getRouteResponse.json in the second query.
					String fileName = method + "Request.json";
					files.put(fileName, json);
				}
			} catch (SQLException e) {
				applog.error("执行SQL [" + reqJsonSql + "] 失败. ", e);
				ok = false;
			} finally {
				DBUtils.close(rs);
				DBUtils.close(pst);
			}

			// pst and rs are reused here; the finally block above has already closed the first
			// statement.
			try {
				pst = conn.prepareStatement(rspJsonSql);
				rs = pst.executeQuery();
				while (rs.next()) {
					String method = rs.getString(1);
					String json = rs.getString(2);
					String fileName = method + "Response.json";
					files.put(fileName, json);
				}
			} catch (SQLException e) {
				applog.error("执行SQL [" + rspJsonSql + "] 失败. ", e);
				ok = false;
			} finally {
				DBUtils.close(rs);
				DBUtils.close(pst);
			}

			// Only a fully successful read replaces files, so a failed query never moves the
			// existing files aside.
			if (ok) {
				replaceFiles(jsonPath, files);
			}
		}
		DBUtils.close(conn);
	}

	/**
	 * Request模板读取到文件
	 */
	private static void reflashRequestTpls(String requestPath){
		// Same flow as reflashJsons, but reads only request rows (iIoType 1) and takes
		// sXmlTemplate. Interface getRoute becomes getRoute.xml.
		Connection conn = getConn();
		if(conn != null) {
			String reqTplSql = "SELECT b.sInterfaceName, a.sXmlTemplate " +
					"FROM t_standard_parameter a, t_standard_interface b " +
					"WHERE a.iInterfaceId = b.iInterfaceId AND iIoType = 1";

			PreparedStatement pst = null;
			ResultSet rs = null;
			Map<String, String> files = new LinkedHashMap<String, String>();
			boolean ok = true;
			try {
				pst = conn.prepareStatement(reqTplSql);
				rs = pst.executeQuery();
				while (rs.next()) {
					String method = rs.getString(1);
					String xml = rs.getString(2);
					String fileName = method + ".xml";
					files.put(fileName, xml);
				}
			} catch (SQLException e) {
				applog.error("执行SQL [" + reqTplSql + "] 失败. ", e);
				ok = false;
			} finally {
				DBUtils.close(rs);
				DBUtils.close(pst);
			}

			if (ok) {
				replaceFiles(requestPath, files);
			}
		}
		DBUtils.close(conn);
	}


	/**
	 * Logs any failure and returns null instead of throwing; both callers test for null before
	 * using the connection.
	 */
	private static Connection getConn(){
		Connection conn = null;
		try {
			conn = DBUtils.getConnection("WXP");
		}catch (Exception e){
			applog.error("获取数据库连接 [WXP] 失败.", e);
		}
		return conn;
	}

}
