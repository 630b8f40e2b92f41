/*
 * Presenter that runs four LoginApi requests through ModifyMobileInteractorImpl. Each public
 * method builds its own anonymous RequestCallBack, hands it with the params to the matching
 * interactor method, and stores the returned Disposable in the inherited mDisposable. Those
 * anonymous callbacks, not the presenter itself, receive the results, so the presenter's own
 * onSuccess, onCompleted and onError overrides are not on these requests' path. Each callback
 * forwards its outcome to ModifyMobileView on its own.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.module.login.entity.UserProfile;
import cc.norvaria.mvp.module.me.entity.ThreesAccount;
import cc.norvaria.mvp.module.me.interactor.ModifyMobileInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.me.view.ModifyMobileView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class ModifyMobilePresenterimpl extends BasePresenter<ModifyMobileView, UserProfile> implements ModifyMobilePresenter {
    /**
     * Set once through the constructor; every request method delegates its network call to this
     * interactor.
     */
    private ModifyMobileInteractorImpl modifyMobileInteractor;
    @Inject
    public ModifyMobilePresenterimpl(ModifyMobileInteractorImpl modifyMobileInteractor){
        this.modifyMobileInteractor = modifyMobileInteractor;
    }
    @Override
    public void onSuccess(UserProfile data) {
        super.onSuccess(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
    }

    @Override
    public void getSMSCode(Map<String, String> params, LoginApi loginApi) {
        RequestCallBack<ArrayList<ResponseBean>> callBack = new RequestCallBack<ArrayList<ResponseBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<ResponseBean> data) {
                if(getView() != null)
                    getView().toSMSCodeView(data);
            }

            @Override
            public void onError(String errorMsg) {
                // On failure the view still gets toSMSCodeView, with null in place of the list, so
                // that one method sees both outcomes; the toast and hideProgress follow.
                if(getView() != null)
                    getView().toSMSCodeView(null);
                ToastUtil.show(errorMsg);
                if(getView() != null)
                    getView().hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        };
        // The returned Disposable is kept in mDisposable so this request can be cancelled along
        // with the presenter's other work.
        Disposable disposable = modifyMobileInteractor.getSMSCode(params, loginApi, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void commit(Map<String, String> params, LoginApi loginApi) {
        RequestCallBack<ArrayList<ResponseBean>> callBack = new RequestCallBack<ArrayList<ResponseBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<ResponseBean> data) {
                // Success goes to toActivityView, the same view method unBindThree uses, so the
                // view gets the ResponseBean list for both calls.
                getView().toActivityView(data);
            }

            @Override
            public void onError(String errorMsg) {
                // Failure only hides the progress indicator; unlike getSMSCode there is no toast
                // and no data call to the view.
                getView().hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        };
        // The interactor method is named commite; commit hands it the same params, api and
        // callback.
        Disposable disposable = modifyMobileInteractor.commite(params, loginApi, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void unBindThree(Map<String, String> params, LoginApi loginApi) {
        // Mirrors commit: the ResponseBean list goes to toActivityView on success, and a failure
        // only hides progress.
        RequestCallBack<ArrayList<ResponseBean>> callBack = new RequestCallBack<ArrayList<ResponseBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<ResponseBean> data) {
                getView().toActivityView(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = modifyMobileInteractor.unBindThreee(params,loginApi,callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void getBindThree(Map<String, String> params, LoginApi loginApi) {
        // Unlike the other three, this callback is typed to a list of ThreesAccount, which
        // getThrees receives on success.
        RequestCallBack<ArrayList<ThreesAccount>> callBack = new RequestCallBack<ArrayList<ThreesAccount>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<ThreesAccount> data) {
                if(getView() != null)
                    getView().getThrees(data);
            }

            @Override
            public void onError(String errorMsg) {
                // The toast is shown before progress is hidden; the view gets no getThrees call on
                // failure.
                ToastUtil.show(errorMsg);
                getView().hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        };

        Disposable disposable = modifyMobileInteractor.getBindThree(params,loginApi,callBack);
        mDisposable.add(disposable);
    }


}
