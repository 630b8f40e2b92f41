/*
 * Contract for registering a device with the backend and removing that registration, both from a
 * DeviceInfo.
 */
package cc.norvaria.mvp.presenter.equipment;

import cc.norvaria.sdk.ble.utils.DeviceInfo;

public interface EquipmentBondPresenter {
    /**
     * 保存设备到后台
     *
     * @param deviceInfo 设备信息
     */
    void bindingToNet(DeviceInfo deviceInfo);

    /***
     * 解绑设备到后台
     */
    void unBondDevice(DeviceInfo deviceInfo);
}
