/*
 * Enumerates vendors, each with a Chinese and an English short name, and getFactory resolves
 * either name by exact match.
 */
package com.solretec.zhwg.ws.collect._envm;

public enum Factory {
    UNKNOW("未知", "UNKNOW"),
    HW("华为", "HW"),
    ZTE("中兴", "ZTE"),
    ZX("中兴", "ZX"),
    FH("烽火", "FH"),
    AL("阿朗", "AL"),
    BE("贝尔", "BE");

    public String CH_NAME;
    public String EN_NAME;

    Factory(String chName, String enName) {
        this.CH_NAME = chName;
        this.EN_NAME = enName;
    }

    /**
     * Checks run in declaration order, so the Chinese name shared by ZTE and ZX returns ZTE, and
     * only 'ZX' yields ZX. Null, unmatched input or 'UNKNOW' returns UNKNOW.
     */
    public static Factory getFactory(String name) {
        Factory factory = UNKNOW;
        if ((HW.CH_NAME.equals(name)) || (HW.EN_NAME.equals(name))) {
            factory = HW;
        } else if ((ZTE.CH_NAME.equals(name)) || (ZTE.EN_NAME.equals(name))) {
            factory = ZTE;
        } else if ((ZX.CH_NAME.equals(name)) || (ZX.EN_NAME.equals(name))) {
            factory = ZX;
        } else if ((FH.CH_NAME.equals(name)) || (FH.EN_NAME.equals(name))) {
            factory = FH;
        } else if ((AL.CH_NAME.equals(name)) || (AL.EN_NAME.equals(name))) {
            factory = AL;
        } else if ((BE.CH_NAME.equals(name)) || (BE.EN_NAME.equals(name))) {
            factory = BE;
        }
        return factory;
    }
}
