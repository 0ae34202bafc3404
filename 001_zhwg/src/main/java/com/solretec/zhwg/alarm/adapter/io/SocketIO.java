/*
 * Sends one XML protocol message over a socket session and turns the reply into a SocketResult.
 * simpleRequest handles a single request and reply. handshakeRequest sends a request and checks
 * the first reply. If that reply is OK, it then reads data messages one at a time, acknowledging
 * each, until the server sends an end notice. Both methods build the request with getRequestXml.
 * Both start from the shared error result and clear the session buffer before returning, so the
 * next call starts with an empty buffer.
 */
package com.solretec.zhwg.alarm.adapter.io;

import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.SocketInfo;
import com.solretec.zhwg.alarm.adapter.cache.result.SocketResult;
import com.solretec.zhwg.alarm.adapter.cache.session.SocketSession;
import com.solretec.zhwg.alarm.auxiliary.socket.PrtclMsg;
import com.solretec.zhwg.alarm.auxiliary.socket.envm.PrtclType;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Socket 交互
 */
public class SocketIO {
    private static Logger log = LoggerFactory.getLogger(SocketIO.class);
    /**
     * Text matched inside a message to spot the server's end notice: the TYPE attribute set to the
     * END_SYNC protocol name, in double quotes.
     */
    private static final String END_XML_KEY_STR = StringUtils
            .concat(new String[] { "TYPE", "=\"", PrtclType.END_SYNC.NAME(), "\"" });
    /**
     * Upper length limit for an end notice. A message longer than this many characters is always
     * taken as data, even if it holds the end key.
     */
    private static final int END_XML_LENGTH = 100;

    private SocketIO() { }
    
    /**
     * Returns SocketResult.ERR_SOCKET_RESULT when no request XML exists for the type or no reply
     * is read. Otherwise it returns a new result built from the reply, with the reply's data
     * stored against the protocol type.
     */
    public static SocketResult simpleRequest(SocketSession socketSession, EmsInfo emsInfo, PrtclType protocolType,
            Map<String, String> datas) {
        SocketResult result = SocketResult.ERR_SOCKET_RESULT;
        String requestXml = getRequestXml(socketSession.getSocketInfo(), emsInfo, protocolType, datas);
        if (requestXml != null) {
            log.debug("(单次) Client-请求: {}", requestXml);
            socketSession.write(requestXml);
            String responseXml = socketSession.read();
            if (responseXml == null) {
                log.warn("(单次) Server-响应数据异常({}).", protocolType);
            } else {
                log.debug("(单次) Server-响应: {}", responseXml);
                result = new SocketResult(responseXml);
                result.storeXmlDatas(responseXml, protocolType);
            }
        }
        // Runs on every path, including when nothing was written, so leftover bytes never carry
        // over into the next exchange on this session.
        socketSession.cleanBuffer();
        return result;
    }
    
