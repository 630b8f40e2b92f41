package cc.norvaria.sdk.ble.manger;

/**
 * Link-state callbacks of BleConnectionManger, delivered on the main thread.
 */
public interface BleConnectStateInterface {
    void blePowerLevel(byte level);

    void bleDeviceDisconnect(int status);

    void bleDeviceUnBond();
}
