/*
 * Classifies an alarm message by event kind, as eleven shared int-coded instances built by a
 * private constructor. getEventType maps a raw, possibly null, code to one of these instances, and
 * VAL, getVal and toString give the code back. Because getEventType only ever returns the shared
 * constants, equals can compare by identity.
 */
package com.solretec.zhwg.alarm.adapter.envm;

/**
 * 报文告警类型
 */
public final class EventType {

    private static final int EVENT_CODE = 0;
    /**
     * A second input code that getEventType also maps to EVENT; no instance holds it, so EVENT
     * always reports 0.
     */
    private static final int EVENT_CODE_20 = 20;
    public static final EventType EVENT = new EventType(EVENT_CODE);
    private static final int EQUIPMENT_CODE = 1;
    public static final EventType EQUIPMENT = new EventType(EQUIPMENT_CODE);
    private static final int COMMUNICATION_CODE = 2;
    public static final EventType COMMUNICATION = new EventType(COMMUNICATION_CODE);
    private static final int SOFTWARE_PROCESS_CODE = 3;
    public static final EventType SOFTWARE_PROCESS = new EventType(SOFTWARE_PROCESS_CODE);
    private static final int ENVIRONMENT_CODE = 4;
    public static final EventType ENVIRONMENT = new EventType(ENVIRONMENT_CODE);
    private static final int SERVICE_CODE = 5;
    public static final EventType SERVICE = new EventType(SERVICE_CODE);
    private static final int SECURITY_CODE = 6;
    public static final EventType SECURITY = new EventType(SECURITY_CODE);;
    private static final int OPTICAL_SWITCH_CHANGE_CODE = 21;
    public static final EventType OPTICAL_SWITCH_CHANGE = new EventType(OPTICAL_SWITCH_CHANGE_CODE);;
    private static final int OPTICAL_SWITCH_CODE = 22;
    public static final EventType OPTICAL_SWITCH = new EventType(OPTICAL_SWITCH_CODE);;
    private static final int DERIVATIVE_CODE = 23;
    public static final EventType DERIVATIVE = new EventType(DERIVATIVE_CODE);;
    private static final int CIRCUIT_CODE = 24;
    public static final EventType CIRCUIT = new EventType(CIRCUIT_CODE);;

    private int val;

    private EventType(int val) {
        this.val = val;
    }

    /**
     * The null check must come before the switch, because switching on a null Integer would throw
     * when it is unboxed. Null, 0, 20 and any unmatched code all give EVENT, so the mapping loses
     * information: getEventType(20).VAL() returns 0, and getEventType(99) also returns EVENT.
     */
    public static EventType getEventType(Integer eventType) {
        EventType et = EVENT;
        if (eventType == null) {
            return et;
        }
        switch (eventType) {
            case EVENT_CODE:
            case EVENT_CODE_20:
                et = EVENT;
                break;
            case EQUIPMENT_CODE:
                et = EQUIPMENT;
                break;
            case COMMUNICATION_CODE:
                et = COMMUNICATION;
                break;
            case SOFTWARE_PROCESS_CODE:
                et = SOFTWARE_PROCESS;
                break;
            case ENVIRONMENT_CODE:
                et = ENVIRONMENT;
                break;
            case SERVICE_CODE:
                et = SERVICE;
                break;
            case SECURITY_CODE:
                et = SECURITY;
                break;
            case OPTICAL_SWITCH_CHANGE_CODE:
                et = OPTICAL_SWITCH_CHANGE;
                break;
            case OPTICAL_SWITCH_CODE:
                et = OPTICAL_SWITCH;
                break;
            case DERIVATIVE_CODE:
                et = DERIVATIVE;
                break;
            case CIRCUIT_CODE:
                et = CIRCUIT;
                break;
            default:
                et = EVENT;
                break;
        }
        return et;
    }

    /**
     * Static form of VAL; the argument must be non-null because it is dereferenced directly.
     */
    public static int getVal(EventType eventType) {
        return eventType.VAL();
    }

    public int VAL() {
        return this.val;
    }

    /**
     * Identity comparison is enough because the private constructor allows only the constants
     * declared above.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof EventType)
            return (this == (EventType) obj);
        else
            return false;
    }

    /**
     * Returns the numeric code as text, for example "24" for CIRCUIT.
     */
    @Override
    public String toString() {
        return String.valueOf(VAL());
    }
}
