/*
 * Drives the collection screens: each of the four requests is delegated to
 * CollectionInteractorImpl, and the resulting Disposable is added to the inherited mDisposable so
 * the requests can be cleared together. The course list request passes the presenter itself as its
 * callback, so its CategoryTypeBean result arrives in onSuccess below and goes to
 * toCourseCollectView. The other three requests build anonymous RequestCallBack instances that
 * forward only successes to their own view methods. Failures on those three paths produce no view
 * call, while failures on the course list path go through BasePresenter.onError.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.CategoryTypeBean;
import cc.norvaria.mvp.module.train.entity.InformationBean;
import cc.norvaria.mvp.module.train.entity.InformationCollectBean;
import cc.norvaria.mvp.module.train.interactor.CollectionInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.CollectionView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class CollectionPresenterImpl extends BasePresenter<CollectionView, CategoryTypeBean> implements CollectionPresenter {

    /**
     * Set once by the injected constructor; every request below goes through it.
     */
    private CollectionInteractorImpl interactor;

    @Inject
    public CollectionPresenterImpl(CollectionInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void toCollectionCourse(Map<String, String> accountInfo, TrainService trainService) {
        // Passing this routes the result to this presenter's onSuccess, onError and onCompleted
        // overrides.
        Disposable disposable = interactor.toCollectionCourseData(accountInfo, trainService, this);
        // Tracking the Disposable in the BasePresenter set lets the in-flight request be disposed
        // along with the presenter's other requests.
        mDisposable.add(disposable);
    }

    @Override
    public void toCollectionInformation(Map<String, String> accountInfo, TrainService trainService) {
        // A separate callback is used because the presenter's own callback type is fixed to
        // CategoryTypeBean, while this request yields an InformationBean.
        RequestCallBack<InformationBean> callBack = new RequestCallBack<InformationBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(InformationBean data) {
                // getView() is called without an attachment check.
                getView().toInformationCollectView(data);
            }

            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onCompleted() {

            }
        };
        // The interactor receives the local callback instead of this, so the presenter's onSuccess
        // is not involved.
        Disposable disposable = interactor.toCollectionInformationData(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toCollectionCourseCancel(Map<String, String> accountInfo, TrainService trainService) {
        // Course cancellation yields a raw ResponseBody, which is passed unparsed to the view.
        RequestCallBack<ResponseBody> callBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                // The view gets the unparsed body.
                getView().toCourseCancelView(data);
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        };
        // Tracked like the other requests so it can be disposed with them.
        Disposable disposable = interactor.toCollectionCourseCancel(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toCollectionInformationCancel(Map<String, String> accountInfo, TrainService trainService) {
        // Information cancellation yields a parsed InformationCollectBean, unlike course
        // cancellation, which yields a raw ResponseBody.
        RequestCallBack<InformationCollectBean> callBack = new RequestCallBack<InformationCollectBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(InformationCollectBean data) {
                // The view gets the parsed bean.
                getView().toInformationCancelView(data);
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        };
        // Tracked in mDisposable like the others.
        Disposable disposable = interactor.toCollectionInformationCancel(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        // Delegates to BasePresenter with no extra work, for the course list request only.
        super.onStart();
    }

    @Override
    public void onSuccess(CategoryTypeBean data) {
        // Reached only by the toCollectionCourse request, the one path that passes this as its
        // callback.
        getView().toCourseCollectView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        // Error handling for the course list is left entirely to BasePresenter.
        super.onError(errorMsg);
    }

}
