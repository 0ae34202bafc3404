/*
 * Static database helpers that a DBSession drives for alarm collection. They read and delete rows
 * in the real-time and sync alarm tables, call stored procedures, and load per-EMS lookup data
 * such as NE maps, domains, current alarms, manual-clean keys and front-end commands. Most methods
 * take a connection from the session, do one unit of work and pass the connection back through
 * dbSession.close. Errors are logged, not thrown, so the return value is the only failure signal:
 * false, 0, -1, an empty list or null, depending on the method.
 */
package com.solretec.zhwg.alarm.adapter.io;

import com.solretec.pub.db.DB;
import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.bean.po.NtForeInterfaceCom;
import com.solretec.zhwg.alarm.adapter.bean.po.TAlarmEvent;
import com.solretec.zhwg.alarm.adapter.bean.po.TAlarmEventError;
import com.solretec.zhwg.alarm.adapter.bean.po.TBaseAlarm;
import com.solretec.zhwg.alarm.adapter.bean.po.TBaseAlarmExt;
import com.solretec.zhwg.alarm.adapter.bean.po.TManualAlarm;
import com.solretec.zhwg.alarm.adapter.bean.po.TNeMap;
import com.solretec.zhwg.alarm.adapter.bean.po.dao.TAlarmEventDao;
import com.solretec.zhwg.alarm.adapter.bean.po.dao.TAlarmEventErrorDao;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.BaseNormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.ForeCmd;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.NE;
import com.solretec.zhwg.alarm.adapter.cache.result.DBResult;
import com.solretec.zhwg.alarm.adapter.cache.session.DBSession;
import com.solretec.zhwg.alarm.adapter.envm.PerceivedSeverity;
import com.solretec.zhwg.alarm.adapter.utils.BusinessUtils;
import com.solretec.zhwg.alarm.adapter.utils.ConvertUtils;
import com.solretec.zhwg.alarm.adapter.utils.DBUtils;
import com.solretec.zhwg.alarm.adapter.utils.NumUtils;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DBIO {
    private static Logger log = LoggerFactory.getLogger(DBIO.class);

    /**
     * Private constructor, so the class cannot be instantiated from outside; every member is
     * static.
     */
    private DBIO() {
    }

    /**
     * Returns true if the real-time table holds any row with an id below lastId that was inserted
     * within the last minute, which the error log treats as a truncated table; e.g. lastId 5000
     * checked at 12:00:00 matches a row with id 12 inserted at 11:59:30. A SQLException is logged
     * and yields false.
     */
    public static boolean isTruncate(DBSession dbSession, long lastId) {
        boolean isTruncate = false;
        TAlarmEventDao alarmDao = dbSession.getRealAlarmDao();
        // 60 * 1000 ms sets the one-minute window, and 'limit 1' stops at the first hit because
        // only existence matters.
        String where = StringUtils.concat(" and ",
                TAlarmEvent.getId$CN(), " < ", lastId,
                " and ",
                TAlarmEvent.getInsertTime$CN(), " > '", TimeUtils.toStr(System.currentTimeMillis() - 60 * 1000), "' " +
                        "limit 1");

        // 1.从实时告警表中查询插入时间较后且ID较小的告警
        Connection conn = dbSession.getConn();
        try {
            TAlarmEvent alarm = alarmDao.queryOne(conn, where);
            isTruncate = (alarm != null);
        } catch (SQLException e) {
            log.error("校验实时告警表是否被truncate失败, sql where = [{}].", where, e);
        }
        // Placed after the try so the connection also goes back to the session after a caught
        // SQLException.
        dbSession.close(conn);

        return isTruncate;
    }

    /**
     * Runs the configured real-time stored procedure with limit as its only argument and reports
     * whether DBUtils.callPro returned a non-null result. When the session does not use that
     * procedure it returns true at once, so callers treat the step as done.
     */
    public static boolean adapteRealAlarms(DBSession dbSession, int limit) {
        if (!dbSession.isUseRealSP()) {
            return true;
        }
        Connection conn = dbSession.getConn();
        String sp = StringUtils.concat(dbSession.getRealSPName(), "(?)");
        String rst = DBUtils.callPro(conn, sp, limit);
        dbSession.close(conn);
        return rst != null;
    }

    /**
     * Same pattern for the sync procedure, but the connection comes from getConnNeverOT instead of
     * getConn.
     */
    public static boolean adapteSyncAlarms(DBSession dbSession, String vendorObjName) {
        if (!dbSession.isUseSyncSP()) {
            return true;
        }
        boolean isOk = false;
        Connection conn = dbSession.getConnNeverOT();
        // The (Object) cast passes null as one parameter value, not as the whole argument list.
        if (StringUtils.isEmpty(vendorObjName)) {
            // 参数表固定: 全网管同步时网元为空 (NULL)
            String sp = StringUtils.concat(dbSession.getSyncSPName(), "(?)");
            String rst = DBUtils.callPro(conn, sp, (Object) null);
            isOk = rst != null;
        } else {
            String sp = StringUtils.concat(dbSession.getSyncSPName(), "(?)");
            String rst = DBUtils.callPro(conn, sp, vendorObjName);
            isOk = rst != null;
        }
        dbSession.close(conn);
        return isOk;
    }

    /**
     * Reads up to limit rows whose id is at least startId; e.g. startId 1001 and limit 500 give '
     * and id >= 1001 limit 500'. On SQLException it logs and returns the empty list it started
     * with, so an empty result can mean either no rows or a failed query.
     */
    public static List<TAlarmEvent> getRealAlarms(DBSession dbSession, long startId, int limit) {
        List<TAlarmEvent> alarmEvents = new LinkedList<>();
        String where = StringUtils.concat(
                " and ",
                TAlarmEvent.getId$CN(), " >= ", String.valueOf(startId),
                " limit ", String.valueOf(limit)
        );

        // 1.从实时告警表中采集告警
        Connection conn = dbSession.getConn();
        try {
            alarmEvents = dbSession.getRealAlarmDao().querySome(conn, where);
        } catch (SQLException e) {
            log.error("采集实时告警失败, sql where = [{}].", where, e);
        } finally {
            dbSession.close(conn);
        }

        return alarmEvents;
    }

    /**
     * Loads every row of the sync alarm table; as in getRealAlarms, a failed query returns an
     * empty list rather than null.
     */
    public static List<TAlarmEvent> getSyncAlarms(DBSession dbSession) {
        List<TAlarmEvent> alarmEvents = new LinkedList<>();

        // 1.从同步告警表中采集告警
        Connection conn = dbSession.getConn();
        try {
            alarmEvents = dbSession.getSyncAlarmDao().queryAll(conn);
        } catch (SQLException e) {
            log.error("采集厂家同步告警失败.", e);
        } finally {
            dbSession.close(conn);
        }

        return alarmEvents;
    }

    /**
     * Empties the sync table named in the session's DBInfo with TRUNCATE and returns what
     * DBUtils.execute reports.
     */
    public static boolean clearSyncAlarms(DBSession dbSession) {
        boolean isClear = false;
        Connection conn = dbSession.getConn();
        String sql = StringUtils.concat("truncate table ", dbSession.getDBInfo().getSyncTableName());
        isClear = DBUtils.execute(conn, sql);
        dbSession.close(conn);
        return isClear;
    }

    /**
     * Does no database work: it returns a new DBResult whatever dbSession holds.
     */
    public static DBResult reportAlarm(DBSession dbSession) {
        return new DBResult();
    }

    /**
     * Deletes one alarm row by id from the sync or real-time table, chosen by isEmsSync, and
     * optionally copies it into the matching error table. It then deletes the alarm's related ids
     * from the same table, all on one connection. Only the two deletes can turn the result false;
     * a failed backup is logged but leaves isOk true. The backup runs even when the first delete
     * failed.
     */
    public static boolean deleteAlarm(DBSession dbSession, NormAlarm normAlarm, boolean isBackup, boolean isEmsSync) {
        boolean isOk = true;
        TAlarmEventDao alarmDao = isEmsSync ? dbSession.getSyncAlarmDao() : dbSession.getRealAlarmDao();
        TAlarmEventErrorDao errAlarmDao = isEmsSync ? dbSession.getErrSyncAlarmDao() : dbSession.getErrRealAlarmDao();
        Connection conn = dbSession.getConn();

        try {
            String where = StringUtils.concat(TAlarmEvent.getId$CN(), " = ", String.valueOf(normAlarm.getId()));
            alarmDao.delete(conn, where);
        } catch (Exception e) {
            isOk = false;
            log.error("删除 告警{} 失败.", normAlarm.toNaviInfo(), e);
        }

        if (isBackup) {
            try {
                TAlarmEventError tAlarmEventError = ConvertUtils.toTAlarmEventError(normAlarm);
                errAlarmDao.insert(conn, tAlarmEventError);
            } catch (Exception e) {
                log.error("备份 告警{} 失败.", normAlarm.toNaviInfo(), e);
            }
        }

        // The size check keeps the trim step from cutting into ' in (' when there are no related
        // ids. For relateIds [7, 9] the loop builds 'id in (7, 9, ', and setLength removes the
        // trailing ', ' to give 'id in (7, 9)'.
        if (normAlarm.getRelateIds().size() > 0) {
            StringBuilder where = new StringBuilder();
            where.append(TAlarmEvent.getId$CN()).append(" in (");
            for (Long id : normAlarm.getRelateIds()) {
                where.append(id).append(", ");
            }
            where.setLength(where.length() - 2);
            where.append(')');

            try {
                alarmDao.delete(conn, where.toString());
            } catch (Exception e) {
                isOk = false;
                log.error("删除 告警{} 的关联告警失败, sql where = [{}].",
                        normAlarm.toNaviInfo(),
                        where.toString(),
                        e);
            }
        }

        dbSession.close(conn);
        return isOk;
    }

    /**
     * Id-only variant: removes one row from the sync or real-time table chosen by isEmsSync, with
     * no backup and no related ids; it returns false only when the delete throws.
     */
    public static boolean deleteAlarm(DBSession dbSession, long alarmId, boolean isEmsSync) {
        boolean isOk = true;
        TAlarmEventDao alarmDao = isEmsSync ? dbSession.getSyncAlarmDao() : dbSession.getRealAlarmDao();
        Connection conn = dbSession.getConn();

        try {
            String where = StringUtils.concat(TAlarmEvent.getId$CN(), " = ", String.valueOf(alarmId));
            alarmDao.delete(conn, where);
        } catch (Exception e) {
            isOk = false;
            log.error("删除 {}告警[id={}] 失败.",
                    isEmsSync ? "同步" : "实时",
                    alarmId,
                    e);
        }

        dbSession.close(conn);
        return isOk;
    }

    /**
     * Calls SP_MT_RENEW_ERROR_ALARM with the error real-time table name first, then the real-time
     * table name. Returns the procedure's result parsed by NumUtils.toInt, or -1 when callPro
     * returned null.
     */
    public static int renewErrAlarms(DBSession dbSession) {
        Connection conn = dbSession.getConn();
        String rst = DBUtils.callPro(conn, "SP_MT_RENEW_ERROR_ALARM(?, ?)",
                dbSession.getDBInfo().getErrRealTableName(),
                dbSession.getDBInfo().getRealTableName());
        dbSession.close(conn);
        return rst == null ? -1 : NumUtils.toInt(rst);
    }


    /**
     * Asks SP_GETALARMPCID for an id given cacheNum: parameter 1 is the output cursor and
     * parameter 2 the input. The first column of the cursor's first row becomes the result; any
     * exception, or an empty cursor, leaves the result at 0.
     */
    public static long getPcId(DBSession dbSession, int cacheNum) {
        long pcId = 0;

        String proSql = "{ CALL SP_GETALARMPCID(?, ?) }";
        Connection conn = dbSession.getConn();

        CallableStatement cs = null;
        try {
            cs = conn.prepareCall(proSql);
            // 出参为游标类型(-10)
            cs.registerOutParameter(1, -10);
            cs.setInt(2, cacheNum);

            cs.execute();
            // The out cursor arrives through getObject and is cast to ResultSet before reading.
            ResultSet rs = (ResultSet) cs.getObject(1);
            if (rs.next()) {
                pcId = rs.getLong(1);
            }
        } catch (Exception e) {
            log.error("申请PCID失败, proSql = [{}].", proSql, e);
        }

        dbSession.close(conn);
        return pcId;
    }

    /**
     * Builds the NE lookup for one EMS by storing each row's NE twice, under getKey() and under
     * its name, so callers can find it either way. A later row sharing a key or name replaces the
     * earlier entry. No rows give an empty map; a failure gives null.
     */
    public static Map<String, NE> getNeMap(DBSession dbSession, String emsname) {
        String sql = StringUtils.concat(
                "SELECT ",
                TNeMap.getNeName$CN(), ", ",
                TNeMap.getNeModel$CN(), ", ",
                TNeMap.getNeIdOld$CN(), ", ",
                TNeMap.getEmsNameOld$CN(), ", ",
                TNeMap.getNeIdAuto$CN(),
                " FROM ", TNeMap.getTableName(),
                " WHERE ", TNeMap.getEmsName$CN(),
                " = ?"
        );

        Map<String, NE> neMap = new HashMap<>();
        Connection conn = dbSession.getConn();

        PreparedStatement pstm = null;
        ResultSet rs = null;
        try {
            pstm = conn.prepareStatement(sql);
            pstm.setString(1, emsname);
            rs = pstm.executeQuery();

            while (rs.next()) {
                // 1.网元名称
                String neName = rs.getString(TNeMap.getNeName$CN());
                // 2.网元型号
                String neType = rs.getString(TNeMap.getNeModel$CN());
                // 3.旧网元编号
                String neIdOld = rs.getString(TNeMap.getNeIdOld$CN());
                // 4.旧EMS名称
                String emsNameOld = rs.getString(TNeMap.getEmsNameOld$CN());
                // 5.自动网元编号
                String neIdAuto = rs.getString(TNeMap.getNeIdAuto$CN());
                NE ne = new NE(neName, neType, neIdOld, emsNameOld, neIdAuto);
                // 网元信息本地缓存
                neMap.put(ne.getKey(), ne);
                // 同时按网元名称缓存
                neMap.put(ne.getNeName(), ne);
            }
        } catch (Exception e) {
            neMap = null;
            log.error("获取网元映射表失败, sql = [{}].", sql, e);
        }

        dbSession.close(conn);
        return neMap;
    }

    /**
     * Maps NE name to domain id for one EMS, skipping rows where either value is empty; with
     * duplicate names the last row read wins. Returns null on failure and an empty map when
     * nothing qualifies.
     */
    public static Map<String, String> getDomains(DBSession dbSession, String emsname) {
        String sql = StringUtils.concat(
                "SELECT ",
                TNeMap.getNeName$CN(), ", ",
                TNeMap.getDomainId$CN(),
                " FROM ", TNeMap.getTableName(),
                " WHERE ", TNeMap.getEmsName$CN(),
                " = ?"
        );

        Map<String, String> domains = new HashMap<>();
        Connection conn = dbSession.getConn();

        PreparedStatement pstm = null;
        ResultSet rs = null;
        try {
            pstm = conn.prepareStatement(sql);
            pstm.setString(1, emsname);
            rs = pstm.executeQuery();

            while (rs.next()) {
                String neName = rs.getString(TNeMap.getNeName$CN());
                String domain = rs.getString(TNeMap.getDomainId$CN());
                if (StringUtils.isEmpty(neName) || StringUtils.isEmpty(domain)) continue;
                domains.put(neName, domain);
            }
        } catch (Exception e) {
            domains = null;
            log.error("获取数据域表失败, sql = [{}].", sql, e);
        }

        dbSession.close(conn);
        return domains;
    }

    /**
     * Lists current alarms for one EMS and device type by joining the base alarm table A with its
     * extension table B on alarm id. devType is written into the SQL text as is, while emsname is
     * the one bound parameter.
     */
    public static List<BaseNormAlarm> getCurAlarms(DBSession dbSession, String emsname, String devType) {
        List<BaseNormAlarm> curAlarms = new LinkedList<>();

        String sql = StringUtils.concat(
                "SELECT",
                " A.", TBaseAlarm.getAlarmId$CN(), ", ",
                "B.", TBaseAlarmExt.getPcId$CN(), ", ",
                "B.", TBaseAlarmExt.getAlarmUnique$CN(), ", ",
                "A.", TBaseAlarm.getObjectName$CN(), ", ",
                "A.", TBaseAlarm.getNeAlarmTime$CN(), ", ",
                "B.", TBaseAlarmExt.getInitAlarmLevel$CN(), ", ",
                "A.", TBaseAlarm.getCompressCount$CN(),
                " FROM ", TBaseAlarm.getTableName(), " A, ", TBaseAlarmExt.getTableName(), " B ",
                "WHERE A.", TBaseAlarm.getAlarmId$CN(), " = B.", TBaseAlarmExt.getAlarmId$CN(),
                " AND A.", TBaseAlarm.getDevType$CN(), " = ", devType,
                " AND A.", TBaseAlarm.getVdEmsName$CN(), " = ?"
        );

        Connection conn = dbSession.getConn();

        PreparedStatement pstm = null;
        ResultSet rs = null;
        try {
            pstm = conn.prepareStatement(sql);
            pstm.setString(1, emsname);
            rs = pstm.executeQuery();

            while (rs.next()) {
                long id = rs.getLong(TBaseAlarm.getAlarmId$CN());
                // Per-row try: a row that fails to convert is logged by its id and skipped while
                // the rest still load; only a failure of the query itself makes the method return
                // null.
                try {
                    BaseNormAlarm baseNormAlarm = new BaseNormAlarm();
                    baseNormAlarm.setId(id);
                    baseNormAlarm.setPcId(rs.getString(TBaseAlarmExt.getPcId$CN()));
                    baseNormAlarm.setAlarmKey(rs.getString(TBaseAlarmExt.getAlarmUnique$CN()));
                    // The object name is reduced to an NE name by BusinessUtils.getNeName, and the
                    // initial alarm level becomes a severity through
                    // PerceivedSeverity.getSeverity.
                    baseNormAlarm.setNename(BusinessUtils.getNeName(rs.getString(TBaseAlarm.getObjectName$CN())));
                    baseNormAlarm.setNeTime(TimeUtils.toDate(rs.getString(TBaseAlarm.getNeAlarmTime$CN())));
                    baseNormAlarm.setPerceivedSeverity(PerceivedSeverity.getSeverity(rs.getInt(TBaseAlarmExt.getInitAlarmLevel$CN())));
                    baseNormAlarm.setCompressCnt(rs.getInt(TBaseAlarm.getCompressCount$CN()));

                    curAlarms.add(baseNormAlarm);
                } catch (Exception e) {
                    log.error("转换当前告警数据失败, [{}={}].", TBaseAlarm.getAlarmId$CN(), id, e);
                }
            }
        } catch (Exception e) {
            curAlarms = null;
            log.error("获取当前告警表失败, sql = [{}].", sql, e);
        }

        dbSession.close(conn);
        return curAlarms;
    }

    /**
     * 查询手清告警
     */
    public static List<String> getManualCleanAlarmKeys(DBSession dbSession, String emsname) {
        // Selects alarm keys for one EMS with confirm flag 2 and an insert time later than
        // TimeUtils.getLastMonthDate(). Empty keys are dropped, and a failure returns null instead
        // of a list.
        String sql = StringUtils.concat(
                "SELECT ", TManualAlarm.getAlarmUnique$CN(),
                " FROM ", TManualAlarm.getTableName(),
                " WHERE ", TManualAlarm.getEmsName$CN(), " = ?",
                " AND ", TManualAlarm.getConfirmFlag$CN(), " = 2 ",
                "AND ", TManualAlarm.getInsertTime$CN(), " > '", TimeUtils.getLastMonthDate(), "' "
        );
        List<String> alarmKeys = new LinkedList<>();
        Connection conn = dbSession.getConn();

        PreparedStatement pstm = null;
        ResultSet rs = null;
        try {
            pstm = conn.prepareStatement(sql);
            pstm.setString(1, emsname);
            rs = pstm.executeQuery();

            while (rs.next()) {
                String alarmKey = rs.getString(TManualAlarm.getAlarmUnique$CN());
                if (StringUtils.isEmpty(alarmKey)) continue;
                alarmKeys.add(alarmKey);
            }
        } catch (Exception e) {
            alarmKeys = null;
            log.error("获取手清告警表失败, sql = [{}].", sql, e);
        }

        dbSession.close(conn);
        return alarmKeys;
    }

    /**
     * Builds one '?' per command name; e.g. cmdNames [A, B] give '<ems> = ? AND <name> IN (?, ?)'.
     */
    public static List<ForeCmd> getForeCmds(DBSession dbSession, String emsname, List<String> cmdNames) {
        String where = StringUtils.concat(
                NtForeInterfaceCom.getRequestEms$CN(), " = ? AND ",
                NtForeInterfaceCom.getRequestName$CN(), " IN (", StringUtils.concat(Collections.nCopies(cmdNames.size(), "?"), ", "), ")"
        );
        // Copies cmdNames and inserts emsname at index 0 so the bind values line up with the
        // placeholders: EMS first, then each name in list order.
        List<Object> params = new LinkedList<>(cmdNames);
        params.add(0, emsname);
        List<ForeCmd> foreCmds = new LinkedList<>();
        Connection conn = dbSession.getConn();
        try {
            // Any exception here makes the method return null rather than a partial list.
            List<NtForeInterfaceCom> cmds = NtForeInterfaceCom.querySome(conn, where, params.toArray());
            if (cmds != null) {
                for (NtForeInterfaceCom cmd : cmds) {
                    foreCmds.add(new ForeCmd(cmd));
                }
            }
            cmds.clear();
        } catch (Exception e) {
            foreCmds = null;
            log.error("获取前端命令表失败, sql where = [{}].", where, e);
        }
        dbSession.close(conn);
        return foreCmds;
    }

    /**
     * 回写前端命令的执行状态
     */
    public static boolean updateForeCmdStatus(DBSession dbSession, ForeCmd foreCmd) {
        // Writes status, accept time, finish time, return state and detail for the command whose
        // request id matches. The values in the array below follow this placeholder order, with
        // cmdId last.
        String sql = StringUtils.concat(
                "UPDATE ", NtForeInterfaceCom.getTableName(), " SET ",
                NtForeInterfaceCom.getRequestState$CN(), " = ?, ",
                NtForeInterfaceCom.getAcceptTime$CN(), " = ?, ",
                NtForeInterfaceCom.getFinishTime$CN(), " = ?, ",
                NtForeInterfaceCom.getReturnState$CN(), " = ?, ",
                NtForeInterfaceCom.getReturnDetail$CN(), " = ?",
                " WHERE ", NtForeInterfaceCom.getRequestId$CN(), " = ?"
        );
        boolean isOk = false;
        Connection conn = dbSession.getConn();
        try {
            // An empty finish status is stored as SQL NULL rather than converted. The method
            // returns true only when DB.update reports at least one changed row, and false after
            // any exception.
            isOk = DB.update(conn, sql, new Object[] {
                    NumUtils.toLong(foreCmd.getCmdStatus()),
                    TimeUtils.toTimestamp(TimeUtils.toDate(foreCmd.getAcceptTime())),
                    TimeUtils.toTimestamp(TimeUtils.toDate(foreCmd.getFinishTime())),
                    StringUtils.isEmpty(foreCmd.getFinishStatus()) ? null : NumUtils.toLong(foreCmd.getFinishStatus()),
                    foreCmd.getFinishDetail(),
                    NumUtils.toLong(foreCmd.getCmdId()) }) > 0;
        } catch (Exception e) {
            log.error("回写前端命令 [id={}] 状态失败, sql = [{}].", foreCmd.getCmdId(), sql, e);
        }
        dbSession.close(conn);
        return isOk;
    }

}
