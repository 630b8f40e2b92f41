/*
 * Loads DynamcisInfo for a DynamicsView through an injected interactor, passing this presenter as
 * the callback. onError only runs the base handling, so no toast is shown here.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.me.entity.DynamcisInfo;
import cc.norvaria.mvp.module.me.interactor.DynamicsInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.me.view.DynamicsView;
import cc.norvaria.net.service.MeApi;

import java.util.Map;

import javax.inject.Inject;

public class DynamcisPresenterimpl extends BasePresenter<DynamicsView, DynamcisInfo> implements DynamcisPresenter  {

    private DynamicsInteractorImpl dynamicsInteractor;

    @Inject
    public DynamcisPresenterimpl(DynamicsInteractorImpl dynamicsInteractor) {
        this.dynamicsInteractor = dynamicsInteractor;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(DynamcisInfo baseEntity) {
        // super.onSuccess is not called, so any base success handling is skipped and the data goes
        // straight to toDynamicsView.
        getView().toDynamicsView(baseEntity);

    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);

    }

    @Override
    public void getData(Map<String, String> params, MeApi meApi) {
        dynamicsInteractor.getData(params, meApi, this);
    }
}
