/*
 * Implements both find requests with one RxJava pipeline. TrainService builds an observable from a
 * request string and the account map, the work runs on the IO scheduler, and results arrive on the
 * Android main thread. Each subscription turns RxJava signals into RequestCallBack calls, so
 * callers see onStart, then onSuccess and onCompleted, or onError. The two methods differ only in
 * the request string and the list type they deliver. The class holds no fields, so no state
 * carries over between calls.
 */
package cc.norvaria.mvp.module.find.interactor;

import cc.norvaria.mvp.module.find.entity.CampListBean;
import cc.norvaria.mvp.module.train.entity.AdvertBean;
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

public class FindInteractorImpl implements FindInteractor {

    @Inject
    public FindInteractorImpl() {
    }

    @Override
    public Disposable toAdvert(Map<String, String> accountInfo, TrainService trainService, final RequestCallBack<ArrayList<AdvertBean>> requestCallBack) {
        // The advert request string and the account map go to TrainService unchanged, and the
        // caller should keep the returned Disposable so it can stop later callbacks.
        return trainService.toAdvert("advert?do=getAdvert", accountInfo)
                .subscribeOn(Schedulers.io())//指定运行在IO线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定subscriber的回调发生在main thread
                .subscribe(new Consumer<ArrayList<AdvertBean>>() {
                    @Override
                    public void accept(ArrayList<AdvertBean> data) throws Exception {
                        // Called once for each list the observable emits, on the main thread.
                        requestCallBack.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message reaches the callback, so the exception type is lost and
                        // the text may be null.
                        requestCallBack.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Reached only when the stream ends without error, so callers must not
                        // expect it after onError.
                        requestCallBack.onCompleted();
                    }

                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the thread that called subscribe, before the IO switch, and
                        // skips onStart if the subscription is already disposed.
                        if (!disposable.isDisposed()) {
                            requestCallBack.onStart();
                        }
                    }
                });
    }


    @Override
    public Disposable toCampListData(Map<String, String> accountInfo, TrainService trainService, final RequestCallBack<ArrayList<CampListBean>> requestCallBack) {
        // Same pipeline as toAdvert, but with the template request string and CampListBean lists.
        return trainService.toCampListData("template?do=getRecommTpl", accountInfo)
                .subscribeOn(Schedulers.io())//指定运行在IO线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//指定subscriber的回调发生在main thread
                .subscribe(new Consumer<ArrayList<CampListBean>>() {
                    @Override
                    public void accept(ArrayList<CampListBean> data) throws Exception {
                        requestCallBack.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As in toAdvert, only the throwable's message, possibly null, is
                        // forwarded.
                        requestCallBack.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        requestCallBack.onCompleted();
                    }

                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!disposable.isDisposed()) {
                            // onStart fires on the calling thread before any network work begins,
                            // so callers can show progress right away.
                            requestCallBack.onStart();
                        }
                    }
                });

    }


}
