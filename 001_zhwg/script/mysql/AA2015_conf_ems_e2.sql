-- 告警适配程序-2015: conf/alm_adpt_conf.xml 中第二个网管 (ZTE-SDH, 数据源 AlarmData-IN-E2) 的告警中间表,
-- 与 t_alarm_event / t_alarm_event_sync 同构 (异常备份表共用 t_alarm_event_error / t_alarm_event_sync_error)
CREATE TABLE t_alarm_event_e2 LIKE t_alarm_event;

CREATE TABLE t_alarm_event_sync_e2 LIKE t_alarm_event;
