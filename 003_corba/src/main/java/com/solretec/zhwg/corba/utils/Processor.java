/*
 * Loads settings from Config once, when the class is initialised, into static fields that
 * subclasses and package code share. It also offers static helpers that store a task's exception
 * as a B_CollectorException record or log a CORBA call's string result for a task.
 */
package com.solretec.zhwg.corba.utils;

import com.solretec.zhwg.corba.Config;
import com.solretec.zhwg.corba.bean.po.B_CollectorException;
import com.solretec.zhwg.corba.dao.BaseDaosMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Corba数据转调用网管数据处理类
 */
public class Processor {

	// 类日志输出
	protected static Logger alllog = LoggerFactory.getLogger(Processor.class);

	protected static Integer emsId = null; 							// Ems序号

	protected static String emsName; 									// Ems名称

	protected static String timeLocal; 								// 时区

	protected static String dateFormat; 							// 日期格式

	protected static String dateType; 								// 日期类型

	protected static int convertTimeFlag; 							// 时间转换标志

	protected static final int howMany; 							// 每次批量查询的个数

	protected static boolean destroyIterator; 						// 迭代器找完是否自动销毁

	public static int alarmSubmitCount = 0;							// 告警上报计数

	static {
		// emsId is still null here, because its declaration initializer runs before this block, so
		// it always ends up as 0.
		emsId = emsId != null ? emsId : new Integer(0);

		emsName = Config.getInstn().getCorbaConnInfo().getEmsName();

		timeLocal = Config.getInstn().getTimeLocal();

		dateFormat = Config.getInstn().getDateFormat();

		dateType = Config.getInstn().getDateType();

		convertTimeFlag = Config.getInstn().getConvertTimeFlag();

		int num = Config.getInstn().getHowMany();
		// A configured batch size of zero or less falls back to 100; for example, -5 gives 100.
		// The final field is assigned only once, after this check.
		if (num <= 0) {
			num = 100;
		}
		howMany = num;
		destroyIterator = Config.getInstn().isDestroyIterator();

	}

	/**
	 * 添加异常对象到数据库
	 */
	public static void add(Integer taskId, Exception exc) {

		B_CollectorException ce = new B_CollectorException();
		ce.setTaskid(taskId);
		// The exception's toString text, passed through BaseCommon.convertCorbaStr, becomes the
		// stored error reason.
		ce.setErrorReason(BaseCommon.convertCorbaStr(exc.toString()));

		BaseDaosMgr.B_CollectorExceptionDao.insert(ce);
	}

	/**
	 * 记录调用CORBA接口的返回值
	 */
	public static void updateOpOutParam(Integer taskId, String value) {
		// A null result is dropped without writing a log line.
		if (value == null) {
			return;
		}

		alllog.error("taskId = " + taskId + ", 调用厂家接口返回：" + BaseCommon.convertCorbaStr(value));
	}

	/**
	 * 布尔返回值不做处理
	 */
	public static void updateOpOutParam(Integer taskId, boolean value) {
		return;
	}

}
