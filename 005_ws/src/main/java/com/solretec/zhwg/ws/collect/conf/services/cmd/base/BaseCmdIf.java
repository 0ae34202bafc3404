/*
 * Base for commands that build one or more request XMLs from a per-method template and send them
 * in parallel. exec first merges a default SQL into the parameters. If the switch tree allows the
 * command, it builds requests in one of three ways: raw XML used as given, JSON key-value pairs,
 * or one request per row of a DB query. It submits each request as a WsCallProxy to a fresh
 * ThreadPool and waits for the pool. It then turns the summed results into 0 (all succeeded), 1
 * (partial) or 2 (none succeeded or skipped). Subclasses supply the method name, description,
 * default SQL and per-request extra parameters. exec stores taskId and emsId on the instance, so
 * placeholder substitution in queryKvs depends on exec having set them.
 */
package com.solretec.zhwg.ws.collect.conf.services.cmd.base;

import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect.conf.emvn.IfStatus;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.LogsMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.ThreadPool;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.services.KvConstructor;
import com.solretec.zhwg.ws.collect.conf.services.WsCallProxy;
import com.solretec.zhwg.ws.collect.conf.ui.UII;
import com.solretec.zhwg.ws.collect.utils.JsonUtils;
import com.solretec.zhwg.ws.collect.utils.XmlUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.slf4j.Logger;

/**
 * Title:命令执行接口<br>
 * Description: 所有的命令都需要继承此基类<br>
 */
public abstract class BaseCmdIf {
    /**
     * Shared by all command instances; cpylog records progress and request-building problems,
     * othlog records thread and future errors.
     */
    private static Logger cpylog = LogsMgr.CPY_LOG;
    private static Logger othlog = LogsMgr.OTH_LOG;

    /**
     * 参数格式KEY-指定sql<br>
     */
    public static final String PRM_KEY_SQL = "SQL";

    /**
     * 参数格式KEY-指定键值对<br>
     */
    public static final String PRM_KEY_KV = "KV";

    /**
     * 需要被替换的task_id<br>
     */
    public static final String TASK_ID = "$taskId$";

    /**
     * 需要被替换的emsId<br>
     */
    public static final String EMS_ID = "$emsId$";

    /**
     * 本次采集的taskId<br>
     */
    private int taskId;

    /**
     * 本次采集的emsId<br>
     */
    private int emsId;

    /**
     * 本次采集的wsdl<br>
     */
    private String wsdl;

    /**
     * 键值对<br>
     * *key:String 字段名称<br>
     *  value:String 字段值<br>
     */
    private Map<String, String> defaultKvs;

    /**
     * 请求模板xml
     */
    private String tpXml;

    /**
     * 分支开关<br>
     */
    private SwitchTree sTree;

    /**
     * init runs inside the constructor and calls the overridable getMethod, so a subclass must
     * return a value that does not depend on its own instance fields; the subclasses shown return
     * static constants.
     */
    protected BaseCmdIf(){
        this.sTree = null;
        init();
    }

    protected BaseCmdIf(SwitchTree sTree){
        this.sTree = sTree;
        init();
    }

    /**
     * 初始化接口模板XML
     */
    private void init(){
        this.taskId = -1;
        this.emsId = -1;
        this.wsdl = null;
        // The template is looked up by method name; a missing template becomes "" below, which
        // later fails to parse in createRequestXml, so every built request is dropped.
        tpXml = Config.getInstn().getTpXmls().get(getMethod());
        defaultKvs = new HashMap<>();
        tpXml = tpXml == null ? "" : tpXml;
        //公共键值对
        Map<String,String> pubKvs = Config.getInstn().getDefaultKvs().get("public");
        if(pubKvs != null){
            defaultKvs.putAll(pubKvs);
        }
        //当前接口键值对,会覆盖公共键值对
        Map<String,String> selfKvs = Config.getInstn().getDefaultKvs().get(getMethod());
        if(selfKvs != null){
            defaultKvs.putAll(selfKvs);
        }
    }

    /**
     * 获取此命令的描述信息<br>
     * 
     * @return 返回制定描述信息<br>
     */
    public abstract String getDes();

