package com.solretec.zhwg.alarm.auxiliary.selfcheck.bean;

import com.solretec.pub.db.DB;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * <b><code>TAlarmData</code></b>
 * <p>
 * <b>bean class to table [t_alarm_data]</b>
 * </p>
 */
public class TAlarmData {

    /** table column number of [t_alarm_data] */
    public static final int TABLE_COL_NUM = getAllColNames().split(",").length;

    /** insert sql of t_alarm_data */
    public static final String SQL_INSERT =
            "INSERT INTO t_alarm_data(s_log_time, s_id, s_pc_id, s_alarm_key, s_emssn, s_emsname, s_vendor_object_name, s_object_name, s_object_type, s_perceived_severity, s_ne_time, s_ems_time, s_insert_time, s_probable_cause, s_detail_probable_cause, s_alarm_code, s_event_type, s_additional_text, s_additional_info, s_extensions) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /** delete sql of t_alarm_data */
    public static final String SQL_DELETE = "DELETE FROM t_alarm_data WHERE 1 = 1 ";

    /** update sql of t_alarm_data */
    public static final String SQL_UPDATE =
            "UPDATE t_alarm_data SET s_log_time = ?, s_pc_id = ?, s_alarm_key = ?, s_emssn = ?, s_emsname = ?, s_vendor_object_name = ?, s_object_name = ?, s_object_type = ?, s_perceived_severity = ?, s_ne_time = ?, s_ems_time = ?, s_insert_time = ?, s_probable_cause = ?, s_detail_probable_cause = ?, s_alarm_code = ?, s_event_type = ?, s_additional_text = ?, s_additional_info = ?, s_extensions = ? WHERE 1 = 1 ";

    /** select sql of t_alarm_data */
    public static final String SQL_SELECT =
            "SELECT s_log_time AS 'logTime', s_id AS 'id', s_pc_id AS 'pcId', s_alarm_key AS 'alarmKey', s_emssn AS 'emssn', s_emsname AS 'emsname', s_vendor_object_name AS 'vendorObjectName', s_object_name AS 'objectName', s_object_type AS 'objectType', s_perceived_severity AS 'perceivedSeverity', s_ne_time AS 'neTime', s_ems_time AS 'emsTime', s_insert_time AS 'insertTime', s_probable_cause AS 'probableCause', s_detail_probable_cause AS 'detailProbableCause', s_alarm_code AS 'alarmCode', s_event_type AS 'eventType', s_additional_text AS 'additionalText', s_additional_info AS 'additionalInfo', s_extensions AS 'extensions' FROM t_alarm_data WHERE 1 = 1 ";

    /** fields of table [t_alarm_data] */
    private String logTime; // column[s_log_time/logTime]: String
    /**
     * s_id is written by insert but not by update. It is the only column missing from the SET
     * list.
     */
    private String id; // column[s_id/id]: String
    private String pcId; // column[s_pc_id/pcId]: String
    private String alarmKey; // column[s_alarm_key/alarmKey]: String
    private String emssn; // column[s_emssn/emssn]: String
    private String emsname; // column[s_emsname/emsname]: String
    private String vendorObjectName; // column[s_vendor_object_name/vendorObjectName]: String
    private String objectName; // column[s_object_name/objectName]: String
    private String objectType; // column[s_object_type/objectType]: String
    private String perceivedSeverity; // column[s_perceived_severity/perceivedSeverity]: String
    private String neTime; // column[s_ne_time/neTime]: String
    private String emsTime; // column[s_ems_time/emsTime]: String
    private String insertTime; // column[s_insert_time/insertTime]: String
    private String probableCause; // column[s_probable_cause/probableCause]: String
    private String detailProbableCause; // column[s_detail_probable_cause/detailProbableCause]: String
    private String alarmCode; // column[s_alarm_code/alarmCode]: String
    private String eventType; // column[s_event_type/eventType]: String
    private String additionalText; // column[s_additional_text/additionalText]: String
    private String additionalInfo; // column[s_additional_info/additionalInfo]: String
    private String extensions; // column[s_extensions/extensions]: String

