/*
 * Result that always reports success, because nothing changes isOk after it starts as true. Status
 * and detail are null, and clean does nothing.
 */
package com.solretec.zhwg.alarm.adapter.cache.result;

import com.solretec.zhwg.alarm.adapter.envm.ResultStatus;
import com.solretec.zhwg.alarm.adapter.interfaze.IResult;

public class DBResult implements IResult
{
    private boolean isOk = true;
    
    public DBResult()
    {
        
    }
    
    @Override
    public boolean isOk()
    {
        return isOk;
    }

    @Override
    public ResultStatus getResultStatus()
    {
        return null;
    }

    @Override
    public String detail()
    {
        return null;
    }

	@Override
	public void clean() {
	}
}
