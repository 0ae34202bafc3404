/*
 * Pairs each structure kind with a name and an int code; KvConstructor.construct matches its
 * kvType against VAL, falling back to KV1 for unknown codes.
 */
package com.solretec.zhwg.ws.collect.conf.emvn;

/**
 * 结构化描述类型枚举
 */
public enum KvStructs {

	KV0("kv0", 0),
	
	KV1("kv1", 1),
	
	KV2("kv2", 2),
	
	KV3("kv3", 3),
	
	KV4("kv4", 4),
	
	KV5("kv5", 5),
	
	KV6("kv6", 6),
	
	KV7("kv7", 7);
	
	public String NAME;
	
	public int VAL;
	
	private KvStructs(String name, int val) {
		NAME = name;
		VAL = val;
	}
}
