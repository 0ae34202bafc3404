/*
 * Declares an alarm-package file listener that inherits everything from FileListener.
 */
package com.solretec.zhwg.ws.collect.alarm.services;

import com.solretec.util.file.lis.FileListener;

public class AlarmFileListener extends FileListener {
}
