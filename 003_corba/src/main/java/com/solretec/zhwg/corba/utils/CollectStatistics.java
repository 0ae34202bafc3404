/*
 * Keeps per-task call statistics for collection interfaces in one process-wide instance and writes
 * them to the log as a text table. The private constructor builds sixteen StatisticsAtt counters
 * held in fields and sixteen empty maps keyed by task id. init(taskId) registers a task by putting
 * the matching field object into each map, so every registered task points at the same sixteen
 * counter objects rather than at its own copies. outCollStatistics(taskId) collects what the maps
 * hold for that task, formats the rows and then calls clearStatis to drop the task's entries. The
 * init, output and clear methods are synchronized on the instance; the getters and setters are
 * not.
 */
package com.solretec.zhwg.corba.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能描述: 采集接口调用统计工具类
 *
 */
public class CollectStatistics {
    /**
     * 日志输出用
     */
    protected static Logger cfglog = LoggerFactory.getLogger(CollectStatistics.class);

    /**
     * Created lazily by getInstance and never replaced after that, so all callers share one set of
     * counters and maps.
     */
    private static CollectStatistics instance = null;

    /**
     * The counter fields from here on each hold one object built in init(); the per-task init
     * methods store these very objects in the maps, so a change made through a map entry is seen
     * through the field and through every other task id.
     */
    protected StatisticsAtt cMESAtt;

    protected StatisticsAtt topoSubnet;

    protected StatisticsAtt topoSubnetView;

    protected StatisticsAtt cPSVAtt;

    protected StatisticsAtt cAPSAtt;

    /**
     * 网元的所有设备
     */
    protected StatisticsAtt cETSAtt;

    /**
     * 端口
     */
    protected StatisticsAtt cPTSAtt;

    /**
     * 交叉连接
     */
    protected StatisticsAtt cCTSAtt;

    /**
     * EMS下的拓扑连接
     */
    protected StatisticsAtt cTTSAtt;

    /**
     * 网元内部拓扑连接
     */
    protected StatisticsAtt cTTPAtt;

    /**
     * APG 同步所有保护组
     */
    protected StatisticsAtt cAPGAtt;

    /**
     * EPG 同步设备保护组
     */
    protected StatisticsAtt cEPGAtt;

    /**
     * 同步子网连接路由
     */
    protected StatisticsAtt cRTSAtt;

    /**
     * 同步单个子网连接
     */
    protected StatisticsAtt cSNCAtt;

    /**
     * 网元
     */
    protected StatisticsAtt cNeStatis;

    /**
     * 所有子网连接
     */
    protected StatisticsAtt sncStatis;

    /**
     * Maps task id to the counter registered for that task; an entry appears only through the
     * matching init method or a setter and is removed by clearStatis.
     */
    protected Map<Integer, StatisticsAtt> neStatisMap;

    /**
     * 端口
     */
    protected Map<Integer, StatisticsAtt> tpStatisMap;

    /**
     * When present, this map's counter gives the first row of the table built by
     * outCollStatistics(Integer).
     */
    protected Map<Integer, StatisticsAtt> cMESAttMap;

    /**
     * 网元的所有设备
     */
    protected Map<Integer, StatisticsAtt> cETSAttMap;

    protected Map<Integer, StatisticsAtt> cCTSAttMap;

    /**
     * EMS下的拓扑连接
     */
    protected Map<Integer, StatisticsAtt> cTTSAttMap;

    /**
     * 网元内部拓扑连接
     */
    protected Map<Integer, StatisticsAtt> cTTPAttMap;

    /**
     * 同步子网连接路由
     */
    protected Map<Integer, StatisticsAtt> cRTSAttMap;

    protected Map<Integer, StatisticsAtt> cSNCAttMap;

    protected Map<Integer, StatisticsAtt> cPSVAttMap;

    protected Map<Integer, StatisticsAtt> cAPSAttMap;

    protected Map<Integer, StatisticsAtt> cAPGAttMap;

    protected Map<Integer, StatisticsAtt> cEPGAttMap;

    protected Map<Integer, StatisticsAtt> sncStatisMap;

