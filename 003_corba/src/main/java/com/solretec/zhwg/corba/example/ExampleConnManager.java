/*
 * Finds the notification event channel for the collector. It builds a naming-service path from the
 * configured name contexts and narrows the object found there to an EventChannelFactory. It then
 * reuses that factory's first channel or creates a new one. The channel goes into the inherited
 * eventChannel field, and orb and alllog also come from ConnManager. The manager and session hooks
 * return null or false, so nothing beyond the channel is set up.
 */
package com.solretec.zhwg.corba.example;

import com.solretec.zhwg.corba.Config;
import com.solretec.zhwg.corba.CorbaConnInfo.NameContext;
import com.solretec.zhwg.corba.services.conn.ConnManager;
import com.solretec.zhwg.corba.utils.BaseCommon;
import com.solretec.zhwg.corba.utils.CorbaTool;

import java.util.List;

import org.omg.CORBA.IntHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNotification.Property;
import org.omg.CosNotifyChannelAdmin.EventChannelFactory;
import org.omg.CosNotifyChannelAdmin.EventChannelFactoryHelper;

/**
 * 示例连接管理: 事件通道取自名字服务中 corba_conn/ResolveName 所指的通道工厂, 没有通道时新建一个.
 */
public class ExampleConnManager extends ConnManager {

	@Override
	protected void _getEventChannel() {
		try {
			List<NameContext> ncs = Config.getInstn().getCorbaConnInfo().getNameContext();
			// One NameComponent per configured context, kept in config order, so the array is the
			// compound name from the root down.
			NameComponent[] names = new NameComponent[ncs.size()];
			for (int i = 0; i < names.length; i++) {
				names[i] = new NameComponent(ncs.get(i).getId(), ncs.get(i).getKind());
			}
			EventChannelFactory factory = EventChannelFactoryHelper.narrow(CorbaTool.getObjectForNameService(names, orb));
			int[] ids = factory.get_all_channels();
			// Takes the first id the factory reports; for example, ids {3, 7} reuse channel 3.
			// With no channels, a new one is created with empty QoS and admin properties, and the
			// id written into the IntHolder is dropped.
			if (ids.length > 0) {
				eventChannel = factory.get_event_channel(ids[0]);
			} else {
				eventChannel = factory.create_channel(new Property[0], new Property[0], new IntHolder());
			}
			alllog.info("获取事件通道成功.");
		} catch (Exception e) {
			// Any failure, including a narrow to an object that is not a channel factory, is
			// logged and swallowed, so eventChannel keeps its earlier value.
			alllog.error("获取事件通道失败!");
			BaseCommon.printCorbaException(0, "_getEventChannel", alllog, e, false);
		}
	}

	@Override
	protected void _getMgr() {
	}

	@Override
	protected org.omg.CORBA.Object _getManager(String name) {
		return null;
	}

	@Override
	protected boolean _clearOldSession() {
		return false;
	}

	@Override
	protected org.omg.CORBA.Object getEmsSession() {
		return null;
	}
}
