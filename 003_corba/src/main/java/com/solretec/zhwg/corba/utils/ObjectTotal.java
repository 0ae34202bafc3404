/*
 * Keeps a named count whose value is guarded by a private lock object, so concurrent increments
 * through add are not lost.
 */
package com.solretec.zhwg.corba.utils;

public class ObjectTotal {
    private String objectName = null;
    /**
     * 记录对象数量
     */
    private Integer num = 0;
    private final Object lock = new Object();
    /**
     * 获取对象数量，包含锁
     */
    public Integer getNum() {
        synchronized (lock) {
            return num;
        }
    }
    /**
     * 设置对象数量，包含锁
     */
    public void setNum(Integer num) {
        synchronized (lock) {
            this.num = num;
        }
    }
    public String getObjectName() {
        return objectName;
    }
    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
    
    /**
     * 自增，包含锁
     */
    public void add(){
        synchronized (lock) {
            // num++ unboxes, adds one and stores a new Integer; the lock makes this
            // read-modify-write atomic against getNum and setNum.
            num++;           
        }
    }
}
