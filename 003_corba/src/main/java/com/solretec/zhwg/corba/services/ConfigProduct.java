/*
 * Holds two static MySyncQueue caches, nes and sncs, shared by the whole process.
 */
package com.solretec.zhwg.corba.services;

import com.solretec.zhwg.corba.utils.MySyncQueue;

 /**
  * 缓存数据类,线程同步队列
  *
  */
public final class ConfigProduct {
	public static MySyncQueue nes = new MySyncQueue();
	public static MySyncQueue sncs = new MySyncQueue();
	
	
 }
