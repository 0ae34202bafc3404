/*
 * Receives text messages from a socket session, filters them, and hands each accepted one to the
 * collector for its category. When the session is created, it can send the username and password,
 * start a thread that resends them on a timer, and start a thread that closes the session after a
 * maximum age or a silent period so the connection can be reopened. Each received message updates
 * lastMsgTime and is logged and counted. It then passes the first-message header check, optional
 * CR/LF removal and suffix filtering before it is queued.
 */
package com.solretec.zhwg.socket.services;

import com.solretec.pub.net.socket.nio.common.interfaze.IHandler;
import com.solretec.pub.net.socket.nio.common.interfaze.ISession;
import com.solretec.sysself.waitmonitor.WaitMonitor;
import com.solretec.zhwg.socket.Config;
import com.solretec.zhwg.socket.mointor.LogsMgr;
import com.cattsoft.waitmonitor.alarmstatistic.StatisticBy1D;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

/**
 * Socket客户端报文处理器
 */
public class SocketClientHandler implements IHandler {
	
	private static Logger	sckLog=LogsMgr.SCK_LOG;//Socket日志
	private static Logger	msgLog=LogsMgr.MSG_LOG;//消息日志
	private static Logger	ermLog=LogsMgr.ERM_LOG;//异常数据日志
	private static Logger	ftmLog=LogsMgr.FTM_LOG;//过滤信息日志
	private static Logger	othLog=LogsMgr.OTH_LOG;//后台日志
	
	private LoginControl loginCtrl; //定时登录控制线程
	private ReconnControl recnCtrl; //重连控制线程
	private long createTime; //Socket连接创建时间,单位毫秒，用于定时关闭重新连接处理
	/**
	 * volatile because the receiving thread writes it and ReconnControl reads it.
	 */
	private volatile long lastMsgTime; //上一次接收到告警的时间，用于无数据重连逻辑处理
	private boolean isFirstRec; //第一次接收报文，判断首条报文的完整性
	
	public SocketClientHandler() {
		createTime = System.currentTimeMillis();
		lastMsgTime = createTime;
		isFirstRec = true;
	}
	
	@Override
	public void onSessionCreated(ISession session) throws Exception {
		//在Socket连接建立后，先发送登录指令，如果不是静默模式
		if(Config.getInstn().getLoginMode()>0){
			try {
				sendLoginCmd(session);
			} catch (Exception e) {
				sckLog.error("发送登陆命令失败.", e);
			}
			//如果是周期性模式，开启定时登录发送线程
			if(Config.getInstn().getLoginMode()==2){
				loginCtrl = new LoginControl(session);
				loginCtrl.start();
			}
		}
		// The control thread starts if either limit is positive; inside it, each check runs only
		// when its own setting is positive.
		if(Config.getInstn().getAutoReconn()>0 || Config.getInstn().getNodataReconn()>0){
			//启动连接控制线程
			recnCtrl = new ReconnControl(session);
			recnCtrl.start();
		}
	}

	@Override
	public void onMessageReceived(ISession session, Object msg) throws Exception {
		if (msg != null && msg instanceof String) { //接收到的都是String
			lastMsgTime = System.currentTimeMillis(); //更新最新接收时间
			String orgMsg = msg.toString().trim();
			// delCRLF decides where CR/LF are stripped: 1 before the header check, 2 after it, and
			// 3 in CollectorProxy just before parsing.
			if(Config.getInstn().getDelCRLF()==1) {
				orgMsg = orgMsg.replaceAll("[\r\n]", ""); //只去除\r\n 不要全部的空格
			}
			msgLog.info(orgMsg);
			//统计采集数
			StatisticBy1D.getInstn().add("告警采集");
			// Only the first message this handler receives is checked. It is dropped when the
			// header regex finds no match, and later messages skip the check.
			if(isFirstRec){
				isFirstRec = false;
				Pattern ptn = Pattern.compile(Config.getInstn().getHeadRegex());
				Matcher mth = ptn.matcher(orgMsg);
				//首条报文不匹配报文头则视为不完整并丢弃
				if(!mth.find()) {
					ermLog.info("第一条报文不完整:\r\n"+orgMsg);
					StatisticBy1D.getInstn().add("异常告警");
					return;
				}
			}
			
			if(Config.getInstn().getDelCRLF()==2) {
				orgMsg = orgMsg.replaceAll("[\r\n]", ""); //只去除\r\n 不要全部的空格
			}
			//从配置参数判断是否配置了过滤尾缀，如果orgMsg包含且过滤，写过滤消息日志
			if(Config.getInstn().getFilterEndSet()!=null){
				for(String end : Config.getInstn().getFilterEndSet()){
					// The suffix test runs on the text after trimming and any CR/LF removal; the
					// first matching suffix drops the message.
					if( true == orgMsg.endsWith(end)) {
						StatisticBy1D.getInstn().add("告警过滤");
						ftmLog.info(orgMsg);
						return;
					}
				}
			}
			//加入收集器
			CollectorProxy hp = ProxyManager.getInstn().getCProxy(orgMsg);
			//收集器一提交消息就算是完成
			hp.add(orgMsg);
		}else{
			throw new Exception("接收到非字符流报文,已丢弃. ["+msg+"]");
		}
	}

