/*
 * Base for the profile-section fragments: builds a MeComponent from the app's base API component
 * and a new MeApiModule, then has the subclass inject itself into it. setPresenter and onHandle
 * default to doing nothing.
 */
package cc.norvaria.mvp.view.me.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerMeComponent;
import cc.norvaria.di.component.MeComponent;
import cc.norvaria.di.module.api.MeApiModule;
import cc.norvaria.mvp.view.base.BaseFragment;

public abstract class MeBaseFragment extends BaseFragment {
    protected MeComponent meComponent;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the injected fields are already set when
        // BaseFragment.onCreate runs.
        initComponent();
        super.onCreate(savedInstanceState);
    }
    private void initComponent() {
        meComponent = DaggerMeComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .meApiModule(new MeApiModule())
                .build();
        initInject();
    }

    protected abstract void initInject();

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }
}
