package cc.norvaria.sdk.ble.parse;

/**
 * A contact/noise event of an offline session: the device code, the second it happened at
 * (relative to the session start) and its value.
 */
public class HrBrErrBean {
    public int item;
    public int relativeTime;
    public int value;
}
