/*
 * Binds the BeanDaoAbstract contract to NeStat, but every override returns null, so this class
 * supplies no row mapping, SQL text, parameter arrays or value map.
 */
package com.solretec.zhwg.corba.dao.impl;

import com.solretec.zhwg.corba.bean.po.NeStat;
import com.solretec.zhwg.corba.dao.BeanDaoAbstract;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class NeStatDao extends BeanDaoAbstract<NeStat> {

	@Override
	public NeStat setQueryCol2Bean(NeStat bean, ResultSet rs, String colNameUpper,
			int colIdx) throws SQLException {
		return null;
	}

	@Override
	public String getQuerySQL(NeStat bean) {
		return null;
	}

	@Override
	public String getInsertSQL(NeStat bean) {
		return null;
	}

	@Override
	public String getUpdateSQL(NeStat bean) {
		return null;
	}

	@Override
	public String getPreInsertSQL() {
		return null;
	}

	@Override
	public Object[] toObjAry4PreIns(NeStat bean) {
		return null;
	}

	@Override
	public String getPreUpdateSQL() {
		return null;
	}

	@Override
	public Object[] toObjAry4PreUpd(NeStat bean) {
		return null;
	}

	@Override
	public Map<String, Object> getValueMap(NeStat bean) {
		return null;
	}

}
