package com.solretec.util.file.lis;

import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;

/**
 * Replacement of the maker's library class com.solretec.util.file.lis.FileMonitor, written from its
 * caller (005 ASyncFileWsCall): polls directories every interval and tells the listeners (commons-io).
 */
public class FileMonitor {

	private final FileAlterationMonitor monitor;

	public FileMonitor(long intervalMillis) {
		monitor = new FileAlterationMonitor(intervalMillis);
	}

	/** Watches the directory, reporting to the listener. */
	public void monitor(String dir, FileListener listener) {
		FileAlterationObserver observer = new FileAlterationObserver(dir);
		observer.addListener(listener);
		monitor.addObserver(observer);
	}

	public void _start() {
		try {
			monitor.start();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Stops polling, quietly. */
	public void _stop() {
		try {
			monitor.stop();
		} catch (Exception e) {
		}
	}
}
