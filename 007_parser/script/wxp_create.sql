-- ws报文解析工具 (007_parser) 表结构, 数据源 WXP

-- 标准接口及其参数: Main 由此刷新 json 规则和 request 模板
CREATE TABLE t_standard_interface (
  iInterfaceId INT NOT NULL,
  sInterfaceName VARCHAR(128) NOT NULL,
  PRIMARY KEY (iInterfaceId)
);

CREATE TABLE t_standard_parameter (
  iParameterId INT NOT NULL AUTO_INCREMENT,
  iInterfaceId INT NOT NULL,
  iIoType INT NOT NULL,          -- 1 请求, 2 响应
  sXmlInfo MEDIUMTEXT,           -- json 校验规则
  sXmlTemplate MEDIUMTEXT,       -- 报文模板
  PRIMARY KEY (iParameterId)
);

-- 解析错误日志 (logError 打开且入库时写入)
CREATE TABLE T_MT_WXP_ERROR_INFO (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  wsdl VARCHAR(512),
  method VARCHAR(128),
  tableName VARCHAR(128),
  colName VARCHAR(128),
  seq VARCHAR(64),
  errInfo VARCHAR(2000),
  d_insert_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

-- 响应模板 conf/ws_templates/response 所指定的入库表
CREATE TABLE t_mt_managedelement (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  name VARCHAR(512),
  userLabel VARCHAR(512),
  nativeEMSName VARCHAR(512),
  productName VARCHAR(512),
  softwareVersion VARCHAR(512),
  communicationState VARCHAR(64),
  vendorExtensions TEXT,
  PRIMARY KEY (id)
);

CREATE TABLE t_mt_subnetworkconnection (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  sncName VARCHAR(512),
  userLabel VARCHAR(512),
  rate VARCHAR(64),
  direction VARCHAR(64),
  sncState VARCHAR(64),
  PRIMARY KEY (id)
);

CREATE TABLE t_mt_snc_tp (
  id INT NOT NULL AUTO_INCREMENT,
  task_id INT,
  ems_id INT,
  sncName VARCHAR(512),
  aEndTp VARCHAR(512),
  zEndTp VARCHAR(512),
  PRIMARY KEY (id)
);