    protected Map<Integer, StatisticsAtt> topoSubnetMap;

    protected Map<Integer, StatisticsAtt> topoSubnetViewMap;


    /**
     * 私有化构造方法, 初始化统计项和统计map
     */
    private CollectStatistics() {
        // Calls the no-argument init, which only builds counters and maps; no task is registered
        // until init(Integer) is called.
        init();
    }

    /**
     * @return CollectStatistics
     * @Title: getInstance
     * @Description: 获取单例
     */
    public synchronized static CollectStatistics getInstance() {
        // The check and the assignment run under the class lock taken by the static synchronized
        // modifier, so two threads calling at once still get the same instance.
        if (instance == null) {
            instance = new CollectStatistics();
        }
        return instance;
    }

    /**
     * Runs once from the constructor and fills every counter field and map field, so no map is
     * null after construction unless a setter later puts null in.
     */
    private void init() {
        // Each counter is built with three text labels; the first puts it in one of the three
        // levels used in this method, and the first five here share level one.
        cMESAtt = new StatisticsAtt("一级", "同步所有网元", "getAllManagedElement");
        topoSubnet = new StatisticsAtt("一级", "同步拓扑子网", "getAllTopLevelSubnetworks");
        topoSubnetView = new StatisticsAtt("一级", "同步拓扑子网视图", "getTopoSubnetworkViewInfo");
        cPSVAtt = new StatisticsAtt("一级", "同步保护子网视图", "getProtectSubnetworkViewInfo");
        cAPSAtt = new StatisticsAtt("一级", "同步保护子网", "getAllProtectionSubnetworks");

        cETSAtt = new StatisticsAtt("二级", "同步网元的所有设备", "getAllEquipment");
        cPTSAtt = new StatisticsAtt("二级", "同步网元的所有端口", "getAllPTPs");
        cCTSAtt = new StatisticsAtt("二级", "同步网元的所有交叉连接", "getAllCrossConnections");
        cTTSAtt = new StatisticsAtt("二级", "同步EMS下的所有拓扑连接", "getAllTopologicalLinks");
        cTTPAtt = new StatisticsAtt("二级", "同步所有网元内部拓扑连接", "getAllInternalTopologicalLinks");
        cAPGAtt = new StatisticsAtt("二级", "同步保护组", "getAllProtectionGroups");
        cEPGAtt = new StatisticsAtt("二级", "同步设备保护组", "getAllEProtectionGroups");
        // The order of construction has no effect on the table, whose row order is fixed by
        // outCollStatistics(Integer).
        sncStatis = new StatisticsAtt("三级", "同步所有子网连接", "getAllSubnetworkConnections");
        cRTSAtt = new StatisticsAtt("三级", "同步子网连接路由", "getRoute");
        cSNCAtt = new StatisticsAtt("三级", "同步单个子网连接", "getSingleSNC");
        cNeStatis = new StatisticsAtt("二级", "同步网元", "getManagedElement");

        // All sixteen maps are plain HashMaps, guarded only by the synchronized methods of this
        // class.
        neStatisMap = new HashMap<>();
        tpStatisMap = new HashMap<>();
        cAPGAttMap = new HashMap<>();
        cAPSAttMap = new HashMap<>();
        cCTSAttMap = new HashMap<>();
        cEPGAttMap = new HashMap<>();
        cETSAttMap = new HashMap<>();
        cMESAttMap = new HashMap<>();
        cPSVAttMap = new HashMap<>();
        cRTSAttMap = new HashMap<>();
        cSNCAttMap = new HashMap<>();
        cTTPAttMap = new HashMap<>();
        cTTSAttMap = new HashMap<>();
        sncStatisMap = new HashMap<>();
        topoSubnetMap = new HashMap<>();
        topoSubnetViewMap = new HashMap<>();


    }

