package cc.norvaria.sdk.ble.dfu;

import cc.norvaria.sdk.ble.utils.DeviceInfo;

/**
 * Firmware-update callbacks of the SDK, all on the main thread.
 */
public interface DfuListener {
    /**
     * Called after each connect once the core is identified: mode 0 means an update of the core
     * starts now, any other mode means no update is needed and the app should call
     * BleConnectionManger.normalConnectStatus() to go on.
     */
    void onStart(int mode, DeviceInfo info);

    /** Percent of the image sent, 0-100. */
    void onProgress(int progress);

    void onSucceed();

    void onError();

    /** Bluetooth was switched off during an update. */
    void onBleOff();
}
