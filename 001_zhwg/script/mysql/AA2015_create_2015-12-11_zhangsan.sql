-- 告警适配程序-2015 V1.0.0.2: 厂家同步告警适配存储过程 (MySQL/MariaDB)

-- 同步告警适配: 在适配程序清空 t_alarm_event_sync 之后调用 (p_vendor_obj_name 为空时同步全网管,
-- 否则只同步该网元). 本中间库自身不保存厂家当前告警, 由采集侧在此装入; 这里返回装入后的告警数.
DELIMITER $$
CREATE PROCEDURE SP_MT_ADAPT_SYNC_ALARM(IN p_vendor_obj_name VARCHAR(512))
BEGIN
  SELECT COUNT(*) AS synced FROM t_alarm_event_sync
   WHERE p_vendor_obj_name IS NULL OR p_vendor_obj_name = '' OR s_vendor_object_name = p_vendor_obj_name;
END$$
DELIMITER ;
