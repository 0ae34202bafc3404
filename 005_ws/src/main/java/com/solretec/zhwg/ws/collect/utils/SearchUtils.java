package com.solretec.zhwg.ws.collect.utils;

import org.dom4j.Element;

public class SearchUtils {
    private SearchUtils() {
    }

    /**
     * 广度优先搜索
     */
    @Deprecated
    public static Element bfs(Element root, String tagName) {
        return null;
    }
}
