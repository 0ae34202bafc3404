/*
 * WsIfsMgr matches this name, ignoring case, against configured interface names.
 */
package com.solretec.zhwg.atm.circuit.client.envm;

public class WsIfNames {

    public static final String GET_ATM_CIRCUIT_STATUS = "getATMCircuitStatus";

}
