/*
 * Stores the bound Bluetooth device's details, its offline and heartbeat values and the id of the
 * user they belong to in one preferences file. Callers reach that file through a lazily created
 * shared instance. saveDeviceInfo and getDeviceInfo move a DeviceInfo in and out through the
 * single-field setters and getters. saveBleData compares an incoming user id with the stored one
 * and wipes the file when they differ, so device data stored under one user id is dropped before
 * another id is saved.
 */
package cc.norvaria.spref;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cc.norvaria.App;
import cc.norvaria.mvp.module.login.entity.UserBean;
import cc.norvaria.sdk.ble.utils.DeviceInfo;

/**
 * ble缓存
 */
public class BlePrefHelper {
    /**
     * All values live in the private preferences file "norvaria_ble". Every setter uses apply(),
     * so readers see a new value at once and it reaches disk later.
     */
    private SharedPreferences mSharedPre;
    /**
     * Public and non-final, so callers can read or replace the shared instance directly; the
     * public constructor also allows extra instances over the same file.
     */
    public static BlePrefHelper mInstance;
    /**
     * 是否绑定设备
     */
    private static final String KEY_IS_DEVICE_BINDING = "key_is_device_binding";
    /**
     * 设备MAC地址
     */
    private static final String KEY_BLE_DEVICE_MAC = "key_ble_device_mac";
    /**
     * 设备序列号
     */
    private static final String KEY_BLE_DEVICE_SN = "key_ble_device_sn";
    /**
     * 硬件版本号
     */
    private static final String KEY_BLE_DEVICE_HW_VN = "key_ble_device_hw_vn";
    /**
     * 固件版本号
     */
    private static final String KEY_BLE_DEVICE_SW_VN = "key_ble_device_sw_vn";
    /**
     * 设备固件版本升级地址
     */
    private static final String KEY_DEVICE_UPDATE_URL = "key_device_update_url";

    /**
     * 蓝牙设备名称
     */
    private static final String BLE_DEVICE_NAME = "ble_device_name";

    /**
     * 蓝牙设备离线标记
     */
    private static final String BLE_OFFLINE_FLAG = "ble_offline_flag";

    /**
     * 蓝牙设备离线时间戳
     */
    private static final String BLE_OFFLINE_STAMP = "ble_offline_stamp";

    /**
     * 蓝牙设备心跳间隔时间
     */
    private static final String BLE_HEART_INTERVAL = "ble_heart_interval";

    /**
     * 蓝牙设备心跳间隔时间是否生效
     */
    private static final String BLE_HEART_INTERVAL_STATUS = "ble_heart_interval_status";

    public BlePrefHelper() {
        mSharedPre = App.getAppContext().getSharedPreferences("norvaria_ble", Context.MODE_PRIVATE);
    }


    /**
     * Creates the instance on the first call, then returns whatever mInstance holds while it stays
     * non-null.
     */
    public static BlePrefHelper getInstance() {
        if (mInstance == null) {
            synchronized (BlePrefHelper.class) {
                mInstance = new BlePrefHelper();
            }
        }
        return mInstance;
    }

    public void setIsBindingDevice(boolean isBindingDevice) {
        mSharedPre.edit().putBoolean(KEY_IS_DEVICE_BINDING, isBindingDevice)
            .apply();
    }

    public boolean getIsBindingDevice() {
        return mSharedPre.getBoolean(KEY_IS_DEVICE_BINDING, false);
    }

    public void setBleDeviceMAC (String deviceMac) {
        mSharedPre.edit().putString(KEY_BLE_DEVICE_MAC, deviceMac)
            .apply();
    }

    public String getBleDeviceMAC() {
        // String getters return their default when the key is absent; passing null to a string
        // setter removes the key, so the default comes back. Firmware falls back to "1", the name
        // to a fixed string, the rest to "".
        return mSharedPre.getString(KEY_BLE_DEVICE_MAC, "");
    }

    public void setBleDeviceSN (String deviceSN) {
        mSharedPre.edit().putString(KEY_BLE_DEVICE_SN, deviceSN)
            .apply();
    }

    public String getBleDeviceSN () {
        return mSharedPre.getString(KEY_BLE_DEVICE_SN, "");
    }

    public void setDeviceHardwareVersion (String deviceHardwareVersion) {
        mSharedPre.edit().putString(KEY_BLE_DEVICE_HW_VN, deviceHardwareVersion)
            .apply();
    }

    public String getDeviceHardwareVersion () {
        return mSharedPre.getString(KEY_BLE_DEVICE_HW_VN, "");
    }

    public void setDeviceFirmwareVersion (String deviceFirmwareVersion) {
        mSharedPre.edit().putString(KEY_BLE_DEVICE_SW_VN, deviceFirmwareVersion)
            .apply();
    }

