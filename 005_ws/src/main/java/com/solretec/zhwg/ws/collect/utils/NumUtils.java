package com.solretec.zhwg.ws.collect.utils;

public class NumUtils {
    /**
     * Static helpers only; not instantiable.
     */
    private NumUtils() {
    }

    public static int max(int a, int b) {
        return a > b ? a : b;
    }
}
