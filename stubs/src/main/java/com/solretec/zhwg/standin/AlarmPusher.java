/*
 * Stand-in for the network management system's alarm source (003_corba): it pushes structured
 * alarm events (CosNotification, TMF814-style NT_ALARM) on the event channel of the notification
 * service whose channel factory is bound in the naming service, as the EMS does. The EMS can't be
 * had; the naming and notification services are JacORB's own, started on 127.0.0.1 (README).
 *   java ... com.solretec.zhwg.standin.AlarmPusher [NameService corbaloc] [count]
 *   e.g. AlarmPusher corbaloc:iiop:127.0.0.1:3430/NameService 3
 * Texts are carried as GBK bytes in ISO-8859-1 chars, the way the EMS's ORB sends them.
 */
package com.solretec.zhwg.standin;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.omg.CORBA.Any;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.CosNotification.EventHeader;
import org.omg.CosNotification.EventType;
import org.omg.CosNotification.FixedEventHeader;
import org.omg.CosNotification.Property;
import org.omg.CosNotification.StructuredEvent;
import org.omg.CosNotifyChannelAdmin.ClientType;
import org.omg.CosNotifyChannelAdmin.EventChannel;
import org.omg.CosNotifyChannelAdmin.EventChannelFactory;
import org.omg.CosNotifyChannelAdmin.EventChannelFactoryHelper;
import org.omg.CosNotifyChannelAdmin.StructuredProxyPushConsumer;
import org.omg.CosNotifyChannelAdmin.StructuredProxyPushConsumerHelper;

public class AlarmPusher {
	/** name of the channel factory in the naming service (id.kind) */
	public static final String FACTORY = "NotifyEventChannelFactory.EventChannelFactory";

	private final ORB orb;
	private final StructuredProxyPushConsumer proxy;

	/** Connects a push supplier to the factory's first channel (made when there is none). */
	public AlarmPusher(ORB orb, String factoryName) throws Exception {
		this.orb = orb;
		NamingContextExt nc = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
		EventChannelFactory factory = EventChannelFactoryHelper.narrow(nc.resolve_str(factoryName));
		int[] ids = factory.get_all_channels();
		EventChannel channel = ids.length > 0 ? factory.get_event_channel(ids[0])
				: factory.create_channel(new Property[0], new Property[0], new IntHolder());
		proxy = StructuredProxyPushConsumerHelper.narrow(channel.default_supplier_admin()
				.obtain_notification_push_consumer(ClientType.STRUCTURED_EVENT, new IntHolder()));
		proxy.connect_structured_push_supplier(null);
	}

	/** The n-th alarm: severity cycles 1 (critical) .. 4 (warning). */
	public StructuredEvent alarm(int n) {
		String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".0";
		StructuredEvent e = new StructuredEvent();
		e.header = new EventHeader(new FixedEventHeader(new EventType("tmf_mtnm", "NT_ALARM"), "alarm"), new Property[0]);
		e.filterable_data = new Property[] {
				string("notificationId", System.currentTimeMillis() + "-" + n),
				string("objectName", "EMS=Huawei/U2000;ManagedElement=5901" + n + ";PTP=/rack=1/shelf=1/slot=" + n + "/port=1"),
				string("nativeEMSName", "NE-" + n),
				number("objectType", 6),
				string("emsTime", now),
				string("neTime", now),
				flag("isClearable", true),
				number("layerRate", 20),
				string("probableCause", "LOS"),
				string("nativeProbableCause", "R_LOS"),
				number("perceivedSeverity", (n - 1) % 4 + 1),
				string("additionalText", "光口信号丢失 " + n) };
		e.remainder_of_body = orb.create_any();
		return e;
	}

	public void push(StructuredEvent event) throws Disconnected {
		proxy.push_structured_event(event);
	}

	public void close() {
		proxy.disconnect_structured_push_consumer();
	}

	public Property string(String name, String value) {
		Any a = orb.create_any();
		a.insert_string(new String(value.getBytes(Charset.forName("GBK")), StandardCharsets.ISO_8859_1));
		return new Property(name, a);
	}

	private Property number(String name, int value) {
		Any a = orb.create_any();
		a.insert_short((short) value);
		return new Property(name, a);
	}

	private Property flag(String name, boolean value) {
		Any a = orb.create_any();
		a.insert_boolean(value);
		return new Property(name, a);
	}

	public static void main(String[] args) throws Exception {
		String ns = args.length > 0 ? args[0] : "corbaloc:iiop:127.0.0.1:3430/NameService";
		int count = args.length > 1 ? Integer.parseInt(args[1]) : 3;
		ORB orb = ORB.init(new String[] { "-ORBInitRef", "NameService=" + ns }, null);
		AlarmPusher pusher = new AlarmPusher(orb, FACTORY);
		for (int n = 1; n <= count; n++) {
			pusher.push(pusher.alarm(n));
			System.out.println("pushed alarm " + n);
		}
		pusher.close();
		orb.shutdown(true);
	}
}
