/*
 * Fetches coach data through TrainService with RxJava. The request runs on the io scheduler and
 * every callback is posted to the Android main thread. The callback sees onStart first, then
 * onSuccess for each emitted item, then either onError or onCompleted, never both.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubCoachBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class ClubCoachInteractorImpl implements ClubCoachInteractor{

    /**
     * Takes no dependencies, so Dagger can build it directly. The service arrives with each call
     * instead.
     */
    @Inject
    public ClubCoachInteractorImpl(){
    }

    @Override
    public Disposable toClubCoachData(Map<String, String> infoMap, TrainService serviceApi, final RequestCallBack<ClubCoachBean> callBack) {
        // Disposing the returned handle stops further callbacks. unsubscribeOn makes the upstream
        // teardown run on io rather than on the thread that disposes.
        return serviceApi.toClubCoachData("club?do=personalCoach" ,infoMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ClubCoachBean>() {
                               @Override
                               public void accept(ClubCoachBean data) throws Exception {
                                   callBack.onSuccess(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only the message is passed on, and it can be null, so the
                                // callback never sees the exception type.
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
                                // Runs synchronously on the thread that called toClubCoachData,
                                // before the request is sent.
                                if (!disposable.isDisposed())
                                    callBack.onStart();
                            }
                        }
                );
    }
}
