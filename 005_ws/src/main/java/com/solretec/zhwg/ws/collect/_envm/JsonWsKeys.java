/*
 * Holds String keys for request parameters. The PRM_KEY_ constants name parts of a parameter set,
 * such as SQL text and interface key-value pairs. The rest name single command arguments: object
 * refs, rate lists, performance selectors, time bounds, the sync flag and white and black lists.
 */
package com.solretec.zhwg.ws.collect._envm;

public class JsonWsKeys {

    //参数定义
    public static final String PRM_KEY_SQL = "SQL";//SQL文
    public static final String PRM_KEY_KV = "KV";//接口参数键值对
    public static final String PRM_KEY_METHOD = "METHOD";
    public static final String PRM_KEY_CONSTRAINT = "CONSTRAINT";

    public static final String security = "security";

    public static final String fileLocationURI = "fileLocationURI";//FTP的文件路径

    //命令参数定义
    public static final String mdOrMlsnRef = "mdOrMlsnRef";//MD|MLSN
    public static final String mdRef = "mdRef";//MD
    public static final String mlsnRef = "mlsnRef";//子网
    public static final String meOrEhRef = "meOrEhRef";//ME
    public static final String meRef = "meRef";//ME
    public static final String equipmentOrEhRef = "equipmentOrEhRef";//设备
    public static final String connectionRateList = "connectionRateList";
    //电路名称
    public static final String snName = "snName";

    public static final String tpRef = "tpRef";
    /**
     * Same value as DataKeys.tpName, so either constant reads the same map entry.
     */
    public static final String tpName = "tpName";
    public static final String sncRef = "sncRef";

    public static final String layerRateList = "layerRateList";
    public static final String scope = "scope";
    public static final String pmObjectSelectList = "pmObjectSelectList";
    public static final String pmParameterList = "pmParameterList";
    public static final String pmLocationList = "pmLocationList";

    public static final String startTime = "startTime";//Date
    public static final String endTime = "endTime";//Date

    public static final String mustForceUpload = "mustForceUpload";//是否和ReMS/FMS全量同步 String

    //黑白名单
    public static final String whiteList = "whiteList";
    public static final String blackList = "blackList";
}
