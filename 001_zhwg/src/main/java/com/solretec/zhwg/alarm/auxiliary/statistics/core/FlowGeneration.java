/*
 * Fills an alarm flow report for one processing stage from an Excel template and saves it as a new
 * timestamped .xls file. generateFlow checks its inputs, finds the template named by the Stage,
 * builds the output directory from the EMS id and the stage's subdirectory, and passes these to
 * the writer for that stage. Each writer loads the template and writes one row per signal into the
 * first sheet, starting at XLS_BGN_ROW and using AlarmFlowEnum column indexes, then saves the
 * workbook. Failures are logged and not thrown, so the caller gets no result or error back.
 */
package com.solretec.zhwg.alarm.auxiliary.statistics.core;

import com.solretec.util.excel.ExcelBean;
import com.solretec.util.excel.SheetBean;
import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.SignObj;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.CollectSign;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.DealSign;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.ReportSign;
import com.solretec.zhwg.alarm.auxiliary.statistics.envm.AlarmFlowEnum;
import com.solretec.zhwg.alarm.auxiliary.statistics.envm.Stage;

import java.io.File;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Excel流水报表生成
 */
public class FlowGeneration {

	/******************************************/
	
	private static final Logger log = LoggerFactory.getLogger(FlowGeneration.class);
	
	private FlowGeneration() { }
	
	/******************************************/
	
	/** flow报表模板路径(路径)  **/
	public static final String XLS_FLOW_TEMPLATE_DIR = "./conf/template/statistics/";
	/** flow报表产出路径(路径)  **/
	public static final String XLS_FLOW_DIR_PREFIX = "./log/stts/";
	
	/** 流水报表起始行(模板路径) **/
	public static final int XLS_BGN_ROW = 3;
	/** 流水报表最大行数(模板路径) **/
	public static final int XLS_MAX_ROW = 1000;
	/** 流水报表结束行(模板路径) **/
	public static final int XLS_END_ROW = XLS_BGN_ROW+XLS_MAX_ROW;
	
	/** 流水报表名称格式串 **/
	public static final String FILENAME_FORMAT = "yyyyMMdd.HHmmss";
	/** 流水报表后缀名称 **/
	public static final String FILENAME_SUFFIX = ".xls";
	
	/******************************************/
	
	/**
	 * 产生xls流水报表
	 * @param emsId
	 * @param list
	 * @param stage
	 */
	public static void generateFlow(String emsId, Iterator<SignObj> list, Stage stage) {
		// An empty EMS id or a null iterator ends the call silently, with no file and no log
		// entry. stage is read in the next statement before any check, so it must not be null.
		if(StringUtils.isEmpty(emsId) || list == null)
			return;
		
		//1.取模板Excel对象
		String templatePath = StringUtils.concat(XLS_FLOW_TEMPLATE_DIR, stage.XLS);
		// The template must already exist; for example COLLECT resolves to
		// ./conf/template/statistics/flow-collect.xls. If it is missing, a warning is logged and
		// nothing is written.
		File templateXls = new File(templatePath);
		if(!templateXls.exists()) {
			log.warn("流水报表模板不存在: [{}].", templateXls.getPath());
			return;
		}
		//2.拼接产出路径
		String toFlowDir = StringUtils.concat(XLS_FLOW_DIR_PREFIX, emsId, "/", stage.DIR, "/");
		
		//3.调用不同的生成器
		switch(stage) {
			// Each stage expects its own SignObj subclass in the iterator, and the chosen writer
			// casts every element to it. Stage has only these three constants, so the default
			// branch is not reached.
			case COLLECT:
				generateCollectFlow(list, templateXls, toFlowDir);
				break;
			case DEAL:
				generateDealFlow(list, templateXls, toFlowDir);
				break;
			case REPORT:
				generateReportFlow(list, templateXls, toFlowDir);
				break;
			default:
			break;
		}
	}
	
