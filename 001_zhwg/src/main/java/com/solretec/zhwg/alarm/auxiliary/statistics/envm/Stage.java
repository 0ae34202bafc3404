/*
 * For each of the three report stages, gives FlowGeneration the template file name (XLS) and the
 * output subdirectory (DIR).
 */
package com.solretec.zhwg.alarm.auxiliary.statistics.envm;

/** 
 *	批量统计除去(仅仅用于Excel报表流水生成)
 */
public enum Stage {
	COLLECT		(1,	"collect",		"flow-collect.xls"),
	DEAL		(2,	"deal",			"flow-deal.xls"),
	REPORT		(3,	"report",		"flow-report.xls");
	public int ID;
	public String DIR;
	public String XLS;
	private Stage(int id, String dir, String xls) {
		this.ID = id;
		this.DIR = dir;
		this.XLS = xls;
	}
}
