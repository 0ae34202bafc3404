/*
 * Sets up a JacORB ORB once, resolves and activates its root POA, then lets a subclass look up the
 * remote manager objects and event channel it needs. initConn copies the shared connection
 * settings into JVM system properties, builds a NameService initial reference when no arguments
 * are given, and ends the process if the ORB or root POA cannot be obtained. Subclasses fill
 * eventChannel through _getEventChannel and return manager references from _getManager, which
 * getManager caches by name. initConn must run before activatePoaMgr, runOrb or anything that uses
 * orb or poa; closeConn shuts the ORB down and clears the flag so initConn can run again.
 */
package com.solretec.zhwg.corba.services.conn;

import com.solretec.sysself.waitmonitor.WaitMonitor;
import com.solretec.zhwg.corba.Config;
import com.solretec.zhwg.corba.CorbaConnInfo;
import com.solretec.zhwg.corba.utils.BaseCommon;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CosNotifyChannelAdmin.EventChannel;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManager;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAManagerPackage.State;
import org.omg.PortableServer.Servant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 描述：初始部分公用对象
 *
 */
public abstract class ConnManager {

    protected  static Logger alllog = LoggerFactory.getLogger(ConnManager.class);
    /**
     * 初始化标志
     */
    protected boolean isInitialized = false; 
    /**
     * ORB对象
     */
    protected ORB orb = null;
    
    /**
     * POA对象
     */
    protected POA poa = null;
    
    /**
     * POA管理对象
     */
    protected POAManager poaMgr = null;
    
    /**
     * 事件通道对象
     */
    protected EventChannel eventChannel = null;
    /**
     * 接口管理对象
     */
    protected Map mgrMap = new HashMap();
    protected Servant servant;
    
	public POA getPoa() {
		return poa;
	}

	public void setPoa(POA poa) {
		this.poa = poa;
	}
	
	public ORB getOrb() {
		return orb;
	}

	public void setORB(ORB orb) {
		this.orb = orb;
	}
    /**
     * 创建一个通道，或者返回一个现有的通道。
     */
   public EventChannel getEventChannel(){
	   // Lazy lookup: the hook is expected to assign eventChannel; if it leaves the field null,
	   // null is returned and the next call tries again.
	   if(eventChannel == null){
		   _getEventChannel();
	   }
	   return eventChannel;
   }
   
   public EventChannel createEventChannel(){
		// Unlike getEventChannel, this always runs the hook, so any channel already held is
		// replaced by whatever the hook assigns.
		_getEventChannel();
	   return eventChannel;
   }
   
