package cc.norvaria.sdk.ble.manger;

/**
 * Tells the supported core model apart by its serial number.
 */
public class BPAerobicDevicesCheckUtils {
    /** The aerobic core S02: its serial starts with "S02". */
    public static boolean checkIsS02(String sn) {
        return sn != null && sn.regionMatches(true, 0, "S02", 0, 3);
    }
}
