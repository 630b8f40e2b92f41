/*
 * Presenter for course categories, backed by SportsCourseInteractorImpl. toCategory and
 * toCategorydz both pass the presenter itself as callback, so either request's CategoryTypeBean
 * reaches the same onSuccess and the view's toCategory. The view cannot tell which request
 * produced a given result. toDelCategorydz uses its own callback typed to okhttp3's ResponseBody
 * and forwards a success to todelSuccess. Each Disposable is added to the inherited mDisposable.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.CategoryTypeBean;
import cc.norvaria.mvp.module.train.interactor.SportsCourseInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.CourseTypeView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class SportsCoursePresenterImpl extends BasePresenter<CourseTypeView, CategoryTypeBean> implements SportsCoursePresenter {

    private SportsCourseInteractorImpl sportsCourseInteractor;

    @Inject
    public SportsCoursePresenterImpl(SportsCourseInteractorImpl sportsCourseInteractor) {
        this.sportsCourseInteractor = sportsCourseInteractor;
    }

    @Override
    public void toCategory(Map<String, String> accountInfo, TrainService trainService) {

        Disposable disposable = sportsCourseInteractor.toCategory(accountInfo, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void toCategorydz(Map<String, String> accountInfo, TrainService trainService) {
        Disposable disposable = sportsCourseInteractor.toCategorydz(accountInfo, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void toDelCategorydz(Map<String, String> accountInfo, TrainService trainService) {
        // The ResponseBody goes to the view unchanged; reading or closing it is left to
        // todelSuccess, since this presenter does neither.
        RequestCallBack<ResponseBody> callBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                getView().todelSuccess(responseBody);
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = sportsCourseInteractor.toDelCategorydz(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(CategoryTypeBean categoryTypeBean) {
        // Skips super.onSuccess, so for category requests the base class is called only on start,
        // completion and error.
        getView().toCategory(categoryTypeBean);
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
