package cc.norvaria.mvp.view.equipment.view;

import cc.norvaria.mvp.view.base.BaseView;

/**
 * @desc : 设备 - 管理器
 */
public interface EquipmentManagerView extends BaseView{
}
