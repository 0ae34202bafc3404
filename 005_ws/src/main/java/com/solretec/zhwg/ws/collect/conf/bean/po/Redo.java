/*
 * Maps rows of table t_mt_redo to Redo beans and back, using static helpers that build SQL by
 * appending a caller-supplied condition to fixed statement prefixes. Every write goes through
 * DBUtils.update on the caller's connection. Reads go through Commons DbUtils' QueryRunner with a
 * BeanListHandler that fills beans through their setters. queryAll and queryOne both delegate to
 * querySome, so condition handling for reads lives in one path. Static name helpers expose column
 * and property names so callers can compose conditions that match the SQL aliases.
 */
package com.solretec.zhwg.ws.collect.conf.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * t_mt_redo持久对象。
 */
public class Redo {
    /**
     * Column order here must match the order of the params array built in insert; i_id is written
     * explicitly, so the caller supplies the id value.
     */
    public static final String SQL_INSERT = "INSERT INTO t_mt_redo(i_id, task_id, ems_id, s_method, s_redo_params, " 
            + "i_redone) VALUES(?, ?, ?, ?, ?, ?)";
    
    /**
     * The always-true predicate ends with a space so that delete, update and querySome can append
     * "AND condition" without checking whether a WHERE already exists.
     */
    public static final String SQL_DELETE = "DELETE FROM t_mt_redo WHERE 1 = 1 ";
    
    /**
     * Has five placeholders; i_id is not among the SET columns, so update never changes a row's
     * id.
     */
    public static final String SQL_UPDATE = "UPDATE t_mt_redo SET task_id = ?, ems_id = ?, s_method = ?, "
            + "s_redo_params = ?, i_redone = ? WHERE 1 = 1 ";

    /**
     * Each alias equals a bean property name, which is how BeanListHandler knows which setter
     * receives each column.
     */
    public static final String SQL_SELECT = "SELECT i_id AS 'id', task_id AS 'taskId', ems_id AS 'emsId', " 
            + "s_method AS 'method', s_redo_params AS 'redoParams', i_redone AS 'redone' FROM t_mt_redo WHERE 1 = 1 ";
    
    /**
     * Insert bean into DB.
     * @param conn Connection to DB.
     * @param bean The bean.
     * @return The count of affected rows.
     * @throws SQLException
     */
    public static int insert(Connection conn, Redo bean) throws SQLException {
        // Positions 1 to 6 bind i_id, task_id, ems_id, s_method, s_redo_params and i_redone in
        // that order.
        Object[] params = new Object[] { 
                bean.getId(),
                bean.getTaskId(),
                bean.getEmsId(),
                bean.getMethod(),
                bean.getRedoParams(),
                bean.getRedone()
        };
        return DBUtils.update(conn, SQL_INSERT, params);
    }
    
