/*
 * Static factory that builds a new FileSession on every call and caches nothing, unlike
 * DBSessionMgr. close only forwards to the session, whose close returns false.
 */
package com.solretec.zhwg.alarm.adapter.cache.session;

import com.solretec.zhwg.alarm.adapter.bean.vo.info.FileInfo;

public class FileSessionMgr {
	
	private FileSessionMgr() {
	}
	
	public static FileSession getSession(FileInfo fileInfo) {
		return new FileSession(fileInfo);
	}
	
	public static void close(FileSession fileSession) {
		fileSession.close();
	}
}
