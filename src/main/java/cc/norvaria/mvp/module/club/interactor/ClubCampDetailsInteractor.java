/*
 * Declares four asynchronous club camp calls: fetch camp details, add an exercise, exit an
 * exercise, and join a club. Each call takes a parameter map, the service that performs it and a
 * callback typed to its result.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface ClubCampDetailsInteractor {
    Disposable toClubCampDetails(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ClubCampDetailsBean> callBack);
    /**
     * Add and join deliver a raw ResponseBody rather than a parsed bean, so the callback receives
     * the reply unparsed.
     */
    Disposable toAddClubExercise( Map<String, String> infoMap, TrainService serviceApi,RequestCallBack<ResponseBody> callBack);
    Disposable toExitClubExercise( Map<String, String> infoMap, TrainService serviceApi,RequestCallBack<ClubCreateExerciseBean> callBack);
    Disposable toJoinClub( Map<String, String> infoMap, TrainService serviceApi,RequestCallBack<ResponseBody> callBack);
}
