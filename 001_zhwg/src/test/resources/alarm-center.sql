-- Data of the central alarm server stand-in (com.solretec.zhwg.standin.AlarmCenterServer) for the
-- EMSes of 001_zhwg/conf: HW-OTN (devtype 1, domain 1) and ZTE-SDH (devtype 2, domain 2).

-- Rules, with the attributes of SyncAgentRule (BTIMEOFDAY/ETIMEOFDAY: seconds of the day; PARAM:
-- severity matched, 0 any; PARAM2: new severity of a level change, seconds of a defer)
CREATE TABLE T_RELATE (RELATE_ID TEXT, RELATE_TYPE INTEGER, NDEVTYPE INTEGER, IDOMAINID INTEGER, MOIID TEXT,
  CMOINAME TEXT, MOITYPE TEXT, NMOCID INTEGER, NSPEC TEXT, ALMSPEC TEXT, TIME_TYPE INTEGER, BTIME TEXT, ETIME TEXT,
  BTIMEOFDAY INTEGER, ETIMEOFDAY INTEGER, ISATTENTION INTEGER, NUSERID TEXT, CNMSNAME TEXT, NPRIORITY TEXT,
  PARAM INTEGER, PARAM2 INTEGER);
INSERT INTO T_RELATE (RELATE_ID, RELATE_TYPE, NDEVTYPE, IDOMAINID, ALMSPEC, CNMSNAME, PARAM, PARAM2) VALUES
  ('101', 32, 1, 1, 'LOOPBACK', 'HW-OTN', 0, 0),
  ('102', 36, 1, 1, 'FLAP', 'HW-OTN', 0, 30),
  ('103', 42, 1, 1, 'TEMP', 'HW-OTN', 3, 1),
  ('104', 43, 1, 1, 'TEST', 'HW-OTN', 0, 0),
  ('201', 32, 2, 2, 'LOOPBACK', 'ZTE-SDH', 0, 0);

-- NE map: renames and data domains
CREATE TABLE T_NE_MAP (C_NE_NAME TEXT, C_NE_MODEL TEXT, C_NE_ID_OLD TEXT, C_EMS_NAME_OLD TEXT, C_NE_ID_AUTO TEXT,
  C_EMS_NAME TEXT, I_DOMAIN_ID INTEGER);
INSERT INTO T_NE_MAP VALUES
  ('NE-A', '', 'NE-A-OLD', 'HW-OLD', '', 'HW-OTN', 11),
  ('NE-B', '', '', '', '', 'HW-OTN', 12),
  ('NE-C', '', '', '', 'AUTO-C', 'HW-OTN', 13),
  ('NE-Z1', '', '', '', '', 'ZTE-SDH', 21);

-- Alarms cleared by hand (I_CONFIRM_FLAG 2)
CREATE TABLE T_MANUAL_ALARM (S_ALARM_UNIQUE TEXT, S_EMS_NAME TEXT, I_CONFIRM_FLAG INTEGER, D_INSERT_TIME TEXT);
INSERT INTO T_MANUAL_ALARM VALUES ('45795ca853ff6a338ccf2622454aa3b1', 'HW-OTN', 2, datetime('now', 'localtime'));

-- Front-end commands (REQUEST_STATE 1: waiting)
CREATE TABLE NT_FORE_INTERFACE_COM (REQUEST_ID INTEGER, REQUEST_NAME TEXT, REQUEST_PARAM TEXT, REQUEST_EMS TEXT,
  REQUEST_STATE INTEGER, ACCEPT_TIME TEXT, FINISH_TIME TEXT, RETURN_STATE INTEGER, RETURN_DETAIL TEXT);
INSERT INTO NT_FORE_INTERFACE_COM (REQUEST_ID, REQUEST_NAME, REQUEST_PARAM, REQUEST_EMS, REQUEST_STATE) VALUES
  (1, 'getAllMEActiveAlarms', '@cMoiName=NE-B@cVendorObjName=NE-B', 'HW-OTN', 1),
  (2, 'getAllEMSActiveAlarms', '', 'ZTE-SDH', 1);

-- Current alarms held at start, with the attributes of SyncAgentAlarm (S_ALARM_UNIQUE: the
-- adapter's alarm key, md5 of the vendor alarm id)
CREATE TABLE T_BASE_ALARM (I_ALARM_ID INTEGER, I_PC_ID INTEGER, S_VD_EMS_NAME TEXT, I_DEV_TYPE INTEGER,
  S_VD_ALARM_ID TEXT, S_OBJECT_NAME TEXT, I_ALARM_LEVEL INTEGER, I_OBJECT_TYPE INTEGER, S_EVENT_TYPE TEXT,
  S_PROB_CAUSE TEXT, D_UPDATE_TIME TEXT, I_COMPRESS_COUNT INTEGER, S_ALARM_UNIQUE TEXT);
INSERT INTO T_BASE_ALARM VALUES
  (900001, 900001, 'HW-OTN', 1, 'S-1', '/Ems=HW-OTN/Ne=NE-B/Port=7', 2, 1, '1', 'LOS', datetime('now', 'localtime'), 0, '49e22734237e23bee1136bb2e78f9c2c'),
  (900002, 900002, 'HW-OTN', 1, 'S-2', '/Ems=HW-OTN/Ne=NE-B/Port=8', 3, 1, '1', 'LOF', datetime('now', 'localtime'), 0, '7ad64bca339e68e1b4a4a3d83cd69bb7'),
  (900003, 900003, 'HW-OTN', 1, 'S-3', '/Ems=HW-OTN/Ne=NE-C/Port=1', 2, 1, '1', 'AIS', datetime('now', 'localtime'), 0, '45795ca853ff6a338ccf2622454aa3b1'),
  (900011, 900011, 'ZTE-SDH', 2, 'Z-1', '/Ems=ZTE-SDH/Ne=NE-Z1/Port=1', 2, 1, '1', 'LOS', datetime('now', 'localtime'), 0, '9f26b7bb435cfffadff356b1731338c2');