	/**
	 * 产生采集流水报表
	 * @param list
	 * @param templateXls
	 * @param toFlowDir
	 */
	private static void generateCollectFlow(Iterator<SignObj> list, File templateXls, String toFlowDir) {
		// If the template cannot be loaded, the error is logged and eb stays null, which the check
		// below turns into an early return.
		ExcelBean eb = null;
		try {
			eb = ExcelBean.create(templateXls);
		} catch (Exception e) {
			log.error("读取流水报表模板失败: [{}].", templateXls.getPath(), e);
		}
		if(eb == null)
			return;
		
		// Only the first sheet is filled.
		SheetBean sb = eb.getSheetBean(0);
		CollectSign signObj;
		//4.取起始使用行行数
		int row = XLS_BGN_ROW;
		// The whole iterator is consumed, and every element must be a CollectSign or the cast
		// throws ClassCastException. Each element takes the next row: the first goes to row 3 and
		// the third to row 5.
		while(list.hasNext()) {
			signObj = (CollectSign) list.next();
			// Each time passes through toXlsVal, so an unset time of zero or less reaches the cell
			// as null instead of 0.
			sb.setCellValue(row, AlarmFlowEnum.ALM_ID.XLS_IDX, toXlsVal(signObj.getAlarmId()));
			sb.setCellValue(row, AlarmFlowEnum.C_IN.XLS_IDX, toXlsVal(signObj.getInTime()));
			sb.setCellValue(row, AlarmFlowEnum.C_PRETREAT.XLS_IDX, toXlsVal(signObj.getPretreatTime()));
			sb.setCellValue(row, AlarmFlowEnum.C_OUT.XLS_IDX, toXlsVal(signObj.getOutTime()));
			++row;
		}
		
		//5.取保存路径
		String toFlowPath = StringUtils.concat(toFlowDir, TimeUtils.getSysDate(FILENAME_FORMAT), FILENAME_SUFFIX);
		// The target path is the output directory plus the current system time in yyyyMMdd.HHmmss
		// plus .xls, e.g. ./log/stts/E1/collect/yyyyMMdd.HHmmss.xls for EMS id E1. Two reports for
		// the same EMS and stage within one second get the same name. A write failure is only
		// logged.
		try {
			eb.write(toFlowPath);
			log.debug("临时流水报表写入硬盘成功: [{}].", toFlowPath);
		} catch (Exception e) {
			log.error("临时流水报表写入硬盘失败: [{}].", toFlowPath, e);
		}
	}
	
	/**
	 * 产生清洗流水报表
	 * @param list
	 * @param templateXls
	 * @param toFlowDir
	 */
	private static void generateDealFlow(Iterator<SignObj> list, File templateXls, String toFlowDir) {
		ExcelBean eb = null;
		try {
			eb = ExcelBean.create(templateXls);
		} catch (Exception e) {
			log.error("读取流水报表模板失败: [{}].", templateXls.getPath(), e);
		}
		if(eb == null)
			return;
		
		//4.取起始使用行行数
		SheetBean sb = eb.getSheetBean(0);
		DealSign signObj;
		int row = XLS_BGN_ROW;
		// The row layout matches the collect writer, but every element must be a DealSign. Each
		// row holds the alarm id, the in and out times and the thirteen intermediate step times,
		// each in the column given by its AlarmFlowEnum constant.
		while(list.hasNext()) {
			signObj = (DealSign) list.next();
			sb.setCellValue(row, AlarmFlowEnum.ALM_ID.XLS_IDX, toXlsVal(signObj.getAlarmId()));
			sb.setCellValue(row, AlarmFlowEnum.D_IN.XLS_IDX, toXlsVal(signObj.getInTime()));
			
			sb.setCellValue(row, AlarmFlowEnum.D_NEWLY.XLS_IDX, toXlsVal(signObj.getNewlyTime()));
			sb.setCellValue(row, AlarmFlowEnum.D_MODIFY.XLS_IDX, toXlsVal(signObj.getModifyTime()));
			sb.setCellValue(row, AlarmFlowEnum.D_COMPRESS.XLS_IDX, toXlsVal(signObj.getCompressTime()));
			sb.setCellValue(row, AlarmFlowEnum.D_CLEAN.XLS_IDX, toXlsVal(signObj.getCleanTime()));
			sb.setCellValue(row, AlarmFlowEnum.D_CONFIRM.XLS_IDX, toXlsVal(signObj.getConfirmTime()));
			sb.setCellValue(row, AlarmFlowEnum.D_DERIVATION.XLS_IDX, toXlsVal(signObj.getDerivationTime()));
			sb.setCellValue(row, AlarmFlowEnum.D_CLEAN_UNREF.XLS_IDX, toXlsVal(signObj.getCleanUnRefTime()));
			sb.setCellValue(row, AlarmFlowEnum.D_UNDEFINE.XLS_IDX, toXlsVal(signObj.getUndefineTime()));
			sb.setCellValue(row, AlarmFlowEnum.D_SHIELD.XLS_IDX, toXlsVal(signObj.getShieldTime()));
			sb.setCellValue(row, AlarmFlowEnum.D_FILTER.XLS_IDX, toXlsVal(signObj.getFilterTime()));
			sb.setCellValue(row, AlarmFlowEnum.D_LEVELUP.XLS_IDX, toXlsVal(signObj.getLevelUpTime()));
			sb.setCellValue(row, AlarmFlowEnum.D_DEFER.XLS_IDX, toXlsVal(signObj.getDeferTime()));
			sb.setCellValue(row, AlarmFlowEnum.D_MICRO.XLS_IDX, toXlsVal(signObj.getMicroTime()));
			
			sb.setCellValue(row, AlarmFlowEnum.D_OUT.XLS_IDX, toXlsVal(signObj.getOutTime()));
			++row;
		}
		
		//5.取保存路径
		String toFlowPath = StringUtils.concat(toFlowDir, TimeUtils.getSysDate(FILENAME_FORMAT), FILENAME_SUFFIX);
		// The file naming and the handling of a failed write are the same as in the collect
		// writer.
		try {
			eb.write(toFlowPath);
			log.debug("临时流水报表写入硬盘成功: [{}].", toFlowPath);
		} catch (Exception e) {
			log.error("临时流水报表写入硬盘失败: [{}].", toFlowPath, e);
		}
	}
	
