/*
 * Holds the list of Scheduled tasks and the nine task-name constants that Scheduled dispatches on.
 * add keeps only tasks that are enabled at add time and carry a known name. reflashNextExecTime
 * reschedules the first task with a given name. UNIT is one minute in milliseconds, 1000 * 60 =
 * 60000.
 */
package com.solretec.zhwg.alarm.adapter.cache.scheduled;

import com.solretec.util.lang.StringUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Scheduleds
{
    public static final long UNIT = (1000 * 60);

    public static final String SYNC_RULE = "syncRule";

    public static final String SYNC_NE_MAP = "syncNeMap";
    
    public static final String SYNC_DOMAIN = "syncDomain";

    public static final String SYNC_CUR_ALARM = "syncCurAlarm";

    public static final String SYNC_MANUAL_CLEAN_ALARM = "syncManCleanAlarm";

    public static final String SYNC_EMS_ALARM = "syncEmsAlarm";

    public static final String SYNC_3RD_ALARM = "sync3rdAlarm";

    public static final String RENEW_ERR_ALARM = "renewErrAlarm";
    
    public static final String EXEC_FORE_CMD = "execForeCmd";

    private List<Scheduled> scheduleds;

    public Scheduleds()
    {
        this.scheduleds = new LinkedList<Scheduled>();
    }

    /**
     * A disabled task is rejected before its name is checked; an enabled task passes only with one
     * of the nine known names.
     */
    public boolean isValid(Scheduled scheduled)
    {
        boolean isValid = scheduled.isEnable();

        if(isValid)
        {
            isValid = SYNC_RULE.equals(scheduled.getName())
                    || SYNC_NE_MAP.equals(scheduled.getName())
                    || SYNC_DOMAIN.equals(scheduled.getName())
                    || SYNC_CUR_ALARM.equals(scheduled.getName())
                    || SYNC_MANUAL_CLEAN_ALARM.equals(scheduled.getName())
                    || SYNC_EMS_ALARM.equals(scheduled.getName())
                    || SYNC_3RD_ALARM.equals(scheduled.getName())
                    || RENEW_ERR_ALARM.equals(scheduled.getName())
                    || EXEC_FORE_CMD.equals(scheduled.getName());
        }

        return isValid;
    }

    public void add(Scheduled scheduled)
    {
        // Invalid tasks are dropped silently, with no error or log.
        if(isValid(scheduled))
        {
            this.scheduleds.add(scheduled);
        }
    }

    /**
     * Removes by object identity, since Scheduled does not override equals.
     */
    public void remove(Scheduled scheduled)
    {
        this.scheduleds.remove(scheduled);
    }
    
    public Iterator<Scheduled> iterator()
    {
        return this.scheduleds.iterator();
    }

    public void reflashNextExecTime(String scheduledName)
    {
        // A null or empty name does nothing.
        if(StringUtils.isEmpty(scheduledName))
        {
            return ;
        }

        Iterator<Scheduled> scheduleds = this.iterator();
        while(scheduleds.hasNext())
        {
            Scheduled scheduled = scheduleds.next();
            if(scheduledName.equals(scheduled.getName()))
            {
                scheduled.reflashNextExecTime();
                // Only the first task with a matching name is rescheduled; later duplicates keep
                // their times.
                break;
            }
        }
    }

    public boolean isEmpty()
    {
        return scheduleds.isEmpty();
    }

    public int size()
    {
        return scheduleds.size();
    }

    public void clean()
    {
        this.scheduleds.clear();
    }
}
