// Replacement of the maker's library class com.solretec.pub.update.script.ScriptUpdateMain,
// written from its caller (003 AbstractMain) and the scripts the Version classes register.
package com.solretec.pub.update.script;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.ScalarHandler;

import com.solretec.pub.connector.bean.VersionBean;
import com.solretec.pub.connector.version.BaseVersion;
import com.solretec.pub.db.DB;

/**
 * Runs, for every Version class loaded so far, the update scripts of the releases whose
 * scriptVersion is above the one recorded in the target data source (table T_SCRIPT_VERSION,
 * one row per supportScriptName), in release order, then records the new version. Script paths
 * are relative to the working directory. Errors are printed; nothing is thrown.
 */
public class ScriptUpdateMain {

	public static void main(String[] args) {
		for (BaseVersion.Info info : BaseVersion.getInfos().values()) {
			for (VersionBean vb : info.releases) {
				for (Map.Entry<String, List<String>> e : vb.getUpdateScripts().entrySet()) {
					try {
						update(info, vb, e.getKey(), e.getValue());
					} catch (Exception ex) {
						System.err.println("执行升级脚本失败 [" + e.getKey() + "] " + e.getValue() + ": " + ex);
						return;
					}
				}
			}
		}
	}

	private static void update(BaseVersion.Info info, VersionBean vb, String dsId, List<String> scripts) throws Exception {
		try (Connection conn = DB.getConnection(dsId)) {
			DB.update(conn, "CREATE TABLE IF NOT EXISTS T_SCRIPT_VERSION (S_NAME VARCHAR(100) PRIMARY KEY, N_SCRIPT_VERSION DOUBLE)");
			String name = info.supportScriptName;
			Object done = new QueryRunner().query(conn, "SELECT N_SCRIPT_VERSION FROM T_SCRIPT_VERSION WHERE S_NAME = ?",
					new ScalarHandler<Object>(), name);
			if (done != null && vb.getScriptVersion() <= ((Number) done).doubleValue()) {
				return;
			}
			Charset cs = Charset.forName(info.scriptCharset == null ? "UTF-8" : info.scriptCharset);
			for (String script : scripts) {
				for (String sql : split(new String(Files.readAllBytes(new File(script).toPath()), cs))) {
					DB.update(conn, sql);
				}
			}
			if (DB.update(conn, "UPDATE T_SCRIPT_VERSION SET N_SCRIPT_VERSION = ? WHERE S_NAME = ?", new Object[] { vb.getScriptVersion(), name }) == 0) {
				DB.update(conn, "INSERT INTO T_SCRIPT_VERSION (S_NAME, N_SCRIPT_VERSION) VALUES (?, ?)", new Object[] { name, vb.getScriptVersion() });
			}
		}
	}

	/** Statements of a script: "--" lines dropped, split on ";" or on the delimiter set by DELIMITER. */
	static List<String> split(String text) {
		List<String> sqls = new ArrayList<String>();
		String delim = ";";
		StringBuilder cur = new StringBuilder();
		for (String line : text.split("\r?\n")) {
			String t = line.trim();
			if (t.startsWith("--") || (cur.length() == 0 && t.isEmpty())) {
				continue;
			}
			if (t.toUpperCase().startsWith("DELIMITER ")) {
				delim = t.substring(10).trim();
				continue;
			}
			cur.append(line).append('\n');
			if (t.endsWith(delim)) {
				String sql = cur.toString().trim();
				sqls.add(sql.substring(0, sql.length() - delim.length()));
				cur.setLength(0);
			}
		}
		if (cur.toString().trim().length() > 0) {
			sqls.add(cur.toString().trim());
		}
		return sqls;
	}
}
