package com.solretec.zhwg.corba.bean.po;

/**
 * One network element record. Every string field starts null and nFlag starts at 0. The setters
 * store any value given, including null.
 */
public class NeStat {
    private String cFactory;
    private String cEmsVersion;
    private String cManagedElmentId;
    private String cManagedElmentName;
    private String cProductName;
    private String cNeType;
    private String cCategory;
    /**
     * nFlag is the only primitive field, so it can never be null and an unset record reads as 0.
     */
    private int    nFlag;
    private String cFilterName;
    private String cRemark;

    /**
     * @return the cFactory
     */
    public String getCFactory() {
        // Accessor names repeat the field name with its first letter raised, so cFactory pairs
        // with getCFactory and setCFactory.
        return cFactory;
    }

    /**
     * @param factory
     *            the cFactory to set
     */
    public void setCFactory(String factory) {
        cFactory = factory;
    }

    /**
     * @return the cEmsVersion
     */
    public String getCEmsVersion() {
        return cEmsVersion;
    }

    /**
     * @param emsVersion
     *            the cEmsVersion to set
     */
    public void setCEmsVersion(String emsVersion) {
        cEmsVersion = emsVersion;
    }

    /**
     * @return the cManagedElmentId
     */
    public String getCManagedElmentId() {
        // The accessor keeps the field's spelling Elment, so callers must use getCManagedElmentId
        // as written.
        return cManagedElmentId;
    }

    /**
     * @param managedElmentId
     *            the cManagedElmentId to set
     */
    public void setCManagedElmentId(String managedElmentId) {
        cManagedElmentId = managedElmentId;
    }

    /**
     * @return the cManagedElmentName
     */
    public String getCManagedElmentName() {
        return cManagedElmentName;
    }

    /**
     * @param managedElmentName
     *            the cManagedElmentName to set
     */
    public void setCManagedElmentName(String managedElmentName) {
        cManagedElmentName = managedElmentName;
    }

    /**
     * @return the cProductName
     */
    public String getCProductName() {
        return cProductName;
    }

    /**
     * @param productName
     *            the cProductName to set
     */
    public void setCProductName(String productName) {
        cProductName = productName;
    }

    /**
     * @return the cNeType
     */
    public String getCNeType() {
        return cNeType;
    }

    /**
     * @param neType
     *            the cNeType to set
     */
    public void setCNeType(String neType) {
        cNeType = neType;
    }

    /**
     * @return the cCategory
     */
    public String getCCategory() {
        return cCategory;
    }

    /**
     * @param category
     *            the cCategory to set
     */
    public void setCCategory(String category) {
        cCategory = category;
    }

    /**
     * @return the nFlag
     */
    public int getNFlag() {
        return nFlag;
    }

    /**
     * @param flag
     *            the nFlag to set
     */
    public void setNFlag(int flag) {
        nFlag = flag;
    }

    /**
     * @return the cFilterName
     */
    public String getCFilterName() {
        return cFilterName;
    }

    /**
     * @param filterName
     *            the cFilterName to set
     */
    public void setCFilterName(String filterName) {
        cFilterName = filterName;
    }

    /**
     * @return the cRemark
     */
    public String getCRemark() {
        return cRemark;
    }

    /**
     * @param remark
     *            the cRemark to set
     */
    public void setCRemark(String remark) {
        cRemark = remark;
    }

}
