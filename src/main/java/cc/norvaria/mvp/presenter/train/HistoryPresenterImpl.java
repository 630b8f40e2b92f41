/*
 * Loads training history through HistoryInteractorImpl and forwards each result to HistoryView.
 * The summary request uses the presenter itself as its callback, so a HistoryBean arrives in
 * onSuccess, and start, completion and error pass to BasePresenter. The course and outdoors lists
 * use anonymous callbacks instead. These forward only the raw ResponseBody to the view and ignore
 * start, error and completion. Every returned Disposable is added to the inherited mDisposable.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.HistoryBean;
import cc.norvaria.mvp.module.train.interactor.HistoryInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.HistoryView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class HistoryPresenterImpl extends BasePresenter<HistoryView, HistoryBean> implements HistoryPresenter {

    @Inject
    public HistoryPresenterImpl(HistoryInteractorImpl historyInteractor) {
        this.interactor = historyInteractor;
    }

    /**
     * Shared by all three requests and assigned once in the constructor.
     */
    private HistoryInteractorImpl interactor;

    @Override
    public void toHistoryData(Map<String, String> accountInfo, TrainService trainService) {
        Disposable disposable = interactor.toHistoryData(accountInfo, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void toHistoryListCourseData(Map<String, String> accountInfo, TrainService trainService) {
        // Only onSuccess does anything here, so a failed course request reaches neither
        // BasePresenter.onError nor the view.
        RequestCallBack<ResponseBody> callBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                getView().toHistoryCourseView(data);
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toHistoryListCourseData(accountInfo, trainService, callBack);
        // Kept in mDisposable just like the summary request's subscription.
        mDisposable.add(disposable);
    }

    @Override
    public void toHistoryListOutdoorsData(Map<String, String> accountInfo, TrainService trainService) {
        // Mirrors the course request, but the body goes to toHistoryOutdoorsView.
        RequestCallBack<ResponseBody> callBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                getView().toHistoryOutdoorsView(data);
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toHistoryListOutdoorsData(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(HistoryBean data) {
        // Only the summary request lands here, because the two list requests have their own
        // callbacks.
        getView().toHistoryView(data);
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
