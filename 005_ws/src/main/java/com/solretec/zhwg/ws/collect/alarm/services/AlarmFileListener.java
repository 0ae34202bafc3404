package com.solretec.zhwg.ws.collect.alarm.services;

import com.solretec.zhwg.ws.collect._monitor.file.lis.FileListener;

/**
 * Adds nothing and inherits all behaviour from FileListener.
 */
public class AlarmFileListener extends FileListener {
}
