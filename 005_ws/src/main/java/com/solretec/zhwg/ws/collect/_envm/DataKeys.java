/*
 * Gathers String keys and type tags: message envelope parts, batch iteration fields, object-type
 * tags such as MD, EMS, ME, EH and EQ, field names, and vendor-specific query fields. Each value
 * equals its constant's identifier, and keys are case-sensitive, so Header and header are two
 * different keys.
 */
package com.solretec.zhwg.ws.collect._envm;

public class DataKeys {

    public static final String id = "id";//ID
    public static final String REF_NAME_KEY = "REF_NAME_KEY";
    public static final String Request = "Request";
    public static final String Response = "Response";

    public static final String Header = "Header";
    public static final String Body = "Body";
    public static final String header = "header";

    public static final String activityName = "activityName";
    public static final String msgName = "msgName";
    public static final String communicationPattern = "communicationPattern";
    public static final String iteratorReferenceURI = "iteratorReferenceURI";

    public static final String batchSequenceNumber = "batchSequenceNumber";
    public static final String batchSequenceEndOfReply = "batchSequenceEndOfReply";
    public static final String requestedBatchSize = "requestedBatchSize";


    public static final String MD = "MD";//管理域
    public static final String EMS = "EMS";//网管
    public static final String ME = "ME";//网元
    public static final String EH = "EH";//设备框
    public static final String EQ = "EQ";//设备
    /**
     * ManagedElement and MultiLayerSubnetwork are full-name tags beside the short ME and MLSN, as
     * SubnetworkConnection sits beside SNC. They are distinct strings and do not match each other.
     */
    public static final String ManagedElement = "ManagedElement";//管理网元
    public static final String MLSN = "MLSN";//顶层子网
    public static final String MultiLayerSubnetwork = "MultiLayerSubnetwork";//管理子网
    public static final String TOPONODE = "TOPONODE";//拓扑节点
    public static final String TOPO_NODE_SBN = "TOPO_NODE_SBN";//子网ref
    public static final String TOPO_NODE_ME = "TOPO_NODE_ME";//网元ref
    public static final String SNC = "SNC";//子网连接
    public static final String SubnetworkConnection = "SubnetworkConnection";//子网连接

    public static final String managedElementName = "managedElementName";//网元名
    public static final String tpName = "tpName";//TP名
    public static final String i_tp_type = "i_tp_type";//TP类型
    public static final String subnetName = "subnetName";//子网名

    //共用key
    public static final String name = "name";

    /**
     * These tags hold the names 'PTP', 'CTP' and 'FTP', whereas TpType stores the same kinds as
     * the codes '1', '2' and '3'.
     */
    public static final String PTP = "PTP";
    public static final String CTP = "CTP";
    public static final String FTP = "FTP";


    //华为数据查询
    public static final String parent = "parent";//拓扑子网父节点(网络层)
    public static final String level = "level";//拓扑子网等级
    /**
     * The sample value uses the same separators as Params.SPLIT_WAVE '~' within a part and
     * Params.SPLIT_AT '@@' between parts.
     */
    public static final String aEndName = "aEndName";//TP A端名字(如VC3~94@@1~1~3~94)
    //设备框
    public static final String rack = "rack";
    public static final String shelf = "shelf";


    //中兴数据查询
    public static final String port = "port";//TP、CTP、FTP的唯一name(如VC3-1-1-60)
    public static final String slot = "slot";
}
