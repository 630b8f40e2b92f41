/*
 * Base for training screens: builds the training Dagger component from the app's base API
 * component and a new TrainApiModule, then asks the subclass to inject itself.
 */
package cc.norvaria.mvp.view.train.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerTrainComponent;
import cc.norvaria.di.component.TrainComponent;
import cc.norvaria.di.module.api.TrainApiModule;
import cc.norvaria.mvp.view.base.BaseActivity;

/**
 * 训练模块相关页面基类
 */

public abstract class TrainBaseActivity extends BaseActivity{

    protected TrainComponent mTrainComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so injected fields are already set when BaseActivity.onCreate
        // runs.
        initComponent();
        super.onCreate(savedInstanceState);
    }

    private void initComponent() {
        mTrainComponent = DaggerTrainComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .trainApiModule(new TrainApiModule())
                .build();
        initInject();
    }

    protected abstract void initInject();
}
