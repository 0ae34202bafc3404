-- 告警适配程序-2015 V1.0.0.1: 厂家同步告警表及其异常备份表, 异常告警重做存储过程 (MySQL/MariaDB)

-- 厂家同步告警表: 同步厂家当前告警时先清空, 再由同步存储过程装入
CREATE TABLE t_alarm_event_sync LIKE t_alarm_event;

CREATE TABLE t_alarm_event_sync_error LIKE t_alarm_event_error;

-- 异常告警重做: 把备份表中允许重做 (i_allow_redo = 1) 的告警移回实时表 (取新的id, 以便被采集), 返回移回条数
DELIMITER $$
CREATE PROCEDURE SP_MT_RENEW_ERROR_ALARM(IN p_err_table VARCHAR(64), IN p_real_table VARCHAR(64))
BEGIN
  DECLARE v_cols VARCHAR(1024) DEFAULT 'd_insert_time, s_notification_id, s_vd_alarm_id, s_vendor_object_name, s_object_name, i_object_type, d_ne_time, d_ems_time, i_perceived_severity, s_probable_cause, s_detail_probable_cause, s_alarm_code, i_event_type, s_additional_text, s_additional_info, s_extensions';
  DECLARE v_num INT DEFAULT 0;
  START TRANSACTION;
  SET @sql_renew = CONCAT('INSERT INTO ', p_real_table, ' (', v_cols, ') SELECT ', v_cols, ' FROM ', p_err_table, ' WHERE i_allow_redo = 1 ORDER BY i_id');
  PREPARE stmt FROM @sql_renew;
  EXECUTE stmt;
  SET v_num = ROW_COUNT();
  DEALLOCATE PREPARE stmt;
  SET @sql_renew = CONCAT('DELETE FROM ', p_err_table, ' WHERE i_allow_redo = 1');
  PREPARE stmt FROM @sql_renew;
  EXECUTE stmt;
  DEALLOCATE PREPARE stmt;
  COMMIT;
  SELECT v_num AS renewed;
END$$
DELIMITER ;
