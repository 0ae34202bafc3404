// Replacement of the maker's library class com.solretec.pub.connector.bean.VersionBean,
// written from its callers (the Version classes of every part): one release entry.
package com.solretec.pub.connector.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VersionBean {
	private String ver;
	private String author;
	private String releaseTime;
	private String lastModifyContent;
	private double scriptVersion;
	/** data-source id -> script paths, in registration order */
	private final Map<String, List<String>> updateScripts = new LinkedHashMap<String, List<String>>();
	private final Map<String, List<String>> rollbackScripts = new LinkedHashMap<String, List<String>>();

	public void addUpdateScript(String dataSourceId, String scriptPath) {
		updateScripts.computeIfAbsent(dataSourceId, k -> new ArrayList<String>()).add(scriptPath);
	}

	public void addRollbackScript(String dataSourceId, String scriptPath) {
		rollbackScripts.computeIfAbsent(dataSourceId, k -> new ArrayList<String>()).add(scriptPath);
	}

	public Map<String, List<String>> getUpdateScripts() {
		return updateScripts;
	}

	public String getVer() {
		return ver;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}

	public String getLastModifyContent() {
		return lastModifyContent;
	}

	public void setLastModifyContent(String lastModifyContent) {
		this.lastModifyContent = lastModifyContent;
	}

	public double getScriptVersion() {
		return scriptVersion;
	}

	public void setScriptVersion(double scriptVersion) {
		this.scriptVersion = scriptVersion;
	}
}
