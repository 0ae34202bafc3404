/*
 * Represents an empty SocketAlarm: isNull always returns true and toString gives the fixed text
 * {NullSocketAlarm}.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.alarm.nvll;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.SocketAlarm;

/**
 * 
 * <br/>功能：空的socket告警信息<br/>
 */
public final class NullSocketAlarm extends SocketAlarm
{

	@Override
	public boolean isNull()
	{
		return true;
	}
	
	@Override
	public String toString()
	{
		return "{NullSocketAlarm}";
	}
	
}
