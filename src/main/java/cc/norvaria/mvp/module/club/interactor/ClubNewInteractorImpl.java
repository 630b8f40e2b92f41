/*
 * Starts one of three club requests on the given TrainService and reports its outcome through a
 * RequestCallBack. Each public method picks a NetTrainConfig address and passes the caller's map
 * as the request parameters. It then hands the Observable to subscribe, which sets the threads and
 * maps the stream's events onto the callback. The caller owns the returned Disposable.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubBean;
import cc.norvaria.mvp.module.club.entity.ClubListBean;
import cc.norvaria.mvp.module.train.netconfig.NetTrainConfig;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Map;
import javax.inject.Inject;
import okhttp3.ResponseBody;

/**
 * Backend calls for finding clubs: recommended, search by keyword, and joining.
 */
public class ClubNewInteractorImpl implements ClubNewInteractor {

    @Inject
    public ClubNewInteractorImpl() {
    }

    @Override
    public Disposable toQueryClubData(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ClubBean> callBack) {
        // The reply is delivered as a ClubBean. The request starts before this method returns,
        // because subscribe is called here rather than by the caller.
        return subscribe(serviceApi.toClubInfoJoined(NetTrainConfig.QUERY_CLUB_DATA, infoMap), callBack);
    }

    @Override
    public Disposable toRecommendClubData(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ArrayList<ClubListBean>> callBack) {
        return subscribe(serviceApi.toRecommendClubData(NetTrainConfig.GET_CLUB_RECOMMEND, infoMap), callBack);
    }

    @Override
    public Disposable toAddClub(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ResponseBody> callBack) {
        // The ResponseBody is passed on unread, so the callback that receives it has to read or
        // close it.
        return subscribe(serviceApi.toAddClub(NetTrainConfig.ADD_CLUB_DATA, infoMap), callBack);
    }

    /**
     * Sends the request on io and reports on the main thread, in the same shape as the other club
     * interactors: onStart on subscribe, the reply or the error message, and onCompleted once the stream completes.
     */
    private static <T> Disposable subscribe(Observable<T> request, final RequestCallBack<T> callBack) {
        // Disposing the returned Disposable stops the request and any later callbacks;
        // unsubscribeOn moves that teardown onto an io thread.
        return request.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                               @Override
                               public void accept(T data) throws Exception {
                                   // If onSuccess throws, RxJava disposes the stream and sends
                                   // that exception to the error consumer below, so the callback
                                   // then also gets onError.
                                   callBack.onSuccess(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // getMessage can be null, for example for an exception built
                                // without a message. After an error, onCompleted is not called.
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
                                // This runs on the thread that called the public method, before
                                // the request is scheduled, so onStart comes before any result. It
                                // is skipped if the stream is already disposed.
                                if (!disposable.isDisposed())
                                    callBack.onStart();
                            }
                        });
    }
}
