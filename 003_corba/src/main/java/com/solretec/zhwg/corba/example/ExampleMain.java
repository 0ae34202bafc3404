/*
 * Entry point that starts the example collector as a named thread and runs the cleanup when the
 * program stops. main only constructs the object, and AbstractMain decides when onStart and
 * beforeStop are called.
 */
package com.solretec.zhwg.corba.example;

import com.solretec.zhwg.corba.Cleanner;
import com.solretec.zhwg.corba.utils.AbstractMain;

/**
 * 示例采集程序入口: 补齐本模块留给使用方的抽象类(AbstractMain, Collector, ConnManager,
 * NotificationManager), 从通知服务的事件通道接收推送的结构化告警, 写入中间库 CorbaMidDB.
 */
public class ExampleMain extends AbstractMain {

	/** onStart 在父类构造器中赋值, 故不设初值 */
	private ExampleCollector collector;

	protected ExampleMain(String[] args) {
		super(args);
	}

	@Override
	protected void onStart(String[] args) {
		collector = new ExampleCollector(args);
		collector.setName("ExampleCollector");
		// Collecting runs in its own thread, so onStart returns at once.
		collector.start();
	}

	@Override
	protected void beforeStop() {
		// run() executes the Cleanner in the calling thread rather than starting a new one.
		new Cleanner(collector).run();
	}

	public static void main(String[] args) {
		new ExampleMain(args);
	}
}
