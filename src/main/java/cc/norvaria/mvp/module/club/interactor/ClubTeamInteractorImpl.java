/*
 * Starts either the club team list request or the join request on the given TrainService and
 * forwards the outcome to a RequestCallBack. Both public methods take their address from
 * NetTrainConfig, pass the caller's map as the parameters and end in the private subscribe, which
 * sets the threads and callback order. No state is kept between calls.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubTeamBean;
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
 * Backend calls of club teams: the list and joining one (their addresses are left blank in NetTrainConfig).
 */
public class ClubTeamInteractorImpl implements ClubTeamInteractor {

    /**
     * The class has no fields, so one injected instance can run any number of requests at once.
     */
    @Inject
    public ClubTeamInteractorImpl() {
    }

    @Override
    public Disposable toClubTeamData(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ClubTeamBean> callBack) {
        // The parsed reply arrives as one ClubTeamBean through onSuccess.
        return subscribe(serviceApi.toClubTeamData(NetTrainConfig.GET_CLUB_TEAM_LIST, infoMap), callBack);
    }

    @Override
    public Disposable toAddTeamData(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ResponseBody> callBack) {
        // The raw ResponseBody is handed on unread; the receiver has to consume or close it.
        return subscribe(serviceApi.toAddTeamData(NetTrainConfig.ADD_CLUB_TEAM_DATA, infoMap), callBack);
    }

    /**
     * Sends the request on io and reports on the main thread, in the same shape as the other club
     * interactors: onStart on subscribe, the reply or the error message, and onCompleted once the stream completes.
     */
    private static <T> Disposable subscribe(Observable<T> request, final RequestCallBack<T> callBack) {
        // Network work runs on io and callbacks on the main thread, so the callback may touch
        // views directly.
        return request.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                               @Override
                               public void accept(T data) throws Exception {
                                   // An exception thrown here is routed to the error consumer, so
                                   // the callback then also receives onError.
                                   callBack.onSuccess(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The message may be null; after an error, onCompleted is never
                                // called.
                                callBack.onError(throwable.getMessage());
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // This follows only a normal end of the stream.
                                callBack.onCompleted();
                            }
                        },
                        new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // This is called synchronously during subscription, on the
                                // caller's thread, before any reply can arrive.
                                if (!disposable.isDisposed())
                                    callBack.onStart();
                            }
                        });
    }
}
