/*
 * Holds the current alarms in a HashMap keyed by alarm key, each stored as a BaseNormAlarm. Both
 * add methods skip alarms whose isNull is true, and a NormAlarm is first converted with
 * ConvertUtils.toBaseNormAlarm. get and remove never return null: a missing key yields
 * NullObjsMgr's null BaseNormAlarm, so callers test isNull instead. destory must be the last call,
 * since it drops the map.
 */
package com.solretec.zhwg.alarm.adapter.cache.hash;

import com.solretec.util.lang.StandardUtils;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.BaseNormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.mgr.NullObjsMgr;
import com.solretec.zhwg.alarm.adapter.utils.ConvertUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/*
 *功能：将接收到的告警转换为当前告警HashTable.
 */
public final class CurAlarmTable {
    /**
     * 当前告警HashTable.=>key:告警key；value:BaseNormAlarm对象；.
     */
    private Map<String, BaseNormAlarm> curAlarmTable;

    /**
     * CurAlarmTable.     
     * @param defaultCapacity 默认容量.
     */
    public CurAlarmTable(int defaultCapacity) {
        curAlarmTable = new HashMap<String, BaseNormAlarm>(
                StandardUtils.getMapSize(defaultCapacity));
    }

    /**
     * add.     
     * @param baseNormAlarm 当前告警对象. 
     */
    public void add(BaseNormAlarm baseNormAlarm) {
        if (!baseNormAlarm.isNull()) {
            // A later alarm with the same key replaces the earlier one, so the table keeps at most
            // one entry per key.
            curAlarmTable.put(baseNormAlarm.getAlarmKey(), baseNormAlarm);
        }
    }

    /**
     * add. 
     * @param normAlarm 普通的告警对象.
     */
    public void add(NormAlarm normAlarm) {
        if (!normAlarm.isNull()) {
            // The converted object is stored under the NormAlarm's key, so get(alarmKey) finds it
            // by that same key.
            BaseNormAlarm baseNormAlarm = ConvertUtils.toBaseNormAlarm(normAlarm);
            curAlarmTable.put  (normAlarm.getAlarmKey(), baseNormAlarm);
        }
    }

    /**
     * contains.     
     * @param normAlarm 普通告警对象.
     * @return 是否存在.
     */
    public boolean contains(NormAlarm normAlarm) {
        // Only the key is compared, not the stored object.
        return curAlarmTable.containsKey(normAlarm.getAlarmKey());
    }

    /**
     * get.     
     * @param alarmKey 告警key.
     * @return 当前告警对象.
     */
    public BaseNormAlarm get(String alarmKey) {
        BaseNormAlarm baseNormAlarm = curAlarmTable.get(alarmKey);
        if (baseNormAlarm == null) {
            baseNormAlarm = NullObjsMgr.getInstn().getNullBaseNormAlarm();
        }
        return baseNormAlarm;
    }

    /**
     * remove.     
     * @param alarmKey 告警key.
     * @return 当前告警对象.
     */
    public BaseNormAlarm remove(String alarmKey) {
        BaseNormAlarm baseNormAlarm = curAlarmTable.remove(alarmKey);
        if (baseNormAlarm == null) {
            baseNormAlarm = NullObjsMgr.getInstn().getNullBaseNormAlarm();
        }
        return baseNormAlarm;
    }

    /**
     * iterator.     
     * @return 当前告警迭代器.
     */
    public Iterator<BaseNormAlarm> iterator() {
        // The iterator walks the map's live values, so an add or remove made during iteration,
        // other than the iterator's own remove, makes it fail-fast.
        return curAlarmTable.values().iterator();
    }

    /**
     * size.     
     * @return 当前告警大小.
     */
    public int size() {
        return curAlarmTable.size();
    }

    /**
     * isEmpty.     
     * @return 是否为空.
     */
    public boolean isEmpty() {
        return curAlarmTable.isEmpty();
    }

    /**
     * clear.
     */
    public void clear() {
        curAlarmTable.clear();
    }

    /**
     * destory.
     */
    public void destory() {
        clear();
        // Once the map is null, any later call on this table throws NullPointerException.
        curAlarmTable = null;
    }
}
