/*
 * Declares a listener type that inherits all of its behavior from FileListener unchanged.
 */
package com.solretec.zhwg.ws.collect.alarm.services.async;

import com.solretec.util.file.lis.FileListener;

public class AlarmFileListener extends FileListener {

}