    /**
     * @return void
     * @Title: init
     * @Description: 为任务初始化所有统计map
     */
    public synchronized void init(Integer taskId) {
        // Registers the task in all sixteen maps; each call does nothing for a map that already
        // holds an entry for taskId, so registering the same task twice is harmless.
        initCcsStatisMap(taskId);
        initEpgStatisMap(taskId);
        initEqStatisMap(taskId);
        initIntTopoStatisMap(taskId);
        initNesStatisMap(taskId);
        initNeStatisMap(taskId);
        initPsStatisMap(taskId);
        initPsSubnetWorkStatisMap(taskId);
        initPsSwkViewStatisMap(taskId);
        initSingleSNCStatisMap(taskId);
        initSncRouteStatisMap(taskId);
        initSncStatisMap(taskId);
        initTopoStatisMap(taskId);
        initTpStatisMap(taskId);
        initTopoSubnetMap(taskId);
        initTopoSubnetViewMap(taskId);
    }


    /**
     * @return void
     * @Title: initNeStatisMap
     * @Description: 初始化map
     */
    public synchronized void initNeStatisMap(Integer taskId) {
        // Puts only when no entry exists, so a counter already registered for the task is kept; a
        // null taskId is accepted by HashMap and used as an ordinary key.
        if (neStatisMap.get(taskId) == null) {
            neStatisMap.put(taskId, cNeStatis);
        }
    }

    /**
     * @return void
     * @Title: initTpStatisMap
     * @Description: 初始化map
     */
    public synchronized void initTpStatisMap(Integer taskId) {
        // The port counter cPTSAtt reaches the log only through this map.
        if (tpStatisMap.get(taskId) == null) {
            tpStatisMap.put(taskId, cPTSAtt);
        }
    }

    /**
     * Each remaining init method follows the same pattern: its map must be non-null, and the
     * shared field counter is installed for taskId only if the task has none yet.
     */
    public synchronized void initPsStatisMap(Integer taskId) {
        if (cAPGAttMap.get(taskId) == null) {
            cAPGAttMap.put(taskId, cAPGAtt);
        }
    }

    public synchronized void initPsSubnetWorkStatisMap(Integer taskId) {
        if (cAPSAttMap.get(taskId) == null) {
            cAPSAttMap.put(taskId, cAPSAtt);
        }
    }

    public synchronized void initCcsStatisMap(Integer taskId) {
        if (cCTSAttMap.get(taskId) == null) {
            cCTSAttMap.put(taskId, cCTSAtt);
        }
    }

    public synchronized void initEpgStatisMap(Integer taskId) {
        if (cEPGAttMap.get(taskId) == null) {
            cEPGAttMap.put(taskId, cEPGAtt);
        }
    }

    public synchronized void initEqStatisMap(Integer taskId) {
        if (cETSAttMap.get(taskId) == null) {
            cETSAttMap.put(taskId, cETSAtt);
        }
    }

    public synchronized void initNesStatisMap(Integer taskId) {
        if (cMESAttMap.get(taskId) == null) {
            cMESAttMap.put(taskId, cMESAtt);
        }
    }

    public synchronized void initPsSwkViewStatisMap(Integer taskId) {
        if (cPSVAttMap.get(taskId) == null) {
            cPSVAttMap.put(taskId, cPSVAtt);
        }
    }

    public synchronized void initSncRouteStatisMap(Integer taskId) {
        if (cRTSAttMap.get(taskId) == null) {
            cRTSAttMap.put(taskId, cRTSAtt);
        }
    }

    public synchronized void initSingleSNCStatisMap(Integer taskId) {
        if (cSNCAttMap.get(taskId) == null) {
            cSNCAttMap.put(taskId, cSNCAtt);
        }
    }

    public synchronized void initIntTopoStatisMap(Integer taskId) {
        if (cTTPAttMap.get(taskId) == null) {
            cTTPAttMap.put(taskId, cTTPAtt);
        }
    }

    public synchronized void initTopoStatisMap(Integer taskId) {
        if (cTTSAttMap.get(taskId) == null) {
            cTTSAttMap.put(taskId, cTTSAtt);
        }
    }

    public synchronized void initSncStatisMap(Integer taskId) {
        if (sncStatisMap.get(taskId) == null) {
            sncStatisMap.put(taskId, sncStatis);
        }
    }

