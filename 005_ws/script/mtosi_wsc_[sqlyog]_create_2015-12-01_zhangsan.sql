-- Schema of the ws configuration collector (data source WXP), MySQL dialect.
-- Command table, bookkeeping tables, the t_mt_* data tables the response templates under
-- conf/ws_templates/response name, and the cleaning procedures.

CREATE TABLE CCIC_OP_EXE_LOG (
  AUTO_ID INT NOT NULL AUTO_INCREMENT,
  INTERFACE_ID INT,
  INTERFACE_CATG VARCHAR(64),
  INTERFACE_NAME VARCHAR(128),
  REQUEST_TIME VARCHAR(19),
  ACCEPT_TIME VARCHAR(19),
  FINISH_TIME VARCHAR(19),
  REMARK VARCHAR(512),
  PARA_LIST_STR TEXT,
  EMS_NAME VARCHAR(128),
  OP_FLAG INT DEFAULT 0,
  PRIMARY KEY (AUTO_ID)
);

CREATE TABLE t_mt_redo (
  i_id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  s_method VARCHAR(128),
  s_redo_params TEXT,
  i_redone INT DEFAULT 0,
  PRIMARY KEY (i_id),
  KEY idx_redo_task (task_id)
);

CREATE TABLE t_mt_state_filter (
  i_id INT NOT NULL AUTO_INCREMENT,
  s_method VARCHAR(128),
  s_ref_name VARCHAR(512),
  s_category VARCHAR(64),
  i_enable INT DEFAULT 1,
  s_remark VARCHAR(512),
  PRIMARY KEY (i_id)
);

CREATE TABLE t_mt_statistics (
  i_id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  d_insert_time DATETIME NULL,
  s_cmd VARCHAR(128),
  i_ems INT,
  i_me INT,
  i_eq INT,
  i_eh INT,
  i_ptp INT,
  i_ptp_tp INT,
  i_ctp INT,
  i_ctp_tp INT,
  i_timeslot INT,
  i_ftp INT,
  i_ftp_tp INT,
  i_cc INT,
  i_epg INT,
  i_pg INT,
  i_alarm INT,
  i_sn INT,
  i_topo_link INT,
  i_snc INT,
  i_snc_tp INT,
  i_route INT,
  i_topo_node INT,
  PRIMARY KEY (i_id),
  KEY idx_t_mt_statistics_task (task_id)
);

CREATE TABLE t_mt_statistics_redundance (
  i_id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  d_insert_time DATETIME NULL,
  s_cmd VARCHAR(128),
  i_ems INT,
  i_me INT,
  i_eq INT,
  i_eh INT,
  i_ptp INT,
  i_ptp_tp INT,
  i_ctp INT,
  i_ctp_tp INT,
  i_timeslot INT,
  i_ftp INT,
  i_ftp_tp INT,
  i_cc INT,
  i_epg INT,
  i_pg INT,
  i_alarm INT,
  i_sn INT,
  i_topo_link INT,
  i_snc INT,
  i_snc_tp INT,
  i_route INT,
  i_topo_node INT,
  PRIMARY KEY (i_id),
  KEY idx_t_mt_statistics_redundance_task (task_id)
);