    /**
     * Delete rows meeting condition of "where".
     * @param conn Connection to DB.
     * @param where The condition string.
     * @return The count of affected rows.
     * @throws SQLException
     */
    public static int delete(Connection conn, String where) throws SQLException {
        StringBuilder sql = new StringBuilder();
        
        sql.append(SQL_DELETE);
        // A null or blank condition leaves only "WHERE 1 = 1", so every row in the table is
        // deleted.
        if (where != null && !"".equals(where.trim())) {
            // The prefix test is case-insensitive and ignores leading spaces, but the condition
            // itself is appended untrimmed. For example, "task_id = 5" gives "... WHERE 1 = 1 AND
            // task_id = 5", while " and task_id = 5" is appended unchanged.
            if (false == where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            // The condition is inserted as SQL text, not bound as a parameter, so it must already
            // be valid SQL with any literals quoted.
            sql.append(where);
        }
        return DBUtils.update(conn, sql.toString());
    }

    /**
     * Update bean into DB.
     * @param conn Connection to DB.
     * @param bean The bean.
     * @param where The condition string.
     * @return The count of affected rows.
     * @throws SQLException
     */
    public static int update(Connection conn, Redo bean, String where) throws SQLException {
        StringBuilder sql = new StringBuilder();

        sql.append(SQL_UPDATE);
        // As in delete, a null or blank condition makes the update apply to every row.
        if (where != null && !"".equals(where.trim())) {
            if (false == where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }
        // Order follows the SET list of SQL_UPDATE; the bean's id is not bound, so rows are
        // selected only by the condition.
        Object[] params = new Object[] { 
                bean.getTaskId(),
                bean.getEmsId(),
                bean.getMethod(),
                bean.getRedoParams(),
                bean.getRedone()
        };
        return DBUtils.update(conn, sql.toString(), params);
    }

    /**
     * Query all rows.
     * @param conn Connection to DB.
     * @return A list containing the result.
     * @throws SQLException Exception.
     */
    public static List<Redo> queryAll(Connection conn) throws SQLException {
        // Passing null skips the condition, so the statement is the bare SQL_SELECT and returns
        // the whole table.
        return Redo.querySome(conn, null);
    }

    /**
     * Query one row identified by the condition "where".
     * @param conn Connection to DB;
     * @param where Condition.
     * @return The first matching bean, or null if none matches.
     * @throws SQLException Exception.
     */
    public static Redo queryOne(Connection conn, String where) throws SQLException {
        Redo bean = null;
        List<Redo> beans = Redo.querySome(conn, where);
        // With no ORDER BY in SQL_SELECT, which matching row comes first is up to the database.
        if (beans != null && beans.size() > 0) {
            bean = beans.get(0);
        }
        return bean;
    }
    
    /**
     * Query rows matching the condition "where"
     * @param conn Connection to DB;
     * @param where Condition.
     * @return A list containing the result.
     * @throws SQLException Exception.
     */
    public static List<Redo> querySome(Connection conn, String where) throws SQLException {
        StringBuilder sql = new StringBuilder();
        
        sql.append(SQL_SELECT);
        
        if (where != null && !"".equals(where.trim())) {
            if (false == where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }

        List<Redo> beans = null;
        try {
            QueryRunner runner = new QueryRunner();
            // BeanListHandler creates one Redo per row through the implicit no-arg constructor and
            // yields an empty list when no row matches.
            beans = runner.query(conn, sql.toString(), new BeanListHandler<Redo>(Redo.class));
        } catch (SQLException e) {
            throw e;
        }
        return beans;
    }
    
    /**
     * Wrapper types let NULL column values stay null instead of becoming 0.
     */
    private Integer id;
    private Integer taskId;
    private Integer emsId;
    private String method;
    private String redoParams;
    private Integer redone;
    
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getEmsId() {
        return emsId;
    }

    public void setEmsId(Integer emsId) {
        this.emsId = emsId;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getRedoParams() {
        return redoParams;
    }

    public void setRedoParams(String redoParams) {
        this.redoParams = redoParams;
    }

    public Integer getRedone() {
        return redone;
    }

    public void setRedone(Integer redone) {
        this.redone = redone;
    }

    /**
     * Each $ColName/$JavaName pair links a table column to the alias used for it in SQL_SELECT.
     */
    public static String getId$ColName() {
        return "i_id";
    }
    
    public static String getTaskId$ColName() {
        return "task_id";
    }
    
    public static String getEmsId$ColName() {
        return "ems_id";
    }
    
    public static String getMethod$ColName() {
        return "s_method";
    }
    
    public static String getRedoParams$ColName() {
        return "s_redo_params";
    }
    
    public static String getRedone$ColName() {
        return "i_redone";
    }
    
    public static String getId$JavaName() {
        return "id";
    }
    
    public static String getTaskId$JavaName() {
        return "taskId";
    }
    
    public static String getEmsId$JavaName() {
        return "emsId";
    }
    
    public static String getMethod$JavaName() {
        return "method";
    }
    
    public static String getRedoParams$JavaName() {
        return "redoParams";
    }
    
    public static String getRedone$JavaName() {
        return "redone";
    }
    
    /**
     * Lists columns in the same order as SQL_INSERT and getAllJavaNames.
     */
    public static String getAllColNames() {
        return "i_id, task_id, ems_id, s_method, s_redo_params, i_redone";
    }
    
    public static String getAllJavaNames() {
        return "id, taskId, emsId, method, redoParams, redone";
    }
    
    public static String getTableName() {
        return "t_mt_redo";
    }

    public static String getClassName() {
        return "Redo";
    }
    
    /**
     * Prints each field as "column/property = value" on its own tab-indented, CRLF-terminated
     * line; null fields print as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("t_mt_redo/Redo: {\r\n");
        sb.append("\ti_id/id").append(" = ").append(this.getId()).append("\r\n");
        sb.append("\ttask_id/taskId").append(" = ").append(this.getTaskId()).append("\r\n");
        sb.append("\tems_id/emsId").append(" = ").append(this.getEmsId()).append("\r\n");
        sb.append("\ts_method/method").append(" = ").append(this.getMethod()).append("\r\n");
        sb.append("\ts_redo_params/redoParams").append(" = ").append(this.getRedoParams()).append("\r\n");
        sb.append("\ti_redone/redone").append(" = ").append(this.getRedone()).append("\r\n");
        sb.append("}\r\n");
        return sb.toString(); 
    }
}
