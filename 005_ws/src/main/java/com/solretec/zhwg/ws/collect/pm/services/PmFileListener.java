package com.solretec.zhwg.ws.collect.pm.services;

import com.solretec.zhwg.ws.collect._monitor.file.lis.FileListener;

/**
 * PM文件监听器
 */
public class PmFileListener extends FileListener {

}
