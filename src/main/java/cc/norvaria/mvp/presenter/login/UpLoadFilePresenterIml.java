/*
 * Uploads a user file for a LoginView by delegating to an injected interactor, with this presenter
 * passed as the result callback. The returned subscription is added to the inherited mDisposable,
 * so it is kept with the presenter's other subscriptions.
 */
package cc.norvaria.mvp.presenter.login;

import cc.norvaria.mvp.module.login.interactor.UpLoadFileInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.login.view.LoginView;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.net.upload.UpLoadInfo;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

public class UpLoadFilePresenterIml extends BasePresenter<LoginView, UpLoadInfo> implements UpLoadFilePresenter {
    private UpLoadFileInteractorImpl uploadInteractor;

    @Inject
    public UpLoadFilePresenterIml(UpLoadFileInteractorImpl uploadInteractor) {
        this.uploadInteractor = uploadInteractor;
    }

    @Override
    public void upLoadFile(Map<String, String> params, File file, LoginApi loginApi) {
        // Start and success are passed through the overrides below to BasePresenter, so this
        // presenter adds no view handling of its own.
        Disposable disposable = uploadInteractor.upLoadFile(params, file, loginApi, this);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(UpLoadInfo baseEntity) {
        super.onSuccess(baseEntity);
    }

}
