package com.solretec.zhwg.alarm.adapter.utils;

import com.solretec.util.crypto.MD5Utils;
import com.solretec.util.lang.StringUtils;

/**
 * MD5摘要工具类
 */
public class CryptoUtils {
    private CryptoUtils() {
    }
    
    /**
     * 拼装明文，并计算MD5摘要（UTF-8）
     * @param strlist   明文组成数组
     * @return String
     */
    public static String md5(String[] strlist) {
        // Always UTF-8, so the digest of the same text does not depend on the platform charset.
        return CryptoUtils.md5("UTF-8", strlist);
    }
    
    /**
     * 计算MD5摘要
     * @param charsetName 字符集
    * @param strlist 明文组成数组
    * @return String
     */
    public static String md5(String charsetName, String[] strlist) {
        String data = StringUtils.concat(strlist);
        return MD5Utils.md5(data, charsetName);
    }

}
