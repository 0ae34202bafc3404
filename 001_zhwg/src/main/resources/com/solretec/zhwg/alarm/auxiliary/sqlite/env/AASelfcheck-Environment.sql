-- Raw alarms of the rolled ALARM-DATA logs (sqlite ./data/alarm/alarm.db), loaded by ScanAlarmData.initEnvironment.
-- One text column per field of a log line; s_log_time is "yyyy-MM-dd HH:mm:ss SSS".
create table if not exists t_alarm_data (
  s_log_time text,
  s_id text,
  s_pc_id text,
  s_alarm_key text,
  s_emssn text,
  s_emsname text,
  s_vendor_object_name text,
  s_object_name text,
  s_object_type text,
  s_perceived_severity text,
  s_ne_time text,
  s_ems_time text,
  s_insert_time text,
  s_probable_cause text,
  s_detail_probable_cause text,
  s_alarm_code text,
  s_event_type text,
  s_additional_text text,
  s_additional_info text,
  s_extensions text
);
create index if not exists i_alarm_data_log_time on t_alarm_data (s_log_time);
