package cc.norvaria.sdk.ble.utils;

import java.io.Serializable;

/**
 * The wearable core: name, MAC address, serial number and its BLE, hardware and software versions.
 */
public class DeviceInfo implements Serializable {
    public String bleName;
    public String bleVn;
    public String hwVn;
    public String macAddress;
    public String sn;
    public String swVn;
}
