/*
 * Base for club screens that need TrainComponent: onCreate builds the component and lets the
 * subclass inject itself before the shared BaseActivity setup runs.
 */
package cc.norvaria.mvp.view.club.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerTrainComponent;
import cc.norvaria.di.component.TrainComponent;
import cc.norvaria.di.module.api.TrainApiModule;
import cc.norvaria.mvp.view.base.BaseActivity;

public abstract class ClubBaseActivity extends BaseActivity {

    protected TrainComponent mTrainComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate so injected fields are already set when
        // BaseActivity.onCreate runs.
        initComponent();
        super.onCreate(savedInstanceState);

    }

    private void initComponent(){
        mTrainComponent = DaggerTrainComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .trainApiModule(new TrainApiModule()).build();
        // Called after mTrainComponent is assigned, so subclasses can call inject on it directly.
        initInject();
    }

    /**
     * Each subclass injects its own fields, as ClubAddRankingActivity does with
     * mTrainComponent.inject(this).
     */
    protected abstract void initInject();
}
