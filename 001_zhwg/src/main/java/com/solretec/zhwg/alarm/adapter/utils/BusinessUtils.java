/*
 * Fills in the identifying fields of an alarm and builds the hashes that identify it. pretreat
 * copies adapter and EMS data onto a NormAlarm, resolves the NE name and the domain, then derives
 * the object-name hash (moiId) and the alarm key. The helper methods are public and are also
 * reached from elsewhere; for example, ConvertUtils uses getNeName. The order of steps matters:
 * objectName is rewritten with its EMS prefix before both hashes are computed, so each hash covers
 * the full name.
 */
package com.solretec.zhwg.alarm.adapter.utils;

import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.cache.res.DomainMap;
import com.solretec.zhwg.alarm.adapter.cache.res.NeMap;
import com.solretec.zhwg.alarm.adapter.services.core.Adapter;
import com.solretec.zhwg.alarm.adapter.services.ext.DomainMgr;
import com.solretec.zhwg.alarm.adapter.services.ext.NeMapMgr;
import com.solretec.zhwg.alarm.adapter.services.ext.PcIdMgr;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 业务工具类
 */
public class BusinessUtils {
    private BusinessUtils() {
    }
    
    /**
     * 告警数据预处理
     * @param adapter
     * @param normAlarm
     */
    public static void pretreat(Adapter adapter, NormAlarm normAlarm) {
        // An alarm that already has a key is left untouched, so calling this twice is harmless.
        // Alarms built by ConvertUtils.toNormAlarm(SocketAlarm) take their key from alarmUnique,
        // and so they skip this step whenever that value is non-empty.
        if (!StringUtils.isEmpty(normAlarm.getAlarmKey())) return;// 已有alarmKey则不再处理
        
        EmsInfo emsInfo = adapter.getEmsInfo();
        NeMap neMap = adapter.getNeMap();
        DomainMap domainMap = adapter.getDomainMap();
        normAlarm.setAdapterName(adapter.getName());
        normAlarm.setEmsname(emsInfo.getEmsname());
        normAlarm.setDevType(emsInfo.getDevtype());
        normAlarm.setPcId(PcIdMgr.getInstn().getPcId(emsInfo));
        // The prefix is added here, before moiId and alarmKey are built, so both hashes see the
        // same full name.
        normAlarm.setObjectName(BusinessUtils.addEmsToObjectName(normAlarm.getEmsname(), normAlarm.getObjectName()));
        
        // The NE name is updated before the domain lookup because DomainMgr.getDomain reads
        // normAlarm.getNename().
        NeMapMgr.updateNename(normAlarm, neMap);
        
        // Domain precedence: an existing "domain" extension wins, then the per-NE domain map, then
        // the EMS domain. The value is written back only when the extension was missing.
        String domainId = normAlarm.getExtension("domain");
        if (StringUtils.isEmpty(domainId)) {
            domainId = DomainMgr.getDomain(normAlarm.getNename(), domainMap);
            if (StringUtils.isEmpty(domainId)) {
                domainId = emsInfo.getDomain();// 网元域取不到，用EMS域
            }
            normAlarm.addExtension("domain", domainId);
        }
        
        normAlarm.setMoiId(BusinessUtils.createMoiId(normAlarm.getEmsname(), normAlarm.getObjectName(), normAlarm.getExtension("domain")));
        // When the EMS is flagged by isNotEmssn, null is passed in place of emssn, which forces
        // the composite key built from name, cause and info fields.
        normAlarm.setAlarmKey(BusinessUtils.createAlarmKey(emsInfo.isNotEmssn() ? null : normAlarm.getEmssn()
                , normAlarm.getEmsname(), normAlarm.getObjectName(), normAlarm.getProbableCause()
                , normAlarm.getDetailProbableCause(), normAlarm.getAdditionalInfo()));
    }
    
    
    /**
     * 拼装带EMS前缀的对象名称（全名）
     * @param emsname       ems名称
     * @param objectName    对象名称
     * @return
     */
    public static String addEmsToObjectName(String emsname, String objectName) {
        String emsObjectName = objectName;
        if (!StringUtils.isEmpty(emsname) && !StringUtils.isEmpty(emsObjectName)) {
            // Example: emsname "E1" and objectName "#####/Ne=A" become "/Ne=A" and then
            // "/Ems=E1/Ne=A". A name that already starts with "/Ems=" in any letter case is not
            // prefixed again. If either input is null or empty, objectName is returned unchanged.
            emsObjectName = emsObjectName.replaceFirst("^#####", "");
            if (!emsObjectName.toLowerCase().startsWith("/ems=")) {// 判断objectName是不是已经以/Ems=开头
                emsObjectName = StringUtils.concat(new String[] { "/Ems=", emsname, emsObjectName });
            }
        }
        return emsObjectName;
    }
    
    
    /**
     * moId创建方式：md5(objectName中第一个冒号之前的部分)
     * @param emsname
     * @param objectName
     * @param domainId
     * @return
     */
    public static String createMoiId(String emsname, String objectName, String domainId) {
        String moiId = "";
        String moiName = objectName;
        if (!StringUtils.isEmpty(moiName)) {
            int pos = moiName.indexOf(':');
            // The check is pos > 0, so a colon at index 0 keeps the whole string. Example:
            // "/Ems=E1/Ne=A:port1" hashes "/Ems=E1/Ne=A". An empty objectName yields "".
            if (pos > 0) moiName = moiName.substring(0, pos);
            moiId = CryptoUtils.md5(new String[] { moiName });
        }
        return moiId;
    }
    
    
    /**
     * alarmUnique创建方式：md5(detailcause.addinfo)
     * @param detailcause
     * @param addinfo
     * @return
     */
    public static String createAlarmUnique(String detailcause, String addinfo) {
        return CryptoUtils.md5(new String[] { detailcause, addinfo });
    }
    
    
    /**
     * alarmKey创建方式：有emssn用emssn，没有emssn用emsname.objectName.probcause.detailcause.addinfo
     * @param emssn
     * @param detailcause
     * @param addinfo
     * @return
     */
    public static String createAlarmKey(String emssn, String emsname, String objectName
            , String probcause, String detailcause, String addinfo) {
        String alarmKey = "";
        // A non-empty emssn alone decides the key, so two alarms with the same emssn collide even
        // if their causes differ.
        if (StringUtils.isEmpty(emssn)) {
            alarmKey = CryptoUtils.md5(new String[] {emsname, objectName, probcause, detailcause, addinfo });
        } else {
            alarmKey = CryptoUtils.md5(new String[] {emssn });
        }
        return alarmKey;
    }
    
    
    /**
     * 正则表达式，从objName中解析出NeName
     * @param objName
     * @return
     */
    public static String getNeName(String objName) {
        String neName = "";
        if (objName != null) {
            // The match is case-insensitive and stops at the next slash. Example:
            // "/Ems=E1/Ne=A/Slot=3" gives "A". A null input or no match gives "".
            Pattern pattern = Pattern.compile("(?i)/Ne=([^/]+)");
            Matcher matcher = pattern.matcher(objName);
            if (matcher.find()) {
                neName = matcher.group(1);
            }
        }
        return neName;
    }

}
