/*
 * Turns detail-screen actions into interactor requests and routes each result to a matching view
 * method. The detail load passes the presenter itself as callback, so its result arrives in the
 * overridden onSuccess. Add, exit and join each build an anonymous callback for their own response
 * type. Each returned subscription goes into the inherited container, so onBindView must have run
 * first, and onDestroy cancels any request still in flight.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.interactor.ClubCampDetailsInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.club.view.ClubCampDetailsView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ClubCampDetailsPresenterImpl extends BasePresenter<ClubCampDetailsView, ClubCampDetailsBean> implements ClubCampDetailsPresenter {
    /**
     * Set through the injected constructor; it performs the network calls and returns one
     * Disposable per request.
     */
    private ClubCampDetailsInteractorImpl interactor;

    @Inject
    public ClubCampDetailsPresenterImpl(ClubCampDetailsInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void toClubCampDetailsView(Map<String, String> info, TrainService trainService) {
        // Passing this sends the response to onSuccess and onError below, which are typed to the
        // details bean.
        Disposable disposable = interactor.toClubCampDetails(info, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void toAddClubExercise(Map<String, String> info, TrainService trainService) {
        // A local callback is needed because the response is a raw ResponseBody, not the
        // presenter's type; onError here passes failures to the presenter's error handler.
        RequestCallBack<ResponseBody> requestCallBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                // Requires a bound view; the raw body is handed over unparsed.
                getView().toAddClubExerciseView(data);
            }

            @Override
            public void onError(String errorMsg) {
                ClubCampDetailsPresenterImpl.this.onError(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        // Keeping the subscription lets onDestroy cancel this request if the screen goes away
        // first.
        Disposable disposable = interactor.toAddClubExercise(info, trainService, requestCallBack);
        mDisposable.add(disposable);

    }

    @Override
    public void toExitClubExercise(Map<String, String> info, TrainService trainService) {
        // Exit replies with a parsed exercise bean rather than a raw body, so it needs a separate
        // callback type.
        RequestCallBack<ClubCreateExerciseBean> requestCallBack = new RequestCallBack<ClubCreateExerciseBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ClubCreateExerciseBean data) {
                getView().toExitClubExerciseView(data);
            }

            @Override
            public void onError(String errorMsg) {
                ClubCampDetailsPresenterImpl.this.onError(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toExitClubExercise(info, trainService, requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toJoinClub(Map<String, String> options, TrainService trainService) {
        // Errors here go straight to showErrorMsg, so the base handler's hideProgress call is
        // skipped on this path.
        RequestCallBack<ResponseBody> requestCallBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                // Both handlers skip the view when it has already been unbound, so a late response
                // is dropped silently.
                if (getView() != null)
                    getView().toJoinClubView(data);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null)
                    getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toJoinClub(options, trainService, requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ClubCampDetailsBean data) {
        // Replaces the base handler, so hideProgress is not called on success; the details bean
        // goes straight to the view.
        getView().toClubCampDetailsView(data);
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
