/*
 * Static database helpers built on the inherited library class. getConnNeverOT retries until it
 * gets a connection or reaches the configured limit, and getConn adds a five-minute network
 * timeout on top. The call, execute and query methods each create a statement, run it and close it
 * in a finally block. One static failure counter, shared by all databases, drives the
 * self-monitoring event for lost connections.
 */
package com.solretec.zhwg.alarm.adapter.utils;

import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.Config;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.DBInfo;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.EventFeature;
import com.solretec.zhwg.alarm.auxiliary.waitmonitor.SysselfMonitor;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据库工具类
 * <p>
 * close(Connection) and the other library members are inherited from com.solretec.pub.db.DBUtils;
 * the methods here never throw: a failure is logged and given back as null, false or 0.
 */
public final class DBUtils extends com.solretec.pub.db.DBUtils {
    private static final Logger log = LoggerFactory.getLogger(DBUtils.class);

    /** 普通连接的IO超时(毫秒) */
    private static final int IO_OVERTIME = 5 * 60 * 1000;

    /** 连续获取连接失败次数 */
    private static final AtomicInteger failCnt = new AtomicInteger();

    /**
     * Private, so the class is used only through its static methods.
     */
    private DBUtils() {
    }

    /**
     * 获取连接(IO超时5分钟), 失败时按配置的间隔重试, 至多reconnLimit次(负数为不限); 全部失败返回null
     */
    public static Connection getConn(DBInfo dbInfo) {
        Connection conn = getConnNeverOT(dbInfo);
        if (conn != null) {
            try {
                // Runnable::run runs the driver's timeout action on the calling thread;
                // IO_OVERTIME is 300000 ms, five minutes.
                conn.setNetworkTimeout(Runnable::run, IO_OVERTIME);
            } catch (SQLException e) {
                log.warn("设置数据库 [{}] 连接IO超时失败.", dbInfo.getId(), e);
            }
        }
        return conn;
    }

    /**
     * 获取IO永不超时的连接(用于耗时的存储过程)
     */
    public static Connection getConnNeverOT(DBInfo dbInfo) {
        Connection conn = null;
        int cnt = 0;
        while (true) {
            try {
                // An exception leaves conn null, so it counts as a failed attempt just like a null
                // return.
                conn = getConnection(dbInfo.getDataSource());
            } catch (Exception e) {
                log.error("获取数据库 [{}] 连接失败.", dbInfo.toNaviInfo(), e);
            }
            if (conn != null) {
                break;
            }
            // After eventFrequency failures in a row the self-monitoring system is told; the
            // next success clears it.
            if (failCnt.incrementAndGet() == SysselfMonitor.EX_FREQUENCY) {
                SysselfMonitor.getInstn().reportEvent(EventFeature.DB_CONN.EX(dbInfo.toNaviInfo()));
            }
            cnt++;
            int limit = Config.getInstn().getReconnLimit();
            // E.g. reconnLimit 3 gives three attempts with two sleeps between them; 0 stops after
            // the first attempt, since 1 >= 0; a negative limit retries forever.
            if (limit >= 0 && cnt >= limit) {
                break;
            }
            TimeUtils.tSleep(Config.getInstn().getReconnInterval());
        }
        // Only a success after at least one failure resets the counter and clears the event.
        if (conn != null && failCnt.get() > 0) {
            failCnt.set(0);
            SysselfMonitor.getInstn().clearEvent(EventFeature.DB_CONN.CAUSE());
        }
        return conn;
    }

    /**
     * 调用存储过程, 如 "SP_X(?, ?)". 返回其第一个结果集首行首列的文本; 没有结果集时返回""; 失败返回null
     */
    public static String callPro(Connection conn, String proName, Object... params) {
        if (conn == null) {
            return null;
        }
        String rst = null;
        CallableStatement cs = null;
        try {
            // The JDBC call escape, e.g. "SP_X(?, ?)" becomes "{call SP_X(?, ?)}".
            cs = conn.prepareCall(StringUtils.concat("{call ", proName, "}"));
            fill(cs, params);
            boolean hasRs = cs.execute();
            // Set to "" only after execute succeeded, so a call with no result set returns ""
            // while a failure returns null.
            rst = "";
            // Update counts are stepped over until the first result set; an update count of -1
            // with no result set means no results remain.
            while (hasRs || cs.getUpdateCount() != -1) {
                if (hasRs) {
                    ResultSet rs = cs.getResultSet();
                    if (rs.next()) {
                        // Only the first column of the first row is read; a SQL NULL there gives
                        // the text "null" through String.valueOf.
                        rst = String.valueOf(rs.getObject(1));
                    }
                    close(rs);
                    break;
                }
                hasRs = cs.getMoreResults();
            }
        } catch (SQLException e) {
            rst = null;
            log.error("调用存储过程失败: [{}].", proName, e);
        } finally {
            close(cs);
        }
        return rst;
    }

