/*
 * Presenter that submits a password change through ModifyPasswordInteractorImpl, passing itself as
 * the callback argument. That makes its own onSuccess and onError overrides the ones the
 * interactor can call, and they forward to ModifyPasswordView or to a toast.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.module.me.interactor.ModifyPasswordInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.me.view.ModifyPasswordView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class ModifyPasswordPresenterimpl extends BasePresenter<ModifyPasswordView, ArrayList<ResponseBean>> implements ModifyPasswordPresenter {
    private ModifyPasswordInteractorImpl modifyPasswordInteractor;
    @Inject
    public ModifyPasswordPresenterimpl(ModifyPasswordInteractorImpl modifyPasswordInteractor) {
        this.modifyPasswordInteractor = modifyPasswordInteractor;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ArrayList<ResponseBean> data) {
        super.onSuccess(data);
        // Runs after the base handling and hands the server's ResponseBean list to toFinishView.
        getView().toFinishView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        ToastUtil.show(errorMsg);
    }

    @Override
    public void modifyPassword(Map<String, String> params, MeApi meApi) {
        // The view is asked to show progress before the request is issued, so it is already
        // showing if a response comes back quickly.
        getView().showProgress(false);
        Disposable disposable = modifyPasswordInteractor.modifyPassword(params,meApi,this);
        mDisposable.add(disposable);
    }
}
