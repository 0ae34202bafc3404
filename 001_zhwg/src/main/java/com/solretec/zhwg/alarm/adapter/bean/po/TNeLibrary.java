/*
 * Maps rows of the T_NE_LIBRARY table to TNeLibrary beans and back, and runs insert, delete,
 * update and query statements against that table over a Connection the caller passes in. Writes
 * read the bean through its getters into positional parameter arrays handed to DB.update, while
 * reads go through commons-dbutils, whose BeanListHandler builds fresh beans and fills them
 * through the setters by matching the SELECT aliases to property names. Delete, update and the
 * query methods take an optional free-text condition that is appended after a fixed WHERE 1 = 1
 * prefix. The same column list is repeated in the SQL constants, both parameter arrays, the $CN
 * and $JN lookups, the two name-list methods and toString, so all of them must change together.
 */
package com.solretec.zhwg.alarm.adapter.bean.po;

import com.solretec.pub.db.DB;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * Each instance holds one row's values, and the static methods do the table access. Every static
 * method takes its Connection from the caller, and none of them opens one, so the caller owns the
 * connection and whatever transaction it is in.
 */
public class TNeLibrary {

	/**
	 * The column order here fixes the meaning of each placeholder, and insert builds its parameter
	 * array in exactly this order, first S_NE_ID and last S_SITE_PROPERTY. Adding, removing or
	 * moving a column means editing this list, the VALUES placeholders and the array in insert in
	 * the same position, or values land in the wrong columns.
	 */
	public static final String SQL_INSERT = "INSERT INTO T_NE_LIBRARY(S_NE_ID, S_NE_NAME, S_NE_CODE, I_SPEC_ID, S_SPEC_NAME, S_NE_TYPE, I_MANUFACTURER_ID, S_MANUFACTURER_NAME, I_EMS_ID, S_EMS_NAME, I_NE_LEVEL, I_DATA_DOMAIN_ID, I_COUNTY_ID, I_STREET_ID, I_MARKET_ID, I_GRID_ID, I_SITE_ID, I_ROOM_ID, I_LONGITUDE, I_LATITUDE, I_DATA_SOURCE, I_IS_MANAGE, I_IS_SEND_FAULT, S_SYSTEM_ID, I_CITY_ID, I_NET_LEVEL, S_NE_ALIAS, S_IP_ADRESS, S_SITE_NAME, I_SITE_TYPE, S_SITE_TYPE_NAME, S_MANT_COMP, S_MANT_POSITION, S_ROOM_NAME, S_CITY_NAME, S_COUNTY_NAME, S_STREET_NAME, S_CITY_CODE, S_COUNTY_CODE, S_NE_MODEL, S_COUNTY_NANE, S_NE_MOI_NAME, S_NE_RES_NAME, S_MARKET_NAME, S_GRID_NAME, I_SUB_SPEC, S_SUB_SPEC_NAME, S_DATA_DOMAIN_NAME, S_NE_FRIEND_NAME, I_OPT_TYPE, I_SUB_AREA_ID, S_SUB_AREA_CODE, S_SUB_AREA_NAME, I_OBJECT_TYPE, S_BTS_NAME, I_VALIDATE, S_NE_CONTRACT_PERSON, S_NE_CONTRACT_COMPANY, I_UPDATE_USER, S_UPDATE_USER_NAME, D_UPDATE_TIME, S_BUREAU_ID, S_BUREAU_CODE, S_BUREAU_NAME, I_EQUIPMENT_ORG_ID, I_MAINTAIN_ORG_ID, I_END_ORG_ID, I_WATCH_ORG_ID, S_SUB_OFFICE, S_GRID_CODE, S_GRID_LOGIC_NAME, S_GRID_LOGIC_CODE, I_NE_CONTRACT_PERSON_ID, I_NE_CONTRACT_PERSON_NO, I_NIGHT_ORG1, I_NIGHT_ORG2, I_LEVEL_DIAMOND, I_LEVEL_GOLD, I_LEVEL_SILVER, I_LEVEL_BRONZE, I_LEVEL_IRON, I_CUSTOMER_TOTAL_NUM, I_CIRCUIT_TEN_G, I_CIRCUIT_TOWPFIVE_G, I_CIRCUIT_SIXHUNDRED_M, I_CIRCUIT_ONEHUNDRED_M, I_CIRCUIT_TWO_M, I_CIRCUIT_TOTAL_NUM, I_USER_NUM, I_BILL_TYPE, S_SITE_PROPERTY) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * The constant WHERE 1 = 1 and its trailing space let delete append any condition as "AND ..."
	 * without checking whether a WHERE already exists. Run as it stands, with nothing appended, it
	 * matches every row in the table.
	 */
	public static final String SQL_DELETE = "DELETE FROM T_NE_LIBRARY WHERE 1 = 1 ";

	/**
	 * S_NE_ID is left out of the SET list, so an update never rewrites that column, and the
	 * parameter array in update starts at neName for that reason. Every placeholder is in the SET
	 * list, and the statement ends at WHERE 1 = 1 so the caller's condition can follow as "AND
	 * ...".
	 */
	public static final String SQL_UPDATE = "UPDATE T_NE_LIBRARY SET S_NE_NAME = ?, S_NE_CODE = ?, I_SPEC_ID = ?, S_SPEC_NAME = ?, S_NE_TYPE = ?, I_MANUFACTURER_ID = ?, S_MANUFACTURER_NAME = ?, I_EMS_ID = ?, S_EMS_NAME = ?, I_NE_LEVEL = ?, I_DATA_DOMAIN_ID = ?, I_COUNTY_ID = ?, I_STREET_ID = ?, I_MARKET_ID = ?, I_GRID_ID = ?, I_SITE_ID = ?, I_ROOM_ID = ?, I_LONGITUDE = ?, I_LATITUDE = ?, I_DATA_SOURCE = ?, I_IS_MANAGE = ?, I_IS_SEND_FAULT = ?, S_SYSTEM_ID = ?, I_CITY_ID = ?, I_NET_LEVEL = ?, S_NE_ALIAS = ?, S_IP_ADRESS = ?, S_SITE_NAME = ?, I_SITE_TYPE = ?, S_SITE_TYPE_NAME = ?, S_MANT_COMP = ?, S_MANT_POSITION = ?, S_ROOM_NAME = ?, S_CITY_NAME = ?, S_COUNTY_NAME = ?, S_STREET_NAME = ?, S_CITY_CODE = ?, S_COUNTY_CODE = ?, S_NE_MODEL = ?, S_COUNTY_NANE = ?, S_NE_MOI_NAME = ?, S_NE_RES_NAME = ?, S_MARKET_NAME = ?, S_GRID_NAME = ?, I_SUB_SPEC = ?, S_SUB_SPEC_NAME = ?, S_DATA_DOMAIN_NAME = ?, S_NE_FRIEND_NAME = ?, I_OPT_TYPE = ?, I_SUB_AREA_ID = ?, S_SUB_AREA_CODE = ?, S_SUB_AREA_NAME = ?, I_OBJECT_TYPE = ?, S_BTS_NAME = ?, I_VALIDATE = ?, S_NE_CONTRACT_PERSON = ?, S_NE_CONTRACT_COMPANY = ?, I_UPDATE_USER = ?, S_UPDATE_USER_NAME = ?, D_UPDATE_TIME = ?, S_BUREAU_ID = ?, S_BUREAU_CODE = ?, S_BUREAU_NAME = ?, I_EQUIPMENT_ORG_ID = ?, I_MAINTAIN_ORG_ID = ?, I_END_ORG_ID = ?, I_WATCH_ORG_ID = ?, S_SUB_OFFICE = ?, S_GRID_CODE = ?, S_GRID_LOGIC_NAME = ?, S_GRID_LOGIC_CODE = ?, I_NE_CONTRACT_PERSON_ID = ?, I_NE_CONTRACT_PERSON_NO = ?, I_NIGHT_ORG1 = ?, I_NIGHT_ORG2 = ?, I_LEVEL_DIAMOND = ?, I_LEVEL_GOLD = ?, I_LEVEL_SILVER = ?, I_LEVEL_BRONZE = ?, I_LEVEL_IRON = ?, I_CUSTOMER_TOTAL_NUM = ?, I_CIRCUIT_TEN_G = ?, I_CIRCUIT_TOWPFIVE_G = ?, I_CIRCUIT_SIXHUNDRED_M = ?, I_CIRCUIT_ONEHUNDRED_M = ?, I_CIRCUIT_TWO_M = ?, I_CIRCUIT_TOTAL_NUM = ?, I_USER_NUM = ?, I_BILL_TYPE = ?, S_SITE_PROPERTY = ? WHERE 1 = 1 ";

