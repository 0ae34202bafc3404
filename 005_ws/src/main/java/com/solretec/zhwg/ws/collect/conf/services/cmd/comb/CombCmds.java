package com.solretec.zhwg.ws.collect.conf.services.cmd.comb;

import com.solretec.zhwg.ws.collect.conf.emvn.IfStatus;
import com.solretec.zhwg.ws.collect.conf.mointor.EmsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetAllCC;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetAllEMS;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetAllEPG;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetAllEQ;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetAllFTP;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetAllME;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetAllPG;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetAllPTP;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetAllSNC;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetAllTopSN;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetAllTpLink;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetCTP;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetME;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetRoute;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl.GetSNC;

import java.util.List;

/**
 * 组合命令
 * 
 *
 */
public class CombCmds {
	/**
	 * 获取全部基础配置信息
	 * 
	 * @param sTree
	 * @param socket
	 * @param taskId
	 * @param runningTime
	 * @return
	 */
	public static int getAllBasalConfigInfo(SwitchTree sTree, String socket, int taskId,
			String runningTime) {
		// One counter per status value; each command's result is used as an index, so exec must
		// return 0, 1 or 2, or the increment throws ArrayIndexOutOfBoundsException.
		int[] rst = new int[] {0, 0, 0};
		// The EMS collection runs before the id list is read, so the loop walks whatever ids
		// EmsMgr holds after this call. Its own status is not counted in rst.
		GetAllEMS.newInstn(sTree).exec(socket, taskId, -1, runningTime);
		// If no ids come back, the loop is skipped and getStatus receives {0, 0, 0}.
		List<Integer> allEmIds = EmsMgr.getInstn().getAllEmsIds();
		for (int iEmsId : allEmIds) {
			// Every command runs for every EMS, even after an earlier one fails; a failure only
			// bumps its counter. With two EMS ids, twelve commands each give 24 increments spread
			// over the three counters.
			rst[GetAllME.newInstn(sTree).exec(socket, taskId, iEmsId, runningTime)]++;
			rst[GetAllEQ.newInstn(sTree).exec(socket, taskId, iEmsId, runningTime)]++;
			rst[GetAllPTP.newInstn(sTree).exec(socket, taskId, iEmsId, runningTime)]++;
			rst[GetCTP.newInstn(sTree).exec(socket, taskId, iEmsId, runningTime)]++;
			rst[GetAllFTP.newInstn(sTree).exec(socket, taskId, iEmsId, runningTime)]++;
			rst[GetAllCC.newInstn(sTree).exec(socket, taskId, iEmsId, runningTime)]++;
			rst[GetAllEPG.newInstn(sTree).exec(socket, taskId, iEmsId, runningTime)]++;
			rst[GetAllPG.newInstn(sTree).exec(socket, taskId, iEmsId, runningTime)]++;
			rst[GetAllTopSN.newInstn(sTree).exec(socket, taskId, iEmsId, runningTime)]++;
			rst[GetAllTpLink.newInstn(sTree).exec(socket, taskId, iEmsId, runningTime)]++;
			rst[GetAllSNC.newInstn(sTree).exec(socket, taskId, iEmsId, runningTime)]++;
			rst[GetRoute.newInstn(sTree).exec(socket, taskId, iEmsId, runningTime)]++;
		}
		return IfStatus.getStatus(rst);
	}
	
