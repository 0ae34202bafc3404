/*
 * Single-method contract: implementers report through isNull whether they count as null.
 */
package com.solretec.zhwg.alarm.adapter.interfaze;

public interface INullable {
    boolean isNull();

}
