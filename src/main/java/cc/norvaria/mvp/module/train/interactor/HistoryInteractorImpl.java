/*
 * Loads a training history summary and two history lists, one for courses and one for outdoors
 * data, each with one request through the TrainService it is given. The summary is parsed into a
 * HistoryBean, while both lists are handed over as raw ResponseBody for the callback to parse. All
 * three requests run on an IO thread and call back on the Android main thread: onStart during
 * subscribe, onSuccess, then onCompleted or onError.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.HistoryBean;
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
 * Training history calls. Has no fields, so one instance serves any number of calls.
 */
public class HistoryInteractorImpl implements HistoryInteractor {
    @Inject
    public HistoryInteractorImpl() {
    }

    @Override
    public Disposable toHistoryData(Map<String, String> mapParams, TrainService service, final RequestCallBack<HistoryBean> cb) {
        // Sends mapParams to TO_HIS_DATA. subscribeOn keeps the network off the main thread, and
        // observeOn brings every callback back onto it.
        return service.toHistoryData(NetTrainConfig.TO_HIS_DATA, mapParams).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HistoryBean>() {
            @Override
            public void accept(HistoryBean data) throws Exception {
                // If onSuccess throws, RxJava disposes the stream and hands that exception to the
                // error consumer, so onError follows instead of onCompleted.
                cb.onSuccess(data);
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
    public Disposable toHistoryListCourseData(Map<String, String> paraMap, TrainService mTrainService, final RequestCallBack<ResponseBody> cb) {
        // The list arrives as a raw ResponseBody. The callback has to parse it and close the body,
        // as OkHttp requires for every body.
        return mTrainService.toHistoryCourseData(NetTrainConfig.TO_HIS_COURSE_DATA, paraMap).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody data) throws Exception {
                cb.onSuccess(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only the message is relayed, and it may be null.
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
    public Disposable toHistoryListOutdoorsData(Map<String, String> paraMap, TrainService mTrainService, final RequestCallBack<ResponseBody> cb) {
        // Uses the same chain as the course list; only the address differs.
        return mTrainService.toHistoryOutdoorsData(NetTrainConfig.TO_HIS_OUTDOORS_DATA, paraMap).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody data) throws Exception {
                cb.onSuccess(data);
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
                    // Fires on the calling thread during subscribe, before the request goes out,
                    // and is skipped for a subscription that is already disposed.
                    cb.onStart();
                }
            }
        });
    }
}
