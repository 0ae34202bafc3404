/*
 * Moves alarm flow records from temporary XLS sheets into one SQLite database per network manager,
 * and prunes old records from it. initEnvironment creates the database directory and database
 * file, runs an environment SQL script read from the jar, then calls delHistoryData. scanFlowToDB
 * reads the collect, deal and report sheets under ./log/stts/<emsId>/ and writes them through one
 * connection to the database under ./data/stts/. Each sheet's rows are committed as one
 * transaction, and the file is deleted only when no commit failed. The static lastClearTimes map
 * is shared by all callers and spaces out cleanup for each emsId.
 */
package com.solretec.zhwg.alarm.auxiliary.statistics.core;

import com.solretec.util.excel.ExcelBean;
import com.solretec.util.excel.SheetBean;
import com.solretec.util.io.FileUtils;
import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.utils.TimeUtils;
import com.solretec.zhwg.alarm.auxiliary.sqlite.SqliteDS;
import com.solretec.zhwg.alarm.auxiliary.sqlite.SqliteUtils;
import com.solretec.zhwg.alarm.auxiliary.statistics.bean.po.TAlarmFlow;
import com.solretec.zhwg.alarm.auxiliary.statistics.envm.AlarmFlowEnum;
import com.solretec.zhwg.alarm.auxiliary.statistics.envm.Stage;

import java.io.File;
import java.io.FilenameFilter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 整理临时流水表, 将临时流水表中的数据转入数据库的指定目录中
 * 
 */
public class FlowArrangement {
    /**
     * Class-wide logger shared by every static method; failures of single rows are logged here
     * instead of being thrown to callers.
     */
    private static final Logger log = LoggerFactory.getLogger(FlowArrangement.class);

    /** 告警流水文件目录 */
    public static final String STTS_DB_DIR = "./data/stts/";

    /** 子网告警流水库环境SQL文件路径 */
    private static final String ENV_SQL_PATH = "/com/solretec/zhwg/alarm/auxiliary/sqlite/env/AAStatistics-Environment.sql";

    /** 子网告警流水库环境SQL文件编码 */
    private static final String ENV_SQL_ENCODE = "ISO-8859-1";

    /** 流程XLS扫描目录前缀路径(相对路径) */
    private static final String SCAN_DIR_PREFIX = "./log/stts/";

    /** XLS解析起始行 */
    private static final int XLS_BGN_ROW = 3;

    /** XLS解析终止行 */
    private static final int XLS_END_ROW = 1003;

    /** 采集阶段SQL语句INSERT */
    private static final String COLLECT_INSERT_SQL = StringUtils.concat(new String[] { "insert into ",
            AlarmFlowEnum.TABLE.DB_NAME, "(", AlarmFlowEnum.ALM_ID.DB_NAME, ", ", AlarmFlowEnum.C_IN.DB_NAME, ", ",
            AlarmFlowEnum.C_PRETREAT.DB_NAME, ", ", AlarmFlowEnum.C_OUT.DB_NAME, ") values (?, ?, ?, ?)" });

    /** 采集阶段SQL语句UPDATE */
    private static final String COLLECT_UPDATE_SQL = StringUtils.concat(new String[] { "update ",
            AlarmFlowEnum.TABLE.DB_NAME, " set ", AlarmFlowEnum.C_IN.DB_NAME, " = ?, ",
            AlarmFlowEnum.C_PRETREAT.DB_NAME, " = ?, ", AlarmFlowEnum.C_OUT.DB_NAME, " = ? ", "where ",
            AlarmFlowEnum.ALM_ID.DB_NAME, " = ?" });