CREATE TABLE t_mt_statistics_wsif (
  i_id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  s_cmd VARCHAR(128),
  i_thread INT,
  d_st DATETIME NULL,
  d_et DATETIME NULL,
  s_exec_status VARCHAR(128),
  d_ems_st DATETIME NULL,
  d_ems_et DATETIME NULL,
  s_ems_ok VARCHAR(128),
  d_me_st DATETIME NULL,
  d_me_et DATETIME NULL,
  s_me_ok VARCHAR(128),
  d_eoh_st DATETIME NULL,
  d_eoh_et DATETIME NULL,
  s_eoh_ok VARCHAR(128),
  d_ptp_st DATETIME NULL,
  d_ptp_et DATETIME NULL,
  s_ptp_ok VARCHAR(128),
  d_ptp_tp_st DATETIME NULL,
  d_ptp_tp_et DATETIME NULL,
  s_ptp_tp_ok VARCHAR(128),
  d_ctp_st DATETIME NULL,
  d_ctp_et DATETIME NULL,
  s_ctp_ok VARCHAR(128),
  d_ctp_tp_st DATETIME NULL,
  d_ctp_tp_et DATETIME NULL,
  s_ctp_tp_ok VARCHAR(128),
  d_timeslot_st DATETIME NULL,
  d_timeslot_et DATETIME NULL,
  s_timeslot_ok VARCHAR(128),
  d_ftp_st DATETIME NULL,
  d_ftp_et DATETIME NULL,
  s_ftp_ok VARCHAR(128),
  d_ftp_tp_st DATETIME NULL,
  d_ftp_tp_et DATETIME NULL,
  s_ftp_tp_ok VARCHAR(128),
  d_cc_st DATETIME NULL,
  d_cc_et DATETIME NULL,
  s_cc_ok VARCHAR(128),
  d_epg_st DATETIME NULL,
  d_epg_et DATETIME NULL,
  s_epg_ok VARCHAR(128),
  d_pg_st DATETIME NULL,
  d_pg_et DATETIME NULL,
  s_pg_ok VARCHAR(128),
  d_alarm_st DATETIME NULL,
  d_alarm_et DATETIME NULL,
  s_alarm_ok VARCHAR(128),
  d_sn_st DATETIME NULL,
  d_sn_et DATETIME NULL,
  s_sn_ok VARCHAR(128),
  d_topolink_st DATETIME NULL,
  d_topolink_et DATETIME NULL,
  s_topolink_ok VARCHAR(128),
  d_snc_st DATETIME NULL,
  d_snc_et DATETIME NULL,
  s_snc_ok VARCHAR(128),
  d_route_st DATETIME NULL,
  d_route_et DATETIME NULL,
  s_route_ok VARCHAR(128),
  d_toponode_st DATETIME NULL,
  d_toponode_et DATETIME NULL,
  s_toponode_ok VARCHAR(128),
  PRIMARY KEY (i_id),
  KEY idx_wsif_task (task_id)
);

CREATE TABLE T_MT_WS_EXE_LOG (
  I_ID INT NOT NULL AUTO_INCREMENT,
  I_PRESS_ID INT,
  I_EMS_ID INT,
  S_STAFF_NAME VARCHAR(64),
  I_STAFF_ID INT,
  S_WS_URL VARCHAR(512),
  S_WS_METHOD VARCHAR(128),
  I_INF_ID INT,
  I_DELAY BIGINT,
  S_REQUEST_STR MEDIUMTEXT,
  S_RESPONSE_STR MEDIUMTEXT,
  I_INF_STATE INT,
  I_VAL_STATE INT,
  S_RESULT VARCHAR(64),
  S_REMARK TEXT,
  L_REQUEST_TIME BIGINT,
  L_RESPONSE_TIME BIGINT,
  L_INSERT_TIME BIGINT,
  S_REQUEST_TIME VARCHAR(32),
  S_RESPONSE_TIME VARCHAR(32),
  D_REQUEST_TIME DATETIME NULL,
  D_RESPONSE_TIME DATETIME NULL,
  D_INSERT_TIME DATETIME NULL,
  S_REQUEST_MD5 VARCHAR(64),
  I_IS_SIMULATE INT,
  PRIMARY KEY (I_ID),
  KEY idx_ws_exe_log_press (I_PRESS_ID)
);

CREATE TABLE t_mt_ems (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  name VARCHAR(512),
  userLabel VARCHAR(512),
  nativeEMSName VARCHAR(512),
  softwareVersion VARCHAR(512),
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_ems_task (task_id)
);

CREATE TABLE t_mt_managedelement (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  name VARCHAR(512),
  userLabel VARCHAR(512),
  nativeEMSName VARCHAR(512),
  productName VARCHAR(512),
  softwareVersion VARCHAR(512),
  communicationState VARCHAR(512),
  supportedConnectionLayerRateList TEXT,
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_managedelement_task (task_id)
);

CREATE TABLE t_mt_equipmentholder (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  managedElementName VARCHAR(512),
  name VARCHAR(512),
  userLabel VARCHAR(512),
  holderType VARCHAR(512),
  holderState VARCHAR(512),
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_equipmentholder_task (task_id)
);

CREATE TABLE t_mt_equipment (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  managedElementName VARCHAR(512),
  name VARCHAR(512),
  userLabel VARCHAR(512),
  installedEquipmentObjectType VARCHAR(512),
  installedSerialNumber VARCHAR(512),
  installedVersion VARCHAR(512),
  serviceState VARCHAR(512),
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_equipment_task (task_id)
);

CREATE TABLE t_mt_tp (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  managedElementName VARCHAR(512),
  i_tp_type INT,
  name VARCHAR(512),
  userLabel VARCHAR(512),
  nativeEMSName VARCHAR(512),
  direction VARCHAR(512),
  rate VARCHAR(512),
  edgePoint VARCHAR(512),
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_tp_task (task_id)
);

