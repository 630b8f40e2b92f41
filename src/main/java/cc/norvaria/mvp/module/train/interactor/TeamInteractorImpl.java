/*
 * Wraps five team and club requests of TrainService as RxJava streams and reports each outcome to
 * a RequestCallBack. Every public method builds its request from a NetTrainConfig endpoint
 * constant and the caller's map, then passes the Observable to the private subscribe helper. That
 * helper handles the threading and connects the callbacks. No state is kept between calls. The
 * Disposable each method returns is the caller's handle for stopping delivery, for example when
 * its screen closes.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.TeamJoinBean;
import cc.norvaria.mvp.module.train.netconfig.NetTrainConfig;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.net.util.JsonUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.Map;
import javax.inject.Inject;
import okhttp3.ResponseBody;

/**
 * Backend calls of a team (group course) session, and joining a club by code.
 */
public class TeamInteractorImpl implements TeamInteractor {

    /**
     * Takes no dependencies, so the injector can build it directly.
     */
    @Inject
    public TeamInteractorImpl() {
    }

    @Override
    public Disposable toJoinTeam(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<TeamJoinBean> callBack) {
        // Joining is the only call here whose reply is typed as TeamJoinBean; the other calls hand
        // back the raw ResponseBody.
        return subscribe(serviceApi.toJoinTeam(NetTrainConfig.TO_TEAM_JOIN, infoMap), callBack);
    }

    @Override
    public Disposable toAbortTeam(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ResponseBody> callBack) {
        return subscribe(serviceApi.toAbortTeam(NetTrainConfig.TO_TEAM_ABORT, infoMap), callBack);
    }

    @Override
    public Disposable toFinishTeam(Map<String, String> infoMap, File file, TrainService serviceApi, RequestCallBack<ResponseBody> callBack) {
        // Unlike the other calls, the map is first converted by JsonUtil.getRequestMap, and the
        // file is added as an upload part built by UpLoadUtil.filePart.
        return subscribe(serviceApi.toFinishTeam(NetTrainConfig.TO_TEAM_FINISH, JsonUtil.getRequestMap(infoMap), UpLoadUtil.filePart(file)), callBack);
    }

    @Override
    public Disposable toDataTeam(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ResponseBody> callBack) {
        return subscribe(serviceApi.toDataTeam(NetTrainConfig.TO_TEAM_DATA, infoMap), callBack);
    }

    @Override
    public Disposable toJoinClub(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ResponseBody> callBack) {
        return subscribe(serviceApi.toJoinClub(NetTrainConfig.ADD_CLUB_DATA, infoMap), callBack);
    }

    /**
     * Sends the request on io and reports on the main thread, in the same shape as the other club
     * interactors: onStart on subscribe, the reply or the error message, and onCompleted once the stream completes.
     */
    private static <T> Disposable subscribe(Observable<T> request, final RequestCallBack<T> callBack) {
        // Subscription and disposal both run on the io scheduler, so the network call never blocks
        // the caller's thread. Only the results are moved to the Android main thread, where
        // callbacks may touch views.
        return request.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                               @Override
                               public void accept(T data) throws Exception {
                                   callBack.onSuccess(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only the message reaches the callback, and Throwable.getMessage
                                // can return null, so onError must accept null.
                                callBack.onError(throwable.getMessage());
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // RxJava ends a stream with either an error or a completion, so
                                // onCompleted is never called after onError.
                                callBack.onCompleted();
                            }
                        },
                        new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Skipped if the caller has already disposed the stream by the
                                // time of subscription.
                                if (!disposable.isDisposed())
                                    callBack.onStart();
                            }
                        });
    }
}
