/*
 * Runs one collection command record to completion on the calling thread, and logs any Throwable
 * from run instead of letting it escape. execCmd first checks whether the record may run. It then
 * resolves the task id, EMS id, socket and parameters, and either does a forced redo or dispatches
 * through doCmd by command name. The interface status from doCmd becomes a command status, which
 * redoCmd may raise and a redundancy check may annotate. That status is written to both the
 * statistics record and the command record, after which the UI is notified and an integrity check
 * may run.
 */
package com.solretec.zhwg.ws.collect.conf.services;

import com.solretec.pub.db.DBUtils;
import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._envm.CcicStatus;
import com.solretec.zhwg.ws.collect._envm.CmdNames;
import com.solretec.zhwg.ws.collect._envm.IfStatus;
import com.solretec.zhwg.ws.collect._envm.Params;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect._utils.RegexUtils;
import com.solretec.zhwg.ws.collect.conf.bean.po.CcicOpExeLog;
import com.solretec.zhwg.ws.collect.conf.bean.po.Redo;
import com.solretec.zhwg.ws.collect.conf.bean.vo.WsifParam;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.EmsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.services.cmd.CombCmds;
import com.solretec.zhwg.ws.collect.conf.ui.UII;
import com.solretec.zhwg.ws.constructor.services.WsConstructor;
import com.solretec.zhwg.wscia.WsciaChecker;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 命令代理
 * 
 * 该代理承载命令执行的功能(同步)
 */
public class CmdProxy implements Runnable {
	/**
	 * One static logger shared by every instance; all progress and failure messages of this class
	 * go here.
	 */
	private static Logger cpylog = LogsMgr.CPY_LOG;
	/**
	 * The record that run executes; it is set once in the constructor, and reflashCmdStatus
	 * mutates it in place when writing status.
	 */
	private CcicOpExeLog ccic;
	
	public CmdProxy(CcicOpExeLog ccic) {
		this.ccic = ccic;
	}
	
	@Override
	public void run() {
		// Catching Throwable rather than Exception keeps errors thrown anywhere in execCmd from
		// ending the executing thread silently; a null record is logged under the name unknow.
		try{
			this.execCmd(ccic);
		}catch(Throwable e){
			String cmdName = (null == ccic) ? "unknow" : ccic.getInterfaceName();
			cpylog.error("命令 [{}] 执行异常.", cmdName, e);
		}
	}
	
