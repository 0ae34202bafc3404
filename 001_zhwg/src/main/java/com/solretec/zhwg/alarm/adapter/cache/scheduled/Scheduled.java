/*
 * A named periodic task: its name decides whether it needs a pause and which manager method exec
 * runs with the adapter. appointedExecTime decides whether the task is due from enable,
 * execInterval and nextExecMillis, and exec reschedules it after running. An interval of 0 runs
 * once, a positive interval runs on the first check and then every interval ms, and a negative
 * interval waits one interval before the first run. Unknown names disable themselves on exec.
 */
package com.solretec.zhwg.alarm.adapter.cache.scheduled;

import com.solretec.zhwg.alarm.adapter.services.core.Adapter;
import com.solretec.zhwg.alarm.adapter.services.ext.DiskAlarmMgr;
import com.solretec.zhwg.alarm.adapter.services.ext.DomainMgr;
import com.solretec.zhwg.alarm.adapter.services.ext.ForeCmdMgr;
import com.solretec.zhwg.alarm.adapter.services.ext.NeMapMgr;
import com.solretec.zhwg.alarm.adapter.services.ext.RuleMgr;
import com.solretec.zhwg.alarm.adapter.utils.NumUtils;

public class Scheduled
{
    private String name;

    private boolean enable;

    private long execInterval;

    /**
     * A negative value means no time has been set yet; appointedExecTime treats it as the first
     * check.
     */
    private long nextExecMillis;

    private boolean needPause;

    public Scheduled(String name, boolean enable, long execInterval)
    {
        this.name = name;
        this.enable = enable;
        this.execInterval = execInterval;

        this.nextExecMillis = -1;

        // needPause is fixed here from the name and never changes afterwards.
        initExecCondition();
    }

    /**
     * Only SYNC_CUR_ALARM, SYNC_EMS_ALARM and SYNC_3RD_ALARM get true; every other name, known or
     * not, gets false.
     */
    private void initExecCondition()
    {
        if(Scheduleds.SYNC_RULE.equals(name))
        {
            needPause = false;
        }
        else if(Scheduleds.SYNC_NE_MAP.equals(name))
        {
            needPause = false;
        }
        else if(Scheduleds.SYNC_DOMAIN.equals(name))
        {
            needPause = false;
        }
        else if(Scheduleds.SYNC_CUR_ALARM.equals(name))
        {
            needPause = true;
        }
        else if(Scheduleds.SYNC_MANUAL_CLEAN_ALARM.equals(name))
        {
            needPause = false;
        }
        else if(Scheduleds.SYNC_EMS_ALARM.equals(name))
        {
            needPause = true;
        }
        else if(Scheduleds.SYNC_3RD_ALARM.equals(name))
        {
            needPause = true;
        }
        else if(Scheduleds.RENEW_ERR_ALARM.equals(name))
        {
            needPause = false;
        }
        else if(Scheduleds.EXEC_FORE_CMD.equals(name))
        {
            needPause = false;
        }
        else
        {
            needPause = false;
        }
    }

    /**
     * exec does not check enable itself; appointedExecTime is the gate callers rely on before
     * calling it.
     */
    public void exec(Adapter adapter)
    {
        if(Scheduleds.SYNC_RULE.equals(name))
        {
            RuleMgr.syncRuleSet(adapter);
        }
        else if(Scheduleds.SYNC_NE_MAP.equals(name))
        {
            NeMapMgr.syncNeMap(adapter);
        }
        else if(Scheduleds.SYNC_DOMAIN.equals(name))
        {
            DomainMgr.syncDomainMap(adapter);
        }
        else if(Scheduleds.SYNC_CUR_ALARM.equals(name))
        {
            DiskAlarmMgr.syncCurAlarms(adapter);
        }
        else if(Scheduleds.SYNC_MANUAL_CLEAN_ALARM.equals(name))
        {
            DiskAlarmMgr.syncManualCleanAlarms(adapter);
        }
        else if(Scheduleds.SYNC_EMS_ALARM.equals(name))
        {
            DiskAlarmMgr.syncEmsAlarms(adapter);
        }
        else if(Scheduleds.SYNC_3RD_ALARM.equals(name))
        {
            DiskAlarmMgr.sync3rdAlarms(adapter);
        }
        else if(Scheduleds.RENEW_ERR_ALARM.equals(name))
        {
            DiskAlarmMgr.renewErrAlarms(adapter);
        }
        else if(Scheduleds.EXEC_FORE_CMD.equals(name))
        {
            ForeCmdMgr.execForeCmds(adapter);
        }
        else
        {
            // An unknown name disables the task, so the rescheduling below then does nothing.
            stop();
        }

        // The next time is counted from when the run finishes, e.g. a 60000 ms interval and a run
        // ending at T give a next time of T+60000.
        reflashNextExecTime();
    }

    public void reflashNextExecTime()
    {
        // Disabled tasks and run-once tasks (interval 0) keep their old nextExecMillis.
        if(this.enable && execInterval != 0)
        {
            nextExecMillis = (System.currentTimeMillis() + NumUtils.toPositive(execInterval));
        }
    }

    /**
     * Example with interval -60000 at time T: the first call returns false and sets next to T plus
     * NumUtils.toPositive of the interval, and later calls return true once the clock reaches that
     * time.
     */
    public boolean appointedExecTime()
    {
        boolean isAppointedExecTime = false;

        if(!this.enable)
        {
            isAppointedExecTime = false;
        }
        else if(execInterval == 0)
        {
            isAppointedExecTime = true;

            // Disabling in the same call that reports true means an interval of 0 runs exactly
            // once.
            stop();
        }
        else if(execInterval > 0 && nextExecMillis < 0)
        {
            // A positive interval runs on its first check, with no wait.
            isAppointedExecTime = true;
        }
        else if(execInterval < 0 && nextExecMillis < 0)
        {
            isAppointedExecTime = false;

            // The timer is armed here, so later calls take the last branch instead.
            reflashNextExecTime();
        }
        else if(nextExecMillis > 0)
        {
            // Due once the current time reaches the stored time; a nextExecMillis of exactly 0
            // matches no branch and stays not due.
            isAppointedExecTime = (nextExecMillis <= System
                    .currentTimeMillis());
        }

        return isAppointedExecTime;
    }

    public boolean isNeedPause()
    {
        return needPause;
    }

    public void stop()
    {
        this.enable = false;
    }

    public String getName()
    {
        return name;
    }

    public boolean isEnable()
    {
        return enable;
    }

    public long getExecInterval()
    {
        return execInterval;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append(getName()).append("[enable=").append(this.isEnable())
                .append("]: ");
        sb.append("pause=").append(this.needPause).append(", ");
        sb.append("interval=").append(this.getExecInterval()).append("ms");

        return sb.toString();
    }
}
