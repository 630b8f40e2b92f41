/*
 * Base for outdoor screens that builds an OutDoorComponent from the app-wide base API component
 * and a new OutDoorApiModule, then calls the subclass's initInject so it can inject itself through
 * that component.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerOutDoorComponent;
import cc.norvaria.di.component.OutDoorComponent;
import cc.norvaria.di.module.api.OutDoorApiModule;
import cc.norvaria.mvp.view.base.BaseActivity;

public abstract class OutdoorBaseActivity extends BaseActivity {
    protected OutDoorComponent outdoorComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so injected fields are already set when BaseActivity's own
        // onCreate runs.
        initComponent();
        super.onCreate(savedInstanceState);
    }

    private void initComponent() {
        outdoorComponent = DaggerOutDoorComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .outDoorApiModule(new OutDoorApiModule())
                .build();
        initInject();
    }

    protected abstract void initInject();
}