	/**
	 * 执行具体的命令(入口)
	 * @param ccic
	 */
	public void execCmd (CcicOpExeLog ccic) {
		// 检测是否允许执行该操作
		if (!BusinessUtils.isAllowExec(ccic)) {
			// A record that fails the permission check is marked EXEC_NONE with no remark suffix
			// and nothing else runs: no statistics record, no UI notification, no integrity check.
			cpylog.warn("[task_id={}] 补采命令 [{}] 不满足执行条件.", ccic.getAutoId(),
					ccic.getInterfaceName());
			this.reflashCmdStatus(ccic, CcicStatus.EXEC_NONE, null);
			return;
		}
		// 判断是否为补采命令
		boolean isRemedyCmd = BusinessUtils.isRemedyCmd(ccic);
		if (isRemedyCmd) {
			cpylog.info("[task_id={}] 命令为[补采命令], 修正为补采对象的[task_id={}].", ccic.getAutoId(), ccic.getInterfaceId());
		}
		// 获取基本数据
		int taskId = isRemedyCmd ? ccic.getInterfaceId() : ccic.getAutoId();
		String emsName = ccic.getEmsName();
		// The EMS id comes from the EMS name; doCmd treats -1 as no EMS specified and picks the
		// overloads without an EMS id where they exist.
		int emsId = EmsMgr.getInstn().getEmsId(emsName);
		String socket = ccic.getInterfaceCatg();
		// The interface category is used as the socket only if RegexUtils.checkSocket accepts it;
		// otherwise the configured default socket applies.
		socket = (RegexUtils.checkSocket(socket)) ? socket : Config.getInstn().getSocket();
		String cmdName = ccic.getInterfaceName();
		String paramStr = ccic.getParaListStr();
		// 判断是否手动强制重采
		if (!isRemedyCmd && ccic.getOpFlag().intValue() == CcicStatus.EXEC_REDOING) {
			cpylog.info("[task_id={}] 命令 [{}] 手动强制重采开始.", taskId, cmdName);
			if (!BusinessUtils.isZeroRedo(taskId)) {
				// Pending redo entries are reset before redoCmd drains them. redoCmd only redoes
				// getAllBasalConfigInfo, so other command names come back as EXEC_ANY_S.
				BusinessUtils.resetRedos(taskId);
				int ccicStatus = this.redoCmd(cmdName, null, socket, taskId);
				this.reflashCmdStatus(ccic, ccicStatus, null);
			} else {
				cpylog.warn("[task_id={}] 命令并无异常采集记录, 无需重采.", taskId, cmdName);
				// With no pending redo entries nothing is collected, and the record is simply
				// marked all-success.
				this.reflashCmdStatus(ccic, CcicStatus.EXEC_ALL_S, null);
			}
			return;
		}
		// 执行命令
		int ccicStatus = CcicStatus.EXEC_ALL_E;
		cpylog.info("[task_id={}] 命令 [{}] 执行开始.", taskId, cmdName);
			UII.appendLog("命令 [", CmdNames.getChName(cmdName), "] 执行开始, [task_id=", taskId, "].");
			// Opens the statistics record for this task; closeSttsWsif later closes it with the
			// final status and remark, and that happens only on this normal path.
			BusinessUtils.createSttsWsif(taskId, cmdName);
			// The shared switch tree is passed to doCmd and later to redoCmd. The switch states
			// left after doCmd decide whether automatic redo proceeds.
			SwitchTree sTree = SwitchTree.getInstn();
		int ifStatus = this.doCmd(cmdName, sTree, socket, taskId, emsId, paramStr);
		// 接口状态转换为命令状态
		if (ifStatus == IfStatus.NONE_OK) {
			ccicStatus = CcicStatus.EXEC_ALL_E;
		} else if (ifStatus == IfStatus.ANY_OK) {
			ccicStatus = CcicStatus.EXEC_ANY_S;
		} else if (ifStatus == IfStatus.ALL_OK) {
			ccicStatus = CcicStatus.EXEC_ALL_S;
		} else if (ifStatus == IfStatus.UNDO) {
			ccicStatus = CcicStatus.EXEC_NONE; 
		} else if (ifStatus == IfStatus.UNKNOW) {
			ccicStatus = CcicStatus.EXEC_ERROR;
		}
		String cmdRemark = CcicStatus.getRemark(ccicStatus);
		cpylog.info("[task_id={}] 命令 [{}] 执行结束, 命令状态: [{}].", taskId, cmdName, cmdRemark);
			UII.appendLog("命令 [", CmdNames.getChName(cmdName), "] 执行结束, 命令状态: [", cmdRemark, "].");
		// 自动重采处理
		if (Config.getInstn().isAutoRedo() && CcicStatus.EXEC_ANY_S == ccicStatus) {
			ccicStatus = this.redoCmd(cmdName, sTree, socket, taskId);
		}
		// 补采命令更新被补采对象的状态
		if (isRemedyCmd) {
			// The final status, after any redo, is what decides whether the original task's redo
			// entry is deleted or marked.
			this.reflashOrgCmdStatus(ccic, ccicStatus);
		}
		// 统计本次采集的基本数据
		cpylog.info(BusinessUtils.statistics(taskId, cmdName));
		// 校验本次采集的基本数据是否存在冗余
		String appendRemark = null;
		// The redundancy check runs only for full or partial success when enabled. Its remark
		// suffix is stored both in the statistics record and in the command record.
		if ((CcicStatus.EXEC_ALL_S == ccicStatus || CcicStatus.EXEC_ANY_S == ccicStatus)
				&& Config.getInstn().isCheckRedundanceData()
				&& BusinessUtils.statisticsRedundance(taskId, cmdName)) {
			cpylog.warn("[task_id={}] 命令 [{}] 入库数据校验： 存在冗余数据.", taskId, cmdName);
			UII.appendLog("命令 [", CmdNames.getChName(cmdName), "] 入库数据存在冗余.");
			appendRemark = "(存在冗余数据)";
		}
		BusinessUtils.closeSttsWsif(taskId, ccicStatus, appendRemark);
		this.reflashCmdStatus(ccic, ccicStatus, appendRemark);
		// 通知完成
		UII.notifyFinish();
		// 数据完整性校验(如部署)
		this.checkIntegrity(taskId, cmdName, ccicStatus);
	}
	
