/*
 * Appends lines to a log file whose name embeds the current time formatted by a configured
 * pattern, switching to a new file whenever the formatted value changes. The configuring
 * constructor opens the first file. write checks the time before each message and flushes after
 * it.
 */
package com.solretec.zhwg.corba.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.dom4j.Element;

public class LogWriter {
    
    public LogWriter() {
        super();
    }
    /**
     * filename must have the form prefix$pattern$suffix: "app_$yyyyMMdd$.log" gives prefix "app_",
     * pattern "yyyyMMdd" and suffix ".log". Without a '$' the substring calls throw outside the
     * try, so the constructor fails.
     */
    public LogWriter(Element config) {
        super();
        path = config.elementTextTrim("path");
        if (config.element("encoding") != null){
            String coding = config.elementTextTrim("encoding");
            // An empty encoding element leaves encoding null, so the platform default charset is
            // used.
            if (coding.length() != 0) encoding = coding;
        }
        // 文件名格式：前缀$日期格式$后缀
        filename = config.elementTextTrim("filename");
        fileNamePrefix = filename.substring(0, filename.indexOf('$'));
        fileNamePostfix = filename.substring(filename.lastIndexOf('$') + 1);
        dateFormateStr = filename.substring(filename.indexOf('$') + 1,
                filename.lastIndexOf('$'));
        try {
            currentDate = dateFormate(dateFormateStr);
            filename = fileNamePrefix + currentDate + fileNamePostfix;
            bw = getBufferedWriter(path, filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void write(String message) {
        // Comparing formatted strings makes the file roll when the pattern's finest field changes:
        // once a day for yyyyMMdd, every hour for yyyyMMddHH.
        if (!currentDate.equals(dateFormate(dateFormateStr))) {
            currentDate = dateFormate(dateFormateStr);
            filename = fileNamePrefix + currentDate + fileNamePostfix;
            reopen();
        }
        try {
            bw.write(message + "\n");
            bw.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // After a failed write the same file is reopened, so the next message gets a fresh
            // writer; the failed message is not written again.
            filename = fileNamePrefix + currentDate + fileNamePostfix;
            reopen();
        }
    }
    /** Closes the current writer and opens one on filename. */
    private void reopen() {
        if (bw != null) try { bw.close(); } catch (Exception ex) { ex.printStackTrace(); }
        bw = getBufferedWriter(path, filename);
    }
    /**
     * @return 当前日志文件名
     */
    public String getFileName(){
        return filename;
    }
    
    /**
     * @return 带路径的当前日志文件名
     */
    public String getPathFileName(){
        return path + "/" + filename;
    }
    private BufferedWriter getBufferedWriter(String path, String filename) {
        try {
            File f = new File(path, filename);
            // true opens in append mode, so a restart or reopen adds to an existing file instead
            // of truncating it.
            FileOutputStream fs = new FileOutputStream(f, true);
            if (encoding != null) {
                OutputStreamWriter sw = new OutputStreamWriter(fs, encoding);
                return new BufferedWriter(sw);
            } else {
                OutputStreamWriter sw = new OutputStreamWriter(fs);
                return new BufferedWriter(sw);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private String dateFormate(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date());
    }
    /**
     * Affects only writers opened later, at the next roll or after a failed write.
     */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }
    String filename;
    private String path = "";
    
    private String fileNamePrefix = "";
    
    private String fileNamePostfix = "";
    
    private BufferedWriter bw = null;
    
    private String dateFormateStr = "";
    
    private String currentDate = "";
    
    private String encoding = null;
}
