/*
 * Writes Collect_State beans to tbCollectState with two parameterized statements: an insert of
 * collected object, state, task id, date, adapter state and start time, and an update of state,
 * end time and description for one task id. Each SQL method pairs with an array method whose
 * element order must follow its placeholders; the remaining overrides return null.
 */
package com.solretec.zhwg.corba.dao.impl;

import com.solretec.zhwg.corba.bean.po.Collect_State;
import com.solretec.zhwg.corba.dao.BeanDaoAbstract;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class Collect_StateDao extends BeanDaoAbstract<Collect_State> {

	@Override
	public Collect_State setQueryCol2Bean(Collect_State bean,
			ResultSet rs, String colNameUpper, int colIdx) throws SQLException {
		return null;
	}

	@Override
	public String getQuerySQL(Collect_State bean) {
		return null;
	}

	@Override
	public String getInsertSQL(Collect_State bean) {
		return null;
	}

	@Override
	public String getUpdateSQL(Collect_State bean) {
		return null;
	}

	@Override
	public String getPreInsertSQL() {
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO tbCollectState (");
		sb.append("cCollObj,");
		sb.append("iCollState,");
		sb.append("iTaskId,");
		sb.append("dCollDate,");
		sb.append("iAdapterState ,dCollStartTime)");
		sb.append("VALUES (?, ?, ?, ?, ?, ?)");
		return sb.toString();
	}

	@Override
	public Object[] toObjAry4PreIns(Collect_State bean) {
		return new Object[] { 
				bean.getCCollObj(),
				bean.getICollState(),
				bean.getITaskId(),
				bean.getDCollDate(),
				bean.getIAdapterState(),
				bean.getDCollStartTime()};
	}

	@Override
	public String getPreUpdateSQL() {
		// Rows are matched by iTaskId alone, so every row with that task id gets the same state,
		// end time and description.
		StringBuilder sb = new StringBuilder();
		sb.append("UPDATE tbCollectState Set ");
		sb.append("iCollState=?,");
		sb.append("dCollEndTime=?,");
		sb.append("cCollDesc=?  where iTaskId=?");
		return sb.toString();
	}

	@Override
	public Object[] toObjAry4PreUpd(Collect_State bean) {
		// The task id comes last because it binds the WHERE placeholder after the three SET
		// values.
		return new Object[] { 
				bean.getICollState(),
				bean.getDCollEndTime(),
				bean.getCCollDesc(),
				bean.getITaskId()};
	}

	@Override
	public Map<String, Object> getValueMap(Collect_State bean) {
		return null;
	}

}
