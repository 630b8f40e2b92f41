/*
 * Each public method picks an endpoint constant from NetTrainConfig, builds the request through
 * the passed TrainService and hands it to subscribe, returning the Disposable so the caller can
 * stop the callbacks. The interactor holds no state, so one instance can serve any number of
 * calls.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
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
 * Backend calls of one club activity: details, join, quit, and joining its club.
 */
public class ClubCampDetailsInteractorImpl implements ClubCampDetailsInteractor {

    @Inject
    public ClubCampDetailsInteractorImpl() {
    }

    @Override
    public Disposable toClubCampDetails(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ClubCampDetailsBean> callBack) {
        return subscribe(serviceApi.toClubCampDetails(NetTrainConfig.GET_CLUB_ACTIVITY_DETAILS, infoMap), callBack);
    }

    @Override
    public Disposable toAddClubExercise(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ResponseBody> callBack) {
        // Joining an activity goes through the same service method as joining a club; only the
        // NetTrainConfig key passed first, ADD_CLUB_ACTIVITY here and ADD_CLUB_DATA in toJoinClub,
        // selects the endpoint.
        return subscribe(serviceApi.toJoinClub(NetTrainConfig.ADD_CLUB_ACTIVITY, infoMap), callBack);
    }

    @Override
    public Disposable toExitClubExercise(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ClubCreateExerciseBean> callBack) {
        return subscribe(serviceApi.toClubExitExercise(NetTrainConfig.EXIT_ACTIVITY, infoMap), callBack);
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
        // subscribeOn runs the request on an io thread, observeOn delivers callbacks on the main
        // thread, and unsubscribeOn makes disposal of the upstream happen on io rather than on the
        // caller's thread.
        return request.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                               @Override
                               public void accept(T data) throws Exception {
                                   // If onSuccess throws, RxJava disposes the stream and routes
                                   // the exception to the error consumer, so onError can follow
                                   // onSuccess.
                                   callBack.onSuccess(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only the message is passed, which can be null for exceptions
                                // created without one; onCompleted is not called after an error.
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
                                // onStart runs when the subscription is made, before any reply,
                                // and is skipped only if the stream is already disposed at that
                                // point.
                                if (!disposable.isDisposed())
                                    callBack.onStart();
                            }
                        });
    }
}