	/**
	 * 指定网管，获取全部基础配置信息
	 * 
	 * @param sTree
	 * @param socket
	 * @param taskId
	 * @param emsId
	 * @param runningTime
	 * @return
	 */
	public static int getAllBasalConfigInfo(SwitchTree sTree, String socket, int taskId,
			int emsId, String runningTime) {
		// Same twelve commands and order as the all-EMS variant, but for one EMS and without
		// collecting the EMS list first.
		int[] rst = new int[] {0, 0, 0};
		// Only this first command gets the extra true argument; the rest use the shorter exec
		// overload.
		rst[GetAllME.newInstn(sTree).exec(socket, taskId, emsId, runningTime, true)]++;
		rst[GetAllEQ.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		rst[GetAllPTP.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		rst[GetCTP.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		rst[GetAllFTP.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		rst[GetAllCC.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		rst[GetAllEPG.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		rst[GetAllPG.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		rst[GetAllTopSN.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		rst[GetAllTpLink.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		rst[GetAllSNC.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		rst[GetRoute.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		return IfStatus.getStatus(rst);
	}
	
	/**
	 * 从网元开始获取EMS树
	 * 
	 * @param sTree
	 * @param socket
	 * @param taskId
	 * @param neId
	 * @param runningTime
	 * @return
	 */
	public static int getNeTree(SwitchTree sTree, String socket, int taskId,
			int neId, String runningTime) {
		// 获取网元-设备层-端口-交叉连接-终点集合
		int[] rst = new int[] {0, 0, 0};
		// neId goes into the same id slot that the other methods fill with an EMS id. This runs
		// eight commands, with GetME in place of GetAllME.
		rst[GetME.newInstn(sTree).exec(socket, taskId, neId, runningTime)]++;
		rst[GetAllEQ.newInstn(sTree).exec(socket, taskId, neId, runningTime)]++;
		rst[GetAllPTP.newInstn(sTree).exec(socket, taskId, neId, runningTime)]++;
		rst[GetCTP.newInstn(sTree).exec(socket, taskId, neId, runningTime)]++;
		rst[GetAllFTP.newInstn(sTree).exec(socket, taskId, neId, runningTime)]++;
		rst[GetAllCC.newInstn(sTree).exec(socket, taskId, neId, runningTime)]++;
		rst[GetAllEPG.newInstn(sTree).exec(socket, taskId, neId, runningTime)]++;
		rst[GetAllPG.newInstn(sTree).exec(socket, taskId, neId, runningTime)]++;
		return IfStatus.getStatus(rst);
	}
	
	/**
	 * 获取全部电路
	 * 
	 * @param sTree
	 * @param socket
	 * @param taskId
	 * @param runningTime
	 * @return
	 */
	public static int getAllCircuits(SwitchTree sTree, String socket, int taskId,
			String runningTime) {
		// This changes the selection on the caller's tree and nothing here restores it. The change
		// also applies to every command that the full collection below runs.
		sTree.unSelectNode("\u7f51\u5143");
		return getAllBasalConfigInfo(sTree, socket, taskId, runningTime);
	}

	/**
	 * 指定网管，获取全部电路
	 * 
	 * @param sTree
	 * @param socket
	 * @param taskId
	 * @param emsId
	 * @param runningTime
	 * @return
	 */
	public static int getAllCircuits(SwitchTree sTree, String socket, int taskId,
			int emsId, String runningTime) {
		int[] rst = new int[] {0, 0, 0};
		// As in the other per-EMS sequences, only the first command gets the true argument.
		rst[GetAllTopSN.newInstn(sTree).exec(socket, taskId, emsId, runningTime, true)]++;
		rst[GetAllSNC.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		rst[GetRoute.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		return IfStatus.getStatus(rst);
	}
	
	/**
	 * 
	 * 获取单条电路
	 * 
	 * @param sTree
	 * @param socket
	 * @param taskId
	 * @param emsId
	 * @param runningTime
	 * @return
	 */
	public static int getCircuit(SwitchTree sTree, String socket, int taskId,
			int emsId, String runningTime) {
		int[] rst = new int[] {0, 0, 0};
		// Two commands, and each runs whatever the other returns; the combined status comes from
		// IfStatus.
		rst[GetSNC.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		rst[GetRoute.newInstn(sTree).exec(socket, taskId, emsId, runningTime)]++;
		return IfStatus.getStatus(rst);
	}
    
    /**
     * 获取所有网管域
     * 
     * @param sTree
     * @param socket
     * @param taskId
     * @param runningTime
     * @return
     */
    public static int getAllManagementDomains(SwitchTree sTree, String socket,
			int taskId, String runningTime) {
		// Returns the single command's raw status without going through IfStatus.
		return GetAllEMS.newInstn(sTree).exec(socket, taskId, -1, runningTime);
	}
    
    /**
     * 获取所有网元
     * 
     * @param sTree
     * @param socket
     * @param taskId
     * @param runningTime
     * @return
     */
	public static int getAllManagedElements(SwitchTree sTree, String socket,
			int taskId, String runningTime) {
		// Unselects one node and selects another before the full collection. Both changes stay on
		// the caller's tree after return.
		sTree.unSelectNode("\u7f51\u7ba1");
		sTree.selectNode("\u7f51\u5143");
		return getAllBasalConfigInfo(sTree, socket, taskId, runningTime);
	}
	
	/**
     * 指定网管，获取所有网元
     * 
     * @param sTree
     * @param socket
     * @param taskId
     * @param emsId
     * @param runningTime
     * @return
     */
	public static int getAllManagedElements(SwitchTree sTree, String socket,
			int taskId, int emsId, String runningTime) {
		// The single-command methods below all pass true and return the command's raw status, not
		// an IfStatus aggregate.
		return GetAllME.newInstn(sTree).exec(socket, taskId, emsId, runningTime,
				true);
	}
	
	/**
	 * 查询单个网元
	 * 
	 * @param sTree
	 * @param socket
	 * @param taskId
	 * @param neId
	 * @param runningTime
	 * @return
	 */
	public static int getManagedElement(SwitchTree sTree, String socket,
			int taskId, int neId, String runningTime) {
		return GetME.newInstn(sTree).exec(socket, taskId, neId, runningTime);
	}
	
    /**
     * 指定网管，获取所有设备层
     * 
     * @param sTree
     * @param socket
     * @param taskId
     * @param emsId
     * @param runningTime
     * @return
     */
	public static int getAllEquipment(SwitchTree sTree, String socket,
			int taskId, int emsId, String runningTime) {
    	return GetAllEQ.newInstn(sTree)
    			.exec(socket, taskId, emsId, runningTime, true);
	}
	
    /**
     * 指定网管，获取所有端口
     * 
     * @param sTree
     * @param socket
     * @param taskId
     * @param emsId
     * @param runningTime
     * @return
     */
	public static int getAllPhysicalTerminationPointsWithoutFtps(SwitchTree sTree, String socket, int taskId, int emsId, String runningTime) {
		return GetAllPTP.newInstn(sTree).exec(socket, taskId, emsId, runningTime, true);
	}
	
	/**
	 * 获取所有连接终点
	 * 
	 * @param sTree
     * @param socket
     * @param taskId
     * @param emsId
     * @param runningTime
     * @return
	 */
	public static int getContainedPotentialConnectionTerminationPoints(SwitchTree sTree, String socket, int taskId, int emsId, String runningTime) {
		return GetCTP.newInstn(sTree).exec(socket, taskId, emsId, runningTime, true);
	}
	
    /**
     * 指定网管，获取所有浮动终点
     * 
     * @param sTree
     * @param socket
     * @param taskId
     * @param emsId
     * @param runningTime
     * @return
     */
	public static int getAllFloatingTerminationPoints(SwitchTree sTree, String socket, int taskId, int emsId, String runningTime) {
		return GetAllFTP.newInstn(sTree).exec(socket, taskId, emsId, runningTime, true);
	}
	
    /**
     * 指定网管，获取所有交叉连接
     * 
     * @param sTree
     * @param socket
     * @param taskId
     * @param emsId
     * @param runningTime
     * @return
     */
	public static int getAllCrossConnections(SwitchTree sTree, String socket, int taskId, int emsId, String runningTime) {
		return GetAllCC.newInstn(sTree).exec(socket, taskId, emsId, runningTime, true);
	}
	
	/**
     * 指定网管，获取所有设备保护组
     * 
     * @param sTree
     * @param socket
     * @param taskId
     * @param emsId
     * @param runningTime
     * @return
     */
	public static int getAllEquipmentProtectionGroups(SwitchTree sTree, String socket, int taskId, int emsId, String runningTime) {
		return GetAllEPG.newInstn(sTree).exec(socket, taskId, emsId, runningTime, true);
	}

    /**
     * 指定网管，获取所有保护组
     * 
     * @param sTree
     * @param socket
     * @param taskId
     * @param emsId
     * @param runningTime
     * @return
     */
	public static int getAllProtectionGroups(SwitchTree sTree, String socket, int taskId, int emsId, String runningTime) {
		return GetAllPG.newInstn(sTree).exec(socket, taskId, emsId, runningTime, true);
	}
	
	/**
	 * 获取所有子网
     * 
     * @param sTree
     * @param socket
     * @param taskId
     * @param runningTime
     * @return
	 */
	public static int getAllTopLevelMultiLayerSubnetworks(SwitchTree sTree, String socket, int taskId, String runningTime) {
		// Same pattern as getAllManagedElements, but a different node is selected. The selection
		// state persists on sTree after the call.
		sTree.unSelectNode("\u7f51\u7ba1");
		sTree.selectNode("\u5b50\u7f51");
		return getAllBasalConfigInfo(sTree, socket, taskId, runningTime);
	}
	
	/**
     * 指定网管，获取所有子网
     * 
     * @param sTree
     * @param socket
     * @param taskId
     * @param emsId
     * @param runningTime
     * @return
     */
	public static int getAllTopLevelMultiLayerSubnetworks(SwitchTree sTree, String socket, int taskId, int emsId, String runningTime) {
		return GetAllTopSN.newInstn(sTree).exec(socket, taskId, emsId, runningTime, true);
	}
	
	/**
	 * 获取所有链路
     * 
     * @param sTree
     * @param socket
     * @param taskId
     * @param emsId
     * @param runningTime
     * @return
	 */
	public static int getAllTopologicalLinks(SwitchTree sTree, String socket, int taskId, int emsId, String runningTime) {
		return GetAllTpLink.newInstn(sTree).exec(socket, taskId, emsId, runningTime, true);
	}
	
    /**
     * 指定网管，获取所有子网连接
     * 
     * @param sTree
     * @param socket
     * @param taskId
     * @param emsId
     * @param runningTime
     * @return
     */
	public static int getAllSubnetworkConnections(SwitchTree sTree, String socket, int taskId, int emsId, String runningTime) {
		return GetAllSNC.newInstn(sTree).exec(socket, taskId, emsId, runningTime, true);
	}
	
	/**
	 * 获取路由
	 * 
     * @param sTree
     * @param socket
     * @param taskId
     * @param emsId
     * @param runningTime
     * @return
	 */
	public static int getRoute(SwitchTree sTree, String socket, int taskId, int emsId, String runningTime) {
		return GetRoute.newInstn(sTree).exec(socket, taskId, emsId, runningTime, true);
	}
}
