/*
 * Interface whose only member is a constant LinkedList of StructuredEvents, shared by every
 * implementing class.
 */
package com.solretec.zhwg.corba.services.alarm;

import java.util.LinkedList;
import java.util.List;

import org.omg.CosNotification.StructuredEvent;

/**
 *  基于缓存pull数据的pushConsumer,供push模式使用.
 *
 */
public interface IPushConsumer {
    public static List<StructuredEvent> tempList = new LinkedList<StructuredEvent>();

}
