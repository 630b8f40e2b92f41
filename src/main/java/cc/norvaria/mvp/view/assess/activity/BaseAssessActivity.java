/*
 * Base for assessment screens that builds an AssessComponent from the app's base API component and
 * a new AssessApiModule, then lets the subclass inject itself, all before BaseActivity.onCreate
 * runs.
 */
package cc.norvaria.mvp.view.assess.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cc.norvaria.App;
import cc.norvaria.di.component.AssessComponent;
import cc.norvaria.di.component.DaggerAssessComponent;
import cc.norvaria.di.module.api.AssessApiModule;
import cc.norvaria.mvp.view.base.BaseActivity;

public abstract class BaseAssessActivity extends BaseActivity {
    protected AssessComponent assessComponent;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so injected fields already exist during BaseActivity setup.
        initComponent();
        super.onCreate(savedInstanceState);
    }

    protected abstract void initInject();

    private void initComponent() {
        assessComponent = DaggerAssessComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .assessApiModule(new AssessApiModule())
                .build();
        initInject();
    }



    /**
     * Empty hooks that subclasses may override.
     */
    protected void msgAdjustMuscleStart() {

    }

    protected void msgAdjustMuscleFinish() {

    }

    protected void msgAdjustMuscleFail() {

    }
}
