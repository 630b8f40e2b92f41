/*
 * Presenter for the find screen, backed by FindInteractorImpl. The advert request passes the
 * presenter itself as its callback, so the AdvertBean list lands in onSuccess and its start,
 * completion and error go through BasePresenter. The camp list request uses an anonymous
 * RequestCallBack that reports success and errors straight to the view.
 */
package cc.norvaria.mvp.presenter.find;

import cc.norvaria.mvp.module.find.entity.CampListBean;
import cc.norvaria.mvp.module.find.interactor.FindInteractorImpl;
import cc.norvaria.mvp.module.train.entity.AdvertBean;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.FindView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter实现类
 */

public class FindPresenterImpl extends BasePresenter<FindView,ArrayList<AdvertBean>> implements FindPresenter {
    /**
     * Set once by the injected constructor and used for both requests.
     */
    private FindInteractorImpl findInteractor;

    @Inject
    public FindPresenterImpl(FindInteractorImpl findInteractor) {
        this.findInteractor = findInteractor;
    }

    @Override
    public void toAdvert(Map<String,String> accountInfo,TrainService trainService) {
        // The presenter is its own callback here, so the advert list arrives in onSuccess below.
        Disposable disposable = findInteractor.toAdvert(accountInfo, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    //获取营地列表数据
    public void toCampListData(Map<String, String> accountInfo, TrainService trainService) {
        // Empty onStart and onCompleted mean this request skips BasePresenter's start and
        // completion handling.
        RequestCallBack<ArrayList<CampListBean>> requestCallBack= new RequestCallBack<ArrayList<CampListBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<CampListBean> data) {
                getView().toCampListView(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = findInteractor.toCampListData(accountInfo,trainService,requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ArrayList<AdvertBean> data) {
        // Only the advert request reaches this method.
        getView().toAdvert(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        // Advert errors use the inherited handler, while camp list errors go to showErrorMsg.
        super.onError(errorMsg);
    }
}
