/*
 * Moves B_EMS data in two directions: setQueryCol2Bean fills a bean one result-set column at a
 * time, and getPreInsertSQL with toObjAry4PreIns produce an eight-placeholder INSERT into EMS and
 * its matching values. The query, plain insert, update and value-map overrides return null.
 */
package com.solretec.zhwg.corba.dao.impl;

import com.solretec.zhwg.corba.bean.po.B_EMS;
import com.solretec.zhwg.corba.dao.BeanDaoAbstract;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class B_EMSDao extends BeanDaoAbstract<B_EMS> {

	@Override
	public B_EMS setQueryCol2Bean(B_EMS bean, ResultSet rs, String colNameUpper, int colIdx) 
		throws SQLException {
		
		// A null bean starts a new B_EMS, and the bean is returned so the caller can pass it back
		// for the next column of the same row.
		bean = (bean == null) ? new B_EMS() : bean;

		// Matching is exact against upper-case labels, so the caller must upper-case the column
		// name; an unlisted column passes every branch and leaves the bean unchanged.
		if ("ID".equals(colNameUpper)) {
			bean.setId(rs.getInt(colIdx));
		} else if ("TASK_ID".equals(colNameUpper)) {
			bean.setTaskId(rs.getInt(colIdx));
		} else if ("NAME".equals(colNameUpper)) {
			bean.setName(rs.getString(colIdx));
		} else if ("USERLABEL".equals(colNameUpper)) {
			bean.setUserLabel(rs.getString(colIdx));
		} else if ("NATIVEEMSNAME".equals(colNameUpper)) {
			bean.setNativeEMSName(rs.getString(colIdx));
		} else if ("OWNER".equals(colNameUpper)) {
			bean.setOwner(rs.getString(colIdx));
		} else if ("EMSVERSION".equals(colNameUpper)) {
			bean.setEmsVersion(rs.getString(colIdx));
		} else if ("TYPE".equals(colNameUpper)) {
			bean.setType(rs.getString(colIdx));
		} else if ("ADDITIONALINFO".equals(colNameUpper)) {
			bean.setAdditionalInfo(rs.getString(colIdx));
		}

		return bean;
	}

	@Override
	public String getQuerySQL(B_EMS bean) {
		return null;
	}

	@Override
	public String getInsertSQL(B_EMS bean) {
		return null;
	}

	@Override
	public String getUpdateSQL(B_EMS bean) {
		return null;
	}

	@Override
	public String getPreInsertSQL() {
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO EMS(");
		// The list starts at task_id and leaves out the id column that setQueryCol2Bean reads.
		sb.append("task_id,");
		sb.append("name,");
		sb.append("userLabel,");
		sb.append("nativeEMSName,");
		sb.append("owner,");
		sb.append("emsVersion,");
		sb.append("type,");
		sb.append("additionalInfo) ");
		  //            1,2,3,4,5,6,7,8
		sb.append("VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
		return sb.toString();
	}

	@Override
	public Object[] toObjAry4PreIns(B_EMS bean) {
		// Order follows the column list: getTaskId binds the first ? (task_id) and
		// getAdditionalInfo the eighth.
		return new Object[] { 
				bean.getTaskId(),
				bean.getName(),
				bean.getUserLabel(),
				bean.getNativeEMSName(),
				bean.getOwner(),
				bean.getEmsVersion(),
				bean.getType(),
				bean.getAdditionalInfo()};
	}

	@Override
	public String getPreUpdateSQL() {
		return null;
	}

	@Override
	public Object[] toObjAry4PreUpd(B_EMS bean) {
		return null;
	}

	@Override
	public Map<String, Object> getValueMap(B_EMS bean) {
		return null;
	}

}
