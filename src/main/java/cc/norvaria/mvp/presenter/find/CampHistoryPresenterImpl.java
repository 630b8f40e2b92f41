/*
 * Presenter for the camp history screen: it starts one request through CampHistoryInteractorImpl
 * and passes itself as the callback. The CampHistoryBean then arrives in onSuccess and is passed
 * to the view, while start, completion and errors go through BasePresenter.
 */
package cc.norvaria.mvp.presenter.find;

import cc.norvaria.mvp.module.find.entity.CampHistoryBean;
import cc.norvaria.mvp.module.find.interactor.CampHistoryInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.find.view.CampHistoryView;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter实现类
 */

public class CampHistoryPresenterImpl extends BasePresenter<CampHistoryView,CampHistoryBean> implements CampHistoryPresenter {
    private CampHistoryInteractorImpl historyInteractor;

    @Inject
    public CampHistoryPresenterImpl(CampHistoryInteractorImpl historyInteractor) {
        this.historyInteractor = historyInteractor;
    }

    @Override
    //获取营地历史数据
    public void toCampHistoryData(Map<String, String> data, TrainService trainService) {
        // Passing this routes the result to onSuccess below; the Disposable joins the presenter's
        // shared container.
        Disposable disposable = historyInteractor.toCampHistoryData(data,trainService,this);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(CampHistoryBean data) {
        getView().toCampHisListView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        // Errors are left entirely to BasePresenter's handling.
        super.onError(errorMsg);
    }
}
