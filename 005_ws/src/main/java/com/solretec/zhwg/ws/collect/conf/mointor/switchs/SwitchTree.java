/*
 * Holds an on/off flag for each Switch, arranged as a fixed parent/child tree. Turning a switch on
 * also turns on all its ancestors, and turning it off turns off its whole subtree. tree gives each
 * Switch's links, treeStatus holds the flags, and init sets every flag to true. Callers read with
 * getSwitchStatus, change flags with setSwitchs, selectNode or unSelectNode, and snapshot and
 * restore with backup and recovery. getInstn shares one instance only when Config reports a UI
 * start.
 */
package com.solretec.zhwg.ws.collect.conf.mointor.switchs;

import com.solretec.zhwg.ws.collect.Config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SwitchTree {
	
	/**
	 * Nodes refer to parents and children by Switch, so every link is resolved through this map at
	 * call time.
	 */
	private Map<Switch, Node> tree;
	private TreeStatus treeStatus;
	private static volatile SwitchTree instance;
	
	private SwitchTree() {
		this.tree = new HashMap<Switch, Node>();
		this.treeStatus = new TreeStatus();
		this.init();
	}
	
	public static SwitchTree getInstn() {
		SwitchTree st = null;
		// Without a UI start, each call builds a fresh tree with all switches on, so changes made
		// on one tree are not seen by later calls.
		if (!Config.getInstn().isStartByUI()) {
			st = new SwitchTree();
		} else {
			if (instance == null) {
				synchronized (SwitchTree.class) {
					if (instance == null) {
						instance = new SwitchTree();
					}
				}
			}
			st = instance;
		}
		
		return st;
	}
	
	public static SwitchTree createInstn() {
		return new SwitchTree();
	}
	
	/**
	 * Builds this shape: EMS→ME,SN; ME→EQ,PTP,FTP,CC,EPG,PG,ALARM; PTP→TP_ByPTP,CTP,TIMESLOT;
	 * CTP→TP_ByCTP; FTP→TP_ByFTP; SN→TPLINK,SNC; SNC→ROUTE. TPNODE stands alone with no father and
	 * no children.
	 */
	private void init() {
		//网管
		Node ems = new Node(Switch.EMS, 
				null, 
				new Switch[] {Switch.ME, Switch.SN });
		
		//网元
		Node me = new Node(Switch.ME,
				Switch.EMS,
				new Switch[] {Switch.EQ, Switch.PTP, Switch.FTP, Switch.CC, Switch.EPG, Switch.PG, Switch.ALARM });
		
		//设备
		Node eq = new Node(Switch.EQ,
				Switch.ME,
				null);
				
		//PTP
		Node ptp = new Node(Switch.PTP,
				Switch.ME,
				new Switch[] {Switch.TP_ByPTP, Switch.CTP, Switch.TIMESLOT });
				
		//TP_byPTP
		Node tp_ByPTP = new Node(Switch.TP_ByPTP,
				Switch.PTP,
				null);
					
		//CTP
		Node ctp = new Node(Switch.CTP,
				Switch.PTP,
				new Switch[] {Switch.TP_ByCTP });
					
		//TP_byCTP
		Node tp_ByCTP = new Node(Switch.TP_ByCTP,
				Switch.CTP,
				null);
						
		//timeslot
		Node timeslot = new Node(Switch.TIMESLOT,
				Switch.PTP,
				null);
						
		//FTP
		Node ftp = new Node(Switch.FTP,
				Switch.ME,
				new Switch[] {Switch.TP_ByFTP });
						
		//TP_byFTP
		Node tp_ByFTP = new Node(Switch.TP_ByFTP,
				Switch.FTP,
				null);
						
		//CC
		Node cc = new Node(Switch.CC,
				Switch.ME,
				null);
				
		//EPG
		Node epg = new Node(Switch.EPG,
				Switch.ME,
				null);
		
		//PG
		Node pg = new Node(Switch.PG,
				Switch.ME,
				null);
				
		//告警
		Node alarm = new Node(Switch.ALARM,
				Switch.ME,
				null);
				
		//子网
		Node sn = new Node(Switch.SN, 
				Switch.EMS, 
				new Switch[] { Switch.TPLINK, Switch.SNC });
		
		//拓扑连接
		Node tpLink = new Node(Switch.TPLINK,
				Switch.SN,
				null);
				
		//子网连接
		Node snc = new Node(Switch.SNC,
				Switch.SN,
				new Switch[] { Switch.ROUTE });
						
		//路由
		Node route = new Node(Switch.ROUTE,
				Switch.SNC,
				null);
								
		//拓扑子网
		Node tpNode = new Node(Switch.TPNODE,
				null,
				null);
		
		// The order of adds does not matter, since links are looked up by Switch only when
		// selecting or unselecting. Each add sets its switch on.
		this.addNode(ems);
		this.addNode(me);
		this.addNode(eq);
		this.addNode(ptp);
		this.addNode(tp_ByPTP);
		this.addNode(ctp);
		this.addNode(tp_ByCTP);
		this.addNode(timeslot);
		this.addNode(ftp);
		this.addNode(tp_ByFTP);
		this.addNode(cc);
		this.addNode(epg);
		this.addNode(pg);
		this.addNode(alarm);
		this.addNode(sn);
		this.addNode(tpLink);
		this.addNode(snc);
		this.addNode(route);
		this.addNode(tpNode);
	}
	
	public boolean getSwitchStatus(String nodeName) {
		return this.getSwitchStatus(Switch.getSelfObj(nodeName));
	}
	
	public boolean getSwitchStatus(Switch swc) {
		boolean isOpen = true;
		// Null or unknown switches count as open, and so does any switch without a stored flag.
		if (swc == null || Switch.UNKNOW.equals(swc)) {
			//key不识别，统一放开
			isOpen = true;
		} else {
			Boolean status = this.treeStatus.get(swc);
			isOpen = (status == null ? true : status);
		}
		
		return isOpen;
	}
	
	private void addNode(Node node) {
		this.tree.put(node.getSelf(), node);
		this.treeStatus.put(node.getSelf(), true); //默认打开
	}
	
	public void setSwitchs(String nodeName, boolean isOpen) {
		if (isOpen) {
			this.selectNode(nodeName);
		} else {
			this.unSelectNode(nodeName);
		}
	}
	
	public void setSwitchs(Switch swc, boolean isOpen) {
		if (isOpen) {
			this.selectNode(swc);
		} else {
			this.unSelectNode(swc);
		}
	}
	
	public void selectNode(String nodeName) {
		if (nodeName == null || "".equals(nodeName)) {
			return;
		}
		
		Node node = this.tree.get(Switch.getSelfObj(nodeName));
		this.selectNode(node);
	}
	
	public void selectNode(Switch swc) {
		if (swc == null) {
			return;
		}
		
		Node node = this.tree.get(swc);
		this.selectNode(node);
	}
	
	/**
	 * Walks up through the fathers until it reaches a null father. Selecting CTP turns on CTP,
	 * PTP, ME and EMS, and leaves siblings and children as they were.
	 */
	private void selectNode(Node node) {
		if (node == null) {
			return;
		}
		
		this.treeStatus.put(node.getSelf(), true);
		//向父级递归
		this.selectNode(node.getFather());
	}
	
	public void unSelectNode(String nodeName) {
		if (nodeName == null || "".equals(nodeName)) {
			return;
		}
		
		Node node = this.tree.get(Switch.getSelfObj(nodeName));
		this.unSelectNode(node);
	}
	
	public void unSelectNode(Switch swc) {
		if (swc == null) {
			return;
		}
		
		Node node = this.tree.get(swc);
		this.unSelectNode(node);
	}
	
	/**
	 * Turns off the node and, recursively, all its descendants. Unselecting PTP turns off PTP,
	 * TP_ByPTP, CTP, TP_ByCTP and TIMESLOT, and leaves ME and EMS unchanged. The tree has no
	 * cycles, so the recursion ends.
	 */
	private void unSelectNode(Node node) {
		if (node == null) {
			return;
		}
		
		this.treeStatus.put(node.getSelf(), false);
		
		//递归子级
		Switch[] childs = node.getChilds();
		if (childs != null) {
			for (Switch child : childs) {
				this.unSelectNode(this.tree.get(child));
			}
		}
	}
	
	public void resetSwicths(boolean isOpen) {
		// Only replaces values of keys that already exist, which is not a structural change, so
		// iterating while putting does not throw.
		Iterator<Switch> its = this.treeStatus.iterator();
		while (its.hasNext()) {
			Switch key = its.next();
			this.treeStatus.put(key, isOpen);
		}
	}
	
	/**
	 * Returns a copy, so later switch changes do not alter the backup.
	 */
	public TreeStatus backup() {
		return this.treeStatus.copy();
	}
	
	public void recovery(TreeStatus treeStatus) {
		if (treeStatus != null) {
			// Replaces every flag, so keys missing from the given status lose their flag and then
			// read as open.
			this.treeStatus.set(treeStatus);
		}
	}
	
	/**
	 * 开关树节点: 自身, 父节点和子节点
	 */
	private static class Node {
		private Switch self;
		private Switch father;
		/**
		 * Null for leaves; unSelectNode checks for this before recursing.
		 */
		private Switch[] childs;
		
		Node(Switch self, Switch father, Switch[] childs) {
			this.self = self;
			this.father = father;
			this.childs = childs;
		}
		
		Switch getSelf() {
			return self;
		}
		
		Switch getFather() {
			return father;
		}
		
		Switch[] getChilds() {
			return childs;
		}
	}
	
}