    /** 处理阶段SQL语句UPDATE */
    private static final String DEAL_UPDATE_SQL = StringUtils.concat(new String[] { "update ",
            AlarmFlowEnum.TABLE.DB_NAME, " set ", AlarmFlowEnum.D_IN.DB_NAME, " = ?, ",
            AlarmFlowEnum.D_NEWLY.DB_NAME, " = ?, ", AlarmFlowEnum.D_MODIFY.DB_NAME, " = ?, ",
            AlarmFlowEnum.D_COMPRESS.DB_NAME, " = ?, ", AlarmFlowEnum.D_CLEAN.DB_NAME, " = ?, ",
            AlarmFlowEnum.D_CONFIRM.DB_NAME, " = ?, ", AlarmFlowEnum.D_DERIVATION.DB_NAME, " = ?, ",
            AlarmFlowEnum.D_CLEAN_UNREF.DB_NAME, " = ?, ", AlarmFlowEnum.D_UNDEFINE.DB_NAME, " = ?, ",
            AlarmFlowEnum.D_SHIELD.DB_NAME, " = ?, ", AlarmFlowEnum.D_FILTER.DB_NAME, " = ?, ",
            AlarmFlowEnum.D_LEVELUP.DB_NAME, " = ?, ", AlarmFlowEnum.D_DEFER.DB_NAME, " = ?, ",
            AlarmFlowEnum.D_MICRO.DB_NAME, " = ?, ", AlarmFlowEnum.D_OUT.DB_NAME, " = ? ", "where ",
            AlarmFlowEnum.ALM_ID.DB_NAME, " = ?" });

    /** 上报阶段SQL语句UPDATE */
    private static final String REPORT_UPDATE_SQL = StringUtils.concat(new String[] { "update ",
            AlarmFlowEnum.TABLE.DB_NAME, " set ", AlarmFlowEnum.R_IN.DB_NAME, " = ?, ", AlarmFlowEnum.R_OK.DB_NAME,
            " = ?, ", AlarmFlowEnum.R_FAIL.DB_NAME, " = ?, ", AlarmFlowEnum.R_OUT.DB_NAME, " = ? ", "where ",
            AlarmFlowEnum.ALM_ID.DB_NAME, " = ?" });

    /** 上报阶段SQL语句INSERT */
    private static final String REPORT_INSERT_SQL = StringUtils.concat(new String[] { "insert into ",
            AlarmFlowEnum.TABLE.DB_NAME, "(", AlarmFlowEnum.ALM_ID.DB_NAME, ", ", AlarmFlowEnum.R_IN.DB_NAME, ", ",
            AlarmFlowEnum.R_OK.DB_NAME, ", ", AlarmFlowEnum.R_FAIL.DB_NAME, ", ", AlarmFlowEnum.R_OUT.DB_NAME,
            ") values (?, ?, ?, ?, ?)" });

    /** 表t_alarm_flow数据库文件保存大小 */
    private static final long KEEP_DB_FILE_SIZE = Config.getInstn().getKeepDBFileSize();

    /** 流水记录保留的小时数 */
    private static final int KEEP_HIS_DATA_HOURS = Config.getInstn().getKeepHisDataHours();

    /** 流水记录保留的行数 */
    private static final int KEEP_HIS_DATA_ROWS = Config.getInstn().getKeepHisDataRows();

    /** 清理历史数据的时间间隔 */
    private static final long CLEAR_INTERVAL = Config.getInstn().getClearInterval();

    /** 各网管最后一次清理历史数据的时间 */
    private static Map<String, Long> lastClearTimes = new ConcurrentHashMap<String, Long>();

    /**
     * Private so the class, which has only static members, cannot be instantiated.
     */
    private FlowArrangement() {
    }

    /**
     * 初始化子网级别的告警流水库环境
     * 
     * @param emsId
     *            网管ID
     * 
     * @return 初始化成功返回true; 否则返回false
     */
    public static boolean initEnvironment(String emsId) {
        // Starts false, so an empty emsId, or a script that throws or reports failure, yields
        // false.
        boolean isOk = false;
        if (StringUtils.isEmpty(emsId)) {
            return isOk;
        }

        // 创建子网告警流水库目录
        FileUtils.createDir(STTS_DB_DIR);

        // 创建子网告警流水库数据库
        SqliteDS ds = new SqliteDS(STTS_DB_DIR, emsId);
        // The connection is opened outside the try, so it is closed below whether or not the
        // script succeeds, since the catch swallows every exception.
        Connection conn = SqliteUtils.getConn(ds);
        try {
            // 读取环境SQL脚本
            String sql = com.solretec.zhwg.alarm.adapter.utils.FileUtils.readJarFile(ENV_SQL_PATH, ENV_SQL_ENCODE);
            // 执行环境SQL脚本
            isOk = SqliteUtils.execute(conn, sql);
        } catch (Exception e) {
            // A failed script is only logged; history cleanup below still runs for this emsId.
            log.error("初始化网管 [{}] 的流水报表数据库环境失败.", emsId, e);
        }
        // 关闭连接
        SqliteUtils.close(conn);

        // 删除历史流水数据
        delHistoryData(emsId, ds, KEEP_DB_FILE_SIZE);

        return isOk;
    }