    /**
     * Returns the error result when no request is built or no first reply is read. Otherwise it
     * returns the result built from the first reply. When that reply is OK, each data message is
     * stored into it as it arrives.
     */
    public static SocketResult handshakeRequest(SocketSession socketSession, EmsInfo emsInfo, PrtclType protocolType,
            Map<String, String> datas) {
        SocketResult result = SocketResult.ERR_SOCKET_RESULT;
        String requestXml = getRequestXml(socketSession.getSocketInfo(), emsInfo, protocolType, datas);
        if (requestXml != null) {
            log.debug("(握手) Client-请求: {}", requestXml);
            socketSession.write(requestXml);
            String responseXml = socketSession.read();
            if (responseXml == null) {
                log.warn("(握手) Server-响应数据异常({}).", protocolType);
            } else {
                log.debug("(握手) Server-响应: {}", responseXml);
                result = new SocketResult(responseXml);
                
                // Only an OK first reply starts the data phase. On any other reply nothing is
                // stored and no end confirmation is sent.
                if (result.isOk()) {
                    String askXml = getAskXml(socketSession.getSocketInfo(), protocolType);
                    String endXml = getEndXml(socketSession.getSocketInfo());
                    
                    // Read, store, acknowledge, repeat. The loop ends on a failed read, on an end
                    // notice, or when storeXmlDatas returns false. Every exit then falls through
                    // to the end confirmation below.
                    do {
                        String dataXml = socketSession.read();
                        if (dataXml == null) {
                            log.warn("(握手) Server-响应数据异常({}).", protocolType);
                            break;
                        }
                        
                        // The end check comes before storing, so an end notice is never added to
                        // the result data.
                        if (isEndXml(dataXml)) {
                            log.debug("(握手) Server-终止通知: {}", dataXml);
                            break;
                        }
                        
                        log.debug("(握手) Server-数据返回: {}", dataXml);
                        if (!result.storeXmlDatas(dataXml, protocolType)) {
                            log.warn("(握手) Server-返回数据异常.");
                            break;
                        }
                        // Each stored message is acknowledged before the next read. The server
                        // gets one acknowledgement per data message.
                        socketSession.write(askXml);
                        log.debug("(握手) Client-数据确认: {}", askXml);
                    } while (true);
                    
                    // Sent once after the loop, however it ended, including after a failed read or
                    // a failed store.
                    socketSession.write(endXml);
                    log.debug("(握手) Client-终止确认: {}", endXml);
                } else {
                    log.warn("(握手) Server-响应异常, 无数据装载.");
                }
            }
        }
        socketSession.cleanBuffer();
        return result;
    }

    
    /**
     * Which protocol types are accepted depends on whether datas is null. With datas, only the
     * alarm, relationship, command and SQL types build XML. Without it, only login, heartbeat and
     * the sync types do. For example, LOGIN with a non-null map falls through both branches,
     * yields null, and gets the error log.
     */
    private static String getRequestXml(SocketInfo socketInfo, EmsInfo emsInfo, PrtclType protocolType, 
            Map<String, String> datas) {
        String requestXml = null;
        if (datas != null) {
            if (PrtclType.NEWLY_ALARM == protocolType) {
                requestXml = PrtclMsg.getNewlyAlarmXml(datas);
            } else if (PrtclType.MODIFY_ALARM == protocolType) {
                requestXml = PrtclMsg.getModifyAlarmXml(datas);
            } else if (PrtclType.CLEAN_ALARM == protocolType) {
                requestXml = PrtclMsg.getCleanAlarmXml(datas);
            } else if (PrtclType.CONFIRM_ALARM == protocolType) {
                requestXml = PrtclMsg.getConfirmAlarmXml(datas);
            } else if (PrtclType.DERIVATION_RELATIONSHIP == protocolType){
            	requestXml = PrtclMsg.getDerivationRelationshipXml(datas);
            } else if (PrtclType.GET_ALARM_PCID == protocolType) {
                requestXml = PrtclMsg.getAlarmPcIdXml(datas);
            } else if (PrtclType.GET_ALARM_CMD == protocolType) {
                requestXml = PrtclMsg.getAlarmCmdXml(emsInfo.getEmsname(), datas);
            } else if (PrtclType.SEND_ALARM_CMD_RESULT == protocolType) {
                requestXml = PrtclMsg.getAlarmCmdResultXml(datas);
            } else if (PrtclType.EXECUTE_SQL == protocolType) {
                requestXml = PrtclMsg.getExecuteSqlXml(datas);
            }
        } else {
            if (PrtclType.LOGIN == protocolType) {
                requestXml = PrtclMsg.getLoginXml(socketInfo.getUsername(), socketInfo.getPassword());
            } else if (PrtclType.HEARTBEAT == protocolType) {
                requestXml = PrtclMsg.getHeartbeatXml();
            } else if (PrtclType.SYNC_RULE == protocolType) {
                requestXml = PrtclMsg.getSyncRuleXml(emsInfo.getDomain(), emsInfo.getDevtype());
            } else if (PrtclType.SYNC_NE_MAP == protocolType) {
                requestXml = PrtclMsg.getSyncNeMapXml(emsInfo.getEmsname());
            } else if (PrtclType.SYNC_ALARM == protocolType) {
                requestXml = PrtclMsg.getSyncAlarmXml(emsInfo.getEmsname());
            }
        }
        
        if (requestXml == null) {
            log.error("不存在的协议类型: [{}].", protocolType);
        }
        return requestXml;
    }
    
    
    private static String getAskXml(SocketInfo socketInfo, PrtclType protocolType) {
        return PrtclMsg.getAskXml(socketInfo.getSocket(), protocolType);
    }
    
    private static String getEndXml(SocketInfo socketInfo) {
        return PrtclMsg.getEndXml(socketInfo.getSocket());
    }
    
    /**
     * A null message counts as an end notice. A message of 100 characters or fewer is an end
     * notice when it contains END_XML_KEY_STR. Longer messages never are.
     */
    private static boolean isEndXml(String responseXml) {
        boolean isEnd = true;
        if (responseXml != null) {
            if (responseXml.length() > END_XML_LENGTH) {
                isEnd = false;
            } else {
                isEnd = responseXml.contains(END_XML_KEY_STR);
            }
        }
        return isEnd;
    }
}
