/*
 * Gathers the string keys used to read and write request and response data: envelope parts, header
 * fields, batching fields, object kinds and name fields. Several keys differ only in case or come
 * in both short and long forms, so the exact constant matters.
 */
package com.solretec.zhwg.ws.collect.conf.emvn;

public class DataKeys {
	public static final String id = "id";

	public static final String Request = "Request";

	public static final String Response = "Response";

	/**
	 * Header and header are separate keys whose values differ only in the first letter's case; a
	 * lookup with the wrong one finds nothing.
	 */
	public static final String Header = "Header";

	public static final String Body = "Body";

	public static final String header = "header";

	public static final String activityName = "activityName";

	public static final String msgName = "msgName";

	public static final String security = "security";

	public static final String iteratorReferenceURI = "iteratorReferenceURI";

	/**
	 * The three batch keys and iteratorReferenceURI sit alongside the header keys, next to
	 * activityName and msgName.
	 */
	public static final String batchSequenceNumber = "batchSequenceNumber";

	public static final String batchSequenceEndOfReply = "batchSequenceEndOfReply";

	public static final String requestedBatchSize = "requestedBatchSize";
	
	public static final String MD = "MD";
	
	public static final String EMS = "EMS";
	
	public static final String ME = "ME";
	
	/**
	 * ME and ManagedElement, MLSN and MultiLayerSubnetwork, and SNC and SubnetworkConnection are
	 * each distinct keys, not aliases.
	 */
	public static final String ManagedElement = "ManagedElement";
	
	public static final String MLSN = "MLSN";
	
	public static final String MultiLayerSubnetwork = "MultiLayerSubnetwork";
	
	public static final String TOPONODE = "TOPONODE";
	
	public static final String TOPO_NODE_SBN = "TOPO_NODE_SBN";
	
	public static final String SNC = "SNC";
	
	public static final String SubnetworkConnection = "SubnetworkConnection";
	
	public static final String managedElementName = "managedElementName";
	
	public static final String tpName = "tpName";
	
	public static final String subnetName = "subnetName";
	
	public static final String name = "name"; 

	
	public static final String PTP = "PTP";
	
	public static final String parent = "parent";
	
	public static final String level = "level";
}
