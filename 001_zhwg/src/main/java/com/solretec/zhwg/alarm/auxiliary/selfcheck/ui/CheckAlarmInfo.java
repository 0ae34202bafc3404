/*
 * Declares an empty class with no fields or behaviour.
 */
package com.solretec.zhwg.alarm.auxiliary.selfcheck.ui;

public class CheckAlarmInfo {

}
