/*
 * Contract for an operation result: ok flag, status, detail text, and clean.
 */
package com.solretec.zhwg.alarm.adapter.interfaze;

import com.solretec.zhwg.alarm.adapter.envm.ResultStatus;

public interface IResult {
    boolean isOk();

    ResultStatus getResultStatus();

    String detail();

    void clean();
}
