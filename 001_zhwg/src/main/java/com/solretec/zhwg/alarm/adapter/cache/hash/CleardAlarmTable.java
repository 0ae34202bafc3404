package com.solretec.zhwg.alarm.adapter.cache.hash;

/**
 * <b>功能：</b>清除动作失败表.<br/>
 */
public final class CleardAlarmTable {
}
