/*
 * Holds the configuration of one web-service interface: an enable flag, its name, the initial
 * delay and repeat interval in milliseconds, its WSDL, and connect and call timeouts. WsIfsMgr
 * reads these objects from Config and schedules the enabled ones. WsIfProxy also passes the same
 * object to the handler as its input. Identity depends only on the name, ignoring case: equals and
 * hashCode both fold case, so two entries that differ only in letter case count as duplicates.
 * toString shows the start as a wall-clock time rather than the raw delay.
 */
package com.solretec.zhwg.atm.circuit.client.bean.vo;

import java.text.SimpleDateFormat;

/**
 * ws接口配置
 * <p>
 * 使用equals/hashCode方法来验证同名的ws接口(依name属性来判定).
 * 
 */
public class WsInterface {

    /** 是否启用 */
    private boolean enable;
    /** ws接口名称 */
    private String name;
    /** ws接口执行起始时间(delay ms) */
    private long startTime;
    /** ws接口执行时间间隔(ms) */
    private long interval;
    /** ws服务的WSDL */
    private String wsdl;
    /** ws服务的连接超时 */
    private int connOT;
    /** ws服务的调用超时 */
    private int callOT;

    /**
     * startTime and interval are passed unchanged to scheduleAtFixedRate in milliseconds, so a
     * non-positive startTime means the first run is not delayed.
     */
    public WsInterface(boolean enable, String name, long startTime, long interval, String wsdl, int connOT, int callOT) {
        this.enable = enable;
        this.name = name;
        this.startTime = startTime;
        this.interval = interval;
        this.wsdl = wsdl;
        this.connOT = connOT;
        this.callOT = callOT;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public String getWsdl() {
        return wsdl;
    }

    public void setWsdl(String wsdl) {
        this.wsdl = wsdl;
    }

    public int getConnOT() {
        return connOT;
    }

    public void setConnOT(int connOT) {
        this.connOT = connOT;
    }

    public int getCallOT() {
        return callOT;
    }

    public void setCallOT(int callOT) {
        this.callOT = callOT;
    }

    @Override
    public String toString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long st = this.getStartTime();
        // The delay is turned into the expected first-run time for display: startTime 5000 prints
        // now plus five seconds, and 0 or a negative value prints now.
        st = this.getStartTime() <= 0 ? System.currentTimeMillis() : st + System.currentTimeMillis();

        StringBuilder sb = new StringBuilder(128);
        sb.append("name: ").append(this.getName()).append(", ");
        sb.append("enable: ").append(this.isEnable()).append(", ");
        sb.append("startTime: ").append(sdf.format(st)).append(", ");
        sb.append("interval: ").append(this.getInterval()).append(" ms, ");
        sb.append("wsdl: ").append(this.getWsdl()).append(", ");
        sb.append("connOT: ").append(this.getConnOT()).append(" ms, ");
        sb.append("callOT: ").append(this.getCallOT()).append(" ms");

        return sb.toString();
    }

    @Override
    public int hashCode() {
        // A null name hashes like an empty name, which keeps hashCode defined for the
        // null-equals-null case in equals.
        if (this.getName() == null) {
            return "".hashCode();
        }
        int h = 0;
        for (char c : this.getName().toCharArray()) {
            // Folding each char to upper and then lower case gives names that equalsIgnoreCase
            // treats as equal the same hash; "GetATM" and "getatm" both add the codes of "getatm".
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(c));
        }
        return h;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isSame = true;
        if (obj == null) {
            isSame = false;
        }
        else {
            WsInterface that = (WsInterface) obj;
            // Two null names are equal, a single null name is never equal, and otherwise names are
            // compared ignoring case.
            if (this.getName() == null && that.getName() == null) {
                isSame = true;
            }
            else if (this.getName() == null || that.getName() == null) {
                isSame = false;
            }
            else {
                isSame = this.getName().equalsIgnoreCase(that.getName());
            }
        }

        return isSame;
    }

}