CREATE TABLE t_mt_tp2 (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  managedElementName VARCHAR(512),
  i_tp_type INT,
  name VARCHAR(512),
  userLabel VARCHAR(512),
  nativeEMSName VARCHAR(512),
  direction VARCHAR(512),
  rate VARCHAR(512),
  edgePoint VARCHAR(512),
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_tp2_task (task_id)
);

CREATE TABLE t_mt_ctp (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  managedElementName VARCHAR(512),
  tpName VARCHAR(512),
  name VARCHAR(512),
  userLabel VARCHAR(512),
  nativeEMSName VARCHAR(512),
  direction VARCHAR(512),
  rate VARCHAR(512),
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_ctp_task (task_id)
);

CREATE TABLE t_mt_timeslot (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  tpName VARCHAR(512),
  layerRate VARCHAR(512),
  tsIndex VARCHAR(512),
  state VARCHAR(512),
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_timeslot_task (task_id)
);

CREATE TABLE t_mt_crossconnection (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  managedElementName VARCHAR(512),
  aEndName VARCHAR(512),
  zEndName VARCHAR(512),
  direction VARCHAR(512),
  ccType VARCHAR(512),
  vendorExtensions TEXT,
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_crossconnection_task (task_id)
);

CREATE TABLE t_mt_eprotectiongroup (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  managedElementName VARCHAR(512),
  name VARCHAR(512),
  userLabel VARCHAR(512),
  epgType VARCHAR(512),
  reversionMode VARCHAR(512),
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_eprotectiongroup_task (task_id)
);

CREATE TABLE t_mt_protectiongroup (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  managedElementName VARCHAR(512),
  name VARCHAR(512),
  userLabel VARCHAR(512),
  pgType VARCHAR(512),
  reversionMode VARCHAR(512),
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_protectiongroup_task (task_id)
);

CREATE TABLE t_mt_nt_alarm_sync (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  notificationId VARCHAR(512),
  objectName VARCHAR(512),
  objectType VARCHAR(512),
  emsTime VARCHAR(512),
  neTime VARCHAR(512),
  probableCause VARCHAR(512),
  perceivedSeverity VARCHAR(512),
  serviceAffecting VARCHAR(512),
  additionalText TEXT,
  X733_AdditionalInformation TEXT,
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_nt_alarm_sync_task (task_id)
);

CREATE TABLE t_mt_subnetworks (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  name VARCHAR(512),
  userLabel VARCHAR(512),
  nativeEMSName VARCHAR(512),
  subnetworkType VARCHAR(512),
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_subnetworks_task (task_id)
);

CREATE TABLE t_mt_topologicallink (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  subnetName VARCHAR(512),
  name VARCHAR(512),
  userLabel VARCHAR(512),
  rate VARCHAR(512),
  direction VARCHAR(512),
  aEndTP VARCHAR(512),
  zEndTP VARCHAR(512),
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_topologicallink_task (task_id)
);

CREATE TABLE t_mt_subnetworkconnection (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  subnetName VARCHAR(512),
  name VARCHAR(512),
  userLabel VARCHAR(512),
  nativeEMSName VARCHAR(512),
  rate VARCHAR(512),
  direction VARCHAR(512),
  sncState VARCHAR(512),
  vendorExtensions TEXT,
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_subnetworkconnection_task (task_id)
);

CREATE TABLE t_mt_snc_tp (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  subnetName VARCHAR(512),
  name VARCHAR(512),
  tpName VARCHAR(512),
  tpEnd VARCHAR(512),
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_snc_tp_task (task_id)
);

CREATE TABLE t_mt_sncroute (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  name VARCHAR(512),
  aEndRefList VARCHAR(512),
  zEndRefList VARCHAR(512),
  direction VARCHAR(512),
  ccType VARCHAR(512),
  vendorExtensions TEXT,
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_sncroute_task (task_id)
);

CREATE TABLE t_mt_toponode (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  name VARCHAR(512),
  type VARCHAR(512),
  userLabel VARCHAR(512),
  level INT,
  parent VARCHAR(512),
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_toponode_task (task_id)
);

DELIMITER //

