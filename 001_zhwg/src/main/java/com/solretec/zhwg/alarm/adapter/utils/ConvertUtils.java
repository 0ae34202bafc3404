/*
 * Converts alarms between the database record, the socket message, the full NormAlarm and the
 * reduced BaseNormAlarm forms. Each converter takes fields one by one and maps enums through their
 * lookup methods. Extension fields travel as a flat string map, serialized with JsonUtils. Null or
 * empty input gives the shared null objects from NullObjsMgr, except toTAlarmEventError, which
 * returns plain null. Action type and rule flags decide the protocol type, the clear type and
 * which clear timestamps are filled in toSocketAlarm. toTAlarmEventError writes ne_name and
 * compress_count into the extensions, which toNormAlarm(TAlarmEvent) reads back, so the two form a
 * round trip through the error table.
 */
package com.solretec.zhwg.alarm.adapter.utils;

import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.bean.po.TAlarmEvent;
import com.solretec.zhwg.alarm.adapter.bean.po.TAlarmEventError;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.BaseNormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.SocketAlarm;
import com.solretec.zhwg.alarm.adapter.envm.ActionType;
import com.solretec.zhwg.alarm.adapter.envm.ClearType;
import com.solretec.zhwg.alarm.adapter.envm.EventType;
import com.solretec.zhwg.alarm.adapter.envm.PerceivedSeverity;
import com.solretec.zhwg.alarm.adapter.envm.RuleType;
import com.solretec.zhwg.alarm.adapter.mgr.NullObjsMgr;
import com.solretec.zhwg.alarm.auxiliary.socket.envm.PrtclType;

/**
 * 告警数据转换工具类
 */
public final class ConvertUtils {
    private ConvertUtils() {
    }
    
