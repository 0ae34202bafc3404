/*
 * A null-object DBInfo: it holds the given id with a default-constructed DataSourceBean, and
 * isNull() always returns true.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.info.nvll;

import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.DBInfo;

public class NullDBInfo extends DBInfo {

	public NullDBInfo(String id) {
		super(id, new DataSourceBean());
	}

	@Override
	public boolean isNull() {
		return true;
	}

	@Override
	public String toString() {
		return "{NullDBInfo}";
	}
}
