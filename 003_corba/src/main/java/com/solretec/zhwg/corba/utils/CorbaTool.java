/*
 * Static helpers that wrap the CORBA calls a client or server needs: ORB start-up, root POA and
 * POA manager setup, servant activation, and looking up object references through the Naming
 * Service or a stringified IOR. They also wire a structured push consumer into a Notification
 * Service event channel, read an IOR from a file and render a basic Any value as text. A server
 * would usually call initORB, initRootPOA, initPOAMgr and activePOAMgr, then activeServant2Object,
 * and finally runORB. The POA manager must be active before requests to activated servants are
 * dispatched.
 */
package com.solretec.zhwg.corba.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

import org.omg.CORBA.Any;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.UserException;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.CosNotifyChannelAdmin.ClientType;
import org.omg.CosNotifyChannelAdmin.ConsumerAdmin;
import org.omg.CosNotifyChannelAdmin.EventChannel;
import org.omg.CosNotifyChannelAdmin.InterFilterGroupOperator;
import org.omg.CosNotifyChannelAdmin.ProxySupplier;
import org.omg.CosNotifyChannelAdmin.StructuredProxyPushSupplier;
import org.omg.CosNotifyChannelAdmin.StructuredProxyPushSupplierHelper;
import org.omg.CosNotifyComm.StructuredPushConsumer;
import org.omg.CosNotifyComm.StructuredPushConsumerHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManager;
import org.omg.PortableServer.POAManagerPackage.State;
import org.omg.PortableServer.Servant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CorbaTool
{
	/**
	 * Shared by the consumer admin helpers to log which admin was created or reused.
	 */
	protected static Logger alllog = LoggerFactory.getLogger(CorbaTool.class);

	public static ORB initORB(String[] args, Properties props) throws Exception
	{
		ORB orb = null;

		orb = ORB.init(args, props);

		return orb;
	}

	public static POA initRootPOA(ORB orb) throws Exception
	{
		POA poa = null;
		org.omg.CORBA.Object poaObj = null;

		// "RootPOA" is the standard initial reference name, so this fails if the ORB was not set
		// up with a POA.
		poaObj = orb.resolve_initial_references("RootPOA");
		poa = POAHelper.narrow(poaObj);

		return poa;
	}

	public static POAManager initPOAMgr(POA poa) throws Exception
	{
		POAManager poaMgr = null;

		poaMgr = poa.the_POAManager();
		return poaMgr;
	}

	public static void activePOAMgr(POAManager poaMgr) throws Exception
	{
		// Reading the state first means calling this again on an already active manager does
		// nothing.
		if (poaMgr.get_state() != State.ACTIVE)
		{
			poaMgr.activate();

		}
	}

	public static void runORB(ORB orb) throws Exception
	{
		// Blocks the calling thread until the ORB is shut down.
		orb.run();
	}

	public static void shutORB(ORB orb) throws Exception
	{
		// Passing true makes shutdown wait for requests already in progress to finish before
		// returning.
		orb.shutdown(true);
	}

	public static org.omg.CORBA.Object activeServant2Object(POA poa, Servant servant) throws Exception
	{
		org.omg.CORBA.Object obj = null;

		// The POA chooses the object id, and id_to_reference turns that id into a reference that
		// clients can call.
		byte[] oid = poa.activate_object(servant);
		obj = poa.id_to_reference(oid);
		return obj;
	}

	public static String printObject2Ior(org.omg.CORBA.Object obj, ORB orb)
	{
		// The stringified IOR can be turned back into a reference with getObjectForIor.
		return orb.object_to_string(obj);
	}

	public static org.omg.CORBA.Object getObjectForNameService(NameComponent[] names, ORB orb) throws Exception
	{
		org.omg.CORBA.Object obj = null;
		NamingContextExt nce = null;

		obj = orb.resolve_initial_references("NameService");
		nce = NamingContextExtHelper.narrow(obj);
		// Each NameComponent is one step of the path through nested naming contexts, starting from
		// the root context.
		obj = nce.resolve(names);

		return obj;
	}

	public static org.omg.CORBA.Object getObjectForIor(String ior, ORB orb) throws Exception
	{
		org.omg.CORBA.Object obj = orb.string_to_object(ior);

		return obj;
	}

	public static ConsumerAdmin getNotifyConsumerAdminForNew(EventChannel eventChannel)
	{
		ConsumerAdmin admin = null;
		IntHolder id = new IntHolder();

		// With OR_OP an event passes if it matches the admin's filters or the proxy's filters. The
		// holder receives the new admin's id, which is only logged.
		admin = eventChannel.new_for_consumers(InterFilterGroupOperator.OR_OP, id);
		alllog.info( "New_for_consumers, Consumer Admin id : " + id.value);

		return admin;
	}

	public static ConsumerAdmin getNotifyConsumerAdmin(EventChannel eventChannel)
	{
		ConsumerAdmin admin = null;

		int ids[] = eventChannel.get_all_consumeradmins();
		// A channel with no consumer admins gets a fresh one. Otherwise the default admin is
		// returned, even if other admins exist.
		if (ids.length == 0)
		{
			IntHolder id = new IntHolder();
			admin = eventChannel.new_for_consumers(InterFilterGroupOperator.OR_OP, id);
			alllog.info("New_for_consumers, Consumer Admin id : " + id.value);
		}
		else
		{
			admin = eventChannel.default_consumer_admin();
			alllog.info("Get default_consumer_admin");
		}

		return admin;
	}

	public static StructuredProxyPushSupplier getStructuredProxyPushSupplier(ConsumerAdmin admin)
			throws UserException
	{
		StructuredProxyPushSupplier pSupplier = null;
		IntHolder proxyId = new IntHolder();
		ProxySupplier proxy;

		// Asking for STRUCTURED_EVENT is what lets the generic ProxySupplier be narrowed to the
		// structured push type.
		proxy = admin.obtain_notification_push_supplier(ClientType.STRUCTURED_EVENT, proxyId);
		pSupplier = StructuredProxyPushSupplierHelper.narrow(proxy);

		return pSupplier;
	}

	public static StructuredPushConsumer getStructuredPushConsumer(org.omg.CORBA.Object obj) throws Exception
	{
		return StructuredPushConsumerHelper.narrow(obj);
	}

	public static void notifySupplier2Consumer(StructuredProxyPushSupplier supplier,
			StructuredPushConsumer consumer) throws Exception
	{
		// After this call the channel pushes structured events to the consumer, so the consumer's
		// servant should already be active.
		supplier.connect_structured_push_consumer(consumer);
	}

	public static String readIOR(String fileName) throws IOException
	{
		File nsIOR = new File(fileName);
		// Writes to standard output, not to the logger.
		System.out.println("Got " + fileName);

		FileInputStream fis = new FileInputStream(nsIOR);
		BufferedReader br = new BufferedReader(new InputStreamReader(fis));
		// Only the first line is used, so the IOR must be on one line. An empty file gives null.
		String IOR = br.readLine();
		br.close();
		fis.close();

		return IOR;

	}
	
	public static String exractString(Any any)
	{
		String value = "";
		
		// The kind's int value is matched against the TCKind _tk_ constants.
		int kind = any.type().kind().value();  
		
		// Only basic numeric, boolean, char and string kinds are converted
		switch (kind)
		{
		
			case org.omg.CORBA.TCKind._tk_boolean:
				value  = ""+ any.extract_boolean();
				
				break;
			case org.omg.CORBA.TCKind._tk_char:
				value  = ""+ any.extract_char();
				
				break;
			case org.omg.CORBA.TCKind._tk_float:
				value  = ""+ any.extract_float();
				
				break;
			case org.omg.CORBA.TCKind._tk_double:
				value  = ""+ any.extract_double();
				
				break;
			case org.omg.CORBA.TCKind._tk_string:
				value  = any.extract_string();
				break;
			case org.omg.CORBA.TCKind._tk_short:
				value  = ""+ any.extract_short();
				break;
			case org.omg.CORBA.TCKind._tk_ushort:
				value  = ""+ any.extract_ushort();
				break;
			case org.omg.CORBA.TCKind._tk_long:
				value  = ""+ any.extract_long();
				break;
			case org.omg.CORBA.TCKind._tk_ulong:
				value  = ""+ any.extract_ulong();
				break;
			case org.omg.CORBA.TCKind._tk_longlong:
				value  = ""+ any.extract_longlong();
				break;
			case org.omg.CORBA.TCKind._tk_wstring:
				value  = any.extract_wstring();
				break;
			default:
				// Any other kind, such as a struct or an unsigned long long, gives this text
				// followed by the numeric kind.
				value = "Unkown Type:" + kind;
				break; 
		} 
		
		// Trimming also strips leading and trailing spaces from string and wstring values.
		return value.trim();
		
	}
	

}
