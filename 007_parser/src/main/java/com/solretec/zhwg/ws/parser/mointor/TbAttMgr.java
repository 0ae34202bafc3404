/*
 * Process-wide registry of TableAttbutes keyed by namespace string, created lazily with
 * double-checked locking. Every lookup or change except getTables locks the map, so concurrent
 * createTable calls for one key get the same object.
 */
package com.solretec.zhwg.ws.parser.mointor;

import com.solretec.zhwg.ws.parser.bean.vo.TableAttbutes;

import java.util.HashMap;
import java.util.Map;

public class TbAttMgr {

	/**
	 * Initial capacity 128 only sizes the HashMap; it sets no upper limit.
	 */
	private Map<String, TableAttbutes> tables = new HashMap<String, TableAttbutes>(128);

	private TbAttMgr(){}
	private static volatile TbAttMgr instance = null;
	public static TbAttMgr getInstn() {
		if(instance == null){
			synchronized (TbAttMgr.class){
				if(instance == null){
					instance = new TbAttMgr();
				}
			}
		}
		return instance;
	}

	/**
	 * Gets the table for ns or creates it, all under one lock, so a second caller never overwrites
	 * the first caller's table.
	 */
	public TableAttbutes createTable(String ns){
		synchronized (tables){
			TableAttbutes table = tables.get(ns);
			if(table == null){
				table = new TableAttbutes(ns);
				tables.put(ns, table);
			}
			return table;
		}
	}

	/**
	 * Returns the live map without locking, so changes made through the other methods show up in
	 * it.
	 */
	public Map<String, TableAttbutes> getTables() {
		return tables;
	}

	public TableAttbutes getTable(String ns) {
		synchronized (tables){
			return tables.get(ns);
		}
	}

	public TableAttbutes remove(String ns){
		synchronized (tables){
			return tables.remove(ns);
		}
	}

	public void clean(){
		synchronized (tables){
			tables.clear();
		}
	}

}
