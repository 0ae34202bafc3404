/*
 * Holds ten integer counters for the whole process, covering network managers, active threads, and
 * database, SQLite and socket connection requests and releases, and renders them as a bordered
 * text block. getGlobalInfo prints each counter on its own CRLF-terminated line, and toString
 * returns that block. cloneSelf builds a fresh copy and corverSelf overwrites this instance, both
 * through the getters and setters. Since every field is an int, a copy shares nothing with its
 * source.
 */
package com.solretec.zhwg.alarm.auxiliary.monitor.bean.impl;

import com.solretec.zhwg.alarm.auxiliary.monitor.bean.IMonitor;

public class GlobalData implements IMonitor<GlobalData> {

	/** 全局运行状态监控数据 */
	private int emsNum = 0, threadNum = 0;
	/**
	 * Requests and releases are kept as separate totals, and this class never computes their
	 * difference. For 120 DB requests against 118 releases, the gap of 2 is left to the reader of
	 * the block.
	 */
	private int dbConnNum = 0, dbCloseNum = 0, sqliteConnNum = 0, sqliteCloseNum = 0;
	private int sockAlmConnNum = 0, sockLongConnNum = 0, sockShortConnNum = 0, sockCloseNum = 0;

	/**
	 * 获得详细信息
	 * 
	 * @return
	 */
	public String getGlobalInfo() {
		// Counters are printed raw, with no grouping or unit, so 1500 shows as 1500. The frame
		// lines are the same as those of the other monitor blocks.
		StringBuilder sb = new StringBuilder();
		sb.append("\r\n").append("+++++++++++++++++++++++++++++++++").append("\r\n");
		sb.append("{全局监控}").append("\r\n");
		sb.append("  <网管总数> : ").append(this.emsNum).append("\r\n");
		sb.append("  <活动线程> : ").append(this.threadNum).append("\r\n");
		sb.append("  <DB连接请求> : ").append(this.dbConnNum).append("\r\n");
		sb.append("  <DB连接释放> : ").append(this.dbCloseNum).append("\r\n");
		sb.append("  <SQLITE连接请求> : ").append(this.sqliteConnNum).append("\r\n");
		sb.append("  <SQLITE连接释放> : ").append(this.sqliteCloseNum).append("\r\n");
		sb.append("  <SOCK告警连接> : ").append(this.sockAlmConnNum).append("\r\n");
		sb.append("  <SOCK长连接> : ").append(this.sockLongConnNum).append("\r\n");
		sb.append("  <SOCK短连接> : ").append(this.sockShortConnNum).append("\r\n");
		sb.append("  <SOCK连接释放> : ").append(this.sockCloseNum).append("\r\n");
		sb.append("---------------------------------").append("\r\n");
		return sb.toString();
	}

	public int getEmsNum() {
		return emsNum;
	}

	public void setEmsNum(int emsNum) {
		this.emsNum = emsNum;
	}

	public int getThreadNum() {
		return threadNum;
	}

	public void setThreadNum(int threadNum) {
		this.threadNum = threadNum;
	}

	/**
	 * These accessors spell the prefix in capitals, so Introspector-based bean tools name the
	 * property DBConnNum rather than the field name dbConnNum.
	 */
	public int getDBConnNum() {
		return dbConnNum;
	}

	public void setDBConnNum(int dbConnNum) {
		this.dbConnNum = dbConnNum;
	}

	public int getDBCloseNum() {
		return dbCloseNum;
	}

	public void setDBCloseNum(int dbCloseNum) {
		this.dbCloseNum = dbCloseNum;
	}

	public int getSqliteConnNum() {
		return sqliteConnNum;
	}

	public void setSqliteConnNum(int sqliteConnNum) {
		this.sqliteConnNum = sqliteConnNum;
	}

	public int getSqliteCloseNum() {
		return sqliteCloseNum;
	}

	public void setSqliteCloseNum(int sqliteCloseNum) {
		this.sqliteCloseNum = sqliteCloseNum;
	}

	public int getSockAlmConnNum() {
		return sockAlmConnNum;
	}

	public void setSockAlmConnNum(int sockAlmConnNum) {
		this.sockAlmConnNum = sockAlmConnNum;
	}

	public int getSockLongConnNum() {
		return sockLongConnNum;
	}

	public void setSockLongConnNum(int sockLongConnNum) {
		this.sockLongConnNum = sockLongConnNum;
	}

	public int getSockShortConnNum() {
		return sockShortConnNum;
	}

	public void setSockShortConnNum(int sockShortConnNum) {
		this.sockShortConnNum = sockShortConnNum;
	}

	public int getSockCloseNum() {
		return sockCloseNum;
	}

	public void setSockCloseNum(int sockCloseNum) {
		this.sockCloseNum = sockCloseNum;
	}

	@Override
	public String toString() {
		return this.getGlobalInfo();
	}

	@Override
	public GlobalData cloneSelf() {
		// The unqualified getters act on this instance, so all ten counters come from the object
		// being cloned.
		GlobalData gd = new GlobalData();
		gd.setEmsNum(getEmsNum());
		gd.setThreadNum(getThreadNum());
		gd.setDBConnNum(getDBConnNum());
		gd.setDBCloseNum(getDBCloseNum());
		gd.setSqliteConnNum(getSqliteConnNum());
		gd.setSqliteCloseNum(getSqliteCloseNum());
		gd.setSockAlmConnNum(getSockAlmConnNum());
		gd.setSockLongConnNum(getSockLongConnNum());
		gd.setSockShortConnNum(getSockShortConnNum());
		gd.setSockCloseNum(getSockCloseNum());
		return gd;
	}

	@Override
	public void corverSelf(GlobalData source) {
		// A null source is ignored, leaving the counters untouched.
		if (source == null)
			return;
		this.setEmsNum(source.getEmsNum());
		this.setThreadNum(source.getThreadNum());
		this.setDBConnNum(source.getDBConnNum());
		this.setDBCloseNum(source.getDBCloseNum());
		this.setSqliteConnNum(source.getSqliteConnNum());
		this.setSqliteCloseNum(source.getSqliteCloseNum());
		this.setSockAlmConnNum(source.getSockAlmConnNum());
		this.setSockLongConnNum(source.getSockLongConnNum());
		this.setSockShortConnNum(source.getSockShortConnNum());
		this.setSockCloseNum(source.getSockCloseNum());
	}

}
