/*
 * Runs one background thread that, once per period, deletes the oldest files in a directory whose
 * names match a regex, keeping a configured number of newest entries. getInstn creates the single
 * instance, monitor checks the directory and starts the thread, run sleeps then sorts, deletes and
 * logs, and setStop ends the loop after the current pass.
 */
package com.solretec.zhwg.corba.mointor;

import com.solretec.zhwg.corba.Config;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 性能文件清理线程
 */
public class PmCleaner extends Thread{

	/** 日志 */
    private static Logger mntlog = LoggerFactory.getLogger(PmCleaner.class);

    /** 本类在内存中的唯一对象 */
	private static volatile PmCleaner instance;

	/** 线程运行标识(0:尚未运行, 1:正常运行, -1:终止运行) */
	private volatile int isRunning;
	
	/** 监控目录 */
	private String mntDir;
	
	/** 监控文件的正则表达式 */
	private String mntFilesReg;
	
	/** 监控间隔时间 */
	private long period;
	
	/** 构造器 */
    private PmCleaner() {
    	// The period, in milliseconds for Thread.sleep, is read once here; the keep count is
    	// reread on every pass.
    	this.period = Config.getInstn().getPmPeriod();
    	this.isRunning = 0;
    }

	/**
	 * 返回本类在内存中的唯一对象
	 * 
	 * @return			本类对象
	 */
	public static PmCleaner getInstn() {
		if (instance == null) {
			synchronized(PmCleaner.class) {
				if (instance == null) {
					instance = new PmCleaner();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 监控指定目录下的文件
	 * 
	 * @param dir					监控目录
	 * @param fileRegex				文件正则表达式
	 */
	public void monitor(String dir, String fileRegex) {
		// An invalid directory leaves isRunning at 0 so a later call can retry; once started or
		// stopped, further calls do nothing.
		if (isRunning == 0 && dir != null && !"".equals(dir)) {
			File file = new File(dir);
			if (file.exists() && file.isDirectory()) {
				this.mntDir = dir;
				this.mntFilesReg = fileRegex;
				// String.matches later requires the whole file name to match this pattern.
				if (fileRegex == null || "".equals(fileRegex)) {
					this.mntFilesReg = "^.*$";
				}
				this.isRunning = 1;
				instance.start();
			}
		}
	}
	
	/**
	 * 执行实现
	 */
	public void run() {
    	mntlog.info("性能文件清理线程运行: {监控目录[" + mntDir + "], 监控文件[" + mntFilesReg + "], 清理周期[" + period + "]}");
    	File dir = null;
    	File[] files = null;
    	StringBuilder sb = new StringBuilder();
    	while(isRunning == 1) {
    		try {
				Thread.sleep(period);
				sb.setLength(0);
				sb.append("\r\n+++++ PM FILE CLEAR LIST +++++\r\n");
				dir = new File(mntDir);
				if (dir.exists() && dir.isDirectory()) {
					files = dir.listFiles();
					if (files != null) {
						Arrays.sort(files, new FileComparator());
						// Oldest files come first, so e.g. 10 entries with a keep count of 3
						// examine indexes 0 to 6, while a keep count of 12 gives -2 and deletes
						// nothing. Non-matching files and subdirectories still count toward the
						// total.
						int scanNum = files.length - Config.getInstn().getPmKeepNum();
						for (int i = 0; i < scanNum; i ++) {
							File file = files[i];
							String name = file.getName();
							if (name.matches(mntFilesReg)) {
								if (file.delete()) {
									sb.append("SUCCESS : ");
								} else {
									sb.append("FAILURE : ");
								}
								sb.append(name).append("\r\n");
							}
						}
					}
				}
				sb.append("----- PM FILE CLEAR LIST -----\r\n");
				mntlog.info(sb.toString());
			} catch (InterruptedException e) {
				mntlog.error("性能文件清理线程休眠异常.", e);
			} catch (Exception e) {
				mntlog.error("性能文件清理线程异常.", e);
			}
    	}
    	mntlog.info("性能文件清理线程停止.");
	}
	
	public void setStop() {
		this.isRunning = -1;
	}
	
	/**
	 * 文件修改时间比较器(正序)
	 */
	private class FileComparator implements Comparator {

		public int compare(Object o1, Object o2) {
			File f1 = (File)o1;
			File f2 = (File)o2;
			return Long.compare(f1.lastModified(), f2.lastModified());
		}
		
	}
	
}