    /**
     * 执行sql; 脚本中以";"结尾的多条语句逐条执行(sqlite的Statement.execute只执行第一条)
     */
    public static boolean execute(Connection conn, String sql) {
        boolean isOk = false;
        Statement st = null;
        try {
            st = conn.createStatement();
            // Splits only where ";" ends a line or the script: "A;", a line break and "B;" run as
            // A and then B, while "A; B" on one line stays a single statement.
            for (String one : sql.split(";\\s*(\\r?\\n|$)")) {
                // Lines starting with -- are removed only for this emptiness test, so a piece
                // holding only comments is skipped, while a real statement is sent with its
                // comments.
                if (!one.replaceAll("(?m)^\\s*--.*$", "").trim().isEmpty()) {
                    st.execute(one);
                }
            }
            // Reached only if every piece ran; a failing piece stops the rest, and pieces that ran
            // before it are not undone here.
            isOk = true;
        } catch (Exception e) {
            log.error("执行sql失败: [{}].", sql, e);
        } finally {
            close(st);
        }
        return isOk;
    }

    /**
     * 执行预编译sql
     */
    public static boolean execute(Connection conn, String preSql, Object[] params) {
        boolean isOk = false;
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(preSql);
            // Parameters bind in array order to placeholders 1, 2 and so on.
            fill(ps, params);
            ps.execute();
            isOk = true;
        } catch (Exception e) {
            log.error("执行sql失败: [{}].", preSql, e);
        } finally {
            close(ps);
        }
        return isOk;
    }

    /**
     * 查询, 每行为 列名->值; 失败返回null
     */
    public static List<Map<String, Object>> query(Connection conn, String sql) {
        List<Map<String, Object>> rows = null;
        Statement st = null;
        ResultSet rs = null;
        try {
            st = conn.createStatement();
            rs = st.executeQuery(sql);
            ResultSetMetaData md = rs.getMetaData();
            rows = new LinkedList<Map<String, Object>>();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                // Column labels are used, so SQL aliases become the keys; LinkedHashMap keeps the
                // select order, which queryNum relies on to find the first column.
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    row.put(md.getColumnLabel(i), rs.getObject(i));
                }
                rows.add(row);
            }
        } catch (Exception e) {
            log.error("查询失败: [{}].", sql, e);
        } finally {
            close(rs);
            close(st);
        }
        return rows;
    }

    /**
     * 查询, 每行为 列名->文本; 失败返回null
     */
    public static List<Map<String, String>> queryKvs(Connection conn, String sql) {
        List<Map<String, Object>> rows = query(conn, sql);
        if (rows == null) {
            return null;
        }
        List<Map<String, String>> kvs = new LinkedList<Map<String, String>>();
        for (Map<String, Object> row : rows) {
            Map<String, String> kv = new LinkedHashMap<String, String>();
            for (Map.Entry<String, Object> e : row.entrySet()) {
                // A SQL NULL stays null instead of becoming the text "null".
                kv.put(e.getKey(), e.getValue() == null ? null : e.getValue().toString());
            }
            kvs.add(kv);
        }
        return kvs;
    }

    /**
     * 查询首行首列的整数, 无结果或失败为0
     */
    public static int queryNum(Connection conn, String sql) {
        List<Map<String, Object>> rows = query(conn, sql);
        // A failed query, no rows or a row without columns all give 0.
        if (rows == null || rows.isEmpty() || rows.get(0).isEmpty()) {
            return 0;
        }
        Object val = rows.get(0).values().iterator().next();
        // Numbers go through intValue, so 3.7 becomes 3; anything else is parsed as text by
        // NumUtils.toInt.
        return val instanceof Number ? ((Number) val).intValue() : NumUtils.toInt(String.valueOf(val));
    }

    private static void fill(PreparedStatement ps, Object[] params) throws SQLException {
        // A null array binds nothing, so the SQL must then have no placeholders.
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
        }
    }
}
