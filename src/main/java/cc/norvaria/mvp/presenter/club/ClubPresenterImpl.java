/*
 * Presenter for the club screens: it sends club requests through the injected interactor and hands
 * the results to the ClubView. The joined-club request uses the presenter itself as its callback,
 * so its ClubBean result comes back through onSuccess further down. The coach-details, add-club
 * and default-club requests each build their own RequestCallBack. Every request returns a
 * Disposable that is added to mDisposable, the container inherited from BasePresenter, so all of
 * the subscriptions are held in one place.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.entity.ClubBean;
import cc.norvaria.mvp.module.club.entity.ClubCoachDetailsBean;
import cc.norvaria.mvp.module.club.interactor.ClubInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.club.view.ClubView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ClubPresenterImpl extends BasePresenter<ClubView, ClubBean> implements ClubPresenter {
    /**
     * Interactor supplied through the injected constructor; every request in this class goes
     * through it.
     */
    private ClubInteractorImpl interactor;
    @Inject
    public ClubPresenterImpl(ClubInteractorImpl interactor) {
        this.interactor = interactor;
    }

    /**
     * 请求数据
     */
    @Override
    public void toClubInfoJoinedView(Map<String, String> data, TrainService trainService) {
        // Passing this as the callback routes start, completion and error to the overrides at the
        // end of the class, and the ClubBean result to onSuccess, which calls toClubInfoJoinedView
        // on the view.
        Disposable disposable = interactor.toClubInfoJoined(data, trainService, this);
        mDisposable.add(disposable);
    }

    /**
     * 请求教练信息
     *
     * @param data
     * @param trainService
     */
    @Override
    public void toClubCoachDetailsView(Map<String, String> data, TrainService trainService) {
        // Only success does anything here: the coach details go straight to the view, while start,
        // completion and error have empty bodies.
        RequestCallBack<ClubCoachDetailsBean> requestCallBack = new RequestCallBack<ClubCoachDetailsBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(ClubCoachDetailsBean data) {
                getView().toClubCoachDetailsView(data);
            }
        };
        Disposable disposable = interactor.toClubCoachDetails(data, trainService, requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toAddClub(Map<String, String> userInfo, TrainService trainService) {
        // Unlike the coach-details callback, this one passes the error text to the view through
        // showErrorMsg; success hands the raw ResponseBody to toAddClubView.
        RequestCallBack<ResponseBody> requestCallBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(String msg) {
                getView().showErrorMsg(msg);
            }

            @Override
            public void onSuccess(ResponseBody data) {
                getView().toAddClubView(data);
            }
        };
        Disposable disposable = interactor.toAddClub(userInfo, trainService, requestCallBack);
        mDisposable.add(disposable);
    }

    /**
     * 设置默认会所
     *
     * @param data
     * @param trainService
     */
    @Override
    public void setDefaultClub(Map<String, String> data, TrainService trainService) {
        // Like toAddClub's callback, this one forwards the error message to the view.
        RequestCallBack<ResponseBody> requestCallBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(String msg) {
                getView().showErrorMsg(msg);
            }

            @Override
            public void onSuccess(ResponseBody data) {
                getView().toDefaultClubView(data);
            }
        };
        Disposable disposable = interactor.setDefaultClub(data, trainService, requestCallBack);
        mDisposable.add(disposable);
    }

    /**
     * The start, completion and error overrides only call BasePresenter's versions; they are the
     * handlers for the joined-club request, which passes this as its callback.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ClubBean data) {
        // Receives the ClubBean from the toClubInfoJoinedView request and passes it to the view
        // method of the same name.
        getView().toClubInfoJoinedView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
    }
}