	/**
	 * Each column is aliased to the bean property of the same name, for example S_NE_ID AS 'neId'.
	 * BeanListHandler in querySome matches result column labels to bean properties, so these
	 * aliases decide which setter receives each value. A column whose alias matches no property is
	 * not copied into the bean, which leaves that field null, so renaming a field means changing
	 * its alias here as well.
	 */
	public static final String SQL_SELECT = "SELECT S_NE_ID AS 'neId', S_NE_NAME AS 'neName', S_NE_CODE AS 'neCode', I_SPEC_ID AS 'specId', S_SPEC_NAME AS 'specName', S_NE_TYPE AS 'neType', I_MANUFACTURER_ID AS 'manufacturerId', S_MANUFACTURER_NAME AS 'manufacturerName', I_EMS_ID AS 'emsId', S_EMS_NAME AS 'emsName', I_NE_LEVEL AS 'neLevel', I_DATA_DOMAIN_ID AS 'dataDomainId', I_COUNTY_ID AS 'countyId', I_STREET_ID AS 'streetId', I_MARKET_ID AS 'marketId', I_GRID_ID AS 'gridId', I_SITE_ID AS 'siteId', I_ROOM_ID AS 'roomId', I_LONGITUDE AS 'longitude', I_LATITUDE AS 'latitude', I_DATA_SOURCE AS 'dataSource', I_IS_MANAGE AS 'isManage', I_IS_SEND_FAULT AS 'isSendFault', S_SYSTEM_ID AS 'systemId', I_CITY_ID AS 'cityId', I_NET_LEVEL AS 'netLevel', S_NE_ALIAS AS 'neAlias', S_IP_ADRESS AS 'ipAdress', S_SITE_NAME AS 'siteName', I_SITE_TYPE AS 'siteType', S_SITE_TYPE_NAME AS 'siteTypeName', S_MANT_COMP AS 'mantComp', S_MANT_POSITION AS 'mantPosition', S_ROOM_NAME AS 'roomName', S_CITY_NAME AS 'cityName', S_COUNTY_NAME AS 'countyName', S_STREET_NAME AS 'streetName', S_CITY_CODE AS 'cityCode', S_COUNTY_CODE AS 'countyCode', S_NE_MODEL AS 'neModel', S_COUNTY_NANE AS 'countyNane', S_NE_MOI_NAME AS 'neMoiName', S_NE_RES_NAME AS 'neResName', S_MARKET_NAME AS 'marketName', S_GRID_NAME AS 'gridName', I_SUB_SPEC AS 'subSpec', S_SUB_SPEC_NAME AS 'subSpecName', S_DATA_DOMAIN_NAME AS 'dataDomainName', S_NE_FRIEND_NAME AS 'neFriendName', I_OPT_TYPE AS 'optType', I_SUB_AREA_ID AS 'subAreaId', S_SUB_AREA_CODE AS 'subAreaCode', S_SUB_AREA_NAME AS 'subAreaName', I_OBJECT_TYPE AS 'objectType', S_BTS_NAME AS 'btsName', I_VALIDATE AS 'validate', S_NE_CONTRACT_PERSON AS 'neContractPerson', S_NE_CONTRACT_COMPANY AS 'neContractCompany', I_UPDATE_USER AS 'updateUser', S_UPDATE_USER_NAME AS 'updateUserName', D_UPDATE_TIME AS 'updateTime', S_BUREAU_ID AS 'bureauId', S_BUREAU_CODE AS 'bureauCode', S_BUREAU_NAME AS 'bureauName', I_EQUIPMENT_ORG_ID AS 'equipmentOrgId', I_MAINTAIN_ORG_ID AS 'maintainOrgId', I_END_ORG_ID AS 'endOrgId', I_WATCH_ORG_ID AS 'watchOrgId', S_SUB_OFFICE AS 'subOffice', S_GRID_CODE AS 'gridCode', S_GRID_LOGIC_NAME AS 'gridLogicName', S_GRID_LOGIC_CODE AS 'gridLogicCode', I_NE_CONTRACT_PERSON_ID AS 'neContractPersonId', I_NE_CONTRACT_PERSON_NO AS 'neContractPersonNo', I_NIGHT_ORG1 AS 'nightOrg1', I_NIGHT_ORG2 AS 'nightOrg2', I_LEVEL_DIAMOND AS 'levelDiamond', I_LEVEL_GOLD AS 'levelGold', I_LEVEL_SILVER AS 'levelSilver', I_LEVEL_BRONZE AS 'levelBronze', I_LEVEL_IRON AS 'levelIron', I_CUSTOMER_TOTAL_NUM AS 'customerTotalNum', I_CIRCUIT_TEN_G AS 'circuitTenG', I_CIRCUIT_TOWPFIVE_G AS 'circuitTowpfiveG', I_CIRCUIT_SIXHUNDRED_M AS 'circuitSixhundredM', I_CIRCUIT_ONEHUNDRED_M AS 'circuitOnehundredM', I_CIRCUIT_TWO_M AS 'circuitTwoM', I_CIRCUIT_TOTAL_NUM AS 'circuitTotalNum', I_USER_NUM AS 'userNum', I_BILL_TYPE AS 'billType', S_SITE_PROPERTY AS 'siteProperty' FROM T_NE_LIBRARY WHERE 1 = 1 ";

	/**
	 * Holds S_NE_ID. insert binds it as the first parameter, but update never sends it, so
	 * changing neId on a loaded bean and calling update does not change the stored column; the
	 * rows update touches are picked only by the where text.
	 */
	private String neId;
	private String neName;
	private String neCode;
	/**
	 * Columns whose names start with I_ are held as Long and those starting with S_ as String, and
	 * D_UPDATE_TIME is the one Date field; the wrapper types let a field stay null when the row
	 * has no value.
	 */
	private Long specId;
	private String specName;
	private String neType;
	private Long manufacturerId;
	private String manufacturerName;
	private Long emsId;
	private String emsName;
	private Long neLevel;
	private Long dataDomainId;
	private Long countyId;
	private Long streetId;
	private Long marketId;
	private Long gridId;
	private Long siteId;
	private Long roomId;
	/**
	 * Longitude and latitude are Long like the other I_ columns, so the bean carries whole numbers
	 * for them and nothing here scales or converts the values on the way in or out.
	 */
	private Long longitude;
	private Long latitude;
	private Long dataSource;
	private Long isManage;
	private Long isSendFault;
	private String systemId;
	private Long cityId;
	private Long netLevel;
	private String neAlias;
	private String ipAdress;
	private String siteName;
	private Long siteType;
	private String siteTypeName;
	private String mantComp;
	private String mantPosition;
	private String roomName;
	private String cityName;
	private String countyName;
	private String streetName;
	private String cityCode;
	private String countyCode;
	private String neModel;
	/**
	 * countyNane maps to S_COUNTY_NANE and is a separate column from countyName (S_COUNTY_NAME);
	 * both are read and written independently, and neither is filled from the other.
	 */
	private String countyNane;
	private String neMoiName;
	private String neResName;
	private String marketName;
	private String gridName;
	private Long subSpec;
	private String subSpecName;
	private String dataDomainName;
	private String neFriendName;
	private Long optType;
	private Long subAreaId;
	private String subAreaCode;
	private String subAreaName;
	private Long objectType;
	private String btsName;
	private Long validate;
	private String neContractPerson;
	private String neContractCompany;
	private Long updateUser;
	private String updateUserName;
	/**
	 * updateTime is the only Date field; nothing in this class sets it, so insert and update send
	 * whatever value the caller last assigned, and that includes null.
	 */
	private Date updateTime;
	private String bureauId;
	private String bureauCode;
	private String bureauName;
	private Long equipmentOrgId;
	private Long maintainOrgId;
	private Long endOrgId;
	private Long watchOrgId;
	private String subOffice;
	private String gridCode;
	private String gridLogicName;
	private String gridLogicCode;
	private Long neContractPersonId;
	private Long neContractPersonNo;
	private Long nightOrg1;
	private Long nightOrg2;
	private Long levelDiamond;
	private Long levelGold;
	private Long levelSilver;
	private Long levelBronze;
	private Long levelIron;
	/**
	 * customerTotalNum is stored as given; nothing here adds up the levelDiamond through levelIron
	 * counts to produce it, so keeping the total consistent with the parts is up to whoever sets
	 * the bean.
	 */
	private Long customerTotalNum;
	private Long circuitTenG;
	private Long circuitTowpfiveG;
	private Long circuitSixhundredM;
	private Long circuitOnehundredM;
	private Long circuitTwoM;
	/**
	 * circuitTotalNum is likewise an independent column; it is not computed from the circuitTenG
	 * through circuitTwoM fields anywhere in this class.
	 */
	private Long circuitTotalNum;
	private Long userNum;
	private Long billType;
	private String siteProperty;

	/**
	 * Inserts one row built from every field of the bean, including neId. Fields the caller never
	 * set are placed in the array as null, so any column the table requires must be filled before
	 * calling. The SQLException from DB.update is passed on unchanged.
	 */
	public static int insert(Connection conn, TNeLibrary bean) throws SQLException {
		// The getter order must mirror the column order in SQL_INSERT, since the statement binds
		// parameters by position; a getter placed one slot off shifts every later value into the
		// neighbouring column.
		Object[] params = new Object[] { bean.getNeId(), bean.getNeName(), bean.getNeCode(), bean.getSpecId(), bean.getSpecName(), bean.getNeType(), bean.getManufacturerId(), bean.getManufacturerName(), bean.getEmsId(), bean.getEmsName(), bean.getNeLevel(), bean.getDataDomainId(), bean.getCountyId(), bean.getStreetId(), bean.getMarketId(), bean.getGridId(), bean.getSiteId(), bean.getRoomId(), bean.getLongitude(), bean.getLatitude(), bean.getDataSource(), bean.getIsManage(), bean.getIsSendFault(), bean.getSystemId(), bean.getCityId(), bean.getNetLevel(), bean.getNeAlias(), bean.getIpAdress(), bean.getSiteName(), bean.getSiteType(), bean.getSiteTypeName(), bean.getMantComp(), bean.getMantPosition(), bean.getRoomName(), bean.getCityName(), bean.getCountyName(), bean.getStreetName(), bean.getCityCode(), bean.getCountyCode(), bean.getNeModel(), bean.getCountyNane(), bean.getNeMoiName(), bean.getNeResName(), bean.getMarketName(), bean.getGridName(), bean.getSubSpec(), bean.getSubSpecName(), bean.getDataDomainName(), bean.getNeFriendName(), bean.getOptType(), bean.getSubAreaId(), bean.getSubAreaCode(), bean.getSubAreaName(), bean.getObjectType(), bean.getBtsName(), bean.getValidate(), bean.getNeContractPerson(), bean.getNeContractCompany(), bean.getUpdateUser(), bean.getUpdateUserName(), bean.getUpdateTime(), bean.getBureauId(), bean.getBureauCode(), bean.getBureauName(), bean.getEquipmentOrgId(), bean.getMaintainOrgId(), bean.getEndOrgId(), bean.getWatchOrgId(), bean.getSubOffice(), bean.getGridCode(), bean.getGridLogicName(), bean.getGridLogicCode(), bean.getNeContractPersonId(), bean.getNeContractPersonNo(), bean.getNightOrg1(), bean.getNightOrg2(), bean.getLevelDiamond(), bean.getLevelGold(), bean.getLevelSilver(), bean.getLevelBronze(), bean.getLevelIron(), bean.getCustomerTotalNum(), bean.getCircuitTenG(), bean.getCircuitTowpfiveG(), bean.getCircuitSixhundredM(), bean.getCircuitOnehundredM(), bean.getCircuitTwoM(), bean.getCircuitTotalNum(), bean.getUserNum(), bean.getBillType(), bean.getSiteProperty() };
		// The int returned is whatever DB.update reports for the statement, passed straight back
		// to the caller.
		return DB.update(conn, SQL_INSERT, params);
	}

	/**
	 * Deletes the rows matched by the optional where text. The text is raw SQL appended after
	 * WHERE 1 = 1, with no parameters bound, so any values in it must already be written into the
	 * string. A null or blank where adds no condition, and the statement then removes every row of
	 * T_NE_LIBRARY.
	 */
	public static int delete(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_DELETE);

