/*
 * Presents login results to a LoginView through an injected interactor. getSMSCode builds its own
 * callback, so SMS-code results go straight to the view's toSMSCodeView and never pass through
 * this presenter's onSuccess, which does nothing with UserBean data. The presenter's onError runs
 * the base handling and then toasts the message, swapping one exact host-resolution message for a
 * localized string.
 */
package cc.norvaria.mvp.presenter.login;

import cc.norvaria.R;
import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.module.login.entity.UserBean;
import cc.norvaria.mvp.module.login.interactor.LoginInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.login.view.LoginView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class LoginPresenterImpl extends BasePresenter<LoginView, UserBean> implements LoginPresenter {

    /**
     * Set once by the injected constructor; getSMSCode hands every SMS-code request to it together
     * with the local callback.
     */
    private LoginInteractorImpl loginInteractor;

    @Inject
    public LoginPresenterImpl(LoginInteractorImpl loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    @Override
    public void getSMSCode(Map<String, String> params, LoginApi loginApi) {
        // The callback is local, so success and failure of this request never reach the
        // presenter's own onSuccess or onError below.
        RequestCallBack<ArrayList<ResponseBean>> callBack = new RequestCallBack<ArrayList<ResponseBean>>() {
            @Override
            public void onStart() { }
            @Override
            public void onSuccess(ArrayList<ResponseBean> data) {
                // The view may already be detached when the response arrives, so each view call is
                // guarded by a null check.
                if (getView() != null) {
                    getView().toSMSCodeView(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    // Null stands in for the list on failure, so the view gets the same call for
                    // both outcomes; the toast below is shown even when no view is attached.
                    getView().toSMSCodeView(null);
                }
                ToastUtil.show(errorMsg);
            }

            @Override
            public void onCompleted() { }
        };
        loginInteractor.getSMSCode(params, loginApi, callBack);
    }

    @Override
    public void setDisposable(Disposable disposable) {
        // mDisposable comes from BasePresenter; while it is null the given disposable is not
        // tracked anywhere.
        if (mDisposable != null) {
            mDisposable.add(disposable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(UserBean data) {
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // DNS failure for the API host gets a friendlier message
        if (msg.equals("Unable to resolve host \"api.sample-app.example\": No address associated with hostname")) {
            ToastUtil.show(R.string.login_failed_to_login);
        }else{
            ToastUtil.show(msg);
        }

    }

}
