/*
 * Fetches a club's details and its training news feed through TrainService with RxJava. Each
 * method sends its request on the io scheduler, delivers results on the Android main thread and
 * returns the Disposable so the caller can cancel. Unlike the other implementations here, this
 * class invokes onStart without first checking isDisposed.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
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

public class ClubHomeInteractorImpl implements ClubHomeInteractor{

    /**
     * Takes no arguments, so Dagger can create it directly. Each call supplies its own service.
     */
    @Inject
    public ClubHomeInteractorImpl(){
    }

    @Override
    public Disposable toClubDynamicList(Map<String, String> infoMap, TrainService serviceApi, final RequestCallBack<ArrayList<ClubDynamicBean>> callBack) {
        // The endpoint and its do action are fixed here. infoMap is forwarded as the request
        // parameters.
        return serviceApi.toClubDynamicList("activity?do=getTrainNews" ,infoMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<ClubDynamicBean>>() {
                               @Override
                               public void accept(ArrayList<ClubDynamicBean> data) throws Exception {
                                   // Called on the main thread for each list emitted, and the list
                                   // is handed over as received.
                                   callBack.onSuccess(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Passes only the message, which is null if the throwable carries
                                // none.
                                callBack.onError(throwable.getMessage());
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // Reached only on normal completion, never after onError.
                                callBack.onCompleted();
                            }
                        },
                        new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Runs synchronously on the calling thread as soon as subscribe
                                // wires up the chain, before the request is sent.
                                callBack.onStart();
                            }
                        }
                );
    }
    @Override
    public Disposable toClubDetails(Map<String, String> infoMap, TrainService serviceApi, final RequestCallBack<ClubDetailsBean> callBack) {
        // Same pipeline shape as toClubDynamicList, pointed at the club index endpoint and typed
        // to ClubDetailsBean.
        return serviceApi.toClubDetails("club?do=clubIndex" ,infoMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ClubDetailsBean>() {
                               @Override
                               public void accept(ClubDetailsBean data) throws Exception {
                                   callBack.onSuccess(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onError(throwable.getMessage());
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                callBack.onCompleted();
                            }
                        },
                        new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // This call is also unconditional, so onStart fires even for a
                                // subscription already disposed at this point.
                                callBack.onStart();
                            }
                        }
                );
    }
}