		// A null where is checked before trim is called on it, and a string of spaces counts as
		// blank, so both fall through to the unfiltered statement.
		if ((where != null) && (!"".equals(where.trim()))) {
			// The check ignores case and leading or trailing spaces. For where = "I_CITY_ID = 5"
			// the trimmed, lower-cased text does not start with "and", so "AND " is added, giving
			// "... WHERE 1 = 1 AND I_CITY_ID = 5". For where = " and I_CITY_ID = 5" it does start
			// with "and", so nothing is added and the text is used as the caller wrote it.
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			// The original where is appended, not the trimmed copy, so its own leading spaces stay
			// in the SQL; the trailing space of SQL_DELETE or of "AND " keeps it separated from
			// the prefix.
			sql.append(where);
		}

		// Only the SQL string is passed, with no parameter array, which is why the condition has
		// to carry its values inline.
		return DB.update(conn, sql.toString());
	}

	/**
	 * Rewrites every SET column of the matched rows with the bean's current values. It does not
	 * merge with what is stored: a field left null on the bean goes into the array as null like
	 * any other value. To change a few columns, load the row with queryOne, change those fields,
	 * then pass the bean back here with a where that picks that row. A null or blank where updates
	 * every row.
	 */
	public static int update(Connection conn, TNeLibrary bean, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_UPDATE);

		if ((where != null) && (!"".equals(where.trim()))) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}

		// This array must follow the SET order of SQL_UPDATE exactly and so begins with getNeName,
		// not getNeId. The where text adds no placeholders, so the array length must equal the
		// number of SET placeholders; a "?" written into where would have no value to bind.
		Object[] params = new Object[] { bean.getNeName(), bean.getNeCode(), bean.getSpecId(), bean.getSpecName(), bean.getNeType(), bean.getManufacturerId(), bean.getManufacturerName(), bean.getEmsId(), bean.getEmsName(), bean.getNeLevel(), bean.getDataDomainId(), bean.getCountyId(), bean.getStreetId(), bean.getMarketId(), bean.getGridId(), bean.getSiteId(), bean.getRoomId(), bean.getLongitude(), bean.getLatitude(), bean.getDataSource(), bean.getIsManage(), bean.getIsSendFault(), bean.getSystemId(), bean.getCityId(), bean.getNetLevel(), bean.getNeAlias(), bean.getIpAdress(), bean.getSiteName(), bean.getSiteType(), bean.getSiteTypeName(), bean.getMantComp(), bean.getMantPosition(), bean.getRoomName(), bean.getCityName(), bean.getCountyName(), bean.getStreetName(), bean.getCityCode(), bean.getCountyCode(), bean.getNeModel(), bean.getCountyNane(), bean.getNeMoiName(), bean.getNeResName(), bean.getMarketName(), bean.getGridName(), bean.getSubSpec(), bean.getSubSpecName(), bean.getDataDomainName(), bean.getNeFriendName(), bean.getOptType(), bean.getSubAreaId(), bean.getSubAreaCode(), bean.getSubAreaName(), bean.getObjectType(), bean.getBtsName(), bean.getValidate(), bean.getNeContractPerson(), bean.getNeContractCompany(), bean.getUpdateUser(), bean.getUpdateUserName(), bean.getUpdateTime(), bean.getBureauId(), bean.getBureauCode(), bean.getBureauName(), bean.getEquipmentOrgId(), bean.getMaintainOrgId(), bean.getEndOrgId(), bean.getWatchOrgId(), bean.getSubOffice(), bean.getGridCode(), bean.getGridLogicName(), bean.getGridLogicCode(), bean.getNeContractPersonId(), bean.getNeContractPersonNo(), bean.getNightOrg1(), bean.getNightOrg2(), bean.getLevelDiamond(), bean.getLevelGold(), bean.getLevelSilver(), bean.getLevelBronze(), bean.getLevelIron(), bean.getCustomerTotalNum(), bean.getCircuitTenG(), bean.getCircuitTowpfiveG(), bean.getCircuitSixhundredM(), bean.getCircuitOnehundredM(), bean.getCircuitTwoM(), bean.getCircuitTotalNum(), bean.getUserNum(), bean.getBillType(), bean.getSiteProperty() };

		// The built SQL and the positional values go to DB.update together, and its int result is
		// returned unchanged.
		return DB.update(conn, sql.toString(), params);
	}

	/**
	 * Passes null as the condition, so querySome's guard skips the filter and the whole table
	 * comes back, one bean per row.
	 */
	public static List<TNeLibrary> queryAll(Connection conn) throws SQLException {
		return querySome(conn, null);
	}

	/**
	 * Returns the first bean from querySome, or null when no row matches. When several rows match,
	 * the rest are discarded, and since SQL_SELECT has no ORDER BY, which one comes first depends
	 * on the order the database returns them.
	 */
	public static TNeLibrary queryOne(Connection conn, String where) throws SQLException {

		TNeLibrary bean = null;

		List<TNeLibrary> beans = querySome(conn, where);
		// Both a null list and an empty list lead to the null result, so callers only need to test
		// the returned bean.
		if ((beans != null) && (beans.size() > 0)) {
			bean = beans.get(0);
		}
		return bean;
	}

	/**
	 * Runs SQL_SELECT with the same optional-condition rule as delete and update, and returns one
	 * new TNeLibrary per result row. An empty result gives a list with no elements rather than an
	 * exception. The where text may also carry clauses that can follow a condition, for example
	 * "I_CITY_ID = 5 ORDER BY S_NE_NAME", because it is appended verbatim.
	 */
	public static List<TNeLibrary> querySome(Connection conn, String where) throws SQLException {
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_SELECT);

		// This null, blank and leading-"and" handling repeats the code in delete and update; a
		// change to how conditions are joined has to be made in all three places.
		if ((where != null) && (!"".equals(where.trim()))) {
			if (false == where.toLowerCase().trim().startsWith("and")) {
				sql.append("AND ");
			}
			sql.append(where);
		}

		List<TNeLibrary> beans = null;
		try {
			// A new QueryRunner is made on each call, and the Connection-taking query variant is
			// used, which leaves the caller's connection open after the query completes.
			QueryRunner runner = new QueryRunner();
			// BeanListHandler creates each bean through the no-argument constructor and copies
			// every column into the property whose name matches its alias. It is used without a
			// type argument, which is why the result needs the cast to List<TNeLibrary>.
			beans = (List<TNeLibrary>) runner.query(conn, sql.toString(), new BeanListHandler(TNeLibrary.class));
		} catch (SQLException e) {
			throw e;
		}
		return beans;
	}

	/**
	 * S_NE_ID 设备ID S_NE_ID
	 */
	public String getNeId() {
		return neId;
	}

	/**
	 * Called directly by code building a bean and also by BeanListHandler when a queried row is
	 * loaded, since that handler fills properties through their setters; the same holds for every
	 * setter below.
	 */
	public void setNeId(String neId) {
		this.neId = neId;
	}

	/**
	 * S_NE_NAME 设备名称 S_NE_NAME
	 */
	public String getNeName() {
		return neName;
	}

	public void setNeName(String neName) {
		this.neName = neName;
	}

	/**
	 * S_NE_CODE 设备编码 S_NE_CODE
	 */
	public String getNeCode() {
		return neCode;
	}

	public void setNeCode(String neCode) {
		this.neCode = neCode;
	}

	/**
	 * I_SPEC_ID 设备规格ID I_SPEC_ID
	 */
	public Long getSpecId() {
		return specId;
	}

	/**
	 * The Long parameter type is what BeanListHandler must assign from the I_SPEC_ID column value
	 * when a row is loaded, and the same pairing of I_ columns with Long setters runs through the
	 * rest of the class.
	 */
	public void setSpecId(Long specId) {
		this.specId = specId;
	}

	/**
	 * S_SPEC_NAME 设备规格名称 S_SPEC_NAME
	 */
	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	/**
	 * S_NE_TYPE 设备类型 S_NE_TYPE
	 */
	public String getNeType() {
		return neType;
	}

	public void setNeType(String neType) {
		this.neType = neType;
	}

	/**
	 * I_MANUFACTURER_ID 设备生产商ID I_MANUFACTURER_ID
	 */
	public Long getManufacturerId() {
		return manufacturerId;
	}

	public void setManufacturerId(Long manufacturerId) {
		this.manufacturerId = manufacturerId;
	}

	/**
	 * S_MANUFACTURER_NAME 设备生产商名称 S_MANUFACTURER_NAME
	 */
	public String getManufacturerName() {
		return manufacturerName;
	}

	public void setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
	}

	/**
	 * I_EMS_ID 所属网管系统ID I_EMS_ID
	 */
	public Long getEmsId() {
		return emsId;
	}

	public void setEmsId(Long emsId) {
		this.emsId = emsId;
	}

	/**
	 * S_EMS_NAME 所属网管系统名称 S_EMS_NAME
	 */
	public String getEmsName() {
		return emsName;
	}

	public void setEmsName(String emsName) {
		this.emsName = emsName;
	}

	/**
	 * I_NE_LEVEL 网元级别 I_NE_LEVEL
	 */
	public Long getNeLevel() {
		return neLevel;
	}

	public void setNeLevel(Long neLevel) {
		this.neLevel = neLevel;
	}

	/**
	 * I_DATA_DOMAIN_ID 数据域ID I_DATA_DOMAIN_ID
	 */
	public Long getDataDomainId() {
		return dataDomainId;
	}

	public void setDataDomainId(Long dataDomainId) {
		this.dataDomainId = dataDomainId;
	}

	/**
	 * I_COUNTY_ID 区县ID I_COUNTY_ID
	 */
	public Long getCountyId() {
		return countyId;
	}

	public void setCountyId(Long countyId) {
		this.countyId = countyId;
	}

	/**
	 * I_STREET_ID 街道ID I_STREET_ID
	 */
	public Long getStreetId() {
		return streetId;
	}

	public void setStreetId(Long streetId) {
		this.streetId = streetId;
	}

	/**
	 * I_MARKET_ID 商圈(所)ID I_MARKET_ID
	 */
	public Long getMarketId() {
		return marketId;
	}

	public void setMarketId(Long marketId) {
		this.marketId = marketId;
	}

	/**
	 * I_GRID_ID 网格ID I_GRID_ID
	 */
	public Long getGridId() {
		return gridId;
	}

	public void setGridId(Long gridId) {
		this.gridId = gridId;
	}

	/**
	 * I_SITE_ID 站址ID I_SITE_ID
	 */
	public Long getSiteId() {
		return siteId;
	}

	public void setSiteId(Long siteId) {
		this.siteId = siteId;
	}

	/**
	 * I_ROOM_ID 机房Id I_ROOM_ID
	 */
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * I_LONGITUDE 经度 I_LONGITUDE
	 */
	public Long getLongitude() {
		return longitude;
	}

	/**
	 * Takes the value unchanged; no range check or unit conversion is applied to longitude here or
	 * in setLatitude, and the stored number is what the database receives.
	 */
	public void setLongitude(Long longitude) {
		this.longitude = longitude;
	}

	/**
	 * I_LATITUDE 纬度 I_LATITUDE
	 */
	public Long getLatitude() {
		return latitude;
	}

	public void setLatitude(Long latitude) {
		this.latitude = latitude;
	}

	/**
	 * I_DATA_SOURCE 资产来源 I_DATA_SOURCE
	 */
	public Long getDataSource() {
		return dataSource;
	}

	public void setDataSource(Long dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * I_IS_MANAGE 是否需要监控 I_IS_MANAGE
	 */
	public Long getIsManage() {
		return isManage;
	}

	/**
	 * isManage holds a Long rather than a boolean, so it can carry null or any number, and nothing
	 * in this class limits it to particular values; the same applies to isSendFault and validate.
	 */
	public void setIsManage(Long isManage) {
		this.isManage = isManage;
	}

	/**
	 * I_IS_SEND_FAULT 是否发送故障工单 I_IS_SEND_FAULT
	 */
	public Long getIsSendFault() {
		return isSendFault;
	}

	public void setIsSendFault(Long isSendFault) {
		this.isSendFault = isSendFault;
	}

	/**
	 * S_SYSTEM_ID 系统编号 S_SYSTEM_ID
	 */
	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	/**
	 * I_CITY_ID 地市ID I_CITY_ID
	 */
	public Long getCityId() {
		return cityId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	/**
	 * I_NET_LEVEL 设备网络级别 I_NET_LEVEL
	 */
	public Long getNetLevel() {
		return netLevel;
	}

	public void setNetLevel(Long netLevel) {
		this.netLevel = netLevel;
	}

	/**
	 * S_NE_ALIAS 设备别名 S_NE_ALIAS
	 */
	public String getNeAlias() {
		return neAlias;
	}

	public void setNeAlias(String neAlias) {
		this.neAlias = neAlias;
	}

	/**
	 * S_IP_ADRESS IP地址 S_IP_ADRESS
	 */
	public String getIpAdress() {
		return ipAdress;
	}

	public void setIpAdress(String ipAdress) {
		this.ipAdress = ipAdress;
	}

	/**
	 * S_SITE_NAME 站址名称 S_SITE_NAME
	 */
	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	/**
	 * I_SITE_TYPE 站址类型 I_SITE_TYPE
	 */
	public Long getSiteType() {
		return siteType;
	}

	public void setSiteType(Long siteType) {
		this.siteType = siteType;
	}

	/**
	 * S_SITE_TYPE_NAME 站址类型名称 S_SITE_TYPE_NAME
	 */
	public String getSiteTypeName() {
		return siteTypeName;
	}

	public void setSiteTypeName(String siteTypeName) {
		this.siteTypeName = siteTypeName;
	}

	/**
	 * S_MANT_COMP 维护单位名称 S_MANT_COMP
	 */
	public String getMantComp() {
		return mantComp;
	}

	public void setMantComp(String mantComp) {
		this.mantComp = mantComp;
	}

	/**
	 * S_MANT_POSITION 维护班组名称 S_MANT_POSITION
	 */
	public String getMantPosition() {
		return mantPosition;
	}

	public void setMantPosition(String mantPosition) {
		this.mantPosition = mantPosition;
	}

	/**
	 * S_ROOM_NAME 机房名称 S_ROOM_NAME
	 */
	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	/**
	 * S_CITY_NAME 地市名称 S_CITY_NAME
	 */
	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * S_COUNTY_NAME 区县名称 S_COUNTY_NAME
	 */
	public String getCountyName() {
		return countyName;
	}

	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}

	/**
	 * S_STREET_NAME 街道名称 S_STREET_NAME
	 */
	public String getStreetName() {
		return streetName;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	/**
	 * S_CITY_CODE 地市编码 S_CITY_CODE
	 */
	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	/**
	 * S_COUNTY_CODE 区县编码 S_COUNTY_CODE
	 */
	public String getCountyCode() {
		return countyCode;
	}

	public void setCountyCode(String countyCode) {
		this.countyCode = countyCode;
	}

	/**
	 * S_NE_MODEL 设备型号 S_NE_MODEL
	 */
	public String getNeModel() {
		return neModel;
	}

	public void setNeModel(String neModel) {
		this.neModel = neModel;
	}

	/**
	 * S_COUNTY_NANE 县分 S_COUNTY_NANE
	 */
	public String getCountyNane() {
		return countyNane;
	}

	/**
	 * Sets the S_COUNTY_NANE value only; countyName is not touched, so the two can hold different
	 * text.
	 */
	public void setCountyNane(String countyNane) {
		this.countyNane = countyNane;
	}

	/**
	 * S_NE_MOI_NAME 维护单元名称 S_NE_MOI_NAME
	 */
	public String getNeMoiName() {
		return neMoiName;
	}

	public void setNeMoiName(String neMoiName) {
		this.neMoiName = neMoiName;
	}

	/**
	 * S_NE_RES_NAME 维护责任人名称 S_NE_RES_NAME
	 */
	public String getNeResName() {
		return neResName;
	}

	public void setNeResName(String neResName) {
		this.neResName = neResName;
	}

	/**
	 * S_MARKET_NAME 商圈名称 S_MARKET_NAME
	 */
	public String getMarketName() {
		return marketName;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	/**
	 * S_GRID_NAME 网格名称 S_GRID_NAME
	 */
	public String getGridName() {
		return gridName;
	}

	public void setGridName(String gridName) {
		this.gridName = gridName;
	}

	/**
	 * I_SUB_SPEC 子类型 I_SUB_SPEC
	 */
	public Long getSubSpec() {
		return subSpec;
	}

	public void setSubSpec(Long subSpec) {
		this.subSpec = subSpec;
	}

	/**
	 * S_SUB_SPEC_NAME 子类型名称 S_SUB_SPEC_NAME
	 */
	public String getSubSpecName() {
		return subSpecName;
	}

	public void setSubSpecName(String subSpecName) {
		this.subSpecName = subSpecName;
	}

	/**
	 * S_DATA_DOMAIN_NAME 数据域名称 S_DATA_DOMAIN_NAME
	 */
	public String getDataDomainName() {
		return dataDomainName;
	}

	public void setDataDomainName(String dataDomainName) {
		this.dataDomainName = dataDomainName;
	}

	/**
	 * S_NE_FRIEND_NAME 设备所有人名称 S_NE_FRIEND_NAME
	 */
	public String getNeFriendName() {
		return neFriendName;
	}

	public void setNeFriendName(String neFriendName) {
		this.neFriendName = neFriendName;
	}

	/**
	 * I_OPT_TYPE 同步标识 I_OPT_TYPE
	 */
	public Long getOptType() {
		return optType;
	}

	public void setOptType(Long optType) {
		this.optType = optType;
	}

	/**
	 * I_SUB_AREA_ID 小区ID I_SUB_AREA_ID
	 */
	public Long getSubAreaId() {
		return subAreaId;
	}

	public void setSubAreaId(Long subAreaId) {
		this.subAreaId = subAreaId;
	}

	/**
	 * S_SUB_AREA_CODE 小区编码 S_SUB_AREA_CODE
	 */
	public String getSubAreaCode() {
		return subAreaCode;
	}

	public void setSubAreaCode(String subAreaCode) {
		this.subAreaCode = subAreaCode;
	}

	/**
	 * S_SUB_AREA_NAME 小区名称 S_SUB_AREA_NAME
	 */
	public String getSubAreaName() {
		return subAreaName;
	}

	public void setSubAreaName(String subAreaName) {
		this.subAreaName = subAreaName;
	}

	/**
	 * I_OBJECT_TYPE 对象分类 I_OBJECT_TYPE
	 */
	public Long getObjectType() {
		return objectType;
	}

	public void setObjectType(Long objectType) {
		this.objectType = objectType;
	}

	/**
	 * S_BTS_NAME 基站名称 S_BTS_NAME
	 */
	public String getBtsName() {
		return btsName;
	}

	public void setBtsName(String btsName) {
		this.btsName = btsName;
	}

	/**
	 * I_VALIDATE 设备是否有效 I_VALIDATE
	 */
	public Long getValidate() {
		return validate;
	}

	public void setValidate(Long validate) {
		this.validate = validate;
	}

	/**
	 * S_NE_CONTRACT_PERSON 设备维护责任人名字 S_NE_CONTRACT_PERSON
	 */
	public String getNeContractPerson() {
		return neContractPerson;
	}

	public void setNeContractPerson(String neContractPerson) {
		this.neContractPerson = neContractPerson;
	}

	/**
	 * S_NE_CONTRACT_COMPANY 设备维护单位 S_NE_CONTRACT_COMPANY
	 */
	public String getNeContractCompany() {
		return neContractCompany;
	}

	public void setNeContractCompany(String neContractCompany) {
		this.neContractCompany = neContractCompany;
	}

	/**
	 * I_UPDATE_USER 更新人 I_UPDATE_USER
	 */
	public Long getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(Long updateUser) {
		this.updateUser = updateUser;
	}

	/**
	 * S_UPDATE_USER_NAME 更新人名称 S_UPDATE_USER_NAME
	 */
	public String getUpdateUserName() {
		return updateUserName;
	}

	public void setUpdateUserName(String updateUserName) {
		this.updateUserName = updateUserName;
	}

	/**
	 * D_UPDATE_TIME 更新时间 D_UPDATE_TIME
	 */
	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * Stores the given Date reference directly in the field, so a caller that later changes that
	 * same Date object also changes what this bean will write.
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * S_BUREAU_ID 局向ID S_BUREAU_ID
	 */
	public String getBureauId() {
		return bureauId;
	}

	public void setBureauId(String bureauId) {
		this.bureauId = bureauId;
	}

	/**
	 * S_BUREAU_CODE 局向编码 S_BUREAU_CODE
	 */
	public String getBureauCode() {
		return bureauCode;
	}

	public void setBureauCode(String bureauCode) {
		this.bureauCode = bureauCode;
	}

	/**
	 * S_BUREAU_NAME 局向名称 S_BUREAU_NAME
	 */
	public String getBureauName() {
		return bureauName;
	}

	public void setBureauName(String bureauName) {
		this.bureauName = bureauName;
	}

	/**
	 * I_EQUIPMENT_ORG_ID 设备IP所在组织 I_EQUIPMENT_ORG_ID
	 */
	public Long getEquipmentOrgId() {
		return equipmentOrgId;
	}

	public void setEquipmentOrgId(Long equipmentOrgId) {
		this.equipmentOrgId = equipmentOrgId;
	}

	/**
	 * I_MAINTAIN_ORG_ID 设备所在维护部门 I_MAINTAIN_ORG_ID
	 */
	public Long getMaintainOrgId() {
		return maintainOrgId;
	}

	public void setMaintainOrgId(Long maintainOrgId) {
		this.maintainOrgId = maintainOrgId;
	}

	/**
	 * I_END_ORG_ID 设备所在终端部门 I_END_ORG_ID
	 */
	public Long getEndOrgId() {
		return endOrgId;
	}

	public void setEndOrgId(Long endOrgId) {
		this.endOrgId = endOrgId;
	}

	/**
	 * I_WATCH_ORG_ID 设备所在看护部门 I_WATCH_ORG_ID
	 */
	public Long getWatchOrgId() {
		return watchOrgId;
	}

	public void setWatchOrgId(Long watchOrgId) {
		this.watchOrgId = watchOrgId;
	}

	/**
	 * S_SUB_OFFICE 所属分局 S_SUB_OFFICE
	 */
	public String getSubOffice() {
		return subOffice;
	}

	public void setSubOffice(String subOffice) {
		this.subOffice = subOffice;
	}

	/**
	 * S_GRID_CODE 施维格编码 S_GRID_CODE
	 */
	public String getGridCode() {
		return gridCode;
	}

	public void setGridCode(String gridCode) {
		this.gridCode = gridCode;
	}

	/**
	 * S_GRID_LOGIC_NAME 逻辑网格名称 S_GRID_LOGIC_NAME
	 */
	public String getGridLogicName() {
		return gridLogicName;
	}

	public void setGridLogicName(String gridLogicName) {
		this.gridLogicName = gridLogicName;
	}

	/**
	 * S_GRID_LOGIC_CODE 逻辑网格编码 S_GRID_LOGIC_CODE
	 */
	public String getGridLogicCode() {
		return gridLogicCode;
	}

	public void setGridLogicCode(String gridLogicCode) {
		this.gridLogicCode = gridLogicCode;
	}

	/**
	 * I_NE_CONTRACT_PERSON_ID 设备维护人员ID I_NE_CONTRACT_PERSON_ID
	 */
	public Long getNeContractPersonId() {
		return neContractPersonId;
	}

	public void setNeContractPersonId(Long neContractPersonId) {
		this.neContractPersonId = neContractPersonId;
	}

	/**
	 * I_NE_CONTRACT_PERSON_NO 设备维护人员工号 I_NE_CONTRACT_PERSON_NO
	 */
	public Long getNeContractPersonNo() {
		return neContractPersonNo;
	}

	public void setNeContractPersonNo(Long neContractPersonNo) {
		this.neContractPersonNo = neContractPersonNo;
	}

	/**
	 * I_NIGHT_ORG1 夜维方案1 I_NIGHT_ORG1
	 */
	public Long getNightOrg1() {
		return nightOrg1;
	}

	public void setNightOrg1(Long nightOrg1) {
		this.nightOrg1 = nightOrg1;
	}

	/**
	 * I_NIGHT_ORG2 夜维方案2 I_NIGHT_ORG2
	 */
	public Long getNightOrg2() {
		return nightOrg2;
	}

	public void setNightOrg2(Long nightOrg2) {
		this.nightOrg2 = nightOrg2;
	}

	/**
	 * I_LEVEL_DIAMOND 钻石客户 I_LEVEL_DIAMOND
	 */
	public Long getLevelDiamond() {
		return levelDiamond;
	}

	public void setLevelDiamond(Long levelDiamond) {
		this.levelDiamond = levelDiamond;
	}

	/**
	 * I_LEVEL_GOLD 金客户 I_LEVEL_GOLD
	 */
	public Long getLevelGold() {
		return levelGold;
	}

	public void setLevelGold(Long levelGold) {
		this.levelGold = levelGold;
	}

	/**
	 * I_LEVEL_SILVER 银客户 I_LEVEL_SILVER
	 */
	public Long getLevelSilver() {
		return levelSilver;
	}

	public void setLevelSilver(Long levelSilver) {
		this.levelSilver = levelSilver;
	}

	/**
	 * I_LEVEL_BRONZE 铜客户 I_LEVEL_BRONZE
	 */
	public Long getLevelBronze() {
		return levelBronze;
	}

	public void setLevelBronze(Long levelBronze) {
		this.levelBronze = levelBronze;
	}

	/**
	 * I_LEVEL_IRON 铁客户 I_LEVEL_IRON
	 */
	public Long getLevelIron() {
		return levelIron;
	}

	public void setLevelIron(Long levelIron) {
		this.levelIron = levelIron;
	}

	/**
	 * I_CUSTOMER_TOTAL_NUM 客户总数 I_CUSTOMER_TOTAL_NUM
	 */
	public Long getCustomerTotalNum() {
		return customerTotalNum;
	}

	/**
	 * Setting the total does not adjust any of the levelDiamond to levelIron fields, and setting
	 * those does not change this one.
	 */
	public void setCustomerTotalNum(Long customerTotalNum) {
		this.customerTotalNum = customerTotalNum;
	}

	/**
	 * I_CIRCUIT_TEN_G 十G客户 I_CIRCUIT_TEN_G
	 */
	public Long getCircuitTenG() {
		return circuitTenG;
	}

	public void setCircuitTenG(Long circuitTenG) {
		this.circuitTenG = circuitTenG;
	}

	/**
	 * I_CIRCUIT_TOWPFIVE_G 2.5G客户 I_CIRCUIT_TOWPFIVE_G
	 */
	public Long getCircuitTowpfiveG() {
		return circuitTowpfiveG;
	}

	public void setCircuitTowpfiveG(Long circuitTowpfiveG) {
		this.circuitTowpfiveG = circuitTowpfiveG;
	}

	/**
	 * I_CIRCUIT_SIXHUNDRED_M 600M客户 I_CIRCUIT_SIXHUNDRED_M
	 */
	public Long getCircuitSixhundredM() {
		return circuitSixhundredM;
	}

	public void setCircuitSixhundredM(Long circuitSixhundredM) {
		this.circuitSixhundredM = circuitSixhundredM;
	}

	/**
	 * I_CIRCUIT_ONEHUNDRED_M 100M客户 I_CIRCUIT_ONEHUNDRED_M
	 */
	public Long getCircuitOnehundredM() {
		return circuitOnehundredM;
	}

	public void setCircuitOnehundredM(Long circuitOnehundredM) {
		this.circuitOnehundredM = circuitOnehundredM;
	}

	/**
	 * I_CIRCUIT_TWO_M 2M以下客户 I_CIRCUIT_TWO_M
	 */
	public Long getCircuitTwoM() {
		return circuitTwoM;
	}

	public void setCircuitTwoM(Long circuitTwoM) {
		this.circuitTwoM = circuitTwoM;
	}

	/**
	 * I_CIRCUIT_TOTAL_NUM 客户总数 I_CIRCUIT_TOTAL_NUM
	 */
	public Long getCircuitTotalNum() {
		return circuitTotalNum;
	}

	/**
	 * As with customerTotalNum, this value is independent of the per-circuit counts set above it.
	 */
	public void setCircuitTotalNum(Long circuitTotalNum) {
		this.circuitTotalNum = circuitTotalNum;
	}

	/**
	 * I_USER_NUM 接入用户数 I_USER_NUM
	 */
	public Long getUserNum() {
		return userNum;
	}

	public void setUserNum(Long userNum) {
		this.userNum = userNum;
	}

	/**
	 * I_BILL_TYPE 资费类型 I_BILL_TYPE
	 */
	public Long getBillType() {
		return billType;
	}

	public void setBillType(Long billType) {
		this.billType = billType;
	}

	/**
	 * S_SITE_PROPERTY 站址属性 S_SITE_PROPERTY
	 */
	public String getSiteProperty() {
		return siteProperty;
	}

	/**
	 * Last of the setters; siteProperty is also the last column in SQL_INSERT, SQL_UPDATE and
	 * SQL_SELECT and the last entry in both parameter arrays.
	 */
	public void setSiteProperty(String siteProperty) {
		this.siteProperty = siteProperty;
	}

	/**
	 * The $CN methods return the database column name for each property as a fixed string. They
	 * are handy when writing where text for delete, update or querySome: getCityId$CN() + " = 5"
	 * gives "I_CITY_ID = 5", which querySome turns into "... WHERE 1 = 1 AND I_CITY_ID = 5".
	 */
	public static String getNeId$CN() {
		return "S_NE_ID";
	}

	public static String getNeName$CN() {
		return "S_NE_NAME";
	}

	public static String getNeCode$CN() {
		return "S_NE_CODE";
	}

	public static String getSpecId$CN() {
		return "I_SPEC_ID";
	}

	public static String getSpecName$CN() {
		return "S_SPEC_NAME";
	}

	public static String getNeType$CN() {
		return "S_NE_TYPE";
	}

	public static String getManufacturerId$CN() {
		return "I_MANUFACTURER_ID";
	}

	public static String getManufacturerName$CN() {
		return "S_MANUFACTURER_NAME";
	}

	public static String getEmsId$CN() {
		return "I_EMS_ID";
	}

	public static String getEmsName$CN() {
		return "S_EMS_NAME";
	}

	public static String getNeLevel$CN() {
		return "I_NE_LEVEL";
	}

	public static String getDataDomainId$CN() {
		return "I_DATA_DOMAIN_ID";
	}

	/**
	 * Each $CN string has to match the column name spelt in the SQL constants; they are separate
	 * literals, so renaming a column in one place does not change the other.
	 */
	public static String getCountyId$CN() {
		return "I_COUNTY_ID";
	}

	public static String getStreetId$CN() {
		return "I_STREET_ID";
	}

	public static String getMarketId$CN() {
		return "I_MARKET_ID";
	}

	public static String getGridId$CN() {
		return "I_GRID_ID";
	}

	public static String getSiteId$CN() {
		return "I_SITE_ID";
	}

	public static String getRoomId$CN() {
		return "I_ROOM_ID";
	}

	public static String getLongitude$CN() {
		return "I_LONGITUDE";
	}

	public static String getLatitude$CN() {
		return "I_LATITUDE";
	}

	public static String getDataSource$CN() {
		return "I_DATA_SOURCE";
	}

	public static String getIsManage$CN() {
		return "I_IS_MANAGE";
	}

	public static String getIsSendFault$CN() {
		return "I_IS_SEND_FAULT";
	}

	public static String getSystemId$CN() {
		return "S_SYSTEM_ID";
	}

	public static String getCityId$CN() {
		return "I_CITY_ID";
	}

	public static String getNetLevel$CN() {
		return "I_NET_LEVEL";
	}

	public static String getNeAlias$CN() {
		return "S_NE_ALIAS";
	}

	public static String getIpAdress$CN() {
		return "S_IP_ADRESS";
	}

	public static String getSiteName$CN() {
		return "S_SITE_NAME";
	}

	public static String getSiteType$CN() {
		return "I_SITE_TYPE";
	}

	public static String getSiteTypeName$CN() {
		return "S_SITE_TYPE_NAME";
	}

	public static String getMantComp$CN() {
		return "S_MANT_COMP";
	}

	public static String getMantPosition$CN() {
		return "S_MANT_POSITION";
	}

	public static String getRoomName$CN() {
		return "S_ROOM_NAME";
	}

	public static String getCityName$CN() {
		return "S_CITY_NAME";
	}

	public static String getCountyName$CN() {
		return "S_COUNTY_NAME";
	}

	public static String getStreetName$CN() {
		return "S_STREET_NAME";
	}

	public static String getCityCode$CN() {
		return "S_CITY_CODE";
	}

	public static String getCountyCode$CN() {
		return "S_COUNTY_CODE";
	}

	public static String getNeModel$CN() {
		return "S_NE_MODEL";
	}

	/**
	 * Returns the column name exactly as spelt in the table, S_COUNTY_NANE, which differs from the
	 * S_COUNTY_NAME returned by getCountyName$CN.
	 */
	public static String getCountyNane$CN() {
		return "S_COUNTY_NANE";
	}

	public static String getNeMoiName$CN() {
		return "S_NE_MOI_NAME";
	}

	public static String getNeResName$CN() {
		return "S_NE_RES_NAME";
	}

	public static String getMarketName$CN() {
		return "S_MARKET_NAME";
	}

	public static String getGridName$CN() {
		return "S_GRID_NAME";
	}

	public static String getSubSpec$CN() {
		return "I_SUB_SPEC";
	}

	public static String getSubSpecName$CN() {
		return "S_SUB_SPEC_NAME";
	}

	public static String getDataDomainName$CN() {
		return "S_DATA_DOMAIN_NAME";
	}

	public static String getNeFriendName$CN() {
		return "S_NE_FRIEND_NAME";
	}

	public static String getOptType$CN() {
		return "I_OPT_TYPE";
	}

	public static String getSubAreaId$CN() {
		return "I_SUB_AREA_ID";
	}

	public static String getSubAreaCode$CN() {
		return "S_SUB_AREA_CODE";
	}

	public static String getSubAreaName$CN() {
		return "S_SUB_AREA_NAME";
	}

	public static String getObjectType$CN() {
		return "I_OBJECT_TYPE";
	}

	public static String getBtsName$CN() {
		return "S_BTS_NAME";
	}

	public static String getValidate$CN() {
		return "I_VALIDATE";
	}

	public static String getNeContractPerson$CN() {
		return "S_NE_CONTRACT_PERSON";
	}

	public static String getNeContractCompany$CN() {
		return "S_NE_CONTRACT_COMPANY";
	}

	public static String getUpdateUser$CN() {
		return "I_UPDATE_USER";
	}

	public static String getUpdateUserName$CN() {
		return "S_UPDATE_USER_NAME";
	}

	/**
	 * D_UPDATE_TIME is the only column here with the D_ prefix, matching the one Date field.
	 */
	public static String getUpdateTime$CN() {
		return "D_UPDATE_TIME";
	}

	public static String getBureauId$CN() {
		return "S_BUREAU_ID";
	}

	public static String getBureauCode$CN() {
		return "S_BUREAU_CODE";
	}

	public static String getBureauName$CN() {
		return "S_BUREAU_NAME";
	}

	public static String getEquipmentOrgId$CN() {
		return "I_EQUIPMENT_ORG_ID";
	}

	public static String getMaintainOrgId$CN() {
		return "I_MAINTAIN_ORG_ID";
	}

	public static String getEndOrgId$CN() {
		return "I_END_ORG_ID";
	}

	public static String getWatchOrgId$CN() {
		return "I_WATCH_ORG_ID";
	}

	public static String getSubOffice$CN() {
		return "S_SUB_OFFICE";
	}

	public static String getGridCode$CN() {
		return "S_GRID_CODE";
	}

	public static String getGridLogicName$CN() {
		return "S_GRID_LOGIC_NAME";
	}

	public static String getGridLogicCode$CN() {
		return "S_GRID_LOGIC_CODE";
	}

	public static String getNeContractPersonId$CN() {
		return "I_NE_CONTRACT_PERSON_ID";
	}

	public static String getNeContractPersonNo$CN() {
		return "I_NE_CONTRACT_PERSON_NO";
	}

	public static String getNightOrg1$CN() {
		return "I_NIGHT_ORG1";
	}

	public static String getNightOrg2$CN() {
		return "I_NIGHT_ORG2";
	}

	public static String getLevelDiamond$CN() {
		return "I_LEVEL_DIAMOND";
	}

	public static String getLevelGold$CN() {
		return "I_LEVEL_GOLD";
	}

	public static String getLevelSilver$CN() {
		return "I_LEVEL_SILVER";
	}

	public static String getLevelBronze$CN() {
		return "I_LEVEL_BRONZE";
	}

	public static String getLevelIron$CN() {
		return "I_LEVEL_IRON";
	}

	public static String getCustomerTotalNum$CN() {
		return "I_CUSTOMER_TOTAL_NUM";
	}

	public static String getCircuitTenG$CN() {
		return "I_CIRCUIT_TEN_G";
	}

	public static String getCircuitTowpfiveG$CN() {
		return "I_CIRCUIT_TOWPFIVE_G";
	}

	public static String getCircuitSixhundredM$CN() {
		return "I_CIRCUIT_SIXHUNDRED_M";
	}

	public static String getCircuitOnehundredM$CN() {
		return "I_CIRCUIT_ONEHUNDRED_M";
	}

	public static String getCircuitTwoM$CN() {
		return "I_CIRCUIT_TWO_M";
	}

	public static String getCircuitTotalNum$CN() {
		return "I_CIRCUIT_TOTAL_NUM";
	}

	public static String getUserNum$CN() {
		return "I_USER_NUM";
	}

	public static String getBillType$CN() {
		return "I_BILL_TYPE";
	}

	public static String getSiteProperty$CN() {
		return "S_SITE_PROPERTY";
	}

	/**
	 * The $JN methods return the bean property name for each column. Each one equals the alias
	 * used for that column in SQL_SELECT, which is the name BeanListHandler uses to find the
	 * setter.
	 */
	public static String getNeId$JN() {
		return "neId";
	}

	public static String getNeName$JN() {
		return "neName";
	}

	public static String getNeCode$JN() {
		return "neCode";
	}

	public static String getSpecId$JN() {
		return "specId";
	}

	public static String getSpecName$JN() {
		return "specName";
	}

	public static String getNeType$JN() {
		return "neType";
	}

	public static String getManufacturerId$JN() {
		return "manufacturerId";
	}

	public static String getManufacturerName$JN() {
		return "manufacturerName";
	}

	public static String getEmsId$JN() {
		return "emsId";
	}

	public static String getEmsName$JN() {
		return "emsName";
	}

	public static String getNeLevel$JN() {
		return "neLevel";
	}

	public static String getDataDomainId$JN() {
		return "dataDomainId";
	}

	public static String getCountyId$JN() {
		return "countyId";
	}

	public static String getStreetId$JN() {
		return "streetId";
	}

	public static String getMarketId$JN() {
		return "marketId";
	}

	public static String getGridId$JN() {
		return "gridId";
	}

	public static String getSiteId$JN() {
		return "siteId";
	}

	public static String getRoomId$JN() {
		return "roomId";
	}

	public static String getLongitude$JN() {
		return "longitude";
	}

	public static String getLatitude$JN() {
		return "latitude";
	}

	public static String getDataSource$JN() {
		return "dataSource";
	}

	public static String getIsManage$JN() {
		return "isManage";
	}

	public static String getIsSendFault$JN() {
		return "isSendFault";
	}

	public static String getSystemId$JN() {
		return "systemId";
	}

	public static String getCityId$JN() {
		return "cityId";
	}

	public static String getNetLevel$JN() {
		return "netLevel";
	}

	public static String getNeAlias$JN() {
		return "neAlias";
	}

	public static String getIpAdress$JN() {
		return "ipAdress";
	}

	public static String getSiteName$JN() {
		return "siteName";
	}

	public static String getSiteType$JN() {
		return "siteType";
	}

	public static String getSiteTypeName$JN() {
		return "siteTypeName";
	}

	public static String getMantComp$JN() {
		return "mantComp";
	}

	public static String getMantPosition$JN() {
		return "mantPosition";
	}

	public static String getRoomName$JN() {
		return "roomName";
	}

	public static String getCityName$JN() {
		return "cityName";
	}

	public static String getCountyName$JN() {
		return "countyName";
	}

	public static String getStreetName$JN() {
		return "streetName";
	}

	public static String getCityCode$JN() {
		return "cityCode";
	}

	public static String getCountyCode$JN() {
		return "countyCode";
	}

	public static String getNeModel$JN() {
		return "neModel";
	}

	/**
	 * Returns "countyNane", the property and SELECT alias for S_COUNTY_NANE, kept distinct from
	 * "countyName".
	 */
	public static String getCountyNane$JN() {
		return "countyNane";
	}

	public static String getNeMoiName$JN() {
		return "neMoiName";
	}

	public static String getNeResName$JN() {
		return "neResName";
	}

	public static String getMarketName$JN() {
		return "marketName";
	}

	public static String getGridName$JN() {
		return "gridName";
	}

	public static String getSubSpec$JN() {
		return "subSpec";
	}

	public static String getSubSpecName$JN() {
		return "subSpecName";
	}

	public static String getDataDomainName$JN() {
		return "dataDomainName";
	}

	public static String getNeFriendName$JN() {
		return "neFriendName";
	}

	public static String getOptType$JN() {
		return "optType";
	}

	public static String getSubAreaId$JN() {
		return "subAreaId";
	}

	public static String getSubAreaCode$JN() {
		return "subAreaCode";
	}

	public static String getSubAreaName$JN() {
		return "subAreaName";
	}

	public static String getObjectType$JN() {
		return "objectType";
	}

	public static String getBtsName$JN() {
		return "btsName";
	}

	public static String getValidate$JN() {
		return "validate";
	}

	public static String getNeContractPerson$JN() {
		return "neContractPerson";
	}

	public static String getNeContractCompany$JN() {
		return "neContractCompany";
	}

	public static String getUpdateUser$JN() {
		return "updateUser";
	}

	public static String getUpdateUserName$JN() {
		return "updateUserName";
	}

	/**
	 * Like every $JN value, this literal is not tied to the field by the compiler; renaming the
	 * updateTime field would not change the string returned here.
	 */
	public static String getUpdateTime$JN() {
		return "updateTime";
	}

	public static String getBureauId$JN() {
		return "bureauId";
	}

	public static String getBureauCode$JN() {
		return "bureauCode";
	}

	public static String getBureauName$JN() {
		return "bureauName";
	}

	public static String getEquipmentOrgId$JN() {
		return "equipmentOrgId";
	}

	public static String getMaintainOrgId$JN() {
		return "maintainOrgId";
	}

	public static String getEndOrgId$JN() {
		return "endOrgId";
	}

	public static String getWatchOrgId$JN() {
		return "watchOrgId";
	}

	public static String getSubOffice$JN() {
		return "subOffice";
	}

	public static String getGridCode$JN() {
		return "gridCode";
	}

	public static String getGridLogicName$JN() {
		return "gridLogicName";
	}

	public static String getGridLogicCode$JN() {
		return "gridLogicCode";
	}

	public static String getNeContractPersonId$JN() {
		return "neContractPersonId";
	}

	public static String getNeContractPersonNo$JN() {
		return "neContractPersonNo";
	}

	public static String getNightOrg1$JN() {
		return "nightOrg1";
	}

	public static String getNightOrg2$JN() {
		return "nightOrg2";
	}

	public static String getLevelDiamond$JN() {
		return "levelDiamond";
	}

	public static String getLevelGold$JN() {
		return "levelGold";
	}

	public static String getLevelSilver$JN() {
		return "levelSilver";
	}

	public static String getLevelBronze$JN() {
		return "levelBronze";
	}

	public static String getLevelIron$JN() {
		return "levelIron";
	}

	public static String getCustomerTotalNum$JN() {
		return "customerTotalNum";
	}

	public static String getCircuitTenG$JN() {
		return "circuitTenG";
	}

	public static String getCircuitTowpfiveG$JN() {
		return "circuitTowpfiveG";
	}

	public static String getCircuitSixhundredM$JN() {
		return "circuitSixhundredM";
	}

	public static String getCircuitOnehundredM$JN() {
		return "circuitOnehundredM";
	}

	public static String getCircuitTwoM$JN() {
		return "circuitTwoM";
	}

	public static String getCircuitTotalNum$JN() {
		return "circuitTotalNum";
	}

	public static String getUserNum$JN() {
		return "userNum";
	}

	public static String getBillType$JN() {
		return "billType";
	}

	public static String getSiteProperty$JN() {
		return "siteProperty";
	}

	/**
	 * Returns all column names as one comma-and-space separated string in the same order as the
	 * column list of SQL_INSERT, which is also the order of the fields and of the insert parameter
	 * array. This order includes S_NE_ID first, unlike the SET list in SQL_UPDATE.
	 */
	public static String getAllColNames() {
		return "S_NE_ID, S_NE_NAME, S_NE_CODE, I_SPEC_ID, S_SPEC_NAME, S_NE_TYPE, I_MANUFACTURER_ID, S_MANUFACTURER_NAME, I_EMS_ID, S_EMS_NAME, I_NE_LEVEL, I_DATA_DOMAIN_ID, I_COUNTY_ID, I_STREET_ID, I_MARKET_ID, I_GRID_ID, I_SITE_ID, I_ROOM_ID, I_LONGITUDE, I_LATITUDE, I_DATA_SOURCE, I_IS_MANAGE, I_IS_SEND_FAULT, S_SYSTEM_ID, I_CITY_ID, I_NET_LEVEL, S_NE_ALIAS, S_IP_ADRESS, S_SITE_NAME, I_SITE_TYPE, S_SITE_TYPE_NAME, S_MANT_COMP, S_MANT_POSITION, S_ROOM_NAME, S_CITY_NAME, S_COUNTY_NAME, S_STREET_NAME, S_CITY_CODE, S_COUNTY_CODE, S_NE_MODEL, S_COUNTY_NANE, S_NE_MOI_NAME, S_NE_RES_NAME, S_MARKET_NAME, S_GRID_NAME, I_SUB_SPEC, S_SUB_SPEC_NAME, S_DATA_DOMAIN_NAME, S_NE_FRIEND_NAME, I_OPT_TYPE, I_SUB_AREA_ID, S_SUB_AREA_CODE, S_SUB_AREA_NAME, I_OBJECT_TYPE, S_BTS_NAME, I_VALIDATE, S_NE_CONTRACT_PERSON, S_NE_CONTRACT_COMPANY, I_UPDATE_USER, S_UPDATE_USER_NAME, D_UPDATE_TIME, S_BUREAU_ID, S_BUREAU_CODE, S_BUREAU_NAME, I_EQUIPMENT_ORG_ID, I_MAINTAIN_ORG_ID, I_END_ORG_ID, I_WATCH_ORG_ID, S_SUB_OFFICE, S_GRID_CODE, S_GRID_LOGIC_NAME, S_GRID_LOGIC_CODE, I_NE_CONTRACT_PERSON_ID, I_NE_CONTRACT_PERSON_NO, I_NIGHT_ORG1, I_NIGHT_ORG2, I_LEVEL_DIAMOND, I_LEVEL_GOLD, I_LEVEL_SILVER, I_LEVEL_BRONZE, I_LEVEL_IRON, I_CUSTOMER_TOTAL_NUM, I_CIRCUIT_TEN_G, I_CIRCUIT_TOWPFIVE_G, I_CIRCUIT_SIXHUNDRED_M, I_CIRCUIT_ONEHUNDRED_M, I_CIRCUIT_TWO_M, I_CIRCUIT_TOTAL_NUM, I_USER_NUM, I_BILL_TYPE, S_SITE_PROPERTY";
	}

	/**
	 * Returns all property names in the same order as getAllColNames, so the nth entry of one
	 * string names the same column as the nth entry of the other; splitting both on ", " pairs
	 * them up.
	 */
	public static String getAllJavaNames() {
		return "neId, neName, neCode, specId, specName, neType, manufacturerId, manufacturerName, emsId, emsName, neLevel, dataDomainId, countyId, streetId, marketId, gridId, siteId, roomId, longitude, latitude, dataSource, isManage, isSendFault, systemId, cityId, netLevel, neAlias, ipAdress, siteName, siteType, siteTypeName, mantComp, mantPosition, roomName, cityName, countyName, streetName, cityCode, countyCode, neModel, countyNane, neMoiName, neResName, marketName, gridName, subSpec, subSpecName, dataDomainName, neFriendName, optType, subAreaId, subAreaCode, subAreaName, objectType, btsName, validate, neContractPerson, neContractCompany, updateUser, updateUserName, updateTime, bureauId, bureauCode, bureauName, equipmentOrgId, maintainOrgId, endOrgId, watchOrgId, subOffice, gridCode, gridLogicName, gridLogicCode, neContractPersonId, neContractPersonNo, nightOrg1, nightOrg2, levelDiamond, levelGold, levelSilver, levelBronze, levelIron, customerTotalNum, circuitTenG, circuitTowpfiveG, circuitSixhundredM, circuitOnehundredM, circuitTwoM, circuitTotalNum, userNum, billType, siteProperty";
	}

	/**
	 * The table name is a separate literal from the T_NE_LIBRARY written inside the SQL constants;
	 * the constants do not use this method, so changing it alone does not redirect any statement.
	 */
	public static String getTableName() {
		return "T_NE_LIBRARY";
	}

	/**
	 * A fixed string rather than the runtime class name, so it keeps returning "TNeLibrary" even
	 * for a subclass instance or after the class is renamed.
	 */
	public static String getClassName() {
		return "TNeLibrary";
	}

	/**
	 * Builds a multi-line dump of every field, one line per column, in the same order as the
	 * fields. It reads values through the getters, so a subclass that overrides a getter changes
	 * what is printed.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The header names both the table and the class, and each line of the dump ends with
		// "\r\n" rather than the platform line separator.
		sb.append("T_NE_LIBRARY/TNeLibrary: {" + "\r\n");
		// Each line has the form indent, column name, "/", property name, " = ", value; for a bean
		// with neId set to "A1" this line reads "S_NE_ID/neId = A1". String concatenation turns a
		// null field into the text "null", so unset fields still get a line.
		sb.append("	" + "S_NE_ID" + "/" + "neId" + " = " + getNeId() + "\r\n");
		sb.append("	" + "S_NE_NAME" + "/" + "neName" + " = " + getNeName() + "\r\n");
		sb.append("	" + "S_NE_CODE" + "/" + "neCode" + " = " + getNeCode() + "\r\n");
		sb.append("	" + "I_SPEC_ID" + "/" + "specId" + " = " + getSpecId() + "\r\n");
		sb.append("	" + "S_SPEC_NAME" + "/" + "specName" + " = " + getSpecName() + "\r\n");
		sb.append("	" + "S_NE_TYPE" + "/" + "neType" + " = " + getNeType() + "\r\n");
		sb.append("	" + "I_MANUFACTURER_ID" + "/" + "manufacturerId" + " = " + getManufacturerId() + "\r\n");
		sb.append("	" + "S_MANUFACTURER_NAME" + "/" + "manufacturerName" + " = " + getManufacturerName() + "\r\n");
		sb.append("	" + "I_EMS_ID" + "/" + "emsId" + " = " + getEmsId() + "\r\n");
		sb.append("	" + "S_EMS_NAME" + "/" + "emsName" + " = " + getEmsName() + "\r\n");
		sb.append("	" + "I_NE_LEVEL" + "/" + "neLevel" + " = " + getNeLevel() + "\r\n");
		sb.append("	" + "I_DATA_DOMAIN_ID" + "/" + "dataDomainId" + " = " + getDataDomainId() + "\r\n");
		sb.append("	" + "I_COUNTY_ID" + "/" + "countyId" + " = " + getCountyId() + "\r\n");
		sb.append("	" + "I_STREET_ID" + "/" + "streetId" + " = " + getStreetId() + "\r\n");
		sb.append("	" + "I_MARKET_ID" + "/" + "marketId" + " = " + getMarketId() + "\r\n");
		sb.append("	" + "I_GRID_ID" + "/" + "gridId" + " = " + getGridId() + "\r\n");
		sb.append("	" + "I_SITE_ID" + "/" + "siteId" + " = " + getSiteId() + "\r\n");
		sb.append("	" + "I_ROOM_ID" + "/" + "roomId" + " = " + getRoomId() + "\r\n");
		sb.append("	" + "I_LONGITUDE" + "/" + "longitude" + " = " + getLongitude() + "\r\n");
		sb.append("	" + "I_LATITUDE" + "/" + "latitude" + " = " + getLatitude() + "\r\n");
		sb.append("	" + "I_DATA_SOURCE" + "/" + "dataSource" + " = " + getDataSource() + "\r\n");
		sb.append("	" + "I_IS_MANAGE" + "/" + "isManage" + " = " + getIsManage() + "\r\n");
		sb.append("	" + "I_IS_SEND_FAULT" + "/" + "isSendFault" + " = " + getIsSendFault() + "\r\n");
		sb.append("	" + "S_SYSTEM_ID" + "/" + "systemId" + " = " + getSystemId() + "\r\n");
		sb.append("	" + "I_CITY_ID" + "/" + "cityId" + " = " + getCityId() + "\r\n");
		sb.append("	" + "I_NET_LEVEL" + "/" + "netLevel" + " = " + getNetLevel() + "\r\n");
		sb.append("	" + "S_NE_ALIAS" + "/" + "neAlias" + " = " + getNeAlias() + "\r\n");
		sb.append("	" + "S_IP_ADRESS" + "/" + "ipAdress" + " = " + getIpAdress() + "\r\n");
		sb.append("	" + "S_SITE_NAME" + "/" + "siteName" + " = " + getSiteName() + "\r\n");
		sb.append("	" + "I_SITE_TYPE" + "/" + "siteType" + " = " + getSiteType() + "\r\n");
		sb.append("	" + "S_SITE_TYPE_NAME" + "/" + "siteTypeName" + " = " + getSiteTypeName() + "\r\n");
		sb.append("	" + "S_MANT_COMP" + "/" + "mantComp" + " = " + getMantComp() + "\r\n");
		sb.append("	" + "S_MANT_POSITION" + "/" + "mantPosition" + " = " + getMantPosition() + "\r\n");
		sb.append("	" + "S_ROOM_NAME" + "/" + "roomName" + " = " + getRoomName() + "\r\n");
		sb.append("	" + "S_CITY_NAME" + "/" + "cityName" + " = " + getCityName() + "\r\n");
		sb.append("	" + "S_COUNTY_NAME" + "/" + "countyName" + " = " + getCountyName() + "\r\n");
		sb.append("	" + "S_STREET_NAME" + "/" + "streetName" + " = " + getStreetName() + "\r\n");
		sb.append("	" + "S_CITY_CODE" + "/" + "cityCode" + " = " + getCityCode() + "\r\n");
		sb.append("	" + "S_COUNTY_CODE" + "/" + "countyCode" + " = " + getCountyCode() + "\r\n");
		sb.append("	" + "S_NE_MODEL" + "/" + "neModel" + " = " + getNeModel() + "\r\n");
		sb.append("	" + "S_COUNTY_NANE" + "/" + "countyNane" + " = " + getCountyNane() + "\r\n");
		sb.append("	" + "S_NE_MOI_NAME" + "/" + "neMoiName" + " = " + getNeMoiName() + "\r\n");
		sb.append("	" + "S_NE_RES_NAME" + "/" + "neResName" + " = " + getNeResName() + "\r\n");
		sb.append("	" + "S_MARKET_NAME" + "/" + "marketName" + " = " + getMarketName() + "\r\n");
		sb.append("	" + "S_GRID_NAME" + "/" + "gridName" + " = " + getGridName() + "\r\n");
		sb.append("	" + "I_SUB_SPEC" + "/" + "subSpec" + " = " + getSubSpec() + "\r\n");
		sb.append("	" + "S_SUB_SPEC_NAME" + "/" + "subSpecName" + " = " + getSubSpecName() + "\r\n");
		sb.append("	" + "S_DATA_DOMAIN_NAME" + "/" + "dataDomainName" + " = " + getDataDomainName() + "\r\n");
		sb.append("	" + "S_NE_FRIEND_NAME" + "/" + "neFriendName" + " = " + getNeFriendName() + "\r\n");
		sb.append("	" + "I_OPT_TYPE" + "/" + "optType" + " = " + getOptType() + "\r\n");
		sb.append("	" + "I_SUB_AREA_ID" + "/" + "subAreaId" + " = " + getSubAreaId() + "\r\n");
		sb.append("	" + "S_SUB_AREA_CODE" + "/" + "subAreaCode" + " = " + getSubAreaCode() + "\r\n");
		sb.append("	" + "S_SUB_AREA_NAME" + "/" + "subAreaName" + " = " + getSubAreaName() + "\r\n");
		sb.append("	" + "I_OBJECT_TYPE" + "/" + "objectType" + " = " + getObjectType() + "\r\n");
		sb.append("	" + "S_BTS_NAME" + "/" + "btsName" + " = " + getBtsName() + "\r\n");
		sb.append("	" + "I_VALIDATE" + "/" + "validate" + " = " + getValidate() + "\r\n");
		sb.append("	" + "S_NE_CONTRACT_PERSON" + "/" + "neContractPerson" + " = " + getNeContractPerson() + "\r\n");
		sb.append("	" + "S_NE_CONTRACT_COMPANY" + "/" + "neContractCompany" + " = " + getNeContractCompany() + "\r\n");
		sb.append("	" + "I_UPDATE_USER" + "/" + "updateUser" + " = " + getUpdateUser() + "\r\n");
		sb.append("	" + "S_UPDATE_USER_NAME" + "/" + "updateUserName" + " = " + getUpdateUserName() + "\r\n");
		// The Date is printed through its own toString, so the text shown depends on that format
		// and the JVM's default time zone, not on how D_UPDATE_TIME is stored.
		sb.append("	" + "D_UPDATE_TIME" + "/" + "updateTime" + " = " + getUpdateTime() + "\r\n");
		sb.append("	" + "S_BUREAU_ID" + "/" + "bureauId" + " = " + getBureauId() + "\r\n");
		sb.append("	" + "S_BUREAU_CODE" + "/" + "bureauCode" + " = " + getBureauCode() + "\r\n");
		sb.append("	" + "S_BUREAU_NAME" + "/" + "bureauName" + " = " + getBureauName() + "\r\n");
		sb.append("	" + "I_EQUIPMENT_ORG_ID" + "/" + "equipmentOrgId" + " = " + getEquipmentOrgId() + "\r\n");
		sb.append("	" + "I_MAINTAIN_ORG_ID" + "/" + "maintainOrgId" + " = " + getMaintainOrgId() + "\r\n");
		sb.append("	" + "I_END_ORG_ID" + "/" + "endOrgId" + " = " + getEndOrgId() + "\r\n");
		sb.append("	" + "I_WATCH_ORG_ID" + "/" + "watchOrgId" + " = " + getWatchOrgId() + "\r\n");
		sb.append("	" + "S_SUB_OFFICE" + "/" + "subOffice" + " = " + getSubOffice() + "\r\n");
		sb.append("	" + "S_GRID_CODE" + "/" + "gridCode" + " = " + getGridCode() + "\r\n");
		sb.append("	" + "S_GRID_LOGIC_NAME" + "/" + "gridLogicName" + " = " + getGridLogicName() + "\r\n");
		sb.append("	" + "S_GRID_LOGIC_CODE" + "/" + "gridLogicCode" + " = " + getGridLogicCode() + "\r\n");
		sb.append("	" + "I_NE_CONTRACT_PERSON_ID" + "/" + "neContractPersonId" + " = " + getNeContractPersonId() + "\r\n");
		sb.append("	" + "I_NE_CONTRACT_PERSON_NO" + "/" + "neContractPersonNo" + " = " + getNeContractPersonNo() + "\r\n");
		sb.append("	" + "I_NIGHT_ORG1" + "/" + "nightOrg1" + " = " + getNightOrg1() + "\r\n");
		sb.append("	" + "I_NIGHT_ORG2" + "/" + "nightOrg2" + " = " + getNightOrg2() + "\r\n");
		sb.append("	" + "I_LEVEL_DIAMOND" + "/" + "levelDiamond" + " = " + getLevelDiamond() + "\r\n");
		sb.append("	" + "I_LEVEL_GOLD" + "/" + "levelGold" + " = " + getLevelGold() + "\r\n");
		sb.append("	" + "I_LEVEL_SILVER" + "/" + "levelSilver" + " = " + getLevelSilver() + "\r\n");
		sb.append("	" + "I_LEVEL_BRONZE" + "/" + "levelBronze" + " = " + getLevelBronze() + "\r\n");
		sb.append("	" + "I_LEVEL_IRON" + "/" + "levelIron" + " = " + getLevelIron() + "\r\n");
		sb.append("	" + "I_CUSTOMER_TOTAL_NUM" + "/" + "customerTotalNum" + " = " + getCustomerTotalNum() + "\r\n");
		sb.append("	" + "I_CIRCUIT_TEN_G" + "/" + "circuitTenG" + " = " + getCircuitTenG() + "\r\n");
		sb.append("	" + "I_CIRCUIT_TOWPFIVE_G" + "/" + "circuitTowpfiveG" + " = " + getCircuitTowpfiveG() + "\r\n");
		sb.append("	" + "I_CIRCUIT_SIXHUNDRED_M" + "/" + "circuitSixhundredM" + " = " + getCircuitSixhundredM() + "\r\n");
		sb.append("	" + "I_CIRCUIT_ONEHUNDRED_M" + "/" + "circuitOnehundredM" + " = " + getCircuitOnehundredM() + "\r\n");
		sb.append("	" + "I_CIRCUIT_TWO_M" + "/" + "circuitTwoM" + " = " + getCircuitTwoM() + "\r\n");
		sb.append("	" + "I_CIRCUIT_TOTAL_NUM" + "/" + "circuitTotalNum" + " = " + getCircuitTotalNum() + "\r\n");
		sb.append("	" + "I_USER_NUM" + "/" + "userNum" + " = " + getUserNum() + "\r\n");
		sb.append("	" + "I_BILL_TYPE" + "/" + "billType" + " = " + getBillType() + "\r\n");
		// The last field line; a column added to the class needs its own line here to show up in
		// the dump.
		sb.append("	" + "S_SITE_PROPERTY" + "/" + "siteProperty" + " = " + getSiteProperty() + "\r\n");
		// Closes the brace opened in the header, followed by the same "\r\n" ending as the other
		// lines.
		sb.append("}\r\n");
		// The whole dump is built in one StringBuilder and returned as a single string, so logging
		// it writes all lines at once.
		return sb.toString();
	}
}