	/**
	 * 执行命令
	 * @param cmdName       命令名称
	 * @param sTree         开关树
	 * @param socket        websie路径
	 * @param taskId        采集流水号
	 * @param emsId         EMS编号(-1 表示未指定)
	 * @param paramStr      命令参数
	 * @return 接口状态
	 */
	private int doCmd (String cmdName, SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		// Each branch overwrites this initial value. Names match case-insensitively, and each
		// CombCmds method returns an interface status. Commands without a no-EMS overload receive
		// the emsId as is, even when it is -1.
		int ifStatus = IfStatus.ALL_OK;
		if ("getAllBasalConfigInfo".equalsIgnoreCase(cmdName)) { 
			// When not started from the UI, the switch tree is restored from the configured status
			// before the two full-config commands, so switches set in configuration apply; a UI
			// start keeps the tree as it stands.
			if (!Config.getInstn().isStartByUI()) sTree.recovery(Config.getInstn().getTreeStatus());
			ifStatus = ((emsId == -1) ? 
					CombCmds.getAllBasalConfigInfo(sTree, socket, taskId, paramStr) : 
					CombCmds.getAllBasalConfigInfo(sTree, socket, taskId, emsId, paramStr)
					);
		} else if ("getAllConfigInfo".equalsIgnoreCase(cmdName)) {
			if (!Config.getInstn().isStartByUI()) sTree.recovery(Config.getInstn().getTreeStatus());
			ifStatus = ((emsId == -1) ? 
					CombCmds.getAllConfigInfo(sTree, socket, taskId, paramStr) :
					CombCmds.getAllConfigInfo(sTree, socket, taskId, emsId, paramStr)
					);
		} else if ("getAllConfigData".equalsIgnoreCase(cmdName)) {
			// This command and several below take no switch tree, so switch settings do not affect
			// them.
			ifStatus = CombCmds.getAllConfigData(socket, taskId, emsId, paramStr);
		} else if ("getAllNeTrees".equalsIgnoreCase(cmdName)) { 
			ifStatus = ((emsId == -1) ? 
					CombCmds.getAllNeTrees(sTree, socket, taskId, paramStr) :
					CombCmds.getAllNeTrees(sTree, socket, taskId, emsId, paramStr)
					);
		} else if ("getNeTree".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getNeTree(sTree, socket, taskId, emsId, paramStr);
		} else if ("getAllSnTrees".equalsIgnoreCase(cmdName)) {
			ifStatus = ((emsId == -1) ? 
					CombCmds.getAllSnTrees(sTree, socket, taskId, paramStr) :
					CombCmds.getAllSnTrees(sTree, socket, taskId, emsId, paramStr)
					);
		} else if ("getSnTree".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getSnTree(sTree, socket, taskId, emsId, paramStr);
		} else if ("getAllSNCAndRoute".equalsIgnoreCase(cmdName)) {
			ifStatus = ((emsId == -1) ? 
					CombCmds.getAllSNCAndRoute(sTree, socket, taskId, paramStr) : 
					CombCmds.getAllSNCAndRoute(sTree, socket, taskId, emsId, paramStr)
					);
		} else if ("getSingleSNCAndRoute".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getSingleSNCAndRoute(socket, taskId, emsId, paramStr);
		} else if ("getAllTopologicalLinksAndNode".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllTopologicalLinksAndNode(sTree, socket, taskId, paramStr);
		} else if ("getAllTopoNodeTree".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllTopoNodeTree(sTree, socket, taskId, paramStr);
		} else if ("getAllEMSTPs".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllEMSTPs(sTree, socket, taskId, paramStr);
		} else if ("getAllMETPs".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllMETPs(sTree, socket, taskId, emsId, paramStr);
		} else if ("getAllTPs".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllTPs(sTree, socket, taskId, emsId, paramStr);
		} else if ("getTerminationPoint".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getTerminationPoint(socket, taskId, emsId, paramStr);
		} else if ("getEQTPs".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getEQTPs(socket, taskId, emsId, paramStr);
		} else if ("getAllEPGAndPG".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllEPGAndPG(socket, taskId, emsId, paramStr);
		} else if ("getAllManagementDomains".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllManagementDomains(sTree, socket, taskId, paramStr);
		} else if ("getAllManagedElements".equalsIgnoreCase(cmdName)) { 
			ifStatus = ((emsId == -1) ?
					CombCmds.getAllManagedElements(sTree, socket, taskId, paramStr) : 
					CombCmds.getAllManagedElements(sTree, socket, taskId, emsId, paramStr)
					);
		} else if ("getManagedElement".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getManagedElement(sTree, socket, taskId, emsId, paramStr);
		} else if ("getAllEquipment".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllEquipment(sTree, socket, taskId, emsId, paramStr);
		} else if ("getEquipment".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getEquipment(sTree, socket, taskId, emsId, paramStr);
		} else if ("getAllPhysicalTerminationPointsWithoutFtps".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllPhysicalTerminationPointsWithoutFtps(sTree, socket, taskId, emsId, paramStr);
		} else if ("getTP_ByPTP".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getTP_ByPTP(sTree, socket, taskId, emsId, paramStr);
		} else if ("getContainedPotentialConnectionTerminationPoints".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getContainedPotentialConnectionTerminationPoints(sTree, socket, taskId, emsId, paramStr);
		} else if ("getTP_ByCTP".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getTP_ByCTP(sTree, socket, taskId, emsId, paramStr);
		} else if ("getAvailableTimeSlot".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAvailableTimeSlot(sTree, socket, taskId, emsId, paramStr);
		} else if ("getAllFloatingTerminationPoints".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllFloatingTerminationPoints(sTree, socket, taskId, emsId, paramStr);
		} else if ("getTP_ByFTP".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getTP_ByFTP(sTree, socket, taskId, emsId, paramStr);
		} else if ("getAllCrossConnections".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllCrossConnections(sTree, socket, taskId, emsId, paramStr);
		} else if ("getAllEquipmentProtectionGroups".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllEquipmentProtectionGroups(sTree, socket, taskId, emsId, paramStr);
		} else if ("getAllProtectionGroups".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllProtectionGroups(sTree, socket, taskId, emsId, paramStr);
		} else if ("getAllTopLevelMultiLayerSubnetworks".equalsIgnoreCase(cmdName)) {
			ifStatus = ((emsId == -1 ) ?
					CombCmds.getAllTopLevelMultiLayerSubnetworks(sTree, socket, taskId, paramStr) :
					CombCmds.getAllTopLevelMultiLayerSubnetworks(sTree, socket, taskId, emsId, paramStr)
					);
		} else if ("getMultiLayerSubnetwork".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getMultiLayerSubnetwork(sTree, socket, taskId, emsId, paramStr);
		} else if ("getAllTopologicalLinks".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllTopologicalLinks(sTree, socket, taskId, emsId, paramStr);
		} else if ("getAllSubnetworkConnections".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllSubnetworkConnections(sTree, socket, taskId, emsId, paramStr);
		} else if ("getRoute".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getRoute(sTree, socket, taskId, emsId, paramStr);
		} else if ("getAllTopoNodeList".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllTopoNodeList(sTree, socket, taskId, paramStr);
		} else if ("getAllEMSActiveAlarms".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllEMSActiveAlarms(sTree, socket, taskId, paramStr);
		} else if ("getAllMEActiveAlarms".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getAllMEActiveAlarms(sTree, socket, taskId, emsId, paramStr);
		} else if ("getActiveAlarms".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.getActiveAlarms(sTree, socket, taskId, emsId, paramStr);
		} else if ("GeneralCommand".equalsIgnoreCase(cmdName)) {
			ifStatus = CombCmds.execGeneralCommand(socket, taskId, emsId, paramStr);
		} else {
			// Unknown names count as total failure, which execCmd maps to EXEC_ALL_E, and they are
			// reported to the UI log.
			ifStatus = IfStatus.NONE_OK;
			cpylog.warn("[task_id={}] 未定义的命令 [{}].", taskId, cmdName);
			UII.appendLog("未定义的命令 [", cmdName, "].");
		}
		return ifStatus;
	}
	
