/*
 * Base for CORBA notification handling. init passes the arguments to the ConnManager.
 * waitForAllEvents then activates the push-consumer servant on the POA, activates the POA manager,
 * registers the consumer if the config enables push events, starts the subclass alarm thread and
 * runs the ORB. Subclasses supply the servant, registration, subscription changes, close and stop.
 * The disconnect helpers read an IOR file saved by an earlier run, narrow it to a structured or
 * sequence proxy and disconnect it, returning true only if that call succeeds.
 */
package com.solretec.zhwg.corba.services.alarm;

import com.solretec.zhwg.corba.Config;
import com.solretec.zhwg.corba.services.conn.ConnManager;
import com.solretec.zhwg.corba.utils.BaseCommon;

import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.UserException;
import org.omg.CosNotifyChannelAdmin.ConsumerAdmin;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPushConsumer;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPushConsumerHelper;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPushSupplier;
import org.omg.CosNotifyChannelAdmin.SequenceProxyPushSupplierHelper;
import org.omg.CosNotifyChannelAdmin.StructuredProxyPushConsumer;
import org.omg.CosNotifyChannelAdmin.StructuredProxyPushConsumerHelper;
import org.omg.CosNotifyChannelAdmin.StructuredProxyPushSupplier;
import org.omg.CosNotifyChannelAdmin.StructuredProxyPushSupplierHelper;
import org.omg.CosNotifyComm.StructuredPushConsumer;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 采集通知管理器
 *
 */
public abstract class NotificationManager {
    static protected Logger alllog = LoggerFactory.getLogger(NotificationManager.class);

    /**
     * Null here; a subclass must assign it before init, since every method dereferences it.
     */
    protected ConnManager connMgr = null;
    /**
     * Filled by _initServant and activated on the POA in _activatePushConsumer.
     */
    protected Servant pushConsumer = null;
    protected StructuredProxyPushSupplier supplier = null;
    protected StructuredPushConsumer consumer = null;

    /**
     * Set true after waitForAllEvents, even when push registration is skipped, and after
     * re-registration.
     */
    protected boolean isWaitingForEvent = false;

    /**
     * 初始化链接,channel等信息
     * 
     * @param argv
     */
    public void init(String[] argv) {
        connMgr.initConn(argv);
    }

    /**
     * The POA manager is activated before registration so that callbacks from the channel are
     * dispatched rather than held.
     */
    public void waitForAllEvents() throws UserException {
        _activatePushConsumer();
        // activate POA Manager.

        connMgr.activatePoaMgr();
        if (Config.getInstn().getCollectorInfo().isPushEvent()) {
            _registerPushConsumer();
        }

        this.isWaitingForEvent = true;

        _runAlarmProcessThread();

        // The second log line is written only once runOrb returns.
        BaseCommon.logMonitorInfo(true, 1, "runORB");
        this.connMgr.runOrb();
        BaseCommon.logMonitorInfo(true, 2, "runORB end");
    }

    protected abstract void _runAlarmProcessThread();

    /**
     * _initServant must fill pushConsumer before activate_object, which gives the servant a
     * POA-assigned object id.
     */
    private void _activatePushConsumer() throws UserException {
        _initServant();

        // activate the push consumer servant
        POA poa = this.connMgr.getPoa();
        poa.activate_object(this.pushConsumer);
    }

    protected abstract void _registerPushConsumer() throws UserException;

    /**
     * Closes, creates a new event channel and registers again. Unlike waitForAllEvents, it neither
     * checks the push setting nor reactivates the servant, so the servant must still be active.
     */
    public void _reRegisterPushConsumer() throws UserException {
        // 重新登录
        close();
        connMgr.createEventChannel();
        _registerPushConsumer();
        this.isWaitingForEvent = true;
    }

    /**
     * Reads ./out/ior/supplier.ior relative to the working directory. A missing reference or a
     * failed narrow, such as when the object is gone or of the wrong type, logs a warning and
     * returns false; only a successful disconnect returns true.
     */
    protected boolean disconnectStructuredPushSupplier() {
        boolean isTrue = false;// 默认不需要

        alllog.debug("开始清空上次的Supplier对象.");

        org.omg.CORBA.Object obj = BaseCommon.read_reference(this.connMgr.getOrb(), "./out/ior/supplier.ior");
        if (obj == null) {
            return false;
        }
        StructuredProxyPushSupplier oldSupplier = null;
        try {
            oldSupplier = StructuredProxyPushSupplierHelper.narrow(obj);
        } catch (org.omg.CORBA.OBJECT_NOT_EXIST o) {
            alllog.warn("上一次的提供者对象oldSupplier不存在：" + o);
            return false;
        } catch (Exception e) {
            alllog.warn("上一次的提供者对象oldSupplier不存在：" + e);
            return false;
        }
        try {
            // A null narrow result is only logged, and the result stays false.
            if (oldSupplier != null) {
                alllog.debug("Supplier对象存在.");

                // 释放掉这个对象.
                oldSupplier.disconnect_structured_push_supplier();
                alllog.debug("Supplier对象清除成功!");
                isTrue = true;
            } else {
                alllog.debug("Supplier对象已不存在了!");
            }

        } catch (Exception e) {
            alllog.warn(e.getMessage());
            isTrue = false;
        }
        return isTrue;
    }

