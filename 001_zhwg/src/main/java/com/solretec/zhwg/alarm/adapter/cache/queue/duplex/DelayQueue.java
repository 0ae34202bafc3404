/*
 * Holds delayed alarms until their delay ends, pairing a PriorityQueue of BaseNormAlarm
 * references, whose head is treated as the next to expire, with a DelayAlarmTable keyed by id that
 * holds the alarms themselves. The thread handles no alarms: it is a timer on waitTime, sleeping
 * until the head is due and then setting waitTime to 0 so the next getDelayEndAlarms call drains
 * expired alarms. add, getDelayEndAlarms and _stop wake it through waitLock. Removing an alarm
 * touches only the table; its stale reference is skipped when polled and pruned by
 * clearInvaildRef.
 */
package com.solretec.zhwg.alarm.adapter.cache.queue.duplex;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.BaseNormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.cache.hash.DelayAlarmTable;
import com.solretec.zhwg.alarm.adapter.mgr.NullObjsMgr;
import com.solretec.zhwg.alarm.adapter.utils.ConvertUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>描述：</b>时延告警队列，按延时到期时间排序.<br/>
 */
public class DelayQueue extends Thread{
    private Logger log = LoggerFactory.getLogger(DelayQueue.class);
    public static final String CH_NAME = "时延告警队列";
    private PriorityQueue<BaseNormAlarm> alarmRefList;
    private DelayAlarmTable alarmTable;
    /*** 线程阻塞等待时长 */
    private volatile long waitTime;
    /**
     * This array serves only as the monitor for wait and notify between the timer thread and
     * callers.
     */
    private byte[] waitLock;
    /*** 最后一次清理队列 */
    private long lastClearRefTime;
    private boolean isStop;

    public DelayQueue(String emsname, int defaultCapacity) {
        super(emsname + "-t");
        alarmRefList = new PriorityQueue<BaseNormAlarm>(defaultCapacity);
        alarmTable = new DelayAlarmTable(defaultCapacity);
        waitTime = 0;
        waitLock = new byte[1];
        lastClearRefTime = System.currentTimeMillis();
        isStop = true;
    }
    public void _start(){
        // A rebuilt DealThread starts it again while it runs: only the first call starts it.
        if (getState() != State.NEW) {
            return;
        }
        isStop = false;
        start();
    }
    @Override
    public void run(){
        log.info("{}-线程 [{}] 启动.", CH_NAME,  getName());
        while(!isStop){
            try {
                synchronized(waitLock){
                    // With waitTime 0 this wait has no timeout; with 1000 it ends after about one
                    // second, when the head is due.
                    waitLock.wait(waitTime);
                    // Resetting to 0 marks the head as due, which lets getDelayEndAlarms run
                    // again; the thread then blocks until a notify brings a new waitTime.
                    waitTime = 0;
                    if(!isStop){
                        waitLock.wait();
                    }
                    else {
                        break;
                    }
                }
            } catch (Exception e) {
                log.error("{}-线程 [{}] 异常.", CH_NAME, getName(), e);
            }
        }
        log.info("{}-线程 [{}] 停止.", CH_NAME, getName());
    }
    public boolean isRun(){
        return !isStop;
    }
    public void _stop(){
        isStop = true;
        synchronized(waitLock){
            waitLock.notify();
        }
    }
    public void _join(){
        try {
            super.join();
        } catch (InterruptedException e) {
            log.error("线程加塞异常.", e);
        }
    }
    public void destory(){
        alarmRefList.clear();
        alarmTable.destory();
    }
    public void add(NormAlarm normAlarm){
        if(!normAlarm.isNull()){
            BaseNormAlarm alarmRef = ConvertUtils.toBaseNormAlarm(normAlarm);
            alarmRefList.add(alarmRef);
            alarmTable.add(normAlarm);
            // Only a new head matters: the timer for a later alarm is cancelled so the next
            // getDelayEndAlarms recomputes the wait from this earlier one.
            if(waitTime > 0 && alarmRefList.peek() == alarmRef){
                waitTime = 0;
                synchronized(waitLock){
                    waitLock.notify();
                }
            }
        }
    }
    public List<NormAlarm> getDelayEndAlarms(){
        // When the head is not yet due, this returns null rather than an empty list.
        if(waitTime > 0 || alarmRefList.isEmpty()){
            return null;
        }
        long curTime = System.currentTimeMillis();
        List<NormAlarm> alarms = new LinkedList<NormAlarm>();
        BaseNormAlarm alarmRef;
        NormAlarm alarm;
        while(!alarmRefList.isEmpty()){
            alarmRef = alarmRefList.peek(); 
            // For example, a head due at 10000 with curTime 9000 gives 1000 and stops the drain,
            // while 0 or less means the head is taken.
            waitTime = alarmRef.getDelayToMillis() - curTime;
            if(waitTime > 0){
                break;
            }
            alarmRefList.poll();
            alarm = alarmTable.remove(alarmRef.getId());
            // A reference whose alarm was already removed from the table yields the null object
            // and is dropped.
            if(!alarm.isNull()) { 
                alarms.add(alarm);
            }
        }
        // This wakes the thread from its untimed wait so it sleeps for the new waitTime; if the
        // queue emptied, no timer runs.
        if(waitTime > 0){
            synchronized(waitLock){
                waitLock.notify();
            }
        }
        return alarms;
    }
    public NormAlarm remove(long alarmId){
        return alarmTable.remove(alarmId);
    }
    /**
     * 移除延时告警表中告警key相同的告警 (清除告警据此找到被它清除的延时告警), 没有时为空告警.
     */
    public NormAlarm remove(String alarmKey){
        // The table is scanned linearly, and only the first alarm with a matching key is removed.
        Iterator<NormAlarm> alarms = alarmTable.getDelayAlarmIterator();
        while(alarms.hasNext()){
            NormAlarm alarm = alarms.next();
            if(alarm.getAlarmKey().equals(alarmKey)){
                return alarmTable.remove(alarm.getId());
            }
        }
        return NullObjsMgr.getInstn().getNullNormAlarm();
    }
    /**
     * 清理已不在延时告警表中的队列引用，至多每6分钟执行一次.
     */
    public void clearInvaildRef(){
        long curTime = System.currentTimeMillis();
        if(curTime - lastClearRefTime <= 360 * 1000)
        {
            return;
        }
        lastClearRefTime = curTime;
        BaseNormAlarm alarmRef;
        NormAlarm alarm;
        Iterator<BaseNormAlarm> alarmRefIts = alarmRefList.iterator();
        while(alarmRefIts.hasNext()){
            alarmRef = alarmRefIts.next();
            alarm = alarmTable.get(alarmRef.getId());
            if(alarm.isNull()){
                alarmRefIts.remove();
            }
        }
    }
    public int size(){
        // This counts table entries, so stale queue references are excluded.
        return alarmTable.size();
    }
    public DelayAlarmTable getDelayAlarmTable(){
        return alarmTable;
    }
}
