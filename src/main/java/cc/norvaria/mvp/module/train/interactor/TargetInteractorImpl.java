/*
 * Issues the three target requests against TrainService and passes their outcome to a
 * RequestCallBack. Every method builds the same pipeline: the call runs on the IO scheduler and
 * results arrive on the Android main thread. The subscribe handlers map onNext, onError,
 * onComplete and onSubscribe to onSuccess, onError, onCompleted and onStart. The class has no
 * fields, so one instance can serve overlapping requests, each cancelled through its own returned
 * Disposable.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.TargetBean;
import cc.norvaria.mvp.module.train.entity.TargetHistoryBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class TargetInteractorImpl implements TargetInteractor {

    @Inject
    public TargetInteractorImpl() {
    }

    @Override
    public Disposable toTargetNowData(Map<String, String> accountInfo, TrainService service, RequestCallBack<TargetBean> callBack) {
        // This uses the same "goal?do=listGoal" path as toTargetHistoryData. The two differ only
        // in the service method called and the type the response is read into, and the request map
        // is their only other input.
        return service.toTargetNowData("goal?do=listGoal", accountInfo).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TargetBean>() {
                    @Override
                    public void accept(TargetBean Bean) throws Exception {
                        callBack.onSuccess(Bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        callBack.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // onStart is suppressed if the subscription is already disposed when it
                        // begins.
                        if (!disposable.isDisposed()) {
                            callBack.onStart();
                        }
                    }
                });
    }

    @Override
    public Disposable toTargetHistoryData(Map<String, String> accountInfo, TrainService service, RequestCallBack<TargetHistoryBean> callBack) {
        // This shares the listGoal path with toTargetNowData but reads the reply into a
        // TargetHistoryBean. The callback sees it on the main thread because of observeOn.
        return service.toTargetHistoryData("goal?do=listGoal", accountInfo).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TargetHistoryBean>() {
                    @Override
                    public void accept(TargetHistoryBean Bean) throws Exception {
                        callBack.onSuccess(Bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        callBack.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!disposable.isDisposed()) {
                            callBack.onStart();
                        }
                    }
                });
    }

    @Override
    public Disposable toTargetSetData(Map<String, String> accountInfo, TrainService service, RequestCallBack<TargetBean> callBack) {
        // Setting a target calls "goal?do=addGoal" through toSetTarget. Like toTargetNowData, it
        // delivers a TargetBean, so one callback type serves both loading and setting.
        return service.toSetTarget("goal?do=addGoal", accountInfo).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TargetBean>() {
                    @Override
                    public void accept(TargetBean data) throws Exception {
                        callBack.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        callBack.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!disposable.isDisposed()) {
                            callBack.onStart();
                        }
                    }
                });
    }
}