    /**
     * 初期化连接信息
     */
    private static final Config conf  = Config.getInstn();
    /**
     * Fetched once when the class is initialized and shared by every instance.
     */
    private static final CorbaConnInfo corbaConnInfo = conf.getCorbaConnInfo();
    public void initConn(String[] argv) {
        
        // Makes repeated calls a no-op until closeConn resets the flag.
        if (isInitialized){
            return;
        }

        // These are the live JVM system properties, so the settings below apply process-wide, not
        // just to this ORB.
        Properties props = System.getProperties();
        props.put("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
        props.put("org.omg.CORBA.ORBSingletonClass",
                "org.jacorb.orb.ORBSingleton");
        // A missing or blank host leaves the listen address to the JacORB default; otherwise the
        // trimmed host is set as OAIAddr.
        if ((null != corbaConnInfo.getHost()) && (!"".equals(corbaConnInfo.getHost().trim())))
        {
        	String localhost = corbaConnInfo.getHost().trim();
        	props.put("OAIAddr",localhost); 
        }

        // When set, the trimmed proxy host is written into the object references JacORB publishes,
        // in place of its own address.
        if ((null != corbaConnInfo.getProxyhost()) && (!"".equals(corbaConnInfo.getProxyhost().trim())))
        {
        	String proxyhost = corbaConnInfo.getProxyhost().trim();
        	props.put("jacorb.ior_proxy_host",proxyhost); 
        }

        // 初期化ORB
        try {
            // Caller arguments take precedence; only with none are defaults built, e.g. ip " H "
            // and port " P " give -ORBInitRef NameService=corbaloc:iiop:H:P/NameService. getIp and
            // getPort must be non-null here, or trim throws and the catch below exits.
            if ((argv == null) || (argv.length == 0)) {
                argv = new String[2];
                argv[0] = "-ORBInitRef";
                argv[1] = "NameService=corbaloc:iiop:"
                    + corbaConnInfo.getIp().trim() + ":" 
                    + corbaConnInfo.getPort().trim() + "/NameService";
            }

            orb = org.omg.CORBA.ORB.init(argv, props);
        } catch (Exception e) {
        	// ORB creation failure is fatal: WaitMonitor.startStatus(0) is called, then the JVM
        	// exits with code 1.
        	alllog.error("初始化ORB失败!");
        	BaseCommon.printCorbaException(0, "initConn", alllog, e, true);
        	WaitMonitor.startStatus(0);
            System.exit(1);
        }

        // 初期化POA
        org.omg.CORBA.Object poaObj = null;
        try {
            // RootPOA is the standard initial reference for the root object adapter; failure here
            // ends the process the same way.
            poaObj = orb.resolve_initial_references("RootPOA");
        } catch (Exception e) {
        	alllog.error("初始化POA失败!");
        	BaseCommon.printCorbaException(0, "resolve_initial_references", alllog, e, true);
        	WaitMonitor.startStatus(0);
            System.exit(1);
        }

        // 取得POA对象
        poa = POAHelper.narrow(poaObj);
        
        // 取得POA管理器
        poaMgr = poa.the_POAManager();
 
        // 激活POA管理器
        try {
            // An activation failure is only logged; initialization continues and the flag is still
            // set.
            poaMgr.activate();
        } catch (AdapterInactive e) {
            alllog.error("POA管理器激活失败!");
            BaseCommon.printCorbaException(0, "activate", alllog, e, true);
        }

        // 获取各种管理接口对象
        _getMgr();
        
        // Set only after _getMgr returns, so the early exits above never mark the instance
        // initialized.
        isInitialized = true;
        
    }
    
    /**
     * 初始化和激活POA
     */
    public void activatePoaMgr() throws AdapterInactive {
        // Needs initConn first, since poaMgr is null before it. Activation is skipped when already
        // ACTIVE; from the INACTIVE state activate throws AdapterInactive.
        if(poaMgr.get_state() != State.ACTIVE) {
            poaMgr.activate();
        }
    }
    
    /**
     * 执行ORB
     */
    public void runOrb() {
        // Blocks the calling thread until the ORB is shut down, for example by closeConn from
        // another thread.
        orb.run();
    }
    
    /**
     * 关闭连接信息
     */
    public void closeConn() {
        if (orb != null) {
            try {
            	alllog.info("Begin ConnManager.closeConn!");
            	BaseCommon.logMonitorInfo(true, 1, "Begin ConnManager.closeConn");
                // true waits for requests in progress to complete before returning.
                orb.shutdown(true);
                alllog.info("ORB shutdown OK!");
                BaseCommon.logMonitorInfo(true, 1, "ORB shutdown OK");
            } catch (Exception e) {
            	alllog.info(e.getClass().getName() + " : ORB shutdown Failed!");
                // The state is cleared on failure too, so the instance can be initialized again
                // either way.
                orb = null;
                isInitialized = false;
            }

            // 置为null
            orb = null;
            isInitialized = false;
        }
    }

    /**
     * 获取接口管理对象
     * @param name 接口管理对象名称
     * @return 接口管理对象
     */
    public org.omg.CORBA.Object getManager(String name) {
    	// Cache-first lookup: each name goes through _getManager until it yields a reference,
    	// which is then reused; a null result is not stored, so the next call retries.
    	org.omg.CORBA.Object mgr = (org.omg.CORBA.Object)mgrMap.get(name);

        if (mgr == null) {
            mgr = _getManager(name);
            if (mgr != null)
                mgrMap.put(name, mgr);
        }
        
        return mgr;
    }
    /**
     * 清除旧会话
     */
    protected abstract boolean _clearOldSession();
    
    /**
     * 获取要使用的CORBA接口管理对象
     */
    protected abstract org.omg.CORBA.Object _getManager(String name);

    /**
     * 获取要使用的CORBA接口管理对象
     */
    protected abstract void _getMgr();
    
    /**
     * 获取要使用的CORBA事件通道对象
     */
    protected abstract void _getEventChannel();
    
    /**
     * 获取要使用的CORBA会话对象
     */
    protected abstract org.omg.CORBA.Object getEmsSession();
    
    /**
     * Each returns null at this level; a subclass may override those it supports, so callers must
     * check for null.
     */
    public org.omg.CORBA.Object getEmsMgr(){return null;}	
	public org.omg.CORBA.Object getMeMgr(){return null;}	
	public org.omg.CORBA.Object getEncapsulationLayerLinkMgr(){return null;}
	public org.omg.CORBA.Object getEquipmentMgr(){return null;}
	public org.omg.CORBA.Object getGuiCutThroughMgr(){return null;}
	public org.omg.CORBA.Object getMsMgr(){return null;}
	public org.omg.CORBA.Object getMaintenanceMgr(){return null;}
	public org.omg.CORBA.Object	getPerfMgr(){return null;}
	public org.omg.CORBA.Object	getProtectionMgr(){return null;}
	public org.omg.CORBA.Object	getTrafficDescriptorMgr(){return null;}
	public org.omg.CORBA.Object	getTopoMgr(){return null;}
	public org.omg.CORBA.Object	getHw_mstpInventoryMgr(){return null;}
	public org.omg.CORBA.Object	getHw_mstpProtectMgr(){return null;}
	public org.omg.CORBA.Object	getFaultMgr(){return null;}
	public org.omg.CORBA.Object	getResourceMgr(){return null;}
	public org.omg.CORBA.Object	getTopoManagementMgr(){return null;}
	public org.omg.CORBA.Object	getExtendedFlowDomainMgr(){return null;}
	public org.omg.CORBA.Object	getFlowDomainMgr(){return null;}
	public org.omg.CORBA.Object	getTcProfileMgr(){return null;}
	public org.omg.CORBA.Object	getExtendServiceMgr(){return null;}
	public org.omg.CORBA.Object	getTrailNtwProtMgr(){return null;}
	public org.omg.CORBA.Object	getHw_mstpServiceMgr(){return null;}
	public org.omg.CORBA.Object	getHw_vpnMgr(){return null;}
	public org.omg.CORBA.Object	getHW_controlPlaneMgr(){return null;}
	public org.omg.CORBA.Object	getFileTransferMgr(){return null;}
	public org.omg.CORBA.Object	getEthernetMgr(){return null;}
	public org.omg.CORBA.Object	getMstpMgr(){return null;}
	public org.omg.CORBA.Object	getWdmConfig(){return null;}
	public org.omg.CORBA.Object	getSubscriberMgr(){return null;}
	
}
