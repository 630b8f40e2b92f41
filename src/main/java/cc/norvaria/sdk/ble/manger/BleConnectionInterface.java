package cc.norvaria.sdk.ble.manger;

import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.sdk.ble.utils.MyBleDevice;

import java.util.ArrayList;

/**
 * Data and link callbacks of BleConnectionManger, delivered on the main thread. bleDataCallBack and
 * bleHeartDataError only reach listeners added with receiveData true.
 */
public interface BleConnectionInterface {
    /** type 3 heart rate, 4 breath rate, 5 / 6 device codes 0xF2 / 0xF5. */
    void bleDataCallBack(int type, int value);

    /** The electrodes lost contact with the skin. */
    void bleHeartDataError();

    void blePowerLevel(byte level);

    /** A core is connected and identified (also after pairing). */
    void bleReConnectDevice(DeviceInfo deviceInfo);

    void bleDeviceDisconnect(int status);

    /** Where the core sits: 0 charging base, 1 body base, 0x11 stand-alone. */
    void bleCoreModule(byte module);

    /** Result of searchDevice(), strongest signal first. */
    void reDeviceList(ArrayList<MyBleDevice> deviceList);

    void reReNameSucceed();

    /** Bluetooth was switched on. */
    void reBleStateOn();

    /** After a connect: whether the core is recording an offline session. */
    void reOfflineStatus(boolean recording);

    void reRssi(int rssi, int status);
}
