/*
 * Route command. When isOrigin is false, its default SQL lists the task's distinct subnetwork
 * connection names as sncRef, so one request is built per connection. For each request it rebuilds
 * the connection's full name from the request XML and passes it as name. Instances are made
 * through newInstn with a switch tree, and the command's switch is named 路由.
 */
package com.solretec.zhwg.ws.collect.conf.services.cmd.base.impl;

import com.solretec.zhwg.ws.collect.conf.emvn.CmdNames;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.services.cmd.base.BaseCmdIf;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Title:获取路由指令 <br>
 * Description:根据接口模板会自动获组装入参<br>
 */
public class GetRoute  extends BaseCmdIf {
    public static final String METHOD = "getRoute";
    public static final String DES    = CmdNames.getChName(METHOD);

    protected GetRoute(SwitchTree sTree) {
        super(sTree);
    }

    public static GetRoute newInstn(SwitchTree sTree){
        return new GetRoute(sTree);
    }
    
    @Override
    public String getDes() {
        return DES;
    }

    @Override
    public String getMethod() {
        return METHOD;
    }

    @Override
    public String getSwitchName() {
        return "路由";
    }

    @Override
    protected String defaultSql(boolean isOrigin) {
        String sql = null;
        if (!isOrigin) {
            // $taskId$ is replaced at exec time, and the alias sncRef is matched against template
            // field names; with isOrigin true no SQL is merged into the parameters.
            sql = "select distinct(name) as sncRef from T_MT_SubnetworkConnection where task_id = $taskId$";
        }
        return sql;
    }

    @Override
    protected Map<String, String> getAddParams(String requestXml) {
        Map<String,String> addParams = new HashMap<>();
        //获取md,mlsn,snc
        String regex = "type>MD</[\\s\\S]+?value>(.*?)</[\\s\\S]+?type>MLSN</[\\s\\S]+?value>(.*?)</[\\s\\S]+?type>SNC</[\\s\\S]+?value>(.*?)</";
        Pattern ptn = Pattern.compile(regex);
        Matcher mth = ptn.matcher(requestXml);
        if(mth.find()){
            String sncName = "~MD="+mth.group(1)+"~MLSN="+mth.group(2)+"~SNC="+mth.group(3);
            addParams.put("name",sncName);
        }else{
            //如果没找到MLSN-MD-SNC,则尝试找EMS-MultiLayerSubnetwork-SubnetworkConnection
            regex = "type>EMS</[\\s\\S]+?value>(.*?)</[\\s\\S]+?type>MultiLayerSubnetwork</[\\s\\S]+?value>(.*?)</[\\s\\S]+?type>SubnetworkConnection</[\\s\\S]+?value>(.*?)</";
            ptn = Pattern.compile(regex);
            mth = ptn.matcher(requestXml);
            if(mth.find()){
                String sncName = "~EMS="+mth.group(1)+"~MultiLayerSubnetwork="+mth.group(2)+"~SubnetworkConnection="+mth.group(3);
                addParams.put("name",sncName);
            }
        }
        return addParams;
    }
}