    public synchronized void initTopoSubnetMap(Integer taskId) {
        if (topoSubnetMap.get(taskId) == null) {
            topoSubnetMap.put(taskId, topoSubnet);
        }
    }

    public synchronized void initTopoSubnetViewMap(Integer taskId) {
        if (topoSubnetViewMap.get(taskId) == null) {
            topoSubnetViewMap.put(taskId, topoSubnetView);
        }
    }

    /**
     * @param list void
     * @Title: outCollStatistics
     * @Description: 日志记录采集统计信息
     */
    public void outCollStatistics(List<StatisticsAtt> list) {
        // Builds the whole table in one buffer so it is logged as a single message; the header and
        // separator lines set column widths of 8, 23, 28, 12, 12, 12 and 16, matching the padding
        // lengths used for each row.
        StringBuffer sb = new StringBuffer();
        sb.append("\n");
        sb.append(
                "|--------|-----------------------|----------------------------|------------|------------|------------|----------------|");
        sb.append("\n");
        sb.append(
                "|调用等级|功能                   |方法名称                    |调用次数    |成功次数    |异常次数    |返回数据为空次数 |");
        sb.append("\n");
        sb.append(
                "|--------|-----------------------|----------------------------|------------|------------|------------|----------------|");
        // The list is read in order, so rows appear in the order the caller added the counters; an
        // empty list logs only the header.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            StatisticsAtt sAtt = list.get(i);
            // A counter with no calls gets no row; a warning naming its interface is logged
            // instead, before the table itself is logged.
            if (sAtt.getCollectTimes() == 0) {
                cfglog.warn(sAtt.getInterfaceName() + "没有被调用过.");
                continue;
            }
            sb.append("\n");
            sb.append("|");
            // Each cell is padded to its column width by byte count; a value longer than the width
            // is not cut, so that row runs past its separators.
            sb.append(createLengthStr(sAtt.getCollClass(), 8) + "|");
            sb.append(createLengthStr(sAtt.getFriendName(), 23) + "|");
            sb.append(createLengthStr(sAtt.getInterfaceName(), 28) + "|");
            sb.append(createLengthStr(sAtt.getCollectTimes() + "", 12) + "|");
            sb.append(createLengthStr(sAtt.getSeccessTimes() + "", 12) + "|");
            sb.append(createLengthStr(sAtt.getErrTimes() + "", 12) + "|");
            sb.append(createLengthStr(sAtt.getNoneReturnTimes() + "", 16) + "|");
            sb.append("\n");
            sb.append(
                    "|--------|-----------------------|----------------------------|------------|------------|------------|----------------|");
        }
        String outStr = sb.toString();
        sb = null;
        cfglog.info(outStr);
    }


    /**
     * @param taskId
     * @return void
     * @Title: outCollStatistics
     * @Description: 输出任务的采集统计信息并清除该任务的统计
     */
    public synchronized void outCollStatistics(Integer taskId) {
        // Gathers this task's counters in a fixed order; a map that is null or has no entry for
        // taskId is skipped, so a task that was never registered produces a table with only the
        // header.
        List<StatisticsAtt> collStatisticsList = new ArrayList<>();
        if (cMESAttMap != null) {
            if (cMESAttMap.get(taskId) != null) {
                collStatisticsList.add(cMESAttMap.get(taskId));
            }
        }
        if (neStatisMap != null) {
            if (neStatisMap.get(taskId) != null) {
                collStatisticsList.add(neStatisMap.get(taskId));
            }
        }
        if (cETSAttMap != null) {
            if (cETSAttMap.get(taskId) != null) {
                collStatisticsList.add(cETSAttMap.get(taskId));
            }
        }
        if (tpStatisMap != null) {
            if (tpStatisMap.get(taskId) != null) {
                collStatisticsList.add(tpStatisMap.get(taskId));
            }
        }
        if (cCTSAttMap != null) {
            if (cCTSAttMap.get(taskId) != null) {
                collStatisticsList.add(cCTSAttMap.get(taskId));
            }
        }
        if (cTTPAttMap != null) {
            if (cTTPAttMap.get(taskId) != null) {
                collStatisticsList.add(cTTPAttMap.get(taskId));
            }
        }
        if (cAPGAttMap != null) {
            if (cAPGAttMap.get(taskId) != null) {
                collStatisticsList.add(cAPGAttMap.get(taskId));
            }
        }
        if (cEPGAttMap != null) {
            if (cEPGAttMap.get(taskId) != null) {
                collStatisticsList.add(cEPGAttMap.get(taskId));
            }
        }
        if (cTTSAttMap != null) {
            if (cTTSAttMap.get(taskId) != null) {
                collStatisticsList.add(cTTSAttMap.get(taskId));
            }
        }
        if (cSNCAttMap != null) {
            if (cSNCAttMap.get(taskId) != null) {
                collStatisticsList.add(cSNCAttMap.get(taskId));
            }
        }
        if (sncStatisMap != null) {
            if (sncStatisMap.get(taskId) != null) {
                collStatisticsList.add(sncStatisMap.get(taskId));
            }
        }
        if (cRTSAttMap != null) {
            if (cRTSAttMap.get(taskId) != null) {
                collStatisticsList.add(cRTSAttMap.get(taskId));
            }
        }
        if (topoSubnetMap != null) {
            if (topoSubnetMap.get(taskId) != null) {
                collStatisticsList.add(topoSubnetMap.get(taskId));
            }
        }
        if (topoSubnetViewMap != null) {
            if (topoSubnetViewMap.get(taskId) != null) {
                collStatisticsList.add(topoSubnetViewMap.get(taskId));
            }
        }
        if (cAPSAttMap != null) {
            if (cAPSAttMap.get(taskId) != null) {
                collStatisticsList.add(cAPSAttMap.get(taskId));
            }
        }
        if (cPSVAttMap != null) {
            if (cPSVAttMap.get(taskId) != null) {
                collStatisticsList.add(cPSVAttMap.get(taskId));
            }
        }

        // The table is logged before clearStatis removes the entries, so it shows the counters as
        // they stood when output was requested.
        outCollStatistics(collStatisticsList);
        collStatisticsList.clear();
        // Removing map entries does not touch the counter objects themselves, which stay
        // referenced by the fields and by any other task still registered.
        clearStatis(taskId);
        collStatisticsList = null;
    }

    /**
     * @param str
     * @param length
     * @return String
     * @Title: createLengthStr
     * @Description: 用空格把字符串补足到指定字节长度
     */
    public static String createLengthStr(String str, int length) {
        // Measures length in bytes of the platform default charset, not in characters, so wide
        // characters take more of the column; under UTF-8 each Chinese character counts as 3
        // bytes, so a two-character level label measures 6 and gets 2 spaces for a width of 8.
        int strLength = str.getBytes().length;
        // Only pads: a string already at or over the width is returned unchanged, and a null str
        // throws NullPointerException at getBytes.
        if (strLength < length) {
            for (int i = 0; i < length - strLength; i++) {
                str += " ";
            }
        }
        return str;
    }

    /**
     * @return void
     * @Title: clearStatis
     * @Description: 清除任务的所有统计
     */
    public synchronized void clearStatis(Integer taskId) {
        // Removes the task from all sixteen maps; a null map or a missing entry is skipped, so
        // calling this for an unknown task does nothing.
        if (neStatisMap != null) {
            if (neStatisMap.get(taskId) != null) {
                neStatisMap.remove(taskId);
            }
        }
        if (tpStatisMap != null) {
            if (tpStatisMap.get(taskId) != null) {
                tpStatisMap.remove(taskId);
            }
        }
        if (cAPGAttMap != null) {
            if (cAPGAttMap.get(taskId) != null) {
                cAPGAttMap.remove(taskId);
            }
        }
        if (cAPSAttMap != null) {
            if (cAPSAttMap.get(taskId) != null) {
                cAPSAttMap.remove(taskId);
            }
        }
        if (cCTSAttMap != null) {
            if (cCTSAttMap.get(taskId) != null) {
                cCTSAttMap.remove(taskId);
            }
        }
        if (cEPGAttMap != null) {
            if (cEPGAttMap.get(taskId) != null) {
                cEPGAttMap.remove(taskId);
            }
        }
        if (cETSAttMap != null) {
            if (cETSAttMap.get(taskId) != null) {
                cETSAttMap.remove(taskId);
            }
        }
        if (cMESAttMap != null) {
            if (cMESAttMap.get(taskId) != null) {
                cMESAttMap.remove(taskId);
            }
        }
        if (cPSVAttMap != null) {
            if (cPSVAttMap.get(taskId) != null) {
                cPSVAttMap.remove(taskId);
            }
        }
        if (cRTSAttMap != null) {
            if (cRTSAttMap.get(taskId) != null) {
                cRTSAttMap.remove(taskId);
            }
        }
        if (cSNCAttMap != null) {
            if (cSNCAttMap.get(taskId) != null) {
                cSNCAttMap.remove(taskId);
            }
        }
        if (cTTPAttMap != null) {
            if (cTTPAttMap.get(taskId) != null) {
                cTTPAttMap.remove(taskId);
            }
        }
        if (cTTSAttMap != null) {
            if (cTTSAttMap.get(taskId) != null) {
                cTTSAttMap.remove(taskId);
            }
        }
        if (sncStatisMap != null) {
            if (sncStatisMap.get(taskId) != null) {
                sncStatisMap.remove(taskId);
            }
        }
        if (topoSubnetMap != null) {
            if (topoSubnetMap.get(taskId) != null) {
                topoSubnetMap.remove(taskId);
            }
        }
        if (topoSubnetViewMap != null) {
            if (topoSubnetViewMap.get(taskId) != null) {
                topoSubnetViewMap.remove(taskId);
            }
        }


    }

    /**
     * @return neStatisMap
     */
    public Map<Integer, StatisticsAtt> getNeStatisMap() {
        // Returns the live map, not a copy; changes made through it happen outside the
        // synchronized methods of this class.
        return neStatisMap;
    }

    /**
     * @param neStatisMap 要设置的 neStatisMap
     */
    public void setNeStatisMap(Map<Integer, StatisticsAtt> neStatisMap) {
        // Replaces the map for all tasks; if it is set to null, initNeStatisMap throws, while
        // outCollStatistics and clearStatis skip it.
        this.neStatisMap = neStatisMap;
    }

    /**
     * @return tpStatisMap
     */
    public Map<Integer, StatisticsAtt> getTpStatisMap() {
        return tpStatisMap;
    }

    /**
     * @param tpStatisMap 要设置的 tpStatisMap
     */
    public void setTpStatisMap(Map<Integer, StatisticsAtt> tpStatisMap) {
        this.tpStatisMap = tpStatisMap;
    }

    /**
     * @return 返回 cMESAttMap
     */
    public Map<Integer, StatisticsAtt> getCMESAttMap() {
        return cMESAttMap;
    }

    /**
     * @param attMap 要设置的 cMESAttMap
     */
    public void setCMESAttMap(Map<Integer, StatisticsAtt> attMap) {
        // Like the other setters, replaces the map for every task at once; entries in the old map
        // are no longer seen by the output and clear methods.
        cMESAttMap = attMap;
    }

    /**
     * @return 返回 cETSAttMap
     */
    public Map<Integer, StatisticsAtt> getCETSAttMap() {
        return cETSAttMap;
    }

    /**
     * @param attMap 要设置的 cETSAttMap
     */
    public void setCETSAttMap(Map<Integer, StatisticsAtt> attMap) {
        cETSAttMap = attMap;
    }

    /**
     * @return 返回 cCTSAttMap
     */
    public Map<Integer, StatisticsAtt> getCCTSAttMap() {
        return cCTSAttMap;
    }

    /**
     * @param attMap 要设置的 cCTSAttMap
     */
    public void setCCTSAttMap(Map<Integer, StatisticsAtt> attMap) {
        cCTSAttMap = attMap;
    }

    /**
     * @return 返回 cTTSAttMap
     */
    public Map<Integer, StatisticsAtt> getCTTSAttMap() {
        return cTTSAttMap;
    }

    /**
     * @param attMap 要设置的 cTTSAttMap
     */
    public void setCTTSAttMap(Map<Integer, StatisticsAtt> attMap) {
        cTTSAttMap = attMap;
    }

    /**
     * @return 返回 cTTPAttMap
     */
    public Map<Integer, StatisticsAtt> getCTTPAttMap() {
        return cTTPAttMap;
    }

    /**
     * @param attMap 要设置的 cTTPAttMap
     */
    public void setCTTPAttMap(Map<Integer, StatisticsAtt> attMap) {
        cTTPAttMap = attMap;
    }

    /**
     * @return 返回 cRTSAttMap
     */
    public Map<Integer, StatisticsAtt> getCRTSAttMap() {
        return cRTSAttMap;
    }

    /**
     * @param attMap 要设置的 cRTSAttMap
     */
    public void setCRTSAttMap(Map<Integer, StatisticsAtt> attMap) {
        cRTSAttMap = attMap;
    }

    /**
     * @return 返回 cSNCAttMap
     */
    public Map<Integer, StatisticsAtt> getCSNCAttMap() {
        return cSNCAttMap;
    }

    /**
     * @param attMap 要设置的 cSNCAttMap
     */
    public void setCSNCAttMap(Map<Integer, StatisticsAtt> attMap) {
        cSNCAttMap = attMap;
    }

    /**
     * @return 返回 cPSVAttMap
     */
    public Map<Integer, StatisticsAtt> getCPSVAttMap() {
        return cPSVAttMap;
    }

    /**
     * @param attMap 要设置的 cPSVAttMap
     */
    public void setCPSVAttMap(Map<Integer, StatisticsAtt> attMap) {
        cPSVAttMap = attMap;
    }

    /**
     * @return 返回 cAPSAttMap
     */
    public Map<Integer, StatisticsAtt> getCAPSAttMap() {
        return cAPSAttMap;
    }

    /**
     * @param attMap 要设置的 cAPSAttMap
     */
    public void setCAPSAttMap(Map<Integer, StatisticsAtt> attMap) {
        cAPSAttMap = attMap;
    }

    /**
     * @return 返回 cAPGAttMap
     */
    public Map<Integer, StatisticsAtt> getCAPGAttMap() {
        return cAPGAttMap;
    }

    /**
     * @param attMap 要设置的 cAPGAttMap
     */
    public void setCAPGAttMap(Map<Integer, StatisticsAtt> attMap) {
        cAPGAttMap = attMap;
    }

    /**
     * @return 返回 cEPGAttMap
     */
    public Map<Integer, StatisticsAtt> getCEPGAttMap() {
        return cEPGAttMap;
    }

    /**
     * @param attMap 要设置的 cEPGAttMap
     */
    public void setCEPGAttMap(Map<Integer, StatisticsAtt> attMap) {
        cEPGAttMap = attMap;
    }

    /**
     * @return 返回 sncStatisMap
     */
    public Map<Integer, StatisticsAtt> getSncStatisMap() {
        return sncStatisMap;
    }

    /**
     * @param sncStatisMap 要设置的 sncStatisMap
     */
    public void setSncStatisMap(Map<Integer, StatisticsAtt> sncStatisMap) {
        this.sncStatisMap = sncStatisMap;
    }

    /**
     * @return 返回 topoSubnetMap
     */
    public Map<Integer, StatisticsAtt> getTopoSubnetMap() {
        return topoSubnetMap;
    }

    /**
     * @param topoSubnetMap 要设置的 topoSubnetMap
     */
    public void setTopoSubnetMap(Map<Integer, StatisticsAtt> topoSubnetMap) {
        this.topoSubnetMap = topoSubnetMap;
    }

    /**
     * @return 返回 topoSubnetViewMap
     */
    public Map<Integer, StatisticsAtt> getTopoSubnetViewMap() {
        return topoSubnetViewMap;
    }

    /**
     * @param topoSubnetViewMap 要设置的 topoSubnetViewMap
     */
    public void setTopoSubnetViewMap(Map<Integer, StatisticsAtt> topoSubnetViewMap) {
        this.topoSubnetViewMap = topoSubnetViewMap;
    }
}
