/*
 * Fetches alarm rules from a network manager over a short-lived session and stores them in the
 * adapter's RuleSet, and tests each normalized alarm against the rules held there. syncRuleSet
 * does the fetch, reports failure to the self-monitor and replaces the cached rules only when the
 * fetch returns at least one rule. matchRules walks the rule set and skips rule types the alarm
 * already holds at an equal or newer id. It runs the private check chain on each remaining rule,
 * and on a hit records the rule on the alarm and updates its delay time, severity or deal
 * timestamps.
 */
package com.solretec.zhwg.alarm.adapter.services.ext;

import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.Rule;
import com.solretec.zhwg.alarm.adapter.cache.res.RuleSet;
import com.solretec.zhwg.alarm.adapter.envm.ActionType;
import com.solretec.zhwg.alarm.adapter.envm.PerceivedSeverity;
import com.solretec.zhwg.alarm.adapter.envm.RuleType;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;
import com.solretec.zhwg.alarm.adapter.mgr.SessionFactory;
import com.solretec.zhwg.alarm.adapter.services.core.Adapter;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.impl.DealSign;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.EventFeature;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.SysselfMonitor;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RuleMgr {

    private static final Logger log = LoggerFactory.getLogger(RuleMgr.class);

    //-------------------------------------------------------------------------------------------------
    
    private RuleMgr() {}

    //-------------------------------------------------------------------------------------------------

    public static void syncRuleSet(Adapter adapter) {
        // The adapter supplies both the EMS whose rules are requested and the RuleSet the result
        // is written into.
        EmsInfo emsInfo = adapter.getEmsInfo();
        RuleSet ruleSet = adapter.getRuleSet();
        
        log.info("+++++++++++++++++++++++++++++++++++++");
        log.info("同步网管 [{}] 告警规则集开始.", emsInfo.getEmsname());
        
        log.info("正在请求告警规则集...");
        // The session serves this single getRules request and is closed before the result is
        // inspected.
        ISession session = SessionFactory.getShortOutSession(emsInfo);
        Set<Rule> rules = session.getRules(emsInfo);
        SessionFactory.close(session);
        
        // A null result means the request failed: an exception event is raised and the cached
        // rules stay as they were.
        if (rules == null) {
            SysselfMonitor.getInstn().reportEvent(EventFeature.SYNC_RULE.EX());
            
            log.error("同步网管 [{}] 告警规则集失败.", emsInfo.getEmsname());
        } else {
            int num = rules.size();
            // An empty but non-null set still counts as success and clears the sync event, but it
            // never wipes a rule set already in memory.
            if (num > 0) {      //仅在获数不为0时才进行更新
                ruleSet.putIn(rules);
            }
            
            log.info("获得告警规则数: [{}]{}.", num, num == 0 ? "(不更新到内存)" : "");
            
            SysselfMonitor.getInstn().clearEvent(EventFeature.SYNC_RULE.CAUSE());
        }
        
        log.info("同步网管 [{}] 告警规则集结束.", emsInfo.getEmsname());
        log.info("-------------------------------------");
    }
    
    //-------------------------------------------------------------------------------------------------
    
    public static void matchRules(NormAlarm normAlarm, RuleSet ruleSet) {
        // The sign object is cast to DealSign; its sign* calls record when a shield, defer, level
        // change or filter rule took effect on this alarm.
        DealSign dSign = (DealSign) normAlarm.getSignObj();
        
        Set<Rule> rules = ruleSet.takeOut();
        for (Rule rule : rules) {
            // Rules of a type the alarm already carries are skipped when their id compares lower
            // than or equal to the stored one, so re-matching the same alarm only picks up newer
            // rules. For example, a stored id of 5 skips ids 3 and 5 but tests id 7.
            if (normAlarm.hasRule(rule.getRuleType()) && rule.getId().compareTo(normAlarm.getRuleId(rule.getRuleType())) <= 0) {
                continue;
            }
            
            if (!match(normAlarm, rule)) {
                continue;
            }
            
            normAlarm.addRule(rule);
            
            log.info("告警{} 命中 [{}][rid={}].", new Object[]{normAlarm.toNaviInfo(), rule.getRuleType().NAME(), rule.getId()});
            
            // A SHIELD hit ends the loop, so later rules are never applied. Other types keep
            // looping, so one pass can add DEFER, LEVEL_CHANGE and FILTER hits together.
            if (RuleType.SHIELD == rule.getRuleType()) {
                dSign.signShieldTime();
                
                break;
            } else if (RuleType.DEFER == rule.getRuleType()) {
                // The delay deadline counts from the insert time. An alarm inserted at 1,000,000
                // ms under a 30,000 ms rule gets delayToMillis 1,030,000.
                normAlarm.setDelayToMillis(normAlarm.getInsertTime().getTime() + rule.getDelayTimeMillis());
                dSign.signDeferTime();
                
                log.info("告警{} 需延时 [{} ms].", normAlarm.toNaviInfo(), rule.getDelayTimeMillis());
            } else if (RuleType.LEVEL_CHANGE == rule.getRuleType()) {
                // The severity is overwritten, and the log reads the original severity from
                // getOrgPerceivedSeverity.
                normAlarm.setPerceivedSeverity(rule.getUpgradeSeverity());
                dSign.signLevelUpTime();
                
                log.info("告警{} 等级从 [{}] 变更为 [{}] .", new Object[]{normAlarm.toNaviInfo(), normAlarm.getOrgPerceivedSeverity().LEVEL(), normAlarm.getPerceivedSeverity().LEVEL()});
            } else if (RuleType.FILTER == rule.getRuleType()) {
                dSign.signFilterTime();
            }
        }
    }

    //-----------------------------------------------Utils--------------------------------------------------------------------

    private static boolean match(NormAlarm normAlarm, Rule rule) {
        // The && chain short-circuits, so an inactive rule or the first failing check stops the
        // remaining checks from running.
        boolean isMatch = rule.isActive() &&
                checkActionType(normAlarm, rule)       &&
                checkDelayTime(normAlarm, rule)        &&
                checkEmsname(normAlarm, rule)          &&
                checkDevType(normAlarm, rule)          &&
                checkProbableCause(normAlarm, rule)    &&
                checkPerceivedSeverity(normAlarm, rule)&&
                checkAlarmTime(normAlarm, rule)        &&
                checkUTCTime(normAlarm, rule)          && 
                checkMoi(normAlarm, rule);
        
        return isMatch;
    }
    
    private static boolean checkActionType(NormAlarm normAlarm, Rule rule) {
        boolean isMatch = true;
        
        // A clear action can only hit SHIELD rules, and DEFER rules (so that it finds its deferred
        // alarm, see checkPerceivedSeverity and DealThread.ruleMatching).
        if (ActionType.CLEAN == normAlarm.getActionType() && RuleType.SHIELD != rule.getRuleType()
                && RuleType.DEFER != rule.getRuleType()) {
            isMatch = false;
        }
        
        return isMatch;
    }

    private static boolean checkDelayTime(NormAlarm normAlarm, Rule rule) {
        boolean isMatch = true;
        
        // A DEFER rule stops matching once the current time is past insert time plus delay. With
        // insert 1,000,000 and delay 30,000, the rule no longer matches at 1,030,001, so an alarm
        // whose window has elapsed is not deferred again.
        if(RuleType.DEFER == rule.getRuleType() && TimeUtils.isAfter(System.currentTimeMillis(), normAlarm.getInsertTime().getTime() + rule.getDelayTimeMillis())) {
            isMatch = false;
        }
        
        return isMatch;
    }

    private static boolean checkEmsname(NormAlarm normAlarm, Rule rule) {
        boolean isMatch = true;
        
        // An empty EMS name on the rule matches any alarm; otherwise the names must be equal.
        if(!StringUtils.isEmpty(rule.getEmsname()) && !rule.getEmsname().equals(normAlarm.getEmsname())) {
            isMatch = false;
        }
        
        return isMatch;
    }

    private static boolean checkDevType(NormAlarm normAlarm, Rule rule) {
        boolean isMatch = true;
        
        // An empty device type on the rule matches any alarm; otherwise the types must be equal
        // exactly.
        if(!StringUtils.isEmpty(rule.getDevType()) && !rule.getDevType().equals(normAlarm.getDevType())) {
            isMatch = false;
        }
        
        return isMatch;
    }

    private static boolean checkProbableCause(NormAlarm normAlarm, Rule rule) {
        boolean isMatch = true;
        
        // When the rule names a problem, the alarm's probable cause must contain it as a
        // substring. An alarm with an empty probable cause fails every such rule.
        if(!StringUtils.isEmpty(rule.getSpecificProblem())) {
            if (!StringUtils.isEmpty(normAlarm.getProbableCause())) {
                if (!normAlarm.getProbableCause().contains(rule.getSpecificProblem())) {        //包含串
                    isMatch = false;
                }
            } else {
                isMatch = false;
            }
        }
        
        return isMatch;
    }

    private static boolean checkPerceivedSeverity(NormAlarm normAlarm, Rule rule) {
        boolean isMatch = true;
        
        // Equal severities pass, and a rule severity of UNKNOW matches any alarm. A mismatch
        // passes only in the two cases below.
        if(rule.getPerceivedSeverity() != normAlarm.getPerceivedSeverity() 
        && PerceivedSeverity.UNKNOW != rule.getPerceivedSeverity() ) {
            if(PerceivedSeverity.UNKNOW == normAlarm.getPerceivedSeverity() && PerceivedSeverity.CLEARD == rule.getPerceivedSeverity()) {      //未知等级的告警可命中清除等级的规则
                isMatch = true;
            } else if(PerceivedSeverity.CLEARD == normAlarm.getPerceivedSeverity() && RuleType.DEFER == rule.getRuleType()) {                //延时类规则适用于清除等级的告警
                isMatch = true;
            } else {
                isMatch = false;
            }
        }
        
        return isMatch;
    }

    private static boolean checkAlarmTime(NormAlarm normAlarm, Rule rule) {
        boolean isMatch = true;        
        
        if (rule.getBgnTimeMillis() > 0) {
            long alarmTime = -1;
            
            // The rule's time type picks which alarm timestamp the window applies to, with insert
            // time as the fallback for any other code.
            if (3 == rule.getTimeType() || 13 == rule.getTimeType()) {          //网管时间
                alarmTime = normAlarm.getEmsTime().getTime();
            } else if (2 == rule.getTimeType() || 12 == rule.getTimeType()) {   //网元时间
                alarmTime = normAlarm.getNeTime().getTime();
            } else {            //入库时间
                alarmTime = normAlarm.getInsertTime().getTime();
            }
            
            // With an end time, the begin and end values form an absolute window. Without one, the
            // begin value acts as an age: the alarm fails when isAfter reports its time after now
            // minus that value. So a begin of 60,000 rejects alarms from the last minute.
            if (rule.getEndTimeMillis() > 0) {
                if (!TimeUtils.isBetween(alarmTime, rule.getBgnTimeMillis(), rule.getEndTimeMillis())) {
                    isMatch = false;
                }
            } else {
                if (TimeUtils.isAfter(alarmTime, System.currentTimeMillis()-rule.getBgnTimeMillis())) {
                    isMatch = false;
                }
            }
        }
        
        return isMatch;
    }

    private static boolean checkUTCTime(NormAlarm normAlarm, Rule rule) {
        boolean isMatch = true;
        
        // Both bounds must be positive, so a rule whose window starts or ends exactly at UTC
        // midnight (value 0) skips this check entirely.
        if(rule.getBgnTimeOfDay() > 0 && rule.getEndTimeOfDay() > 0) {
            long utcTime = TimeUtils.toUTC(normAlarm.getInsertTime());
            // The remainder is milliseconds since UTC midnight. For example, 90,000,000 gives
            // 3,600,000, which is 01:00.
            long utcTimeOfDay = utcTime % (3600 * 24 * 1000);
            
            // With begin before end, the window is plain. With begin after end, the window wraps
            // midnight, so 22:00 to 02:00 rejects times between 02:00 and 22:00. With equal
            // bounds, only that exact millisecond passes.
            if(rule.getEndTimeOfDay() > rule.getBgnTimeOfDay()) {
                if(!TimeUtils.isBetween(utcTimeOfDay, rule.getBgnTimeOfDay(), rule.getEndTimeOfDay())) {
                    isMatch = false;
                }
            } else if (rule.getBgnTimeOfDay() > rule.getEndTimeOfDay()) {
                if(TimeUtils.isBetween(utcTimeOfDay, rule.getEndTimeOfDay(), rule.getBgnTimeOfDay())) {
                    isMatch = false;
                }
            } else {
                if(utcTimeOfDay != rule.getBgnTimeOfDay()) {
                    isMatch = false;
                }
            }
        }
        
        return isMatch;
    }
    
    private static boolean checkMoi(NormAlarm normAlarm, Rule rule) {
        boolean isMatch = true;
        
        // A MOI id on the rule decides alone. Otherwise a MOI name must appear in the alarm's
        // object name, then either the legacy MOI type requires both object class and device type
        // to match, or a non-zero object class id must equal the alarm's object type.
        if (!StringUtils.isEmpty(rule.getMoiId())) {
            if (!rule.getMoiId().equals(normAlarm.getMoiId())) {
                isMatch = false;        //监控对象的优先级要比监控对象类型的优先级高, 所以: 如果不命中, 就不会再比监控对象类型了, 而不是 "同时" 上面条件不满足, 下面的条件就一定满足
            }
        } else if (!StringUtils.isEmpty(rule.getMoiName())) {
            if (!normAlarm.getObjectName().contains(rule.getMoiName())) {       //包含串
                isMatch = false;
            } else if (!StringUtils.isEmpty(rule.getMoiType())) {            //旧规则: 两个条件必须同时满足, 表示针对某个网元的某个部件
                if (rule.getMocId() != normAlarm.getObjectType() 
                || !rule.getMoiType().equals(normAlarm.getDevType())
                ) {
                    isMatch = false;
                }
            } else if (rule.getMocId() != 0) {                              //0表示任意对象类型
                if (rule.getMocId() != normAlarm.getObjectType()) {
                    isMatch = false;
                }
            }
        }
        
        return isMatch;
    }
    
}
