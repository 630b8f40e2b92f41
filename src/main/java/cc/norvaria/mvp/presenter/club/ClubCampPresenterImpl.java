/*
 * Drives the club camp screen by turning each action into one interactor request and routing the
 * response to the view method for its type. Only the detail load uses the presenter itself as
 * callback, landing in the overridden onSuccess. Every other action builds an anonymous callback
 * whose handlers call the view directly through getView(), so they expect the view to stay bound
 * until the request finishes or is cancelled. Requests need onBindView first, since that creates
 * the shared container, and onDestroy disposes it along with every pending request.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.entity.ClubCampBean;
import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
import cc.norvaria.mvp.module.club.entity.ClubRankingDataBean;
import cc.norvaria.mvp.module.club.interactor.ClubCampInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.club.view.ClubCampView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ClubCampPresenterImpl extends BasePresenter<ClubCampView, ClubCampDetailsBean> implements ClubCampPresenter {
    /**
     * Set through the injected constructor; it owns the network calls and returns one Disposable
     * per request.
     */
    private ClubCampInteractorImpl interactor;

    @Inject
    public ClubCampPresenterImpl(ClubCampInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void toClubCampDetailsView(Map<String, String> info, TrainService trainService) {
        // this serves as callback here, so the details bean reaches onSuccess below.
        Disposable disposable = interactor.toClubCampDetails(info, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void toAddClubExercise(Map<String, String> info, TrainService trainService) {
        // Add-exercise replies with an unparsed ResponseBody, so it cannot share the presenter's
        // details-typed callback.
        RequestCallBack<ResponseBody> requestCallBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                // The raw body is passed through; any parsing is left to the view.
                getView().toAddClubExerciseView(data);
            }

            @Override
            public void onError(String errorMsg) {
                // Failures here bypass the base handler, so progress is not hidden before the
                // message is shown.
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        // Registered in the shared container so onDestroy can cancel it.
        Disposable disposable = interactor.toAddClubExercise(info, trainService, requestCallBack);
        mDisposable.add(disposable);

    }

    @Override
    public void toExitClubExercise(Map<String, String> info, TrainService trainService) {
        // Exit replies with a parsed exercise bean and needs its own callback type.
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
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toExitClubExercise(info, trainService, requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toClubCampList(Map<String, String> options, TrainService trainService) {
        RequestCallBack<ClubCampBean> requestCallBack = new RequestCallBack<ClubCampBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ClubCampBean data) {
                // The filtered and full lists share a bean type and both render through
                // toClubCampListView, so the view cannot tell which request produced the data.
                getView().toClubCampListView(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        // options are forwarded untouched; this presenter adds no parameters of its own.
        Disposable disposable = interactor.toClubCampList(options, trainService, requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toClubCampListAll(Map<String, String> params, TrainService trainService) {
        RequestCallBack<ClubCampBean> requestCallBack = new RequestCallBack<ClubCampBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ClubCampBean data) {
                getView().toClubCampListView(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        // Same callback shape as toClubCampList; only the interactor call differs.
        Disposable disposable = interactor.toClubCampListAll(params, trainService, requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toMyClubExerciseView(Map<String, String> options, TrainService trainService) {
        // Own-exercise results reuse the camp bean type but go to a separate view method.
        RequestCallBack<ClubCampBean> requestCallBack = new RequestCallBack<ClubCampBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ClubCampBean data) {
                getView().toMyClubExerciseView(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toMyClubExerciseView(options, trainService, requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toClubRankingView(Map<String, String> options, TrainService trainService) {
        // Ranking data arrives as its own bean type and is shown through toClubRankingView.
        RequestCallBack<ClubRankingDataBean> requestCallBack = new RequestCallBack<ClubRankingDataBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ClubRankingDataBean data) {
                getView().toClubRankingView(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toClubRankingView(options, trainService, requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toClubDynamicList(Map<String, String> options, TrainService trainService) {
        // The dynamic feed arrives as a list of beans, which is passed to the view as received.
        RequestCallBack<ArrayList<ClubDynamicBean>> requestCallBack = new RequestCallBack<ArrayList<ClubDynamicBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<ClubDynamicBean> data) {
                getView().toClubDynamicView(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toClubDynamicList(options, trainService, requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ClubCampDetailsBean data) {
        // Overrides the base success handler, so hideProgress is skipped for the detail load.
        getView().toClubCampDetailsView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        // Failures of the detail load go through the base handler, which checks for a bound view
        // before hiding progress and showing the message.
        super.onError(errorMsg);
    }
}
