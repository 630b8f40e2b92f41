/*
 * Presenter for training targets, backed by TargetInteractorImpl. The setting request uses the
 * presenter itself as callback, so its TargetBean reaches onSuccess and then toTargetSetingView.
 * The history and current-target requests each get an anonymous RequestCallBack that calls
 * toTargetHistoryView or toTargetNowView. Setting and current-target results are both TargetBean,
 * but they reach different view methods because they use different callbacks. Every Disposable is
 * kept in the inherited mDisposable.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.TargetBean;
import cc.norvaria.mvp.module.train.entity.TargetHistoryBean;
import cc.norvaria.mvp.module.train.interactor.TargetInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.TargetView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

public class TargetPresenterImpl extends BasePresenter<TargetView, TargetBean> implements TargetPresenter {

    private TargetInteractorImpl interactor;

    @Inject
    public TargetPresenterImpl(TargetInteractorImpl interactor) {
        this.interactor = interactor;
    }


    @Override
    public void toTargetSeting(Map<String, String> accountInfo, TrainService trainService) {
        // The result comes back through the presenter's own onSuccess, not through an anonymous
        // callback like the two methods below.
        Disposable disposable = interactor.toTargetSetData(accountInfo, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void toTargetHistoryData(Map<String, String> accountInfo, TrainService trainService) {
        RequestCallBack<TargetHistoryBean> callBack = new RequestCallBack<TargetHistoryBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(TargetHistoryBean target) {
                getView().toTargetHistoryView(target);
            }

            @Override
            public void onError(String errorMsg) {
                // History failures are shown through the view's showErrorMsg.
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toTargetHistoryData(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toTargetNowData(Map<String, String> accountInfo, TrainService trainService) {
        RequestCallBack<TargetBean> callBack = new RequestCallBack<TargetBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(TargetBean targetBean) {
                getView().toTargetNowView(targetBean);
            }

            // A failed current-target request gives the view no callback.
            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toTargetNowData(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onSuccess(TargetBean targetBean) {
        // Only the setting request arrives here, so this is its sole route to the view.
        // super.onSuccess is not called.
        getView().toTargetSetingView(targetBean);

    }

    @Override
    public void onCompleted() {
        super.onCompleted();

    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
    }


}
