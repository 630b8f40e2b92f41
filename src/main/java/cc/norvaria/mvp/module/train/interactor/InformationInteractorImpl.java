/*
 * Loads the article list and collects an article, each with one request through the TrainService
 * it is given, to its own NetTrainConfig address. Both requests run on an IO thread and deliver to
 * the RequestCallBack on the Android main thread in the order onStart, onSuccess, then onCompleted
 * or onError. Disposing the returned Disposable stops the request and any later callbacks.
 */
package cc.norvaria.mvp.module.train.interactor;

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

/**
 * Backend calls of the article list: the paged list and collecting an article.
 */
public class InformationInteractorImpl implements InformationInteractor {
    /**
     * Has no fields: the service and the callback come with each call.
     */
    @Inject
    public InformationInteractorImpl() {
    }

    @Override
    public Disposable toInformationList(Map<String, String> mapParams, TrainService service, final RequestCallBack<InformationBean> cb) {
        // The list arrives parsed as an InformationBean, the same type CollectionInteractorImpl
        // receives for collected articles.
        return service.toInformationList(NetTrainConfig.GET_ARTICLE_DATA, mapParams)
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
                        // Only the message reaches the callback; it may be null, and the exception
                        // type is dropped.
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
    public Disposable toInformationCollection(Map<String, String> mapParams, TrainService service, final RequestCallBack<InformationCollectBean> cb) {
        // CollectionInteractorImpl.toCollectionInformationCancel sends to this same address with
        // the same service method, so what happens to the article is set by mapParams alone.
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
                        // Skipped when the request fails; after onError, nothing else is called.
                        cb.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!disposable.isDisposed()) {
                            // Runs during subscribe on the calling thread, before any result, and
                            // only when the subscription is still live.
                            cb.onStart();
                        }
                    }
                });
    }
}
