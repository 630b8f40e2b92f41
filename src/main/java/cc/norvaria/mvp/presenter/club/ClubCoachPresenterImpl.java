/*
 * Loads club coach data with the presenter itself as callback, so the coach bean arrives in
 * onSuccess and goes to the coach list view. The request's subscription joins the inherited
 * container. That container must first be created by onBindView, and onDestroy uses it to cancel
 * the request.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.entity.ClubCoachBean;
import cc.norvaria.mvp.module.club.interactor.ClubCoachInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.club.view.ClubCoachView;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

public class ClubCoachPresenterImpl extends BasePresenter<ClubCoachView, ClubCoachBean> implements ClubCoachPresenter {
    private ClubCoachInteractorImpl interactor;

    @Inject
    public ClubCoachPresenterImpl(ClubCoachInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void toClubCoachData(Map<String, String> options, TrainService trainService) {
        Disposable disposable = interactor.toClubCoachData(options, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ClubCoachBean data) {
        // Overrides the base handler, so progress is not hidden on success, and the view must
        // still be bound.
        getView().toClubCoachListView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        // The base handler hides progress and shows the message only while a view is attached.
        super.onError(errorMsg);
    }

}