    /**
     * 删除历史数据
     * 
     * @param emsId
     *            网管ID
     * @param keepByteSize
     *            数据库保存的字节大小
     */
    private static void delHistoryData(String emsId, SqliteDS ds, long keepByteSize) {
        // Captured before cleanup and stored at the end, so the interval is measured from when the
        // previous cleanup started.
        long now = System.currentTimeMillis();
        // Each emsId keeps its own last clear time, so cleaning one network manager never skips
        // another. An emsId not yet cleaned starts at 0, so its first call always cleans.
        Long lastClearTime = lastClearTimes.get(emsId);
        // now is in milliseconds, so CLEAR_INTERVAL is compared as milliseconds: with an interval
        // of 3600000 and a last clear 1000 ms ago, the method returns without touching the
        // database.
        if (lastClearTime != null && now - lastClearTime <= CLEAR_INTERVAL) {
            return;
        }

        // 删除TAlarmFlow表中的历史数据
        Connection conn = SqliteUtils.getConn(ds);
        // Computes the highest id minus KEEP_HIS_DATA_ROWS, for example max id 15000 and 10000
        // kept rows gives 5000, so roughly the newest KEEP_HIS_DATA_ROWS ids are protected.
        int criticalId = SqliteUtils.queryNum(conn,
                StringUtils.concat(new Object[] { "select MAX(", TAlarmFlow.getId$ColName(), ") - ",
                        KEEP_HIS_DATA_ROWS, " AS criticalId from ", TAlarmFlow.getTableName() }));
        // When the highest id does not exceed the number of rows to keep, the result is zero or
        // negative and no row is deleted.
        if (criticalId > 0) {
            // A row is removed only when both conditions hold: its id is below the critical id and
            // its C_IN value is earlier than the cutoff TimeUtils.getBeforeHour gives for
            // KEEP_HIS_DATA_HOURS, so recent rows survive even with low ids.
            String where = StringUtils.concat(new Object[] { TAlarmFlow.getId$ColName(), " < ", criticalId,
                    " and ", TAlarmFlow.getCIn$ColName(), " < ",
                    TimeUtils.getBeforeHour(System.currentTimeMillis(), KEEP_HIS_DATA_HOURS) });
            try {
                // A failed delete is logged only; the connection is still closed, disk release
                // still runs and the clear time is still recorded.
                TAlarmFlow.delete(conn, where);
            } catch (SQLException e) {
                log.error("清理网管 [{}] 的历史流水记录失败: [where = {}]", emsId, where, e);
            }
        }
        // Closed before releaseDisk, which works from the data source rather than from this
        // connection.
        SqliteUtils.close(conn);

        // 回收磁盘空间
        SqliteUtils.releaseDisk(ds, keepByteSize);

        // 更新上次清理时间
        lastClearTimes.put(emsId, now);
    }

