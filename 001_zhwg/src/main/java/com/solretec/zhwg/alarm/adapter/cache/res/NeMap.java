/*
 * Shared device map from String keys to NE: init creates an empty HashMap, and update copies
 * newRes into it after clearing it.
 */
package com.solretec.zhwg.alarm.adapter.cache.res;

import com.solretec.zhwg.alarm.adapter.bean.vo.other.NE;
import com.solretec.zhwg.pattern.share.SharedResources;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备信息
 */
public class NeMap extends SharedResources<Map<String, NE>>
{
	private static final long serialVersionUID = -8995165206986825746L;

	protected void init()
	{
		res = new HashMap<String, NE>();
	}
	
	protected void update(Map<String, NE> newRes)
	{
		res.clear();
		res.putAll(newRes);
		// The caller's map is emptied here, so only this object keeps the entries.
		newRes.clear();
	}
	
	public int size()
	{
		return takeOut().size();
	}
}
