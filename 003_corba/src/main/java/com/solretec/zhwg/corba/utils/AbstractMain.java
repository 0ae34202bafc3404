/*
 * Base for a program entry point whose constructor drives the whole start sequence: beforeStart,
 * then the subclass's onStart, then registration of a JVM shutdown hook that calls beforeStop.
 * beforeStart loads the logging class, runs the database script update and the start checks,
 * starts monitoring, applies the configured charset, checks the CORBA server port, and launches
 * background work for stored procedures and performance file cleanup. Because onStart runs inside
 * this constructor, a subclass's own field initializers have not yet run when it is called.
 */
package com.solretec.zhwg.corba.utils;

import com.solretec.pub.start.check.StartCheck;
import com.solretec.pub.update.script.ScriptUpdateMain;
import com.solretec.sysself.waitmonitor.WaitMonitor;
import com.solretec.zhwg.corba.mointor.PmCleaner;
import com.solretec.zhwg.corba.utils.thread.ProcedureCall;
import com.cattsoft.waitmonitor.common.Config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 程序进入口抽象类
 *
 */
public abstract class AbstractMain {
	/**
	 * Null until beforeStart fetches it after the logging class is loaded; the shutdown hook also
	 * reads it.
	 */
	protected static Logger abmlog = null;
	
	/**
	 * The shutdown hook is registered only once onStart has returned.
	 */
	protected AbstractMain(String[] args){
    	this.beforeStart(args);
    	this.onStart(args);
    	this.shutdown();
    }
    /**
     * 表示第一步操作,启动服务初期化数据.
     * @param args 启动参数.
     */
    protected void beforeStart(String[] args){
    	boolean flag = false;
    	StartCheck check = null;
    	String corbaIp = null;
		String hostIp = null;
		int corbaPort = 0;
    	//初始化日志
    	try {
			// Loading this class runs its static initialization, and the logger below is fetched
			// only after that succeeds; failure exits with code 1.
			Class.forName("com.solretec.zhwg.corba.mointor.LogsMgr");
		} catch (ClassNotFoundException e) {
			System.err.println("初始化日志配置失败,程序退出."+e.getMessage());
			WaitMonitor.startStatus(0);
			System.exit(1);
		}
    	abmlog = LoggerFactory.getLogger(AbstractMain.class);
    	abmlog.info("自动创建或者升级中间库脚本开始......");
    	ScriptUpdateMain.main(null);
    	abmlog.info("自动创建或者升级中间库脚本完成。");
    	abmlog.info("启动前检查开始......");
		try{
			check = StartCheck.getInstance();
			// If allCheck throws, flag stays false and the program exits below.
			flag = check.allCheck();
			abmlog.info(check.getReDesc());
		}catch (Exception e){
			abmlog.error("启动检查异常"+BaseCommon.getStrack(e));
		}
    	
    	if(!flag){
    		abmlog.error("启动前检查完成，不满足启动要求，退出程序！");
    		// Failed checks end the process with exit code 0, unlike the code-1 exits used
    		// elsewhere.
    		System.exit(0);
    	}else{
    		abmlog.info("启动前检查完成。");
    	}
    	//启动监控,监控整个程序的运行
    	BaseCommon.initWaitMonitor();
    	//重新赋值字符集为UTF-8
    	abmlog.info("厂家名称为："+Config.getInstance().getAppManufacturer());
    	abmlog.info("厂家网管版本为："+Config.getInstance().getAppVersion());
		// Only when the configured version equals this name, ignoring case, is UTF-8 forced in
		// both the collector settings and BaseCommon.charset.
		if ("U2000".equalsIgnoreCase(Config.getInstance().getAppVersion())) {
			com.solretec.zhwg.corba.Config.getInstn().getCollectorInfo().setCharset("UTF-8");
			BaseCommon.charset = "UTF-8";
		}
    	abmlog.info("厂家网管接口的字符集为："+com.solretec.zhwg.corba.Config.getInstn().getCollectorInfo().getCharset());
    	//检测corba服务端口号
    	//根据配置信息取服务端IP
    	hostIp = com.solretec.zhwg.corba.Config.getInstn().getCorbaConnInfo().getProxyhost();
		//corba服务端ip
        corbaIp = com.solretec.zhwg.corba.Config.getInstn().getCorbaConnInfo().getIp();
        //corba服务端端口
        corbaPort = Integer.parseInt(com.solretec.zhwg.corba.Config.getInstn().getCorbaConnInfo().getPort());
        // A non-numeric port makes parseInt above throw, which is not caught here; a failed
        // connection check is passed to printCorbaException with host and port in the message.
        if (!BaseCommon.telnetCheck(corbaIp,corbaPort)) {
        	BaseCommon.printCorbaException(0, "telnetCheck", abmlog, new Exception("telnet failed："+"[telnet "+corbaIp+" "+corbaPort+"]"+"厂家Corba服务端口配置错误"),true);
        }
        abmlog.warn("程序开始初始化.");
        // Called only to create the shared instance; the result is discarded.
        PMIndexMgrDeal.getInstance();		    
	    // 启动存储过程调用线程
	    ProcedureCall pc = new ProcedureCall();
	    pc.start();
	    //启动性能文件清理任务
	    PmCleaner.getInstn().monitor(com.solretec.zhwg.corba.Config.getInstn().getPmDir(), com.solretec.zhwg.corba.Config.getInstn().getPmFileRegex());
    }
    
    /**
     * 表示启动工作,装配服务.
     * @param args 启动参数.
     */
    protected abstract void onStart(String[] args);
    
    /**
     * 表示关闭服务操作.
     */
    private void shutdown(){
    	Runtime.getRuntime().addShutdownHook(new Thread(){
			@Override
			public void run() {
				beforeStop();
				AbstractMain.abmlog.info("程序已停止.");
			}
    	});
    }
    
    /**
     * 表示服务关闭前操作.
     */
    protected abstract void beforeStop();
    
    /**
     * 程序以wait方式重启时第一步后进行.
     */
    protected void reStrat(String[] args){
		
	}
}
