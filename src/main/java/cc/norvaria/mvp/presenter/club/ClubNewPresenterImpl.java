/*
 * Presenter for the new-club screen. The recommended-club request uses this presenter as the
 * callback, so its ArrayList<ClubListBean> arrives in onSuccess and goes to toRecommendClubView.
 * The query and add requests each build their own callback: success goes to toQueryView or
 * toAddClubView, and errors go to showErrorMsg. Every Disposable the interactor returns is added
 * to the inherited mDisposable so all requests can be disposed together.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.entity.ClubBean;
import cc.norvaria.mvp.module.club.entity.ClubListBean;
import cc.norvaria.mvp.module.club.interactor.ClubNewInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.club.view.ClubNewView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ClubNewPresenterImpl extends BasePresenter<ClubNewView,ArrayList<ClubListBean>> implements ClubNewPresenter {

    /**
     * Set only by the constructor.
     */
    private ClubNewInteractorImpl interactor;

    @Inject
    public ClubNewPresenterImpl(ClubNewInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void toRecommendClubData(Map<String, String> query, TrainService trainService) {
        // The result type ArrayList<ClubListBean> matches the presenter's type parameter, which is
        // why this presenter is passed as the callback.
        Disposable disposable = interactor.toRecommendClubData(query, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void toQueryClubData(Map<String, String> query, TrainService trainService) {

        // ClubBean differs from the presenter's list type, so this request has its own callback.
        // Success and errors reach the view.
        RequestCallBack<ClubBean> callBack = new RequestCallBack<ClubBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ClubBean data) {
                getView().toQueryView(data);

            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        // Kept with the other disposables.
        Disposable disposable = interactor.toQueryClubData(query, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toAddClub(Map<String, String> query, TrainService trainService) {

        // The raw ResponseBody is passed to the view as is, and so is the error message; start
        // and completion do nothing.
        RequestCallBack<ResponseBody> callBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                // An OkHttp ResponseBody is a one-shot stream that must be closed, so the view has
                // to read and close it.
                getView().toAddClubView(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
      Disposable disposable =  interactor.toAddClub(query, trainService, callBack);
        mDisposable.add(disposable);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ArrayList<ClubListBean> data) {
        getView().toRecommendClubView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    /**
     * Only errors from the recommended-club request reach here and go to BasePresenter; the other
     * two requests report theirs to the view directly.
     */
    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
    }
}
