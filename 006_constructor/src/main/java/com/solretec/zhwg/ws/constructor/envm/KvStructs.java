/*
 * Defines ten constants, each pairing a lowercase name with an integer equal to its position, 0
 * through 9.
 */
package com.solretec.zhwg.ws.constructor.envm;

public enum KvStructs {
    KV0("kv0",0),
    KV1("kv1",1),
    KV2("kv2",2),
    KV3("kv3",3),
    KV4("kv4",4),
    KV5("kv5",5),
    KV6("kv6",6),
    KV7("kv7",7),
    KV8("kv8",8),
    KV9("kv9",9)
    ;
    /**
     * Not final, so any code can reassign these on the shared constants.
     */
    public String NAME;
    public int VAL;

    KvStructs(String name,int val) {
        this.NAME=name;
        this.VAL=val;
    }

}
