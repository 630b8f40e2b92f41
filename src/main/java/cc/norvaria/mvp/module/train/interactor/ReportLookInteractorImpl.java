/*
 * Runs the training log and detail queries through TrainService and forwards each result to a
 * RequestCallBack. The three log queries take their threading from RxjavaHelperUtil's transformer,
 * while toTrainDetails sets it directly, subscribing on io and observing on the Android main
 * thread. getLogFreeData is the only one that reshapes data: it wraps the single bean in a list
 * before the transformer so the callback type matches the interface. Methods share no state; each
 * call starts its own request and returns its own Disposable.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.LogFreeBean;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.LogTeamBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.RxjavaHelperUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class ReportLookInteractorImpl implements ReportLookInteractor {

    /**
     * The class has no fields, so every injected instance is interchangeable.
     */
    @Inject
    public ReportLookInteractorImpl() {
    }

    /**
     * Passes the list through unchanged; onStart fires at subscription only if that subscription
     * is not already disposed.
     */
    @Override
    public Disposable getLogOrderData(Map<String, String> map, TrainService trainService, final RequestCallBack<ArrayList<LogOrderBean>> callBack) {
        Disposable subscribe = trainService.toLogOrderList("train?do=getATRecord", map)
                .compose(RxjavaHelperUtil.<ArrayList<LogOrderBean>>schedulersTransformer())
                .subscribe(new Consumer<ArrayList<LogOrderBean>>() {
                    @Override
                    public void accept(ArrayList<LogOrderBean> data) throws Exception {
                        callBack.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage() can be null, and the callback then receives null rather
                        // than a description.
                        callBack.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Reached only when the stream ends normally; after an error, the callback
                        // gets onError without onCompleted.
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

    @Override
    public Disposable getLogFreeData(Map<String, String> map, TrainService trainService, final RequestCallBack<ArrayList<LogFreeBean>> callBack) {
        // Example: a response bean B becomes a new ArrayList [B] of size one. An empty stream
        // produces no list and goes straight to onCompleted without onSuccess.
        Disposable subscribe = trainService.toLogFreeList("train?do=getITRecord", map)
                // the call answers one LogFreeBean; the callers take it as a one-entry list
                .map(bean -> new ArrayList<>(java.util.Collections.singletonList(bean)))
                .compose(RxjavaHelperUtil.<ArrayList<LogFreeBean>>schedulersTransformer())
                .subscribe(new Consumer<ArrayList<LogFreeBean>>() {
                    @Override
                    public void accept(ArrayList<LogFreeBean> data) throws Exception {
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
        return subscribe;
    }

    /**
     * Delivers a single LogTeamBean as received, through the same transformer and callback wiring
     * as the list queries.
     */
    @Override
    public Disposable getLogTeamData(Map<String, String> map, TrainService trainService, final RequestCallBack<LogTeamBean> callBack) {
        Disposable subscribe = trainService.toLogTeamList("train?do=teamCourse", map)
                .compose(RxjavaHelperUtil.<LogTeamBean>schedulersTransformer())
                .subscribe(new Consumer<LogTeamBean>() {
                    @Override
                    public void accept(LogTeamBean data) throws Exception {
                        // An exception thrown by onSuccess is routed by RxJava to the error
                        // consumer, so the callback can see onError right after onSuccess.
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
        return subscribe;
    }

    /**
     * Schedules explicitly instead of using the helper: the request subscribes and is disposed on
     * io, and every callback after onStart runs on the Android main thread.
     */
    @Override
    public Disposable toTrainDetails(Map<String, String> map, TrainService trainService, final RequestCallBack<TrainDataListBean> callBack) {
        Disposable subscribe = trainService.toTrainDetails("train?do=openDetail", map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TrainDataListBean>() {
                    @Override
                    public void accept(TrainDataListBean data) throws Exception {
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
                        // Skips onStart when the subscription was disposed before being handed
                        // over.
                        if (!disposable.isDisposed()) {
                            callBack.onStart();
                        }
                    }
                });
        // Disposing this stops all four handlers; otherwise the request runs to its end and the
        // callback is invoked regardless of the caller's state.
        return subscribe;
    }
}
