package com.solretec.zhwg.ws.collect._utils;

/**
 * 方法来解压缩不同的归档文件
 * zip, gz, bz2, tar
 *
 * The statics and ArchiveType are those of com.solretec.util.io.DecompressUtils (stubs), the maker's
 * class with the same extract.
 */
public class DecompressUtils extends com.solretec.util.io.DecompressUtils {
}
