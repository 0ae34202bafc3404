/*
 * Builds the text messages exchanged with the server, each a single self-closing OBJECT element
 * whose attributes carry the message. Every public builder fills a protocol map whose TYPE key
 * holds a PrtclType name and adds any fixed attributes. It then passes that map, with an optional
 * caller-supplied data map, to getXml. getXml writes the protocol attributes first, then the data
 * attributes, and escapes each value through escape. The class holds no state, so the builders can
 * be called in any order.
 */
package com.solretec.zhwg.alarm.auxiliary.socket;

import com.solretec.zhwg.alarm.auxiliary.socket.envm.PrtclAtrbt;
import com.solretec.zhwg.alarm.auxiliary.socket.envm.PrtclStatus;
import com.solretec.zhwg.alarm.auxiliary.socket.envm.PrtclType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** 
 * 协议信息
 */
public final class PrtclMsg {
    /**
     * The private constructor means no instances are made; everything is reached through the
     * static builders.
     */
    private PrtclMsg() {}


//    ================================================================================
//    Manager
//    ================================================================================

    /**
     * 生成登录报文
     */
    public static String getLoginXml(String emsname, String domain) {
        // Produces a Login message carrying the two arguments as the USER_NAME and PASSWORD
        // attributes, with no data map.
        Map<String, String> protocolKvs = new HashMap<>(4);
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.LOGIN.NAME());
        protocolKvs.put(PrtclAtrbt.Cmd.USERNAME, emsname);
        protocolKvs.put(PrtclAtrbt.Cmd.PASSWORD, domain);

        return getXml(protocolKvs, null);
    }

    /**
     * 生成心跳包报文
     */
    public static String getHeartbeatXml() {
        // With no data map the result is exactly <OBJECT TYPE="HEARTBEAT" />: the opening text,
        // one attribute followed by a space, then the closing />.
        Map<String, String> protocolKvs = new HashMap<>(2);
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.HEARTBEAT.NAME());

        return getXml(protocolKvs, null);
    }

    /**
     * 生成获取告警流水ID报文
     */
    public static String getAlarmPcIdXml(Map<String, String> dataKvs) {
        Map<String, String> protocolKvs = new HashMap<>(2);
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.GET_ALARM_PCID.NAME());

        // dataKvs may be null. It must not hold a TYPE key of its own, because both maps are
        // written and the element would then carry TYPE twice.
        return getXml(protocolKvs, dataKvs);
    }

    /**
     * 生成与服务器同步新增告警报文
     */
    public static String getNewlyAlarmXml(Map<String, String> dataKvs) {
        Map<String, String> protocolKvs = new HashMap<>(2);
        // This builder and the next four differ only in the TYPE value: AddAlarm here, then
        // ModifyAlarm, DelAlarm, ConfirmAlarm and DerivationRelationship.
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.NEWLY_ALARM.NAME());

        return getXml(protocolKvs, dataKvs);
    }

    /**
     * 生成与服务器同步修改告警报文
     */
    public static String getModifyAlarmXml(Map<String, String> dataKvs) {
        Map<String, String> protocolKvs = new HashMap<>(2);
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.MODIFY_ALARM.NAME());

        return getXml(protocolKvs, dataKvs);
    }

    /**
     * 生成与服务器同步清除告警报文
     */
    public static String getCleanAlarmXml(Map<String, String> dataKvs) {
        Map<String, String> protocolKvs = new HashMap<>(2);
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.CLEAN_ALARM.NAME());

        return getXml(protocolKvs, dataKvs);
    }

    /**
     * 生成与服务器同步确认告警报文
     */
    public static String getConfirmAlarmXml(Map<String, String> dataKvs) {
        Map<String, String> protocolKvs = new HashMap<>(2);
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.CONFIRM_ALARM.NAME());

        return getXml(protocolKvs, dataKvs);
    }

    /**
     * 生成与服务器同步衍生关系告警报文
     */
    public static String getDerivationRelationshipXml(Map<String, String> dataKvs) {
        Map<String, String> protocolKvs = new HashMap<>(2);
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.DERIVATION_RELATIONSHIP.NAME());

        return getXml(protocolKvs, dataKvs);
    }

    /**
     * 生成重新同步请求报文
     */
    public static String getSyncRuleXml(String domain, String devtype) {
        // Sync requests carry their parameters as protocol attributes rather than in a data map;
        // here DOMAINID and DEVTYPE come from the domain and devtype arguments.
        Map<String, String> protocolKvs = new HashMap<>(4);
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.SYNC_RULE.NAME());
        protocolKvs.put(PrtclAtrbt.Cmd.DOMAINID, domain);
        protocolKvs.put(PrtclAtrbt.Cmd.DEVTYPE, devtype);

        return getXml(protocolKvs, null);
    }

    /**
     * 生成重新同步请求报文
     */
    public static String getSyncNeMapXml(String emsname) {
        Map<String, String> protocolKvs = new HashMap<>(2);
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.SYNC_NE_MAP.NAME());
        // For emsname E1 this yields TYPE="SyncAgentNeMap" and EMS_NAME="E1", in whatever order
        // the HashMap iterates.
        protocolKvs.put(PrtclAtrbt.Cmd.EMS_NAME, emsname);

        return getXml(protocolKvs, null);
    }

    /**
     * 生成重新同步请求报文
     */
    public static String getSyncAlarmXml(String emsname) {
        Map<String, String> protocolKvs = new HashMap<>(2);
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.SYNC_ALARM.NAME());
        protocolKvs.put(PrtclAtrbt.Cmd.EMS_NAME, emsname);

        return getXml(protocolKvs, null);
    }


