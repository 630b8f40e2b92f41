package cc.norvaria.sdk.ble.utils;

import android.bluetooth.BluetoothDevice;

/**
 * A core found by a scan: the radio device, its advertised name and SN, and the signal strength.
 */
public class MyBleDevice {
    private final BluetoothDevice device;
    private final String name;
    private final String sn;
    private int rssi;

    public MyBleDevice(BluetoothDevice device, String name, String sn, int rssi) {
        this.device = device;
        this.name = name;
        this.sn = sn;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public String getSn() {
        return sn;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
