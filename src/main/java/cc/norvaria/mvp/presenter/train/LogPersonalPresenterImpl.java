/*
 * Fetches three kinds of personal log through LogPersonalInteractorImpl and shows them in LogView.
 * Each request first calls showProgress(false) on the view, then keeps its Disposable in the
 * inherited mDisposable. Order logs use the presenter as their callback, so they pass through
 * BasePresenter's onSuccess and onError before reaching the view or a toast. Free and team logs
 * use anonymous callbacks that send success to their own view method and errors to showErrorMsg.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.LogFreeBean;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.LogTeamBean;
import cc.norvaria.mvp.module.train.interactor.LogPersonalInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.LogView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class LogPersonalPresenterImpl extends BasePresenter<LogView, ArrayList<LogOrderBean>> implements LogPersonalPresenter {

    /**
     * Set once in the constructor and used by all three requests.
     */
    private LogPersonalInteractorImpl interactor;

    @Inject
    public LogPersonalPresenterImpl(LogPersonalInteractorImpl lInteractor) {
        this.interactor = lInteractor;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ArrayList<LogOrderBean> data) {
        // The base handler runs before the list reaches toLogOrderView.
        super.onSuccess(data);
        getView().toLogOrderView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        // Besides the base handling, order-log errors are also shown as a toast with the raw
        // message.
        ToastUtil.show(errorMsg);
    }

    @Override
    public void getLogOrderData(Map<String, String> params, TrainService trainService) {
        // The view is used before the request starts, so it must be attached when this method is
        // called.
        getView().showProgress(false);
        Disposable disposable = interactor.getLogOrderData(params, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void getLogFreeData(Map<String, String> params, TrainService trainService) {
        getView().showProgress(false);
        // Errors here go to the view's showErrorMsg rather than a toast, and onStart and
        // onCompleted do nothing.
        RequestCallBack<LogFreeBean> callBack = new RequestCallBack<LogFreeBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(LogFreeBean data) {
                getView().toLogFreeView(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.getLogFreeData(params, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void getLogTeamData(Map<String, String> params, TrainService trainService) {
        getView().showProgress(false);
        // Same shape as the free-log callback, with the LogTeamBean sent to toLogTeamView.
        RequestCallBack<LogTeamBean> callBack = new RequestCallBack<LogTeamBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(LogTeamBean data) {
                getView().toLogTeamView(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.getLogTeamData(params, trainService, callBack);
        mDisposable.add(disposable);
    }
}
