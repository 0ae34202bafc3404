package com.solretec.zhwg.ws.collect._envm;

/**
 * 网管数据提取关键字，用于从获取wsdl中提取发布的网管信息
 */
public class EmsFeature {
    //华为网管
    public static final String HW = "Huawei";
    //中兴网管
    public static final String ZX = "ZTE";
    //Wriframe
    public static final String FH = "WRI";
    //Alu-omnivista
    public static final String AL = "ALU";
}
