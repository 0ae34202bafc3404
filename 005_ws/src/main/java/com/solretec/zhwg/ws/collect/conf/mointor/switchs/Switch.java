/*
 * Defines a closed set of collection switches, each with an English and a Chinese label, used as
 * map keys by SwitchTree and TreeStatus. The constructor is private, so the constants below are
 * the only instances. getSelfObj maps either label back to its constant, and equality is judged
 * from both labels together.
 */
package com.solretec.zhwg.ws.collect.conf.mointor.switchs;

public final class Switch {
	
	/**
	 * Returned by getSelfObj for null, empty or unmatched names, and treated as always open by
	 * SwitchTree.
	 */
	public static final Switch UNKNOW = new Switch("UNKNOW", "未定义");
	public static final Switch EMS = new Switch("EMS", "网管");
	public static final Switch ME = new Switch("ME", "网元");
	public static final Switch EQ = new Switch("EQ", "设备");
	public static final Switch EH = new Switch("EH", "框槽");
	/**
	 * Here the English and Chinese labels are the same text, so either comparison in getSelfObj
	 * matches.
	 */
	public static final Switch PTP = new Switch("PTP", "PTP");
	public static final Switch TP_ByPTP = new Switch("TP_ByPTP", "TP (ptp)");
	public static final Switch CTP = new Switch("CTP", "CTP");
	public static final Switch TP_ByCTP = new Switch("TP_ByCTP", "TP (ctp)");
	public static final Switch TIMESLOT = new Switch("TIMESLOT", "时隙");
	public static final Switch FTP = new Switch("FTP", "FTP");
	public static final Switch TP_ByFTP = new Switch("TP_ByFTP", "TP (ftp)");
	public static final Switch CC = new Switch("CC", "交叉连接");
	public static final Switch EPG = new Switch("EPG", "设备保护组");
	public static final Switch PG = new Switch("PG", "保护组");
	public static final Switch ALARM = new Switch("ALARM", "当前告警");
	public static final Switch SN = new Switch("SN", "顶层子网");
	public static final Switch TPLINK = new Switch("TPLINK", "拓扑连接");
	public static final Switch SNC = new Switch("SNC", "子网连接");
	public static final Switch ROUTE = new Switch("ROUTE", "路由");
	public static final Switch TPNODE = new Switch("TPNODE", "拓扑子网");
	
	private String enName;
	private String chName;
	
	private Switch(String enName, String chName) {
		this.enName = enName;
		this.chName = chName;
	}
	
	public String getEnName() {
		return this.enName;
	}
	
	public String getChName() {
		return this.chName;
	}
	
	@Override
	public int hashCode() {
		// Hash of both labels joined by ':'; for EMS this is the hash of "EMS:网管".
		return (this.enName + ":" + this.chName).hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof Switch)) {
			return false;
		}
		// Two Switches are equal when their combined-label hashes match, which keeps equals
		// consistent with hashCode for HashMap keys.
		return this.hashCode() == ((Switch)obj).hashCode();
	}
	
	/**
	 * Compares the name with each constant's labels in turn, and the first match wins. Matching is
	 * exact and case-sensitive: "网元" or "ME" gives ME, but "me" gives UNKNOW.
	 */
	public static Switch getSelfObj(String name) {
		Switch swc = UNKNOW;
		// Null and empty names skip the chain and return UNKNOW.
		if (name != null && !"".equals(name)) {
			if (name.equals(Switch.EMS.getEnName()) || name.equals(Switch.EMS.getChName())) {
				swc = Switch.EMS;
			} else if (name.equals(Switch.ME.getEnName()) || name.equals(Switch.ME.getChName())) {
				swc = Switch.ME;
			} else if (name.equals(Switch.EQ.getEnName()) || name.equals(Switch.EQ.getChName())) {
				swc = Switch.EQ;
			} else if (name.equals(Switch.EH.getEnName()) || name.equals(Switch.EH.getChName())) {
				swc = Switch.EH;
			} else if (name.equals(Switch.PTP.getEnName()) || name.equals(Switch.PTP.getChName())) {
				swc = Switch.PTP;
			} else if (name.equals(Switch.TP_ByPTP.getEnName()) || name.equals(Switch.TP_ByPTP.getChName())) {
				swc = Switch.TP_ByPTP;
			} else if (name.equals(Switch.CTP.getEnName()) || name.equals(Switch.CTP.getChName())) {
				swc = Switch.CTP;
			} else if (name.equals(Switch.TP_ByCTP.getEnName()) || name.equals(Switch.TP_ByCTP.getChName())) {
				swc = Switch.TP_ByCTP;
			} else if (name.equals(Switch.TIMESLOT.getEnName()) || name.equals(Switch.TIMESLOT.getChName())) {
				swc = Switch.TIMESLOT;
			} else if (name.equals(Switch.FTP.getEnName()) || name.equals(Switch.FTP.getChName())) {
				swc = Switch.FTP;
			} else if (name.equals(Switch.TP_ByFTP.getEnName()) || name.equals(Switch.TP_ByFTP.getChName())) {
				swc = Switch.TP_ByFTP;
			} else if (name.equals(Switch.CC.getEnName()) || name.equals(Switch.CC.getChName())) {
				swc = Switch.CC;
			} else if (name.equals(Switch.EPG.getEnName()) || name.equals(Switch.EPG.getChName())) {
				swc = Switch.EPG;
			} else if (name.equals(Switch.PG.getEnName()) || name.equals(Switch.PG.getChName())) {
				swc = Switch.PG;
			} else if (name.equals(Switch.ALARM.getEnName()) || name.equals(Switch.ALARM.getChName())) {
				swc = Switch.ALARM;
			} else if (name.equals(Switch.SN.getEnName()) || name.equals(Switch.SN.getChName())) {
				swc = Switch.SN;
			} else if (name.equals(Switch.TPLINK.getEnName()) || name.equals(Switch.TPLINK.getChName())) {
				swc = Switch.TPLINK;
			} else if (name.equals(Switch.SNC.getEnName()) || name.equals(Switch.SNC.getChName())) {
				swc = Switch.SNC;
			} else if (name.equals(Switch.ROUTE.getEnName()) || name.equals(Switch.ROUTE.getChName())) {
				swc = Switch.ROUTE;
			} else if (name.equals(Switch.TPNODE.getEnName()) || name.equals(Switch.TPNODE.getChName())) {
				swc = Switch.TPNODE;
			}
		}
		return swc;
	}
	
}
