/*
 * Runs one web-service command for a task. exec first adds the subclass's default SQL to the JSON
 * parameters. It then loops: each round builds a list of request key-value maps and sends them
 * through WsCallProxy, either concurrently or one by one, until no more requests come back. With
 * SQL, the rounds page through the database by primary key, and lastMaxId carries the position
 * from one round to the next; without SQL, a single request is sent. At the end exec derives a
 * status from the success ratio, logs and reports it, and calls the subclass hooks updateWsifInfo
 * and afterExec.
 */
package com.solretec.zhwg.ws.collect.conf.services.cmd;

import com.solretec.util.lang.NumberUtils;
import com.solretec.util.lang.TimeUtils;
import com.solretec.util.sys.ThreadPool;
import com.solretec.zhwg.ws.collect.Config;
import com.solretec.zhwg.ws.collect._monitor.LogsMgr;
import com.solretec.zhwg.ws.collect._utils.BusinessUtils;
import com.solretec.zhwg.ws.collect._utils.JsonUtils;
import com.solretec.zhwg.ws.collect.conf.bean.vo.WsifParam;
import com.solretec.zhwg.ws.collect.conf.mointor.DBMgr;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.Switch;
import com.solretec.zhwg.ws.collect.conf.mointor.switchs.SwitchTree;
import com.solretec.zhwg.ws.collect.conf.services.WsCallProxy;
import com.solretec.zhwg.ws.collect.conf.ui.UII;
import com.solretec.zhwg.ws.constructor.services.WsConstructor;
import com.solretec.zhwg.ws.constructor.utils.StringUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.slf4j.Logger;

public abstract class BaseCmdIf {
  protected static Logger cpylog = LogsMgr.CPY_LOG;
  protected static Logger othlog = LogsMgr.OTH_LOG;

  /**
   * Placeholders that queryKvs replaces with the current taskId and emsId just before each query
   * runs.
   */
  public static final String TASK_ID = "$taskId$";
  public static final String EMS_ID = "$emsId$";

  /**
   * Page size that addLimitCondition appends as the limit of every polling query.
   */
  private static final int POLLING_LIMIT = 500;

  // 默认数据库表的唯一标识
  protected static final String DEFAULT_PROMARY_KEY = "id";

  // 上次查询数据库的最大唯一标识
  private long lastMaxId;

  /**
   * taskId and emsId are set by exec from its arguments and read later by queryKvs and by request
   * building; both are -1 until the first exec.
   */
  private int taskId;
  private int emsId;
  /**
   * Resolved once per exec from the socket and method name, and shared by every request of that
   * run.
   */
  private String wsdl;

  /**
   * Base values for every request, loaded once at construction for this method name; they override
   * database columns with the same key, and command KV values override them.
   */
  private Map<String, String> defaultKvs;

  /**
   * Null means no switch gating: exec always runs and never deselects a node.
   */
  private SwitchTree sTree;

  protected BaseCmdIf() {
    sTree = null;
    init();
  }

  protected BaseCmdIf(SwitchTree sTree) {
    this.sTree = sTree;
    init();
  }

  /**
   * Called from both constructors, so the subclass's getMethod runs before the subclass's own
   * fields are initialised and must not depend on them.
   */
  private void init() {
    lastMaxId = 0;
    taskId = -1;
    emsId = -1;
    wsdl = null;
    defaultKvs = BusinessUtils.getConfKvs(getMethod());
  }

  /**
   * 得到wsif描述
   * 
   * @return
   */
  public abstract String getDes();

  /**
   * 取得接口方法名
   * 
   * @return
   */
  public abstract String getMethod();

  /**
   * 返回null
   * 
   * @return
   */
  protected String[] getKeepTags() {
    // The default passes null to WsConstructor.constructRequest for every request; subclasses may
    // override it to supply tag names.
    return null;
  }

  /**
   * 获取开关枚举类型
   * 
   * @return
   */
  public Switch getSwitch() {
    // exec uses this value both to check the switch tree and to report progress.
    return Switch.UNKNOW;
  }

  /**
   * 数据库表的唯一标识字段
   * 
   * @return
   */
  protected String getPrimaryKey() {
    // Paging column: addLimitCondition filters and orders on it, and createRequestKvsList reads it
    // from each row to advance lastMaxId.
    return DEFAULT_PROMARY_KEY;
  }

  /**
   * 获取默认的查询sql语句
   * 
   * @param isEntrance
   * @return
   */
  protected abstract String defaultSql(boolean isEntrance);

  /**
   * 获取扩展参数kvs
   * 
   * @param requestKvs
   * @return
   */
  protected Map<String, String> getExKvs(Map<String, String> requestKvs) {
    // Called once per request in both call paths, and the result travels in WsifParam; the default
    // adds nothing.
    return new HashMap<String, String>();
  }

