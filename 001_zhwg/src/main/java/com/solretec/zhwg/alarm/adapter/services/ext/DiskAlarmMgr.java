/*
 * Reconciles the adapter's local current-alarm table with the alarms the network manager reports,
 * and sends clean and new alarms to the collect thread to close the gaps. Each public entry point
 * reads the EMS info, the tables and the collect thread from the Adapter, then calls a protected
 * overload that does the work between log separators. Every remote request opens a short session,
 * makes one call and closes the session before its result is checked. A null result is treated as
 * a failed request: a monitor event is reported and the local table is left unchanged. A
 * successful run clears the matching event.
 */
package com.solretec.zhwg.alarm.adapter.services.ext;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.BaseNormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.cache.hash.CurAlarmTable;
import com.solretec.zhwg.alarm.adapter.cache.hash.DelayAlarmTable;
import com.solretec.zhwg.alarm.adapter.envm.ActionType;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;
import com.solretec.zhwg.alarm.adapter.mgr.SessionFactory;
import com.solretec.zhwg.alarm.adapter.services.core.Adapter;
import com.solretec.zhwg.alarm.adapter.services.core.module.CollectThread;
import com.solretec.zhwg.alarm.adapter.utils.BusinessUtils;
import com.solretec.zhwg.alarm.adapter.utils.ConvertUtils;
import com.solretec.zhwg.alarm.adapter.utils.NumUtils;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.EventFeature;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.SysselfMonitor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b><code>DiskAlarmMgr</code></b>
 * <p>
 * Description: 差分告警处理工具类
 * </p>
 */
public final class DiskAlarmMgr {

    /** 系统日志 **/
    private static final Logger log = LoggerFactory.getLogger(DiskAlarmMgr.class);

    /**
     * Only static methods, so the class is never instantiated.
     */
    private DiskAlarmMgr() {
    }

    /**
     * 同步网管的告警
     */
    public static boolean sync3rdAlarms(Adapter adapter) {

        boolean isOk = false;
        EmsInfo emsInfo = adapter.getEmsInfo();
        CurAlarmTable curAlarmTable = adapter.getCurAlarmTable();
        DelayAlarmTable delayAlarmTable = adapter.getDelayQueue().getDelayAlarmTable();
        CollectThread collectThread = adapter.getCollectThread();

        log.info("+++++++++++++++++++++++++++++++++++++");
        log.info("同步网管 [{}] 的三方当前告警开始.", emsInfo.getEmsname());
        isOk = syncCurAlarms(emsInfo, curAlarmTable, delayAlarmTable);
        // The vendor sync runs only after the current-alarm table has been rebuilt, so its
        // differences are computed against a fresh snapshot.
        if (isOk) {
            int[] rst = syncEmsAlarms(adapter, emsInfo, curAlarmTable, collectThread);
            // Success needs both counts to be non-negative. The {0, 0} result for an empty vendor
            // list still counts as success; only {-1, -1} fails.
            isOk &= rst[0] >= 0 && rst[1] >= 0;
        }
        log.info("同步网管 [{}] 的三方当前告警{}.", emsInfo.getEmsname(), isOk ? "成功" : "失败");
        log.info("同步网管 [{}] 的三方当前告警结束.", emsInfo.getEmsname());
        log.info("-------------------------------------");
        return isOk;
    }

    /**
     * 同步网管的手工清除告警
     */
    public static boolean syncManualCleanAlarms(Adapter adapter) {

        boolean isOk = false;
        EmsInfo emsInfo = adapter.getEmsInfo();
        CurAlarmTable curAlarmTable = adapter.getCurAlarmTable();

        log.info("+++++++++++++++++++++++++++++++++++++");
        isOk = syncManualCleanAlarms(emsInfo, curAlarmTable);
        log.info("-------------------------------------");
        return isOk;
    }

