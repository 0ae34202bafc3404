package com.solretec.zhwg.ws.parser.envm;

/**
 * NAMES lists aliases, each ending in ';'. Negative IDX marks table or control entries; 0 to 9 and
 * 99 mark value formats.
 */
public enum  Structs {
	M_TABLE(-1, "m_table;mTbale;"),
	C_TABLE(-2, "c_table;cTable;"),
	S_TABLE(-3, "s_table;sTable;"),
	CATT(-4, "catt;"),
	SKIP(-5, "skip;"), //  跳过的方法

	KV0(0, "kv0;xml;"), // 通常返回xml格式报文, 有对应的xml模板
	KV1(1, "kv1;single;default;"), // 未定义格式,单字段为数字或字符串
	KV2(2, "kv2;skList;"), // 无表头key,value_1|value_2|value_3 的结构, 	data必须为数组
	KV3(3, "kv3;dkList;"), // 字符串对方式,单字段格式, value = xxx;xxx;xxx, header_1 : value_1|header_2 : value_2|...
	KV4(4, "kv4;nvs;"), // KVList, 需要执行格式化, data 必须为对象
	KV5(5, "kv5;tpList;"), // KVList List
	KV6(6, "kv6;dkList2;"), // 多段方式, 字符串对方式,单字段格式, value = xxx;xxx;xxx, header_1:value_1;value_1;value_1|header_2:value_2;value_2;value_2|...
	KV7(7, "kv7;nvs2;"), //data必须为对象
	KV8(8, "kv8;nvs3;"), //data必须为对象
	KV9(9, "kv9;pmList;"), // 一个prime_key,多个metrics

	KV99(99, "kv99;vEx;"); // 扩展格式集合
	;
	public int IDX;
	public String NAMES;
	Structs(int idx, String names){
		this.IDX = idx;
		this.NAMES = names;
	}
}
