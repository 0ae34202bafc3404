/*
 * Plugs alarm collection into the Collector base class by mapping its hooks onto two managers. The
 * notification manager is built over the same connection manager, so both work on one ORB
 * connection and one event channel. Connection setup passes the command-line arguments to the
 * notification manager's init, alarm setup fetches the event channel, and waiting blocks in
 * waitForAllEvents. Stopping closes the connection and stops the notification manager; the
 * performance, adapter and monitor hooks do nothing.
 */
package com.solretec.zhwg.corba.example;

import com.solretec.zhwg.corba.Config;
import com.solretec.zhwg.corba.services.Collector;
import com.solretec.zhwg.corba.utils.DBManager;

import org.omg.CORBA.UserException;

/**
 * 示例采集线程: 只采集告警, 不采集性能和配置.
 */
public class ExampleCollector extends Collector {

	private final ExampleConnManager connMgr = new ExampleConnManager();
	/**
	 * Field initializers run in order, so connMgr already exists when it is passed here and both
	 * managers hold the same instance.
	 */
	private final ExampleNotificationManager notifMgr = new ExampleNotificationManager(connMgr);

	public ExampleCollector(String[] argv) {
		super(argv);
	}

	@Override
	protected void _initConn(String[] argv) {
		notifMgr.init(argv);
	}

	@Override
	protected void _initAlarm(String[] argv) {
		// Called for its effect of resolving the channel into the connection manager; the returned
		// reference is not kept.
		connMgr.getEventChannel();
	}

	@Override
	protected void _initCcicAdapter() {
		String table = Config.getInstn().getCollectorInfo().getCollectCMDTableName();
		// Only logs how many commands the configured command table holds; no adapter is started.
		alllog.info("命令表" + table + "中的命令数：" + DBManager.getInstn().querySum(table));
	}

	@Override
	protected void _waitForEvent() throws UserException {
		notifMgr.waitForAllEvents();
	}

	@Override
	protected void _stopConn() {
		connMgr.closeConn();
	}

	@Override
	protected void _stopCollAlarm() {
		notifMgr._stop();
	}

	@Override
	protected void _initPerf() {
	}

	@Override
	protected void _initCcicAdapterLoop() {
	}

	@Override
	protected void _stopCollPerf() {
	}

	@Override
	public void _initPmCollect() {
	}

	@Override
	public void _startCcicAdapter() {
	}

	@Override
	protected void _startConnMonitor(String[] argv) {
	}

	@Override
	protected void startHeartMonitor() {
	}
}
