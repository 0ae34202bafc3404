/*
 * Runs a collector as a thread whose steps are each supplied by a subclass. In deployment it
 * initializes the connection, performance, alarm, adapter and PM collection, starts a connection
 * monitor and a command processor, reports success to WaitMonitor, then calls _waitForEvent. In
 * develop/test mode, as decided by Tool.isDevelopTest, only the adapter and PM collection are set
 * up. Either path then loops, sleeping 30 seconds per pass, until kill clears the flag. If
 * _waitForEvent fails, the collector is stopped, status 0 is reported and the JVM exits with code
 * 1.
 */
package com.solretec.zhwg.corba.services;

import com.solretec.event.AnalyseEventCause;
import com.solretec.event.ConfEventCause;
import com.solretec.event.CorbaEventCause;
import com.solretec.event.DBEventCause;
import com.solretec.event.SocketEventCause;
import com.solretec.sysself.waitmonitor.WaitMonitor;
import com.solretec.zhwg.corba.Config;
import com.solretec.zhwg.corba.bean.po.B_North_Op_Exe;
import com.solretec.zhwg.corba.dao.BaseDaosMgr;
import com.solretec.zhwg.corba.utils.BaseCommon;
import com.solretec.zhwg.corba.utils.objtool.Tool;
import com.solretec.zhwg.corba.utils.thread.CorbaCmdProcessor;
import com.cattsoft.waitmonitor.BaseCmdProcessor;

