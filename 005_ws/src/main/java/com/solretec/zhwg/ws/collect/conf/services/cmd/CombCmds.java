/*
 * Runs collection jobs against an EMS interface, where each public static method runs a fixed
 * chain of collector commands for one task, socket and EMS id. Each command's status code is
 * tallied and folded into one result by IfStatus.getStatus. Methods covering the whole network
 * usually change the caller's SwitchTree with selectNode and unSelectNode, then delegate to
 * getAllBasalConfigInfo or getAllConfigInfo, so those switch changes stay on the caller's tree
 * after return. Some methods rewrite the JSON parameter string with regular expressions and prune
 * the task's table rows through DBMgr, keeping only the requested ME, board or ports. The archive
 * and general-command paths call ASyncFileWsCall or GeneralWsCall directly instead of running a
 * chain.
 */
package com.solretec.zhwg.ws.collect.conf.services.cmd;

import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._envm.Factory;
import com.solretec.zhwg.ws.collect._envm.IfStatus;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect._utils.JsonUtils;
import com.solretec.zhwg.ws.collect._utils.ObjectUtils;
import com.solretec.zhwg.ws.collect._utils.StringUtils;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.EmsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.TreeStatus;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetActiveAlarm;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetAllCC;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetAllEMS;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetAllEPG;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetAllEQ;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetAllFTP;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetAllME;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetAllPG;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetAllPTP;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetAllSNC;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetAllTopSN;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetAllTpLink;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetAllTpNode;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetCTP;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetEQ;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetME;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetRoute;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetSNC;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetTP;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetTP_ByCTP;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetTP_ByFTP;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetTP_ByPTP;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetTimeslot;
import com.solretec.zhwg.ws.collect.conf.services.cmd.impl.GetTopSN;
import com.solretec.zhwg.ws.collect.general.server.ASyncFileWsCall;
import com.solretec.zhwg.ws.collect.general.server.GeneralWsCall;
import com.solretec.zhwg.ws.constructor.services.WsConstructor;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no state, so every method depends only on its arguments, the shared SwitchTree and the
 * singletons it reads.
 */
public class CombCmds {
	
	public CombCmds() {}
	
