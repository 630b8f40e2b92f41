package cc.norvaria.sdk.ble.dfu;

import java.util.ArrayList;

/**
 * The firmware packages fetched from the server, kept for the firmware update.
 */
public class DfuNetConfig {

    private static ArrayList<DfuUpdateInfo> updateInfoList = new ArrayList<>();

    public static void setUpdateInfoList(ArrayList<DfuUpdateInfo> list) {
        updateInfoList = list == null ? new ArrayList<DfuUpdateInfo>() : list;
    }

    /** Read by the SDK after each connect to find an image for the core. */
    public static ArrayList<DfuUpdateInfo> getUpdateInfoList() {
        return updateInfoList;
    }
}
