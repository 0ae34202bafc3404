/*
 * Saves one static map to a file and reads it back with Java object serialization, and moves list
 * elements into a MySyncQueue. The file lies under the working directory at the name given by the
 * collector configuration; readObject replaces saveQueueMap, writeObject stores it, and delFile
 * removes the file.
 */
package com.solretec.zhwg.corba.utils;

import com.solretec.zhwg.corba.Config;
import com.solretec.zhwg.corba.mointor.LogsMgr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;

public class CommandBuffer {
    //日志输出
    private static Logger alllog = LogsMgr.ALL_LOG;
    private static Logger errlog = LogsMgr.ERR_LOG;


    //待处理队列缓存
    public static Map saveQueueMap = new HashMap();


    /**
     * @Title: readObject
     * @Description:从文件中读取待处理队列
     */
    public static Object readObject() {

        alllog.info("开始读取待处理队列缓存...");
        String filePath = getTempFilePath();
        try (FileInputStream fis = new FileInputStream(filePath);
             ObjectInputStream oi = new ObjectInputStream(fis)) {
            // Replaces the static map with the object stored in the file; if that object is not a
            // Map, the cast throws ClassCastException into the general catch below.
            saveQueueMap = (Map) oi.readObject();

        } catch (FileNotFoundException e) {
            // A missing file returns null and leaves saveQueueMap as it was.
            alllog.info("没找到待处理队列缓存。");
            return null;
        } catch (Exception e) {
            // After any failure other than a missing file, execution continues past the catch,
            // logs the success message and returns the map held before the call.
            errlog.error("读取待处理队列对象失败...");
            errlog.error(BaseCommon.getStrack(e));
        }
        alllog.info("读取待处理队列对象成功...");

        return saveQueueMap;
    }

    public static void writeObject() {

        alllog.info("开始保存待处理队列缓存...");
        try (FileOutputStream fos = new FileOutputStream(getTempFilePath());
             ObjectOutputStream oo = new ObjectOutputStream(fos)) {
            // Writes the whole map as one serialized object, so every key and value must be
            // serializable or the write ends in the catch.
            oo.writeObject(saveQueueMap);
        } catch (Exception e) {
            errlog.error("保存待处理队列对象失败...");
            errlog.error(BaseCommon.getStrack(e));
            return;
        }
        alllog.info("保存待处理队列对象成功...");
    }


    /**
     * @Title: delFile
     * @Description: 删除队列文件
     */
    public static void delFile() {
        alllog.info("开始删除缓存文件：" + getTempFilePath());
        File file = new File(getTempFilePath());
        if (file.exists()) {
            file.delete();
            alllog.info("删除缓存文件成功");
        }

    }

    /**
     * @Title: getTempFilePath
     * @Description: 获取队列文件路径
     */
    private static String getTempFilePath() {
        Properties props = System.getProperties();
        String rootPath = props.getProperty("user.dir");
        String filePath = Config.getInstn().getCollectorInfo().getSaveFile();
        // Joined onto user.dir with a forward slash, so a relative configured name resolves under
        // the directory the process was started from.
        return rootPath + "/" + filePath;
    }

    /**
     * @param queue void
     * @Title: pollToQueue
     * @Description: 把列表中的元素放到待处理队列中
     */
    public static void pollToQueue(MySyncQueue queue, List list) {
        int s = list.size();
        for (int i = 0; i < s; i++) {
            // Elements are offered in list order, and the list itself is left unchanged.
            queue.offer(list.get(i));
        }
    }

    public static void readCommand() {
    }

    public static void main(String[] args) {

    }

}
