/*
 * Presenter that loads a SportGradeBean through SportGradeInteractorImpl. It registers itself as
 * the callback, so the result arrives at onSuccess and is passed to the view's toSportGradeView.
 * The request's Disposable is added to the inherited mDisposable.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.SportGradeBean;
import cc.norvaria.mvp.module.train.interactor.SportGradeInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.SportGradeView;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

public class SportGradePresenterImpl extends BasePresenter<SportGradeView,SportGradeBean> implements SportGradePresenter {

    private SportGradeInteractorImpl interactor;

    @Inject
    public SportGradePresenterImpl(SportGradeInteractorImpl interactor) {
        this.interactor = interactor;
    }


    @Override
    public void toSportGradeData(Map<String, String> accountInfo, TrainService trainService) {
        Disposable disposable = interactor.toSportGradeData(accountInfo, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(SportGradeBean sportGradeBean) {
        // Does not call super.onSuccess, unlike the other three callback overrides, which all
        // delegate to BasePresenter.
        getView().toSportGradeView(sportGradeBean);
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
