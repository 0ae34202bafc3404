/*
 * Static helpers that fill and update a caller-owned result map whose keys are the KEY_ constants.
 * init writes a default value under every key. setErrInfo, modifyStatus, modifyCheck and both
 * record overloads then overwrite single entries, or append rows to the success and failure lists.
 * Every method leaves the map untouched and returns false when it is null, and returns true
 * otherwise. Status, IS_SAVE and DATA_AMOUNT values are strings, not numbers.
 */
package com.solretec.zhwg.ws.parser.mointor;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResultMgr {
    public static final String KEY_STATUS       = "STATUS";
    public static final String KEY_TABLE_NAME   = "TABLE_NAME";
    public static final String KEY_IS_SAVE      = "IS_SAVE";
    public static final String KEY_DATA_AMOUNT  = "DATA_AMOUNT";
    public static final String KEY_IDS_S        = "IDS_S";
    public static final String KEY_IDS_E        = "IDS_E";
    public static final String KEY_RESULT_S     = "RESULT_S";
    public static final String KEY_RESULT_E     = "RESULT_E";
    public static final String KEY_REMARK       = "REMARK";
    public static final String IS_SAVE_Y        = "Y";
    public static final String IS_SAVE_N        = "N";
    /** 0：失败状态，解析出错 */
    public static final String STATUS_ERROR     = "0";
    /** 1：正常状态，全部成功 */
    public static final String STATUS_ALL_S     = "1";
    /** 2：警告状态，部分成功 */
    public static final String STATUS_ANY_S     = "2";
    /** 3：异常状态，全部失败 */
    public static final String STATUS_ALL_E     = "3";
    
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private ResultMgr() {}
    
    /**
     * 初始化（所有字段值）
     * @param result back
     * @return isSucc
     */
    public static boolean init(Map<String, Object> result) {
        boolean flag = false;
        if (null != result) {
            // Defaults start optimistic as status "1", all success, so callers only need to
            // downgrade the status later.
            result.put(KEY_STATUS     , STATUS_ALL_S);
            result.put(KEY_TABLE_NAME , "");
            result.put(KEY_IS_SAVE    , IS_SAVE_Y);
            // The data amount is stored as the string "0"; no method in this class changes it
            // after init.
            result.put(KEY_DATA_AMOUNT, "0");
            result.put(KEY_IDS_S      , "");
            result.put(KEY_IDS_E      , "");
            // Each call creates fresh mutable lists so the record overload below can append rows
            // to them in place.
            result.put(KEY_RESULT_S   , new LinkedList<Map<String,String>>());
            result.put(KEY_RESULT_E   , new LinkedList<Map<String,String>>());
            result.put(KEY_REMARK     , "");
            flag = true;
        }
        return flag;
    }
    
    /**
     * 设置失败状态（0失败和异常信息）
     * @param result back
     * @param remark
     * @return isSucc
     */
    public static boolean setErrInfo(Map<String, Object> result, String remark) {
        boolean flag = false;
        if (null != result) {
            // Only STATUS and REMARK are overwritten; the table name, ids and result lists keep
            // their earlier values.
            result.put(KEY_STATUS , STATUS_ERROR);
            result.put(KEY_REMARK , remark);
            flag = true;
        }
        return flag;
    }
    
    /**
     * 根据保存结果修改状态
     * @param result back
     * @param saveCnt 保存的数据量
     * * saveCnt < 0 解析出错
     * * saveCnt = 0 无数据保存
     * * saveCnt > 0 数据已保存
     * @param mDataNum 主数据量（入库前）
     * @param cDataNum 校验数据量（小于0表示未校验）
     * @param isUseJsonCheck 是否使用json校验
     * @param jsonChecksResultSize json校验结果数量
     * @return isSucc
     */
    public static boolean modifyStatus(Map<String, Object> result, int saveCnt, int mDataNum, int cDataNum, 
            boolean isUseJsonCheck, int jsonChecksResultSize) {
        boolean flag = false;
        if (null != result) {
            // json校验优先
            if (isUseJsonCheck) {
                // In the json branch saveCnt, mDataNum and cDataNum are ignored, so status "0" is
                // never chosen here. With zero or negative json results the status is "1", and
                // with 3 results it is "2".
                if ( jsonChecksResultSize <= 0) {
                    result.put(KEY_STATUS, STATUS_ALL_S);
                } else {
                    result.put(KEY_STATUS, STATUS_ANY_S);
                }
            } else {
                if (saveCnt < 0) { // 数据解析出错
                    result.put(KEY_STATUS, STATUS_ERROR);
                } else if (saveCnt == 0) { // 数据解析成功(有错数据|无数据)
                    // With nothing saved, status is "1" only if the main or check count is zero.
                    // For example, saveCnt 0, mDataNum 5 and cDataNum -1 gives "3".
                    if ( cDataNum == 0 || mDataNum == 0 ) {
                        result.put(KEY_STATUS, STATUS_ALL_S); // ok
                    } else {
                        result.put(KEY_STATUS, STATUS_ALL_E); // error
                    }
                } else { // 数据解析出正常，成功或失败
                    if (cDataNum < 0) { // 数据已存，未校验
                        // Without a check count, the saved count is compared with the main count:
                        // saveCnt 4 against mDataNum 5 gives "2".
                        if (saveCnt == mDataNum) { // 全部存储成功
                            result.put(KEY_STATUS, STATUS_ALL_S);
                        } else { // 部分存储出错
                            result.put(KEY_STATUS, STATUS_ANY_S);
                        }
                    } else {
                        // With a check count, the check count is the reference: saveCnt 5 against
                        // cDataNum 5 gives "1".
                        if (saveCnt == cDataNum) {
                            result.put(KEY_STATUS, STATUS_ALL_S);
                        } else {
                            result.put(KEY_STATUS, STATUS_ANY_S);
                        }
                    }
                }
            }
            flag = true;
        }
        return flag;
    }
    
    /**
     * 修改校验结果明细
     * @param result back
     * @param checkResults
     * @param isUseJsonCheck
     * @param jsonChecksResult
     * @return isSucc
     */
    public static boolean modifyCheck(Map<String, Object> result, 
            Set<String> checkResults, boolean isUseJsonCheck, Set<String> jsonChecksResult) {
        boolean flag = false;
        if (null != result) {
            StringBuilder sb = new StringBuilder("调用后: 校验明细: \r\n");
            int cnt = 0;
            // The set chosen by isUseJsonCheck is iterated directly, so it must be non-null; the
            // other set is never read.
            if (!isUseJsonCheck) {
                for (String v : checkResults) {
                    cnt ++;
                    sb.append(v).append(";\r\n");
                }
            } else {
                for (String v : jsonChecksResult) { // if empty do not reach
                    cnt ++;
                    sb.append(v).append(";\r\n");
                }
            }
            // The remark becomes empty rather than the bare header when the chosen set has no
            // entries.
            if (cnt == 0) {
                result.put(KEY_REMARK, "");
            } else {
                result.put(KEY_REMARK, sb.toString());
            }
            flag = true;
        }
        return flag;
    }
    
    /**
     * 记录表名和主ID
     * @param result back
     * @param taskId
     * @param saveTbName
     * @return isSucc
     */
    public static boolean record(Map<String, Object> result, String taskId, String saveTbName) {
        boolean flag = false;
        if (null != result) {
            result.put(KEY_TABLE_NAME , saveTbName);
            // Concatenating with "" turns a null taskId into the text "null". The same id is
            // written as both the S and E id.
            result.put(KEY_IDS_S      , taskId + "");
            result.put(KEY_IDS_E      , taskId + "");
            flag = true;
        }
        return flag;
    }
    
    /**
     * 记录入库状态和结果
     * @param result back
     * @param kvs 追加到成功或失败结果列表
     * @param handleSucc 是否处理成功
     * @return isSucc
     */
    public static boolean record(Map<String, Object> result, Map<String, String> kvs, 
            boolean handleSucc) {
        boolean flag = false;
        if (null != result) {
            if ( handleSucc ) { // success
                // An existing success list is reused and appended to, while a missing one is
                // replaced by a new list. The unchecked cast throws ClassCastException if another
                // type is stored under this key.
                Object valS = result.remove(KEY_RESULT_S);
                List<Map<String, String>> listS = valS == null ? 
                        new LinkedList<Map<String, String>>() : 
                        (List<Map<String, String>>) valS;
                listS.add(kvs);
                result.put(KEY_RESULT_S, listS);
            } else { // fail
                // The failure list is handled the same way as the success list: reused when
                // present, created when missing.
                Object valE = result.remove(KEY_RESULT_E);
                List<Map<String, String>> listE = valE == null ? 
                        new LinkedList<Map<String, String>>() : 
                        (List<Map<String, String>>) valE;
                listE.add(kvs);
                result.put(KEY_RESULT_E, listE);
            }
            flag = true;
        }
        return flag;
    }
}