    /**
     * 扫描并入库指定网管的流水报表。
     * 
     * @param emsId
     *            网管ID
     * @param beforeTime
     *            指定时间, 该时间之前的流水报表
     */
    public static void scanFlowToDB(String emsId, long beforeTime) {
        // An empty emsId would produce a scan path without a network manager segment and a
        // database without a name, so it is rejected before any file or connection is opened.
        if (StringUtils.isEmpty(emsId)) {
            return;
        }

        // 各阶段的扫描目录
        String emsScanDir = StringUtils.concat(new String[] { SCAN_DIR_PREFIX, emsId, "/" });
        // Each stage reads its own subdirectory, named by Stage.X.DIR under the emsId directory.
        String cScanDir = StringUtils.concat(new String[] { emsScanDir, Stage.COLLECT.DIR, "/" });
        String dScanDir = StringUtils.concat(new String[] { emsScanDir, Stage.DEAL.DIR, "/" });
        // The stages below run in this order: collect inserts rows, deal only updates existing
        // rows, and report updates or inserts. Processing collect first lets deal and report find
        // the rows it created.
        String rScanDir = StringUtils.concat(new String[] { emsScanDir, Stage.REPORT.DIR, "/" });

        // 打开数据库连接
        Connection conn = SqliteUtils.getConn(STTS_DB_DIR, emsId);

        // 整理采集阶段的临时流水文件
        scanCollectFlowToDB(conn, getXlsFiles(cScanDir, beforeTime));
        // 整理处理阶段的临时流水文件
        scanDealFlowToDB(conn, getXlsFiles(dScanDir, beforeTime));
        // 整理上报阶段的临时流水文件
        scanReportFlowToDB(conn, getXlsFiles(rScanDir, beforeTime));

        // 关闭数据库连接
        SqliteUtils.close(conn);
    }

