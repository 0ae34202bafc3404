/*
 * Holds seven on/off flags for direct event insertion, read once from the event-insert element of
 * the collector configuration. A flag is on only when its child element's trimmed text is "1".
 */
package com.solretec.zhwg.corba.utils;

import com.solretec.zhwg.corba.Config;

import org.dom4j.Element;

public class EventSwitchDBConf {
	
	/**
	 * volatile lets the unsynchronized first check in getInstn see a fully built object.
	 */
	private static volatile EventSwitchDBConf instance = null;
	
	/**
	 * ENMS事件直接入库开关配置
	 */
	private static Element eidElement = null;
	
	/**
	 * 各类事件直接入库开关，配置值不为"1"时关闭
	 */
	private boolean NT_EPROTECTION_SWITCH = true;
	private boolean NT_WDMPROTECTION_SWITCH = true;
	private boolean NT_ATMPROTECTION_SWITCH = true;
	private boolean NT_RPRPROTECTION_SWITCH = true;
	private boolean NT_ASON_RESOURCE_CHANGE = true;
	private boolean NT_PRBSTEST_STATUS = true;
	private boolean NT_IPPROTECTION_SWITCH = true;
	
	/**
	 * Double-checked locking: the flags are read before the object is assigned to instance, so no
	 * thread gets an instance whose flags are still being set.
	 */
	public static EventSwitchDBConf getInstn(){
		if(instance==null){
			synchronized (EventSwitchDBConf.class) {
				if(instance==null){
					EventSwitchDBConf conf=new EventSwitchDBConf();
					eidElement=Config.getInstn().getCollectorInfo().getEventInsertDB();
					conf.initEventSwitchDBConf();
					instance=conf;
				}
			}
		}
		return instance;
	}
	
	
	/**
	 * Flags start true. With no configuration element at all, every flag stays on. A missing child
	 * yields null text, which is not "1", so that flag turns off. An exception partway leaves the
	 * remaining flags on.
	 */
	private void initEventSwitchDBConf(){
		if(eidElement==null){
			System.out.println(1);
			return;
		}
		try{
			if(!"1".equals(eidElement.elementTextTrim("NT_EPROTECTION_SWITCH")))	
				NT_EPROTECTION_SWITCH=false;
			if(!"1".equals(eidElement.elementTextTrim("NT_WDMPROTECTION_SWITCH")))	
				NT_WDMPROTECTION_SWITCH=false;
			if(!"1".equals(eidElement.elementTextTrim("NT_ATMPROTECTION_SWITCH")))	
				NT_ATMPROTECTION_SWITCH=false;
			if(!"1".equals(eidElement.elementTextTrim("NT_RPRPROTECTION_SWITCH")))	
				NT_RPRPROTECTION_SWITCH=false;
			if(!"1".equals(eidElement.elementTextTrim("NT_ASON_RESOURCE_CHANGE")))	
				NT_ASON_RESOURCE_CHANGE=false;
			if(!"1".equals(eidElement.elementTextTrim("NT_PRBSTEST_STATUS")))	
				NT_PRBSTEST_STATUS=false;
			if(!"1".equals(eidElement.elementTextTrim("NT_IPPROTECTION_SWITCH")))	
				NT_IPPROTECTION_SWITCH=false;
		}catch(Exception e){}
	}


	public boolean isNT_EPROTECTION_SWITCH() {
		return NT_EPROTECTION_SWITCH;
	}
	public boolean isNT_WDMPROTECTION_SWITCH() {
		return NT_WDMPROTECTION_SWITCH;
	}
	public boolean isNT_ATMPROTECTION_SWITCH() {
		return NT_ATMPROTECTION_SWITCH;
	}
	public boolean isNT_RPRPROTECTION_SWITCH() {
		return NT_RPRPROTECTION_SWITCH;
	}
	public boolean isNT_ASON_RESOURCE_CHANGE() {
		return NT_ASON_RESOURCE_CHANGE;
	}
	public boolean isNT_PRBSTEST_STATUS() {
		return NT_PRBSTEST_STATUS;
	}
	public boolean isNT_IPPROTECTION_SWITCH() {
		return NT_IPPROTECTION_SWITCH;
	}
	
}
