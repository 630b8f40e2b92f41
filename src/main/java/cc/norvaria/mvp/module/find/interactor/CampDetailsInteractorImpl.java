/*
 * Starts one of four camp requests on a TrainService: details, joining, the per-day course status
 * list and the training dynamics. Each public method takes an address from NetTrainConfig and the
 * caller's parameter map, then passes the Observable to subscribe. That helper runs the call on
 * io, delivers events on the main thread and maps them onto the RequestCallBack. The returned
 * Disposable lets the caller cancel.
 */
package cc.norvaria.mvp.module.find.interactor;

import cc.norvaria.mvp.module.find.entity.CampDetailsBean;
import cc.norvaria.mvp.module.find.entity.CampDynamicBean;
import cc.norvaria.mvp.module.find.entity.CampStatusBean;
import cc.norvaria.mvp.module.train.netconfig.NetTrainConfig;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Camp details, joining, daily status and training dynamics. The camp paths in NetTrainConfig are
 * empty, so these calls go to the base URL itself.
 */
public class CampDetailsInteractorImpl implements CampDetailsInteractor {

    /**
     * The class is stateless, so one injected instance can be shared.
     */
    @Inject
    public CampDetailsInteractorImpl() {
    }

    @Override
    public Disposable toCampDetailsData(Map<String, String> accountInfo, TrainService trainService, RequestCallBack<CampDetailsBean> requestCallBack) {
        return subscribe(trainService.toCampDetailsData(NetTrainConfig.GET_CAMP_DETAILS_DATA, accountInfo), requestCallBack);
    }

    @Override
    public Disposable toAddCampData(Map<String, String> accountInfo, TrainService trainService, RequestCallBack<ResponseBody> requestCallBack) {
        // The ResponseBody reaches the callback unread, so the callback has to consume or close
        // it.
        return subscribe(trainService.toAddCampData(NetTrainConfig.ADD_CAMP_DATA, accountInfo), requestCallBack);
    }

    @Override
    public Disposable toCampStatusData(Map<String, String> accountInfo, TrainService trainService, RequestCallBack<ArrayList<CampStatusBean>> requestCallBack) {
        // The status list arrives as a single ArrayList; an error sends onError instead.
        return subscribe(trainService.toCampStatusData(NetTrainConfig.GET_CAMP_DAY_COURSE_LIST, accountInfo), requestCallBack);
    }

    @Override
    public Disposable toCampTrainDynamicData(Map<String, String> accountInfo, TrainService trainService, RequestCallBack<CampDynamicBean> requestCallBack) {
        // This uses the service method toCampDynamicData, and its reply type is CampDynamicBean.
        return subscribe(trainService.toCampDynamicData(NetTrainConfig.GET_CAMP_DYNAMIC_LIST_DATA, accountInfo), requestCallBack);
    }

    /**
     * This helper is an instance method, unlike the static helpers of the club interactors, but it
     * maps events onto the callback in the same order.
     */
    private <T> Disposable subscribe(Observable<T> observable, final RequestCallBack<T> requestCallBack) {
        return observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T data) throws Exception {
                        // If onSuccess throws, RxJava disposes the stream and passes that
                        // exception to onError.
                        requestCallBack.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage may return null, which is then what onError receives.
                        requestCallBack.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // This is skipped after an error; it runs only on a normal end.
                        requestCallBack.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // onStart runs on the calling thread during subscription, before the
                        // request is scheduled. It has no isDisposed check, so it is called even
                        // if the subscription is already disposed.
                        requestCallBack.onStart();
                    }
                });
    }
}
