/*
 * Keeps the request templates for ws calls in one lazily created instance. On first use it reads
 * every .xml file from conf/ws_templates/request under the working directory into a map keyed by
 * file name without the extension. Later lookups only read that map.
 */
package com.solretec.zhwg.ws.constructor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 构造器配置信息.<br>
 * 默认为唯一实例, 创建时从工作目录加载所有ws请求模板.<br>
 */
public class Config {
    private static Logger cfglog = LoggerFactory.getLogger(Config.class);

    /** ws请求模板目录(与解析器读取的模板目录相同) */
    public static final String REQ_DIR = "conf/ws_templates/request";

    /** 方法名对应的请求模板 */
    private Map<String, String> requestTpls = new HashMap<String, String>();

    /**
     * volatile makes the double-checked locking in getInstn publish a fully built instance, map
     * included.
     */
    private static volatile Config instance = null;

    private Config() {
        // The path comes from user.dir, so the templates are found only when the program starts
        // from the right working directory.
        loadRequestTpls(System.getProperty("user.dir") + "/" + REQ_DIR);
    }

    public static Config getInstn() {
        if (instance == null) {
            synchronized (Config.class) {
                if (instance == null) {
                    instance = new Config();
                }
            }
        }
        return instance;
    }

    /**
     * 加载请求模板: 文件 method.xml 为方法 method 的模板
     *
     * @param dirPath 模板目录
     */
    private void loadRequestTpls(String dirPath) {
        File[] tpls = new File(dirPath).listFiles();
        // listFiles returns null when the folder is missing or is not a directory. The map then
        // stays empty and every lookup returns null.
        if (tpls == null) {
            cfglog.error("找不到ws请求模板目录 [{}].", dirPath);
            return;
        }
        for (File tpl : tpls) {
            String name = tpl.getName();
            // The extension check ignores case, and subfolders are skipped.
            if (tpl.isFile() && name.toLowerCase().endsWith(".xml")) {
                try {
                    // The last four characters are cut off, so getRoute.XML is stored under
                    // getRoute. The key keeps the case of the file name. A file that cannot be
                    // read is logged and left out.
                    requestTpls.put(name.substring(0, name.length() - 4), new String(Files.readAllBytes(tpl.toPath()), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    cfglog.error("加载ws请求模板失败 [{}].", tpl.getAbsolutePath(), e);
                }
            }
        }
    }

    /**
     * 获取请求模板
     *
     * @param method 方法名
     * @return 模板内容, 不存在时为null
     */
    public String getRequestTemplate(String method) {
        // The map is only written during construction, so lookups need no lock.
        return requestTpls.get(method);
    }
}