    /**
     * Returns false only when the key list cannot be fetched. Otherwise it removes every listed
     * key from the local table and returns true.
     */
    protected static boolean syncManualCleanAlarms(EmsInfo emsInfo, CurAlarmTable curAlarmTable) {

        boolean isOk = false;

        log.info("同步网管 [{}] 的手工清除告警开始.", emsInfo.getEmsname());
        log.info("正在请求该网管的手工清除告警...");

        // The session is closed before the result is checked, so a failed request cannot leave it
        // open.
        ISession session = SessionFactory.getShortOutSession(emsInfo);
        List<String> mcAlarmKeys = session.getManualCleanAlarmKeys(emsInfo);
        SessionFactory.close(session);

        if (mcAlarmKeys == null) {
            SysselfMonitor.getInstn().reportEvent(EventFeature.SYNC_MC_ALARM.EX());
            log.warn("获取该网管的手工清除告警失败, 本次同步取消.");
        } else {

            log.info("获得手工清除告警数: [{}].", mcAlarmKeys.size());
            log.info("本地当前告警数: [{}].", curAlarmTable.size());

            log.info("正在执行手工清除同步处理...");

            for (String mcAlarmKey : mcAlarmKeys) {
                // The code calls isNull() on the result of remove instead of comparing it with
                // null. Keys that are not in the table, or that repeat, are skipped without
                // effect.
                BaseNormAlarm curAlarm = curAlarmTable.remove(mcAlarmKey);
                if (!curAlarm.isNull()) {
                    log.info("网管 [{}] 的当前告警 {} 已被手工清除.", emsInfo.getEmsname(), curAlarm.toNaviInfo());
                }
            }
            mcAlarmKeys.clear();

            log.info("手工清除同步完成, 本地剩余当前告警数: [{}]", curAlarmTable.size());
            isOk = true;
            // Runs only on success, so an event reported by an earlier failed run stays open until
            // a run succeeds.
            SysselfMonitor.getInstn().clearEvent(EventFeature.SYNC_MC_ALARM.CAUSE());
        }

        log.info("同步网管 [{}] 的手工清除告警结束.", emsInfo.getEmsname());

        return isOk;
    }

    /**
     * 同步网管的三方当前告警
     */
    public static boolean syncCurAlarms(Adapter adapter) {

        EmsInfo emsInfo = adapter.getEmsInfo();
        CurAlarmTable curAlarmTable = adapter.getCurAlarmTable();
        DelayAlarmTable delayAlarmTable = adapter.getDelayQueue().getDelayAlarmTable();

        log.info("+++++++++++++++++++++++++++++++++++++");
        boolean isOk = syncCurAlarms(emsInfo, curAlarmTable, delayAlarmTable);
        log.info("-------------------------------------");

        return isOk;
    }

    /**
     * Replaces the whole local table with the third-party snapshot, then re-adds pending NEWLY
     * alarms from the delay table.
     */
    protected static boolean syncCurAlarms(EmsInfo emsInfo, CurAlarmTable curAlarmTable, DelayAlarmTable delayAlarmTable) {

        boolean isOk = false;

        log.info("同步网管 [{}] 的当前告警开始.", emsInfo.getEmsname());
        log.info("正在请求该网管的当前告警...");

        ISession session = SessionFactory.getShortOutSession(emsInfo);
        List<BaseNormAlarm> curAlarms = session.getCurAlarms(emsInfo);
        SessionFactory.close(session);

        // On failure the table is not cleared, so the previous local view survives.
        if (curAlarms == null) {
            SysselfMonitor.getInstn().reportEvent(EventFeature.SYNC_CUR_ALARM.EX());
            log.warn("获取该网管的当前告警失败, 本次同步取消.");
        } else {

            log.info("获得当前告警数: [{}].", curAlarms.size());
            log.info("本地当前告警数: [{}].", curAlarmTable.size());

            log.info("正在执行差异化处理...");

            // Clear happens before the adds. For example, a local {A, B} and a fetched {B, C}
            // leave the table as {B, C}, and A is dropped without any clean alarm.
            curAlarmTable.clear();
            for (BaseNormAlarm curAlarm : curAlarms) {
                curAlarmTable.add(curAlarm);
            }
            curAlarms.clear();

            // Alarms still waiting in the delay table would be missing from the snapshot, so
            // delayed alarms whose action is NEWLY are added back. Delayed alarms with any other
            // action type are ignored.
            Iterator<NormAlarm> delayAlarmIts = delayAlarmTable.getDelayAlarmIterator();
            while (delayAlarmIts.hasNext()) {
                NormAlarm delayAlarm = delayAlarmIts.next();
                if (ActionType.NEWLY == delayAlarm.getActionType()) {
                    curAlarmTable.add(delayAlarm);
                }
            }

            log.info("差异化处理完成, 本地当前告警数: [{}]", curAlarmTable.size());
            isOk = true;
            SysselfMonitor.getInstn().clearEvent(EventFeature.SYNC_CUR_ALARM.CAUSE());
        }

        log.info("同步网管 [{}] 的当前告警结束.", emsInfo.getEmsname());

        return isOk;
    }

