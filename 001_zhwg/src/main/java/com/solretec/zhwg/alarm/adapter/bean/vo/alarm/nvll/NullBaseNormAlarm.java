/*
 * Represents an empty BaseNormAlarm: isNull always returns true and toString gives the fixed text
 * {NullBaseNormAlarm}.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.alarm.nvll;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.BaseNormAlarm;

/**
 * 
 * <br/>功能：空的标准信息<br/>
 */
public final class NullBaseNormAlarm extends BaseNormAlarm
{

	@Override
	public boolean isNull()
	{
		return true;
	}
	
	@Override
	public String toString()
	{
		return "{NullBaseNormAlarm}";
	}
	
}
