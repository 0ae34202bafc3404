-- 告警适配程序-2015 V1.0.0.0: 实时告警表及其异常备份表, 实时告警适配存储过程 (MySQL/MariaDB)

-- 实时告警表: 采集程序写入, 适配程序读取后删除
CREATE TABLE t_alarm_event (
  i_id INT NOT NULL AUTO_INCREMENT,
  d_insert_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  s_notification_id VARCHAR(64),
  s_vd_alarm_id VARCHAR(128),
  s_vendor_object_name VARCHAR(512),
  s_object_name VARCHAR(512),
  i_object_type INT,
  d_ne_time DATETIME,
  d_ems_time DATETIME,
  i_perceived_severity INT,
  s_probable_cause VARCHAR(512),
  s_detail_probable_cause VARCHAR(1024),
  s_alarm_code VARCHAR(64),
  i_event_type INT,
  s_additional_text TEXT,
  s_additional_info TEXT,
  s_extensions TEXT,
  PRIMARY KEY (i_id),
  KEY idx_alarm_event_time (d_insert_time)
) DEFAULT CHARSET=utf8mb4;

-- 异常告警备份表: 处理失败的告警连同原因 (无主键, 同一告警可多次备份)
CREATE TABLE t_alarm_event_error (
  i_id INT,
  d_insert_time DATETIME,
  s_notification_id VARCHAR(64),
  s_vd_alarm_id VARCHAR(128),
  s_vendor_object_name VARCHAR(512),
  s_object_name VARCHAR(512),
  i_object_type INT,
  d_ne_time DATETIME,
  d_ems_time DATETIME,
  i_perceived_severity INT,
  s_probable_cause VARCHAR(512),
  s_detail_probable_cause VARCHAR(1024),
  s_alarm_code VARCHAR(64),
  i_event_type INT,
  s_additional_text TEXT,
  s_additional_info TEXT,
  s_extensions TEXT,
  s_error_reason VARCHAR(256),
  i_allow_redo INT DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

-- 实时告警适配: 为最早的至多 p_limit 条缺少时间的告警补齐时间
-- (入库时间缺省为当前时间, 网元时间与网管时间互补, 都缺时取入库时间)
DELIMITER $$
CREATE PROCEDURE SP_MT_ADAPT_REAL_ALARM(IN p_limit INT)
BEGIN
  UPDATE t_alarm_event
     SET d_insert_time = IFNULL(d_insert_time, NOW()),
         d_ne_time = IFNULL(d_ne_time, IFNULL(d_ems_time, IFNULL(d_insert_time, NOW()))),
         d_ems_time = IFNULL(d_ems_time, IFNULL(d_ne_time, IFNULL(d_insert_time, NOW())))
   WHERE d_insert_time IS NULL OR d_ne_time IS NULL OR d_ems_time IS NULL
   ORDER BY i_id
   LIMIT p_limit;
  SELECT ROW_COUNT() AS adapted;
END$$
DELIMITER ;
