/*
 * Declares the equipment dependency graph under the ForEquipment scope, taking Retrofit from
 * BaseApiComponent and bindings from EquipmentModule, and injects equipment screens and both BLE
 * helpers.
 */
package cc.norvaria.di.component;

import cc.norvaria.ble.parse.BleNetManger;
import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.EquipmentModule;
import cc.norvaria.di.scope.ForEquipment;
import cc.norvaria.mvp.view.equipment.activity.EquipmentActivity;
import cc.norvaria.mvp.view.equipment.activity.EquipmentBondActivity;
import cc.norvaria.mvp.view.equipment.fragment.EquipmentS02Fragment;

import dagger.Component;

import retrofit2.Retrofit;

@ForEquipment
@Component(dependencies = BaseApiComponent.class, modules = EquipmentModule.class)
public interface EquipmentComponent {
    Retrofit getRetrofit();
    void inject(EquipmentActivity equipmentActivity);
    void inject(EquipmentS02Fragment equipmentS02Fragment);
    void inject(EquipmentBondActivity equipmentBondActivity);
    void inject(BleNetManger bleNetManger);
    /**
     * Fully qualified because the simple name BleNetManger already means the imported ble.parse
     * class; the two overloads differ only by package.
     */
    void inject(cc.norvaria.utils.train.BleNetManger bleNetManger);
}
