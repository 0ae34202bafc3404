/*
 * A null-object EmsInfo for the given EMS id: isNull() always returns true, and toString() prints
 * a fixed marker instead of fields.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.info.nvll;

import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;

public final class NullEmsInfo extends EmsInfo {

	public NullEmsInfo(String emsId) {
		super(emsId);
	}

	@Override
	public boolean isNull() {
		return true;
	}

	@Override
	public String toString() {
		return "{NullEmsInfo}";
	}
}
