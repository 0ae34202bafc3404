/*
 * Lists the value-pair structure kinds that KvConstructor can build. Each constant pairs the
 * numeric index that construct dispatches on with a semicolon-terminated alias list that getKvIdx
 * searches by substring to turn a type name into that index.
 */
package com.solretec.zhwg.ws.constructor.envm;

/**
 * 值对类型.
 * 
 */
public enum KvTypes {
    
    /**
     * xml 片段.
     */
    KV0(0, "kv0;xml;"),
    
    /**
     * 直接值.
     */
    KV1(1, "kv1;single;default;"),
    
    /**
     * 单列集合.
     */
    KV2(2, "kv2;skList;"),
    
    /**
     * 多列动态集合.
     */
    KV3(3, "kv3;dkList;"),
    
    /**
     * 多列值键对.
     */
    KV4(4, "kv4;nvs;"),
    
    /**
     * 传输参数结构.
     */
    KV5(5, "kv5;tpList;"),
    
    /**
     * 二维动态集合.
     */
    KV6(6, "kv6;dkList2;"),
    
    /**
     * 二维多列值键对.
     */
    KV7(7, "kv7;nvs2;"),
    
    /**
     * 三维多列值键对.
     */
    KV8(8, "kv8;nvs3;"),
    
    /**
     * 性能对象选择列表结构.
     */
    KV9(9, "kv9;pmList;"),
    
    /**
     * 二维多列值键对. 附加信息(用作通知告警中的附加信息结构).
     */
    KV99(99, "kv99;vEx;");
    
    /**
     * 值对结构索引.
     */
    public int IDX;
    
    /**
     * 当前值对结构的别名.
     */
    public String NAMES;
    
    /**
     * IDX is not the ordinal, since KV99 has index 99, so lookups must compare IDX and not
     * ordinal().
     */
    private KvTypes(int idx, String names) {
        IDX = idx;
        NAMES = names;
    }
}
