/*
 * Handles the course detail screen through CourseDetailsInteractorImpl, with each returned
 * Disposable added to the inherited mDisposable. The detail request uses this presenter as
 * callback, so its CourseDetailsBean arrives in onSuccess and goes to toCourseDetails. Adding a
 * training, loading training details and joining a club each use an anonymous RequestCallBack.
 * These callbacks pass successes to a dedicated view method and send error messages to
 * showErrorMsg. Only the join-club callback checks getView() for null before calling it.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.CourseDetailsBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.module.train.interactor.CourseDetailsInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.CourseDetailsView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class CourseDetailsPresenterImpl extends BasePresenter<CourseDetailsView, CourseDetailsBean> implements CourseDetailsPresenter {

    /**
     * Set once by the injected constructor.
     */
    private CourseDetailsInteractorImpl courseInteractor;
    @Inject
    public CourseDetailsPresenterImpl(CourseDetailsInteractorImpl courseInteractor) {
        this.courseInteractor=courseInteractor;
    }

    @Override
    public void toCourseDetails(Map<String, String> accountInfo, TrainService trainService) {
        // this is the callback, so the result is handled by the overrides at the end of the class.
        Disposable disposable=courseInteractor.toCourseDetails(accountInfo,trainService,this);
        mDisposable.add(disposable);
    }

    @Override
    public void addTrain(Map<String, String> accountInfo, TrainService trainService) {
        // The result arrives as a TrainDataListBean, the same type used by toTrainDetails.
        RequestCallBack<TrainDataListBean> callBack = new RequestCallBack<TrainDataListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(TrainDataListBean data) {
                // Success goes to addTrainSuccess.
                getView().addTrainSuccess(data);
            }

            @Override
            public void onError(String errorMsg) {
                // Unlike the collection screens, errors here are shown through the view.
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        // Tracked so the request can be disposed with the presenter's others.
        Disposable disposable=courseInteractor.addTrain(accountInfo,trainService,callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toTrainDetails(Map<String, String> accountInfo, TrainService trainService) {
        // Uses the same bean type as addTrain but a different view method.
        RequestCallBack<TrainDataListBean> callBack = new RequestCallBack<TrainDataListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(TrainDataListBean data) {
                // Success goes to toTrainDetails on the view.
                getView().toTrainDetails(data);
            }

            @Override
            public void onError(String errorMsg) {
                // Error text goes to the same showErrorMsg used by addTrain.
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        // Tracked in mDisposable.
        Disposable disposable=courseInteractor.toTrainDetails(accountInfo,trainService,callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toJoinClub(Map<String, String> accountInfo, TrainService trainService) {
        // The result is a raw ResponseBody, passed unparsed to the view.
        RequestCallBack<ResponseBody> callBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                // The null check drops the result if no view is present when it arrives.
                if(getView()!=null) getView().toJoinClubView(data);
            }

            @Override
            public void onError(String errorMsg) {
                // Errors are dropped in the same case.
                if(getView()!=null) getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        // Tracked in mDisposable.
        Disposable disposable=courseInteractor.toJoinClub(accountInfo,trainService,callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        // Delegates to BasePresenter; only the detail request reaches this method.
        super.onStart();

    }

    @Override
    public void onSuccess(CourseDetailsBean data) {
        // Only the course detail request reaches here, because only it passes this as callback.
        getView().toCourseDetails(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        // Error handling for the detail request is left to BasePresenter.
        super.onError(errorMsg);

    }


}
