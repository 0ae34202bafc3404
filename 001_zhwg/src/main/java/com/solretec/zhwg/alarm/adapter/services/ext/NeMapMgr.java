/*
 * Loads the EMS's NE mapping into the adapter's in-memory NeMap and uses it to rewrite an alarm's
 * object name and NE name. The sync follows the same fetch, close, then store-if-non-empty steps
 * as the domain sync. updateNename first sets the NE name parsed from the alarm's own object name.
 * Only when a mapping exists does it rewrite the Ne= and Ems= segments and parse the NE name
 * again.
 */
package com.solretec.zhwg.alarm.adapter.services.ext;

import com.solretec.util.lang.StringUtils;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.NE;
import com.solretec.zhwg.alarm.adapter.cache.res.NeMap;
import com.solretec.zhwg.alarm.adapter.interfaze.ISession;
import com.solretec.zhwg.alarm.adapter.mgr.SessionFactory;
import com.solretec.zhwg.alarm.adapter.services.core.Adapter;
import com.solretec.zhwg.alarm.adapter.utils.BusinessUtils;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 外存 网元映射表 管理者
public final class NeMapMgr {

	private static final Logger log = LoggerFactory.getLogger(NeMapMgr.class);
	private NeMapMgr() {}

	//
	// 同步 网元映射表
	//
	public static void syncNeMap(Adapter adapter) {
		EmsInfo emsInfo = adapter.getEmsInfo();
		NeMap neMap = adapter.getNeMap();
		
		log.info("+++++++++++++++++++++++++++++++++++++");
		log.info("同步网管 [{}] 网元映射表开始.", 
				emsInfo.getEmsname());
		
		log.info("正在请求网元映射表...");
		
		ISession session = SessionFactory.getShortOutSession(emsInfo);
		Map<String, NE> nes = session.getNeMap(emsInfo);
		SessionFactory.close(session);
		// Null means the fetch failed; the previous mapping stays in memory.
		if(nes==null) {
			log.warn("同步网管 [{}] 网元映射表失败.", 
					emsInfo.getEmsname());
		}
		else {
			int num = nes.size();
			// An empty reply is not stored, so it never clears a working mapping.
			if(num>0) {
				neMap.putIn(nes);
			}
			
			log.info("获得网元数: [{}]{}.", num, num==0 ? "(不更新到内存)" : "");
		}
		
		log.info("同步网管 [{}] 网元映射表结束.", 
				emsInfo.getEmsname());
		log.info("-------------------------------------");
	}

	//
	// 更新 告警对象的 新NE名称
	//
	public static void updateNename(NormAlarm normAlarm, NeMap neMap) {
		String neType = normAlarm.getExtension("ne_type");
		String neName = BusinessUtils.getNeName(normAlarm.getObjectName());
		normAlarm.setNename(neName);
		// The lookup key combines the NE name with the alarm's ne_type extension, so the same name
		// under another type finds no entry.
		String neKey = NE.getKey(neName, neType);
		NE ne = neMap.takeOut().get(neKey);
		if(ne==null) {
			// Without a mapping, the object name stays as it was and the NE name set just above
			// stands.
			return;
		}
		
		String objectName = normAlarm.getObjectName();
		if(!StringUtils.isEmpty(ne.getNeIdOld())) {
			// Case-insensitive; only the first Ne= value is replaced. For example,
			// "/Ems=E1/Ne=N1/Slot=3" with old id "N9" becomes "/Ems=E1/Ne=N9/Slot=3".
			objectName = objectName.replaceFirst("(?i)(/Ne=)[^/]+", 
					StringUtils.concat("$1" + ne.getNeIdOld()));
			// The Ems= value is replaced only when an old NE id is also present.
			if(!StringUtils.isEmpty(ne.getEmsNameOld())) {
				objectName = objectName.replaceFirst("(?i)(/Ems=)[^/]+", 
						StringUtils.concat("$1" + ne.getEmsNameOld()));
			}
		}
		else if(!StringUtils.isEmpty(ne.getNeIdAuto())){
			// The whole Ems segment is removed before the Ne value is replaced. For example,
			// "/Ems=E1/Ne=N1/Slot=3" with auto id "X" becomes "/Ne=X/Slot=3".
			objectName = objectName.replaceFirst("(?i)(/Ems=)[^/]+", "");
			
			objectName = objectName.replaceFirst("(?i)(/Ne=)[^/]+", 
					StringUtils.concat("$1" + ne.getNeIdAuto()));
		}
		normAlarm.setObjectName(objectName);
		// The NE name is parsed again from the rewritten object name, so it follows the mapped id.
		normAlarm.setNename(BusinessUtils.getNeName(objectName));
	}
}