//    ================================================================================
//    Agent
//    ================================================================================

    /**
     * 生成查看注册流水告警指令(注册)报文
     */
    public static String getAlarmCmdXml(String emsname, Map<String, String> dataKvs) {
        // Unlike the other Agent builders, this one adds EMS_NAME beside the caller's data map. A
        // null emsname becomes an empty attribute value through escape.
        Map<String, String> protocolKvs = new HashMap<>(2);
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.GET_ALARM_CMD.NAME());
        protocolKvs.put(PrtclAtrbt.Cmd.EMS_NAME, emsname);

        return getXml(protocolKvs, dataKvs);
    }

    /**
     * 生成同步追平后的流水结果(注册)报文
     */
    public static String getAlarmCmdResultXml(Map<String, String> dataKvs) {
        Map<String, String> protocolKvs = new HashMap<>(2);
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.SEND_ALARM_CMD_RESULT.NAME());

        return getXml(protocolKvs, dataKvs);
    }

    /**
     * 生成返回指定SQL执行记录(注册)报文
     */
    public static String getExecuteSqlXml(Map<String, String> dataKvs) {
        Map<String, String> protocolKvs = new HashMap<>(2);
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.EXECUTE_SQL.NAME());

        return getXml(protocolKvs, dataKvs);
    }

    /**
     * 生成响应服务器命令执行结果报文
     */
    public static String getAskXml(String socket, PrtclType protocolType) {
        Map<String, String> protocolKvs = new HashMap<>(8);
        // An acknowledgement always has TYPE DealAlarmResult, and the type being acknowledged goes
        // in DEAL_TYPE. protocolType must therefore not be null, or NAME() throws.
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.DEAL_ALARM_RESULT.NAME());
        protocolKvs.put(PrtclAtrbt.Cmd.DEAL_TYPE, protocolType.NAME());
        // The result flag and description are always those of PrtclStatus.NORMAL; this builder
        // takes no argument that could change them.
        protocolKvs.put(PrtclAtrbt.Cmd.RESULT_FLAG, PrtclStatus.NORMAL.SID);
        protocolKvs.put(PrtclAtrbt.Cmd.ERROR_DES, PrtclStatus.NORMAL.DES);
        // The socket argument is echoed back as SERVER_ID, changed only by escaping.
        protocolKvs.put(PrtclAtrbt.Cmd.SERVER_ID, socket);

        return getXml(protocolKvs, null);
    }

    /**
     * 生成完成服务器同步数据报文
     */
    public static String getEndXml(String socket) {
        Map<String, String> protocolKvs = new HashMap<>(8);
        protocolKvs.put(PrtclAtrbt.Cmd.TYPE, PrtclType.DEAL_ALARM_RESULT.NAME());
        // Same reply shape as getAskXml, but DEAL_TYPE is fixed to EndSync.
        protocolKvs.put(PrtclAtrbt.Cmd.DEAL_TYPE, PrtclType.END_SYNC.NAME());
        protocolKvs.put(PrtclAtrbt.Cmd.RESULT_FLAG, PrtclStatus.NORMAL.SID);
        protocolKvs.put(PrtclAtrbt.Cmd.ERROR_DES, PrtclStatus.NORMAL.DES);
        protocolKvs.put(PrtclAtrbt.Cmd.SERVER_ID, socket);

        return getXml(protocolKvs, null);
    }


    /**
     * Attribute order follows HashMap key iteration, not insertion order, so receivers must match
     * attributes by name. Keys are written without escaping, so they must already be legal XML
     * attribute names.
     */
    private static String getXml(Map<String, String> protocolKvs, Map<String, String> dataKvs) {
        StringBuilder sb = new StringBuilder();
        // The space after OBJECT and after each attribute keeps attributes apart; with both maps
        // null the result is <OBJECT />.
        sb.append("<OBJECT ");

        if (protocolKvs != null) {
            Iterator<String> keys = protocolKvs.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                String val = escape(protocolKvs.get(key));
                sb.append(key).append("=\"").append(val).append("\" ");
            }
        }

        if (dataKvs != null) {
            Iterator<String> keys = dataKvs.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                String val = escape(dataKvs.get(key));

                sb.append(key).append("=\"").append(val).append("\" ");
            }
        }

        sb.append("/>");

        return sb.toString();
    }

    private static String escape(String text) {
        // Returns the empty string for null, so getXml writes key="" rather than the text null.
        String xml = "";

        if (text != null) {
            xml = text;
            // & must be replaced first, or the &lt; produced below would become &amp;lt;. For
            // example, a<b&c becomes a&lt;b&amp;c.
            xml = xml.replace("&", "&amp;");
            xml = xml.replace("<", "&lt;");
            xml = xml.replace(">", "&gt;");
            xml = xml.replace("'", "&apos;");
            // Escaping the double quote keeps a value from closing its attribute early, since
            // getXml wraps every value in double quotes.
            xml = xml.replace("\"", "&quot;");
            xml = xml.replace("©", "&copy;");
            xml = xml.replace("®", "&reg;");
        }

        return xml;
    }
}
