/*
 * Copies an array into a new mutable LinkedList, giving an empty list for a null array, so callers
 * can add elements without touching the array.
 */
package com.solretec.zhwg.ws.constructor.utils;

import java.util.LinkedList;
import java.util.List;

public class ObjectUtils {

    /**
     * 将数组转换成链表
     * 
     * @param arrays
     * @return
     */
    public static <T> List<T> toList(T[] arrays) {
        List<T> list = new LinkedList<T>();
        if (arrays != null) {
            for (T e : arrays) {
                list.add(e);
            }
        }

        return list;
    }

}
