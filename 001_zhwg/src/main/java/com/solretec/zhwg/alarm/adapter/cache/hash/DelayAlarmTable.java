/*
 * Holds delayed alarms as NormAlarm objects in a HashMap keyed by alarm id, which DelayQueue pairs
 * with its priority queue of references. get and remove return NullObjsMgr's null NormAlarm
 * instead of null when the id is absent, so callers check isNull. getDelayAlarmIterator lets
 * callers search by other fields, as DelayQueue does by alarm key.
 */
package com.solretec.zhwg.alarm.adapter.cache.hash;

import com.solretec.util.lang.StandardUtils;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.mgr.NullObjsMgr;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 功能：延时告警HashTable.<br/>.
 */
public final class DelayAlarmTable {
    /**
     * 延时告警HashTable.=>key:id；value:NormAlarm对象；.
     */
    private Map<Long, NormAlarm> delayAlarmTable;

    /**
     * DelayAlarmTable.
     * @param defaultCapacity 默认容量.
     */
    public DelayAlarmTable(int defaultCapacity) {
        delayAlarmTable = new HashMap<Long, NormAlarm>(
                StandardUtils.getMapSize(defaultCapacity));
    }

    /**
     * add.
     * @param normAlarm 普通告警对象.
     */
    public void add(NormAlarm normAlarm) {
        // An alarm whose id is already present replaces the stored one.
        delayAlarmTable.put(normAlarm.getId(), normAlarm);
    }

    /**
     * contains.
     * @param normAlarm 普通告警对象.
     * @return 是否存在.
     */
    public boolean contains(NormAlarm normAlarm) {
        // Only the id is checked, so a different alarm with the same id counts as present.
        return this.delayAlarmTable.containsKey(normAlarm.getId());
    }

    /**
     * get.
     * @param alarmId 告警id.
     * @return 普通告警对象.
     */
    public NormAlarm get(long alarmId) {
        NormAlarm normAlarm = delayAlarmTable.get(alarmId);
        if (normAlarm == null) {
            normAlarm = NullObjsMgr.getInstn().getNullNormAlarm();
        }
        return normAlarm;
    }

    /**
     * remove.
     * @param alarmId 告警id
     * @return 普通告警对象.
     */
    public NormAlarm remove(long alarmId) {
        // Removing an absent id returns the null object, and DelayQueue relies on this to skip
        // queue references whose alarm is gone.
        NormAlarm normAlarm = delayAlarmTable.remove(alarmId);
        if (normAlarm == null) {
            normAlarm = NullObjsMgr.getInstn().getNullNormAlarm();
        }
        return normAlarm;
    }

    /**
     * getDelayAlarmIterator.
     * @return 延时告警迭代器
     */
    public Iterator<NormAlarm> getDelayAlarmIterator() {
        return delayAlarmTable.values().iterator();
    }

    /**
     * size.
     * @return 延时告警大小.
     */
    public int size() {
        return delayAlarmTable.size();
    }

    /**
     * clear.
     */
    public void clear() {
        delayAlarmTable.clear();
    }

    /**
     * destory.
     */
    public void destory() {
        clear();
        // After this, every method throws NullPointerException.
        delayAlarmTable = null;
    }
}
