/*
 * Enumerates eight constants, each pairing a lowercase name with an integer equal to its position,
 * exposed through public fields.
 */
package com.solretec.zhwg.ws.collect.conf.emvn;

public enum Structs {

	KV0("kv0", 0),
	KV1("kv1", 1),
	KV2("kv2", 2),
	KV3("kv3", 3),
	KV4("kv4", 4),
	KV5("kv5", 5),
	KV6("kv6", 6),
	KV7("kv7", 7);
	
	public String NAME = null;
	public int VAL = -1;

	private Structs(String name, int val) {
		this.NAME = name;
		this.VAL = val;
	}
	
}
