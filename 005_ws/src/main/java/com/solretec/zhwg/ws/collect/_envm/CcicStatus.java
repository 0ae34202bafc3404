/*
 * Defines int status codes 0 to 9 for a collection job's execution: waiting, running, completed
 * with all, some or no success, timeout, not run or not allowed, logic error, and waiting for or
 * running re-collection. getRemark turns a code into its Chinese label.
 */
package com.solretec.zhwg.ws.collect._envm;

public class CcicStatus {
    public static final int EXEC_WAIT = 0;//等待执行
    public static final int EXEC_ING = 1;//正在执行
    public static final int EXEC_ALL_S = 2;//执行完成,全部成功
    public static final int EXEC_ANY_S = 3;//执行完成,部分成功
    public static final int EXEC_ALL_E = 4;//执行完成,全部失败
    public static final int EXEC_OT = 5;//执行超时
    public static final int EXEC_NONE = 6;//没有执行/不允许执行
    public static final int EXEC_ERROR = 7;//程序逻辑异常
    public static final int EXEC_WAIT_REDO = 8;//等待重采
    public static final int EXEC_REDOING = 9;//正在重采
    /**
     * 根据状态码获取中文描述
     */
    public static String getRemark(int status) {
        String remark = "";
        // Each known code maps to one fixed label. Any other int, such as -1 or 10, falls to
        // default and returns an empty string rather than null, so callers can append the result
        // without a null check.
        switch (status) {
            case EXEC_WAIT:
                remark = "等待执行";
                break;
            case EXEC_ING:
                remark = "执行中";
                break;
            case EXEC_ALL_S:
                remark = "执行完成,全部成功";
                break;
            case EXEC_ANY_S:
                remark = "执行完成,部分成功";
                break;
            case EXEC_ALL_E:
                remark = "执行完成,全部失败";
                break;
            case EXEC_OT:
                remark = "执行超时";
                break;
            case EXEC_NONE:
                remark = "没有执行/不允许执行";
                break;
            case EXEC_ERROR:
                remark = "程序逻辑异常";
                break;
            case EXEC_WAIT_REDO:
                remark = "等待重采异常接口";
                break;
            case EXEC_REDOING:
                remark = "异常接口重采中";
                break;
            default:
                remark = "";
                break;
        }
        return remark;
    }
}