    public String getDeviceFirmwareVersion () {
        return mSharedPre.getString(KEY_BLE_DEVICE_SW_VN, "1");
    }

    public void setDeviceUpdateUrl (String url) {
        mSharedPre.edit().putString(KEY_DEVICE_UPDATE_URL, url)
            .apply();
    }

    public String getDeviceUpdateUrl () {
        return mSharedPre.getString(KEY_DEVICE_UPDATE_URL, "");
    }

    public String getDeviceName() {
        return mSharedPre.getString(BLE_DEVICE_NAME, "训练图腾");
    }

    public void setDeviceName(String name) {
        mSharedPre.edit().putString(BLE_DEVICE_NAME, name)
                .apply();
    }

    public boolean getBleOfflineFlag() {
        return mSharedPre.getBoolean(BLE_OFFLINE_FLAG, false);
    }

    public void setBleOfflineFlag(boolean data) {
        mSharedPre.edit().putBoolean(BLE_OFFLINE_FLAG, data)
                .apply();
    }

    public long getBleOfflineStamp() {
        return mSharedPre.getLong(BLE_OFFLINE_STAMP, 0);
    }

    public void setBleOfflineStamp(long data) {
        mSharedPre.edit().putLong(BLE_OFFLINE_STAMP, data)
                .apply();
    }

    /**
     * The interval and its status flag fall back to 0 and false, as the offline stamp falls back
     * to 0, so a cleared file reads as interval 0 with the status off.
     */
    public int getBleHeartInterval() {
        return mSharedPre.getInt(BLE_HEART_INTERVAL, 0);
    }

    public void setBleHeartInterval(int data) {
        mSharedPre.edit().putInt(BLE_HEART_INTERVAL, data)
                .apply();
    }

    public boolean getBleHeartIntervalStatus() {
        return mSharedPre.getBoolean(BLE_HEART_INTERVAL_STATUS, false);
    }

    public void setBleHeartIntervalStatus(boolean data) {
        mSharedPre.edit().putBoolean(BLE_HEART_INTERVAL_STATUS, data)
                .apply();
    }
    /**
     * The user id lives in the device file, so any clear also forgets which user the device data
     * belonged to.
     */
    private static final String USER_ID = "user_id";
    private static final String USER_GENDER = "user_gender";

    public String getUserUid() {
        return mSharedPre.getString(USER_ID, "");
    }

    public void setUserId(String userId) {
        mSharedPre.edit().putString(USER_ID, userId).apply();
    }

    /**
     * Sets the binding flag first, then each field through its own apply. A null deviceInfo throws
     * after the flag is already true, and a null field removes its key.
     */
    public void saveDeviceInfo(DeviceInfo deviceInfo) {
        setIsBindingDevice(true);
        setDeviceName(deviceInfo.bleName);
        setBleDeviceSN(deviceInfo.sn);
        setDeviceFirmwareVersion(deviceInfo.swVn);
        setDeviceHardwareVersion(deviceInfo.hwVn);
        setBleDeviceMAC(deviceInfo.macAddress);
    }

    /**
     * Clears the whole "norvaria_ble" file, not only the device fields. The binding flag, the
     * offline and heartbeat values and the stored user id are removed too.
     */
    public void clearDeviceInfo() {
        mSharedPre.edit().clear().apply();
    }
    /**
     * Builds a new DeviceInfo from the getters, so missing fields come back as defaults; the
     * binding flag is not checked, so an unbound file yields empty MAC and SN with firmware "1".
     */
    public DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.bleName = getDeviceName();
        deviceInfo.hwVn = getDeviceHardwareVersion();
        deviceInfo.sn = getBleDeviceSN();
        deviceInfo.swVn = getDeviceFirmwareVersion();
        deviceInfo.macAddress = getBleDeviceMAC();
        return deviceInfo;
    }

    /**
     * Clears the whole file when the incoming id is null, empty or differs from the stored one,
     * then stores it. Example: stored "42", incoming "42" keeps the device data; incoming "7"
     * clears it and leaves only "7". The clear reaches memory before saveUser, so the new id
     * survives.
     */
    public void saveBleData(UserBean userBean) {
        try {
            // A null userBean or user throws here, before any clear, and the catch leaves the file
            // unchanged.
            String userId = userBean.user.userId;
            String storedUserId = getUserUid();
            if (TextUtils.isEmpty(userId) || !userId.equals(storedUserId)) {
                clearDeviceInfo();
            }
            saveUser(userBean.user);

        } catch (Exception e) {
        }
    }

    private void saveUser(UserBean.User user) {
        setUserId(user.userId);
    }

    /**
     * Same effect as clearDeviceInfo.
     */
    public void clearAll() {
        mSharedPre.edit().clear().apply();
    }
}
