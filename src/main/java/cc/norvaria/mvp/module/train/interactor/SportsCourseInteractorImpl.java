/*
 * Loads course lists and deletes a course, each with one request through the TrainService it is
 * given. toCategory and toCategorydz call the same service method and differ only in the
 * NetTrainConfig address, so both produce a CategoryTypeBean; toDelCategorydz returns the raw
 * ResponseBody. Each request runs on an IO thread and calls back on the Android main thread:
 * onStart during subscribe, onSuccess with the result, then onCompleted or onError.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.CategoryTypeBean;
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
 * Backend calls of the course lists: courses of a category, the user's custom courses, deleting a custom course.
 */
public class SportsCourseInteractorImpl implements SportsCourseInteractor {
    /**
     * Has no fields: the service and the callback come with each call.
     */
    @Inject
    public SportsCourseInteractorImpl() {
    }

    @Override
    public Disposable toCategory(Map<String, String> accountInfo, TrainService service, final RequestCallBack<CategoryTypeBean> cb) {
        // accountInfo is sent as it is to GET_COURSE_TYPE_LIST. The request runs on IO, the
        // callbacks run on the main thread, and disposing the returned Disposable cancels on IO.
        return service.toCategoryType(NetTrainConfig.GET_COURSE_TYPE_LIST, accountInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CategoryTypeBean>() {
                    @Override
                    public void accept(CategoryTypeBean bean) throws Exception {
                        // If onSuccess throws, RxJava disposes the stream and passes the exception
                        // to the error consumer, so onError follows instead of onCompleted.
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
    public Disposable toCategorydz(Map<String, String> accountInfo, TrainService service, final RequestCallBack<CategoryTypeBean> cb) {
        // Uses the same service method as toCategory with GET_COURSE_TYPE_LIST_DZ as the address,
        // so both lists arrive as CategoryTypeBean.
        return service.toCategoryType(NetTrainConfig.GET_COURSE_TYPE_LIST_DZ, accountInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CategoryTypeBean>() {
                    @Override
                    public void accept(CategoryTypeBean bean) throws Exception {
                        cb.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message is relayed; it may be null, and the exception type is
                        // lost.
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
    public Disposable toDelCategorydz(Map<String, String> accountInfo, TrainService service, final RequestCallBack<ResponseBody> cb) {
        // The delete reply is the raw ResponseBody, left for the callback to read and close.
        return service.toDelCategoryType(NetTrainConfig.DEL_COURSE_TYPE_LIST_DZ, accountInfo)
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
                        // Called only when the delete request ended without an error.
                        cb.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!disposable.isDisposed()) {
                            // Fires on the calling thread during subscribe, before the request
                            // goes out, unless the subscription is already disposed.
                            cb.onStart();
                        }
                    }
                });
    }
}
