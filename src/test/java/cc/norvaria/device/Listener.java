/*
 * Implements every callback of BleConnectionInterface with an empty body, so a test in this
 * package can subclass it and override only the callbacks it checks, while everything else the SDK
 * reports is silently discarded.
 */
package cc.norvaria.device;

import java.util.ArrayList;

import cc.norvaria.sdk.ble.manger.BleConnectionInterface;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.sdk.ble.utils.MyBleDevice;

/** A listener of the SDK that ignores everything; tests override what they look at. */
class Listener implements BleConnectionInterface {
    public void bleDataCallBack(int type, int value) { }
    public void bleHeartDataError() { }
    public void blePowerLevel(byte level) { }
    public void bleReConnectDevice(DeviceInfo deviceInfo) { }
    public void bleDeviceDisconnect(int status) { }
    public void bleCoreModule(byte module) { }
    public void reDeviceList(ArrayList<MyBleDevice> deviceList) { }
    public void reReNameSucceed() { }
    public void reBleStateOn() { }
    public void reOfflineStatus(boolean recording) { }
    public void reRssi(int rssi, int status) { }
}