  /**
   * 获取接口调用失败后的好要重做条件
   * 
   * @param requestKvs
   * @return
   */
  protected Map<String, String> getErrKvs(Map<String, String> requestKvs) {
    return new HashMap<String, String>();
  }

  /**
   * 预处理参数字符串
   * 
   * @param paramStr
   * @param isEntrance
   * @return
   */
  private String pretreatParam(String paramStr, boolean isEntrance) {
    // If the subclass has a non-blank default SQL and the text has no SQL key, the SQL becomes the
    // first JSON field. Example: default SQL S with {"KV":{...}} becomes {"SQL":"S","KV":{...}},
    // and null or blank input becomes {} and then {"SQL":"S"}.
    paramStr = (paramStr == null) ? null : paramStr.trim();
    // The subclasses shown return null when isEntrance is true, so nothing is injected for
    // entrance runs.
    String sql = defaultSql(isEntrance);

    if (sql != null && !"".equals(sql.trim())) {
      if (paramStr == null || "".equals(paramStr)) {
        paramStr = "{}";
      }

      // 如果没有SQL字段, 则添加
      if (!paramStr.contains("SQL")) {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"").append("SQL").append("\":\"");
        sb.append(sql).append("\"");

        // 若是含有其他字段, 则加上逗号
        if (paramStr.contains(":")) {
          sb.append(',');
        }

        // Drops the opening brace of paramStr and keeps its fields and closing brace.
        sb.append(paramStr.substring(1));

        paramStr = sb.toString();
      }

    }

