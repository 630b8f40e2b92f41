/*
 * Gives login screens a Dagger LoginComponent built from the app-wide API component and a new
 * LoginApiModule, and makes subclasses inject themselves through initInject.
 */
package cc.norvaria.mvp.view.login.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerLoginComponent;
import cc.norvaria.di.component.LoginComponent;
import cc.norvaria.di.module.api.LoginApiModule;
import cc.norvaria.mvp.view.base.BaseActivity;

public abstract class LoginBaseActivity extends BaseActivity {

    protected LoginComponent mLoginComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The component is built and initInject called before super.onCreate, so injected fields
        // are already set when BaseActivity.onCreate runs.
        initComponent();
        super.onCreate(savedInstanceState);
    }

    private void initComponent() {
        mLoginComponent = DaggerLoginComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .loginApiModule(new LoginApiModule())
                .build();
        initInject();
    }


    /**
     * inject 依赖注解
     */
    protected abstract void initInject();

}
