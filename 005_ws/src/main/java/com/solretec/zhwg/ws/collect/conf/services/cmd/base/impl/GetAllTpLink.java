/*
 * Topology-link command. When isOrigin is false, its default SQL lists the task's distinct
 * subnetwork names as mlsnRef, so BaseCmdIf builds one request per subnetwork. For each request it
 * reads a subnetwork name pair back out of the request XML to pass as subnetName. Instances are
 * made through newInstn with a switch tree, and the command's switch is named 拓扑.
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
 * Title:获取拓扑指令 <br>
 * Description:根据接口模板会自动获组装入参<br>
 */
public class GetAllTpLink extends BaseCmdIf {
    public static final String METHOD = "getAllTopologicalLinks";
    public static final String DES    = CmdNames.getChName(METHOD);
    
    protected GetAllTpLink(SwitchTree sTree) {
        super(sTree);
    }

    public static GetAllTpLink newInstn(SwitchTree sTree){
        return new GetAllTpLink(sTree);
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
        return "拓扑";
    }

    @Override
    protected String defaultSql(boolean isOrigin) {
        String sql = null;
        if (!isOrigin) {
            // $taskId$ is replaced at exec time, and the alias mlsnRef becomes the key matched
            // against template field names; with isOrigin true no SQL is returned, so nothing is
            // merged into the parameters.
            sql = "select distinct(name) as mlsnRef from T_MT_Subnetworks where task_id = $taskId$";
        }
        return sql;
    }

    @Override
    protected Map<String, String> getAddParams(String requestXml) {
        Map<String,String> addParams = new HashMap<>();
        //获取md,mlsn
        String regex = "type>MD</[\\s\\S]+?value>(.*?)</[\\s\\S]+?type>MLSN</[\\s\\S]+?value>(.*?)</";
        Pattern ptn = Pattern.compile(regex);
        Matcher mth = ptn.matcher(requestXml);
        if(mth.find()){
            String mslnName = "~MD="+mth.group(1)+"~MLSN="+mth.group(2);
            addParams.put("subnetName",mslnName);
        }else{
            //如果没找到MLSN-MD,则尝试找EMS-MultiLayerSubnetwork
            regex = "type>EMS</[\\s\\S]+?value>(.*?)</[\\s\\S]+?type>MultiLayerSubnetwork</[\\s\\S]+?value>(.*?)</";
            ptn = Pattern.compile(regex);
            mth = ptn.matcher(requestXml);
            if(mth.find()){
                String mslnName = "~EMS="+mth.group(1)+"~MultiLayerSubnetwork="+mth.group(2);
                addParams.put("subnetName",mslnName);
            }
        }
        return addParams;
    }

}
