/*
 * Fetches app update information for an AboutView. updateApp shows progress, starts the request
 * through the injected interactor with this presenter as callback, and tracks the subscription in
 * mDisposable; onSuccess forwards the AboutInfo to toUpdateAppView and onError toasts the message
 * after the base handling.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.me.entity.AboutInfo;
import cc.norvaria.mvp.module.me.interactor.AboutInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.me.view.AboutView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

public class AboutPresenterimpl extends BasePresenter<AboutView, AboutInfo> implements AboutPresenter {

    private AboutInteractorImpl aboutInteractor;

    @Inject
    public AboutPresenterimpl(AboutInteractorImpl aboutInteractor) {
        this.aboutInteractor = aboutInteractor;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(AboutInfo baseEntity) {
        super.onSuccess(baseEntity);
        // Runs after the base handling, so whatever BasePresenter does on success happens before
        // the view sees the data.
        getView().toUpdateAppView(baseEntity);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        ToastUtil.show(msg);

    }

    @Override
    public void updateApp(Map<String, String> params, MeApi meApi) {
        if (getView() != null) {
            // The progress call is made only if a view is attached; the request itself starts
            // either way.
            getView().showProgress(false);
        }
        Disposable disposable = aboutInteractor.updateApp(params, meApi, this);
        mDisposable.add(disposable);
    }

}