    return paramStr;
  }

  /**
   * 执行操作
   * 
   * @param socket
   * @param taskId
   * @param emsId
   * @param paramStr
   * @return
   */
  public final int exec(String socket, int taskId, int emsId, String paramStr) {
    return exec(socket, taskId, emsId, paramStr, false);
  }

  /**
   * 执行操作
   * 
   * @param socket
   * @param taskId
   * @param emsId
   * @param paramStr
   * @param isEntrance
   * @return
   */
  public final int exec(String socket, int taskId, int emsId, String paramStr, boolean isEntrance) {
    paramStr = pretreatParam(paramStr, isEntrance);
    // 0: 成功, 1: 部分成功, 2: 失败, 3: 开关未开启
    int ifStatus = 0;

    // Without a switch tree the command always runs; otherwise the switch for getSwitch() must be
    // on, or the result is status 3 and nothing is called.
    boolean isExec = (sTree == null) ? true : sTree.getSwitchStatus(getSwitch());

    if (isExec) {
      long bgnTime = System.currentTimeMillis();

      cpylog.info("[task_id={}] [{}] 开始.", taskId, getDes());
      UII.appendLog("[", getDes(), "] 开始.");

      this.taskId = taskId;
      this.emsId = emsId;

      wsdl = BusinessUtils.getWsdl(socket, getMethod());
      // If this yields null, createRequestKvsList sends a single request made of defaultKvs.
      Map<String, Object> paramMap = JsonUtils.json2Map(paramStr);

      int reqNum = 0;
      int reqOkCnt = 0;
      double reqOkPb = 1d;

      int pollCnt = 0;

      // Each round fetches one batch and calls it; the loop ends only when createRequestKvsList
      // returns null, and that is where the status is computed.
      while (true) {
        List<Map<String, String>> requestKvsList = createRequestKvsList(paramMap, pollCnt);

        if (requestKvsList == null) {
          // Example: 8 of 10 requests succeeding gives 0.8; if the configured probability is 0.8
          // or less the run counts as success (0), otherwise partial (1). No successes gives 2,
          // and that includes runs where no request was sent.
          if (reqOkCnt <= 0) {
            ifStatus = 2;
            reqOkPb = 0d;
          }
          else if (reqOkCnt < reqNum) {
            ifStatus = 1;

            reqOkPb = reqOkCnt * 1d / reqNum;
            // 判断是否超过阈值
            if (NumberUtils.compare(reqOkPb, Config.getInstn().getProbability()) >= 0) {
              ifStatus = 0;
            }
          }
          else {
            ifStatus = 0;
            reqOkPb = 1d;
          }

          String pOk = NumberUtils.getPrecent(reqOkPb);

          if (reqNum <= 0) {
            cpylog.warn("[task_id={}] [{}] 下发请求报文个数为 0, 命令条件可能有误.", taskId, getDes());
          }

          cpylog.info("[task_id={}] [{}] 结束. [请求成功比 {}/{} ({})]", taskId, getDes(), reqOkCnt, reqNum,
              pOk);
          UII.appendLog("[", getDes(), "] 结束.");

          UII.refalshProgress(getSwitch(), ifStatus);

          long endTime = System.currentTimeMillis();
          // The subclass stores the start time, end time and percentage string for the task.
          updateWsifInfo(taskId, bgnTime, endTime, pOk);
          break;
        }

        // A non-zero pollCnt tells createRequestKvsList to stop resending the single configuration
        // request and to check that paging has advanced.
        pollCnt++;

        reqNum += requestKvsList.size();
        // wsCall returns the number of successful requests in this batch.
        reqOkCnt += wsCall(requestKvsList);

        requestKvsList.clear();
        requestKvsList = null;
      }

    }
    else {
      ifStatus = 3;
    }

    // A failed run deselects this command's switch node.
    if (sTree != null && ifStatus == 2) {
      sTree.unSelectNode(getSwitch());
    }

    // Runs for every outcome, including status 3 when the switch was off.
    afterExec(ifStatus);

    return ifStatus;
  }

  /**
   * 更新统计结果
   * 
   * @param taskId
   * @param bgnTime
   * @param endTime
   * @param pOk
   */
  protected abstract void updateWsifInfo(int taskId, long bgnTime, long endTime, String pOk);

  /**
   * 执行完毕操作
   * 
   * @param ifStatus
   */
  protected void afterExec(int ifStatus) {}

  /**
   * 创建请求参数kvs列表
   * 
   * @param paramMap
   * @param pollCnt
   * @return
   */
  private List<Map<String, String>> createRequestKvsList(Map<String, Object> paramMap, int pollCnt) {
    // 构造或得到参数列表
    List<Map<String, String>> kvsList = new LinkedList<Map<String, String>>();

    // With no parameters, only the first round yields a request, built from defaultKvs; the next
    // round returns null and ends exec's loop.
    if (paramMap == null) {
      if (pollCnt <= 0) {
        kvsList.add(defaultKvs);
      }
    }
    else {
      Object objSql = paramMap.get("SQL");
      Object objKvs = paramMap.get("KV");
      // The KV object from the JSON is cast unchecked and supplies the command's overriding
      // values.
      Map<String, String> cmdKvs = (objKvs != null) ? (Map<String, String>) objKvs
          : (new HashMap<String, String>());

      // 有sql语句, 则查询sql
      if (objSql != null) {
        // Saved so that a page which did not move the paging position can be detected below.
        long prevMaxId = lastMaxId;
        String sql = addLimitCondition(objSql.toString(), lastMaxId, POLLING_LIMIT);
        List<Map<String, String>> dbKvsList = queryKvs(sql);

        for (Map<String, String> dbKvs : dbKvsList) {
          // Empty rows are skipped and do not move lastMaxId.
          if (dbKvs.size() <= 0) {
            continue;
          }

          // 这里要求每次查到的数据的id要保持递增顺序, 否则出错
          String sId = dbKvs.get(getPrimaryKey());

          // A row without the key gives -1, which never raises lastMaxId because it starts at 0
          // and only grows.
          long id = (sId == null) ? -1 : Long.parseLong(sId);
          lastMaxId = lastMaxId < id ? id : lastMaxId;

          // The last putAll wins: row values first, then defaultKvs, then cmdKvs.
          Map<String, String> kvs = new HashMap<String, String>();
          kvs.putAll(dbKvs);
          kvs.putAll(defaultKvs);
          kvs.putAll(cmdKvs);

          kvsList.add(kvs);
        }

        // 唯一标识未推进时, 再次查询只会得到同一页, 结束轮询
        if (pollCnt > 0 && lastMaxId == prevMaxId) {
          kvsList.clear();
        }

      }
      else {
        // Without SQL, only the first round produces one request.
        if (pollCnt <= 0) {
          Map<String, String> kvs = new HashMap<String, String>();
          kvs.putAll(defaultKvs);
          kvs.putAll(cmdKvs);
          kvsList.add(kvs);
        }
      }

    }

    // Null, not an empty list, is the end signal for exec; filter runs only on non-empty lists, so
    // subclasses can edit a batch before it is sent.
    if (kvsList.isEmpty()) {
      kvsList = null;
    }
    else {
      filter(kvsList);
    }

    return kvsList;
  }

  /**
   * 查询sql得到kvs列表
   * 
   * @param sql
   * @return
   */
  private List<Map<String, String>> queryKvs(String sql) {
    List<Map<String, String>> kvs = new LinkedList<Map<String, String>>();

    // Placeholders are replaced after addLimitCondition has appended its clause, using the fields
    // set by exec.
    if (sql != null && !"".equals(sql)) {
      // 动态替换
      sql = sql.replace(TASK_ID, String.valueOf(taskId));
      sql = sql.replace(EMS_ID, String.valueOf(emsId));

      kvs.addAll(DBMgr.queryKvs(sql));
    }

    return kvs;
  }

  /**
   * 子类从此处过滤要添加的KVS
   * 
   * @param kvsList
   */
  protected void filter(List<Map<String, String>> kvsList) {

  }

  /**
   * 调用webservice接口
   * 
   * @param requestKvsList
   * @return
   */
  private int wsCall(List<Map<String, String>> requestKvsList) {
    int reqSuccCnt = 0;

    // A concurrency setting above 1 uses a thread pool; otherwise requests run one by one on the
    // caller's thread.
    if (Config.getInstn().getConcurrentNumber() > 1) {
      reqSuccCnt = concurrentCall(requestKvsList);
    }
    else {
      reqSuccCnt = iterativeCall(requestKvsList);
    }

    return reqSuccCnt;
  }

  /**
   * 并行调用webservice接口
   * 
   * @param requestKvsList
   * @return
   */
  @SuppressWarnings("unchecked")
  private int concurrentCall(List<Map<String, String>> requestKvsList) {
    // A new pool is created for each batch. All tasks are submitted, then the pool is shut down
    // and checked every 200 ms until it has terminated, so each get below returns at once.
    ThreadPool tp = new ThreadPool(Config.getInstn().getConcurrentNumber());
    List<Future<Object>> callRsts = new LinkedList<Future<Object>>();

    WsifParam wp = null;
    String requestXml = null;
    Map<String, String> exKvs = null;
    Map<String, String> errKvs = null;

    for (Map<String, String> requestKvs : requestKvsList) {
      requestXml = WsConstructor.constructRequest(getMethod(), requestKvs, getKeepTags());
      requestXml = modifyRequest(emsId, requestXml);

      exKvs = getExKvs(requestKvs);
      errKvs = getErrKvs(requestKvs);

      wp = new WsifParam(taskId, emsId, getMethod(), wsdl, requestXml, requestKvs, exKvs, errKvs);
      callRsts.add(tp.submit(new WsCallProxy(wp)));

      TimeUtils.tSleep(10L);
    }

    tp.shutdown();
    while (true) {
      if (tp.isTerminated()) {
        break;
      }
      TimeUtils.tSleep(200L);
    }

    int reqSuccCnt = 0;
    for (Future<Object> rst : callRsts) {
      try {
        // A failed or non-Integer result is logged and counted as zero successes.
        reqSuccCnt += (Integer) rst.get();
      }
      catch (Throwable e) {
        othlog.error("获取ws接口调用线程回调结果失败", e);
      }
    }

    return reqSuccCnt;
  }

  /**
   * 迭代调用webservice接口
   * 
   * @param requestKvsList
   * @return
   */
  private int iterativeCall(List<Map<String, String>> requestKvsList) {
    WsifParam wp = null;
    WsCallProxy wsp = null;
    String requestXml = null;

    Map<String, String> exKvs = null;
    Map<String, String> errKvs = null;

    int reqSuccCnt = 0;
    for (Map<String, String> requestKvs : requestKvsList) {
      requestXml = WsConstructor.constructRequest(getMethod(), requestKvs, getKeepTags());
      requestXml = modifyRequest(emsId, requestXml);

      exKvs = getExKvs(requestKvs);
      errKvs = getErrKvs(requestKvs);

      wp = new WsifParam(taskId, emsId, getMethod(), wsdl, requestXml, requestKvs, exKvs, errKvs);
      wsp = new WsCallProxy(wp);

      try {
        // An exception counts as zero successes for that request, and the loop goes on to the next
        // one.
        reqSuccCnt += (Integer) wsp.call();
      }
      catch (Exception e) {
        othlog.error("ws接口调用失败", e);
      }
      TimeUtils.tSleep(10L);
    }

    return reqSuccCnt;
  }

  /**
   * 在各自的 BaseCmdIf 子类里面完成, 默认不修改请求报文.
   * 
   * @param emsId
   * @param requestXml
   * @return
   */
  protected String modifyRequest(int emsId, String requestXml) {
    // Applied to each request XML after it is built, in both call paths.
    return requestXml;
  }

  /**
   * 为sql语句添加分页条件
   * 
   * @param querySql
   * @param lastMaxId
   * @param limit
   * @return
   */
  private String addLimitCondition(String querySql, long lastMaxId, int limit) {
    // Appends keyset paging. Example: with lastMaxId 1200, 'select id from t where task_id = 5'
    // becomes 'select id from t where task_id = 5 and id > 1200 order by id asc limit 500'. Only '
    // where ' or ' WHERE ' with surrounding spaces counts as an existing where clause.
    String sql = querySql;

    if (sql != null) {
      String condition = null;
      if (!sql.contains(" where ") && !sql.contains(" WHERE ")) {
        condition = " where ";
      }
      else {
        condition = " and ";
      }

      condition = StringUtils.concat(condition, getPrimaryKey(), " > ", String.valueOf(lastMaxId),
          " order by ", getPrimaryKey(), " asc limit ", String.valueOf(limit));

      sql = StringUtils.concat(querySql, condition);
    }

    return sql;
  }
}
