/*
 * Defines overall request outcome codes and derives one from four counters with getStatus.
 * getRemark gives each code a Chinese label and returns an empty string for unknown codes.
 */
package com.solretec.zhwg.ws.collect._envm;

public class IfStatus {

    public static final int UNKNOW = -1;//无法判定状态
    public static final int ALL_OK = 0;//所有请求成功
    public static final int ANY_OK = 1;//部分请求成功
    public static final int NONE_OK = 2;//所有请求失败
    public static final int UNDO = 3;//没有调用接口

    /**
     * 根据状态码获取中文描述
     */
    public static String getRemark(int status) {
        String remark = "";
        switch (status) {
            case UNKNOW:
                remark = "无法判定状态";
                break;
            case ALL_OK:
                remark = "所有请求成功";
                break;
            case ANY_OK:
                remark = "部分请求成功";
                break;
            case NONE_OK:
                remark = "所有请求失败";
                break;
            case UNDO:
                remark = "没有调用接口";
                break;
            default:
                remark = "";
                break;
        }
        return remark;
    }

    /**
     * 获取状态
     */
    public static int getStatus(int[] ifStatusAry) {
        // Reads only indexes 0, 1 and 2 of a length-4 array, and returns NONE_OK for null or any
        // other length. Examples: {3,0,0,x} gives ALL_OK, {0,0,5,x} gives NONE_OK, {0,0,0,x} gives
        // UNDO, and any other mix, such as {2,0,1,x} or {0,1,0,x}, gives ANY_OK. UNKNOW is never
        // returned.
        int status = NONE_OK;
        if (ifStatusAry != null && ifStatusAry.length == 4) {
            if ((ifStatusAry[0] > 0) && (ifStatusAry[1] == 0)
                    && (ifStatusAry[2] == 0)) {
                status = ALL_OK;
            } else if ((ifStatusAry[0] == 0) && (ifStatusAry[1] == 0)
                    && (ifStatusAry[2] > 0)) {
                status = NONE_OK;
            } else if ((ifStatusAry[0] == 0) && (ifStatusAry[1] == 0)
                    && (ifStatusAry[2] == 0)) {
                status = UNDO;
            } else {
                status = ANY_OK;
            }
        }
        return status;
    }

}
