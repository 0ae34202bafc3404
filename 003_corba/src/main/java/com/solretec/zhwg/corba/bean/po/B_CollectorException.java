/*
 * A plain data holder that ties a numeric exception type and a reason text to a task id, with one
 * getter and one setter for each field.
 */
package com.solretec.zhwg.corba.bean.po;

public class B_CollectorException {
    private int    exceptionType;
    private String errorReason;
    private int    taskid;

    public String getErrorReason() {
        return errorReason;
    }

    public int getExceptionType() {
        return exceptionType;
    }

    public int getTaskid() {
        return taskid;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public void setExceptionType(int exceptionType) {
        this.exceptionType = exceptionType;
    }

    public void setTaskid(int taskid) {
        this.taskid = taskid;
    }
}