    /**
     * 同步网管的厂家告警
     */
    public static int[] syncEmsAlarms(Adapter adapter) {

        EmsInfo emsInfo = adapter.getEmsInfo();
        CurAlarmTable curAlarmTable = adapter.getCurAlarmTable();
        CollectThread collectThread = adapter.getCollectThread();

        log.info("+++++++++++++++++++++++++++++++++++++");
        int[] rst = syncEmsAlarms(adapter, emsInfo, curAlarmTable, collectThread);
        log.info("-------------------------------------");

        return rst;
    }

    /**
     * Returns {new, clean}, the counts of alarms sent to the collect thread. {-1, -1} means a
     * request failed, and {0, 0} means the vendor returned nothing.
     */
    protected static int[] syncEmsAlarms(Adapter adapter, EmsInfo emsInfo, CurAlarmTable curAlarmTable, CollectThread collectThread) {

        int[] rst = { -1, -1 };

        log.info("同步网管 [{}] 的厂家告警开始.", emsInfo.getEmsname());
        log.info("正在请求该网管的厂家告警与手清告警...");

        // Vendor alarms come from an "in" session and manual-clean keys from an "out" session.
        // Both requests are made before either result is checked.
        ISession session = SessionFactory.getShortInSession(emsInfo);
        List<NormAlarm> emsAlarms = session.getSyncAlarms(emsInfo, null);
        SessionFactory.close(session);

        session = SessionFactory.getShortOutSession(emsInfo);
        List<String> mcAlarmKeys = session.getManualCleanAlarmKeys(emsInfo);
        SessionFactory.close(session);

        // The vendor-list failure is checked first, so when both requests fail only SYNC_EMS_ALARM
        // is reported.
        if (emsAlarms == null) {
            SysselfMonitor.getInstn().reportEvent(EventFeature.SYNC_EMS_ALARM.EX());
            log.warn("获取该网管的厂家告警失败, 本次同步取消.");
        } else if (mcAlarmKeys == null) {
            SysselfMonitor.getInstn().reportEvent(EventFeature.SYNC_MC_ALARM.EX());
            log.warn("获取该网管的手清告警失败, 本次同步取消.");
        } else {
            // 厂家告警数为0时不做差异化处理, 避免清除全部本地告警
            if (emsAlarms.size() == 0) {
                log.warn("获取该网管的厂家告警数为0, 本次同步取消.");
                // The local table is untouched and nothing is sent.
                rst[1] = 0;
                rst[0] = 0;

            } else {

            log.info("获得厂家告警数: [{}].", emsAlarms.size());
            log.info("获得手工清除告警数: [{}].", mcAlarmKeys.size());
            log.info("本地当前告警数: [{}].", curAlarmTable.size());

            log.info("正在同步手工清除告警到本地...");

            // Manually cleaned alarms are dropped first, so they are not counted as local extras
            // and produce no clean alarm.
            for (String mcAlarmKey : mcAlarmKeys) {
                curAlarmTable.remove(mcAlarmKey);
            }
            mcAlarmKeys.clear();

            log.info("同步手工清除告警完成, 本地剩余当前告警数: [{}].", curAlarmTable.size());

            log.info("正在迁移厂家与本地共有的当前告警...");

            List<BaseNormAlarm> sameAlarms = new LinkedList<BaseNormAlarm>();

            Iterator<NormAlarm> emsAlarmIts = emsAlarms.iterator();
            while (emsAlarmIts.hasNext()) {
                NormAlarm emsAlarm = emsAlarmIts.next();
                // Pretreatment runs before getAlarmKey is read, so the lookup uses the pretreated
                // alarm.
                BusinessUtils.pretreat(adapter, emsAlarm);
                // Matches are moved out of the table. After the loop the table holds only local
                // alarms the vendor lacks, and the vendor list holds only alarms missing locally.
                BaseNormAlarm curAlarm = curAlarmTable.remove(emsAlarm.getAlarmKey());
                if (!curAlarm.isNull()) {
                    // Removing the matched alarm here is what leaves only missing alarms for the
                    // new-alarm step.
                    emsAlarmIts.remove();
                    sameAlarms.add(curAlarm);
                }
            }

            log.info("迁移完成, 厂家与本地共有的告警数: [{}]", sameAlarms.size());
            log.info("正在构造本地多余告警对应的清除告警...");

            List<NormAlarm> cleanAlarms = new LinkedList<NormAlarm>();
            // This pass only reads the table. The extra alarms stay in the local table after their
            // clean alarms are sent.
            Iterator<BaseNormAlarm> curAlarmIts = curAlarmTable.iterator();
            while (curAlarmIts.hasNext()) {
                BaseNormAlarm curAlarm = curAlarmIts.next();
                NormAlarm cleanAlarm = ConvertUtils.toCleanAlarm(curAlarm);
                // The clean alarm's id goes through NumUtils.toNegative before it is queued.
                cleanAlarm.setId(NumUtils.toNegative(cleanAlarm.getId()));
                cleanAlarms.add(cleanAlarm);
            }
            // Counted before the list is cleared.
            rst[1] = cleanAlarms.size();

            for (NormAlarm cleanAlarm : cleanAlarms) {
                collectThread.toNext(cleanAlarm);
            }
            cleanAlarms.clear();

            log.info("构造清除告警数: [{}]", rst[1]);
            log.info("正在构造本地缺失告警对应的新增告警...");

            for (NormAlarm emsAlarm : emsAlarms) {
                // Marks each missing alarm as coming from a vendor sync before it is handed over.
                emsAlarm.setEmsSync(true);
                collectThread.toDo(emsAlarm);
            }
            // Example: local {A, B, C} with vendor {B, C, D} and no manual cleans gives same {B,
            // C}, a clean alarm for A and D as new, so rst = {1, 1}.
            rst[0] = emsAlarms.size();

            log.info("构造新增告警数: [{}]", rst[0]);

            emsAlarms.clear();

            log.info("正在迁回厂家与本地的共有告警...");

            // Putting the shared alarms back restores them. In the example the table ends as {A,
            // B, C}.
            for (BaseNormAlarm curAlarm : sameAlarms) {
                curAlarmTable.add(curAlarm);
            }
            sameAlarms.clear();

            log.info("迁回共有告警完成.");
            log.info("等待所构造的新增/清除告警完成上报...");

            // 清除同步异常事件
            SysselfMonitor.getInstn().clearEvent(EventFeature.SYNC_EMS_ALARM.CAUSE());
            // Manual-clean keys were fetched without error, so that event is also cleared.
            SysselfMonitor.getInstn().clearEvent(EventFeature.SYNC_MC_ALARM.CAUSE());
        }
        }

        log.info("同步网管 [{}] 厂家告警结束.", emsInfo.getEmsname());

        return rst;
    }

