/*
 * Base for equipment screens that builds a Dagger component from the app-wide API component and a
 * new EquipmentModule, then lets each subclass inject itself through initInject.
 */
package cc.norvaria.mvp.view.equipment.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerEquipmentComponent;
import cc.norvaria.di.component.EquipmentComponent;
import cc.norvaria.di.module.api.EquipmentModule;
import cc.norvaria.mvp.view.base.BaseActivity;

public abstract class EquipmentBaseActivity extends BaseActivity {

    protected EquipmentComponent mEquipmentComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The component is built and injection run before super.onCreate, so injected fields are
        // already set when the base activity's onCreate runs.
        initComponent();
        super.onCreate(savedInstanceState);
    }

    private void initComponent() {
        mEquipmentComponent = DaggerEquipmentComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .equipmentModule(new EquipmentModule())
                .build();
        initInject();
    }

    protected abstract void initInject();
}
