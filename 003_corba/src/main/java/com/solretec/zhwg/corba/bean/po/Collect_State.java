package com.solretec.zhwg.corba.bean.po;

/**
 * Fields are public, so code may write them directly or through the accessors. Both reach the same
 * field, and neither path checks values.
 */
public class Collect_State {
    public String cCollObj        = ""; // 必填执行采集的任务对象

    /**
     * iCollState and iTaskId start at 0, so an unset value reads the same as one explicitly set to
     * 0.
     */
    public int    iCollState      = 0;   // 必填采集任务状态

    public int    iTaskId         = 0;   // 必填task Id

    /**
     * Time fields are kept as text and start as null, unlike the other strings, which start as "".
     * Readers of dCollDate, dCollStartTime and dCollEndTime must allow null.
     */
    public String dCollDate       = null; // 必填任务时间 (collect_schedule定义的执行时间)

    public String cCollDesc       = ""; // 必填描述信息

    public int    iAdapterState   = 0;  // （预留）0正常（默认），-1程序异常

    public String dCollStartTime  = null; // 必填采集任务启动时间（当前线程开始时间）

    public String dCollEndTime    = null; // 必填采集程序结束采集时间（返回数据写入SCP时间）

    public String cOmcName        = ""; // 必填OMC名

    public String cDistId         = ""; // 必填区域标识

    /**
     * @return the cCollDesc
     */
    public String getCCollDesc() {
        // Accessor names keep the field's type letter in upper case, so cCollDesc maps to
        // getCCollDesc and setCCollDesc. The setter parameter drops that letter.
        return cCollDesc;
    }

    /**
     * @param collDesc
     *            the cCollDesc to set
     */
    public void setCCollDesc(String collDesc) {
        cCollDesc = collDesc;
    }

    /**
     * @return the CCollObj
     */
    public String getCCollObj() {
        return cCollObj;
    }

    /**
     * @param collObj
     *            the CCollObj to set
     */
    public void setCCollObj(String collObj) {
        cCollObj = collObj;
    }

    /**
     * @return the dCollDate
     */
    public String getDCollDate() {
        return dCollDate;
    }

    /**
     * @param collDate
     *            the dCollDate to set
     */
    public void setDCollDate(String collDate) {
        dCollDate = collDate;
    }

    /**
     * @return the dCollEndTime
     */
    public String getDCollEndTime() {
        return dCollEndTime;
    }

    /**
     * @param collEndTime
     *            the dCollEndTime to set
     */
    public void setDCollEndTime(String collEndTime) {
        dCollEndTime = collEndTime;
    }

    /**
     * @return the dCollStartTime
     */
    public String getDCollStartTime() {
        return dCollStartTime;
    }

    /**
     * @param collStartTime
     *            the dCollStartTime to set
     */
    public void setDCollStartTime(String collStartTime) {
        dCollStartTime = collStartTime;
    }

    /**
     * @return the iAdapterState
     */
    public int getIAdapterState() {
        return iAdapterState;
    }

    /**
     * @param adapterState
     *            the iAdapterState to set
     */
    public void setIAdapterState(int adapterState) {
        iAdapterState = adapterState;
    }

    /**
     * @return the iCollState
     */
    public int getICollState() {
        return iCollState;
    }

    /**
     * @param collState
     *            the iCollState to set
     */
    public void setICollState(int collState) {
        iCollState = collState;
    }

    /**
     * @return the iTaskId
     */
    public int getITaskId() {
        return iTaskId;
    }

    /**
     * @param taskId
     *            the iTaskId to set
     */
    public void setITaskId(int taskId) {
        iTaskId = taskId;
    }

    /**
     * @return the cOmcName
     */
    public String getCOmcName() {
        return cOmcName;
    }

    /**
     * @param omcName
     *            the cOmcName to set
     */
    public void setCOmcName(String omcName) {
        cOmcName = omcName;
    }

    /**
     * @return the cDistId
     */
    public String getCDistId() {
        return cDistId;
    }

    /**
     * @param distId
     *            the cDistId to set
     */
    public void setCDistId(String distId) {
        cDistId = distId;
    }

}
