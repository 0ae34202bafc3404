/*
 * Describes one northbound operation to run. A new instance already carries opName "syncALLAlarm"
 * and opFlag 1 until a setter changes them, while remark starts null.
 */
package com.solretec.zhwg.corba.bean.po;

public class B_North_Op_Exe {
    private String opName = "syncALLAlarm";
    private int    opFlag = 1;
    private String remark;

    public int getOpFlag() {
        return opFlag;
    }

    public String getOpName() {
        return opName;
    }

    public String getRemark() {
        return remark;
    }

    public void setOpFlag(int opFlag) {
        this.opFlag = opFlag;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
