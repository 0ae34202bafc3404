/*
 * Maps rows of t_mt_state_filter to StateFilter beans and back using fixed SQL prefixes that end
 * in "WHERE 1 = 1 ", with a caller-supplied condition appended after "AND ". Writes go through
 * DBUtils.update, and reads go through QueryRunner with a BeanListHandler. queryAll and queryOne
 * delegate to querySome, which owns the single read path. Static helpers return column and
 * property names for composing conditions.
 */
package com.solretec.zhwg.ws.collect.conf.bean.po;

import com.solretec.pub.db.DBUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

public class StateFilter {
    /**
     * Placeholder order must match the params array in insert; i_id is written from the bean, so
     * the caller provides it.
     */
    public static final String SQL_INSERT = "INSERT INTO t_mt_state_filter(i_id, s_method, s_ref_name, " 
            + "s_category, i_enable, s_remark) VALUES(?, ?, ?, ?, ?, ?)";
    
    public static final String SQL_DELETE = "DELETE FROM t_mt_state_filter WHERE 1 = 1 ";
    
    public static final String SQL_UPDATE = "UPDATE t_mt_state_filter SET s_method = ?, s_ref_name = ?, "
            + "s_category = ?, i_enable = ?, s_remark = ? WHERE 1 = 1 ";

    /**
     * Aliases match the bean's property names so BeanListHandler can call setId, setMethod,
     * setRefName and so on for each column.
     */
    public static final String SQL_SELECT = "SELECT i_id AS 'id', s_method AS 'method', s_ref_name AS 'refName', " 
            + "s_category AS 'category', i_enable AS 'enable', s_remark AS 'remark' "
            + "FROM t_mt_state_filter WHERE 1 = 1 ";
    
    /**
     * Insert bean into DB.
     * @param conn Connection to DB.
     * @param bean The bean.
     * @return The count of affected rows.
     * @throws SQLException
     */
    public static int insert(Connection conn, StateFilter bean) throws SQLException {
        // Binds i_id, s_method, s_ref_name, s_category, i_enable and s_remark in that order.
        Object[] params = new Object[] { 
                bean.getId(),
                bean.getMethod(),
                bean.getRefName(),
                bean.getCategory(),
                bean.getEnable(),
                bean.getRemark()
        };
        return DBUtils.update(conn, SQL_INSERT, params);
    }
    
    /**
     * Declared to throw Exception rather than SQLException, so callers must catch or declare the
     * broader type.
     */
    public static int delete(Connection conn, String where) throws Exception {
        StringBuilder sql = new StringBuilder();
        
        sql.append(SQL_DELETE);
        // A null or blank condition deletes every row of the table.
        if (where != null && !"".equals(where.trim())) {
            // The check is case-insensitive and tolerates leading spaces: "i_enable = 1" becomes
            // "WHERE 1 = 1 AND i_enable = 1", while "AND i_enable = 1" is appended as given.
            if (false == where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }
        return DBUtils.update(conn, sql.toString());
    }

    public static int update(Connection conn, StateFilter bean, String where) throws SQLException {
        StringBuilder sql = new StringBuilder();

        sql.append(SQL_UPDATE);
        // A null or blank condition updates every row.
        if (where != null && !"".equals(where.trim())) {
            if (false == where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }
        // Follows the SET order of SQL_UPDATE; id is left out, so it is never changed and rows are
        // chosen only by the condition text.
        Object[] params = new Object[] { 
                bean.getMethod(),
                bean.getRefName(),
                bean.getCategory(),
                bean.getEnable(),
                bean.getRemark()
        };
        return DBUtils.update(conn, sql.toString(), params);
    }

    public static List<StateFilter> queryAll(Connection conn) throws SQLException {
        return StateFilter.querySome(conn, null);
    }

    /**
     * Returns null when no row matches; with no ORDER BY, which of several matching rows is
     * returned depends on the database.
     */
    public static StateFilter queryOne(Connection conn, String where) throws SQLException {
        StateFilter bean = null;
        List<StateFilter> beans = StateFilter.querySome(conn, where);
        if (beans != null && beans.size() > 0) {
            bean = beans.get(0);
        }
        return bean;
    }
    
    public static List<StateFilter> querySome(Connection conn, String where) throws SQLException {
        StringBuilder sql = new StringBuilder();
        
        sql.append(SQL_SELECT);
        
        if (where != null && !"".equals(where.trim())) {
            if (false == where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            // The condition is spliced in as raw SQL text, so string literals inside it must carry
            // their own quotes.
            sql.append(where);
        }

        List<StateFilter> beans = null;
        try {
            QueryRunner runner = new QueryRunner();
            // Yields one StateFilter per row, built through the implicit no-arg constructor and
            // setters, or an empty list when nothing matches.
            beans = runner.query(conn, sql.toString(), new BeanListHandler<StateFilter>(StateFilter.class));
        } catch (SQLException e) {
            throw e;
        }
        return beans;
    }

    private Integer id;
    private String method;
    private String refName;
    private String category;
    /**
     * Held as Integer so a NULL i_enable stays null rather than reading as 0.
     */
    private Integer enable;
    private String remark;
    
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    /**
     * Each $ColName method returns the table column behind a property; the matching $JavaName
     * gives the alias used in SQL_SELECT.
     */
    public static String getId$ColName() {
        return "i_id";
    }
    
    public static String getMethod$ColName() {
        return "s_method";
    }

    public static String getRefName$ColName() {
        return "s_ref_name";
    }

    public static String getCategory$ColName() {
        return "s_category";
    }

    public static String getEnable$ColName() {
        return "i_enable";
    }

    public static String getRemark$ColName() {
        return "s_remark";
    }
    
    public static String getId$JavaName() {
        return "id";
    }
    
    public static String getMethod$JavaName() {
        return "method";
    }

    public static String getRefName$JavaName() {
        return "refName";
    }

    public static String getCategory$JavaName() {
        return "category";
    }

    public static String getEnable$JavaName() {
        return "enable";
    }

    public static String getRemark$JavaName() {
        return "remark";
    }
    
    /**
     * Same column order as SQL_INSERT and getAllJavaNames, so the two strings line up position by
     * position.
     */
    public static String getAllColNames() {
        return "i_id, s_method, s_ref_name, s_category, i_enable, s_remark";
    }
    
    public static String getAllJavaNames() {
        return "id, method, refName, category, enable, remark";
    }
    
    /**
     * Writes one tab-indented "column/property = value" line per field with CRLF line ends; null
     * fields show as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("t_mt_state_filter/StateFilter: {\r\n");
        sb.append("\ti_id/id").append(" = ").append(this.getId()).append("\r\n");
        sb.append("\ts_method/method").append(" = ").append(this.getMethod()).append("\r\n");
        sb.append("\ts_ref_name/refName").append(" = ").append(this.getRefName()).append("\r\n");
        sb.append("\ts_category/category").append(" = ").append(this.getCategory()).append("\r\n");
        sb.append("\ti_enable/enable").append(" = ").append(this.getEnable()).append("\r\n");
        sb.append("\ts_remark/remark").append(" = ").append(this.getRemark()).append("\r\n");
        sb.append("}\r\n");
        return sb.toString(); 
    }
}
