/*
 * String TP type codes '0' to '3'; DataKeys.PTP and its siblings hold type names instead.
 */
package com.solretec.zhwg.ws.collect._envm;

public class TpType {
    public static final String UNKNOW = "0";
    public static final String PTP = "1";
    public static final String CTP = "2";
    public static final String FTP = "3";
}
