package cc.norvaria.constant;

/**
 * Preference file name and firmware and cache folders for the Bluetooth device, all under
 * BaseConstant.NORVARIA_PATH.
 */
public interface BleConstant {
    /**
     * 保存在本地的蓝牙记录
     */
    String SHARED_UTILS = "norvaria_ble";

    /**
     * 升级路径
     */
    String UPDATE_PATH = BaseConstant.NORVARIA_PATH + "/update";
    /**
     * 固件路径（stm32 藍牙升級）
     */
    String UPDATE_STM32_PATH = UPDATE_PATH + "/stm32";

    /**
     * 固件包存储路径（BleChip 升级）
     */
    String UPDATE_BOOTLOADER_PATH = BaseConstant.NORVARIA_PATH + "/bootloader_update";
    /**
     * 应用层升级路径
     */
    String UPDATE_BLE_PATH = BaseConstant.NORVARIA_PATH + "/ble_update";

    /**
     * 蓝牙缓存
     */
    String HARDWARE_PATH = BaseConstant.NORVARIA_PATH + "/hardware/";
    //core log 缓存路径 +sn
    String BLE_LOG_PATH = HARDWARE_PATH + "/core_log/";
    //core wave  缓存路径 +sn
    String BLE_WAVE_PATH = HARDWARE_PATH + "/ble_wave/";

    /**
     * HARDWARE_PATH already ends in "/", so these paths contain "//", e.g.
     * ".../hardware//ble_log_zip/".
     */
    String BLE_LOG_ZIP_PATH = HARDWARE_PATH + "/ble_log_zip/";

    String LOCATION_LOG_PATH = BaseConstant.NORVARIA_PATH +"/location_log/";


    /**
     * Request paths given to BleNetManger. CoreInfoUpdateHelper uses CORE_BLENAME, CORE_LOG and
     * CORE_UPDATE_CORE.
     */
    interface BleNetConfig {
        String CORE_BINDING = "core?do=binding";
        String CORE_BLENAME = "core?do=customBleName";
        String CORE_LOG = "firmware?do=log";
        String CORE_UPDATE_CORE = "core?do=updateCore";
    }
}
