/*
 * Builds the equipment dependency graph for fragments from the application's base API component
 * and a new EquipmentModule, then has the subclass inject itself through initInject, all before
 * the base fragment's onViewCreated runs.
 */
package cc.norvaria.mvp.view.equipment.fragment;

import android.os.Bundle;
import android.view.View;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerEquipmentComponent;
import cc.norvaria.di.component.EquipmentComponent;
import cc.norvaria.di.module.api.EquipmentModule;
import cc.norvaria.mvp.view.base.BaseFragment;

public abstract class EquipmentBaseFragment extends BaseFragment{

    protected EquipmentComponent mEquipmentComponent;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The component is built and injection done before super.onViewCreated, so a subclass's
        // injected fields are set by the time its own onViewCreated code uses them.
        initComponent();
        super.onViewCreated(view,savedInstanceState);
    }

    private void initComponent() {
        mEquipmentComponent = DaggerEquipmentComponent.builder().baseApiComponent(App.getBaseApiComponent()).equipmentModule(new EquipmentModule()).build();
        initInject();
    }

    /**
     * 初始化注入操作
     */
    protected abstract void initInject();
}
