/*
 * Loads the EMS's data-domain table into the adapter's in-memory DomainMap and looks up a domain
 * by NE name. The sync fetches through a short session that is closed right after the fetch. The
 * in-memory map changes only when the fetch returns a non-empty result. Lookups read whatever the
 * map holds at that moment.
 */
package com.solretec.zhwg.alarm.adapter.services.ext;

import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.cache.res.DomainMap;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;
import com.solretec.zhwg.alarm.adapter.mgr.SessionFactory;
import com.solretec.zhwg.alarm.adapter.services.core.Adapter;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 外存 数据域 管理者
public final class DomainMgr {

	private static final Logger log = LoggerFactory.getLogger(DomainMgr.class);
	private DomainMgr() {}
	
	//
	// 同步 数据域
	//
	public static void syncDomainMap(Adapter adapter) {
		EmsInfo emsInfo = adapter.getEmsInfo();
		DomainMap domainMap = adapter.getDomainMap();
		
		log.info("+++++++++++++++++++++++++++++++++++++");
		log.info("同步网管 [{}] 数据域开始.", 
				emsInfo.getEmsname());
		
		log.info("正在请求数据域...");
		
		ISession session = SessionFactory.getShortOutSession(emsInfo);
		Map<String, String> domains = session.getDomains(emsInfo);
		// Closed before the result is checked, so the session is released on both the failure path
		// and the success path.
		SessionFactory.close(session);
		// Null means the fetch failed; the existing map is left untouched.
		if(domains==null) {
			log.warn("同步网管 [{}] 数据域失败.", 
					emsInfo.getEmsname());
		}
		else {
			int num = domains.size();
			// An empty result is logged but not stored, so an empty reply never wipes the domains
			// already in memory.
			if(num>0) {
				domainMap.putIn(domains);
			}
			
			log.info("获得数据域量: [{}]{}.", num, num==0 ? "(不更新到内存)" : "");
		}
		
		log.info("同步网管 [{}] 数据域结束.", 
				emsInfo.getEmsname());
		log.info("-------------------------------------");
	}
	
	//
	// 获取 数据域
	//
	public static String getDomain(String nename, DomainMap domainMap) {
		String domain = null;
		// A null NE name returns null without reading the map.
		if(nename!=null) {
			domain = domainMap.takeOut().get(nename);
		}
		return domain;
	}
}
