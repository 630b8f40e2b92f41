/*
 * Contract for the device management screen: unbinding, setting up the guide banner, stopping and
 * restarting its auto-scroll, and starting software and BLE updates.
 */
package cc.norvaria.mvp.presenter.equipment;

import cc.norvaria.widget.convenientbanner.ConvenientBanner;

public interface EquipmentManagerPresenter {

    /**
     * 设备解绑
     */
    void unBondDevice();

    /**
     * 设置banner
     */
    void initBanner(ConvenientBanner banner);

    /**
     * 停止banner滚动
     */
    void stopBanner(ConvenientBanner banner);

    /**
     * 开始banner滚动
     */
    void startTurn(ConvenientBanner banner);

    void startUpdateSw();

    void startUpdateBle();
}