    /**
     * 把告警事件记录，反序列化为标准告警类
     * @param talarm
     * @return
     */
    public static NormAlarm toNormAlarm(TAlarmEvent talarm) {
        // A missing record or id yields the shared null NormAlarm instead of null, so callers test
        // isNull() rather than checking for null.
        if (talarm == null || talarm.getId() == null) return NullObjsMgr.getInstn().getNullNormAlarm();
        
        NormAlarm normAlarm = new NormAlarm();
        normAlarm.setId(talarm.getId().intValue());
        normAlarm.setInsertTime(TimeUtils.toDate(talarm.getInsertTime()));
        // The delay baseline starts at the record's insert time.
        normAlarm.setDelayToMillis(normAlarm.getInsertTime().getTime());
        normAlarm.setNotificationId(talarm.getNotificationId());
        normAlarm.setEmssn(talarm.getVdAlarmId());
        normAlarm.setVendorObjectName(talarm.getVendorObjectName());
        normAlarm.setObjectName(talarm.getObjectName());
        // A null objectType is stored as -1.
        normAlarm.setObjectType(talarm.getObjectType() == null ? -1 : talarm.getObjectType().intValue());
        normAlarm.setNeTime(TimeUtils.toDate(talarm.getNeTime()));
        normAlarm.setEmsTime(TimeUtils.toDate(talarm.getEmsTime()));
        normAlarm.setOrgPerceivedSeverity(PerceivedSeverity.getSeverity(talarm.getPerceivedSeverity()));
        normAlarm.setPerceivedSeverity(normAlarm.getOrgPerceivedSeverity());
        normAlarm.setProbableCause(talarm.getProbableCause());
        normAlarm.setDetailProbableCause(talarm.getDetailProbableCause());
        normAlarm.setAlarmCode(talarm.getAlarmCode());
        normAlarm.setEventType(EventType.getEventType(talarm.getEventType()));
        normAlarm.setAdditionalText(talarm.getAdditionalText());
        normAlarm.setAdditionalInfo(talarm.getAdditionalInfo());
        
        // The extensions JSON column is the only source of ne_name and compress_count here. A
        // missing compress_count defaults to "0".
        normAlarm.setExtension(JsonUtils.json2Map(talarm.getExtensions()));
        normAlarm.setNename(normAlarm.getExtension("ne_name"));
        normAlarm.setCompressCnt(NumUtils.toInt(normAlarm.getExtension("compress_count", "0")));
        
        String actiontypeVal = normAlarm.getExtension("action_type");
        // Action type cascade: a recognised action_type extension is used as is. Otherwise a
        // cleared severity gives CLEAN, and anything else gives NEWLY. Example: no action_type
        // with severity CLEARD gives CLEAN.
        ActionType actionType = ActionType.getActionType(NumUtils.toInt(actiontypeVal));
        if (ActionType.UNKNOW != actionType) {
            normAlarm.setActionType(actionType);
        } else if (PerceivedSeverity.CLEARD == normAlarm.getPerceivedSeverity()) {
            normAlarm.setActionType(ActionType.CLEAN);
        } else {
            normAlarm.setActionType(ActionType.NEWLY);
        }
        
        return normAlarm;
    }
    
    
    /**
     * 把SocketAlarm对象，反序列化为标准告警类
     * @param socketAlarm
     * @return
     */
    public static NormAlarm toNormAlarm(SocketAlarm socketAlarm) {
        // An empty socket alarm, or a pcId that parses to zero or less, yields the null NormAlarm.
        if (socketAlarm.isNull()) return NullObjsMgr.getInstn().getNullNormAlarm();
        
        long pcId = NumUtils.toLong(socketAlarm.getPcId());
        if (pcId <= 0) return NullObjsMgr.getInstn().getNullNormAlarm();// 主键pcid必须要有
        
        NormAlarm normAlarm = new NormAlarm();
        normAlarm.setId(NumUtils.toLong(socketAlarm.getId()));
        normAlarm.setPcId(socketAlarm.getPcId());
        normAlarm.setEmssn(socketAlarm.getVdAlarmId());
        normAlarm.setEmsname(socketAlarm.getUserEmsName());
        normAlarm.setDevType(socketAlarm.getDevType());
        normAlarm.setObjectName(socketAlarm.getObjName());
        // The NE name is parsed from the object name, for example "/Ne=A/..." gives "A". It is
        // also mirrored into the ne_name extension so later JSON serialization keeps it.
        normAlarm.setNename(BusinessUtils.getNeName(socketAlarm.getObjName()));
        normAlarm.addExtension("ne_name", normAlarm.getNename());
        normAlarm.setPerceivedSeverity(PerceivedSeverity.getSeverity(NumUtils.toInt(socketAlarm.getAlarmLevel())));
        normAlarm.setEventType(EventType.getEventType(NumUtils.toInt(socketAlarm.getNoticeType())));
        normAlarm.setObjectType(NumUtils.toInt(socketAlarm.getObjType()));
        normAlarm.setProbableCause(socketAlarm.getProbCause());
        normAlarm.setInsertTime(TimeUtils.toDate(socketAlarm.getSystemTime()));
        normAlarm.setCompressCnt(NumUtils.toInt(socketAlarm.getCompressCount()));
        normAlarm.addExtension("compress_count", socketAlarm.getCompressCount());
        // The alarm key is taken directly from alarmUnique. When it is non-empty,
        // BusinessUtils.pretreat returns early for this alarm.
        normAlarm.setAlarmKey(socketAlarm.getAlarmUnique());
        normAlarm.setActionType(ActionType.NEWLY);
        
        return normAlarm;
    }
    
    
    /**
     * 生成消、清告警
     * @param baseNormAlarm
     * @return
     */
    public static NormAlarm toCleanAlarm(BaseNormAlarm baseNormAlarm) {
        if (baseNormAlarm.isNull()) return NullObjsMgr.getInstn().getNullNormAlarm();
        
        NormAlarm cleanAlarm = new NormAlarm();
        // The clean alarm carries only the id passed through NumUtils.toNegative, the pcId and the
        // alarmKey, plus CLEAN and CLEARD. Every other field keeps its default, so receivers must
        // match it by pcId or alarmKey.
        cleanAlarm.setId(NumUtils.toNegative(baseNormAlarm.getId()));
        cleanAlarm.setPcId(baseNormAlarm.getPcId());
        cleanAlarm.setAlarmKey(baseNormAlarm.getAlarmKey());
        cleanAlarm.setActionType(ActionType.CLEAN);
        cleanAlarm.setPerceivedSeverity(PerceivedSeverity.CLEARD);
        
        return cleanAlarm;
    }
    
    
    /**
     * 把标准告警类，精简为改进的标准告警类
     * @param normAlarm
     * @return
     */
    public static BaseNormAlarm toBaseNormAlarm(NormAlarm normAlarm) {
        // Only the fields needed for tracking state are copied. Text, causes and extensions are
        // dropped.
        if (normAlarm.isNull()) return NullObjsMgr.getInstn().getNullBaseNormAlarm();
        
        BaseNormAlarm baseNormAlarm = new BaseNormAlarm();
        baseNormAlarm.setId(normAlarm.getId());
        baseNormAlarm.setPcId(normAlarm.getPcId());
        baseNormAlarm.setAlarmKey(normAlarm.getAlarmKey());
        baseNormAlarm.setNename(normAlarm.getNename());
        baseNormAlarm.setNeTime(normAlarm.getNeTime());
        baseNormAlarm.setPerceivedSeverity(normAlarm.getPerceivedSeverity());
        baseNormAlarm.setDelayToMillis(normAlarm.getDelayToMillis());
        baseNormAlarm.setCompressCnt(normAlarm.getCompressCnt());
        
        return baseNormAlarm;
    }
    
