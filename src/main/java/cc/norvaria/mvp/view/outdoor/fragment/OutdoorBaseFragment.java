/*
 * Builds the outdoor Dagger component for outdoor fragments and hands it to subclasses, which must
 * implement initInject to take their dependencies from mOutdoorComponent.
 */
package cc.norvaria.mvp.view.outdoor.fragment;

import android.os.Bundle;
import android.view.View;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerOutDoorComponent;
import cc.norvaria.di.component.OutDoorComponent;
import cc.norvaria.di.module.api.OutDoorApiModule;
import cc.norvaria.mvp.view.base.BaseFragment;

public abstract class OutdoorBaseFragment extends BaseFragment {

    protected OutDoorComponent mOutdoorComponent;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection runs before the base class's onViewCreated, so fields a subclass receives
        // through initInject are already set when that code runs.
        initComponent();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 注入
     */
    private void initComponent() {
        mOutdoorComponent = DaggerOutDoorComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .outDoorApiModule(new OutDoorApiModule())
                .build();
        initInject();
    }

    protected abstract void initInject();
}
