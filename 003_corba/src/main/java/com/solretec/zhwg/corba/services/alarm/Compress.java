/*
 * Abstract thread base for alarm compression; subclasses check each StructuredEvent in isCompress
 * and share one static LinkedList.
 */
package com.solretec.zhwg.corba.services.alarm;

import java.util.LinkedList;
import java.util.List;

import org.omg.CosNotification.StructuredEvent;

/**
 * 压缩算法
 *
 */
public abstract class Compress extends Thread {

	public static List<StructuredEvent> eventList = new LinkedList<StructuredEvent>();

	public abstract void isCompress(StructuredEvent event);
}
