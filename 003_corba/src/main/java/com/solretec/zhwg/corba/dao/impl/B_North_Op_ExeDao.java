/*
 * Builds a literal INSERT into NORTH_OP_EXE from a B_North_Op_Exe bean, writing the values
 * straight into the SQL text instead of using placeholders; every other override returns null.
 */
package com.solretec.zhwg.corba.dao.impl;

import com.solretec.zhwg.corba.bean.po.B_North_Op_Exe;
import com.solretec.zhwg.corba.dao.BeanDaoAbstract;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class B_North_Op_ExeDao extends BeanDaoAbstract<B_North_Op_Exe> {

	@Override
	public B_North_Op_Exe setQueryCol2Bean(B_North_Op_Exe bean, ResultSet rs, String colNameUpper, int colIdx)
			throws SQLException {
		return null;
	}

	@Override
	public String getQuerySQL(B_North_Op_Exe bean) {
		return null;
	}

	@Override
	public String getInsertSQL(B_North_Op_Exe bean) {
		StringBuilder sb = new StringBuilder();
		sb.append("insert into NORTH_OP_EXE(");
		sb.append("OP_NAME,");
		sb.append("OP_FLAG,");
		sb.append("REMARD) values(");
		
		// Text values sit inside single quotes after escape doubles each embedded quote, so an op
		// name of it's becomes 'it''s'.
		sb.append("'" + escape(bean.getOpName()) + "',");
		// The flag goes in unquoted, as its plain string form.
		sb.append(bean.getOpFlag() + ",");
		sb.append("'" + escape(bean.getRemark()) + "')");
		return sb.toString();
	}

	/** 转义SQL字符串字面量中的单引号 */
	private static String escape(Object value) {
		// String.valueOf turns a null value into the text null, which then appears in the SQL as
		// the quoted string 'null'.
		return String.valueOf(value).replace("'", "''");
	}

	@Override
	public String getUpdateSQL(B_North_Op_Exe bean) {
		return null;
	}

	@Override
	public String getPreInsertSQL() {
		return null;
	}

	@Override
	public Object[] toObjAry4PreIns(B_North_Op_Exe bean) {
		return null;
	}

	@Override
	public String getPreUpdateSQL() {
		return null;
	}

	@Override
	public Object[] toObjAry4PreUpd(B_North_Op_Exe bean) {
		return null;
	}

	@Override
	public Map<String, Object> getValueMap(B_North_Op_Exe bean) {
		return null;
	}

}