	/**
	 * 重采命令
	 * @param cmdName         命令名称
	 * @param sTree           开关树
	 * @param socket          websie路径
	 * @param taskId          采集流水号
	 * @return
	 */
	private int redoCmd(String cmdName, SwitchTree sTree, String socket, int taskId) {
		// This value is returned unchanged for every command other than getAllBasalConfigInfo and
		// whenever one of the three switches is off.
		int ccicStatus = CcicStatus.EXEC_ANY_S; // [接口]请求失败/[命令]存在异常数据/[命令]部分页重采失败
		if (!"getAllBasalConfigInfo".equalsIgnoreCase(cmdName)) {
			return ccicStatus;
		}
		// A null tree, as passed by the forced redo path, skips all three switch checks. A
		// non-null tree stops the redo if any of the EMS, ME or SN switches reports off.
		if (null != sTree && !sTree.getSwitchStatus(Switch.EMS)) {
			cpylog.warn("[task_id={}] 所有[{}]采集失败, 不再自动重采.", taskId, Switch.EMS.getChName());
			return ccicStatus;
		}
		if (null != sTree && !sTree.getSwitchStatus(Switch.ME)) {
			cpylog.warn("[task_id={}] 所有[{}]采集失败, 不再自动重采.", taskId, Switch.ME.getChName());
			return ccicStatus;
		}
		if (null != sTree && !sTree.getSwitchStatus(Switch.SN)) {
			cpylog.warn("[task_id={}] 所有[{}]采集失败, 不再自动重采.", taskId, Switch.SN.getChName());
			return ccicStatus;
		}
		cpylog.info("[task_id={}] 正在重采失败接口...(强制单线程, 可能耗时较长)", taskId);
		boolean isAllOk = true;
		// Pending entries are fetched and replayed in batches of at most 100, one call at a time.
		final int QUERY_REDO_LIMIT = 100;
		while(true) {
			// The loop ends only when this query returns an empty list. Each pass deletes the
			// entries that succeed and marks the others with setRedone, so the query must stop
			// returning handled entries.
			List<Redo> redos = BusinessUtils.queryRedos(taskId, QUERY_REDO_LIMIT);
			if (redos.size() <= 0) {
				cpylog.info("[task_id={}] 正在更新重采数据的上下级配置关系...", taskId);
				// Once nothing is returned, parent and child configuration relations are rebuilt
				// for the redone data; a failure here alone makes the result partial.
				if (!BusinessUtils.updateConfigureRelation(taskId)) {
					cpylog.warn("[task_id={}] 更新重采数据的上下级配置关系失败", taskId);
					isAllOk = false;
				}
				// Entries still counted after the loop, such as those marked as redone, also keep
				// the result at EXEC_ANY_S.
				if (!BusinessUtils.isZeroRedo(taskId)) {
					cpylog.warn("[task_id={}] 仍存在部分接口重采失败.", taskId);
					isAllOk = false;
				}
				ccicStatus = (isAllOk ? CcicStatus.EXEC_ALL_S : CcicStatus.EXEC_ANY_S);
				String cmdRemark = CcicStatus.getRemark(ccicStatus);
				cpylog.info("[task_id={}] 命令 [{}] 重采结束, 命令状态: [{}].", taskId, cmdName, cmdRemark);
					UII.appendLog("命令 [", CmdNames.getChName(cmdName), "] 重采结束, 命令状态: [", cmdRemark, "].");
				return ccicStatus;
			}
			for (Redo redo : redos) {
				Map<String, String> kvs = BusinessUtils.getRedoKvs(redo);
				String wsdl = BusinessUtils.getWsdl(socket, redo.getMethod());
				// Each request is rebuilt from the stored method and key-values and sent to that
				// method's WSDL under the entry's own EMS id.
				String requestXml = WsConstructor.constructRequest(redo.getMethod(), kvs, Params.ALL_KEEP_TAGS);
				WsifParam wp = new WsifParam(taskId, redo.getEmsId(), redo.getMethod(), wsdl, requestXml, kvs);
				WsCallProxy wsCall = new WsCallProxy(wp);
				boolean isOk = wsCall.redoCall();
				// The flag accumulates over all batches. For example, 150 entries with 149
				// successes and 1 failure end as EXEC_ANY_S, even if a later isZeroRedo check
				// passes.
				isAllOk &= isOk;
				if (isOk) {
					BusinessUtils.deleteRedo(redo.getId());
				} else {
					BusinessUtils.setRedone(redo);
				}
			}
		}
	}
	
