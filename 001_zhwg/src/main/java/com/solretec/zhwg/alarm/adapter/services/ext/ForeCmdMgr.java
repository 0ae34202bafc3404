/*
 * Fetches pending front-end commands for two command names, marks each as accepted, runs the alarm
 * syncs they ask for and writes each command's finish status back through the same long session.
 * Real-time collection is paused for the whole run and resumed in a finally block. The session is
 * closed in an outer finally. One full-EMS command makes a single full sync stand in for every
 * command in the batch. Otherwise each command syncs its own NE. The result is true only when
 * commands were found and run without an exception.
 */
package com.solretec.zhwg.alarm.adapter.services.ext;

import com.solretec.util.lang.StringUtils;
import com.solretec.util.lang.TimeUtils;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.ForeCmd;
import com.solretec.zhwg.alarm.adapter.cache.hash.CurAlarmTable;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;
import com.solretec.zhwg.alarm.adapter.mgr.SessionFactory;
import com.solretec.zhwg.alarm.adapter.services.core.Adapter;
import com.solretec.zhwg.alarm.adapter.services.core.module.CollectThread;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//
// 活性同步 前端命令 管理者
//
public class ForeCmdMgr {

	private static final Logger log = LoggerFactory.getLogger(ForeCmdMgr.class);
	/**
	 * Only commands with these names are requested from the command table.
	 */
	private static final List<String> FORE_CMD_LIST = Arrays.asList(
			"getAllEMSActiveAlarms", "getAllMEActiveAlarms");
	private ForeCmdMgr() {}
	
	//
	// 执行 前端命令
	//
	public static boolean execForeCmds(Adapter adapter) {
		boolean isOk = false;
		EmsInfo emsInfo = adapter.getEmsInfo();
		
		log.info("+++++++++++++++++++++++++++++++++++++");
		log.info("执行网管 [{}] 的前端命令表开始.", 
				emsInfo.getEmsname());
		
		// One session serves the fetch and every status update, and is closed in the outer finally
		// even if a step throws.
		ISession session = SessionFactory.getLongOutSession(emsInfo);
		try {
		List<ForeCmd> foreCmds = session.getForeCmds(emsInfo, FORE_CMD_LIST);
		if(foreCmds==null) {
			log.warn("获取网管 [{}] 的前端命令表失败, 本次执行取消.", 
					emsInfo.getEmsname());
		}
		else if(foreCmds.size()<=0) {
			log.warn("获取网管 [{}] 的前端命令数为0, 本次执行取消.", 
					emsInfo.getEmsname());
		}
		else {
			log.info("准备执行命令, 正在暂停实时采集...");
			// Collection is paused only when there is work; the inner finally resumes it even if a
			// sync throws.
			adapter._pause();
			try {
			
			log.info("获得命令数: [{}].", foreCmds.size());
			log.info("获得命令清单:");
			
			boolean syncEmsAlarm = false;
			
			// All commands in one batch share a single accept time.
			String acceptTime = TimeUtils.toStr(new Date(), "yyyy-MM-dd HH:mm:ss");
			for(ForeCmd foreCmd : foreCmds) {
				log.info("-> id={}, cmd={}, param={}", 
						foreCmd.getCmdId(), foreCmd.getCmdName(), 
						foreCmd.getCmdParam());
				// Status "2" is written before any sync starts, so the table shows the commands as
				// taken while they run.
				foreCmd.setCmdStatus("2");
				foreCmd.setAcceptTime(acceptTime);
				session.updateForeCmdStatus(foreCmd);
				
				// If any command in the batch is this one, the full sync covers the whole batch.
				if("getAllEMSActiveAlarms".equals(foreCmd.getCmdName())) {
					syncEmsAlarm = true;
				}
			}
			
			log.info("开始执行命令.");
			if(syncEmsAlarm) {
				execSyncEmsAlarm(adapter, session, foreCmds);
				
				// 计划任务 syncEmsAlarm 顺延一个周期执行
				log.info("计划任务 [{}] 顺延一个周期执行.", "syncEmsAlarm");
				// Pushes the scheduled syncEmsAlarm job back one cycle, since a full sync has just
				// run.
				emsInfo.getScheduleds().reflashNextExecTime("syncEmsAlarm");
			}
			else {
				execSyncNeAlarm(adapter, session, foreCmds);
			}
			
			// Reached only if no sync threw, so a failed run returns false while still resuming
			// and closing.
			isOk = true;
			log.info("所有命令执行完成, 正在恢复实时采集...");
			} finally {
			adapter._resume();
			}
		}
		} finally {
		SessionFactory.close(session);
		}
		
		log.info("执行网管 [{}] 的前端命令表结束.", 
				emsInfo.getEmsname());
		log.info("-------------------------------------");
		
		return isOk;
	}
	
