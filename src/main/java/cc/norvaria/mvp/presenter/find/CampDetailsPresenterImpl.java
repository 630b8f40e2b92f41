/*
 * Presenter for a camp details screen that starts four network requests through one
 * CampDetailsInteractorImpl and hands each result to a different method of the
 * CampDetailsStatusView. The camp details request passes the presenter itself as its callback, so
 * its result arrives in this class's onSuccess and its start, completion and error pass through
 * BasePresenter. The status, add-camp and sign-in/dynamic requests each use their own anonymous
 * RequestCallBack instead. Every Disposable the interactor returns is added to the inherited
 * mDisposable container.
 */
package cc.norvaria.mvp.presenter.find;

import cc.norvaria.mvp.module.find.entity.CampDetailsBean;
import cc.norvaria.mvp.module.find.entity.CampDynamicBean;
import cc.norvaria.mvp.module.find.entity.CampStatusBean;
import cc.norvaria.mvp.module.find.interactor.CampDetailsInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.find.view.CampDetailsStatusView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Presenter实现类
 */

public class CampDetailsPresenterImpl extends BasePresenter<CampDetailsStatusView,CampDetailsBean> implements CampDetailsPresenter {
    /**
     * Set once by the injected constructor and shared by all four request methods.
     */
    private CampDetailsInteractorImpl campDetailsInteractor;

    @Inject
    public CampDetailsPresenterImpl(CampDetailsInteractorImpl campDetailsInteractor) {
        this.campDetailsInteractor = campDetailsInteractor;
    }

    @Override
    //营地详情数据
    public void toCampDetailsData(Map<String, String> accountInfo, TrainService trainService) {
        // Passing this as the callback routes the CampDetailsBean to onSuccess below, and routes
        // start, completion and errors to the BasePresenter overrides.
        Disposable disposable = campDetailsInteractor.toCampDetailsData(accountInfo,trainService,this);
        // Keeps the subscription in the same inherited container as the presenter's other requests
        // instead of dropping the handle.
        mDisposable.add(disposable);
    }

    @Override
    //营地+状态
    public void toCampStatusData(Map<String, String> accountInfo, TrainService trainService) {
        // onStart and onCompleted are empty, so this request skips BasePresenter's start and
        // completion handling; only success and error reach the view.
        RequestCallBack<ArrayList<CampStatusBean>> requestCallBack= new RequestCallBack<ArrayList<CampStatusBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<CampStatusBean> data) {
                // The list is passed to the view as it arrives, with no filtering or null check
                // here.
                getView().toCampStatusView(data);
            }

            @Override
            public void onError(String errorMsg) {
                // Errors go straight to the view's showErrorMsg rather than through
                // BasePresenter.onError.
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = campDetailsInteractor.toCampStatusData(accountInfo,trainService,requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    //添加新营地数据
    public void toAddCampData(Map<String, String> accountInfo, TrainService trainService) {
        RequestCallBack<ResponseBody> requestCallBack= new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                // The raw ResponseBody is handed over unparsed, so reading or closing it is left
                // to the view.
                getView().toAddCampView(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = campDetailsInteractor.toAddCampData(accountInfo,trainService,requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    //拉取签到，动态数据
    public void toCampTrainDynamicData(Map<String, String> accountInfo, TrainService trainService) {
        RequestCallBack<CampDynamicBean> requestCallBack= new RequestCallBack<CampDynamicBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CampDynamicBean data) {
                // Sign-in and dynamic data arrive as a single CampDynamicBean.
                getView().toCampTrainDynamic(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = campDetailsInteractor.toCampTrainDynamicData(accountInfo,trainService,requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(CampDetailsBean data) {
        // Only the camp details request passes this presenter as its callback, so only its result
        // arrives here.
        getView().toCampDetailsView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        // Unlike the three anonymous callbacks, errors from the details request go to the
        // inherited handler.
        super.onError(errorMsg);
    }
}
