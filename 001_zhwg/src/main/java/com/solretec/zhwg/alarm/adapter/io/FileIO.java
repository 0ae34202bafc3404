/*
 * Declares an empty class in the io package, with no fields or methods.
 */
package com.solretec.zhwg.alarm.adapter.io;

public class FileIO {
}
