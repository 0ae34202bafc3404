/*
 * Holds the connection settings for one CORBA source, read from a dom4j configuration element. The
 * constructor passes the element to reset, which copies each known child into a field and decrypts
 * the username and password when they are marked as encrypted. It reports missing required values
 * through BaseCommon and builds the naming-context list from ResolveName. Nothing is read again
 * unless reset is called once more.
 */
package com.solretec.zhwg.corba;

import com.solretec.util.crypto.CryptoUtils;
import com.solretec.zhwg.corba.utils.BaseCommon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

public class CorbaConnInfo {
    private String      emsName     = null;             // EMS名称

    private String      iorFileName = null; // 读取ior配置

    private String      host        = null;         // 监听机器名/host

    private String      proxyhost   = null;    // 进程远程代理访问机器

    private String      ip          = null;             // 监听机器Ip

    private String      port        = null;                   // 监听端口

    /**
     * Becomes a one-element array when username is read; the getter returns this same array, so a
     * caller that writes into it changes this object.
     */
    private String[]    user        = null;                 // corba用户名

    private String[]    password    = null;             // corba密码

    private List<NameContext> nameContext = null;

    /**
     * Stays 0 unless the waitTime element holds only digits.
     */
    private int         waitTime;

    public CorbaConnInfo(Element corbaConnInfo) {
        reset(corbaConnInfo);
    }

    /**
     * A field whose element is absent keeps its current value, so a second call with a smaller
     * element mixes old and new settings rather than clearing them.
     */
    public void reset(Element corbaConnInfo) {
        String tmpStr = null;
        Element tmpElm = null;
        tmpStr = corbaConnInfo.elementTextTrim("EmsName");
        if (tmpStr != null) {
            this.emsName = tmpStr;
        }
        tmpStr = corbaConnInfo.elementTextTrim("IorFileName");
        if (tmpStr != null) {
            this.iorFileName = tmpStr;
        }
        tmpStr = corbaConnInfo.elementTextTrim("waitTime");
        if (tmpStr != null) {
            // Only plain digit strings are taken: "30" sets 30, while "-5" or "30s" leave waitTime
            // unchanged; "3000000000" passes the pattern but is beyond int range, so parseInt
            // throws NumberFormatException.
            if (tmpStr.matches("^[0-9]+$")) {
                this.waitTime = Integer.parseInt(tmpStr);
            }
        }
        tmpElm = corbaConnInfo.element("username");
        if (tmpElm != null) {
            this.user = new String[1];
            // text_type="1" marks the text as encrypted, so it goes through CryptoUtils.decrypt;
            // any other or missing attribute keeps the trimmed text as is.
            if ("1".equals(tmpElm.attributeValue("text_type"))) {
                this.user[0] = CryptoUtils.decrypt(tmpElm.getTextTrim());
            } else {
                this.user[0] = tmpElm.getTextTrim();
            }

        }
        // The null test comes first so that user[0] is not read when there is no username element;
        // a present but empty value, including an empty decrypted result, is reported as well.
        if (tmpElm == null || "".equals(this.user[0])) {
            BaseCommon.printConfException(Thread.currentThread().getName(), null, "bases/base[@id=corba_conn/username]", null, true);
        }
        tmpElm = corbaConnInfo.element("password");
        if (tmpElm != null) {
            this.password = new String[1];
            if ("1".equals(tmpElm.attributeValue("text_type"))) {
                this.password[0] = CryptoUtils.decrypt(tmpElm.getTextTrim());
            } else {
                this.password[0] = tmpElm.getTextTrim();
            }
        }
        if (tmpElm == null || "".equals(this.password[0])) {
            BaseCommon.printConfException(Thread.currentThread().getName(), null, "bases/base[@id=corba_conn/password]", null, true);
        }
        tmpElm = corbaConnInfo.element("host");
        if (tmpElm != null) {
            this.host = tmpElm.getTextTrim();
        }
        tmpElm = corbaConnInfo.element("proxyhost");
        if (tmpElm != null) {
            this.proxyhost = tmpElm.getTextTrim();
        }
        tmpElm = corbaConnInfo.element("ip");
        if (tmpElm != null) {
            this.ip = tmpElm.getTextTrim();
        }

        // tmpElm now refers to the ip element, so this check covers ip only; host and proxyhost
        // are never checked.
        if (tmpElm == null || "".equals(this.ip)) {
            BaseCommon.printConfException(Thread.currentThread().getName(), null, "bases/base[@id=corba_conn/ip]", null, true);
        }
        tmpElm = corbaConnInfo.element("port");
        if (tmpElm != null) {
            this.port = tmpElm.getTextTrim();
        }
        if (tmpElm == null || "".equals(this.port)) {
            BaseCommon.printConfException(Thread.currentThread().getName(), null, "bases/base[@id=corba_conn/port]", null, true);
        }
        tmpElm = corbaConnInfo.element("ResolveName");
        if (tmpElm != null) {
            _initNameContext(tmpElm);
        }
    }

    /**
     * Replaces nameContext with a new list holding one NameContext per child element, in document
     * order; a missing kind or id attribute gives null.
     */
    private void _initNameContext(Element resolveNames) {
        if (resolveNames == null)
            return;
        List<Element> list = resolveNames.elements();
        // An empty ResolveName, like an absent one, leaves any earlier list in place.
        if (list.isEmpty())
            return;
        this.nameContext = new ArrayList<>(list.size());
        Iterator<Element> iter = list.iterator();
        while (iter.hasNext()) {
            Element nc = iter.next();
            this.nameContext.add(new NameContext(nc.attributeValue("kind"), nc.attributeValue("id")));
        }
    }

    public String getIorFileName() {
        return iorFileName;
    }

    public void setIorFileName(String iorFileName) {
        this.iorFileName = iorFileName;
    }

    public String[] getPassword() {
        return password;
    }

    public void setPassword(String[] password) {
        this.password = password;
    }

    public String[] getUser() {
        return user;
    }

    public void setUser(String[] user) {
        this.user = user;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getProxyhost() {
        return proxyhost;
    }

    public void setProxyhost(String proxyhost) {
        this.proxyhost = proxyhost;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getEmsName() {
        return emsName;
    }

    public void setEmsName(String emsName) {
        this.emsName = emsName;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public void setNameContext(List<NameContext> nameContext) {
        this.nameContext = nameContext;
    }

    public List<NameContext> getNameContext() {
        return nameContext;
    }

    /**
     * This is a non-static inner class, so each instance holds its enclosing CorbaConnInfo, and
     * outside code must create one as outer.new NameContext(...).
     */
    public class NameContext {
        private String kind = null;
        private String id   = null;

        public NameContext(String kind, String id) {
            this.kind = kind;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }
    }
}