	/**
	 * 产生上报流水报表
	 * @param list
	 * @param templateXls
	 * @param toFlowDir
	 */
	private static void generateReportFlow(Iterator<SignObj> list, File templateXls, String toFlowDir) {
		ExcelBean eb = null;
		try {
			eb = ExcelBean.create(templateXls);
		} catch (Exception e) {
			log.error("读取流水报表模板失败: [{}].", templateXls.getPath(), e);
		}
		if(eb == null)
			return;
		
		//4.取起始使用行行数
		SheetBean sb = eb.getSheetBean(0);
		ReportSign signObj;
		int row = XLS_BGN_ROW;
		// Every element must be a ReportSign. Each row holds the alarm id and the in, report-ok,
		// report-fail and out times.
		while(list.hasNext()) {
			signObj = (ReportSign) list.next();
			sb.setCellValue(row, AlarmFlowEnum.ALM_ID.XLS_IDX, toXlsVal(signObj.getAlarmId()));
			sb.setCellValue(row, AlarmFlowEnum.R_IN.XLS_IDX, toXlsVal(signObj.getInTime()));
			sb.setCellValue(row, AlarmFlowEnum.R_OK.XLS_IDX, toXlsVal(signObj.getReportOkTime()));
			sb.setCellValue(row, AlarmFlowEnum.R_FAIL.XLS_IDX, toXlsVal(signObj.getReportFailTime()));
			sb.setCellValue(row, AlarmFlowEnum.R_OUT.XLS_IDX, toXlsVal(signObj.getOutTime()));
			++row;
		}
		
		//5.取保存路径
		String toFlowPath = StringUtils.concat(toFlowDir, TimeUtils.getSysDate(FILENAME_FORMAT), FILENAME_SUFFIX);
		// The file naming and the handling of a failed write are the same as in the collect
		// writer.
		try {
			eb.write(toFlowPath);
			log.debug("临时流水报表写入硬盘成功: [{}].", toFlowPath);
		} catch (Exception e) {
			log.error("临时流水报表写入硬盘失败: [{}].", toFlowPath, e);
		}
	}
	
	/**************************************/
	
	/**
	 * 时间值转成Excel报表中空值表示
	 * @param val
	 * @return
	 */
	private static Long toXlsVal(long val) {
		// A value of zero or less counts as an unset time. For example, 0 and -1 both give null,
		// while 1500 gives 1500L; the boxed Long return type is what allows null here.
		return val <= 0 ? null: Long.valueOf(val);
	}
}
