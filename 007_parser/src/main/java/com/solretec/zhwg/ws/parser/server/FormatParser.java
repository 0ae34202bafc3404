/*
 * Rewrites string values by a named format; only tz_time is recognized, and it turns a UTC
 * timestamp ending in Z into text shifted by eight hours. Both methods are static and share only
 * the error logger.
 */
package com.solretec.zhwg.ws.parser.server;

import com.solretec.zhwg.ws.parser.mointor.LogsMgr;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;

public class FormatParser
{
    private static Logger othlog = LogsMgr.OTH_LOG;
    
    private static final long _8H = 28800000L;
    
    private FormatParser()
    {
    }
    
    /**
     * 格式化值
     * @param value
     * @param format
     * 
     * @return String
     */
    public static String format(String value, String format)
    {
        String formatVal = value;
        // A null value, a null or empty format, or any format other than tz_time returns the value
        // unchanged.
        if (value != null && format != null && !"".equals(format))
        {
            if ("tz_time".equals(format))
            {
                formatVal = formatTZTime(value);
            }
        }
        return formatVal;
    }
    
    /**
     * 格式化tz时间(将2019-04-17T03:00:00.000Z或者2019-04-17T03:00:00Z转成2019-04-17 11:00:00.000)
     * @param tzTime 2019-04-17T03:00:00.000Z或者2019-04-17T03:00:00Z
     * 
     * @return String
     */
    public static String formatTZTime(String tzTime)
    {
        String time = tzTime;
        if (time != null && time.contains("T"))
        {
            if (time.endsWith("Z"))
            {
                time = time.replace('T', ' ');
                time = time.replace("Z", "");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                try
                {
                    // Pads or cuts the fraction to three digits so the pattern parses. "2019-04-17
                    // 03:00:00" gains ".000" and ".5" becomes ".500". Adding eight hours then
                    // yields "2019-04-17 11:00:00.000".
                    int dot = time.indexOf('.');
                    time = dot < 0 ? time + ".000"
                        : time.substring(0, dot + 1) + (time.substring(dot + 1) + "000").substring(0, 3);
                    Date date = sdf.parse(time);
                    time = sdf.format(new Date(date.getTime() + _8H));
                }
                catch (Exception e)
                {
                    time = tzTime;
                    othlog.error("格式化TZ时间 [{}] 失败.", tzTime, e);
                }
            }
            else
            {
                // Without a trailing Z, only the T and a literal +08:00 are stripped; any other
                // offset stays in the text.
                time = time.replace('T', ' ');
                time = time.replace("+08:00", "");
            }
        }
        return time;
    }
}
