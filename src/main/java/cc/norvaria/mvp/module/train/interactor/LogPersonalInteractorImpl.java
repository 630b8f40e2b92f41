/*
 * Implements the three record requests with one pattern: get an Observable from TrainService for a
 * fixed endpoint path and the caller's map, apply RxjavaHelperUtil.schedulersTransformer(), then
 * subscribe with handlers that forward success, error message, completion and start to the
 * RequestCallBack. The class holds no fields, so calls share no state. The returned Disposable is
 * the caller's only handle for stopping delivery.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.LogFreeBean;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.LogTeamBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.RxjavaHelperUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class LogPersonalInteractorImpl implements LogPersonalInteractor {
    @Inject
    public LogPersonalInteractorImpl() {

    }

    @Override
    public Disposable getLogOrderData(Map<String, String> mapParams, TrainService service, final RequestCallBack<ArrayList<LogOrderBean>> cb) {

        // The endpoint path and query string are fixed for each method, and mapParams is the only
        // input the caller controls, so it must carry every parameter the request needs.
        Observable<ArrayList<LogOrderBean>> request = service.toLogOrderList("train?do=getATRecord", mapParams);
        // Scheduling is delegated to the shared transformer, so changing that helper changes
        // threading for every request that composes it.
        return request.compose(RxjavaHelperUtil.schedulersTransformer()).subscribe(new Consumer<ArrayList<LogOrderBean>>() {
            @Override
            public void accept(ArrayList<LogOrderBean> data) throws Exception {
                cb.onSuccess(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The error is reduced to its message, which may be null; the exception type and
                // stack trace do not reach the callback.
                cb.onError(throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // onCompleted follows onSuccess only on normal termination. After an error only
                // onError runs, so cleanup placed solely in onCompleted is skipped on failure.
                cb.onCompleted();
            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Unlike CourseInteractorImpl, onStart is called without an isDisposed check, so
                // it fires even for a subscription already disposed.
                cb.onStart();
            }
        });

    }

    @Override
    public Disposable getLogFreeData(Map<String, String> mapParams, TrainService service, final RequestCallBack<LogFreeBean> cb) {

        // Same flow as getLogOrderData, but the body is parsed into a single LogFreeBean instead
        // of a list.
        Observable<LogFreeBean> request = service.toLogFreeList("train?do=getITRecord", mapParams);
        return request.compose(RxjavaHelperUtil.schedulersTransformer()).subscribe(new Consumer<LogFreeBean>() {
            @Override
            public void accept(LogFreeBean data) throws Exception {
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
                cb.onStart();
            }
        });

    }

    @Override
    public Disposable getLogTeamData(Map<String, String> mapParams, TrainService service, final RequestCallBack<LogTeamBean> cb) {

        // Same flow again, with a different fixed endpoint; the result arrives as one LogTeamBean
        // object.
        Observable<LogTeamBean> request = service.toLogTeamList("train?do=teamCourse", mapParams);
        return request.compose(RxjavaHelperUtil.schedulersTransformer()).subscribe(new Consumer<LogTeamBean>() {
            @Override
            public void accept(LogTeamBean data) throws Exception {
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
                cb.onStart();
            }
        });

    }
}
