/*
 * Runs the training plan requests against TrainService and passes the results to a
 * RequestCallBack. Each method picks a "train?" or "template?" path and calls one service method
 * with the request map unchanged. The work runs on the IO scheduler, and onStart, onSuccess,
 * onError and onCompleted are delivered on the Android main thread. Only loadData inspects its
 * input, choosing the path from the map's size. The class keeps no fields, and each call's
 * returned Disposable is the caller's only way to stop its callbacks.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.mvp.module.train.entity.TrainPlanBean;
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

import okhttp3.ResponseBody;

public class TrainInteractorImpl implements TrainInteractor {
    @Inject
    public TrainInteractorImpl() {
    }

    @Override
    public Disposable loadData(Map<String, String> accountInfo, TrainService service, RequestCallBack<ArrayList<TrainBean>> callBack) {
        // This is the default path. For example, a map of 1 or 3 entries stays on
        // "train?do=getByToday", while a map of exactly 2 switches to "train?do=getTrain". Adding
        // or removing one entry in the caller's map therefore changes which endpoint is hit. A
        // null map fails at size() with a NullPointerException before any request is made.
        String url = "train?do=getByToday";
        // A request map with exactly two entries asks for the full train list instead of today's
        if (accountInfo.size() == 2)
            url = "train?do=getTrain";
        // Either path goes through doDevice, and the reply is read as an ArrayList of TrainBean.
        return service.doDevice(url, accountInfo).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<TrainBean>>() {
                    @Override
                    public void accept(ArrayList<TrainBean> data) throws Exception {
                        // The list is handed over whole, and an empty list is passed on as is. It
                        // arrives on the main thread because of observeOn, so the callback can
                        // touch views.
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
                        // Runs once after onSuccess when the stream completes normally.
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
    public Disposable getRecommTpl(Map<String, String> accountInfo, TrainService service, RequestCallBack<ArrayList<TemplateBean>> callBack) {
        // This is the only request in this class on the "template?" path rather than "train?".
        return service.toTemplate("template?do=getRecommTpl", accountInfo).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<TemplateBean>>() {
                    @Override
                    public void accept(ArrayList<TemplateBean> data) throws Exception {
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

    @Override
    public Disposable delData(Map<String, String> accountInfo, TrainService service, RequestCallBack<ResponseBody> callBack) {
        // "train?do=delTrain" returns the body unparsed, and interpreting it is left to the
        // callback.
        return service.delData("train?do=delTrain", accountInfo).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody data) throws Exception {
                        // The callback receives the OkHttp ResponseBody itself, which OkHttp
                        // expects to be closed once read.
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

    @Override
    public Disposable toHomePlanData(Map<String, String> accountInfo, TrainService service, RequestCallBack<ArrayList<TrainPlanBean>> callBack) {
        // This is the same "train?do=getTrain" path that loadData uses for a two-entry map. Here
        // it goes through toHomePlanData and is read as TrainPlanBean, so the two methods parse
        // that path into different types.
        return service.toHomePlanData("train?do=getTrain", accountInfo).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<TrainPlanBean>>() {
                    @Override
                    public void accept(ArrayList<TrainPlanBean> data) throws Exception {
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

    @Override
    public Disposable getTodayCourse(Map<String, String> accountInfo, TrainService service, RequestCallBack<ArrayList<TodayCourseBean>> callBack) {
        // This is the same "train?do=getByToday" path as loadData's default, read here through
        // toTodayCourse as TodayCourseBean.
        return service.toTodayCourse("train?do=getByToday", accountInfo).subscribeOn(Schedulers.io())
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
