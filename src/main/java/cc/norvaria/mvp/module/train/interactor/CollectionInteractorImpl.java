/*
 * Fetches the user's collected courses and collected articles, and sends the requests that take a
 * course or an article back out of the collection. Each method sends one request through the
 * TrainService it is given, to that call's NetTrainConfig address. The request runs on an IO
 * thread, and its events reach the RequestCallBack on the Android main thread in a fixed order:
 * onStart during subscribe, onSuccess with the result, then either onCompleted or onError, never
 * both. The returned Disposable lets the caller stop the request, and no callbacks arrive after it
 * is disposed.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.CategoryTypeBean;
import cc.norvaria.mvp.module.train.entity.InformationBean;
import cc.norvaria.mvp.module.train.entity.InformationCollectBean;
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
 * Backend calls of the collection lists: collected courses and articles, and taking one out of the collection.
 */
public class CollectionInteractorImpl implements CollectionInteractor {
    /**
     * Has no fields: the service and the callback come with each call.
     */
    @Inject
    public CollectionInteractorImpl() {
    }

    @Override
    public Disposable toCollectionCourseData(Map<String, String> mapParams, TrainService service, final RequestCallBack<CategoryTypeBean> cb) {
        // The collected courses arrive as a CategoryTypeBean, the same type as the category lists
        // in SportsCourseInteractorImpl. subscribeOn keeps the network call off the main thread.
        // observeOn brings every callback back onto the main thread, where views may be touched.
        // unsubscribeOn runs cancelling on IO too, so disposing from the UI does not block it.
        return service.toCollectionCourse(NetTrainConfig.GET_COLLECTION_COURSE, mapParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CategoryTypeBean>() {
                    @Override
                    public void accept(CategoryTypeBean bean) throws Exception {
                        // If onSuccess throws, RxJava disposes the stream and passes that
                        // exception to the error consumer below, so the callback then gets onError
                        // instead of onCompleted.
                        cb.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message is passed on, so the exception type is lost, and
                        // Throwable.getMessage() may be null.
                        cb.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only when the request did not fail, because an error ends the
                        // stream through onError.
                        cb.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the calling thread while subscribe is still in progress, before
                        // the request goes out. The check skips onStart when the subscription is
                        // already disposed.
                        if (!disposable.isDisposed()) {
                            cb.onStart();
                        }
                    }
                });
    }

    /**
     * Same call as collecting a course on its details screen; the map says which way.
     */
    @Override
    public Disposable toCollectionCourseCancel(Map<String, String> mapParams, TrainService service, final RequestCallBack<ResponseBody> cb) {
        // The answer is the raw ResponseBody, so the callback has to read the server's reply
        // itself and close the body, as OkHttp requires.
        return service.toCourseCollection(NetTrainConfig.TO_TEMPLATE_COLLECT, mapParams)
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
    public Disposable toCollectionInformationData(Map<String, String> mapParams, TrainService service, final RequestCallBack<InformationBean> cb) {
        // Collected articles arrive as an InformationBean, the same type the article list in
        // InformationInteractorImpl receives.
        return service.toCollectionInformation(NetTrainConfig.GET_COLLECTION_INFORMATION, mapParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InformationBean>() {
                    @Override
                    public void accept(InformationBean bean) throws Exception {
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
    public Disposable toCollectionInformationCancel(Map<String, String> mapParams, TrainService service, final RequestCallBack<InformationCollectBean> cb) {
        // Uses the same address and service method as
        // InformationInteractorImpl.toInformationCollection, so whether the article is collected
        // or removed depends on mapParams alone.
        return service.toInformationCollection(NetTrainConfig.GET_ARTICLE_DATA_COLLECTION, mapParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InformationCollectBean>() {
                    @Override
                    public void accept(InformationCollectBean bean) throws Exception {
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
                            // Fires before any result of this request reaches the callback, so
                            // whatever onStart sets is later cleared by onCompleted or onError,
                            // unless the Disposable is disposed first.
                            cb.onStart();
                        }
                    }
                });
    }
}
