package cc.norvaria.mvp.view.equipment.view;

import cc.norvaria.mvp.view.base.BaseView;

/**
 * @desc : 设备模块 - 通知M层，已绑定
 */
public interface EquipmentBondView extends BaseView{
    /**
     * 通知M层,绑定成功
     */
    void bondSucceed();

    /**
     * 通知M层,绑定失败
     */
    void bondFail();
}
