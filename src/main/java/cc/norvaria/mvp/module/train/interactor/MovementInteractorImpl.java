/*
 * Fetches three kinds of training data through TrainService (today's courses, the goal in progress
 * and sport statistics) and relays each outcome to a RequestCallBack. Every method builds the same
 * chain. The request is subscribed and disposed on the io scheduler, results are observed on the
 * Android main thread, and the four subscribe handlers map onNext, onError, onComplete and
 * onSubscribe to onSuccess, onError, onCompleted and onStart. The class holds no state, so calls
 * are independent. The caller keeps each returned Disposable to cancel its request, after which no
 * further callbacks arrive.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.SportDataBean;
import cc.norvaria.mvp.module.train.entity.TargetBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * 运动训练
 */

public class MovementInteractorImpl implements MovementInteractor {
    /**
     * No-argument constructor marked for injection; the class has no fields, so every instance
     * behaves the same.
     */
    @Inject
    public MovementInteractorImpl() {
    }

    /**
     * Requests today's courses with the given query map and delivers the list on the main thread.
     * onStart runs during subscribe(), on the calling thread, before any result; a successful
     * stream then gives onSuccess followed by onCompleted, while a failure gives onError alone.
     */
    @Override
    public Disposable toMovementData(Map<String, String> map, TrainService trainService, final RequestCallBack<ArrayList<TodayCourseBean>> callBack) {
        Disposable subscribe = trainService.toTodayCourse("train?do=getByToday", map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<TodayCourseBean>>() {
                    @Override
                    public void accept(ArrayList<TodayCourseBean> data) throws Exception {
                        callBack.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage() may be null for exceptions without a message, and that null
                        // is what onError receives; the Throwable itself is not passed on.
                        callBack.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only after the stream ends normally, never after onError, since an
                        // Observable ends with one or the other.
                        callBack.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // onStart is skipped if the subscription was already disposed when it is
                        // handed over.
                        if (!disposable.isDisposed()) {
                            callBack.onStart();
                        }
                    }
                });
        // Disposing this stops all four handlers; if it is dropped, the request runs to its end.
        return subscribe;
    }

    /**
     * Same chain as toMovementData, for the goal in progress, delivering a single TargetBean.
     */
    @Override
    public Disposable toTargetNowData(Map<String, String> map, TrainService trainService, final RequestCallBack<TargetBean> callBack) {
        Disposable subscribe = trainService.toTargetNowData("goal?do=inProgress", map)
                .subscribeOn(Schedulers.io())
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
                        if (!disposable.isDisposed()) {
                            callBack.onStart();
                        }
                    }
                });
        return subscribe;
    }

    /**
     * Same chain again for sport statistics; an exception thrown by onSuccess is routed by RxJava
     * to the error handler, so the callback can see onError right after onSuccess.
     */
    @Override
    public Disposable toSportData(Map<String, String> map, TrainService trainService, final RequestCallBack<SportDataBean> callBack) {
        Disposable subscribe = trainService.getSportData("statis?do=sport", map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportDataBean>() {
                    @Override
                    public void accept(SportDataBean Bean) throws Exception {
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
        return subscribe;
    }
}