    /**
     * 把SocketAlarm对象，反序列化为改进的标准告警类
     * @param socketAlarm
     * @return   
     */
    public static BaseNormAlarm toBaseNormAlarm(SocketAlarm socketAlarm) {
        // Goes through the full conversion, so the pcId check and the null-object handling of
        // toNormAlarm(SocketAlarm) apply here too.
        return ConvertUtils.toBaseNormAlarm(ConvertUtils.toNormAlarm(socketAlarm));
    }
    
    /**
     * 把标准告警类转化为SocketAlarm
     * @param normAlarm
     * @return
     */
    public static SocketAlarm toSocketAlarm(NormAlarm normAlarm) {
        if (normAlarm.isNull()) return NullObjsMgr.getInstn().getNullSocketAlarm();
        
        String sInsertTime = TimeUtils.toStr(normAlarm.getInsertTime());
        String sNeTime = TimeUtils.toStr(normAlarm.getNeTime());
        String sEmsTime = TimeUtils.toStr(normAlarm.getEmsTime());
        // A MICROTIME rule implies both filtered and cleared. Example: a NEWLY alarm with
        // MICROTIME gets maskFlag "1", filled clear times and ClearType.MICROTIME.
        boolean isMicrotime = normAlarm.hasRule(RuleType.MICROTIME);
        boolean isFilter = isMicrotime | normAlarm.hasRule(RuleType.FILTER);
        boolean isClean = isMicrotime | ActionType.CLEAN == normAlarm.getActionType();
        
        SocketAlarm socketAlarm = new SocketAlarm();
        
        socketAlarm.setId(String.valueOf(normAlarm.getPcId()));
        socketAlarm.setPcId(normAlarm.getPcId());
        socketAlarm.setRootPcId(normAlarm.getRootCausePcId());
        
        // *************************************** TIME *******************************************
        socketAlarm.setCollectTime(sInsertTime);
        socketAlarm.setSystemTime(sInsertTime);
        // Clear timestamps are filled only when isClean holds. Otherwise they are set to "".
        socketAlarm.setCollectorClearTime(isClean ? sInsertTime : "");
        
        // ************************************ EMS/ALARM *****************************************
        socketAlarm.setUserEmsName(normAlarm.getEmsname());
        socketAlarm.setDevType(normAlarm.getDevType());
        socketAlarm.setVdAlarmId(normAlarm.getEmssn());
        // With no emssn, the pcId stands in as the EMS alarm serial number.
        socketAlarm.setEmsAlarmSn(StringUtils.isEmpty(normAlarm.getEmssn()) ? normAlarm.getPcId() : normAlarm.getEmssn());
        socketAlarm.setObjName(normAlarm.getObjectName());
        socketAlarm.setEmsDetailCause(socketAlarm.getObjName());
        socketAlarm.setObjType(String.valueOf(normAlarm.getObjectType()));
        socketAlarm.setConfirmTime(sNeTime);
        socketAlarm.setNeAlarmTime(sNeTime);
        socketAlarm.setNeClearTime(isClean ? sNeTime : "");
        socketAlarm.setEmsAlarmTime(sEmsTime);
        socketAlarm.setEmsClearTime(isClean ? sEmsTime : "");
        socketAlarm.setAlarmLevel(String.valueOf(normAlarm.getPerceivedSeverity().LEVEL()));
        socketAlarm.setProbCause(normAlarm.getProbableCause());
        socketAlarm.setDetailCause(normAlarm.getDetailProbableCause());
        socketAlarm.setAlarmCode(normAlarm.getAlarmCode());
        socketAlarm.setNoticeType(String.valueOf(normAlarm.getEventType().VAL()));
        socketAlarm.setAlarmType(socketAlarm.getNoticeType());
        socketAlarm.setAddInfo(normAlarm.getAdditionalInfo());
        if (StringUtils.isEmpty(normAlarm.getAdditionalText())) {
            socketAlarm.setAddText("");
        } else {
            // The additional text is prefixed with the NE time, or with the insert time when the
            // NE time string is "", and ends with a blank line. Example: "T\ntext\n\n".
            String time = "".equals(sNeTime) ? sInsertTime : sNeTime;
            socketAlarm.setAddText(StringUtils.concat(new String[] { time, "\n", normAlarm.getAdditionalText(), "\n\n" }));
        }
        
        // ********************************** EXTENSION *******************************************
        socketAlarm.setTnDomainId(normAlarm.getExtension("domain"));
        // The aspect manage type and subtype default to "-1" when their extensions are absent.
        socketAlarm.setAspectManageType(normAlarm.getExtension("aspect_manage_type", "-1"));
        socketAlarm.setAspectManageSubtype(normAlarm.getExtension("aspect_manage_subtype", "-1"));
        socketAlarm.setExtC(normAlarm.getExtension("circuit_id"));
        socketAlarm.setSncId(socketAlarm.getExtC());
        socketAlarm.setCircuitBandwidth(normAlarm.getExtension("circuit_bandwidth"));
        socketAlarm.setVoltageValue(normAlarm.getExtension("voltage_value"));
        socketAlarm.setTimeslot(normAlarm.getExtension("timeslot"));
        socketAlarm.setCompressCount(String.valueOf(normAlarm.getCompressCnt()));
        socketAlarm.setEmsProbCause(normAlarm.getExtension("ems_prob_cause"));
        socketAlarm.setConfirmer(normAlarm.getExtension("confirm_sn"));
        socketAlarm.setConfirmSn(normAlarm.getExtension("confirm_sn"));
        socketAlarm.setConfirmCause(normAlarm.getExtension("confirm_cause"));
        socketAlarm.setRepairActions(normAlarm.getExtension("repair_actions"));
        
        // *********************************** REGISTRY *******************************************
        socketAlarm.setObjId(normAlarm.getMoiId());
        socketAlarm.setRetry(String.valueOf(normAlarm.getReportRetryCnt()));
        socketAlarm.setCollectorName(normAlarm.getAdapterName());
        // "1" marks a filtered alarm, which covers both FILTER and MICROTIME rules.
        socketAlarm.setMaskFlag(isFilter ? "1" : "0");
        socketAlarm.setAlarmUnique(normAlarm.getAlarmKey());
        socketAlarm.setInitAlarmLevel(String.valueOf(normAlarm.getOrgPerceivedSeverity().LEVEL()));
        socketAlarm.setRuleId(normAlarm.getRuleIds());
        
        // ********************************** ACTION TYPE *****************************************
        if (ActionType.NEWLY == normAlarm.getActionType()) {
            socketAlarm.setType(PrtclType.NEWLY_ALARM);
            socketAlarm.setClearType(isMicrotime ? ClearType.MICROTIME.VAL() : ClearType.UNCLEAN.VAL());
        } else if (ActionType.MODIFY == normAlarm.getActionType()) {
            socketAlarm.setType(PrtclType.MODIFY_ALARM);
            socketAlarm.setClearType(ClearType.UNCLEAN.VAL());
        } else if (ActionType.CLEAN == normAlarm.getActionType()) {
            socketAlarm.setType(PrtclType.CLEAN_ALARM);
            socketAlarm.setClearType(ClearType.COLLECT.VAL());
        } else if (ActionType.CONFIRM == normAlarm.getActionType()) {
            socketAlarm.setType(PrtclType.CONFIRM_ALARM);
            socketAlarm.setClearType(ClearType.UNCLEAN.VAL());
        } else if (ActionType.DERIVATIVE == normAlarm.getActionType()) {
            socketAlarm.setType(PrtclType.DERIVATION_RELATIONSHIP);
        } else if (ActionType.HEARTBEAT == normAlarm.getActionType()) {
            socketAlarm.setType(PrtclType.HEARTBEAT);
        } else {
            socketAlarm.setType(PrtclType.UNKNOW);
        }
        
        return socketAlarm;
    }
    
    
    /**
     * 将标准告警作为入参，构建“异常告警数据表”中的记录
     * @param normAlarm
     * @return
     */
    public static TAlarmEventError toTAlarmEventError(NormAlarm normAlarm) {
        // Unlike the other converters, this returns plain null for a null alarm, so callers must
        // check for null.
        if (normAlarm.isNull()) return null;
        
        TAlarmEventError tError = new TAlarmEventError();
        
        // The long id is narrowed with an int cast, so values beyond the int range wrap.
        tError.setId((int)normAlarm.getId());
        tError.setInsertTime(TimeUtils.toTimestamp(normAlarm.getInsertTime()));
        tError.setNotificationId(normAlarm.getNotificationId());
        tError.setVdAlarmId(normAlarm.getEmssn());
        tError.setVendorObjectName(normAlarm.getVendorObjectName());
        tError.setObjectName(normAlarm.getObjectName());
        tError.setObjectType(normAlarm.getObjectType());
        tError.setNeTime(TimeUtils.toTimestamp(normAlarm.getNeTime()));
        tError.setEmsTime(TimeUtils.toTimestamp(normAlarm.getEmsTime()));
        tError.setPerceivedSeverity(normAlarm.getPerceivedSeverity().LEVEL());
        tError.setProbableCause(normAlarm.getProbableCause());
        tError.setDetailProbableCause(normAlarm.getDetailProbableCause());
        tError.setAlarmCode(normAlarm.getAlarmCode());
        tError.setEventType(normAlarm.getEventType().VAL());
        tError.setAdditionalText(normAlarm.getAdditionalText());
        tError.setAdditionalInfo(normAlarm.getAdditionalInfo());
        
        tError.setErrorReason(normAlarm.getErrorReason().DES());
        tError.setAllowRedo(normAlarm.getErrorReason().ALLOW_REDO() ? 1 : 0);
        
        // Writes ne_name and compress_count into the alarm's own extension map, changing the
        // caller's object, before serializing. toNormAlarm(TAlarmEvent) restores nename and
        // compressCnt from these keys.
        normAlarm.addExtension("ne_name", normAlarm.getNename());
        normAlarm.addExtension("compress_count", String.valueOf(normAlarm.getCompressCnt()));
        tError.setExtensions(JsonUtils.map2Json(normAlarm.getExtensions()));
        
        return tError;
    }

}
