/*
 * String helpers: concatenation that skips null pieces, and an emptiness check that also counts
 * whitespace-only strings.
 */
package com.solretec.zhwg.ws.constructor.utils;

/**
 * 字符串功能类
 *
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 连接字符串, 跳过null
     *
     * @param strs
     * @return
     */
    public static String concat(String... strs) {
        StringBuilder sb = new StringBuilder();
        // A null array gives an empty string rather than an exception.
        if (strs != null) {
            for (String str : strs) {
                if (str != null) {
                    sb.append(str);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 是否为空串(null或只含空白)
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str) {
        // The value is trimmed first, so "  " counts as empty.
        return str == null || "".equals(str.trim());
    }
}
