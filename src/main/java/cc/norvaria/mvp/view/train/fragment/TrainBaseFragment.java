/*
 * Abstract fragment base that builds a TrainComponent from the app-wide base API component and a
 * new TrainApiModule each time its view is created. It then calls the subclass's initInject before
 * the parent's onViewCreated.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.os.Bundle;
import android.view.View;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerTrainComponent;
import cc.norvaria.di.component.TrainComponent;
import cc.norvaria.di.module.api.TrainApiModule;
import cc.norvaria.mvp.view.base.BaseFragment;

public abstract class TrainBaseFragment extends BaseFragment {
    protected TrainComponent mTrainComponent;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Building the component and injecting happen before the super call, so injected fields
        // are set by the time the parent handler runs.
        initComponent();
        super.onViewCreated(view, savedInstanceState);
    }

    private void initComponent() {
        mTrainComponent = DaggerTrainComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .trainApiModule(new TrainApiModule())
                .build();
        // Subclasses must use mTrainComponent here, since this runs right after it is built.
        initInject();
    }

    protected abstract void initInject();
}
