/*
 * Loads a club's course list and its recommended templates through TrainService, using one RxJava
 * pipeline per method. The two methods differ only in the endpoint string and the service method.
 * Requests run on the io scheduler and callbacks arrive on the Android main thread. Each method
 * returns the Disposable from subscribe so the caller can cancel. If the service emits one list of
 * three courses, the callback sees onStart, then onSuccess with that three-item list, then
 * onCompleted.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.train.entity.ClubByTplBean;
import cc.norvaria.mvp.module.train.entity.TemplateBean;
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

public class ClubDetailsInteractorImpl implements ClubDetailsInteractor{

    /**
     * Has no constructor arguments, so Dagger can instantiate it without a module binding.
     */
    @Inject
    public ClubDetailsInteractorImpl(){
    }

    @Override
    public Disposable toClubCourse(Map<String, String> infoMap, TrainService serviceApi, final RequestCallBack<ArrayList<ClubByTplBean>> callBack) {
        // The first argument names the endpoint and its do action. infoMap is passed straight
        // through as the request parameters.
        return serviceApi.toClubCourseList("template?do=getByClub" ,infoMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<ClubByTplBean>>() {
                               @Override
                               public void accept(ArrayList<ClubByTplBean> data) throws Exception {
                                   // observeOn guarantees this runs on the main thread, so the
                                   // callback can update views directly.
                                   callBack.onSuccess(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors reach the callback only as a message string, which is
                                // null for a throwable created without one.
                                callBack.onError(throwable.getMessage());
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // Fires only when the stream ends normally. It is not called after
                                // onError.
                                callBack.onCompleted();
                            }
                        },
                        new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Executes on the caller's thread before any network work, and is
                                // skipped if the subscription is already disposed.
                                if (!disposable.isDisposed())
                                    callBack.onStart();
                            }
                        }
                );
    }

    @Override
    public Disposable toClubRecommTpl(Map<String, String> infoMap, TrainService serviceApi, final RequestCallBack<ArrayList<TemplateBean>> callBack) {
        // Same pipeline as toClubCourse, aimed at the recommended-template endpoint through
        // toTemplate.
        return serviceApi.toTemplate("template?do=getRecommTpl" ,infoMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<TemplateBean>>() {
                               @Override
                               public void accept(ArrayList<TemplateBean> data) throws Exception {
                                   callBack.onSuccess(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // As in toClubCourse, a null message is forwarded as null.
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
                                if (!disposable.isDisposed())
                                    callBack.onStart();
                            }
                        }
                );
    }
}
