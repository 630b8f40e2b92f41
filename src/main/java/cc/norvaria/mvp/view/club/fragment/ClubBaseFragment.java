/*
 * Base for club fragments that builds a Dagger train component from the app-wide API component and
 * has the subclass inject itself with it, before the parent's view setup runs.
 */
package cc.norvaria.mvp.view.club.fragment;

import android.os.Bundle;
import android.view.View;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerTrainComponent;
import cc.norvaria.di.component.TrainComponent;
import cc.norvaria.di.module.api.TrainApiModule;
import cc.norvaria.mvp.view.base.BaseFragment;

public abstract class ClubBaseFragment extends BaseFragment {

    protected TrainComponent mTrainComponent;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection runs before super.onViewCreated, so a subclass that calls super first, as
        // ClubCommunityFragment does, already has its injected fields when that call returns.
        initComponent();
        super.onViewCreated(view, savedInstanceState);
    }

    private void initComponent() {
        mTrainComponent = DaggerTrainComponent
                .builder()
                .baseApiComponent(App.getBaseApiComponent())
                .trainApiModule(new TrainApiModule())
                .build();
        initInject();
    }

    protected abstract void initInject();

}