    /**
     * 同步网元的厂家告警
     */
    public static int[] syncNeAlarm(Adapter adapter, String nename, String vendorObjectName) {

        EmsInfo emsInfo = adapter.getEmsInfo();
        CurAlarmTable curAlarmTable = adapter.getCurAlarmTable();
        CollectThread collectThread = adapter.getCollectThread();

        log.info("+++++++++++++++++++++++++++++++++++++");
        int[] rst = syncNeAlarm(adapter, emsInfo, curAlarmTable, collectThread, nename, vendorObjectName);
        log.info("-------------------------------------");

        return rst;
    }

    /**
     * Does the same reconciliation as the full vendor sync but limited to one network element.
     * There is no manual-clean step, and a failure reports no monitor event.
     */
    protected static int[] syncNeAlarm(Adapter adapter, EmsInfo emsInfo, CurAlarmTable curAlarmTable, CollectThread collectThread, String nename, String vendorObjectName) {

        int[] rst = { -1, -1 };

        log.info("同步网元 [{}] 的厂家告警开始.", vendorObjectName);
        log.info("正在请求该网元的厂家告警...");

        // vendorObjectName filters the remote request, while nename selects the local alarms, so
        // callers must pass names that refer to the same element.
        ISession session = SessionFactory.getShortInSession(emsInfo);
        List<NormAlarm> emsNeAlarms = session.getSyncAlarms(emsInfo, vendorObjectName);
        SessionFactory.close(session);

        // Unlike the EMS-wide sync, this failure path reports no monitor event.
        if (emsNeAlarms == null) {
            log.warn("获取该网元的厂家告警失败, 本次同步取消.");
        } else if (emsNeAlarms.size() == 0) {
            // 厂家告警数为0时不做差异化处理, 避免清除该网元的全部本地告警
            log.warn("获取该网元的厂家告警数为0, 本次同步取消.");
            rst[1] = 0;
            rst[0] = 0;

        } else {

            log.info("获得厂家告警数: [{}].", emsNeAlarms.size());

            log.info("正在从本地提取该网元的当前告警...");

            // Collects this element's local alarms keyed by alarm key, and a repeated key keeps
            // the last one. nename must not be null because equals is called on it.
            Map<String, BaseNormAlarm> curNeAlarms = new HashMap<String, BaseNormAlarm>();
            Iterator<BaseNormAlarm> curAlarmIts = curAlarmTable.iterator();
            while (curAlarmIts.hasNext()) {
                BaseNormAlarm curAlarm = curAlarmIts.next();
                if (nename.equals(curAlarm.getNename())) {
                    curNeAlarms.put(curAlarm.getAlarmKey(), curAlarm);
                }
            }

            log.info("提取完成, 该网元在本地的当前告警数: [{}]", curNeAlarms.size());

            log.info("正在迁移该网元在厂家与本地共有的当前告警...");

            List<BaseNormAlarm> sameNeAlarms = new LinkedList<BaseNormAlarm>();

            Iterator<NormAlarm> emsNeAlarmsIts = emsNeAlarms.iterator();
            while (emsNeAlarmsIts.hasNext()) {
                NormAlarm emsNeAlarm = emsNeAlarmsIts.next();
                BusinessUtils.pretreat(adapter, emsNeAlarm);
                // Removes by key from the whole local table. A vendor alarm whose key belongs to
                // another element's local alarm still counts as shared.
                BaseNormAlarm curNeAlarm = curAlarmTable.remove(emsNeAlarm.getAlarmKey());
                if (!curNeAlarm.isNull()) {
                    emsNeAlarmsIts.remove();
                    // Drops the match from the element map, so the map ends with only this
                    // element's local extras.
                    curNeAlarms.remove(emsNeAlarm.getAlarmKey());
                    sameNeAlarms.add(curNeAlarm);
                }
            }

            log.info("迁移完成, 该网元在厂家与本地共有的告警数: [{}]", sameNeAlarms.size());

            log.info("正在构造该网元的多余告警对应的清除告警...");

            // Reset from -1 because this count is built by increments.
            rst[1] = 0;

            // Example: local alarms of the element {A, B} with vendor {B, D} give a clean alarm
            // for A and D as new, so rst = {1, 1}. A stays in the table.
            Iterator<BaseNormAlarm> curNeAlarmIts = curNeAlarms.values().iterator();
            while (curNeAlarmIts.hasNext()) {
                BaseNormAlarm curNeAlarm = curNeAlarmIts.next();
                NormAlarm cleanAlarm = ConvertUtils.toCleanAlarm(curNeAlarm);
                cleanAlarm.setId(NumUtils.toNegative(cleanAlarm.getId()));
                collectThread.toNext(cleanAlarm);
                rst[1]++;
            }

            log.info("构造该网元的清除告警数: [{}]", rst[1]);
            log.info("正在构造该网元的缺失告警对应的新增告警...");

            for (NormAlarm emsNeAlarm : emsNeAlarms) {
                emsNeAlarm.setEmsSync(true);
                collectThread.toDo(emsNeAlarm);
            }
            rst[0] = emsNeAlarms.size();

            log.info("构造该网元的新增告警数: [{}]", rst[0]);

            emsNeAlarms.clear();

            log.info("正在迁回该网元的在厂家与本地的共有告警...");

            // Puts the shared alarms back into the table after the new alarms are queued, in the
            // same way as the EMS-wide sync.
            for (BaseNormAlarm curNeAlarm : sameNeAlarms) {
                curAlarmTable.add(curNeAlarm);
            }
            sameNeAlarms.clear();

            log.info("迁回该网元的共有告警完成.");
            log.info("等待该网元所构造的新增/清除告警完成上报...");

        }

        log.info("同步网元 [{}] 的厂家告警结束.", vendorObjectName);

        return rst;
    }

    /**
     * 恢复网管的异常告警
     */
    public static void renewErrAlarms(Adapter adapter) {

        EmsInfo emsInfo = adapter.getEmsInfo();

        log.info("+++++++++++++++++++++++++++++++++++++");
        log.info("恢复网管 [{}] 的异常告警开始.", emsInfo.getEmsname());

        ISession session = SessionFactory.getShortInSession(emsInfo);
        // A result of -1 means the request failed. Any other value is logged as the number of
        // recovered alarms, and nothing else here depends on it.
        int renewNum = session.renewErrAlarms(emsInfo);
        SessionFactory.close(session);

        if (renewNum == -1) {
            log.info("恢复该网管的异常告警失败.");
        } else {
            log.info("恢复该网管的异常告警数: [{}].", renewNum);
        }

        log.info("恢复网管 [{}] 的异常告警结束.", emsInfo.getEmsname());
        log.info("-------------------------------------");
    }
}
