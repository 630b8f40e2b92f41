/*
 * Submits a finished training through the injected TrainSportInteractorImpl, passing the account
 * map, a file and the service, with the presenter itself as the callback. The interactor's
 * TrainBean result therefore arrives in onSuccess and goes to the view's toTrainSubmit. Start,
 * completion and errors are handled by BasePresenter.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.mvp.module.train.interactor.TrainSportInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.TrainSportView;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

/**
 * Description:  提交训练的Presenter--Impl
 */
public class TrainSportPresenterImpl extends BasePresenter<TrainSportView, TrainBean>
        implements TrainSportPresenter {

    /**
     * Interactor that performs the submission; it is set only in the constructor.
     */
    private TrainSportInteractorImpl trainSportInteractor;

    @Inject
    public TrainSportPresenterImpl(TrainSportInteractorImpl trainSportInteractor) {
        this.trainSportInteractor = trainSportInteractor;
    }


    @Override
    public void loadData(Map<String, String> accountInfo, File file, TrainService trainService) {
        // The returned Disposable is kept in the inherited mDisposable, next to the presenter's
        // other subscriptions.
        Disposable disposable = trainSportInteractor.loadData(accountInfo, file, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(TrainBean data) {
        getView().toTrainSubmit(data);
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
