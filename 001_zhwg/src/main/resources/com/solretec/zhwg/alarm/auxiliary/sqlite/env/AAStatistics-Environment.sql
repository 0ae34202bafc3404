-- Alarm flow statistics of one EMS (sqlite ./data/stts/<emsId>.db), loaded by FlowArrangement.initEnvironment.
-- i_id is the alarm id; every other column is a stage mark in epoch milliseconds (null: not marked).
create table if not exists t_alarm_flow (
  i_id integer not null unique,
  d_c_in integer,
  d_c_pretreat integer,
  d_c_out integer,
  d_d_in integer,
  d_d_newly integer,
  d_d_modify integer,
  d_d_compress integer,
  d_d_clean integer,
  d_d_confirm integer,
  d_d_derivation integer,
  d_d_clean_unref integer,
  d_d_undefine integer,
  d_d_shield integer,
  d_d_filter integer,
  d_d_levelup integer,
  d_d_defer integer,
  d_d_micro integer,
  d_d_out integer,
  d_r_in integer,
  d_r_ok integer,
  d_r_fail integer,
  d_r_out integer
);
create index if not exists i_alarm_flow_c_in on t_alarm_flow (d_c_in);
create index if not exists i_alarm_flow_r_in on t_alarm_flow (d_r_in);
