/*
 * Creates a club activity with an uploaded file, and fetches club sport rankings, through
 * TrainService with RxJava. The create call converts infoMap with JsonUtil.getRequestMap and the
 * file with UpLoadUtil.filePart before building the request. The ranking call forwards infoMap
 * unchanged. Both run on the io scheduler, report on the main thread and return a cancellable
 * Disposable.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubSportRankingBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.net.util.JsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

public class ClubIntentInteractorImpl implements ClubIntentInteractor {

    /**
     * Dagger builds it with no arguments, and everything else is passed per call.
     */
    @Inject
    public ClubIntentInteractorImpl() {
    }

    @Override
    public Disposable toClubCreate(Map<String, String> infoMap, File file, TrainService serviceApi, final RequestCallBack<ClubCreateExerciseBean> callBack) {
        // Both conversion helpers run immediately on the calling thread because they are method
        // arguments. This happens before subscribeOn moves the work to io.
        return serviceApi.toClubCreateExercise("activity?do=createActivity", JsonUtil.getRequestMap(infoMap),UpLoadUtil.filePart(file))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ClubCreateExerciseBean>() {
                               @Override
                               public void accept(ClubCreateExerciseBean data) throws Exception {
                                   // Delivers the server's reply to the create request on the main
                                   // thread.
                                   callBack.onSuccess(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only the message is passed on, so a throwable without one
                                // arrives as null.
                                callBack.onError(throwable.getMessage());
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // Not called when the upload fails, since onError and onCompleted
                                // exclude each other.
                                callBack.onCompleted();
                            }
                        },
                        new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Runs on the caller's thread before the upload starts, unless the
                                // subscription is already disposed.
                                if (!disposable.isDisposed())
                                    callBack.onStart();
                            }
                        }
                );
    }

    @Override
    public Disposable toClubSportRanking(Map<String, String> infoMap, TrainService serviceApi, final RequestCallBack<ClubSportRankingBean> callBack) {
        // Unlike toClubCreate, this method hands infoMap to the service as given, with no
        // conversion.
        return serviceApi.toClubSportList("ranking?do=getClubRank", infoMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ClubSportRankingBean>() {
                               @Override
                               public void accept(ClubSportRankingBean data) throws Exception {
                                   // Runs on the main thread for each ranking bean the service
                                   // emits.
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
                                // Same guard as in toClubCreate: onStart is skipped for a
                                // subscription that is already disposed.
                                if (!disposable.isDisposed())
                                    callBack.onStart();
                            }
                        }
                );
    }
}