    /**
     * 获取此命令
     * 
     * @return 返回指定命令标识<br>
     *         注意:要效保证唯一性
     */
    public abstract String getMethod();

    /**
     * 获取开关名称
     * @return 开关名称
     */
    public String getSwitchName(){
        // Used as the key into the switch tree and the progress display; subclasses override it
        // with their own switch name.
        return "UNKNOW";
    }

    /**获取默认查询SQL<br>
     * @param isOrigin 是否使用原始入参
     * @return 默认查询SQL<br>
     */
    protected abstract String defaultSql(boolean isOrigin);

    /**
     * 获取接口其他参数
     * @param requestXml 请求Xml
     * @return 参数列表
     */
    protected abstract Map<String,String> getAddParams(String requestXml);

    /**
     * 获取请求模板
     * @return 请求模板
     */
    public final String getTpXml(){
        return tpXml;
    }

    /**
     * 预处理入参
     * @return 处理后入参
     */
    private String pretreatParam(String paramStr,boolean isOrigin){
        // A default SQL is spliced into JSON-style parameters unless the parameters are XML or
        // already contain the text SQL anywhere, even inside a value.
        if (paramStr != null) {
            paramStr = paramStr.trim();
        }
        String sql = defaultSql(isOrigin);
        if (sql != null && !"".equals(sql.trim())) {
            //存在默认SQL
            if (paramStr == null || "".equals(paramStr)) {
                // Only when a default SQL exists does null or empty input become "{}"; otherwise
                // null passes through and createRequestXmls yields no requests, so exec ends with
                // status 2.
                paramStr = "{}";
            }
            //如果有自定参数则不处理，否则就加上
            if(!paramStr.startsWith("<")
                    && !paramStr.contains(PRM_KEY_SQL)){
                //不是以XML开头，也不包含指定SQL，那么就拼上默认的SQL
                StringBuilder sb = new StringBuilder();
                // Example: sql "select a" and paramStr {"k":"v"} become {"SQL":"select
                // a","k":"v"}; paramStr "{}" has no colon, so no comma is added and the result is
                // {"SQL":"select a"}. substring(1) assumes the first character is the opening
                // brace.
                sb.append("{\"").append(PRM_KEY_SQL).append("\":\"");
                sb.append(sql).append("\"");
                if (paramStr.contains(":")) {//和原来的参数有冲突时,需要加一个逗号
                    sb.append(',');
                }
                sb.append(paramStr.substring(1));//去掉原来的大括号
                paramStr = sb.toString();
            }
        }
        return paramStr;
    }

    public final int exec(String socket,int taskId,int emsId,String paramStr){
        return exec(socket,taskId,emsId,paramStr,false);
    }
    
