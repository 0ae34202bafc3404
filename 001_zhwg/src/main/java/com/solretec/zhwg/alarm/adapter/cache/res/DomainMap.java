/*
 * Shared String-to-String map: init creates an empty HashMap, and update replaces its contents
 * with newRes and then empties newRes.
 */
package com.solretec.zhwg.alarm.adapter.cache.res;

import com.solretec.zhwg.pattern.share.SharedResources;

import java.util.HashMap;
import java.util.Map;

public class DomainMap extends SharedResources<Map<String, String>>
{
	private static final long serialVersionUID = -2031073835240351076L;

	protected void init()
	{
		res = new HashMap<String, String>();
	}
	
	protected void update(Map<String, String> newRes)
	{
		res.clear();
		res.putAll(newRes);
		// The caller's map is emptied, so it must not be reused after the swap.
		newRes.clear();
	}
	
	public int size()
	{
		return takeOut().size();
	}
}
