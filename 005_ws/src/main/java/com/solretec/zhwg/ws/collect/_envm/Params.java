/*
 * Defines separator strings and ALL_KEEP_TAGS, whose single entry equals JsonWsKeys.snName.
 */
package com.solretec.zhwg.ws.collect._envm;

public class Params {
    public static final String SPLIT_AT = "@@";
    public static final String SPLIT_SHARP = "##";
    public static final String SPLIT_WAVE = "~";
    public static final String SPLIT_EQUAL = "=";

    public static final String[] ALL_KEEP_TAGS = {"snName"};
}