    /**
     * Like the structured variant, but it narrows the same supplier.ior to a
     * SequenceProxyPushSupplier, so only the narrow matching the saved proxy kind succeeds.
     */
    protected boolean disconnectSequencePushSupplier() {
        boolean isTrue = false;// 默认不需要

        alllog.debug("开始清空上次的Supplier对象.");

        org.omg.CORBA.Object obj = BaseCommon.read_reference(this.connMgr.getOrb(), "./out/ior/supplier.ior");
        if (obj == null) {
            return false;
        }
        SequenceProxyPushSupplier oldSupplier = null;

        try {
            oldSupplier = SequenceProxyPushSupplierHelper.narrow(obj);

        } catch (org.omg.CORBA.OBJECT_NOT_EXIST o) {
            // Only the message is logged here, not the whole exception.
            alllog.warn(o.getMessage());
            return false;

        } catch (Exception e) {
            alllog.warn(e.getMessage());
            return false;
        }

        try {
            if (oldSupplier != null) {
                alllog.debug("Supplier对象存在.");

                // 释放掉这个对象.
                oldSupplier.disconnect_sequence_push_supplier();
                alllog.debug("Supplier对象清除成功!");
                isTrue = true;
            } else {
                alllog.debug("Supplier对象已不存在了!");
            }

        } catch (Exception e) {
            alllog.warn(e.getMessage());
            isTrue = false;
        }
        return isTrue;
    }

    /**
     * Consumer counterpart of the supplier helper; it reads ./out/ior/Consumer.ior, whose capital
     * C matters on case-sensitive file systems.
     */
    protected boolean disconnectStructuredPushConsumer() {
        boolean isTrue = false;// 默认不需要

        alllog.debug("开始清空上次的Consumer对象.");

        org.omg.CORBA.Object obj = BaseCommon.read_reference(this.connMgr.getOrb(), "./out/ior/Consumer.ior");
        if (obj == null) {
            return false;
        }
        org.omg.CosNotifyChannelAdmin.StructuredProxyPushConsumer oldConsumer = null;
        try {
            oldConsumer = StructuredProxyPushConsumerHelper.narrow(obj);
        } catch (org.omg.CORBA.OBJECT_NOT_EXIST o) {
            alllog.warn("上一次的提供者对象oldConsumer不存在：" + o);
            return false;
        } catch (Exception e) {
            alllog.warn("上一次的提供者对象oldConsumer不存在：" + e);
            return false;
        }
        try {
            if (oldConsumer != null) {
                alllog.debug("Consumer对象存在.");
                oldConsumer.disconnect_structured_push_consumer();
                alllog.debug("Consumer对象清除成功!");
                isTrue = true;
            } else {
                alllog.debug("Consumer对象已不存在了!");
            }
        } catch (Exception e) {
            alllog.warn(e.getMessage());
            isTrue = false;
        }
        return isTrue;
    }

    /**
     * Sequence counterpart; it reads the same Consumer.ior and returns false on any narrow or
     * disconnect failure.
     */
    protected boolean disconnectSequencePushConsumer() {
        boolean isTrue = false;// 默认不需要

        alllog.debug("开始清空上次的Consumer对象.");

        org.omg.CORBA.Object obj = BaseCommon.read_reference(this.connMgr.getOrb(), "./out/ior/Consumer.ior");
        if (obj == null) {
            return false;
        }
        SequenceProxyPushConsumer oldConsumer = null;

        try {
            oldConsumer = SequenceProxyPushConsumerHelper.narrow(obj);
        } catch (org.omg.CORBA.OBJECT_NOT_EXIST o) {
            alllog.warn("上一次的提供者对象oldConsumer不存在：" + o);
            return false;
        } catch (Exception e) {
            alllog.warn("上一次的提供者对象oldConsumer不存在：" + e);
            return false;
        }

        try {
            if (oldConsumer != null) {
                alllog.debug("Consumer对象存在.");
                oldConsumer.disconnect_sequence_push_consumer();

                alllog.debug("Consumer对象清除成功!");
                isTrue = true;
            } else {
                alllog.debug("Consumer对象已不存在了!");
            }
        } catch (Exception e) {
            alllog.warn(e.getMessage());
            isTrue = false;
        }
        return isTrue;
    }

    protected abstract void _subscription_change(ConsumerAdmin consumerAdmin);

    protected abstract void _initServant();

    protected abstract void close();

    public abstract void _stop();

    public boolean isWaitingForEvent() {
        return isWaitingForEvent;
    }

    /**
     * Lets other code reset the waiting state directly.
     */
    public void setWaitingForEvent(boolean isWaitingForEvent) {
        this.isWaitingForEvent = isWaitingForEvent;
    }

}
