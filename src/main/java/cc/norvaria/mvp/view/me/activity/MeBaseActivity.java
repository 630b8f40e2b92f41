/*
 * Builds a MeComponent from the app-wide base API component and a new MeApiModule. It then asks
 * the subclass to inject itself, before BaseActivity.onCreate runs.
 */
package cc.norvaria.mvp.view.me.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerMeComponent;
import cc.norvaria.di.component.MeComponent;
import cc.norvaria.di.module.api.MeApiModule;
import cc.norvaria.mvp.view.base.BaseActivity;

/**
 * 
 *  module activity 的基类，应该被module的activity 继承
 *  主要是处理 dagger 
 */

public abstract class MeBaseActivity extends BaseActivity {

    /**
     * Public so subclasses can call inject on it from initInject; it is null until onCreate
     * starts.
     */
    public MeComponent meComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so injected fields are already set when BaseActivity's setup
        // runs.
        initComponent();
        super.onCreate(savedInstanceState);

    }

    private void initComponent() {
        meComponent = DaggerMeComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .meApiModule(new MeApiModule())
                .build();
        // Called only after meComponent is assigned, so the subclass can use it right away.
        initInject();
    }

    /**
     * Subclasses inject themselves here; their own fields and views are not yet set up when it
     * runs.
     */
    protected abstract void initInject();
}