    /** insert into t_alarm_data(...) values(...) */
    public static int insert(Connection conn, TAlarmData bean)
            throws SQLException {
        // Order must match the column list in SQL_INSERT one for one (20 values). A getter in the
        // wrong slot writes into the wrong column without any error, since every column is a
        // String.
        Object[] params = new Object[] { bean.getLogTime(), bean.getId(),
                bean.getPcId(), bean.getAlarmKey(), bean.getEmssn(),
                bean.getEmsname(), bean.getVendorObjectName(),
                bean.getObjectName(), bean.getObjectType(),
                bean.getPerceivedSeverity(), bean.getNeTime(),
                bean.getEmsTime(), bean.getInsertTime(),
                bean.getProbableCause(), bean.getDetailProbableCause(),
                bean.getAlarmCode(), bean.getEventType(),
                bean.getAdditionalText(), bean.getAdditionalInfo(),
                bean.getExtensions() };
        return DB.update(conn, SQL_INSERT, params);
    }

    /** delete from t_alarm_data where ... */
    public static int delete(Connection conn, String where) throws SQLException {
        StringBuilder sql = new StringBuilder();
        // SQL_DELETE ends in "WHERE 1 = 1 " with a trailing space, so any condition can be joined
        // with AND. A null or blank where leaves no filter, and every row of t_alarm_data is
        // deleted.
        sql.append(SQL_DELETE);
        if (where != null && !"".equals(where.trim())) {
            // The where text is trimmed and lowercased only for this test; the original text is
            // appended. For example, "s_id = '7'" gives "... WHERE 1 = 1 AND s_id = '7'", while "
            // and s_id = '7'" is appended as is without a second AND.
            if (!where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            // The condition goes into the SQL verbatim. It must use table column names (s_...),
            // which the $ColName helpers return, and not the Java field names.
            sql.append(where);
        }
        return DB.update(conn, sql.toString());
    }

    /** update t_alarm_data as ... where ... */
    public static int update(Connection conn, TAlarmData bean, String where)
            throws SQLException {
        StringBuilder sql = new StringBuilder();
        sql.append(SQL_UPDATE);
        if (where != null && !"".equals(where.trim())) {
            // Same rule as delete: AND is added unless the trimmed where already starts with "and"
            // in any case.
            if (!where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }
        // Same order as the SET list in SQL_UPDATE. s_id is left out here, so an update never
        // changes a row's id; adding or moving a column means changing both lists together.
        Object[] params = new Object[] { bean.getLogTime(), bean.getPcId(),
                bean.getAlarmKey(), bean.getEmssn(), bean.getEmsname(),
                bean.getVendorObjectName(), bean.getObjectName(),
                bean.getObjectType(), bean.getPerceivedSeverity(),
                bean.getNeTime(), bean.getEmsTime(), bean.getInsertTime(),
                bean.getProbableCause(), bean.getDetailProbableCause(),
                bean.getAlarmCode(), bean.getEventType(),
                bean.getAdditionalText(), bean.getAdditionalInfo(),
                bean.getExtensions() };
        // The 19 values fill only the SET placeholders, so the where text must not contain any "?"
        // of its own. A null or blank where leaves only "1 = 1", which updates every row.
        return DB.update(conn, sql.toString(), params);
    }

    /** select * from t_alarm_data */
    public static List<TAlarmData> queryAll(Connection conn) throws SQLException {
        // A null where adds no condition, so this returns every row in the table.
        return querySome(conn, null);
    }

    /** select ... from t_alarm_data where ... */
    public static TAlarmData queryOne(Connection conn, String where)
            throws SQLException {
        TAlarmData bean = null;
        // There is no ORDER BY, so when several rows match, which one comes first is up to the
        // database.
        List<TAlarmData> beans = querySome(conn, where);
        // Returns null when nothing matches; the null check on beans also covers a null list.
        if (beans != null && beans.size() > 0) {
            bean = beans.get(0);
        }
        return bean;
    }

    /** select ... from t_alarm_data where ... */
    public static List<TAlarmData> querySome(Connection conn, String where)
            throws SQLException {
        StringBuilder sql = new StringBuilder();
        // Every column is aliased to its Java field name so BeanListHandler can match it to a
        // setter. If a field is renamed without changing the alias, that property stays null and
        // no error is raised.
        sql.append(SQL_SELECT);
        if (where != null && !"".equals(where.trim())) {
            // Same where handling as delete and update. A null or blank where selects every row.
            if (!where.toLowerCase().trim().startsWith("and")) {
                sql.append("AND ");
            }
            sql.append(where);
        }
        List<TAlarmData> beans = null;
        try {
            QueryRunner runner = new QueryRunner();
            // BeanListHandler builds one TAlarmData per row through the no-arg constructor and
            // setters. With no matching rows it returns an empty list rather than null.
            beans = runner.query(conn, sql.toString(),
                    new BeanListHandler<TAlarmData>(TAlarmData.class));
            return beans;
        }
        catch (SQLException e) {
            // The exception is rethrown unchanged, so callers see the driver's SQLException as is.
            throw e;
        }
    }

    // Object overrides

    /**
     * Lists every column/field pair of this bean with its value, one per line.
     *
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each line is tab-indented and ends with CRLF, in the form "column/field = value". A null
        // field prints as "null".
        sb.append("t_alarm_data/TAlarmData: {\r\n");
        sb.append("\ts_log_time/logTime").append(" = ").append(getLogTime())
                .append("\r\n");
        sb.append("\ts_id/id").append(" = ").append(getId()).append("\r\n");
        sb.append("\ts_pc_id/pcId").append(" = ").append(getPcId())
                .append("\r\n");
        sb.append("\ts_alarm_key/alarmKey").append(" = ").append(getAlarmKey())
                .append("\r\n");
        sb.append("\ts_emssn/emssn").append(" = ").append(getEmssn())
                .append("\r\n");
        sb.append("\ts_emsname/emsname").append(" = ").append(getEmsname())
                .append("\r\n");
        sb.append("\ts_vendor_object_name/vendorObjectName").append(" = ")
                .append(getVendorObjectName()).append("\r\n");
        sb.append("\ts_object_name/objectName").append(" = ")
                .append(getObjectName()).append("\r\n");
        sb.append("\ts_object_type/objectType").append(" = ")
                .append(getObjectType()).append("\r\n");
        sb.append("\ts_perceived_severity/perceivedSeverity").append(" = ")
                .append(getPerceivedSeverity()).append("\r\n");
        sb.append("\ts_ne_time/neTime").append(" = ").append(getNeTime())
                .append("\r\n");
        sb.append("\ts_ems_time/emsTime").append(" = ").append(getEmsTime())
                .append("\r\n");
        sb.append("\ts_insert_time/insertTime").append(" = ")
                .append(getInsertTime()).append("\r\n");
        sb.append("\ts_probable_cause/probableCause").append(" = ")
                .append(getProbableCause()).append("\r\n");
        sb.append("\ts_detail_probable_cause/detailProbableCause").append(" = ")
                .append(getDetailProbableCause()).append("\r\n");
        sb.append("\ts_alarm_code/alarmCode").append(" = ")
                .append(getAlarmCode()).append("\r\n");
        sb.append("\ts_event_type/eventType").append(" = ")
                .append(getEventType()).append("\r\n");
        sb.append("\ts_additional_text/additionalText").append(" = ")
                .append(getAdditionalText()).append("\r\n");
        sb.append("\ts_additional_info/additionalInfo").append(" = ")
                .append(getAdditionalInfo()).append("\r\n");
        sb.append("\ts_extensions/extensions").append(" = ")
                .append(getExtensions()).append("\r\n");
        sb.append("}\r\n");
        return sb.toString();
    }

    /**
     * toNaviInfo
     *
     * @return short info with id and pcid of this row
     */
    public String toNaviInfo() {
        StringBuilder sb = new StringBuilder();

        // For id "7" and pcId "3", this yields "[id=7 pcid=3]". A null id or pcId prints as
        // "null".
        sb.append("[id=").append(getId()).append(' ');
        sb.append("pcid=").append(getPcId()).append(']');

        return sb.toString();
    }

    // setter and getter

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPcId() {
        return pcId;
    }

    public void setPcId(String pcId) {
        this.pcId = pcId;
    }

    public String getAlarmKey() {
        return alarmKey;
    }

    public void setAlarmKey(String alarmKey) {
        this.alarmKey = alarmKey;
    }

    public String getEmssn() {
        return emssn;
    }

    public void setEmssn(String emssn) {
        this.emssn = emssn;
    }

    public String getEmsname() {
        return emsname;
    }

    public void setEmsname(String emsname) {
        this.emsname = emsname;
    }

    public String getVendorObjectName() {
        return vendorObjectName;
    }

    public void setVendorObjectName(String vendorObjectName) {
        this.vendorObjectName = vendorObjectName;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getPerceivedSeverity() {
        return perceivedSeverity;
    }

    public void setPerceivedSeverity(String perceivedSeverity) {
        this.perceivedSeverity = perceivedSeverity;
    }

    public String getNeTime() {
        return neTime;
    }

    public void setNeTime(String neTime) {
        this.neTime = neTime;
    }

    public String getEmsTime() {
        return emsTime;
    }

    public void setEmsTime(String emsTime) {
        this.emsTime = emsTime;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getProbableCause() {
        return probableCause;
    }

    public void setProbableCause(String probableCause) {
        this.probableCause = probableCause;
    }

    public String getDetailProbableCause() {
        return detailProbableCause;
    }

    public void setDetailProbableCause(String detailProbableCause) {
        this.detailProbableCause = detailProbableCause;
    }

    public String getAlarmCode() {
        return alarmCode;
    }

    public void setAlarmCode(String alarmCode) {
        this.alarmCode = alarmCode;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getAdditionalText() {
        return additionalText;
    }

    public void setAdditionalText(String additionalText) {
        this.additionalText = additionalText;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getExtensions() {
        return extensions;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }

    /** column name of table [t_alarm_data] */
    public static String getLogTime$ColName() {
        // Returns the raw column name for building where text to pass to delete, update or
        // querySome.
        return "s_log_time";
    }

    /** column name of table [t_alarm_data] */
    public static String getId$ColName() {
        return "s_id";
    }

    /** column name of table [t_alarm_data] */
    public static String getPcId$ColName() {
        return "s_pc_id";
    }

    /** column name of table [t_alarm_data] */
    public static String getAlarmKey$ColName() {
        return "s_alarm_key";
    }

    /** column name of table [t_alarm_data] */
    public static String getEmssn$ColName() {
        return "s_emssn";
    }

    /** column name of table [t_alarm_data] */
    public static String getEmsname$ColName() {
        return "s_emsname";
    }

    /** column name of table [t_alarm_data] */
    public static String getVendorObjectName$ColName() {
        return "s_vendor_object_name";
    }

    /** column name of table [t_alarm_data] */
    public static String getObjectName$ColName() {
        return "s_object_name";
    }

    /** column name of table [t_alarm_data] */
    public static String getObjectType$ColName() {
        return "s_object_type";
    }

    /** column name of table [t_alarm_data] */
    public static String getPerceivedSeverity$ColName() {
        return "s_perceived_severity";
    }

    /** column name of table [t_alarm_data] */
    public static String getNeTime$ColName() {
        return "s_ne_time";
    }

    /** column name of table [t_alarm_data] */
    public static String getEmsTime$ColName() {
        return "s_ems_time";
    }

    /** column name of table [t_alarm_data] */
    public static String getInsertTime$ColName() {
        return "s_insert_time";
    }

    /** column name of table [t_alarm_data] */
    public static String getProbableCause$ColName() {
        return "s_probable_cause";
    }

    /** column name of table [t_alarm_data] */
    public static String getDetailProbableCause$ColName() {
        return "s_detail_probable_cause";
    }

    /** column name of table [t_alarm_data] */
    public static String getAlarmCode$ColName() {
        return "s_alarm_code";
    }

    /** column name of table [t_alarm_data] */
    public static String getEventType$ColName() {
        return "s_event_type";
    }

    /** column name of table [t_alarm_data] */
    public static String getAdditionalText$ColName() {
        return "s_additional_text";
    }

    /** column name of table [t_alarm_data] */
    public static String getAdditionalInfo$ColName() {
        return "s_additional_info";
    }

    /** column name of table [t_alarm_data] */
    public static String getExtensions$ColName() {
        return "s_extensions";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getLogTime$JavaName() {
        // Returns the bean property name, which is also the alias used in SQL_SELECT.
        return "logTime";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getId$JavaName() {
        return "id";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getPcId$JavaName() {
        return "pcId";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getAlarmKey$JavaName() {
        return "alarmKey";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getEmssn$JavaName() {
        return "emssn";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getEmsname$JavaName() {
        return "emsname";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getVendorObjectName$JavaName() {
        return "vendorObjectName";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getObjectName$JavaName() {
        return "objectName";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getObjectType$JavaName() {
        return "objectType";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getPerceivedSeverity$JavaName() {
        return "perceivedSeverity";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getNeTime$JavaName() {
        return "neTime";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getEmsTime$JavaName() {
        return "emsTime";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getInsertTime$JavaName() {
        return "insertTime";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getProbableCause$JavaName() {
        return "probableCause";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getDetailProbableCause$JavaName() {
        return "detailProbableCause";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getAlarmCode$JavaName() {
        return "alarmCode";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getEventType$JavaName() {
        return "eventType";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getAdditionalText$JavaName() {
        return "additionalText";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getAdditionalInfo$JavaName() {
        return "additionalInfo";
    }

    /** java name(field name) of table [t_alarm_data] */
    public static String getExtensions$JavaName() {
        return "extensions";
    }

    /** column name of all columns in table [t_alarm_data] */
    public static String getAllColNames() {
        // TABLE_COL_NUM counts these names by splitting on ",", which gives 20. Keep this list in
        // the same order and count as SQL_INSERT, SQL_SELECT and the fields.
        return "s_log_time, s_id, s_pc_id, s_alarm_key, s_emssn, s_emsname, s_vendor_object_name, s_object_name, s_object_type, s_perceived_severity, s_ne_time, s_ems_time, s_insert_time, s_probable_cause, s_detail_probable_cause, s_alarm_code, s_event_type, s_additional_text, s_additional_info, s_extensions";
    }

    /** java name(field name) of all fields in bean class 'com.solretec.zhwg.alarm.auxiliary.selfcheck.bean.TAlarmData' */
    public static String getAllJavaNames() {
        // Same order as getAllColNames, so the n-th Java name belongs to the n-th column name.
        return "logTime, id, pcId, alarmKey, emssn, emsname, vendorObjectName, objectName, objectType, perceivedSeverity, neTime, emsTime, insertTime, probableCause, detailProbableCause, alarmCode, eventType, additionalText, additionalInfo, extensions";
    }

    /** table name relevant to the bean class 'com.solretec.zhwg.alarm.auxiliary.selfcheck.bean.TAlarmData' */
    public static String getTableName() {
        return "t_alarm_data";
    }

    /** bean class name */
    public static String getClassName() {
        return "TAlarmData";
    }
}
