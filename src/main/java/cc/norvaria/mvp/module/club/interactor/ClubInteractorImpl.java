/*
 * Each public method sends one club request: it takes an endpoint key from NetTrainConfig, builds
 * the call through the caller's TrainService and passes it to subscribe, which schedules it and
 * reports to the RequestCallBack. The instance keeps no state, and the returned Disposable is the
 * caller's handle to stop the callbacks.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubBean;
import cc.norvaria.mvp.module.club.entity.ClubCoachDetailsBean;
import cc.norvaria.mvp.module.train.netconfig.NetTrainConfig;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.Map;
import javax.inject.Inject;
import okhttp3.ResponseBody;

/**
 * Backend calls of my clubs: the joined list, coach details, joining and the default club.
 */
public class ClubInteractorImpl implements ClubInteractor {

    @Inject
    public ClubInteractorImpl() {
    }

    @Override
    public Disposable toClubInfoJoined(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ClubBean> callBack) {
        return subscribe(serviceApi.toClubInfoJoined(NetTrainConfig.GET_MY_CLUB_DATA, infoMap), callBack);
    }

    @Override
    public Disposable toClubCoachDetails(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ClubCoachDetailsBean> callBack) {
        // The reply parses into ClubCoachDetailsBean, which declares no fields, so success carries
        // no usable details, only the fact that the call succeeded.
        return subscribe(serviceApi.toClubCoachDetails(NetTrainConfig.GET_CLUB_COACH_DETAILS_DATA, infoMap), callBack);
    }

    @Override
    public Disposable toAddClub(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ResponseBody> callBack) {
        // Uses the service's toAddClub with ADD_CLUB_DATA, the same key the activity-details
        // interactor passes to toJoinClub; the reply stays a raw ResponseBody.
        return subscribe(serviceApi.toAddClub(NetTrainConfig.ADD_CLUB_DATA, infoMap), callBack);
    }

    @Override
    public Disposable setDefaultClub(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ResponseBody> callBack) {
        // The default-club change is reported only as a raw ResponseBody, so any local isDefault
        // flag on ClubListBean is not updated here.
        return subscribe(serviceApi.setDefaultClub(NetTrainConfig.SET_DEFAULT_CLUB_DATA, infoMap), callBack);
    }

    /**
     * Sends the request on io and reports on the main thread, in the same shape as the other club
     * interactors: onStart on subscribe, the reply or the error message, and onCompleted once the stream completes.
     */
    private static <T> Disposable subscribe(Observable<T> request, final RequestCallBack<T> callBack) {
        // subscribeOn puts the request on io, observeOn delivers every callback on the main
        // thread, and unsubscribeOn runs upstream disposal on io.
        return request.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                               @Override
                               public void accept(T data) throws Exception {
                                   // A throw from onSuccess is caught by RxJava and passed to the
                                   // error consumer, so onError may follow onSuccess.
                                   callBack.onSuccess(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Passes getMessage only, which may be null.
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
                                // onStart fires at subscribe time, before the reply, unless the
                                // stream is already disposed.
                                if (!disposable.isDisposed())
                                    callBack.onStart();
                            }
                        });
    }
}