-- Deletes the collected data (and the redo records) of one task.
CREATE PROCEDURE PRO_MT_CLEAN_ONE_TASK_DATA(IN p_task_id INT)
BEGIN
  DELETE FROM t_mt_ems WHERE task_id = p_task_id;
  DELETE FROM t_mt_managedelement WHERE task_id = p_task_id;
  DELETE FROM t_mt_equipmentholder WHERE task_id = p_task_id;
  DELETE FROM t_mt_equipment WHERE task_id = p_task_id;
  DELETE FROM t_mt_tp WHERE task_id = p_task_id;
  DELETE FROM t_mt_tp2 WHERE task_id = p_task_id;
  DELETE FROM t_mt_ctp WHERE task_id = p_task_id;
  DELETE FROM t_mt_timeslot WHERE task_id = p_task_id;
  DELETE FROM t_mt_crossconnection WHERE task_id = p_task_id;
  DELETE FROM t_mt_eprotectiongroup WHERE task_id = p_task_id;
  DELETE FROM t_mt_protectiongroup WHERE task_id = p_task_id;
  DELETE FROM t_mt_nt_alarm_sync WHERE task_id = p_task_id;
  DELETE FROM t_mt_subnetworks WHERE task_id = p_task_id;
  DELETE FROM t_mt_topologicallink WHERE task_id = p_task_id;
  DELETE FROM t_mt_subnetworkconnection WHERE task_id = p_task_id;
  DELETE FROM t_mt_snc_tp WHERE task_id = p_task_id;
  DELETE FROM t_mt_sncroute WHERE task_id = p_task_id;
  DELETE FROM t_mt_toponode WHERE task_id = p_task_id;
  DELETE FROM t_mt_redo WHERE task_id = p_task_id;
END //

-- The ids of the tasks whose data is to be cleaned: every command but the newest p_keep_num,
-- as a comma-separated list (OUT parameter, also returned as a result set).
CREATE PROCEDURE PRO_MT_GET_TASKIDS_OF_CLEAN_DATA(IN p_keep_num INT, OUT p_task_ids TEXT)
BEGIN
  SELECT GROUP_CONCAT(AUTO_ID ORDER BY AUTO_ID) INTO p_task_ids
    FROM (SELECT AUTO_ID FROM CCIC_OP_EXE_LOG ORDER BY AUTO_ID DESC LIMIT 18446744073709551615 OFFSET p_keep_num) t;
  SELECT IFNULL(p_task_ids, '') AS task_ids;
END //

-- Cleans the data of all tasks but the newest p_keep_num commands (all tasks when p_keep_num <= 0).
CREATE PROCEDURE PRO_MT_CLEAN_DATA(IN p_keep_num INT)
BEGIN
  DECLARE v_min_id INT DEFAULT 2147483647;
  IF p_keep_num > 0 THEN
    SELECT IFNULL(MIN(AUTO_ID), 0) INTO v_min_id
      FROM (SELECT AUTO_ID FROM CCIC_OP_EXE_LOG ORDER BY AUTO_ID DESC LIMIT p_keep_num) t;
  END IF;
  DELETE FROM t_mt_ems WHERE task_id < v_min_id;
  DELETE FROM t_mt_managedelement WHERE task_id < v_min_id;
  DELETE FROM t_mt_equipmentholder WHERE task_id < v_min_id;
  DELETE FROM t_mt_equipment WHERE task_id < v_min_id;
  DELETE FROM t_mt_tp WHERE task_id < v_min_id;
  DELETE FROM t_mt_tp2 WHERE task_id < v_min_id;
  DELETE FROM t_mt_ctp WHERE task_id < v_min_id;
  DELETE FROM t_mt_timeslot WHERE task_id < v_min_id;
  DELETE FROM t_mt_crossconnection WHERE task_id < v_min_id;
  DELETE FROM t_mt_eprotectiongroup WHERE task_id < v_min_id;
  DELETE FROM t_mt_protectiongroup WHERE task_id < v_min_id;
  DELETE FROM t_mt_nt_alarm_sync WHERE task_id < v_min_id;
  DELETE FROM t_mt_subnetworks WHERE task_id < v_min_id;
  DELETE FROM t_mt_topologicallink WHERE task_id < v_min_id;
  DELETE FROM t_mt_subnetworkconnection WHERE task_id < v_min_id;
  DELETE FROM t_mt_snc_tp WHERE task_id < v_min_id;
  DELETE FROM t_mt_sncroute WHERE task_id < v_min_id;
  DELETE FROM t_mt_toponode WHERE task_id < v_min_id;
  DELETE FROM t_mt_redo WHERE task_id < v_min_id;
END //

DELIMITER ;