	/**
	 * 重采命令时，更新被补采命令的执行成功标识
	 * @param remedyCmd
	 * @param ccicStatus
	 */
	private void reflashOrgCmdStatus(CcicOpExeLog remedyCmd, int ccicStatus) {
		// The original task id is the remedy record's interface id; all updates here act on that
		// task, not on the remedy record.
		int orgTaskId = remedyCmd.getInterfaceId();
		Redo redo = BusinessUtils.getRedo(remedyCmd);
		if (null != redo) {
			// Only full success deletes the redo entry. The original task is set to all-success
			// only when it has no other redo entries left; otherwise its flag is left unchanged.
			if (CcicStatus.EXEC_ALL_S == ccicStatus) { 
				BusinessUtils.deleteRedo(redo.getId()); // 真正删除之前采集失败的命令
				if (BusinessUtils.isZeroRedo(orgTaskId)) {
					BusinessUtils.updateCcicOpFlag(orgTaskId, CcicStatus.EXEC_ALL_S);
					cpylog.info("[task_id={}] 本次补采成功, 被补采命令已更新采集状态为全部成功.", orgTaskId);
				} else {
					cpylog.info("[task_id={}] 本次补采成功, 但被补采命令尚有其他接口需补采.", orgTaskId);
				}
			} else {
				// A failed or partial remedy marks the entry as redone, and the original task's
				// flag is not changed.
				BusinessUtils.setRedone(redo);
				cpylog.warn("[task_id={}] 本次补采失败, 为避免重复数据, 被补采命令不可能再补采成功.", orgTaskId);
			}
		} else {
			// With no matching redo entry, nothing is updated and the event is only logged.
			cpylog.warn("[task_id={}] 本次补采失败, 为避免重复数据, 被补采命令不可能再补采成功.", orgTaskId);
		}
	}
	
