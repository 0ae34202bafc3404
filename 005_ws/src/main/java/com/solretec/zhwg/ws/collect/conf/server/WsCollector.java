/*
 * Deprecated static entry points that pass a socket, a fixed command name and a parameter string
 * to CmdsMgr.getInstn().lssueCmd and return its int result. The static block runs
 * App.createInstn(null, false) once, when the class loads, before either method can run.
 */
package com.solretec.zhwg.ws.collect.conf.server;

import com.solretec.zhwg.ws.collect.conf.App;
import com.solretec.zhwg.ws.collect.conf.mointor.CmdsMgr;

/**
 *ws查询接口集合
 */
@Deprecated
public class WsCollector {
    static {
        App.createInstn(null, false);
    }

    private WsCollector(){

    }

    public static final int ALL_OK    =  0;
    public static final int ANY_OK    =  1;
    public static final int ALL_FAULT =  2;

    /**
     * The fourth argument is an empty string here, while getNeTree passes the caller's emsName in
     * that position.
     */
    public static int getAllBasalConfigInfo(String socket,String paramStr){
        return CmdsMgr.getInstn().lssueCmd(socket,"getAllBasalConfigInfo",paramStr,"");
    }
    public static int getNeTree(String socket,String paramStr,String emsName){
        return CmdsMgr.getInstn().lssueCmd(socket,"getNeTree",paramStr,emsName);
    }


}
