/*
 * Runs the camp history request from TrainService on the IO scheduler and delivers its outcome on
 * the Android main thread. The subscription maps RxJava's signals onto RequestCallBack: onStart on
 * subscription, then onSuccess and onCompleted, or onError.
 */
package cc.norvaria.mvp.module.find.interactor;

import cc.norvaria.mvp.module.find.entity.CampHistoryBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class CampHistoryInteractorImpl implements CampHistoryInteractor {

    @Inject
    public CampHistoryInteractorImpl() {
    }

    @Override
    public Disposable toCampHistoryData(Map<String, String> accountInfo, TrainService trainService, final RequestCallBack<CampHistoryBean> requestCallBack) {
        // Disposing the returned Disposable stops any callback below from running afterwards.
        return trainService.toCampHistoryData("", accountInfo)
                .subscribeOn(Schedulers.io())//指定运行在IO线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定subscriber的回调发生在main thread
                .subscribe(new Consumer<CampHistoryBean>() {
                    @Override
                    public void accept(CampHistoryBean data) throws Exception {
                        requestCallBack.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message is passed on, so the exception type is lost and the
                        // text may be null.
                        requestCallBack.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only after a normal completion, and an error path never reaches it.
                        requestCallBack.onCompleted();
                    }

                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        // This consumer runs synchronously on the thread that calls subscribe,
                        // before the IO switch, so onStart runs on the caller's thread.
                        if (!disposable.isDisposed()) {
                            requestCallBack.onStart();
                        }
                    }
                });
    }
}
