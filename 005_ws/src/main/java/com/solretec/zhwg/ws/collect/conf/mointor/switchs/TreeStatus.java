/*
 * Stores one Boolean flag per Switch for SwitchTree, backed by a HashMap keyed on Switch equality.
 * copy() builds a new map with the same entries, so a backup is independent of later puts. set()
 * clears this map and replaces all its entries with another status's entries.
 */
package com.solretec.zhwg.ws.collect.conf.mointor.switchs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TreeStatus {

	private Map<Switch, Boolean> swcStatus;
	
	public TreeStatus() {
		this.swcStatus = new HashMap<Switch, Boolean>();
	}
	
	private TreeStatus(Map<Switch, Boolean> swcStatus) {
		this.swcStatus = new HashMap<Switch, Boolean>(swcStatus);
	}
	
	private Map<Switch, Boolean> getSwcStatus() {
		return this.swcStatus;
	}
	
	public void put(Switch swc, Boolean status) {
		this.swcStatus.put(swc, status);
	}
	
	/**
	 * Returns null for a switch that was never put; SwitchTree reads null as open.
	 */
	public Boolean get(Switch swc) {
		return this.swcStatus.get(swc);
	}
	
	public Iterator<Switch> iterator() {
		return this.swcStatus.keySet().iterator();
	}
	
	public void clear() {
		this.swcStatus.clear();
	}
	
	public TreeStatus copy() {
		return new TreeStatus(this.swcStatus);
	}
	
	public void set(TreeStatus treeStatus) {
		if (treeStatus != null) {
			this.swcStatus.clear();
			this.swcStatus.putAll(treeStatus.getSwcStatus());
		}
	}
	
}
