package com.solretec.zhwg.alarm.adapter.utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具类
 * <p>
 * The file members are inherited from the library class com.solretec.util.io.FileUtils; only what
 * the adapter alone calls is here.
 */
public final class FileUtils extends com.solretec.util.io.FileUtils {

    private FileUtils() {
    }

    /**
     * 读取类路径(jar包)内的文本资源, 如 com/solretec/.../xxx.sql
     */
    public static String readJarFile(String path, String encode) throws IOException {
        String resPath = path.startsWith("/") ? path.substring(1) : path;
        InputStream in = FileUtils.class.getClassLoader().getResourceAsStream(resPath);
        if (in == null) {
            throw new IOException("资源不存在: [" + path + "]");
        }
        try {
            return new String(in.readAllBytes(), encode);
        } finally {
            in.close();
        }
    }
}
