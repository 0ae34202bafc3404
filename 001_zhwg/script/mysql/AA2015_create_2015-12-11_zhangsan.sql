-- 告警适配程序-2015 V1.0.0.2: 厂家同步告警适配存储过程 (MySQL/MariaDB)

-- 网管当前告警表: 采集侧维护的网管当前 (活动) 告警, 同步存储过程由此装入 t_alarm_event_sync
CREATE TABLE t_alarm_event_cur LIKE t_alarm_event;

-- 同步告警适配: 在适配程序清空 t_alarm_event_sync 之后调用, 装入网管当前告警
-- (p_vendor_obj_name 为空时同步全网管, 否则只同步该网元), 返回装入的告警数.
DELIMITER $$
CREATE PROCEDURE SP_MT_ADAPT_SYNC_ALARM(IN p_vendor_obj_name VARCHAR(512))
BEGIN
  INSERT INTO t_alarm_event_sync (d_insert_time, s_notification_id, s_vd_alarm_id, s_vendor_object_name, s_object_name,
         i_object_type, d_ne_time, d_ems_time, i_perceived_severity, s_probable_cause, s_detail_probable_cause,
         s_alarm_code, i_event_type, s_additional_text, s_additional_info, s_extensions)
  SELECT NOW(), s_notification_id, s_vd_alarm_id, s_vendor_object_name, s_object_name,
         i_object_type, d_ne_time, d_ems_time, i_perceived_severity, s_probable_cause, s_detail_probable_cause,
         s_alarm_code, i_event_type, s_additional_text, s_additional_info, s_extensions
    FROM t_alarm_event_cur
   WHERE p_vendor_obj_name IS NULL OR p_vendor_obj_name = '' OR s_vendor_object_name = p_vendor_obj_name
   ORDER BY i_id;
  SELECT ROW_COUNT() AS synced;
END$$
DELIMITER ;
