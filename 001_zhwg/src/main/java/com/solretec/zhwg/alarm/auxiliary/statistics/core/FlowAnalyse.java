/*
 * Counts alarm flow for one EMS over a time window from TAlarmFlow rows in an SQLite database
 * opened by directory and EMS id. analyseAlarmFlow orders the two bounds and splits the window
 * into inclusive 30-minute segments. For each segment, analyseRangeAlarmFlow runs two getCondition
 * queries on the C-in and R-in columns, then merges and de-duplicates the rows and counts them.
 * Segment results are summed into one AlarmQuota through addCntByEms, and failed queries count as
 * empty.
 */
package com.solretec.zhwg.alarm.auxiliary.statistics.core;

import com.solretec.util.lang.ObjectUtils;
import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;
import com.solretec.zhwg.alarm.auxiliary.sqlite.SqliteUtils;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.po.TAlarmFlow;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.vo.AlarmQuota;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlowAnalyse {

    private static final Logger log = LoggerFactory.getLogger(FlowAnalyse.class);

    /**
     * 2.1. 数据库目录
     */
    public static final String STTS_DB_DIR = "./data/stts/";

    private FlowAnalyse() {
    }

    /**
     * 5.3. 分段统计的时间跨度(毫秒)
     */
    private static final long SEG_RANGE_UNIT = 30 * 60 * 1000;

    /**
     * 5.1. 解析告警流量细节<br>
     * <div style='color:red;'>
     * 开始时间和结束时间可颠倒, 统计按时间段拆分进行<br>
     * </div>
     * 
     * @param emsId
     *            网管ID
     * @param bgnTime
     *            告警包含统计开始时间
     * @param endTime
     *            告警包含统计结束时间
     * @return 返回告警流量细节
     */
    public static AlarmQuota analyseAlarmFlow(String emsId, long bgnTime, long endTime) {

        // tmpEndTime first keeps the original bgnTime so the bounds can be swapped: bgnTime=5000
        // with endTime=1000 becomes bgnTime=1000, endTime=5000.
        long tmpEndTime = bgnTime;
        bgnTime = (bgnTime <= endTime ? bgnTime : endTime);
        endTime = (tmpEndTime <= endTime ? endTime : tmpEndTime);

        log.info("开始统计，统计范围:[{} ~ {}]", TimeUtils.toStr(bgnTime, "yyyy-MM-dd HH:mm:ss.SSS"), TimeUtils.toStr(endTime, "yyyy-MM-dd HH:mm:ss.SSS"));

        AlarmQuota quota = new AlarmQuota(emsId, bgnTime, endTime);

        /**
         * 告警流量分段统计
         */
        tmpEndTime = bgnTime;
        // Each pass covers [bgnTime, bgnTime + 1,800,000], capped at endTime, and the next segment
        // starts one millisecond later, so inclusive bounds never count a boundary twice. For 0 to
        // 4,000,000 the segments are [0, 1,800,000], [1,800,001, 3,600,001] and [3,600,002,
        // 4,000,000]. The final increment gives 4,000,001 and ends the loop. Equal bounds give one
        // single-millisecond segment.
        while (tmpEndTime <= endTime) {
            tmpEndTime = bgnTime + SEG_RANGE_UNIT;
            tmpEndTime = tmpEndTime > endTime ? endTime : tmpEndTime;

            AlarmQuota tmpQuota = analyseRangeAlarmFlow(emsId, bgnTime, tmpEndTime);
            quota.addCntByEms(tmpQuota);

            tmpEndTime++;
            bgnTime = tmpEndTime;
        }
        log.info("开始完成，统计结果: [{}]", quota.toString());
        return quota;
    }

    /**
     * 5.2. 解析时间段告警流量<br>
     * 
     * @param emsId
     *            网管ID
     * @param bgnTime
     *            告警包含统计开始时间
     * @param endTime
     *            告警包含统计结束时间
     * @return 返回告警流量
     */
    private static AlarmQuota analyseRangeAlarmFlow(String emsId, long bgnTime, long endTime) {
        AlarmQuota quota = new AlarmQuota(emsId, bgnTime, endTime);

        // A connection is opened per segment; if it cannot be opened, the quota is returned with
        // nothing added.
        Connection conn = SqliteUtils.getConn(STTS_DB_DIR, emsId);
        if (null == conn) {
            log.warn("连接网管 [{}] 的告警流水库失败，无法执行统计分析.", emsId);
            return quota;
        }

        /**
         * 5.2. 统计时间段通过新增告警的产生量<br>
         * 查询告警新增入库时间在指定统计时间段内的告警<br>
         */
        String cWhere = getCondition(TAlarmFlow.getCIn$ColName(), bgnTime, endTime);
        List<TAlarmFlow> cAlarms = querySome(conn, cWhere);

        /**
         * 5.3. 统计时间段通过出处理告警的消耗量<br>
         * 查询告警处理时间在指定统计段内的告警<br>
         */
        String rWhere = getCondition(TAlarmFlow.getRIn$ColName(), bgnTime, endTime);
        List<TAlarmFlow> rAlarms = querySome(conn, rWhere);

        // A row whose C-in and R-in times both fall in the segment is in both lists, so it appears
        // twice in the merged list until removeDuplicate runs; cAlarms is then no longer needed.
        rAlarms.addAll(cAlarms);
        cAlarms.clear();
        /**
         * 5.4. 去除日志重复告警<br>
         */
        ObjectUtils.removeDuplicate(rAlarms);
        for (TAlarmFlow alarmFlow : rAlarms) {
            quota.addCnt(alarmFlow);
        }

        SqliteUtils.close(conn);
        return quota;
    }

    /**
     * 5.5. 组装查询条件<br>
     * <div style='color:red;'>
     * 开始时间小于结束时间，开始时间和结束时间都已定义；<br>
     * 结束时间小于开始时间，开始时间和结束时间都已定义；<br>
     * 开始时间已定义，结束时间未定义；<br>
     * 开始时间未定义，结束时间已定义；<br>
     * 开始时间和结束时间都未定义；<br>
     * </div>
     * 
     * @param colName
     *            字段名
     * @param bgnTime
     *            field >= bgnTime
     * @param endTime
     *            field <= endTime
     * @return 返回查询条件
     */
    private static String getCondition(String colName, long bgnTime, long endTime) {
        // Two non-negative bounds give a between clause in ascending order, whichever is larger.
        // One negative bound drops that side, so bgnTime=-1 with endTime=500 gives 'col <= 500'.
        // Two negative bounds keep ' 1 = 0', which matches no row.
        String condition = " 1 = 0";
        if (0L <= bgnTime && bgnTime <= endTime) {
            condition = StringUtils.concat(colName, " between ", String.valueOf(bgnTime), " and ", String.valueOf(endTime));
        }
        else if (0L <= endTime && endTime <= bgnTime) {
            condition = StringUtils.concat(colName, " between ", String.valueOf(endTime), " and ", String.valueOf(bgnTime));
        }
        else if (bgnTime >= 0L && endTime < 0L) {
            condition = StringUtils.concat(colName, " >= ", String.valueOf(bgnTime));
        }
        else if (bgnTime < 0L && endTime >= 0L) {
            condition = StringUtils.concat(colName, " <= ", String.valueOf(endTime));
        }
        else if (bgnTime < 0L && endTime < 0L) {
            condition = " 1 = 0";
        }
        return condition;
    }

    /**
     * 5.6. 查询告警<br>
     * 
     * @param conn
     *            数据库连接
     * @param where
     *            条件
     * 
     * @return 返回查询到的告警
     */
    public static List<TAlarmFlow> querySome(Connection conn, String where) {
        // On SQLException the condition is logged and the empty LinkedList is returned, so a
        // failed query counts as no rows instead of throwing.
        List<TAlarmFlow> alarms = new LinkedList<TAlarmFlow>();
        try {
            alarms = TAlarmFlow.querySome(conn, where);
        }
        catch (SQLException e) {
            log.warn("执行sql失败: [{}].", where);
        }
        return alarms;
    }
}
