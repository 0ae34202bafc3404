package com.solretec.util.file.lis;

import org.apache.commons.io.monitor.FileAlterationListenerAdaptor;

/**
 * Replacement of the maker's library class com.solretec.util.file.lis.FileListener, written from its
 * subclasses (005 async AlarmFileListener, ConfFileListener, which override onFileCreate and onStop):
 * the listener of a FileMonitor, doing nothing unless overridden.
 */
public class FileListener extends FileAlterationListenerAdaptor {
}
