/*
 * Writes B_CollectorException beans to the CollectorException table through a parameterized insert
 * only: getPreInsertSQL supplies the statement and toObjAry4PreIns the values to bind, while every
 * other override returns null.
 */
package com.solretec.zhwg.corba.dao.impl;

import com.solretec.zhwg.corba.bean.po.B_CollectorException;
import com.solretec.zhwg.corba.dao.BeanDaoAbstract;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class B_CollectorExceptionDao extends BeanDaoAbstract<B_CollectorException> {

	@Override
	public B_CollectorException setQueryCol2Bean(B_CollectorException bean,
			ResultSet rs, String colNameUpper, int colIdx) throws SQLException {
		return null;
	}

	@Override
	public String getQuerySQL(B_CollectorException bean) {
		return null;
	}

	@Override
	public String getInsertSQL(B_CollectorException bean) {
		return null;
	}

	@Override
	public String getUpdateSQL(B_CollectorException bean) {
		return null;
	}

	@Override
	public String getPreInsertSQL() {
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO CollectorException(");
		sb.append("exceptionType,");
		sb.append("errorReason,");
		sb.append("taskid) ");
		// Each placeholder pairs with the array element at the same position, so a column added
		// above needs a matching ? here and a value in toObjAry4PreIns.
		sb.append("VALUES (?, ?, ?)");
		return sb.toString();
	}

	@Override
	public Object[] toObjAry4PreIns(B_CollectorException bean) {
		// Element i binds to placeholder i+1: exceptionType to the first ?, errorReason to the
		// second, taskid to the third.
		return new Object[] { 
				bean.getExceptionType(),
				bean.getErrorReason(),
				bean.getTaskid()};
	}

	@Override
	public String getPreUpdateSQL() {
		return null;
	}

	@Override
	public Object[] toObjAry4PreUpd(B_CollectorException bean) {
		return null;
	}

	@Override
	public Map<String, Object> getValueMap(B_CollectorException bean) {
		return null;
	}

}