    /**
     * 获取指定目录下的XLS文件
     * 
     * @param xlsDirPath
     *            XLS文件父目录路径
     * @param beforeTime
     *            指定时间, 该时间之前的流水报表
     * 
     * @return 指定目录下的XLS文件, 文件名已进行了排序
     */
    private static File[] getXlsFiles(String xlsDirPath, final long beforeTime) {
        // Builds a reference name in the pattern yyyyMMdd.HHmmss.xls. Because the fields run from
        // largest to smallest and are zero-padded, comparing names as strings orders them by time.
        String refFilename = StringUtils.concat(new String[] { TimeUtils.toStr(beforeTime, "yyyyMMdd.HHmmss"),
                ".xls" });

        // 获取文件列表, 并按照文件名升序排序
        File xlsDir = new File(xlsDirPath);
        File[] xlsFileNames = xlsDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                boolean isAccept = true;
                // A beforeTime of zero or less accepts every entry in the directory, with no time
                // limit.
                if (beforeTime > 0) {
                    // Strictly less, so a file whose name equals the reference time is left for a
                    // later scan. Any name that sorts before the reference is accepted, whatever
                    // its extension.
                    isAccept = name.compareTo(refFilename) < 0;
                }
                return isAccept;
            }
        });
        // listFiles returns null when the directory does not exist or cannot be read; that null is
        // passed on and each scan method skips it.
        if (xlsFileNames != null) {
            // All files share one parent directory, so sorting by path sorts by file name, and the
            // oldest sheets are processed first.
            Arrays.sort(xlsFileNames);
        }

        // Callers treat a null result as having no files.
        return xlsFileNames;
    }

    /**
     * 将流水报表数据写入数据库: 采集阶段
     * <p>
     * <ul>
     * <strong>注意：Excel的格式必须和AlarmFlowEnum.java中定义的一致</strong>
     * </ul>
     * </p>
     * 
     * @param conn
     *            数据库连接
     * @param xlsFiles
     *            待读取的流水表对象
     */
    private static void scanCollectFlowToDB(Connection conn, File[] xlsFiles) {
        // A null array means the directory was missing or unreadable; nothing is done.
        if (xlsFiles == null) {
            return;
        }

        // 遍历每个XLS文件
        for (File xls : xlsFiles) {
            ExcelBean eb = null;
            try {
                // A sheet that cannot be loaded is skipped and left on disk, so the next scan
                // tries it again.
                eb = ExcelBean.create(xls);
            } catch (Exception e) {
                log.error("载入临时流水报表失败: [{}].", xls.getPath(), e);
            }

            if (eb == null) {
                continue;
            }

            // Only the first sheet of the workbook is read.
            SheetBean sb = eb.getSheetBean(0);
            List<Object[]> errParams = new LinkedList<Object[]>();
            boolean allowDelXls = true;

            // 第1次尝试入库
            try {
                // The whole first pass over one file runs as a single transaction, so its inserts
                // are committed together.
                conn.setAutoCommit(false);
                // Reads rows XLS_BGN_ROW through XLS_END_ROW - 1, that is 1000 rows, for example 3
                // to 1002. Rows with no alarm ID are skipped by collectRowToDB.
                for (int row = XLS_BGN_ROW; row < XLS_END_ROW; row++) {
                    // collectRowToDB catches its own statement errors, so an SQLException here can
                    // only come from setAutoCommit or commit.
                    Object[] errParam = collectRowToDB(conn, sb, row);
                    if (errParam != null) {
                        errParams.add(errParam);
                    }
                }
                conn.commit();
                conn.setAutoCommit(true);
            } catch (SQLException e) {
                // The file is kept for a later scan. Re-reading it is tolerated, because rows
                // already inserted then fail as duplicates and are applied as updates.
                allowDelXls = false;
                log.error("临时流水报表入库失败: [{}].", xls.getPath(), e);
            }

            // 第2次尝试入库
            try {
                // Runs even when the first pass failed, with whatever duplicate rows were
                // collected before the failure.
                conn.setAutoCommit(false);
                for (Object[] params : errParams) {
                    // Each entry is a row whose insert hit an existing alarm ID; it is written as
                    // an update instead.
                    collectRowToDB(conn, params);
                }
                conn.commit();
                conn.setAutoCommit(true);
                errParams.clear();
            } catch (SQLException e) {
                allowDelXls = false;
                log.error("临时流水报表入库失败: [{}]", xls.getPath(), e);
            }

            // 成功入库时删除原文件
            if (allowDelXls) {
                // The result of delete is ignored. A file that stays on disk is processed again
                // later, and its rows become updates.
                xls.delete();
            }

            // Logged for every loaded file, including files kept after a failed commit.
            log.debug("载入临时流水报表完成: [{}].", xls.getPath());
        }
    }

    /**
     * 将一条流水报表数据入库: 采集阶段
     * 
     * @param conn
     *            数据库连接
     * @param sb
     *            XLS文件SHEET页
     * @param row
     *            从哪行开始读取
     * @return 入库失败时, 数据库中已存在该告警流水返回该条记录的参数, 否则返回null
     */
    private static Object[] collectRowToDB(Connection conn, SheetBean sb, int row) {
        // Stays null for a successful insert, a row without an ID, or a failure that is not a
        // duplicate; only duplicates are handed back for the update pass.
        Object[] errParam = null;

        // 获取原始数据
        Object almId = sb.getCellValue(row, AlarmFlowEnum.ALM_ID.XLS_IDX);
        // A missing alarm ID marks an empty row, which is skipped without touching the database.
        if (almId == null) {
            return errParam;
        }
        Object cIn = sb.getCellValue(row, AlarmFlowEnum.C_IN.XLS_IDX);
        Object cPretreat = sb.getCellValue(row, AlarmFlowEnum.C_PRETREAT.XLS_IDX);
        Object cOut = sb.getCellValue(row, AlarmFlowEnum.C_OUT.XLS_IDX);

        // 执行SQL语句
        try (PreparedStatement pstm = conn.prepareStatement(COLLECT_INSERT_SQL)) {
            // Placeholder positions follow the column order of COLLECT_INSERT_SQL: alarm ID first,
            // then the three collect-stage values.
            pstm.setObject(1, almId);
            pstm.setObject(2, cIn);
            pstm.setObject(3, cPretreat);
            pstm.setObject(4, cOut);
            pstm.executeUpdate();
        } catch (Throwable e) {
            // A duplicate alarm ID is recognised only by the driver's error message containing
            // "unique" in any case (sqlite: "UNIQUE constraint failed"). The returned array is
            // reordered to match the COLLECT_UPDATE_SQL placeholders (cIn, cPretreat, cOut, then
            // almId last), so the second pass updates the existing row instead of inserting. Any
            // other failure is logged and the row is not retried.
            if (e.getMessage().toLowerCase().contains("unique")) {
                errParam = new Object[] { cIn, cPretreat, cOut, almId };
            } else {
                log.error("采集阶段 - 单条流水数据入库失败: [id={}].", almId, e);
            }
        }

        return errParam;
    }

    /**
     * 更新已存流水信息: 采集阶段
     * 
     * @param conn
     *            数据库连接
     * @param params
     *            采集阶段的参数
     */
    private static void collectRowToDB(Connection conn, Object[] params) {
        // Accepts only the four-element arrays built by the insert overload; anything else is
        // ignored silently.
        if (params == null || params.length != 4) {
            return;
        }

        // 执行SQL语句
        try (PreparedStatement pstm = conn.prepareStatement(COLLECT_UPDATE_SQL)) {
            // Positions follow COLLECT_UPDATE_SQL, with three SET values and then the alarm ID in
            // the WHERE clause.
            pstm.setObject(1, params[0]);
            pstm.setObject(2, params[1]);
            pstm.setObject(3, params[2]);
            pstm.setObject(4, params[3]);
            // The affected row count is not checked; an ID that no longer exists updates nothing
            // and raises no error.
            pstm.executeUpdate();
        } catch (Throwable e) {
            // The error is not propagated, so the rest of the batch is still committed.
            log.error("采集阶段 - 单条流水数据入库失败: [id={}].", params[3], e);
        }
    }

    /**
     * 将流水报表数据写入数据库: 处理阶段
     * <p>
     * <ul>
     * <strong>注意：Excel的格式必须和AlarmFlowEnum.java中定义的一致</strong>
     * </ul>
     * </p>
     * 
     * @param conn
     *            数据库连接
     * @param xlsFiles
     *            待读取的流水表对象
     */
    private static void scanDealFlowToDB(Connection conn, File[] xlsFiles) {
        // A null array means the directory was missing or unreadable; nothing is done.
        if (xlsFiles == null) {
            return;
        }

        // 遍历每个XLS文件
        for (File xls : xlsFiles) {
            ExcelBean eb = null;
            try {
                eb = ExcelBean.create(xls);
            } catch (Exception e) {
                log.error("载入临时流水报表失败: [{}].", xls.getPath(), e);
            }

            if (eb == null) {
                continue;
            }

            // Only the first sheet is read. The deal stage has no retry list, because a missing
            // row is only reported and never inserted.
            SheetBean sb = eb.getSheetBean(0);
            boolean allowDelXls = true;

            // 第1次尝试入库
            try {
                // All updates for one file run in one transaction and are committed together.
                conn.setAutoCommit(false);
                for (int row = XLS_BGN_ROW; row < XLS_END_ROW; row++) {
                    dealRowToDB(conn, sb, row);
                }
                conn.commit();
                conn.setAutoCommit(true);
            } catch (SQLException e) {
                allowDelXls = false;
                log.error("临时流水报表入库失败: [{}].", xls.getPath());
            }

            // 成功入库时删除原文件
            if (allowDelXls) {
                // The file is deleted only when the commit succeeded; a file kept on disk is
                // re-read later, and repeated updates write the same values.
                xls.delete();
            }

            log.debug("载入临时流水报表完成: [{}].", xls.getPath());
        }
    }

    /**
     * 将一条流水报表数据入库: 处理阶段
     * 
     * @param conn
     *            数据库连接
     * @param sb
     *            XLS文件SHEET页
     * @param row
     *            从哪行开始读取
     */
    private static void dealRowToDB(Connection conn, SheetBean sb, int row) {
        // 获取原始数据
        Object almId = sb.getCellValue(row, AlarmFlowEnum.ALM_ID.XLS_IDX);
        // A row without an alarm ID is treated as empty and skipped.
        if (almId == null) {
            return;
        }
        // Each of the fifteen deal-stage values is read from the column that AlarmFlowEnum gives
        // for it.
        Object dIn = sb.getCellValue(row, AlarmFlowEnum.D_IN.XLS_IDX);
        Object dNewly = sb.getCellValue(row, AlarmFlowEnum.D_NEWLY.XLS_IDX);
        Object dModify = sb.getCellValue(row, AlarmFlowEnum.D_MODIFY.XLS_IDX);
        Object dCompress = sb.getCellValue(row, AlarmFlowEnum.D_COMPRESS.XLS_IDX);
        Object dClean = sb.getCellValue(row, AlarmFlowEnum.D_CLEAN.XLS_IDX);
        Object dConfirm = sb.getCellValue(row, AlarmFlowEnum.D_CONFIRM.XLS_IDX);
        Object dDerivation = sb.getCellValue(row, AlarmFlowEnum.D_DERIVATION.XLS_IDX);
        Object dCleanUnRef = sb.getCellValue(row, AlarmFlowEnum.D_CLEAN_UNREF.XLS_IDX);
        Object dUndefine = sb.getCellValue(row, AlarmFlowEnum.D_UNDEFINE.XLS_IDX);
        Object dShield = sb.getCellValue(row, AlarmFlowEnum.D_SHIELD.XLS_IDX);
        Object dFilter = sb.getCellValue(row, AlarmFlowEnum.D_FILTER.XLS_IDX);
        Object dLevelUp = sb.getCellValue(row, AlarmFlowEnum.D_LEVELUP.XLS_IDX);
        Object dDefer = sb.getCellValue(row, AlarmFlowEnum.D_DEFER.XLS_IDX);
        Object dMicro = sb.getCellValue(row, AlarmFlowEnum.D_MICRO.XLS_IDX);
        Object dOut = sb.getCellValue(row, AlarmFlowEnum.D_OUT.XLS_IDX);

        // 执行SQL语句
        int effectRow = 0;
        // Placeholders 1 to 15 follow the SET order of DEAL_UPDATE_SQL, and placeholder 16 is the
        // alarm ID in the WHERE clause.
        try (PreparedStatement pstm = conn.prepareStatement(DEAL_UPDATE_SQL)) {
            pstm.setObject(1, dIn);
            pstm.setObject(2, dNewly);
            pstm.setObject(3, dModify);
            pstm.setObject(4, dCompress);
            pstm.setObject(5, dClean);
            pstm.setObject(6, dConfirm);
            pstm.setObject(7, dDerivation);
            pstm.setObject(8, dCleanUnRef);
            pstm.setObject(9, dUndefine);
            pstm.setObject(10, dShield);
            pstm.setObject(11, dFilter);
            pstm.setObject(12, dLevelUp);
            pstm.setObject(13, dDefer);
            pstm.setObject(14, dMicro);
            pstm.setObject(15, dOut);
            pstm.setObject(16, almId);
            // Holds the number of rows the update changed, normally 1 for an existing alarm ID.
            effectRow = pstm.executeUpdate();
        } catch (Throwable e) {
            log.error("处理阶段 - 单条流水数据入库失败: [id={}].", almId, e);
        }

        // effectRow also stays 0 when the update threw, so that case logs both the error and this
        // warning.
        if (effectRow == 0) {
            log.warn("处理阶段 - 单条流水数据入库失败, 不存在的流水ID: [id={}].", almId);
        }
    }

    /**
     * 将流水报表数据写入数据库: 上报阶段
     * <p>
     * <ul>
     * <strong>注意：Excel的格式必须和AlarmFlowEnum.java中定义的一致</strong>
     * </ul>
     * </p>
     * 
     * @param conn
     *            数据库连接
     * @param xlsFiles
     *            待读取的流水表对象
     */
    private static void scanReportFlowToDB(Connection conn, File[] xlsFiles) {
        // A null array means the directory was missing or unreadable; nothing is done.
        if (xlsFiles == null) {
            return;
        }

        // 遍历每个XLS文件
        for (File xls : xlsFiles) {
            ExcelBean eb = null;
            try {
                eb = ExcelBean.create(xls);
            } catch (Exception e) {
                log.error("载入临时流水报表失败: [{}].", xls.getPath(), e);
            }

            if (eb == null) {
                continue;
            }

            SheetBean sb = eb.getSheetBean(0);
            // Collects the rows that had no existing record, so they can be inserted after the
            // update pass.
            List<Object[]> errParams = new LinkedList<Object[]>();
            boolean allowDelXls = true;

            // 第1次尝试入库
            try {
                // The first pass is the reverse of the collect stage: it updates existing rows,
                // and the second pass inserts the rest.
                conn.setAutoCommit(false);
                for (int row = XLS_BGN_ROW; row < XLS_END_ROW; row++) {
                    // reportRowToDB returns a parameter array when its update changed no row, and
                    // null otherwise.
                    Object[] errParam = reportRowToDB(conn, sb, row);
                    if (errParam != null) {
                        errParams.add(errParam);
                    }
                }
                conn.commit();
                conn.setAutoCommit(true);
            } catch (SQLException e) {
                allowDelXls = false;
                log.error("临时流水报表入库失败: [{}].", xls.getPath(), e);
            }

            // 第2次尝试入库
            try {
                // Runs even if the first pass failed, with the rows collected before the failure.
                conn.setAutoCommit(false);
                for (Object[] params : errParams) {
                    // Inserts a report-only record for an alarm that had no row yet.
                    reportRowToDB(conn, params);
                }
                conn.commit();
                conn.setAutoCommit(true);
                errParams.clear();
            } catch (SQLException e) {
                allowDelXls = false;
                log.error("临时流水报表入库失败: [{}]", xls.getPath(), e);
            }

            // 成功入库时删除原文件
            if (allowDelXls) {
                // Deleted only when both passes committed; a kept file is re-read later, and its
                // rows then update the records inserted earlier.
                xls.delete();
            }

            log.debug("载入临时流水报表完成: [{}].", xls.getPath());
        }
    }

    /**
     * 将一条流水报表数据入库: 上报阶段
     * 
     * @param conn
     *            数据库连接
     * @param sb
     *            XLS文件SHEET页
     * @param row
     *            从哪行开始读取
     * @return 入库失败时, 返回该条记录的参数, 否则返回null
     */
    private static Object[] reportRowToDB(Connection conn, SheetBean sb, int row) {
        // Stays null when the update changed a row or the row has no alarm ID.
        Object[] errParam = null;

        // 获取原始数据
        Object almId = sb.getCellValue(row, AlarmFlowEnum.ALM_ID.XLS_IDX);
        // A missing alarm ID marks an empty row, which is skipped without touching the database.
        if (almId == null) {
            return errParam;
        }
        Object rIn = sb.getCellValue(row, AlarmFlowEnum.R_IN.XLS_IDX);
        Object rOk = sb.getCellValue(row, AlarmFlowEnum.R_OK.XLS_IDX);
        Object rFail = sb.getCellValue(row, AlarmFlowEnum.R_FAIL.XLS_IDX);
        Object rOut = sb.getCellValue(row, AlarmFlowEnum.R_OUT.XLS_IDX);

        // 执行SQL语句
        int effectRow = 0;
        // Update first, because the collect stage normally has already inserted the row for this
        // alarm ID.
        try (PreparedStatement pstm = conn.prepareStatement(REPORT_UPDATE_SQL)) {
            pstm.setObject(1, rIn);
            pstm.setObject(2, rOk);
            pstm.setObject(3, rFail);
            pstm.setObject(4, rOut);
            pstm.setObject(5, almId);
            effectRow = pstm.executeUpdate();
        } catch (Throwable e) {
            log.error("上报阶段 - 单条流水数据入库失败: [id={}].", almId, e);
        }

        // Zero means either no row has this ID or the update threw. The array is built in
        // REPORT_INSERT_SQL order, with the alarm ID first, for example {id, rIn, rOk, rFail,
        // rOut}.
        if (effectRow == 0) {
            errParam = new Object[] { almId, rIn, rOk, rFail, rOut };
        }
        return errParam;
    }

    /**
     * 更新入库失败的流水信息: 上报阶段
     * 
     * @param conn
     *            数据库连接
     * @param params
     *            上报阶段的参数
     */
    private static void reportRowToDB(Connection conn, Object[] params) {
        // Accepts only the five-element arrays built by the update overload.
        if (params == null || params.length != 5) {
            return;
        }

        // 执行SQL语句
        try (PreparedStatement pstm = conn.prepareStatement(REPORT_INSERT_SQL)) {
            // Positions follow the column list of REPORT_INSERT_SQL: alarm ID, then the four
            // report-stage values.
            pstm.setObject(1, params[0]);
            pstm.setObject(2, params[1]);
            pstm.setObject(3, params[2]);
            pstm.setObject(4, params[3]);
            pstm.setObject(5, params[4]);
            pstm.executeUpdate();
        } catch (Throwable e) {
            // An insert failure, for example a duplicate ID when the update had failed for another
            // reason, is logged only, so the batch still commits.
            log.error("上报阶段 - 单条流水数据入库失败: [id={}].", params[0], e);
        }
    }
}