	@Override
	public void onExceptionCaught(ISession session, Throwable exception) {
		WaitMonitor.printEvent("接口", "socket", exception);
	}
	
	private void sendLoginCmd(ISession session) throws Exception{
		String username = Config.getInstn().getUsername();
		String password = Config.getInstn().getPassword();
		session.write(username);
		session.write(password);
		sckLog.info("已发送登陆命令 ["+username+"/******].");
	}
	
	/**
	 * 定时发送登录命令
	 *
	 */
	private class LoginControl extends Thread{

		private ISession session;
		
		private LoginControl(ISession session) {
			this.session = session;
		}
		
		public void run() {
			sckLog.info("[Socket会话定时登录控制线程]启动...");
			// The loop sleeps first, so the repeat login is sent one interval after the first one.
			while(session!=null && !session.isClosed()) {
				sckLog.info("[Socket会话定时登录控制线程]正常运行...");
				try {
					Thread.sleep(Config.getInstn().getLoginInterval()); //定时登录间隔
				} catch (InterruptedException e) {
					othLog.error("线程休眠异常", e);
				}
				try {
					sendLoginCmd(session);
				} catch (Exception e) {
					sckLog.error("发送登陆命令失败.", e);
				}
			}
			sckLog.info("[Socket会话定时登录控制线程]停止.");
		}
	}
	
	/**
	 * 定时重新连接线程
	 *
	 */
	private class ReconnControl extends Thread{

		private ISession session;
		
		private ReconnControl(ISession session) {
			this.session = session;
		}
		
		public void run() {
			sckLog.info("[Socket会话连接控制线程]启动...");
			long curTime;
			while(session!=null && !session.isClosed()) {
				sckLog.info("[Socket会话连接控制线程]正常运行...");
				try {
					Thread.sleep(60*1000); //判断时间间隔
				} catch (InterruptedException e) {
					othLog.error("线程休眠异常", e);
				}
				curTime = System.currentTimeMillis(); //当前时间
				// Elapsed milliseconds are compared directly with the configured values. Checks
				// run only once per 60-second sleep, so a limit can be passed by up to a minute
				// before the loop exits and the session is closed below.
				if(Config.getInstn().getAutoReconn()>0 && curTime-createTime > Config.getInstn().getAutoReconn() ){
					sckLog.info("距离上次连接已超过 ["+Config.getInstn().getAutoReconn()+"] min,自动断开连接,等待重连...");
					break;
				}
				if(Config.getInstn().getNodataReconn() >0 && curTime-lastMsgTime > Config.getInstn().getNodataReconn() ){
					sckLog.info("已超过 ["+Config.getInstn().getNodataReconn()+"] min没有收到服务端的推送报文,自动断开连接,等待重连...");
					break;
				}
			}
			if(session!=null){
				//关闭Socket连接
				try {
					// LoginControl stops on its next pass once the session reports itself closed.
					session.close();
				} catch (Exception e) {
					sckLog.warn("Socket连接断开失败.强制释放连接.");
				}
			}
			sckLog.info("[Socket会话连接控制线程]停止.");
		}
	}
}
