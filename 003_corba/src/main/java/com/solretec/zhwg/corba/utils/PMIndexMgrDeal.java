package com.solretec.zhwg.corba.utils;

import com.solretec.sysself.waitmonitor.WaitMonitor;
import com.solretec.util.lang.DateUtils;
import com.solretec.util.link.io.FileUtils;
import com.solretec.zhwg.corba.utils.thread.PmDealThread;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 性能监视器处理类
 * 
 * 该类将监控管理器处理数据封装，读写外存的pmIndexFile.txt文件，以达到重启后还能加载统计数据
 *
 */
public class PMIndexMgrDeal {

	// 类日志输出
	protected static Logger alllog = LoggerFactory.getLogger(PMIndexMgrDeal.class);
	
	/**
	 * Single shared instance, null until the first getInstance call creates it.
	 */
	private static PMIndexMgrDeal pmdeal = null;
	
	// -------------------性能处理------------------
	// 性能采集总数
	private int pmCollectTotals = 0;
	// 采集成功数
	private int pmCollectSuccess = 0;
	// 采集失败数
	private int pmCollectFail = 0;
	
	// -------------------告警处理---------------------
	// 告警采集总数
	private int almCollectTotals = 0;
	// 告警采集失败数
	private int almCollectFail = 0;
	// 告警过滤数
	private int almFilters = 0;
	// 告警上报总数
	private int almEvents = 0;
	// 告警延迟总数
	private int almDelayCounts = 0;
	// 延迟时间
	private int almDelayTime = 0;
	// ----------------------------------------
	
	private String preHoursTime = "";
	
	// --------配置处理（按小时记录）------
	// 配置采集总数
	private int neCollectTotals = 0;
	// 配置采集成功数
	private int neCollectSuccess = 0;
	// 配置采集失败数
	private int neCollectFail = 0;
	// 配置板卡采集总数
	private int boardCollectTotals = 0;
	// 配置板卡采集成功数
	private int boardCollectSuccess = 0;
	// 配置板卡采集失败数
	private int boardCollectFail = 0;
	// 配置端口采集总数
	private int portCollectTotals = 0;
	// 配置端口采集成功数
	private int portCollectSuccess = 0;
	// 配置端口采集失败数
	private int portCollectFail = 0;
	// ----------------------------------------
	
	private String fileUrl = "./out/pmIndexFile.txt";
	
	/**
	 * Loads the counters saved by dataWrite, then starts a PmDealThread. Each construction starts
	 * another thread, so getInstance is the path that builds only one. Any exception while reading
	 * or parsing is logged and ends the load: counters already parsed keep their values and the
	 * rest stay 0.
	 */
	public PMIndexMgrDeal() {
		
		// 从外存读取上一小时统计数据
		try {
			List list = FileUtils.readLines(new File(fileUrl));
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				String str = (String) iter.next();
				if(str==null || "".equals(str)) {
					continue;
				}
				
				// 读取字符串，以“#”分割数据
				String[] dataArr = str.split("#");
				// Lines written by clearData start with the tag and have no hour, e.g. PM#0#0#0.
				// Skipping them leaves the counters at 0 after a clear.
				if("PM".equals(dataArr[0]) || "ALM".equals(dataArr[0])) {
					continue;
				}
				
				// 获取上次统计时间
				if ("".equals(preHoursTime) && dataArr[0] != null
						&& !"".equals(dataArr[0].trim())) {
					// Only the first stamped line sets preHoursTime. dataWrite stamps both lines
					// with the same previous hour in yyyyMMddHH form.
					preHoursTime = dataArr[0];
				}
				
				// 保存数据
				if("PM".equals(dataArr[1])) {			// 读取性能统计数据
					// Part order follows dataWrite: hour#PM#total#success#fail. For example,
					// ...#PM#10#8#2 gives total 10, success 8 and fail 2.
					pmCollectTotals = Integer.parseInt(dataArr[2]);
					pmCollectSuccess = Integer.parseInt(dataArr[3]);
					pmCollectFail = Integer.parseInt(dataArr[4]);
				} else if("ALM".equals(dataArr[1])) {	// 读取告警统计数据
					// The order is total, filters, fail, events, delay count, delay time. It
					// matches dataWrite, not the order the fields are declared in. A line with
					// fewer than eight parts throws and ends the load.
					almCollectTotals = Integer.parseInt(dataArr[2]);
					almFilters = Integer.parseInt(dataArr[3]);
					almCollectFail = Integer.parseInt(dataArr[4]);
					almEvents = Integer.parseInt(dataArr[5]);
					almDelayCounts = Integer.parseInt(dataArr[6]);
					almDelayTime = Integer.parseInt(dataArr[7]);
				} else {
					alllog.error("无法识别的数据: " + str);
				}

			}
		} catch (Exception e) {
			alllog.error(e.getMessage());
		}
		
