/*
 * Keeps a fixed tree of configuration node names in a lazily created singleton, with a selected
 * flag per node. The constructor builds the nodes in init and registers each through addNode,
 * which marks it selected, so every flag starts true. Selecting walks up through parent names and
 * unselecting walks down through child names, both looking names up in the tree map.
 */
package com.solretec.zhwg.ws.collect.conf.ui;

import java.util.HashMap;
import java.util.Map;

public class ConfTree {
	
	private Map<String, ConfNode> tree;
	
	private Map<String, Boolean> isSelects;
	
	/**
	 * Volatile so that the double-checked locking in getInstn hands other threads a fully
	 * constructed tree.
	 */
	private static volatile ConfTree instance;
	
	private ConfTree() {
		tree = new HashMap<>();
		isSelects = new HashMap<>();
		init();
	}
	
	public static ConfTree getInstn() {
		if(instance == null) {
			synchronized (ConfTree.class) {
				if(instance == null) {
					instance = new ConfTree();
				}
			}
		}
		return instance;
	}
	
	private void init() {
		// The root has a null parent name, which is what stops the upward walk in
		// selectNode(ConfNode).
		ConfNode ems = new ConfNode("网管", null, new String[]{"网元", "子网"});
		ConfNode me = new ConfNode("网元", "网管", new String[] {
				"设备", "PTP", "FTP", "交叉连接", "设备保护组",
				"保护组"
		});
		ConfNode eq = new ConfNode("设备", "网元", null);
		ConfNode ptp = new ConfNode("PTP", "网元", new String[] {"CTP"});
		ConfNode ctp = new ConfNode("CTP", "PTP", null);
		ConfNode ftp = new ConfNode("FTP", "网元", null);
		ConfNode cc = new ConfNode("交叉连接", "网元", null);
		ConfNode epg = new ConfNode("设备保护组", "网元", null);
		ConfNode pg = new ConfNode("保护组", "网元", null);
		ConfNode sn = new ConfNode("子网", "网管", new String[] {
				"拓扑", "子网连接"
		});
		ConfNode tpl = new ConfNode("拓扑", "子网", null);
		ConfNode snc = new ConfNode("子网连接", "子网", new String[] {"路由"});
		ConfNode route = new ConfNode("路由", "子网连接", null);
		
		addNode(ems);
		addNode(me);
		addNode(eq);
		addNode(ptp);
		addNode(ctp);
		addNode(ftp);
		addNode(cc);
		addNode(epg);
		addNode(pg);
		addNode(sn);
		addNode(tpl);
		addNode(snc);
		addNode(route);
	}
	
	public void resetExecStatus() {
	}

	public void resetSwitch(boolean isOpen) {
	}
	
	/**
	 * Returns the live map rather than a copy, so a caller's changes alter this tree's state.
	 */
	public Map<String, Boolean> getIsSelects() {
		return this.isSelects;
	}
	
	private void addNode(ConfNode cNode) {
		// Nodes are keyed by name, so a second node with the same name would replace the first.
		this.tree.put(cNode.getName(), cNode);
		this.isSelects.put(cNode.getName(), true);
	}
	
	public void setSwitchs(String nodeName, boolean isOpen) {
		if(isOpen) {
			selectNode(nodeName);
		}else {
			unSelectNode(nodeName);
		}
	}
	
	public void setSwitchs(ConfNode node, boolean isOpen) {
		if(isOpen) {
			selectNode(node);
		}else {
			unSelectNode(node);
		}
	}
	
	public void selectNode(String nodeName) {
		if(nodeName != null && !"".equals(nodeName)) {
			ConfNode node = tree.get(nodeName);
			selectNode(node);
		}
	}
	
	// Selecting a node also selects all of its ancestors
	public void selectNode(ConfNode node) {
		if(node != null) {
			this.isSelects.put(node.getName(), true);
			if(node.getFName() != null && !"".equals(node.getFName())) {
				// For example, selecting CTP sets CTP, then PTP, then 网元, then 网管, whose null
				// parent ends the recursion.
				selectNode(this.tree.get(node.getFName()));
			}
		}
	}
	
	public void unSelectNode(String nodeName) {
		if(nodeName != null && !"".equals(nodeName)) {
			ConfNode node = tree.get(nodeName);
			unSelectNode(node);
		}
	}
	
	// Unselecting a node also unselects all of its descendants
	public void unSelectNode(ConfNode node) {
		if(node != null) {
			this.isSelects.put(node.getName(), false);
			String[] childs = node.getCNames();
			if(childs !=null) {
				// A child name missing from the tree yields null, which the null check at the top
				// ignores.
				for(String child : childs) unSelectNode(this.tree.get(child));
			}
		}
	}
}