	//
	// 执行同步外存告警 -- 全网同步
	//
	private static void execSyncEmsAlarm(Adapter adapter, 
			ISession session, List<ForeCmd> foreCmds) {
		EmsInfo emsInfo = adapter.getEmsInfo();
		CurAlarmTable curAlarmTable = adapter.getCurAlarmTable();
		CollectThread collectThread = adapter.getCollectThread();
		
		log.info("-> 因存在命令 [{}], 只执行一次全网告警同步.", "getAllEMSActiveAlarms");
		
		// The single result array is turned into one finish status and detail that are copied onto
		// every command.
		int rst[] = DiskAlarmMgr.syncEmsAlarms(
				adapter, emsInfo, curAlarmTable, collectThread);
		String finStatus = ForeCmd.createFinishStatus(rst);
		String finDetail = ForeCmd.createFinishDetail(rst);
		String finTime = TimeUtils.toStr(new Date(), "yyyy-MM-dd HH:mm:ss");
		
		log.info("-> 执行结束, 执行结果: [{}]", finDetail);
		
		for(ForeCmd foreCmd : foreCmds) {
			foreCmd.setCmdStatus("3");
			foreCmd.setFinishStatus(finStatus);
			foreCmd.setFinishDetail(finDetail);
			foreCmd.setFinishTime(finTime);
			session.updateForeCmdStatus(foreCmd);
		}
	}
	
	//
	// 执行同步外存告警 -- 单网元同步
	//
	private static void execSyncNeAlarm(Adapter adapter, 
			ISession session, List<ForeCmd> foreCmds) {
		EmsInfo emsInfo = adapter.getEmsInfo();
		CurAlarmTable curAlarmTable = adapter.getCurAlarmTable();
		CollectThread collectThread = adapter.getCollectThread();
		
		// Per-NE syncs run only after the manual-clean alarms sync succeeds; otherwise every
		// command is closed as failed.
		if(DiskAlarmMgr.syncManualCleanAlarms(emsInfo, curAlarmTable)) {
			// Results are cached by NE name. For example, two commands for NE "A" call syncNeAlarm
			// once, and the second reuses the first's array.
			Map<String, int[]> hasDoneNEs = new HashMap<>();
			for(ForeCmd foreCmd : foreCmds) {
				log.info("-> 执行命令: id={}, cmd={}, param={}", 
						foreCmd.getCmdId(), foreCmd.getCmdName(), 
						foreCmd.getCmdParam());
				
				int rst[] = null;
				// If either the NE name or the vendor object name is empty, rst stays null and the
				// null is passed into the finish status and detail.
				if(!StringUtils.isEmpty(foreCmd.getNeName()) && 
				   !StringUtils.isEmpty(foreCmd.getVendorObjectName())) {
					if(hasDoneNEs.containsKey(foreCmd.getNeName())) {
						rst = hasDoneNEs.get(foreCmd.getNeName());
					}
					else {
						rst = DiskAlarmMgr.syncNeAlarm(adapter, emsInfo, curAlarmTable, collectThread, 
								foreCmd.getNeName(), foreCmd.getVendorObjectName());
						hasDoneNEs.put(foreCmd.getNeName(), rst);
					}
				}
				
				foreCmd.setCmdStatus("3");
				foreCmd.setFinishStatus(ForeCmd.createFinishStatus(rst));
				foreCmd.setFinishDetail(ForeCmd.createFinishDetail(rst));
				// Unlike the full sync, each command gets its own finish time.
				foreCmd.setFinishTime(TimeUtils.toStr(new Date(), "yyyy-MM-dd HH:mm:ss"));
				
				log.info("-> 执行结束, 执行结果: [{}]", foreCmd.getFinishDetail());
				
				session.updateForeCmdStatus(foreCmd);
			}
		}
		else {
			log.warn("同步手工清除告警失败, 所有命令执行取消.");
			
			// {-1, -1} is the result used to mark every command as failed.
			int rst[] = {-1, -1};
			String finStatus = ForeCmd.createFinishStatus(rst);
			String finDetail = ForeCmd.createFinishDetail(rst);
			String finTime = TimeUtils.toStr(new Date(), "yyyy-MM-dd HH:mm:ss");

			for(ForeCmd foreCmd : foreCmds) {
				foreCmd.setCmdStatus("3");
				foreCmd.setFinishStatus(finStatus);
				foreCmd.setFinishDetail(finDetail);
				foreCmd.setFinishTime(finTime);
				session.updateForeCmdStatus(foreCmd);
			}
		}
	}
}
