/*
 * Contract for one alarm data source; getSessionType reports its kind, matching one of the
 * SESSION_ constants (database, socket, file, data). It covers opening and closing the source and
 * checking whether alarm ids were reset. It reads real-time alarms by start id and limit, or sync
 * alarms per EMS. It reports and deletes alarms and hands out ids through getPcId. It also loads
 * per-EMS rules, NE maps, domains, current alarms, manual-clean alarm keys and front-end commands.
 */
package com.solretec.zhwg.alarm.adapter.interfaze;

import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.BaseNormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.alarm.NormAlarm;
import com.solretec.zhwg.alarm.adapter.bean.vo.info.EmsInfo;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.ForeCmd;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.NE;
import com.solretec.zhwg.alarm.adapter.bean.vo.other.Rule;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ISession {
    //会话类型
    public static final int SESSION_DB = 1;//数据库
    public static final int SESSION_SOCKET = 2;//连接
    public static final int SESSION_FILE = 3;//文件
    public static final int SESSION_DATA = 4;//数据

    int getSessionType();

    boolean conn();

    boolean close();

    boolean isResetAlarmId(long lastId);

    List<NormAlarm> getRealAlarms(long startId, int limit);

    List<NormAlarm> getSyncAlarms(EmsInfo emsInfo, String vendorObjName);

    IResult reportAlarm(NormAlarm alarm);

    boolean deleteAlarm(NormAlarm alarm, boolean isBackup);

    boolean deleteAlarm(long alarmId, boolean isEmsSync);

    long getPcId(int cacheNum);

    // 采集规则
    Set<Rule> getRules(EmsInfo emsInfo);

    Map<String, NE> getNeMap(EmsInfo emsInfo);

    Map<String, String> getDomains(EmsInfo emsInfo);

    List<BaseNormAlarm> getCurAlarms(EmsInfo emsInfo);

    List<String> getManualCleanAlarmKeys(EmsInfo emsInfo);

    int renewErrAlarms(EmsInfo emsInfo);

    List<ForeCmd> getForeCmds(EmsInfo emsInfo, List<String> cmds);

    boolean updateForeCmdStatus(ForeCmd cmd);

}
