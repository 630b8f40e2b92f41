/*
 * Each method sends one request through the TrainService it is given, to its own NetTrainConfig
 * address, and runs it on an IO thread. Its events reach the RequestCallBack on the Android main
 * thread: onStart during subscribe, onSuccess with the result, then onCompleted or onError.
 * addTrain and toTrainDetails both give the callback a TrainDataListBean, so a newly added plan
 * entry and a loaded one arrive as the same type. Callbacks stop once the returned Disposable is
 * disposed, and cancelling runs on the IO thread.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.CourseDetailsBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.module.train.netconfig.NetTrainConfig;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Backend calls of the course and plan-entry details screens: details, adding a course to the plan, joining the course's club.
 */
public class CourseDetailsInteractorImpl implements CourseDetailsInteractor {
    /**
     * Has no fields: the service and the callback come with each call.
     */
    @Inject
    public CourseDetailsInteractorImpl() {
    }

    @Override
    public Disposable toCourseDetails(Map<String, String> mapParams, TrainService service, final RequestCallBack<CourseDetailsBean> cb) {
        // Course details arrive parsed as a CourseDetailsBean. The request runs on IO, delivery
        // happens on the main thread, and cancelling through the returned Disposable also runs on
        // IO.
        return service.toCourseDetails(NetTrainConfig.GET_COURSE_DETAILS, mapParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CourseDetailsBean>() {
                    @Override
                    public void accept(CourseDetailsBean bean) throws Exception {
                        // If onSuccess throws, RxJava disposes the stream and sends that exception
                        // to the error consumer below, so the callback gets onError instead of
                        // onCompleted.
                        cb.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        cb.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        cb.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // In this method onStart is called without the isDisposed check the other
                        // methods use. It still runs on the calling thread during subscribe,
                        // before the request goes out.
                        cb.onStart();
                    }
                });
    }

    /**
     * Adds the course to the plan on mapParams' trainDate and returns the new plan entry.
     */
    @Override
    public Disposable addTrain(Map<String, String> mapParams, TrainService service, final RequestCallBack<TrainDataListBean> cb) {
        // The answer is the new plan entry as a TrainDataListBean, the same type toTrainDetails
        // loads.
        return service.addTrain(NetTrainConfig.ADD_TRAIN, mapParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TrainDataListBean>() {
                    @Override
                    public void accept(TrainDataListBean bean) throws Exception {
                        cb.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message is relayed, and it may be null; the exception type is
                        // not kept.
                        cb.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Not called after a failure, because onError ends the stream instead.
                        cb.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!disposable.isDisposed()) {
                            cb.onStart();
                        }
                    }
                });
    }

    @Override
    public Disposable toJoinClub(Map<String, String> mapParams, TrainService service, final RequestCallBack<ResponseBody> cb) {
        // The answer is the raw ResponseBody, so the callback reads the result itself and must
        // close the body, as OkHttp requires.
        return service.toJoinClub(NetTrainConfig.ADD_CLUB_DATA, mapParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody bean) throws Exception {
                        cb.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        cb.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        cb.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!disposable.isDisposed()) {
                            cb.onStart();
                        }
                    }
                });
    }

    @Override
    public Disposable toTrainDetails(Map<String, String> paraMap, TrainService service, final RequestCallBack<TrainDataListBean> cb) {
        // Loads one plan entry described by paraMap, parsed into the same bean type addTrain
        // returns.
        return service.toTrainDetails(NetTrainConfig.GET_TRAIN_DETAILS, paraMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TrainDataListBean>() {
                    @Override
                    public void accept(TrainDataListBean bean) throws Exception {
                        cb.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        cb.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        cb.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!disposable.isDisposed()) {
                            // Runs during subscribe, before the request is sent, and only when the
                            // subscription is not yet disposed.
                            cb.onStart();
                        }
                    }
                });
    }
}
