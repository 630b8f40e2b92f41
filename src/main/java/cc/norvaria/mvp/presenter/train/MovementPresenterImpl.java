/*
 * Loads three sets of movement data through MovementInteractorImpl and passes them to
 * MovementView. The movement request uses the presenter as its callback, so its ArrayList of
 * TodayCourseBean reaches onSuccess, and start, completion and error go to BasePresenter. Target
 * and sport data use anonymous callbacks that forward only a successful result and ignore errors.
 * Each Disposable is stored in the inherited mDisposable.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.SportDataBean;
import cc.norvaria.mvp.module.train.entity.TargetBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.mvp.module.train.interactor.MovementInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.MovementView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class MovementPresenterImpl extends BasePresenter<MovementView, ArrayList<TodayCourseBean>> implements MovementPresenter {

    @Inject
    public MovementPresenterImpl(MovementInteractorImpl movementInteractor) {
        this.interactor = movementInteractor;
    }

    /**
     * Assigned once in the constructor, and all three requests go through it.
     */
    private MovementInteractorImpl interactor;

    @Override
    public void toMovementData(Map<String, String> accountInfo, TrainService trainService) {
        // The Disposable is added so this subscription is held with the presenter's others.
        Disposable disposable = interactor.toMovementData(accountInfo, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void toTargetNowData(Map<String, String> accountInfo, TrainService trainService) {
        // Because onError is empty, a failed target request leaves the view as it was.
        RequestCallBack<TargetBean> callBack = new RequestCallBack<TargetBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(TargetBean data) {
                getView().toTargetNowView(data);
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toTargetNowData(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toSportData(Map<String, String> accountInfo, TrainService trainService) {
        // Same pattern as the target request, delivering a SportDataBean to toSportDataView.
        RequestCallBack<SportDataBean> callBack = new RequestCallBack<SportDataBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SportDataBean data) {
                getView().toSportDataView(data);
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toSportData(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ArrayList<TodayCourseBean> data) {
        // Only toMovementData results arrive here, since the other two requests have their own
        // callbacks.
        getView().toMovementView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        // Only errors from toMovementData reach this handler.
        super.onError(errorMsg);
    }
}
