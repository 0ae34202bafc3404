/*
 * Shared rule set: init creates an empty HashSet, and update clears it, adds every rule from
 * newRes, then empties newRes.
 */
package com.solretec.zhwg.alarm.adapter.cache.res;

import com.solretec.zhwg.alarm.adapter.bean.vo.other.Rule;
import com.solretec.zhwg.pattern.share.SharedResources;

import java.util.HashSet;
import java.util.Set;

/**
 * 规则信息
 */
public class RuleSet extends SharedResources<Set<Rule>>
{
	private static final long serialVersionUID = 3685335379713783753L;

	protected void init()
	{
		res = new HashSet<Rule>();
	}
	
	protected void update(Set<Rule> newRes)
	{
		res.clear();
		res.addAll(newRes);
		// The passed set ends empty, so callers cannot read their rules back from it.
		newRes.clear();
	}
	
	public int size()
	{
		return takeOut().size();
	}
}
