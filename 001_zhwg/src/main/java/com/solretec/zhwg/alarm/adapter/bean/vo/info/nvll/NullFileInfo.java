/*
 * A null-object FileInfo for the given id: isNull() always returns true, and toString() prints a
 * fixed marker instead of fields.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.info.nvll;

import com.solretec.zhwg.alarm.adapter.bean.vo.info.FileInfo;

public final class NullFileInfo extends FileInfo {

	public NullFileInfo(String id) {
		super(id);
	}

	@Override
	public boolean isNull() {
		return true;
	}

	@Override
	public String toString() {
		return "{NullFileInfo}";
	}
}
