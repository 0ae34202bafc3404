// Replacement of the maker's library class com.solretec.pub.connector.version.BaseVersion,
// written from its callers (the Version classes of every part, their mains and the App banners).
package com.solretec.pub.connector.version;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.solretec.pub.connector.bean.VersionBean;

/**
 * Subclasses fill the static fields and call addVersion in their static block. Several Version
 * classes may load in one JVM, so each addVersion files the release, and a copy of the fields as
 * they are at that moment, under the calling subclass.
 */
public abstract class BaseVersion {
	protected static String procName;
	protected static String projectNote;
	protected static String teamName;
	protected static String cmd;
	protected static String defDataSourceId;
	protected static String supportScriptName;
	protected static String scriptCharset;

	/** Fields and releases of one Version class. */
	public static class Info {
		public String procName, projectNote, teamName, cmd, supportScriptName, scriptCharset;
		public final List<VersionBean> releases = new ArrayList<VersionBean>();
	}

	private static final Map<Class<?>, Info> INFOS = new LinkedHashMap<Class<?>, Info>();

	protected static void addVersion(VersionBean vb) {
		Class<?> owner = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		synchronized (INFOS) {
			Info info = INFOS.computeIfAbsent(owner, k -> new Info());
			info.procName = procName;
			info.projectNote = projectNote;
			info.teamName = teamName;
			info.cmd = cmd;
			info.supportScriptName = supportScriptName;
			info.scriptCharset = scriptCharset;
			info.releases.add(vb);
		}
	}

	/** The Version classes loaded so far, in load order (read by ScriptUpdateMain). */
	public static Map<Class<?>, Info> getInfos() {
		synchronized (INFOS) {
			return Collections.unmodifiableMap(new LinkedHashMap<Class<?>, Info>(INFOS));
		}
	}

	private Info info() {
		synchronized (INFOS) {
			Info info = INFOS.get(getClass());
			return info == null ? new Info() : info;
		}
	}

	/** Start-up banner: program, team and the current (last registered) release. */
	public String getPrint() {
		Info info = info();
		StringBuilder sb = new StringBuilder();
		sb.append("工程代码: ").append(info.procName).append("\r\n");
		sb.append("工程说明: ").append(info.projectNote).append("\r\n");
		sb.append("开发团队: ").append(info.teamName).append("\r\n");
		if (info.cmd != null) {
			sb.append("运行脚本: ").append(info.cmd).append("\r\n");
		}
		if (!info.releases.isEmpty()) {
			VersionBean cur = info.releases.get(info.releases.size() - 1);
			sb.append("当前版本: ").append(cur.getVer()).append("  发布时间: ").append(cur.getReleaseTime())
					.append("  作者: ").append(cur.getAuthor()).append("\r\n");
			sb.append("更新内容:\r\n").append(cur.getLastModifyContent());
		}
		return sb.toString();
	}

	/** -v: banner and the release list; -V: banner and every release with its change log. */
	public void show(String[] args) {
		String opt = args == null || args.length == 0 ? "-v" : args[0];
		Info info = info();
		if (!"-v".equals(opt) && !"-V".equals(opt)) {
			System.out.println("用法: -v 版本列表, -V 版本列表及更新内容");
			return;
		}
		System.out.println(getPrint());
		System.out.println("版本列表:");
		for (VersionBean vb : info.releases) {
			System.out.println(vb.getVer() + "  " + vb.getReleaseTime() + "  " + vb.getAuthor());
			if ("-V".equals(opt)) {
				System.out.println(vb.getLastModifyContent());
			}
		}
	}
}