import org.omg.CORBA.UserException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Collector extends Thread {

	protected static Logger alllog = LoggerFactory.getLogger(Collector.class);
	/**
	 * Counts loop passes; it is logged on each 30-second wake-up.
	 */
	private int count = 0;
	/**
	 * Volatile so that a kill call from another thread is seen by the loop in run.
	 */
	private volatile boolean flag = true;

	protected String[] argv = null;
	/**
	 * Makes init run only once and makes _stop act only after init; _stop resets it.
	 */
	private boolean isInit = false;
	/**
	 * Set after the first wait for events, so a later pass through run does not wait again.
	 */
	private boolean isRunning = false;

	public Collector(String argv[]) {
		this.argv = argv;
	}

	/**
	 * Steps run in a fixed order, with connection set-up first and the command processor last. A
	 * second call does nothing until _stop resets isInit.
	 */
	private void init() {
		if (!isInit) {

			alllog.info("########### Start Initializtion  ###########");

			// 初始化……		
			_initConn(argv);		
			_initPerf();
			_initAlarm(argv);
			_initCcicAdapter();
			_initPmCollect();

			_startConnMonitor(argv);

			_startCorbaCmdProcessor();

			isInit = true;

			alllog.info("########### Initializtion successfully ###########");
		}
	}

	public void run() {

		alllog.info(Thread.currentThread().getName() + "启动");
		if (!Tool.isDevelopTest()) {// 部署
			init();
			_startedSuccess();

			if (!isRunning) {
				try {

					// Pauses half a second after success is reported and before entering
					// _waitForEvent.
					Thread.sleep(500);
					_waitForEvent();
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (UserException e) {
					alllog.error(BaseCommon.getStrack(e));
					
					_stop();
					WaitMonitor.startStatus(0);
					System.exit(1);

				} catch (Exception e) {
					alllog.error(BaseCommon.getStrack(e));
				
					_stop();
					WaitMonitor.startStatus(0);
					System.exit(1);
				}

				// Also reached after an InterruptedException during the pause, which is only
				// printed.
				isRunning = true;
			}

		} else {// 开发和测试
			// Init is skipped here, so isInit stays false and _stop does nothing on this path.
			_initCcicAdapter();
			_startCcicAdapter();
			_initPmCollect();

			alllog.info("命令处理线程等待下发命令...");
		}

		// Keeps the thread alive. An interrupt is only printed, so only kill ends the loop, and it
		// can take up to 30 seconds to do so.
		while (flag) {
			count++;
			alllog.info(Thread.currentThread().getName() + ":" + count);
			try {

				alllog.info("休眠30秒......");
				Thread.sleep(30000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		alllog.info("线程:" + Thread.currentThread().getName() + "关闭");
	}

	/**
	 * Stops alarms, then performance, then the connection. Any exception is logged, and the flags
	 * are reset in finally so that init can run again.
	 */
	public void _stop() {
		if (isInit) {
			
			try {

				_stopCollAlarm();
				_stopCollPerf();
				_stopConn();

			} catch (Exception e) {
				alllog.error(BaseCommon.getStrack(e));
			} finally {
				isInit = false;
				isRunning = false;
			}
		}
	}

	@Deprecated
	public void sendSynCmd(int Flag) {
		B_North_Op_Exe cmdVar = new B_North_Op_Exe();
		if (Flag == 1) {
			cmdVar.setRemark("CORBA程序重启");
		} else if (Flag == 2) {
			cmdVar.setRemark("CORBA程序退出");
		}
		BaseDaosMgr.B_North_Op_ExeDao.insert(cmdVar);
		cmdVar = null;
	}

	@Deprecated
	protected void sendSynCmd() {
		if (Config.getInstn().getCollectorInfo().getSendSyncCmd() == 1) {
			sendSynCmd(1);

		}
	}

	protected void _startCorbaCmdProcessor() {
		BaseCmdProcessor cmdProc = new CorbaCmdProcessor(this);
		cmdProc.start();
	}

	public void kill() {
		// Prints the calling thread's name, which may differ from the collector thread's own name.
		System.err.println(Thread.currentThread().getName() + "关闭");
		flag = false;
	}

	/**
	 * Reports status 1 and clears every listed DB, CORBA, config, parse and socket event cause
	 * under the "采集" category, so earlier faults stop showing once start-up succeeds.
	 */
	protected void _startedSuccess() {

		alllog.info("传输Corba采集器已经初始化成功。");

		WaitMonitor.startStatus(1);

		// 数据库异常
		WaitMonitor.clearEvent("采集", DBEventCause.DB_CONNECTION_FAILED);
		WaitMonitor.clearEvent("采集", DBEventCause.OTHER);
		
		// corba连接异常
		WaitMonitor.clearEvent("采集", CorbaEventCause.CORBA_NET_INVAILD);
		WaitMonitor.clearEvent("采集", CorbaEventCause.CORBA_PORT_INVAILD);
		WaitMonitor.clearEvent("采集", CorbaEventCause.CORBA_LOGIN_FAILED);
		WaitMonitor.clearEvent("采集", CorbaEventCause.CORBA_CMD_FAILED);
		WaitMonitor.clearEvent("采集", CorbaEventCause.CORBA_CMD_TIMEOUT);
		WaitMonitor.clearEvent("采集", CorbaEventCause.CORBA_HB_LOST);
		WaitMonitor.clearEvent("采集", CorbaEventCause.CORBA_INTERFACE_FAILED);
		WaitMonitor.clearEvent("采集", CorbaEventCause.OTHER);
		
		//配置异常
		WaitMonitor.clearEvent("采集", ConfEventCause.XML_LOAD_FAILED);
		WaitMonitor.clearEvent("采集", ConfEventCause.OTHER);
		
		//报文解析异常
		WaitMonitor.clearEvent("采集", AnalyseEventCause.DATE_FORMAT_EXCEPTION);
		WaitMonitor.clearEvent("采集", AnalyseEventCause.NULL_POINTER_EXCEPTION);
		WaitMonitor.clearEvent("采集", AnalyseEventCause.NUMBER_FORAMT_EXCEPTION);
		WaitMonitor.clearEvent("采集", AnalyseEventCause.OTHER);
		
		//socket异常
		WaitMonitor.clearEvent("采集", SocketEventCause.SOCKET_LOGIN_FAILED);
		WaitMonitor.clearEvent("采集", SocketEventCause.SOCKET_NET_INVAILD);
		WaitMonitor.clearEvent("采集", SocketEventCause.SOCKET_PORT_INVAILD);
		WaitMonitor.clearEvent("采集", SocketEventCause.OTHER);

	}

	protected abstract void _initConn(String[] argv);

	protected abstract void _initPerf();
	
	protected abstract void _initAlarm(String[] argv);

	protected abstract void _initCcicAdapter();

	/**
	 * CCIC检查方式(内存队列版本),已停用
	 */
	@Deprecated
	protected abstract void _initCcicAdapterLoop();

	protected abstract void _waitForEvent() throws UserException;

	protected abstract void _stopConn();

	protected abstract void _stopCollPerf();

	protected abstract void _stopCollAlarm();

	public abstract void _initPmCollect();

	public abstract void _startCcicAdapter();

	protected abstract void _startConnMonitor(String[] argv);

	@Deprecated
	protected abstract void startHeartMonitor();

}
