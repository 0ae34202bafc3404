package com.solretec.zhwg.ws.collect.pm.services;

import com.solretec.util.file.lis.FileListener;

/**
 * PM文件监听器
 */
public class PmFileListener extends FileListener {

}
