package com.solretec.zhwg.alarm.adapter.utils;

import java.util.Map;

/**
 * 对象工具类
 * <p>
 * removeDuplicate is inherited from the library class com.solretec.util.lang.ObjectUtils; only
 * what the adapter alone calls is here.
 */
public final class ObjectUtils extends com.solretec.util.lang.ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * 取报文数据项, 缺失或为null时为空串
     */
    public static String get(Map<String, String> datas, String key) {
        String val = datas == null ? null : datas.get(key);
        return val == null ? "" : val;
    }

    /**
     * "true" (忽略大小写及首尾空白) 为真, 其余为假
     */
    public static boolean toBool(String s) {
        return s != null && "true".equalsIgnoreCase(s.trim());
    }
}