		// 启动数据处理线程
		new PmDealThread().start();
	}
	
	/**
	 * Synchronized so that concurrent first calls build one instance and start only one
	 * PmDealThread.
	 */
	synchronized public static PMIndexMgrDeal getInstance() {
		if(pmdeal==null) {
			pmdeal = new PMIndexMgrDeal();
		}
		return pmdeal;
	}
	
	/**
	 * 配置相关采集结果
	 * 
	 * 该方法将配置采集统计提交到WaitMonitor，然后清空统计
	 */
	public void setConfCollectStatusData() {
		
		// The hour key is yyyyMMddHH parsed as an int. Ten digits stay under Integer.MAX_VALUE
		// (2147483647) up to year 2147. The grand total is the sum of the three totals: 2 NE, 5
		// board and 20 port give 27. The counters are zeroed afterwards, so each report covers
		// only the counts since the previous one.
		WaitMonitor.putConfCollect(Integer.parseInt(DateUtils.format(new Date(), "yyyyMMddHH")),1
					,neCollectTotals+boardCollectTotals+portCollectTotals
					,neCollectTotals,neCollectSuccess,neCollectFail
					,boardCollectTotals,boardCollectSuccess,boardCollectFail
					,portCollectTotals,portCollectSuccess,portCollectFail);
		
		// 清空采集统计
		neCollectTotals=0;    
		neCollectSuccess=0;
		neCollectFail=0;
		boardCollectTotals=0;    
		boardCollectSuccess=0;
		boardCollectFail=0;
		portCollectTotals=0;    
		portCollectSuccess=0;
		portCollectFail=0;
	}
	
	// ---------------------------------------------------
	// 性能处理
	
	/**
	 * 设置性能采集成功
	 * 
	 * 成功数、总数都要加
	 */
	public void setPmCollectSuccess() {
		// With only these two methods updating them, pmCollectTotals stays equal to success plus
		// fail.
		pmCollectTotals++;
		pmCollectSuccess++;
	}
	
	/**
	 * 设置性能采集失败
	 * 
	 * 失败数、总数都要加
	 */
	public void setPmCollectFail() {
		pmCollectTotals++;
		pmCollectFail++;
	}
	
	// ---------------------------------------------------
	// 告警处理
	
	/**
	 * 增加告警采集总数
	 */
	public void setAlmCollectTotals() {
		// Alarm totals are counted on their own. Failures, filters and events do not add to this
		// count.
		almCollectTotals++;
	}
	
	/**
	 * 增加告警采集失败总数
	 */
	public void setAlmCollectFail() {
		almCollectFail++;
	}
	
	/**
	 * 增加告警过滤总数
	 */
	public void setAlmFilters() {
		almFilters++;
	}
	
	/**
	 * 增加告警上报总数
	 */
	public void setAlmEvents() {
		almEvents++;
	}
	
	/**
	 * 增加告警延迟总数
	 * 
	 * 设置告警延迟时间
	 * @param delayTime
	 */
	public void setAlmDelayData(int delayTime) {
		// The count accumulates but the time is replaced. almDelayTime therefore holds the latest
		// delay only, not a sum.
		almDelayCounts++;
		almDelayTime = delayTime;
	}
	
	/**
	 * 写数据到外存
	 * 
	 * 该方法将性能、告警统计数据写入pmIndexFile.txt文件
	 */
	public void dataWrite() {
		// Overwrites the whole file with one PM line and one ALM line, e.g. hour#PM#10#8#2 and
		// hour#ALM#50#3#1#46#4#120. Counters are not reset here, and a failed write is only
		// logged.
		List pmlist = new ArrayList();
        try {
        	String pmData = this.getOneHoursAgoTime()+"#PM#"+this.pmCollectTotals
								+"#"+this.pmCollectSuccess+"#"+this.pmCollectFail;
        	
        	// The part order must match the indexes the constructor reads back: filters come
        	// before fail.
        	String almData = this.getOneHoursAgoTime()+"#ALM#"+this.almCollectTotals
    								+"#"+this.almFilters+"#"+this.almCollectFail
    								+"#"+this.almEvents+"#"+this.almDelayCounts
    								+"#"+this.almDelayTime;
    				
            pmlist.add(pmData);
            pmlist.add(almData);
    		
    		FileUtils.writeLines(new File(fileUrl), pmlist);
        } catch (Exception e) {
            alllog.error(e.getMessage());
        }
	}
	
	/**
	 * 获取上一小时时间
	 */
	public String getOneHoursAgoTime(){
		String oneHoursAgoTime = "";
		Calendar cal = Calendar.getInstance();
		// Subtracting through Calendar also rolls back the date, so hour 00 yields hour 23 of the
		// previous day.
		cal.add(Calendar.HOUR_OF_DAY, -1);
		oneHoursAgoTime=new SimpleDateFormat("yyyyMMddHH").format(cal.getTime());
		return oneHoursAgoTime;
	}
	
	/**
	 * 获取当前时间
	 */
	public String oneHoursTime(){
		String oneHoursTime = "";
		Calendar cal = Calendar.getInstance();
		// Current hour in the same ten-character yyyyMMddHH form.
		oneHoursTime=new SimpleDateFormat("yyyyMMddHH").format(cal.getTime());
		return oneHoursTime;
	}
	
	/**
	 * 清空数据
	 * 
	 * 将外存中的统计数据重置为0
	 */
	public void clearData() {
		List pmlist = new ArrayList();
        try {
        	// These lines have no hour prefix, so the constructor skips them. A restart then
        	// begins with every counter at 0 and preHoursTime empty.
        	String pmData = "PM#0#0#0";
        	String almData = "ALM#0#0#0#0#0#0";
            pmlist.add(pmData);
            pmlist.add(almData);
    		
    		FileUtils.writeLines(new File(fileUrl), pmlist);
        } catch (Exception e) {
            alllog.error(e.getMessage());
        }
	}
	
	/**
	 * @return the preHoursTime
	 */
	public String getPreHoursTime() {
		return preHoursTime;
	}

	/**
	 * @param preHoursTime the preHoursTime to set
	 */
	public void setPreHoursTime(String preHoursTime) {
		this.preHoursTime = preHoursTime;
	}

	/**
	 * @return the pmCollectTotals
	 */
	public int getPmCollectTotals() {
		return pmCollectTotals;
	}

	/**
	 * @param pmCollectTotals the pmCollectTotals to set
	 */
	public void setPmCollectTotals(int pmCollectTotals) {
		this.pmCollectTotals = pmCollectTotals;
	}

	/**
	 * @return the pmCollectSuccess
	 */
	public int getPmCollectSuccess() {
		return pmCollectSuccess;
	}

	/**
	 * @param pmCollectSuccess the pmCollectSuccess to set
	 */
	public void setPmCollectSuccess(int pmCollectSuccess) {
		this.pmCollectSuccess = pmCollectSuccess;
	}

	/**
	 * @return the pmCollectFail
	 */
	public int getPmCollectFail() {
		return pmCollectFail;
	}

	/**
	 * @param pmCollectFail the pmCollectFail to set
	 */
	public void setPmCollectFail(int pmCollectFail) {
		this.pmCollectFail = pmCollectFail;
	}

	/**
	 * @return the almCollectTotals
	 */
	public int getAlmCollectTotals() {
		return almCollectTotals;
	}

	/**
	 * @param almCollectTotals the almCollectTotals to set
	 */
	public void setAlmCollectTotals(int almCollectTotals) {
		this.almCollectTotals = almCollectTotals;
	}

	/**
	 * @return the almCollectFail
	 */
	public int getAlmCollectFail() {
		return almCollectFail;
	}

	/**
	 * @param almCollectFail the almCollectFail to set
	 */
	public void setAlmCollectFail(int almCollectFail) {
		this.almCollectFail = almCollectFail;
	}

	/**
	 * @return the almFilters
	 */
	public int getAlmFilters() {
		return almFilters;
	}

	/**
	 * @param almFilters the almFilters to set
	 */
	public void setAlmFilters(int almFilters) {
		this.almFilters = almFilters;
	}

	/**
	 * @return the almEvents
	 */
	public int getAlmEvents() {
		return almEvents;
	}

	/**
	 * @param almEvents the almEvents to set
	 */
	public void setAlmEvents(int almEvents) {
		this.almEvents = almEvents;
	}

	/**
	 * @return the almDelayCounts
	 */
	public int getAlmDelayCounts() {
		return almDelayCounts;
	}

	/**
	 * @param almDelayCounts the almDelayCounts to set
	 */
	public void setAlmDelayCounts(int almDelayCounts) {
		this.almDelayCounts = almDelayCounts;
	}

	/**
	 * @return the almDelayTime
	 */
	public int getAlmDelayTime() {
		return almDelayTime;
	}

	/**
	 * @param almDelayTime the almDelayTime to set
	 */
	public void setAlmDelayTime(int almDelayTime) {
		this.almDelayTime = almDelayTime;
	}
	
	// ---------------------------------------------------------------
	// 配置总数方法

	/**
	 * @return the neCollectTotals
	 */
	public int getNeCollectTotals() {
		return neCollectTotals;
	}

	/**
	 * @param neCollectTotals the neCollectTotals to set
	 */
	public void setNeCollectTotals(int neCollectTotals) {
		this.neCollectTotals = neCollectTotals;
	}
	
	/**
	 * 累加一次采集总数
	 */
	public void addNeCollectTotal() {
		neCollectTotals++;
	}

	/**
	 * @return the neCollectSuccess
	 */
	public int getNeCollectSuccess() {
		return neCollectSuccess;
	}

	/**
	 * @param neCollectSuccess the neCollectSuccess to set
	 */
	public void setNeCollectSuccess(int neCollectSuccess) {
		this.neCollectSuccess = neCollectSuccess;
	}
	
	/**
	 * 累加一次采集成功数
	 */
	public void addNeCollectSuccess() {
		neCollectSuccess++;
	}

	/**
	 * @return the neCollectFail
	 */
	public int getNeCollectFail() {
		return neCollectFail;
	}

	/**
	 * @param neCollectFail the neCollectFail to set
	 */
	public void setNeCollectFail(int neCollectFail) {
		this.neCollectFail = neCollectFail;
	}
	
	/**
	 * 累加一次采集失败数
	 */
	public void addNeCollectFail() {
		neCollectFail++;
	}

	/**
	 * @return the boardCollectTotals
	 */
	public int getBoardCollectTotals() {
		return boardCollectTotals;
	}

	/**
	 * @param boardCollectTotals the boardCollectTotals to set
	 */
	public void setBoardCollectTotals(int boardCollectTotals) {
		this.boardCollectTotals = boardCollectTotals;
	}
	
	/**
	 * 累加一次板卡采集总数
	 */
	public void addBoardCollectTotal() {
		boardCollectTotals++;
	}

	/**
	 * @return the boardCollectSuccess
	 */
	public int getBoardCollectSuccess() {
		return boardCollectSuccess;
	}

	/**
	 * @param boardCollectSuccess the boardCollectSuccess to set
	 */
	public void setBoardCollectSuccess(int boardCollectSuccess) {
		this.boardCollectSuccess = boardCollectSuccess;
	}
	
	/**
	 * 累加一次板卡采集成功数
	 */
	public void addBoardCollectSuccess() {
		boardCollectSuccess++;
	}

	/**
	 * @return the boardCollectFail
	 */
	public int getBoardCollectFail() {
		return boardCollectFail;
	}

	/**
	 * @param boardCollectFail the boardCollectFail to set
	 */
	public void setBoardCollectFail(int boardCollectFail) {
		this.boardCollectFail = boardCollectFail;
	}
	
	/**
	 * 累加一次板卡采集失败数
	 */
	public void addBoardCollectFail() {
		boardCollectFail++;
	}

	/**
	 * @return the portCollectTotals
	 */
	public int getPortCollectTotals() {
		return portCollectTotals;
	}

	/**
	 * @param portCollectTotals the portCollectTotals to set
	 */
	public void setPortCollectTotals(int portCollectTotals) {
		this.portCollectTotals = portCollectTotals;
	}
	
	/**
	 * 累加一次端口采集总数
	 */
	public void addPortCollectTotal() {
		portCollectTotals++;
	}

	/**
	 * @return the portCollectSuccess
	 */
	public int getPortCollectSuccess() {
		return portCollectSuccess;
	}

	/**
	 * @param portCollectSuccess the portCollectSuccess to set
	 */
	public void setPortCollectSuccess(int portCollectSuccess) {
		this.portCollectSuccess = portCollectSuccess;
	}
	
	/**
	 * 累加一次端口采集成功数
	 */
	public void addPortCollectSuccess() {
		portCollectSuccess++;
	}

	/**
	 * @return the portCollectFail
	 */
	public int getPortCollectFail() {
		return portCollectFail;
	}

	/**
	 * @param portCollectFail the portCollectFail to set
	 */
	public void setPortCollectFail(int portCollectFail) {
		this.portCollectFail = portCollectFail;
	}
	
	/**
	 * 累加一次端口采集失败数
	 */
	public void addPortCollectFail() {
		portCollectFail++;
	}
}