	/**
	 * 更新命令状态
	 * @param ccic
	 * @param status
	 * @param appendRemark
	 */
	private void reflashCmdStatus(CcicOpExeLog ccic, int status, String appendRemark) {
		// A new connection is taken for each call and closed after the update; the update
		// exception is caught, so the close is still reached.
		Connection conn = DBMgr.getConn();
		String finishTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());
		ccic.setFinishTime(finishTime);
		// The remark is the status remark with the optional suffix joined on, such as the
		// redundant-data marker.
		ccic.setREMARK(StringUtils.concat(CcicStatus.getRemark(status), appendRemark));
		ccic.setOpFlag(status);
		try {
			// The update is matched on this record's own auto id, so a remedy record updates
			// itself here, not the task it repairs. A failed update is only logged, while the
			// in-memory record keeps the new values.
			CcicOpExeLog.update(conn, ccic, CcicOpExeLog.getAutoId$CN() + " = " + ccic.getAutoId());
			cpylog.info("[task_id={}] 更新命令 [{}] 的执行状态到数据库成功.", ccic.getAutoId(), ccic.getInterfaceName());
		} catch (Exception e) {
			cpylog.error("[task_id={}] 更新命令 [{}] 的执行状态到数据库失败.", ccic.getAutoId(), ccic.getInterfaceName(), e);
		}
		DBUtils.close(conn);
	}
	
	/**
	 * 采集数据完整性校验: 前提条件为各接口工作正常（部分/全部接口异常时校验无效）
	 * @param taskId
	 * @param cmdName
	 * @param ccicStatus
	 */
	private void checkIntegrity(int taskId, String cmdName, int ccicStatus) {
		// Integrity checking runs only when enabled, only after full or partial success, and only
		// for the three full-config commands.
		if (((Config.getInstn().isOpenCheck()) && (ccicStatus == CcicStatus.EXEC_ALL_S || ccicStatus == CcicStatus.EXEC_ANY_S)) && 
			("getAllBasalConfigInfo".equalsIgnoreCase(cmdName) || "getAllConfigInfo".equalsIgnoreCase(cmdName) || "getAllConfigData".equalsIgnoreCase(cmdName))) {
			try{
				// The checker is given the configured data source, this task id and the configured
				// baseline task id.
				WsciaChecker wc = new WsciaChecker(Config.getInstn().getDS(), taskId, Config.getInstn().getEgTaskId());
				wc.analyseIntegrity(Config.getInstn().isModifyCmdStatus());
			}catch(Throwable e) {
				// Any Throwable from the checker is logged, leaving the status already written
				// unaffected.
				cpylog.error("[task_id={}] 采集数据完整性校验异常.", taskId, e);
			}
		}
	}
}