    public final int exec(String socket,int taskId,int emsId,String paramStr,boolean isOrigin){
        paramStr = pretreatParam(paramStr,isOrigin);
        //0:全部成功 1:部分成功 2:失败
        int ifStatus = 0;
        // Without a switch tree the command always runs; with one, a switched-off command is
        // treated as a failure.
        boolean isExec = sTree == null ? true : sTree.getSwitch(getSwitchName());
        if(!isExec){
            // The skipped case still reaches the unselect step and afterExec below with status 2.
            ifStatus = 2;
        }else{
            cpylog.info("[{}] 开始.[task_id={}].",getDes(),taskId);
            UII.appendLog("[" + getDes() + "] 开始.");
            this.taskId = taskId;
            this.emsId = emsId;
            wsdl = Config.getWsdl(socket, getMethod());
            cpylog.debug("METHOD:" + getMethod());
            cpylog.debug("WSDL:" + wsdl);
            // A new pool sized by the configured concurrency is created for every exec, so each
            // call waits only for its own requests.
            ThreadPool tp = new ThreadPool(Config.getInstn().getConcurrentNumber());
            List<Future<Object>> callRsts = new LinkedList<>();
            List<String> requestXmls = createRequestXmls(paramStr);
            for(String requestXml:requestXmls){
                //获取个性的参数(subnetName,name)
                Map<String,String> addParams = getAddParams(requestXml);
                // getAddParams sees the final, filled request XML, which lets subclasses pull
                // naming values out of it.
                callRsts.add(tp.submit(new WsCallProxy(taskId,emsId,getMethod(),wsdl,requestXml,addParams)));
            }

            // shutdown stops new submissions; the loop then polls every 200 ms until all submitted
            // calls finish. On interrupt it restores the flag and stops waiting.
            tp.shutdown();
            while (!tp.isTerminated()){
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    othlog.error("线程休眠异常", e);
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            // reqCnt sums the integers the calls return, and a failed get adds nothing. Example: 5
            // requests with results summing to 3 give status 1, 0 gives 2, and 5 gives 0. No
            // requests at all also gives 2.
            int reqNum = requestXmls.size();
            int reqCnt = 0;
            for(Future<Object> rst:callRsts){
                try {
                    reqCnt += (Integer)rst.get();
                } catch (Exception e) {
                    othlog.error("获取ws接口调用线程回调结果失败", e);
                }
            }
            if(reqCnt <= 0){
                ifStatus = 2;
            }else if(reqCnt < reqNum){
                ifStatus = 1;
            }else{
                ifStatus = 0;
            }
            cpylog.info("[{}] 结束.[task_id={}][{}].",getDes(),taskId,IfStatus.getRemark(ifStatus));
            UII.appendLog("[" + getDes() + "] 结束.");
            UII.refalshProgress(getSwitchName(),ifStatus);
        }
        // A command that failed or was switched off is unselected in the tree.
        if(sTree != null && ifStatus == 2){
            sTree.unSelectNode(getSwitchName());
        }
        afterExec(ifStatus);
        return ifStatus;
    }

    /**
     * 获取状态后置处理方法
     * @param ifStatus 接口状态
     */
    protected void afterExec(int ifStatus){

    }


    /**
     * 传来的paramStr可能有以下几种情况： <br>
     * 以"&lt;"打头,则为一个标准xml填充请求xml即可<br>
     * 形为"{键:值,...,键,值,SQL:xxx}"的字符串,需要从tp_xml中创建并填充<br>
     * 形为"{键:值,...,键,值,KV:{键1:值1,键2:值2,...,键n:值n}}"的字符串,<br>
     * 同样 要从tp_xml中创建并填充<br>
     * 
     * @param paramStr 传来的paramter<br>
     * @return requestXml列表<br>
     */
    private List<String> createRequestXmls(String paramStr) {
        // Only a string starting with "<" is sent as is, without the template or XmlUtils.stand;
        // any other string goes through JSON parsing and template filling.
        List<String> requestXmls = new LinkedList<>();
        if(paramStr != null){
            if(paramStr.startsWith("<")){
                requestXmls.add(paramStr);
            }else{
                List<Map<String,String>> kvsList = createRequestParams(paramStr);
                for(Map<String,String> kvs:kvsList){
                    String requestXml = createRequestXml(kvs);
                    // A template that fails to parse or fill yields null, and that request is
                    // skipped rather than sent.
                    if(requestXml == null){
                        continue;
                    }
                    requestXml = XmlUtils.stand(requestXml);
                    requestXmls.add(requestXml);
                }
            }
        }
        return requestXmls;
    }

    /**
     * 传来的paramStr可能有以下几种情况： <br>
     * 形为"{键:值,...,键,值,SQL:xxx}"的字符串,需要从sql中查询<br>
     * 形为"{键:值,...,键,值,KV:{键1:值1,键2:值2,...,键n:值n}}"的字符串,<br>
     * 同样 要从tp_xml中创建并填充<br>
     * @param jsonParams 传来的paramter<br>
     * @return 键值对列表
     */
    @SuppressWarnings("unchecked")
    private List<Map<String,String>> createRequestParams(String jsonParams){
        // Values are layered as defaults, then the KV object, then DB row values, each overriding
        // the previous one.
        List<Map<String,String>> kvsList = new LinkedList<>();
        Map<String,Object> jsonMaps = JsonUtils.json2Map(jsonParams);
        // Unparseable JSON still produces one request, built from the default pairs alone.
        if(jsonMaps == null) {
            kvsList.add(defaultKvs);
        }else {
            Object objSql = jsonMaps.get(PRM_KEY_SQL);
            Object objKvs = jsonMaps.get(PRM_KEY_KV);
            Map<String,String> finalKvs = new HashMap<>();
            if(objKvs != null){
                // The KV object is cast without checking its value types.
                finalKvs = (Map<String,String>)objKvs;
            }
            if(objSql != null) {
                Map<String,String> kvs = null;
                // With an SQL entry, one request is built per returned row; a query with no rows
                // produces no requests.
                List<Map<String,String>> dbKvsList = queryKvs(objSql.toString());
                for(Map<String,String> dbKvs:dbKvsList){
                    kvs = new HashMap<>();
                    kvs.putAll(defaultKvs);
                    kvs.putAll(finalKvs);
                    //已经有的DB的值一定不要被覆盖
                    kvs.putAll(dbKvs);
                    kvsList.add(kvs);
                }
            }else {
                Map<String,String> kvs = new HashMap<>();
                kvs.putAll(defaultKvs);
                kvs.putAll(finalKvs);
                kvsList.add(kvs);
            }
        }
        return kvsList;
    }

    /**
     * 从sql中查询入参
     * @param sql sql语句
     * @return 入参
     */
    private List<Map<String,String>> queryKvs(String sql){
        // The placeholders are replaced with the taskId and emsId stored by exec; before exec
        // runs, both are still -1 from init.
        List<Map<String,String>> kvs = new LinkedList<>();
        if(sql != null && !"".equals(sql)){
            sql = sql.replace(TASK_ID,String.valueOf(taskId));
            sql = sql.replace(EMS_ID,String.valueOf(emsId));
            kvs.addAll(DBMgr.getInstn().queryKvs(sql));
        }
        return kvs;
    }

    /**
     * 组装request,将kvs转成Xml<br>
     * @param kvs 键值对<br>
     * @return 返回转化好的Xml字符串
     */
    private String createRequestXml(Map<String, String> kvs){
        // The template string is re-parsed for every call, so filling one request never alters the
        // shared template.
        String requestXml = tpXml;
        try {
            // The template must have a root with Header and Body children, a "header" element
            // under Header, and a request element as Body's first child. If any of these is
            // missing, a call on null throws, and the catch turns that into a null result.
            Document doc = DocumentHelper.parseText(requestXml);
            Element root = doc.getRootElement();
            Element head = root.element("Header");
            Element body = root.element("Body");
            //1.遍历header填充
            Element header = head.element("header");
            //2.遍历doby填充
            Element request = XmlUtils.getFirstChild(body);
            //3.开始替换
            replace(header,kvs);
            replace(request,kvs);
            // Only the root element is serialized.
            requestXml = root.asXML();
        }catch (Exception e){
            cpylog.error("请求模板结构异常,解析失败.[task_id={}][name={}].",taskId,getDes(),e);
            requestXml = null;
        }
        return requestXml;
    }
    
    /**
     * 根据kvs中提供的键值对，替换请求模板上的对应值<br>
     * @param e 根节点<br>
     * @param kvs 键值对<br>
     * @return 更改的字段数
     */
    private int replace(Element e, Map<String, String> kvs){
        int cnt = 0;
        // If the method has no template structure, tpStruct is null and the lookup below throws,
        // which createRequestXml catches.
        Map<String,Integer> tpStruct = Config.getInstn().getTpStructs().get(getMethod());
        //分别以此校验header,doby
        for(Iterator<Element> fields = e.elementIterator();fields != null && fields.hasNext();){
            Element field = fields.next();
            Integer kvType = tpStruct.get(field.getName());
            String val = kvs.get(field.getName());
            // A field is filled only when the template structure gives it a type and the key-value
            // map has a value with the same name.
            if(kvType != null && val != null){
                cnt += KvConstructor.construct(field,val,kvType) ? 1 : 0;
            }
        }
        return cnt;
    }
}