	/** Get configuration information of EMS */
	public static int getAllConfigInfo(SwitchTree sTree, String socket, int taskId, String paramStr) {
		// Four counters indexed by the status each exec returns, so every step must return 0 to 3
		// or the increment throws ArrayIndexOutOfBoundsException; getStatus reduces the tally to
		// one code.
		int[] rst = new int[] {0, 0, 0, 0}; 
		// The EMS step runs first with -1 as the EMS id, and the EMS id list is read only after it
		// has run.
		rst[GetAllEMS.newInstn(sTree).exec(socket, taskId, -1, paramStr, true)]++;
		
		// The snapshot is taken after the EMS step, and each loop pass restores it first, so
		// whatever state the tree reaches while one EMS is handled does not carry over to the next
		// EMS.
		TreeStatus backupTreeStatus = sTree.backup();
		List<Integer> allEmIds = EmsMgr.getInstn().getAllEmsIds();
		// With an empty id list the loop does nothing, and only the EMS and topology-node steps
		// are tallied.
		for (int emsId : allEmIds) {
			sTree.recovery(backupTreeStatus);
			// Each EMS runs the same seventeen commands in this fixed order, each counted
			// separately; here none of them passes the trailing true argument.
			rst[GetAllME.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetAllEQ.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetAllPTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetTP_ByPTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetCTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetTP_ByCTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetTimeslot.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetAllFTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetTP_ByFTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetAllCC.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetAllEPG.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetAllPG.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetActiveAlarm.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetAllTopSN.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetAllTpLink.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetAllSNC.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
			rst[GetRoute.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		}
		
		// Topology nodes are collected once for the whole network after the loop, with -1, not
		// once per EMS.
		rst[GetAllTpNode.newInstn(sTree).exec(socket, taskId, -1, paramStr, true)]++;
		
		return IfStatus.getStatus(rst);
	}
	
	/** Obtaining configuration information of designated subnet */
	public static int getAllConfigInfo(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		// Same chain as the whole-network overload for one emsId, but without the EMS step and
		// without tree backup; the ME and top-subnetwork steps pass the trailing true argument,
		// and topology nodes are still collected network-wide with -1.
		int[] rst = new int[] {0, 0, 0, 0}; 
		rst[GetAllME.newInstn(sTree).exec(socket, taskId, emsId, paramStr, true)]++;
		rst[GetAllEQ.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllPTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetTP_ByPTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetCTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetTP_ByCTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetTimeslot.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllFTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetTP_ByFTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllCC.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllEPG.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllPG.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetActiveAlarm.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllTopSN.newInstn(sTree).exec(socket, taskId, emsId, paramStr, true)]++;
		rst[GetAllTpLink.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllSNC.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetRoute.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllTpNode.newInstn(sTree).exec(socket, taskId, -1, paramStr, true)]++;
		
		return IfStatus.getStatus(rst);
	}
	
	/** Get basic topological information of the whole network */
	public static int getAllBasalConfigInfo(SwitchTree sTree, String socket, int taskId, String paramStr) {
		// Unselects the three TP_By switches and ALARM, then runs the full chain; the caller's
		// tree keeps these four changes afterwards.
		sTree.unSelectNode(Switch.TP_ByPTP);
		sTree.unSelectNode(Switch.TP_ByCTP);
		sTree.unSelectNode(Switch.TP_ByFTP);
		sTree.unSelectNode(Switch.ALARM);
		return getAllConfigInfo(sTree, socket, taskId, paramStr);
	}
	
	/** Obtaining basic information of specific subnetwork */
	public static int getAllBasalConfigInfo(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		// Same four unselections as the whole-network overload, then the single-EMS chain for
		// emsId.
		sTree.unSelectNode(Switch.TP_ByPTP);
		sTree.unSelectNode(Switch.TP_ByCTP);
		sTree.unSelectNode(Switch.TP_ByFTP);
		sTree.unSelectNode(Switch.ALARM);
		return getAllConfigInfo(sTree, socket, taskId, emsId, paramStr);
	}
	
	/** Get all tree structures of network elements */
	public static int getAllNeTrees(SwitchTree sTree, String socket, int taskId, String paramStr) {
		// Adds SN and TPNODE to the four switches that getAllBasalConfigInfo unselects, so the
		// chain runs with six switches unselected.
		sTree.unSelectNode(Switch.SN);
		sTree.unSelectNode(Switch.TPNODE);
		return getAllBasalConfigInfo(sTree, socket, taskId, paramStr);
	}
	
	/** Get tree structure of all network elements  */
	public static int getAllNeTrees(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		// Same six unselections, applied before the single-EMS chain.
		sTree.unSelectNode(Switch.SN);
		sTree.unSelectNode(Switch.TPNODE);
		return getAllBasalConfigInfo(sTree, socket, taskId, emsId, paramStr);
	}
	
	/** Getting the tree structure of specified network */
	public static int getNeTree(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		// Unlike the other per-EMS chains, this one has no TP_By, timeslot, alarm, subnetwork or
		// route steps.
		int[] rst = new int[] {0, 0, 0, 0}; 
		if (Config.getInstn().getFactory() == Factory.FH) {
			// Only the specified ME is collected
			String me = null;
			// Captures the quoted meRef pair: group 1 is the key plus its value, group 2 the full
			// ME name and group 3 its MD prefix; for "meRef":"~MD=A~ME=B", group 2 is ~MD=A~ME=B
			// and group 3 is ~MD=A.
			String regex = StringUtils.concat(
					"\"(", "meRef", "\":\"((~", "MD", "=[^~]+)~", "ME", "=[^\"]+))\"");
			Pattern ptn = Pattern.compile(regex);
			Matcher mth = ptn.matcher(paramStr);
			// Without a meRef the method returns 2 before any step runs.
			if (!mth.find()) {
				return 2;
			}
			me = mth.group(2);
			// Rewrites the parameter into "mdOrMlsnRef":"~MD=A" so that GetAllME collects the
			// whole MD; every later step in this method then also receives this rewritten string.
			paramStr = paramStr.replace(mth.group(1), StringUtils.concat(
					"mdOrMlsnRef", "\":\"", mth.group(3)));
			rst[GetAllME.newInstn(sTree).exec(socket, taskId, emsId, paramStr, true)]++;
			// Delete the records of all other MEs
			String delSql = StringUtils.concat(
					"delete from ", "t_mt_managedelement",
					" where task_id = ", String.valueOf(taskId),
					" and name <> '", me.replace("'", "''"), "'");
			// Single quotes in the ME name are doubled to keep the SQL literal intact; a failed
			// delete returns 2 at once, dropping the tally and skipping the board and port steps.
			if (!DBMgr.execute(delSql)) {
				return 2;
			}
		} else {
			// Other factories fetch the one ME directly with GetME and the parameter as given.
			rst[GetME.newInstn(sTree).exec(socket, taskId, emsId, paramStr, true)]++;
		}
		rst[GetAllEQ.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllPTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetCTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllFTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllCC.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllEPG.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllPG.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		
		return IfStatus.getStatus(rst);
	}
	
	/** Returns the tree structure of all subnets */
	public static int getAllSnTrees(SwitchTree sTree, String socket, int taskId, String paramStr) {
		// Swaps the switches compared with getAllNeTrees: ME is unselected instead of SN, plus
		// TPNODE, before the basal chain runs.
		sTree.unSelectNode(Switch.ME);
		sTree.unSelectNode(Switch.TPNODE);
		return getAllBasalConfigInfo(sTree, socket, taskId, paramStr);
	}
	
	/** Get Tree structure of all subnets */
	public static int getAllSnTrees(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		// Same two unselections, applied before the single-EMS basal chain.
		sTree.unSelectNode(Switch.ME);
		sTree.unSelectNode(Switch.TPNODE);
		return getAllBasalConfigInfo(sTree, socket, taskId, emsId, paramStr);
	}
	
	/** Get the tree structure of the specified subnet */
	public static int getSnTree(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		// The top-subnetwork step leads with the trailing true argument; links, SNCs and routes
		// follow for the same emsId and parameter.
		int[] rst = new int[] {0, 0, 0, 0}; 
		rst[GetTopSN.newInstn(sTree).exec(socket, taskId, emsId, paramStr, true)]++;
		rst[GetAllTpLink.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllSNC.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetRoute.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		
		return IfStatus.getStatus(rst);
	}

	/** Acquisition of all service and route information */
	public static int getAllSNCAndRoute(SwitchTree sTree, String socket, int taskId, String paramStr) {
		// Unselects TPNODE and EMS and selects ROUTE, after which getAllBasalConfigInfo adds its
		// own four unselections.
		sTree.unSelectNode(Switch.TPNODE);
		sTree.unSelectNode(Switch.EMS);
		sTree.selectNode(Switch.ROUTE);
		return getAllBasalConfigInfo(sTree, socket, taskId, paramStr);
	}
	
	/** Obtaining routing information of all businesses */
	public static int getAllSNCAndRoute(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		// This overload leaves the tree as it is and runs only the top-subnetwork, SNC and route
		// steps.
		int[] rst = new int[] {0, 0, 0, 0}; 
		rst[GetAllTopSN.newInstn(sTree).exec(socket, taskId, emsId, paramStr, true)]++;
		rst[GetAllSNC.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetRoute.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
	
		return IfStatus.getStatus(rst);
	}

	/** Obtaining hierarchical service and routing information */
	public static int getSingleSNCAndRoute(String socket, int taskId, int emsId, String paramStr) {
		int[] rst = new int[] {0, 0, 0, 0};
		// FIFO queue of server connection names still to visit; names are taken from the head and
		// appended at the tail, so the layers are walked breadth first.
		List<String> serverConnections = new LinkedList<>();
		
		while (true) {
			// No SwitchTree is passed, so this path does not depend on the caller's switches.
			rst[GetSNC.newInstn(null).exec(socket, taskId, emsId, paramStr, true)]++;
			// Pulls the sncRef value out of the JSON text; if there is no sncRef the pattern fails
			// to match and replaceAll returns paramStr unchanged.
			String sncName = paramStr.replaceAll(".*?sncRef\":\"([^\"]+).*", "$1");
			
			String sql = StringUtils.concat(
					"select ", "vendorExtensions",
					" from ", "t_mt_subnetworkconnection",
					" where task_id = ", Integer.valueOf(taskId),
					" and name = '", sncName.replace("'", "''"), "'"); 
			// Reads the vendorExtensions column of this task's row with that SNC name.
			List<Map<String, String>> kvs = DBMgr.queryKvs(sql);
			if (kvs.size() > 0) {
				String vendorExtensions = kvs.get(0).get("vendorExtensions");
				// mlsnName is the SNC name up to ~SNC=, so ~MD=A~MLSN=1~SNC=7 gives ~MD=A~MLSN=1;
				// BusinessUtils uses it with the extensions to list the server connections.
				String mlsnName = sncName.replaceAll("(.*?)~SNC=.*", "$1");
				serverConnections.addAll(
						BusinessUtils.getServerConnectionList(mlsnName, vendorExtensions));
			}
			// The loop ends only when the queue is empty; an SNC with no stored row adds nothing,
			// but the names already queued are still visited.
			if (serverConnections.isEmpty()) {
				break;
			}
			String serverConnection = serverConnections.remove(0);
			// Replaces every occurrence of the current SNC name in paramStr with the next server
			// connection, so the next pass collects that connection.
			paramStr = paramStr.replace(sncName, serverConnection);
		}
		
		// Routes are collected once, after the loop, for the SNC named in the final paramStr,
		// which is the last one visited.
		rst[GetRoute.newInstn(null).exec(socket, taskId, emsId, paramStr)]++;
	
		return IfStatus.getStatus(rst);
	}

	/** Get all the topological links and node information of the whole network */
	public static int getAllTopologicalLinksAndNode(SwitchTree sTree, String socket, int taskId, String paramStr) {
		// Unselects EMS and selects TPLINK and TPNODE before the basal chain runs, so topology
		// nodes are collected at the end of getAllConfigInfo.
		sTree.unSelectNode(Switch.EMS);
		sTree.selectNode(Switch.TPLINK);
		sTree.selectNode(Switch.TPNODE);
		return getAllBasalConfigInfo(sTree, socket, taskId, paramStr);
	}

	/** Get the tree structure of the specified topology node */
	public static int getAllTopoNodeTree(SwitchTree sTree, String socket, int taskId, String paramStr) {
		boolean isOk = false;
		String method = "getAllTopoNodeList";
		Map<String, String> kvs = new HashMap<>();
		// Starts from the configured keys of getAllTopoNodeList; request values then override
		// them.
		kvs.putAll(BusinessUtils.getConfKvs(method));
		
		Map<String, Object> jsonMap = JsonUtils.json2Map(paramStr);
		// If json2Map yields null, the request carries only the configured keys.
		if (jsonMap != null) {
			Map<String, Object> cmdKvs = null;
			cmdKvs = (Map<String, Object>) jsonMap.get("KV");
			kvs.put("snName", ObjectUtils.getStr(cmdKvs, "snName"));
			cmdKvs = (Map<String, Object>) jsonMap.get("CONSTRAINT");
			// whiteList and blackList arrive as lists under CONSTRAINT and are each joined with ##
			// into one string.
			kvs.put("whiteList", StringUtils.concat(ObjectUtils.getList(cmdKvs, "whiteList"), "##"));
			kvs.put("blackList", StringUtils.concat(ObjectUtils.getList(cmdKvs, "blackList"), "##"));
		}
		String wsdl = BusinessUtils.getWsdl(socket, method);

		// Builds the request XML with snName as the only key named in the array argument.
		String requestXml = WsConstructor.constructRequest(method, kvs, new String[] {"snName"});
		isOk = GeneralWsCall.exec(taskId, -1, wsdl, method, requestXml, kvs);
		
		int[] rst = new int[] {0, 0, 0, 0}; 
		// The tree is changed and data collected only when the topology-node call succeeded;
		// otherwise the method returns NONE_OK.
		if (isOk) {
			sTree.unSelectNode(Switch.TPNODE);
			sTree.unSelectNode(Switch.SN);
			if (Config.getInstn().getFactory() == Factory.FH) {
				sTree.selectNode(Switch.ROUTE);
			}
			
			// The backup holds the tree after TPNODE and SN were unselected (and ROUTE selected
			// for FH), but before the ME toggle and the four unselections done by
			// getAllBasalConfigInfo.
			TreeStatus backupTreeStatus = sTree.backup();
			// Unselecting then selecting ME leaves it selected whatever its earlier state.
			sTree.unSelectNode(Switch.ME);
			sTree.selectNode(Switch.ME);
			// The nested chain's combined status is itself used as an index into rst, so the whole
			// chain counts as one step.
			rst[getAllBasalConfigInfo(sTree, socket, taskId, "")]++;
			// Deletes every ME row of this task whose name is not listed as a TOPO_NODE_ME row in
			// t_mt_toponode.
			String sql = StringUtils.concat("delete from ", "t_mt_managedelement",
					" where task_id = ", String.valueOf(taskId),
					" and name not in (select name from ", "t_mt_toponode",
					" where task_id = ", String.valueOf(taskId),
					" and type = '", "TOPO_NODE_ME", "')");
			isOk = DBMgr.execute(sql);
			if (isOk) {
				// At this point rst holds one entry, so meState is the status of the ME stage
				// alone.
				int meState = IfStatus.getStatus(rst);
				if (meState == 0 
						|| meState == 1) {
					// The backup is restored only when meState is 0 or 1; otherwise the four
					// switches unselected by getAllBasalConfigInfo stay off for the steps below.
					sTree.recovery(backupTreeStatus);
				}
				// The board and port steps run network-wide with -1 and an empty parameter, and
				// none of them passes the trailing true argument.
				rst[GetAllEQ.newInstn(sTree).exec(socket, taskId, -1, "")]++;
				rst[GetAllPTP.newInstn(sTree).exec(socket, taskId, -1, "")]++;
				rst[GetCTP.newInstn(sTree).exec(socket, taskId, -1, "")]++;
				rst[GetTimeslot.newInstn(sTree).exec(socket, taskId, -1, "")]++;
				rst[GetAllFTP.newInstn(sTree).exec(socket, taskId, -1, "")]++;
				rst[GetAllCC.newInstn(sTree).exec(socket, taskId, -1, "")]++;
				rst[GetAllEPG.newInstn(sTree).exec(socket, taskId, -1, "")]++;
				rst[GetAllPG.newInstn(sTree).exec(socket, taskId, -1, "")]++;
			}
		}
		// A failed call or a failed delete yields NONE_OK and drops the tally.
		return isOk ? IfStatus.getStatus(rst) : IfStatus.NONE_OK;
	}

	/** Get the EMS terminal point information of whole network */
	public static int getAllEMSTPs(SwitchTree sTree, String socket, int taskId, String paramStr) {
		// Selects the three TP_By switches and calls getAllConfigInfo directly, because
		// getAllBasalConfigInfo would unselect them again.
		sTree.unSelectNode(Switch.EMS);
		sTree.unSelectNode(Switch.TPNODE);
		sTree.selectNode(Switch.TP_ByPTP);
		sTree.selectNode(Switch.TP_ByCTP);
		sTree.selectNode(Switch.TP_ByFTP);
		return getAllConfigInfo(sTree, socket, taskId, paramStr);
	}
	
	/** Get the terminal point information of the designated network element */
	public static int getAllMETPs(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		// Differs from getAllTPs only in its first step: GetAllME here, GetME there.
		int[] rst = new int[] {0, 0, 0, 0}; 
		rst[GetAllME.newInstn(sTree).exec(socket, taskId, emsId, paramStr, true)]++;
		rst[GetAllPTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetTP_ByPTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetCTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetTP_ByCTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllFTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetTP_ByFTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		
		return IfStatus.getStatus(rst);
	}
	
	/** Obtaining tp information of all network elements */
	public static int getAllTPs(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		int[] rst = new int[] {0, 0, 0, 0}; 
		rst[GetME.newInstn(sTree).exec(socket, taskId, emsId, paramStr, true)]++;
		rst[GetAllPTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetTP_ByPTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetCTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetTP_ByCTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetAllFTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		rst[GetTP_ByFTP.newInstn(sTree).exec(socket, taskId, emsId, paramStr)]++;
		
		return IfStatus.getStatus(rst);
	}

	/** Get attribute information of the specified TP port */
	public static int getTerminationPoint(String socket, int taskId, int emsId, String paramStr) {
		// Fetches a single TP with no SwitchTree.
		return GetTP.newInstn()
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Get tp information under the specified board */
	public static int getEQTPs(String socket, int taskId, int emsId, String paramStr) {
		// Once any delete fails this stays false; since &= always evaluates its right side, every
		// delete still runs.
		boolean isAllDelOk = true;
		int[] rst = new int[] {0, 0, 0, 0}; 
		String eqParams = paramStr; 
		String eqsParams = null; 
		String tpParams = null; 
		String eqPath = null;
		
		// Group 1 is the key plus value, group 2 the ~MD=..~ME=.. prefix and group 3 the ~EH=
		// rest; "equipmentOrEhRef":"~MD=A~ME=B~EH=S~EQ=1" gives group 2 ~MD=A~ME=B and group 3
		// ~EH=S~EQ=1.
		String regex = StringUtils.concat(
				"\"(", "equipmentOrEhRef", "\":\"(~", "MD", "=[^~]+~", "ME", "=[^~]+)(~", "EH", "=[^\"]+))\"");
		Pattern ptn = Pattern.compile(regex);
		Matcher mth = ptn.matcher(paramStr);
		if (mth.find()) {
			String me = mth.group(2);
			// eqsParams requests all boards of that ME through meOrEhRef, and tpParams requests
			// its ports through meRef; other JSON fields are kept in both.
			eqsParams = eqParams.replace(mth.group(1), StringUtils.concat("meOrEhRef", "\":\"", me));
			tpParams = eqParams.replace(mth.group(1), StringUtils.concat("meRef", "\":\"", me));
			// Drops the leading ~EH= and everything from ~EQ= onward, so ~EH=S~EQ=1 gives S.
			eqPath = mth.group(3)
					.replaceFirst(StringUtils.concat("~", "EH", "="), "")
					.replaceFirst(StringUtils.concat("~", "EQ", "=.*"), "");
			// An empty path, like a failed match, returns 2 before any step runs.
			if (StringUtils.isEmpty(eqPath)) {
				return 2;
			}
		} else {
			return 2;
		}
		// Quotes are doubled so the path can sit inside the LIKE literals below.
		String sqlEqPath = eqPath.replace("'", "''");
		if (Config.getInstn().getFactory() == Factory.FH) {
			// Only the specified EQ and its associated data are collected
			rst[GetAllEQ.newInstn(null).exec(socket, taskId, emsId, eqsParams, true)]++;
			// Removes this task's board rows whose name does not contain the path followed by ~,
			// so only boards under holder S remain.
			String delEQ = StringUtils.concat(
					"delete from ", "t_mt_equipment",
					" where task_id = ", Integer.valueOf(taskId),
					" and name not like '%", sqlEqPath, "~%'");
			isAllDelOk &= DBMgr.execute(delEQ);
			// Holder rows are kept only when their name ends with the path.
			String delEH = StringUtils.concat(
					"delete from ", "t_mt_equipmentholder",
					" where task_id = ", Integer.valueOf(taskId),
					" and name not like '%", sqlEqPath, "'");
			isAllDelOk &= DBMgr.execute(delEH);
		} else {
			// Other factories fetch the single board with the unmodified parameter and delete
			// nothing before the port step.
			rst[GetEQ.newInstn(null).exec(socket, taskId, emsId, eqParams, true)]++;
		}
		// Ports of the whole ME are fetched, then the type 1 rows whose names lack the path
		// followed by / are deleted.
		rst[GetAllPTP.newInstn(null).exec(socket, taskId, emsId, tpParams, true)]++;
		String delPTP = StringUtils.concat(
				"delete from ", "t_mt_tp",
				" where task_id = ", Integer.valueOf(taskId),
				" and i_tp_type = ", "1",
				" and name not like '%", sqlEqPath, "/%'");
		isAllDelOk &= DBMgr.execute(delPTP);
		// The CTP and FTP steps run only if every delete so far succeeded.
		if (isAllDelOk) {
			rst[GetCTP.newInstn(null).exec(socket, taskId, emsId, tpParams)]++;
			rst[GetAllFTP.newInstn(null).exec(socket, taskId, emsId, tpParams, true)]++;
			String delFTP = StringUtils.concat(
					"delete from ", "t_mt_tp",
					" where task_id = ", Integer.valueOf(taskId),
					" and i_tp_type = ", "3",
					" and name not like '%", sqlEqPath, "/%'");
			// The type 3 rows are then pruned by the same path rule.
			isAllDelOk &= DBMgr.execute(delFTP);
		}
		
		return isAllDelOk ? IfStatus.getStatus(rst) : IfStatus.NONE_OK;
	}

	/** Get EPG and PG information of specified network */
	public static int getAllEPGAndPG(String socket, int taskId, int emsId, String paramStr) {
		int[] rst = new int[] {0, 0, 0, 0};
		// Both steps pass the trailing true argument and no SwitchTree.
		rst[GetAllEPG.newInstn(null).exec(socket, taskId, emsId, paramStr, true)]++;
		rst[GetAllPG.newInstn(null).exec(socket, taskId, emsId, paramStr, true)]++;
		
		return IfStatus.getStatus(rst);
	}
	
	/** Get information of all management domains */
	public static int getAllManagementDomains(SwitchTree sTree, String socket, int taskId, String paramStr) {
		// Single-command wrappers such as this one pass the trailing true argument and return that
		// command's status unchanged, with no tally.
		return GetAllEMS.newInstn(sTree)
				.exec(socket, taskId, -1, paramStr, true);
	}

	/** Get information on all network elements */
	public static int getAllManagedElements(SwitchTree sTree, String socket, int taskId, String paramStr) {
		// Unselects TPNODE and EMS and selects ME before the basal chain, which still runs every
		// other step whose switch is left as it was.
		sTree.unSelectNode(Switch.TPNODE);
		sTree.unSelectNode(Switch.EMS);
		sTree.selectNode(Switch.ME);
		return getAllBasalConfigInfo(sTree, socket, taskId, paramStr);
	}

	/** Get all network element information under the specified management domain */
	public static int getAllManagedElements(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		return GetAllME.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Get management information of the specified network element */
	public static int getManagedElement(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		return GetME.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Obtaining information about all boards under a particular network element */
	public static int getAllEquipment(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		return GetAllEQ.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Get information about a particular board */
	public static int getEquipment(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		return GetEQ.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Get all the board access point information under the specified network element (not including FTP) */
	public static int getAllPhysicalTerminationPointsWithoutFtps(SwitchTree sTree, String socket, int taskId, int emsId,
			String paramStr) {
		return GetAllPTP.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Get the other access point information of a specified network element */
	public static int getTP_ByPTP(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		return GetTP_ByPTP.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Gets the CTP information on all boards under the specified network element */
	public static int getContainedPotentialConnectionTerminationPoints(SwitchTree sTree, String socket, int taskId,
			int emsId, String paramStr) {
		return GetCTP.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Get the other access point information of a specified network element */
	public static int getTP_ByCTP(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		return GetTP_ByCTP.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Get available slots information */
	public static int getAvailableTimeSlot(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		return GetTimeslot.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Get all virtual access point information */
	public static int getAllFloatingTerminationPoints(SwitchTree sTree, String socket, int taskId, int emsId,
			String paramStr) {
		return GetAllFTP.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Gets other access point information for the specified virtual access point */
	public static int getTP_ByFTP(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		return GetTP_ByFTP.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Obtain all crossed link information */
	public static int getAllCrossConnections(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		return GetAllCC.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Obtain the EPG information of the specified network element */
	public static int getAllEquipmentProtectionGroups(SwitchTree sTree, String socket, int taskId, int emsId,
			String paramStr) {
		return GetAllEPG.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Obtain network element PG information of the designated network element */
	public static int getAllProtectionGroups(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		return GetAllPG.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}


	/** Get the information of all top subnet of the whole network */
	public static int getAllTopLevelMultiLayerSubnetworks(SwitchTree sTree, String socket, int taskId, String paramStr) {
		// Unselects TPNODE and EMS and selects SN before the basal chain runs.
		sTree.unSelectNode(Switch.TPNODE);
		sTree.unSelectNode(Switch.EMS);
		sTree.selectNode(Switch.SN);
		return getAllBasalConfigInfo(sTree, socket, taskId, paramStr);
	}

	/** Get the top network information of the network designation */
	public static int getAllTopLevelMultiLayerSubnetworks(SwitchTree sTree, String socket, int taskId, int emsId,
			String paramStr) {
		return GetAllTopSN.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Get information of a given mlsn */
	public static int getMultiLayerSubnetwork(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		return GetTopSN.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Obtain all topological link information of the network to which the specified subnet belongs */
	public static int getAllTopologicalLinks(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		return GetAllTpLink.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Obtain all service information of specified network */
	public static int getAllSubnetworkConnections(SwitchTree sTree, String socket, int taskId, int emsId,
			String paramStr) {
		return GetAllSNC.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Get network element route information of a specified service */
	public static int getRoute(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		return GetRoute.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** Get all topology nodes of network */
	public static int getAllTopoNodeList(SwitchTree sTree, String socket, int taskId, String paramStr) {
		// Topology nodes are requested with -1, not tied to one EMS.
		return GetAllTpNode.newInstn(sTree)
				.exec(socket, taskId, -1, paramStr, true);
	}

	/** Get current alarm list information of all networks */
	public static int getAllEMSActiveAlarms(SwitchTree sTree, String socket, int taskId, String paramStr) {
		// Unlike getAllConfigInfo, the tree is not backed up or restored between EMSs; each EMS
		// runs only the ME step and then the alarm step.
		int[] rst = new int[] {0, 0, 0, 0}; 
		rst[GetAllEMS.newInstn(sTree)
				.exec(socket, taskId, -1, paramStr, true)]++;
		List<Integer> allEmIds = EmsMgr.getInstn().getAllEmsIds();
		for (int emsId : allEmIds) {
			rst[GetAllME.newInstn(sTree)
					.exec(socket, taskId, emsId, paramStr)]++;
			rst[GetActiveAlarm.newInstn(sTree)
					.exec(socket, taskId, emsId, paramStr)]++;
		}
		return IfStatus.getStatus(rst);
	}
	/** Getting the current alarm list information of a network element on the specified network */
	public static int getAllMEActiveAlarms(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		int[] rst = new int[] {0, 0, 0, 0}; 
		// The ME step leads with the trailing true argument, followed by the alarm step for the
		// same emsId.
		rst[GetAllME.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true)]++;
		rst[GetActiveAlarm.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr)]++;
		return IfStatus.getStatus(rst);
	}

	/** Get the current alarm list information of a specified network element */
	public static int getActiveAlarms(SwitchTree sTree, String socket, int taskId, int emsId, String paramStr) {
		return GetActiveAlarm.newInstn(sTree)
				.exec(socket, taskId, emsId, paramStr, true);
	}

	/** According to the configuration of archive records, the whole network configuration data was obtained as files */
	public static int getAllConfigData(String socket, int taskId, int emsId, String paramStr) {

		boolean isOk = true;
		Map<String, Object> jsonMap = JsonUtils.json2Map(paramStr);
		// If paramStr does not parse, cmdKvs stays null and only the configured keys are sent.
		Map<String, String> cmdKvs = (jsonMap == null) ? null : 
				(Map<String, String>) jsonMap.get("KV");
		
		Map<String, String> kvs = new HashMap<> ();
		kvs.putAll(BusinessUtils.getConfKvs("getAllConfigData"));
		
		if (cmdKvs != null) {
			// Request KV entries override the configured defaults for getAllConfigData.
			kvs.putAll(cmdKvs);
		}
		// The archive call and the topology-node step are combined with &=, so the topology step
		// runs even when the archive call failed.
		isOk &= ASyncFileWsCall
				.exec(taskId, emsId, socket, "getAllConfigData", kvs);
		
		// Only status 0 counts as success here; any other code makes the method report NONE_OK.
		isOk &= GetAllTpNode
				.newInstn(null)
				.exec(socket, taskId, emsId, paramStr) == 0;
		
		// Only ALL_OK or NONE_OK is returned, never a partial status.
		return isOk ? IfStatus.ALL_OK : IfStatus.NONE_OK;
	}
	
	/** Execute General Command */
	public static int execGeneralCommand(String socket, int taskId, int emsId, String paramStr) {
		boolean isOk = false;
		Map<String, Object> jsonMap = JsonUtils.json2Map(paramStr);
		if (jsonMap != null) {
			// METHOD names the web-service operation; its configured keys are loaded first, then
			// the KV entries from the request override them.
			String method = (String) jsonMap.get("METHOD");
			Map<String, String> kvs = new HashMap<> ();
			kvs.putAll(BusinessUtils.getConfKvs(method));
			Map<String, String> cmdKvs = (Map<String, String>) jsonMap.get("KV");
			if (cmdKvs != null) {
				kvs.putAll(cmdKvs);
			}
			String wsdl = BusinessUtils.getWsdl(socket, method);
			// Unlike getAllTopoNodeTree, no request XML is built here; this exec overload receives
			// the key map itself.
			isOk = GeneralWsCall.exec(taskId, emsId, wsdl, method, kvs);
		}
		// JSON that fails to parse yields NONE_OK without any call.
		return isOk ? IfStatus.ALL_OK : IfStatus.NONE_OK;
	}
}
