/*
 * Receives structured events pushed by the notification channel and stores the alarms among them
 * in the database. The servant appends each event to the shared IPushConsumer.tempList, and a
 * daemon thread takes them off in arrival order and passes each to deal. deal counts the event,
 * drops anything that is not an alarm, and inserts the rest. Registration connects a proxy push
 * supplier from the channel's consumer admin to the servant and writes that supplier's IOR to a
 * file. _stop clears isWaitingForEvent so the worker ends within about a second, then disconnects
 * the supplier.
 */
package com.solretec.zhwg.corba.example;

import com.solretec.zhwg.corba.services.alarm.IPushConsumer;
import com.solretec.zhwg.corba.services.alarm.NotificationManager;
import com.solretec.zhwg.corba.services.conn.ConnManager;
import com.solretec.zhwg.corba.utils.BaseCommon;
import com.solretec.zhwg.corba.utils.CorbaTool;
import com.solretec.zhwg.corba.utils.DBManager;
import com.solretec.zhwg.corba.utils.PMIndexMgrDeal;

import java.io.File;

import org.omg.CORBA.UserException;
import org.omg.CosNotification.EventType;
import org.omg.CosNotification.StructuredEvent;
import org.omg.CosNotifyChannelAdmin.ConsumerAdmin;
import org.omg.CosNotifyComm.StructuredPushConsumerPOA;

/**
 * 示例通知管理: 在事件通道上注册结构化推送消费者, 告警经 INotifyEvent 写入中间库.
 */
public class ExampleNotificationManager extends NotificationManager {

	public ExampleNotificationManager(ConnManager connMgr) {
		// Stores the given manager in the inherited connMgr field, which supplies the channel, POA
		// and ORB used during registration.
		this.connMgr = connMgr;
	}

	@Override
	protected void _initServant() {
		// _registerPushConsumer turns this servant into an object reference, so it has to be set
		// first.
		pushConsumer = new AlarmPushConsumer();
	}

	@Override
	protected void _registerPushConsumer() throws UserException {
		// 清除上次运行留下的Supplier
		disconnectStructuredPushSupplier();
		try {
			// Builds the chain in order: the channel's consumer admin, then a structured proxy
			// push supplier taken from it, then the servant's reference as a
			// StructuredPushConsumer, and finally connects the supplier to that consumer.
			ConsumerAdmin admin = CorbaTool.getNotifyConsumerAdmin(connMgr.getEventChannel());
			supplier = CorbaTool.getStructuredProxyPushSupplier(admin);
			consumer = CorbaTool.getStructuredPushConsumer(connMgr.getPoa().servant_to_reference(pushConsumer));
			CorbaTool.notifySupplier2Consumer(supplier, consumer);
		} catch (UserException e) {
			// Declared UserExceptions pass through unchanged, while anything else, such as a CORBA
			// system exception, is wrapped as an unchecked IllegalStateException that keeps the
			// cause.
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("注册告警推送消费者失败", e);
		}
		// The path is relative to the working directory, and mkdirs returning false because the
		// directory already exists is ignored.
		new File("./out/ior").mkdirs();
		BaseCommon.createIORFile("./out/ior/supplier.ior", CorbaTool.printObject2Ior(supplier, connMgr.getOrb()));
		alllog.info("告警推送消费者注册成功.");
	}

	@Override
	protected void _runAlarmProcessThread() {
		Thread t = new Thread("AlarmProcess") {
			@Override
			public void run() {
				// The 1000 ms timed wait below bounds how long a cleared flag goes unnoticed while
				// the queue is empty.
				while (isWaitingForEvent) {
					StructuredEvent event = null;
					// Only the removal is done under the lock; deal runs outside it, so the
					// servant can keep appending while an insert is slow.
					synchronized (IPushConsumer.tempList) {
						if (IPushConsumer.tempList.isEmpty()) {
							try {
								IPushConsumer.tempList.wait(1000);
							} catch (InterruptedException e) {
								// An interrupt ends the thread at once, and anything still queued
								// is left unprocessed.
								return;
							}
						} else {
							// Removing from the head keeps the order in which the servant received
							// the events.
							event = IPushConsumer.tempList.remove(0);
						}
					}
					if (event != null) {
						deal(event);
					}
				}
			}
		};
		// Daemon, so a worker still waiting does not keep the JVM alive.
		t.setDaemon(true);
		t.start();
	}

	/**
	 * 只入库NT_ALARM, 其他事件计为过滤. 转换或入库失败记入CollectorException.
	 */
	protected void deal(StructuredEvent event) {
		// Every event counts toward the total first. For example, three good alarms, one heartbeat
		// and one alarm that fails to convert give a total of 5, 1 filtered, 1 failed and 3
		// stored.
		PMIndexMgrDeal.getInstance().setAlmCollectTotals();
		// Only the type name is compared; the event's domain name is not checked.
		if (!"NT_ALARM".equals(event.header.fixed_header.event_type.type_name)) {
			PMIndexMgrDeal.getInstance().setAlmFilters();
			return;
		}
		try {
			AlarmEvent alarm = AlarmEvent.valueOf(event);
			BaseCommon.almlog.info(alarm.getNotificationId() + "|" + alarm.getObjectName() + "|" + alarm.getPerceivedSeverity()
					+ "|" + alarm.getAdditionalText());
			// A negative insert result becomes an exception, so it takes the same failure route as
			// a conversion error.
			if (DBManager.getInstn().insert(alarm.insertSQL(), alarm.toObjArray()) < 0) {
				throw new Exception("告警入库失败：" + alarm.getNotificationId());
			}
			PMIndexMgrDeal.getInstance().setAlmEvents();
		} catch (Exception e) {
			PMIndexMgrDeal.getInstance().setAlmCollectFail();
			BaseCommon.printCorbaException(0, "push_structured_event", alllog, e, false);
		}
	}

	@Override
	protected void _subscription_change(ConsumerAdmin consumerAdmin) {
	}

	@Override
	protected void close() {
		// The supplier is set to null even when disconnect throws, so a second close does nothing.
		if (supplier != null) {
			try {
				supplier.disconnect_structured_push_supplier();
			} catch (Exception e) {
				alllog.warn("断开Supplier失败：" + e);
			}
			supplier = null;
		}
	}

	@Override
	public void _stop() {
		// The flag is cleared first, so the worker stops taking events at its next loop check,
		// then the supplier is disconnected.
		isWaitingForEvent = false;
		close();
	}

	/**
	 * 推送消费者: 收到的事件放入 IPushConsumer.tempList 由处理线程入库.
	 */
	private static class AlarmPushConsumer extends StructuredPushConsumerPOA implements IPushConsumer {

		@Override
		public void push_structured_event(StructuredEvent event) {
			// Called on an ORB thread; notifyAll wakes the worker's timed wait. tempList is a
			// static field of the interface, shared by every IPushConsumer.
			synchronized (tempList) {
				tempList.add(event);
				tempList.notifyAll();
			}
		}

		@Override
		public void disconnect_structured_push_consumer() {
			// Only logs; the worker keeps polling and the manager's supplier field stays set.
			alllog.warn("事件通道断开了推送消费者.");
		}

		@Override
		public void offer_change(EventType[] added, EventType[] removed) {
		}
	}
}
